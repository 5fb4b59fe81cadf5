/*
 * Runnable that sets the open-question fragment's voice line to the given volume scaled by about
 * 1.5, and shows a voice reminder once when silenceStartTime is more than 3000 ms after startTime.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;

public class VoiceVolumeRunnable implements Runnable {
    public final LearnOpenQuestionBrivoVioFragment fragment;
    public final int volume;

    public VoiceVolumeRunnable(LearnOpenQuestionBrivoVioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // after more than three seconds of recording, show the voice reminder once
        if (fragment.silenceStartTime - fragment.startTime > 3000) {
            // voiceRemindShown is set even when tvVoiceRemind is null, so this runnable does not
            // try to show the reminder again.
            if (!fragment.voiceRemindShown) {
                if (fragment.tvVoiceRemind != null) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                fragment.voiceRemindShown = true;
            }
            if (fragment.viewVoiceLine != null) {
                // Integer division: a volume of 7 gives 7 + 3 = 10.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        } else if (fragment.viewVoiceLine != null) {
            fragment.viewVoiceLine.setVolume(volume + volume / 2);
        }
    }
}
