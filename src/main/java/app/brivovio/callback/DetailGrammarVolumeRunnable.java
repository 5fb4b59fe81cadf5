/*
 * Pushes the volume passed in to the grammar detail's voice-line view, but only while recordState
 * is 1. Once lastVolumeTime is more than 3000 past startTime, it also shows the voice reminder
 * text one time.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.DetailGrammarBrivoVioFragment;

public class DetailGrammarVolumeRunnable implements Runnable {

    public final DetailGrammarBrivoVioFragment fragment;
    public final int volume;

    public DetailGrammarVolumeRunnable(DetailGrammarBrivoVioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // 只在录音状态下更新
        if (fragment.recordState != 1) {
            return;
        }
        // Past the threshold the reminder is shown once. The recording flag is set after it, so
        // later runs go straight to the volume update.
        if (fragment.lastVolumeTime - fragment.startTime > 3000L) {
            if (!fragment.recording) {
                if (null != fragment.tvVoiceRemind) {
                    fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                    fragment.tvVoiceRemind.setText(R.string.voice_remind);
                }
                fragment.recording = true;
            }
            if (null != fragment.viewVoiceLine) {
                // The value shown is about 1.5 times the input with integer division, e.g. volume
                // 7 gives 7 + 3 = 10.
                fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
            return;
        }
        if (null != fragment.viewVoiceLine) {
            fragment.viewVoiceLine.setVolume(volume + volume / 2);
        }
    }
}
