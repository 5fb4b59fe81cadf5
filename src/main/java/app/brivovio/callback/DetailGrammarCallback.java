/*
 * Index-action callback for the grammar detail fragment: a reset calls the fragment's
 * accessShowSpeechResultIfVisible.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.DetailGrammarBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class DetailGrammarCallback implements IndexedActionCallback {

    public final DetailGrammarBrivoVioFragment fragment;

    public DetailGrammarCallback(DetailGrammarBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        DetailGrammarBrivoVioFragment.accessShowSpeechResultIfVisible(fragment);
    }

    /**
     * Selecting an index has no effect here.
     */
    @Override
    public void onIndexSelected(int index) {

    }
}
