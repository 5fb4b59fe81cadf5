/*
 * Condition callback for the kindergarten word fragment. When the condition is allowed, the
 * fragment resets its record UI. When it is denied, the fragment's step field goes back to 0, and
 * the record UI is left as it is.
 */
package app.ui.listener;

import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;

public class KindergartenWordCallback implements BaseCourseFragment.ConditionCallback {

    public final LearnKindergartenWordFragment fragment;

    public KindergartenWordCallback(LearnKindergartenWordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAllowed() {
        fragment.resetRecordUi();
    }

    @Override
    public void onDenied() {
        fragment.step = 0;
    }
}
