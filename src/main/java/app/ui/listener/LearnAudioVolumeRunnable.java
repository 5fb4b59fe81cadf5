/*
 * Posted with each volume reading while the audio-learning screen records. It updates the
 * voice-line meter and shows the voice reminder once the volume timestamp is more than 3000 past
 * the start time.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.LearnAudioFragment;

public class LearnAudioVolumeRunnable implements Runnable {
    public final LearnAudioFragment fragment;
    public final int volume;

    public LearnAudioVolumeRunnable(LearnAudioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // Readings that arrive outside record state 1 are ignored.
        if (fragment.recordState != 1) {
            return;
        }

        if (fragment.mVolumeTime - fragment.mStartTime > 3000) {
            // speechActive makes the reminder appear once, until the playback-completion runnable
            // clears the flag.
            if (!fragment.speechActive) {
                if (fragment.tvVoiceRemind != null) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                fragment.speechActive = true;
            }
            if (fragment.viewVoiceLine != null) {
                // The reading plus half of it, by integer division: 4 gives 4 + 2 = 6.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        } else {
            if (fragment.viewVoiceLine != null) {
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }

}
