/*
 * Holds a learner's progress totals as read from JSON by Gson. Every instance field carries
 * @Expose, so they all pass an expose-only filter. Counts use boxed Long so values absent from the
 * JSON stay null, the time and read-word figures are kept as text, and a nested AnalyticsModel
 * carries the per-class breakdown. Three constructors build an empty object, one with only the id,
 * or one with the sixteen profile fields; multiwordCount and analytics are set only through their
 * setters or by Gson.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课堂分析数据
 */
public class Achievement implements Serializable {

    /**
     * Keeps the serialized class version fixed at 1 rather than one computed from the class shape,
     * so adding fields does not by itself stop older streams from being read. Being static, it is
     * not written by Gson.
     */
    public  static final long serialVersionUID = 1L;
    /**
     * A primitive long, so it reads as 0 when the JSON omits it; none of the constructors set it.
     */
    @Expose
    public long multiwordCount;

    /**
     * _id : 1000093
     * user_id : 1000093
     * gem : 354
     * gold : 1224
     * word_count : 270
     * phrase_count : 210
     * level : 11
     * score : 365
     * completed : 4
     * level_name : Beginner
     * read_word_count : 80
     * listening_time : 90
     * use_time : 127
     * record_time : 120
     */
    @Expose
    public Long _id;
    @Expose
    public Long user_id;
    /**
     * This and the other Long counters stay null when absent, so unboxing one into a primitive,
     * e.g. long g = getGem(), throws NullPointerException.
     */
    @Expose
    public Long gem;
    @Expose
    public Long gold;
    @Expose
    public Long word_count;
    @Expose
    public Long phrase_count;
    @Expose
    public Long level;
    @Expose
    public Long score;
    @Expose
    public Long completed;
    /**
     * Not in the sample payload above; it is null unless the JSON or the full constructor supplies
     * it.
     */
    @Expose
    public String real_name;
    @Expose
    public String figure_url;
    @Expose
    public String level_name;
    /**
     * Gson reads a JSON number into this field and the three time fields below as its text, so 80
     * arrives as "80" and must be parsed before any arithmetic.
     */
    @Expose
    public String read_word_count;
    @Expose
    public String listening_time;
    @Expose
    public String use_time;
    @Expose
    public String record_time;

    //分析信息
    @Expose
    @SerializedName("analytics")
    public AnalyticsModel analytics;

    /**
     * Leaves every field null or 0; Gson can use it when reading JSON.
     */
    public Achievement() {
    }

    /**
     * Sets only the id; all other fields stay null or 0.
     */
    public Achievement(Long _id) {
        this._id = _id;
    }

    /**
     * Copies all sixteen arguments in order; multiwordCount stays 0 and analytics stays null.
     */
    public Achievement(Long _id, Long user_id, Long gem, Long gold, Long word_count, Long phrase_count, Long level, Long score, Long completed, String real_name, String figure_url, String level_name, String read_word_count, String listening_time, String use_time, String record_time) {
        this._id = _id;
        this.user_id = user_id;
        this.gem = gem;
        this.gold = gold;
        this.word_count = word_count;
        this.phrase_count = phrase_count;
        this.level = level;
        this.score = score;
        this.completed = completed;
        this.real_name = real_name;
        this.figure_url = figure_url;
        this.level_name = level_name;
        this.read_word_count = read_word_count;
        this.listening_time = listening_time;
        this.use_time = use_time;
        this.record_time = record_time;
    }

    public AnalyticsModel getAnalytics() {
        return analytics;
    }

    public Long getCompleted() {
        return completed;
    }

    public String getFigure_url() {
        return figure_url;
    }

    public Long getGem() {
        return gem;
    }

    public Long getGold() {
        return gold;
    }

    public Long getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getListening_time() {
        return listening_time;
    }

    /**
     * Returns the primitive, so unlike the Long getters it never yields null.
     */
    public long getMultiwordCount() {
        return multiwordCount;
    }

    public Long getPhrase_count() {
        return phrase_count;
    }

    public String getRead_word_count() {
        return read_word_count;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRecord_time() {
        return record_time;
    }

    public Long getScore() {
        return score;
    }

    public String getUse_time() {
        return use_time;
    }

    public Long getUser_id() {
        return user_id;
    }

    public Long getWord_count() {
        return word_count;
    }

    public Long get_id() {
        return _id;
    }

    public void setAnalytics(AnalyticsModel analytics) {
        this.analytics = analytics;
    }

    public void setCompleted(Long completed) {
        this.completed = completed;
    }

    public void setFigure_url(String figure_url) {
        this.figure_url = figure_url;
    }

    public void setGem(Long gem) {
        this.gem = gem;
    }

    public void setGold(Long gold) {
        this.gold = gold;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setListening_time(String listening_time) {
        this.listening_time = listening_time;
    }

    public void setMultiwordCount(long multiwordCount) {
        this.multiwordCount = multiwordCount;
    }

    public void setPhrase_count(Long phrase_count) {
        this.phrase_count = phrase_count;
    }

    public void setRead_word_count(String read_word_count) {
        this.read_word_count = read_word_count;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setWord_count(Long word_count) {
        this.word_count = word_count;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Lists every instance field, wrapping the String fields in single quotes and printing
        // analytics through its own toString.
        return "Achievement{" +
                "_id=" + _id +
                ", user_id=" + user_id +
                ", gem=" + gem +
                ", gold=" + gold +
                ", word_count=" + word_count +
                ", phrase_count=" + phrase_count +
                ", level=" + level +
                ", score=" + score +
                ", completed=" + completed +
                ", real_name='" + real_name + '\'' +
                ", figure_url='" + figure_url + '\'' +
                ", level_name='" + level_name + '\'' +
                ", read_word_count='" + read_word_count + '\'' +
                ", listening_time='" + listening_time + '\'' +
                ", use_time='" + use_time + '\'' +
                ", record_time='" + record_time + '\'' +
                ", multiwordCount=" + multiwordCount +
                ", analytics=" + analytics +
                '}';
    }
}
