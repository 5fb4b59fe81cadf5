/*
 * Shows one appreciation-video page of a course. getArgs reads the module JSON, and initView
 * parses it, fills in the titles, finds the local file from the "video" key and starts playback
 * through onPageVisible. The videoReady flag is set at the end of initView and cleared first in
 * onDestroyView, so the visibility callbacks only touch a prepared player. Each visit starts the
 * player's counters from zero. Hiding the page, or pausing while the activity finishes, sends
 * those counters as one tracking event through reportPlayEvent. getReadResult separately turns
 * listened time into a CountListenBean, capped by the wall-clock time since the last visit or
 * resume.
 */
package com.alvodex.stu.ui.fragment;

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
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.LearningStatistics;
import app.ui.listener.LearnVideoAppreciationCompletionListener;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.StaticResources;
import app.model.UserProfile;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class LearnVideoAppreciationFragment extends BaseVideoFragment {
    /**
     * Raw module JSON taken from the arguments; initView parses it, so getArgs must have run
     * first.
     */
    public String moduleJson;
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
    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;

    /**
     * Parsed from moduleJson in initView and used for the title and subtitle text.
     */
    public LearningVideoAppreciation learningVideo;

    /**
     * Player position captured in onPause before the player is released, and sought back to in
     * onResume; set to 0 in initView and whenever the page is hidden.
     */
    public int savedPosition;
    /**
     * Number of visits to the page: onPageVisible adds one each time, and reportPlayEvent sends it
     * as page_times.
     */
    public int replayCount;
    /**
     * Wall-clock start of the current visit or resume, in milliseconds; getReadResult caps
     * listened time by the time elapsed since then.
     */
    public long startTime4;

    /**
     * True only from the end of initView until the start of onDestroyView; onPageVisible and
     * onPageHidden return at once outside that window.
     */
    public boolean videoReady;

    /**
     * Copies this visit's player counters into the record data and sends them as one tracking
     * event; returns without recording anything when CourseHelper.enabled is true.
     */
    private void reportPlayEvent() {
        if (CourseHelper.enabled) {
            return;
        }

        putRecordData("video_id", title);
        putRecordData("paused_times", videoView.pausedTimes);
        putRecordData("changed_position", videoView.changedPosition);
        putRecordData("ended_position", videoView.getCurrentPosition());
        // While changedPosition is still 0, the current position is sent as the listening
        // duration; otherwise the player's accumulated listeningDuration is sent instead.
        if (videoView.changedPosition == 0) {
            putRecordData("listening_duration", videoView.getCurrentPosition());
        } else {
            putRecordData("listening_duration", videoView.listeningDuration);
        }
        putRecordData("page_times",replayCount);
        putRecordData("problem_checksum", checksum);

        trackCourseEvent("track", "student_template_learning_video_preview");
    }

    /**
     * Stores the JSON under the same "moduleJson" key that getArgs reads back, so the value
     * travels with the fragment's arguments.
     */
    public static LearnVideoAppreciationFragment newInstance(String moduleJson) {
        LearnVideoAppreciationFragment fragment = new LearnVideoAppreciationFragment();
        Bundle args = new Bundle();
        args.putString("moduleJson", moduleJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 生成本页的收听统计
     */
    @Override
    public LearningStatistics getReadResult() {
        LearningStatistics statistics = getOrCreateCountRecord();
        if (videoView != null) {
            // Elapsed time since startTime4, narrowed to int; it is the ceiling applied to the
            // player's own figure below.
            int initTime = (int) (System.currentTimeMillis() - startTime4);
            int durition = videoView.getListenDuring();
            //防止卡顿太多导致收听时间
            if (durition > initTime) {
                durition = initTime;
            }
            // Level falls back to 0 when there is no current student or the student has no goal
            // id; the long is narrowed to int when stored.
            long goalId = 0L;
            UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
            if (currentStudent != null) {
                Long goalid = currentStudent.getGoalid();
                if (goalid != null) {
                    goalId = goalid;
                }
            }
            CountListenBean bean = new CountListenBean();
            bean.setUserId(StudentApplication.getStudentId());
            bean.setLevel((int) goalId);
            bean.setMd5("");
            bean.setCount(1);
            bean.setWordCount(0);
            bean.setSpeed(1);
            // Milliseconds to whole seconds by integer division: a player figure of 95000 ms after
            // only 90500 ms elapsed is first capped to 90500, then stored as 90.
            bean.setDuration(durition / 1000);
            statistics.setCountListenBean(bean);
        }
        return statistics;
    }

    @Override
    public void onPageHidden() {
        if (!videoReady) {
            return;
        }

        if (videoView != null) {
            videoView.pause();
            // Reported after pausing, so ended_position and the listening figures are this visit's
            // final values.
            reportPlayEvent();
        }

        flVideoShade.setVisibility(View.GONE);
        // Cleared so that a position saved earlier does not carry into a later resume.
        savedPosition = 0;
    }

    @Override
    public void onPageVisible() {
        if (!videoReady || !visibleToUser) {
            return;
        }

        postStopAudio();
        // Starts the window that getReadResult uses as the ceiling for listened time.
        startTime4 = System.currentTimeMillis();

        postRecordStatus(false);

        postUpdateEvent(true, true, true);
        if (videoView != null) {
            videoView.openVideo();
            videoView.start();
        }
        // Counted before the player counters are cleared, so every visit that gets past the guard
        // adds one to page_times.
        replayCount++;
        //统计 一次
        if (videoView != null) {
            // Cleared right after start, so reportPlayEvent sees only the pauses, position changes
            // and listened time of this visit.
            videoView.pausedTimes = 0;
            videoView.changedPosition = 0;
            videoView.listeningDuration = 0;
            videoView.lastPlayTime = 0;
        }
    }


    @Override
    public void isInPlaybackState() {
        if (!visibleToUser) {
            return;
        }

        // Only acts while this page is on screen: it applies videoParams as they stand, with no
        // rule added here, and hides the next arrow.
        flVideo.setLayoutParams(videoParams);
        ivNext.setVisibility(View.GONE);
        postAudioSettings(false, false, false, true);
    }

    @Override
    public void openAudio() {
        if (!visibleToUser) {
            return;
        }

        // Centres the video frame and shows the next arrow again, the reverse of
        // isInPlaybackState.
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        flVideo.setLayoutParams(videoParams);
        ivNext.setVisibility(View.VISIBLE);
        postUpdateEvent(true, true, true);
    }

    @Override
    public void getArgs(Bundle arguments) {
        if (arguments != null) {
            moduleJson = arguments.getString("moduleJson");
        }
    }

    @Override
    public void initView() {
        super.initView();
        savedPosition = 0;

        learningVideo = GsonU.convert(moduleJson, LearningVideoAppreciation.class);

        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        flVideo.setLayoutParams(videoParams);
        tvTitle.setText(learningVideo.getTitle());
        tvSubtitle.setText(learningVideo.getSubtitle());

        // The "video" value serves both as the stage name given to the activity and as the key for
        // the local file path.
        title = BaseJson.getString(moduleJson, "video");
        checksum = BaseJson.getString(moduleJson, "checksum");

        // The host is cast to CourseLearnActivity without a type check, so this fragment must be
        // hosted by that activity.
        if (activity != null) {
            ((CourseLearnActivity) activity).setCurrentStage(title);
        }

        videoPath = StaticResources.getSaveFilePath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        // Set only once the path and controller are in place; onPageVisible then starts playback
        // straight away if the page is visible.
        videoReady = true;

        onPageVisible();
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that visibility callbacks arriving during teardown return early.
        videoReady = false;

        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        //同时关闭控制条
        if (videoController != null) {
            videoController.destroy();
            // Nulled so that the check above skips the controller on any later call.
            videoController = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!visibleToUser) {
            return;
        }

        if (videoView != null) {
            videoView.pause();
            // The position is read before stopPlayback and release, which end the current
            // playback.
            savedPosition = videoView.getCurrentPosition();
            // A page still shown when the course closes reports here, while the player still
            // holds its position; onDestroyView would only find a released player.
            if (activity != null && activity.isFinishing()) {
                reportPlayEvent();
            }
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset even for a page that is not visible, so the listened-time ceiling starts fresh on
        // return.
        startTime4 = System.currentTimeMillis();
        if (!visibleToUser) {
            return;
        }

        if (videoView != null) {
            // The player was released in onPause, so it is reopened before seeking back to
            // savedPosition; playback resumes only if wasPlaying is set.
            videoView.openVideo();
            videoView.seekTo(savedPosition);
            if (videoView.wasPlaying) {
                videoView.start();
            }

        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_appreciation;
    }

    @Override
    public void setListener() {
        // throttleFirst lets the first tap through and drops any others within the next 3 seconds;
        // errors go to Logger.reportThrowable.
        RxView.clicks(ivNext).throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(v -> postRefreshEvent(), Logger::reportThrowable);
        RxView.clicks(ibShadeReplay).throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // Replay hides the overlay and calls start on the player again.
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();
                }, Logger::reportThrowable);

        // Completion handling is delegated to a listener that is given this fragment.
        videoView.setOnCompletionListener(new LearnVideoAppreciationCompletionListener(this));
        // Uses a shorter 500 ms throttle; the tap is forwarded to the host's onEmptyHook only
        // while the fragment is attached to an activity.
        RxView.clicks(ivQuestion).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(view -> {
            if (getActivity() != null) {
                ((CourseLearnActivity) getActivity()).onEmptyHook();
            }
        } , Logger::reportThrowable);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }
}
