/*
 * Plays one lesson video and, below it, a pager of reading pages (a question page, a dialog page
 * or a sentence list) where the student records speech for scoring. showLearnVideo fills the
 * fragments list and the pager from a LearnVideoBean. The record controls move playState from 0
 * (idle) to 1 (recording) to 2 (stopped), and the presenter callbacks then score the reading, show
 * gold and credit, bump countRecord and save the result. Every Otto @Subscribe handler returns
 * early unless viewReady and visibleToUser are both true. getReadResult turns the session into
 * listening or question statistics, and countRecord and isFinished survive recreation through the
 * saved-instance bundle.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.SpannableString;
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
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.ArticleInfo;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.LearnVideoBean;
import com.alvodex.stu.model.OralTestRecordBean;
import com.alvodex.stu.model.QuestionAnswer;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.QuestionProperty;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.QuestionAnswerActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.viewpager.MultifunctionalInnerViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.di.component.AppComponent;
import app.di.component.DetailFragmentComponent2;
import app.base.core.event.ChangeButtonEvent;
import app.event.CheckSumState;
import app.event.CompareInfoBase;
import app.event.ContainerStateEvent;
import app.event.FinishStateEvent;
import app.event.FlagEvent;
import app.event.FlagHolder;
import app.event.LastPagePauseEvent;
import app.event.PlayStateEvent;
import app.base.core.event.ReadFinishEvent;
import app.event.ReciteStatusEvent;
import app.event.ReciteStatusEvent2;
import app.event.RecordBtnStateEvent;
import app.event.ReleaseAudioEvent;
import app.event.RewardEvent;
import app.event.ShowCommentButtonEvent;
import app.event.ShowGuideEvent;
import app.event.StateFlag;
import app.event.StringListHolder2;
import app.event.ToggleState;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.di.LongDialogModule;
import app.core.speech.LearningStatistics;
import app.base.presenter.SpeechEvaluator;
import app.ui.contract.LearnVideoView;
import app.ui.listener.LearnVideoCallback2;
import app.ui.listener.LearnVideoCompletionListener;
import app.ui.listener.LearnVideoFinishRunnable;
import app.ui.listener.LearnVideoPageChangeListener;
import app.ui.listener.LearnVideoPreparedListener;
import app.ui.listener.LearnVideoVoiceVolumeTask;
import app.ui.listener.VideoWordCountTypeToken;
import app.presenter.QuestionView;
import app.util.EventTracker;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.ScoreCalculator;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.util.StaticResources;
import app.util.ViewAnimations;
import app.util.VoiceEngineHelper;
import app.net.AudioPaths;
import app.common.widget.AddCoinView;
import app.common.widget.RecordCoinView;
import app.ui.guide.GuideManager;
import g.d.a.C.zoom.VideoTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * Implements LearnVideoView for the presenter's callbacks and ProgressCallback for listen-count
 * updates; fields such as videoHeight, videoParams, margin, visibleToUser, activity, extraData and
 * audioPath are inherited rather than declared here.
 */
public class LearnVideoFragment extends BaseVideoFragment implements LearnVideoView, ProgressCallback {

    /**
     * 录音模式
     */
    private static final int READ = 2;

    /**
     * Threshold for the per-sentence read count: once countRecord holds more than 6 for the
     * current id, ReciteStatusEvent2 is posted instead of ReciteStatusEvent.
     */
    private static final int SIX_TIMES = 6;
    /**
     * Request code passed to startActivityForResult in openQuestionAnswer and matched again in
     * onActivityResult.
     */
    private final static int QUESTION_ANSWER_CODE = 10001;

    /**
     * Set true at the end of initView and false in onDestroyView; the event handlers and
     * resetState do nothing while it is false, so they never touch views that are not bound.
     */
    public boolean viewReady;
    public boolean isFinishAll;
    /**
     * Recording state: 0 idle, 1 recording (set in startRecognition), 2 stopped (set in
     * onRecordStop); playPause and dispatchPlayState branch on it.
     */
    public int playState;
    /**
     * Text of the sentence being read; it is sent to the presenter for evaluation and is also the
     * key into countRecord.
     */
    public String currentFragmentId;
    public String recognizedText;
    /**
     * Tag passed to accumulateWordCounts when a result arrives; it keeps its previous value when
     * the current page is a question page.
     */
    public String currentTag;
    /**
     * Set when a press restarts recording from state 2, so the next onEvaluateEnd skips the result
     * image of the cancelled attempt; onEvaluateEnd clears it again.
     */
    public boolean lastPage2;
    public Similarity similarity;
    public RecordCoinView goldView;
    public LearnVideoBean videoBean;
    /**
     * Time in ms when the latest recording started; it feeds durationSeconds, the last-page
     * word-count gate and the saved count records.
     */
    public long startTime6;
    /**
     * Time of a quiet volume sample, or 0 after a loud one; read from outside through
     * accessSilenceStartTime.
     */
    public long silenceStartTime;
    public boolean isSilent;
    /**
     * Length of the last recording in whole seconds, computed by updateDuration and reported with
     * every tracked voice request.
     */
    public long durationSeconds;
    public boolean inFullScreen;
    public boolean hasQuestion;
    public boolean hasLongContent;
    public boolean isFinished;
    /**
     * Playback position saved in onPause and restored by seekTo in onResume; resetState sets it
     * back to 0.
     */
    public int savedPosition;
    /**
     * Cleared by ContainerStateEvent; onResume then shows the container and record area again and
     * sets it back to true.
     */
    public boolean containerShown;
    /**
     * Set by LastPagePauseEvent; onPause then calls resetState, which skips cancelling the
     * recording while this is still set.
     */
    public boolean pausedOnLastPage;
    /**
     * 每句的跟读次数
     */
    public Map<String, Integer> countRecord;
    /**
     * Limits word counting to once per cycle on pages other than the last; cleared by
     * RecordBtnStateEvent, resetState and onPageVisible.
     */
    public boolean resultSent;
    /**
     * Set from ToggleState; on the last page word counting waits for the estimated listen duration
     * and uses lastSent instead of resultSent.
     */
    public boolean lastPage;
    public boolean lastSent;
    public QuestionAnswer questionAnswer;
    public int nextPageFlag;
    /**
     * Tracking payload for the AI question flow: filled by fillQuestionProperties and awardCredit,
     * then sent with presenter.trackEvent.
     */
    public Map<String, Object> hashMap;
    /**
     * 跟读按钮
     */
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    /**
     * Set back to true on every reset and only read through accessShouldScoreReadNotDuration.
     */
    public boolean shouldScoreReadNotDuration;
    public int recordMode;
    /**
     * Set only when the member dialog has been shown; after that showQuestionGuide shows neither
     * the dialog nor the tip again for this instance.
     */
    public boolean guideShown;
    /**
     * Reset to 1 by the reset paths and incremented by each ChangeButtonEvent.
     */
    public int readCount;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    /**
     * Guards refreshFinishState so readCount is reset only on the first finish event after a
     * reset.
     */
    public boolean finished;
    /**
     * Engine name from the latest result; the value iFly selects the similarity grade image in
     * onEvaluateEnd, any other value the score image.
     */
    public String recognizerType;
    @BindView(R.id.cibv_record_question)
    public CustomImageButtonView ibRecordQuestion;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    /**
     * Score of the latest YZS result divided by 100, shown by onEvaluateEnd and saved with the
     * record.
     */
    public double score2;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.ivQues)
    public ImageView ivQuestion;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    /**
     * Set true by markRecordingStarted and cleared on reset and at each recording start.
     */
    public boolean isExeResult;
    /**
     * True when the presenter reports the AI question answer as ready; it decides whether the AI
     * question button or the record button is shown.
     */
    public boolean hasAnswer;
    /**
     * Result returned from QuestionAnswerActivity; awardCredit writes the credit and gold into it.
     */
    public OralTestRecordBean oralTestRecord;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.ll_indicator)
    public LinearLayout llIndicator;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @Inject
    public QuestionView presenter;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    public String courseId;
    /**
     * 同模块下的所有内容
     */
    public String moduleJson;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.vp_video_detail)
    public MultifunctionalInnerViewPager vpVideoDetail;
    /**
     * Type from the arguments, passed to every detail page created in showLearnVideo.
     */
    public int videoType;
    /**
     * Time the page became visible or resumed; getReadResult caps the listen duration at the time
     * elapsed since then.
     */
    public long viewStartTime;
    /**
     * Pager pages in order: an optional question page first, then at most one dialog or
     * sentence-list page.
     */
    public List<BaseCourseFragment> fragments;
    /**
     * Index of the pager page in view; several methods index fragments with it directly, so it
     * must stay within the list.
     */
    public int currentIndex;
    /**
     * True until the first onPageVisible; that pass makes the video fill the screen with the
     * container hidden, later passes use the 16:9 layout with the record area.
     */
    public boolean firstShow = true;
    /**
     * Keeps bindVideoListeners from registering its listeners twice on the same view.
     */
    private boolean videoListenersBound;

    /**
     * Shows exactly one of the two buttons: the AI question button when an answer is ready,
     * otherwise the record button.
     */
    private void setRecordBtn() {
        if (hasAnswer) {
            ibRecordQuestion.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.GONE);
        } else {
            ibRecordQuestion.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks recording as started, broadcasts it, picks the sentence id and tag from the current
     * page and asks the presenter to start evaluating.
     */
    private void startRecognition() {
        playState = 1;
        postPlayState(playState);

        // Only an in-range index is read; for a question page or a bad index the id becomes empty
        // and currentTag keeps its old value.
        if (currentIndex >= 0 && currentIndex < fragments.size()) {
            BaseCourseFragment currentFragment = fragments.get(currentIndex);
            if (currentFragment instanceof DetailLongDialogFragment) {
                // A dialog page supplies its current text as both the id and the tag.
                currentFragmentId = DetailLongDialogFragment.getCurrentText();
                currentTag = DetailLongDialogFragment.getCurrentText();
            } else if (currentFragment instanceof DetailSentenceListFragment) {
                // A sentence-list page supplies the id and the tag from two different static
                // getters.
                currentFragmentId = DetailSentenceListFragment.defaultTextColor();
                currentTag = DetailSentenceListFragment.loadIntegrationConfig();
            } else {
                currentFragmentId = "";
            }
        } else {
            currentFragmentId = "";
        }
        // Starts evaluation in the YZS_NORMAL mode; results come back through this fragment's
        // LearnVideoView callbacks.
        presenter.startEvaluation(currentFragmentId, "YZS_NORMAL");
    }

    /**
     * Broadcasts only while the view exists and the page is visible, so hidden pages send no
     * play-state events.
     */
    public void postPlayState(int state) {
        if (viewReady && visibleToUser) {
            OttoManager.getInstance().post(new PlayStateEvent(state));
        }
    }

    /**
     * Re-applies the button rule and then shows the AI question guide if that button ended up
     * visible.
     */
    public void updateRecordControls() {
        refreshRecordBtn();
        showQuestionGuide();
    }

    /**
     * Static accessors for code outside the class that holds a fragment reference; each one reads,
     * calls or sets one member, and the setters return the value they store.
     */
    public static void accessDispatchPlayState(LearnVideoFragment fragment) {
        fragment.dispatchPlayState();
    }

    public static boolean accessIsActivityAlive(LearnVideoFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static long accessSilenceStartTime(LearnVideoFragment fragment) {
        return fragment.silenceStartTime;
    }

    public static long accessStartTime(LearnVideoFragment fragment) {
        return fragment.startTime6;
    }

    public static boolean accessInFullScreen(LearnVideoFragment fragment) {
        return fragment.inFullScreen;
    }

    public static void accessRelayoutVideo(LearnVideoFragment fragment) {
        fragment.relayoutVideo();
    }

    public static boolean accessShouldScoreReadNotDuration(LearnVideoFragment fragment) {
        return fragment.shouldScoreReadNotDuration;
    }

    public static void accessSetRecordBtn(LearnVideoFragment fragment) {
        fragment.setRecordBtn();
    }

    public static void accessRefreshRecordBtn(LearnVideoFragment fragment) {
        fragment.refreshRecordBtn();
    }

    public static int accessPlayState(LearnVideoFragment fragment) {
        return fragment.playState;
    }

    public static boolean accessIsSilent(LearnVideoFragment fragment) {
        return fragment.isSilent;
    }

    public static boolean accessIsFinishAll(LearnVideoFragment fragment) {
        return fragment.isFinishAll;
    }

    public static int accessCurrentIndex(LearnVideoFragment fragment) {
        return fragment.currentIndex;
    }

    public static List accessFragments(LearnVideoFragment fragment) {
        return fragment.fragments;
    }

    public static void accessRequestRefresh(LearnVideoFragment fragment) {
        fragment.requestRefresh();
    }

    public static boolean accessSetInFullScreen(LearnVideoFragment fragment, boolean value) {
        fragment.inFullScreen = value;
        return value;
    }

    public static boolean accessSetIsSilent(LearnVideoFragment fragment, boolean value) {
        fragment.isSilent = value;
        return value;
    }

    public static void accessRefreshRecordAndGuide(LearnVideoFragment fragment, boolean value) {
        fragment.refreshRecordAndGuide(value);
    }

    public static void accessPostPlayState(LearnVideoFragment fragment, int state) {
        fragment.postPlayState(state);
    }

    public static int accessSetCurrentIndex(LearnVideoFragment fragment, int currentIndex) {
        fragment.currentIndex = currentIndex;
        return currentIndex;
    }

    /**
     * Slides the video frame up, shrinks it to 16:9 with margins and opens the reading area
     * afterwards.
     */
    private void relayoutVideo() {
        // Animates from the offset that centres the old height, (screenHeight - videoHeight) / 2,
        // to 0; it runs before videoHeight is recomputed, so the old height is used.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        // 16:9 height from the screen width; 1080 px wide gives 1080 * 9 / 16 = 607 with integer
        // division.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        // Posts an inactive StateFlag, the opposite of the active one onPageVisible posts when it
        // makes the video fill the screen.
        StateFlag changeVideoState = new StateFlag();
        changeVideoState.setActive(false);
        OttoManager.getInstance().post(changeVideoState);

        flVideo.setLayoutParams(videoParams);
        // openAudio runs 420 ms later to show the container and record area; errors go to the
        // crash reporter.
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe((n) -> {
                    openAudio();
                }, CrashReporter::reportException);
    }

    /**
     * Cancels an active (1) or stopped (2) recording and does nothing when idle; playState itself
     * is left unchanged here.
     */
    public void dispatchPlayState() {
        if (playState == 1) {
            presenter.cancelRecording();
        } else if (playState == 2) {
            presenter.cancelRecording();
        }
    }

    /**
     * Handles a press on the record controls: any playing video is paused first, then the action
     * depends on playState.
     */
    private void playPause() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        if (playState == 0) {
            startRecognition();
        } else if (playState == 1) {
            // While recording, the press is handed to presenter.toggleRecording.
            presenter.toggleRecording();
        } else if (playState == 2) {
            // From state 2 the pending evaluation is cancelled and flagged through lastPage2 so
            // its result image is skipped, then recording restarts 100 ms later.
            lastPage2 = true;
            presenter.cancelRecording();
            Observable.timer(100L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe((n) -> {
                startRecognition();
            }, CrashReporter::reportException);
        }
    }

    /**
     * The first non-empty source wins: new_tree, then tree, then new_text, then text; the result
     * is formatted, and an empty string is returned when nothing is set or formatting yields null.
     */
    private String pickContentText() {
        String content = TextFormatter.formatText(
                (StringUtils.isNotEmpty(videoBean.getNew_tree()) ? videoBean.getNew_tree() :
                        (StringUtils.isNotEmpty(videoBean.getTree()) ? videoBean.getTree() :
                                (StringUtils.isNotEmpty(videoBean.getNew_text()) ? videoBean.getNew_text() :
                                        (StringUtils.isNotEmpty(videoBean.getText()) ? videoBean.getText() : null)))));
        if (content == null) content = "";
        return content;
    }

    /**
     * Rebuilds the page dots, one per page with d5 margins on both sides; question pages get the
     * question icon, all others a plain dot.
     */
    private void buildIndicators() {
        int sizeStandard = getResources().getDimensionPixelSize(R.dimen.d5);
        llIndicator.removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(sizeStandard, 0, sizeStandard, 0);
            imageView.setLayoutParams(params);
            if (fragments.get(i) instanceof DetailQuestionFragment) {
                imageView.setImageResource(R.drawable.icon_little_question);
            } else {
                imageView.setImageResource(R.drawable.icon_little_dot);
            }
            llIndicator.addView(imageView);
        }
    }

    /**
     * Attaches a fresh adapter and sets indicator and record-area visibility from the type of the
     * first page; it reads fragments.get(0), so the list must not be empty.
     */
    private void setupPager() {
        vpVideoDetail.setAdapter(new DetailPagerAdapter(getChildFragmentManager()));
        if (fragments.get(0) instanceof DetailQuestionFragment) {
            // A lone question page hides the dots; on the first show the record area stays hidden,
            // later it is shown with the record button itself hidden.
            if (fragments.size() == 1) {
                llIndicator.setVisibility(View.INVISIBLE);
                if (firstShow) {
                    rlRecord.setVisibility(View.GONE);
                } else {
                    btnRecord.setVisibility(View.GONE);
                    rlRecord.setVisibility(View.VISIBLE);
                }
            } else {
                // A question page followed by a content page shows the dots and keeps the record
                // area hidden.
                rlRecord.setVisibility(View.GONE);
                llIndicator.setVisibility(View.VISIBLE);
            }
        } else if (fragments.get(0) instanceof DetailLongDialogFragment || fragments.get(0) instanceof DetailSentenceListFragment) {
            // A dialog or sentence-list first page only hides the dots; the record area keeps its
            // current visibility.
            llIndicator.setVisibility(View.INVISIBLE);
        } else {
            // Any other first page behaves like a lone question page.
            llIndicator.setVisibility(View.INVISIBLE);
            if (firstShow) {
                rlRecord.setVisibility(View.GONE);
            } else {
                btnRecord.setVisibility(View.GONE);
                rlRecord.setVisibility(View.VISIBLE);
            }
        }
        // Every rebuilt pager starts on its first page.
        vpVideoDetail.setCurrentItem(0);
    }

    /**
     * Sends the current AI question as JSON to QuestionAnswerActivity and waits for its result.
     */
    private void openQuestionAnswer() {
        Intent intent = new Intent();
        String resultString = GsonU.string(questionAnswer);
        intent.putExtra("question_answer", resultString);
        intent.setClass(context, QuestionAnswerActivity.class);
        startActivityForResult(intent, QUESTION_ANSWER_CODE);
        // Made invisible, not removed from the layout, until onActivityResult gets a record back
        // and shows it again.
        ibRecordQuestion.setVisibility(View.INVISIBLE);
    }

    /**
     * Seconds since recording started, or 0 if the clock reads earlier than the start; 4500 ms
     * gives 4 through integer division.
     */
    private void updateDuration() {
        long millis = System.currentTimeMillis();
        durationSeconds = (millis - startTime6) > 0 ? (millis - startTime6) / 1000 : 0;
        // LearnVideoFinishRunnable is posted to the UI thread after durationSeconds has been set.
        activity.runOnUiThread(new LearnVideoFinishRunnable(this));
    }

    /**
     * Word count of the content page, taken from a sentence list or a dialog page; any other page
     * type or an empty list gives 0.
     */
    private int readFragmentCount(boolean includeUserRead) {
        int count = 0;
        BaseCourseFragment fragment = null;
        if (ListU.notEmpty(fragments)) {
            // With includeUserRead and long content the content page is read at index 1, behind
            // the question page; otherwise index 0 is read.
            if (includeUserRead && hasLongContent) {
                fragment = fragments.get(1);
            } else {
                fragment = fragments.get(0);
            }
        }
        if (fragment != null) {
            if (fragment instanceof DetailSentenceListFragment) {
                count = ((DetailSentenceListFragment) fragment).loadSpeechResultStandard();
            } else if (fragment instanceof DetailLongDialogFragment) {
                count = ((DetailLongDialogFragment) fragment).getWordCount();
            }
        }
        return count;
    }

    /**
     * Presses are ignored once the fragment is no longer attached to an activity.
     */
    private void onRecordPressed() {
        if (getActivity() == null)
            return;
        playPause();
    }

    /**
     * Re-applies the button rule and shows the AI question guide when that button is visible.
     */
    public void refreshRecordAndGuide(boolean needCurrentIndex) {
        setRecordBtn();
        showQuestionGuide();
    }

    /**
     * When everything is read, a sentence-list page hides the record button and refreshes, while a
     * dialog page broadcasts state 2 and refreshes; otherwise a finished ReadFinishEvent is
     * posted.
     */
    private void handleFinishState() {
        if (isFinishAll) {
            if (fragments.get(currentIndex) instanceof DetailSentenceListFragment) {
                btnRecord.setVisibility(View.GONE);
                requestRefresh();
            }
            if (fragments.get(currentIndex) instanceof DetailLongDialogFragment) {
                postPlayState(2);
                refreshRecordAndGuide(false);
            }
        } else {
            ReadFinishEvent event = new ReadFinishEvent();
            event.setFinished(true);
            OttoManager.getInstance().post(event);
        }
    }

    /**
     * Estimates how long listening to the content takes, using the same source order as
     * pickContentText.
     */
    private long computeListenDuration() {
        String content = null;
        if (StringUtils.isNotEmpty(videoBean.getNew_tree()))
            content = videoBean.getNew_tree();
        else if (StringUtils.isNotEmpty(videoBean.getTree()))
            content = videoBean.getTree();
        else if (StringUtils.isNotEmpty(videoBean.getNew_text()))
            content = videoBean.getNew_text();
        else
            content = videoBean.getText();

        // Estimated listen time in ms: words * 36 * 1000 / 200, that is 180 ms per word, so 100
        // words give 18000 ms; empty content gives 0.
        return StringUtils.isNotEmpty(content) ? (countStemWords(content) * 36 * 1000 / 200) : 0;
    }

    /**
     * Registers the completion, page-change and question-icon listeners once per view;
     * onDestroyView clears the flag so a new view binds them again.
     */
    private void bindVideoListeners() {
        if (videoListenersBound)
            return;
        videoListenersBound = true;
        videoView.setOnCompletionListener(new LearnVideoCompletionListener(this));
        vpVideoDetail.addOnPageChangeListener(new LearnVideoPageChangeListener(this));
        // Clicks on the question icon are throttled to one per 500 ms and forwarded only when the
        // host is a CourseLearnActivity.
        RxView.clicks(ivQuestion)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                        ((CourseLearnActivity) getActivity()).onEmptyHook();
                    }
                }, Logger::reportThrowable);
    }

    /**
     * Runs only while the AI question button is visible; it refreshes the host's day limit and
     * then shows either the member dialog or the one-time guide tip.
     */
    private void showQuestionGuide() {
        if (ibRecordQuestion.getVisibility() == View.VISIBLE) {
            if (getActivity() != null)
                ((CourseLearnActivity) getActivity()).loadDayLimit();
            if (getActivity() == null)
                return;
            if (guideShown)
                return;
            // When the host contains M_TYPE_DIALOG the member dialog is shown once with a click
            // event tracked; otherwise the keyed guide tip is shown.
            if (((CourseLearnActivity) getActivity()).containsPhrase("M_TYPE_DIALOG")) {
                guideShown = true;
                EventTracker.reportButtonClick("AI_question_popup_trialmem", "course");
                MemberUtils.showMemberDialog(activity, "ai_question", "M_TYPE_DIALOG", false);
            } else {
                GuideManager.getInstance().showKeyed(activity, ibRecordQuestion, new SpannableString(getString(R.string.prompt_ai_question_tips)), 1, "prompt_ai_question_tips");
            }
        }
    }

    /**
     * Re-applies the record controls and the AI question guide.
     */
    public void requestRefresh() {
        updateRecordControls();
    }

    /**
     * Same visibility rule as setRecordBtn, reached through updateRecordControls.
     */
    private void refreshRecordBtn() {
        if (hasAnswer) {
            ibRecordQuestion.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.GONE);
        } else {
            ibRecordQuestion.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the shared statistics object with either a question entry or a listen entry for this
     * video and returns it.
     */
    @Override
    public LearningStatistics getReadResult() {
        // The shared object is returned unchanged when the video view or the bean is missing.
        LearningStatistics countRecord = getOrCreateCountRecord();
        if (videoView == null) {
            return countRecord;
        }
        long gradeId = 0;
        // The student's goal id is the level used when article info is absent; a missing student
        // or goal id gives 0.
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            Long goalid = student.getGoalid();
            gradeId = goalid == null ? 0 : goalid;
        }

        if (videoBean == null) {
            return countRecord;
        }
        ArticleInfo articleInfo = videoBean.getArticleInfo();
        // publicWordCount holds the ms elapsed since the page became visible; the player's listen
        // time is capped at it, so 45000 ms listened against 30000 ms on screen is stored as 30 s.
        int publicWordCount = (int) (System.currentTimeMillis() - viewStartTime);
        int publicDuration = videoView.getListenDuring();
        if (publicDuration > publicWordCount)
            publicDuration = publicWordCount;

        // With a question page, the article data is wrapped in the question log taken from the
        // first page.
        if (hasQuestion) {
            CountQuestionArticleBean tempLog = new CountQuestionArticleBean();
            tempLog.setDuration(publicDuration / 1000);
            int level = articleInfo != null ? articleInfo.getLevel() : (int) gradeId;
            tempLog.setLevel(level);
            int speed = articleInfo != null ? articleInfo.getSpeed() : 1;
            tempLog.setSpeed(speed);
            // hasQuestion is passed so the word count is read from the content page that follows
            // the question page.
            int wordCount = readFragmentCount(hasQuestion);
            tempLog.setWordCount(wordCount);
            // Article id from the article info, otherwise an MD5 of the chosen content text.
            String art = articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(pickContentText());
            tempLog.setMd5(art);
            CountQuestionBean questionLog = null;
            if (ListU.notEmpty(fragments)) {
                BaseCourseFragment baseCourseFragment = fragments.get(0);
                if (baseCourseFragment instanceof DetailQuestionFragment) {
                    questionLog = ((DetailQuestionFragment) baseCourseFragment).getCountQuestion();
                }
            }
            if (questionLog != null) {
                // A null answer array is replaced by an empty one, the type is set to 2 and the
                // log is stored only if the first page produced one.
                if (questionLog.getRight() == null)
                    questionLog.setRight(new String[]{});
                questionLog.setArticle(tempLog);
                questionLog.setType(2);
                countRecord.setCountQuestionBean(questionLog);
            }
        } else {
            // Without a question page a single listen record (count 1) for the current student is
            // stored instead.
            CountListenBean countListenBean = new CountListenBean();
            countListenBean.setUserId(StudentApplication.getStudentId());
            int level = articleInfo != null ? articleInfo.getLevel() : (int) gradeId;
            countListenBean.setLevel(level);
            String art = articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(pickContentText());
            countListenBean.setMd5(art);
            countListenBean.setCount(1);
            int wordCount = readFragmentCount(hasQuestion);
            countListenBean.setWordCount(wordCount);
            int speed = articleInfo != null ? articleInfo.getSpeed() : 1;
            countListenBean.setSpeed(speed);
            countListenBean.setDuration(publicDuration / 1000);
            countRecord.setCountListenBean(countListenBean);
        }

        return countRecord;
    }

    /**
     * Returns the page to its starting state; it does nothing before the view exists.
     */
    @Override
    public void resetState() {
        if (!viewReady)
            return;
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        recordMode = READ;

        // The recording is cancelled unless the page was paused on its last page; that flag is
        // cleared a few steps later.
        if (!pausedOnLastPage)
            dispatchPlayState();
        shouldScoreReadNotDuration = true;
        isFinishAll = false;
        finished = false;
        isExeResult = false;
        nextPageFlag = 1;
        readCount = 1;
        pausedOnLastPage = false;
        resultSent = false;
        lastPage = false;
        lastSent = false;
        // ReciteStatusEvent2 is posted when the current sentence has been scored more than six
        // times, ReciteStatusEvent otherwise, both with false.
        if (countRecord != null && countRecord.containsKey(currentFragmentId) && countRecord.get(currentFragmentId) > SIX_TIMES) {
            OttoManager.getInstance().post(new ReciteStatusEvent2(false));
        } else {
            OttoManager.getInstance().post(new ReciteStatusEvent(false));
        }
        if (videoView != null)
            videoView.pause();

        // Hides the replay shade, container and record area, and resets the saved position so a
        // later resume starts from the beginning.
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
        llContainer.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        containerShown = false;
    }

    /**
     * Resets the reading state each time the page becomes visible and lays out the video for
     * either the first show or a return visit.
     */
    @Override
    public void onPageVisible() {
        if (!viewReady || !visibleToUser)
            return;
        isFinishAll = false;
        finished = false;
        isExeResult = false;
        recordMode = READ;
        shouldScoreReadNotDuration = true;
        nextPageFlag = 1;
        readCount = 1;
        ibRecordQuestion.setVisibility(View.GONE);
        btnRecord.setVisibility(View.VISIBLE);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        inFullScreen = false;
        resultSent = false;
        lastPage = false;
        lastSent = false;
        // On the first show the video fills the screen, the controls are hidden and the controller
        // is reset; firstShow is then cleared for good.
        if (firstShow) {
            ivQuestion.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
            rlRecord.setVisibility(View.GONE);
            videoController.resetState();
            StateFlag changeVideoState = new StateFlag();
            changeVideoState.setActive(true);
            OttoManager.getInstance().post(changeVideoState);
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(videoParams);
            postUpdateEvent(false, false, false);
            firstShow = false;
        } else {
            ivQuestion.setVisibility(View.GONE);
            // On later shows the touch listener is removed, the record area is shown and the
            // update event reflects whether the page was already finished.
            flVideo.setOnTouchListener(null);
            rlRecord.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
            if (isFinished) {
                inFullScreen = true;
                postUpdateEvent(true, true, true);
            } else {
                inFullScreen = true;
                postUpdateEvent(false, true, false);
            }
        }
        // The question data is parsed from moduleJson on every visible pass, then the listeners
        // are bound and the visible-time clock restarts.
        presenter.parseQuestion(moduleJson);
        bindVideoListeners();
        viewStartTime = System.currentTimeMillis();
        postRecordStatus(false);
    }

    /**
     * Restores the read label; an initial event restores the normal icon, any other shows the
     * read-again tip and icon, and both count another read.
     */
    @Subscribe
    public void changeBtn(ChangeButtonEvent event) {
        if (!viewReady || !visibleToUser)
            return;
        if (btnRecord != null) {
            btnRecord.setText(getString(R.string.icon_read));
            if (event.isInitial()) {
                btnRecord.setImageView(R.drawable.icon_btn_record);
            } else {
                GuideManager.getInstance().showKeyed(activity, btnRecord, new SpannableString(getString(R.string.icon_read_once)), 1, "read_again");
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
            }
            readCount++;
        }
    }

    /**
     * Full screen applies match-parent layout through isInPlaybackState; otherwise the frame is
     * shrunk back through relayoutVideo.
     */
    @Subscribe
    public void changeFullScreen(CompareInfoBase event) {
        if (!viewReady || !visibleToUser)
            return;
        if (event.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            inFullScreen = true;
            relayoutVideo();
        }
    }

    /**
     * Marks the container as hidden so onResume shows it again.
     */
    @Subscribe
    public void changeShowContainerState(ContainerStateEvent event) {
        if (!viewReady || !visibleToUser)
            return;
        containerShown = false;
    }

    /**
     * Hides the record area, container and question icon, applies videoParams and removes the
     * touch listener while the video plays.
     */
    @Override
    public void isInPlaybackState() {
        if (!visibleToUser) {
            return;
        }
        rlRecord.setVisibility(View.GONE);
        llContainer.setVisibility(View.GONE);
        ivQuestion.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        postAudioSettings(false, false, false, true);
        if (getActivity() != null)
            ((CourseLearnActivity) getActivity()).loadDayLimit();
    }

    /**
     * Shows the reading container and the record controls for the current page after the video
     * leaves full screen.
     */
    @Override
    public void openAudio() {
        if (!visibleToUser) {
            return;
        }
        llContainer.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.GONE);
        if (ListU.notEmpty(fragments)) {
            // A lone question page shows the record area without dots; a question page with a
            // content page after it shows the dots instead.
            if (fragments.get(currentIndex) instanceof DetailQuestionFragment) {
                if (fragments.size() == 1) {
                    llIndicator.setVisibility(View.INVISIBLE);
                    rlRecord.setVisibility(View.VISIBLE);
                } else {
                    llIndicator.setVisibility(View.VISIBLE);
                    rlRecord.setVisibility(View.GONE);
                }
            } else if (fragments.get(currentIndex) instanceof DetailLongDialogFragment) {
                llIndicator.setVisibility(View.INVISIBLE);
                rlRecord.setVisibility(View.VISIBLE);
            } else {
                llIndicator.setVisibility(View.INVISIBLE);
                rlRecord.setVisibility(View.VISIBLE);
            }
            // The update event flags depend on whether the reading was already finished.
            if (isFinished) {
                postUpdateEvent(true, true, true);
            } else {
                postUpdateEvent(false, true, false);
            }
        } else {
            // With no pages the next arrow is shown, plus the AI question button only when an
            // answer is ready.
            ibRecordQuestion.setVisibility(hasAnswer ? View.VISIBLE : View.GONE);
            ivNext.setVisibility(View.VISIBLE);
            postUpdateEvent(true, true, true);
        }
        inFullScreen = true;
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
    }

    /**
     * Keys match those written by newInstance; a null bundle leaves the fields unchanged.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            moduleJson = bundle.getString("moduleJson");
            videoType = bundle.getInt("type");
        }
    }

    /**
     * Only pages without long content switch to the next-arrow layout; the record button is hidden
     * and the AI question button follows hasAnswer.
     */
    public void showNextControls() {
        if (!hasLongContent) {
            rlRecord.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.GONE);
            ivNext.setVisibility(View.VISIBLE);
            ibRecordQuestion.setVisibility(!hasAnswer ? View.GONE : View.VISIBLE);
            postUpdateEvent(true, true, true);
        }
    }

    /**
     * Resets every flag for a new view, creates the bean, page list and coin view, then runs
     * onPageVisible.
     */
    @Override
    public void initView() {
        super.initView();
        isExeResult = false;
        readCount = 1;
        ibRecordQuestion.setImageView(R.drawable.icon_question_answer);
        ibRecordQuestion.setText(getString(R.string.icon_ai_question));
        finished = false;
        recordMode = READ;
        hashMap = new HashMap<>();
        nextPageFlag = 1;
        inFullScreen = false;
        pausedOnLastPage = false;
        isFinishAll = false;
        containerShown = true;
        resultSent = false;
        lastPage = false;
        lastSent = false;
        savedPosition = 0;

        // After the first show the frame gets the 16:9 height with margins; on the first show
        // onPageVisible makes it fill the screen instead.
        if (!firstShow) {
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            flVideo.setLayoutParams(videoParams);
        }
        rlRecord.setVisibility(View.GONE);
        btnRecord.setVisibility(View.VISIBLE);
        videoBean = new LearnVideoBean();
        playState = 0;
        llIndicator.setVisibility(View.INVISIBLE);
        // Must be set before onPageVisible, which returns at once while it is false.
        viewReady = true;
        goldView = new RecordCoinView(context);
        rlRoot.addView(goldView);
        fragments = new ArrayList<>();
        // A map already restored by onCreate is kept.
        if (countRecord == null)
            countRecord = new HashMap<>();
        shouldScoreReadNotDuration = true;
        onPageVisible();
    }

    public void markRecordingStarted() {
        isExeResult = true;
    }

    public void resetReadCount() {
        readCount = 1;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode == QUESTION_ANSWER_CODE) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            // Both extras are read by keys taken from string resources.
            oralTestRecord = (OralTestRecordBean) bundle.getSerializable(getString(R.string.question_answer));
            // The tracking properties are filled even when the record is missing.
            fillQuestionProperties((QuestionProperty) bundle.getSerializable(getString(R.string.property)));
            if (oralTestRecord == null) {
                return;
            }

            // awardCredit writes credit and gold into oralTestRecord, so it runs only once the
            // record is known to be present.
            awardCredit(oralTestRecord.getRatingBar());

            ibRecordQuestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The per-sentence counts and the finished flag are restored from JSON before
        // super.onCreate; a parse failure is reported and replaced by an empty map.
        if (savedInstanceState != null) {
            isFinished = savedInstanceState.getBoolean("isFinish", false);
            String recordCountString = savedInstanceState.getString("recordCount");
            try {
                countRecord = GsonU.convert(recordCountString, new VideoWordCountTypeToken(this).getType());
            } catch (Exception e) {
                CrashReporter.reportException(e);
                countRecord = new HashMap<>();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clearing viewReady makes every event handler bail out, and clearing videoListenersBound
        // lets the next view bind its listeners again.
        viewReady = false;
        videoListenersBound = false;
        if (videoView != null) {
            // The player is stopped and released, and the controller is released and dropped.
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onError(String errorMsg, String type) {
        if (!isActivityAlive())
            return;
        // The raw PCM capture file is deleted, playState returns to idle, and the failure is
        // tracked with a score of 0.
        onTip(errorMsg);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        playState = 0;
        recognizerType = type;
        VoiceEngineHelper.trackVoiceRequest(recognizerType, durationSeconds, errorMsg, 0.0F);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page releases its player and cancels recording; a pause on the last
        // page also resets the page.
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                // The position is read before stopPlayback and release free the player; onResume
                // seeks back to it.
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }
            dispatchPlayState();
            if (pausedOnLastPage)
                resetState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When a ContainerStateEvent hid the container, it and the record area are shown again,
        // with the record button hidden on a question page.
        if (!containerShown) {
            llContainer.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            if (fragments.get(currentIndex) instanceof DetailQuestionFragment && btnRecord != null) {
                btnRecord.setVisibility(View.GONE);
            }
            containerShown = true;
        }
        // The visible-time clock restarts, so getReadResult counts only time since the resume.
        viewStartTime = System.currentTimeMillis();
        if (visibleToUser && videoView != null) {
            videoView.openVideo();
            videoView.seekTo(savedPosition);
            // After reopening and seeking, playback resumes only when the view's autoPlay flag is
            // set.
            if (videoView.autoPlay)
                videoView.start();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the keys that onCreate reads back.
        outState.putBoolean("isFinish", isFinished);
        outState.putString("recordCount", GsonU.string(countRecord));
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onShowAddGold(RewardEvent event) {
        if (!viewReady || !visibleToUser)
            return;
        // The reward is stored in the statistics, the progress is reset and a coin animation is
        // added to the root layout.
        getOrCreateCountRecord().setGoldIncrement(event.getGold());
        setProgress(0);
        AddCoinView addCoinView = new AddCoinView(context, event.getReason());
        rlRoot.addView(addCoinView);
        addCoinView.showCoinGain(event.getGold());
    }

    @Subscribe
    public void onShowCommentButton(ShowCommentButtonEvent event) {
        if (!viewReady || !visibleToUser)
            return;
        nextPageFlag = 1;
    }

    @Subscribe
    public void onShowNextPageEvent(FlagHolder showNext) {
        if (!viewReady || !visibleToUser)
            return;
        // A true flag shows the next arrow, a false one hides it.
        if (showNext.isFlag()) {
            if (fragments.get(currentIndex) instanceof DetailLongDialogFragment) {
                nextPageFlag = 1;
            }
            ivNext.setVisibility(View.VISIBLE);
        } else {
            ivNext.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onShowRecordButton(CheckSumState event) {
        if (!viewReady || !visibleToUser)
            return;
        Logger.logInfo("event " + event.isShown());
        // Events for another video are ignored; an event with an empty checksum applies to
        // whichever page receives it.
        if (StringUtils.equals(videoBean.getChecksum(), event.getCheckSum()) || StringUtils.isEmpty(event.getCheckSum())) {
            if (event.isShown()) {
                Logger.logInfo("isFinishAll  应该不可能为true" + isFinishAll);
                // When everything is read on a sentence-list page, the record button gives way to
                // the AI question button if an answer is ready; otherwise the record button is
                // shown.
                if (isFinishAll) {
                    if (fragments.get(currentIndex) instanceof DetailSentenceListFragment) {
                        btnRecord.setVisibility(View.GONE);
                        if (hasAnswer) {
                            ibRecordQuestion.setVisibility(View.VISIBLE);
                        }
                    } else {
                        btnRecord.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                }
            } else {
                btnRecord.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVolumeChanged(int arcVolume) {
        if (!isActivityAlive())
            return;
        // 记录开始低音量的时间点
        if (arcVolume < 10) {
            // Every quiet sample below 10 overwrites the timestamp, so it holds the latest quiet
            // moment, and a sample of 10 or more resets it to 0.
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0;
        }

        // The volume is handed to a task on the UI thread because this callback updates views.
        activity.runOnUiThread(new LearnVideoVoiceVolumeTask(this, arcVolume));
    }

    @Override
    public void onProgress(int listenCounter) {
        // Forwards the listen counter to the media controller.
        videoController.setListenCount(listenCounter);
    }

    @Subscribe
    public void receiveAcceptationListContext(StringListHolder2 event) {
        if (!viewReady || !visibleToUser)
            return;
        List<String> arrayList = event.getList();
        if (ListU.notEmpty(arrayList)) {
            // Each string in the event adds its word counts.
            for (String i : arrayList) {
                accumulateWordCounts(i);
            }
        }
    }

    @Subscribe
    public void receiveLastContext(ToggleState last) {
        if (!viewReady || !visibleToUser)
            return;
        // Marks whether the current page is the last one, which changes how word counts are gated.
        lastPage = last.getEnabled();
    }

    @Subscribe
    public void refreshClickRecordBtnStateContext(RecordBtnStateEvent event) {
        if (!viewReady || !visibleToUser)
            return;
        resultSent = false;
    }

    @Subscribe
    public void refreshFinishState(FinishStateEvent event) {
        if (!viewReady || !visibleToUser)
            return;
        // Marks the whole reading as finished; isFinished also survives recreation through the
        // saved state.
        nextPageFlag = 1;
        isFinishAll = true;
        isFinished = true;
        // readCount is reset only on the first finish after a reset.
        if (!finished) {
            finished = true;
            readCount = 1;
        }
        postUpdateEvent(true, true, true);
        Logger.logInfo("最后一段  isFinishAll " + isFinishAll);
    }

    @Subscribe
    public void refreshLastPageOnPauseState(LastPagePauseEvent event) {
        if (!viewReady || !visibleToUser)
            return;
        pausedOnLastPage = true;
    }

    @Subscribe
    public void refreshViewPagerScroller(FlagEvent change) {
        if (!viewReady || !visibleToUser)
            return;
        if (!isActivityAlive())
            return;
        // Applies the allowed swipe directions to the pager at once.
        vpVideoDetail.setDirectLeft(change.isDirectLeft());
        vpVideoDetail.setDirectRight(change.isDirectRight());
        // After 1500 ms the pager moves to the second page when left swipes are allowed and there
        // are at least two pages, otherwise to the first.
        Observable.timer(1500L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe((n) -> {
                    if (ListU.notEmpty(fragments)) {
                        if (change.isDirectLeft()) {
                            if (fragments.size() > 1) {
                                vpVideoDetail.setCurrentItem(1);
                            } else {
                                vpVideoDetail.setCurrentItem(0);
                            }
                        } else {
                            vpVideoDetail.setCurrentItem(0);
                        }
                    }
                }, CrashReporter::reportException);
    }

    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (!viewReady || !visibleToUser)
            return;
        // Any recording in progress is cancelled when audio is released.
        SpeechEvaluator evaluator = presenter;
        if (evaluator != null) {
            evaluator.cancelRecording();
        }
    }

    @Override
    public void setListener() {
        // The record button goes through onRecordPressed, and the voice line, throttled to one
        // click per 500 ms, calls playPause directly.
        btnRecord.setListener(() -> onRecordPressed());
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe((n) -> {
                    if (getActivity() == null)
                        return;
                    playPause();
                }, Logger::reportThrowable);
        ibRecordQuestion.setListener(this::openQuestionAnswer);
        // The next arrow is throttled to one click per 3 s before posting the refresh event.
        RxView.clicks(ivNext)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe((n) -> {
                    postRefreshEvent();
                }, Logger::reportThrowable);
        // Replay hides the shade, cancels any recording and restarts the video, throttled to one
        // click per 3 s.
        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    flVideoShade.setVisibility(View.GONE);
                    dispatchPlayState();
                    videoView.start();
                }, Logger::reportThrowable);
        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    @Subscribe
    public void showGuide(ShowGuideEvent showGuide) {
        if (!viewReady || !visibleToUser)
            return;
        if (!isActivityAlive())
            return;
        // The AI question tip is shown only while its button is visible.
        if (ibRecordQuestion != null && ibRecordQuestion.getVisibility() == View.VISIBLE) {
            GuideManager.getInstance().showKeyed(activity, ibRecordQuestion, new SpannableString(getString(R.string.prompt_ai_question_tips)), 1, "prompt_ai_question_tips");
        }
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive())
            return;

        // Runs on the UI thread: state back to idle, duration computed, then the presenter is told
        // to finish, so durationSeconds is set before finishRecording is called.
        activity.runOnUiThread(
                () -> {
                    playState = 0;
                    onRecordEnd();
                    updateDuration();
                    presenter.finishRecording();
                });
    }

    /**
     * Stores the course id, module JSON and type under the keys that getArgs reads.
     */
    public static LearnVideoFragment newInstance(String courseId, String moduleJson, int type) {
        LearnVideoFragment fragment = new LearnVideoFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", moduleJson);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRecordStart() {
        // Same six-times check as resetState, with a missing id counted as 0.
        if ((countRecord.containsKey(currentFragmentId) ? countRecord.get(currentFragmentId) : 0) > SIX_TIMES) {
            OttoManager.getInstance().post(new ReciteStatusEvent2(false));
        } else {
            OttoManager.getInstance().post(new ReciteStatusEvent(false));
        }
        isExeResult = false;
        // Start time read by updateDuration, the last-page gate and the saved records.
        startTime6 = System.currentTimeMillis();
        super.onRecordStart();
        // The old similarity is cleared, the voice line is shown and the question icon, record
        // button and next arrow are hidden while recording.
        similarity = null;
        llVoiceLine.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.GONE);
        btnRecord.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
    }

    @Override
    public void onRecordStop() {
        // Marks the recording as stopped; the next press cancels the evaluation and starts a new
        // recording.
        playState = 2;
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive())
            return;
        // A cancelled recording returns to idle and still updates the duration.
        playState = 0;
        updateDuration();
    }

    private void awardCredit(float ratingBar) {
        // Converts the AI answer rating into a score, then derives gold, stores both and reports
        // them.
        ScoreCalculator.getSmartAnswerScore(ratingBar).subscribe(integer -> {
            long gold;
            // A score of 1 gives 1 gold; otherwise half, rounded down by integer division: 5 gives
            // 2, 4 gives 2, 0 gives 0.
            if (integer.intValue() == 1) {
                gold = 1L;
            } else {
                gold = integer.intValue() / 2;
            }
            oralTestRecord.setCredit(integer.intValue());
            oralTestRecord.setGold(gold);
            hashMap.put("credit", integer);
            hashMap.put("gold", gold);
            // The coin result shows only for a non-zero score while the page is visible and the
            // activity alive; the record and tracking are updated either way.
            if (integer.intValue() != 0 && goldView != null && getUserVisibleHint() && isActivityAlive()) {
                goldView.setVisibility(View.VISIBLE);
                goldView.showRecordResult(gold, integer.intValue());
                setProgress(0);
            }
            updateGoldIncrement(gold);
            presenter.trackEvent("track", "voice_request", hashMap);
        });
    }

    private void updateGoldIncrement(long gold) {
        // Attaches the answer record and the gold to the shared statistics.
        getOrCreateCountRecord().setOralTestRecordBeen(oralTestRecord);
        getOrCreateCountRecord().setGoldIncrement((int) gold);
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        // LongDialogModule is attached to this fragment as its view and the built component
        // injects presenter; the presenter calls elsewhere depend on this having run.
        LongDialogModule longDialogModule = new LongDialogModule();
        longDialogModule.attachView(this);
        DetailFragmentComponent2.builder()
                .dependencies(appComponent)
                .module(longDialogModule)
                .build()
                .inject(this);
    }

    @Override
    public void showLearnVideo(LearnVideoBean bean) {
        // Stores the bean, reports the video URL to the host and plays the local copy of the
        // video.
        videoBean = bean;
        videoUrl = bean.getVideo();
        Activity activity = this.activity;
        if (activity != null) {
            ((CourseLearnActivity) activity).setCurrentStage(videoUrl);
        }
        videoPath = StaticResources.getLocalPath(videoUrl);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        // The page list is rebuilt from scratch for each bean and the index goes back to the first
        // page.
        fragments.clear();
        List<QuestionBean> questionList = bean.getQuestionList();
        currentIndex = 0;
        if (ListU.notEmpty(questionList)) {
            fragments.add(DetailQuestionFragment.newInstance(questionList, videoType));
            hasQuestion = true;
        }
        // A dialog page needs both scenes and actors; otherwise a sentence-list page is added when
        // any text source is non-empty, and with no text no content page is added.
        if (ListU.notEmpty(bean.getScenes()) && bean.getActors() != null) {
            fragments.add(DetailLongDialogFragment.newInstance(bean, videoType));
            hasLongContent = true;
        } else if (!StringUtils.isNotEmpty(bean.getNew_tree()) && !StringUtils.isNotEmpty(bean.getTree())
                && !ListU.notEmpty(bean.getTexts()) && !StringUtils.isNotEmpty(bean.getNew_text())
                && !StringUtils.isNotEmpty(bean.getText())) {
            hasLongContent = false;
        } else {
            fragments.add(DetailSentenceListFragment.newInstance(bean, videoType));
            hasLongContent = true;
        }
        // setupPager and buildIndicators read the list, so it must be filled first.
        setupPager();
        buildIndicators();
        llContainer.setVisibility(View.VISIBLE);
        if (videoView != null) {
            // Playback starts at once and is marked as the first play; the prepared listener and
            // the controller callback are attached afterwards.
            videoView.openVideo();
            videoView.start();
            videoView.setFirstPlay(true);
            videoView.setOnPreparedListener(new LearnVideoPreparedListener(this));
        }
        if (videoController != null) {
            videoController.setCallback(new LearnVideoCallback2(this));
        }
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive())
            return;

        // Returns to idle and shows the grade image for iFly results or the score image for
        // others, unless the attempt was cancelled by a restart.
        playState = 0;
        if (!lastPage2 && isActivityAlive()) {
            if (StringUtils.equals(recognizerType, "iFly")) {
                showGradeImageSimilarity(ivSpeechResult, similarity, btnRecord, false);
            } else {
                showScoreImage(ivSpeechResult, score2, btnRecord, false);
            }
        }
        lastPage2 = false;
    }

    @Override
    public void onAudioRecognized(String recognizedText, String alvodexRecognizerType) {
        if (!isActivityAlive())
            return;

        // The engine name is stored and added to the tracking extras before the words are counted.
        this.recognizerType = alvodexRecognizerType;
        extraData.put("return_result", alvodexRecognizerType);
        this.recognizedText = recognizedText;
        long timeMillis = System.currentTimeMillis();
        // On the last page words count once, and only when more time has passed since recording
        // began than the estimated listen time; 20000 ms elapsed against an 18000 ms estimate
        // counts.
        if (lastPage) {
            long fixedDuration = computeListenDuration();

            if (timeMillis - startTime6 - fixedDuration > 0 && !lastSent) {
                accumulateWordCounts(currentTag);
                lastSent = true;
            }
        } else {
            // On other pages words count once until resultSent is cleared again.
            if (!resultSent) {
                accumulateWordCounts(currentTag);
                resultSent = true;
            }
        }

        // A missing id counts as 0; when checkLimitAndPost reports true for that count, the text
        // is not sent for evaluation.
        int v = (countRecord.containsKey(currentFragmentId) ? countRecord.get(currentFragmentId) : 0);
        if (!checkLimitAndPost(v))
            presenter.evaluateText(currentFragmentId, recognizedText);
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive())
            return;

        // The similarity is kept for onEvaluateEnd even when it is null; a null result stops here.
        this.similarity = similarity;
        if (similarity == null)
            return;

        long gold = similarity.getCoins();
        long credit = similarity.getCredit();
        double score = similarity.getEqual();

        // Coins, credit and the match score from the result are shown and saved, then the request
        // is tracked.
        reportResult(gold, credit, score);
        VoiceEngineHelper.trackVoiceRequest(recognizerType, durationSeconds, "", credit);
        // Sentence-list pages upload the record, dialog pages save it locally.
        if (ListU.notEmpty(fragments)) {
            if (fragments.get(currentIndex) instanceof DetailSentenceListFragment) {
                uploadRecord(currentFragmentId, false, score, true, "");
            } else if (fragments.get(currentIndex) instanceof DetailLongDialogFragment) {
                saveRecord(currentFragmentId, false, score);
            }
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive())
            return;

        // YZS results always use the yzs engine name, which is stored in the tracking extras.
        recognizerType = "yzs";
        extraData.put("return_result", recognizerType);
        long timeMillis = System.currentTimeMillis();
        if (lastPage) {
            long fixedDuration = computeListenDuration();
            if (timeMillis - startTime6 - fixedDuration > 0 && !lastSent) {
                accumulateWordCounts(currentTag);
                lastSent = true;
            }
        } else {
            if (!resultSent) {
                accumulateWordCounts(currentTag);
                resultSent = true;
            }
        }

        int v = (countRecord.containsKey(currentFragmentId) ? countRecord.get(currentFragmentId) : 0);

        // When checkLimitAndPost reports true, no score is computed, shown or saved.
        if (checkLimitAndPost(v)) {
            return;
        }

        long credit = 0, gold = 0;
        // Score of the first line divided by 100, so 85 becomes 0.85.
        score2 = yzs.getLines().get(0).getScore() / 100.0;
        audioPath = yzs.getUrl();
        // Credit depends on the score and the length of the sentence text after stripPunctuation.
        String content = stripPunctuation(currentFragmentId);
        if (StringUtils.isNotEmpty(content)) {
            credit = computeCeilScore(score2, content.length());
            if (credit != 1) {
                // Half the credit, rounded up: credit 5 gives gold 3 and credit 4 gives gold 2.
                // With empty content, credit and gold both stay 0.
                gold = (long) Math.ceil(credit / 2.0);
            } else {
                gold = 1L;
            }
        }

        reportResult(gold, credit, score2);
        trackVoiceRequest(extraData);
        VoiceEngineHelper.trackVoiceRequest(recognizerType,
                durationSeconds, "", credit);

        if (ListU.notEmpty(fragments)) {
            if (fragments.get(currentIndex) instanceof DetailSentenceListFragment) {
                uploadRecord(currentFragmentId, false, score2, true, "");
            } else if (fragments.get(currentIndex) instanceof DetailLongDialogFragment) {
                // Dialog pages save the record together with the recording URL returned by the
                // engine.
                saveRecordUrl(currentFragmentId, false, score2, yzs.getUrl());
            }
        }
    }

    /**
     * 记录本句的跟读次数，展示得分并上传结果
     *
     * @param gold
     * @param credit
     * @param score
     */
    private void reportResult(long gold, long credit, double score) {
        // countRecord is bumped only for a result that earned gold while the page is visible and
        // the activity alive, so zero-gold attempts do not count toward the six-times limit.
        if (gold != 0 && goldView != null && getUserVisibleHint() && isActivityAlive()) {
            if (countRecord.containsKey(currentFragmentId)) {
                countRecord.put(currentFragmentId, countRecord.get(currentFragmentId) + 1);
            } else {
                countRecord.put(currentFragmentId, 1);
            }
            if (getUserVisibleHint()) {
                // gold and credit are replaced by their scaled values here, so the saved record
                // below receives the scaled numbers as well as the display.
                gold = scaleDurationDefault(gold);
                credit = scaleDurationSlow(credit);
                goldView.setVisibility(View.VISIBLE);
                goldView.showRecordResult(gold, credit);
            }
        }

        // An empty recognition stores a word count of 0; otherwise the stem words of the
        // recognized text are counted.
        if (StringUtils.isEmpty(recognizedText)) {
            saveCountRecord(
                    courseId,
                    currentFragmentId,
                    score,
                    (int) (gold),
                    credit,
                    0,
                    recognizedText,
                    durationSeconds,
                    startTime6);
        } else {
            saveCountRecord(
                    courseId,
                    currentFragmentId,
                    score,
                    (int) (gold),
                    credit,
                    countStemWords(recognizedText),
                    recognizedText,
                    durationSeconds,
                    startTime6);
        }
    }

    /**
     * 获取跟读信息，填充 hashMap 传入埋点上报
     *
     * @param property
     */
    private void fillQuestionProperties(QuestionProperty property) {
        // A null property leaves the payload unchanged; otherwise each value overwrites the same
        // key from any earlier answer.
        if (property == null)
            return;
        String type = "INTELLIGENT_QUESTION_ANSWER";
        hashMap.put("question_type", type);
        hashMap.put("source_voice", "cloudVoice");
        hashMap.put("audio_url", property.getAudio_url());
        hashMap.put("request_start", property.getRequest_start());
        hashMap.put("request_end", property.getRequest_end());
        hashMap.put("standard_answer", property.getStandard_answer());
        hashMap.put("return_result", property.getReturn_result());
        hashMap.put("return_score", property.getReturn_score());
    }

    /**
     * AIQA
     *
     * @param questionAnswer
     */
    @Override
    public void showQuestionAnswer(QuestionAnswer questionAnswer) {
        if (!isActivityAlive())
            return;
        // The answer is stored for openQuestionAnswer, and hasAnswer follows the presenter's
        // readiness check.
        this.questionAnswer = questionAnswer;
        hasAnswer = presenter.isQuestionReady(questionAnswer);
    }

    @Override
    public int setView() {
        // Layout inflated for this fragment.
        return R.layout.frg_learn_video;
    }

    /**
     * Serves the pre-built page instances from fragments in order, so the pager shows exactly the
     * pages that showLearnVideo created.
     */
    class DetailPagerAdapter extends FragmentStatePagerAdapter {
        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A null list counts as no pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
