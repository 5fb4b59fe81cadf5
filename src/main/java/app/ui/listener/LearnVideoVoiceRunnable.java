/*
 * Applies one volume reading to the video dialog fragment's voice line view. After more than three
 * seconds of recording, it also shows the voice reminder once. Nothing happens unless recordState
 * is 1.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;

public class LearnVideoVoiceRunnable implements Runnable {
    public final LearnVideoDialogFragment fragment;
    public final int volume;

    public LearnVideoVoiceRunnable(LearnVideoDialogFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (this.fragment.recordState == 1) {
            // The gap between quietSince and recordStartTime must exceed 3000 ms. The reminder is
            // set only on the first such pass, because the recording flag then blocks it.
            if (this.fragment.quietSince - this.fragment.recordStartTime > 3000L) {
                if (!this.fragment.recording) {
                    if (this.fragment.tvVoiceRemind != null) {
                        this.fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        this.fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    this.fragment.recording = true;
                }
                if (this.fragment.viewVoiceLine != null) {
                    // The level is scaled by 1.5 with integer division: a volume of 7 becomes 7 +
                    // 3 = 10.
                    this.fragment.viewVoiceLine.setVolume(this.volume + (this.volume / 2));
                }
            } else if (this.fragment.viewVoiceLine != null) {
                this.fragment.viewVoiceLine.setVolume(this.volume + (this.volume / 2));
            }
        }
    }
}
