/*
 * Shows a lead-in page made of a video and a summary text, both read from module JSON. getArgs
 * stores the JSON, and initView parses it, sets the video path and controller, marks viewReady and
 * calls onShown. onShown restores a 16:9 layout and opens the video. The overrides
 * isInPlaybackState and openAudio hide or show the summary container and next button, and Otto
 * fullscreen events switch between these layouts. onPause saves the position and releases the
 * player, and onResume reopens it and seeks back. onHidden, and onPause while the activity
 * finishes, send a tracking event built from the video view's counters.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.LearningLeadIn;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.util.CourseIntroRepository;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.ViewAnimations;
import g.d.a.C.zoom.VideoTouchListener;
import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnLeadInCompletionListener;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.event.FullScreenEvent;
import app.student.shared.event.VideoLayoutEvent;
import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 引入界面。
 */
public class LearnLeadInBrivoVioFragment extends BaseVideoBrivoVioFragment implements ProgressCallback {
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.tv_lead_in_content)
    public TextView tvLeadInContent;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;

    /**
     * Set true by openAudio and non-fullscreen events, and false by onShown and initView. Outside
     * code reads and writes it through the static helpers below.
     */
    public boolean contentVisible;
    public String moduleJson;
    public LearningLeadIn learningLeadIn;
    /**
     * Holds the playback position captured in onPause and sought to in onResume. onHidden and
     * initView zero it, so the next resume starts at the beginning.
     */
    public int savedPosition;
    /**
     * Wall-clock time of the last onShown or onResume. getLearningStatistics uses it as the upper
     * bound on listening time.
     */
    public long resumeTimeMillis;
    /**
     * While this is true, initView leaves flVideo's layout params as inflated.
     */
    public boolean firstInit = true;
    /**
     * False until initView has the video path and controller set, and false again from
     * onDestroyView on. onShown, onHidden and changeFullScreen return early while it is false.
     */
    public boolean viewReady;

    /**
     * Incremented on each onShown that gets past its guards, and reported as page_times.
     */
    public int pageTimes;

    public static boolean isContentVisible(LearnLeadInBrivoVioFragment fragment) {
        return fragment.contentVisible;
    }

    public static void restoreVideoLayout(LearnLeadInBrivoVioFragment fragment) {
        fragment.applyVideoLayout();
    }

    /**
     * Returns the stored value, so a caller can use the assignment as an expression.
     */
    public static boolean setContentVisible(LearnLeadInBrivoVioFragment fragment, boolean contentVisible) {
        fragment.contentVisible = contentVisible;
        return contentVisible;
    }

    /**
     * The JSON travels in the arguments bundle under "moduleJson", the same key getArgs reads.
     */
    public static LearnLeadInBrivoVioFragment newInstance(String moduleJson) {
        LearnLeadInBrivoVioFragment learnLeadInFragment = new LearnLeadInBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        learnLeadInFragment.setArguments(bundle);
        return learnLeadInFragment;
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        // Without a videoView the statistics come back with no listening record attached.
        LearningStatistics stat = getLearningStatisticsOrNew();

        if (videoView != null) {
            int playedDuration = (int) (System.currentTimeMillis() - resumeTimeMillis);
            int listeningDuration = videoView.getListenDuring();
            // Caps the player's reported listening time at the time elapsed since the last resume.
            // Example: resumed 90,000 ms ago and reporting 120,000 gives 90,000.
            if (listeningDuration > playedDuration) {
                listeningDuration = playedDuration;
            }
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            // Stays 0 when no student is logged in or the student has no goal id.
            Long goalid = 0L;
            if (userProfile != null) {
                Long targetLevel = userProfile.getGoalid();
                goalid = targetLevel != null ? targetLevel : 0L;
            }

            CountListenBean countListenBean = new CountListenBean();
            countListenBean.setUserId(StudentApplication.getStudentId());
            countListenBean.setLevel(goalid.intValue());
            countListenBean.setMd5("");
            countListenBean.setCount(1);
            countListenBean.setWordCount(0);
            countListenBean.setSpeed(1);
            // Integer division truncates to whole seconds, so 1,999 becomes 1.
            countListenBean.setDuration(listeningDuration / 1000);

            stat.setCountListenBean(countListenBean);
        }
        return stat;
    }

    @Override
    public void onHidden() {
        // Skips everything before initView has run, because the views and player are not yet set
        // up.
        if (!viewReady) return;
        if (videoView != null) {
            videoView.pause();
            trackVideoPreview();
        }
        flVideoShade.setVisibility(View.GONE);
        // Zeroing here means a hide followed by a resume seeks to the start.
        savedPosition = 0;
    }

    @Override
    public void onShown() {
        if (!viewReady || !active) {
            return;
        }
        if (!isActivityAlive()) return;
        contentVisible = false;
        // Keeps a 16:9 frame across the screen width. Example: a width of 1080 gives 9720 / 16 =
        // 607 after truncation.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        flVideo.setLayoutParams(videoParams);
        // Removing the touch listener here undoes the one installed in setListener.
        flVideo.setOnTouchListener(null);
        postFlags(false, true, false);
        if (ivNext != null) ivNext.setEnabled(true);

        // Restarts the window that caps the listening duration in getLearningStatistics.
        resumeTimeMillis = System.currentTimeMillis();

        postLoginFlag(false);
        if (videoView != null) {
            videoView.openVideo();
        }

        ++pageTimes;

        //重置一些数据
        if (videoView != null) {
            videoView.pausedTimes = 0;
            videoView.changedPosition = 0;
            videoView.listeningDuration = 0L;
            videoView.listenStartTime = 0L;
        }
    }

    @Override
    public void isInPlaybackState() {
        if (!active) {
            return;
        }
        ivNext.setVisibility(View.GONE);
        rlContainer.setVisibility(View.GONE);
        // Applies whatever videoParams hold at this point. After a fullscreen event these are the
        // wrap-content, no-margin params.
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        postFlagSetFull(false, false, false, true);
    }

    @Override
    public void openAudio() {
        if (!active) {
            return;
        }
        rlContainer.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.VISIBLE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        // Marks the summary as visible, matching the container just shown.
        contentVisible = true;
        postFlags(true, true, true);
    }

    public void startPlayback() {
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * Otto delivers this event. It is ignored until the view is ready and while the page is
     * inactive.
     */
    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {
        if (!viewReady || !active) return;
        if (event.isFullScreen()) {//全屏模式
            // Fullscreen params are built first, because isInPlaybackState applies the current
            // videoParams.
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {//非全屏模式
            contentVisible = true;
            applyVideoLayout();
        }
    }

    public void applyVideoLayout() {
        // The offset is computed from the previous videoHeight, before the next line recomputes
        // it. Example: screen height 1920 and height 607 give (1920 - 607) / 2 = 656.
        int ty = (StudentApplication.getScreenHeight() - videoHeight) / 2;
        ViewAnimations.translateLayoutY(flVideo, ty, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        flVideo.setLayoutParams(videoParams);
        VideoLayoutEvent videoLayoutEvent = new VideoLayoutEvent();
        videoLayoutEvent.setFlag(false);
        OttoManager.getInstance().post(videoLayoutEvent);
        // openAudio runs 420 ms later on the schedulers that applyIoSchedulers sets. Errors go to
        // CrashReporter.
        Observable.timer(420L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers())
                .subscribe((aLong) -> {
                    openAudio();
                }, CrashReporter::reportException);
    }

    private void trackVideoPreview() {
        // No event is sent while CourseIntroRepository.enabled is true.
        if (CourseIntroRepository.enabled) {
            return;
        }
        putExtraParam("video_id", title);
        putExtraParam("paused_times", videoView.pausedTimes);
        putExtraParam("changed_position", videoView.changedPosition);
        putExtraParam("ended_position", videoView.getCurrentPosition());
        // If the position was never changed, the current position serves as the listening
        // duration. Otherwise the player's accumulated listeningDuration is used.
        if (videoView.changedPosition == 0) {
            putExtraParam("listening_duration", videoView.getCurrentPosition());
        } else {
            putExtraParam("listening_duration", videoView.listeningDuration);
        }
        putExtraParam("page_times", pageTimes);
        putExtraParam("problem_checksum", checksum);
        trackEventWithParams("track", "student_template_learning_video_preview");
    }

    /**
     * Parses the module JSON, reading its "video" and "checksum" fields. viewReady is set only
     * after the path and controller are in place, so onShown() can run.
     */
    @Override
    public void initView() {
        super.initView();
        contentVisible = false;
        savedPosition = 0;
        // A repeated init recomputes the 16:9 layout, just as onShown does.
        if (!firstInit) {
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, 0, 0, margin);
            flVideo.setLayoutParams(videoParams);
        }
        learningLeadIn = GsonU.convert(moduleJson, LearningLeadIn.class);
        tvLeadInContent.setText(learningLeadIn.getSummary());
        // The "video" value is both the tracked video_id and the key passed to
        // StaticResources.getVideoPath.
        title = BaseJson.getString(moduleJson, "video");
        checksum = BaseJson.getString(moduleJson, "checksum");
        videoPath = StaticResources.getVideoPath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        viewReady = true;
        onShown();
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that resetState(), onShown() and events become no-ops once the
        // player is released.
        viewReady = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.release();
            //释放内存
            videoController = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!active) return;
        if (videoView != null) {
            videoView.pause();
            // The position is read before stopPlayback and release, which would discard it.
            savedPosition = videoView.getCurrentPosition();
            // A page still shown when the course closes reports here, before the player is
            // released.
            if (activity != null && activity.isFinishing()) {
                trackVideoPreview();
            }
            // The player is released on every pause of an active page. This is why onResume calls
            // openVideo before seeking.
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timestamp is refreshed even for an inactive page, because it is set before the
        // active check.
        resumeTimeMillis = System.currentTimeMillis();
        if (!active) return;
        if (videoView != null) {
            videoView.openVideo();
            // Seeks to the saved position, which is 0 after onHidden or initView.
            videoView.seekTo(savedPosition);
            if (videoView.wasPaused) {
            }
        }
    }

    @Override
    public int setView() {
        // Layout inflated for this page; the view binding looks up its ids.
        return R.layout.frg_learn_lead_in_take_interact;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {
        RxView.clicks(ivNext)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe((Void v) -> {
                }, Logger::reportThrowable);
        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe((Void v) -> {
                    // Replay hides the shade and restarts the same video without reopening it.
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();
                }, Logger::reportThrowable);
        // The listener receives this fragment, so it can call back into the page when the video
        // completes.
        videoView.setOnCompletionListener(new LearnLeadInCompletionListener(this));
        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    @Override
    public void onProgress(int duration) {
        // Forwards the value unchanged to the controller's progress display.
        videoController.setProgress(duration);
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves moduleJson unset.
        if (bundle != null) moduleJson = bundle.getString("moduleJson");
    }
}
