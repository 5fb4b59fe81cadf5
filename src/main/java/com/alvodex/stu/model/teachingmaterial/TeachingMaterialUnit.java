package com.alvodex.stu.model.teachingmaterial;

import java.util.List;

public class TeachingMaterialUnit {
    private String name;
    private String type;
    private List<TeachingMaterialBean> courses;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<TeachingMaterialBean> getCourses() {
        return courses;
    }
}
