/*
 * While a guide overlay is shown, pauses and releases a video-question fragment's player, then
 * restores it at the saved position when the guide is dismissed. The videoPosition field carries
 * that position between the two callbacks. Both callbacks act only while the fragment is visible
 * and the video view exists.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnKindergartenVideoQuestionFragment;

import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;

public class VideoQuestionDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    public final LearnKindergartenVideoQuestionFragment fragment;
    public final GuideOverlay guide;
    public final View view;

    public VideoQuestionDismissListener(LearnKindergartenVideoQuestionFragment fragment, GuideOverlay guide, View view) {
        this.fragment = fragment;
        this.guide = guide;
        this.view = view;
    }

    @Override
    public void onShown() {
        if (fragment.visibleToUser && fragment.videoView != null) {
            fragment.videoView.pause();
            // The position is captured before release, and onDismiss seeks back to it.
            fragment.videoPosition = fragment.videoView.getCurrentPosition();
            fragment.videoView.release();
            fragment.videoView.setSuspended(true);
        }
    }

    @Override
    public void onDismiss() {
        // Guide removal and the sound happen even when the video is not restored.
        guide.removeGuide(view);
        fragment.playAssetSound("");
        if (fragment.visibleToUser && fragment.videoView != null) {
            fragment.videoView.reset();
            fragment.videoView.seekTo(fragment.videoPosition);
            // Playback restarts only when playWhenReady is set; otherwise the player waits at the
            // saved position.
            if (fragment.videoView.playWhenReady) {
                fragment.videoView.start();
            }
        }
    }
}
