package com.alvodex.stu.model.teachingmaterial;

public class TeachingMaterialUnit {
    private String name;
    private String type;
    private String courses;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCourses() {
        return courses;
    }
}
