package com.alvodex.stu.model.oral;

import com.alvodex.stu.utils.config.ValueMaps;
import java.util.List;

public class OralListenMc {
    private String test_image;
    private String test_video;
    private String test_audio;
    private int time_limit;
    private String test_text;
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

    public int getTime_limit() {
        return time_limit;
    }

    public String getTest_text() {
        return test_text;
    }

    public List<ListeningQuestions> getListening_questions() {
        return listening_questions;
    }

    public static class ListeningQuestions {
        private boolean choose;
        private String choiceItem;
        private ValueMaps.NotifyType notifyType;
        private String option_type;
        private AnswerOption answer_option;
        private boolean enable;
        private float score;
        private String factAnswer;
        private List<String> reference_answer;
        private String number;
        private boolean right;
        private String question_text;
        private String question_audio;
        private List<AnswerOptionWR> answerOptionWR;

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

        public AnswerOption getAnswer_option() {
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

        public String getFactAnswer() {
            return factAnswer;
        }

        public List<String> getReference_answer() {
            return reference_answer;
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

        public List<AnswerOptionWR> getAnswerOptionWR() {
            return answerOptionWR;
        }

        public void setAnswerOptionWR(List<AnswerOptionWR> answerOptionWR) {
            this.answerOptionWR = answerOptionWR;
        }

        public static class AnswerOption {
            private String right_text;
            private String wrong_text1;
            private String wrong_text2;
            private String wrong_text3;
            private String right_image;
            private String wrong_image1;
            private String wrong_image2;
            private String wrong_image3;

            public String getRight_text() {
                return right_text;
            }

            public String getWrong_text1() {
                return wrong_text1;
            }

            public String getWrong_text2() {
                return wrong_text2;
            }

            public String getWrong_text3() {
                return wrong_text3;
            }

            public String getRight_image() {
                return right_image;
            }

            public String getWrong_image1() {
                return wrong_image1;
            }

            public String getWrong_image2() {
                return wrong_image2;
            }

            public String getWrong_image3() {
                return wrong_image3;
            }
        }

        public static class AnswerOptionWR {
            private String name;
            private String displayValue;
            private String right;
            private String choiceItem;

            public AnswerOptionWR(String name, String displayValue, String right, String choiceItem) {
                this.name = name;
                this.displayValue = displayValue;
                this.right = right;
                this.choiceItem = choiceItem;
            }

            public String getName() {
                return name;
            }

            public String getDisplayValue() {
                return displayValue;
            }

            public String getRight() {
                return right;
            }

            public String getChoiceItem() {
                return choiceItem;
            }

            public void setChoiceItem(String choiceItem) {
                this.choiceItem = choiceItem;
            }
        }
    }
}
