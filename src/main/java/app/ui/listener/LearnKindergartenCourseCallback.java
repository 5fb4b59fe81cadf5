/*
 * Handles a kindergarten word fragment's course dialog actions. Cancel hands off to the
 * record-stop handling, and dismiss posts an update event and reveals the next button. Confirm
 * does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

public class LearnKindergartenCourseCallback implements BaseCourseFragment.ActionCallback {
    public final LearnKindergartenWordFragment fragment;

    public LearnKindergartenCourseCallback(LearnKindergartenWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        fragment.handleRecordStop();
    }

    @Override
    public void onDismiss() {
        fragment.postUpdateEvent(true, false, false);
        // The null check lets dismiss finish when the next button is not bound.
        if (fragment.ivNext != null) {
            fragment.ivNext.setVisibility(View.VISIBLE);
        }
    }
}
