/*
 * Indexed-action callback for the grammar recite-sentence screen. It ignores index selection and
 * shows the fragment's result when a reset is reported.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailGrammarReciteSentenceFragment;

import app.audio.IndexedActionCallback;

public class ReciteSentenceCallback implements IndexedActionCallback {
    public final DetailGrammarReciteSentenceFragment fragment;

    public ReciteSentenceCallback(DetailGrammarReciteSentenceFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onIndexSelected(int index) {
        // Do nothing.
    }

    @Override
    public void onReset() {
        // The result is shown through a static helper that is given the fragment.
        DetailGrammarReciteSentenceFragment.showResult(fragment);
    }
}
