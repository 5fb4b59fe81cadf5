/*
 * Holds an icon image string and a type string, with getters and setters that pass values through
 * unchanged.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class LanguageSingleCoverIcon implements Serializable{

    public String icon_image;
    public String type;

    public String getIcon_image() {
        return icon_image;
    }

    public String getType() {
        return type;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public void setType(String type) {
        this.type = type;
    }
}
