package com.alvodex.stu.model;

public class Cities {
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
