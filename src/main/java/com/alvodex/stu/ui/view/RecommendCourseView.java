package com.alvodex.stu.ui.view;

import com.alvodex.stu.model.CourseRecommend;

import java.util.List;

import app.core.speech.ErrorView;

/**
 * The courses one teacher recommended.
 */
public interface RecommendCourseView extends ErrorView {
    void showCourses(List<CourseRecommend> list);

    void onCourseDeleted(List<CourseRecommend> list);
}
