package com.alvodex.stu.model;

public class LearningPictureDialogList {
    private String actor;
    private String script;
    private String audio;

    public String getActor() {
        return actor;
    }

    public String getScript() {
        return script;
    }

    public String getAudio() {
        return audio;
    }
}
