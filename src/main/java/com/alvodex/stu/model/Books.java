package com.alvodex.stu.model;

import java.util.List;

public class Books {
    private String cover_v2;
    private String cover_v1;
    private String cover;
    private boolean locked;
    private long id;
    private String name;
    private String type;
    private List list;
    private String[] catalogs;
    private List<String> knowledge;
    private boolean showFreeUnit;
    private String knowledge_count;

    public String getCover_v2() {
        return cover_v2;
    }

    public String getCover_v1() {
        return cover_v1;
    }

    public String getCover() {
        return cover;
    }

    public boolean isLocked() {
        return locked;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List getList() {
        return list;
    }

    public String[] getCatalogs() {
        return catalogs;
    }

    public List<String> getKnowledge() {
        return knowledge;
    }

    public boolean isShowFreeUnit() {
        return showFreeUnit;
    }

    public void setShowFreeUnit(boolean showFreeUnit) {
        this.showFreeUnit = showFreeUnit;
    }

    public String getKnowledge_count() {
        return knowledge_count;
    }
}
