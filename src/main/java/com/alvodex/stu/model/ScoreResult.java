/*
 * Carries a score, a URL and a pronunciation value as public fields, with plain accessors and a
 * debug string.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class ScoreResult implements Serializable {
    /**
     * Boxed Double, so it stays null when no score was set, and unboxing it then throws a
     * NullPointerException.
     */
    public Double score;

    public String url;

    /**
     * Primitive float, so it reads 0 when it was never set.
     */
    public float pronunciation;

    public float getPronunciation() {
        return pronunciation;
    }

    public Double getScore() {
        return score;
    }

    public String getUrl() {
        return url;
    }

    public void setPronunciation(float pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ScoreResult{" +
                "score=" + score +
                ", url='" + url + '\'' +
                ", pronunciation='" + pronunciation + '\'' +
                '}';
    }
}
