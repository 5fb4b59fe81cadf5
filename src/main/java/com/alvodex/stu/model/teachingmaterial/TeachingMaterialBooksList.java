package com.alvodex.stu.model.teachingmaterial;

import java.util.List;

public class TeachingMaterialBooksList {
    private List<? extends List<String>> value;
    private List<? extends List<String>> text;

    public List<? extends List<String>> getValue() {
        return value;
    }

    public void setValue(List<? extends List<String>> value) {
        this.value = value;
    }

    public List<? extends List<String>> getText() {
        return text;
    }

    public void setText(List<? extends List<String>> text) {
        this.text = text;
    }
}
