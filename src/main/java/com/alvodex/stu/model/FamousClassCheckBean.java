/*
 * Groups class, room, type and group identifiers with a membership flag in a Serializable holder
 * with plain accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class FamousClassCheckBean implements Serializable {
    public String classId;

    /**
     * A boxed Integer, so it reads null until set; unboxing it into an int while it is null throws
     * NullPointerException.
     */
    public Integer classRoomId;

    public String classType;

    public String classGroupId;

    public boolean flagMember;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Integer getClassRoomId() {
        return classRoomId;
    }

    public void setClassRoomId(Integer classRoomId) {
        this.classRoomId = classRoomId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassGroupId() {
        return classGroupId;
    }

    public void setClassGroupId(String classGroupId) {
        this.classGroupId = classGroupId;
    }

    public boolean isFlagMember() {
        return flagMember;
    }

    public void setFlagMember(boolean flagMember) {
        this.flagMember = flagMember;
    }
}
