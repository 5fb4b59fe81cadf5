/*
 * Applies one volume sample to the short-dialog fragment's recording UI when run. It acts only
 * while recordState is 1: it scales the voice line, and shows a reminder once when the silence
 * timestamp is more than 3000 ms past the record start.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogBrivoVioFragment;

public class DialogVolumeRunnable implements Runnable {

    public final LearnShortDialogBrivoVioFragment fragment;
    public final int volume;

    public DialogVolumeRunnable(LearnShortDialogBrivoVioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // Any other recordState leaves every view untouched.
        if (fragment.recordState == 1) {
            // Both branches set the same level, so this test only decides the one-time reminder,
            // which isSpeaking guards. Example: volume 10 gives 10 + 10/2 = 15, and volume 3 gives
            // 3 + 1 = 4 by integer division.
            if (fragment.silenceStartTime - fragment.recordStartTime > 3000) {
                if (!fragment.isSpeaking) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    fragment.isSpeaking = true;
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
