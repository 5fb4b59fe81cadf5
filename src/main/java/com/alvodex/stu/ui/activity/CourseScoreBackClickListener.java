package com.alvodex.stu.ui.activity;

import android.view.View;

public class CourseScoreBackClickListener implements View.OnClickListener {

    public final MyCourseScoreActivity activity;

    public CourseScoreBackClickListener(MyCourseScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
