/*
 * Shows a gift box screen with a header, text and image views, and a video player as wide as the
 * screen at a 16:9 ratio. getArgs reads the SchoolOpenBoxBean from the "gift_box" extra, and
 * initView sizes the video frame and passes that bean to showOpenBox. seekPosition and completed
 * carry playback across the lifecycle: onPause saves the position and releases the player, and
 * onResume seeks back unless the video has finished. The back key is ignored and the header back
 * button is hidden, so the take button, which finishes the activity only while takeEnabled is
 * true, is the exit shown here.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.SchoolOpenBoxBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.presenter.DataCallback;
import app.ui.contract.SchoolOpenBoxView;
import app.util.EventTracker;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SchoolOpenBox extends BaseActivity implements SchoolOpenBoxView {

    @BindView(R.id.rl_right)
    public RelativeLayout rlRight;

    @BindView(R.id.btn_take_it)
    public Button btnTakeIt;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    /**
     * Null when getArgs got no bundle or no "gift_box" extra; it is passed to showOpenBox without
     * a check.
     */
    public SchoolOpenBoxBean giftBox;
    public DataCallback presenter;

    @BindView(R.id.iv_title)
    public ImageView ivTitle;
    @BindView(R.id.iv_desc)
    public ImageView ivDesc;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_welfareUnit)
    public TextView tvWelfareUnit;
    @BindView(R.id.tv_welfareDesc)
    public TextView tvWelfareDesc;
    @BindView(R.id.tv_welfareUnit_right)
    public TextView tvWelfareUnitRight;
    @BindView(R.id.tv_welfareDesc_right)
    public TextView tvWelfareDescRight;


    public boolean takeEnabled;
    /**
     * Set by the completion listener; once true, onResume stops resuming or seeking the player.
     */
    public boolean completed;
    /**
     * Position captured in onPause just before the player is released, and restored in onResume.
     */
    public int seekPosition;

    @Override
    public void onBackPressed() {
        // Consumes the back key without calling super, so pressing back never leaves this screen.
        return;
    }

    @Override
    public void getArgs(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        giftBox = (SchoolOpenBoxBean) arguments.getSerializable("gift_box");
    }

    @Override
    public int setView() {
        return R.layout.aty_school_open;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("STUDYHUB");
        videoController.setIvFullVisible(false);
        videoView.setMediaController(videoController);
        // The video frame spans the screen width at a 16:9 ratio
        int screenWidth = StudentApplication.getScreenWidth();
        // Integer math rounds down: a width of 1080 gives 1080 * 9 / 16 = 607.
        int screenHeight = screenWidth * 9 / 16;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        flVideo.setLayoutParams(layoutParams);
        // Hidden because the back key is also ignored; leaving goes through btnTakeIt.
        ibHeaderBack.setVisibility(View.GONE);
        showOpenBox(giftBox);
    }

    @Override
    public void onDestroy() {
        if (null != videoView) {
            videoView.stopPlayback();
            // The player is stopped and released before super.onDestroy; videoController is nulled
            // after destroy, so a repeated call skips it.
            videoView.release(true);
        }
        if (null != videoController) {
            videoController.destroy();
            videoController = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (null != videoView) {
            videoView.pause();
            // The position is read after pause and before stopPlayback and release, so it records
            // where playback stood.
            seekPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // After completion the released player is left alone, so the finished video is not
        // replayed on return.
        if (null != videoView && !completed) {
            videoView.resume();
            videoView.seekTo(seekPosition);
            // start runs only when the view's autoPlay flag is set; otherwise the player resumes
            // at seekPosition but waits.
            if (videoView.autoPlay) {
                videoView.start();
            }
        }
        super.onResume();
    }

    @Override
    public void setListener() {
        RxView.clicks(btnTakeIt)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(avoid -> {
                    EventTracker.reportDebug("点击领取大礼包" + takeEnabled);
                    // With takeEnabled false the click is only logged and the screen stays open.
                    if (takeEnabled) {
                        finish();
                    }
                }, Logger::reportThrowable);
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                completed = true;
            }
        });
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void showOpenBox(SchoolOpenBoxBean giftBox) {
    }

    public int pendingCount;
}
