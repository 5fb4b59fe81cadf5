/*
 * StepCallback for the VIP course intro screen that pauses the intro video when the next step is
 * signalled. The previous step does nothing.
 */
package app.ui.callback;

import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.activity.VipSelectCourseIntroduceVideoActivity;

import app.audio.StepCallback;

public class VideoPauseListener implements StepCallback {
    public final VipSelectCourseIntroduceVideoActivity activity;

    public VideoPauseListener(VipSelectCourseIntroduceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        IjkVideoView videoView = activity.videoViewIntroduce;
        // The pause is skipped when the activity has no videoViewIntroduce, so calling this then
        // has no effect.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onPrevious() {
    }
}
