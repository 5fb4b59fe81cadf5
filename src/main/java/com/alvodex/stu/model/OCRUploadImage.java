/*
 * Pairs one paper id with one image URL, both plain strings with getters and setters and no
 * checks.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OCRUploadImage implements Serializable {

    public String paperId;
    public String imageUrl;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
