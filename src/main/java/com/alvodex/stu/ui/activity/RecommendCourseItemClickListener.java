package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.utils.tools.JsonUtils;

/**
 * Opens the tapped recommended course on the course menu screen.
 */
class RecommendCourseItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendCourseActivity activity;

    RecommendCourseItemClickListener(RecommendCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CourseRecommend course = activity.courseList.get(position);
        CourseInfo info = new CourseInfo();
        info.setCourseID(course.getId());
        info.setName(course.getName());
        info.setType(course.getType());
        info.setCover(course.getCover());
        info.setDiff(course.getDifficulty());
        info.setLastModified(course.getLastModified());
        info.setFrom("teacher_recommended");
        Bundle bundle = new Bundle();
        bundle.putString("INFO", JsonUtils.toJson(info));
        activity.openActivity(CourseMainActivity.class, bundle);
    }
}
