package com.alvodex.stu.model.oral;

import com.alvodex.stu.utils.config.ValueMaps;
import java.util.List;

public class OralListenFB {
    private String test_image;
    private String test_video;
    private String test_audio;
    private String time_limit;
    private List<ListeningQuestions> listening_questions;

    public String getTest_image() {
        return test_image;
    }

    public String getTest_video() {
        return test_video;
    }

    public String getTest_audio() {
        return test_audio;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public List<ListeningQuestions> getListening_questions() {
        return listening_questions;
    }

    public static class ListeningQuestions {
        private boolean choose;
        private String choiceItem;
        private ValueMaps.NotifyType notifyType;
        private String option_type;
        private String answer_option;
        private boolean enable;
        private float score;
        private String factAnswer;
        private String answer;
        private List<String> reference_answer;
        private String number;
        private boolean right;
        private String question_text;
        private String question_audio;
        private String answerOptionWR;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getChoiceItem() {
            return choiceItem;
        }

        public void setChoiceItem(String choiceItem) {
            this.choiceItem = choiceItem;
        }

        public ValueMaps.NotifyType getNotifyType() {
            return notifyType;
        }

        public void setNotifyType(ValueMaps.NotifyType notifyType) {
            this.notifyType = notifyType;
        }

        public String getOption_type() {
            return option_type;
        }

        public String getAnswer_option() {
            return answer_option;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public float getScore() {
            return score;
        }

        public String getAnswer() {
            return answer;
        }

        public String getFactAnswer() {
            return factAnswer;
        }

        public void setFactAnswer(String factAnswer) {
            this.factAnswer = factAnswer;
        }

        public List<String> getReference_answer() {
            return reference_answer;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }

        public String getQuestion_text() {
            return question_text;
        }

        public String getQuestion_audio() {
            return question_audio;
        }

        public String getAnswerOptionWR() {
            return answerOptionWR;
        }

        public void setAnswerOptionWR(String answerOptionWR) {
            this.answerOptionWR = answerOptionWR;
        }
    }
}
