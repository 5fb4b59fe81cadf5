/*
 * Holds one grammar learning item as plain data: an English string with its segmented form, a
 * Chinese string, an explanation in three forms, image, voice and video references, an integer
 * mode, and a list of LearnOmnipotentIm entries. Every field is public and carries @Expose, and
 * each getter or setter only reads or assigns its field. A Gson instance that requires @Expose can
 * therefore fill and write the whole item, and the class can also go through Java serialization.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class LearningGrammar implements Serializable {
    @Expose
    public String image;
    @Expose
    public String voice;
    @Expose
    public String english;
    @Expose
    public String chinese;
    @Expose
    public String explanation;
    /**
     * Stored apart from english, and nothing here checks that the segments join back into that
     * string. Gson leaves the field null when the key is absent, so callers should test for null
     * before iterating.
     */
    @Expose
    public List<String> englishSegments;
    @Expose
    public String video;
    @Expose
    public String explain_audio;
    @Expose
    public String explain_text;
    @Expose
    public List<LearnOmnipotentIm> omnipotent_im;
    /**
     * Boxed Integer, so a missing value stays null instead of becoming 0. Unboxing it into an int
     * without a check throws NullPointerException.
     */
    @Expose
    public Integer type; //课程练习模式

    public String getChinese() {
        return chinese;
    }

    public String getEnglish() {
        return english;
    }

    public List<String> getEnglishSegments() {
        return englishSegments;
    }

    public String getExplain_audio() {
        return explain_audio;
    }

    public String getExplain_text() {
        return explain_text;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<LearnOmnipotentIm> getOmnipotent_im() {
        return omnipotent_im;
    }

    public Integer getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setEnglishSegments(List<String> englishSegments) {
        this.englishSegments = englishSegments;
    }

    public void setExplain_audio(String explain_audio) {
        this.explain_audio = explain_audio;
    }

    public void setExplain_text(String explain_text) {
        this.explain_text = explain_text;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOmnipotent_im(List<LearnOmnipotentIm> omnipotent_im) {
        this.omnipotent_im = omnipotent_im;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * Joins the fields into a brace-delimited key/value string by plain concatenation. A null
     * field prints as the text null. Values are inserted without escaping, and omnipotent_im is
     * not written. The first five values and the segment list are quoted or bracketed, while
     * video, explain_audio, explain_text and type are written bare.
     */
    @Override
    public String toString() {
        return "{" +
                "\"image\":" + "\"" + image + "\", " +
                "\"voice\":" + "\"" + voice + "\", " +
                "\"english\":" + "\"" + english + "\", " +
                "\"chinese\":" + "\"" + chinese + "\", " +
                "\"explanation\":" + "\"" + explanation + "\", " +
                "\"englishSegments\":" + englishSegments + ", " +
                "\"video\":" + video + ", " +
                "\"explain_audio\":" + explain_audio + ", " +
                "\"explain_text\":" + explain_text + ", " +
                "\"type\":" + type +
                '}';
    }


}
