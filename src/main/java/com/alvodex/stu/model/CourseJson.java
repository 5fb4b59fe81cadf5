/*
 * Describes one course's content: type strings and a raw string of all questions marked @Expose,
 * plus sentence strings, questions, actors, scenes and popups that carry no annotation. Gson fills
 * it by field name, and toString prints every field for debugging.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CourseJson implements Serializable {
    @Expose
    public String type;//课程类型
    @Expose
    public String subType;
    @Expose
    public String typeString;
    @Expose
    public String modelType;
    @Expose
    public String testJsonStr;//所有的题目
    public String sentence_replacement;
    public String sentences;
    /**
     * Element types come from elsewhere in the model package; Gson builds them from each JSON
     * array item.
     */
    public List<Questions> questions;
    public String actors;//角色名字
    public List<ActorsScripts> scenes;//场景
    public List<WordPopup> popup;




    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getSentence_replacement() {
        return sentence_replacement;
    }

    public void setSentence_replacement(String sentence_replacement) {
        this.sentence_replacement = sentence_replacement;
    }

    public String getSentences() {
        return sentences;
    }

    public void setSentences(String sentences) {
        this.sentences = sentences;
    }

    public List<ActorsScripts> getScenes() {
        return scenes;
    }

    public void setScenes(List<ActorsScripts> scenes) {
        this.scenes = scenes;
    }

    public List<WordPopup> getPopup() {
        return popup;
    }

    public void setPopup(List<WordPopup> popup) {
        this.popup = popup;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTestJsonStr() {
        return testJsonStr;
    }

    public void setTestJsonStr(String testJsonStr) {
        this.testJsonStr = testJsonStr;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }


    @Override
    public String toString() {
        // Lists print through their elements' own toString, and testJsonStr is printed whole, so
        // the output can be as long as the full question text.
        return "CourseJson{" +
                "type='" + type + '\'' +
                ", subType='" + subType + '\'' +
                ", typeString='" + typeString + '\'' +
                ", modelType='" + modelType + '\'' +
                ", testJsonStr='" + testJsonStr + '\'' +
                ", sentence_replacement='" + sentence_replacement + '\'' +
                ", sentences='" + sentences + '\'' +
                ", questions=" + questions +
                ", actors='" + actors + '\'' +
                ", scenes=" + scenes +
                ", popup=" + popup +
                '}';
    }
}
