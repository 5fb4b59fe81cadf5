/*
 * Prepared listener bound to the single online video fragment. It keeps the fragment reference and
 * takes no action when the player reports that it is ready.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoOnlineOneBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoOnlineOnePreparedListener implements IMediaPlayer.OnPreparedListener {
    public final LearnVideoOnlineOneBrivoVioFragment fragment;

    public LearnVideoOnlineOnePreparedListener(LearnVideoOnlineOneBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

    }
}
