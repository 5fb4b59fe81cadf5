/*
 * Describes an icon entry with a numeric id, a name, Chinese and English names and an image
 * string, exposed through plain getters and setters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CatalogIcon implements Serializable {

    /**
     * A long id that stays 0 until set, while the string fields stay null until set.
     */
    public long id;
    public String name;
    public String chinese_name;
    public String english_name;
    public String icon_image;

    public String getChinese_name() {
        return chinese_name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Quotes every string field and prints id bare, so a missing name shows as name='null'.
        return "CatalogIcon{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", chinese_name='" + chinese_name + '\'' +
                ", english_name='" + english_name + '\'' +
                ", icon_image='" + icon_image + '\'' +
                '}';
    }
}
