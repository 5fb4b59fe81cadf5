package com.alvodex.stu.model;

public class TextBookShowData {
    private String type;
    private long id;
    private String name;
    private String version;

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
