/*
 * Holds one record of type, text, count, color, a list of TermCourseDataDetail entries and three
 * nested objects (multiword, coursePhrase, sentence). Every field is public and each getter or
 * setter only reads or assigns it, so direct field access and the accessors share the same state
 * and neither checks values. Nothing is initialized, so references start null and count starts at
 * 0. toString joins all fields into one line and calls the nested objects' and the list's own
 * toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields makes earlier serialized copies fail to deserialize with an
 * InvalidClassException.
 */
public class TermCourseData implements Serializable {

    public String type;
    public String text;
    public int count;
    public String color;
    public List<TermCourseDataDetail> list;

    public TermCourseMultiword multiword;
    public TermCoursePhrase coursePhrase;
    public TermCourseSentence sentence;

    public String getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public TermCoursePhrase getCoursePhrase() {
        return coursePhrase;
    }

    public List<TermCourseDataDetail> getList() {
        return list;
    }

    public TermCourseMultiword getMultiword() {
        return multiword;
    }

    public TermCourseSentence getSentence() {
        return sentence;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoursePhrase(TermCoursePhrase coursePhrase) {
        this.coursePhrase = coursePhrase;
    }

    public void setList(List<TermCourseDataDetail> list) {
        this.list = list;
    }

    public void setMultiword(TermCourseMultiword multiword) {
        this.multiword = multiword;
    }

    public void setSentence(TermCourseSentence sentence) {
        this.sentence = sentence;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TermCourseData{" +
                "type='" + type + '\'' +
                ", text='" + text + '\'' +
                ", count=" + count +
                ", color='" + color + '\'' +
                ", list=" + list +
                ", multiword=" + multiword +
                ", coursePhrase=" + coursePhrase +
                ", sentence=" + sentence +
                '}';
    }
}
