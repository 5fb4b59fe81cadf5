/*
 * Runs one timed listening multiple-choice page of an oral test: it reads the course and module
 * key from its arguments, asks the presenter to check answers, and fills the page in
 * showListenQuestion with text, image, a video path (kept in resultText) and an audio path (kept
 * in hint). When the page becomes visible it plays the audio and/or the full-screen video, and
 * when an AudioCompletionEvent arrives it enables the options and starts a countdown of the
 * question's time limit. Picking options can reveal the submit button, and either that button or
 * the countdown's end calls submitAnswers, which scores the page, shows a dialog and then unlocks
 * the next page. Shared flags (isSubmit, nextEnabled, firstNextClick, mediaType) keep submission
 * single and pause/resume consistent.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.oral.OralListenMc;
import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;
import com.alvodex.stu.ui.commons.BaseOralTestFragment;
import com.alvodex.stu.utils.config.MediaType;
import com.alvodex.stu.utils.config.ValueMaps;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.ui.oral.OralListenChoiceItemReset;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.util.FontLoader;
import app.util.FrescoImageLoader;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.util.EventTracker;
import app.common.widget.RecordCoinView;
import g.d.a.C.zoom.VideoTouchListener;
import app.adapter.oral.OralListenMcAdapter;
import app.di.FragmentModule2;
import app.di.component.AppComponent;
import app.di.component.DaggerOralListenChoiceComponent;
import app.contract.OralListenChoiceContract;
import app.event.NextPageEvent;
import app.event.EnabledFlag;
import app.event.PauseAudioEvent;
import app.event.AudioCompletionEvent;
import app.event.FullScreenChangeEvent;
import app.event.VideoFullScreenEvent;
import app.log.CrashReporter;
import app.audio.ProgressCallback;
import app.audio.adapter.MsgListener;
import app.oral.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;

public class OralListenChoiceFragment extends BaseOralTestFragment implements OralListenChoiceContract.View2, ProgressCallback, MsgListener, ResultCallback {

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
    @BindView(R.id.rl_oral_listen)
    public RelativeLayout rlOralListen;
    @BindView(R.id.erv_multiple_choice)
    public EasyRecyclerView recyclerView;

    /**
     * Holds the option rows; showListenQuestion replaces its contents and every scoring, enabling
     * and refresh step reads or notifies it.
     */
    public OralListenMcAdapter adapter;
    public CourseInfo info;
    /**
     * Records what onPageVisible started (NONE, AUDIO or VIDEO) so onResume knows what to restart;
     * onPageHidden resets it to NONE so a hidden page does not resume playback.
     */
    public MediaType mediaType;
    public RecordCoinView waveformView;
    /**
     * Playback position in ms saved by pauseAndSaveVideo and sought to in onResume; reset to 0
     * whenever a fresh page visit starts.
     */
    public int savedVideoPosition;
    /**
     * Whether leaving the page is allowed; onFlingAction refuses the swipe-to-next gesture while
     * this is false.
     */
    public boolean nextEnabled;
    /**
     * Lets only the first tap on the next button per page visit post a NextPageEvent; initView and
     * onPageVisible set it back to true.
     */
    public boolean firstNextClick;
    /**
     * Set once by submitAnswers and never cleared here, so a countdown end and a button tap cannot
     * both submit, and later audio completions no longer re-enable the options.
     */
    public boolean isSubmit = false;
    /**
     * The running countdown, kept so cancelCountDown can stop it before a new one starts, on
     * submit, and on destroy.
     */
    public Subscription countDownSubscription;

    /**
     * Filled only by the Dagger injection in setupComponent, so initView's presenter.checkAnswer
     * call needs that injection to have run first.
     */
    @Inject public OralListenChoiceContract.Presenter presenter;

    @Override
    public int setView() {
        return R.layout.frg_oral_listen_choice;
    }

    public static OralListenMcAdapter getAdapter(OralListenChoiceFragment fragment) {
        return fragment.adapter;
    }

    /**
     * 取出选项,更新是否可以提交答案状态
     *
     * @param mcList 选项
     */
    private void updateSubmitState(List<OralListenMc.ListeningQuestions> mcList) {

        // The submit button is shown only when every question already has a non-empty choice and
        // nothing was submitted yet; an empty list is dropped by the filter, so nothing changes.
        // Example: three questions with one unanswered make the map return true, so the button
        // stays as it is.
        Observable.just(mcList)
                .filter(ListU::notEmpty)
                .map(list -> {
                    boolean needSubmitAnswer = false;
                    for (OralListenMc.ListeningQuestions question : mcList) {
                        String choice = question.getChoiceItem();
                        if (StringUtils.isEmpty(choice)) {
                            needSubmitAnswer = true;
                        }
                    }
                    return needSubmitAnswer;
                })
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        if (!isSubmit) {
                            setSubmitVisible(true);
                        }
                    }
                });
    }

    @Override
    public void onProgress(int progress) {
        videoController.setProgress(progress);
    }

    /**
     * Only stores the score in the inherited totalScore; nothing in this class reads it back.
     */
    @Override
    public void showProgress(float score) {

        totalScore = score;
    }

    @Override
    public void onToggle(boolean doAnim) {

    }

    /**
     * 全屏处理
     */
    private void resetVideoLayout() {

        // The slide starts from the old videoHeight, before it is recomputed below, so the video
        // moves up from where it sat centered on screen to the top.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2,
                0f);
        // Restores a 16:9 box from the screen width using integer math, e.g. a width of 1080 gives
        // 1080 * 9 / 16 = 607.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        flVideo.setLayoutParams(videoParams);
        VideoFullScreenEvent fullScreenEvent = new VideoFullScreenEvent();
        fullScreenEvent.setFullScreen(false);
        OttoManager.getInstance().post(fullScreenEvent);
        // After 420 ms openAudio re-applies these layout params and re-syncs the next-page state;
        // openAudio does nothing if the page is no longer visible by then.
        Observable.timer(420, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(c -> openAudio(), CrashReporter::reportException);
    }

    @Override
    public void openAudio() {

        if (!visibleToUser) {
            return;
        }
        if (flVideo != null) {
            flVideo.setLayoutParams(videoParams);
        }
        if (rlIvNext != null) {
            // Next is treated as allowed exactly when the next button is on screen, and that
            // button is only made visible by submitAnswers.
            nextEnabled = rlIvNext.getVisibility() == View.VISIBLE;
            updateNextState(nextEnabled);
        }
    }

    @Override
    public void isInPlaybackState() {

        if (!visibleToUser) {
            return;
        }
        // Applies whatever videoParams the caller prepared (changeFullScreen sets wrap-content
        // with zero margins) and blocks leaving the page while the video is full screen.
        flVideo.setLayoutParams(videoParams);
        nextEnabled = false;
        updateNextState(nextEnabled);
    }

    @Override
    public void getArgs(Bundle data) {

        if (data != null) {

            info = (CourseInfo) data.getSerializable("INFO");
            // The key under which newInstance stores the module id; it becomes the tag passed to
            // presenter.checkAnswer in initView.
            tag = data.getString("moduleJson");
            if (info != null) {
                cachedTitle = info.getCourseID();
            }
        }
    }

    @Override
    public void initView() {

        super.initView();
        firstNextClick = true;
        title = "LISTENING_MULTIPLE_CHOICE";

        savedVideoPosition = 0;
        mediaType = MediaType.NONE;
        // 初始化适配器
        initAdapter();
        initRecyclerLayout();
        presenter.checkAnswer(tag);

        // onPageVisible returns early unless playing is true, so this has to be set before the
        // call.
        playing = true;
        onPageVisible();
        initWaveformView();
    }

    ///////////////////////////////////////////////////////////////////////////
    // RecyclerView
    ///////////////////////////////////////////////////////////////////////////

    private void initAdapter() {

        adapter = new OralListenMcAdapter(context, this, this);
        recyclerView.setAdapter(adapter);
    }

    private void initWaveformView() {

        waveformView = new RecordCoinView(context);
        rlRoot.addView(waveformView);
    }

    private void initRecyclerLayout() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 创建一个线性布局管理器
        recyclerView.setLayoutManager(layoutManager);

    }

    ///////////////////////////////////////////////////////////////////////////
    // 暂停／继续
    ///////////////////////////////////////////////////////////////////////////

    private void pauseAndSaveVideo() {

        // 判断状态是否准备就绪
        if (StringUtils.isNotEmpty(resultText) && videoView != null && videoView.isPlaying()) {
            videoView.pause();
            savedVideoPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (StringUtils.isNotEmpty(hint) && isPlaying()) {
            pause();
        }
    }

    private void pauseMedia() {

        // 判断状态是否准备就绪
        if (StringUtils.isNotEmpty(resultText) && videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        if (StringUtils.isNotEmpty(hint) && isPlaying()) {
            pause();
        }
    }

    private void releasePlayers() {

        // Advances the stored learning progress by one step; on the activity's last page it also
        // marks the whole course finished.
        LearnProgressStore2.getInstance().advance();
        if (activity != null
                && activity instanceof CourseOralTestActivity
                && ((CourseOralTestActivity) activity).isLastPage()) {
            LearnProgressStore2.getInstance().markFinishAll();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 倒计时
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 启动倒计时
     */
    private void startCountDown() {

        // A zero time limit means no countdown, so nothing here will auto-submit and the student
        // has to tap submit.
        if (questionIndex == 0) {
            setCountDownVisible(false);
            return;
        }
        // interval emits 0, 1, 2, … one per second and take(questionIndex) stops after that many
        // ticks, so the label reads questionIndex − tick. Example: a 30 s limit shows "30S" after
        // the first second, "1S" at the 30th tick, and then completion calls submitAnswers. The
        // filter reads the field again on each tick.
        countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .filter(aLong -> questionIndex > 0)
                .take(questionIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    setCountDownVisible(true);
                })
                .doOnCompleted(() -> {
                    // 启动答案提交
                    EventTracker.reportDebug("倒计时结束，自动提交听力选择的答案");
                    submitAnswers();
                })
                .subscribe(aLong -> {
                    setCountDownVisible(true);
                    if (null != tvCountDown) {
                        tvCountDown.setText((questionIndex - aLong) + "S");
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {

        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        // Stopped before the base teardown so no later tick writes to views or submits after the
        // fragment is gone.
        cancelCountDown();
        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 页面跳转／视频播放处理器
    ///////////////////////////////////////////////////////////////////////////

    private void goToNextPage() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("听力选择可以跳转到下一页了");
        // Progress is advanced and the record reported before next is enabled, so a student who
        // leaves at once has already been counted.
        releasePlayers();
        reportRecord();
        nextEnabled = true;
        updateNextState(nextEnabled);
    }

    @Override
    public void onResult(boolean result, String message2, int answerType) {

        // On success the given audio plays with a reset callback built from answerType; otherwise
        // an empty path goes to playAudioFile.
        if (result) {
            playAudio(message2, new OralListenChoiceItemReset(this, answerType));
        } else {
            playAudioFile("");
        }
    }

    @Subscribe
    public void pauseAudio(PauseAudioEvent event) {

        if (!visibleToUser) {
            return;
        }
        pauseMedia();
    }

    @Override
    public void onPageHidden() {

        // Only an active page has media to stop; clearing mediaType and the position keeps
        // onResume from restarting this page's media while it is hidden.
        if (!playing) {
            return;
        }
        pauseMedia();
        mediaType = MediaType.NONE;
        savedVideoPosition = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming apply only to the page the user is looking on, so off-screen pages
        // in the pager leave their players alone.
        if (visibleToUser) {
            pauseAndSaveVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            switch (mediaType) {
                case VIDEO:
                    if (videoView != null) {
                        videoView.openVideo();
                        videoView.seekTo(savedVideoPosition);
                        // wasPlaying keeps a video that was paused before onPause paused.
                        if (videoView.wasPlaying) {
                            videoView.start();
                        }
                    }
                    break;
                case AUDIO:
                    // Audio restarts only when loadSpeechResultStandard returns true.
                    if (loadSpeechResultStandard()) {
                        start();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onScreenOff(EnabledFlag switcher) {

        if (!playing || !visibleToUser) {
            return;
        }
        switcher.isEnabled();
    }

    @Override
    public void onPageVisible() {

        if (!playing || !visibleToUser) {
            return;
        }

        // Each visit enables one new tap on the next button. If the question has both audio and
        // video, both start and mediaType ends as VIDEO because the video branch runs second.
        firstNextClick = true;
        if (StringUtils.isNotEmpty(hint)) {
            buildDiffBeans(hint);
            attachController(audioController, false);

            start();
            mediaType = MediaType.AUDIO;
            fullscreen = true;
        }
        if (StringUtils.isNotEmpty(resultText) && videoView != null) {
            mediaType = MediaType.VIDEO;
            savedVideoPosition = 0;
            // The video is shown full screen by posting the event and by stretching flVideo to
            // match the parent in both directions.
            postRecordStatus(false);

            videoController.reset();
            VideoFullScreenEvent fullScreenEvent = new VideoFullScreenEvent();
            fullScreenEvent.setFullScreen(true);
            OttoManager.getInstance().post(fullScreenEvent);

            videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(videoParams);
            videoView.openVideo();
            videoView.start();
            // The player's buffering and seek counters are zeroed so statistics start fresh on
            // each visit.
            videoView.bufferingCount = 0;
            videoView.seekCount = 0;
            videoView.bufferingDuration = 0L;
            videoView.seekDuration = 0L;
        }
        // Next stays locked until the answers are submitted; goToNextPage or openAudio unlocks it
        // later.
        nextEnabled = false;
        updateNextState(nextEnabled);

        extraData.put("question_type", title);

    }

    @Subscribe
    public void changeFullScreen(FullScreenChangeEvent holder) {

        if (!playing || !visibleToUser) {
            return;
        }

        // Entering full screen sets wrap-content params with no margins and locks next through
        // isInPlaybackState; leaving runs resetVideoLayout, which restores the 16:9 box and, 420
        // ms later, the next state.
        if (holder.isFullScreen()) {
            videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            resetVideoLayout();
        }
    }

    /**
     * 更新下一页按钮的状态
     *
     * @param enabled 是否可以跳转到下一页
     */
    private void updateNextState(boolean enabled) {

        postUpdateEvent(enabled, false, false);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 显示／隐藏
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 提交答案
     */

    private void submitAnswers() {

        // Both the countdown's end and the submit button lead here, so the isSubmit check allows
        // only one submission.
        if (isSubmit) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        pause();
        // The flag is set before the adapter check, so even a failed attempt with a null adapter
        // blocks later ones.
        isSubmit = true;
        if (adapter == null) {
            EventTracker.reportDebug("听力选择adapter为空");
            return;
        }
        List<OralListenMc.ListeningQuestions> mcList = adapter.getAllData();
        if (ListU.notEmpty(mcList)) {
            for (OralListenMc.ListeningQuestions question : mcList) {
                // notifyII marks each row for the submitted state before the refresh below;
                // notifyIII is used when options load and notifyI when they are enabled.
                question.setNotifyType(ValueMaps.NotifyType.notifyII);
            }
        }
        adapter.notifyDataSetChanged();

        // The score comes from the adapter, and the button row switches from submit/countdown to
        // next. The timer is cancelled here because a tap on submit can arrive while it is still
        // running.
        actualScore = adapter.getFactScore();
        setSubmitVisible(false);
        setCountDownVisible(false);
        setNextViewVisible(true);
        cancelCountDown();

        // Progress reporting and unlocking next wait until the student closes the score dialog.
        showScoreDialog(actualScore, 2, () -> {

            goToNextPage();

            trackOralListen(extraData);
        });
    }

    /**
     * 设置下一页按钮是否Visible
     *
     * @param visible 是否可见
     */
    private void setNextViewVisible(boolean visible) {

        if (rlIvNext != null) {
            rlIvNext.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置提交答案按钮是否Visible
     *
     * @param visible 是否可见
     */
    private void setSubmitVisible(boolean visible) {

        if (tvSubmitResult != null) {
            tvSubmitResult.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置倒计时按钮是否Visible
     *
     * @param visible 是否可见
     */
    private void setCountDownVisible(boolean visible) {

        if (tvCountDown != null) {
            // INVISIBLE rather than GONE keeps the countdown's space in the layout, so nearby
            // views do not shift when it hides.
            tvCountDown.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化题目
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showListenQuestion(OralListenMc oralListenMc) {

        if (!isActivityAlive()) {
            return;
        }
        // A null question is reported with questionId and the page stays empty.
        if (null == oralListenMc) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];oralListenMc 为null");
            return;
        }
        String testImage = oralListenMc.getTest_image();
        String testVideo = oralListenMc.getTest_video();
        String testAudio = oralListenMc.getTest_audio();
        // The time limit is kept in questionIndex, which startCountDown uses as the number of
        // seconds.
        questionIndex = oralListenMc.getTime_limit();
        String testText = oralListenMc.getTest_text();
        if (StringUtils.isNotEmpty(testText)) {
            tvOralTestText.setTypeface(FontLoader.getArialFont());
            tvOralTestText.setText(testText);
            svOralTestContent.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(testVideo)) {
            flVideo.setVisibility(View.GONE);
        } else {
            flVideo.setVisibility(View.VISIBLE);
            // The local file path of the video goes into resultText, and a non-empty resultText is
            // what the pause, resume and visibility code takes to mean this page has a video.
            resultText = StaticResources.getSaveFilePath(testVideo);
            videoView.setVideoPath(resultText);
            videoView.setMediaController(videoController);
        }
        if (StringUtils.isEmpty(testAudio)) {
            audioController.setVisibility(View.GONE);
        } else {
            audioController.setVisibility(View.VISIBLE);
            // The local path of the audio goes into hint, and a non-empty hint is what the
            // playback code takes to mean this page has audio.
            hint = StaticResources.getSaveFilePath(testAudio);
        }
        if (StringUtils.isEmpty(testImage)) {
            ivOralTestImage.setVisibility(View.GONE);
        } else {
            ivOralTestImage.setVisibility(View.VISIBLE);
            ivOralTestImage.setLayoutParams(contentParams);
            description = StaticResources.getSaveFilePath(testImage);
            // The image is decoded at the screen width and the content height instead of at full
            // size.
            ivOralTestImage.setController(
                    FrescoImageLoader.buildSizedController("file://" + description, screenWidth, contentHeight));
        }

        // 设置题目选项
        final List<OralListenMc.ListeningQuestions> mcs = new ArrayList<>();
        // 判断是否有选择题目
        Observable.just(oralListenMc.getListening_questions())
                .filter(ListU::notEmpty)
                .subscribe(listeningQuestions -> {
                    // This return leaves the whole lambda, not just one loop pass, so the first
                    // question with an empty option type or a null answer option ends the scan.
                    // Example: for [valid, invalid, valid] only the first is added.
                    for (OralListenMc.ListeningQuestions questions : listeningQuestions) {
                        if (StringUtils.isEmpty(questions.getOption_type())) {
                            return;
                        }
                        if (null == questions.getAnswer_option()) {
                            return;
                        }
                        // Options start in the notifyIII state; onCompletionAudio later enables
                        // them with notifyI.
                        questions.setNotifyType(ValueMaps.NotifyType.notifyIII);
                        mcs.add(questions);
                    }
                });
        // Clearing first means a repeat load replaces the options instead of adding them twice.
        adapter.clear();
        adapter.addAll(mcs);
    }

    @Subscribe
    public void onCompletionAudio(AudioCompletionEvent event) {

        if (!visibleToUser) {
            return;
        }
        if (isSubmit) {
            return;
        }
        if (adapter == null) {
            EventTracker.reportDebug("听力选择adapter为空：onCompletion");
            return;
        }
        Observable.just(adapter.getAllData())
                .filter(ListU::notEmpty)
                .subscribe(questionsList -> {
                    // Options can be chosen only after the audio ends: each one is enabled and
                    // marked notifyI.
                    for (OralListenMc.ListeningQuestions question : questionsList) {
                        question.setEnable(true);
                        question.setNotifyType(ValueMaps.NotifyType.notifyI);
                    }
                });
        adapter.notifyDataSetChanged();
        // Cancelling first avoids two timers running at once if the audio completes again, for
        // example after a replay.
        cancelCountDown();
        startCountDown();
    }

    /**
     * 监听单击次数
     */
    @Override
    public void setListener() {

        RxView.clicks(ivNext)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Throttling drops taps within 500 ms, and the flag also drops every tap after
                    // the first until the next onPageVisible, so one visit posts at most one
                    // NextPageEvent.
                    if (firstNextClick) {
                        firstNextClick = false;
                        EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "]点击跳到下一页");
                        OttoManager.getInstance().post(new NextPageEvent());
                    } else {
                        EventTracker.reportDebug(getString(R.string.oral_debug) + "点击了第二次，需要慢慢点击进入下一页");
                    }
                }, CrashReporter::reportException);

        RxView.clicks(tvSubmitResult)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {

                    EventTracker.reportDebug("点击提交听力选择的答案");
                    submitAnswers();
                });

        // Touches go to the gesture detector, and returning false lets the ScrollView still
        // scroll, so swipes over the text can trigger onFlingAction.
        svOralTestContent.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return false;
        });
        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    public static OralListenChoiceFragment newInstance(CourseInfo info, String fragId) {

        Bundle data = new Bundle();
        // The keys must match those read in getArgs ("INFO" and "moduleJson").
        data.putSerializable("INFO", info);
        data.putString("moduleJson", fragId);
        OralListenChoiceFragment fragment = new OralListenChoiceFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

        DaggerOralListenChoiceComponent.builder()
                .dependencies(appComponent)
                .module(new FragmentModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void onMessage(String item) {

        if (adapter == null) {
            EventTracker.reportDebug("听力选择adapter为空：choiceItem");
            return;
        }
        // Each option choice re-checks whether all questions are answered, which may show the
        // submit button, and then redraws every row in the notifyItem state.
        Observable.just(adapter.getAllData())
                .filter(ListU::notEmpty)
                .doOnError((Action1<Throwable>) throwable -> {
                    EventTracker.reportDebug("choiceItem 数据异常");
                    CrashReporter.reportException(throwable);
                })
                .subscribe(questionsList -> {
                    updateSubmitState(questionsList);
                    for (OralListenMc.ListeningQuestions question : questionsList) {
                        question.setNotifyType(ValueMaps.NotifyType.notifyItem);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        try {
            // A swipe counts as "next" when it moves left more than 100 px and its horizontal
            // travel is more than twice its vertical travel. Example: dx = 300 and dy = 100 give a
            // ratio of 3, which passes; with dy = 0 the float division gives Infinity, which also
            // passes. Other gestures go to the base handler.
            if (e1.getX() - e2.getX() > 100 && (e1.getX() - e2.getX()) / Math.abs(e1.getY() - e2.getY()) > 2) {
                // A valid swipe still does nothing until next is allowed, for example after the
                // score dialog has been closed.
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
}
