/*
 * Media-player completion handler for the lead-in video. It always shows the video shade and
 * removes its click listener. It first restores the portrait layout when the fragment is not
 * flagged full screen and the device is in portrait.
 */
package app.ui.listener;

import android.content.res.Configuration;
import android.view.View;

import com.alvodex.stu.ui.fragment.LearnLeadInFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnLeadInCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final LearnLeadInFragment fragment;

    public LearnLeadInCompletionListener(final LearnLeadInFragment containerFragment) {
        fragment = containerFragment;
    }

    @Override
    public void onCompletion(final IMediaPlayer iMediaPlayer) {
        // Combines the fragment's full-screen flag with the device orientation. For example, not
        // full screen in portrait runs the restore steps, while not full screen in landscape only
        // shows the shade.
        if (!LearnLeadInFragment.isFullScreen(fragment)) {
            if (fragment.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The order matters: show the container, reset the controller, lay out the video,
                // then pass true to setFullScreen, so the next completion takes the else branch.
                fragment.rlContainer.setVisibility(View.VISIBLE);
                fragment.videoController.reset();
                LearnLeadInFragment.layoutVideo(fragment);
                LearnLeadInFragment.setFullScreen(fragment, true);
            }
            fragment.flVideoShade.setVisibility(View.VISIBLE);
            // Clearing the click listener makes taps on the shade do nothing once playback has
            // ended.
            fragment.flVideoShade.setOnClickListener(null);
        } else {
            fragment.flVideoShade.setVisibility(View.VISIBLE);
            fragment.flVideoShade.setOnClickListener(null);
        }
    }
}
