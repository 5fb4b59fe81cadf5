/*
 * Reacts when the player finishes preparing a BaseAudioBrivoVioFragment's media: it marks the
 * fragment prepared, refreshes an attached controller, applies a pending seek and resumes playback
 * only if playing was requested.
 */
package app.core.speech;

import com.alvodex.stu.ui.commons.BaseAudioBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class InteractPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final BaseAudioBrivoVioFragment fragment;

    public InteractPreparedListener(BaseAudioBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // 2: 已准备, 3: 播放中
        fragment.currentState = 2;
        if (fragment.controller != null) {
            fragment.controller.setEnabled(true);
            fragment.controller.update();
        }
        int seekToPosition = fragment.seekWhenPrepared;
        // A stored position of 0 counts as no pending seek, so no seek is made.
        if (seekToPosition != 0) {
            fragment.seekTo(seekToPosition);
        }
        if (fragment.targetState == 3) {
            fragment.start();
        }
    }
}
