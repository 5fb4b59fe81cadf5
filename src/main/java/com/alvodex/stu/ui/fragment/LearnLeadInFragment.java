/*
 * Shows a lead-in video with its summary text inside a course-learning page, built from a JSON
 * string passed in the fragment arguments. getArgs reads that string, and initView parses it,
 * points the video view at a local file derived from its "video" field and then calls
 * onPageVisible. onPageVisible, onPageHidden and changeFullScreen do nothing until initialized is
 * set, and onPageVisible also waits for visibleToUser. The first visible pass stretches the video
 * frame to fill its parent and hides the controls; later passes switch to a 16:9 frame with
 * margins, and each pass posts a FlagHolderS event on the shared Otto bus. onResume, onPause and
 * onPageHidden keep savedPosition in step with playback, and getReadResult turns the time spent
 * into a listening record.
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

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.LearningLeadIn;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.ui.listener.LearnLeadInCompletionListener;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.model.UserProfile;
import app.event.FlagHolderQ2;
import app.event.FlagHolderS;
import app.log.CrashReporter;
import app.audio.ProgressCallback;
import app.di.component.AppComponent;
import g.d.a.C.zoom.VideoTouchListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * <h>LearnLeadInFragment</h>
 * <p>导学视频</p>
 * @see BaseVideoFragment
 */
public class LearnLeadInFragment extends BaseVideoFragment implements ProgressCallback {


    /** 视频界面 */
    @BindView(R.id.video_view) public IjkVideoView videoView;
    /** 控制界面 */
    @BindView(R.id.video_controller) public IjkMediaController videoController;
    /** 视频的容器 */
    @BindView(R.id.fl_video) public FrameLayout flVideo;
    /** 导学内容 */
    @BindView(R.id.tv_lead_in_content) public TextView tvLeadInContent;

    /** 下一题 */
    @BindView(R.id.iv_next) public ImageView ivNext;

    /** 显示提问的容器 */
    @BindView(R.id.ivQuestion) public ImageView ivQuestion;
    /** 显示提问和下一天容器 */
    @BindView(R.id.rl_container) public RelativeLayout rlContainer;
    /** 播放阴影 */
    @BindView(R.id.fl_video_shade) public RelativeLayout flVideoShade;
    /** 重新播放 */
    @BindView(R.id.ib_shade_replay) public ImageButton ibShadeReplay;

    /** 是否切换一次 */
    public boolean fullScreen;
    /**
     * Stays true until the first visible pass of onPageVisible; while it is true, initView leaves
     * the frame size alone and onPageVisible takes the full-parent branch.
     */
    public boolean firstLoad = true;
    /**
     * Parsed from moduleJson in initView; only its summary is read here.
     */
    public LearningLeadIn learningLeadIn;
    /**
     * Raw JSON from the arguments; getArgs must set it before initView reads its "video" and
     * "checksum" keys and parses the whole string.
     */
    public String moduleJson;
    /**
     * Playback position taken in onPause and restored by seekTo in onResume; initView and
     * onPageHidden reset it to 0.
     */
    public int savedPosition;
    /**
     * Wall-clock millis set in onResume and onPageVisible; getReadResult never reports more played
     * time than has passed since this value.
     */
    public long listenStartTime;
    /** 页面滑动次数*/
    public int pageTimes;

    /**
     * Set at the end of initView and cleared at the start of onDestroyView, so the page and bus
     * callbacks skip views that are not bound.
     */
    public boolean initialized;


    /**
     * The "moduleJson" key must match the one getArgs reads back.
     */
    public static LearnLeadInFragment newInstance(String moduleJson) {
        LearnLeadInFragment newF = new LearnLeadInFragment();
        Bundle args = new Bundle();
        args.putString("moduleJson", moduleJson);
        newF.setArguments(args);
        return newF;
    }

    public static boolean isFullScreen(LearnLeadInFragment fragment) {
        return fragment.fullScreen;
    }

    /**
     * Gives code outside the class that holds a fragment a way to run the private animated resize.
     */
    public static void layoutVideo(LearnLeadInFragment fragment) {
        fragment.layoutVideo();
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setFullScreen(LearnLeadInFragment fragment, boolean fullScreen) {
        fragment.fullScreen = fullScreen;
        return fullScreen;
    }

    @Override
    public void getArgs(Bundle arg) {
        // With no arguments, moduleJson keeps its current value.
        if (arg != null) {
            moduleJson = arg.getString("moduleJson");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Each rebuilt view starts from position 0 in the non-fullScreen state.
        fullScreen = false;
        savedPosition = 0;
        //只在初始化的时候设置大小
        if (!firstLoad) {
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            flVideo.setLayoutParams(videoParams);
        }
        learningLeadIn = GsonU.convert(moduleJson, LearningLeadIn.class);
        tvLeadInContent.setText(learningLeadIn.getSummary());

        // title serves three roles: it is the "video" value, the stage name passed to the host,
        // and the key that StaticResources turns into the local file path.
        title =  BaseJson.getString(moduleJson, "video");
        checksum = BaseJson.getString(moduleJson, "checksum");
        if (activity != null)  ((CourseLearnActivity) activity).setCurrentStage(title);
        videoPath = StaticResources.getSaveFilePath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        // Must be set before onPageVisible, which returns at once while initialized is false.
        initialized = true;
        onPageVisible();

    }


    @Override
    public void setListener() {


        // throttleFirst passes only the first tap in each 3-second window, so a burst of taps
        // posts one refresh event.
        RxView.clicks(ivNext)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    postRefreshEvent();
                }, Logger::reportThrowable);

        // Replay hides the shade and starts the video again from its current position.
        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();

                }, Logger::reportThrowable);

        videoView.setOnCompletionListener(new LearnLeadInCompletionListener(this));

        flVideo.setOnTouchListener(new VideoTouchListener(this));

        // The question tap is forwarded only when the host activity is a CourseLearnActivity.
        RxView.clicks(ivQuestion)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                        ((CourseLearnActivity) getActivity()).onEmptyHook();
                    }

                }, Logger::reportThrowable);

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_lead_in;
    }


    @Override
    public LearningStatistics getReadResult() {
        // Example: if the video view reports 120,000 ms of listening but listenStartTime was
        // 90,000 ms ago, the value is capped to 90,000 and the duration is stored as 90 seconds,
        // with integer division dropping any remainder.
        LearningStatistics statistics = getOrCreateCountRecord();
        if (videoView != null) {
            int callUseTime = (int) (System.currentTimeMillis() - listenStartTime);
            int audioPlayTime = videoView.getListenDuring();
            if (audioPlayTime > callUseTime) {
                audioPlayTime = callUseTime;
            }
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            // The level is 0 when there is no current student or no goal id, and a goal id is
            // narrowed to int.
            long stage = 0;
            if (userProfile != null) {
                Long stages = userProfile.getGoalid();
                if (stages != null) {
                    stage = stages;
                }
            }
            CountListenBean countListenBean = new CountListenBean();
            countListenBean.setUserId(StudentApplication.getStudentId());
            countListenBean.setLevel((int) stage);
            countListenBean.setMd5("");
            countListenBean.setCount(1);
            countListenBean.setWordCount(0);
            countListenBean.setSpeed(1);
            countListenBean.setDuration(audioPlayTime / 1000);

            statistics.setCountListenBean(countListenBean);
        }
        return statistics;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the listening clock, even when the page is not visible.
        listenStartTime = System.currentTimeMillis();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.resume();
                // The seek happens before start so that playback resumes where onPause left it;
                // start is called only if the view was playing.
                videoView.seekTo(savedPosition);
                if (videoView.wasPlaying) {
                    videoView.start();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                // The position is read after pausing and before stopPlayback and release tear the
                // player down; onResume calls resume() to rebuild it.
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so bus events that arrive during teardown return early.
        initialized = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }

        super.onDestroyView();
    }

    @Override
    public void setupComponent(AppComponent component) {

    }

    @Override
    public void onProgress(int progress) {
        // Forwards progress from ProgressCallback to the controller's progress display.
        videoController.updateProgress(progress);
    }


    @Override
    public void onPageHidden() {
        if (!initialized) {
            return;
        }
        // The view is paused rather than released, the replay shade is hidden and the saved
        // position is forgotten.
        if (videoView != null)  videoView.pause();
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
    }



    @Override
    public void onPageVisible() {
        if (!initialized) return;

        //修改了界面，需要在view初始化之后
        if (!visibleToUser) {
            return;
        }
        fullScreen = false;
        // First visit: the frame fills its parent, the controls and container are hidden, and a
        // FlagHolderS posted with true tells bus listeners that full-frame mode has begun.
        if (firstLoad){
            videoController.hide();
            rlContainer.setVisibility(View.GONE);
            //出现全屏，不能再点击了
            FlagHolderS f = new FlagHolderS();
            f.setFlag(true);
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(videoParams);
            OttoManager.getInstance().post(f);
            postUpdateEvent(false, false, false);
            firstLoad = false;
        } else {
            // Later visits: the frame is 16:9 with margins, and the touch listener set in
            // setListener is removed, so only the first visit reacts to VideoTouchListener.
            fullScreen = true;
            flVideo.setOnTouchListener(null);
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            flVideo.setLayoutParams(videoParams);
            FlagHolderS f = new FlagHolderS();
            f.setFlag(false);
            OttoManager.getInstance().post(f);
            postUpdateEvent(true, true, true);
        }
        if (ivNext != null) ivNext.setEnabled(true);
        listenStartTime = System.currentTimeMillis();
        postRecordStatus(false);
        if (videoView != null) {
            videoView.resume();
            videoView.start();
        }
        // pageTimes counts visible passes, and the per-visit counters on the video view are zeroed
        // so that each visit's statistics start fresh.
        pageTimes++;
        if (videoView != null) {
            videoView.pausedTimes = 0;
            videoView.changedPosition = 0;
            videoView.listeningDuration = 0L;
            videoView.lastStartTime = 0L;
        }

    }

    /**
     * An Otto subscriber that acts only while the page is initialized and visible. A true flag
     * builds full-parent params with zero margins and applies them through isInPlaybackState; a
     * false flag runs the animated switch back to 16:9.
     */
    @Subscribe
    public void changeFullScreen(FlagHolderQ2 f){
        if (!initialized || !visibleToUser) {
            return;
        }
        if (f.getFlag()) {//横屏
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            videoParams.setMargins(0,0,0,0);
            isInPlaybackState();
        } else {
            fullScreen = true;
            layoutVideo();
        }
    }

    /**
     * Hides the next button, question icon and container, then applies whatever videoParams holds,
     * so callers must set videoParams first.
     */
    @Override
    public void isInPlaybackState() {
        if(!visibleToUser) return;
        ivNext.setVisibility(View.GONE);
        ivQuestion.setVisibility(View.GONE);
        rlContainer.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        postAudioSettings(false, false, false, true);
    }

    /**
     * Shows the container with the next button but keeps the question icon hidden, reusing the
     * current videoParams.
     */
    @Override
    public void openAudio() {
        if(!visibleToUser) return;
        rlContainer.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.GONE);
        ivNext.setVisibility(View.VISIBLE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        fullScreen = true;
        postUpdateEvent(true, true, true);
    }

    private void layoutVideo(){
        // The translation is computed from the height before it is recomputed; for example, a 1920
        // px tall screen and a 607 px frame give (1920 - 607) / 2 = 656.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        flVideo.setLayoutParams(videoParams);

        FlagHolderS f = new FlagHolderS();
        f.setFlag(false);
        OttoManager.getInstance().post(f);

        // openAudio runs 420 ms later through the base class's applyIoSchedulers, and errors go to
        // CrashReporter.
        Observable.timer(420, TimeUnit.MILLISECONDS)
            .compose(applyIoSchedulers())
            .subscribe((t) -> {
                openAudio();
            }, CrashReporter::reportException);
    }

    private void reportPlayback() {
        // Nothing is recorded while CourseHelper.enabled is true.
        if(CourseHelper.enabled) return;
        putRecordData("video_id", title);
        putRecordData("paused_times", videoView.pausedTimes);
        putRecordData("changed_position", videoView.changedPosition);
        putRecordData("ended_position", videoView.getCurrentPosition());
        // With no seeks, the current position is used as the listening duration; after any seek,
        // the view's own listeningDuration is used instead.
        if (videoView.changedPosition == 0){
            putRecordData("listening_duration", videoView.getCurrentPosition());
        } else{
            putRecordData("listening_duration", videoView.listeningDuration);
        }
        putRecordData("page_times", pageTimes);
        putRecordData("problem_checksum", checksum);
        trackCourseEvent("track","student_template_learning_video_preview");

    }
}
