/*
 * Holds one open question as paired question and answer fields, each side with image, audio,
 * video, text and Chinese-text strings, plus a type string, a checksum string and a list of
 * LearnOmnipotentIm entries. Every field is public, carries @Expose for Gson, and has a getter and
 * setter that only read or assign it. The class keeps no rules between fields: either side may be
 * partly or fully null, and nothing requires a question field to have a matching answer field.
 * Instances are plain carriers that can be filled by Gson or passed through Java serialization.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class LearningOpenQuestion implements Serializable {
    /**
     * A String here, unlike the Integer type fields of the sibling learning models, so comparisons
     * must use string equality and not numbers.
     */
    @Expose
    public String type;
    /**
     * Stored as received. Nothing in this class computes or verifies it against the other fields.
     */
    @Expose
    public String checksum;
    @Expose
    public String question_image;
    @Expose
    public String question_audio;
    @Expose
    public String question_video;
    @Expose
    public String question_text;
    @Expose
    public String question_chinese;
    /**
     * The answer fields mirror the five question fields one for one. A new media kind added to one
     * side needs a matching field, accessors and a toString entry on the other side to keep the
     * pairs aligned.
     */
    @Expose
    public String answer_image;
    @Expose
    public String answer_audio;
    @Expose
    public String answer_video;
    @Expose
    public String answer_text;
    @Expose
    public String answer_chinese;
    /**
     * The only collection field. Gson leaves it null when the key is missing, not an empty list.
     */
    @Expose
    public List<LearnOmnipotentIm> omnipotent_im;

    public String getAnswer_audio() {
        return answer_audio;
    }

    public String getAnswer_chinese() {
        return answer_chinese;
    }

    public String getAnswer_image() {
        return answer_image;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public String getAnswer_video() {
        return answer_video;
    }

    public String getChecksum() {
        return checksum;
    }

    /**
     * Hands back the stored list directly, not a copy.
     */
    public List<LearnOmnipotentIm> getOmnipotent_im() {
        return omnipotent_im;
    }

    public String getQuestion_audio() {
        return question_audio;
    }

    public String getQuestion_chinese() {
        return question_chinese;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public String getQuestion_video() {
        return question_video;
    }

    public String getType() {
        return type;
    }

    public void setAnswer_audio(String answer_audio) {
        this.answer_audio = answer_audio;
    }

    public void setAnswer_chinese(String answer_chinese) {
        this.answer_chinese = answer_chinese;
    }

    public void setAnswer_image(String answer_image) {
        this.answer_image = answer_image;
    }

    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }

    public void setAnswer_video(String answer_video) {
        this.answer_video = answer_video;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setOmnipotent_im(List<LearnOmnipotentIm> omnipotent_im) {
        this.omnipotent_im = omnipotent_im;
    }

    public void setQuestion_audio(String question_audio) {
        this.question_audio = question_audio;
    }

    public void setQuestion_chinese(String question_chinese) {
        this.question_chinese = question_chinese;
    }

    public void setQuestion_image(String question_image) {
        this.question_image = question_image;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public void setQuestion_video(String question_video) {
        this.question_video = question_video;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes every string field wrapped in double quotes, so a null field comes out as the quoted
     * text "null" and not a bare null. Values are not escaped, and omnipotent_im is left out of
     * the output.
     */
    @Override
    public String toString() {
        return "{" +
                "\"type\":" + "\"" + type + "\", " +
                "\"checksum\":" + "\"" + checksum + "\", " +
                "\"question_image\":" + "\"" + question_image + "\", " +
                "\"question_audio\":" + "\"" + question_audio + "\", " +
                "\"question_video\":" + "\"" + question_video + "\", " +
                "\"question_text\":" + "\"" + question_text + "\", " +
                "\"question_chinese\":" + "\"" + question_chinese + "\", " +
                "\"answer_image\":" + "\"" + answer_image + "\", " +
                "\"answer_audio\":" + "\"" + answer_audio + "\", " +
                "\"answer_video\":" + "\"" + answer_video + "\", " +
                "\"answer_text\":" + "\"" + answer_text + "\", " +
                "\"answer_chinese\":" + "\"" + answer_chinese + "\"" +
                '}';
    }
}
