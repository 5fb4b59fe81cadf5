/*
 * Holds a status, a message and a map from string keys to lists of ClassInfo, with plain accessors
 * over the public fields. It does not override toString, so printing it shows only the class name
 * and hash code rather than the fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ThreeTeacherUnfinishBean implements Serializable{

    public String status;
    public String message;
    public Map<String, List<ClassInfo>> classScheduleMap;

    public Map<String, List<ClassInfo>> getClassScheduleMap() {
        return classScheduleMap;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setClassScheduleMap(Map<String, List<ClassInfo>> classScheduleMap) {
        this.classScheduleMap = classScheduleMap;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
