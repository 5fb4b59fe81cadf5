package com.alvodex.stu.ui.activity;

import android.view.View;

public class FeedbackBackClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
