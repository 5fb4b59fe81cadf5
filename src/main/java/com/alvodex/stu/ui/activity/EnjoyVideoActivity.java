/*
 * Plays one video in a 16:9 frame over a cover image and switches between a windowed and a
 * full-screen layout when a FullScreenEvent arrives. getArgs stores the video and cover URLs, and
 * initView sizes and loads the cover and starts playback, so getArgs must run before initView for
 * the URLs to take effect. setListener wires completion and the close button. onPause saves the
 * position and releases the player, and onResume reopens the video and seeks back there. Playback
 * flags live in public fields, and the prepared and completion listeners are given this activity.
 */
package com.alvodex.stu.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.VideoCompletionListener;
import app.ui.callback.EnjoyVideoPreparedListener;
import app.util.Logger;
import app.util.FilePaths;
import app.util.FrescoImageLoader;
import app.di.component.AppComponent;
import app.event.FullScreenEvent;

import java.util.concurrent.TimeUnit;

/**
 * 乐享视频播放
 */

public class EnjoyVideoActivity extends BaseActivity {

  @BindView(R.id.video_view)
  public IjkVideoView videoView;
  @BindView(R.id.video_controller)
  public IjkMediaController videoController;
  @BindView(R.id.fl_video)
  public FrameLayout flVideo;
  @BindView(R.id.iv_today_video_close)
  public ImageView ivTodayVideoClose;
  @BindView(R.id.sv_today_cover)
  public SimpleDraweeView svTodayCover;


  public String videoUrl = "";
  public String imageUrl = "";
  public int videoHeight;
  public RelativeLayout.LayoutParams videoLayoutParams;
  public int videoMargin;
  public int savedPosition;
  public int coverWidth;
  public int coverHeight;
  public boolean canResume;
  public boolean isPrepared;
  public boolean paused;
  public boolean isCompleted;

  /**
   * 进入全屏
   */
  private void enterFullScreen() {
    // 隐藏状态栏
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Full screen drops the 16:9 height and the margins so the frame fills its parent. The frame's
    // touch handler and the close button are removed while it lasts.
    videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    videoLayoutParams.setMargins(0,0,0,0);
    flVideo.setLayoutParams(videoLayoutParams);
    flVideo.setOnTouchListener(null);
    ivTodayVideoClose.setVisibility(View.GONE);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
  }

  /**
   * 退出全屏
   */
  private void exitFullScreen() {
    ivTodayVideoClose.setVisibility(View.VISIBLE);
    // The height is recomputed from the screen width with integer division, e.g. 1080 * 9 / 16 =
    // 607. The frame gets videoMargin above and below.
    videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
    videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
    videoLayoutParams.setMargins(0, videoMargin, 0, videoMargin);
    flVideo.setLayoutParams(videoLayoutParams);
    videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  private void setupVideo() {
    videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
    videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
    videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    flVideo.setLayoutParams(videoLayoutParams);
    // StringUtils.isEmpty is also true for null, so a missing video_url argument falls back to the
    // cached 1.mp4 file.
    if (StringUtils.isEmpty(videoUrl)) {
      videoView.setVideoPath(FilePaths.getCacheFile("1.mp4"));
    } else {
      videoView.setVideoPath(videoUrl);
    }
    videoView.setMediaController(videoController);
    videoView.setOnPreparedListener(new EnjoyVideoPreparedListener(this));
    if(videoView != null) {
      videoView.openVideo();
      videoView.start();
    }

  }

  @Subscribe
  public void changeFullScreen(FullScreenEvent f) {
    if(f.isFullScreen()) {
      enterFullScreen();
    }else {
      exitFullScreen();
    }

  }

  @Override
  public int setView() {
    return R.layout.activity_enjoy_video;
  }

  @Override
  public void getArgs(Bundle bundle) {
    if (bundle != null) {
      // getString yields null when a key is absent, which replaces the empty defaults; setupVideo
      // and loadCover treat null like empty.
      videoUrl = bundle.getString("video_url");
      imageUrl = bundle.getString("image_url");
    }
  }

  @Override
  public void initView() {
    canResume = true;
    isPrepared = false;
    isCompleted = false;
    videoMargin = getResources().getDimensionPixelSize(R.dimen.d10);
    savedPosition = 0;
    // The cover is four fifths of the screen width at 16:9. Dividing before multiplying drops the
    // remainder, e.g. width 1082 gives 216 * 4 = 864 wide and 864 * 9 / 16 = 486 high.
    coverWidth = StudentApplication.getScreenWidth() / 5 * 4;
    coverHeight = coverWidth * 9 / 16;
    loadCover();
    setupVideo();

  }


  @Override
  public void onDestroy() {
    if (videoView != null) {
      videoView.stopPlayback();
      videoView.release(true);
    }
    if (videoController != null) {
      videoController.release();
      videoController = null;
    }
    super.onDestroy();
  }

  /**
   * 启动
   */
  @Override
  public void onResume() {
    // The released player is reopened and sought to the saved position unless canResume is false
    // or paused is set. Starting also depends on the view's autoPlay flag.
    if (canResume && videoView != null && !paused) {
      videoView.openVideo();
      videoView.seekTo(savedPosition);
      if(videoView.autoPlay) {
        videoView.start();
      }
    }
    // canResume is reset on every resume, so a false value skips reopening for a single resume
    // only.
    canResume = true;
    super.onResume();
  }


  /**
   * 结束
   */
  @Override
  public void onPause() {
    if (videoView != null) {
      // Shows the cover while playback is down. The position is read after pausing and before
      // stopping and releasing the player, because onResume seeks back to it.
      svTodayCover.setVisibility(View.VISIBLE);
      videoView.pause();
      savedPosition = videoView.getCurrentPosition();
      videoView.stopPlayback();
      videoView.release(true);
    }
    super.onPause();

  }
  private void loadCover() {
    // Uses the image_url argument when present, otherwise the bundled cover drawable; both are
    // requested at coverWidth by coverHeight.
    if(StringUtils.isNotEmpty(imageUrl)) {
      svTodayCover.setController(FrescoImageLoader.buildSizedController(imageUrl, coverWidth, coverHeight));
    }else {
      svTodayCover.setController(FrescoImageLoader.buildResourceController(R.drawable.today_video_cover,coverWidth,coverHeight));
    }
  }

  @Override
  public void handleResult(AppComponent appComponent) {

  }

  @Override
  public void setListener() {
    videoView.setOnCompletionListener(new VideoCompletionListener(this));
    // throttleFirst passes only the first tap in each 500 ms window, so quick repeated taps call
    // finish once. Errors go to Logger.reportThrowable.
    RxView.clicks(ivTodayVideoClose)
    .throttleFirst(500, TimeUnit.MILLISECONDS)
    .subscribe(empty -> {
      finish();
    }, Logger::reportThrowable);

  }






}
