/*
 * Shows one free-expression speaking question built from moduleJson: an optional image, video,
 * audio prompt and text. It records the student's spoken answer, sends it for scoring and then
 * shows a score dialog and a coin reward. The answer can be played back, and the student can move
 * to the next page. The record button drives a small state machine in recordState through
 * speechPresenter, and the presenter's callbacks (onRecordStart, onVolumeChanged,
 * onRecordingFinished, onScoreResult, onError) post their UI changes to the activity's UI thread.
 * Otto events switch the video between full and half screen and ask for the next page. Page
 * visibility and lifecycle callbacks pause, save and restart the prompt media.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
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
import com.alvodex.stu.model.OralTestComposition;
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

import app.ui.contract.SimpleView;
import app.ui.contract.SwitchView;
import app.ui.oral.OralTestCompositionImageResetTask;
import app.presenter.OralCompositionView;
import app.presenter2.FileUploadPresenter;
import app.util.StudentInfoHelper;
import app.util.ScoreCalculator;
import app.util.LearnProgressStore2;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.ViewAnimations;
import app.util.AppCache;
import app.util.TextHelper;
import app.util.Logger;
import app.common.widget.RecordCoinView;
import app.dialog.ScoreDialog;
import app.common.widget.dialog.OralAnswerPopup;
import g.d.a.C.zoom.VideoTouchListener;
import app.di.component.OralTestCompositionComponentImpl;
import app.di.component.AppComponent;
import app.di.OralTestCompositionModule;
import app.model.UserProfile;
import app.event.AudioCompletionEvent;
import app.event.EnabledFlag;
import app.event.FullScreenEvent;
import app.event.ScreenModeEvent;
import app.event.NextPageEvent;
import app.log.CrashReporter;
import app.audio.ProgressCallback;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 口语自由表达
 */
public class OralTestCompositionFragment extends BaseOralTestFragment implements SimpleView, SwitchView, ProgressCallback {

    /**
     * Injected by setupComponent. It starts, toggles, finishes and cancels recordings and
     * evaluations, and reports back through this fragment's callbacks.
     */
    @Inject
    public OralCompositionView speechPresenter;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.iv_play_image)
    public ImageView ivPlayImage;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.ib_shade_share)
    public ImageButton ibShadeShare;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.iv_oral_test_image)
    public SimpleDraweeView ivOralTestImage;
    @BindView(R.id.tv_oral_test_text)
    public JustifyTextView tvOralTestText;
    @BindView(R.id.iv_next)
    public ImageView vNext;
    @BindView(R.id.iv_avatar)
    public SimpleDraweeView ivAvatar;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.ll_oral_test_content)
    public LinearLayout llOralTestContent;
    @BindView(R.id.sv_oral_test_content)
    public ScrollView svOralTestContent;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.rl_oral_test_read)
    public RelativeLayout rlOralTestRead;
    @BindView(R.id.iv_read_all)
    public ImageView ivReadAll;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.tv_during)
    public TextView tvDuring;
    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.tv_oral_test_answer)
    public TextView tvOralTestAnswer;
    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.tv_oraling)
    public TextView tvOraling;
    @BindView(R.id.btn_record_question)
    public ImageButton btnRecordQuestion;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;

    /**
     * Set from onContinue's argument and passed on to launchCommentOrBuy in setTaskStopped.
     */
    public boolean fromCourse = false;
    /**
     * Created in initView with this fragment as its view, and used by onContinue to upload the
     * file at the evaluation PCM path.
     */
    public FileUploadPresenter audioPresenter;
    public CourseInfo courseInfo;
    public String questionText, answerText;
    /**
     * Holds the countdown started by startCountdown so that onRecordFinished can stop it through
     * unsubscribeTimer.
     */
    public Subscription subscription;
    public RecordCoinView coinView;
    public String moduleJson;
    public long recordStartTime;
    /**
     * Video position saved by pauseMedia when the fragment pauses, and used by onResume to seek
     * back. It is reset to 0 when the page is hidden.
     */
    public int videoSeekPosition;
    public boolean isAudioPlaying;
    public boolean isVideoStarted;
    /**
     * While true, presses on the record button are ignored. setRecordingUi sets it; onResume,
     * onScreenOff and the score dialog callback clear it.
     */
    public boolean isRecording;
    /**
     * Keeps the video completion handler from resizing the video more than once per page visit.
     * onPageHidden and initView clear it.
     */
    public boolean layoutDirty;
    public boolean isFullScreen;
    /**
     * Decides whether a left fling posts NextPageEvent, and is pushed to the host through
     * refreshNextButton.
     */
    public boolean nextEnabled;
    /**
     * Lets only the first tap on vNext post NextPageEvent. initView and onPageVisible set it back
     * to true.
     */
    public boolean canSkipNext;
    /**
     * The image currently animating answer playback. Its tag holds the idle drawable that
     * resetPlayImage restores.
     */
    public ImageView playImageView;
    public Handler handler = new Handler();
    public long lastPauseTime;
    /**
     * 0 means ready to record, 1 means recording (set in onRecordStart), and 2 means the recorded
     * answer is playing (set in onPlayStarted). onRecordFinished, onError and onPlayFinished put
     * it back to 0.
     */
    public int recordState;

    /**
     * Posted in onPlayStarted to run after the recording's duration, so the playback animation
     * stops when the answer ends.
     */
    public Runnable stopAnimationRunnable = new OralTestCompositionImageResetTask(this);
    /**
     * Passed to showScoreDialog as its second listener, and shows the no_foreiger tip when that
     * listener fires.
     */
    public ScoreDialog.ScoreClickListener noForeignerCallback = () -> onTip(getString(R.string.no_foreiger));
    public boolean hasPendingResult;

    /**
     * The "INFO" and "moduleJson" keys must match the ones read back in getArgs.
     */
    public static OralTestCompositionFragment newInstance(CourseInfo courseInfo, String moduleJson) {
        Bundle args = new Bundle();
        OralTestCompositionFragment fragment = new OralTestCompositionFragment();
        args.putSerializable("INFO", courseInfo);
        args.putString("moduleJson", moduleJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cancels the pending stop-animation task before restoring the idle drawable, so a late task
     * cannot run on an image that is already reset. It does nothing if playback never started.
     */
    private void resetPlayImage() {
        if (playImageView != null) {
            handler.removeCallbacks(stopAnimationRunnable);
            Drawable idle = (Drawable) playImageView.getTag();
            playImageView.setImageDrawable(idle);
        }
    }

    private void unsubscribeTimer() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_oral_test_composition;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
            moduleJson = bundle.getString("moduleJson");
            if (courseInfo != null) {
                // The course ID is kept as cachedTitle only when the serialized course info is
                // present.
                cachedTitle = courseInfo.getCourseID();
            }
        }
    }

    /**
     * Static accessors let code outside this class read and replace playImageView.
     */
    public static ImageView getPlayImage(OralTestCompositionFragment oralTestCompositionFragment) {
        return oralTestCompositionFragment.playImageView;
    }

    public static ImageView setPlayImage(OralTestCompositionFragment oralTestCompositionFragment, ImageView ivPlayImage) {
        oralTestCompositionFragment.playImageView = ivPlayImage;
        return ivPlayImage;
    }

    /**
     * Returns the video to the half-screen layout. The translation uses videoHeight as it was
     * before this call, and only then is the height set to 16:9 of the screen width. For example,
     * a width of 1080 gives 1080*9/16 = 607.
     */
    private void resizeVideoView() {
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0);

        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        flVideo.setLayoutParams(videoParams);

        // A ScreenModeEvent with enabled false is posted so subscribers leave full-screen mode.
        ScreenModeEvent clearFlag = new ScreenModeEvent();
        clearFlag.setEnabled(false);
        OttoManager.getInstance().post(clearFlag);

        // openAudio runs 420 ms later to restore the content area, record button and next state
        // after the layout change.
        Observable.timer(420, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(i -> {
            openAudio();
        }, CrashReporter::reportException);
    }

    /**
     * Recording or playback is cancelled only when recordState is 1 or 2. In state 0 nothing is in
     * progress, so nothing is cancelled.
     */
    private void stopRecordingState() {
        if (recordState == 1) {
            speechPresenter.cancelRecording();
        } else if (recordState == 2) {
            speechPresenter.cancelRecording();
        }
    }

    /**
     * Called on each record button press. What it does depends on recordState: in state 0 it
     * starts a new evaluation against audioPath, in state 1 it toggles the recording off, and in
     * state 2 it cancels playback and then starts a new evaluation.
     */
    private void handleStateChange() {
        switch (recordState) {

            case 0:
                //btnRecord 点击准备录音
                tvNext.setVisibility(View.GONE);
                // audioPath is stored as the standard answer for tracking before the
                // ORAL_COMPOSITION evaluation starts.
                extraData.put("standard_answer", audioPath);
                speechPresenter.startEvaluation(audioPath, "ORAL_COMPOSITION");
                break;
            case 1:
                // btnRecord 点击结束录音
                speechPresenter.toggleRecording();
                break;
            case 2:
                speechPresenter.cancelRecording();
                // The 300 ms delay gives the cancel time to finish before a new evaluation starts,
                // this time with the YZS_NORMAL type.
                Observable.timer(300, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(i -> {
                    speechPresenter.startEvaluation(audioPath, "YZS_NORMAL");
                }, CrashReporter::reportException);
                break;
        }
    }

    /**
     * Parses moduleJson into the question and fills the fields inherited from the base class. If
     * parsing gives null, the method reports it and returns early, so no media is set up,
     * onPageVisible is not called and no coin view is added.
     */
    @Override
    public void initView() {
        super.initView();
        // Starting with canSkipNext true lets the first vNext tap go through.
        canSkipNext = true;
        btnRecord.setText(getString(R.string.icon_free_expression));
        videoSeekPosition = 0;
        layoutDirty = false;
        isVideoStarted = false;
        isAudioPlaying = false;
        audioPresenter = new FileUploadPresenter(this);
        OralTestComposition test = GsonU.convert(moduleJson, OralTestComposition.class);
        if (test == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";oralTestComposition 为 null");
            return;
        }
        prompt = test.getImage();      // 题干图片
        label = test.getVideo();       // 题干视频
        subtitle = test.getAudio();    // 题干音频
        questionText = test.getText(); // 题干文字
        testType = "ORAL_COMPOSITION";
        questionId = test.getId();
        totalScore = test.getScore();
        extraData.put("question_id", questionId);
        // The time limit is stored in questionIndex, and startCountdown uses it as the number of
        // one-second ticks to allow before recording stops by itself.
        questionIndex = test.getTime_limit();
        answerText = test.getAnswer();
        tvOralTestText.setText(TextHelper.normalizeSpaces(questionText));
        // audioPath comes from the presenter. When it is empty, a record press resets the temp
        // directory first, and a finished recording shows a zero result right away.
        audioPath = speechPresenter.getCloudVoice(test);
        // The video frame is hidden when there is no video. Otherwise the locally cached file path
        // is kept in resultText and bound to the player with its controller.
        if (StringUtils.isEmpty(label)) {
            flVideo.setVisibility(View.GONE);
        } else {
            resultText = AppCache.getSaveFilePath(label);
            videoView.setVideoPath(resultText);
            videoView.setMediaController(videoController);
        }

        // The audio prompt controller is shown only when an audio URL exists. Its cached path goes
        // into hint, which onPageVisible uses to start playback.
        if (StringUtils.isEmpty(subtitle)) {
            audioController.setVisibility(View.GONE);
        } else {
            audioController.setVisibility(View.VISIBLE);
            hint = AppCache.getSaveFilePath(subtitle);
        }

        if (StringUtils.isEmpty(prompt)) {
            ivOralTestImage.setVisibility(View.GONE);
        } else {
            ivOralTestImage.setVisibility(View.VISIBLE);
            ivOralTestImage.setLayoutParams(contentParams);
            description = AppCache.getSaveFilePath(prompt);
            // The cached image is loaded as a local file URI, sized to the screen width and the
            // base class's content height.
            ivOralTestImage.setController(FrescoImageLoader.buildSizedController("file://" + description, screenWidth, contentHeight));
        }

        // playing must be true before onPageVisible, which checks it along with visibleToUser
        // before starting any media.
        playing = true;
        loadAvatar();
        onPageVisible();
        addCoinView();
        recordState = 0;

    }

    /**
     * Returns early when courseInfo is missing or duration is 0. Otherwise type is 2 when the
     * question text is not empty and 1 when it is, and duration is divided by 1000, with 0 passed
     * when it is not positive, before launchCommentOrBuy runs.
     */
    @Override
    public void setTaskStopped(boolean success) {
        if (courseInfo == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";pcmToMp3Success() courseInfo 为null");
            return;
        }
        if (duration == 0) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";pcmToMp3Success() duration 0");
            return;
        }
        int type;
        String text;
        if (StringUtils.isNotEmpty(questionText)) {
            text = questionText;
            type = 2;
        } else {
            type = 1;
            text = questionText;
        }
        long d = duration > 0 ? duration / 1000 : 0;
        launchCommentOrBuy(type, text, fromCourse, null, courseInfo, d, false, 0);
    }

    /**
     * Saves the from_course preference as true whatever comment is, and uploads the file at the
     * evaluation PCM path.
     */
    @Override
    public void onContinue(Boolean comment) {
        fromCourse = comment;
        PreferenceU.getInstance(context).saveBoolean("from_course", true);
        String mp3Path = FilePaths.getEvaluationPcmPath();
        audioPresenter.uploadFile(false, mp3Path);
    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public void showSimilarity(Similarity similarity) {

    }

    /**
     * Brings the record button back once an audio completion event arrives.
     */
    @Subscribe
    public void onCompletionAudio(AudioCompletionEvent two) {
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * May be called off the UI thread, so all view work is posted to it. The method clears the
     * recording UI, deletes the PCM file, resets recordState to 0 and stops the countdown, so the
     * next press starts a new evaluation.
     */
    @Override
    public void onError(final String message, String errorCode) {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (StringUtils.isNotEmpty(message)) {
                onTip(message);
            }
            setOralingVisible(false);
            setRecordingUi(false);
            extraData.put("error_message", message);
            FileU.deleteFile(new File(FilePaths.getEvaluationPcmPath()));
            // 错误也认为录音结束，并且重置recordState
            recordState = 0;
            onRecordFinished();
        });
    }

    /**
     * Only the visible page pauses its media. pauseMedia saves the video position and stops
     * playback here, and any recording or playback in progress is cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            pauseMedia();
            stopRecordingState();
        }

    }

    /**
     * If the audio prompt was playing, it restarts only when pausedByUser is set, and the method
     * returns before isRecording is cleared. Otherwise a started video is prepared again, moved to
     * the position saved in onPause, and started if play was requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            if (isAudioPlaying) {
                if (pausedByUser) {
                    start();
                }
                return;
            } else if (isVideoStarted) {
                if (videoView != null) {
                    videoView.prepare();
                    videoView.seekTo(videoSeekPosition);
                    if (videoView.playRequested) {
                        videoView.start();
                    }
                }
            }

            isRecording = false;
        }

    }

    /**
     * Clears isRecording when the screen turns off while this page is playing and visible, so the
     * record button accepts presses again.
     */
    @Subscribe
    public void onScreenOff(EnabledFlag flag) {
        if (playing && visibleToUser) {
            isRecording = false;
        }
    }

    // 正在录音的音量回调
    @Override
    public void onVolumeChanged(final int volume) {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (recordState == 1) {
                if (viewVoiceLine != null) {
                    viewVoiceLine.setVolume(volume + volume / 2);
                }
            }
        });
    }

    @Override
    public void onProgress(int progress) {
        videoController.setProgress(progress);
    }

    @Override
    public void setListener() {
        // Presses are dropped while isRecording is true. A press pauses all prompt media, moves
        // the state machine on, and hides the earlier answer playback row.
        btnRecord.setListener(() -> {
            if (isRecording) {
                return;
            }
            if (StringUtils.isEmpty(audioPath)) {
                FileUtil.resetTempDir();
            }
            pauseAllMedia();
            handleStateChange();
            hideReadAnswer();
            // 点击之后，停顿800ms才能给viewVoiceLine设置clickListener
            Observable.timer(800, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
                if (viewVoiceLine != null) {
                    RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
                        if (activity == null) {
                            return;
                        }
                        ((CourseOralTestActivity) activity).trackAbortCourse();
                        speechPresenter.toggleRecording();
                    }, (Action1<Throwable>) Logger::reportThrowable);
                }
            }, CrashReporter::reportException);
        });

        // Tapping the answer row cancels playback when recordState is 2. In any other state it
        // asks the presenter to finish the recording.
        RxView.clicks(rlAnswerItem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            pauseAllMedia();
            if (recordState == 2) {
                speechPresenter.cancelRecording();
            } else {
                speechPresenter.finishRecording();
            }
        }, CrashReporter::reportException);

        // Opens a centered popup showing the reference answer text.
        RxView.clicks(tvOralTestAnswer).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            OralAnswerPopup answerPopup = new OralAnswerPopup(activity);
            answerPopup.setAnswer(answerText);
            answerPopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }, CrashReporter::reportException);

        // canSkipNext drops repeat taps: only the first tap posts NextPageEvent, and later ones
        // are just logged until the page becomes visible again.
        RxView.clicks(vNext).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (canSkipNext) {
                canSkipNext = false;
                EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "]点击跳到下一页");
                OttoManager.getInstance().post(new NextPageEvent());
            } else {
                EventTracker.reportDebug(getString(R.string.oral_debug) + "点击了第二次，需要慢慢点击进入下一页");
            }
        });

        // When the video ends, the record button comes back unless the video is full screen. In
        // portrait, the first completion per visit also hides the controller and shrinks the video
        // to half-screen.
        videoView.setOnCompletionListener(mp -> {
            btnRecord.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
            if (!layoutDirty && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoController.hide();
                resizeVideoView();
                layoutDirty = true;
            }
        });

        // Returns false so the scroll view still scrolls while the gesture detector watches for
        // flings.
        svOralTestContent.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return false;
        });

        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        OralTestCompositionComponentImpl.builder().setAppComponent(appComponent).setModule(new OralTestCompositionModule(this)).build().inject(this);
    }

    private void setOralingVisible(boolean visible) {
        if (tvOraling != null) {
            tvOraling.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps the isRecording flag and the two views in step: the voice line shows exactly while the
     * record button is gone.
     */
    private void setRecordingUi(boolean isRecording) {
        this.isRecording = isRecording;
        llVoiceLine.setVisibility(isRecording ? View.VISIBLE : View.INVISIBLE);
        btnRecord.setVisibility(isRecording ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRecordStop() {
        setRecordingUi(false);
    }

    /**
     * Posted to the UI thread, and stops the countdown through onRecordFinished. With no audioPath
     * it shows a result of 0 at once. Otherwise the "scoring" label stays up until onScoreResult
     * or onError clears it.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            setRecordingUi(false);
            llVoiceLine.setVisibility(View.INVISIBLE);
            btnRecord.setVisibility(View.INVISIBLE);

            onRecordFinished();
            if (StringUtils.isEmpty(audioPath)) {
                setOralingVisible(false);
                showResult(0, 0);
            } else {
                setOralingVisible(true);
            }

        });

    }

    @Override
    public void onRecordingCancelled() {
        setRecordingUi(false);
        onRecordFinished();
    }

    /**
     * The response is parsed before switching to the UI thread, and returnResult is recorded even
     * when parsing fails. A null response or result is only logged, so no score is shown.
     */
    @Override
    public void onScoreResult(String response, String returnResult) {
        final ScoreResult scoreResult = GsonU.convert(response, ScoreResult.class);
        extraData.put("return_result", returnResult);
        activity.runOnUiThread(() -> {
            if (response == null || scoreResult == null) {
                EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];recordResult () scoreResult 为 null");
                return;
            }
            double actualScore = scoreResult.getScore();
            // The raw score is a percentage, so 85 becomes an accuracy of 0.85. The star count
            // comes from ScoreCalculator, adjusted for the ORAL_COMPOSITION type.
            accuracy = actualScore * 0.01;
            float stars = (float) ScoreCalculator.adjustCompositionScore(actualScore, testType);
            answer = scoreResult.getUrl();
            // tracking
            extraData.put("audio_url", answer);
            extraData.put("return_score", stars);  //数据上报
            setOralingVisible(false);
            showResult(stars, actualScore);
        });
    }

    /**
     * The coin reward and the tracking report happen only through the dialog's first listener.
     * btnStart carries the raw score on to showCoinReward.
     */
    private void showResult(float score, final double btnStart) {
        showResultLayout();
        showScoreDialog(score, 2, () -> {
            showCoinReward(btnStart);
            isRecording = false;
            btnRecord.setVisibility(View.INVISIBLE);
            llVoiceLine.setVisibility(View.INVISIBLE);
            trackVoiceRequest(extraData);
        }, noForeignerCallback);
    }

    /**
     * The parameter shadows the accuracy field and gets the raw score. The method advances learn
     * progress, marks everything finished on the course activity's last page, and then works out
     * credit and gold.
     */
    private void showCoinReward(double accuracy) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug(getString(R.string.oral_debug) + " showCoinView=口语考试当前的id：" + questionId);
        LearnProgressStore2.getInstance().advance();
        if (activity != null && activity instanceof CourseOralTestActivity && ((CourseOralTestActivity) activity).isLastPage()) {
            LearnProgressStore2.getInstance().markFinishAll();
        }
        long finalScore = ScoreCalculator.calcOralScore(accuracy, 100, "ORAL_COMPOSITION");
        // Gold is half the credit with integer division, except that a credit of 1 gives 1. For
        // example, 7 gives 3 and 0 gives 0.
        long bean = finalScore != 1 ? finalScore / 2 : 1;
        extraData.put("credit", finalScore);
        extraData.put("gold", bean);
        // The coin animation shows only for a nonzero credit while the page is visible and the
        // activity is alive. Reporting and enabling next happen in either case.
        if (finalScore != 0 && coinView != null && getUserVisibleHint() && isActivityAlive()) {
            coinView.setVisibility(View.VISIBLE);
            coinView.showRecordResult(bean, finalScore);
            setProgress(0);
        }

        reportRecord();
        if (StringUtils.isNotEmpty(answerText) && tvOralTestAnswer != null) {
            tvOralTestAnswer.setVisibility(View.VISIBLE);
        }

        nextEnabled = true;
        refreshNextButton(nextEnabled);
    }

    /**
     * Loads the current student's avatar at 50 by 50 when a figure URL exists.
     */
    private void loadAvatar() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        if (ivAvatar != null && profile != null && StringUtils.isNotEmpty(profile.getFigure_url())) {
            ivAvatar.setController(FrescoImageLoader.buildSizedController(profile.getFigure_url(), 50, 50));
        }
    }

    /**
     * The start time is taken here so onRecordFinished can work out the duration. recordState
     * becomes 1 before the recording UI appears, so volume callbacks start drawing.
     */
    @Override
    public void onRecordStart() {
        if (!isActivityAlive()) {
            return;
        }
        recordStartTime = System.currentTimeMillis();
        extraData.put("request_start", recordStartTime); //数据上报
        recordState = 1;
        onRecordEnd();
        setRecordingUi(true);

        ivReadAll.setVisibility(View.GONE);
        vNext.setVisibility(View.GONE);
        startCountdown();
    }

    /**
     * A time limit of 0 only shows the reminder text, with no countdown and no automatic stop.
     * Otherwise it ticks once a second for questionIndex ticks and then toggles recording off. For
     * example, a limit of 60 gives ticks 0 to 59 and a stop after about 60 seconds.
     */
    private void startCountdown() {
        String countText = getString(R.string.voice_remind);
        if (questionIndex == 0) {
            tvVoiceRemind.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText(countText);
            return;
        }
        subscription = Observable.interval(1000, TimeUnit.MILLISECONDS).filter(i -> questionIndex > 0).take(
                questionIndex).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> tvVoiceRemind.setVisibility(View.VISIBLE))
                .doOnCompleted(() -> speechPresenter.toggleRecording())
                .subscribe(i -> {
                    // The first three ticks show only the time range. From tick 3 on, the reminder
                    // text is added.
                    if (i < 3) {
                        tvVoiceRemind.setText(formatTimeRange(i, questionIndex));
                    } else {
                        tvVoiceRemind.setText(formatTimeRange(i, questionIndex) + " " + countText);
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    private void addCoinView() {
        coinView = new RecordCoinView(context);
        rlRoot.addView(coinView);  // 添加金币控件
    }

    private void hideReadAnswer() {

        if (rlOralTestRead != null && tvOralTestAnswer != null) {
            rlOralTestRead.setVisibility(View.INVISIBLE);
            tvOralTestAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * Duration is in whole seconds with a floor of 1 for any positive time. 450 ms gives 1, 12345
     * ms gives 12, and a zero or negative difference gives 0.
     */
    private void onRecordFinished() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = 0;
        timeCost = System.currentTimeMillis();
        extraData.put("request_end", timeCost);  //数据上报
        long t = timeCost - recordStartTime;
        duration = (t > 0) ? (t / 1000 < 1 ? 1 : t / 1000) : 0;
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                tvVoiceRemind.setText("");
                tvVoiceRemind.setVisibility(View.INVISIBLE);
            }
        });
        // Stopping the countdown here keeps its completion from toggling recording again after the
        // recording has already ended.
        unsubscribeTimer();
    }

    /**
     * Only visibility is passed on; the other two flags of the update event are always false.
     */
    private void refreshNextButton(boolean visible) {
        postUpdateEvent(visible, false, false);
    }

    /**
     * Shows the answer playback row with the duration written as seconds, for example 12", and
     * sizes the row from the duration through computeBarWidth.
     */
    private void showResultLayout() {
        showNextButton();

        if (rlOralTestRead != null) {
            rlOralTestRead.setVisibility(View.VISIBLE);
            if (tvDuring != null) {
                tvDuring.setText(duration + "\"");
            }
            // 更新play answer布局的宽度
            if (rlAnswerItem != null) {
                RelativeLayout.LayoutParams paddingParams = (RelativeLayout.LayoutParams) rlAnswerItem.getLayoutParams();
                paddingParams.width = computeBarWidth((int) duration);
                rlAnswerItem.setLayoutParams(paddingParams);
            }
        }

        if (btnRecord != null && llVoiceLine != null) {
            btnRecord.setVisibility(View.INVISIBLE);
            llVoiceLine.setVisibility(View.INVISIBLE);
        }
    }

    private void showNextButton() {
        if (vNext != null) {
            vNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A left swipe counts as "next" when it moves more than 100 px and its horizontal distance is
     * over twice its vertical distance. Going from x 400 to 250 with 50 px of vertical change
     * gives 150 and a ratio of 3, so it passes. Other gestures go to the base class, and any
     * exception is reported rather than thrown.
     */
    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            if (e1.getX() - e2.getX() > 100 && (e1.getX() - e2.getX()) / Math.abs(e1.getY() - e2.getY()) > 2) {
                if (nextEnabled) {
                    OttoManager.getInstance().post(new NextPageEvent());
                }
            } else {
                super.onFlingAction(e1, e2, velocityX, velocityY);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Full-screen layout: hides the question content and recording controls, applies videoParams
     * as set by changeFullScreen, and disables next.
     */
    @Override
    public void isInPlaybackState() {
        if (visibleToUser) {
            isFullScreen = true;
            llOralTestContent.setVisibility(View.GONE);
            btnRecord.setVisibility(View.GONE);
            llVoiceLine.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            nextEnabled = false;
            refreshNextButton(nextEnabled);
        }
    }

    /**
     * Acts only on the visible, playing page. Entering full screen uses wrap-content params with
     * no margins. Leaving it marks the layout dirty and shrinks the video back.
     */
    @Subscribe
    public void changeFullScreen(FullScreenEvent flag) {
        if (playing && visibleToUser) {
            if (flag.isEnabled()) {
                // oral test composition section，点击进入全屏
                videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoParams.setMargins(0, 0, 0, 0);
                isInPlaybackState();
            } else {
                // 从全屏切换到半屏
                layoutDirty = true;
                resizeVideoView();
            }
        }
    }

    /**
     * Restores the half-screen content after resizeVideoView's delay. Next is enabled only if
     * tvNext is showing, and tvNext is hidden once a recording has been started in state 0.
     */
    @Override
    public void openAudio() {
        if (visibleToUser) {
            isFullScreen = false;
            llOralTestContent.setVisibility(View.VISIBLE);
            updateRecordButton();
            if (llVoiceLine != null) {
                llVoiceLine.setVisibility(View.INVISIBLE);
            }
            if (flVideo != null) {
                flVideo.setLayoutParams(videoParams);
            }
            layoutDirty = true;
            if (vNext != null) {
                nextEnabled = tvNext.getVisibility() == View.VISIBLE;
                refreshNextButton(nextEnabled);
            }
        }
    }

    /**
     * Starts the audio prompt when a cached path exists, and starts the video with full-size
     * params when one exists. Next stays disabled until a score has been shown.
     */
    @Override
    public void onPageVisible() {
        if (playing && visibleToUser) {
            canSkipNext = true;
            if (StringUtils.isNotEmpty(hint)) {
                buildDiffBeans(hint);
                attachController(audioController, false);
                start();
                fullscreen = true;
                isAudioPlaying = true;
            }
            if (StringUtils.isNotEmpty(resultText) && videoView != null) {
                videoView.prepare();
                videoView.start();
                isVideoStarted = true;
                videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                flVideo.setLayoutParams(videoParams);
                llVoiceLine.setVisibility(View.GONE);
            } else {
                llVoiceLine.setVisibility(View.INVISIBLE);
            }
            nextEnabled = false;
            refreshNextButton(nextEnabled);
            extraData.put("question_type", "ORAL_COMPOSITION"); //数据上报
            updateRecordButton();
        }
    }

    /**
     * The record button stays hidden while the audio controller or the video frame is visible, so
     * prompt media shows before recording.
     */
    private void updateRecordButton() {
        btnRecord.setVisibility(isMediaShowing() ? View.INVISIBLE : View.VISIBLE);
    }

    private boolean isMediaShowing() {
        return audioController.getVisibility() == View.VISIBLE || flVideo.getVisibility() == View.VISIBLE;
    }

    /**
     * Resets the playback flags, layoutDirty and the saved video position, so the next visit
     * starts the media from the beginning, and cancels any recording in progress.
     */
    @Override
    public void onPageHidden() {
        if (!playing) {
            return;
        }
        pauseAllMedia();
        isVideoStarted = false;
        isAudioPlaying = false;
        layoutDirty = false;
        videoSeekPosition = 0;
        stopRecordingState();
    }

    /**
     * Unlike pauseAllMedia, this also saves the position, stops the player and detaches its
     * controller. onResume relies on that saved position.
     */
    private void pauseMedia() {
        if (StringUtils.isNotEmpty(resultText) && videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoSeekPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.detachController(true);
        }

        if (StringUtils.isNotEmpty(hint) && isPlaying()) {
            pause();
        }
    }

    /**
     * 暂停所有的媒体
     */
    private void pauseAllMedia() {
        if (StringUtils.isNotEmpty(resultText) && videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }

        if (StringUtils.isNotEmpty(hint) && isPlaying()) {
            pause();
        }
    }

    /**
     * The animated drawable is shown and the idle one is stored in the tag for resetPlayImage. The
     * reset task is scheduled after duration seconds, so 12 gives 12000 ms.
     */
    @Override
    public void onPlayStarted() {
        if (playing && visibleToUser) {
            pauseAllMedia();
            recordState = 2;
            playImageView = ivPlayImage;
            playImageView.setImageDrawable(getResources().getDrawable(R.drawable.openquestion_chat_speek_right));
            playImageView.setTag(getResources().getDrawable(R.drawable.icon_voice_right_3));
            AnimationDrawable animationDrawable = (AnimationDrawable) playImageView.getDrawable();
            handler.postDelayed(stopAnimationRunnable, duration * 1000L);
            animationDrawable.start();
        }
    }

    /**
     * Puts the state machine back to ready and stops the playback animation early if it is still
     * running.
     */
    @Override
    public void onPlayFinished() {
        recordState = 0;
        resetPlayImage();
    }
}
