/*
 * Holds one actor's line: the actor, script, translation, note text, an audio string and a list of
 * ScriptSegments, with accessors and a toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class DialogActorBean implements Serializable{

    public String audio;
    /**
     * The field names keep their underscores, and the accessors follow them, as in getNote_text
     * and getScript_segments.
     */
    public String note_text;
    public String script;
    public String translation;
    public String actor;
    /**
     * It is null until set, and the getter returns this list itself, so edits made through it
     * change this bean. Serializing the bean also writes the list, so its elements must be
     * Serializable.
     */
    public List<ScriptSegments> script_segments;

    public String getActor() {
        return actor;
    }

    public String getAudio() {
        return audio;
    }

    public String getNote_text() {
        return note_text;
    }

    public String getScript() {
        return script;
    }

    public List<ScriptSegments> getScript_segments() {
        return script_segments;
    }

    public String getTranslation() {
        return translation;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setNote_text(String note_text) {
        this.note_text = note_text;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public void setScript_segments(List<ScriptSegments> script_segments) {
        this.script_segments = script_segments;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    @Override
    public String toString() {
        // Prints actor first and the segment list last, using each segment's own toString.
        return "DialogActorBean{" +
                "actor='" + actor + '\'' +
                ", script='" + script + '\'' +
                ", translation='" + translation + '\'' +
                ", audio='" + audio + '\'' +
                ", note_text='" + note_text + '\'' +
                ", script_segments=" + script_segments +
                '}';
    }
}
