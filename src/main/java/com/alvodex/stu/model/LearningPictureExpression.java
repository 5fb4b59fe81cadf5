/*
 * Holds one picture-expression exercise: an image reference, a requirement string, example text
 * and example audio, an integer type and a checksum. All six fields are public and
 * @Expose-annotated, and each accessor only reads or assigns its field, so Gson or Java
 * serialization moves the object as a whole.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LearningPictureExpression implements Serializable {
    @Expose
    public String checksum;
    @Expose
    public String image;
    /**
     * Boxed, so a missing type stays null. A caller that switches on it must handle null first.
     */
    @Expose
    public Integer type;
    @Expose
    public String requirement;
    @Expose
    public String example_text;
    @Expose
    public String example_audio;

    public String getChecksum() {
        return checksum;
    }

    public String getExample_audio() {
        return example_audio;
    }

    public String getExample_text() {
        return example_text;
    }

    public String getImage() {
        return image;
    }

    public String getRequirement() {
        return requirement;
    }

    public Integer getType() {
        return type;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setExample_audio(String example_audio) {
        this.example_audio = example_audio;
    }

    public void setExample_text(String example_text) {
        this.example_text = example_text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Builds a readable debug string with single quotes around the string fields. A null value
     * prints as null inside those quotes, as in 'null'.
     */
    @Override
    public String toString() {
        return "LearningPitctureExpression{" +
                "checksum='" + checksum + '\'' +
                ", image='" + image + '\'' +
                ", type=" + type +
                ", requirement='" + requirement + '\'' +
                ", example_text='" + example_text + '\'' +
                ", example_audio='" + example_audio + '\'' +
                '}';
    }
}
