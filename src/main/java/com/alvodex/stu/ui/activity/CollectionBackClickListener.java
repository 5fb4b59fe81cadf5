package com.alvodex.stu.ui.activity;

import android.view.View;

public class CollectionBackClickListener implements View.OnClickListener {

    public final CourseCollectionActivity activity;

    public CollectionBackClickListener(CourseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
