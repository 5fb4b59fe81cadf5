/*
 * Step callback for the learn video fragment: moving next re-dispatches the play state only while
 * the fragment is visible to the user, and moving previous does nothing.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import app.audio.StepCallback;

public class LearnVideoCallback2 implements StepCallback {
    public final LearnVideoFragment fragment;

    public LearnVideoCallback2(LearnVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {
        if (fragment.visibleToUser) {
            fragment.dispatchPlayState();
        }
    }
}
