/*
 * Holds the practice content for one course step: nested string lists for dialogue and
 * word-sentence rows, flat lists for passages and two knowledge groups, and one QuestionEntity
 * describing a single question. Both classes only store and return what they are given. The
 * getters hand back the stored list references, so edits made through them change this object.
 * Serialization covers the whole tree, which is why QuestionEntity is Serializable too.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 练习部分
 */
public class ExerciseCourseDetail implements Serializable{

    /**
     * dialogue : [["","","",""],["","","",""],["","","",""]]
     * international_knowledge : [""]
     * national_knowledge : ["","","",""]
     * passage : [""]
     * question : {"answer_chinese":"","answer_text":"","answer_video":"","checksum":"","question_chinese":"","question_text":"","question_video":"","type":4}
     * word_sentence : [["","","",""]]
     */

    public List<List<String>> dialogue;
    public List<String> international_knowledge;
    public List<String> national_knowledge;
    public List<String> passage;
    /**
     * Null unless set; readers of its fields should check it first.
     */
    public QuestionEntity question;
    /**
     * Same shape as dialogue: an outer list of rows, each row a list of strings; in the sample the
     * one row holds four entries.
     */
    public List<List<String>> word_sentence;

    /**
     * Returns the field itself, not a copy, and null if it was never set.
     */
    public List<List<String>> getDialogue() {
        return dialogue;
    }

    public List<String> getInternational_knowledge() {
        return international_knowledge;
    }

    public List<String> getNational_knowledge() {
        return national_knowledge;
    }

    public List<String> getPassage() {
        return passage;
    }

    public QuestionEntity getQuestion() {
        return question;
    }

    public List<List<String>> getWord_sentence() {
        return word_sentence;
    }

    public void setDialogue(List<List<String>> dialogue) {
        this.dialogue = dialogue;
    }

    public void setInternational_knowledge(List<String> international_knowledge) {
        this.international_knowledge = international_knowledge;
    }

    public void setNational_knowledge(List<String> national_knowledge) {
        this.national_knowledge = national_knowledge;
    }

    public void setPassage(List<String> passage) {
        this.passage = passage;
    }

    public void setQuestion(QuestionEntity question) {
        this.question = question;
    }

    public void setWord_sentence(List<List<String>> word_sentence) {
        this.word_sentence = word_sentence;
    }

    /**
     * Declared static so it can be created and serialized without an outer instance. It must be
     * Serializable because the question field is written along with the outer object, and a
     * non-serializable field type would make writing fail.
     */
    public static class QuestionEntity implements Serializable {
        /**
         * answer_chinese :
         * answer_text :
         * answer_video :
         * checksum :
         * question_chinese :
         * question_text :
         * question_video :
         * type : 4
         */

        public String answer_chinese; //答案中文翻译
        public String answer_text; //答案文本　ｆｉｌｅ　ｋｅｙ
        public String answer_video; //答案音频 file key
        /**
         * Nothing here computes or verifies it from the other fields; the value is stored as
         * received.
         */
        public String checksum;
        public String question_chinese; //问题中文翻译
        public String question_text;//问题文本 file key
        public String question_video;//问题音频 file key
        /**
         * An int code, 0 until set; the sample carries 4, and no allowed range is checked.
         */
        public int type;

        public String getAnswer_chinese() {
            return answer_chinese;
        }

        public String getAnswer_text() {
            return answer_text;
        }

        public String getAnswer_video() {
            return answer_video;
        }

        public String getChecksum() {
            return checksum;
        }

        public String getQuestion_chinese() {
            return question_chinese;
        }

        public String getQuestion_text() {
            return question_text;
        }

        public String getQuestion_video() {
            return question_video;
        }

        public int getType() {
            return type;
        }

        public void setAnswer_chinese(String answer_chinese) {
            this.answer_chinese = answer_chinese;
        }

        public void setAnswer_text(String answer_text) {
            this.answer_text = answer_text;
        }

        public void setAnswer_video(String answer_video) {
            this.answer_video = answer_video;
        }

        public void setChecksum(String checksum) {
            this.checksum = checksum;
        }

        public void setQuestion_chinese(String question_chinese) {
            this.question_chinese = question_chinese;
        }

        public void setQuestion_text(String question_text) {
            this.question_text = question_text;
        }

        public void setQuestion_video(String question_video) {
            this.question_video = question_video;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
