package com.alvodex.stu.model.teachingmaterial;

import java.util.List;

public class TeachingMaterialBooksList {
    private List value;
    private List text;

    public List getValue() {
        return value;
    }

    public void setValue(List value) {
        this.value = value;
    }

    public List getText() {
        return text;
    }

    public void setText(List text) {
        this.text = text;
    }
}
