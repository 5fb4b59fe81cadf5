/*
 * Resumes the grammar fragment's interaction sequence when the audio DoneCallback fires, through
 * BLearningGrammarFragment's static continueInteractions.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningGrammarFragment;

import app.audio.DoneCallback;

public class GrammarDoneCallbackListener implements DoneCallback {

    public final BLearningGrammarFragment fragment;

    public GrammarDoneCallbackListener(BLearningGrammarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        BLearningGrammarFragment.continueInteractions(fragment);
    }
}
