package com.alvodex.stu.ui.activity;

import android.view.View;

public class UpdateClickListener implements View.OnClickListener {

    public final BookShelfActivity activity;

    public UpdateClickListener(BookShelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The update button goes away and the shelf is loaded again.
        activity.btnHeaderRight.setVisibility(View.GONE);
        activity.loadData();
    }
}
