package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

/**
 * Applies one volume reading to the sentence-reading fragment's voice line view. After more than
 * three seconds of recording, it shows the voice reminder once. It acts only while state is 1,
 * which DetailSentenceCallback sets back to 0 on denial.
 */
public class VoiceVolumeRunnable implements Runnable {
    public final DetailKindergartenReadSentenceShowFragment fragment;
    public final int volume;

    public VoiceVolumeRunnable(DetailKindergartenReadSentenceShowFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (this.fragment.state == 1) {
            // The gap between lastVolumeTime and recordStart must exceed 3000 ms. recordingFlag
            // then keeps the reminder text from being set again.
            if (this.fragment.lastVolumeTime - this.fragment.recordStart > 3000L) {
                if (!this.fragment.recordingFlag) {
                    if (this.fragment.tvVoiceRemind != null) {
                        this.fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        this.fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    this.fragment.recordingFlag = true;
                }
                if (this.fragment.viewVoiceLine != null) {
                    // The level is scaled by 1.5 with integer division: a volume of 9 becomes 9 +
                    // 4 = 13.
                    this.fragment.viewVoiceLine.setVolume(this.volume + (this.volume / 2));
                }
            } else if (this.fragment.viewVoiceLine != null) {
                this.fragment.viewVoiceLine.setVolume(this.volume + (this.volume / 2));
            }
        }
    }
}
