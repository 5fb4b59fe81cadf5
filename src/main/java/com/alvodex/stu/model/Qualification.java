/*
 * Holds a trial-lesson qualification result: a score plus qualified and experienced flags, printed
 * as JSON-like text by toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 试听资格。
 */

public class Qualification implements Serializable {

    /**
     * score starts at 0 explicitly, the same as the Java default, and both flags start false.
     */
    public int score = 0;
    public boolean qualified;
    public boolean experienced;

    public int getScore() {
        return score;
    }

    public boolean isExperienced() {
        return experienced;
    }

    public boolean isQualified() {
        return qualified;
    }

    public void setExperienced(boolean experienced) {
        this.experienced = experienced;
    }

    public void setQualified(boolean qualified) {
        this.qualified = qualified;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * The values are left unquoted since all of them are numbers or booleans.
     */
    @Override
    public String toString() {
        return "{" +
                "\"score\":" + score +
                ", \"qualified\":" + qualified +
                ", \"experienced\":" + experienced +
                '}';
    }
}
