/*
 * Pairs a boxed Integer type with a grammar string, both marked @Expose, and prints them as
 * JSON-shaped text.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LearnGrammarSummaryBean implements Serializable {
    /**
     * Because this is a boxed Integer, a missing value stays null and toString prints "type":null.
     */
    @Expose
    public Integer type;

    @Expose
    public String grammar;

    public String getGrammar() {
        return this.grammar;
    }

    public Integer getType() {
        return this.type;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // type prints unquoted and grammar prints quoted; for example, type 2 and grammar x give
        // {"type":2, "grammar":"x"}.
        return "{" +
                "\"type\":" + type +
                ", \"grammar\":\"" + grammar + '\"' +
                '}';
    }
}
