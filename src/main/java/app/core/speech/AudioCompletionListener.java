package app.core.speech;

import com.alvodex.stu.ui.commons.BaseAudioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class AudioCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final BaseAudioFragment fragment;

    public AudioCompletionListener(BaseAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Every completion clears pausedByUser and sets both the current and the target state to
        // 5.
        fragment.pausedByUser = false;
        // 5: 播放完成
        fragment.currentState = 5;
        fragment.targetState = 5;
        // playPercent counts completions and is capped at 5 by the next check. mediaController
        // is updated only when it is set.
        fragment.playPercent++;
        if (fragment.playPercent > 5)
            fragment.playPercent = 5;
        if (fragment.controller != null)
            fragment.controller.update();
    }
}
