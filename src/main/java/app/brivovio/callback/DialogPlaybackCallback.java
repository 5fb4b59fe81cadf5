/*
 * Passes IndexedActionCallback events to the short-dialog fragment. Selecting an index does
 * nothing, and a reset asks the fragment's presenter to reset its recorder.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class DialogPlaybackCallback implements IndexedActionCallback {

    public final LearnShortDialogBrivoVioFragment fragment;

    public DialogPlaybackCallback(LearnShortDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onReset() {
        fragment.presenter.resetRecorder();
    }
}
