package com.alvodex.stu.model;

public class BuyMicroLessonProduct {
    private MicroLessonProductModel data;
    private int returnCode;

    public MicroLessonProductModel getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
