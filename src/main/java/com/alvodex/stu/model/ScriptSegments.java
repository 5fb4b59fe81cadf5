package com.alvodex.stu.model;

public class ScriptSegments {
    private String segment;

    public String getSegment() {
        return segment;
    }
}
