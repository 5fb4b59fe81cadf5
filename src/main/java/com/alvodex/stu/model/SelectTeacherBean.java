/*
 * Models one page of course records. The paging counters give the number of pages and records
 * overall, the number of records on this page and whether this page is the final one. content
 * holds this page's records as CourseDetail objects. Every field is public and each accessor reads
 * or writes it directly without checks, so callers may see null content or zero counters when
 * nothing filled them.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class SelectTeacherBean implements Serializable{

    /**
     * Total page count across the whole result set; a caller compares it, or last, against the
     * current page to decide whether another page exists.
     */
    public int totalPages;
    public int totalElements;
    /**
     * True marks this page as the final one of the set.
     */
    public boolean last;
    /**
     * Count of records on this page as a separate number; nothing here keeps it equal to
     * content.size().
     */
    public int numberOfElements;

    /**
     * Records on this page; null until set, so check it before iterating.
     */
    public List<CourseDetail> content;

    public List<CourseDetail> getContent() {
        return content;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isLast() {
        return last;
    }

    public void setContent(List<CourseDetail> content) {
        this.content = content;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Static nested class, so a CourseDetail can be created and serialized without a
     * SelectTeacherBean instance. It is one record per entry of content. Ids are held as long or
     * int, and times and dates are plain strings with no parsing in this class.
     */
    public static class CourseDetail implements Serializable{
        public String classDate;
        public String classType;
        public String courseId;
        public String courseName;
        public String courseType;
        public String createTime;
        /**
         * Stored as long; both setId overloads below write it.
         */
        public long id;
        public String instantEndTtime;
        public String instantStartTtime;
        /**
         * Held as an int rather than a boolean, so any integer value can be stored here.
         */
        public int isFreeze;
        public int matchStatus;
        public String needChangeTime;
        public int roleId;
        public int skuIdExtra;
        public String startTime;
        public int status;
        public long studentId;
        public long teacherId;
        public int timeSlotId;
        public String updateTime;
        public int workorderId;

        public String getClassDate() {
            return classDate;
        }

        /**
         * Returns the String field under the declared type Object, so callers need a cast or
         * toString() to use it as text.
         */
        public Object getClassType() {
            return classType;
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

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public String getInstantEndTtime() {
            return instantEndTtime;
        }

        public String getInstantStartTtime() {
            return instantStartTtime;
        }

        public int getIsFreeze() {
            return isFreeze;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public String getNeedChangeTime() {
            return needChangeTime;
        }

        public int getRoleId() {
            return roleId;
        }

        public int getSkuIdExtra() {
            return skuIdExtra;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public long getStudentId() {
            return studentId;
        }

        public long getTeacherId() {
            return teacherId;
        }

        public int getTimeSlotId() {
            return timeSlotId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWorkorderId() {
            return workorderId;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public void setClassType(String classType) {
            this.classType = classType;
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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The int argument widens to long, so setId(7) and setId(7L) both leave id at 7. A call
         * with an int argument binds to this overload.
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * Accepts the full long range, including ids above Integer.MAX_VALUE (2147483647) that the
         * int overload cannot take.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setInstantEndTtime(String instantEndTtime) {
            this.instantEndTtime = instantEndTtime;
        }

        public void setInstantStartTtime(String instantStartTtime) {
            this.instantStartTtime = instantStartTtime;
        }

        public void setIsFreeze(int isFreeze) {
            this.isFreeze = isFreeze;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public void setNeedChangeTime(String needChangeTime) {
            this.needChangeTime = needChangeTime;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setSkuIdExtra(int skuIdExtra) {
            this.skuIdExtra = skuIdExtra;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public void setTeacherId(long teacherId) {
            this.teacherId = teacherId;
        }

        public void setTimeSlotId(int timeSlotId) {
            this.timeSlotId = timeSlotId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWorkorderId(int workorderId) {
            this.workorderId = workorderId;
        }
    }
}
