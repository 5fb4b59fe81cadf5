/*
 * Runnable that feeds one volume sample to the short dialog fragment's voice line while the
 * fragment's phase is 1. If the time since start is long enough, it shows the voice reminder text,
 * at most once.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;

public class LearnShortDialogVolumeRunnable implements Runnable {
    public final LearnShortDialogFragment fragment;
    public final int volume;

    public LearnShortDialogVolumeRunnable(LearnShortDialogFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // In any other phase the sample is dropped.
        if (fragment.phase == 1) {
            // The gap is lastVolumeTime minus startTime. The reminder branch needs more than 3000.
            if (fragment.lastVolumeTime - fragment.startTime > 3000) {
                // 超过3s只提示一次
                if (!fragment.voiceRemindShown) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    // The voiceRemindShown flag stays set, so later runs skip the reminder.
                    fragment.voiceRemindShown = true;
                }
                if (fragment.viewVoiceLine != null) {
                    // Both branches scale the level with integer division. For example, 5 becomes
                    // 5 + 2 = 7.
                    fragment.viewVoiceLine.setVolume(volume + volume / 2);
                }
            } else {
                if (fragment.viewVoiceLine != null) {
                    fragment.viewVoiceLine.setVolume(volume + volume / 2);
                }
            }
        }
    }
}
