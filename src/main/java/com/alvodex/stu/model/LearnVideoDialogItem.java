/*
 * Holds one entry of LearnVideoDialog.list: actor, script, translation and note_text strings. All
 * four are marked @Expose and reached through plain getters and setters.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * LearnVideoDialog list中的信息
 */

public class LearnVideoDialogItem implements Serializable {

    /**
     * This is a plain string, and nothing here checks it against the keys of
     * LearnVideoDialog.actors.
     */
    @Expose
    public String actor;
    @Expose
    public String script;
    @Expose
    public String translation;
    @Expose
    public String note_text;

    public String getActor() {
        return actor;
    }

    public String getNote_text() {
        return note_text;
    }

    public String getScript() {
        return script;
    }

    public String getTranslation() {
        return translation;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setNote_text(String note_text) {
        this.note_text = note_text;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    @Override
    public String toString() {
        // Quotes every value, so a null note_text prints as "note_text":"null", as in
        // {"actor":"A", ..., "note_text":"null"}.
        return "{" +
                "\"actor\":\"" + actor + '\"' +
                ", \"script\":\"" + script + '\"' +
                ", \"translation\":\"" + translation + '\"' +
                ", \"note_text\":\"" + note_text + '\"' +
                '}';
    }
}
