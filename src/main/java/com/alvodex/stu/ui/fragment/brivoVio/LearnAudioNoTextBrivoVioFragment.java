/*
 * Plays a single voice clip with an optional background image and no article text, and reports
 * listening time. initView reads the voice and image paths from the module JSON, sizes the image,
 * gives the path to the player, attaches the controller, then calls onShown. onShown restarts
 * playback from the beginning each time the page is ready and visible. getLearningStatistics
 * reports one listen with no words, an empty md5 and speed 1, capping the duration by wall-clock
 * time since startTime.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.ui.commons.BaseAudioBrivoVioFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.LearningStatistics;
import app.brivovio.callback.AudioNoTextCallback;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import app.model.UserProfile;

import java.util.concurrent.TimeUnit;

public class LearnAudioNoTextBrivoVioFragment extends BaseAudioBrivoVioFragment {

    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.tv_alert)
    public TextView tvAlert;

    public String moduleJson;
    public boolean viewReady;
    //累计时长的开始时间
    public long startTime;

    public LearnAudioNoTextBrivoVioFragment() {
        // Required empty public constructor
    }

    public static LearnAudioNoTextBrivoVioFragment newInstance(String moduleJson) {
        LearnAudioNoTextBrivoVioFragment fragment = new LearnAudioNoTextBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("moduleJson", moduleJson);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_audio_notext_take_interact;
    }

    @Override
    public void getArgs(Bundle args) {
        moduleJson = getArguments().getString("moduleJson");

    }

    @Override
    public void initView() {
        String voice = BaseJson.getString(moduleJson, "voice");
        String image = BaseJson.getString(moduleJson, "image");
        voice = StaticResources.getSaveFilePath(voice);
        if (StringUtils.isNotEmpty(image)) {
            ivBg.setVisibility(View.VISIBLE);
            // Full screen width at a 4:3 ratio, so a 1080 px screen gives a 1080 x 810 image.
            int imageWidth = StudentApplication.getScreenWidth();
            int imageHeight = imageWidth * 3 / 4;
            ViewGroup.LayoutParams params = ivBg.getLayoutParams();
            params.width = imageWidth;
            params.height = imageHeight;
            ivBg.setLayoutParams(params);
            String imagePath = "file://" + StaticResources.getSaveFilePath(image);
            ivBg.setController(FrescoImageLoader.buildSizedController(imagePath, imageWidth, imageHeight));
        } else {
            ivBg.setVisibility(View.GONE);
        }
        setAudioPath(voice);
        attachController(audioController, false);
        // Set only after the path and controller are in place, so the onShown call that follows
        // can start playback.
        viewReady = true;
        onShown();
    }

    @Override
    public void setListener() {
        // Only the first click in each one-second window reaches AudioNoTextCallback; errors from
        // the stream go to CrashReporter.
        RxView.clicks(tvAlert)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new AudioNoTextCallback(this), CrashReporter::reportException);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        long curMillis = System.currentTimeMillis();
        // Duration is the smaller of the play position and the time since startTime: shown 20 s
        // ago at position 25000 gives 20000 ms, reported as 20 seconds.
        long elapsedTime = curMillis - startTime;
        long elapsedMillis = this.getDisplayPosition();
        if (elapsedMillis > elapsedTime) {
            elapsedMillis = elapsedTime;
        }
        UserProfile user = StudentInfoHelper.getCurrentStudent();
        Long goalId = 0L;
        if (null != user) {
            Long goalid = user.getGoalid();
            goalId = goalid == null ? 0L : goalid;
        }
        LearningStatistics statistics = getLearningStatisticsOrNew();
        CountListenBean countListenBean = new CountListenBean();
        countListenBean.setUserId(StudentApplication.getStudentId());
        countListenBean.setLevel(goalId.intValue());
        // With no article text there is no md5 or word count; the level is the student's goal id,
        // or 0 when there is none.
        countListenBean.setMd5("");
        countListenBean.setCount(1);
        countListenBean.setWordCount(0);
        countListenBean.setSpeed(1);

        countListenBean.setDuration(elapsedMillis / 1000);
        statistics.setCountListenBean(countListenBean);
        return statistics;
    }

    @Override
    public void onHidden() {
        // Pauses whenever the view is ready, without checking whether audio is playing.
        if (!viewReady) return;
        pause();
    }

    @Override
    public void onShown() {
        if (viewReady && visibleToUser) {
            if (!isActivityAlive())
                return;
            // startTime is reset and playback seeks to 0 on every show, so each showing plays from
            // the start and timing restarts.
            startTime = System.currentTimeMillis();

            postActiveStatus(true);

            seekTo(0);
            start();
            if (null != tvAlert) {
                tvAlert.setEnabled(true);
            }
            if (null != audioController) {
                audioController.update();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (audioController != null) {
            audioController.onDetach();
            audioController = null;
        }
        super.onDestroyView();
        viewReady = false;
        stopAudio();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // startTime is not reset here; it changes only in onShown, so time spent paused still
        // counts toward the elapsed-time cap.
        if (visibleToUser && isPausedByUser()) {
            start();
        }
    }
}
