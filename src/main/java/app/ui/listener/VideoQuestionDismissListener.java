package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnKindergartenVideoQuestionFragment;

import app.util.GuideOverlay;
import app.build.C.k.h_2;

public class VideoQuestionDismissListener implements h_2.a_2 {
    public final LearnKindergartenVideoQuestionFragment fragment;
    public final GuideOverlay guide;
    public final View view;

    public VideoQuestionDismissListener(LearnKindergartenVideoQuestionFragment fragment, GuideOverlay guide, View view) {
        this.fragment = fragment;
        this.guide = guide;
        this.view = view;
    }

    @Override
    public void a() {
        // Only when the page is visible and has a video: pause it and save its position.
        if (fragment.userVisible && fragment.videoView != null) {
            fragment.videoView.pause();
            // Saved before the calls below, so onDismiss can seek back to this exact point.
            fragment.setResumePosition(fragment, fragment.videoView.getCurrentPosition());
            fragment.videoView.f();
            fragment.videoView.a(true);
        }
    }

    @Override
    public void onDismiss() {
        guide.removeGuide(view);
        fragment.playAssetSound("");
        // Same check as in a(); without a player there is no position to restore.
        if (fragment.userVisible && fragment.videoView != null) {
            fragment.videoView.e();
            fragment.videoView.seekTo(fragment.getResumePosition(fragment));
            if (fragment.videoView.I) {
                fragment.videoView.start();
            }
        }
    }
}
