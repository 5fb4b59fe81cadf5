package com.alvodex.stu.model;

public class OralUserCity {
    private String area;

    public String getArea() {
        return area;
    }
}
