/*
 * Models one piece of learning content that Gson fills from JSON. It holds plain and tree text in
 * original and new forms, a checksum, a code, a numeric type with its string form and a loop
 * count. It also holds questions, scenes, actors, a text list and article info. All fields are
 * public with matching getters and setters, and toString turns them back into a JSON-shaped
 * string.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BaseLearnMedia implements Serializable {
    @Expose
    public Map<String, String> actors;
    @Expose
    @SerializedName("info")
    public ArticleInfo articleInfo;
    @Expose
    public String checksum;
    @Expose
    public String code;
    /**
     * Primitive int: when the key is absent, Gson leaves the default 0, which cannot be told apart
     * from an explicit 0.
     */
    @Expose
    public int loop;
    @Expose
    public String new_text;
    @Expose
    public String new_tree;
    /**
     * Filled from the JSON key "list", not from the field name.
     */
    @Expose
    @SerializedName("list")
    public List<QuestionBean> questionList;
    @Expose
    public List<SceneBean> scenes;
    @Expose
    public String text;
    @Expose
    public List<String> texts;
    @Expose
    public String tree;
    @Expose
    public int type;
    @Expose
    public String type_string;

    public Map<String, String> getActors() {
        return actors;
    }

    public ArticleInfo getArticleInfo() {
        return articleInfo;
    }


    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public int getLoop() {
        return loop;
    }

    public String getNew_text() {
        return new_text;
    }

    public String getNew_tree() {
        return new_tree;
    }

    public List<QuestionBean> getQuestionList() {
        return questionList;
    }

    public List<SceneBean> getScenes() {
        return scenes;
    }

    public String getText() {
        return text;
    }

    public List<String> getTexts() {
        return texts;
    }

    public String getTree() {
        return tree;
    }

    public int getType() {
        return type;
    }

    public String getType_string() {
        return type_string;
    }

    public void setActors(Map<String, String> actors) {
        this.actors = actors;
    }

    public void setArticleInfo(ArticleInfo articleInfo) {
        this.articleInfo = articleInfo;
    }


    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setNew_text(String new_text) {
        this.new_text = new_text;
    }

    public void setNew_tree(String new_tree) {
        this.new_tree = new_tree;
    }

    public void setQuestionList(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    public void setScenes(List<SceneBean> scenes) {
        this.scenes = scenes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public void setTree(String tree) {
        this.tree = tree;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_string(String type_string) {
        this.type_string = type_string;
    }

    @Override
    public String toString() {
        // Each string field is placed between quotes as it stands, so a null one appears as "null"
        // in quotes. Numbers are written bare, and the lists, the map and articleInfo are appended
        // through their own toString.
        return "{" +
                "\"type_string\":\"" + type_string + '\"' +
                ", \"text\":\"" + text + '\"' +
                ", \"new_text\":\"" + new_text + '\"' +
                ", \"tree\":\"" + tree + '\"' +
                ", \"new_tree\":\"" + new_tree + '\"' +
                ", \"checksum\":\"" + checksum + '\"' +
                ", \"code\":\"" + code + '\"' +
                ", \"type\":" + type +
                ", \"loop\":" + loop +
                ", \"questionList\":" + questionList +
                ", \"articleInfo\":" + articleInfo +
                ", \"texts\":" + texts +
                ", \"actors\":" + actors +
                ", \"scenes\":" + scenes +
                '}';
    }


}
