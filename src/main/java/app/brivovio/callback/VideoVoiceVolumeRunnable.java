/*
 * Applies one volume sample to the video page's voice line while its play state is 1. When
 * quietStartTime is more than 3000 ms after startTime, it also shows the voice reminder once, with
 * answerCompleted as the shown flag until LearnVideoFinishRunnable clears it.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoBrivoVioFragment;

public class VideoVoiceVolumeRunnable implements Runnable {
    public final LearnVideoBrivoVioFragment fragment;
    public final int volume;

    public VideoVoiceVolumeRunnable(final LearnVideoBrivoVioFragment fragment, final int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (LearnVideoBrivoVioFragment.getPlayState(fragment) == 1) {
            // Show the voice reminder once after more than 3 s
            if ((fragment.quietStartTime - fragment.startTime) > 3000L) {
                if (!fragment.answerCompleted) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    // The flag is set even when tvVoiceRemind is null, so the reminder is not
                    // tried again for this recording.
                    fragment.answerCompleted = true;
                }
                if (fragment.viewVoiceLine != null) {
                    // Integer 1.5 scaling: a sample of 5 is drawn as 5 + 2 = 7, and 0 stays 0.
                    fragment.viewVoiceLine.setVolume(volume + (volume / 2));
                }
            } else {
                if (fragment.viewVoiceLine != null) {
                    fragment.viewVoiceLine.setVolume(volume + (volume / 2));
                }
            }
        }
    }
}
