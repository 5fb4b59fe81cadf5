/*
 * Updates the short-dialog video fragment's volume display for one volume sample. It acts only
 * while the fragment's state is 1. Once the silence-start time is more than 3000 past the
 * record-start time, it shows the voice reminder once, using the fragment's recording flag as a
 * guard. In either case it draws the volume scaled by one and a half.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogBrivoVioFragment;

public class LearnVideoShortDialogVolumeUpdater implements Runnable {
    private final LearnVideoShortDialogBrivoVioFragment fragment;
    private final int volume;

    public LearnVideoShortDialogVolumeUpdater(
        LearnVideoShortDialogBrivoVioFragment fragment,
        int volume
    ) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        int recordState = LearnVideoShortDialogBrivoVioFragment.getState(fragment);
        if (recordState != 1) {
            return;
        }

        // The gap is the fragment's silence-start timestamp minus its record-start timestamp.
        long duration = LearnVideoShortDialogBrivoVioFragment
            .getSilenceStartTime(fragment) - LearnVideoShortDialogBrivoVioFragment.getRecordStartTime(fragment);

        if (duration > 3000) {
            // The recording flag serves as a one-shot guard here: while it is false the reminder
            // is shown and the flag set, so later samples skip this block.
            if (!LearnVideoShortDialogBrivoVioFragment.isRecording(fragment)) {
                if (fragment.tvVoiceRemind != null) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                LearnVideoShortDialogBrivoVioFragment.setRecording(fragment, true);
            }
            if (fragment.viewVoiceLine != null) {
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        } else {
            if (fragment.viewVoiceLine != null) {
                // Integer scaling: a volume of 7 draws 10, and a volume of 1 draws 1.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }
}
