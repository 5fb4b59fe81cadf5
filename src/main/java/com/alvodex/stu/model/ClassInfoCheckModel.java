package com.alvodex.stu.model;

import java.io.Serializable;

public class ClassInfoCheckModel implements Serializable {
    private String classId;
    private String classType;
    private String classGroupId;
    private String classRoomId;
    private String classUnit;

    public ClassInfoCheckModel(String classId, String classType, String classGroupId, String classRoomId, String classUnit) {
        this.classId = classId;
        this.classType = classType;
        this.classGroupId = classGroupId;
        this.classRoomId = classRoomId;
        this.classUnit = classUnit;
    }

    public String getClassUnit() {
        return classUnit;
    }
}
