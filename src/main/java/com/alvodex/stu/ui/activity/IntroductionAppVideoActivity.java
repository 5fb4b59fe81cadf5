/*
 * Plays an app introduction video in a frame shaped to 9:16 portrait and lets the user leave only
 * once the video counts as finished. initView sets the result to OK and sizes the frame.
 * setListener attaches listener objects to the player and controller, a start button that leaves
 * once finished, and a skip button that forces the finished flag first. The static setters and
 * showStartButtonOf let those listener objects change videoFinished and subscription and reveal
 * the start button. Leaving saves a preference flag and finishes, and back presses go through the
 * same check.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.IntroductionVideoPreparedListener;
import app.ui.callback.IntroductionVideoCallback;
import app.ui.callback.IntroductionVideoCompletionListener;
import app.util.Logger;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class IntroductionAppVideoActivity extends BaseActivity {

    public final static String VIDEO_APP_KEY = "video_app";
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.btn_start_use)
    public Button btnStartUse;
    @BindView(R.id.ib_jump)
    public ImageButton ibJump;

    /**
     * Gates every exit: finishIntroduction does nothing while this is false.
     */
    public boolean videoFinished;

    /**
     * Kept so onDestroy can unsubscribe it if it is still active.
     */
    public Subscription subscription;

    /**
     * Assigns the field and returns the same value, so a caller can set it and use it in one
     * expression.
     */
    public static Subscription setSubscription(IntroductionAppVideoActivity activity, Subscription subscription) {
        activity.subscription = subscription;
        return subscription;
    }

    public static boolean setVideoFinished(IntroductionAppVideoActivity activity, boolean videoFinished) {
        activity.videoFinished = videoFinished;
        return videoFinished;
    }

    public static void showStartButtonOf(IntroductionAppVideoActivity activity) {
        activity.showStartButton();
    }

    @Override
    public int setView() {
        return R.layout.aty_introduction_app_video;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void initView() {
        // Set up front, so the screen reports RESULT_OK whenever it later finishes; nothing shown
        // here changes it.
        setResult(RESULT_OK);
        videoFinished = false;
        int height = StudentApplication.getScreenHeight();
        int width = StudentApplication.getScreenWidth();
        // Fits the largest 9:16 frame into the screen. On 1080x2340 (ratio about 2.17, at least
        // 16/9) height becomes 16*1080/9 = 1920. On 1080x1800 (ratio 1.67) width becomes 9*1800/16
        // = 1012 after integer division.
        if (((float) height / (float) width) >= (16f / 9f)) {
            height = 16 * width / 9;
        } else {
            width = 9 * height / 16;
        }
        ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        flVideo.setLayoutParams(layoutParams);
    }

    public void showStartButton() {
        ViewGroup.LayoutParams layoutParams = btnStartUse.getLayoutParams();
        // The start button takes three quarters of the screen width, for example 810 px on a 1080
        // px screen, and the controller is shown along with it.
        int width = StudentApplication.getScreenWidth() * 3 / 4;
        layoutParams.width = width;
        btnStartUse.setLayoutParams(layoutParams);
        btnStartUse.setVisibility(View.VISIBLE);
        videoController.setVisibility(View.VISIBLE);
    }

    /**
     * Saves introduction_video_app as true in preferences and then finishes, but only when
     * videoFinished is set.
     */
    private void finishIntroduction() {
        if (videoFinished) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("introduction_video_app", true);
            finish();
        }
    }

    /**
     * Back does not close the screen until the video is finished or skipped.
     */
    @Override
    public void onBackPressed() {
        finishIntroduction();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped and released before super.onDestroy, and the controller reference is
        // dropped after its release.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only a playing video is paused; no onResume here starts it again.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void setListener() {
        videoView.setOnPreparedListener(new IntroductionVideoPreparedListener(this));
        videoController.setCallback(new IntroductionVideoCallback(this));
        videoView.setOnCompletionListener(new IntroductionVideoCompletionListener(this));
        // Both buttons ignore taps within 500 ms of an accepted one, and errors go to
        // Logger.reportThrowable.
        RxView.clicks(btnStartUse).
            throttleFirst(500, TimeUnit.MILLISECONDS).
            subscribe(aVoid -> finishIntroduction(), Logger::reportThrowable);
        RxView.clicks(ibJump).
            throttleFirst(500, TimeUnit.MILLISECONDS).
            subscribe(
                aVoid -> {
                    // Skipping sets videoFinished first, so finishIntroduction saves the
                    // preference and closes.
                    videoFinished = true;
                    finishIntroduction();
                },
                Logger::reportThrowable
            );
    }

}
