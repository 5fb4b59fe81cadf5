/*
 * Updates the sentence-reading fragment's volume display for one volume sample. It acts only while
 * the record state is 1. Once the fragment's last-volume time is more than 3000 past its start
 * time, it shows the voice reminder once, using the speaking flag as a guard. In either case it
 * draws the volume scaled by one and a half.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.ArticleSentenceReadFragment;

public class ArticleSentenceVolumeUpdater implements Runnable {
    private final ArticleSentenceReadFragment fragment;
    private final int volume;

    public ArticleSentenceVolumeUpdater(ArticleSentenceReadFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }


    @Override
    public void run() {
        if (ArticleSentenceReadFragment.getRecordState(fragment)
                != 1) {
            return;
        }
        // The gap is the last-volume timestamp minus the start timestamp, both read from the
        // fragment.
        long silenceTime = ArticleSentenceReadFragment.getLastVolumeTime(fragment)
                - ArticleSentenceReadFragment.getStartTime(fragment);
        if (silenceTime > 3000) {
            // The speaking flag makes the reminder show only once; ArticleSentenceReadResetTask
            // clears the flag again.
            if (!ArticleSentenceReadFragment.isSpeaking(fragment)) {
                if (fragment.tvVoiceRemind != null) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                ArticleSentenceReadFragment.setSpeaking(fragment, true);
            }

            if (fragment.viewVoiceLine != null) {
                // Integer scaling: a volume of 10 draws 15, and a volume of 3 draws 4 because 3 /
                // 2 truncates to 1.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        } else {
            if (fragment.viewVoiceLine != null) {
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }
}
