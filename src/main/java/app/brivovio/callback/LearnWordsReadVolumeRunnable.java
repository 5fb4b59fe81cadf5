/*
 * Pushes a volume value to the read fragment's voice line while its state is 1. Once
 * silenceStartTime is more than 3000 past the start time, the voice reminder is shown the first
 * time, and voiceRemindShown is set so it does not show again. The volume is set whether or not
 * the threshold has passed.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReadFragment;

public class LearnWordsReadVolumeRunnable implements Runnable {

    public final LearnWordsExpressionsReadFragment fragment;
    public final int volume;

    public LearnWordsReadVolumeRunnable(LearnWordsExpressionsReadFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // 只在录音状态下更新
        if (fragment.state != 1) {
            return;
        }
        if (fragment.silenceStartTime - LearnWordsExpressionsReadFragment.getStartTime(fragment) > 3000L) {
            if (!fragment.voiceRemindShown) {
                if (null != fragment.tvVoiceRemind) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                fragment.voiceRemindShown = true;
            }
            if (null != fragment.viewVoiceLine) {
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
            return;
        }
        if (null != fragment.viewVoiceLine) {
            // Scaling keeps 0 at 0; 4 becomes 4 + 2 = 6.
            fragment.viewVoiceLine.setVolume(volume + volume / 2);
        }
    }
}
