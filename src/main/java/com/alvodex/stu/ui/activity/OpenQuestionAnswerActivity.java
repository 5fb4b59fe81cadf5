/*
 * Plays an answer video for an open question, shows the English and optional Chinese answer text,
 * and reports back whether the user stayed long enough. getArgs reads the video path, answers and
 * visit count from the intent; initView sizes the player, starts playback and seeds
 * trackingParams. onPause, onResume and onStop share resumePosition so playback picks up where it
 * stopped, and onStop adds playback statistics to trackingParams, which onDestroy sends as one
 * analytics event. Leaving by the next button or by back both return RESULT_OK with the
 * open_question_time_enough flag.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.ui.callback.OpenQuestionPreparedListener;
import app.util.AnalyticsTracker;
import app.util.AppCache;
import app.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 课程模板开放式问题答案界面
 */

public class OpenQuestionAnswerActivity extends BaseActivity {

    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.tv_answer_chinese)
    public TextView tvAnswerChinese;
    @BindView(R.id.sv_content)
    public ScrollView svContent;

    public String videoPath;
    public String answerEnglish;
    public String answerChinese;
    public int startCount; // 第 startCount 次进入该页面
    /**
     * Becomes true only when, at exit, the time spent exceeds thresholdTime.
     */
    public boolean timeEnough; // 用户在该页面停留时长足够
    public long startTime;
    /**
     * Stays 0 until setOpenQuestionThreshold is called; until then any stay longer than 0 ms
     * counts as enough.
     */
    public long thresholdTime; // 用户在该页面停留的阈值

    public int resumePosition;     // 记录播放器停止时的位置，恢复时跳转到此处

    public Map<String, Object> trackingParams;

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // getExtras is used without a null check, so the screen must be started with extras.
        Bundle bundle = getIntent().getExtras();
        videoPath = bundle.getString("video_path");
        answerEnglish = bundle.getString("video_answer");
        answerChinese = bundle.getString("video_answer_chinese");
        startCount = bundle.getInt("start_open_question_activity_count");
    }

    @Override
    public int setView() {
        return R.layout.aty_learn_open_question;
    }

    @Override
    public void initView() {
        timeEnough = false;
        startTime = System.currentTimeMillis();
        resumePosition = 0;

        //设置视频16：9
        int width = StudentApplication.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.d30);
        // Integer math truncates: a 1050 px width gives 1050 * 9 / 16 = 590 px of height. Only the
        // height is applied; the width is set to MATCH_PARENT.
        int height = width * 9 / 16;
        ViewGroup.LayoutParams linearParams = flVideo.getLayoutParams();
        linearParams.height = height;
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        flVideo.setLayoutParams(linearParams);

        // 标记本页面
        trackingParams = new HashMap<>();
        // Records the path as passed in the intent, before it is mapped to a local file below.
        trackingParams.put("video_id", videoPath);
        trackingParams.put("expand_tips", false);
        trackingParams.put("page_times", startCount);

        // 初始化播放器
        if (StringUtils.isNotEmpty(videoPath)) {
            // Only a non-empty path is mapped through AppCache; a null or empty one goes to the
            // player unchanged.
            videoPath = AppCache.getSaveFilePath(videoPath);
        }

        videoView.setVideoPath(videoPath);
        videoController.setIvFullVisible(false);
        videoView.setMediaController(videoController);
        videoView.start();
        videoView.setFirstPlay(true);

        // 设置答案
        tvAnswer.setText(answerEnglish);

        // Without a Chinese answer the view keeps whatever text the layout gives it.
        if (StringUtils.isNotEmpty(answerChinese)) {
            tvAnswerChinese.setText(answerChinese);
        }
    }

    @Override
    public void setListener() {
        // Errors in the click stream go to Logger.reportThrowable rather than ending as unhandled
        // errors.
        RxView.clicks(btnNext).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            // Strict comparison: with startTime 1000, an exit at 31000 and a threshold of 20000,
            // 30000 > 20000, so timeEnough becomes true; with a threshold of 30000 it stays false.
            if (System.currentTimeMillis() - startTime > thresholdTime) {
                timeEnough = true;
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("open_question_time_enough", timeEnough);
            setResult(RESULT_OK, returnIntent);
            finish();
        }, Logger::reportThrowable);

        videoView.setOnPreparedListener(new OpenQuestionPreparedListener(this));
    }

    /**
     * Repeats the next button's exit steps, so both ways out report the same result.
     */
    @Override
    public void onBackPressed() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (System.currentTimeMillis() - startTime > thresholdTime) {
            timeEnough = true;
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("open_question_time_enough", timeEnough);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads the activity's current configuration rather than newConfig; both branches set the
        // same size and differ only in the fullscreen flag.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams linearParams = flVideo.getLayoutParams();
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            flVideo.setLayoutParams(linearParams);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams linearParams = flVideo.getLayoutParams();
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            flVideo.setLayoutParams(linearParams);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onConfigurationChanged(newConfig);
    }

    private void trackPlayback() {
        // Sends trackingParams as it stands, including the values onStop added.
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "student_template_learning_video_open_answer", trackingParams);
    }


    @Override
    public void onDestroy() {
        // In the usual lifecycle onStop has run by now, so the event includes the playback values
        // collected there.
        trackPlayback();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
            // Restores the position saved in onStop; it is 0 on the first resume, so playback
            // begins at the start.
            videoView.seekTo(resumePosition);
            if (videoView.shouldPlayOnResume) {
                videoView.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            // The position must be read before stopPlayback and release, which tear the player
            // down.
            resumePosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
            // These entries are overwritten on each stop, so the event carries only the values
            // from the last stop.
            trackingParams.put("paused_times", videoView.pausedTimes);
            trackingParams.put("changed_position", videoView.changedPosition);
            trackingParams.put("ended_position", resumePosition);
            // With no position change, the position read before stopping counts as listening time.
            // For example, a video watched without seeking to 42000 ms reports 42000.
            long playbackDuration = videoView.changedPosition == 0 ? (long) resumePosition : videoView.listeningDuration;
            trackingParams.put("listening_duration", playbackDuration);
            trackingParams.put("interrupted", videoView.isInterrupted());
        }
    }

    /**
     * Stores the threshold on the given activity and returns the same value unchanged.
     */
    public static long setOpenQuestionThreshold(OpenQuestionAnswerActivity activity, long thresholdTime) {
        activity.thresholdTime = thresholdTime;
        return thresholdTime;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }
}
