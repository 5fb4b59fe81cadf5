package com.alvodex.stu.model;

import java.util.List;

public class OralTestDialog {
    private String image;
    private String video;
    private String audio;
    private int type;
    private String text;
    private List<OralTestQuestion> questions;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getAudio() {
        return audio;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public List<OralTestQuestion> getQuestions() {
        return questions;
    }
}
