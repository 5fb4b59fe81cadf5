/*
 * When recording finishes, brings back the left dialog, starts a repeating blink on its text view
 * and makes the cosplay record button visible again.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.BLearningPicDialogActivityCosplayFragment;

import app.util.ViewAnimations;
import app.audio.DoneCallback;

public class CosplayRecordListener implements DoneCallback {
    public final BLearningPicDialogActivityCosplayFragment fragment;

    public CosplayRecordListener(BLearningPicDialogActivityCosplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.showLeftDialog();
        ViewAnimations.blinkRepeat(fragment.tvContentLeft);
        fragment.ibCosplayRecord.setVisibility(View.VISIBLE);
    }
}
