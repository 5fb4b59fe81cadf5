package com.alvodex.stu.model;

public class RecommandLearned {
    private String catalog_id;
    private String count;

    public String getCatalog_id() {
        return catalog_id;
    }

    public String getCount() {
        return count;
    }
}
