/*
 * Carries three values from the teacher page to the student page: a swipe direction, a page type
 * code and a page info string. Each is readable through its public field or a getter.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 ********************************
 * 简述：老师页面获取到的课件信息
 ********************************
 */
public class TeacherFileData implements Serializable {

    /**
     * 老师页面的滑动方向
     */
    public int swipeDirection;

    /**
     * 该值为老师页面传递给学生页面的课件类型
     */
    public int coursePageType;

    /**
     * 该值为老师页面传递给学生页面的课件信息
     */
    public String pageInfo;

    /**
     * The int codes are passed through unchanged; no mapping of their values is defined here, and
     * an unset one reads as 0.
     */
    public int getSwipeDirection() {
        return swipeDirection;
    }

    public int getCoursePageType() {
        return coursePageType;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setSwipeDirection(int swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public void setCoursePageType(int coursePageType) {
        this.coursePageType = coursePageType;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

}
