/*
 * Step callback for the video learning page: moving to the next step calls dispatchRecordAction,
 * but only while the fragment is visible to the user, and moving back does nothing.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoBrivoVioFragment;

import app.audio.StepCallback;

public class VoiceIdleCallback implements StepCallback {
    public final LearnVideoBrivoVioFragment fragment;
    public VoiceIdleCallback(final LearnVideoBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        if (fragment.visibleToUser) {
            fragment.dispatchRecordAction();
        }
    }

    @Override
    public void onPrevious() {

    }
}
