package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogBrivoVioFragment;

import app.audio.StepCallback;

/**
 * Only the next step acts, and only while the fragment is visible to the user. The previous step is
 * ignored.
 */
public class LearnVideoShortDialogPlayerCallback implements StepCallback {
    private final LearnVideoShortDialogBrivoVioFragment fragment;

    public LearnVideoShortDialogPlayerCallback(LearnVideoShortDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        if (fragment.visibleToUser) {
            LearnVideoShortDialogBrivoVioFragment.resumeOrPauseRecord(fragment);
        }
    }

    @Override
    public void onPrevious() {
    }
}
