/*
 * Holds one video item of a course with an id, a last-modified stamp and a course id beside its
 * video, tree, text, loop, type, checksum and code strings. The fields are public and
 * @Expose-annotated, and the accessors only read or assign them. Three constructors let callers
 * start with nothing, only the id, or every field at once.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LearningVideo implements Serializable {
    /**
     * Fixes the Java serialization stream version. Adding a field is then a compatible change, and
     * an older stream still reads with that field left at its default, which would not happen if
     * the version were recomputed from the class shape.
     */
    public static final long serialVersionUID = 1L;
    @Expose
    public String video;
    @Expose
    public String tree;
    @Expose
    public String text;
    @Expose
    public String loop;
    @Expose
    public String type;
    @Expose
    public String checksum;
    @Expose
    public String code;
    @Expose
    public String type_string;
    /**
     * Boxed Long, so an unsaved or unset item can carry null here. It is not written by toString.
     */
    @Expose
    public Long _id;
    @Expose
    public Long lastModified;
    @Expose
    public String courseid;
    
    /**
     * Declared explicitly because the class has other constructors. Without it, new
     * LearningVideo() would not compile, and Gson would have to create instances without calling a
     * constructor.
     */
    public LearningVideo() {
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public String getCourseid() {
        return courseid;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public String getLoop() {
        return loop;
    }

    public String getText() {
        return text;
    }

    public String getTree() {
        return tree;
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

    public Long get_id() {
        return _id;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTree(String tree) {
        this.tree = tree;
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

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Quotes every string value and writes lastModified bare. A null string value prints as the
     * quoted text "null", and _id is left out.
     */
    @Override
    public String toString() {
        return "{" +
                "\"video\": \"" + video + '"' +
                ", \"tree\": \"" + tree + '"' +
                ", \"text\": \"" + text + '"' +
                ", \"loop\": \"" + loop + '"' +
                ", \"type\": \"" + type + '"' +
                ", \"checksum\": \"" + checksum + '"' +
                ", \"code\": \"" + code + '"' +
                ", \"type_string\": \"" + type_string + '"' +
                ", \"lastModified\":" + lastModified +
                ", \"courseid\": \"" + courseid + '"' +
                '}';
    }

    public LearningVideo(Long _id) {
        this._id = _id;
    }

    /**
     * The parameter order is not the field order: _id comes first and lastModified second-to-last.
     * Ten of the parameters are Strings or Longs, so swapped arguments of the same type still
     * compile and are stored in the wrong fields.
     */
    public LearningVideo(Long _id, String video, String tree, String text, String loop, String type, String checksum, String code, String type_string, Long lastModified, String courseid) {
        this._id = _id;
        this.video = video;
        this.tree = tree;
        this.text = text;
        this.loop = loop;
        this.type = type;
        this.checksum = checksum;
        this.code = code;
        this.type_string = type_string;
        this.lastModified = lastModified;
        this.courseid = courseid;
    }
}
