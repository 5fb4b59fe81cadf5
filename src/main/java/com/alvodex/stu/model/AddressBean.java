package com.alvodex.stu.model;

import java.util.List;

public class AddressBean extends AddressBeanData {
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean extends AddressBeanData {
        private List<String> area;

        public List<String> getArea() {
            return area;
        }
    }
}
