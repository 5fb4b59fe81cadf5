/*
 * Represents one line of a short dialog: actor, script, translation and audio strings plus a list
 * of ScriptSegment parts. All of these are marked @Expose and accessed through plain getters and
 * setters.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class LearnShortDialogItem implements Serializable {

    @Expose
    public String actor;
    @Expose
    public String script;
    @Expose
    public String translation;
    @Expose
    public String audio;
    /**
     * This is null until set, and getScript_segments returns this same list. When the list holds
     * entries, Java serialization needs ScriptSegment to be Serializable.
     */
    @Expose
    public List<ScriptSegment> script_segments;

    public String getActor() {
        return actor;
    }

    public String getAudio() {
        return audio;
    }

    public String getScript() {
        return script;
    }

    public List<ScriptSegment> getScript_segments() {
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

    public void setScript(String script) {
        this.script = script;
    }

    public void setScript_segments(List<ScriptSegment> script_segments) {
        this.script_segments = script_segments;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    @Override
    public String toString() {
        // Quotes each string and prints script_segments through the list's toString, giving for
        // example {"actor":"A", "script":"Hi", ..., "script_segments":[...]}. A null string prints
        // as "null" in quotes.
        return "{" +
                "\"actor\":\"" + actor + '\"' +
                ", \"script\":\"" + script + '\"' +
                ", \"translation\":\"" + translation + '\"' +
                ", \"audio\":\"" + audio + '\"' +
                ", \"script_segments\":" + script_segments +
                '}';
    }
}
