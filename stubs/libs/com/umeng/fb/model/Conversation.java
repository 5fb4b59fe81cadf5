// Stand-in for Umeng feedback Conversation: a local reply list; a sync brings no developer replies.
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Reply> replies = new ArrayList<>();

    public interface SyncListener {
        void onReceiveDevReply(List<Reply> replyList);

        void onSendUserReply(List<Reply> replyList);
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void sync(SyncListener listener) {
        if (listener != null) {
            listener.onReceiveDevReply(new ArrayList<Reply>());
            listener.onSendUserReply(new ArrayList<Reply>());
        }
    }
}
