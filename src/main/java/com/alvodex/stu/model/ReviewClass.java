/*
 * Holds a post-class review for a lesson: the selected tag codes, a knowledge note and the teacher
 * and student ids.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课后点评信息
 */
public class ReviewClass implements Serializable {
    //编号
    public String lessonId;
    //学生选中的标签Code集合
    public List<String> comments;
    //课堂掌握点
    public String knowledge;
    //老师id
    public long teacherId;
    //学生id
    public long userId;



    /**
     * Returns the stored list itself, so edits by the caller change this review's tag codes.
     */
    public List<String> getComments() {
        return comments;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public String getLessonId() {
        return lessonId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    /**
     * Both ids are longs here and read 0 when unset.
     */
    public long getUserId() {
        return userId;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
