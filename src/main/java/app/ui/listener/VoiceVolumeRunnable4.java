/*
 * While the fragment's state is 1, updates its voice line with a scaled volume. Once
 * lastVolumeTime is more than 3000 past startTime, it also shows the voice reminder a single time,
 * using the recording flag to avoid repeating it.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.DetailWordReadReciteFragment;

public class VoiceVolumeRunnable4 implements Runnable {
    public final DetailWordReadReciteFragment fragment;
    public final int volume;

    public VoiceVolumeRunnable4(DetailWordReadReciteFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (fragment.state == 1) {
            if (fragment.lastVolumeTime - fragment.startTime > 3000) {
                if (!fragment.recording) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    fragment.recording = true;
                }
                if (fragment.viewVoiceLine != null) {
                    // Scales volume by one and a half with integer division, so 10 becomes 15 and
                    // 5 becomes 7. The null checks skip the view when it is not present.
                    fragment.viewVoiceLine.setVolume(volume + (volume / 2));
                }
            } else {
                if (fragment.viewVoiceLine != null) {
                    fragment.viewVoiceLine.setVolume(volume + (volume / 2));
                }
            }
        }

    }
}
