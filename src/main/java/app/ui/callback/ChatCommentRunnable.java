/*
 * Runnable that asks the chat-comment activity to post its refresh event each time it runs, and
 * keeps no other state.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ChatCommentActivity;

public class ChatCommentRunnable implements Runnable {


    public final ChatCommentActivity activity;

    public ChatCommentRunnable(ChatCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.postRefreshEvent();
    }
}
