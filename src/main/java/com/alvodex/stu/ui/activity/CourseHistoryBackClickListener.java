package com.alvodex.stu.ui.activity;

import android.view.View;

public class CourseHistoryBackClickListener implements View.OnClickListener {

    public final CourseHistoryDateActivity activity;

    public CourseHistoryBackClickListener(CourseHistoryDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
