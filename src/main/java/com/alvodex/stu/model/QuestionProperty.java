/*
 * Records the result of recognizing one spoken answer: the audio url, the request start and end
 * times, the standard answer, the returned result text and score, the credit and gold earned, the
 * course id and an error message. Every field is public, with plain getters and setters and no
 * checks, and nothing here marks success or failure apart from errorMessage. toString lists every
 * field, with courseID near the end.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 答题的识别结果。
 */
public class QuestionProperty implements Serializable {

    public String courseID;

    public String audio_url;
    /**
     * request_start and request_end are longs, so their difference gives the request time in the
     * same unit, e.g. 1500 - 1000 = 500.
     */
    public long request_start;
    public long request_end;
    public String standard_answer;
    public String return_result;
    /**
     * return_score is a float, unlike credit and gold, which are whole numbers; all three are 0
     * until set.
     */
    public float return_score;
    public int credit;
    public int gold;
    /**
     * errorMessage stays null unless it is set.
     */
    public String errorMessage;

    public String getAudio_url() {
        return audio_url;
    }

    public String getCourseID() {
        return courseID;
    }

    public int getCredit() {
        return credit;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getGold() {
        return gold;
    }

    public long getRequest_end() {
        return request_end;
    }

    public long getRequest_start() {
        return request_start;
    }

    public String getReturn_result() {
        return return_result;
    }

    public float getReturn_score() {
        return return_score;
    }

    public String getStandard_answer() {
        return standard_answer;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setRequest_end(long request_end) {
        this.request_end = request_end;
    }

    public void setRequest_start(long request_start) {
        this.request_start = request_start;
    }

    public void setReturn_result(String return_result) {
        this.return_result = return_result;
    }

    public void setReturn_score(float return_score) {
        this.return_score = return_score;
    }

    public void setStandard_answer(String standard_answer) {
        this.standard_answer = standard_answer;
    }

    @Override
    public String toString() {
        return "QuestionProperty{" +
                "audio_url='" + audio_url + '\'' +
                ", request_start=" + request_start +
                ", request_end=" + request_end +
                ", standard_answer='" + standard_answer + '\'' +
                ", return_result='" + return_result + '\'' +
                ", return_score=" + return_score +
                ", credit=" + credit +
                ", gold=" + gold +
                ", courseID='" + courseID + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
