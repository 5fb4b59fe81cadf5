/*
 * Updates the voice level line of the word read/recite screen while recording, reading and writing
 * the fragment's recording state through its static accessors, and shows a voice reminder one time
 * when the gap between recording start and the last quiet time passes three seconds.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.DetailWordReadReciteBrivoVioFragment;

public class VoiceVolumeUpdater implements Runnable {
    public final DetailWordReadReciteBrivoVioFragment fragment;
    public final int volume;

    public VoiceVolumeUpdater(DetailWordReadReciteBrivoVioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // Only record state 1 updates the display; other states ignore the volume.
        if (DetailWordReadReciteBrivoVioFragment.getRecordState(fragment) == 1) {
            // Remind the user once recording has gone on for more than three seconds
            if (DetailWordReadReciteBrivoVioFragment.getLastQuietTime(fragment) - DetailWordReadReciteBrivoVioFragment.getRecordStartTime(fragment) > 3000L) {
                // The volume-ready flag acts as a latch, so the reminder is shown only on the
                // first update past the threshold.
                if (!DetailWordReadReciteBrivoVioFragment.isVolumeReady(fragment)) {
                    if (null != fragment.tvVoiceRemind) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    DetailWordReadReciteBrivoVioFragment.setVolumeReady(fragment, true);
                }

                // The level is scaled by one and a half with integer division: a volume of 7 gives
                // 7 + 3 = 10.
                if (null != fragment.viewVoiceLine)
                    fragment.viewVoiceLine.setVolume(volume + volume / 2);
            } else {
                if (null != fragment.viewVoiceLine)
                    fragment.viewVoiceLine.setVolume(volume + volume / 2);
            }
        }
    }
}
