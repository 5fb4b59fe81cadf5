/*
 * Carries a record id, finished, score and buy strings and a synchronize_word count, with Gson
 * @Expose marks and a JSON-like toString.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DataRefresh implements Serializable {

    /**
     * Kept fixed so serialized copies still load after compatible field changes; changing it makes
     * older serialized data fail to deserialize.
     */
    public static final long serialVersionUID = 1L;
    /**
     * When Gson is built with excludeFieldsWithoutExposeAnnotation, only fields marked like this
     * are read and written.
     */
    @Expose
    public java.lang.Long _id;
    @Expose
    public java.lang.String finished;
    @Expose
    public java.lang.String score;
    @Expose
    public java.lang.String buy;

    @Expose
    public java.lang.Long synchronize_word; //同步的字数

    public DataRefresh() {
    }

    public java.lang.String getBuy() {
        return buy;
    }

    public java.lang.String getFinished() {
        return finished;
    }

    public java.lang.String getScore() {
        return score;
    }

    public java.lang.Long getSynchronize_word() {
        return synchronize_word;
    }

    public java.lang.Long get_id() {
        return _id;
    }

    public void setBuy(java.lang.String buy) {
        this.buy = buy;
    }

    public void setFinished(java.lang.String finished) {
        this.finished = finished;
    }

    public void setScore(java.lang.String score) {
        this.score = score;
    }

    public void setSynchronize_word(java.lang.Long synchronize_word) {
        this.synchronize_word = synchronize_word;
    }

    public void set_id(java.lang.Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Builds JSON-style text by concatenation, with the three strings quoted and
        // synchronize_word unquoted, and _id left out. A null string prints as "null" in quotes,
        // and a null count prints as a bare null.
        return "{" +
                "\"finished\": \"" + finished + "\"" +
                ", \"score\": \"" + score + "\"" +
                ", \"buy\": \"" + buy + "\"" +
                ", \"synchronize_word\":" + synchronize_word +
                '}';
    }

    public DataRefresh(java.lang.Long _id) {
        this._id = _id;
    }

    public DataRefresh(java.lang.Long _id, java.lang.String finished, java.lang.String score, java.lang.String buy, java.lang.Long synchronize_word, java.lang.Long roomId) {
        this._id = _id;
        this.finished = finished;
        this.score = score;
        this.buy = buy;
        this.synchronize_word = synchronize_word;
    }
}
