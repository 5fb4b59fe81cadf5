/*
 * Holds one result record: a sentence, two int scores, a wav id and its length, three String lists
 * and a list of VoiceSelfRecognitionWordScoreDetail. Each field has a pass-through accessor, and
 * toString prints every field in declaration order.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class VoiceSelfRecognition  implements Serializable{
    public String sentence;
    /**
     * score_before_sentence and score_after_sentence are separate ints defaulting to 0; nothing
     * here computes or bounds either one.
     */
    public int score_before_sentence;
    public String wavid;
    public int wave_len;
    public int score_after_sentence;
    /**
     * All four lists are null until set, and their getters return the stored lists themselves.
     */
    public List<String> phones_pred_show;
    public List<String> not_found_words;
    public List<String> phones_ge_show;
    public List<VoiceSelfRecognitionWordScoreDetail> word_scores;

    public String getSentence() {
        return sentence;
    }

    public int getScore_before_sentence() {
        return score_before_sentence;
    }

    public String getWavid() {
        return wavid;
    }

    public int getWave_len() {
        return wave_len;
    }

    public int getScore_after_sentence() {
        return score_after_sentence;
    }

    public List<String> getPhones_pred_show() {
        return phones_pred_show;
    }

    public List<String> getNot_found_words() {
        return not_found_words;
    }

    public List<String> getPhones_ge_show() {
        return phones_ge_show;
    }

    public List<VoiceSelfRecognitionWordScoreDetail> getWord_scores() {
        return word_scores;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setScore_before_sentence(int score_before_sentence) {
        this.score_before_sentence = score_before_sentence;
    }

    public void setWavid(String wavid) {
        this.wavid = wavid;
    }

    public void setWave_len(int wave_len) {
        this.wave_len = wave_len;
    }

    public void setScore_after_sentence(int score_after_sentence) {
        this.score_after_sentence = score_after_sentence;
    }

    public void setPhones_pred_show(List<String> phones_pred_show) {
        this.phones_pred_show = phones_pred_show;
    }

    public void setNot_found_words(List<String> not_found_words) {
        this.not_found_words = not_found_words;
    }

    public void setPhones_ge_show(List<String> phones_ge_show) {
        this.phones_ge_show = phones_ge_show;
    }

    public void setWord_scores(List<VoiceSelfRecognitionWordScoreDetail> word_scores) {
        this.word_scores = word_scores;
    }

    /**
     * Builds the text by plain string concatenation. String fields are wrapped in single quotes,
     * and a null one prints as 'null'; ints print as numbers; lists print through their own
     * toString, and a null list prints as null. For example, sentence "hi" with
     * score_before_sentence 80 and nothing else set gives text starting
     * VoiceSelfRecognition{sentence='hi', score_before_sentence=80, wavid='null', wave_len=0.
     */
    @Override
    public String toString() {
        return "VoiceSelfRecognition{" +
                "sentence='" + sentence + '\'' +
                ", score_before_sentence=" + score_before_sentence +
                ", wavid='" + wavid + '\'' +
                ", wave_len=" + wave_len +
                ", score_after_sentence=" + score_after_sentence +
                ", phones_pred_show=" + phones_pred_show +
                ", not_found_words=" + not_found_words +
                ", phones_ge_show=" + phones_ge_show +
                ", word_scores=" + word_scores +
                '}';
    }
}
