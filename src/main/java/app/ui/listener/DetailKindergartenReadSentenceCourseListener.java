/*
 * Handles the course action callback for the kindergarten read-sentence fragment. Confirm does
 * nothing, cancel runs the fragment's voice tap handler, and dismiss posts an update event and
 * reveals the next button.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

public class DetailKindergartenReadSentenceCourseListener implements BaseCourseFragment.ActionCallback {
    public final DetailKindergartenReadSentenceShowFragment fragment;

    public DetailKindergartenReadSentenceCourseListener(DetailKindergartenReadSentenceShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        fragment.handleVoiceTap();
    }

    @Override
    public void onDismiss() {
        // The next button is shown only after the update event is posted, and only when ivNext is
        // bound; a null view is skipped.
        fragment.postUpdateEvent(true, false, false);
        if (fragment.ivNext != null) {
            fragment.ivNext.setVisibility(View.VISIBLE);
        }
    }
}
