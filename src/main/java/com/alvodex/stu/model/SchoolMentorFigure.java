/*
 * Holds two strings, figure_url and nickname, with public fields plus getters and setters whose
 * names keep the underscore.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class SchoolMentorFigure implements Serializable {

    public String figure_url;
    public String nickname;

    public String getFigure_url() {
        return figure_url;
    }

    public void setFigure_url(String figure_url) {
        this.figure_url = figure_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Prints both fields in quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "SchoolMentorFigure{" +
                "figure_url='" + figure_url + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
