/*
 * Holds one owner record as read from JSON: ids, names, an avatar, group details and counts of
 * papers and courses. Several fields carry @SerializedName, so their JSON keys differ from the
 * Java names; for example teacherName fills username and countCourse fills courseCount. The
 * accessors only get and set fields, and toString renders a JSON-like summary.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Owner implements Serializable{

    @Expose
    public String alias;
    @Expose
    public int countPaper;
    /**
     * Filled from the JSON key countCourse; a payload that uses courseCount leaves this at 0.
     */
    @Expose
    @SerializedName("countCourse")
    public int courseCount;
    /**
     * Read from the key teacherAvatars, while code and toString refer to it as figureUrl.
     */
    @Expose
    @SerializedName("teacherAvatars")
    public String figureUrl;
    @Expose
    public Long groupId;
    @SerializedName("groupBackground")
    @Expose
    public String group_image;
    @SerializedName("groupName")
    @Expose
    public String group_name;
    /**
     * Only the key teacherId fills this id, so a payload with a plain id key leaves it null.
     */
    @SerializedName("teacherId")
    @Expose
    public Long id;
    @Expose
    public String nickname;
    @Expose
    @SerializedName("teacherName")
    public String username;

    public String getAlias() {
        return this.alias;
    }

    public int getCountPaper() {
        return this.countPaper;
    }

    public int getCourseCount() {
        return this.courseCount;
    }

    public String getFigureUrl() {
        return this.figureUrl;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public String getGroup_image() {
        return this.group_image;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public Long getId() {
        return this.id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCountPaper(int countPaper) {
        this.countPaper = countPaper;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setFigureUrl(String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Writes id and courseCount as bare values and the other fields inside quotes, so a null
     * string appears as "null". countPaper and groupId are not included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"id\":");
        sb.append(this.id);
        sb.append(", \"username\":\"");
        sb.append(this.username);
        sb.append("\", \"figureUrl\":\"");
        sb.append(this.figureUrl);
        sb.append("\", \"nickname\":\"");
        sb.append(this.nickname);
        sb.append("\", \"alias\":\"");
        sb.append(this.alias);
        sb.append("\", \"group_name\":\"");
        sb.append(this.group_name);
        sb.append("\", \"group_image\":\"");
        sb.append(this.group_image);
        sb.append("\", \"courseCount\":");
        sb.append(this.courseCount);
        sb.append("}");
        return sb.toString();
    }
}
