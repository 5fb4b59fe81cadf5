package com.alvodex.stu.model;

public class ScriptSegment {
    private String segment;

    public String getSegment() {
        return segment;
    }
}
