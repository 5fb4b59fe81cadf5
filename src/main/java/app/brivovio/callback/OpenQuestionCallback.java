/*
 * Step callback for the open-question fragment: moving to the next step stops voice playback, but
 * only while the fragment's visibleToUser flag is set; going back does nothing.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;

import app.audio.StepCallback;

public class OpenQuestionCallback implements StepCallback {
    public final LearnOpenQuestionBrivoVioFragment fragment;

    public OpenQuestionCallback(LearnOpenQuestionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        if (fragment.visibleToUser) {
            fragment.stopVoicePlayback();
        }
    }

    @Override
    public void onPrevious() {
    }
}
