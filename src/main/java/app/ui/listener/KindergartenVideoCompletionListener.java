/*
 * Runs when the kindergarten video finishes: it returns the fragment to its normal layout, covers
 * the video with a shade, and picks between the replay button and a tips panel. Non-members get a
 * limited number of replays, counted in playClickCount, which KindergartenVideoCallback resets on
 * confirm. A replay guide follows half a second later.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnKindergartenVideoLearnFragment;

import app.util.KindergartenMemberHelper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class KindergartenVideoCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final LearnKindergartenVideoLearnFragment fragment;

    public KindergartenVideoCompletionListener(LearnKindergartenVideoLearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Returns early when the activity is not alive, so no views are changed.
        if (!this.fragment.isActivityAlive()) {
            return;
        }
        if (!this.fragment.normalScreen) {
            // 1 is Configuration.ORIENTATION_PORTRAIT, so full screen is left only in portrait. In
            // landscape, normalScreen stays false and only the shade is shown.
            if (this.fragment.context.getResources().getConfiguration().orientation == 1) {
                if (this.fragment.videoController != null) {
                    this.fragment.videoController.exitFullScreen();
                }
                this.fragment.restoreVideoLayout();
                this.fragment.normalScreen = true;
            }
            this.fragment.flVideoShade.setVisibility(View.VISIBLE);
            // Clearing the click listener leaves the shade with no click action in both branches.
            this.fragment.flVideoShade.setOnClickListener(null);
        } else {
            this.fragment.flVideoShade.setVisibility(View.VISIBLE);
            this.fragment.flVideoShade.setOnClickListener(null);
        }
        if (!KindergartenMemberHelper.hasMemberType()) {
            this.fragment.playClickCount++;
            // Example: counts of 1 and 2 still show the replay button, and the third completion
            // hides it and shows the tips panel instead.
            if (this.fragment.playClickCount >= 3) {
                this.fragment.ibPlayVideo.setVisibility(View.GONE);
                this.fragment.rlVideoTips.setVisibility(View.VISIBLE);
            } else {
                this.fragment.ibPlayVideo.setVisibility(View.VISIBLE);
            }
        } else {
            this.fragment.ibPlayVideo.setVisibility(View.VISIBLE);
        }
        // Posted with a 500 ms delay on the play button, so the guide appears after the visibility
        // changes above.
        this.fragment.ibPlayVideo.postDelayed(() -> {
            this.fragment.showReplayGuide();
        }, 500L);
    }
}
