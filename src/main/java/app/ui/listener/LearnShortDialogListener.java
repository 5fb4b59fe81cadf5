/*
 * Indexed action callback for the short dialog fragment. A reset tells the presenter to finish
 * recording.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;

import app.audio.IndexedActionCallback;

public class LearnShortDialogListener implements IndexedActionCallback {
    public final LearnShortDialogFragment fragment;

    public LearnShortDialogListener(LearnShortDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        fragment.presenter.finishRecording();
    }

    /**
     * Index selections are ignored.
     */
    @Override
    public void onIndexSelected(int index) {
    }
}
