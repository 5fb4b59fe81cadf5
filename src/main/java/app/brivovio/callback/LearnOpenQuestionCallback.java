/*
 * Step callback for the open-question fragment. Neither onNext nor onPrevious changes any fragment
 * or view state, so step changes pass without effect here.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionOnlineBrivoVioFragment;

import app.audio.StepCallback;

public class LearnOpenQuestionCallback implements StepCallback {

    public final LearnOpenQuestionOnlineBrivoVioFragment fragment;

    public LearnOpenQuestionCallback(LearnOpenQuestionOnlineBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        boolean nextEnabled = fragment.visibleToUser;
    }

    @Override
    public void onPrevious() {

    }
}
