/*
 * Groups a class type, a paper id and a list of image URLs in one object. Unlike the other models
 * here it does not implement Serializable, so it cannot be passed where a Serializable is
 * required.
 */
package com.alvodex.stu.model;

import java.util.List;

public class OCRIntelligentSubmitBean {
    public String classType;
    public String paperId;
    public List<String> imageUrlList;

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
