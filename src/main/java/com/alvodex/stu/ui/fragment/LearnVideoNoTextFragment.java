/*
 * Shows one course video without accompanying text inside a CourseLearnActivity page, and records
 * viewing statistics when the page is left. newInstance packs the module JSON and a start position
 * into the arguments, and getArgs reads them back. initView then derives the local video path,
 * configures the player, shows either the alert text or the next button, and calls onPageVisible.
 * onPageVisible, onPageHidden, onPause and onResume drive playback, gated by the viewReady and
 * visibleToUser flags, while savedPosition carries the position from pause to resume. An Otto
 * event can mark the page so that its next pause also runs onPageHidden.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.model.UserProfile;
import app.di.component.AppComponent;
import app.event.CourseLearnLastMediaPageEvent;
import app.log.CrashReporter;
import app.ui.listener.LearnVideoNoTextAlertAction;
import app.ui.listener.LearnVideoNoTextCompletionListener;
import app.ui.listener.LearnVideoNoTextNextDisabler;
import app.core.speech.LearningStatistics;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;

import java.util.concurrent.TimeUnit;

public class LearnVideoNoTextFragment extends BaseVideoFragment {
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.ib_next)
    public ImageButton ibNext;
    @BindView(R.id.tv_alert)
    public TextView tvAlert;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;

    public CourseLearnActivity courseActivity;

    /**
     * Counts onPageVisible calls that pass its guard and is sent as page_times with each
     * statistics report; nothing in this class resets it.
     */
    public int pageTimes;
    /**
     * True when the next button is offered; isInPlaybackState and openAudio hide or show ibNext
     * only while this holds.
     */
    public boolean nextEnabled = false;
    /**
     * Set by the CourseLearnLastMediaPageEvent handler and consumed by onPause, which then runs
     * onPageHidden once and clears it.
     */
    public boolean refreshPending;
    /**
     * True from the end of initView's setup until the start of onDestroyView; the playback and
     * event methods check it before touching views.
     */
    public boolean viewReady;


    public String videoId;
    public String moduleJson;

    /**
     * Holds the start position from the arguments, then the player position saved in onPause and
     * sought to in onResume; onPageHidden resets it to 0.
     */
    public int savedPosition;
    /**
     * Reset in onResume and onPageVisible; getReadResult caps the reported play time to the
     * milliseconds elapsed since this moment.
     */
    public long listenStartTime;

    public static LearnVideoNoTextFragment newInstance(String moduleJson, int position) {

        Bundle args = new Bundle();
        args.putString("moduleJson", moduleJson);
        // The key spelling must match the one read in getArgs, or getInt falls back to 0.
        args.putInt("positon", position);
        LearnVideoNoTextFragment fragment = new LearnVideoNoTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent component) {

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_notext;
    }

    @Override
    public void getArgs(Bundle bundle) {
        Bundle b = getArguments();
        moduleJson = b.getString("moduleJson");
        savedPosition = b.getInt("positon");
    }

    @Override
    public void initView() {
        super.initView();
        refreshPending = false;
        courseActivity = (CourseLearnActivity) activity;
        flVideo.setLayoutParams(videoParams);
        // The module JSON's video value serves both as the stage id given to the activity and,
        // after conversion by StaticResources, as the file path the player opens.
        videoPath = BaseJson.getString(moduleJson, "video");
        checksum = BaseJson.getString(moduleJson, "checksum");
        videoId = videoPath;
        if (null != activity) {
            CourseLearnActivity activity1 = (CourseLearnActivity) activity;
            activity1.setCurrentStage(videoId);
        }
        videoPath = StaticResources.getSaveFilePath(videoPath);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        // This must be set before onPageVisible() below, which does nothing unless viewReady is
        // true.
        viewReady = true;
        tvAlert.setEnabled(false);
        ibNext.setEnabled(false);
        if(tvAlert != null && ibNext != null) {
            tvAlert.setEnabled(true);
            ibNext.setEnabled(true);
            // A start position of 0 shows the alert text and hides the next button with
            // nextEnabled false; any other value, e.g. 1, shows the next button at once and sets
            // nextEnabled so later playback callbacks toggle it.
            if (savedPosition == 0) {
                tvAlert.setVisibility(View.VISIBLE);
                ibNext.setVisibility(View.GONE);
                nextEnabled = false;
            } else {
                tvAlert.setVisibility(View.GONE);
                ibNext.setVisibility(View.VISIBLE);
                nextEnabled = true;
            }

        }
        onPageVisible();

    }

    @Override
    public void onDestroyView() {
        // Cleared first so that onPageHidden and the CourseLearnLastMediaPageEvent handler stop acting on views
        // that are being torn down.
        viewReady = false;
        // The player and controller are released before super.onDestroyView; each is null-checked
        // so the method tolerates fields that are already cleared.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.destroy();
            videoController = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page touches the player. The position is saved before onPageHidden
        // runs, but onPageHidden sets savedPosition to 0, so after a pending refresh onResume
        // seeks to the start. The player is released either way.
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
            }
            if (refreshPending) {
                onPageHidden();
                refreshPending = false;
            }
            if (videoView != null) {
                videoView.stopPlayback();
                videoView.release(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the clock here makes getReadResult measure only the time since the last
        // resume.
        listenStartTime = System.currentTimeMillis();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.resume();
                videoView.seekTo(savedPosition);
                // Playback restarts only when the player's wasPlaying flag is set; otherwise it
                // stays paused at the restored position.
                if (videoView.wasPlaying) videoView.start();
            }
        }
    }

    /**
     * Delivered through the Otto bus; it only records the request, and the next onPause of a
     * ready, visible page acts on it.
     */
    @Subscribe
    public void refreshLastPageOnPauseState(CourseLearnLastMediaPageEvent event) {
        if (viewReady && visibleToUser) {
            refreshPending = true;
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first click and drops any further clicks within the window,
        // here one second; errors from the action go to CrashReporter.
        RxView.clicks(tvAlert)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LearnVideoNoTextAlertAction(this),
                        CrashReporter::reportException);
        RxView.clicks(ibNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new LearnVideoNoTextNextDisabler(this),
                        CrashReporter::reportException);
        // Replay hides the shade and starts the player again; clicks within 3000 ms of an accepted
        // one are ignored.
        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();
                }, Logger::reportThrowable);

        videoView.setOnCompletionListener(new LearnVideoNoTextCompletionListener(this));
        // The question icon forwards to the host only when it is a CourseLearnActivity; otherwise
        // the click does nothing.
        RxView.clicks(ivQuestion).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                        ((CourseLearnActivity) getActivity()).onEmptyHook();
                    }
                }, Logger::reportThrowable);
    }

    // 页面显示时重新开始播放
    @Override
    public void onPageVisible() {
        // The statistics counters are zeroed after start so each visit reports only its own
        // pauses, seeks and listening time.
        if (viewReady && visibleToUser) {
            if(null != tvAlert) tvAlert.setEnabled(true);
            if(null != ibNext) ibNext.setEnabled(true);
            listenStartTime = System.currentTimeMillis();
            postRecordStatus(false);
            postUpdateEvent(true, true, true);
            if(null != videoView) {
                videoView.resume();
                videoView.start();
            }
            // 页面访问次数加1
            pageTimes++;
            // 清空当前视频播放统计数据
            if(null != videoView) {
                videoView.pausedTimes = 0;
                videoView.changedPositionTimes = 0;
                videoView.listeningDuration = 0;
                videoView.listeningStartTime = 0;
            }
        }
    }


    @Override
    public void onPageHidden() {
        // Unlike onPageVisible, this checks only viewReady, so it also runs when visibleToUser is
        // false.
        if (!viewReady) return;

        if (videoView != null) {
            videoView.pause();
            //上报统计数据
            reportVideoStats();
        }
        //隐藏视频遮罩
        flVideoShade.setVisibility(View.GONE);
        // A later onResume therefore seeks to the start.
        savedPosition = 0;
    }

    private void reportVideoStats() {
        // Nothing is recorded while CourseHelper.enabled is true.
        if (CourseHelper.enabled) {
            return;
        }

        putRecordData("video_id", videoId);
        putRecordData("paused_times", videoView.pausedTimes);
        putRecordData("changed_position", videoView.changedPositionTimes);
        putRecordData("ended_position", videoView.getCurrentPosition());
        // With no seeks the end position stands for listening time, e.g. a video watched straight
        // to 45000 reports 45000; after any seek the player's accumulated listeningDuration is
        // used instead.
        if (videoView.changedPositionTimes == 0) {
            putRecordData("listening_duration", videoView.getCurrentPosition());
        } else {
            putRecordData("listening_duration", videoView.listeningDuration);
        }
        putRecordData("page_times", pageTimes);
        putRecordData("problem_checksum", checksum);
        trackCourseEvent("track", "student_template_learning_video_preview");
    }

    @Override
    public void isInPlaybackState() {
        if (visibleToUser) {
            if (ibNext != null) {
                // While playing, the next button is hidden, but only if it is offered; openAudio
                // shows it again under the same condition.
                if (nextEnabled) ibNext.setVisibility(View.GONE);
            }
            flVideo.setLayoutParams(videoParams);
            postAudioSettings(false, false, false, true);
        }
    }

    @Override
    public void openAudio() {
        if (visibleToUser) {
            if (ibNext != null) {
                if (nextEnabled) ibNext.setVisibility(View.VISIBLE);
            }
            flVideo.setLayoutParams(videoParams);
            postUpdateEvent(true, true, true);
        }
    }

    @Override
    public LearningStatistics getReadResult() {
        LearningStatistics s = getOrCreateCountRecord();

        if (videoView != null) {

            // Elapsed time since listenStartTime caps the player's figure. For example, 60000
            // elapsed and 75000 from getListenDuring gives 60000, stored as 60 after integer
            // division by 1000.
            int currentTime = (int) (System.currentTimeMillis() - listenStartTime);
            int playTime = videoView.getListenDuring();
            if (playTime > currentTime) {
                playTime = currentTime;
            }
            // Level defaults to 0 when there is no current student or no goal id, and the long
            // goal id is narrowed to int.
            long level = 0L;
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            if (userProfile != null) {
                Long goalid = userProfile.getGoalid();
                if (goalid != null) {
                    level = goalid;
                }
            }

            CountListenBean countListenBean = new CountListenBean();
            countListenBean.setUserId(StudentApplication.getStudentId());
            countListenBean.setLevel((int) level);
            countListenBean.setMd5("");
            countListenBean.setCount(1);
            countListenBean.setWordCount(0);
            countListenBean.setSpeed(1);
            countListenBean.setDuration(playTime / 1000);
            s.setCountListenBean(countListenBean);
        }

        // When videoView is null the record is returned without a listen entry.
        return s;
    }
}
