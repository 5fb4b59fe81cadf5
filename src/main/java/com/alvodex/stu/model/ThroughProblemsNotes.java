package com.alvodex.stu.model;

public class ThroughProblemsNotes {
    private String video;
    private String picture;

    public String getVideo() {
        return video;
    }

    public String getPicture() {
        return picture;
    }
}
