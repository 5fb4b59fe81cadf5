/*
 * Runs one listening gap-filling question page. The arguments carry a course record and a JSON
 * module, which initView parses to show an optional video, audio track and image, and to pass the
 * question list to the injected presenter, which replies through showQuestions, showProgress and
 * showAnswerResult. When the audio completes, a countdown of the module's time limit starts and
 * submits when it ends. The adapter's onComplete callback shows the submit button once every blank
 * is filled. Submitting scores the adapter and reveals the results, and the score dialog's
 * callback lets the user move on, which is requested by posting NextPageEvent on the Otto bus.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.oral.OralListenFB;
import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;
import com.alvodex.stu.ui.commons.BaseOralTestFragment;
import com.alvodex.stu.utils.config.MediaType;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.util.Logger;
import app.util.PriceFormatter;
import app.util.LearnProgressStore2;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.ViewAnimations;
import app.util.AppCache;
import app.common.widget.RecordCoinView;
import g.d.a.C.zoom.VideoTouchListener;
import app.common.widget.dialog.OralAnswerPopup;
import app.adapter.oral.OralListenFbAdapter;
import app.log.CrashReporter;
import app.audio.ProgressCallback;
import app.oral.callback.ActionCallback;
import app.di.component.AppComponent;
import app.di.component.OralListenFillBlankComponentImpl;
import app.di.OralListenFillBlankModule;
import app.contract.OralListenFillBlankContract;
import app.event.AudioCompletionEvent;
import app.event.ScreenOffEvent;
import app.event.PauseAudioEvent;
import app.event.ChangeFullScreenEvent;
import app.event.FullScreenEvent;
import app.event.NextPageEvent;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description 听力填空
 */
public class OralListenFillBlankFragment extends BaseOralTestFragment implements OralListenFillBlankContract.View2, ProgressCallback, ActionCallback {

    /**
     * loadModuleData passes it the raw question list, and it reports back through the View2
     * methods below.
     */
    @Inject
    public OralListenFillBlankContract.Presenter presenter;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.ib_shade_share)
    public ImageButton ibShadeShare;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.iv_oral_test_image)
    public SimpleDraweeView ivOralTestImage;
    @BindView(R.id.tv_oral_test_text)
    public JustifyTextView tvOralTestText;
    @BindView(R.id.sv_oral_test_content)
    public ScrollView svOralTestContent;
    @BindView(R.id.rl_iv_next)
    public RelativeLayout rlIvNext;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.tv_count_down)
    public TextView tvCountDown;
    @BindView(R.id.tv_submit_result)
    public TextView tvSubmitResult;
    @BindView(R.id.tv_reference_answer)
    public TextView tvReferenceAnswer;
    @BindView(R.id.rl_oral_listen)
    public RelativeLayout rlOralListen;
    @BindView(R.id.ll_inc_oral_audio)
    public LinearLayout llIncOralAudio;
    @BindView(R.id.erv_fb)
    public EasyRecyclerView ervFb;

    public CourseInfo courseInfo;
    public OralListenFbAdapter questionAdapter;
    /**
     * Blocks repeat taps on the next arrow. The first tap that posts NextPageEvent clears it, and
     * initView and onPageVisible set it again.
     */
    public boolean canGoNext;
    /**
     * Tells onResume which media to restart. loadModuleData and onPageVisible set it to VIDEO or
     * AUDIO, the later branch wins when both exist, and onPageHidden resets it to NONE.
     */
    public MediaType mediaType;
    /**
     * Video position recorded by savePlaybackState before the player is released and sought back
     * to in onResume. onPageHidden resets it to zero.
     */
    public int playbackPosition;
    /**
     * Controls whether a left swipe and the controller may move on. It is false while media plays
     * and true after goToNextPage, or when openAudio finds the next layout visible.
     */
    public boolean nextEnabled;
    public RecordCoinView animView;
    /**
     * The running countdown. It is cancelled before a new one starts, on submission and when the
     * page hides.
     */
    public Subscription countDownSubscription;
    /**
     * Filled by showAnswerResult. While it is null or empty, the reference-answer popup never
     * opens.
     */
    public String referenceAnswer;
    /**
     * Set once by submitAnswer and never cleared here. It blocks a second submission, later
     * countdowns and the submit button.
     */
    public boolean submitted = false;
    public String moduleJson, imageUrl, videoUrl, audioUrl, videoPath, imagePath;
    /**
     * Countdown length in seconds, parsed from the module. Zero means no countdown and no
     * automatic submission.
     */
    public int timeLimit;

    /**
     * getArgs reads the course record and JSON back under the same keys, "INFO" and "moduleJson".
     */
    public static OralListenFillBlankFragment newInstance(CourseInfo courseInfo, String json) {
        OralListenFillBlankFragment oralListenFillBlankFragment = new OralListenFillBlankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INFO", courseInfo);
        bundle.putString("moduleJson", json);
        oralListenFillBlankFragment.setArguments(bundle);
        return oralListenFillBlankFragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves courseInfo and moduleJson null. A null course record leaves
        // cachedTitle untouched.
        if (bundle != null) {
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
            moduleJson = bundle.getString("moduleJson");
            if (courseInfo != null) {
                this.cachedTitle = courseInfo.getCourseID();
            }
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_oral_listen_fill_blank;
    }

    @Override
    public void initView() {
        // The adapter and layout manager are set up before loadModuleData because the presenter
        // fills the adapter through showQuestions.
        super.initView();
        canGoNext = true;
        title = "LISTENING_GAP_FILLING";
        setupAdapter();
        setupLayoutManager();
        this.playbackPosition = 0;
        this.mediaType = MediaType.NONE;
        loadModuleData();
        // playing must be true before onPageVisible, which returns early otherwise and would start
        // no media.
        playing = true;
        onPageVisible();
        addAnimView();
    }
    
    /**
     * Added last, so it draws above every other child of the root RelativeLayout.
     */
    private void addAnimView(){
        animView = new RecordCoinView(context);
        rlRoot.addView(animView);
    }

    private void setupAdapter() {
        questionAdapter = new OralListenFbAdapter(context, this);
        ervFb.setAdapter(questionAdapter);
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ervFb.setLayoutManager(layoutManager);
    }

    /**
     * If the JSON does not convert to a module, only a debug report is sent. No media is shown and
     * no questions are loaded.
     */
    private void loadModuleData() {
        OralListenFB oralListenFB = GsonU.convert(moduleJson, OralListenFB.class);
        if(oralListenFB == null){
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";oralListenFB 为 null");
            return;
        }
        imageUrl = oralListenFB.getTest_image();
        videoUrl = oralListenFB.getTest_video();
        audioUrl = oralListenFB.getTest_audio();
        // The time limit arrives as a string and is converted by PriceFormatter.parseInt before it
        // drives startCountDown.
        timeLimit = PriceFormatter.parseInt(oralListenFB.getTime_limit());
        if (StringUtils.isEmpty(videoUrl)) {
            flVideo.setVisibility(View.GONE);
        } else {
            videoPath = AppCache.getSaveFilePath(videoUrl);
            videoView.setVideoPath(videoPath);
            videoView.setMediaController(videoController);
            mediaType = MediaType.VIDEO;
        }
        // Audio is checked after video, so a module with both leaves mediaType as AUDIO at this
        // point.
        if (StringUtils.isEmpty(audioUrl)) {
            audioController.setVisibility(View.GONE);
        } else {
            audioController.setVisibility(View.VISIBLE);
            audioPath = AppCache.getSaveFilePath(audioUrl);
            mediaType = MediaType.AUDIO;
        }
        if (StringUtils.isEmpty(imageUrl)) {
            ivOralTestImage.setVisibility(View.GONE);
        } else {
            ivOralTestImage.setVisibility(View.VISIBLE);
            ivOralTestImage.setLayoutParams(contentParams);
            imagePath = AppCache.getSaveFilePath(imageUrl);
            ivOralTestImage.setController(FrescoImageLoader.buildSizedController("file://" + imagePath, screenWidth, contentHeight));
        }
        // The presenter turns this list into showQuestions, showProgress and showAnswerResult
        // calls.
        presenter.loadQuestions(oralListenFB.getListening_questions());
    }

    @Override
    public void setListener() {
        // Clicks are throttled to one per 500 ms. canGoNext further blocks later taps until
        // onPageVisible resets it, so one page change is posted at most.
        RxView.clicks(ivNext).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (canGoNext) {
                canGoNext = false;
                EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "]点击跳到下一页");
                OttoManager.getInstance().post(new NextPageEvent());
            } else {
                EventTracker.reportDebug(getString(R.string.oral_debug) + "点击了第二次，需要慢慢点击进入下一页");
            }
        });

        // Only in portrait does video completion reset the controller and return the frame to its
        // inline 16:9 layout.
        videoView.setOnCompletionListener(iMediaPlayer -> {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoController.onPlayCompleted();
                restoreVideoLayout();
            }
        });

        RxView.clicks(tvSubmitResult).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            EventTracker.reportDebug("点击提交听力填空的答案");
            // submitAnswer returns early if already submitted. Either way, the button is hidden
            // afterwards, since setSubmitVisible hides it once submitted.
            submitAnswer();
            setSubmitVisible(false);
        });
        RxView.clicks(tvReferenceAnswer).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> showReferenceAnswerDialog());

        // Returning false lets the scroll view keep scrolling while the shared gesture detector
        // also sees every touch.
        svOralTestContent.setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return false;
        });

        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        OralListenFillBlankComponentImpl.builder().setAppComponent(appComponent).setModule(new OralListenFillBlankModule(this)).build().inject(this);
    }

    @Subscribe
    public void onScreenOff(ScreenOffEvent event) {
        if (!playing || visibleToUser) {
            return;
        }
    }

    @Subscribe
    public void onCompletionAudio(AudioCompletionEvent e) {
        if (submitted) {
            return;
        }
        startCountDown();
    }

    private void setCountDownVisible(boolean visible) {
        if (tvCountDown != null) {
            tvCountDown.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Any earlier countdown is cancelled first, so replaying the audio restarts the timer from the
     * full limit instead of running two timers.
     */
    private void startCountDown() {
        cancelCountDown();
        // A zero limit hides the label and returns without scheduling anything, so the user must
        // press submit.
        if (this.timeLimit == 0) {
            setCountDownVisible(false);
            return;
        }

        // interval emits 0, 1, 2… once a second, take stops after timeLimit ticks, and
        // doOnCompleted then submits. With timeLimit 3, the label reads 3S, 2S, 1S and submission
        // follows the third tick, about three seconds after start.
        this.countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .filter(aLong -> timeLimit > 0)
                .take(timeLimit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> setCountDownVisible(true))
                .doOnCompleted(() -> {
                    EventTracker.reportDebug("倒计时结束，自动提交听力选择的答案");
                    submitAnswer();
                })
                .subscribe(aLong -> {
                    setCountDownVisible(true);
                    tvCountDown.setText((timeLimit - aLong) + "S");
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    /**
     * Does nothing when no countdown was started or the current one has already ended.
     */
    private void cancelCountDown() {
        if (this.countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    private void restoreVideoLayout() {
        // The old videoHeight is used for the start offset before it is recomputed. It animates
        // from the centred full-screen position, half of screen height minus video height, back to
        // 0.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0f);
        // Full width at 16:9, e.g. a width of 1080 gives 1080 * 9 / 16 = 607.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        flVideo.setLayoutParams(videoParams);
        FullScreenEvent fullScreen = new FullScreenEvent();
        fullScreen.setFullScreen(false);
        OttoManager.getInstance().post(fullScreen);
        // After 420 ms, openAudio reapplies these params and recomputes nextEnabled from the next
        // layout's visibility.
        Observable.timer(420, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    openAudio();
                }, CrashReporter::reportException);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page saves its state, which records the video position and releases the
        // player.
        if (visibleToUser) {
            savePlaybackState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            switch (mediaType) {
                case VIDEO:
                    if (videoView != null) {
                        // savePlaybackState released the player on pause, so it is reopened and
                        // sought back to the saved position.
                        videoView.openVideo();
                        videoView.seekTo(playbackPosition);
                        if (videoView.playWhenReady) {
                            videoView.start();
                        }
                    }
                    break;
                case AUDIO:
                    // Audio restarts here only when the base class's pausedByUser flag is set.
                    if (pausedByUser) {
                        start();
                    }
                    break;
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        videoController.updateProgress(progress);
    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Counts as a left swipe only when the finger moves over 100 px leftwards and the
            // horizontal distance is over twice the vertical one. For example, dx 150 and dy 50
            // give a ratio of 3 and pass, while dy 100 gives 1.5 and goes to super. A zero dy
            // makes the float division infinite, which passes.
            if (e1.getX() - e2.getX() > 100 && (e1.getX() - e2.getX()) / Math.abs(e1.getY() - e2.getY()) > 2) {
                // Before submission has enabled moving on, a qualifying left swipe is swallowed
                // and super never sees it.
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

    @Subscribe
    public void pauseAudio(PauseAudioEvent event) {
        pauseMedia();
    }

    @Subscribe
    public void changeFullScreen(ChangeFullScreenEvent event) {
        // Only the visible page that is playing reacts, since every fragment subscribed on the bus
        // receives the event.
        if (!playing || !visibleToUser) {
            return;
        }
        if (event.isFullScreen()) {
            // Full screen drops the margins and lets the frame wrap its content. isInPlaybackState
            // then applies these params.
            videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            restoreVideoLayout();
        }
    }

    @Override
    public void isInPlaybackState() {
        // Applies the current videoParams and disables moving on while playback is shown.
        if (visibleToUser) {
            flVideo.setLayoutParams(videoParams);
            nextEnabled = false;
            updateNextState(nextEnabled);
        }
    }

    @Override
    public void onComplete() {
        // An empty list emits nothing, so the button stays hidden. Any question with an empty fact
        // answer also keeps it hidden, as does a prior submission.
        Observable.just(questionAdapter.getAllData())
                .filter(ListU::notEmpty)
                .doOnError((Action1<Throwable>) e -> {
                    CrashReporter.reportException(e);
                    EventTracker.reportDebug("听力填空提交检查adapter异常：" + e);
                })
                .map(list -> {
                    boolean isExcluded = false;
                    // 有任意一题未作答则不显示提交按钮
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        OralListenFB.ListeningQuestions questions = (OralListenFB.ListeningQuestions) iterator.next();
                        if (StringUtils.isEmpty(questions.getFactAnswer())) {
                            isExcluded = true;
                        }
                    }
                    return isExcluded;
                })
                .subscribe(isExcluded -> {
                    if (!isExcluded && !submitted) {
                        setSubmitVisible(true);
                    }
                });
    }

    @Override
    public void onPageHidden() {
        // A page that never started playing has nothing to stop.
        if (!playing) {
            return;
        }
        pauseMedia();
        cancelCountDown();
        // Resetting mediaType to NONE makes onResume skip restarting media while the page is
        // hidden.
        this.mediaType = MediaType.NONE;
        this.playbackPosition = 0;
    }

    @Override
    public void onPageVisible() {
        if (!playing || !visibleToUser) {
            return;
        }
        canGoNext = true;
        // Audio is handled before video, so a module with both ends with mediaType VIDEO and the
        // video frame filling its parent.
        if (StringUtils.isNotEmpty(audioPath)) {
            buildDiffBeans(audioPath);
            attachController(audioController, false);
            start();
            fullscreen = true;
            this.mediaType = MediaType.AUDIO;
        }
        if (StringUtils.isNotEmpty(videoPath) && videoView != null) {
            videoView.openVideo();
            videoView.start();
            this.mediaType = MediaType.VIDEO;
            videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(videoParams);
        }

        // Moving on stays disabled until goToNextPage or openAudio enables it.
        nextEnabled = false;
        updateNextState(nextEnabled);
        extraData.put("question_type", "ORAL_COMPOSITION");
    }

    @Override
    public void openAudio() {
        if (visibleToUser) {
            if (flVideo != null) {
                flVideo.setLayoutParams(videoParams);
            }
            if (rlIvNext != null) {
                // Mirrors the next layout's visibility, which submitAnswer turns on. Before
                // submission, this keeps moving on disabled.
                nextEnabled = rlIvNext.getVisibility() == View.VISIBLE;
                updateNextState(nextEnabled);
            }
        }
    }

    private void stopAudioEngine() {
        // Advances the stored learning progress by one page, and marks the whole course finished
        // when the host activity reports this is its last page.
        LearnProgressStore2.getInstance().advance();
        if (activity != null && activity instanceof CourseOralTestActivity && ((CourseOralTestActivity) activity).isLastPage()) {
            LearnProgressStore2.getInstance().markFinishAll();
        }
    }

    /**
     * Only pauses. Unlike savePlaybackState, it keeps the video player open and does not record a
     * position.
     */
    private void pauseMedia() {
        if (StringUtils.isNotEmpty(videoPath) && videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        if (StringUtils.isNotEmpty(audioPath) && isPlaying()) {
            pause();
        }
    }

    private void savePlaybackState() {
        // The position is read before stopPlayback and release, because the player is gone
        // afterwards.
        if (StringUtils.isNotEmpty(videoPath) && videoView != null && videoView.isPlaying()) {
            videoView.pause();
            playbackPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (StringUtils.isNotEmpty(audioPath) && isPlaying()) {
            this.pause();
        }
    }

    /**
     * Every call here passes false as the second flag of the base class's controller update.
     */
    private void updateNextState(boolean flag) {
        updateControllerWithFlags(flag, false);
    }

    @Override
    public void showQuestions(@NotNull List<? extends OralListenFB.ListeningQuestions> questionsList) {
        // Clearing first makes a repeated delivery replace the list instead of appending
        // duplicates.
        questionAdapter.clear();
        questionAdapter.addAll(questionsList);
    }

    @Override
    public void showProgress(float currentProgress) {
        // The presenter's progress value is stored as the page's total score.
        this.totalScore = currentProgress;
    }

    @Override
    public void showAnswerResult(@NotNull String answer) {
        this.referenceAnswer = answer;
    }

    private void setNextLayoutVisible(boolean visible) {
        if (rlIvNext != null) {
            rlIvNext.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showReferenceAnswer() {
        if (tvReferenceAnswer != null) {
            tvReferenceAnswer.setVisibility(View.VISIBLE);
        }
    }

    private void submitAnswer() {
        // Both the submit click and the countdown's completion reach here, so the submitted check
        // keeps the scoring to a single run.
        if (submitted) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }

        pause();
        // The flag is set before the UI changes, so the setSubmitVisible call below hides the
        // button whatever it is passed.
        submitted = true;
        // The score comes from the adapter's comparison of the filled blanks, done before
        // showResult reveals them.
        actualScore = questionAdapter.getFactScore();
        questionAdapter.showResult();
        setSubmitVisible(false);
        setNextLayoutVisible(true);
        setCountDownVisible(false);
        showReferenceAnswer();
        // If the countdown's completion triggered this call, the timer has already finished and
        // the cancel does nothing.
        cancelCountDown();
        // Moving on is enabled only from the dialog's callback, after which the tracked data is
        // sent.
        showScoreDialog(actualScore, 2, () -> {
            goToNextPage();
            trackOralListen(extraData);
        });
    }

    public void showReferenceAnswerDialog() {
        // A null or empty reference answer is filtered out, so no popup appears.
        Observable.just(referenceAnswer)
                .filter(StringUtils::isNotEmpty)
                .compose(applyIoSchedulers())
                .subscribe(integer -> {
                    OralAnswerPopup popup = new OralAnswerPopup(activity);
                    popup.setAnswer(referenceAnswer);
                    popup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                });
    }

    /**
     * 提交按钮的显示和隐藏
     *
     * @param visible 传入为true时显示，否则隐藏
     */
    private void setSubmitVisible(boolean visible) {
        // Once submitted, the button is always hidden and the argument is ignored.
        if (submitted) {
            tvSubmitResult.setVisibility(View.GONE);
        } else {
            if (tvSubmitResult != null) {
                tvSubmitResult.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void goToNextPage() {
        // A dismissed dialog may call back after the activity is gone, so nothing is updated then.
        if (!isActivityAlive()) {
            return;
        }

        EventTracker.reportDebug("听力填空可以跳转到下一页了");
        // Progress is recorded first. Then media is stopped and the video player released, before
        // moving on is enabled for the arrow and swipes.
        stopAudioEngine();
        savePlaybackState();
        nextEnabled = true;
        updateNextState(nextEnabled);
    }
}
