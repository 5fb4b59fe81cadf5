/*
 * Wraps a status and message with a list of ScheduleHistory entries. Each entry holds a class id,
 * a class type, an evaluation flag and a BrivoVioTaskCourse. Fields are public and the accessors
 * only read or assign them. toString prints the outer fields and reaches each entry's toString
 * through the list.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ThreeTeacherFinishBean implements Serializable{

    public String status;
    public String message;
    public List<ScheduleHistory> scheduleHistory;

    public String getMessage() {
        return message;
    }

    public List<ScheduleHistory> getScheduleHistory() {
        return scheduleHistory;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setScheduleHistory(List<ScheduleHistory> scheduleHistory) {
        this.scheduleHistory = scheduleHistory;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ThreeTeacherFinishBean{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", scheduleHistory=" + scheduleHistory +
                '}';
    }

    /**
     * Declared as a non-static inner class, so every instance holds a hidden reference to an
     * enclosing ThreeTeacherFinishBean and must be created through one, as outer.new
     * ScheduleHistory(). Serializing an entry also serializes that enclosing object.
     */
    public class ScheduleHistory implements Serializable{

        public String classId;
        public String classType;
        /**
         * A primitive boolean, so it reads false until set. Its getter uses the is-prefix form.
         */
        public boolean flagStudentEvaluation;
        public BrivoVioTaskCourse courseInfo;

        public String getClassId() {
            return classId;
        }

        public String getClassType() {
            return classType;
        }

        public boolean isFlagStudentEvaluation() {
            return flagStudentEvaluation;
        }

        public BrivoVioTaskCourse getCourseInfo() {
            return courseInfo;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassType(String classType) {
            this.classType = classType;
        }

        public void setFlagStudentEvaluation(boolean flagStudentEvaluation) {
            this.flagStudentEvaluation = flagStudentEvaluation;
        }

        public void setCourseInfo(BrivoVioTaskCourse courseInfo) {
            this.courseInfo = courseInfo;
        }

        @Override
        public String toString() {
            // courseInfo is printed through its own toString, or as null when unset.
            return "ScheduleHistory{" +
                    "classId='" + classId + '\'' +
                    ", classType='" + classType + '\'' +
                    ", flagStudentEvaluation=" + flagStudentEvaluation +
                    ", courseInfo=" + courseInfo +
                    '}';
        }
    }

}
