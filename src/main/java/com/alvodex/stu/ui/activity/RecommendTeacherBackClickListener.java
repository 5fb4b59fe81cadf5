package com.alvodex.stu.ui.activity;

import android.view.View;

class RecommendTeacherBackClickListener implements View.OnClickListener {
    final RecommendTeacherActivity activity;

    RecommendTeacherBackClickListener(RecommendTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
