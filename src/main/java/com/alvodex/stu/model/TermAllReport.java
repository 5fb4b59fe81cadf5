/*
 * Bundles the parts of one term report: the course-level summary, the multiword, phrase and
 * sentence sections, the ability groups, the per-category course data, the user's current progress
 * and the semester report detail. It uses the same section types as TermCourse, so a section
 * object from one can be placed in the other. Each getter and setter reads or writes its public
 * field directly, and any section that was never set stays null.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 月课程综合包括所有内容
 */
public class TermAllReport implements Serializable {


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
     * 用户当前进度，U+Unit+Sub
     */
    public TermAllReportUserProgress userProgress;


    /**
     * 月课程系列
     */
    public TermSemesterReportDetail semesterReport;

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

    public TermSemesterReportDetail getSemesterReport() {
        return semesterReport;
    }

    public TermCourseSentence getSentence() {
        return sentence;
    }

    /**
     * Returns the TermAllReportUserProgress holder, not the progress string. Callers need
     * getUserProgress().getCurrentProgress(), with a null check on the holder first.
     */
    public TermAllReportUserProgress getUserProgress() {
        return userProgress;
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

    public void setSemesterReport(TermSemesterReportDetail semesterReport) {
        this.semesterReport = semesterReport;
    }

    public void setSentence(TermCourseSentence sentence) {
        this.sentence = sentence;
    }

    public void setUserProgress(TermAllReportUserProgress userProgress) {
        this.userProgress = userProgress;
    }

    @Override
    public String toString() {
        // Nested sections print through their own toString methods, and an unset section prints as
        // null.
        return "TermAllReport{" +
                "course=" + course +
                ", multiword=" + multiword +
                ", phrase=" + phrase +
                ", sentence=" + sentence +
                ", accomplishment=" + accomplishment +
                ", data=" + data +
                ", userProgress=" + userProgress +
                '}';
    }
}
