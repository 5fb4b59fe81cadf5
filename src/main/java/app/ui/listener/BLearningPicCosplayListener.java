/*
 * Completion callback for the cosplay picture fragment. When audio playback reports done, it asks
 * that fragment to toggle its right-side audio.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningPicDialogActivityCosplayFragment;

import app.audio.DoneCallback;

public class BLearningPicCosplayListener implements DoneCallback {
    public final BLearningPicDialogActivityCosplayFragment fragment;

    public BLearningPicCosplayListener(BLearningPicDialogActivityCosplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.toggleRightAudio();
    }
}
