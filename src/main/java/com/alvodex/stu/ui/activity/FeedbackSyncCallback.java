package com.alvodex.stu.ui.activity;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.List;

public class FeedbackSyncCallback implements Conversation.SyncListener {

    public final FeedbackActivity activity;

    public FeedbackSyncCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveDevReply(List<Reply> replyList) {
        // The pull-to-refresh spinner stops once the sync answers; new developer replies redraw
        // the list.
        activity.fbReplyRefresh.setRefreshing(false);
        if (replyList == null || replyList.isEmpty()) {
            return;
        }
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onSendUserReply(List<Reply> replyList) {
        activity.handler.sendEmptyMessage(0);
    }
}
