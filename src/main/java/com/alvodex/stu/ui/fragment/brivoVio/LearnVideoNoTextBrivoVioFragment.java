/*
 * Plays one video page without text in a course flow, with a tip label or a next button over it, a
 * replay shade and throttled click handlers. getArgs reads the module JSON and a starting
 * position. initView derives the local video path, picks whether the tip or the next button shows,
 * and calls onShown to start loading. onHidden pauses the player and reports viewing figures
 * through trackVideoEvent. onPause runs onHidden itself when a LastPagePauseEvent has armed
 * pendingPause.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnVideoNoTextTipCallback;
import app.brivovio.callback.LearnVideoNoTextEmptyCallback;
import app.brivovio.callback.LearnVideoNoTextCompletionListener;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.LastPagePauseEvent;
import app.log.CrashReporter;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class LearnVideoNoTextBrivoVioFragment extends BaseVideoBrivoVioFragment {

    @BindView(R.id.tv_alert)
    public TextView tvAlert;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.ib_next)
    public ImageButton ibNext;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;

    public boolean videoReady = false;
    /**
     * Comes from the page argument and decides in initView whether the next button or the tip
     * shows. Later it holds the position saved in onPause for onResume.
     */
    public int savedPosition;
    public String moduleJson;
    public int pageTimes;
    /**
     * The raw video value from the JSON, kept before videoPath is turned into a local file path.
     */
    public String videoId;
    public boolean pendingPause;
    /**
     * True when initView showed the next button; isInPlaybackState and openAudio only toggle the
     * button while it is true.
     */
    public boolean showNextButton = false;
    public long startTime;

    public LearnVideoNoTextBrivoVioFragment() {
        // Required empty public constructor
    }

    public static LearnVideoNoTextBrivoVioFragment newInstance(String moduleJson, int page) {
        LearnVideoNoTextBrivoVioFragment fragment = new LearnVideoNoTextBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("moduleJson", moduleJson);
        // The key is spelled positon, and getArgs reads the same spelling, so both must change
        // together.
        args.putInt("positon", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        LearningStatistics countData = getLearningStatisticsOrNew();
        if (videoView != null) {
            // Same capping as the explanation page. With 8,000 ms since startTime and a reported
            // 9,500, duration becomes 8,000 and is stored as 8 after integer division.
            int endTime = (int) (System.currentTimeMillis() - startTime);
            int duration = videoView.getListenDuring();
            if (duration > endTime) {
                duration = endTime;
            }
            long profileId = 0L;
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            if (profile != null) {
                Long profileIdL = profile.getGoalid();
                if (profileIdL != null) {
                    profileId = profileIdL;
                }
            }
            CountListenBean listenBean = new CountListenBean();
            listenBean.setUserId(StudentApplication.getStudentId());
            listenBean.setLevel((int) profileId);
            listenBean.setMd5("");
            listenBean.setCount(1);
            listenBean.setWordCount(0);
            listenBean.setSpeed(1);
            listenBean.setDuration(duration / 1000);
            countData.setCountListenBean(listenBean);
        }
        return countData;
    }

    @Override
    public void setListener(){
        // Each click stream keeps only the first click in its window: one second for the tip and
        // next button, three seconds for replay. Errors are passed to the crash reporter or the
        // logger.
        RxView.clicks(tvAlert).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LearnVideoNoTextTipCallback(this), CrashReporter::reportException);
        RxView.clicks(ibNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LearnVideoNoTextEmptyCallback(this), CrashReporter::reportException);
        RxView.clicks(ibShadeReplay).throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();
                }, (Action1<Throwable>) Logger::reportThrowable);
        videoView.setOnCompletionListener(new LearnVideoNoTextCompletionListener(this));
    }

    @Override
    public void initView(){
        super.initView();
        pendingPause = false;
        flVideo.setLayoutParams(videoParams);
        // videoPath and checksum are inherited fields, as is videoParams, which is used above
        // after super.initView runs.
        videoPath = BaseJson.getString(moduleJson, "video");
        checksum = BaseJson.getString(moduleJson, "checksum");
        videoId = videoPath;
        videoPath = StaticResources.getSaveFilePath(videoPath);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        videoReady = true;
        tvAlert.setEnabled(false);
        ibNext.setEnabled(false);
        if(tvAlert != null && ibNext != null) {
            tvAlert.setEnabled(true);
            ibNext.setEnabled(true);
            // A zero position shows the tip and hides the next button; any other value does the
            // reverse. Example: newInstance(json, 3) leaves savedPosition 3, so the next button
            // shows and showNextButton is true.
            if(savedPosition == 0){
                tvAlert.setVisibility(View.VISIBLE);
                ibNext.setVisibility(View.GONE);
                showNextButton = false;
            }else{
                tvAlert.setVisibility(View.GONE);
                ibNext.setVisibility(View.VISIBLE);
                showNextButton = true;
            }
        }
        onShown();
    }

    public void startVideo() {
        if (videoView != null) {
            videoView.start();
        }
    }

    private void trackVideoEvent() {
        // Nothing is tracked while CourseHelper.enabled is true.
        if (CourseHelper.enabled) return;
        putExtraParam("video_id", videoId);
        putExtraParam("paused_times", videoView.pausedTimes);
        putExtraParam("changed_position", videoView.changedPosition);
        putExtraParam("ended_position", videoView.getCurrentPosition());
        // With no seek since the counters were reset, the current position stands in for the
        // listening time; after a seek, the view's own listeningDuration is used. Example: no seek
        // and a pause at 42,000 sends 42,000.
        if (videoView.changedPosition == 0) {
            putExtraParam("listening_duration", videoView.getCurrentPosition());
        } else {
            putExtraParam("listening_duration", videoView.listeningDuration);
        }
        putExtraParam("page_times", pageTimes);
        putExtraParam("problem_checksum",checksum);
        trackEventWithParams("track", "student_template_learning_video_preview");
    }

    @Override
    public int setView(){
        return R.layout.frg_learn_video_notext_take_interact;
    }

    @Override
    public void getArgs(Bundle args){
        args = getArguments();
        // The passed args are replaced by getArguments(), so the fragment must have been built
        // with arguments, as newInstance does. With none, getString fails with a
        // NullPointerException.
        moduleJson = args.getString("moduleJson");
        savedPosition = args.getInt("positon");
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        
    }

    @Override
    public void onShown() {
        if(!videoReady || !visibleToUser){
            return;
        }
        if(!isActivityAlive()){
            return;
        }
        if(tvAlert != null) {
            tvAlert.setEnabled(true);
        }
        if(ibNext != null){
            ibNext.setEnabled(true);
        }
        startTime = System.currentTimeMillis();
        postLoginFlag(false);
        postFlags(true,true,true);
        if(videoView != null) {
            videoView.openVideo();
        }
        // The counters are zeroed after openVideo and after pageTimes grows, so trackVideoEvent on
        // the next hide reports this showing only.
        pageTimes++;
        if(videoView != null){
            videoView.pausedTimes = 0;
            videoView.changedPosition = 0;
            videoView.listeningDuration = 0;
            videoView.listeningStartTime = 0;
        }
    }

    @Override
    public void onHidden(){
        if(!videoReady){
            return;
        }
        if(videoView != null){
            videoView.pause();
            trackVideoEvent();
        }
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
    }

    @Override
    public void isInPlaybackState(){
        // isInPlaybackState and openAudio mirror each other, and each acts only on the visible
        // page. The first hides the next button and posts postFlagSetFull; the second shows the
        // button again and posts postFlags. Either one touches the button only if initView showed
        // it.
        if(visibleToUser) {
            if (ibNext != null && showNextButton) {
                ibNext.setVisibility(View.GONE);
            }
            flVideo.setLayoutParams(videoParams);
            postFlagSetFull(false, false, false, true);
        }
    }

    @Override
    public void openAudio(){
        if(visibleToUser) {
            if (ibNext != null && showNextButton) {
                ibNext.setVisibility(View.VISIBLE);
            }
            flVideo.setLayoutParams(videoParams);
            postFlags(true, true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
            }
            // When a pause event armed the flag, onHidden runs with the player still open, so the
            // tracked positions are real. It then zeroes savedPosition, so the next onResume seeks
            // to 0 instead of to the position saved just above.
            if(pendingPause){
                onHidden();
                pendingPause = false;
            }
            if (videoView != null) {
                videoView.stopPlayback();
                videoView.release(true);
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        startTime = System.currentTimeMillis();
        if(visibleToUser) {
            if (videoView != null) {
                videoView.openVideo();
                videoView.seekTo(savedPosition);
            }
        }
    }

    /**
     * Marks this page to be paused on the next onPause while it is the visible, ready page.
     */
    @Subscribe
    public void refreshLastPageOnPauseState(LastPagePauseEvent pauseEvent) {
        if(videoReady && visibleToUser){
            pendingPause = true;
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so onShown, onHidden and the pause event treat the page as not ready after
        // teardown.
        videoReady = false;
        if(videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if(videoController != null) {
            videoController.release();
            videoController = null;
        }
        super.onDestroyView();
    }
}
