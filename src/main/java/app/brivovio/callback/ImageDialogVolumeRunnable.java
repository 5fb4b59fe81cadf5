/*
 * Applies one volume sample to the image short-dialog fragment's recording UI when run. Nothing
 * happens unless recordState is 1. The voice line gets the scaled volume, and a reminder is shown
 * once when lastLoudTime is more than 3000 ms past recordStartTime.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogImageBrivoVioFragment;

public class ImageDialogVolumeRunnable implements Runnable{

    public final LearnShortDialogImageBrivoVioFragment fragment;
    public final int volume;

    public ImageDialogVolumeRunnable(LearnShortDialogImageBrivoVioFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (fragment.recordState == 1) {
            // Both branches set the same level, so the 3000 ms test only controls the reminder,
            // which speaking keeps to one showing. Example: volume 8 gives 8 + 8/2 = 12, and
            // volume 1 gives 1 + 0 = 1.
            if (fragment.lastLoudTime - fragment.recordStartTime > 3000) {
                if (!fragment.speaking) {
                    if (fragment.tvVoiceRemind != null) {
                        fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                        fragment.tvVoiceRemind.setText(R.string.voice_remind);
                    }
                    // Set after the reminder so that later samples in the same recording skip the
                    // text update.
                    fragment.speaking = true;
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
