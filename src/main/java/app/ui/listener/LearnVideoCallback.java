/*
 * Step callback for the video dialog fragment. Moving forward hands control to the recorder only
 * while the fragment is visible, and moving back does nothing.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;

import app.audio.StepCallback;

public class LearnVideoCallback implements StepCallback {
    public final LearnVideoDialogFragment fragment;

    public LearnVideoCallback(LearnVideoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {
        if (this.fragment.visibleToUser) {
            this.fragment.controlRecorder();
        }
    }
}
