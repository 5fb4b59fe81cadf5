/*
 * Carries one entry of a ranking list: who the user is (id, account name, English name, real name,
 * avatar), where they stand (level, percent, rank and a last-entry flag), their class (name, head
 * count, level text) and whether they may join a big lecture. Every field is public and also has a
 * plain getter and setter, so code may read or write either way and both see the same value.
 * Implementing Serializable lets the whole entry be passed in serialized form, and toString gives
 * a one-line dump for logging.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 排行榜 - 课程等级明细
 */
public class RankCourseLevelDetail implements Serializable {

    /**
     * Numeric user id; like every primitive field here it reads 0 until set, so an unset id and an
     * id of 0 look the same.
     */
    public long userId;
    /**
     * 排行榜类型
     */
    public String type;
    /**
     * 排行榜分页样式类型
     */
    public String showType;
    /**
     * 用户名
     */
    public String username;
    /**
     * 用户英文名
     */
    public String nickname;
    /**
     * 用户真名
     */
    public String realName;
    /**
     * 用户头像
     */
    public String figureUrl;
    /**
     * 数值
     */
    public int level;
    /**
     * 百分比
     */
    public float percent;
    /**
     * 排名
     */
    public int rank;
    /**
     * Exposed as isLast() and setLast(boolean), not getIsLast, so JavaBeans introspection working
     * from accessor names sees a property called last.
     */
    public boolean isLast;
    /**
     * 班级
     */
    public String groupName;
    /**
     * 人数
     */
    public int groupCount;
    /**
     * Kept as text, unlike level, which is a number.
     */
    public String groupLevel;

    /**
     * 是否可以参加大班课
     */
    public boolean canJoinBigLecture;

    public String getFigureUrl() {
        return figureUrl;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public String getGroupLevel() {
        return groupLevel;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public float getPercent() {
        return percent;
    }

    public int getRank() {
        return rank;
    }

    public String getRealName() {
        return realName;
    }

    public String getShowType() {
        return showType;
    }

    public String getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCanJoinBigLecture() {
        return canJoinBigLecture;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setCanJoinBigLecture(boolean canJoinBigLecture) {
        this.canJoinBigLecture = canJoinBigLecture;
    }

    public void setFigureUrl(String figureUrl) {
        this.figureUrl = figureUrl;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void setGroupLevel(String groupLevel) {
        this.groupLevel = groupLevel;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The parameter is named last, so the field is assigned without this.
     */
    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Joins every field except canJoinBigLecture; string fields are wrapped in single quotes,
        // so a null one prints as 'null'.
        return "RankCourseLevelDetail{" + "userId=" + userId + ", type='" + type + '\'' + ", showType='" + showType + '\''
                + ", username='" + username + '\'' + ", nickname='" + nickname + '\'' + ", realName='" + realName + '\''
                + ", figureUrl='" + figureUrl + '\'' + ", level=" + level + ", percent=" + percent + ", rank=" + rank
                + ", isFirst=" + isLast + ", groupName='" + groupName + '\'' + ", groupCount=" + groupCount + ", groupLevel='"
                + groupLevel + '\'' + '}';
    }
}
