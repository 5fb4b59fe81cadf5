/*
 * Completion handler for the no-text video that shows the shade over the player and clears its
 * click listener, so taps on the shade do nothing after playback ends.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnVideoNoTextFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoNoTextCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final LearnVideoNoTextFragment fragment;

    public LearnVideoNoTextCompletionListener(final LearnVideoNoTextFragment containerFragment) {
        fragment = containerFragment;
    }

    @Override
    public void onCompletion(final IMediaPlayer iMediaPlayer) {
        fragment.flVideoShade.setVisibility(View.VISIBLE);
        fragment.flVideoShade.setOnClickListener(null);
    }
}
