/*
 * When video playback finishes, shows the shade over the video and clears its click listener.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoAppreciationBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final LearnVideoAppreciationBrivoVioFragment fragment;

    public VideoCompletionListener(LearnVideoAppreciationBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        fragment.flVideoShade.setVisibility(View.VISIBLE);
        // The shade stays visible afterwards, with no listener to run on a tap.
        fragment.flVideoShade.setOnClickListener(null);
    }
}
