/*
 * Completion callback for the cosplay picture fragment. When audio finishes, it opens the left
 * dialog, starts a repeating blink on the left text and makes the record button visible.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.BLearningPicDialogActivityCosplayFragment;

import app.audio.DoneCallback;
import app.util.ViewAnimations;

public class BLearningPicCosplayResultListener implements DoneCallback {
    public final BLearningPicDialogActivityCosplayFragment fragment;

    public BLearningPicCosplayResultListener(BLearningPicDialogActivityCosplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.showLeftDialog();
        ViewAnimations.blinkRepeat(fragment.tvContentLeft);
        fragment.ibCosplayRecord.setVisibility(View.VISIBLE);
    }
}
