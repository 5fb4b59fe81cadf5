package com.alvodex.stu.ui.activity;

import android.os.Handler;
import android.os.Message;

public class FeedbackHandler extends Handler {

    public final FeedbackActivity activity;

    public FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.replyAdapter.notifyDataSetChanged();
    }
}
