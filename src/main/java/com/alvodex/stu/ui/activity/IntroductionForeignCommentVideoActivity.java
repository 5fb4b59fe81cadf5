/*
 * Plays a help video for the product code passed in the launch bundle, and stores a marker value
 * in StudentConfigStore when the video ends, is closed or a close event arrives. Only code 1001
 * plays: initView posts a task that shapes the frame to 9:16 from its measured height and loads
 * the video from a guide URI, copying staticres assets into a cache file first. Any other code
 * closes the screen at once. Codes 1001 and 1002 each set their own StudentConfigStore value.
 * setListener starts a timer for the video's duration when it is prepared and also handles
 * completion; both show the controller.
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
import com.squareup.otto.Subscribe;

import app.ui.callback.IntroductionForeignVideoListener;
import app.ui.contract.PlaceholderView;
import app.presenter.BaseCallbackView;
import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.StaticResources;
import app.config.StudentConfigStore;
import app.di.component.IntroductionForeignCommentVideoComponentImpl;
import app.di.component.AppComponent;
import app.di.ReportModule;
import core.student.app.event.CloseIntroduceVideoEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class IntroductionForeignCommentVideoActivity extends BaseActivity implements PlaceholderView {

    @BindView(R.id.video_view_introduce)
    public IjkVideoView videoViewIntroduce;
    @BindView(R.id.video_controller_introduce)
    public IjkMediaController videoControllerIntroduce;
    @BindView(R.id.fl_video_introduce)
    public FrameLayout flVideoIntroduce;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * Set by the prepared listener to the duration timer; onDestroy unsubscribes it if it is still
     * active.
     */
    public Subscription subscription;
    /**
     * Read from product_code in getArgs. A null bundle leaves it 0, and like any code other than
     * 1001 that makes initView close the screen.
     */
    public int productCode;
    @Inject
    public BaseCallbackView commentPresenter;

    @Override
    public int setView() {
        return R.layout.aty_introduce_video;
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the screen's component with a ReportModule bound to this view and injects
        // commentPresenter.
        IntroductionForeignCommentVideoComponentImpl.builder()
                .dependencies(appComponent)
                .module(new ReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            productCode = bundle.getInt("product_code");
        }
    }

    /**
     * Otto event handler: stores the same marker as closeVideo for codes 1001 and 1002, and with
     * any other code it only finishes.
     */
    @Subscribe
    public void closeIntroduceVideo(CloseIntroduceVideoEvent event) {
        if (productCode == 1001) {
            StudentConfigStore.getInstance().setVideoIntroduceOnlineCourse("online_course_introduce_video");
        } else if (productCode == 1002) {
            StudentConfigStore.getInstance().setVideoIntroduceForeignComment("foreign_comment_introduce_video");
        }
        finish();
    }

    @Override
    public void initView() {

        // Posting defers the sizing until after the current layout pass, so getHeight reflects the
        // measured frame.
        flVideoIntroduce.post(new Runnable() {
            @Override
            public void run() {
                int height = flVideoIntroduce.getHeight();
                // Width is 9/16 of the height with integer division; a 1600 px tall frame becomes
                // 900 px wide.
                int width = height * 9 / 16;
                ViewGroup.LayoutParams layoutParams = flVideoIntroduce.getLayoutParams();
                layoutParams.height = flVideoIntroduce.getHeight();
                layoutParams.width = width;
                flVideoIntroduce.setLayoutParams(layoutParams);
                if (productCode == 1001) {
                    String uri = StaticResources.getGuideVideoUri(getString(R.string.online_class_study_help_video) + ".mp4");
                    // A "staticres" URI is opened as an asset and copied to a cache file, and the
                    // player gets that file's path. If the copy throws IOException, no video path
                    // is set and the screen closes.
                    if (uri.startsWith("staticres")) {
                        AssetManager am = getAssets();
                        try {
                            InputStream is = am.open(uri);

                            String fileName = getString(R.string.online_class_study_help_video) + ".mp4";
                            uri = FilePaths.getCacheFile(fileName);
                            FileUtil.writeDataToFile(uri, is);
                            videoViewIntroduce.setVideoPath(uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                            finish();
                            return;
                        }
                    } else {
                        videoViewIntroduce.setVideoPath(uri);
                    }
                    // The full-screen control is hidden before the controller is attached to the
                    // video view.
                    videoControllerIntroduce.setIvFullVisible(false);
                    videoViewIntroduce.setMediaController(videoControllerIntroduce);
                } else {
                    // Codes other than 1001 have no video here, so the screen closes without
                    // storing a marker.
                    finish();
                }
            }
        });
    }

    /**
     * Back always closes the screen, storing the marker first for codes 1001 and 1002.
     */
    @Override
    public void onBackPressed() {
        closeVideo();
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

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (videoViewIntroduce != null && videoViewIntroduce.isPlaying()) {
            videoViewIntroduce.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // start is called on each resume, undoing the pause made in onPause.
        if (videoViewIntroduce != null) {
            videoViewIntroduce.start();
        }
        super.onResume();
    }


    private void closeVideo() {
        if (productCode == 1001) {
            StudentConfigStore.getInstance().setVideoIntroduceOnlineCourse("online_course_introduce_video");
        } else if (productCode == 1002) {
            StudentConfigStore.getInstance().setVideoIntroduceForeignComment("foreign_comment_introduce_video");
        }
        finish();
    }

    @Override
    public void setListener() {
        // When the video is prepared, a timer for its duration in milliseconds starts; when it
        // fires on the main thread, it shows the controller and stores the marker. The
        // Subscription is kept for onDestroy.
        videoViewIntroduce.setOnPreparedListener(iMediaPlayer -> subscription = Observable.timer(iMediaPlayer.getDuration(), TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aLong -> {
                    videoControllerIntroduce.setVisibility(View.VISIBLE);
                    if (productCode == 1001) {
                        StudentConfigStore.getInstance().setVideoIntroduceOnlineCourse("online_course_introduce_video");
                    } else if (productCode == 1002) {
                        StudentConfigStore.getInstance().setVideoIntroduceForeignComment("foreign_comment_introduce_video");
                    }
                }, Logger::reportThrowable));
        // Completion repeats the timer's work, so whichever comes first shows the controller and
        // stores the marker.
        videoViewIntroduce.setOnCompletionListener(iMediaPlayer -> {
            videoControllerIntroduce.setVisibility(View.VISIBLE);
            if (productCode == 1001) {
                StudentConfigStore.getInstance().setVideoIntroduceOnlineCourse("online_course_introduce_video");
            } else if (productCode == 1002) {
                StudentConfigStore.getInstance().setVideoIntroduceForeignComment("foreign_comment_introduce_video");
            }
        });

        // Taps within 500 ms of an accepted one are ignored, and errors go to
        // Logger.reportThrowable.
        RxView.clicks(ivClose).
                throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(aVoid -> closeVideo(), Logger::reportThrowable);

        // The controller's callbacks go to an IntroductionForeignVideoListener that holds this
        // activity.
        videoControllerIntroduce.setCallback(new IntroductionForeignVideoListener(this));
    }


}
