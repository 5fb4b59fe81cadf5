/*
 * Runnable that sends one volume sample to the grammar fragment's voice line while the fragment's
 * stage is 1. If recording has run long enough, it also shows the voice reminder text, at most
 * once.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.DetailGrammarFragment;

public class DetailGrammarVolumeRunnable2 implements Runnable {
    public final DetailGrammarFragment fragment;
    public final int volume;

    public DetailGrammarVolumeRunnable2(DetailGrammarFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // When the stage is not 1, the sample is dropped.
        if (fragment.stage == 1) {
            // The gap is silenceStartTime minus recordStartTime. The reminder branch needs more
            // than 3000.
            if (fragment.silenceStartTime - fragment.recordStartTime > 3000) {
                // 超过3s只提示一次
                if (!fragment.remindShown) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    // The remindShown flag stays true, which blocks any repeat reminder on later
                    // runs.
                    fragment.remindShown = true;
                }
                if (fragment.viewVoiceLine != null) {
                    // Both branches scale the level the same way with integer math. For example, 9
                    // becomes 9 + 4 = 13.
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
