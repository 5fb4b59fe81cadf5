/*
 * Builds a video record on top of BaseLearnMedia. The fields marked @Expose are the video string,
 * a question with right and wrong answer lists, action type models and LearnOmnipotentIm entries.
 * The question id, actor, audio, answer list and grammar fields carry no @Expose. When Gson is
 * built to skip unannotated fields, only the first group is read and written; otherwise all fields
 * are. Accessors store and return references as given, with no checks.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class LearnVideoBean extends BaseLearnMedia {

    public LearnVideoBean() {
        super();
    }

    @Expose
    public String video;

    public String question_id;

    public String question_actor;

    public String question_audio;

    public List<String> ml_answers;

    public OralTestMlGrammar ml_grammars;

    @Expose
    public String question;

    /**
     * These are two separate lists, and nothing here keeps them disjoint or non-null.
     */
    @Expose
    public List<String> answer_right;

    @Expose
    public List<String> answer_wrong;

    @Expose
    public List<BrivoVioActionTypesModel> action_types;

    @Expose
    public List<LearnOmnipotentIm> omnipotent_im;

    public List<BrivoVioActionTypesModel> getAction_types() {
        return this.action_types;
    }

    public List<String> getAnswer_right() {
        return this.answer_right;
    }

    public List<String> getAnswer_wrong() {
        return this.answer_wrong;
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

    public String getQuestion() {
        return this.question;
    }

    public String getQuestion_actor() {
        return this.question_actor;
    }

    public String getQuestion_audio() {
        return this.question_audio;
    }

    public String getQuestion_id() {
        return this.question_id;
    }

    public String getVideo() {
        return this.video;
    }

    public void setAction_types(List<BrivoVioActionTypesModel> action_types) {
        this.action_types = action_types;
    }

    public void setAnswer_right(List<String> answer_right) {
        this.answer_right = answer_right;
    }

    public void setAnswer_wrong(List<String> answer_wrong) {
        this.answer_wrong = answer_wrong;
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

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_actor(String question_actor) {
        this.question_actor = question_actor;
    }

    public void setQuestion_audio(String question_audio) {
        this.question_audio = question_audio;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Produces debug text in key='value' form, not JSON. omnipotent_im is left out, and the
        // inherited fields are not printed.
        return "LearnVideoBean{" +
                "video='" + video + '\'' +
                ", question_id='" + question_id + '\'' +
                ", question_actor='" + question_actor + '\'' +
                ", question_audio='" + question_audio + '\'' +
                ", ml_answers=" + ml_answers +
                ", ml_grammars=" + ml_grammars +
                ", question='" + question + '\'' +
                ", answer_right=" + answer_right +
                ", answer_wrong=" + answer_wrong +
                ", action_types=" + action_types +
                '}';
    }
}
