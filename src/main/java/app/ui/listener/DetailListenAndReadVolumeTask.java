package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.DetailListenAndReadFragment;

/**
 * Draws a volume sample on the voice line while recording (state 1). Once quiet samples have
 * lasted past 3000 ms from the record start, the voice reminder is shown.
 */
public class DetailListenAndReadVolumeTask implements Runnable {
    public final DetailListenAndReadFragment fragment;
    public final int volume;

    public DetailListenAndReadVolumeTask(DetailListenAndReadFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        if (fragment.state != 1) {
            return;
        }
        if (fragment.silenceStartTime - fragment.recordStartTime > 3000 && fragment.tvVoiceRemind != null
                && fragment.tvVoiceRemind.getVisibility() != View.VISIBLE) {
            fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
            fragment.tvVoiceRemind.setText(R.string.voice_remind);
        }
        if (fragment.viewVoiceLine != null) {
            fragment.viewVoiceLine.setVolume(volume + volume / 2);
        }
    }
}
