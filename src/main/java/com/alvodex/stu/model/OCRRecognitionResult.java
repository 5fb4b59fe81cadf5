/*
 * Holds the result of recognizing one image: a code, a description, an image URL and a paper id,
 * with no logic.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OCRRecognitionResult implements Serializable {

    public String code;
    public String describe;
    public String image_url;
    /**
     * Gson maps the key paper_id to this camel-case field, while image_url keeps its snake-case
     * field name, so both naming styles appear in one payload.
     */
    @SerializedName("paper_id")
    public String paperId;

    public String getPaperId() {
        return paperId;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
