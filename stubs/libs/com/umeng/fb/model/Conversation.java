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

    public void addUserReply(String content) {
        Reply reply = new Reply();
        reply.content = content;
        reply.type = "user_reply";
        reply.status = "sent";
        reply.created_at = System.currentTimeMillis();
        replies.add(reply);
    }

    public void sync(SyncListener listener) {
        if (listener != null) {
            listener.onReceiveDevReply(new ArrayList<Reply>());
            listener.onSendUserReply(new ArrayList<Reply>());
        }
    }
}
