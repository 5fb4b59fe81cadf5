/*
 * A StepCallback whose onPrevious and onNext both do nothing, so step events passed to it are
 * ignored; its stored fragment is not read here.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionOnlineBrivoVioFragment;

import app.audio.StepCallback;

/**
 * No-op step callback for online open question.
 */
public class OnlineOpenQuestionCallback implements StepCallback {
    public final LearnOpenQuestionOnlineBrivoVioFragment fragment;

    public OnlineOpenQuestionCallback(LearnOpenQuestionOnlineBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {

    }
}
