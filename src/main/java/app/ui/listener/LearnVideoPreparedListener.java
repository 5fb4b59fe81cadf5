/*
 * When the media player reports that it is prepared, tells the learn video fragment to dispatch
 * its play state.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final LearnVideoFragment fragment;

    public LearnVideoPreparedListener(LearnVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        fragment.dispatchPlayState();
    }
}
