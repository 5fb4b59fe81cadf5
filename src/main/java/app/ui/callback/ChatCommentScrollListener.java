/*
 * Animation listener that scrolls the chat-comment activity's scroll view to the bottom once an
 * animation ends. The start and repeat callbacks do nothing.
 */
package app.ui.callback;

import android.view.animation.Animation;
import android.widget.ScrollView;

import com.alvodex.stu.ui.activity.ChatCommentActivity;

public class ChatCommentScrollListener implements Animation.AnimationListener {

    public final ChatCommentActivity activity;

    public ChatCommentScrollListener(ChatCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // FOCUS_DOWN scrolls to the bottom edge of the scroll view's content.
        activity.svGroup.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
