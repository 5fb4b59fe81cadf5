/*
 * Links a page id to two image locations, a remote image URL and a local one, all as plain
 * strings.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PaperImgStatus implements Serializable {

    /**
     * None of the three fields is checked, so any of them may be null or empty.
     */
    public String imageUrl;
    public String localUrl;
    public String pageId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getPageId() {
        return pageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
