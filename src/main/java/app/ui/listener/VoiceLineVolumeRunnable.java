/*
 * Runnable that updates the voice line view in the listen-and-read fragment with a captured
 * volume, and only while the fragment's state is 1. The drawn level is the volume plus half of it
 * in integer division; for example, 7 becomes 7 + 3 = 10. When the silence start is more than 3000
 * ms past the start time, the reminder text is also shown, guarded by the speaking flag. Null view
 * checks let the runnable run without failing when either view is absent.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.DetailListenAndReadSentenceFragment;

public class VoiceLineVolumeRunnable implements Runnable {

    public final DetailListenAndReadSentenceFragment fragment;
    public final int volume;

    public VoiceLineVolumeRunnable(DetailListenAndReadSentenceFragment fragment, int volume) {
        super();
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (fragment.state == 1) {
            // After more than 3000 ms the voice reminder is shown once
            if (fragment.silenceStart - fragment.startTime > 3000) {
                if (!fragment.speaking) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    fragment.speaking = true;
                }
                if (fragment.viewVoiceLine != null) {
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
