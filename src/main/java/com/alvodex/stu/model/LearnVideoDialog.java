/*
 * Describes one video dialog. The fields marked @Expose are the video, type, checksum, code and
 * type_string strings, an ordered list of LearnVideoDialogItem lines, and an actors map. After
 * them come question id, actor and audio strings, an answer list, a grammar object and
 * LearnOmnipotentIm entries, none of which has @Expose. Unlike in LearnShortDialog, type here is a
 * String, so it holds whatever text was set rather than a number. The getters hand back the stored
 * list and map objects, so changes made through them reach this instance.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LearnVideoDialog implements Serializable {

    @Expose
    public String video;
    @Expose
    public String type;
    @Expose
    public String checksum;
    @Expose
    public String code;
    @Expose
    public String type_string;
    @Expose
    public List<LearnVideoDialogItem> list;
    @Expose
    public Map<String, String> actors;
    public String question_id;
    public String question_actor;

    public List<String> ml_answers;

    public OralTestMlGrammar ml_grammars;

    /**
     * Java serialization writes each entry in this list, and LearnOmnipotentIm implements
     * Serializable.
     */
    public List<LearnOmnipotentIm> omnipotent_im;

    public String question_audio;

    public Map<String, String> getActors() {
        return actors;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public List<LearnVideoDialogItem> getList() {
        return list;
    }

    public List<String> getMl_answers() {
        return ml_answers;
    }

    public OralTestMlGrammar getMl_grammars() {
        return ml_grammars;
    }

    public List<LearnOmnipotentIm> getOmnipotent_im() {
        return omnipotent_im;
    }

    public String getQuestion_actor() {
        return question_actor;
    }

    public String getQuestion_audio() {
        return question_audio;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getType() {
        return type;
    }

    public String getType_string() {
        return type_string;
    }

    public String getVideo() {
        return video;
    }

    public void setActors(Map<String, String> actors) {
        this.actors = actors;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<LearnVideoDialogItem> list) {
        this.list = list;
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

    public void setQuestion_actor(String question_actor) {
        this.question_actor = question_actor;
    }

    public void setQuestion_audio(String question_audio) {
        this.question_audio = question_audio;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_string(String type_string) {
        this.type_string = type_string;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Prints the list entries through LearnVideoDialogItem's JSON-shaped toString, inside this
        // key='value' text. omnipotent_im is the one field left out.
        return "LearnVideoDialog{" +
                "video='" + video + '\'' +
                ", type='" + type + '\'' +
                ", checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", type_string='" + type_string + '\'' +
                ", list=" + list +
                ", actors=" + actors +
                ", question_id='" + question_id + '\'' +
                ", question_actor='" + question_actor + '\'' +
                ", question_audio='" + question_audio + '\'' +
                ", ml_answers=" + ml_answers +
                ", ml_grammars=" + ml_grammars +
                '}';
    }
}
