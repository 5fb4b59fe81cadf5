/*
 * Carries one scheduled course entry: identity and timing data, teacher and chat ids, and a set of
 * display flags and counters. It mixes two kinds of field. Those marked @Expose are mapped by Gson
 * when it is built to require that annotation; unmarked ones are skipped by such a Gson in both
 * directions and change only through setters or direct writes. Java serialization, by contrast,
 * includes every non-static field. The long constructor and toString cover the same group of
 * fields, and getGroupId is the only accessor that changes the value it returns.
 */
package app.model;

import org.apache.commons.lang3.StringUtils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class CourseList implements Serializable {
    /**
     * This fixed version id keeps earlier serialized streams readable only while field changes
     * stay compatible.
     */
    public static final long serialVersionUID = 1L;

    @Expose
    public Long _id;
    @Expose
    /**
     * 课程ID
     */
    public String courseId;
    @Expose
    /**
     * 资源表
     */
    public String resourceTable;
    @Expose
    public Long slotId;
    /**
     * startTime and endTime are mutable java.util.Date objects and the getters return the stored
     * reference, so changing a returned Date changes this object too.
     */
    @Expose
    /**
     * 开始时间
     */
    public Date startTime;
    /**
     * A boxed Boolean, so it is null when input omits it; unboxing that null into boolean throws
     * NullPointerException.
     */
    @Expose
    public Boolean selected;
    @Expose
    /**
     * 结束时间
     */
    public Date endTime;
    @Expose
    public Long lastModified;
    @Expose
    public Long workOrderId;
    /**
     * status, needChangeTime and courseStatus are boxed Integers, so a missing value is null,
     * which is distinct from 0.
     */
    @Expose
    public Integer status;
    @Expose
    /**
     * 需要调整时间
     */
    public Integer needChangeTime;
    @Expose
    public Integer courseStatus;
    @Expose
    /**
     * 课程类型
     */
    public String courseType;
    @Expose
    public String courseTypeV2;

    public String classTypeDesc;
    /**
     * 课程名称
     */
    @Expose
    public String courseName;

    @Expose
    /**
     * 封面图
     */
    public String thumbnail;
    @Expose
    public String groupId;
    @Expose
    public String chatRoomId;
    @Expose
    /**
     * 老师id
     */
    public String teacherId;
    @Expose
    /**
     * 课难度
     */
    public String difficulty;
    @Expose
    public String classType;
    public String teacherAvatar;

    public long readNum;
    public long wordNum;
    public long scoreNum;

    public String courseKnowledge;
    @Expose
    public String courseEnglishName;
    @Expose
    public String courseChineseName;
    public String courseInternationalKnowledge;
    public Long smallClassId;
    public boolean isOpenCourseRealFinish;
    public boolean isShowGiveAwayCourse;
    public boolean isDefaultAndTakeSoonBegin;
    @Expose
    public boolean allowChangeTime;
    public boolean isOpenClass;
    public boolean isStartCourse;
    public boolean isTakeSoonButtonBegin;
    /**
     * 是否下课
     * */
    public boolean isEndCourse;
    public boolean isTodayTask;
    public boolean isTodayHaveVip;
    public boolean isIntroduceCourse;
    /**
     * 是否是空课
     * */
    public boolean isCourseEmpty;
    /**
     * 是否即将上课
     * */
    public boolean isSoonTakeCourse;
    /**
     * 课表中是否有课
     * */
    public boolean isSchoolTimetableHasCourse;

    public CourseList() {
    }

    /**
     * Sets only _id; objects stay null, booleans false and counters 0.
     */
    public CourseList(Long _id) {
        this._id = _id;
    }

    /**
     * Fills _id and the twenty fields that toString prints. The flags, counters, knowledge texts,
     * the English and Chinese names, smallClassId, teacherAvatar and classTypeDesc keep their
     * defaults of null, false or 0.
     */
    public CourseList(Long _id, String courseId, String resourceTable, Long slotId, Date startTime, Boolean selected, Date endTime, Long lastModified, Long workOrderId, Integer status, Integer needChangeTime, Integer courseStatus, String courseType, String courseTypeV2, String courseName, String thumbnail, String groupId, String chatRoomId, String teacherId, String difficulty, String classType) {
        this._id = _id;
        this.courseId = courseId;
        this.resourceTable = resourceTable;
        this.slotId = slotId;
        this.startTime = startTime;
        this.selected = selected;
        this.endTime = endTime;
        this.lastModified = lastModified;
        this.workOrderId = workOrderId;
        this.status = status;
        this.needChangeTime = needChangeTime;
        this.courseStatus = courseStatus;
        this.courseType = courseType;
        this.courseTypeV2 = courseTypeV2;
        this.courseName = courseName;
        this.thumbnail = thumbnail;
        this.groupId = groupId;
        this.chatRoomId = chatRoomId;
        this.teacherId = teacherId;
        this.difficulty = difficulty;
        this.classType = classType;
    }

    public String getChatRoomId() {
        return this.chatRoomId;
    }

    public String getClassType() {
        return this.classType;
    }

    public String getClassTypeDesc() {
        return this.classTypeDesc;
    }

    public String getCourseChineseName() {
        return this.courseChineseName;
    }

    public String getCourseEnglishName() {
        return this.courseEnglishName;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getCourseInternationalKnowledge() {
        return this.courseInternationalKnowledge;
    }

    public String getCourseKnowledge() {
        return this.courseKnowledge;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Integer getCourseStatus() {
        return this.courseStatus;
    }

    public String getCourseType() {
        return this.courseType;
    }

    public String getCourseTypeV2() {
        return this.courseTypeV2;
    }

    public String getDifficulty() {
        return this.difficulty;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    /**
     * StringUtils.isNotEmpty is false for both null and "", so callers always get a non-null
     * string: null becomes "", and "g1" stays "g1". The field itself can still hold null, which
     * toString prints as "null".
     */
    public String getGroupId() {
        return (StringUtils.isNotEmpty(groupId)) ? groupId : "";
    }

    public Long getLastModified() {
        return this.lastModified;
    }

    public Integer getNeedChangeTime() {
        return this.needChangeTime;
    }

    public String getResourceTable() {
        return this.resourceTable;
    }

    /**
     * Returns the boxed value unchanged, so a caller writing if (getSelected()) gets a
     * NullPointerException when it is null.
     */
    public Boolean getSelected() {
        return this.selected;
    }

    public Long getSlotId() {
        return this.slotId;
    }

    public Long getSmallClassId() {
        return this.smallClassId;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTeacherAvatar() {
        return this.teacherAvatar;
    }

    public String getTeacherId() {
        return this.teacherId;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public Long getWorkOrderId() {
        return this.workOrderId;
    }

    public Long get_id() {
        return this._id;
    }

    public boolean isAllowChangeTime() {
        return this.allowChangeTime;
    }

    /**
     * These is-prefixed getters pair with setters that drop the prefix. So bean introspection sees
     * the property courseEmpty, backed by the field isCourseEmpty.
     */
    public boolean isCourseEmpty() {
        return this.isCourseEmpty;
    }

    public boolean isDefaultAndTakeSoonBegin() {
        return this.isDefaultAndTakeSoonBegin;
    }

    public boolean isEndCourse() {
        return this.isEndCourse;
    }

    public boolean isIntroduceCourse() {
        return this.isIntroduceCourse;
    }

    public boolean isOpenClass() {
        return this.isOpenClass;
    }

    public boolean isOpenCourseRealFinish() {
        return this.isOpenCourseRealFinish;
    }

    public boolean isSchoolTimetableHasCourse() {
        return this.isSchoolTimetableHasCourse;
    }

    public boolean isShowGiveAwayCourse() {
        return this.isShowGiveAwayCourse;
    }

    public boolean isSoonTakeCourse() {
        return this.isSoonTakeCourse;
    }

    public boolean isStartCourse() {
        return this.isStartCourse;
    }

    public boolean isTakeSoonButtonBegin() {
        return this.isTakeSoonButtonBegin;
    }

    public boolean isTodayHaveVip() {
        return this.isTodayHaveVip;
    }

    public boolean isTodayTask() {
        return this.isTodayTask;
    }

    public void setAllowChangeTime(boolean allowChangeTime) {
        this.allowChangeTime = allowChangeTime;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setClassTypeDesc(String classTypeDesc) {
        this.classTypeDesc = classTypeDesc;
    }

    public void setCourseChineseName(String courseChineseName) {
        this.courseChineseName = courseChineseName;
    }

    public void setCourseEmpty(boolean courseEmpty) {
        this.isCourseEmpty = courseEmpty;
    }

    public void setCourseEnglishName(String courseEnglishName) {
        this.courseEnglishName = courseEnglishName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseInternationalKnowledge(String courseInternationalKnowledge) {
        this.courseInternationalKnowledge = courseInternationalKnowledge;
    }

    public void setCourseKnowledge(String courseKnowledge) {
        this.courseKnowledge = courseKnowledge;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseStatus(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCourseTypeV2(String courseTypeV2) {
        this.courseTypeV2 = courseTypeV2;
    }

    public void setDefaultAndTakeSoonBegin(boolean defaultAndTakeSoonBegin) {
        this.isDefaultAndTakeSoonBegin = defaultAndTakeSoonBegin;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEndCourse(boolean endCourse) {
        this.isEndCourse = endCourse;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIntroduceCourse(boolean introduceCourse) {
        this.isIntroduceCourse = introduceCourse;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public void setNeedChangeTime(Integer needChangeTime) {
        this.needChangeTime = needChangeTime;
    }

    public void setOpenClass(boolean openClass) {
        this.isOpenClass = openClass;
    }

    public void setOpenCourseRealFinish(boolean openCourseRealFinish) {
        this.isOpenCourseRealFinish = openCourseRealFinish;
    }

    public void setResourceTable(String resourceTable) {
        this.resourceTable = resourceTable;
    }

    public void setSchoolTimetableHasCourse(boolean schoolTimetableHasCourse) {
        this.isSchoolTimetableHasCourse = schoolTimetableHasCourse;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setShowGiveAwayCourse(boolean showGiveAwayCourse) {
        this.isShowGiveAwayCourse = showGiveAwayCourse;
    }

    public void setSlotId(Long slotId) {
        this.slotId = slotId;
    }

    public void setSmallClassId(Long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public void setSoonTakeCourse(boolean soonTakeCourse) {
        this.isSoonTakeCourse = soonTakeCourse;
    }

    public void setStartCourse(boolean startCourse) {
        this.isStartCourse = startCourse;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTakeSoonButtonBegin(boolean takeSoonButtonBegin) {
        this.isTakeSoonButtonBegin = takeSoonButtonBegin;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTodayHaveVip(boolean todayHaveVip) {
        this.isTodayHaveVip = todayHaveVip;
    }

    public void setTodayTask(boolean todayTask) {
        this.isTodayTask = todayTask;
    }

    public void setWorkOrderId(Long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "{" + "\"courseId\": \"" + courseId + "\"" +
                ", " + "\"resourceTable\": \"" + resourceTable + "\"" +
                ", " + "\"slotId\":" + slotId +
                ", " + "\"startTime\":" + startTime +
                ", " + "\"selected\":" + selected +
                ", " + "\"endTime\":" + endTime +
                ", " + "\"lastModified\":" + lastModified +
                ", " + "\"workOrderId\":" + workOrderId +
                ", " + "\"status\":" + status +
                ", " + "\"needChangeTime\":" + needChangeTime +
                ", " + "\"courseStatus\":" + courseStatus +
                ", " + "\"courseType\": \"" + courseType + "\"" +
                ", " + "\"courseTypeV2\": \"" + courseTypeV2 + "\"" +
                ", " + "\"courseName\": \"" + courseName + "\"" +
                ", " + "\"thumbnail\": \"" + thumbnail + "\"" +
                ", " + "\"groupId\": \"" + groupId + "\"" +
                ", " + "\"chatRoomId\": \"" + chatRoomId + "\"" +
                ", " + "\"teacherId\": \"" + teacherId + "\"" +
                ", " + "\"difficulty\": \"" + difficulty + "\"" +
                ", " + "\"classType\": \"" + classType + "\"" +
                "}";
    }

}
