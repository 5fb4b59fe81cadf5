package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.DetailLongDialogOnlineOneBrivoVioFragment;

/**
 * Task for updating voice volume display in online record fragment.
 * Shows the voice reminder once and sets voice line volume.
 */
public class OnlineVoiceVolumeTask implements Runnable {
    public final DetailLongDialogOnlineOneBrivoVioFragment fragment;
    public final int volume;

    public OnlineVoiceVolumeTask(DetailLongDialogOnlineOneBrivoVioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // Runs only while the record state is 1; other states leave the reminder and the voice
        // line alone.
        if (fragment.recordState != 1) {
            return;
        }
        // Elapsed time here is measured from the silence start time rather than the last volume
        // time.
        long lastVolumeTime = fragment.silenceStartTime;
        long startTime = fragment.startTime;
        long elapsed = lastVolumeTime - startTime;
        if (elapsed > 3000) {
            // More than 3 seconds elapsed - show the voice reminder once
            if (!fragment.voiceDetected) {
                if (fragment.tvVoiceRemind != null) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                fragment.voiceDetected = true;
            }
            if (fragment.viewVoiceLine != null) {
                // Integer 1.5x scaling: for example, 8 becomes 8 + 4 = 12. The same value is
                // applied in the branch below.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        } else {
            // Update voice line volume
            if (fragment.viewVoiceLine != null) {
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }
}
