package com.alvodex.stu.ui.activity;

import android.view.View;

class RecommendCourseBackClickListener implements View.OnClickListener {
    final RecommendCourseActivity activity;

    RecommendCourseBackClickListener(RecommendCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
