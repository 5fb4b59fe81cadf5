/*
 * Wraps a list of DeterMineToReviewReportAnswer entries together with a user name and an avatar
 * string, exposed through public fields and accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class DeterMineToReviewReportAnswerList implements Serializable {

    public List<DeterMineToReviewReportAnswer> questionList;//返回的数据
    public String userName;//返回的数据
    public String userAvatars;//返回的数据

    /**
     * Returns the held list itself; it is null until set, so callers need to check it before
     * iterating.
     */
    public List<DeterMineToReviewReportAnswer> getQuestionList() {
        return questionList;
    }

    public String getUserAvatars() {
        return userAvatars;
    }

    public String getUserName() {
        return userName;
    }

    public void setQuestionList(List<DeterMineToReviewReportAnswer> questionList) {
        this.questionList = questionList;
    }

    public void setUserAvatars(String userAvatars) {
        this.userAvatars = userAvatars;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
