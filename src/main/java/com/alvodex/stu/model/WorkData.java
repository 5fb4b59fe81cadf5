/*
 * Captures student, teacher and group ids with an int room id, a long timeMillis, a long seconds
 * counter and a class type string. Values are stored as given; nothing here links timeMillis to
 * clazzTimeSecond, and each is set and read on its own.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class WorkData implements Serializable {
    public String studentId;
    public String teacherId;
    public String groupId;
    /**
     * roomId is a primitive int and reads 0 when unset, unlike the three string ids, which read
     * null.
     */
    public int roomId;
    public long timeMillis;
    //计时
    public long clazzTimeSecond;
    //班级类型
    public String clazzType;

    public long getClazzTimeSecond() {
        return clazzTimeSecond;
    }

    public String getClazzType() {
        return clazzType;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setClazzTimeSecond(long clazzTimeSecond) {
        this.clazzTimeSecond = clazzTimeSecond;
    }

    public void setClazzType(String clazzType) {
        this.clazzType = clazzType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public String toString() {
        // toString prints every field except clazzType, so the class type does not appear when
        // this object is logged.
        return "WorkData{" +
                "studentId='" + studentId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", roomId=" + roomId +
                ", timeMillis=" + timeMillis +
                ", clazzTimeSecond=" + clazzTimeSecond +
                '}';
    }
}
