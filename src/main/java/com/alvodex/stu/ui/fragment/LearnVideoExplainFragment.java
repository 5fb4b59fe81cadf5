/*
 * Shows the explanation-video page of a course. getArgs stores the module JSON, and initView
 * parses it, sizes the video frame for the host activity, finds the local file from the "video"
 * key and starts playback through onPageVisible. While the page is visible in CourseLearnActivity,
 * it hides the activity header and shows the course name in its own title, restoring the header
 * when hidden. videoReady gates both visibility callbacks. onPause and onResume release and reopen
 * the player around a saved position, and getReadResult caps listened time by the time since
 * startTime.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.alvodex.stu.model.LearningVideoExplain;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.CourseLearnSelfActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.core.speech.LearningStatistics;
import app.ui.listener.ExplainVideoCompletionListener;
import app.util.StudentInfoHelper;
import app.util.StaticResources;
import app.model.UserProfile;
import app.di.component.AppComponent;

public class LearnVideoExplainFragment extends BaseCourseFragment {
    public String moduleJson;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.tvTitleName)
    public TextView tvTitleName;
    public LearningVideoExplain learningVideo;

    /**
     * Position captured in onPause before release and sought back to in onResume; set to 0 in
     * initView and when the page is hidden.
     */
    public int savedPosition;
    public int replayCount;
    /**
     * Layout for flVideo, built in initView according to the host activity.
     */
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Value of the "video" key, used both as the stage name and as the key for the local file
     * path.
     */
    public String videoId;
    public String videoPath;
    /**
     * Wall-clock start of the current visit or resume, in milliseconds; the ceiling for
     * getReadResult.
     */
    public long startTime;


    /**
     * True from the end of initView until the start of onDestroyView; outside that window both
     * visibility callbacks return at once.
     */
    public boolean videoReady;

    /**
     * Stores the JSON under "moduleJson", the key that getArgs reads back.
     */
    public static LearnVideoExplainFragment buildDiffBeans(String moduleJson) {
        LearnVideoExplainFragment fragment = new LearnVideoExplainFragment();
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
            // Elapsed time since startTime, narrowed to int. Example: 70000 ms reported by the
            // player after 65000 ms elapsed is capped to 65000 and stored as 65 seconds.
            int initTime = (int) (System.currentTimeMillis() - startTime);
            int durition = videoView.getListenDuring();
            //防止卡顿太多导致收听时间
            if (durition > initTime) {
                durition = initTime;
            }
            // Level falls back to 0 without a current student or goal id; the long is narrowed to
            // int when stored.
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
        videoView.setShowState(0);
        if (videoView != null) {
            videoView.pause();
        }
        // Cleared so that a position saved earlier does not carry into a later resume.
        savedPosition = 0;
        // The header is restored only when the host is CourseLearnActivity; other hosts are left
        // alone.
        if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
            ((CourseLearnActivity) getActivity()).setHeaderVisible(true);
        }
    }

    @Override
    public void onPageVisible() {
        if (!videoReady || !visibleToUser) {
            return;
        }

        // Hides the activity header and shows the course name in this page's own title view
        // instead.
        if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
            CourseLearnActivity activity = (CourseLearnActivity) getActivity();
            activity.setHeaderVisible(false);
            tvTitleName.setText(activity.getCourseName());
        }
        // Paired with setShowState(0) in onPageHidden.
        videoView.setShowState(1);
        // Starts the window that getReadResult uses as the ceiling for listened time.
        startTime = System.currentTimeMillis();
        postAudioSettings(false, false, false, true);
        if (videoView != null) {
            videoView.openVideo();
            videoView.start();
        }
        replayCount++;
        //统计 一次
        if (videoView != null) {
            // Cleared right after start, so the player's counters cover only this visit.
            videoView.pausedTimes = 0;
            videoView.changedPosition = 0;
            videoView.listeningDuration = 0;
            videoView.lastPlayTime = 0;
        }
        postRecordStatus(true);
    }


    @Override
    public void getArgs(Bundle arguments) {
        if (arguments != null) {
            moduleJson = arguments.getString("moduleJson");
        }
    }

    @Override
    public void initView() {

        savedPosition = 0;

        learningVideo = GsonU.convert(moduleJson, LearningVideoExplain.class);
        // 调整显示效果，courseSelf与courseLearn分别作不同的调整
        if (activity != null && activity instanceof CourseLearnSelfActivity) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Example: a screen 1920 pixels wide gives 1920 * 3 / 5 = 1152 pixels; integer
            // division drops any remainder. Every other host gets a full-size centred frame.
            layoutParams.width = StudentApplication.getScreenWidth() * 3 / 5;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            flVideo.setLayoutParams(layoutParams);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            flVideo.setLayoutParams(layoutParams);
        }

        // The "video" value serves as the stage name and as the key for the local file path.
        videoId = BaseJson.getString(moduleJson, "video");
        checksum = BaseJson.getString(moduleJson, "checksum");

        // The stage is set only when the host is CourseLearnActivity.
        if (activity != null && activity instanceof CourseLearnActivity) {
            ((CourseLearnActivity) activity).setCurrentStage(videoId);
        }

        videoPath = StaticResources.getSaveFilePath(videoId);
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
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset even for a page that is not visible, so the listened-time ceiling starts fresh on
        // return.
        startTime = System.currentTimeMillis();
        if (!visibleToUser) {
            return;
        }

        if (videoView != null) {
            // The player was released in onPause, so it is reopened before seeking back; playback
            // resumes only if wasPlaying is set.
            videoView.openVideo();
            videoView.seekTo(savedPosition);
            if (videoView.wasPlaying) {
                videoView.start();
            }

        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_explain;
    }

    @Override
    public void setListener() {
        // Only the completion listener is attached here, and it is given this fragment.
        videoView.setOnCompletionListener(new ExplainVideoCompletionListener(this));
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }
}
