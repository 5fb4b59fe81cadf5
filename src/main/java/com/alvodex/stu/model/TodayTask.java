/*
 * Holds one user's daily study snapshot as a plain data holder with no logic of its own. It keeps
 * booked and finished class counts, several course groups, titles, flags, key lists and two time
 * values. Every field is public and also has a getter and setter, so both routes read and change
 * the same state. Nothing here checks or links one field to another; each value is kept exactly as
 * it was set. toString prints only a chosen subset of the fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the CoursesTaskBean, TaskCourse and List objects
 * it points to, so those must be serializable as well or writing fails at run time.
 */
public class TodayTask implements Serializable {

    /**
     * This is a long while the other counts are int, so code that mixes them must widen the ints
     * rather than narrow this one.
     */
    public long amountContinuousFinished; // 连续学习天数
    /**
     * Each booked count has its own finished count below it; nothing here keeps finished at or
     * below booked, or either above zero.
     */
    public int amountOnline1P; // 今日预定真人课程数量
    public int amountOnline1P_finished; // 今日完成的one to one课程
    public int amountOnline4P; // 今日预定1对多课程数量
    public int amountOnline4P_finished; // 今日完成的one to more课程
    public int amountOnlineOpen; // 今日预定公开课
    public int amountOnlineOpen_finished; // 今日完成的公开课

    /**
     * A long with no null state, so an unset id reads as 0.
     */
    public long userId;
    /**
     * Each of these seven groups is a separate reference that starts null; any of them can be
     * missing, so callers must null-check before use.
     */
    public CoursesTaskBean coursesTask; // 今日任务课程
    public CoursesTaskBean coursesToday; // 今日预定微课课程级计划
    public CoursesTaskBean coursesOnline; // 今日预定真人课程
    public CoursesTaskBean coursesClassOpenCOC; // 体验/直播课格式重复的课程，需要客户端处理
    public CoursesTaskBean coursesRecently; // 最近训练的课程
    public CoursesTaskBean coursesRecommend; // 推荐课程
    public CoursesTaskBean coursesWord; // 单词课程
    /**
     * Titles are held apart from the groups they label and are not filled in from them.
     */
    public String coursesOnlineTitle;
    public String coursesTaskTitle;

    /**
     * A single TaskCourse, not a CoursesTaskBean group like the fields above.
     */
    public TaskCourse courseAdvertisement;

    /**
     * currentTime and serverTime are two independent longs; neither is derived from the other or
     * from the clock here.
     */
    public long currentTime;
    public String description;
    public String descriptionType;

    /**
     * Despite the flag prefix this is a String, so compare it with equals on its content, and
     * expect null when unset.
     */
    public String flagTaskStatusAll;


    /**
     * These booleans start false, so an unset flag cannot be told apart from one set to false.
     */
    public boolean flagOrderForStart;
    public boolean flagAuthForTaste;
    public boolean flagTaskBlank;

    /**
     * All eight key lists start null and are independent; nothing here keeps keysFinished within
     * keysAll or the word and phrase lists within either.
     */
    public List<String> keysAllNational;
    public List<String> keysFinishedWord;
    public List<String> keysAllInternational;
    public List<String> keysFinishedPhrase;
    public List<String> keysFinished;
    public List<String> keysAll;
    public List<String> keysWord;
    public List<String> keysPhrase;
    /**
     * Titles for the word and phrase key lists, stored apart from those lists.
     */
    public String keysWordTitle;
    public String keysPhraseTitle;
    public String keysWordAndPhraseTitle;

    /**
     * A long count that starts at 0 when unset.
     */
    public long minutesClassJoinIn;
    public long serverTime;

    /**
     * Getters return the stored value as is, with no defaults or null handling.
     */
    public long getAmountContinuousFinished() {
        return amountContinuousFinished;
    }

    public int getAmountOnline1P() {
        return amountOnline1P;
    }

    public int getAmountOnline1P_finished() {
        return amountOnline1P_finished;
    }

    public int getAmountOnline4P() {
        return amountOnline4P;
    }

    public int getAmountOnline4P_finished() {
        return amountOnline4P_finished;
    }

    public int getAmountOnlineOpen() {
        return amountOnlineOpen;
    }

    public int getAmountOnlineOpen_finished() {
        return amountOnlineOpen_finished;
    }

    public TaskCourse getCourseAdvertisement() {
        return courseAdvertisement;
    }

    public CoursesTaskBean getCoursesClassOpenCOC() {
        return coursesClassOpenCOC;
    }

    public CoursesTaskBean getCoursesOnline() {
        return coursesOnline;
    }

    public String getCoursesOnlineTitle() {
        return coursesOnlineTitle;
    }

    public CoursesTaskBean getCoursesRecently() {
        return coursesRecently;
    }

    public CoursesTaskBean getCoursesRecommend() {
        return coursesRecommend;
    }

    public CoursesTaskBean getCoursesTask() {
        return coursesTask;
    }

    public String getCoursesTaskTitle() {
        return coursesTaskTitle;
    }

    public CoursesTaskBean getCoursesToday() {
        return coursesToday;
    }

    public CoursesTaskBean getCoursesWord() {
        return coursesWord;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionType() {
        return descriptionType;
    }

    public String getFlagTaskStatusAll() {
        return flagTaskStatusAll;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's list too.
     */
    public List<String> getKeysAll() {
        return keysAll;
    }

    public List<String> getKeysAllInternational() {
        return keysAllInternational;
    }

    public List<String> getKeysAllNational() {
        return keysAllNational;
    }

    public List<String> getKeysFinished() {
        return keysFinished;
    }

    public List<String> getKeysFinishedPhrase() {
        return keysFinishedPhrase;
    }

    public List<String> getKeysFinishedWord() {
        return keysFinishedWord;
    }

    public List<String> getKeysPhrase() {
        return keysPhrase;
    }

    public String getKeysPhraseTitle() {
        return keysPhraseTitle;
    }

    public List<String> getKeysWord() {
        return keysWord;
    }

    public String getKeysWordAndPhraseTitle() {
        return keysWordAndPhraseTitle;
    }

    public String getKeysWordTitle() {
        return keysWordTitle;
    }

    public long getMinutesClassJoinIn() {
        return minutesClassJoinIn;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isFlagAuthForTaste() {
        return flagAuthForTaste;
    }

    public boolean isFlagOrderForStart() {
        return flagOrderForStart;
    }

    public boolean isFlagTaskBlank() {
        return flagTaskBlank;
    }

    public void setAmountContinuousFinished(long amountContinuousFinished) {
        this.amountContinuousFinished = amountContinuousFinished;
    }

    public void setAmountOnline1P(int amountOnline1P) {
        this.amountOnline1P = amountOnline1P;
    }

    public void setAmountOnline1P_finished(int amountOnline1P_finished) {
        this.amountOnline1P_finished = amountOnline1P_finished;
    }

    public void setAmountOnline4P(int amountOnline4P) {
        this.amountOnline4P = amountOnline4P;
    }

    public void setAmountOnline4P_finished(int amountOnline4P_finished) {
        this.amountOnline4P_finished = amountOnline4P_finished;
    }

    public void setAmountOnlineOpen(int amountOnlineOpen) {
        this.amountOnlineOpen = amountOnlineOpen;
    }

    public void setAmountOnlineOpen_finished(int amountOnlineOpen_finished) {
        this.amountOnlineOpen_finished = amountOnlineOpen_finished;
    }

    public void setCourseAdvertisement(TaskCourse courseAdvertisement) {
        this.courseAdvertisement = courseAdvertisement;
    }

    public void setCoursesClassOpenCOC(CoursesTaskBean coursesClassOpenCOC) {
        this.coursesClassOpenCOC = coursesClassOpenCOC;
    }

    public void setCoursesOnline(CoursesTaskBean coursesOnline) {
        this.coursesOnline = coursesOnline;
    }

    public void setCoursesOnlineTitle(String coursesOnlineTitle) {
        this.coursesOnlineTitle = coursesOnlineTitle;
    }

    public void setCoursesRecently(CoursesTaskBean coursesRecently) {
        this.coursesRecently = coursesRecently;
    }

    public void setCoursesRecommend(CoursesTaskBean coursesRecommend) {
        this.coursesRecommend = coursesRecommend;
    }

    public void setCoursesTask(CoursesTaskBean coursesTask) {
        this.coursesTask = coursesTask;
    }

    public void setCoursesTaskTitle(String coursesTaskTitle) {
        this.coursesTaskTitle = coursesTaskTitle;
    }

    public void setCoursesToday(CoursesTaskBean coursesToday) {
        this.coursesToday = coursesToday;
    }

    public void setCoursesWord(CoursesTaskBean coursesWord) {
        this.coursesWord = coursesWord;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionType(String descriptionType) {
        this.descriptionType = descriptionType;
    }

    public void setFlagAuthForTaste(boolean flagAuthForTaste) {
        this.flagAuthForTaste = flagAuthForTaste;
    }

    public void setFlagOrderForStart(boolean flagOrderForStart) {
        this.flagOrderForStart = flagOrderForStart;
    }

    public void setFlagTaskBlank(boolean flagTaskBlank) {
        this.flagTaskBlank = flagTaskBlank;
    }

    public void setFlagTaskStatusAll(String flagTaskStatusAll) {
        this.flagTaskStatusAll = flagTaskStatusAll;
    }

    /**
     * Stores the given reference itself, so later changes by the caller to that list show up here.
     */
    public void setKeysAll(List<String> keysAll) {
        this.keysAll = keysAll;
    }

    public void setKeysAllInternational(List<String> keysAllInternational) {
        this.keysAllInternational = keysAllInternational;
    }

    public void setKeysAllNational(List<String> keysAllNational) {
        this.keysAllNational = keysAllNational;
    }

    public void setKeysFinished(List<String> keysFinished) {
        this.keysFinished = keysFinished;
    }

    public void setKeysFinishedPhrase(List<String> keysFinishedPhrase) {
        this.keysFinishedPhrase = keysFinishedPhrase;
    }

    public void setKeysFinishedWord(List<String> keysFinishedWord) {
        this.keysFinishedWord = keysFinishedWord;
    }

    public void setKeysPhrase(List<String> keysPhrase) {
        this.keysPhrase = keysPhrase;
    }

    public void setKeysPhraseTitle(String keysPhraseTitle) {
        this.keysPhraseTitle = keysPhraseTitle;
    }

    public void setKeysWord(List<String> keysWord) {
        this.keysWord = keysWord;
    }

    public void setKeysWordAndPhraseTitle(String keysWordAndPhraseTitle) {
        this.keysWordAndPhraseTitle = keysWordAndPhraseTitle;
    }

    public void setKeysWordTitle(String keysWordTitle) {
        this.keysWordTitle = keysWordTitle;
    }

    public void setMinutesClassJoinIn(long minutesClassJoinIn) {
        this.minutesClassJoinIn = minutesClassJoinIn;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints userId, coursesTask, the six booked and finished counts, currentTime,
        // description, courseAdvertisement, amountContinuousFinished, coursesRecommend and
        // coursesWord, and leaves every other field out. From description on, each value is
        // wrapped in single quotes, numbers too, so 7 prints as amountContinuousFinished='7'.
        // Nested groups print through their own toString, and unset references print as null.
        return "TodayTask{" +
                "userId=" + userId +
                ", coursesTask=" + coursesTask +
                ", amountOnline1P=" + amountOnline1P +
                ", amountOnline1P_finished=" + amountOnline1P_finished +
                ", amountOnline4P=" + amountOnline4P +
                ", amountOnline4P_finished=" + amountOnline4P_finished +
                ", amountOnlineOpen=" + amountOnlineOpen +
                ", amountOnlineOpen_finished=" + amountOnlineOpen_finished +
                ", currentTime=" + currentTime +
                ", description='" + description + '\'' +
                ", courseAdvertisement='" + courseAdvertisement + '\'' +
                ", amountContinuousFinished='" + amountContinuousFinished + '\'' +
                ", coursesRecommend='" + coursesRecommend + '\'' +
                ", coursesWord='" + coursesWord + '\'' +
                '}';
    }
}
