package com.alvodex.stu.model;

import java.io.Serializable;

public class ClassInfo implements Serializable {
    private ClassInfoTeacherInfo teacherInfo;
    private BrivoVioTaskCourse courseInfo;
    private long startTime;
    private boolean showDate;
    private String classId;
    private String classSmallNameChinese;
    private String endTime;
    private String classStatus;
    private String index;
    private ClassInfoCheckModel classInfoCheckModel;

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

    public String getClassId() {
        return classId;
    }

    public String getClassSmallNameChinese() {
        return classSmallNameChinese;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public String getIndex() {
        return index;
    }

    public ClassInfoCheckModel getClassInfoCheckModel() {
        return classInfoCheckModel;
    }
}
