package com.alvodex.stu.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

public class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FeedbackActivity activity;

    public FeedbackRefreshListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.syncReplies();
    }
}
