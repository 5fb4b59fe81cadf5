package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class TermCourseSentence implements Serializable {
    private int count;
    private List<String> list;

    public int getCount() {
        return count;
    }

    public List<String> getList() {
        return list;
    }
}
