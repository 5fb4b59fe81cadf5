package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final LearnVideoFragment fragment;

    public LearnVideoCompletionListener(LearnVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The shade covers the finished video; replay goes through ibShadeReplay.
        fragment.flVideoShade.setVisibility(View.VISIBLE);
        fragment.flVideoShade.setOnClickListener(null);
    }
}
