package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvodex.stu.utils.tools.JsonUtils;

/**
 * Marks the tapped teacher and opens the courses that teacher recommended.
 */
class RecommendTeacherItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendTeacherActivity activity;

    RecommendTeacherItemClickListener(RecommendTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.teacherAdapter.setSelectedPosition(position);
        Intent intent = new Intent(activity, RecommendCourseActivity.class);
        intent.putExtra("teacher", JsonUtils.toJson(activity.teacherAdapter.getItem(position)));
        activity.startActivity(intent);
    }
}
