/*
 * Keeps a message, a URL and two numeric values that arrive as strings, and converts gold and
 * score to int only when they are read.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class AwardShareData implements Serializable {

    public String msg;
    public String gold;
    public String url;
    public String score;

    public int getGold() {
        // Integer.parseInt throws NumberFormatException when gold is null, empty or not a base-10
        // integer; for example "12" gives 12 but "12.0" fails.
        return Integer.parseInt(gold);
    }

    public String getMsg() {
        return msg;
    }

    public int getScore() {
        // Same conversion as getGold, with the same exception for a null or non-numeric score.
        return Integer.parseInt(score);
    }

    public String getUrl() {
        return url;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
