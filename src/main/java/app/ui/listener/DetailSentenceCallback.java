/*
 * Handles the result of the sentence-reading fragment's condition check. Allowed restarts
 * recording, and denied resets the fragment's state field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

public class DetailSentenceCallback implements BaseCourseFragment.ConditionCallback {
    public final DetailKindergartenReadSentenceShowFragment fragment;

    public DetailSentenceCallback(DetailKindergartenReadSentenceShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllowed() {
        this.fragment.resetRecording();
    }

    @Override
    public void onDenied() {
        // State 0 makes VoiceVolumeRunnable skip its volume updates, since it acts only on state
        // 1.
        this.fragment.state = 0;
    }
}
