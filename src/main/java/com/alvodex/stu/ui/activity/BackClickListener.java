package com.alvodex.stu.ui.activity;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final BookShelfActivity activity;

    public BackClickListener(BookShelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
