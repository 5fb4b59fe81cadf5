/*
 * Plays one module video inside a course page and reports how long it was watched. initView parses
 * the module JSON for title and subtitle, takes the video id and checksum, points the player at
 * the cached file for that id, and then calls onShown, which acts only once the view is
 * initialized and visible. onShown opens a timing window in lastStartTime, resumes playback and
 * zeroes the player's counters. onHidden, onPause and onDestroyView pause, release or tear down
 * the player, and onResume seeks back to savedPosition. getLearningStatistics turns the timing
 * window into a listen-count record.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.LearningVideoAppreciation;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.model.UserProfile;
import app.di.component.AppComponent;
import app.core.speech.LearningStatistics;
import app.brivovio.callback.VideoCompletionListener;
import app.util.AppCache;
import app.util.CourseIntroRepository;
import app.util.Logger;
import app.util.StudentInfoHelper;

import java.util.concurrent.TimeUnit;

public class LearnVideoAppreciationBrivoVioFragment extends BaseVideoBrivoVioFragment {
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    public TextView tvSubtitle;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;

    public String moduleJson;
    /**
     * Set at the end of initView and cleared in onDestroyView; onShown and onHidden do nothing
     * while it is false.
     */
    public boolean initialized;
    /**
     * Position captured in onPause and sought back to in onResume; initView and onHidden reset it
     * to 0.
     */
    public int savedPosition;
    public LearningVideoAppreciation learningVideo;
    /**
     * Start of the current timing window in System.currentTimeMillis terms; reset in onShown and
     * onResume and read by getLearningStatistics.
     */
    public long lastStartTime;
    /**
     * Counts how many times onShown got past all its guards, that is, how often the page was
     * really shown.
     */
    public int pageTimes;


    /**
     * Does nothing while videoView is null, as it is after unbind.
     */
    public void startPlayback(){
        if (videoView != null) videoView.start();
    }

    public static LearnVideoAppreciationBrivoVioFragment newInstance(String moduleJson) {
        LearnVideoAppreciationBrivoVioFragment fragment = new LearnVideoAppreciationBrivoVioFragment();
        Bundle b = new Bundle();
        b.putString("moduleJson", moduleJson);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            moduleJson = savedInstanceState.getString("moduleJson");
        }
    }

    @Override
    public void initView() {
        super.initView();

        savedPosition = 0;
        // videoParams, videoId, checksum and videoPath are inherited fields; title and subtitle
        // come from the parsed object, while video and checksum are read straight from the raw
        // JSON.
        learningVideo = GsonU.convert(moduleJson, LearningVideoAppreciation.class);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        flVideo.setLayoutParams(videoParams);
        tvTitle.setText(learningVideo.getTitle());
        tvSubtitle.setText(learningVideo.getSubtitle());
        videoId = BaseJson.getString(moduleJson, "video");
        checksum = BaseJson.getString(moduleJson, "checksum");
        // The player is given the file path AppCache derives from the video id.
        videoPath = AppCache.getSaveFilePath(videoId);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);

        initialized = true;
        // A page that is already visible starts once its view is ready; onShown still returns
        // early if the page is hidden.
        onShown();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {
        RxView.clicks(ivNext).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // do nothing
        }, Logger::reportThrowable);
        // A replay tap hides the shade and restarts the video; throttleFirst lets only the first
        // tap in each 3000 ms window through, so rapid taps do not restart it repeatedly.
        RxView.clicks(ibShadeReplay).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            flVideoShade.setVisibility(View.GONE);
            videoView.start();
        }, Logger::reportThrowable);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_appreciation_take_interact;
    }

    @Override
    public void onShown() {
        // Returns early until initView has run and the page is visible, and also when the host
        // activity is gone, so nothing is posted or resumed for a page without a usable view.
        if (!initialized || !visibleToUser) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        // Opens a new timing window; getLearningStatistics measures elapsed time from here.
        lastStartTime = System.currentTimeMillis();
        postLoginFlag(false);
        postFlags(true,true,true);
        if (videoView != null) {
            videoView.resume();
        }

        pageTimes ++ ;
        // 重置播放器的数据
        if (videoView != null) {
            videoView.pausedTimes = 0;
            videoView.changedPosition = 0;
            videoView.listeningDuration = 0;
            videoView.lastListenTime = 0;
        }

    }

    /**
     * While playing on a visible page, the next button is hidden and full-state flags are posted;
     * openAudio below reverses this by re-centering the frame and showing the button again.
     */
    @Override
    public void isInPlaybackState() {
        if (!visibleToUser) {
            return;
        }
        flVideo.setLayoutParams(videoParams);
        ivNext.setVisibility(View.GONE);
        postFlagSetFull(false,false,false,true);
    }

    @Override
    public void openAudio() {
        if (!visibleToUser) {
            return;
        }
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        flVideo.setLayoutParams(videoParams);
        ivNext.setVisibility(View.VISIBLE);
        postFlags(true,true,true);
    }

    @Override
    public void onHidden() {
        if (!initialized) {
            return;
        }
        if (videoView != null) {
            videoView.pause();
        }
        // Every hide of an initialized page also hides the replay shade and resets savedPosition.
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so onShown and onHidden stop acting; then the player and controller are
        // stopped and released before super tears the view down, and the controller is nulled so a
        // repeated teardown skips it.
        initialized = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null ) {
            videoController.release();
            videoController = null;
        }
        super.onDestroyView();
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        LearningStatistics statistics = getLearningStatisticsOrNew();

        if (videoView != null) {
            // Elapsed milliseconds since lastStartTime are capped by the player's own figure:
            // shown 90,000 ms ago with getListenDuring returning 60,000 keeps 60,000, stored below
            // as 60 after integer division by 1000.
            int listenDuring = (int)(System.currentTimeMillis() - lastStartTime);
            int duration = videoView.getListenDuring();
            listenDuring = duration > listenDuring? listenDuring:duration;

            // Level is the current student's goal id, or 0 when there is no current student or no
            // goal; it is narrowed to int.
            long studentGoadId = 0;
            UserProfile studentInfo = StudentInfoHelper.getCurrentStudent();
            if (null!=studentInfo&&null!= studentInfo.getGoalid()) {
                studentGoadId = studentInfo.getGoalid();
            }

            CountListenBean countListenBean = new CountListenBean();
            countListenBean.setUserId(StudentApplication.getStudentId());
            countListenBean.setLevel((int)studentGoadId);
            // Count, speed, word count and md5 are fixed per record; only user, level and duration
            // vary.
            countListenBean.setMd5("");
            countListenBean.setCount(1);
            countListenBean.setWordCount(0);
            countListenBean.setSpeed(1);
            countListenBean.setDuration(listenDuring / 1000);
            statistics.setCountListenBean(countListenBean);
        }
        return statistics;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page saves its position and releases the player; hidden pages keep
        // their player state untouched.
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timing window even when hidden, but resumes and seeks only on the visible
        // page, to the position saved in onPause.
        lastStartTime = System.currentTimeMillis();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.resume();
                videoView.seekTo(savedPosition);
                boolean isPlaying = videoView.playing;
            }
        }
    }

    /**
     * Reports the playback statistics of this video page.
     */
    private void trackPreview() {
        // Nothing is reported while CourseIntroRepository.enabled is set.
        if (CourseIntroRepository.enabled) {
            return;
        }
        putExtraParam("video_id", videoId);
        putExtraParam("paused_times", videoView.pausedTimes);
        putExtraParam("changed_position", videoView.changedPosition);
        putExtraParam("ended_position", videoView.getCurrentPosition());
        // When changedPosition is still 0, as onShown leaves it, the current position stands for
        // the time listened from the start; otherwise the player's accumulated listeningDuration
        // is reported.
        if (videoView.changedPosition == 0) {
            putExtraParam("listening_duration", videoView.getCurrentPosition());
        } else {
            putExtraParam("listening_duration", videoView.listeningDuration);
        }
        putExtraParam("page_times", pageTimes);
        putExtraParam("problem_checksum", checksum);
        trackEventWithParams("track", "student_template_learning_video_preview");
    }
}
