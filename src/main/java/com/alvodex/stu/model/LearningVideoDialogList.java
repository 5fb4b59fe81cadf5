/*
 * Serializable record for one line of a dialog: the speaker, the spoken line, its translation and
 * a note, all held as strings.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * desc : 对话列表
 */
public class LearningVideoDialogList implements Serializable {

    @Expose
    private String actor;
    @Expose
    private String script;
    @Expose
    private String translation;
    @Expose
    private String note_text;

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getNote_text() {
        return note_text;
    }

    public void setNote_text(String note_text) {
        this.note_text = note_text;
    }

    @Override
    public String toString() {
        return "LearningVideoDialogList{" +
                "actor='" + actor + '\'' +
                ", script='" + script + '\'' +
                ", translation='" + translation + '\'' +
                ", note_text='" + note_text + '\'' +
                '}';
    }
}
