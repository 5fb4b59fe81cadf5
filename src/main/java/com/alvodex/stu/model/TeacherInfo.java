/*
 * Holds a teacher's figure URL, numeric id, level, level name and nickname as public fields with
 * plain accessors and no checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class TeacherInfo implements Serializable {
    public String figure_url;
    /**
     * id and level are primitive ints, so an unset value reads as 0 instead of null and cannot be
     * told apart from a real 0.
     */
    public int id;
    public int level;
    public String level_name;
    public String nickname;

    public String getFigure_url() {
        return figure_url;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Stores the string as given; it is not checked to be a well-formed URL.
     */
    public void setFigure_url(String figure_url) {
        this.figure_url = figure_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
