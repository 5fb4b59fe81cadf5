/*
 * Action callback for the kindergarten video fragment. Confirming resumes playback, and dismiss
 * and cancel do nothing.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenVideoLearnFragment;

public class KindergartenVideoCallback implements BaseCourseFragment.ActionCallback {
    public final LearnKindergartenVideoLearnFragment fragment;

    public KindergartenVideoCallback(LearnKindergartenVideoLearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Resets the counter that KindergartenVideoCompletionListener raises for non-members, then
        // hides the shade and play button before restarting the video.
        this.fragment.playClickCount = 0;
        this.fragment.flVideoShade.setVisibility(View.GONE);
        this.fragment.ibPlayVideo.setVisibility(View.GONE);
        this.fragment.videoView.start();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }
}
