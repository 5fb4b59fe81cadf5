/*
 * Runs one listening-dialogue oral test page: it shows the dialogue's image, text, audio or video,
 * pages through its questions, records the student's spoken answer and shows the evaluated score
 * with a coin reward. The injected presenter parses the module JSON and calls back showOralDialog,
 * which fills the media views and builds one question fragment per question in a pager. Recording,
 * evaluation and playback results come back through the view callbacks, which update the shared
 * recordState, the recording flags and button visibility. Otto events pause media, finish
 * recording, end the media sequence or switch full screen. When the dialogue media ends, the pager
 * returns to the first question and answering unlocks; after the last question is scored, progress
 * advances and the next arrow appears.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OralTestDialog;
import com.alvodex.stu.model.OralTestMlGrammar;
import com.alvodex.stu.model.OralTestQuestion;
import com.alvodex.stu.model.ScoreResult;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;
import com.alvodex.stu.ui.commons.BaseOralTestFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.MultifunctionalInnerViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.student.core.common.util.AnswerHelper;
import app.util.AppCache;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FrescoImageLoader;
import app.util.LearnProgressStore2;
import app.util.Logger;
import app.util.ScoreCalculator;
import app.util.TextHelper;
import app.util.ViewAnimations;
import app.di.component.AppComponent;
import app.di.component.OralTestDialogInjector;
import app.log.CrashReporter;
import app.student.core.event.AudioCompletedEvent;
import app.student.core.event.FullScreenChangedEvent;
import app.event.NextPageEvent;
import app.event.PauseAudioEvent;
import app.student.core.event.PlayRecordEvent;
import app.event.ScreenStateEvent;
import app.event.VideoFullScreenEvent;
import app.di.OralTestModule2;
import app.ui.contract.OralDialogView;
import app.ui.contract.SwitchView;
import app.presenter.OralTestPresenter;
import app.presenter2.FileUploadPresenter;
import app.common.widget.RecordCoinView;
import app.dialog.ScoreDialog;
import g.d.a.C.zoom.VideoTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * [口语考试] 听力对话
 */

public class OralTestDialogFragment extends BaseOralTestFragment implements
        OralDialogView, SwitchView, ProgressCallback {
    /**
     * initView calls presenter.onOralTestJson, so injectComponent must have filled this field
     * before then.
     */
    @Inject
    public OralTestPresenter presenter;
    /**
     * Cached question fragment at currentIndex, set by refreshCurrentFragment; it is null until
     * that first runs, so several callers check it.
     */
    public OralTestQuestionFragment currentFragment;
    public String moduleJson;
    /**
     * Holds one fragment per question in the same order as questions, so currentIndex indexes both
     * lists.
     */
    public List<OralTestQuestionFragment> questionFragments;
    /**
     * Created in initCoinView and added on top of the root layout; showScore shows the earned
     * coins in it.
     */
    public RecordCoinView coinView;
    public FileUploadPresenter audioUploader;
    /**
     * Selected pager page. It is updated on page selection and when the screen turns off.
     */
    public int currentIndex;
    /**
     * showScoreAnimation drops a score whose answerIndex no longer matches currentIndex.
     */
    public int answerIndex;//标记点击答案按钮时的页面位置
    /**
     * Gates the left-swipe fling in onFlingAction and is the value posted through updateNextState.
     */
    public boolean nextEnabled;
    /**
     * True while the voice line is shown by setRecordingVisible. The answer button ignores taps
     * while it is set.
     */
    public boolean recording;
    /**
     * Set once an answer is submitted. updateRecordButton and onLastQuestionDone take their
     * post-submission branches only when it is true.
     */
    public boolean answering;
    public List<OralTestQuestion> questions;
    /**
     * Stamped in onRecordStart. resetRecordState derives duration from it, and the voice-line tap
     * guard measures 800 ms from it.
     */
    public long recordStartTime;
    public long lastDuration;
    /**
     * Set true by resetToFirstQuestion when the dialogue audio or video finishes, and false when
     * onPageVisible starts media. Record-button and question-audio rules depend on it.
     */
    public boolean sequenceFinished;
    /**
     * One-shot guard for the next arrow. A click clears it, and onPageVisible sets it again.
     */
    public boolean nextPageAllowed;
    /**
     * Set once the small video layout has been restored. The completion listener skips relayout
     * while it is true.
     */
    public boolean fullScreenPending;
    /**
     * Tells onResume to re-prepare the video and seek to videoPosition. onPageHidden clears it.
     */
    public boolean videoResumeNeeded;
    /**
     * Saved by pauseMedia before playback stops, so onResume can seek back to it.
     */
    public int videoPosition;
    /**
     * Set when onPageVisible starts the dialogue audio. onResume then restarts only the audio, and
     * only when pausedByUser is set.
     */
    public boolean audioPlaying;
    /**
     * True while the video is full screen, so resetToFirstQuestion keeps the record button GONE.
     */
    public boolean hiddenForFullScreen;
    /**
     * Stored by onContinue and passed to launchCommentOrBuy in setTaskStopped.
     */
    public boolean fromCourse = false;
    /**
     * Cleared together with the reminder text in resetRecordState.
     */
    public boolean voiceRemindShown;
    // 0: 空闲, 1: 录音中, 2: 回放中
    public int recordState;
    public CourseInfo courseInfo;
    /**
     * Auto-stop timer from startRecordCountDown. cancelCountDown unsubscribes it so it cannot
     * toggle recording after the recording has already ended.
     */
    public Subscription countDownSubscription;

    /**
     * ButterKnife binds the view fields below by id.
     */
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.tv_oral_test_answer)
    public TextView tvOralTestAnswer;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.ll_oral_test_content)
    public LinearLayout llOralTestContent;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.iv_oral_test_image)
    public SimpleDraweeView ivOralTestImage;
    @BindView(R.id.tv_oral_test_text)
    public JustifyTextView tvOralTestText;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.btn_record_question)
    public ImageButton btnRecordQuestion;
    /**
     * Question pager. setPagerDirection toggles its per-direction swipe flags, and its touches
     * also feed the fling detector.
     */
    @BindView(R.id.vp_oral_test_question)
    public MultifunctionalInnerViewPager vpOralTestQuestion;
    /**
     * Shown only when there is more than one question, and disabled so taps on it do nothing.
     * QuestionPageChangeListener is registered on it to follow page changes.
     */
    @BindView(R.id.vp_structure_indicator)
    public CirclePageIndicator vpStructureIndicator;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.ib_shade_share)
    public ImageButton ibShadeShare;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    /**
     * Visible only when the dialogue has a video. hasMediaVisible checks it together with the
     * audio controller.
     */
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_oraling)
    public TextView tvOraling;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.tv_text)
    public TextView tvText;


    /**
     * Packs the course under "INFO" and the module JSON under "moduleJson"; getArgs reads back the
     * same keys.
     */
    public static OralTestDialogFragment newInstance(CourseInfo info,String moduleJson){
        Bundle bundle = new Bundle();
        bundle.putSerializable("INFO",info);
        bundle.putString("moduleJson", moduleJson);
        OralTestDialogFragment fragment = new OralTestDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With null arguments both fields stay unset. With a course present, its course ID is copied
     * into cachedTitle.
     */
    @Override
    public void getArgs(Bundle args) {
        if(args != null) {
            courseInfo = (CourseInfo) args.getSerializable("INFO");
            moduleJson = args.getString("moduleJson");
            if (courseInfo != null) {
                cachedTitle = courseInfo.getCourseID();
            }
        }
    }

    /**
     * Builds the injector with a module wrapping this fragment, which fills presenter.
     */
    @Override
    public void injectComponent(AppComponent component) {
        OralTestDialogInjector.builder().setApplicationComponent(component)
                .setModule(new OralTestModule2(this))
                .build().inject(this);
    }

    /**
     * questionFragments must exist before the presenter delivers the dialogue, because
     * setupQuestionPager, reached from showOralDialog, clears and refills it.
     */
    @Override
    public void initView() {
        super.initView();
        nextPageAllowed = true;
        videoPosition = 0;
        fullScreenPending = false;
        videoResumeNeeded = false;
        audioPlaying = false;

        audioUploader = new FileUploadPresenter(this);
        questionFragments = new ArrayList<>();

        // Parses the module JSON. The result comes back through showOralDialog, or onError on
        // failure.
        presenter.onOralTestJson(moduleJson);

        initCoinView();

        recordState = 0;
        // playing is set first because onPageVisible returns immediately while it is false.
        playing = true;
        onPageVisible();
    }

    private void initCoinView() {
        coinView = new RecordCoinView(context);
        rlRoot.addView(coinView);
    }

    @Override
    public void setListener() {
        // Answer button. It is ignored while recording. An empty standard answer is reported but
        // still submitted, and the current page is saved so a late score for another page is
        // dropped. Question audio is disabled while the evaluation runs.
        btnRecord.setListener(() -> {
            if (!recording) {
                if (StringUtils.isEmpty(audioPath)) {
                    AnswerHelper.onMissingAnswer();
                }
                answerIndex = currentIndex;
                submitAnswer();
                answering = true;
                setCurrentFragmentActive(false);
            }
        });


        //启动录音
        RxView.clicks(viewVoiceLine).throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The subscription can outlive the activity, so taps after detach are dropped.
                    if (activity == null) return;
                    ((CourseOralTestActivity) activity).trackAbortCourse();
                    // Second guard on top of the 500 ms throttle: a tap within 800 ms of the last
                    // recording start is logged and ignored, e.g. a tap 600 ms after the start.
                    if (System.currentTimeMillis() - recordStartTime < 800) {
                        EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];点击音波线太频繁");
                        return;
                    }
                    // Starts or stops recording. The presenter reports back through onRecordStart
                    // or onRecordingFinished.
                    presenter.toggleRecording();
                    setCurrentFragmentActive(true);
                }, Logger::reportThrowable);

        // Only the first click after onPageVisible posts NextPageEvent. Later clicks are just
        // logged until the page becomes visible again.
        RxView.clicks(ivNext).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(o -> {
                    if (nextPageAllowed) {
                        nextPageAllowed = false;
                        EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "]点击跳到下一页");
                        OttoManager.getInstance().post(new NextPageEvent());
                    } else {
                        EventTracker.reportDebug(getString(R.string.oral_debug) + "点击了第二次，需要慢慢点击进入下一页");
                    }
        }, CrashReporter::reportException);

        RxView.clicks(tvOralTestAnswer).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(o -> {
                    if (currentFragment != null) {
                        currentFragment.showAnswer();
                    }
                });

        vpStructureIndicator.setOnPageChangeListener(new QuestionPageChangeListener());

        // When the video ends, answering unlocks on the first question. In portrait, and only if
        // the layout has not been restored yet, the controller is shown and the small layout is
        // restored once.
        videoView.setOnCompletionListener(mediaPlayer -> {
            resetToFirstQuestion();
            if (!fullScreenPending && context.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {
                videoController.show();
                resetVideoLayout();
                fullScreenPending = true;
            }
        });

        // Touches are fed to gestureDetector for onFlingAction. Returning false lets the pager
        // still handle its own swipe.
        vpOralTestQuestion.setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return false;
        });

        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    /**
     * Page selection reloads the per-question state. playAudioFile is called with an empty path
     * and any recording is cancelled before the new question's answer, score, id and time limit
     * are read.
     */
    class QuestionPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            playAudioFile("");
            presenter.cancelRecording();
            //当前题目的索引
            currentIndex = position;
            // findStandardAnswer reads questions at currentIndex, so currentIndex must be updated
            // first.
            audioPath = findStandardAnswer();

            updateRecordButton();
            refreshCurrentFragment();
            // A page change always leaves the recorder idle, whatever state the previous page was
            // in.
            recordState = 0;
            recording = false;

            if (currentFragment == null) return;
            // Question audio is enabled only when no dialogue media is shown or that media has
            // finished.
            currentFragment.setAudioEnabled(!hasMediaVisible() || sequenceFinished);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only the settling state (2) marks the pager as scrolled; idle (0) and dragging (1)
            // clear the mark.
            switch (state) {
                case 0://空闲
                    vpOralTestQuestion.setIsScrolled(false);
                    break;
                case 1://滑动
                    vpOralTestQuestion.setIsScrolled(false);
                    break;
                case 2://即将进入下一页
                    vpOralTestQuestion.setIsScrolled(true);
                    break;
            }
        }
    }

    /**
     * Pauses the video when a video path is loaded and playing, and the dialogue audio when an
     * audio path is loaded. The video keeps its player, unlike in pauseMedia.
     */
    private void pauseAllMedia() {
        if (StringUtils.isNotEmpty(resultText) && videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }

        if (StringUtils.isNotEmpty(hint)) {
            if (isPlaying())
                pause();
        }
    }

    /**
     * Unlike pauseAllMedia, this saves the video position, stops playback and keeps the view's
     * state. onResume can then prepare again and seek to videoPosition.
     */
    private void pauseMedia() {
        if (StringUtils.isNotEmpty(resultText) && videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                videoPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.setKeepState(true);
            }
        }

        if (StringUtils.isNotEmpty(hint)) {
            if (isPlaying())
                pause();
        }
    }

    /**
     * State 1 (recording) toggles the recorder to end the take. State 2 (playback) cancels it.
     * State 0 does nothing.
     */
    private void stopRecordingByState() {
        if (recordState == 1) {
            presenter.toggleRecording();
        } else if (recordState == 2) {
            presenter.cancelRecording();
        }
    }

    /**
     * Before submission, the button shows only on the first page, and only when there is no media
     * or the media has finished; e.g. page 1 or unfinished media gives INVISIBLE. After
     * submission, visibility follows the media rule alone, swiping is locked both ways and the
     * answer text is hidden.
     */
    private void updateRecordButton() {
        if (!answering) {//还没有提交答案
            btnRecord.setVisibility(currentIndex == 0 && (!hasMediaVisible() || sequenceFinished) ? View.VISIBLE : View.INVISIBLE);
        } else {//已经提交答案
            updateRecordButtonVisibility();
            setPagerDirection(false, false);
            tvOralTestAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * When visible, the answer link shows unless the fragment reports defaultTextColor, and the
     * fragment receives the last recording duration.
     */
    private void updateAnswerVisibility(boolean visible) {
        refreshCurrentFragment();

        if (currentFragment == null) return;
        if (visible) {
            tvOralTestAnswer.setVisibility(currentFragment.defaultTextColor() ? View.GONE : View.VISIBLE);
            currentFragment.setDuring(duration);
        } else {
            tvOralTestAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the fragment's read layer sized by duration; false only records the usage.
     */
    private void dispatchPlayback(boolean animates) {
        if (animates) {
            currentFragment.showReadLayer(duration);
        } else {
            currentFragment.recordMacReadUsage();
        }
    }

    /**
     * Resets totalScore and loads the current question's time limit into questionIndex, plus its
     * score and id. Returns the first cloud voice entry as the standard answer, or null with a
     * debug report when the question, its grammar or the voice list is missing.
     */
    private String findStandardAnswer() {
        totalScore = 0;

        final OralTestQuestion oralTestQuestion = questions.get(currentIndex);
        if (oralTestQuestion == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];oralTestQuestion 为null");
            return null;
        }

        questionIndex = oralTestQuestion.getTime_limit();

        totalScore = oralTestQuestion.getScore();
        questionId = oralTestQuestion.getId();

        final OralTestMlGrammar oralTestMlGrammar = oralTestQuestion.getMl_grammars();
        if (oralTestMlGrammar == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];oralTestMlGrammar 为null");
            return null;
        }

        final List<String> cloudVoices = oralTestMlGrammar.getCloudVoice();
        if (ListU.isEmpty(cloudVoices)) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];cloudVoice 为null");
            return null;
        }
        return cloudVoices.get(0);
    }

    /**
     * Returns to idle, stamps the end time and derives duration in whole seconds. Any positive
     * elapsed time counts at least 1.
     */
    private void resetRecordState() {
        recordState = 0;
        timeCost = System.currentTimeMillis();
        extraData.put("request_end", timeCost);

        final long timeNow = timeCost;
        // e.g. 2500 ms elapsed gives 2; 400 ms gives 0, which the next line raises to 1; zero or
        // negative elapsed time gives 0.
        final long duration = (timeNow - recordStartTime) <= 0 ? 0 : (timeNow - recordStartTime) / 1000;
        OralTestDialogFragment.this.duration = (timeNow - recordStartTime) <= 0 ? 0 : (duration <= 1 ? 1 : duration);

        // Reminder reset is posted to the UI thread and skipped once the activity is gone.
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) return;
            tvVoiceRemind.setText("");
            voiceRemindShown = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
        });

        cancelCountDown();
    }

    /**
     * Acts only after submission and on the last question. It shows the arrow and advances
     * progress, marks everything finished when the activity reports its last page, then enables
     * next.
     */
    private void onLastQuestionDone() {
        if (!answering) return;
        if (currentIndex == questionFragments.size() - 1) {
            showNextButton();
            LearnProgressStore2.getInstance().advance();
            if (activity != null && (activity instanceof CourseOralTestActivity) && ((CourseOralTestActivity) activity).isLastPage()) {
                LearnProgressStore2.getInstance().markFinishAll();
            }
            nextEnabled = true;
            updateNextState(nextEnabled);
        }
    }

    /**
     * Reached when the dialogue video or audio completes. The pager returns to the first question
     * with audio enabled, and the record button stays GONE while the video is full screen.
     */
    private void resetToFirstQuestion() {
        vpOralTestQuestion.setCurrentItem(0, true);
        refreshCurrentFragment();
        sequenceFinished = true;
        setCurrentFragmentActive(true);
        btnRecord.setVisibility(hiddenForFullScreen ? View.GONE : View.VISIBLE);
    }

    private boolean hasMediaVisible() {
        return audioController.getVisibility() == View.VISIBLE || flVideo.getVisibility() == View.VISIBLE;
    }

    /**
     * Requires questionFragments to hold an entry at currentIndex.
     */
    private void refreshCurrentFragment() {
        currentFragment = questionFragments.get(currentIndex);
    }

    /**
     * Fills the page from the parsed dialogue. Each media URL is mapped to its local cache path
     * through AppCache, and the matching view is hidden when the URL is empty.
     */
    @Override
    public void showOralDialog(OralTestDialog oralTestDialog) {
        if (!isActivityAlive()) return;
        if (oralTestDialog == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];oralTestDialog 为null");
            return;
        }

        currentIndex = 0;
        prompt = oralTestDialog.getImage();
        label = oralTestDialog.getVideo();
        subtitle = oralTestDialog.getAudio();

        // Type 604 selects the free-expression icon and the ORAL_COMPOSITION title; any other type
        // uses the answer icon and ORAL_DIALOGUE. The title is later sent with evaluation and
        // scoring.
        if (oralTestDialog.getType() == 604) {
            btnRecord.setText(getString(R.string.icon_free_expression));
            title = "ORAL_COMPOSITION";
        } else {
            btnRecord.setText(getString(R.string.icon_answer));
            title = "ORAL_DIALOGUE";
        }

        // resultText holds the local video path only when a video exists. pauseAllMedia,
        // pauseMedia and onPageVisible test it to decide whether video applies.
        if (StringUtils.isEmpty(label)) {
            flVideo.setVisibility(View.GONE);
            llVoiceLine.setVisibility(View.INVISIBLE);
        } else {
            flVideo.setVisibility(View.VISIBLE);
            resultText= AppCache.getSaveFilePath(label);
            videoView.setVideoPath(resultText);
            videoView.setMediaController(videoController);
        }

        if (StringUtils.isEmpty(subtitle)) {
            audioController.setVisibility(View.GONE);
        } else {
            audioController.setVisibility(View.VISIBLE);
            // hint holds the local audio path, which onPageVisible plays and the pause helpers
            // test.
            hint=AppCache.getSaveFilePath(subtitle);
        }

        if (StringUtils.isEmpty(prompt)) {
            ivOralTestImage.setVisibility(View.GONE);
        } else {
            ivOralTestImage.setVisibility(View.VISIBLE);
            ivOralTestImage.setLayoutParams(contentParams);
           description=AppCache.getSaveFilePath(prompt);
           // The image is decoded at screen width by content height from the local file.
           ivOralTestImage.setController(FrescoImageLoader.buildSizedController("file://" + description, screenWidth, contentHeight));
        }

        if (StringUtils.isEmpty(oralTestDialog.getText())) {
            tvOralTestText.setVisibility(View.GONE);
        } else {
            tvOralTestText.setVisibility(View.VISIBLE);
            tvOralTestText.setText(TextHelper.normalizeSpaces(oralTestDialog.getText()));
        }

        questions = oralTestDialog.getQuestions();
        if (ListU.notEmpty(questions)) {
            // The first question's answer, score and id are loaded directly here, before the pager
            // is built.
            audioPath = findStandardAnswer();
            setupQuestionPager();
        }
    }

    /**
     * Each fragment receives !hasMediaVisible(), so this must run after showOralDialog has set the
     * media views' visibility.
     */
    private void setupQuestionPager() {
        questionFragments.clear();

        if (ListU.notEmpty(questions)) {
            for (final OralTestQuestion oralTestQuestion : questions) {
                final OralTestQuestionFragment fragment = OralTestQuestionFragment.newInstance(oralTestQuestion,!hasMediaVisible());
                questionFragments.add(fragment);
            }
        }
        final QuestionPagerAdapter qgPagerAdapter = new QuestionPagerAdapter(getChildFragmentManager());
        vpOralTestQuestion.setAdapter(qgPagerAdapter);
        vpOralTestQuestion.setCurrentItem(0);

        vpStructureIndicator.setVisibility(questionFragments.size() > 1 ? View.VISIBLE : View.GONE);
        vpStructureIndicator.setViewPager(vpOralTestQuestion);
        vpStructureIndicator.setEnabled(false);
    }

    private void setCurrentFragmentActive(boolean enabled){
        if(currentFragment == null) return;
        currentFragment.setAudioEnabled(enabled);
    }

    @Override
    public int setView() {
        return R.layout.frg_oral_test_dialog;
    }

    /**
     * Forwards playback progress to the video controller's bar.
     */
    @Override
    public void onProgress(int progress) {
        videoController.setProgress(progress);
    }

    /**
     * Acts only while playing and visible. On screen-off it resyncs currentIndex from the pager.
     * The recording flag is cleared for any screen event.
     */
    @Subscribe
    public void onScreenOff(ScreenStateEvent screenStateEvent) {
        if (!playing || !visibleToUser) return;
        if (screenStateEvent.isScreenOff()) {
            if (vpOralTestQuestion != null) {
                currentIndex = vpOralTestQuestion.getCurrentItem();
            }
        }
        recording = false;
    }

    @Subscribe
    public void pauseAudio(PauseAudioEvent pauseAudioEvent) {
        pauseAllMedia();
    }

    /**
     * Playback in progress (state 2) is cancelled. Otherwise the presenter finishes the recording.
     */
    @Subscribe
    public void playRecord(PlayRecordEvent playRecordEvent) {
        pauseAllMedia();
        if (recordState == 2) {
            presenter.cancelRecording();
        } else {
            presenter.finishRecording();
        }
    }

    /**
     * Audio completion is handled the same way as video completion.
     */
    @Subscribe
    public void onCompletionAudio(AudioCompletedEvent audioEvent) {
        resetToFirstQuestion();
    }

    /**
     * Entering full screen builds full-width wrap-content params, which isInPlaybackState applies
     * while hiding the controls. Leaving it restores the small layout.
     */
    @Subscribe
    public void changeFullScreen(FullScreenChangedEvent eventHolder) {
        if (!playing || !visibleToUser) return;
        if (eventHolder.isFullScreen()) {
            videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            fullScreenPending = true;
            resetVideoLayout();
        }
    }

    /**
     * Animates the video frame back and sizes it to 16:9 of the screen width; e.g. width 1080
     * gives height 607. It then posts a non-full-screen event and calls openAudio after 420 ms.
     */
    private void resetVideoLayout() {
        ViewAnimations.translateLayoutY(flVideo,
                (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        flVideo.setLayoutParams(videoParams);
        final VideoFullScreenEvent fullScreenEvent = new VideoFullScreenEvent();
        fullScreenEvent.setFullScreen(false);
        OttoManager.getInstance().post(fullScreenEvent);

        Observable.timer(420, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(o -> openAudio(), CrashReporter::reportException);
    }

    /**
     * Runs only while playing and visible. It starts the dialogue audio if present; with a video,
     * it goes full screen and starts playback from the beginning. In both cases next is disabled
     * until the questions are answered, and swiping is opened both ways.
     */
    @Override
    public void onPageVisible() {
        if (!playing) return;
        if (visibleToUser) {
            nextPageAllowed = true;
            if (StringUtils.isNotEmpty(hint)) {
                buildDiffBeans(hint);
                attachController(audioController, false);
                start();
                audioPlaying = true;
                fullscreen = true;
                sequenceFinished = false;
            }

            if (StringUtils.isNotEmpty(resultText) && videoView != null) {
                fullScreenPending = false;
                videoResumeNeeded = true;
                fullScreenPending = false;
                videoPosition = 0;
                sequenceFinished = false;
                updateNextState(false);
                videoController.hide();
                final VideoFullScreenEvent fullScreenEvent = new VideoFullScreenEvent();
                fullScreenEvent.setFullScreen(true);
                OttoManager.getInstance().post(fullScreenEvent);
                videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                flVideo.setLayoutParams(videoParams);
                videoView.prepare();
                videoView.start();
                videoView.currentState = 0;
                videoView.targetState = 0;
                videoView.startTimeMs = 0;
                videoView.seekTimeMs = 0;
                // With video the voice line is GONE; without it the voice line is INVISIBLE and
                // keeps its space.
                llVoiceLine.setVisibility(View.GONE);
            } else {
                llVoiceLine.setVisibility(View.INVISIBLE);
            }
            nextEnabled = false;
            updateNextState(nextEnabled);
            setPagerDirection(true, true);
            extraData.put("question_type", title);
            updateRecordButtonVisibility();
        }
    }

    /**
     * questionIndex holds the time limit from findStandardAnswer. A limit of 0 shows the reminder
     * only, with no auto-stop. Otherwise a one-second tick runs limit times and the completion
     * toggles the recorder; e.g. limit 5 stops recording after the fifth tick. From the fourth
     * tick on, the reminder text is appended.
     */
    private void startRecordCountDown() {
        Logger.logInfo("startRecordCountDown==" + questionIndex);
        final String remindText = getString(R.string.voice_remind);
        if (questionIndex == 0) {
            tvVoiceRemind.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText(remindText);
        } else {
            countDownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .filter((i) -> questionIndex > 0)
                    .take(questionIndex)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> tvVoiceRemind.setVisibility(View.VISIBLE))
                    .doOnCompleted(() -> presenter.toggleRecording())
                    .subscribe((i) -> {
                        if (i < 3) {
                            tvVoiceRemind.setText(formatTimeRange(i, questionIndex));
                        } else {
                            tvVoiceRemind.setText(formatTimeRange(i, questionIndex) + " " + remindText);
                        }
                    }, Logger::reportThrowable);
        }
    }

    private void cancelCountDown() {
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    /**
     * Applied in full screen. It hides the record button and voice line, applies the current
     * videoParams and disables next.
     */
    @Override
    public void isInPlaybackState() {
        if (!visibleToUser) return;
        hiddenForFullScreen = true;
        btnRecord.setVisibility(View.GONE);
        llVoiceLine.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        nextEnabled = false;
        updateNextState(nextEnabled);
    }

    /**
     * Stops every playing source before evaluation, then stores the standard answer and question
     * id for the tracking payload.
     */
    private void submitAnswer() {
        refreshCurrentFragment();
        pauseAllMedia();
        if (currentFragment != null) {
            currentFragment.stopAudio();
        }
        tvNext.setVisibility(View.GONE);
        extraData.put("standard_answer", audioPath);
        extraData.put("question_id", questionId);
        presenter.startEvaluation(audioPath, title);
    }

    /**
     * The volume is scaled by about 1.5 in integer math, e.g. 10 gives 15 and 7 gives 10. It
     * applies only while recording.
     */
    @Override
    public void onVolumeChanged(int db) {
        activity.runOnUiThread(() -> {
            if (recordState == 1 && viewVoiceLine != null) {
                viewVoiceLine.setVolume((db + db / 2));
            }
        });
    }

    /**
     * Ignored when the page is hidden. resetRecordState fixes duration before anything uses it.
     * super.onRecordStart runs the base class's version, not this class's override. An empty
     * standard answer shows a zero score at once; otherwise the evaluating label stays until
     * onScoreResult.
     */
    @Override
    public void onRecordingFinished() {
        if (!visibleToUser) return;
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) return;
            llVoiceLine.setVisibility(View.INVISIBLE);
            btnRecord.setVisibility(View.INVISIBLE);
            resetRecordState();
            super.onRecordStart();
            if (StringUtils.isEmpty(audioPath)) {
                setOralingVisible(false);
                showScoreAnimation(0, 0);
                EventTracker.reportDebug("评测内容为空！");
            } else {
                setOralingVisible(true);
            }
        });
    }

    /**
     * Parsing runs on the calling thread, and return_result is stored even when parsing fails. The
     * raw score becomes accuracy as a fraction (e.g. 80 gives 0.8) and is scaled by the question's
     * totalScore for actualScore.
     */
    @Override
    public void onScoreResult(final String scoreResult, String success) {
        final ScoreResult result = GsonU.convert(scoreResult, ScoreResult.class);
        extraData.put("return_result", success);
        activity.runOnUiThread(() -> {
            if (scoreResult == null || result == null) {
                EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];recordResult() scoreResult 为null");
                return;
            }
            final double score = result.getScore();
            accuracy = 0.01 * score;
            actualScore = ScoreCalculator.percentOf(score, totalScore);
            answer = result.getUrl();
            extraData.put("audio_url", answer);
            extraData.put("return_score", actualScore);
            setOralingVisible(false);
            showScoreAnimation(actualScore, score);
        });
    }

    /**
     * A result is dropped when the user has moved to another page since pressing answer. The
     * dialog callback then shows coins, the answer link and hides the record controls.
     */
    private void showScoreAnimation(float score, double result) {
        if (!isActivityAlive()) return;
        if (answerIndex != currentIndex) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + "[" + questionId + "];currentTagPosition !=currentPosition 为null");
            return;
        }

        dispatchPlayback(true);
        showScoreDialog(score, 2, () -> {
            showScore(result);
            updateAnswerVisibility(true);
            recording = false;
            btnRecord.setVisibility(View.INVISIBLE);
            llVoiceLine.setVisibility(View.INVISIBLE);
            trackVoiceRequest(extraData);
        }, foreignerTipCallback);
    }

    /**
     * Credit comes from the raw score. Gold is half the credit, except that a credit of 1 gives 1;
     * e.g. credit 6 gives gold 3. Coins are shown only for a non-zero credit while the page is
     * visible.
     */
    private void showScore(final double result) {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug(getString(R.string.oral_debug) + " showCoinView=口语考试当前的id：" + questionId);
        endTime = ScoreCalculator.calcOralScore(Double.valueOf(result), 100, title);
        startTime = endTime == 1 ? 1 : endTime / 2;
        extraData.put("credit", endTime);
        extraData.put("gold", startTime);
        if (endTime != 0 && coinView != null && getUserVisibleHint() && isActivityAlive()) {
            coinView.setVisibility(View.VISIBLE);
            coinView.showRecordResult(startTime, endTime);
            setProgress(0);
        }

        reportRecord();
        // After scoring, only the left-direction swipe flag is turned back on.
        setPagerDirection(true, false);
        onLastQuestionDone();
    }

    private void setOralingVisible(boolean visible) {
        if (tvOraling != null) {
            tvOraling.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing once the activity is gone. A missing pager is reported instead.
     */
    private void setPagerDirection(boolean left, boolean right) {
        if (!isActivityAlive()) return;

        if (vpOralTestQuestion == null) {
            EventTracker.reportDebug(context.getResources().getString(R.string.oral_debug) + "[" + questionId + "];vpOralTestQuestion 为null");
            return;
        }
        vpOralTestQuestion.setDirectLeft(left);
        vpOralTestQuestion.setDirectRight(right);
    }

    private void showNextButton() {
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the next-page state, with both other flags false, through the base class's
     * postUpdateEvent.
     */
    private void updateNextState(boolean enabled) {
        postUpdateEvent(enabled, false, false);
    }

    /**
     * Order matters: the answer link is hidden and the start is stamped before recordState becomes
     * 1, so volume updates and duration use this take. Swiping is locked until the result arrives.
     */
    @Override
    public void onRecordStart() {
        Logger.logInfo("onStartRecord");
        updateAnswerVisibility(false);
        dispatchPlayback(false);
        recordStartTime = System.currentTimeMillis();
        extraData.put("request_start", recordStartTime);
        recordState = 1;
        onRecordEnd();
        ivNext.setVisibility(View.GONE);
        setRecordingVisible(true);
        startRecordCountDown();
        setPagerDirection(false, false);
    }

    @Override
    public void onRecordStop() {
        setRecordingVisible(false);
        resetRecordState();
    }

    @Override
    public void onRecordingCancelled() {
        setRecordingVisible(false);
        resetRecordState();
    }

    /**
     * Ignored when the page is hidden or has no fragment. Setting state 2 makes
     * stopRecordingByState and playRecord cancel playback instead of toggling the recorder.
     */
    @Override
    public void onPlaybackStarted() {
        if(!playing||!visibleToUser)return;
        if(currentFragment==null)return;
        recordState = 2;
        currentFragment.startPlayAnimation(duration);
    }

    @Override
    public void onPlaybackFinished() {
        if(currentFragment==null)return;
        recordState = 0;
        currentFragment.stopPlayAnimation();
    }

    /**
     * The voice line and record button swap places. The hidden voice line stays INVISIBLE, while
     * the hidden button is GONE.
     */
    private void setRecordingVisible(boolean visible) {
        if (!isActivityAlive()) return;
        recording = visible;
        llVoiceLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        btnRecord.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * GONE only while dialogue media is visible and has not finished; otherwise the button is
     * visible.
     */
    private void updateRecordButtonVisibility() {
        btnRecord.setVisibility(hasMediaVisible() && !sequenceFinished ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs after leaving full screen. It restores the record button and small layout, and enables
     * next only if the next text is showing.
     */
    @Override
    public void openAudio() {
        if(!visibleToUser)return;
        hiddenForFullScreen = false;
        updateRecordButton();
        if (llVoiceLine != null) {
            llVoiceLine.setVisibility(View.INVISIBLE);
        }
        if (flVideo != null) {
            flVideo.setLayoutParams(videoParams);
        }
        fullScreenPending = true;
        if (ivNext == null)return;
        nextEnabled = tvNext.getVisibility() == View.VISIBLE;
        updateNextState(nextEnabled);
    }

    /**
     * Clears the resume flags so onResume will not restart media for a hidden page, and ends any
     * recording or playback.
     */
    @Override
    public void onPageHidden() {
        if(!playing) return;
        pauseAllMedia();
        videoResumeNeeded = false;
        audioPlaying= false;
        fullScreenPending = false;
        videoPosition = 0;
        stopRecordingByState();
    }

    /**
     * On the UI thread it shows the tip, hides recording indicators, deletes the evaluation PCM
     * file, locks swiping and resets the record state.
     */
    @Override
    public void onError(String errorTag, String errorDescription) {
        activity.runOnUiThread(() -> {
            if (StringUtils.isNotEmpty(errorTag)) {
                onTip(errorTag);
            }
            EventTracker.reportDebug("听力对话模版：onError:" + errorTag);
            setOralingVisible(false);
            setRecordingVisible(false);
            extraData.put("error_message", errorTag);
            FileU.deleteFile(new File(FilePaths.getEvaluationPcmPath()));
            setPagerDirection(false, false);
            resetRecordState();
        });
    }

    /**
     * 外教评测提示
     */
    public ScoreDialog.ScoreClickListener foreignerTipCallback = () -> onTip(getString(R.string.no_foreiger));

    /**
     * Only for a visible page. Dialogue audio restarts only if pausedByUser is set, and then
     * returns before recording is cleared. Video is re-prepared at the saved position and started
     * only when the view's shouldStart is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!visibleToUser){
            return;
        }
        if (audioPlaying){
            if(pausedByUser){
                start();
            }
            return;
        }else if(videoResumeNeeded){
            if(videoView!=null) {
                videoView.prepare();
                videoView.seekTo(videoPosition);
                if (videoView.shouldStart) {
                    videoView.start();
                }
            }
        }
        recording=false;
    }

    /**
     * pauseMedia saves the video position for onResume, and any recording or playback is ended.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(!visibleToUser) return;
        pauseMedia();
        stopRecordingByState();
        refreshCurrentFragment();
        if (currentFragment != null) {
            currentFragment.stopAudio();
        }
    }

    /**
     * Stores the flag for setTaskStopped and uploads the PCM file at the evaluation path.
     */
    @Override
    public void onContinue(Boolean isFromCourse) {
        fromCourse = isFromCourse;
        PreferenceU.getInstance(context).saveBoolean("from_course", true);
        final String audioPath = FilePaths.getEvaluationPcmPath();
        audioUploader.uploadFile(false, audioPath);
    }

    /**
     * Needs a course and a non-zero duration. callSource is 3 with both integration config and
     * speech standard, 2 with config only, and 1 otherwise, including speech standard alone.
     */
    @Override
    public void setTaskStopped(boolean converted) {
        if (courseInfo == null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";pcmToMp3Success() courseInfo 为null");
            return;
        }

        if (duration == 0) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";pcmToMp3Success() duration 0");
            return;
        }
        final String speechArguments =
                questionFragments.get(currentIndex).loadSpeechResultStandard();
        String params = questionFragments.get(currentIndex).loadIntegrationConfig();
        int callSource = 1;
        if(StringUtils.isNotEmpty(params) && StringUtils.isNotEmpty(speechArguments)){
            callSource = 3;
        }else if(StringUtils.isNotEmpty(params)){
            callSource = 2;
        }
        launchCommentOrBuy(callSource,params,fromCourse,
                speechArguments, courseInfo, duration,false,0);
    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public void showSimilarity(Similarity similarity) {

    }

    /**
     * A left swipe counts when it travels more than 100 px and its horizontal travel is more than
     * twice its vertical travel; e.g. dx 150, dy 50 gives ratio 3. Such a swipe posts
     * NextPageEvent only when next is enabled, and any exception is reported.
     */
    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            //向左滑动
            if (e1.getX() - e2.getX() > 100 && ((e1.getX() - e2.getX()) / Math.abs(e1.getY() - e2.getY()) > 2)) {
                if (!nextEnabled) return;
                OttoManager.getInstance().post(new NextPageEvent());
            } else {
                // Exceptions from the gesture handling are reported, and a bad swipe does nothing.
                super.onFlingAction(e1, e2, velocityX, velocityY);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Serves the prebuilt question fragments; an empty or null list gives a count of 0.
     */
    class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ListU.isEmpty(questionFragments) ? 0 : questionFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return questionFragments.get(position);
        }

    }
}
