/*
 * Runs one kindergarten video question page: it plays a video full screen, then shrinks it into a
 * 16:9 strip at the top and shows the question text and a record button. The question arrives as
 * JSON through newInstance and getArgs, and initView parses it. Until that succeeds, dataReady
 * stays false and the lifecycle and Otto handlers do nothing. The injected presenter records and
 * scores the answer and calls back the SpeechListener and ErrorView methods. recordState follows
 * the recorder through those callbacks, and scored stars build up in starCount until getReadResult
 * moves them into the statistics and clears it.
 */
package com.alvodex.stu.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.KindergartenVideoQuestion;
import com.alvodex.stu.model.ScoreResult;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.views.VoiceLineView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.core.speech.ErrorView;
import app.ui.contract.SpeechListener;
import app.ui.listener.LearnVideoQuestionCallback;
import app.ui.listener.VideoQuestionDismissListener;
import app.presenter.OralContract;
import app.util.StudentInfoHelper;
import app.util.ScoreCalculator;
import app.adapter.ErrorLogger;
import app.util.Logger;
import app.util.StaticResources;
import app.net.RecordPaths;
import app.util.KindergartenMemberHelper;
import app.util.GuideOverlay;
import app.util.ViewAnimations;
import app.common.widget.QueueView;
import app.ui.guide.GuideOverlayStyle;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import g.d.a.C.zoom.VideoTouchListener;
import app.audio.ProgressCallback;
import app.log.CrashReporter;
import app.di.component.DaggerLearnKindergartenVideoQuestionComponent;
import app.di.component.AppComponent;
import app.di.OaModule;
import app.model.UserProfile;
import app.event.EnabledFlag;
import app.event.ActiveFlag;
import app.event.FullScreenChangeEvent;
import app.event.FullScreenStateEvent;
import app.event.TaskRecord;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LearnKindergartenVideoQuestionFragment extends BaseVideoFragment implements ErrorView, SpeechListener, ProgressCallback {

    /**
     * Throttle window in seconds for the record button and the voice line, so one tap cannot start
     * or stop recording twice.
     */
    private static final int DEFAULT_REQUEST_DURATION = 1;
    /**
     * Throttle window in milliseconds for the next, replay and share buttons.
     */
    private static final int RETRY_REFRESH_TIME = 3000;

    /**
     * Injected by the Dagger component in injectComponent, so it is null before that runs; it
     * drives cancel, toggle and release of recording.
     */
    @Inject
    public OralContract presenter;

    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_share)
    public ImageButton ibShadeShare;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_show_question_text)
    public TextView tvShowQuestionText;
    @BindView(R.id.tv_show_question_text_desc)
    public TextView tvShowQuestionTextDesc;
    @BindView(R.id.tv_oraling)
    public TextView tvOraling;
    @BindView(R.id.btn_record)
    public ImageButton btnRecord;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * Built by createStarView, added to rlRoot and kept hidden until showScore has at least one
     * star to show.
     */
    public QueueView starView;
    /**
     * Null when moduleJson cannot be converted; initView then stops early and dataReady stays
     * false.
     */
    public KindergartenVideoQuestion question;
    public String moduleJson;
    /**
     * Stars gathered since the last getReadResult call, which adds them to the statistics and
     * resets this to zero so they are counted only once.
     */
    public int starCount;
    /**
     * Set true by showScore once an attempt earns a score; openAudio uses it to choose between the
     * next arrow and the record button.
     */
    public boolean questionAnswered;
    public String questionText;
    public String questionTranslate;
    public Subscription countdownSubscription;
    public boolean voiceLineVisible;
    /**
     * Set in onPageVisible; getReadResult caps the reported listening time at the wall time since
     * this moment.
     */
    public long playStartTime;
    /**
     * Set in onRecordStart; finishRequest measures the request duration from it.
     */
    public long requestStartTime;
    /**
     * Counts only attempts that earned at least one star; kept across recreation through
     * onSaveInstanceState and onCreate.
     */
    public int recordCount;
    /**
     * Playback position saved in onPause and restored with seekTo in onResume.
     */
    public int videoPosition;
    /**
     * True once the video has left full screen for the top strip; the completion listener only
     * shrinks the layout while it is false.
     */
    public boolean layoutReset;
    // 0: idle, 1: recording, 2: paused
    public int recordState;
    /**
     * Score scaled to a fraction, for example 85 becomes 0.85.
     */
    public double ratio;
    public float returnScore, percentBase;
    /**
     * The countdown in startCountdown keeps ticking only while this is zero or more.
     */
    public int remainingTime;
    /**
     * Filled by finishRequest: the end timestamp and the duration in whole seconds.
     */
    public long requestEndTime, requestDuration;
    /**
     * First entry of the answer grammar's cloud voice list, set by loadCloudVoice.
     */
    public String cloudVoiceUrl;
    /**
     * Set at the end of initView, just before onPageVisible, which checks it.
     */
    public boolean dataReady;

    /**
     * Stores the JSON under the "moduleJson" key, which getArgs reads back before initView parses
     * it.
     */
    public static LearnKindergartenVideoQuestionFragment newInstance(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", json);
        LearnKindergartenVideoQuestionFragment fragment = new LearnKindergartenVideoQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the page's statistics entry and returns it unchanged if the question or video view is
     * missing. The accumulated stars are added and then cleared. The listened time is capped by
     * the time on the page: with playStartTime 4000 ms ago and getListenDuring 6500, playTime
     * becomes 4000 and the duration is 4 seconds.
     */
    @Override
    public LearningStatistics getReadResult() {
        LearningStatistics statistics = getOrCreateCountRecord();

        if (question == null) {
            return statistics;
        }

        if (videoView == null) {
            return statistics;
        }

        statistics.addStar(starCount);
        starCount = 0;
        long endTime = System.currentTimeMillis();
        // Milliseconds since onPageVisible, cast to int.
        int duration = (int) (endTime - playStartTime);

        int playTime = videoView.getListenDuring();
        if (playTime > duration) {
            playTime = duration;
        }

        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        // Maps the course level to a code: B gives 101, C gives 102, and A, any other value, an
        // empty level or no student give 100.
        int courseLevel = 100;
        if (userProfile != null && StringUtils.isNotEmpty(userProfile.getCourseLevel())) {
            if (!StringUtils.equals(userProfile.getCourseLevel(), "A")) {
                if (StringUtils.equals(userProfile.getCourseLevel(), "B")) {
                    courseLevel = 101;
                } else if (StringUtils.equals(userProfile.getCourseLevel(), "C")) {
                    courseLevel = 102;
                }
            }
        }

        CountListenBean data = new CountListenBean();
        data.setUserId(StudentApplication.getStudentId());
        data.setLevel(courseLevel);
        // The question cannot be null here because of the early return above.
        data.setMd5(question != null ? question.getQuestion_video() : "");
        data.setCount(1);
        data.setWordCount(0);
        data.setSpeed(1);
        // Integer division drops partial seconds, so 4999 ms is reported as 4.
        data.setDuration(playTime / 1000);

        statistics.setCountListenBean(data);

        return statistics;
    }

    /**
     * Returns the page to its unanswered state: it hides the shade, record controls, next arrow
     * and tips, pauses the video and cancels any recording. It does nothing before initView has
     * parsed the data or once the activity is gone.
     */
    @Override
    public void resetState() {
        if (!dataReady) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        questionAnswered = false;
        voiceLineVisible = false;
        if (flVideoShade != null) {
            flVideoShade.setVisibility(View.GONE);
        }
        layoutReset = false;
        if (btnRecord != null) {
            btnRecord.setVisibility(View.GONE);
            // rlContainer is hidden inside the btnRecord null check, so it stays as it is when the
            // record button is not bound.
            rlContainer.setVisibility(View.GONE);
        }
        if (ivNext != null) {
            ivNext.setVisibility(View.GONE);
        }
        if (tvTips != null) {
            tvTips.setVisibility(View.GONE);
        }
        if (videoView != null) {
            videoView.pause();
        }

        presenter.cancelRecording();
    }

    /**
     * Starts a fresh visit: it resets the answered flags and playStartTime, makes the video fill
     * its parent, announces full screen over Otto, reopens and starts playback and fills in the
     * tips text. It is skipped when the data is not ready or the page is not visible.
     */
    @Override
    public void onPageVisible() {
        if (!dataReady) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        questionAnswered = false;
        voiceLineVisible = false;
        playStartTime = System.currentTimeMillis();
        if (activity != null) {
            ((CourseKindergartenLearnActivity) activity).setCourseId(title);
        }

        layoutReset = false;
        videoController.resetController();
        FullScreenStateEvent fh = new FullScreenStateEvent();
        fh.setFullScreen(true);
        // Fresh match-parent params undo the top-strip margins that openAudio sets on an earlier
        // visit.
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        flVideo.setLayoutParams(videoParams);
        OttoManager.getInstance().post(fh);
        postUpdateEvent(false, false, false);
        if (videoView != null) {
            videoView.reopen();
            videoView.start();
        }
        postAudioSettings(false, false, false, true);
        // The touch listener is attached only for full-screen playback; isInPlaybackState and
        // openAudio remove it again.
        flVideo.setOnTouchListener(new VideoTouchListener(
                LearnKindergartenVideoQuestionFragment.this));
        String tipsContent = KindergartenMemberHelper.getAiQuestionGuide();
        if (StringUtils.isNotEmpty(tipsContent)) {
            tvTips.setText(tipsContent);
        } else {
            tvTips.setText("");
        }
    }

    /**
     * Otto handler. Entering full screen installs wrap-content params, which isInPlaybackState
     * applies while hiding the question panel. Leaving full screen marks the layout as reset and
     * shrinks the video.
     */
    @Subscribe
    public void changeFullScreen(FullScreenChangeEvent holder) {
        if (!dataReady) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        if (holder.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            layoutReset = true;
            resetVideoLayout();
        }
    }

    /**
     * Animates the video frame and then resizes it into a 16:9 strip below a d24 top margin. For
     * example, a 1080-pixel-wide screen gives a height of 1080*9/16 = 607. It then posts full
     * screen false and opens the question panel 420 ms later, with any error sent to
     * CrashReporter.
     */
    private void resetVideoLayout() {
        // The starting offset uses videoHeight before it is recomputed on the next line, so these
        // two steps must stay in this order.
        ViewAnimations.translate(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.d24);
        videoParams.setMargins(0, marginTop, 0, 0);
        flVideo.setLayoutParams(videoParams);

        FullScreenStateEvent fh = new FullScreenStateEvent();
        fh.setFullScreen(false);
        OttoManager.getInstance().post(fh);

        Observable.timer(420, TimeUnit.MILLISECONDS).compose(applyIoSchedulers())
                .subscribe(tick -> openAudio(), CrashReporter::reportException);
    }

    @Override
    public int setView() {
        return R.layout.frg_kindergarten_video_question;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerLearnKindergartenVideoQuestionComponent.builder().dependencies(appComponent)
                .module(new OaModule(this)).build().inject(LearnKindergartenVideoQuestionFragment.this);
    }

    /**
     * Full-screen playback state: it hides the question panel, tips and text, applies the current
     * videoParams and removes the touch listener.
     */
    @Override
    public void isInPlaybackState() {
        if (!isActivityAlive()) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        rlContainer.setVisibility(View.GONE);
        svContent.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        postAudioSettings(false, false, false, true);
    }

    /**
     * Shows the question panel under the shrunken video. The text block appears only if both the
     * question text and its translation are non-empty. An answered question shows the next arrow;
     * otherwise updateVoiceLine(false) brings back the record button.
     */
    @Override
    public void openAudio() {
        if (!isActivityAlive()) {
            return;
        }

        if (!visibleToUser) {
            return;
        }

        rlContainer.setVisibility(View.VISIBLE);

        if (StringUtils.isNotEmpty(questionText) && StringUtils.isNotEmpty(questionTranslate)) {
                svContent.setVisibility(View.VISIBLE);
                tvShowQuestionText.setText(questionText);
                tvShowQuestionTextDesc.setText(questionTranslate);
        } else {
                svContent.setVisibility(View.GONE);
            }

        if (questionAnswered) {
            ivNext.setVisibility(View.VISIBLE);
        } else {
            updateVoiceLine(false);
        }

        tvTips.setVisibility(View.VISIBLE);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.d24);
        videoParams.setMargins(0, marginTop, 0, 0);
        flVideo.setLayoutParams(videoParams);
        layoutReset = true;
        flVideo.setOnTouchListener(null);

        // Members get (answered, true, answered) and non-members get (answered, false, false), so
        // the second and third flags are only ever true for members.
        if (KindergartenMemberHelper.isMember()) {
            if (questionAnswered) {
                postUpdateEvent(true, true, true);
            } else {
                postUpdateEvent(false, true, false);
            }
        } else {
            if (questionAnswered) {
                postUpdateEvent(true, false, false);
            } else {
                postUpdateEvent(false, false, false);
            }
        }

        // Posting to btnRecord's queue makes the guide run after the layout changes above have
        // been applied, so the guide can measure the button where it now sits.
        btnRecord.post(() -> showRecordGuide());

    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            moduleJson = bundle.getString("moduleJson");
        }
    }

    /**
     * Parses the question and stops silently if it is null. It then sets up the video path and
     * controller, the text, the cloud voice and the star view. dataReady is set only after all of
     * this, so onPageVisible finds the page ready.
     */
    @Override
    public void initView() {
        super.initView();
        questionAnswered = false;
        layoutReset = false;
        voiceLineVisible = false;
        question = GsonU.convert(this.moduleJson, KindergartenVideoQuestion.class);
        Logger.debug(getString(R.string.oral_debug) + "数据=》" + question);

        if (question == null) {
            return;
        }
        // The question video name is both the key for the local video path and the course id that
        // onPageVisible passes to the activity.
        title = question.getQuestion_video();
        checksum = question.getChecksum();
        videoPath = StaticResources.getVideoPath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);

        questionText = question.getQuestion_text();

        postWord(questionText, 507);

        questionTranslate = question.getQuestion_translate();
        loadCloudVoice();
        createStarView();
        dataReady = true;
        onPageVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
    }

    /**
     * Wires up the clicks and the completion listener. Next, replay and share are throttled to
     * 3000 ms and record and voice line to 1 second. Errors go to ErrorLogger or CrashReporter,
     * except on the voice line subscription, which has no error handler.
     */
    @Override
    public void setListener() {
        RxView.clicks(ivNext).throttleFirst(RETRY_REFRESH_TIME, TimeUnit.MILLISECONDS).subscribe(o -> {
            postAudio(new TaskRecord());
            postRefreshEvent();
        }, (Action1<Throwable>) ErrorLogger.INSTANCE);
        // When playback ends, the first completion in portrait switches the controller and shrinks
        // the video into the top strip. In landscape layoutReset stays false, so a later
        // completion in portrait can still shrink it. The replay shade is shown in every case.
        videoView.setOnCompletionListener(player -> {
            if (!isActivityAlive()) {
                return;
            }

            if (!layoutReset) {
                if (context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT) {
                    videoController.switchToPortrait();
                    resetVideoLayout();
                    layoutReset = true;
                }
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });
        // Tapping the voice line while recording toggles the recorder through the presenter.
        RxView.clicks(viewVoiceLine).throttleFirst(DEFAULT_REQUEST_DURATION, TimeUnit.SECONDS).subscribe(o -> {
            postAudio(new TaskRecord());
            presenter.toggleRecording();
        });

        // Recording starts through the membership check, which uses LearnVideoQuestionCallback to
        // go on.
        RxView.clicks(btnRecord).throttleFirst(DEFAULT_REQUEST_DURATION, TimeUnit.SECONDS).subscribe(o -> {
            checkMemberAndPlay(getString(R.string.kg_member_ai_dialog_tips),
                    new LearnVideoQuestionCallback(this));
        }, CrashReporter::reportException);

        // Replay cancels any recording before hiding the shade and restarting the video.
        RxView.clicks(ibShadeReplay).throttleFirst(RETRY_REFRESH_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    postAudio(new TaskRecord());
                    presenter.cancelRecording();
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();
                }, (Action1<Throwable>) ErrorLogger.INSTANCE);
        RxView.clicks(ibShadeShare).throttleFirst(RETRY_REFRESH_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (getActivity() == null) {
                        return;
                    }
                    postAudio(new TaskRecord());
                    presenter.cancelRecording();
                    ((CourseKindergartenLearnActivity) getActivity()).prepareShare();
                }, (Action1<Throwable>) ErrorLogger.INSTANCE);
    }

    /**
     * Pauses video and answer audio, stamps the request start into extraData and sets recordState
     * to 1, so onVolumeChanged starts drawing. It then swaps the record button for the voice line,
     * hides the next arrow and starts the countdown.
     */
    @Override
    public void onRecordStart() {
        pauseForRecord();
        onRecordEnd();

        requestStartTime = System.currentTimeMillis();
        extraData.put("request_start", requestStartTime);
        recordState = 1;
        onRecordEnd();
        updateVoiceLine(true);
        ivNext.setVisibility(View.GONE);
        startCountdown();
    }

    /**
     * The recorder states used here are 0 idle, 1 recording and 2 paused; releasePlayer and
     * onVolumeChanged read them.
     */
    @Override
    public void onRecordStop() {
        recordState = 0;
    }

    @Override
    public void onPlayStarted() {
        recordState = 2;
    }

    /**
     * Cancelling still closes the request timing and resets the voice line through finishRequest.
     */
    @Override
    public void onRecordingCancelled() {
        recordState = 0;
        finishRequest();
    }

    /**
     * tvOraling is shown while the result is awaited and is hidden again in onAudioRecognized or
     * onError.
     */
    @Override
    public void onRecordingFinished() {
        recordState = 0;
        onRecordEnd();
        finishRequest();
        tvOraling.setVisibility(View.VISIBLE);
    }

    /**
     * The raw body goes into extraData before the null check, so it is kept even when the result
     * cannot be parsed. The UI work runs on the main thread, and presenter.release is called right
     * after it is queued.
     */
    @Override
    public void onAudioRecognized(String result, String body) {
        ScoreResult scoreResult = GsonU.convert(result, ScoreResult.class);
        extraData.put("return_result", body);
        if (result == null || scoreResult == null) {
            return;
        }
        Logger.debug(getString(R.string.oral_debug) + " 结果==>" + result);
        activity.runOnUiThread(() -> {
            if (tvOraling != null) {
                tvOraling.setVisibility(View.GONE);
            }
            double score = scoreResult.getScore();
            ratio = score * 0.01;
            // returnScore and the audio URL are also stored in extraData, which showResultPage
            // sends to trackVoiceRequest.
            returnScore = ScoreCalculator.percentOf(score, percentBase);
            audioPath = scoreResult.getUrl();
            extraData.put("audio_url", audioPath);
            extraData.put("return_score", returnScore);
            showScore(scoreResult.getScore());
            showResultPage();

        });
        presenter.release();
    }

    /**
     * Shows the next arrow and reports the collected request data.
     */
    private void showResultPage() {
        setProgress(2);
        showNextButton();
        trackVoiceRequest(extraData);
    }

    /**
     * Converts a score into 0 to 3 stars by dividing by ScoreCalculator.hundredDividedBy(3) and
     * rounding; a result of 4 is clamped to 3. Zero stars posts "keep_trying" and returns without
     * counting the attempt. The local starCount shadows the field: only this.starCount holds the
     * running total.
     */
    private void showScore(Double score) {
        Logger.debug(getString(R.string.oral_debug) + score);
        questionAnswered = true;
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
        int starCount = ScoreCalculator.roundToInt(score / ScoreCalculator.hundredDividedBy(3));

        if (starCount == 4) {
            starCount = 3;
        }

        Logger.debug(getString(R.string.oral_debug) + "我得了" + starCount + "  颗星");

        if (starCount == 0) {
            postRecordEvent(false, true, "keep_trying");
            updateVoiceLine(false);

            return;
        }

        // checkLimitAndPost gets the new attempt count; when it returns true, this attempt's stars
        // are shown but not added to the total.
        recordCount += 1;
        boolean
                finish =
                checkLimitAndPost(recordCount, false, "vq_more_twenty_times");

        if (finish) {
            Logger.debug(getString(R.string.no_video_question_static));
        } else {
            this.starCount += starCount;
        }

        if (starView != null) {
            starView.setVisibility(View.VISIBLE);
            starView.showStars(starCount, this::playPraiseSound);
        }

        if (KindergartenMemberHelper.isMember()) {
            postUpdateEvent(true, true, true);
        } else {
            postUpdateEvent(true, false, false);
        }

        updateVoiceLine(false);
    }

    /**
     * Only the visible page saves its position and releases the player; the position must be read
     * before suspend and release.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!visibleToUser) {
            return;
        }
        if (videoView != null) {
            videoView.pause();
            videoPosition = videoView.getCurrentPosition();
            videoView.suspend();
            videoView.release(true);
        }
        releasePlayer();
    }

    /**
     * Reopens the player at the saved position and starts it only when autoPlay is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!visibleToUser) {
            return;
        }

        if (videoView != null) {
            videoView.reopen();
            videoView.seekTo(videoPosition);
            if (videoView.autoPlay) {
                videoView.start();
            }
        }

        voiceLineVisible = false;
    }

    /**
     * Cancels recording while recording (1) or paused (2); when idle (0) it does nothing.
     */
    private void releasePlayer() {
        if (recordState == 1) {
            presenter.cancelRecording();
        } else if (recordState == 2) {
            presenter.cancelRecording();
        }
    }

    @Subscribe
    public void onScreenOff(EnabledFlag action) {
        if (!dataReady) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        voiceLineVisible = false;
    }

    /**
     * Saves recordCount so onCreate can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    /**
     * Moves the volume meter only while recording. The level is raised by half using integer
     * division, so 10 becomes 15 and 7 becomes 10.
     */
    @Override
    public void onVolumeChanged(int volume) {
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

    /**
     * Ticks every second on the main thread. The reminder view is shown on subscribe, and tick 3,
     * about four seconds in, sets the reminder text. When the stream ends through takeWhile or an
     * error, doOnTerminate toggles recording. cancelCountdown unsubscribes instead, which in
     * RxJava 1 does not fire doOnTerminate.
     */
    private void startCountdown() {
        final String msg = getString(R.string.voice_remind);

        countdownSubscription = Observable
                .interval(1000L, TimeUnit.MILLISECONDS)
                .takeWhile(tick -> remainingTime >= 0).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (tvVoiceRemind == null) {
                        return;
                    }
                    tvVoiceRemind.setVisibility(View.VISIBLE);
                }).doOnTerminate(() -> presenter.toggleRecording())
                .subscribe(tick -> {
                    if (tick == 3L) {
                        tvVoiceRemind.setText(msg);
                    }
                }, (Action1<Throwable>) ErrorLogger.INSTANCE);
    }

    /**
     * Swaps the record button and the voice line. It does nothing while tvOraling is visible, so
     * the controls are not changed while a result is awaited. Hiding makes the voice line
     * INVISIBLE, so it keeps its space, and also hides the reminder.
     */
    private void updateVoiceLine(boolean show) {
        if (tvOraling == null) {
            return;
        }

        if (tvOraling.getVisibility() == View.VISIBLE) {
            return;
        }

        if (viewVoiceLine == null || btnRecord == null) {
            return;
        }
        voiceLineVisible = show;
        viewVoiceLine.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        btnRecord.setVisibility(show ? View.GONE : View.VISIBLE);
        if (!show) {
            if (tvVoiceRemind != null) {
                tvVoiceRemind.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    /**
     * The tip is shown even when the activity is gone. The rest removes the recording file, resets
     * recordState to idle and closes the request timing.
     */
    @Override
    public void onError(String msg, String exception) {
        if (StringUtils.isNotEmpty(msg)) {
            onTip(msg);
        }

        if (!isActivityAlive()) {
            return;
        }

        activity.runOnUiThread(() -> {
            if (tvOraling == null) {
                return;
            }

            tvOraling.setVisibility(View.GONE);
        });

        extraData.put("error_message", msg);
        FileU.deleteFile(new File(RecordPaths.getRecordFilePath()));
        recordState = 0;
        finishRequest();
    }

    /**
     * Otto handler: when the active flag turns false, any recording is cancelled.
     */
    @Subscribe
    public void pauseVideo(ActiveFlag active) {
        if (!active.isActive()) {
            postAudio(new TaskRecord());
            presenter.cancelRecording();
        }
    }

    @Override
    public void onProgress(int progress) {
        videoController.updateProgress(progress);
    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public void showSimilarity(Similarity similarity) {

    }

    private void showNextButton() {
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the first cloud voice URL. An empty or null list shows a data error tip, and a missing
     * answer grammar does nothing.
     */
    private void loadCloudVoice() {
        KindergartenVideoQuestion.AnswerGrammarBean answerGrammar = question.getAnswer_grammar();
        if (answerGrammar != null) {
            List<String> voices = answerGrammar.getCloudVoice();
            if (ListU.notEmpty(voices)) {
                cloudVoiceUrl = voices.get(0);
                Logger.debug(getString(R.string.oral_debug) + "cloudVoice==>" + voices);
            } else {
                onTip(R.string.data_error);
            }
        }
    }

    /**
     * Shows the record guide once per student, using a preference key with the student id
     * appended. The flag is saved right after the guide is shown, so dismissing it early still
     * counts as read.
     */
    private void showRecordGuide() {
        boolean
                guideRead =
                PreferenceU.getInstance(CommApplication.getAppContext())
                        .getBoolean("KINDERGRATEN_RECORD_GUIDE" + StudentApplication.getStudentId());
        if (guideRead) {
            return;
        }

        setProgress(22);
        GuideOverlay guideOverlay = new GuideOverlay(activity, btnRecord);
        View controllerView = guideOverlay.showRecordGuide();
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(btnRecord).setAlpha(150).setHighTargetCorner(1).setOverlayTarget(false)
                .setHighTargetPadding(1).setAutoDismiss(true).setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new VideoQuestionDismissListener(this, guideOverlay, controllerView));
        builder.addComponent(new GuideOverlayStyle());
        Guide guideController = builder.createGuide();
        guideController.setShouldCheckLocInWindow(true);
        guideController.show(activity);
        controllerView.bringToFront();

        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(
                "KINDERGRATEN_RECORD_GUIDE" + StudentApplication.getStudentId(), true);
    }

    /**
     * Stores the request end time and its length in seconds: 2500 ms gives 2, and 800 ms gives 0,
     * which is raised to 1. A zero or negative span gives 0. It then cancels the countdown and
     * resets the reminder and voice line on the main thread.
     */
    private void finishRequest() {
        requestEndTime = System.currentTimeMillis();
        extraData.put("request_end", requestEndTime);

        long duration = requestEndTime - requestStartTime;
        if (duration > 0) {
            duration /= 1000;
            if (duration <= 1) {
                duration = 1L;
            }
        } else {
            duration = 0;
        }

        requestDuration = duration;
        cancelCountdown();

        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }

            if (tvVoiceRemind != null) {
                tvVoiceRemind.setText("");
                tvVoiceRemind.setVisibility(View.INVISIBLE);
            }

            updateVoiceLine(false);
        });
    }

    /**
     * Needs context and rlRoot, so it runs in initView after the views are bound.
     */
    private void createStarView() {
        starView = new QueueView(context);
        rlRoot.addView(starView);
        starView.setVisibility(View.GONE);
    }

    /**
     * Pauses the video when a path is set, and pauses the answer audio only when it is actually
     * playing.
     */
    private void pauseForRecord() {
        if (StringUtils.isNotEmpty(videoPath) && videoView != null) {
            videoView.pause();
        }
        if (StringUtils.isNotEmpty(audioPath)) {
            if (isPlaying()) {
                pause();
            }
        }
    }
}
