/*
 * Ends the comment recording flow on the fragment. It hides the loading dialog, then either opens
 * the contacts screen with the comment text and duration, or shows a file-error tip.
 */
package app.core.speech;

import android.os.Bundle;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.ContactsActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import rx.Subscriber;

public class CommentSubscriber2 extends Subscriber<Boolean> {
    public final long length;
    public final BaseCourseBrivoVioFragment fragment;
    public final String comment;

    public CommentSubscriber2(BaseCourseBrivoVioFragment fragment, String comment, long length) {
        this.fragment = fragment;
        this.comment = comment;
        this.length = length;
    }

    @Override
    public void onCompleted() {
        fragment.hideLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("chatType", "COMMENT");
        bundle.putString("comment_message", comment);
        // The length is narrowed to int. Values above Integer.MAX_VALUE would wrap.
        bundle.putInt("comment_length", (int) length);

        // Sets a slide animation on the fragment's activity for the screen switch.
        fragment.activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        BaseCourseBrivoVioFragment.launchActivity(fragment, ContactsActivity.class, bundle);
    }

    @Override
    public void onError(Throwable e) {
        fragment.hideLoadingDialog();
        fragment.onTip("文件错误");
    }

    /**
     * The conversion chain in this package completes without emitting values, so completion alone
     * drives navigation.
     */
    @Override
    public void onNext(Boolean aBoolean) {

    }
}
