/*
 * Plays a grammar lesson video full screen, then shrinks it to a 16:9 box above a detail area that
 * hosts child practice pages built from the same parsed LearningGrammar. Arguments supply courseId
 * and moduleJson. initView parses the JSON, points the player at a local file, sets isReady and
 * calls onPageVisible, which starts playback and builds the detail pages. Video completion, the
 * controller callback and Otto events switch between full-screen and shrunk layouts, advance
 * currentIndex and cancel recordings; most handlers ignore calls until the page is ready and
 * visible. getReadResult gathers scores, coins and listening counts from the children into a
 * LearningStatistics and sends an analytics event.
 */
package com.alvodex.stu.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountPhraseListeningBean;
import com.alvodex.stu.model.CountReadBean;
import com.alvodex.stu.model.LearningGrammar;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.ViewAnimations;
import app.model.TextTemplate;
import app.model.UserProfile;
import app.config.SentenceStore;
import app.di.component.AppComponent;
import app.di.component.DaggerLearnGrammarKnowledgeComponent;
import app.event.CompareInfoBase;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.event.ReleaseAudioEvent;
import app.event.GrammarKnowledgeAcceptationRefreshEvent;
import app.event.NextDetailFragmentEvent;
import app.event.RewardEvent;
import app.event.ScreenModeEvent;
import app.log.CrashReporter;
import app.di.EmptyStateModule;
import app.core.speech.LearningStatistics;
import app.base.presenter.SpeechEvaluator;
import app.ui.listener.GrammarKnowledgeCallback;
import app.presenter.EmptyCallback;
import app.ui.contract.EmptyStateView;
import app.common.widget.AddCoinView;
import g.d.a.C.zoom.VideoTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import rx.Observable;

public class LearnGrammarKnowledgeFragment extends BaseVideoFragment implements EmptyStateView, ProgressCallback {

    /**
     * The two argument keys are written by newInstance and read in getArgs; the two saved-state
     * keys are written in onSaveInstanceState and read in onCreate.
     */
    private static final String COURSE_ID_KEY = "COURSE_ID";
    private static final String MODULE_JSON = "moduleJson";
    private static final String SAVE_INSTANCE_STATE_ISFINISH = "isFinish";
    private static final String SAVE_INSTANCE_STATE_DETAIL_COUNT = "recordCount";

    @BindView(R.id.fl_video)
    public FrameLayout flVideo;

    @BindView(R.id.video_view)
    public IjkVideoView videoView;

    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;

    @BindView(R.id.video_controller)
    public IjkMediaController videoController;

    @BindView(R.id.rl_grammar_root)
    public RelativeLayout rlGrammarRoot;

    public String courseId;
    public String moduleJson;

    /**
     * Child practice pages, shown one at a time in fl_grammar_detail. currentIndex is the page on
     * screen; only onChangeDetailFragment advances it, and only while it is below size - 1, so it
     * stays inside the list.
     */
    public List<BaseFragment> detailFragments;
    public int currentIndex;

    public LearningGrammar learningGrammar;
    public String explainAudio;
    public String explainText;

    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;

    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;

    @BindView(R.id.iv_explain)
    public ImageView ivExplain;

    @BindView(R.id.rl_explain)
    public RelativeLayout rbgIvRipple;

    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;

    public boolean interrupted;

    /**
     * When true, openAudio posts update flags (true, true, true) instead of (false, true, false);
     * it is set by markFinished and restored after recreation.
     */
    public boolean isFinish;

    /**
     * True once the video sits in the 16:9 box; the completion listener checks it so that only a
     * completion from full screen triggers the shrink.
     */
    public boolean isVideoShrunk;

    /**
     * Set only after initView has parsed the module and configured the player. onPageVisible,
     * onPageHidden and the Otto handlers return early without it, so they never run against a null
     * learningGrammar or an unset video path.
     */
    public boolean isReady;
    /**
     * Passed into the DetailGrammarFragment when it is created, copied back from it in
     * getReadResult and saved across recreation, so the count survives the page being rebuilt on
     * every visit.
     */
    public int recordCount;
    /**
     * Taken each time the page becomes visible; getReadResult subtracts it from the current time
     * to get the time spent on the page.
     */
    public long enterTime;

    public int playPosition; // playback position kept across onPause/onResume

    /**
     * Ensures word counts are accumulated at most once per visible session; initView and
     * onPageHidden clear it.
     */
    public boolean acceptationRefreshed;

    /**
     * Filled by the Dagger component built in setupComponent; getReadResult sends the learning
     * event through it, so injection must happen first.
     */
    @Inject
    public EmptyCallback analyticsTracker;

    public static void stopDetailAudio(LearnGrammarKnowledgeFragment fragment) {
        fragment.stopCurrentDetail();
    }

    /**
     * The values go into the arguments Bundle rather than into fields, so Android keeps them when
     * it recreates the fragment, and getArgs reads them back.
     */
    public static LearnGrammarKnowledgeFragment newInstance(String courseId, String moduleJson) {
        LearnGrammarKnowledgeFragment instance = new LearnGrammarKnowledgeFragment();
        Bundle b = new Bundle();
        b.putString(COURSE_ID_KEY, courseId);
        b.putString(MODULE_JSON, moduleJson);
        instance.setArguments(b);
        return instance;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // This fragment is passed to EmptyStateModule as its EmptyStateView.
        DaggerLearnGrammarKnowledgeComponent.builder().dependencies(appComponent)
                .module(new EmptyStateModule(this))
                .build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_grammar_knowledge;
    }

    @Override
    public void setListener() {
        // throttleFirst keeps only the first tap in each 3000 ms window, so extra taps within 3 s
        // are dropped. Hiding the shade and calling start plays the completed video again.
        RxView.clicks(ibShadeReplay).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            flVideoShade.setVisibility(View.GONE);
            videoView.start();
        }, Logger::reportThrowable);

        // On completion from full screen in portrait, this shows the detail container, takes the
        // controller out of full screen and shrinks the video through resetVideoLayout, which
        // calls openAudio later. In landscape the layout stays as it is. In every branch the
        // replay shade is shown with no click action of its own, leaving ibShadeReplay as its
        // control.
        videoView.setOnCompletionListener(
                (IMediaPlayer iMediaPlayer) -> {
                    // The player can report completion after the activity has gone; views are left
                    // alone then.
                    if (!isActivityAlive()) {
                        return;
                    }
                    if (!isVideoShrunk) {
                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            if (rlContainer != null) {
                                rlContainer.setVisibility(View.VISIBLE);
                            }
                            videoController.exitFullScreen();
                            resetVideoLayout();
                            isVideoShrunk = true;
                        }

                        if (flVideoShade != null) {
                            flVideoShade.setVisibility(View.VISIBLE);
                            flVideoShade.setOnClickListener(null);
                        }
                    } else {
                        if (flVideoShade != null) {
                            flVideoShade.setVisibility(View.VISIBLE);
                            flVideoShade.setOnClickListener(null);
                        }
                    }
                }
        );

        // The touch listener on the video frame is removed again by isInPlaybackState and
        // openAudio.
        flVideo.setOnTouchListener(new VideoTouchListener(this));

        // Forwarded only when the host is a CourseLearnActivity; other hosts ignore the tap.
        RxView.clicks(ivQuestion).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                ((CourseLearnActivity) getActivity()).onEmptyHook();
            }
        }, Logger::reportThrowable);

        // Does nothing without an explanation audio path. Otherwise it pauses the video and the
        // current detail page before starting the audio, so the explanation is the only thing
        // playing.
        RxView.clicks(ivExplain).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (StringUtils.isNotEmpty(explainAudio)) {
                pauseVideoIfPlaying();
                stopCurrentDetail();
                playAudioFile(explainAudio);
            }
        }, Logger::reportThrowable);
    }

    /**
     * Only the visible page owns a player. The position is read before stopPlayback and release,
     * so onResume can seek back; for example, pausing at 42000 ms resumes at 42000 ms. The active
     * detail page is also returned to its idle state.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                playPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }

            if (ListU.notEmpty(detailFragments)) {
                BaseFragment detail = detailFragments.get(currentIndex);
                if (detail instanceof DetailGrammarFragment) {
                    ((DetailGrammarFragment) detail).resumeAfterRecording();
                } else if (detail instanceof DetailGrammarReciteSentenceFragment) {
                    ((DetailGrammarReciteSentenceFragment) detail).defaultTextColor();
                }
            }
        }
    }

    /**
     * Reopens the player released in onPause and seeks to the saved position; playback restarts
     * only when the view's canStart allows it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.openVideo();
                videoView.seekTo(playPosition);
                if (videoView.canStart) {
                    videoView.start();
                }
            }
        }
    }

    /**
     * Shrinks the video to a 16:9 box and opens the detail area after a short delay.
     */
    private void resetVideoLayout() {
        // The slide uses the videoHeight still holding the previous height, because the new height
        // is only computed on the next line.
        ViewAnimations.translateY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        // Integer 16:9 height from the screen width; for example, a 1080 px width gives 1080 * 9 /
        // 16 = 607 px.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        // Uses the inherited margin at top and bottom; openAudio replaces these params later with
        // a top-only margin.
        videoParams.setMargins(0, margin, 0, margin);
        flVideo.setLayoutParams(videoParams);
        ScreenModeEvent screenModeEvent = new ScreenModeEvent();
        screenModeEvent.setFullScreen(false);
        OttoManager.getInstance().post(screenModeEvent);
        // openAudio runs 420 ms after the layout change. bindToLifecycle drops the timer if the
        // fragment's lifecycle ends first, so openAudio never runs on a gone view.
        Observable.timer(420L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(aLong -> {
            openAudio();
        }, CrashReporter::reportException);
    }

    /**
     * Acts only when the current page is a DetailGrammarFragment. It indexes detailFragments
     * directly, so the list must already be built by setupDetailFragments.
     */
    public void stopCurrentDetail() {
        BaseFragment detail = detailFragments.get(currentIndex);
        if (detail instanceof DetailGrammarFragment) {
            ((DetailGrammarFragment) detail).resumeAfterRecording();
        }
    }

    /**
     * Flags are reset before parsing. If parsing gives null, the method returns with isReady still
     * false, which keeps the visibility callbacks and event handlers inert.
     */
    @Override
    public void initView() {
        acceptationRefreshed = false;
        isVideoShrunk = false;
        learningGrammar = GsonU.convert(moduleJson, LearningGrammar.class);
        if (learningGrammar == null) {
            return;
        }
        Logger.logInfo(" learningGrammar " + learningGrammar.toString());
        title = learningGrammar.getVideo();
        explainAudio = learningGrammar.getExplain_audio();
        explainText = learningGrammar.getExplain_text();
        // The module's video name serves both as the stage title and as the key for the local file
        // the player opens.
        videoPath = StaticResources.getSaveFilePath(title);
        Logger.logInfo(" videoPath " + videoPath);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        // isReady must be set before onPageVisible is called, or that call returns at once.
        isReady = true;

        onPageVisible();
    }

    /**
     * Runs on every visit. It records enterTime, names the host's stage, hides the detail area and
     * expands the video to full screen, starts playback, and rebuilds detailFragments from
     * scratch. Child progress therefore starts fresh on each visit, while recordCount carries
     * over.
     */
    @Override
    public void onPageVisible() {
        if (!isReady) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        enterTime = System.currentTimeMillis();
        if (activity != null) {
            ((CourseLearnActivity) activity).setCurrentStage(title);
        }
        isVideoShrunk = false;
        rlContainer.setVisibility(View.GONE);
        videoController.enterFullScreen();
        ScreenModeEvent screenModeEvent = new ScreenModeEvent();
        screenModeEvent.setFullScreen(true);
        OttoManager.getInstance().post(screenModeEvent);

        videoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        flVideo.setLayoutParams(videoParams);
        postUpdateEvent(false, false, false);
        if (videoView != null) {
            videoView.openVideo();
            videoView.start();
        }
        // The controller reports back to this fragment through the callback, which is replaced on
        // each visit.
        videoController.setCallback(new GrammarKnowledgeCallback(this));
        postRecordStatus(false);
        setupDetailFragments();
    }

    /**
     * Pauses the video, hides the shade and the detail area, posts false flags to other
     * subscribers and resets the active detail page. Clearing acceptationRefreshed lets the next
     * visit count words again.
     */
    @Override
    public void onPageHidden() {
        if (!isReady)
            return;
        if (!isActivityAlive()) {
            return;
        }
        acceptationRefreshed = false;
        if (flVideoShade != null) {
            flVideoShade.setVisibility(View.GONE);
        }
        if (rlContainer != null) {
            rlContainer.setVisibility(View.GONE);
        }
        if (videoView != null) {
            videoView.pause();
        }

        OttoManager.getInstance().post(new DualFlagHolder(false));
        OttoManager.getInstance().post(new MultiFlagRecord(false));
        if (ListU.notEmpty(detailFragments)) {
            BaseFragment detail = detailFragments.get(currentIndex);
            if (detail instanceof DetailGrammarFragment) {
                DetailGrammarFragment f = (DetailGrammarFragment) detail;
                f.resumeAfterRecording();
                f.resetRecordButton();
                f.resetRecordIcon();
                f.updatePhraseText();
                f.resetState();
            } else if (detail instanceof DetailGrammarReciteSentenceFragment) {
                DetailGrammarReciteSentenceFragment f = (DetailGrammarReciteSentenceFragment) detail;
                f.defaultTextColor();
                f.recordMacReadUsage();
            }
        }
    }

    /**
     * In full screen, it builds match-parent params with zero margins, and isInPlaybackState
     * applies them and hides the detail area. Otherwise it marks the video shrunk and runs
     * resetVideoLayout, which opens the detail area after its delay.
     */
    @Subscribe
    public void changeFullScreen(CompareInfoBase flagHolder) {
        if (!isReady || !visibleToUser) {
            return;
        }
        if (flagHolder.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            isVideoShrunk = true;
            resetVideoLayout();
        }
    }

    /**
     * Applies whatever videoParams the caller prepared, so videoParams must be set before this
     * runs. It also removes the video touch listener.
     */
    @Override
    public void isInPlaybackState() {
        if (visibleToUser) {
            rlContainer.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            postAudioSettings(false, false, false, true);
        }
    }

    /**
     * Final shrunk state: the detail area is visible and the 16:9 video has a d24 top margin and
     * no bottom margin. isFinish chooses which flags postUpdateEvent receives.
     */
    @Override
    public void openAudio() {
        if (visibleToUser) {
            rlContainer.setVisibility(View.VISIBLE);
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            int margin = getResources().getDimensionPixelSize(R.dimen.d24);
            videoParams.setMargins(0, margin, 0, 0);
            flVideo.setLayoutParams(videoParams);
            isVideoShrunk = true;
            flVideo.setOnTouchListener(null);
            if (isFinish) {
                postUpdateEvent(true, true, true);
            } else {
                postUpdateEvent(false, true, false);
            }
        }
    }

    public void markFinished() {
        isFinish = true;
    }

    /**
     * With English segments there are two pages: a grammar page with third argument false, then a
     * sentence page built from a copy of those segments. Without segments there is a single
     * grammar page with true. commitAllowingStateLoss lets the replace go through even after state
     * has been saved.
     */
    public void setupDetailFragments() {
        detailFragments = new ArrayList<>();
        ArrayList<String> segmentOne = new ArrayList<>();
        if (ListU.notEmpty(learningGrammar.getEnglishSegments())) {
            segmentOne.addAll(learningGrammar.getEnglishSegments());
            detailFragments.add(DetailGrammarFragment.newInstance(courseId, learningGrammar, false, recordCount, true));
            detailFragments.add(DetailSentenceFragment.newInstance(false, segmentOne));
        } else {
            detailFragments.add(DetailGrammarFragment.newInstance(courseId, learningGrammar, true, recordCount, true));
        }
        currentIndex = 0;
        getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, detailFragments.get(currentIndex))
                .commitAllowingStateLoss();
    }

    /**
     * Each event resets progress and adds a new AddCoinView to rlGrammarRoot to show the coins
     * gained.
     */
    @Subscribe
    public void onShowAddGold(RewardEvent rewardEvent) {
        if (!isReady || !visibleToUser)
            return;
        setProgress(0);
        AddCoinView view = new AddCoinView(context, rewardEvent.getCoinType());
        rlGrammarRoot.addView(view);
        view.showCoinGain(rewardEvent.getCoinCount());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SAVE_INSTANCE_STATE_ISFINISH, isFinish);
        outState.putInt(SAVE_INSTANCE_STATE_DETAIL_COUNT, recordCount);
        super.onSaveInstanceState(outState);
    }

    /**
     * The recordCount restored here goes into the DetailGrammarFragment that setupDetailFragments
     * builds, and isFinish chooses the flags that openAudio posts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isFinish = savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_ISFINISH, false);
            recordCount = savedInstanceState.getInt(SAVE_INSTANCE_STATE_DETAIL_COUNT, 0);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * With two pages, the first event moves currentIndex from 0 to 1 and swaps in the sentence
     * page. Later events fail the check 1 < 1 and are ignored, and the same happens with a single
     * page.
     */
    @Subscribe
    public void onChangeDetailFragment(NextDetailFragmentEvent forward) {
        if (visibleToUser && currentIndex < detailFragments.size() - 1) {
            currentIndex++;
            BaseFragment detailFragment = detailFragments.get(currentIndex);
            getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, detailFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Adds the English text's words to the counts once per visible session; repeated events are
     * ignored until acceptationRefreshed is cleared.
     */
    @Subscribe
    public void refreshAcceptationState(GrammarKnowledgeAcceptationRefreshEvent event) {
        if (!isReady || !visibleToUser)
            return;
        if (!acceptationRefreshed) {
            if (learningGrammar != null) {
                accumulateWordCounts(learningGrammar.getEnglish());
            }
            acceptationRefreshed = true;
        }
    }

    /**
     * Cancels any recording in progress on the SpeechEvaluator of the active grammar or recite
     * page; other page types and null presenters are left alone.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent releaseAudioEvent) {
        if (!isReady || !visibleToUser)
            return;
        BaseFragment detail = detailFragments.get(currentIndex);
        if (detail instanceof DetailGrammarFragment) {
            SpeechEvaluator evaluator = ((DetailGrammarFragment) detail).presenter;
            if (evaluator != null) {
                evaluator.cancelRecording();
            }
        } else if (detail instanceof DetailGrammarReciteSentenceFragment) {
            SpeechEvaluator evaluator = ((DetailGrammarReciteSentenceFragment) detail).presenter;
            if (evaluator != null) {
                evaluator.cancelRecording();
            }
        }
    }

    @Override
    public LearningStatistics getReadResult() {
        // Despite its name, endTime is the time spent on the page since enterTime, not a clock
        // time.
        long endTime = System.currentTimeMillis() - enterTime;

        LearningStatistics learningWord = getOrCreateCountRecord();
        if (learningGrammar != null) {
            Map<String, Object> eventParams = new HashMap<>();
            eventParams.put("english", learningGrammar.getEnglish());
            eventParams.put("chinese", learningGrammar.getExplanation());
            eventParams.put("image", learningGrammar.getImage());
            eventParams.put("voice", learningGrammar.getVoice());
            long credit = 0;
            long gold = 0;
            // page_times and the read count are both fixed at 1.
            int playTimes = 1;
            // Totals come from the children. The sentence page reports isShuffled and adds
            // takeElapsedTime to gold. The grammar page supplies its score, coins and credit, and
            // its record count is copied back into recordCount.
            if (ListU.notEmpty(detailFragments)) {
                for (Fragment child : detailFragments) {
                    if (child instanceof DetailSentenceFragment) {
                        DetailSentenceFragment f = (DetailSentenceFragment) child;
                        eventParams.put("spell_phrase_correct", f.isShuffled());
                        gold += f.takeElapsedTime();
                    } else if (child instanceof DetailGrammarFragment) {
                        DetailGrammarFragment f = (DetailGrammarFragment) child;
                        recordCount = f.getRecordCount();
                        eventParams.put("evaluation", f.getTotalScore());
                        gold += f.getCoins();
                        credit += f.getCredit();
                    }
                }
            }
            eventParams.put("gold", gold);
            eventParams.put("credit", credit);
            eventParams.put("interrupted", interrupted);
            eventParams.put("page_times", playTimes);
            String content = learningGrammar.getEnglish();
            // Listening stats are added only when the video was played at least once and there is
            // English text. The learning count comes from the latest type-104 template for that
            // text, or 0 if there is none. Listening time is capped at the time on the page; for
            // example, progress of 62000 ms with 50000 ms on the page records 50000.
            if (playCount > 0 && StringUtils.isNotEmpty(content)) {
                TextTemplate textTemplate = SentenceStore.getInstance().findLatestByKeyAndType(content, 104);
                CountPhraseListeningBean phraseListeningBean = new CountPhraseListeningBean();
                phraseListeningBean.setLearningCount(textTemplate != null ? textTemplate.getTime().intValue() : 0L);
                phraseListeningBean.setListeningCount(playCount);
                learningWord.setCountPhraseListeningBean(phraseListeningBean);
                learningWord.setPhraseListen(playTotalProgress > endTime ? endTime : playTotalProgress);
            }

            // The level falls back to 0 when there is no current student or the student has no
            // goal id.
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            long levelId = 0;
            if (userProfile != null) {
                Long level = userProfile.getGoalid();
                levelId = null != level ? level : 0;
            }

            CountReadBean countReadBean = new CountReadBean();
            countReadBean.setUserId(StudentApplication.getStudentId());
            countReadBean.setCount(playTimes);
            String text = learningGrammar.getEnglish();
            countReadBean.setWordCount(countStemWords(text));
            countReadBean.setLevel((int) levelId);
            // A null or empty text is hashed as the empty string, so MD5 always gets a non-null
            // input.
            countReadBean.setMd5(MD5.GetMD5Code(StringUtils.isEmpty(text) ? "" : text));
            learningWord.setCountReadBean(countReadBean);

            analyticsTracker.trackEvent("track", "student_template_learning_grammar", eventParams);
        }
        return learningWord;
    }

    public void hideQuestion(boolean isHide) {
        if (!isActivityAlive()) return;

        if (ivQuestion != null) {
            ivQuestion.setVisibility(View.GONE);
        }
    }

    public void pauseVideoIfPlaying() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    /**
     * Reads the keys written by newInstance; without arguments, courseId and moduleJson stay null.
     */
    @Override
    public void getArgs(final Bundle arguments) {
        if (arguments != null) {
            courseId = arguments.getString(COURSE_ID_KEY);
            moduleJson = arguments.getString(MODULE_JSON);
        }
    }

    /**
     * Forwards playback progress received as a ProgressCallback to the controller's progress
     * display.
     */
    @Override
    public void onProgress(int playProgress) {
        videoController.updateProgress(playProgress);
    }
}
