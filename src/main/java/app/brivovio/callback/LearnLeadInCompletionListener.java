/*
 * Runs when the lead-in video finishes. If the content is not yet marked visible and the device is
 * in portrait, it shows the container, resets the controller, reapplies the video layout and marks
 * the content visible. In every case it then shows the video shade and clears the shade's click
 * listener.
 */
package app.brivovio.callback;

import android.content.res.Configuration;
import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.LearnLeadInBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnLeadInCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final LearnLeadInBrivoVioFragment fragment;

    public LearnLeadInCompletionListener(LearnLeadInBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (!LearnLeadInBrivoVioFragment.isContentVisible(fragment)) {
            // In landscape the content stays unmarked, so the next completion checks again.
            if (fragment.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                fragment.rlContainer.setVisibility(View.VISIBLE); //显示容器
                fragment.videoController.reset();
                fragment.applyVideoLayout();
                LearnLeadInBrivoVioFragment.setContentVisible(fragment, true);
            }
            fragment.flVideoShade.setVisibility(View.VISIBLE);
            fragment.flVideoShade.setOnClickListener(null);
        } else {
            fragment.flVideoShade.setVisibility(View.VISIBLE);
            fragment.flVideoShade.setOnClickListener(null);
        }
    }
}
