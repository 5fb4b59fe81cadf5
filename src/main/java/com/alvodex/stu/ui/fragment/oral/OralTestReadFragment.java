/*
 * Runs one oral reading question. initView parses the module JSON from the arguments into optional
 * video, audio and image media and the text to read, and onPageVisible then starts whichever media
 * exist. The record button and the answer bar go through toggleRecord and the presenter. The
 * presenter's callbacks (onRecordStart, onRecordStop, onVolumeChanged, onScoreResult, onError,
 * onPlaybackStarted, onPlaybackFinished) move the shared state field between idle, recording and
 * playback of the recording. A score result opens the score dialog, which leads to coins, learning
 * progress and an enabled next page. Otto events switch the video into or out of full screen and
 * refresh the record button, and the next button or a left fling posts NextPageEvent.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OralTestRead;
import com.alvodex.stu.model.ScoreResult;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;
import com.alvodex.stu.ui.commons.BaseOralTestFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.BaseContentView;
import app.ui.contract.SwitchView;
import app.ui.oral.OralTestReadImageResetTask;
import app.ui.oral.OralTestReadVoiceClickListener;
import app.ui.oral.OralTestReadCallback;
import app.presenter.CourseContract2;
import app.presenter2.FileUploadPresenter;
import app.util.StudentInfoHelper;
import app.util.ScoreCalculator;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.util.FilePaths;
import app.util.FileSizes;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.ViewAnimations;
import app.util.AppCache;
import app.util.TextHelper;
import app.common.widget.RecordCoinView;
import app.dialog.ScoreDialog;
import g.d.a.C.zoom.VideoTouchListener;
import app.di.component.OralTestReadInjector;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.OralReadAudioCompletionEvent;
import app.event.EnabledFlag;
import app.event.FlagHolderQ2;
import app.event.FlagHolderS;
import app.event.NextPageEvent;
import app.di.DataModule2;
import app.audio.ProgressCallback;
import app.log.CrashReporter;
import app.net.AudioPaths;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Several callbacks below check isActivityAlive and then do their view work through
 * activity.runOnUiThread, so they can be called from any thread while the activity exists.
 */
public class OralTestReadFragment extends BaseOralTestFragment implements BaseContentView, SwitchView, ProgressCallback {


    /**
     * Filled by setupComponent. It starts evaluations, toggles or finishes recording, and cancels
     * playback, as used by toggleRecord, stopCurrentMode and the answer-bar click.
     */
    @Inject
    public CourseContract2 presenter;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.rl_oral_test_read)
    public RelativeLayout rlOralTestRead;
    @BindView(R.id.btn_record_question)
    public ImageButton btnRecordQuestion;
    @BindView(R.id.iv_avatar)
    public SimpleDraweeView ivAvatar;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.iv_read_all)
    public ImageView ivReadAll;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;
    @BindView(R.id.tv_during)
    public TextView tvDuring;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.iv_play_image)
    public ImageView ivPlayImage;
    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.iv_oral_test_image)
    public SimpleDraweeView ivOralTestImage;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.ll_oral_test_content)
    public LinearLayout llOralTestContent;
    @BindView(R.id.sv_oral_test_content)
    public ScrollView svOralTestContent;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_share)
    public ImageButton ibShadeShare;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.tv_oral_test_text)
    public JustifyTextView tvOralTestText;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.tv_oraling)
    public TextView tvOraling;
    /**
     * Both are set when onPageVisible starts the video or audio, and cleared by onPageHidden.
     * onResume reads them to decide between resuming audio and reopening the video.
     */
    public boolean videoStarted;
    public boolean audioStarted;

    /**
     * Set to ivPlayImage when playback of the recording starts. While it is null, clearPlayImage
     * does nothing.
     */
    public ImageView playImageView;

    /**
     * Created and added to rlRoot in initView. showScoreCoins shows it only when a non-zero credit
     * was computed.
     */
    public RecordCoinView coinView;

    /**
     * Parsed from the moduleJson argument. A null value means there is no content to read, and
     * initView stops early.
     */
    public OralTestRead oralTestRead;

    /**
     * When playback starts, replayRunnable is posted on this handler with a delay of duration
     * seconds. clearPlayImage removes it so a stopped playback does not run it later.
     */
    public Handler handler = new Handler();
    public Runnable replayRunnable = new OralTestReadImageResetTask(this);
    /**
     * Becomes true in showScoreCoins, or in openAudio when tvNext is visible. A left fling posts
     * NextPageEvent only while it is true, and setRecordEnabled forwards the same value.
     */
    public boolean nextEnabled;
    //是否全屏
    public boolean fullScreen;

    /**
     * Guards the video completion handler. While it is false and the device is in portrait,
     * completion exits full screen and rebuilds the inline layout once, then sets it true.
     */
    public boolean fullScreenPending;

    /**
     * Captured by pauseMedia just before the video player is released, so onResume can seek back
     * to it. Reset to 0 by initView and onPageHidden.
     */
    public int videoPosition;

    public boolean recording;

    /**
     * Uploads the evaluation PCM in onContinue, and runs loadData from the score dialog's comment
     * callback.
     */
    public FileUploadPresenter recordPresenter;
    /**
     * Read from the "INFO" argument. When it is null, setTaskStopped and commentCallback return
     * without doing anything.
     */
    public CourseInfo courseInfo;

    /**
     * Holds the countdown from startVoiceCountdown, so cancelSubscription can stop it once
     * recording finishes.
     */
    public Subscription subscription;
    /**
     * Updated by onContinue and passed on to launchCommentOrBuy in setTaskStopped.
     */
    public boolean fromCourse = false;

    /**
     * Wall-clock time when recording began. onRecordFinished subtracts it from the end time to get
     * duration in seconds.
     */
    public long requestStartTime;

    //0：空闲，1：录音中，2：播放录音中
    public int state;

    //下一页seek是否可用
    public boolean nextClickable;

    //移除播放图片的动画
    private void clearPlayImage() {
        // Cancels the pending delayed task first so it cannot fire after playback ends, then
        // restores the idle icon that onPlaybackStarted parked in the view's tag.
        if (playImageView == null) {
            return;
        }
        handler.removeCallbacks(replayRunnable);
        playImageView.setImageDrawable((Drawable) playImageView.getTag());
    }

    //停止计时
    private void cancelSubscription() {
        // A null subscription means no countdown was started, for example when the time limit is
        // 0.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onPageHidden() {
        // Only a page that got through initView (playing set) has media to stop. The started flags
        // and saved position are reset so the next onPageVisible starts fresh, and stopCurrentMode
        // ends any recording or playback.
        if (!playing) {
            return;
        }
        stopMediaPlayback();
        videoStarted = false;
        audioStarted = false;
        fullScreenPending = false;
        videoPosition = 0;
        stopCurrentMode();
    }

    @Override
    public void onPageVisible() {
        if (!playing || !visibleToUser) {
            return;
        }
        // Re-arms the next button's one-shot guard, so returning to this page lets the next tap
        // work again.
        nextClickable = true;
        if (StringUtils.isNotEmpty(hint)) {
            // hint holds the local audio path and is set only when the question has audio. The
            // inherited helpers are given that path and started, and audioStarted lets onResume
            // restart it later.
            buildDiffBeans(hint);
            attachController(audioController, false);
            start();
            audioStarted = true;
            fullscreen = true;
        }

        // resultText holds the local video path from initView. Once the player is prepared,
        // stopCurrentMode ends any recording or playback of the recording that is still running.
        if (StringUtils.isNotEmpty(resultText) && videoView != null) {
            videoView.openVideo();
            videoView.start();
            videoStarted = true;
            videoView.setOnPreparedListener(player -> stopCurrentMode());

            // Gives the video container full size. With video, the voice line is removed from the
            // layout (GONE) instead of only being hidden.
            videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            flVideo.setLayoutParams(videoParams);
            llVoiceLine.setVisibility(View.GONE);
        } else {
            llVoiceLine.setVisibility(View.INVISIBLE);
        }
        // Next-page swiping and the record-enabled event stay off until showScoreCoins turns them
        // on after scoring.
        nextEnabled = false;
        setRecordEnabled(nextEnabled);
        postRecordStatus(true);

        // extraData gathers tracking fields for this attempt. trackVoiceRequest sends them from
        // the score dialog callback.
        extraData.put("question_id", questionId);
        extraData.put("question_type", "ORAL_INTONATION");
        updateRecordButton();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void changeFullScreen(FlagHolderQ2 fullScreenModel) {
        // Ignored unless the page is initialised and visible. Entering full screen builds a
        // MATCH_PARENT by WRAP_CONTENT layout with no margins and applies it through
        // isInPlaybackState. Leaving full screen marks fullScreenPending and goes through
        // updateVideoLayout, which later calls openAudio.
        if (!playing || !visibleToUser) {
            return;
        }

        if (fullScreenModel.isFullScreen()) {
            videoParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            videoParams.setMargins(0, 0, 0, 0);

            isInPlaybackState();
        } else {
            fullScreenPending = true;
            updateVideoLayout();
        }
    }

    @Override
    public void isInPlaybackState() {
        // Applies the full-screen layout prepared in videoParams. It hides the text content,
        // record button and voice line, and disables next-page navigation while the video fills
        // the page.
        if (!visibleToUser) {
            return;
        }

        fullScreen = true;

        llOralTestContent.setVisibility(View.GONE);

        btnRecord.setVisibility(View.GONE);
        llVoiceLine.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);

        nextEnabled = false;
        setRecordEnabled(nextEnabled);
    }

    @Override
    public void openAudio() {
        // Restores the inline layout after full screen. videoParams must already hold the inline
        // layout, which updateVideoLayout builds before scheduling this call.
        if (!visibleToUser) {
            return;
        }
        //退出全屏
        fullScreen = false;

        llOralTestContent.setVisibility(View.VISIBLE);

        updateRecordButton();

        if (llVoiceLine != null) {
            llVoiceLine.setVisibility(View.INVISIBLE);
        }

        if (flVideo != null) {
            flVideo.setLayoutParams(videoParams);
        }

        fullScreenPending = true;

        if (ivNext != null) {
            // Next is re-enabled only if the score flow has already made tvNext visible; otherwise
            // it stays disabled.
            nextEnabled = tvNext.getVisibility() == View.VISIBLE;
            setRecordEnabled(nextEnabled);
        }
    }

    @Override
    public void getArgs(Bundle args) {
        // Reads the keys written by newInstance. A missing bundle leaves courseInfo and tag
        // unchanged, and cachedTitle gets the course ID when courseInfo exists.
        if (args != null) {
            courseInfo = (CourseInfo) args.getSerializable("INFO");
            tag = args.getString("moduleJson");
            if (courseInfo != null) {
                cachedTitle = courseInfo.getCourseID();
            }
        }
    }

    @SuppressWarnings("unused")
    public static OralTestReadFragment newInstance(CourseInfo info, String moduleJson) {
        // The "INFO" and "moduleJson" keys must match those read in getArgs.
        Bundle args = new Bundle();
        args.putSerializable("INFO", info);
        args.putString("moduleJson", moduleJson);
        OralTestReadFragment fragment = new OralTestReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Resets the per-page flags before parsing tag. If the JSON does not convert, a debug
        // event is reported and the method returns without setting playing. onPageVisible,
        // onPageHidden and the Otto handlers that check playing then do nothing.
        super.initView();
        nextClickable = true;
        videoPosition = 0;
        fullScreenPending = false;
        videoStarted = false;
        audioStarted = false;
        recordPresenter = new FileUploadPresenter(this);
        oralTestRead = GsonU.convert(tag, OralTestRead.class);

        if (oralTestRead == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";没有可评测的朗读内容");
            return;
        }
        // When an image, video or audio entry is present, AppCache.getSaveFilePath maps it to the
        // local file that is used. When an entry is empty, the matching view is hidden.
        prompt = oralTestRead.getImage();
        label = oralTestRead.getVideo();
        subtitle = oralTestRead.getAudio();
        title = "ORAL_INTONATION";
        totalScore = oralTestRead.getScore();
        questionId = oralTestRead.getId();

        //视频初始化
        if (StringUtils.isEmpty(label)) {
            flVideo.setVisibility(View.GONE);
        } else {
            resultText = AppCache.getSaveFilePath(label);
            videoView.setVideoPath(resultText);
            videoView.setMediaController(videoController);
            if (videoController != null) {
                videoController.setCallback(new OralTestReadCallback(this));
            }
        }

        //音频初始化
        if (StringUtils.isEmpty(subtitle)) {
            audioController.setVisibility(View.GONE);
        } else {
            audioController.setVisibility(View.VISIBLE);
            hint = AppCache.getSaveFilePath(subtitle);
        }

        //图片初始化
        if (StringUtils.isEmpty(prompt)) {
            ivOralTestImage.setVisibility(View.GONE);
        } else {
            ivOralTestImage.setVisibility(View.VISIBLE);
            ivOralTestImage.setLayoutParams(contentParams);
            description = AppCache.getSaveFilePath(prompt);
            ivOralTestImage.setController(FrescoImageLoader.buildSizedController("file://" + description, screenWidth, contentHeight));
        }

        //评测的时长
        questionIndex = oralTestRead.getTime_limit();
        //评测的分数
        totalScore = oralTestRead.getScore();
        //评测的文本
        audioPath = oralTestRead.getText();
        // The text is displayed before logDebugText strips Chinese characters and newlines from
        // audioPath. The screen keeps the original wording, while evaluation, the standard answer
        // and coin scoring use the cleaned text.
        tvOralTestText.setText(TextHelper.normalizeSpaces(audioPath));
        state = 0;
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if (ivAvatar != null && currentStudent != null && StringUtils.isNotEmpty(currentStudent.getFigure_url())) {
            ivAvatar.setController(FrescoImageLoader.buildSizedController(currentStudent.getFigure_url(), 50, 50));
        }
        coinView = new RecordCoinView(context);
        rlRoot.addView(coinView);
        logDebugText();
        // playing must be set before onPageVisible, whose first check would otherwise return
        // without starting any media.
        playing = true;
        onPageVisible();
    }

    @Override
    public int setView() {
        return R.layout.frg_oral_test_read;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injector with this fragment in DataModule2 and fills the @Inject presenter
        // field.
        OralTestReadInjector.builder().setApplicationComponent(appComponent).setModule(new DataModule2(this)).build().inject(this);

    }

    @Override
    public void setListener() {
        btnRecord.setListener(new OralTestReadVoiceClickListener(this));
        // Taps within 500 ms are dropped, and errors go to CrashReporter. The tap first stops
        // video and audio. During playback of the recording (state 2) it calls cancelRecording;
        // otherwise it calls finishRecording.
        RxView.clicks(rlAnswerItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(click -> {
            stopMediaPlayback();
            if (state == 2) {
                presenter.cancelRecording();
            } else {
                presenter.finishRecording();
            }
        }, CrashReporter::reportException);

        // Besides the 500 ms throttle, nextClickable lets only the first tap post NextPageEvent
        // until onPageVisible re-arms it. Later taps only log a debug message.
        RxView.clicks(ivNext).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(click -> {
            if (nextClickable) {
                nextClickable = false;
                EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "]点击跳到下一页");
                OttoManager.getInstance().post(new NextPageEvent());
            } else {
                EventTracker.reportDebug(getString(R.string.oral_debug) + "点击了第二次，需要慢慢点击进入下一页");
            }
        });

        videoView.setOnCompletionListener(mp -> {
            // When the video ends, the record button comes back unless the page is in full screen.
            // In portrait, with no restore pending, the controller leaves full screen and the
            // inline layout is rebuilt once.
            updateRecordVisibility();

            if (!fullScreenPending
                    && context.getResources().getConfiguration().orientation
                    == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                videoController.exitFullScreen();
                updateVideoLayout();
                fullScreenPending = true;
            }
        });

        svOralTestContent.setOnTouchListener((v, event) -> {
            // Every touch on the scroll content reaches the gesture detector, and returning false
            // keeps normal scrolling.
            gestureDetector.onTouchEvent(event);
            return false;
        });

        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }



    //录音开始
    @Override
    public void onRecordStart() {
        //开始录音计时
        requestStartTime = System.currentTimeMillis();
        // The same start timestamp is stored for tracking and later used by onRecordFinished to
        // compute duration.
        extraData.put("request_start", requestStartTime);

        // State 1 lets onVolumeChanged draw the wave and makes toggleRecord stop the recording
        // instead of starting one. The next button stays hidden until showScore shows it.
        state = 1;
        super.onRecordStart();
        setRecording(true);
        ivReadAll.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        startVoiceCountdown();
    }


    //录音结束
    @Override
    public void onRecordStop() {
        // onRecordStop and onRecordingCancelled share this cleanup. The record button comes back,
        // the voice line is hidden, and duration is computed.
        setRecording(false);
        onRecordFinished();
    }

    @Override
    public void onRecordingCancelled() {
        setRecording(false);
        onRecordFinished();
    }

    @Override
    public void onRecordingFinished() {
        // An empty evaluation text leaves nothing to score, so 0 is shown at once. Otherwise the
        // evaluating hint stays up until onScoreResult or onError hides it.
        if (!isActivityAlive()) {
            return;
        }

        activity.runOnUiThread(() -> {
            super.onRecordStart();
            llVoiceLine.setVisibility(View.INVISIBLE);
            btnRecord.setVisibility(View.INVISIBLE);
            onRecordFinished();

            if (StringUtils.isEmpty(audioPath)) {
                //没有评价指标的时候，直接打0分
                setOralingVisible(false);
                showScore(0f, 0);
            } else {
                setOralingVisible(true);
            }
        });
    }

    @Override
    public void setTaskStopped(boolean isAudition) {
        // Without a course or with a zero-second recording, there is nothing to pass to
        // launchCommentOrBuy.
        if (courseInfo == null) {
            return;
        }
        if (duration == 0) {
            return;
        }
        launchCommentOrBuy(1, null, fromCourse, audioPath, courseInfo, duration, false, 0);
    }

    private void onRecordFinished() {
        if (!isActivityAlive()) {
            return;
        }
        state = 0;
        timeCost = System.currentTimeMillis();
        extraData.put("request_end", timeCost);

        long elapsed = timeCost - requestStartTime;
        // Whole seconds, rounded down but at least 1 for any positive time. For example, 2500 ms
        // gives 2, both 800 ms and exactly 1000 ms give 1, and zero or a negative difference gives
        // 0.
        duration = elapsed > 0 ? (elapsed > 1000 ? (elapsed / 1000) : 1) : 0;
        // The countdown is stopped here; otherwise its completion could still call toggleRecording
        // after recording has ended.
        cancelSubscription();
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            tvVoiceRemind.setText("");
            tvVoiceRemind.setVisibility(View.INVISIBLE);
        });
    }


    private void updateRecordButton() {
        // The record button is shown only when neither the audio controller nor the video
        // container is visible.
        btnRecord.setVisibility(!isMediaShowing() ? View.VISIBLE
                : View.INVISIBLE);
    }


    private void updateVideoLayout() {
        // The slide animation uses the previous videoHeight. Only after that is the height
        // recomputed as 16:9 from the screen width; for example, a 1080-pixel-wide screen gives
        // 1080 * 9 / 16 = 607.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() -
                videoHeight) / 2, 0f);
        videoHeight = (StudentApplication.getScreenWidth()) * 9 / 16;
        videoParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        flVideo.setLayoutParams(videoParams);

        // Posts a FlagHolderS with flag false to the Otto subscribers.
        FlagHolderS videoStop = new FlagHolderS();
        videoStop.setFlag(false);
        OttoManager.getInstance().post(videoStop);

        // openAudio runs 420 ms later. bindToLifecycle ties the timer to the fragment lifecycle,
        // and failures go to CrashReporter.
        Observable.timer(420L, TimeUnit.MILLISECONDS).compose(bindToLifecycle())
                .subscribe((tick) -> openAudio(), CrashReporter::reportException);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onCompletionAudio(OralReadAudioCompletionEvent audioPlayWay) {
        updateRecordVisibility();
    }

    private void updateRecordVisibility() {
        // In full screen the record button stays out of the layout; otherwise it reappears when
        // audio or video completes.
        btnRecord.setVisibility(fullScreen ? View.GONE
                : View.VISIBLE);
    }

    public void stopCurrentMode() {
        // While recording, the presenter is released; while the recording plays back,
        // cancelRecording is called; when idle, nothing happens.
        if (state == 1) {
            presenter.release();
        } else if (state == 2) {
            presenter.cancelRecording();
        }
    }

    // 按当前状态开始录音、结束录音或停止播放
    public void toggleRecord() {
        // Video and audio are paused before any recording action. In state 0, the cleaned text is
        // stored as the standard answer and sent as the reference for an "ORAL_INTONATION"
        // evaluation.
        stopMediaPlayback();
        if (state == 0) {
            extraData.put("standard_answer", audioPath);
            presenter.startEvaluation(audioPath, "ORAL_INTONATION");
        } else if (state == 1) {
            presenter.toggleRecording();
        } else if (state == 2) {
            presenter.cancelRecording();
        }
    }

    //切换录音中的界面状态
    private void setRecording(boolean isRecording) {
        // The voice line and the record button never show together: the line appears while
        // recording and the button otherwise.
        recording = isRecording;
        llVoiceLine.setVisibility(recording ? View.VISIBLE : View.INVISIBLE);
        btnRecord.setVisibility(recording ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onError(final String message, String code) {
        if (!isActivityAlive()) {
            return;
        }

        activity.runOnUiThread(() -> {
            if (StringUtils.isNotEmpty(message)) {
                onTip(message);
            }
            setOralingVisible(false);
            EventTracker.reportDebug("听力朗读模版：onError：" + message);
            extraData.put("error_message", message);
            setRecording(false);
            FileU.deleteFile(new File(FilePaths.getEvaluationPcmPath()));
            state = 0;
            onRecordFinished();
        });

    }

    //倒计时
    private void startVoiceCountdown() {
        final String voiceRemind = getString(R.string.voice_remind);
        // A limit of 0 starts no timer: the reminder is shown once and no automatic
        // toggleRecording happens.
        if (questionIndex == 0) {
            tvVoiceRemind.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText(voiceRemind);
        } else {
            // Emits one tick per second, questionIndex ticks in all (numbered 0 to questionIndex -
            // 1), then calls toggleRecording. With a 30-second limit, ticks 0, 1 and 2 show only
            // the time range, and ticks 3 to 29 add the reminder text.
            subscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .filter((ticks) -> questionIndex > 0)
                    .take(questionIndex)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> tvVoiceRemind.setVisibility(View.VISIBLE))
                    .doOnCompleted(() -> presenter.toggleRecording())
                    .subscribe((ticks) -> {
                        if (ticks < 3) {
                            tvVoiceRemind.setText(formatTimeRange(ticks, questionIndex));
                        } else {
                            tvVoiceRemind.setText(formatTimeRange(ticks, questionIndex) + " " + voiceRemind);
                        }
                    }, Logger::reportThrowable);
        }
    }

    private void setRecordEnabled(boolean enabled) {
        // Forwards enabled through the inherited postUpdateEvent, with the other two arguments
        // false.
        postUpdateEvent(enabled, false, false);
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onScreenOff(EnabledFlag screenOff) {
        // Clears only the local recording flag, and only for the initialised page that is visible.
        if (playing && visibleToUser) {
            recording = false;
        }
    }

    //停止对应的播放模式
    private void stopMediaPlayback() {
        // Pauses without releasing the player, unlike pauseMedia. Audio is paused only if it is
        // currently playing.
        if (StringUtils.isNotEmpty(resultText) && videoView != null) {
            videoView.pause();
        }

        if (StringUtils.isNotEmpty(hint)) {
            if (isPlaying()) {
                pause();
            }
        }
    }

    @Override
    public void onPause() {
        // Only the visible page pauses its media and stops any recording or playback of the
        // recording.
        super.onPause();
        if (!visibleToUser) {
            return;
        }
        pauseMedia();
        stopCurrentMode();
    }

    //停止对应的播放模式
    private void pauseMedia() {
        // The position is read before the player is stopped and released, so onResume can reopen
        // the video and seek back to it. A video that is not playing is left untouched.
        if (StringUtils.isNotEmpty(resultText) && videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                videoPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }
        }

        if (StringUtils.isNotEmpty(hint)) {
            if (isPlaying()) {
                pause();
            }
        }
    }

    @Override
    public void onResume() {
        // Audio comes first: if audio was started, it restarts only when pausedByUser is set, and
        // the video branch is skipped. Otherwise a started video is reopened at videoPosition and
        // started if resumeOnStart is set.
        super.onResume();
        if (!visibleToUser) {
            return;
        }
        if (audioStarted) {
            if (pausedByUser) {
                start();
            }
            return;
        }

        if (videoStarted && videoView != null) {
            videoView.openVideo();
            videoView.seekTo(videoPosition);
            if (videoView.resumeOnStart) {
                videoView.start();
            }
        }
        recording = false;
    }

    //是否有视频或者音频正在显示
    private boolean isMediaShowing() {
        return audioController.getVisibility() == View.VISIBLE
                || flVideo.getVisibility() == View.VISIBLE;
    }

    //显示或隐藏评测中的提示
    private void setOralingVisible(boolean visible) {
        if (tvOraling != null) {
            tvOraling.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    //根据音量刷新声波
    @Override
    public void onVolumeChanged(final int volume) {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (state == 1) {
                if (viewVoiceLine != null) {
                    // Only while recording, the wave is drawn at 1.5 times the volume using
                    // integer division; for example, 10 becomes 15 and 3 becomes 4.
                    viewVoiceLine.setVolume(volume + volume / 2);
                }
            }
        });

    }

    private void showNextButton() {
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    //给出调用结果
    @Override
    public void onScoreResult(String text, String result) {
        // Parsing runs on the calling thread, and return_result is recorded even when parsing
        // fails. A null text or unparseable result then leaves the UI untouched.
        ScoreResult scoreResultBean = GsonU.convert(text, ScoreResult.class);

        extraData.put("return_result", result);
        Logger.logInfo("  结果 " + text);
        activity.runOnUiThread(() -> {
            if (text == null || scoreResultBean == null) {
                return;
            }

            double score = scoreResultBean.getScore();
            // accuracy is the score times 0.01, so 85 gives 0.85, and showScoreCoins turns it into
            // coins. The displayed score is adjusted for testType by ScoreCalculator.
            accuracy = score * 0.01;
            actualScore = (float) ScoreCalculator.adjustCompositionScore(score, testType);

            //音频的路径
            answer = scoreResultBean.getUrl();
            extraData.put("audio_url", answer);
            extraData.put("return_score", actualScore);
            setOralingVisible(false);
            showScore(actualScore, score);

        });
    }

    @SuppressWarnings("unused")
    @Override
    public void showSimilarity(Similarity similarity) {
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
    }

    //开始播放
    @Override
    public void onPlaybackStarted() {
        if (!playing || !visibleToUser) {
            return;
        }
        // State 2 makes toggleRecord and the answer bar cancel playback. The animated drawable is
        // shown while the idle icon waits in the view's tag for clearPlayImage. The reset task
        // fires after duration seconds; for example, 4 gives 4000 ms.
        state = 2;
        playImageView = ivPlayImage;

        ivPlayImage.setImageDrawable(getResources().getDrawable(R.drawable.openquestion_chat_speek_right));
        playImageView.setTag(getResources().getDrawable(R.drawable.icon_voice_right_3));
        AnimationDrawable drawable = (AnimationDrawable) playImageView.getDrawable();

        handler.postDelayed(replayRunnable, duration * 1000);

        drawable.start();
    }



    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Counts as a left swipe when the horizontal distance exceeds 100 pixels and is more
            // than twice the vertical distance. For example, dx 300 and dy 100 gives a ratio of 3.
            // A perfectly level swipe divides by zero as float, giving Infinity, so it still
            // counts. Such a swipe advances only while nextEnabled; other flings go to the
            // inherited handler.
            if ((e1.getX() - e2.getX()) > 100 &&
                    (e1.getX() - e2.getX()) / Math.abs(e1.getY() - e2.getY()) > 2) {
                if (!nextEnabled) {
                    return;
                }
                OttoManager.getInstance().post(new NextPageEvent());
            } else {
                super.onFlingAction(e1, e2, velocityX, velocityY);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    public ScoreDialog.ScoreClickListener commentCallback = () -> {
        // Before loadData, the raw PCM file must be non-empty and the recording at least 3 seconds
        // long; otherwise a tip is shown. Nothing happens without courseInfo.
        if(courseInfo == null){
            return;
        }

        //检查录音文件是否为空
        double pcmLength = FileSizes.getSizeInUnit(AudioPaths.getRawPcmPath(), 1);
        if(pcmLength == 0){
            onTip(getString(R.string.send_comment_error));
            return;
        }

        //检查时间
        if(duration < 3){
            onTip(getString(R.string.share_foreign_comment_hint));
            return;
        }
        recordPresenter.loadData();
    };

    private void showScore(float audioScore, double score) {
        // The next button and the answer bar with its duration appear immediately. The coin award,
        // the hiding of the record controls and tracking run in the first callback given to
        // showScoreDialog, and commentCallback is the second.
        showNextButton();

        showAnswerDuration();

        showScoreDialog(audioScore, 2, () -> {

            showScoreCoins();
            btnRecord.setVisibility(View.INVISIBLE);
            llVoiceLine.setVisibility(View.INVISIBLE);
            trackVoiceRequest(extraData);
        }, commentCallback);
    }

    private void showAnswerDuration() {
        if (rlOralTestRead != null) {
            rlOralTestRead.setVisibility(View.VISIBLE);
            if (tvDuring != null) {
                // Shows duration in seconds followed by a double quote mark, for example 5", and
                // computeBarWidth sets the answer bar's width from the same value.
                tvDuring.setText(duration + "\"");
            }

            if (rlAnswerItem != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAnswerItem.getLayoutParams();
                params.width = computeBarWidth((int) duration);
                rlAnswerItem.setLayoutParams(params);
            }
        }
    }

    private void showScoreCoins() {
        if (!isActivityAlive()) {
            return;
        }

        EventTracker.reportDebug(getString(R.string.oral_debug) + " showCoinView=口语考试当前的id：" + questionId);

        // Progress advances once per scored attempt. On the last page of CourseOralTestActivity,
        // the whole set is also marked finished.
        LearnProgressStore2.getInstance().advance();
        if (activity != null && activity instanceof CourseOralTestActivity && ((CourseOralTestActivity) activity).isLastPage()) {
            LearnProgressStore2.getInstance().markFinishAll();
        }

        // 计算奖励铜板
        endTime = ScoreCalculator.calcWordScore(accuracy, audioPath);
        // Gold is half the credit rounded down, but a credit of 1 still gives 1. So credit 5 gives
        // 2, credit 1 gives 1, and credit 0 gives 0 with no coin animation.
        startTime = endTime == 1 ? 1 : endTime / 2;

        extraData.put("credit", endTime);
        extraData.put("gold", startTime);
        if (endTime != 0 && coinView != null) {
            if (getUserVisibleHint() && isActivityAlive()) {
                // 播放铜板动画
                coinView.setVisibility(View.VISIBLE);
                coinView.showRecordResult(startTime, endTime);
                setProgress(0);
            }
        }
        reportRecord();

        // nextEnabled is set after reportRecord, so a fling or the record-enabled event allows
        // moving on once the attempt has been scored.
        nextEnabled = true;
        setRecordEnabled(nextEnabled);
    }

    //录音播放结束
    @Override
    public void onPlaybackFinished() {
        // Returning to state 0 lets the next record tap start a new evaluation, and clearPlayImage
        // stops the animation task.
        state = 0;
        clearPlayImage();
    }

    //进度回调器
    @Override
    public void onProgress(int progress) {
        // Passes upload or playback progress straight to the video controller's progress display.
        videoController.updateProgress(progress);
    }

    //上传录音文件
    @Override
    public void onContinue(Boolean fromCourse) {
        // Stores the flag for setTaskStopped, saves the "from_course" preference as true, then
        // uploads the evaluation PCM without the isAudition-style flag (false).
        this.fromCourse = fromCourse;
        PreferenceU.getInstance(context).saveBoolean("from_course", true);
        String path = FilePaths.getEvaluationPcmPath();
        recordPresenter.uploadFile(false, path);
    }

    private void logDebugText() {
        // Rewrites audioPath in place, removing Chinese characters and turning newlines into
        // spaces, then logs the result. It must run before anything evaluates or scores audioPath.
        audioPath = StringUtils.replace(TextHelper
                .removeChinese(audioPath), "\n", " ");
        EventTracker.reportDebug(getString(R.string.oral_debug) + "["
                + questionId + "]当前用于评测的文本：" + audioPath);
    }

}
