/*
 * Feeds a volume value to the read-and-recite fragment's voice line, reading and writing fragment
 * state only through its static accessors. Nothing happens unless getState returns 1. When the
 * silence start time is more than 3000 past the start time, the voice reminder is shown once,
 * guarded by the recording flag. The volume is applied in both cases.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReadAndReciteFragment;

public class LearnWordsReadAndReciteVolumeRunnable implements Runnable {

    public final LearnWordsExpressionsReadAndReciteFragment fragment;
    public final int volume;

    public LearnWordsReadAndReciteVolumeRunnable(LearnWordsExpressionsReadAndReciteFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // 只在录音状态下更新
        if (LearnWordsExpressionsReadAndReciteFragment.getState(fragment) != 1) {
            return;
        }
        if (LearnWordsExpressionsReadAndReciteFragment.getSilenceStartTime(fragment) - LearnWordsExpressionsReadAndReciteFragment.getStartTime(fragment) > 3000L) {
            if (!LearnWordsExpressionsReadAndReciteFragment.isRecording(fragment)) {
                if (null != fragment.tvVoiceRemind) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                LearnWordsExpressionsReadAndReciteFragment.setRecording(fragment, true);
            }
            if (null != fragment.viewVoiceLine) {
                // The displayed value is the volume plus half of it with integer division, e.g. 9
                // becomes 9 + 4 = 13.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
            return;
        }
        if (null != fragment.viewVoiceLine) {
            fragment.viewVoiceLine.setVolume(volume + volume / 2);
        }
    }
}
