/*
 * Holds one question record in public fields with matching getters and setters. The fields are an
 * int type, an answer string, question text plus audio, video and image strings, a list of answer
 * strings, a grammar object, an avatars string and a list of LearnOmnipotentIm entries. No method
 * checks or changes a value: each setter stores the reference it is given, and each getter returns
 * that same reference. A caller that edits a returned list therefore edits this object's list.
 * Because the class is Serializable, Java serialization writes it along with the objects its
 * fields reference.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class LearnAIQuestion implements Serializable {

    public String checksum;
    /**
     * This is a primitive int, so a question whose type was never set reports 0 rather than null.
     */
    public int type;
    public String answer;
    public String question_audio;
    public String question_video;
    public String question_image;
    public String question_text;
    /**
     * This stays null until set, and getMl_answers returns this same list instance, not a copy.
     */
    public List<String> ml_answers;
    public OralTestMlGrammar ml_grammars;
    public String avatars;
    public List<LearnOmnipotentIm> omnipotent_im;

    public String getAnswer() {
        return this.answer;
    }

    public String getAvatars() {
        return this.avatars;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public List<String> getMl_answers() {
        return this.ml_answers;
    }

    public OralTestMlGrammar getMl_grammars() {
        return this.ml_grammars;
    }

    public List<LearnOmnipotentIm> getOmnipotent_im() {
        return omnipotent_im;
    }

    public String getQuestion_audio() {
        return this.question_audio;
    }

    public String getQuestion_image() {
        return this.question_image;
    }

    public String getQuestion_text() {
        return this.question_text;
    }

    public String getQuestion_video() {
        return this.question_video;
    }

    public int getType() {
        return this.type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setMl_answers(List<String> ml_answers) {
        this.ml_answers = ml_answers;
    }

    public void setMl_grammars(OralTestMlGrammar ml_grammars) {
        this.ml_grammars = ml_grammars;
    }

    public void setOmnipotent_im(List<LearnOmnipotentIm> omnipotent_im) {
        this.omnipotent_im = omnipotent_im;
    }

    public void setQuestion_audio(String question_audio) {
        this.question_audio = question_audio;
    }

    public void setQuestion_image(String question_image) {
        this.question_image = question_image;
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

    @Override
    public String toString() {
        // Builds a debug string by concatenation. String fields are wrapped in single quotes,
        // except avatars, which prints bare, and omnipotent_im is left out. A null field prints as
        // the text null, so an unset answer shows as answer='null'.
        return "LearnAIQuestion{" +
                "checksum='" + checksum + '\'' +
                ", type=" + type +
                ", answer='" + answer + '\'' +
                ", question_audio='" + question_audio + '\'' +
                ", question_video='" + question_video + '\'' +
                ", question_image='" + question_image + '\'' +
                ", question_text='" + question_text + '\'' +
                ", ml_answers=" + ml_answers +
                ", ml_grammars=" + ml_grammars +
                ", avatars=" + avatars +
                '}';
    }
}
