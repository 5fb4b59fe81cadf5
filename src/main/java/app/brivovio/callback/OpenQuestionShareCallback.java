/*
 * Turns share results into feedback on the open question screen. Success sets isSharing, shows a
 * tip, reports the result string through the presenter and switches to the empty share view.
 * Cancel and error only show a tip. Each handler except onStart first checks that the activity is
 * alive.
 */
package app.brivovio.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;

import app.util.ShareHelper;

/**
 * Callback for ShareHelper events in open question fragment.
 */
public class OpenQuestionShareCallback implements ShareHelper.ShareListener {
    public final LearnOpenQuestionBrivoVioFragment fragment;

    public OpenQuestionShareCallback(LearnOpenQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String s) {
        if (!fragment.isActivityAlive()) return;
        // isSharing is set before the presenter is told, and stays true after this.
        fragment.isSharing = true;
        fragment.onTip(fragment.getString(R.string.share_success));
        // The string received from ShareHelper is forwarded unchanged.
        fragment.presenter.reportShareSuccess(s);
        fragment.showShareEmpty();
    }

    @Override
    public void onCancel() {
        if (!fragment.isActivityAlive()) return;
        fragment.onTip(fragment.getString(R.string.share_cancel));
    }

    @Override
    public void onError() {
        if (!fragment.isActivityAlive()) return;
        fragment.onTip(fragment.getString(R.string.share_failed));
    }

    @Override
    public void onStart() {
        // No-op
    }
}
