/*
 * Runs when the single online video completes. If the video is not yet full-screen and the device
 * is in portrait, it shows the container, hides the controller, resizes the video layout and sets
 * fullScreen. In every case it then shows the shade and clears the shade's click listener.
 */
package app.brivovio.callback;

import android.content.res.Configuration;
import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoOnlineOneBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoOnlineOneCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final LearnVideoOnlineOneBrivoVioFragment fragment;

    public LearnVideoOnlineOneCompletionListener(LearnVideoOnlineOneBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (!fragment.fullScreen) {
            // In landscape the layout is left unchanged and fullScreen stays false, so the same
            // branch runs again on the next completion.
            if (this.fragment.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                fragment.llContainer.setVisibility(View.VISIBLE);
                fragment.videoController.hide();
                fragment.resizeVideoLayout();
                fragment.fullScreen = true;
            }
            fragment.flVideoShade.setVisibility(View.VISIBLE);
            fragment.flVideoShade.setOnClickListener(null);
        } else {
            fragment.flVideoShade.setVisibility(View.VISIBLE);
            fragment.flVideoShade.setOnClickListener(null);
        }
    }
}
