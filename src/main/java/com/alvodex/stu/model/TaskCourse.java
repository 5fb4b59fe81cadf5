/*
 * Combines course fields, teacher fields, student and work order ids, a card type, a state string
 * and a set of boolean state flags. Every field is public with a plain getter and setter. The only
 * derived values come from the two knowledge getters, which return the first list entry or an
 * empty string. Nothing ties the flags together, so a course can be marked both ended and started
 * at once, and callers must set each flag they rely on.
 */
package com.alvodex.stu.model;

import cn.selvonia.commons.tools.ListU;

import java.io.Serializable;
import java.util.List;

/**
 ********************************
 * 简述：待完成课程
 ********************************
 */
public class TaskCourse implements Serializable {
    /**
     * startTime is a primitive long and defaults to 0 when never set, as do publicDate and
     * lastModified; price likewise defaults to 0.
     */
    public long startTime;
    public String courseId;
    public String courseName;
    public String englishName;
    public String description;
    public String type;
    /**
     * typeV2 and type_v2 are distinct fields, as are course_type_v2 and courseTypeV2; each setter
     * fills only its own spelling.
     */
    public String typeV2;
    public String type_v2;
    public String course_type_v2;
    public String courseTypeV2;
    public String difficulty;
    public String cover;
    public String origin;
    public int price;
    public long publicDate;
    public long lastModified;
    public String mark;
    public String kindergartenType;
    /**
     * finished, finishedNotes and flagNotes are separate flags; setting finished does not change
     * finishedNotes.
     */
    public boolean finished;
    public boolean finishedNotes;
    public boolean flagNotes;
    public boolean flagQualified; // 是否合格
    /**
     * teacherId, studentId and workOrderId are boxed Long and may be null; unboxing a null one
     * throws NullPointerException.
     */
    public Long teacherId;
    public String teacherName;
    public String teacherAvatar;
    /**
     * teacherInfo is held alongside the flat teacherId, teacherName and teacherAvatar fields;
     * setting one side never updates the other.
     */
    public TeacherInfoEntity teacherInfo;
    public Long studentId;
    public Long workOrderId;
    public String cardType;            // 课程卡片类型
    public String courseStateSituation;// 课程状态
    /**
     * Fields that start with "is" keep that prefix, but their accessors drop it, e.g.
     * isEndCourse() and setEndCourse(boolean). Bean-style introspection therefore sees the
     * property as endCourse, while direct field access uses isEndCourse.
     */
    public boolean isEndCourse;        // 是否是已结课课程
    public boolean isStartCourse;      // 是否是已开课课程
    public boolean isDefaultBegin;     // 是否是即将开课课程
    public boolean isCoursePurchasing; // 是否是正在购买课程
    public boolean isOnlineCourse;     // 是否是在线课程
    public boolean isOnlineCourseCn;     // 是否是在线课程
    public boolean isRequestFail;     // 是否是请求失败
    /**
     * The showLearnMore field has no "is" prefix, yet its getter is isShowLearnMore, which gives
     * it the same property shape as the is-prefixed flags.
     */
    public boolean showLearnMore;     // 是否展示了LearnMore
    public boolean isTodayVipCourse;         // 是否是 VIP 课程
    public boolean isTodayTaskCoursesWord;    // 是否是课程卡片添加背单词引导内容
    public boolean isTodayTaskCoursesRecommend;    // 是否是推荐内容
    public boolean isAllCourseFinish; // 是否完成全部课程

    /**
     * Both knowledge lists are stored by reference, and the ...All getters hand out that same
     * list.
     */
    public List<String> nationalKnowledge;
    public List<String> internationalKnowledge;

    public long getStartTime() {
        return startTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getTypeV2() {
        return typeV2;
    }

    public String getType_v2() {
        return type_v2;
    }

    public String getCourse_type_v2() {
        return course_type_v2;
    }

    public String getCourseTypeV2() {
        return courseTypeV2;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getCover() {
        return cover;
    }

    public String getOrigin() {
        return origin;
    }

    public int getPrice() {
        return price;
    }

    public long getPublicDate() {
        return publicDate;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getMark() {
        return mark;
    }

    public String getKindergartenType() {
        return kindergartenType;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isFinishedNotes() {
        return finishedNotes;
    }

    public boolean isFlagNotes() {
        return flagNotes;
    }

    public boolean isFlagQualified() {
        return flagQualified;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public TeacherInfoEntity getTeacherInfo() {
        return teacherInfo;
    }

    public Long getStudentId() {
        return studentId;
    }

    public Long getWorkOrderId() {
        return workOrderId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCourseStateSituation() {
        return courseStateSituation;
    }

    /**
     * Reads the stored flag only; it is never derived from startTime or other state here.
     */
    public boolean isEndCourse() {
        return isEndCourse;
    }

    public boolean isOnlineCourse() {
        return isOnlineCourse;
    }

    public boolean isOnlineCourseCn() {
        return isOnlineCourseCn;
    }

    public boolean isShowLearnMore() {
        return showLearnMore;
    }

    public boolean isCoursePurchasing() {
        return isCoursePurchasing;
    }

    public List<String> getNationalKnowledgeAll() {

        return nationalKnowledge;
    }

    /**
     * Returns the first nationalKnowledge entry, or "" when ListU.isEmpty reports the list empty.
     * A list ["X", "Y"] yields "X", and "Y" is reachable only through getNationalKnowledgeAll.
     */
    public String getNationalKnowledge() {

        return ListU.isEmpty(nationalKnowledge) ? "" : nationalKnowledge.get(0);
    }

    public List<String> getInternationalKnowledgeAll() {

        return internationalKnowledge;
    }

    /**
     * Same first-entry rule for internationalKnowledge, so an empty list yields "".
     */
    public String getInternationalKnowledge() {
        return ListU.isEmpty(internationalKnowledge) ? "" : internationalKnowledge.get(0);
    }

    public boolean isRequestFail() {
        return isRequestFail;
    }

    public boolean isStartCourse() {
        return isStartCourse;
    }

    public boolean isDefaultBegin() {
        return isDefaultBegin;
    }

    public boolean isTodayVipCourse() {
        return isTodayVipCourse;
    }

    public boolean isTodayTaskCoursesWord() {
        return isTodayTaskCoursesWord;
    }

    public boolean isTodayTaskCoursesRecommend() {
        return isTodayTaskCoursesRecommend;
    }

    public boolean isAllCourseFinish() {
        return isAllCourseFinish;
    }

    /**
     * Writes the isAllCourseFinish field; the parameter name drops the "is" prefix, so the
     * assignment needs no this qualifier.
     */
    public void setAllCourseFinish(boolean allCourseFinish) {
        isAllCourseFinish = allCourseFinish;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePurchasing(boolean coursePurchasing) {
        isCoursePurchasing = coursePurchasing;
    }

    public void setCourseStateSituation(String courseStateSituation) {
        this.courseStateSituation = courseStateSituation;
    }

    public void setCourseTypeV2(String courseTypeV2) {
        this.courseTypeV2 = courseTypeV2;
    }

    public void setCourse_type_v2(String course_type_v2) {
        this.course_type_v2 = course_type_v2;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * This and the other flag setters write only their own field; none clears a conflicting flag
     * such as isStartCourse or isEndCourse.
     */
    public void setDefaultBegin(boolean defaultBegin) {
        isDefaultBegin = defaultBegin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEndCourse(boolean endCourse) {
        isEndCourse = endCourse;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFinishedNotes(boolean finishedNotes) {
        this.finishedNotes = finishedNotes;
    }

    public void setFlagNotes(boolean flagNotes) {
        this.flagNotes = flagNotes;
    }

    public void setFlagQualified(boolean flagQualified) {
        this.flagQualified = flagQualified;
    }

    /**
     * Keeps the caller's list, so later edits to it change what both international knowledge
     * getters return.
     */
    public void setInternationalKnowledge(List<String> internationalKnowledge) {
        this.internationalKnowledge = internationalKnowledge;
    }

    public void setKindergartenType(String kindergartenType) {
        this.kindergartenType = kindergartenType;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNationalKnowledge(List<String> nationalKnowledge) {
        this.nationalKnowledge = nationalKnowledge;
    }

    public void setOnlineCourse(boolean onlineCourse) {
        isOnlineCourse = onlineCourse;
    }

    public void setOnlineCourseCn(boolean onlineCourseCn) {
        isOnlineCourseCn = onlineCourseCn;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPublicDate(long publicDate) {
        this.publicDate = publicDate;
    }

    public void setRequestFail(boolean requestFail) {
        isRequestFail = requestFail;
    }

    public void setShowLearnMore(boolean showLearnMore) {
        this.showLearnMore = showLearnMore;
    }

    public void setStartCourse(boolean startCourse) {
        isStartCourse = startCourse;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherInfo(TeacherInfoEntity teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTodayTaskCoursesRecommend(boolean todayTaskCoursesRecommend) {
        isTodayTaskCoursesRecommend = todayTaskCoursesRecommend;
    }

    public void setTodayTaskCoursesWord(boolean todayTaskCoursesWord) {
        isTodayTaskCoursesWord = todayTaskCoursesWord;
    }

    public void setTodayVipCourse(boolean todayVipCourse) {
        isTodayVipCourse = todayVipCourse;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeV2(String typeV2) {
        this.typeV2 = typeV2;
    }

    public void setType_v2(String type_v2) {
        this.type_v2 = type_v2;
    }

    public void setWorkOrderId(Long workOrderId) {
        this.workOrderId = workOrderId;
    }

    /**
     * Covers only part of the fields. startTime, type_v2, the course type fields, flagQualified,
     * teacherId, studentId, workOrderId, the teacher data, the state strings and all is-prefixed
     * flags are left out. mark is printed without quotes, while the booleans flagNotes and
     * finishedNotes are wrapped in quotes, e.g. flagNotes='false'.
     */
    @Override
    public String toString() {
        return "TaskCourse{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", type='" + type + '\'' +
                ", typeV2='" + typeV2 + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", cover='" + cover + '\'' +
                ", price=" + price +
                ", publicDate=" + publicDate +
                ", lastModified=" + lastModified +
                ", origin='" + origin + '\'' +
                ", finished=" + finished +
                ", mark=" + mark +
                ", kindergartenType='" + kindergartenType + '\'' +
                ", description='" + description + '\'' +
                ", flagNotes='" + flagNotes + '\'' +
                ", finishedNotes='" + finishedNotes + '\'' +
                '}';
    }
}
