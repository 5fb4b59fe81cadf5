/*
 * Holds one assessment record: identifiers, user name, price, status strings, schedule counts,
 * class day strings, a video link, several boolean flags and a keep-day count. Its assessmentList
 * nests DeterMineToReviewAssessmentDetails, each holding a list of
 * DeterMineToReviewQuestionDetails, so a single object carries the whole question tree. All three
 * classes implement Serializable, so the tree can be written with Java serialization; a new field
 * of a non-serializable type in any of them would make that fail with NotSerializableException.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class DeterMineToReview implements Serializable{
    /**
     * price is a string, so any arithmetic needs parsing first; no code here checks its format.
     */
    public String price;
    public String foreignSchedule;
    /**
     * Ids here are strings, unlike the long ids in CutCourseBean and EnterRemoteBean.
     */
    public String assessmentId;
    public String userId;
    public String userName;
    public String assessStatus;
    /**
     * This is a double, so a count of 12 reads back as 12.0 and prints that way in toString.
     */
    public double totalSchedule;//课程总数
    public String workDay;//上课时间
    public String weekDay;//上课时间（周几）
    public String evaluationVideoUrl;//测试时播放视频
    public boolean flagPractice;//是否试听课
    public boolean qualification;//是否有单位课报体验课资格
    public boolean flagFinished;//是否结束
    public String status;//当前预约状态
    /**
     * It is null until set, so code walking the tree has to check it and each nested questionList
     * before iterating.
     */
    public List<DeterMineToReviewAssessmentDetails> assessmentList;//问题列表
    public boolean flagSelectDialogIsShow;
    /**
     * This is a primitive int, so 0 means either unset or zero days, and the two cannot be told
     * apart.
     */
    public int assessmentKeepDay;//定级面测保留天数

    public String getPrice() {
        return price;
    }

    public int getAssessmentKeepDay() {
        return assessmentKeepDay;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public String getAssessStatus() {
        return assessStatus;
    }

    /**
     * Returns the held list itself, so edits made through it change this object.
     */
    public List<DeterMineToReviewAssessmentDetails> getAssessmentList() {
        return assessmentList;
    }

    public String getEvaluationVideoUrl() {
        return evaluationVideoUrl;
    }

    public String getForeignSchedule() {
        return foreignSchedule;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalSchedule() {
        return totalSchedule;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getWorkDay() {
        return workDay;
    }

    public boolean isFlagFinished() {
        return flagFinished;
    }

    public boolean isFlagPractice() {
        return flagPractice;
    }

    public boolean isFlagSelectDialogIsShow() {
        return flagSelectDialogIsShow;
    }

    public boolean isQualification() {
        return qualification;
    }

    public void setAssessmentKeepDay(int assessmentKeepDay) {
        this.assessmentKeepDay = assessmentKeepDay;
    }

    public void setAssessStatus(String assessStatus) {
        this.assessStatus = assessStatus;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public void setAssessmentList(List<DeterMineToReviewAssessmentDetails> assessmentList) {
        this.assessmentList = assessmentList;
    }

    public void setEvaluationVideoUrl(String evaluationVideoUrl) {
        this.evaluationVideoUrl = evaluationVideoUrl;
    }

    public void setFlagFinished(boolean flagFinished) {
        this.flagFinished = flagFinished;
    }

    public void setFlagPractice(boolean flagPractice) {
        this.flagPractice = flagPractice;
    }

    public void setFlagSelectDialogIsShow(boolean flagSelectDialogIsShow) {
        this.flagSelectDialogIsShow = flagSelectDialogIsShow;
    }

    public void setForeignSchedule(String foreignSchedule) {
        this.foreignSchedule = foreignSchedule;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQualification(boolean qualification) {
        this.qualification = qualification;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalSchedule(double totalSchedule) {
        this.totalSchedule = totalSchedule;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    @Override
    public String toString() {
        // Builds a log string starting with totalSchedule rather than in declared order, and
        // leaves out price, flagSelectDialogIsShow and assessmentKeepDay; a null list prints as
        // null.
        return "DeterMineToReview{" +
                "totalSchedule=" + totalSchedule +
                ", evaluationVideoUrl='" + evaluationVideoUrl + '\'' +
                ", foreignSchedule='" + foreignSchedule + '\'' +
                ", assessmentId='" + assessmentId + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", assessStatus='" + assessStatus + '\'' +
                ", workDay='" + workDay + '\'' +
                ", weekDay='" + weekDay + '\'' +
                ", flagPractice=" + flagPractice +
                ", qualification=" + qualification +
                ", flagFinished=" + flagFinished +
                ", status='" + status + '\'' +
                ", assessmentList=" + assessmentList +
                '}';
    }
}
