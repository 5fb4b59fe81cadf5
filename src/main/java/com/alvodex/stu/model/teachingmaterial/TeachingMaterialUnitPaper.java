package com.alvodex.stu.model.teachingmaterial;

public class TeachingMaterialUnitPaper {
    private String list;
    private String contains_paper;

    public String getList() {
        return list;
    }

    public String getContains_paper() {
        return contains_paper;
    }
}
