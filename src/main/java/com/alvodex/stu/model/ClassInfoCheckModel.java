package com.alvodex.stu.model;

import java.io.Serializable;

public class ClassInfoCheckModel implements Serializable {
    private String classUnit;

    public String getClassUnit() {
        return classUnit;
    }
}
