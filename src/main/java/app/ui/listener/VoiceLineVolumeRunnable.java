package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.DetailListenAndReadSentenceFragment;

/**
 * Updates the voice line for one volume sample. It does nothing unless the state is 1.
 */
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
        if (DetailListenAndReadSentenceFragment.getState(fragment) == 1) {
            // After more than 3000 ms the voice reminder is shown once
            if (DetailListenAndReadSentenceFragment.getSilenceStart(fragment) - DetailListenAndReadSentenceFragment.getStartTime(fragment) > 3000) {
                // The speaking flag records that the reminder was shown, so later samples skip it.
                if (!DetailListenAndReadSentenceFragment.isSpeaking(fragment)) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    DetailListenAndReadSentenceFragment.setSpeaking(fragment, true);
                }
                if (fragment.viewVoiceLine != null) {
                    // Drawn at 1.5 times with integer division; for example, volume 7 gives 7 + 3
                    // = 10.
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
