package com.alvodex.stu.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

public class GridRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final BookShelfActivity activity;

    public GridRefreshListener(BookShelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData();
    }
}
