/*
 * Hosts one grammar lesson step: it plays a lesson video, then shows a series of child step
 * screens built from the lesson's message list, and it reports learning statistics when asked. The
 * lesson model is parsed from the module JSON in initView, which then calls continuePlay.
 * continuePlay sizes the video area and calls buildStepFragments, which maps each action name to a
 * child screen. Later order messages (onOrderAction) and Otto events (onChangeDetailFragment) swap
 * which child is shown inside the detail container, while currentIndex tracks the child on screen.
 * onHidden resets the current child and empties the step collections so that the next continuePlay
 * rebuilds them.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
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
import com.alvodex.stu.model.LearnOmnipotentIm;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.LearningGrammar;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnGrammarKnowledgeCallback;
import app.presenter2.OralPresenter;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.EventTracker;
import app.util.ImageLoader;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.audio.ProgressCallback;
import app.contract.interact.LearnGrammarKnowledgeBrivoVioContact;
import app.model.UserProfile;
import app.model.TextTemplate;
import app.config.SentenceStore;
import app.event.ChangeDetailFragmentEvent;
import app.event.ActiveFlag;
import app.event.RefreshAcceptationEvent;
import app.event.ReleaseAudioEvent;
import app.event.RewardEvent;
import app.event.ChangeFullScreenEvent;
import app.event.FullScreenStateEvent;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.common.widget.AddCoinView;
import g.d.a.C.zoom.VideoTouchListener;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 发音模板
 * Use the {@link LearnGrammarKnowledgeBrivoVioFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LearnGrammarKnowledgeBrivoVioFragment extends BaseVideoBrivoVioFragment implements ProgressCallback {

    /**
     * Built in initView; getLearningStatistics sends the lesson tracking event through it.
     */
    public LearnGrammarKnowledgeBrivoVioContact.Presenter tracker;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.iv_explain)
    public ImageView ivExplain;
    @BindView(R.id.rl_explain)
    public RelativeLayout rbgIvRipple;
    @BindView(R.id.rl_grammar_root)
    public RelativeLayout rlGrammarRoot;

    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ivVideoFrame)
    public ImageView ivVideoFrame;

    /**
     * Both strings come from the arguments bundle in getArgs; moduleJson is parsed into
     * learningGrammar in initView, and courseId is passed to each grammar detail step.
     */
    public String courseId;
    public String moduleJson;
    public LearningGrammar learningGrammar;

    /**
     * False while the video is still in its first run; set true once the layout has switched to
     * the post-video arrangement (completion in portrait, openAudio, or leaving full screen).
     */
    public boolean videoFinished;
    public String explainAudio;
    public String explainText;
    /**
     * Playback position in milliseconds, saved in onPause just before the player is released and
     * used in onResume to seek back.
     */
    public int videoPosition;
    /**
     * Set only after initView has parsed a non-null lesson, so the event handlers and the
     * show/hide callbacks ignore a fragment whose lesson failed to parse.
     */
    public boolean viewReady;
    /**
     * Saved and restored across recreation with recordCount; markFinished sets it, and openAudio
     * reads it to choose which flags to post.
     */
    public boolean isFinished;
    /**
     * Copied from the grammar detail step each time statistics are collected, and handed back to a
     * newly built grammar step so its count carries over.
     */
    public int recordCount;


    /**
     * Child step screens in display order; at most one spelling step and one grammar step are
     * added.
     */
    public List<BaseFragment> stepFragments;
    /**
     * Action name to its position in the filtered message list; its keys also stop the same kind
     * of step from being added twice.
     */
    public Map<String, Integer> indexByAction;
    /**
     * Action name to index in stepFragments; onOrderAction uses it to turn an incoming order into
     * the step to show.
     */
    public Map<String, Integer> stepByAction;
    /**
     * Index into stepFragments of the child on screen; onPause, stopCurrentDetail, onHidden and
     * releaseAudioFunc all act on this child.
     */
    public int currentIndex;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param params1 Parameter 1.
     * @param params2 Parameter 2.
     * @return A new instance of fragment LearnGrammarKnowledgeBrivoVioFragment.
     */
    public static LearnGrammarKnowledgeBrivoVioFragment newInstance(String params1, String params2) {
        // The two bundle keys written here must match the ones read in getArgs.
        LearnGrammarKnowledgeBrivoVioFragment fragment = new LearnGrammarKnowledgeBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", params1);
        args.putString("moduleJson", params2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves both fields unchanged when no arguments were set.
     */
    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            courseId = args.getString("COURSE_ID");
            moduleJson = args.getString("moduleJson");
        }
    }

    /**
     * The null check on the parsed lesson returns before viewReady is set, so a module JSON that
     * fails to parse leaves the fragment inert. Otherwise the video URL is mapped to a local path,
     * the player is wired to its controller, empty step collections are created and playback setup
     * starts.
     */
    @Override
    public void initView() {
        tracker = new OralPresenter(null);
        acceptationRefreshed = false;
        videoFinished = false;
        learningGrammar = GsonU.convert(moduleJson, LearningGrammar.class);

        if (learningGrammar == null) {
            return;
        }
        Logger.logInfo(" learningGrammar " + learningGrammar.toString());
        videoUrl = learningGrammar.getVideo();
        explainAudio = learningGrammar.getExplain_audio();
        explainText = learningGrammar.getExplain_text();
        videoPath = StaticResources.getLocalPath(videoUrl);
        Logger.logInfo(" videoPath " + videoPath);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        stepFragments = new ArrayList<>();
        indexByAction = new HashMap<>();
        stepByAction = new HashMap<>();
        viewReady = true;
        continuePlay();
    }


    /**
     * Only the fragment visible to the user resumes its player, seeking to the position stored by
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.resume();
                videoView.seekTo(videoPosition);
                boolean beingPaused = videoView.isBeingPaused;
            }
        }
    }

    /**
     * The position must be read before suspend and release, since it is what onResume seeks to.
     * The current grammar step is also told to dispatch its pending state so it does not carry
     * over while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                videoPosition = videoView.getCurrentPosition();
                videoView.suspend();
                videoView.release(true);
            }
            if (ListU.notEmpty(stepFragments)) {
                BaseFragment baseFragment = stepFragments.get(currentIndex);
                if (baseFragment instanceof DetailGrammarBrivoVioFragment) {
                    ((DetailGrammarBrivoVioFragment) baseFragment).dispatchPendingState();
                }
            }
        }
    }

    /**
     * Builds the learning report and sends the tracking event. Gold adds coins from both step
     * types, while credit comes only from grammar steps. For example, a spelling step giving 3 and
     * a grammar step giving 5 coins and 2 credits produce gold 8 and credit 2.
     */
    @Override
    public LearningStatistics getLearningStatistics() {
        // Despite its name this is the elapsed time in milliseconds since continuePlay set
        // startTime11.
        long endTime = System.currentTimeMillis() - startTime11;
        LearningStatistics learningStatistics = getLearningStatisticsOrNew();
        if (learningGrammar == null) {
            return learningStatistics;
        }
        Long levelid = 0L;
        Integer pageTimes = 1;
        long gold = 0;
        long credit = 0;

        Map<String, Object> mapEvent = new HashMap<>();
        mapEvent.put("english", learningGrammar.getEnglish());
        mapEvent.put("chinese", learningGrammar.getExplanation());
        mapEvent.put("image", learningGrammar.getImage());
        mapEvent.put("voice", learningGrammar.getVoice());
        if (ListU.notEmpty(stepFragments)) {
            for (Fragment fragment : stepFragments) {
                if (fragment instanceof DetailSentenceBrivoVioFragment) {
                    DetailSentenceBrivoVioFragment detailSentenceFragment = (DetailSentenceBrivoVioFragment) fragment;
                    mapEvent.put("spell_phrase_correct", detailSentenceFragment.isShuffled());
                    long coins = detailSentenceFragment.consumeElapsedTime();
                    gold += coins;
                } else if (fragment instanceof DetailGrammarBrivoVioFragment) {
                    DetailGrammarBrivoVioFragment detailSentenceFragment = (DetailGrammarBrivoVioFragment) fragment;
                    recordCount = detailSentenceFragment.getRecordCount();
                    mapEvent.put("evaluation", detailSentenceFragment.getSentenceCount());
                    long coins = detailSentenceFragment.getTotalCoins();
                    gold += coins;
                    long totalCredit = detailSentenceFragment.getTotalCredit();
                    credit += totalCredit;
                }
            }
        }
        mapEvent.put("gold", gold);
        mapEvent.put("credit", credit);
        mapEvent.put("interrupted", interrupted);
        mapEvent.put("page_times", pageTimes);
        String englishText = learningGrammar.getEnglish();
        // Listening figures are added only if the video played at least once and the lesson has
        // English text. The listen time is capped at the elapsed time: totalDuration 8000 with
        // 5000 elapsed reports 5000.
        if (playCount > 0 && StringUtils.isNotEmpty(englishText)) {
            // The count of earlier listening comes from the latest stored template of type 104 for
            // this text, or 0 when none is stored.
            TextTemplate latestByKeyAndType = SentenceStore.getInstance().findLatestByKeyAndType(englishText, 104);
            long learningCount = latestByKeyAndType == null ? 0L : latestByKeyAndType.getTime().intValue();
            CountPhraseListeningBean countPhraseListeningBean = new CountPhraseListeningBean();
            countPhraseListeningBean.setLearningCount(learningCount);
            countPhraseListeningBean.setListeningCount(playCount);
            learningStatistics.setCountPhraseListeningBean(countPhraseListeningBean);
            learningStatistics.setPhraseListen(totalDuration > endTime ? endTime : totalDuration);
        }
        // Level falls back to 0 when there is no current student or the student has no goal id.
        UserProfile user = StudentInfoHelper.getCurrentStudent();
        if (user != null) {
            levelid = user.getGoalid();
            if (levelid == null) {
                levelid = 0L;
            }
        }
        CountReadBean countReadBean = new CountReadBean();
        countReadBean.setUserId(StudentApplication.getStudentId());
        countReadBean.setCount(1);
        String english = learningGrammar.getEnglish();
        int wordCount = countStemWords(english);
        countReadBean.setWordCount(wordCount);
        countReadBean.setLevel(levelid.intValue());
        // An empty or null English text is hashed as an empty string so that the MD5 call always
        // gets a non-null value.
        countReadBean.setMd5(MD5.GetMD5Code(StringUtils.isEmpty(english) ? "" : english));
        learningStatistics.setCountReadBean(countReadBean);
        tracker.trackEvent("track", "student_template_learning_grammar", mapEvent);
        return learningStatistics;
    }


    /**
     * Stores completion and record count so onCreate can restore them when the fragment is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFinish", isFinished);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    /**
     * State is read before super.onCreate, so both fields already hold their restored values
     * during the rest of the creation steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isFinished = savedInstanceState.getBoolean("isFinish", false);
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The replay button ignores taps within 3 seconds of the last accepted one; it hides the shade
     * and restarts the video.
     */
    @Override
    public void setListener() {
        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                            flVideoShade.setVisibility(View.GONE);
                            videoView.start();
                        }
                        , Logger::reportThrowable);
        // On the first completion in portrait the layout switches to the post-video arrangement
        // and videoFinished becomes true. In landscape only the shade appears, so a later
        // completion takes this branch again. The shade's own click listener is cleared in every
        // case, leaving the replay button as the way to restart.
        videoView.setOnCompletionListener(iMediaPlayer -> {
            if (!isActivityAlive()) {
                return;
            }
            if (!videoFinished) {
                int orientation = context.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (rlContainer != null) {
                        rlContainer.setVisibility(View.VISIBLE);
                    }
                    videoController.hide();
                    resizeVideoLayout();
                    videoFinished = true;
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
        });
        // Touch handling on the video area is set here; openAudio, isInPlaybackState and
        // continuePlay later set it to null.
        flVideo.setOnTouchListener(new VideoTouchListener(this));
        // Explanation taps are throttled to one per 500 ms. The video is paused and the current
        // grammar step stops before the explanation audio plays, so the sounds do not overlap.
        // Nothing happens when the lesson has no explanation audio.
        RxView.clicks(ivExplain)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (StringUtils.isNotEmpty(explainAudio)) {
                        pausePlayback();
                        if (ListU.notEmpty(stepFragments)) {
                            stopCurrentDetail();
                        }
                        playAssetFile(explainAudio);
                    }
                }, Logger::reportThrowable);

    }

    /**
     * Callers must make sure stepFragments is non-empty, because the list is indexed directly.
     */
    public void stopCurrentDetail() {
        BaseFragment baseFragment = stepFragments.get(currentIndex);
        if (baseFragment instanceof DetailGrammarBrivoVioFragment) {
            ((DetailGrammarBrivoVioFragment) baseFragment).dispatchPendingState();
        }
    }

    /**
     * Start of the current viewing, set in continuePlay and read by getLearningStatistics.
     */
    public long startTime11;

    /**
     * The Y offset is computed from videoHeight before it is recomputed, so it uses the previous
     * height. The new height is 16:9 of screen width with integer division: width 1080 gives 9720
     * / 16 = 607. A non-full-screen event is posted, and openAudio runs after a 420 ms timer.
     */
    private void resizeVideoLayout() {
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        flVideo.setLayoutParams(videoParams);
        FullScreenStateEvent fullScreenStateEvent = new FullScreenStateEvent();
        fullScreenStateEvent.setFullScreen(false);
        OttoManager.getInstance().post(fullScreenStateEvent);
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> openAudio(), CrashReporter::reportException);
    }


    /**
     * Does nothing unless visible. It re-applies the 16:9 layout with only a bottom margin and
     * blocks touch on the video. The flags posted depend on whether the lesson was marked
     * finished.
     */
    @Override
    public void openAudio() {
        if (visibleToUser) {
            rlContainer.setVisibility(View.VISIBLE);
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, 0, 0, margin);
            flVideo.setLayoutParams(videoParams);
            videoFinished = true;
            flVideo.setOnTouchListener(null);
            if (isFinished) {
                postFlags(true, true, true);
            } else {
                postFlags(false, true, false);
            }
        }
    }

    /**
     * Called for full-screen playback: the step container is hidden and the params prepared by the
     * caller (changeFullScreen) are applied to the video area.
     */
    @Override
    public void isInPlaybackState() {
        if (visibleToUser) {
            rlContainer.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            postFlagSetFull(false, false, false, true);
        }
    }

    /**
     * Runs only once the view is ready and the fragment is visible, so it is called both from
     * initView and again whenever the fragment becomes visible. It restarts the timer, lays out
     * the video with top and bottom margins, shows a preview frame and then builds and shows the
     * steps.
     */
    @Override
    public void continuePlay() {
        if (viewReady && visibleToUser) {
            if (!isActivityAlive()) {
                return;
            }
            // Throws if the fragment is detached. The host activity must be a
            // BaseCountDataBrivoVioDataActivity.
            activityMode = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();
            // Each call starts a new timing window for getLearningStatistics.
            startTime11 = System.currentTimeMillis();
            videoFinished = false;
            rlContainer.setVisibility(View.VISIBLE);
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            ImageLoader.INSTANCE.loadVideoFrame(context, videoPath, ivVideoFrame, 1L);
            postFlags(false, false, false);
            if (videoView != null) {
                videoView.resume();
            }
            videoController.setCallback(new LearnGrammarKnowledgeCallback(this));
            postLoginFlag(false);
            // A repeated call without onHidden does not add steps again, because indexByAction
            // already holds their keys; it only resets to the first step.
            buildStepFragments();
        }
    }

    /**
     * Nothing is reset if initView never finished or the activity is gone. Otherwise the views are
     * hidden, the video is paused, false flags are posted and the current grammar step is returned
     * to its idle recording look.
     */
    @Override
    public void onHidden() {
        if (!viewReady) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        // Cleared so that refreshAcceptationState will count words again on the next showing.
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
        if (ListU.notEmpty(stepFragments)) {
            BaseFragment baseFragment = stepFragments.get(currentIndex);
            if (baseFragment instanceof DetailGrammarBrivoVioFragment) {
                DetailGrammarBrivoVioFragment detailGrammarBrivoVioFragment = (DetailGrammarBrivoVioFragment) baseFragment;
                detailGrammarBrivoVioFragment.dispatchPendingState();
                detailGrammarBrivoVioFragment.resetRecordButton();
                detailGrammarBrivoVioFragment.resetFlags();
                detailGrammarBrivoVioFragment.showRecordIdle();
                detailGrammarBrivoVioFragment.showRecordButtonVisible();
            }
        }
        // Emptying these maps lets buildStepFragments add fresh steps the next time continuePlay
        // runs.
        stepFragments.clear();
        indexByAction.clear();
        stepByAction.clear();
    }


    /**
     * Holds "0" until continuePlay reads the count text from the host activity.
     */
    public String activityMode = "0";

    public String getActivityMode() {
        return activityMode;
    }

    public void markFinished() {
        isFinished = true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Resumes the video only when the view is ready and visible; the preview frame is hidden
     * first.
     */
    @Override
    public void onShown() {
        if (viewReady && visibleToUser) {
            resumePlayback();
        }
    }

    public void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void resumePlayback() {
        hideVideoFrame();
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * Posts the lesson video as a VIDEO resource, only when the lesson carries at least one
     * message.
     */
    @Override
    public void postOmnipotentResource() {
        if (viewReady && visibleToUser && ListU.notEmpty(learningGrammar.getOmnipotent_im())) {
            LearnOmnipotentModel learnOmnipotentModel = new LearnOmnipotentModel();
            learnOmnipotentModel.setResource(learningGrammar.getVideo());
            learnOmnipotentModel.setType("VIDEO");
            OttoManager.getInstance().post(learnOmnipotentModel);
        }
    }

    /**
     * Handles an order message by switching to the matching step. An order containing the current
     * order is ignored, so "X_audio" after "X" does nothing. A trailing "_audio" is stripped:
     * "omnipotent_phonics_english_content_spell_audio" becomes
     * "omnipotent_phonics_english_content_spell". currentOrder changes even when no step is mapped
     * to it.
     */
    public void onOrderAction(String orderAction) {
        if (!isActivityAlive()) {
            return;
        }
        Logger.logInfo("线下三师课  发音 orderAction " + orderAction);
        if (StringUtils.contains(orderAction, currentOrder)) {
            return;
        }
        if (StringUtils.contains(orderAction, "_audio")) {
            currentOrder = StringUtils.substringBefore(orderAction, "_audio");
        } else {
            currentOrder = orderAction;
        }

        Logger.logInfo("线下三师课 发音 currentOrder  " + currentOrder);
        EventTracker.reportDebug("当前发音模板收到处理的消息是 currentOrder  " + currentOrder);
        if (viewReady && visibleToUser && stepByAction.get(currentOrder) != null) {
            currentIndex = stepByAction.get(currentOrder);
            EventTracker.reportDebug("当前发音模板有" + stepFragments.size() + "步骤 当前是第 "
                    + currentIndex + "步(从0开始算)");
            // The bound check guards the list lookup before the child is swapped into the detail
            // container.
            if (currentIndex < stepFragments.size()) {
                BaseFragment baseFragment = stepFragments.get(currentIndex);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, baseFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Cancels any recording in progress on the current grammar step when audio release is
     * requested.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (viewReady && visibleToUser && ListU.notEmpty(stepFragments)) {
            BaseFragment baseFragment = stepFragments.get(currentIndex);
            if (baseFragment instanceof DetailGrammarBrivoVioFragment) {
                DetailGrammarBrivoVioFragment detailGrammarBrivoVioFragment = (DetailGrammarBrivoVioFragment) baseFragment;
                if (detailGrammarBrivoVioFragment.presenter != null) {
                    detailGrammarBrivoVioFragment.presenter.cancelRecording();
                }
            }
        }
    }

    @Subscribe
    public void onChangeDetailFragment(ChangeDetailFragmentEvent event) {
        if (visibleToUser) {
            // Shows the next step and keeps currentIndex on it. Code that reads currentIndex
            // afterwards, such as onPause, stopCurrentDetail and releaseAudioFunc, addresses
            // the step on screen.
            if (currentIndex < stepFragments.size() - 1) {
                currentIndex++;
                BaseFragment baseFragment = stepFragments.get(currentIndex);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, baseFragment)
                        .commitAllowingStateLoss();
            }
        }
    }


    /**
     * An inactive flag only hides the preview frame; the video itself is not paused here.
     */
    @Subscribe
    public void pauseVideo(ActiveFlag event) {
        if (viewReady && visibleToUser && !event.isActive()) {
            hideVideoFrame();
        }
    }

    public boolean acceptationRefreshed;

    public boolean interrupted;


    /**
     * Word counts are added once per showing, guarded by acceptationRefreshed, however many
     * refresh events arrive.
     */
    @Subscribe
    public void refreshAcceptationState(RefreshAcceptationEvent event) {
        if (viewReady && visibleToUser && !acceptationRefreshed) {
            if (learningGrammar != null) {
                accumulateWordCounts(learningGrammar.getEnglish());
            }
            acceptationRefreshed = true;
        }
    }

    /**
     * Full screen builds full-width, content-height params with no margins, which
     * isInPlaybackState then applies. Leaving full screen marks the video finished and restores
     * the 16:9 layout through resizeVideoLayout.
     */
    @Subscribe
    public void changeFullScreen(ChangeFullScreenEvent event) {
        if (viewReady && visibleToUser) {

            if (event.isFullScreen()) {//全屏
                videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                videoParams.setMargins(0, 0, 0, 0);
                isInPlaybackState();
            } else {
                videoFinished = true;
                resizeVideoLayout();
            }
        }
    }


    private void hideVideoFrame() {
        if (ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
            ivVideoFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards playback progress, as a percentage, to the controller.
     */
    @Override
    public void onProgress(int percent) {
        videoController.updateProgress(percent);
    }

    /**
     * Action of the step most recently selected, with any "_audio" suffix removed; onOrderAction
     * compares new orders against it.
     */
    public String currentOrder;

    /**
     * Video-play actions are removed from the lesson's message list first. Each remaining action
     * then makes a step: the spelling action adds a spelling step if the lesson has English
     * segments, and any other action adds a single grammar step. For [spell, read] the steps are
     * spelling at 0 and grammar at 1. With no spelling step, grammar sits at 0.
     */
    public void buildStepFragments() {
        List<LearnOmnipotentIm> omnipotentIms = learningGrammar.getOmnipotent_im();
        if (ListU.notEmpty(omnipotentIms)) {
            Logger.logInfo("消息前 发音模板视频 omnipotent_im " + omnipotentIms.size());
            for (Iterator<LearnOmnipotentIm> iterator = omnipotentIms.iterator(); iterator.hasNext(); ) {
                LearnOmnipotentIm learnParagraphIm = iterator.next();
                if (StringUtils.equals(learnParagraphIm.getAction(), "omnipotent_play_video_file")) {
                    // Removal goes through the iterator so the list can be changed while it is
                    // being walked.
                    iterator.remove();
                }
            }
            Logger.logInfo("消息后 发音模板视频 omnipotent_im " + omnipotentIms.size());
            boolean hasSpell = false;
            for (int i = 0; i < omnipotentIms.size(); i++) {
                String action = omnipotentIms.get(i).getAction();
                if (StringUtils.contains(action, "_audio")) {
                    action = StringUtils.substringBefore(action, "_audio");
                }
                if (StringUtils.equals(action, "omnipotent_phonics_english_content_spell")) {
                    List<String> english_segments = learningGrammar.getEnglishSegments();
                    if (ListU.notEmpty(english_segments) && !indexByAction.containsKey("omnipotent_phonics_english_content_spell")) {
                        hasSpell = true;
                        ArrayList<String> strings = new ArrayList<>(english_segments);
                        stepFragments.add(DetailSentenceBrivoVioFragment.newInstance(strings));
                        indexByAction.put("omnipotent_phonics_english_content_spell", i);
                        stepByAction.put("omnipotent_phonics_english_content_spell", stepFragments.size() - 1);//拼词
                    }

                } else {
                    // Only the first non-spelling action adds a grammar step, so repeated
                    // recording orders do not create duplicates.
                    if (!indexByAction.containsKey("omnipotent_phonics_english_content_read_recite")) {//避免发音模板有重复的 发音录音消息指令
                        stepFragments.add(DetailGrammarBrivoVioFragment.newInstance(courseId, learningGrammar, true, recordCount, true));
                        indexByAction.put("omnipotent_phonics_english_content_read_recite", i);
                        if (hasSpell) {//拼词 位于发音前面 1
                            stepByAction.put("omnipotent_phonics_english_content_read_recite", 1);
                        } else {
                            stepByAction.put("omnipotent_phonics_english_content_read_recite", 0);
                        }
                    }
                }

            }

            // The first remaining action becomes the current order, so an order for the step
            // already on screen is ignored by onOrderAction.
            currentIndex = 0;
            String action = ListU.notEmpty(omnipotentIms) ? omnipotentIms.get(0).getAction() : null;
            if (StringUtils.contains(action, "_audio")) {
                currentOrder = StringUtils.substringBefore(action, "_audio");
            } else {
                currentOrder = action;
            }
            if (ListU.notEmpty(stepFragments)) {
                EventTracker.reportDebug("当前发音模板显示数据");
                BaseFragment baseFragment = stepFragments.get(currentIndex);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, baseFragment).commitAllowingStateLoss();
            } else {
                EventTracker.reportDebug("当前发音模板没有显示任何数据 是因为消息指令omnipotent_im 没有任何对应的子模板");
            }
        } else {
            EventTracker.reportDebug("当前发音模板没有显示任何数据 是因为消息指令omnipotent_im 为空");
        }
    }

    /**
     * Shows a coin animation for the reward, only while the fragment is ready and visible; the
     * view is added to the grammar root layout.
     */
    @Subscribe
    public void onShowAddGold(RewardEvent addGoldEvent) {
        if (!viewReady || !visibleToUser) {
            return;
        }
        setProgress(0);
        AddCoinView addCoinView = new AddCoinView(context, addGoldEvent.getCoinType());
        rlGrammarRoot.addView(addCoinView);
        addCoinView.showCoinGain(addGoldEvent.getAmount());
    }

    /**
     * Layout inflated for this fragment; the bound views above must exist in it.
     */
    @Override
    public int setView() {
        return R.layout.frg_learn_grammar_knowledge_take_interact;
    }
}
