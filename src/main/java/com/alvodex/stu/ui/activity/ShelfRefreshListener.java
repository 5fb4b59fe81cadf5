package com.alvodex.stu.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

public class ShelfRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BookShelfActivity activity;

    public ShelfRefreshListener(BookShelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData();
    }
}
