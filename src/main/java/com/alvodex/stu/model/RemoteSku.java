package com.alvodex.stu.model;

public class RemoteSku {
    private Integer skuid;
    private String code;
    private String name;
    private Integer type;

    public Integer getSkuid() {
        return skuid;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }
}
