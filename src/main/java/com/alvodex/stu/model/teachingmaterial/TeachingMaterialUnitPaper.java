package com.alvodex.stu.model.teachingmaterial;

import java.util.List;

public class TeachingMaterialUnitPaper {
    private List<TeachingMaterialUnit> list;
    private boolean contains_paper;

    public List<TeachingMaterialUnit> getList() {
        return list;
    }

    public boolean getContains_paper() {
        return contains_paper;
    }
}
