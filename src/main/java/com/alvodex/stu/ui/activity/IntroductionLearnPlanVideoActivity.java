/*
 * Plays an introduction video in a portrait frame and closes the screen when the video ends, when
 * the close icon is tapped or when back is pressed. initView waits for layout, sizes the frame
 * from its measured height, and resolves the video path. A bundled asset is first copied to a
 * cache file, and that file is handed to the player. setListener starts a timer on prepare that
 * reveals the controller once the video's duration has passed. onResume and onPause start and
 * pause playback, and onDestroy releases the player, the controller and the timer.
 */
package com.alvodex.stu.ui.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.IntroductionLearnPlanVideoListener;
import app.ui.contract.PlaceholderView;
import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StaticResources;
import app.di.component.AppComponent;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class IntroductionLearnPlanVideoActivity extends BaseActivity implements PlaceholderView {

    @BindView(R.id.video_view_introduce)
    public IjkVideoView videoViewIntroduce;
    @BindView(R.id.video_controller_introduce)
    public IjkMediaController videoControllerIntroduce;
    @BindView(R.id.fl_video_introduce)
    public FrameLayout flVideoIntroduce;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * Timer started when the player is prepared; kept so onDestroy can cancel it if the screen
     * closes before the video's duration elapses.
     */
    public Subscription subscription;
    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.aty_introduce_video_learn_plan;
    }

    @Override
    public void initView() {
        // Deferred with post so the frame has been laid out; read directly in initView, its height
        // would still be 0 and so would the computed width.
        flVideoIntroduce.post(() -> {
            // portrait video: the width is 9/16 of the container height
            int width = flVideoIntroduce.getHeight() * 9 / 16;
            ViewGroup.LayoutParams lp = flVideoIntroduce.getLayoutParams();
            // The height is rewritten with its measured value so both dimensions become fixed
            // pixel sizes.
            lp.height = flVideoIntroduce.getHeight();
            lp.width = width;
            flVideoIntroduce.setLayoutParams(lp);
            String videoPath = StaticResources.getConfigResourceUri("learn_plan_introduce.mp4");
            // bundled videos are copied out of the assets before playback
            if (videoPath.startsWith("staticres")) {
                AssetManager am = getAssets();
                try {
                    // The resolved URI itself is used as the asset path; the player is given the
                    // copied cache file instead.
                    InputStream open = am.open(videoPath);
                    String path = FilePaths.getCacheFile("learn_plan_introduce.mp4");
                    FileUtil.writeDataToFile(path, open);
                    videoViewIntroduce.setVideoPath(path);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Without a playable file the screen closes, and the return skips attaching
                    // the controller.
                    finish();
                    return;
                }
            } else
                videoViewIntroduce.setVideoPath(videoPath);
            videoControllerIntroduce.setIvFullVisible(false);
            videoViewIntroduce.setMediaController(videoControllerIntroduce);
        });
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void onBackPressed() {
        closeVideo();
    }

    @Override
    public void setListener() {
        // The timer length equals the media duration in milliseconds, e.g. 30000 ms reveals the
        // controller 30 s after prepare. It is observed on the main thread because it touches a
        // view, and each prepare replaces the stored subscription.
        videoViewIntroduce.setOnPreparedListener(iMediaPlayer ->
                subscription = Observable.timer(iMediaPlayer.getDuration(), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            videoControllerIntroduce.setVisibility(View.VISIBLE);
                        }, Logger::reportThrowable));

        videoViewIntroduce.setOnCompletionListener(iMediaPlayer -> {
            videoControllerIntroduce.setVisibility(View.VISIBLE);
            closeVideo();
        });

        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // calls finish once.
        RxView.clicks(ivClose)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> closeVideo(), Logger::reportThrowable);

        videoControllerIntroduce.setCallback(new IntroductionLearnPlanVideoListener(this));
    }

    /**
     * Single exit path shared by back, the close icon and completion.
     */
    private void closeVideo(){
        finish();
    }

    @Override
    public void onResume() {
        // Restarts playback each time the screen returns to the foreground.
        if (videoViewIntroduce != null) {
            videoViewIntroduce.start();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (videoViewIntroduce != null && videoViewIntroduce.isPlaying()) {
            videoViewIntroduce.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (videoViewIntroduce != null) {
            videoViewIntroduce.stopPlayback();
            videoViewIntroduce.release(true);
        }

        if (videoControllerIntroduce != null) {
            videoControllerIntroduce.release();
            videoControllerIntroduce = null;
        }

        // Cancels a pending timer so its callback cannot touch the controller after it is
        // released.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }
}
