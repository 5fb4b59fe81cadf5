/*
 * When the no-text video finishes, shows the shade over it and removes the shade's click listener,
 * so the shade covers the player without reacting to taps.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoNoTextBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoNoTextCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final LearnVideoNoTextBrivoVioFragment fragment;

    public LearnVideoNoTextCompletionListener(LearnVideoNoTextBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        fragment.flVideoShade.setVisibility(View.VISIBLE);
        fragment.flVideoShade.setOnClickListener(null);
    }
}
