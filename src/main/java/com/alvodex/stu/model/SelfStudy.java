/*
 * Groups a day's task, a course catalog list and a recommended-course count into one object. It is
 * built through one of two constructors. Each constructor fills either the CourseCatalogBean list
 * or the CourseNewCatalog list and leaves the other null. The setters can fill or replace any
 * field afterwards.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class SelfStudy implements Serializable{

    public TodayTask todayTask;

    public List<CourseCatalogBean> courseCatalogBeen;

    public List<CourseNewCatalog> courseNewCatalogs;
    public int teacherRecommendCourseCount;

    public List<CourseCatalogBean> getCourseCatalogBeen() {
        return courseCatalogBeen;
    }

    public List<CourseNewCatalog> getCourseNewCatalogs() {
        return courseNewCatalogs;
    }

    public int getTeacherRecommendCourseCount() {
        return teacherRecommendCourseCount;
    }

    public TodayTask getTodayTask() {
        return todayTask;
    }

    public void setCourseCatalogBeen(List<CourseCatalogBean> courseCatalogBeen) {
        this.courseCatalogBeen = courseCatalogBeen;
    }

    public void setCourseNewCatalogs(List<CourseNewCatalog> courseNewCatalogs) {
        this.courseNewCatalogs = courseNewCatalogs;
    }

    public void setTeacherRecommendCourseCount(int teacherRecommendCourseCount) {
        this.teacherRecommendCourseCount = teacherRecommendCourseCount;
    }

    public void setTodayTask(TodayTask todayTask) {
        this.todayTask = todayTask;
    }

    /**
     * Fills courseCatalogBeen and leaves courseNewCatalogs null. No no-arg constructor is
     * declared, so creating an instance needs one of these two.
     */
    public SelfStudy(TodayTask todayTask, List<CourseCatalogBean> courseCatalogBeen, int teacherRecommendCourseCount) {
        this.todayTask = todayTask;
        this.courseCatalogBeen = courseCatalogBeen;
        this.teacherRecommendCourseCount = teacherRecommendCourseCount;
    }

    /**
     * Takes the same kinds of arguments as the other constructor but with the int before the list,
     * and that order selects this overload; courseCatalogBeen stays null here.
     */
    public SelfStudy(TodayTask todayTask, int teacherRecommendCourseCount, List<CourseNewCatalog> courseNewCatalogs) {
        this.todayTask = todayTask;
        this.teacherRecommendCourseCount = teacherRecommendCourseCount;
        this.courseNewCatalogs = courseNewCatalogs;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, and a null list shows as null.
        return "SelfStudy{" +
                "todayTask=" + todayTask +
                ", courseCatalogBeen=" + courseCatalogBeen +
                ", courseNewCatalogs=" + courseNewCatalogs +
                ", teacherRecommendCourseCount=" + teacherRecommendCourseCount +
                '}';
    }
}
