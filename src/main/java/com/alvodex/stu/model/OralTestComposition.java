package com.alvodex.stu.model;

public class OralTestComposition {
    private String image;
    private String video;
    private String audio;
    private String text;
    private String id;
    private float score;
    private int time_limit;
    private String answer;
    private OralTestMlGrammar ml_grammars;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getAudio() {
        return audio;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    public float getScore() {
        return score;
    }

    public int getTime_limit() {
        return time_limit;
    }

    public String getAnswer() {
        return answer;
    }

    public OralTestMlGrammar getMl_grammars() {
        return ml_grammars;
    }
}
