/*
 * Updates the short-dialog list fragment's volume display for one volume sample. It acts only
 * while the record state is 1. Once the silence-start time is more than 3000 past the speech-start
 * time, it shows the voice reminder once, guarded by the voice-remind flag. In either case it
 * draws the volume scaled by one and a half.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogListBrivoVioFragment;

public class LearnVideoShortDialogListVolumeUpdater implements Runnable {
    private final LearnVideoShortDialogListBrivoVioFragment fragment;
    private final int volume;

    public LearnVideoShortDialogListVolumeUpdater(
        LearnVideoShortDialogListBrivoVioFragment fragment,
        int volume
    ) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        int recordState = LearnVideoShortDialogListBrivoVioFragment.getRecordState(fragment);
        // States other than 1 leave both the reminder and the volume line untouched.
        if (recordState != 1) {
            return;
        }

        // The gap is the fragment's silence-start timestamp minus its speech-start timestamp.
        long duration = LearnVideoShortDialogListBrivoVioFragment.getSilenceStart(fragment)
            - LearnVideoShortDialogListBrivoVioFragment.getSpeechStartTime(fragment);
        if (duration > 3000) {
            // Setting the flag after showing the reminder makes later samples past the threshold
            // skip this block.
            if (!LearnVideoShortDialogListBrivoVioFragment.isVoiceRemindVisible(fragment)) {
                if (fragment.tvVoiceRemind != null) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                LearnVideoShortDialogListBrivoVioFragment.setVoiceRemindVisible(fragment, true);
            }
            if (fragment.viewVoiceLine != null) {
                // Integer scaling: a volume of 8 draws 12, and a volume of 5 draws 7.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        } else {
            if (fragment.viewVoiceLine != null) {
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }
}
