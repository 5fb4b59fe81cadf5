package com.alvodex.stu.model;

import java.io.Serializable;

/**
 *   "scripts":[
 {
 "actor":"Mary",
 "script":"Now I think we have almost finished everything for our christmas party,why don't we enjoy our time now?"
 },
 {
 "actor":"David",
 "script":"I think so,lucily, we don't need to spend much money on our decorations as we can make them all by ourselves.And the food is almost ready,I am so hungry."
 },
 {
 "actor":"Lucy",
 "script":"I know,I am hungry too.Anyway, you're better come out and have your dinner."
 }
 ]
 * 其实只是几个简单的对话
 */

public class Actors implements Serializable {
    /**
     * Field names equal the JSON keys actor and script. Renaming either stops it mapping unless a
     * serialized name is added.
     */
    public String actor;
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
        return "Actors{" +
                "actor='" + actor + '\'' +
                ", script='" + script + '\'' +
                '}';
    }
}
