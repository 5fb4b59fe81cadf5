package com.alvodex.stu.model;

import java.io.Serializable;

public class ClassInfo implements Serializable {
    private ClassInfoTeacherInfo teacherInfo;
    private BrivoVioTaskCourse courseInfo;
    private long startTime;
    private boolean showDate;
    private String classId;
    private String classSmallNameChinese;
    private long endTime;
    private String classStatus;
    private int index;
    private ClassInfoCheckModel classInfoCheckModel;
    private String classType;
    private String classGroupId;
    private String classRoomId;
    private long classDate;
    private long createTime;
    private long updateTime;

    public ClassInfo() {
    }

    public ClassInfo(String classId, String classType, String classGroupId, String classSmallNameChinese, String classStatus, long startTime, long endTime, String classRoomId, long classDate, long createTime, ClassInfoTeacherInfo teacherInfo, BrivoVioTaskCourse courseInfo, long updateTime, boolean showDate) {
        this.classId = classId;
        this.classType = classType;
        this.classGroupId = classGroupId;
        this.classSmallNameChinese = classSmallNameChinese;
        this.classStatus = classStatus;
        this.startTime = startTime;
        this.endTime = endTime;
        this.classRoomId = classRoomId;
        this.classDate = classDate;
        this.createTime = createTime;
        this.teacherInfo = teacherInfo;
        this.courseInfo = courseInfo;
        this.updateTime = updateTime;
        this.showDate = showDate;
    }

    public ClassInfoTeacherInfo getTeacherInfo() {
        return teacherInfo;
    }

    public BrivoVioTaskCourse getCourseInfo() {
        return courseInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean getShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassSmallNameChinese() {
        return classSmallNameChinese;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public int getIndex() {
        return index;
    }

    public ClassInfoCheckModel getClassInfoCheckModel() {
        return classInfoCheckModel;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setClassInfoCheckModel(ClassInfoCheckModel classInfoCheckModel) {
        this.classInfoCheckModel = classInfoCheckModel;
    }

    public String getClassType() {
        return classType;
    }

    public String getClassGroupId() {
        return classGroupId;
    }
}
