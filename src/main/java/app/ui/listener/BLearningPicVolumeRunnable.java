/*
 * Runnable that passes one sampled volume level to the cosplay fragment's record volume view. It
 * only acts while the fragment is in state 1. Once the time since recording started is long
 * enough, it also shows a voice reminder, at most once.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.BLearningPicDialogActivityCosplayFragment;

public class BLearningPicVolumeRunnable implements Runnable {
    public final BLearningPicDialogActivityCosplayFragment fragment;
    public final int volume;

    public BLearningPicVolumeRunnable(BLearningPicDialogActivityCosplayFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // In any other state the sample is ignored and no view changes.
        if (BLearningPicDialogActivityCosplayFragment.getState(fragment) == 1) {
            // The gap is the fragment's silence-start value minus its start time. Only a gap above
            // 3000 reaches the reminder branch.
            if (BLearningPicDialogActivityCosplayFragment.getSilenceStart(fragment) - BLearningPicDialogActivityCosplayFragment.getStartTime(fragment) > 3000) {
                // 超过3s只提示一次
                if (!fragment.isRecording) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    // Setting the recording flag here stops later runs from showing the reminder
                    // again.
                    BLearningPicDialogActivityCosplayFragment.setRecording(fragment, true);
                }
                if (fragment.readVlvRecord != null) {
                    // The level is scaled by about 1.5 using integer division. For example, 7
                    // becomes 7 + 3 = 10, and 1 stays 1.
                    fragment.readVlvRecord.setVolume(volume + volume / 2);
                }
            } else {
                if (fragment.readVlvRecord != null) {
                    fragment.readVlvRecord.setVolume(volume + volume / 2);
                }
            }
        }
    }
}
