package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReciteFragment;

/**
 * Task for updating voice volume display in recite fragment.
 * Shows the voice reminder once and sets voice line volume.
 */
public class ReciteVoiceVolumeTask implements Runnable {
    public final LearnWordsExpressionsReciteFragment fragment;
    public final int volume;

    public ReciteVoiceVolumeTask(LearnWordsExpressionsReciteFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // Runs only while the record state is 1; in any other state the reminder and the voice
        // line are left as they are.
        if (fragment.recordState != 1) {
            return;
        }
        long lastVolumeTime = fragment.lastVolumeTime;
        long startTime = fragment.startTime;
        long elapsed = lastVolumeTime - startTime;

        if (elapsed > 3000) {
            // More than 3 seconds elapsed - show the voice reminder once
            if (!fragment.voiceActive) {
                if (fragment.tvVoiceRemind != null) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                fragment.voiceActive = true;
            }
            if (fragment.viewVoiceLine != null) {
                // Volume is scaled by 1.5 using integer division. For example, 7 becomes 7 + 3 =
                // 10, and -7 becomes -10.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        } else {
            // Update voice line volume
            if (fragment.viewVoiceLine != null) {
                // This uses the same scaling as above, so only the reminder depends on elapsed
                // time.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }
}
