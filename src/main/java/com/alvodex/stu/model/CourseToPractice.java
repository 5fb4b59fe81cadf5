/*
 * Serializable record of one practice item. It holds a numeric id, lesson and knowledge labels, a
 * single comment string, a list of comments, and create and update times kept as strings. The
 * fields are public and are also reachable through getters and setters.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CourseToPractice implements Serializable{
    /**
     * id : 题号
     * lesson : 课程名
     * knowledge : 知识点
     * comment : 消息
     * createAt : 创建时间
     * updateAt : 更新时间
     */

    public long id;
    public String lesson;
    public String knowledge;
    public String comment;
    public String createAt;
    public String updateAt;
    /**
     * Kept apart from the single comment field; no method keeps the two in step.
     */
    public List<String> comments;

    public String getComment() {
        return comment;
    }

    public List<String> getComments() {
        return comments;
    }

    public String getCreateAt() {
        return createAt;
    }

    public long getId() {
        return id;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public String getLesson() {
        return lesson;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * The comments list is printed inside single quotes like the string fields, so a null list
     * shows as 'null' and a filled list shows as its bracketed contents.
     */
    @Override
    public String toString() {
        return "CourseToPractice{" +
                "id=" + id +
                ", lesson='" + lesson + '\'' +
                ", knowledge='" + knowledge + '\'' +
                ", comment='" + comment + '\'' +
                ", createAt='" + createAt + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", comments='" + comments + '\'' +
                '}';
    }
}
