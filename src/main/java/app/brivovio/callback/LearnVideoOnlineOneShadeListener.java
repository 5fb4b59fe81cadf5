/*
 * Step callback bound to the single online video fragment. Neither onNext nor onPrevious changes
 * the fragment or any shared state.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoOnlineOneBrivoVioFragment;

import app.audio.StepCallback;

public class LearnVideoOnlineOneShadeListener implements StepCallback {
    public final LearnVideoOnlineOneBrivoVioFragment fragment;

    public LearnVideoOnlineOneShadeListener(LearnVideoOnlineOneBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        boolean status = fragment.active;
    }

    @Override
    public void onPrevious() {

    }
}
