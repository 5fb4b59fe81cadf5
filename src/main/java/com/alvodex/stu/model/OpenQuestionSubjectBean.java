/*
 * Holds one open question with its option text, lesson, voice string and voice duration, plus a
 * course verification flag.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OpenQuestionSubjectBean implements Serializable {

    public String question;
    /**
     * A boxed Boolean, so it can be null as well as true or false. The getter returns it
     * unchanged, and unboxing a null value in a condition throws NullPointerException.
     */
    public Boolean course_verify;
    public String option;
    public String lesson;
    public String voice;
    /**
     * A long that reads 0 until set; its unit is not stated here.
     */
    public long voice_duration;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Boolean isCourse_verify() {
        return course_verify;
    }

    public void setCourse_verify(Boolean course_verify) {
        this.course_verify = course_verify;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public long getVoice_duration() {
        return voice_duration;
    }

    public void setVoice_duration(long voice_duration) {
        this.voice_duration = voice_duration;
    }
}
