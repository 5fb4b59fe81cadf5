/*
 * Step callback for the short-dialog list. A forward step makes the fragment dispatch its record
 * state, but only while the fragment's active flag is set. Stepping back does nothing.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogListBrivoVioFragment;

import app.audio.StepCallback;

public class LearnVideoShortDialogShadeListener implements StepCallback {
    public final LearnVideoShortDialogListBrivoVioFragment fragment;

    public LearnVideoShortDialogShadeListener(LearnVideoShortDialogListBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        if (fragment.active) {
            fragment.dispatchRecordState();
        }
    }

    @Override
    public void onPrevious() {

    }
}
