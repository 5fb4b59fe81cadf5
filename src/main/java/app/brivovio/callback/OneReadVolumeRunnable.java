/*
 * Applies one volume sample to the one-read fragment's recording UI when run, but only while
 * recordState is 1. The voice line always gets the scaled volume, and a reminder appears once when
 * silenceStart is more than 3000 ms past startMillis.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListOnlineOneReadBrivoVioFragment;

public class OneReadVolumeRunnable implements Runnable{
    public final DetailSentenceListOnlineOneReadBrivoVioFragment fragment;
    public final int volume;

    public OneReadVolumeRunnable(DetailSentenceListOnlineOneReadBrivoVioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (fragment.recordState == 1) {
            // The 3000 ms test only decides the reminder. Example: volume 6 gives 6 + 6/2 = 9, and
            // volume 5 gives 5 + 2 = 7 by integer division.
            if (fragment.silenceStart - fragment.startMillis > 3000) {
                // recordingFinished serves as the reminder-shown flag here; OneReadResetRunnable
                // sets it back to false, so each new attempt can show the reminder once.
                if (!fragment.recordingFinished) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    fragment.recordingFinished = true;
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
