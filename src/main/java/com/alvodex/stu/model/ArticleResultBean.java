/*
 * Collects a finished class's result: score, level and level-up data, rewards, goal, learning
 * figures, completion, progress text, and flags for the review, test and stage-upgrade cases. The
 * values are plain fields paired with getters and setters, and nested beans such as AwardBean,
 * GoalBean and Learning hold the grouped parts. Booleans and longs default to false and 0 when not
 * set, while every object field stays null, so readers must check the nested beans before use.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 课堂结果
 */
public class ArticleResultBean implements Serializable {
    /**
     * "courseReward": {
     "gem": 120,
     "gold": 240
     *
     "learing": [
     {
     "key": "Listening Time",
     "value": 120,
     "color": "#C99404"
     },
     {
     "key": "Reading Time",
     "value": 120,
     "color": "#FF5F79"
     },
     {
     "key": "Learning Time",
     "value": 120,
     "color": "#5E54E6"
     },
     {
     "key": "Speaking Time",
     "value": 120,
     "color": "#4A990C"
     }
     ],
     "completion": {
     "gold": 240,
     "gem": 120,
     "key": "Completion Reward",
     "value": "20/20",
     "color": "#729EFF"
     },
     "reviewClass": false
     }
     */


    /**
     * 根据此字段判断大异常，根据=此字段的状态决定返回首页还是重新上课
     */
    public long score;
    /**
     * theScore = score
     */
    public long theScore;
    /**
     * level: 等级
     */
    public String level;

    /**
     * 是否升级 true 升级
     */
    public boolean levelUp;

    /**
     * 升级提示
     */
    public String levelUpMessage;

    /**
     * 设计相关
     * 等级名称
     */
    public String levelName;

    /**
     * Numeric form of the level, held alongside the String level above; nothing here keeps the two
     * in step.
     */
    public long levelNumber;

    //金币和宝石
    public AwardBean award;
    //目标
    public GoalBean goal;
    //学习
    public Learning learning;

    /**
     * Corresponds to the completion object in the sample above, e.g. value 20/20.
     */
    public LearningResultCompletion completion;

    /**
     * 课程结束展示等级变化
     */
    public String progressNow;
    /**
     * Paired with progressNow to show the change at the end of class. Both are text, so nothing
     * here compares them.
     */
    public String progressOld;

    /**
     * Null until set; not covered by the sample above.
     */
    public GradingChooseBean grading_choose;
/**
 * An object describing the review class, set separately from the reviewClass flag below; a true
 * flag does not guarantee this is non-null.
 */
public CourseToPractice userReviewClass;
    /**
     * Defaults to false, as in the sample.
     */
    public boolean reviewClass;
    /**
     * The field name starts with is, so Gson reads and writes the JSON key isTestCourse, while the
     * accessors are isTestCourse() and setTestCourse().
     */
    public boolean isTestCourse;// 是否测试课，false 普通课 true 测试课


    /**
     * 用户阶段升级数据
     */
    public boolean user_stage_upgrade;
    /**
     * Set independently of user_stage_upgrade, so a true flag does not ensure this object is
     * present.
     */
    public UserStageUpgradeInfo userStageUpgradeInfo;

    public AwardBean getAward() {
        return award;
    }

    public LearningResultCompletion getCompletion() {
        return completion;
    }

    public GoalBean getGoal() {
        return goal;
    }

    public GradingChooseBean getGrading_choose() {
        return grading_choose;
    }

    public Learning getLearning() {
        return learning;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public long getLevelNumber() {
        return levelNumber;
    }

    public String getLevelUpMessage() {
        return levelUpMessage;
    }

    public String getProgressNow() {
        return progressNow;
    }

    public String getProgressOld() {
        return progressOld;
    }

    public long getScore() {
        return score;
    }

    /**
     * Returns theScore as stored. Its setter is separate from setScore, so the two stay equal only
     * if both are set.
     */
    public long getTheScore() {
        return theScore;
    }

    public CourseToPractice getUserReviewClass() {
        return userReviewClass;
    }

    public UserStageUpgradeInfo getUserStageUpgradeInfo() {
        return userStageUpgradeInfo;
    }

    public boolean isLevelUp() {
        return levelUp;
    }

    public boolean isReviewClass() {
        return reviewClass;
    }

    public boolean isTestCourse() {
        return isTestCourse;
    }

    public boolean isUser_stage_upgrade() {
        return user_stage_upgrade;
    }

    public void setAward(AwardBean award) {
        this.award = award;
    }

    public void setCompletion(LearningResultCompletion completion) {
        this.completion = completion;
    }

    public void setGoal(GoalBean goal) {
        this.goal = goal;
    }

    public void setGrading_choose(GradingChooseBean grading_choose) {
        this.grading_choose = grading_choose;
    }

    public void setLearning(Learning learning) {
        this.learning = learning;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelNumber(long levelNumber) {
        this.levelNumber = levelNumber;
    }

    public void setLevelUp(boolean levelUp) {
        this.levelUp = levelUp;
    }

    public void setLevelUpMessage(String levelUpMessage) {
        this.levelUpMessage = levelUpMessage;
    }

    public void setProgressNow(String progressNow) {
        this.progressNow = progressNow;
    }

    public void setProgressOld(String progressOld) {
        this.progressOld = progressOld;
    }

    public void setReviewClass(boolean reviewClass) {
        this.reviewClass = reviewClass;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setTestCourse(boolean testCourse) {
        isTestCourse = testCourse;
    }

    public void setTheScore(long theScore) {
        this.theScore = theScore;
    }

    public void setUserReviewClass(CourseToPractice userReviewClass) {
        this.userReviewClass = userReviewClass;
    }

    public void setUserStageUpgradeInfo(UserStageUpgradeInfo userStageUpgradeInfo) {
        this.userStageUpgradeInfo = userStageUpgradeInfo;
    }

    public void setUser_stage_upgrade(boolean user_stage_upgrade) {
        this.user_stage_upgrade = user_stage_upgrade;
    }

    @Override
    public String toString() {
        // Leaves out award, progressNow, progressOld, grading_choose, userReviewClass,
        // isTestCourse and userStageUpgradeInfo, so those never appear in the printed text.
        return "ArticleResultBean{" +
                "score=" + score +
                ", theScore=" + theScore +
                ", level='" + level + '\'' +
                ", levelUp=" + levelUp +
                ", levelUpMessage='" + levelUpMessage + '\'' +
                ", levelName='" + levelName + '\'' +
                ", levelNumber=" + levelNumber +
                ", goal=" + goal +
                ", learning=" + learning +
                ", completion=" + completion +
                ", reviewClass=" + reviewClass +
                ", user_stage_upgrade=" + user_stage_upgrade +
                 '}';
    }
}
