/*
 * When the appreciation video finishes, shows the video shade layer and removes its click
 * listener, so tapping the shade afterwards triggers no handler.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnVideoAppreciationFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoAppreciationCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final LearnVideoAppreciationFragment fragment;

    public LearnVideoAppreciationCompletionListener(LearnVideoAppreciationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        fragment.flVideoShade.setVisibility(View.VISIBLE);
        fragment.flVideoShade.setOnClickListener(null);
    }
}
