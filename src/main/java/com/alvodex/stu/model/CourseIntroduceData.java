/*
 * Holds text and image names for one course introduction, plus a list of course types and a list
 * of integers for a title label's background colour. There is no logic beyond accessors, and any
 * field stays null when its JSON key is absent.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CourseIntroduceData implements Serializable{

    public String imageViewName;
    /**
     * A String, not a number, so any ordering by index compares text: "10" sorts before "9".
     */
    public String index;
    public String nameLabelText;
    public String subImageViewName;
    public String subNameLabelText;
    /**
     * The underscore names text_1 and text_2 are the exact JSON keys, because no annotation
     * renames them.
     */
    public String text_1;
    public String text_2;
    public List<String> course_type;
    /**
     * Elements are boxed Integers, so a JSON null inside the array becomes a null element, and
     * unboxing that element throws NullPointerException.
     */
    public List<Integer> titleLabelBackgroundColor;

    public String getImageViewName() {
        return imageViewName;
    }

    public void setImageViewName(String imageViewName) {
        this.imageViewName = imageViewName;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getNameLabelText() {
        return nameLabelText;
    }

    public void setNameLabelText(String nameLabelText) {
        this.nameLabelText = nameLabelText;
    }

    public String getSubImageViewName() {
        return subImageViewName;
    }

    public void setSubImageViewName(String subImageViewName) {
        this.subImageViewName = subImageViewName;
    }

    public String getSubNameLabelText() {
        return subNameLabelText;
    }

    public void setSubNameLabelText(String subNameLabelText) {
        this.subNameLabelText = subNameLabelText;
    }

    public String getText_1() {
        return text_1;
    }

    public void setText_1(String text_1) {
        this.text_1 = text_1;
    }

    public String getText_2() {
        return text_2;
    }

    public void setText_2(String text_2) {
        this.text_2 = text_2;
    }

    public List<String> getCourse_type() {
        return course_type;
    }

    public void setCourse_type(List<String> course_type) {
        this.course_type = course_type;
    }

    public List<Integer> getTitleLabelBackgroundColor() {
        return titleLabelBackgroundColor;
    }

    public void setTitleLabelBackgroundColor(List<Integer> titleLabelBackgroundColor) {
        this.titleLabelBackgroundColor = titleLabelBackgroundColor;
    }
}
