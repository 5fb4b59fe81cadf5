/*
 * Holds one reading item: code, checksum, an integer type, an original and a new text, example
 * audio, and an ArticleInfo object nested under info. The fields are public and @Expose-annotated,
 * and the accessors only read or assign them. Gson fills the nested info object by the same
 * exposure rule.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LearningReading implements Serializable {
    @Expose
    public String checksum;
    @Expose
    public String code;
    @Expose
    public Integer type;
    @Expose
    public String text;
    /**
     * Kept beside text with no link between them. Neither field is derived from the other in this
     * class.
     */
    @Expose
    public String new_text;
    @Expose
    public String example_audio;
    /**
     * Java serialization of this object also needs ArticleInfo to be Serializable whenever info is
     * non-null, or writing it throws NotSerializableException.
     */
    @Expose
    public ArticleInfo info;

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public String getExample_audio() {
        return example_audio;
    }

    public ArticleInfo getInfo() {
        return info;
    }

    public String getNew_text() {
        return new_text;
    }

    public String getText() {
        return text;
    }

    public Integer getType() {
        return type;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExample_audio(String example_audio) {
        this.example_audio = example_audio;
    }

    public void setInfo(ArticleInfo info) {
        this.info = info;
    }

    public void setNew_text(String new_text) {
        this.new_text = new_text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Prints info through its own toString, so the nested object's output format decides how that
     * part looks.
     */
    @Override
    public String toString() {
        return "LearningReading{" +
                "checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", type=" + type +
                ", text='" + text + '\'' +
                ", new_text='" + new_text + '\'' +
                ", example_audio='" + example_audio + '\'' +
                ", info=" + info +
                '}';
    }
}
