/*
 * Describes one video question: its video, text, translation, oral tag, code, checksum and type,
 * plus the answers in question_video_answer and an AnswerGrammarBean holding a cloudVoice string
 * list. Fields are public and also reached through getters and setters that pass references
 * through unchanged. Because of that, the lists a getter returns are the stored ones, and edits
 * made to them change this object.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Info: 幼儿园-动画课程 与视频对话 问题
 */
public class KindergartenVideoQuestion implements Serializable {

    public String checksum;
    public String code;
    public int type;
    public String question_video;
    public String question_translate;
    public String oral_tag;
    public String question_text;
    public AnswerGrammarBean answer_grammar;
    /**
     * Stays null until set and may also be empty, so callers that loop over it must check both
     * cases first.
     */
    public List<String> question_video_answer;

    public AnswerGrammarBean getAnswer_grammar() {
        return answer_grammar;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public String getOral_tag() {
        return oral_tag;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public String getQuestion_translate() {
        return question_translate;
    }

    public String getQuestion_video() {
        return question_video;
    }

    public List<String> getQuestion_video_answer() {
        return question_video_answer;
    }

    public int getType() {
        return type;
    }

    public void setAnswer_grammar(AnswerGrammarBean answer_grammar) {
        this.answer_grammar = answer_grammar;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOral_tag(String oral_tag) {
        this.oral_tag = oral_tag;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public void setQuestion_translate(String question_translate) {
        this.question_translate = question_translate;
    }

    public void setQuestion_video(String question_video) {
        this.question_video = question_video;
    }

    public void setQuestion_video_answer(List<String> question_video_answer) {
        this.question_video_answer = question_video_answer;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Strings print in single quotes, and the list and bean print through their own toString;
        // AnswerGrammarBean has no toString override, so it shows in the default
        // class-name-and-hash form.
        return "KindergartenVideoQuestion{" +
                "checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", type=" + type +
                ", question_video='" + question_video + '\'' +
                ", question_translate='" + question_translate + '\'' +
                ", oral_tag='" + oral_tag + '\'' +
                ", answer_grammar=" + answer_grammar +
                ", question_video_answer=" + question_video_answer +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer instance; cloudVoice is its only field
     * and starts as null.
     */
    public static class AnswerGrammarBean implements Serializable {

        public List<String> cloudVoice;

        public List<String> getCloudVoice() {
            return cloudVoice;
        }

        public void setCloudVoice(List<String> cloudVoice) {
            this.cloudVoice = cloudVoice;
        }
    }

}
