/*
 * Receives the end of the comment audio pipeline for a BaseCourseFragment. On success it hides the
 * loading dialog and opens ContactsActivity with a COMMENT chat type, the comment text and its
 * length. On failure it hides the dialog and shows a file-error tip.
 */
package app.core.speech;

import android.os.Bundle;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.ContactsActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

public class CommentSubscriber extends rx.Subscriber<Boolean> {
    public final BaseCourseFragment fragment;
    public final String comment;
    public final long commentLength;

    public CommentSubscriber(BaseCourseFragment fragment, String comment, long commentLength) {
        this.fragment = fragment;
        this.comment = comment;
        this.commentLength = commentLength;
    }

    @Override
    public void onCompleted() {
        fragment.hideLoadingDialog();
        Bundle requestBundle = new Bundle();
        requestBundle.putString("chatType", "COMMENT");
        requestBundle.putString("comment_message", comment);
        requestBundle.putInt("comment_length", (int) commentLength);

        fragment.activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        BaseCourseFragment.launchActivity(fragment, ContactsActivity.class, requestBundle);
    }

    @Override
    public void onError(Throwable e) {
        fragment.hideLoadingDialog();
        fragment.onTip("文件错误");
    }

    @Override
    public void onNext(Boolean aBoolean) {}
}
