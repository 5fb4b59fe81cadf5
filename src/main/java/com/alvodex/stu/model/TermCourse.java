/*
 * Collects the sections of a term course view: course levels, multiword, phrase, sentence, a
 * semester forecast, ability groups and per-category course data. It shares these section types
 * with TermAllReport, but carries a TermCourseSemesterForecast where that class holds a semester
 * report and user progress. The accessors read and write the public fields directly with no
 * checks, so an absent section stays null and a list handed to a setter stays shared with the
 * caller.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class TermCourse implements Serializable {
    /**
     * 课程等级
     */
    public TermCourseClass course;

    /**
     * 多词表达
     */
    public TermCourseMultiword multiword;

    /**
     * phrase
     */
    public TermCoursePhrase phrase;

    /**
     * 月课程
     */
    public TermCourseSemesterForecast semesterForecast;

    /**
     * 句子表达
     */
    public TermCourseSentence sentence;

    /**
     * 语义网络和颜色
     */
    public List<TermCourseAbility> accomplishment;

    /**
     * 课程种类
     */
    public List<TermCourseData> data;

    /**
     * Returns the live list, not a copy, so changes made through it alter this object. Returns
     * null when the field was never set.
     */
    public List<TermCourseAbility> getAccomplishment() {
        return accomplishment;
    }

    public TermCourseClass getCourse() {
        return course;
    }

    public List<TermCourseData> getData() {
        return data;
    }

    public TermCourseMultiword getMultiword() {
        return multiword;
    }

    public TermCoursePhrase getPhrase() {
        return phrase;
    }

    public TermCourseSemesterForecast getSemesterForecast() {
        return semesterForecast;
    }

    public TermCourseSentence getSentence() {
        return sentence;
    }

    public void setAccomplishment(List<TermCourseAbility> accomplishment) {
        this.accomplishment = accomplishment;
    }

    public void setCourse(TermCourseClass course) {
        this.course = course;
    }

    public void setData(List<TermCourseData> data) {
        this.data = data;
    }

    public void setMultiword(TermCourseMultiword multiword) {
        this.multiword = multiword;
    }

    public void setPhrase(TermCoursePhrase phrase) {
        this.phrase = phrase;
    }

    public void setSemesterForecast(TermCourseSemesterForecast semesterForecast) {
        this.semesterForecast = semesterForecast;
    }

    public void setSentence(TermCourseSentence sentence) {
        this.sentence = sentence;
    }

    @Override
    public String toString() {
        // Each section prints through its own toString, or as null if unset.
        return "TermCourse{" +
                "course=" + course +
                ", multiword=" + multiword +
                ", phrase=" + phrase +
                ", semesterForecast=" + semesterForecast +
                ", accomplishment=" + accomplishment +
                ", data=" + data +
                '}';
    }
}
