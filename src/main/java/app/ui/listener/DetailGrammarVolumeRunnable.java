/*
 * Posted with a volume reading while the grammar recite screen records. It drives the voice-line
 * meter and, once the low-volume span passes a threshold, shows a voice reminder a single time.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.DetailGrammarReciteSentenceFragment;

public class DetailGrammarVolumeRunnable implements Runnable {
    public final DetailGrammarReciteSentenceFragment fragment;
    public final int volume;

    public DetailGrammarVolumeRunnable(DetailGrammarReciteSentenceFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // A record state other than 1 drops the reading, so the meter does not move outside that
        // state.
        if (DetailGrammarReciteSentenceFragment.getRecordState(fragment) != 1) {
            return;
        }
        // Once the two times are more than 3000 apart, the reminder text appears; the speaking
        // flag stops it from being set again on later readings.
        if (fragment.lowVolumeStartTime - DetailGrammarReciteSentenceFragment.getStartTime(fragment) > 3000) {
            if (!fragment.speaking) {
                if (fragment.tvVoiceRemind != null) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                fragment.speaking = true;
            }
            if (fragment.viewVoiceLine != null) {
                // The meter gets one and a half times the reading, using integer division: 7
                // becomes 7 + 3 = 10.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        } else {
            if (fragment.viewVoiceLine != null) {
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }

}
