/*
 * Once the media player has prepared the video, the learn-video fragment is asked to dispatch its
 * record action.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoPreparedListener implements IMediaPlayer.OnPreparedListener {
    private final LearnVideoBrivoVioFragment fragment;

    public LearnVideoPreparedListener(LearnVideoBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        fragment.dispatchRecordAction();
    }
}
