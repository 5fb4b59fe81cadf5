/*
 * On each event, disables the alert text view and asks the fragment to post the next page.
 */
package app.brivovio.callback;

import android.widget.TextView;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoNoTextBrivoVioFragment;

import rx.functions.Action1;

public class LearnVideoNoTextTipCallback implements Action1<Void> {
    public final LearnVideoNoTextBrivoVioFragment fragment;

    public LearnVideoNoTextTipCallback(LearnVideoNoTextBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        TextView tvAlert = fragment.tvAlert;
        // A null tvAlert skips both steps, so no page advance is posted in that case.
        if (tvAlert == null) {
            return;
        }
        tvAlert.setEnabled(false);
        fragment.postNextPage();
    }
}
