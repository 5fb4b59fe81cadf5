package com.alvodex.stu.model;

public class ReadResultPointDetail {
    private double a_PLUS;
    private double a;
    private double b;
    private double c;

    public double getA_PLUS() {
        return a_PLUS;
    }

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public double getC() {
        return c;
    }
}
