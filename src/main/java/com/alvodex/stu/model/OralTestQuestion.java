package com.alvodex.stu.model;

import java.io.Serializable;

public class OralTestQuestion implements Serializable {
    private int time_limit;
    private float score;
    private String id;
    private OralTestMlGrammar ml_grammars;
    private String audio;
    private String answer;
    private String text;
    private String number;

    public int getTime_limit() {
        return time_limit;
    }

    public float getScore() {
        return score;
    }

    public String getId() {
        return id;
    }

    public OralTestMlGrammar getMl_grammars() {
        return ml_grammars;
    }

    public String getAudio() {
        return audio;
    }

    public String getAnswer() {
        return answer;
    }

    public String getText() {
        return text;
    }

    public String getNumber() {
        return number;
    }
}
