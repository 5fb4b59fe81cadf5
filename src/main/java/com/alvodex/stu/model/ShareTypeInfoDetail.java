/*
 * Holds one share configuration: a main title, a comment title, a description, and two lists of
 * alternative titles. Values pass in and out unchanged. The getters return the stored list objects
 * themselves, so adding to a returned list changes this object.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareTypeInfoDetail implements Serializable {
    /*"title"          标题，推荐标题
    "titleComment"     点评标题
    "description"      描述
    "titlesForeign"    外教标题列表
    "titlesChinese"    中教标题列表*/
    public String title;
    public String titleComment;
    public String description;
    /**
     * Declared as ArrayList rather than List, so the setters accept only that class; serializing
     * this object also writes every title in the list.
     */
    public ArrayList<String> titlesForeign;
    public ArrayList<String> titlesChinese;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleComment() {
        return titleComment;
    }

    public ArrayList<String> getTitlesChinese() {
        return titlesChinese;
    }

    public ArrayList<String> getTitlesForeign() {
        return titlesForeign;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleComment(String titleComment) {
        this.titleComment = titleComment;
    }

    public void setTitlesChinese(ArrayList<String> titlesChinese) {
        this.titlesChinese = titlesChinese;
    }

    public void setTitlesForeign(ArrayList<String> titlesForeign) {
        this.titlesForeign = titlesForeign;
    }

    @Override
    public String toString() {
        // The lists print through ArrayList.toString as bracketed, comma-separated titles, or as
        // null when unset.
        return "ShareTypeInfoDetail{" +
                "title='" + title + '\'' +
                ", titleComment='" + titleComment + '\'' +
                ", description='" + description + '\'' +
                ", titlesForeign=" + titlesForeign +
                ", titlesChinese=" + titlesChinese +
                '}';
    }
}
