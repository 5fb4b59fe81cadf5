/*
 * Holds a title, subtitle, content text, one external link and a list of image URLs. The getters
 * return stored values as they are, including the list itself, so callers must handle a null list,
 * and changes made through the returned list show in this bean.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class MiddleStudentsBean implements Serializable{

    public String content;
    public String subTitle;
    public String title;
    public String externaLink;
    public List<String> imageUrls;

    public String getContent() {
        return content;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getExternaLink() {
        return externaLink;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setExternaLink(String externaLink) {
        this.externaLink = externaLink;
    }
}
