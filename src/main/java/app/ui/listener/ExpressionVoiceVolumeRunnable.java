/*
 * Feeds one volume reading into DetailExpressionFragment's voice-line view, but only while the
 * fragment's record state is 1. Once the low-volume start time is more than three seconds past the
 * start time, it also shows the voice reminder, at most once, guarded by hasSpoken.
 */
package app.ui.listener;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.DetailExpressionFragment;

public class ExpressionVoiceVolumeRunnable implements Runnable {

    public final DetailExpressionFragment fragment;
    /**
     * Raw reading; the view receives it scaled by about 1.5 with integer division, for example 7
     * becomes 7 + 3 = 10.
     */
    public final int volume;

    public ExpressionVoiceVolumeRunnable(DetailExpressionFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (fragment.recordState == 1) {
            // The gap between the two timestamps must exceed 3000 ms.
            if (fragment.lowVolumeStartTime - fragment.startTime > 3 * DateUtils.SECOND_IN_MILLIS) {
                if (!fragment.hasSpoken) {
                    TextView tvVoiceRemind = fragment.tvVoiceRemind;
                    if (tvVoiceRemind != null) {
                        tvVoiceRemind.setVisibility(View.VISIBLE);
                        tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    // Set even when the reminder view is null, so the reminder is not attempted
                    // again.
                    fragment.hasSpoken = true;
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
