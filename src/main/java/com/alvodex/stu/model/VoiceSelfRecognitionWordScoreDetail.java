/*
 * Holds the scoring record for one word: the word text, a phone count and two integer scores
 * labelled before and after the word. It has plain getters and setters and a toString for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class VoiceSelfRecognitionWordScoreDetail implements Serializable {
    public int score_after_word;
    public String word;

    public int phone_num;
    public int score_before_word;

    public int getPhone_num() {
        return phone_num;
    }

    public int getScore_after_word() {
        return score_after_word;
    }

    public int getScore_before_word() {
        return score_before_word;
    }

    public String getWord() {
        return word;
    }

    public void setPhone_num(int phone_num) {
        this.phone_num = phone_num;
    }

    public void setScore_after_word(int score_after_word) {
        this.score_after_word = score_after_word;
    }

    public void setScore_before_word(int score_before_word) {
        this.score_before_word = score_before_word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        // toString lists the fields in declaration order, not getter order. word is quoted and
        // prints as 'null' when unset, while the three ints print 0 by default.
        return "VoiceSelfRecognitionWordScoreDetail{" +
                "score_after_word=" + score_after_word +
                ", word='" + word + '\'' +
                ", phone_num=" + phone_num +
                ", score_before_word=" + score_before_word +
                '}';
    }
}
