/*
 * Holds the answer analysis for one standard-course question: its type, id, question text, display
 * and image, written analysis, explain text and voice, knowledge text, and lists of right and
 * wrong answers, knowledge tags and question tags. Every field is public, with plain getters and
 * setters that pass values and list references straight through with no null handling, so any of
 * the four lists may be null if never set.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：标准课答案解析
 */
public class QuestionsList implements Serializable {
    public String type;
    public String explain_voice;
    public String id;
    public String display;
    public String image;
    public String analysis;
    public String explain_text;
    public String knowledge;
    /**
     * right and wrong are separate lists of answer strings; nothing here ties them to each other
     * or to question.
     */
    public List<String> right;
    public List<String> wrong;
    /**
     * knowledge_tag and question_tag are lists kept apart from the single knowledge string, and
     * setting one does not change the others.
     */
    public List<String> knowledge_tag;
    public List<String> question_tag;
    public String question;

    public String getAnalysis() {
        return analysis;
    }

    public String getDisplay() {
        return display;
    }

    public String getExplain_text() {
        return explain_text;
    }

    public String getExplain_voice(){
        return explain_voice;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public List<String> getKnowledge_tag() {
        return knowledge_tag;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getQuestion_tag() {
        return question_tag;
    }

    public List<String> getRight() {
        return right;
    }

    public String getType() {
        return type;
    }

    public List<String> getWrong() {
        return wrong;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setExplain_text(String explain_text) {
        this.explain_text = explain_text;
    }

    public void setExplain_voice(String explain_voice) {
        this.explain_voice = explain_voice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledge_tag(List<String> knowledge_tag) {
        this.knowledge_tag = knowledge_tag;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_tag(List<String> question_tag) {
        this.question_tag = question_tag;
    }

    public void setRight(List<String> right) {
        this.right = right;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWrong(List<String> wrong) {
        this.wrong = wrong;
    }
}
