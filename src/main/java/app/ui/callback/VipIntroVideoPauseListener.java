/*
 * Step callback for the VIP course intro video screen. Stepping forward pauses the activity's
 * videoViewIntroduce2 video view, and stepping back does nothing.
 */
package app.ui.callback;

import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.activity.VipSelectCourseIntroduceVideoActivity;

import app.audio.StepCallback;

public class VipIntroVideoPauseListener implements StepCallback {
    public final VipSelectCourseIntroduceVideoActivity activity;

    public VipIntroVideoPauseListener(VipSelectCourseIntroduceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        IjkVideoView videoView = activity.videoViewIntroduce2;
        // When the view is null, the step is simply ignored.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onPrevious() {
    }

}
