package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;

import app.audio.StepCallback;

public class OpenQuestionCallback implements StepCallback {

    public final LearnOpenQuestionFragment fragment;

    public OpenQuestionCallback(LearnOpenQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {
        // A next request is ignored silently until nextEnabled is true. onPrevious does nothing.
        if (this.fragment.visibleToUser) {
            this.fragment.showNextState();
        }
    }
}
