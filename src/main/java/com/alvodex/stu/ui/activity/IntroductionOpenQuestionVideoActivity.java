/*
 * Plays a landscape demo video sized 16:9 to the frame's width and records that it has been seen.
 * Inside a post callback, so the width is known, the video path is resolved and bundled assets are
 * copied to a cache file. Back presses are ignored; the close icon and completion both save the
 * introduce_open_question preference and finish. A timer of the video's length reveals the
 * controller and, for product codes 1001 and 1002, stores a product-specific flag. Lifecycle
 * callbacks start, pause and release the player and cancel the timer.
 */
package com.alvodex.stu.ui.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.IntroductionOpenQuestionVideoListener;
import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.config.StudentConfigStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class IntroductionOpenQuestionVideoActivity extends BaseActivity {

    @BindView(R.id.video_view_introduce)
    public IjkVideoView videoViewIntroduce;
    @BindView(R.id.video_controller_introduce)
    public IjkMediaController videoControllerIntroduce;
    @BindView(R.id.fl_video_introduce)
    public FrameLayout flVideoIntroduce;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    public Subscription subscription;
    /**
     * Read from the launch arguments. It stays 0 when no arguments are passed, and getInt also
     * yields 0 for a missing key; 0 matches neither product case.
     */
    public int productCode;
    @Override
    public void getArgs(Bundle args) {
        if (args!=null)
            productCode=args.getInt("product_code");
    }

    @Override
    public int setView() {
        return R.layout.aty_introduce_video_open_question;
    }

    @Override
    public void initView() {
        // Posted so the frame's width is measured; read directly in initView it would still be 0.
        flVideoIntroduce.post(() -> {
            // landscape video: the height is 9/16 of the container width
            int height = flVideoIntroduce.getWidth() * 9 / 16;
            ViewGroup.LayoutParams lp = flVideoIntroduce.getLayoutParams();
            lp.height = height;
            lp.width = flVideoIntroduce.getWidth();
            flVideoIntroduce.setLayoutParams(lp);
            String videoPath = StaticResources.getConfigResourceUri("expression_demo_video.mp4");
            // bundled videos are copied out of the assets before playback
            if (videoPath.startsWith("staticres")) {
                AssetManager am = getAssets();
                try {
                    // The resolved URI is opened as the asset name, and the player gets the copy
                    // in the cache file.
                    InputStream open = am.open(videoPath);
                    String path = FilePaths.getCacheFile("expression_demo_video.mp4");
                    FileUtil.writeDataToFile(path, open);
                    videoViewIntroduce.setVideoPath(path);
                } catch (IOException e) {
                    Logger.reportThrowable(e);
                    // With no file to play the screen closes, and the controller is never
                    // attached.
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

    /**
     * Empty and without a call to super, so back does nothing; leaving requires the close icon or
     * the video ending.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void setListener() {
        // Fires on the main thread after the media duration in milliseconds. With productCode 1001
        // it writes the online course flag and with 1002 the foreign comment flag; any other code
        // only shows the controller.
        videoViewIntroduce.setOnPreparedListener(iMediaPlayer ->
                subscription = Observable.timer(iMediaPlayer.getDuration(), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            videoControllerIntroduce.setVisibility(View.VISIBLE);
                            switch (productCode){
                                case 1001:
                                    StudentConfigStore.getInstance().setVideoIntroduceOnlineCourse("online_course_introduce_video");
                                    break;
                                case 1002:
                                    StudentConfigStore.getInstance().setVideoIntroduceForeignComment("foreign_comment_introduce_video");
                                    break;
                            }
                        }, Logger::reportThrowable));

        // Completion saves the same preference as closeVideo before finishing.
        videoViewIntroduce.setOnCompletionListener(iMediaPlayer -> {
            videoControllerIntroduce.setVisibility(View.VISIBLE);
            PreferenceU.getInstance(this).saveBoolean("introduce_open_question", true);
            finish();
        });

        // Only the first tap in each 500 ms window reaches closeVideo.
        RxView.clicks(ivClose)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> closeVideo(), Logger::reportThrowable);

        videoControllerIntroduce.setCallback(new IntroductionOpenQuestionVideoListener(this));
    }

    private void closeVideo(){
        PreferenceU.getInstance(this).saveBoolean("introduce_open_question", true);
        finish();
    }

    @Override
    public void onResume() {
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

        // Because the timer is cancelled here, closing before the duration elapses writes no
        // product flag.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }
}
