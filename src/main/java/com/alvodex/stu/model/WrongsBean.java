/*
 * Groups question records under a title and a chinese_title. WrongsBean holds the titles and a
 * list of WrongQuestionBean. Each record keeps the question text and type, the recognized answer
 * as text and an image list, a correctness string, a voice string with its duration, and a
 * supervisor deletion flag with a reason. All data is stored as given, and no method checks or
 * derives anything.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WrongsBean implements Serializable {

    public String title;
    public String chinese_title;
    /**
     * The list is kept by reference, so changes made through the list returned by getQuestionList
     * alter this object's contents.
     */
    public List<WrongQuestionBean> questionList;

    public String getChinese_title() {
        return chinese_title;
    }

    public List<WrongQuestionBean> getQuestionList() {
        return questionList;
    }

    public String getTitle() {
        return title;
    }

    public void setChinese_title(String chinese_title) {
        this.chinese_title = chinese_title;
    }

    public void setQuestionList(List<WrongQuestionBean> questionList) {
        this.questionList = questionList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static and Serializable, so each question can be serialized with its WrongsBean or apart
     * from it.
     */
    public static class WrongQuestionBean implements Serializable {

        public String questionId;
        public String questionType;
        public String questionContent;
        public String answerType;
        public String answerRecognizedContent;
        /**
         * answerIsCorrect is a String, not a boolean, so callers compare its text. Its set of
         * allowed values is not fixed here.
         */
        public String answerIsCorrect;
        /**
         * voiceDuration is a long that defaults to 0 when unset; this class does not fix its unit.
         */
        public long voiceDuration;
        public String superviseVoice;
        /**
         * supervisorHasDelete defaults to false, and supervisorDeleteReason stays null unless set.
         * Nothing ties the reason to the flag, so a reason can exist while the flag is false.
         */
        public boolean supervisorHasDelete;
        public String supervisorDeleteReason;
        /**
         * answerRecognizedImage is typed as ArrayList rather than List, so its setter accepts only
         * ArrayList instances. answersRecommendContent, by contrast, takes any List.
         */
        public ArrayList<String> answerRecognizedImage;
        public List<String> answersRecommendContent;

        public String getAnswerIsCorrect() {
            return answerIsCorrect;
        }

        public String getAnswerRecognizedContent() {
            return answerRecognizedContent;
        }

        public ArrayList<String> getAnswerRecognizedImage() {
            return answerRecognizedImage;
        }

        public String getAnswerType() {
            return answerType;
        }

        public List<String> getAnswersRecommendContent() {
            return answersRecommendContent;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getSuperviseVoice() {
            return superviseVoice;
        }

        public String getSupervisorDeleteReason() {
            return supervisorDeleteReason;
        }

        public long getVoiceDuration() {
            return voiceDuration;
        }

        public boolean isSupervisorHasDelete() {
            return supervisorHasDelete;
        }

        public void setAnswerIsCorrect(String answerIsCorrect) {
            this.answerIsCorrect = answerIsCorrect;
        }

        public void setAnswerRecognizedContent(String answerRecognizedContent) {
            this.answerRecognizedContent = answerRecognizedContent;
        }

        public void setAnswerRecognizedImage(ArrayList<String> answerRecognizedImage) {
            this.answerRecognizedImage = answerRecognizedImage;
        }

        public void setAnswerType(String answerType) {
            this.answerType = answerType;
        }

        public void setAnswersRecommendContent(List<String> answersRecommendContent) {
            this.answersRecommendContent = answersRecommendContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setSuperviseVoice(String superviseVoice) {
            this.superviseVoice = superviseVoice;
        }

        public void setSupervisorDeleteReason(String supervisorDeleteReason) {
            this.supervisorDeleteReason = supervisorDeleteReason;
        }

        public void setSupervisorHasDelete(boolean supervisorHasDelete) {
            this.supervisorHasDelete = supervisorHasDelete;
        }

        public void setVoiceDuration(long voiceDuration) {
            this.voiceDuration = voiceDuration;
        }
    }
}
