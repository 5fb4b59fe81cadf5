/*
 * Describes one completed standard-course lesson as string fields that mirror keys such as
 * course_type and video_url, plus a list of knowledge tags. Every field is public and also has a
 * getter and setter, so callers can use either route with the same effect. isLastElement is not
 * among the sample keys above. toString prints every field, including that flag, for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：标准课已完成课程详情
 */
public class PracticeCompletedBean implements Serializable {

    /**
     * id : 9034
     * name : How Do I Get There?
     * cover : petterns/3.png
     * course_type : 2
     * course_type_v2 : normal_practice
     * completion_grade : Complete
     * clazz_type : simple
     * video_url : lesson/fd347c79da4665c46ac19a7f_20180308175905.mp4
     * end_date : 2018-04-01 20:30:05
     * video_enable : false
     * nationalKnowledge : WHERE_YOU_LOCATE,WHERE_YOU_GO
     */

    public String id;
    public String name;
    public String cover;
    /**
     * course_type and course_type_v2 are both kept as strings; the sample shows a number for the
     * first and a text code for the second, so compare both as text.
     */
    public String course_type;
    public String course_type_v2;
    public String completion_grade;
    public String clazz_type;
    public String video_url;
    public String end_date;
    /**
     * video_enable is false whenever it was never set, like any unset boolean field.
     */
    public boolean video_enable;
    /**
     * nationalKnowledge is typed as a list although the sample shows one comma-joined text; it
     * stays null if never set.
     */
    public List<String> nationalKnowledge;
    public boolean isLastElement;//添加一个新的item，是否是最后一个


    public String getClazz_type() {
        return clazz_type;
    }

    public String getCompletion_grade() {
        return completion_grade;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public String getCover() {
        return cover;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getNationalKnowledge() {
        return nationalKnowledge;
    }

    public String getVideo_url() {
        return video_url;
    }

    /**
     * This getter is named isLastElement like the field, so bean tools see a property called
     * lastElement, and setLastElement writes the same field.
     */
    public boolean isLastElement() {
        return isLastElement;
    }

    public boolean isVideo_enable() {
        return video_enable;
    }

    public void setClazz_type(String clazz_type) {
        this.clazz_type = clazz_type;
    }

    public void setCompletion_grade(String completion_grade) {
        this.completion_grade = completion_grade;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCourse_type_v2(String course_type_v2) {
        this.course_type_v2 = course_type_v2;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastElement(boolean lastElement) {
        isLastElement = lastElement;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setVideo_enable(boolean video_enable) {
        this.video_enable = video_enable;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * A null field prints as the word null.
     */
    @Override
    public String toString() {
        return "PracticeCompletedBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", course_type='" + course_type + '\'' +
                ", course_type_v2='" + course_type_v2 + '\'' +
                ", completion_grade='" + completion_grade + '\'' +
                ", clazz_type='" + clazz_type + '\'' +
                ", video_url='" + video_url + '\'' +
                ", end_date='" + end_date + '\'' +
                ", video_enable=" + video_enable +
                ", nationalKnowledge=" + nationalKnowledge +
                ", isLastElement=" + isLastElement +
                '}';
    }
}
