/*
 * When a step finishes, the fragment's treeIndex goes up by one before continueTrees runs, so that
 * call works on the next index.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningPictureDialogFragment;

import app.audio.DoneCallback;

public class BLearningPictureCallback implements DoneCallback {
    public final BLearningPictureDialogFragment fragment;

    public BLearningPictureCallback(BLearningPictureDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.treeIndex++;
        BLearningPictureDialogFragment.continueTrees(fragment);
    }
}
