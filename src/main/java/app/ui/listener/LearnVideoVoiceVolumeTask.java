package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;

public class LearnVideoVoiceVolumeTask implements Runnable {
    public final LearnVideoFragment fragment;
    public final int volume;

    public LearnVideoVoiceVolumeTask(LearnVideoFragment fragment, int volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public void run() {
        // Only while recording (play state 1). After more than 3 s of low volume the reminder
        // shows once; LearnVideoFinishRunnable clears isSilent.
        if (fragment.playState != 1) {
            return;
        }
        if (fragment.silenceStartTime - fragment.startTime6 > 3000L && !fragment.isSilent) {
            if (fragment.tvVoiceRemind != null) {
                fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
                fragment.tvVoiceRemind.setText(R.string.voice_remind);
            }
            fragment.isSilent = true;
        }
        if (fragment.viewVoiceLine != null) {
            fragment.viewVoiceLine.setVolume(volume + (volume / 2));
        }
    }
}
