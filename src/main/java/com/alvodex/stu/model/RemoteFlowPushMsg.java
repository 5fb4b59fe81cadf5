/*
 * Holds a class start/stop message received for the student: chat room, teacher, course, group,
 * time slot and work order fields, filled through public fields or setters. userId and workOrderId
 * are seeded at construction from the current student id and the stored preference, and the
 * setters can replace both. toString renders most fields as a JSON-shaped string.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import java.io.Serializable;

/**
 * 收到远程学生上下课消息实体类
 */

public class RemoteFlowPushMsg implements Serializable {

    /**
     * Primitive ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    public long chatRoomId;
    public long teacherId;

    public String teacherName;
    public String appVersion;
    public String courseId;
    public String courseName;
    public String type;
    public String command;

    public String groupName;
    public String groupId;
    public String startTime;
    public String endTime;
    public String device;
    public String figureUrl; // 老师头像
    /**
     * Computed once per instance from the current student id, before any setter runs; setUserId
     * replaces it.
     */
    public String userId = String.valueOf(StudentApplication.getStudentId());
    /**
     * Boxed, so unlike chatRoomId and teacherId it can be null, and toString then writes a bare
     * null.
     */
    public Long slotId;
    public String courseType;
    public String reviewChannel;

    /**
     * Read from preferences under the student id followed by "work_order_id" whenever an instance
     * is built through its constructor; Java deserialization does not rerun field initializers, so
     * a deserialized object keeps its serialized value.
     */
    public long workOrderId = PreferenceU.getInstance(CommApplication.getAppContext()).getLong(StudentApplication.getStudentId() + "work_order_id");

    public String getAppVersion() {
        return appVersion;
    }

    public long getChatRoomId() {
        return chatRoomId;
    }

    public String getCommand() {
        return command;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getDevice() {
        return device;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFigureUrl() {
        return figureUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getReviewChannel() {
        return reviewChannel;
    }

    /**
     * Returns the boxed value, so a caller unboxing it into a long gets a NullPointerException
     * when it was never set.
     */
    public Long getSlotId() {
        return slotId;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChatRoomId(long chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFigureUrl(String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setReviewChannel(String reviewChannel) {
        this.reviewChannel = reviewChannel;
    }

    public void setSlotId(Long slotId) {
        this.slotId = slotId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    /**
     * 以JSON格式输出
     */
    @Override
    public String toString() {
        // Builds the text by plain concatenation: numbers go in unquoted and strings inside double
        // quotes, with their content not escaped. A null string field comes out as "null" inside
        // quotes, so a null teacherName gives "teacherName":"null". appVersion, courseName, device
        // and reviewChannel are not written.
        return "{" +
                "\"chatRoomId\":" + chatRoomId +
                ", \"workOrderId\":" + workOrderId +
                ", \"teacherId\":" + teacherId +
                ", \"type\":\"" + type + '\"' +
                ", \"command\":\"" + command + '\"' +
                ", \"groupName\":\"" + groupName + '\"' +
                ", \"groupId\":\"" + groupId + '\"' +
                ", \"startTime\":\"" + startTime + '\"' +
                ", \"endTime\":\"" + endTime + '\"' +
                ", \"teacherName\":\"" + teacherName + '\"' +
                ", \"figureUrl\":\"" + figureUrl + "\"" +
                ", \"userId\":\"" + userId + '\"' +
                ", \"slotId\":" + slotId +
                ", \"courseId\":\"" + courseId + '\"' +
                ", \"courseType\":\"" + courseType + '\"' +
                '}';
    }
}
