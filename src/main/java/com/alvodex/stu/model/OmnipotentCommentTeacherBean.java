/*
 * Groups a teacher id, class and course ids, a class type, one evaluation text and a list of
 * evaluations. All are stored as given, with no logic.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class OmnipotentCommentTeacherBean implements Serializable {

    /**
     * A primitive long, so it reads 0 until set, while the String ids beside it read null.
     */
    public long teacherId;
    public String classId;
    public String courseId;
    public String classType;
    /**
     * classEvaluation and evaluationList are separate. Setting one leaves the other unchanged, and
     * neither is built from the other.
     */
    public String classEvaluation;
    public List<String> evaluationList;

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassEvaluation() {
        return classEvaluation;
    }

    public void setClassEvaluation(String classEvaluation) {
        this.classEvaluation = classEvaluation;
    }

    public List<String> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<String> evaluationList) {
        this.evaluationList = evaluationList;
    }
}
