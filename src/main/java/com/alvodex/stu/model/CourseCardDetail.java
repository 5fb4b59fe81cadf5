/*
 * Holds the details for one course card: identifiers, teacher fields, three int counters and two
 * flags, each public and also behind a getter and setter. Unset numbers read as 0, flags as false
 * and strings as null.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CourseCardDetail implements Serializable {
    public String courseId;
    public String courseInstruction;
    public long teacherId;
    public String teacherName;
    public String teacherImg;
    public int readNum;
    public int wordNum;
    public int scoreNum;
    public boolean assignFlag;
    public boolean showBeginClass;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseInstruction() {
        return courseInstruction;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    /**
     * Only getter here that replaces null: an unset teacherName comes back as an empty string, so
     * concatenating or displaying it never shows null, while reading the public field directly
     * still yields null.
     */
    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public int getWordNum() {
        return wordNum;
    }

    /**
     * Both flags are primitive booleans, so a value that was never set reads as false rather than
     * as unknown.
     */
    public boolean isAssignFlag() {
        return assignFlag;
    }

    public boolean isShowBeginClass() {
        return showBeginClass;
    }

    public void setAssignFlag(boolean assignFlag) {
        this.assignFlag = assignFlag;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseInstruction(String courseInstruction) {
        this.courseInstruction = courseInstruction;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public void setShowBeginClass(boolean showBeginClass) {
        this.showBeginClass = showBeginClass;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }
}
