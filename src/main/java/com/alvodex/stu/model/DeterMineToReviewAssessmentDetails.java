/*
 * One block of an assessment: media links for image, audio and video, a type string, a text, and
 * the list of questions that belong to it. It sits inside DeterMineToReview.assessmentList and
 * holds DeterMineToReviewQuestionDetails entries in questionList.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class DeterMineToReviewAssessmentDetails implements Serializable{

    /**
     * It is null until set, and the getter returns this same list rather than a copy.
     */
    public List<DeterMineToReviewQuestionDetails> questionList;//问题列表
    public String image;
    public String audio;
    public String video;
    /**
     * No code here limits its values or ties it to which media fields are filled.
     */
    public String type;
    public String text;

    public String getAudio() {
        return audio;
    }

    public String getImage() {
        return image;
    }

    public List<DeterMineToReviewQuestionDetails> getQuestionList() {
        return questionList;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuestionList(List<DeterMineToReviewQuestionDetails> questionList) {
        this.questionList = questionList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Prints type first and the nested questionList last, which calls each question's own
        // toString.
        return "DeterMineToReviewAssessmentDetails{" +
                "type='" + type + '\'' +
                ", image='" + image + '\'' +
                ", video='" + video + '\'' +
                ", audio='" + audio + '\'' +
                ", text='" + text + '\'' +
                ", questionList=" + questionList +
                '}';
    }
}
