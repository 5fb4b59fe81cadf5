/*
 * Holds one record of a student's question and a teacher's answer: who asked and who answered,
 * when, voice and video paths, course and order links, read flags, status codes and the student's
 * tag lists about the teacher. Every field is public and has a getter and setter that read or
 * write it directly, with no null fallback and no check. The class defines no toString, so
 * printing a record gives the default Object form instead of the field dump the other models
 * produce.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentContent implements Serializable {

    /**
     * id is a String while studentId and orderId are long, so the record's own key is kept as text
     * and those two links as numbers. A missing studentId or orderId reads as 0.
     */
    public String id;
    /**
     * All time fields, from createTime through studentCommentTeacherTime, are kept as plain
     * strings. No format is parsed or checked here, so ordering or comparing them is left to
     * callers.
     */
    public String createTime;
    public String updateTime;
    public long studentId;
    public String studentName;
    public String studentAskTime;
    public String teacherAnswerTime;
    public String questionCode;
    /**
     * voiceTime is a String whereas answerVideoTime and answerVideoSize are int, so the two time
     * fields are read differently. This class sets no unit for any of them.
     */
    public String voiceTime;
    public String askVoicePath;
    public String answerVideoPath;
    public String askVoiceId;
    /**
     * teacherId is a String while studentId is a long, so code that compares the two kinds of id
     * must convert one of them.
     */
    public String teacherId;
    /**
     * status and questionType are bare int codes with no constants or checks here. Any int is
     * accepted, and 0 is what an unset record holds.
     */
    public int status;
    public int answerVideoTime;
    public int answerVideoSize;
    public String courseId;
    public String cover;
    public int questionType;
    public String teacherName;
    /**
     * The two read flags are ints, not booleans, so values other than 0 and 1 are stored as given.
     * Each side's flag is set independently.
     */
    public int studentReadFlag;
    public int teacherReadFlag;
    public String teacherPicturePath;
    public String courseName;
    public String orderCode;
    public long orderId;
    public String assignTeacherTime;
    public String studentPicturePath;
    /**
     * Defaults to 0, and nothing here increments it; only setAssignTeacherCount changes it.
     */
    public int assignTeacherCount;
    public String evaluationToTeacher;
    public String questionName;
    /**
     * Typed as List<?>, so the setter takes a list of any element type. getUnAnswerTeacherCards
     * hands it back with elements usable only as Object, leaving callers to cast.
     */
    public List<?> unAnswerTeacherCards;
    /**
     * These two fields are declared as ArrayList rather than List, so their setters accept only an
     * ArrayList or a subclass of it.
     */
    public ArrayList<String> studentCommentGoodTagCode;
    public ArrayList<String> studentCommentBadTagCode;
    public String studentCommentTeacherTime;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentAskTime() {
        return studentAskTime;
    }

    public String getTeacherAnswerTime() {
        return teacherAnswerTime;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public String getAskVoicePath() {
        return askVoicePath;
    }

    public String getAnswerVideoPath() {
        return answerVideoPath;
    }

    public String getAskVoiceId() {
        return askVoiceId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public int getStatus() {
        return status;
    }

    public int getAnswerVideoTime() {
        return answerVideoTime;
    }

    public int getAnswerVideoSize() {
        return answerVideoSize;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCover() {
        return cover;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getStudentReadFlag() {
        return studentReadFlag;
    }

    public int getTeacherReadFlag() {
        return teacherReadFlag;
    }

    public String getTeacherPicturePath() {
        return teacherPicturePath;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getAssignTeacherTime() {
        return assignTeacherTime;
    }

    public String getStudentPicturePath() {
        return studentPicturePath;
    }

    public int getAssignTeacherCount() {
        return assignTeacherCount;
    }

    public String getEvaluationToTeacher() {
        return evaluationToTeacher;
    }

    public String getQuestionName() {
        return questionName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this record.
     */
    public List<?> getUnAnswerTeacherCards() {
        return unAnswerTeacherCards;
    }

    public ArrayList<String> getStudentCommentGoodTagCode() {
        return studentCommentGoodTagCode;
    }

    public ArrayList<String> getStudentCommentBadTagCode() {
        return studentCommentBadTagCode;
    }

    public String getStudentCommentTeacherTime() {
        return studentCommentTeacherTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentAskTime(String studentAskTime) {
        this.studentAskTime = studentAskTime;
    }

    public void setTeacherAnswerTime(String teacherAnswerTime) {
        this.teacherAnswerTime = teacherAnswerTime;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setAskVoicePath(String askVoicePath) {
        this.askVoicePath = askVoicePath;
    }

    public void setAnswerVideoPath(String answerVideoPath) {
        this.answerVideoPath = answerVideoPath;
    }

    public void setAskVoiceId(String askVoiceId) {
        this.askVoiceId = askVoiceId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAnswerVideoTime(int answerVideoTime) {
        this.answerVideoTime = answerVideoTime;
    }

    public void setAnswerVideoSize(int answerVideoSize) {
        this.answerVideoSize = answerVideoSize;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setStudentReadFlag(int studentReadFlag) {
        this.studentReadFlag = studentReadFlag;
    }

    public void setTeacherReadFlag(int teacherReadFlag) {
        this.teacherReadFlag = teacherReadFlag;
    }

    public void setTeacherPicturePath(String teacherPicturePath) {
        this.teacherPicturePath = teacherPicturePath;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setAssignTeacherTime(String assignTeacherTime) {
        this.assignTeacherTime = assignTeacherTime;
    }

    public void setStudentPicturePath(String studentPicturePath) {
        this.studentPicturePath = studentPicturePath;
    }

    public void setAssignTeacherCount(int assignTeacherCount) {
        this.assignTeacherCount = assignTeacherCount;
    }

    public void setEvaluationToTeacher(String evaluationToTeacher) {
        this.evaluationToTeacher = evaluationToTeacher;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setUnAnswerTeacherCards(List<?> unAnswerTeacherCards) {
        this.unAnswerTeacherCards = unAnswerTeacherCards;
    }

    /**
     * Passing null clears the tag list, and the getter then returns null rather than an empty
     * list.
     */
    public void setStudentCommentGoodTagCode(ArrayList<String> studentCommentGoodTagCode) {
        this.studentCommentGoodTagCode = studentCommentGoodTagCode;
    }

    public void setStudentCommentBadTagCode(ArrayList<String> studentCommentBadTagCode) {
        this.studentCommentBadTagCode = studentCommentBadTagCode;
    }

    public void setStudentCommentTeacherTime(String studentCommentTeacherTime) {
        this.studentCommentTeacherTime = studentCommentTeacherTime;
    }



}
