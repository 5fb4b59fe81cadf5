package com.alvodex.stu.model;

public class OralTestRead {
    private String image;
    private String video;
    private String audio;
    private float score;
    private String id;
    private int time_limit;
    private String text;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getAudio() {
        return audio;
    }

    public float getScore() {
        return score;
    }

    public String getId() {
        return id;
    }

    public int getTime_limit() {
        return time_limit;
    }

    public String getText() {
        return text;
    }
}
