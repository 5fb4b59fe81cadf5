package com.alvodex.stu.model;

import java.util.ArrayList;

public class Province {
    private String provinceName;
    private ArrayList<Cities> cities;

    public String getProvinceName() {
        return provinceName;
    }

    public ArrayList<Cities> getCities() {
        return cities;
    }
}
