/*
 * Holds one text item of a lesson: code, checksum, type, subtype and a type label, original and
 * new text and tree strings, an annotation, a list of QuestionBean entries, and a string array of
 * texts. None of the fields carry @Expose, so a Gson instance that requires the annotation skips
 * all of them. Every accessor reads or assigns the field directly without copying.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class LearningText implements Serializable {

    public String checksum;
    public String code;
    /**
     * A String, so numeric-looking values must be compared as text.
     */
    public String type;
    public String new_text;
    public String subtype;
    public String text;
    public String type_string;
    /**
     * Null when absent from the input. Serializing this object with Java serialization also needs
     * QuestionBean to be Serializable whenever the list holds entries.
     */
    public List<QuestionBean> list;
    public String new_tree;
    public String annotate;
    public String tree;
    /**
     * An array rather than a List. getTexts and setTexts share the same array instance, so element
     * writes made by a caller change this object.
     */
    public String[] texts;

    public String getAnnotate() {
        return annotate;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCode() {
        return code;
    }

    public List<QuestionBean> getList() {
        return list;
    }

    public String getNew_text() {
        return new_text;
    }

    public String getNew_tree() {
        return new_tree;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getText() {
        return text;
    }

    public String[] getTexts() {
        return texts;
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

    public void setAnnotate(String annotate) {
        this.annotate = annotate;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<QuestionBean> list) {
        this.list = list;
    }

    public void setNew_text(String new_text) {
        this.new_text = new_text;
    }

    public void setNew_tree(String new_tree) {
        this.new_tree = new_tree;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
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

    /**
     * Uses Arrays.toString for texts because an array's own toString prints only a type tag and
     * hash, while Arrays.toString prints the elements, for example [a, b]. A null array prints as
     * null.
     */
    @Override
    public String toString() {
        return "LearningText{" +
                "checksum='" + checksum + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", text='" + text + '\'' +
                ", tree='" + tree + '\'' +
                ", subtype='" + subtype + '\'' +
                ", annotate='" + annotate + '\'' +
                ", list=" + list +
                ", new_tree='" + new_tree + '\'' +
                ", new_text='" + new_text + '\'' +
                ", type_string='" + type_string + '\'' +
                ", texts=" + Arrays.toString(texts) +
                '}';
    }
}
