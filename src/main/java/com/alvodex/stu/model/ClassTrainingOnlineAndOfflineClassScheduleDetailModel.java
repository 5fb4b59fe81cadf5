package com.alvodex.stu.model;

import java.util.List;

public class ClassTrainingOnlineAndOfflineClassScheduleDetailModel {
    private List<ClassInfo> list;
    private String classId;
    private String classType;
    private String classGroupId;
    private String classRoomId;
    private String classUnit;

    public List<ClassInfo> getList() {
        return list;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassType() {
        return classType;
    }

    public String getClassGroupId() {
        return classGroupId;
    }

    public String getClassRoomId() {
        return classRoomId;
    }

    public String getClassUnit() {
        return classUnit;
    }
}
