package com.alvodex.stu.ui.activity;

import android.text.TextUtils;
import android.view.View;

public class FeedbackSendClickListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackSendClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.fbSendContent.getText().toString();
        activity.fbSendContent.getEditableText().clear();
        // Blank input is dropped; a reply is added to the conversation, shown, then synced.
        if (!TextUtils.isEmpty(content)) {
            activity.conversation.addUserReply(content);
            activity.handler.sendEmptyMessage(0);
            activity.syncReplies();
        }
    }
}
