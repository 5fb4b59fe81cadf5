/*
 * Plays a guide video for the knowledge-intensify feature over a cover view, switching between the
 * cover group and the video frame. initView resolves the video path and attaches the media
 * controller. When the path points at bundled static resources, the video is first copied from the
 * app's assets to a cache file. Completion and close bring the cover back, and the start tap shows
 * the video frame. onPause pauses playback, onResume restarts it when the video frame was showing,
 * and onDestroy releases the player and controller. Setting the listeners also records, per
 * student, that the video has been shown.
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
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StaticResources;
import app.di.component.AppComponent;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import rx.Subscription;

public class KnowledgeIntensifyVideoActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rl_fengmian)
    public ViewGroup rlFengMian;
    @BindView(R.id.fl_video_introduce)
    public FrameLayout flVideoIntroduce;
    @BindView(R.id.video_view_introduce)
    public IjkVideoView videoViewIntroduce;
    @BindView(R.id.video_controller_introduce)
    public IjkMediaController videoControllerIntroduce;
    public Subscription subscription;

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.aty_introduce_video2;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        String videoPath = StaticResources.getGuideVideoUri(getString(R.string.knowledge_intensify_video) + ".mp4");
        // Paths with the "staticres" prefix are read through AssetManager and written to a cache
        // file, and the player gets the cache file's path instead. Other paths go to the player
        // unchanged.
        if (videoPath.startsWith("staticres")) {
            AssetManager am = getAssets();
            InputStream is;
            try {
                is = am.open(videoPath);
                String localPath = FilePaths.getCacheFile(getString(R.string.knowledge_intensify_video) + ".mp4");
                FileUtil.writeDataToFile(localPath, is);
                videoViewIntroduce.setVideoPath(localPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            videoViewIntroduce.setVideoPath(videoPath);
        }
        // Hides the controller's full-screen icon before attaching the controller to the video
        // view.
        videoControllerIntroduce.setIvFullVisible(false);
        videoViewIntroduce.setMediaController(videoControllerIntroduce);
    }

    @Override
    public void onDestroy() {
        if (videoViewIntroduce != null) {
            // Playback is stopped before release; the controller is then released and nulled, so
            // later null checks skip it.
            videoViewIntroduce.stopPlayback();
            videoViewIntroduce.release(true);
        }
        if (videoControllerIntroduce != null) {
            videoControllerIntroduce.release();
            videoControllerIntroduce = null;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses only when the video is actually playing.
        if (videoViewIntroduce != null && videoViewIntroduce.isPlaying()) {
            videoViewIntroduce.pause();
        }

        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // An invisible cover means the video frame was showing when the screen was left, so
        // playback starts again and the visibility is restated.
        if (videoViewIntroduce != null && rlFengMian.getVisibility() == View.INVISIBLE) {
            videoViewIntroduce.start();
            flVideoIntroduce.setVisibility(View.VISIBLE);
            rlFengMian.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void setListener() {
        // The flag is keyed by student ID and written when the listeners are set, not when
        // playback completes.
        PreferenceU.getInstance(StudentApplication.getInstance())
                .saveBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), true);
        videoViewIntroduce.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // On completion the video frame is hidden and the cover shown again.
                flVideoIntroduce.setVisibility(View.INVISIBLE);
                rlFengMian.setVisibility(View.VISIBLE);
            }
        });
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Close works in two steps: with the cover showing it goes back, and during
                    // playback it stops the video and returns to the cover.
                    if (rlFengMian.getVisibility() == View.VISIBLE) {
                        onBackPressed();
                    } else {
                        flVideoIntroduce.setVisibility(View.INVISIBLE);
                        rlFengMian.setVisibility(View.VISIBLE);
                        videoViewIntroduce.stopPlayback();
                    }
                }, Logger::reportThrowable);
        RxView.clicks(findViewById(R.id.fl_knowledge_video_start)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (null != videoViewIntroduce) {
                        // The video is prepared again before each start, then the cover is swapped
                        // for the video frame. Taps are throttled to one per 500 ms.
                        videoViewIntroduce.prepareVideo();
                        videoViewIntroduce.start();
                        flVideoIntroduce.setVisibility(View.VISIBLE);
                        rlFengMian.setVisibility(View.INVISIBLE);
                    }
                }, Logger::reportThrowable);
    }
}
