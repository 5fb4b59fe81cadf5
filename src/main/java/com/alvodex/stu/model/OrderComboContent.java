package com.alvodex.stu.model;

import java.util.List;

public class OrderComboContent {
    private String first_title;
    private String first_title_count;
    private List<String> second_title;

    public String getFirst_title() {
        return first_title;
    }

    public String getFirst_title_count() {
        return first_title_count;
    }

    public List<String> getSecond_title() {
        return second_title;
    }
}
