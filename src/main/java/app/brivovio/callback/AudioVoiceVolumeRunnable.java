/*
 * Applies one microphone volume sample to the audio page's voice line while the record state is 1.
 * When the silent-since time is more than 3000 ms after the start time, it also shows the voice
 * reminder once, using isFinished as the shown flag until AudioFinishRunnable clears it.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioBrivoVioFragment;

public class AudioVoiceVolumeRunnable implements Runnable {
    public final LearnAudioBrivoVioFragment fragment;
    public final int volume;

    public AudioVoiceVolumeRunnable(final LearnAudioBrivoVioFragment fragment, final int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (LearnAudioBrivoVioFragment.getRecordState(fragment) == 1) {
            // Show the voice reminder once after more than 3 s
            if ((LearnAudioBrivoVioFragment.getSilentSince(fragment) - LearnAudioBrivoVioFragment.getStartTime(fragment)) > 3000L) {
                if (!fragment.isFinished) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    fragment.isFinished = true;
                }
                if (fragment.viewVoiceLine != null) {
                    // The line is drawn at 1.5 times the sample with integer division, e.g. volume
                    // 7 gives 7 + 3 = 10.
                    fragment.viewVoiceLine.setVolume(volume + (volume / 2));
                }
            } else {
                // Below the threshold the volume is drawn the same way, only without the reminder.
                if (fragment.viewVoiceLine != null) {
                    fragment.viewVoiceLine.setVolume(volume + (volume / 2));
                }
            }
        }
    }
}
