/*
 * Plays an open-question video and reveals its written answer on request. getArgs reads the path,
 * answer and counters from the intent extras. initView resolves the path, starts the IjkVideoView
 * and seeds a tracking map; onStop adds playback figures to that map and onDestroy sends it
 * through Tracker. Full-screen events flip the requested orientation, and onConfigurationChanged
 * matches the frame margin, window flag and quit button to the orientation. onStop saves the
 * playback position and releases the player, and onResume seeks back to that position.
 */
package com.alvodex.stu.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import app.event.FullScreenEvent;
import app.di.component.AppComponent;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.tools.FileUtils;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.utils.tools.Tracker;
import com.alvodex.stu.views.animation.effects.AnimationStyle;
import com.alvodex.stu.views.animation.effects.TransitionAnimator;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class OpenQuestionActivity extends BaseActivity {

    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.video_controller)
    IjkMediaController videoController;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_quit)
    TextView tvQuit;

    TransitionAnimator currentAnimator;
    private String videoPath;
    private String videoQuestion;
    private String videoAnswer;
    private int savedPosition;
    private int pageTimes;
    private Map<String,Object> trackingParams;

    @Override
    public void getArgs(Bundle args) {
        // Reads the launching intent's extras rather than the passed args; Bundle.getInt gives 0
        // when the count is absent, and missing strings come back null.
        Bundle bundle = getIntent().getExtras();
        videoPath = bundle.getString("video_path");
        videoQuestion = bundle.getString("video_question");
        videoAnswer = bundle.getString("video_answer");
        pageTimes = bundle.getInt("start_open_question_activity_count");
    }


    @Override
    public int setView() {
        return R.layout.aty_learn_open_question;
    }

    /**
     * Portrait top margin of the video frame in pixels, read once in initView and reused by the
     * full-screen and orientation handlers.
     */
    private int videoMarginTop;
    @Override
    public void initView() {
        videoMarginTop = getResources().getDimensionPixelSize(R.dimen.d67);
        savedPosition = 0;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, videoMarginTop, 0, 0);
        flVideo.setLayoutParams(params);
        trackingParams = new HashMap<>();
        // video_id records the path as it arrived in the extras, because resolvePath rewrites
        // videoPath only afterwards.
        trackingParams.put("video_id", videoPath);
        trackingParams.put("expand_tips", false);
        trackingParams.put("page_times", pageTimes);

        // Only a non-empty path is resolved; a null or empty one reaches setVideoPath unchanged.
        if (StringUtils.isNotEmpty(videoPath)) {
            videoPath = FileUtils.resolvePath(videoPath);
        }
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        videoView.start();
        videoView.setFirstPlay(true);
        //设置答案
        tvAnswer.setText(videoAnswer);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
    }

    AnimationStyle fadeInStyle = AnimationStyle.Fadein;
    AnimationStyle fadeOutStyle = AnimationStyle.Fadeout;


    @OnClick({R.id.tv_words, R.id.tv_quit})
    public void onViewClick(View view) {
        // Clicks are ignored while currentAnimator runs; because the fade-in animator replaces the
        // fade-out one in that field, the check looks at the svContent fade-in.
        if (currentAnimator == null || !currentAnimator.getAnimatorSet().isRunning()) {
            switch (view.getId()) {
                case R.id.tv_words:
                    //播放动画
                    currentAnimator = fadeOutStyle.getAnimator();
                    currentAnimator.setDuration(500L);
                    currentAnimator.animate(tvWords);

                    currentAnimator = fadeInStyle.getAnimator();
                    currentAnimator.setDuration(500L);
                    currentAnimator.animate(svContent);

                    //隐藏查看文字
                    tvWords.setVisibility(View.GONE);
                    // The visibility change happens at once, while both 500 ms animations play.
                    svContent.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_quit:
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    finish();
                    break;
            }
        }
    }

    /**
     * Set when a full-screen or landscape switch hides a visible quit button, so the way back
     * shows it again only if it had been visible.
     */
    private boolean quitHidden = false;

    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {
        // Entering full screen keeps the portrait top margin on the frame; leaving it drops the
        // margin.
        if (event.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, videoMarginTop, 0, 0);
            flVideo.setLayoutParams(params);
            if (tvQuit.getVisibility() == View.VISIBLE) {
                tvQuit.setVisibility(View.GONE);
                quitHidden = true;
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            flVideo.setLayoutParams(params);
            if (quitHidden) {
                tvQuit.setVisibility(View.VISIBLE);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The request alternates on every event whatever isFullScreen says: the first event asks
        // for landscape, the second for portrait, and so on.
        if (landscapeToggled) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            landscapeToggled = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            landscapeToggled = true;
        }

    }

    /**
     * Which orientation changeFullScreen last requested; false means portrait or no request yet.
     */
    private boolean landscapeToggled = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The orientation comes from the current resources rather than newConfig; landscape drops
        // the margin and goes full screen, portrait restores margin and quit button, and any other
        // value changes nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            flVideo.setLayoutParams(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (tvQuit.getVisibility() == View.VISIBLE) {
                tvQuit.setVisibility(View.GONE);
                quitHidden = true;
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, videoMarginTop, 0, 0);
            flVideo.setLayoutParams(params);
            if (quitHidden) {
                tvQuit.setVisibility(View.VISIBLE);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks to the position saved in onStop, 0 before the first stop; playback restarts only
        // if the view reports it was playing.
        if (videoView != null) {
            videoView.resume();
            videoView.seekTo(savedPosition);
            if (videoView.wasPlaying) {
                videoView.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }


    private long lastPosition = 0;
    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            // Captured before stopPlayback and release, so onResume can seek back and
            // ended_position reports where viewing stopped.
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);

            // These values are only sent from onDestroy, so each later stop overwrites them with
            // fresh figures.
            trackingParams.put("paused_times", videoView.pausedTimes);
            trackingParams.put("changed_position", videoView.changedPosition);
            trackingParams.put("ended_position", savedPosition);
            // When changedPosition is 0, the position read before stopping, cast to long, is
            // reported as the listening duration.
            trackingParams.put("listening_duration", videoView.changedPosition == 0 ? (long) savedPosition : videoView.listeningDuration);
            trackingParams.put("interrupted", videoView.isInterrupted());
        }
    }

    // Back is disabled; the screen is closed with the quit button.
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trackAnswer();
    }

    /**
     * Sends the whole map; if onStop never filled it, only the three entries set in initView go
     * out.
     */
    private void trackAnswer() {
        Tracker.getInstance().track("track",
                "student_template_learning_video_open_answer", trackingParams);
    }
}
