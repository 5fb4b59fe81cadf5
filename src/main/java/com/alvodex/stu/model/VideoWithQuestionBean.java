/*
 * Holds one video item together with its question list. The fields are a checksum, code, loop,
 * subtype, type, text, video reference, a VideoInfo and a list of QuestionBean, plus three tree
 * and text strings that carry no annotation. All fields have accessors, and toString prints every
 * field. When Gson is built to honour only @Expose fields, just the annotated group is read and
 * written. The three unannotated strings then stay unset after parsing and are left out of output.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import app.content.model.VideoInfo;

import java.io.Serializable;
import java.util.List;

public class VideoWithQuestionBean implements Serializable {

    @Expose
    public String checksum;
    @Expose
    public String code;
    /**
     * loop, subtype and type are boxed Integers, so they can be null when the key is absent.
     * Unboxing one into an int, as in int t = getType(), then throws NullPointerException.
     */
    @Expose
    public Integer loop;
    @Expose
    public Integer subtype;
    @Expose
    public String text;
    @Expose
    public Integer type;
    @Expose
    public String type_string;
    @Expose
    public String video;
    @Expose
    public VideoInfo info;
    @Expose
    public List<QuestionBean> list;

    public String new_tree;
    public String tree;
    public String new_text;

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getLoop() {
        return loop;
    }

    public void setLoop(Integer loop) {
        this.loop = loop;
    }

    public Integer getSubtype() {
        return subtype;
    }

    public void setSubtype(Integer subtype) {
        this.subtype = subtype;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getType_string() {
        return type_string;
    }

    public void setType_string(String type_string) {
        this.type_string = type_string;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public VideoInfo getInfo() {
        return info;
    }

    public void setInfo(VideoInfo info) {
        this.info = info;
    }

    public List<QuestionBean> getList() {
        return list;
    }

    public void setList(List<QuestionBean> list) {
        this.list = list;
    }

    public String getNew_tree() {
        return new_tree;
    }

    public void setNew_tree(String new_tree) {
        this.new_tree = new_tree;
    }

    public String getTree() {
        return tree;
    }

    public void setTree(String tree) {
        this.tree = tree;
    }

    public String getNew_text() {
        return new_text;
    }

    public void setNew_text(String new_text) {
        this.new_text = new_text;
    }

    /**
     * Quotes string fields but not the Integer fields. It embeds info and list through their own
     * toString, so the output length grows with the size of the question list.
     */
    @Override
    public String toString() {
        return "VideoWithQuestionBean{" +
                "checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", loop=" + loop +
                ", subtype=" + subtype +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", type_string='" + type_string + '\'' +
                ", video='" + video + '\'' +
                ", info=" + info +
                ", list=" + list +
                ", new_tree='" + new_tree + '\'' +
                ", tree='" + tree + '\'' +
                ", new_text='" + new_text + '\'' +
                '}';
    }
}
