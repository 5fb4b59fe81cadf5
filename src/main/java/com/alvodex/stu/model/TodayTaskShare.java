/*
 * Carries the content of a shareable daily study summary as a plain data holder. It has text
 * fields, an award code, a list of TodayTaskShareDetail lessons, a TodayTaskShareType finish
 * record, a long score and three int counts. Public fields and getters and setters reach the same
 * state, and no value is checked or worked out here.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class TodayTaskShare implements Serializable {
    public String title;
    public String imageName;
    public String description;
    /**
     * A String as given; nothing here checks its form.
     */
    public String award_code;
    /**
     * Starts null; the getter returns this list itself, and each entry is a TodayTaskShareDetail.
     */
    public List<TodayTaskShareDetail> lesson_list;
    /**
     * A nested TodayTaskShareType object that starts null.
     */
    public TodayTaskShareType finish_study;
    /**
     * A long while the counts below are int.
     */
    public long online_score; //真人课积分
    /**
     * These three counts are independent ints that start at 0, and nothing here sums them or
     * relates them to lesson_list.
     */
    public int word_count;
    public int phrase_count;
    public int knowledge_count;

    public String getAward_code() {
        return award_code;
    }

    public String getDescription() {
        return description;
    }

    public TodayTaskShareType getFinish_study() {
        return finish_study;
    }

    public String getImageName() {
        return imageName;
    }

    public int getKnowledge_count() {
        return knowledge_count;
    }

    public List<TodayTaskShareDetail> getLesson_list() {
        return lesson_list;
    }

    public long getOnline_score() {
        return online_score;
    }

    public int getPhrase_count() {
        return phrase_count;
    }

    public String getTitle() {
        return title;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setAward_code(String award_code) {
        this.award_code = award_code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinish_study(TodayTaskShareType finish_study) {
        this.finish_study = finish_study;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setKnowledge_count(int knowledge_count) {
        this.knowledge_count = knowledge_count;
    }

    public void setLesson_list(List<TodayTaskShareDetail> lesson_list) {
        this.lesson_list = lesson_list;
    }

    public void setOnline_score(long online_score) {
        this.online_score = online_score;
    }

    public void setPhrase_count(int phrase_count) {
        this.phrase_count = phrase_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    @Override
    public String toString() {
        // Prints title, imageName, description, award_code and lesson_list only, so finish_study,
        // online_score and the three counts never appear. Each lesson prints through
        // TodayTaskShareDetail.toString.
        return "TodayTaskShare{" +
                "title='" + title + '\'' +
                ", imageName='" + imageName + '\'' +
                ", description='" + description + '\'' +
                ", award_code='" + award_code + '\'' +
                ", lesson_list=" + lesson_list +
                '}';
    }
}
