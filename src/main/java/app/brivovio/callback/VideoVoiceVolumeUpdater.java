/*
 * Updates the voice level line of the video-dialog screen while recording, and once the gap
 * between recording start and the recorded silence start passes three seconds, shows a voice
 * reminder one time.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoDialogBrivoVioFragment;

public class VideoVoiceVolumeUpdater implements Runnable {
    public final LearnVideoDialogBrivoVioFragment fragment;
    public final int volume;

    public VideoVoiceVolumeUpdater(LearnVideoDialogBrivoVioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // Only record state 1 updates the display; in other states the volume is ignored.
        if (fragment.recordState == 1) {
            if (fragment.silenceStartTime - fragment.recordStartTime > 3000L) {
                // isRecording works as a once-only latch here, so the reminder text is set once.
                if (!fragment.isRecording) {
                    if (null != fragment.tvVoiceRemind) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    fragment.isRecording = true;
                }

                // The level is scaled by one and a half with integer division: a volume of 7 gives
                // 7 + 3 = 10.
                if (null != fragment.viewVoiceLine)
                    fragment.viewVoiceLine.setVolume(volume + volume / 2);
            } else {
                if (null != fragment.viewVoiceLine)
                    fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }
}
