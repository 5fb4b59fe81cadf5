/*
 * Plays a course video in a fixed-size box that can switch to full screen, and follows the play,
 * pause, seek and screen-size commands sent by the teacher. initView builds a fresh IjkVideoView
 * and controller from the JSON argument's video and title keys, starts playback and sets prepared.
 * Visibility and lifecycle callbacks share savedPosition, prepared, inPause and released:
 * onPageHidden pauses the player and may detach it, onPageVisible reattaches it and seeks back,
 * onStop releases it and onStart rebuilds it. Screen-size changes travel as FullScreenEvent posts
 * through the Otto bus and are applied in changeFullScreen.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.di.component.AppComponent;
import app.event.FullScreenEvent;
import app.util.AppCache;
import app.util.EventTracker;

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

public class RemoteLearningVideoAppreciateFragment extends BaseCourseFragment {
    private static final String LEARN_VIDEO_JSON = "learn_video_json";
    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;
    @BindView(R.id.tv_appreciate_title)
    public TextView tvAppreciateTitle;
    @BindView(R.id.ray_bg)
    public RelativeLayout rayBg;
    /**
     * The player and its controller are created in initView rather than bound from the layout, so
     * each rebuild replaces both of them.
     */
    public IjkMediaController mediaController;
    public IjkVideoView videoView;
    /**
     * The playback position captured when the page is hidden or stopped, used to seek after the
     * player is reattached or rebuilt.
     */
    public int savedPosition;
    public String argsJson, videoPath;
    /**
     * prepared is true from the end of initView until onDestroyView and gates both visibility
     * handlers. inPause is set by onPause and reset only by initView.
     */
    public boolean inPause, prepared;
    private boolean released;

    public static RemoteLearningVideoAppreciateFragment buildDiffBeans(String key) {
        RemoteLearningVideoAppreciateFragment fragment = new RemoteLearningVideoAppreciateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LEARN_VIDEO_JSON, key);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {
        if (!prepared) return;
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            EventTracker.reportDebug(" inVisibleToUser 暂停视频");
            videoView.pause();
            if (!inPause) {//inPause 状态在 if 之前变化了
                // While inPause is false, a hide detaches the player and controller, so
                // onPageVisible must re-add them. A hide that comes from onPause leaves them
                // attached.
                flVideo.removeAllViews();
            }
        }

    }

    @Override
    public void onPageVisible() {
        if (!prepared) {
            return;
        }
        // An empty container means onPageHidden detached the views, so only then are they re-added
        // and the saved position restored. After a pause the views are still attached, and this
        // does nothing.
        if (videoView != null && flVideo != null && flVideo.getChildCount() == 0) {
            flVideo.addView(videoView);
            flVideo.addView(mediaController);
            videoView.seekTo(savedPosition);
        }

    }

    @Override
    public void getArgs(Bundle args) {
        if (args == null) return;
        argsJson = args.getString(LEARN_VIDEO_JSON);
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_video_appreciate;
    }

    @Override
    public void initView() {
        inPause = false;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);
        videoPath = BaseJson.getString(argsJson, "video");
        String title = BaseJson.getString(argsJson, "title");
        if (StringUtils.isNotEmpty(title)) {
            tvAppreciateTitle.setText(title);
        }
        videoPath = AppCache.getSaveFilePath(videoPath);
        if (flVideo != null) {
            flVideo.removeAllViews();
            flVideo.addView(videoView);
            flVideo.addView(mediaController);
            mediaController.setGravity(Gravity.BOTTOM);
            videoView.setVideoPath(videoPath);
            videoView.setMediaController(mediaController);
            videoView.start();
            EventTracker.reportDebug(" initView 开始播放视频");
        }
        mediaController.setVisibility(View.GONE);//隐藏mediaController
        // prepared is set last, so the visibility handlers ignore the page until the player
        // exists.
        prepared = true;
        // Every rebuild starts in the small layout, even if full screen was active before.
        updateVideoLayout();
    }

    /**
     * 切换全屏与悬浮窗样式
     */
    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {
        if (getUserVisibleHint()) {//当前fragment显示的时候才生效
            if (event.isFullScreen()) {//全屏
                RelativeLayout.LayoutParams layoutParam = new RelativeLayout
                        .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // The translations are zeroed so that a box moved earlier fills the parent from
                // its origin.
                flVideo.setTranslationX(0);
                flVideo.setTranslationY(0);
                flVideo.setLayoutParams(layoutParam);
                flVideo.setOnTouchListener(new ConsumeTouchListener());
            } else {//小屏
                updateVideoLayout();
            }
        }
    }

    /**
     * 更新视频的布并且恢复成悬浮窗样式
     */
    private void updateVideoLayout() {//更新视频布局
        int width = getResources().getDimensionPixelSize(R.dimen.d300);
        // The integer division happens before the float conversion: a width of 300 gives 9 * 300 /
        // 16 = 168, not 168.75.
        float height = 9 * width / 16;
        // With a screen height of 1920 and a width of 300, marginX is (1920 - 300) / 2 = 810,
        // applied on both the left and the right.
        float marginX = (StudentApplication.getScreenHeight() - width)
                / 2;
        float marginY = (StudentApplication.getScreenWidth() - height)
                / 2;
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout
                .LayoutParams(width,
                (int) height);
        layoutParam.setMargins((int) marginX, (int)
                marginY, (int) marginX, (int) marginY);
        flVideo.setLayoutParams(layoutParam);
        flVideo.setOnTouchListener(null);//删除拖动监听
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        if (msg == null) return;
        String command = msg.getCommand();
        if (StringUtils.isNotEmpty(command)) {
            switch (command) {
                case "play":
                    if (videoView != null && !videoView.isPlaying()) {//播放逻辑
                        EventTracker.reportDebug(" executeCommandFromTeacher 播放视频");
                        videoView.start();
                    }
                    break;
                case "pause":
                    if (videoView != null && videoView.isPlaying()) {
                        EventTracker.reportDebug(" executeCommandFromTeacher 暂停视频");
                        videoView.pause();
                    }
                    break;
                case "progress":
                    if (videoView == null) break;
                    Object parameter = msg.getParameter();
                    // The parameter is a fraction of the duration. With a duration of 200000 and a
                    // progress of 0.25, the seek goes to 50000.
                    if (parameter != null && parameter instanceof Double) {//进度条
                        double progress = (double) parameter;
                        int anInt = (int) (videoView.getDuration() * progress);
                        videoView.seekTo(anInt);
                    }
                    break;
                case "smallscreen":
                    // Screen-size commands are posted as events rather than applied here, so they
                    // pass through changeFullScreen and its visibility check.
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

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page pauses. inPause is set before onPageHidden so that this call keeps
        // the player attached.
        if (visibleToUser) {
            inPause = true;
            onPageHidden();
        }
    }

    @Override
    public void onDestroyView() {
        // prepared is cleared before the player is released, so later visibility callbacks leave
        // it alone.
        prepared = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        super.onDestroyView();
    }

    /**
     * 全屏时消费触摸事件，禁止拖动
     */
    class ConsumeTouchListener implements View.OnTouchListener {

        public ConsumeTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true marks every touch as handled, so no touch reaches the container's own
            // touch handling.
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (released) {
            released = false;
            // initView does not reset savedPosition. The position saved in onStop is applied once
            // the new player is set up.
            int position = savedPosition;
            initView();
            videoView.seekTo(position);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released here, and a new one is created in initView, also from onStart.
        if (visibleToUser) {
            // Only the page on screen releases its player. A page that is not visible keeps its
            // player and is not rebuilt in onStart.
            if (videoView != null) {
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
                released = true;
            }
        }
    }
}
