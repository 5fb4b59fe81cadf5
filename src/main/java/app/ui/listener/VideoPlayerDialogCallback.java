/*
 * Guide visibility listener that pairs a guide overlay with the fragment's IjkVideoView. onShown
 * pauses the player, stores its position in the fragment's savedPosition and releases it.
 * onDismiss removes the guide, may start the video membership flow, then resets the player and
 * seeks back. Both player steps run only while the fragment is visible and has a video view, so a
 * guide shown while hidden leaves the player as it is.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.fragment.LearnKindergartenVideoLearnFragment;

import app.util.KindergartenMemberHelper;
import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;

/**
 * 引导显示时暂停视频并记下进度，消失后从记下的位置恢复
 */

public class VideoPlayerDialogCallback implements GuideBuilder.OnVisibilityChangedListener {
    public final LearnKindergartenVideoLearnFragment fragment;
    public final GuideOverlay controller;
    public final View view;

    public VideoPlayerDialogCallback(LearnKindergartenVideoLearnFragment fragment, GuideOverlay controller, View view) {
        this.fragment = fragment;
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onShown() {
        if (fragment.visibleToUser) {
            if (fragment.videoView != null) {
                fragment.videoView.pause();
                // The position is read before release, so it comes from the live player.
                fragment.savedPosition = fragment.videoView.getCurrentPosition();
                fragment.videoView.release();
                fragment.videoView.setSuspended(true);
            }
        }
    }

    @Override
    public void onDismiss() {
        controller.removeGuide(view);
        fragment.playAssetSound("");
        // The cast requires the host to be CourseKindergartenLearnActivity. The membership flow
        // starts only when that activity reports the video type as available.
        if (((CourseKindergartenLearnActivity) fragment.getActivity()).isAvailable("M_TYPE_VIDEO")){
            KindergartenMemberHelper.startGiveMember(fragment.activity,"M_TYPE_VIDEO","M_TYPE_VIDEO", false);
        }
        if (fragment.visibleToUser) {
            IjkVideoView videoView = fragment.videoView;
            if (videoView != null) {
                // reset rebuilds the released player before the seek. Playback restarts only when
                // playWhenReady is set; otherwise it waits at the saved position.
                videoView.reset();
                fragment.videoView.seekTo(fragment.savedPosition);
                if (fragment.videoView.playWhenReady)
                    fragment.videoView.start();
            }
        }
    }
}
