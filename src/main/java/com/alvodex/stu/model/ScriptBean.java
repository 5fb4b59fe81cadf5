/*
 * Pairs an actor with a script line and renders both as JSON-shaped text in toString.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ScriptBean implements Serializable {

    @Expose
    public String actor;
    @Expose
    public String script;

    public String getActor() {
        return actor;
    }

    public String getScript() {
        return script;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setScript(String script) {
        this.script = script;
    }

    @Override
    public String toString() {
        // Values are spliced in as they stand, so a null actor prints as {"actor":"null",
        // "script":"Hi"}.
        return "{" +
                "\"actor\":\"" + actor + '\"' +
                ", \"script\":\"" + script + '\"' +
                '}';
    }
}
