/*
 * Plays one lead-in video for a remote lesson inside a draggable frame and keeps it in step with
 * the lifecycle and with teacher commands. initView reads the video address and question title
 * from the JSON argument, puts the player and its controller into flVideo through attachVideo, and
 * starts at savedPosition. Pause, stop and page hiding save the position, and resume seeks back to
 * it. Teacher messages are reposted on the Otto bus and turned into play, pause, seek or
 * FullScreenEvent posts, which changeFullScreen handles. The flags isPaused, isStopped,
 * isFullScreen and isVideoAttached decide whether attachVideo rebuilds the frame.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.widgets.DragFramLayout;
import com.squareup.otto.Subscribe;

import app.event.FullScreenEvent;
import app.di.component.AppComponent;
import app.util.EventTracker;
import app.util.StaticResources;

public class RemoteLearningVideoLeadInFragment extends BaseCourseFragment {

    public String learnVideoJson;

    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;
    @BindView(R.id.ray_bg)
    public RelativeLayout rayBg;
    @BindView(R.id.tv_appreciate_title)
    public TextView tvAppreciateTitle;
    @BindView(R.id.sv_leadin)
    public ScrollView svLeadin;

    public IjkVideoView videoView; //视频驱动
    public IjkMediaController mediaController; //视频控制
    public boolean isFullScreen; //是否全屏
    public boolean isPaused; //onPause标志
    public boolean isStopped; //onStop标志
    public boolean isVideoAttached;    //当前Video是否已经添加到父容器中

    public String videoPath;   //视频播放地址
    public int savedPosition;  //视频播放记录

    /**
     * The JSON is stored under "learn_video_json", the same key getArgs reads back, so fragments
     * built this way reach initView with learnVideoJson set.
     */
    public static RemoteLearningVideoLeadInFragment buildDiffBeans(String learnVideoJson) {
        RemoteLearningVideoLeadInFragment fragment = new RemoteLearningVideoLeadInFragment();
        Bundle bundle = new Bundle();
        bundle.putString("learn_video_json", learnVideoJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_video_leadin;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves learnVideoJson unset.
        if (bundle == null) {
            return;
        }
        learnVideoJson = bundle.getString("learn_video_json");
    }

    @Override
    public void initView() {
        // Clearing the flags lets the guard in attachVideo pass on this first call, and
        // isFullScreen starts true so the frame begins at full size.
        isFullScreen = true;
        isStopped = false;
        isPaused = false;
        isVideoAttached = false;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);

        videoPath = BaseJson.getString(learnVideoJson, "video");
        String appreciateTitle = BaseJson.getString(learnVideoJson, "question");
        // An empty title keeps whatever text the layout gives the view.
        if (StringUtils.isNotEmpty(appreciateTitle)) {
            tvAppreciateTitle.setText(appreciateTitle);
        }
        // The address passes through StaticResources.getSaveFilePath before attachVideo gives it
        // to the player.
        videoPath = StaticResources.getSaveFilePath(videoPath);
        attachVideo();

        if (videoView != null) {
            videoView.resume();
            // savedPosition is still 0 on a fresh instance, so the first play starts from the
            // beginning.
            videoView.seekTo(savedPosition);
            EventTracker.reportDebug(" initView 开始播放视频");
            videoView.start();
        }

        mediaController.setVisibility(View.GONE);

    }

    @Override
    public void setListener() {
        // While full screen, every touch on the frame is swallowed; changeFullScreen removes this
        // listener in small mode.
        flVideo.setOnTouchListener(new TouchBlocker());
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    class TouchBlocker implements View.OnTouchListener {
        public TouchBlocker() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every event, so neither the frame nor its children react to
            // touch.
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPaused is set before onPageHidden so the frame is not emptied: a paused page keeps its
        // video attached.
        if (visibleToUser) {
            isPaused = true;
            onPageHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser && videoView != null) {
            // attachVideo runs before the flags are cleared, so it only rebuilds the frame when
            // neither onPause nor onStop set them earlier.
            attachVideo();
            isPaused = false;
            isStopped = false;
            videoView.resume();
            videoView.seekTo(savedPosition);
            // Playback restarts only if the player's autoPlay field is set; otherwise it just
            // seeks and waits for a teacher "play".
            if (videoView.autoPlay) {
                EventTracker.reportDebug("onResume 开始播放视频");
                videoView.start();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (visibleToUser && videoView != null) {
            isStopped = true;
            // The position must be read before stopPlayback and release, after which the player no
            // longer holds it.
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            EventTracker.reportDebug("onstop 释放视频播放容器");
            videoView.release(true);
        }

    }

    @Override
    public void onPageHidden() {
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            EventTracker.reportDebug("inVisibleToUser 暂停视频");

            // The views are removed only when the page is hidden without an onPause and in full
            // screen; clearing isVideoAttached lets a later attachVideo add them again.
            if (!isPaused && isFullScreen) {
                flVideo.removeAllViews();
                isVideoAttached = false;
            }

        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            // isStopped is cleared so the flag does not linger after the view is destroyed.
            isStopped = false;
            videoView.stopPlayback();
            EventTracker.reportDebug("onDestroyView 释放视频播放容器");
            videoView.release(true);
        }
        super.onDestroyView();
    }

    private void attachVideo() {
        if (flVideo != null && !isPaused && !isStopped && isFullScreen && !isVideoAttached) {
            // Emptying the frame first keeps the player and controller from being added twice.
            flVideo.removeAllViews();
            flVideo.addView(videoView);
            flVideo.addView(mediaController);
            isVideoAttached = true;

            //VideoView及其控制器的初始化
            mediaController.setGravity(Gravity.BOTTOM);
            EventTracker.reportDebug("showVideo 添加需要播放的视频地址！");
            // The path and controller are set only on attach, so a still-attached player is not
            // reloaded on resume.
            videoView.setVideoPath(videoPath);
            videoView.setMediaController(mediaController);

        }
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent holder) {
        // Events reaching a fragment that is not visible are ignored.
        if (getUserVisibleHint()) {
            if (holder.isFullScreen()) {
                isFullScreen = true;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                flVideo.setTranslationX(0);
                flVideo.setTranslationY(0);
                flVideo.setLayoutParams(layoutParams);
                flVideo.setOnTouchListener(new TouchBlocker());
            } else {
                isFullScreen = false;
                int width = getResources().getDimensionPixelSize(R.dimen.d300);
                // width * 9 / 16 is integer division before conversion, so width 300 gives 2700 /
                // 16 = 168, not 168.75.
                float heightF = width * 9 / 16;
                // Example: screen height 1200 and width 300 give (1200 - 300) / 2 = 450, used as
                // left and right margins; the same margins on both sides centre the box.
                float translationX = (StudentApplication.getScreenHeight() - width) / 2;
                float translationY = (StudentApplication.getScreenWidth() - heightF) / 2;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) heightF);
                int x = (int) translationX;
                int y = (int) translationY;
                layoutParams.setMargins(x, y, x, y);
                flVideo.setLayoutParams(layoutParams);
                // With no listener, touches go back to the frame's own handling.
                flVideo.setOnTouchListener(null);
            }
        }
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        // The message is first reposted on the bus, then passed to the base class, then handled
        // here.
        OttoManager.getInstance().post(msg);
        super.executeCommandFromTeacher(msg);
        handleRemoteCommand(msg);
    }

    /**
     * 执行教师端的命令
     */
    private void handleRemoteCommand(RemoteActionMsg actionMsg) {

        String command = actionMsg.getCommand();
        // Empty commands are dropped, and any command not matched below does nothing.
        if (StringUtils.isEmpty(command)) {
            return;
        }
        switch (command) {
            case "play":
                if (videoView != null && !videoView.isPlaying()) {
                    EventTracker.reportDebug("executeNotControlIdCommand 播放视频");
                    videoView.start();
                }
                break;

            case "pause":
                if (videoView != null && videoView.isPlaying()) {
                    EventTracker.reportDebug("executeNotControlIdCommand 暂停视频");
                    videoView.pause();
                }
                break;

            case "progress":
                if (videoView != null) {
                    Object paramter = actionMsg.getParameter();
                    // The parameter is a fraction of the duration: 0.25 with duration 200000 seeks
                    // to 50000. A non-Double parameter is ignored.
                    if (paramter != null && paramter instanceof Double) {
                        double paramterD = (double) paramter;
                        videoView.seekTo((int) (videoView.getDuration() * paramterD));
                    }
                }
                break;

            case "smallscreen":
                // Screen changes are posted to the bus instead of applied here, so subscribers
                // such as changeFullScreen make the layout change.
                FullScreenEvent smallScreenEvent = new FullScreenEvent();
                smallScreenEvent.setFullScreen(false);
                OttoManager.getInstance().post(smallScreenEvent);
                break;
            case "fullscreen":
                FullScreenEvent fullScreenEvent = new FullScreenEvent();
                fullScreenEvent.setFullScreen(true);
                OttoManager.getInstance().post(fullScreenEvent);
                break;
        }
    }

}
