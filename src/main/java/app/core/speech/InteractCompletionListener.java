package app.core.speech;

import com.alvodex.stu.ui.commons.BaseAudioBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class InteractCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final BaseAudioBrivoVioFragment fragment;

    public InteractCompletionListener(BaseAudioBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Completion clears pausedByUser and sets both the current and the target state to 5.
        fragment.pausedByUser = false;
        // 5: 播放完成
        fragment.currentState = 5;
        fragment.targetState = 5;
        // playPercent counts completions, capped at 5. mediaController may be null here,
        // so it is only updated when attached.
        fragment.playPercent++;
        if (fragment.playPercent > 5)
            fragment.playPercent = 5;
        if (fragment.controller != null)
            fragment.controller.update();
    }
}
