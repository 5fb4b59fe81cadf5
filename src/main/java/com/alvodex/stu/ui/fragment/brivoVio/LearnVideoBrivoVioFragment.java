/*
 * Plays a course video beside a pager of detail pages (questions, a dialog, or a sentence list),
 * records the learner reading aloud, and shows the coins and credit earned for each attempt.
 * initView creates the presenter and calls continuePlay, which resets per-session state and hands
 * moduleJson to presenter.parseQuestion; showLearnVideo, a contract callback, then builds the
 * pages, binds the pager and starts the video. Taps on the record button or voice line drive
 * playState from 0 to 1 to 2 and back through the presenter. Recognition and scoring callbacks
 * feed reportScoreAndStats, which keeps per-question attempt counts in recordCounts and carries
 * them across saved instance state. Otto events are ignored unless the view is bound and visible;
 * static accessors at the end expose state to the callback classes.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.alvodex.stu.model.BaseLearnMedia;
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
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.activity.QuestionAnswerActivity;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.viewpager.MultifunctionalInnerViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.contract.interact.LearnVideoBrivoVioContact;
import app.di.component.AppComponent;
import app.event.AcceptationListEvent;
import app.event.CheckSumState;
import app.learning.core.event.ClickRecordStateEvent;
import app.event.CommentButtonEvent;
import app.event.ContainerStateEvent;
import app.event.DualFlagHolder;
import app.event.FinishStateEvent;
import app.event.FlagEvent;
import app.event.FlagHolder;
import app.event.FullScreenEvent;
import app.learning.core.event.GuideEvent;
import app.event.LastPagePauseEvent;
import app.event.MultiFlagRecord;
import app.event.PlayStateEvent;
import app.learning.core.event.RecordButtonImageEvent;
import app.event.ReleaseAudioEvent;
import app.event.RewardEvent;
import app.learning.core.event.ScrollEnableEvent;
import app.event.ToggleState;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnVideoFinishRunnable;
import app.brivovio.callback.LearnVideoIntegerMapToken;
import app.brivovio.callback.LearnVideoPageChangeListener;
import app.brivovio.callback.LearnVideoPreparedListener;
import app.brivovio.callback.VideoCompletionListener2;
import app.brivovio.callback.VideoVoiceVolumeRunnable;
import app.brivovio.callback.VoiceIdleCallback;
import app.presenter2.VoiceQuestionPresenter;
import app.util.Logger;
import app.util.ScoreCalculator;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.util.VoiceEngineHelper;
import app.net.AudioPaths;
import app.common.widget.AddCoinView;
import app.common.widget.RecordCoinView;
import g.d.a.C.zoom.VideoTouchListener;

import rx.Observable;
import rx.functions.Action1;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 描述: 学习过程 - 课程详情（含视频）
 */
public class LearnVideoBrivoVioFragment extends BaseVideoBrivoVioFragment implements LearnVideoBrivoVioContact.View, ProgressCallback {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_speech_result_top)
    ImageView ivSpeechResultTop;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.vp_video_detail)
    public MultifunctionalInnerViewPager vpVideoDetail;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_all_text)
    TextView tvAllText;

    @BindView(R.id.tv_notes)
    TextView tvNotes;

    @BindView(R.id.iv_speech_result)
    ImageView ivSpeechResult;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.ll_indicator)
    public LinearLayout llIndicator;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.cibv_record_question)
    public CustomImageButtonView ibRecordQuestion;
    @BindView(R.id.ib_shade_replay)
    ImageButton ibShadeReplay;

    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Name of the speech platform behind the latest result; onEvaluateEnd shows a similarity
     * result only when this equals "iFly", and a score result for anything else.
     */
    private String engineType;

    private static final String COURSE_ID = "COURSE_ID";
    private static final String TYPE = "type";
    private static final String MODULE = "moduleJson";

    private String courseId;
    private String moduleJson;
    private int type;

    private int playState; // 录音状态：0 空闲，1 开始录音，2 录音中
    /**
     * Tracking parameters for voice requests, filled from recognition results, the AI question
     * answer and its credit or gold; created fresh in initView, so every write before initView
     * would hit null.
     */
    private Map<String, Object> extraParams;
    private boolean isActive;
    public boolean isFinishAll;
    public boolean answerCompleted;
    /**
     * Oral test record returned by QuestionAnswerActivity; fetchScoreCredit writes credit and gold
     * into it before it is stored in the learning statistics.
     */
    private OralTestRecordBean oralTestRecord;
    /**
     * Question-answer data from showQuestionAnswer; serialized to JSON and passed to
     * QuestionAnswerActivity when the AI question button is tapped.
     */
    private QuestionAnswer questionAnswer;
    /**
     * Whether the whole module has been finished; saved as "isFinish" in onSaveInstanceState and
     * read back in onCreate, so it survives re-creation, and it decides whether continuePlay and
     * openAudio post all-true flags.
     */
    private boolean isFinished;
    private boolean useRecordPanel = true;
    private boolean isFinishHandled;
    private LearnVideoBrivoVioContact.Presenter presenter;
    private int viewMode;
    /**
     * False while the detail container is hidden by resetState or a ContainerStateEvent; onResume
     * shows the container and record panel again and sets this back to true.
     */
    private boolean isContainerShown;
    /**
     * True from initView until onDestroyView; every Otto handler returns early while it is false,
     * so events posted after the views are unbound are dropped.
     */
    private boolean isViewReady;
    private boolean isResultPending; //当前题目的分数是不是已经获得
    private int recordAttempt;//判断多少次录音
    /**
     * Scored attempts per question id. It is filled only by reportScoreAndStats, saved as JSON in
     * onSaveInstanceState and restored in onCreate; above six attempts for the current id, a
     * MultiFlagRecord is posted in place of a DualFlagHolder.
     */
    private Map<String, Integer> recordCounts;
    /**
     * Set by a LastPagePauseEvent; onPause then calls resetState, and resetState skips its own
     * dispatchRecordAction because onPause has already released the recorder.
     */
    private boolean isPausedInRecord;
    /**
     * Word counts are credited once per record click on pages other than the last; a
     * ClickRecordStateEvent clears this to allow the next credit.
     */
    private boolean isRecordClickHandled;
    /**
     * Set from a ToggleState event; on the last page, word counts are credited only once, and only
     * after the recording has lasted longer than estimateReadingDuration.
     */
    private boolean isLastPage;
    /**
     * Guards the single word-count credit on the last page; cleared by continuePlay and
     * resetState.
     */
    private boolean isScoreSent;
    /**
     * Playback position in milliseconds taken in onPause and sought to in onResume; resetState
     * sets it to 0 so the next resume starts from the beginning.
     */
    private int savedPosition;
    /**
     * Current course media; initView sets an empty bean so that checksum and text lookups do not
     * hit null before showLearnVideo supplies the real one.
     */
    private LearnVideoBean videoBean;
    private int recordState;
    /**
     * Read by the callback classes through isVideoLayoutReady and changed through
     * setVideoLayoutReady; it is set true once openAudio or continuePlay has applied the 16:9
     * layout.
     */
    public boolean isVideoLayoutReady;
    /**
     * Result of presenter.isQuestionReady for the latest question answer; decides whether the AI
     * question button or the record button is shown.
     */
    private boolean hasAiQuestion;
    /**
     * True when showLearnVideo added a dialog page or a sentence-list page; combined with
     * hasQuestions, it tells getWordCountOfCurrentFragment which page index holds the text.
     */
    private boolean hasDialogs;
    /**
     * True once a question page was added; getLearningStatistics then reports a question count
     * instead of a listen count.
     */
    private boolean hasQuestions;
    private String recognizedText;  // 语音识别文本结果
    private String questionContext; // 当前题目上下文
    /**
     * Index into pageFragments of the shown page; reset to 0 by showLearnVideo and changed by the
     * page-change callback through setCurrentPageIndex. Several handlers index pageFragments with
     * it and do not check its bounds.
     */
    private int currentPageIndex;
    /**
     * Pages owned by this fragment, in order: an optional question page, then at most one dialog
     * or sentence-list page, so it holds zero to two entries; the pager adapter reads it directly.
     */
    private List<BaseCourseBrivoVioFragment> pageFragments;
    /**
     * Session counter text read from the host activity in continuePlay; it stays "0" until then
     * and is passed with each sentence or dialog score.
     */
    private String sessionId = "0";
    /**
     * Id of the item being read aloud, set by startQuestionPlayback from the current page; it keys
     * recordCounts and is sent with evaluation and score records.
     */
    private String currentQuestionId;
    /**
     * Set when a recording in progress is restarted by a tap, so that onEvaluateEnd for the
     * abandoned attempt shows no result; onEvaluateEnd clears it.
     */
    private boolean isRetrying;
    /**
     * Whole seconds of the last recording, computed by recordElapsedTime and sent with each voice
     * tracking call.
     */
    private long elapsedSeconds;
    /**
     * Wall-clock time in milliseconds at which the current recording began; it is the base for
     * elapsedSeconds and for the last-page reading-time check.
     */
    private long recordStartTime;
    /**
     * Time of the latest quiet volume sample (below 10), or 0 after a louder sample; read by the
     * volume runnable through getQuietStartTime.
     */
    public long quietStartTime;
    private Similarity lastSimilarity; // 上次语音测评结果相似度对象
    /**
     * Score of the latest "yzs" evaluation on a 0 to 1 scale, for example a line score of 85 gives
     * 0.85; shown by onEvaluateEnd for engines other than "iFly".
     */
    private double yzsScore;
    /**
     * Written and read only through the static setVideoPaused and isVideoPaused accessors used by
     * the callback classes.
     */
    private boolean isVideoPaused;
    /**
     * Wall-clock time at which the page became active, reset in onResume and continuePlay; it caps
     * the listen duration reported in getLearningStatistics.
     */
    private long viewStartTime;
    /**
     * Overlay added to the root layout in initView that shows the coins and credit for a scored
     * attempt.
     */
    private RecordCoinView scoreView;

    /**
     * 创建 LearnVideoBrivoVioFragment 实例
     *
     * @param courseId   课程ID
     * @param moduleJson 学习视频JSON对象
     * @param type       类型
     * @return LearnVideoBrivoVioFragment
     */
    public static LearnVideoBrivoVioFragment newInstance(String courseId, String moduleJson, int type) {
        // Course id, module JSON and type go into the arguments Bundle, so they are restored when
        // the system re-creates the fragment; getArgs reads them back under the same keys.
        LearnVideoBrivoVioFragment fragment = new LearnVideoBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString(COURSE_ID, courseId);
        args.putString(MODULE, moduleJson);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
        // With no arguments, courseId and moduleJson stay null and type stays 0.
        if (null != args) {
            courseId = args.getString(COURSE_ID);
            moduleJson = args.getString(MODULE);
            type = args.getInt(TYPE);
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_take_interact;
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter must exist before continuePlay runs at the end of this method, because
        // continuePlay calls presenter.parseQuestion.
        presenter = new VoiceQuestionPresenter(this);

        isResultPending = false;
        recordAttempt = 1;
        ibRecordQuestion.setImageView(R.drawable.icon_question_answer);
        ibRecordQuestion.setText(getString(R.string.icon_ai_question));

        isFinishHandled = false;
        recordState = 2;
        extraParams = new HashMap<>();

        viewMode = 1;
        isVideoLayoutReady = false;

        isPausedInRecord = false;
        isFinishAll = false;
        isContainerShown = true;
        isRecordClickHandled = false;
        isLastPage = false;
        isScoreSent = false;

        savedPosition = 0;

        // When the record panel is not used, the video frame is sized to 16:9 of the screen width;
        // for example, a width of 1080 gives 1080 * 9 / 16 = 607 in integer division.
        if (!useRecordPanel) {
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, 0, 0, margin);
            flVideo.setLayoutParams(videoParams);
        }

        rlRecord.setVisibility(View.GONE);
        btnRecord.setVisibility(View.VISIBLE);

        videoBean = new LearnVideoBean();

        playState = 0;
        llIndicator.setVisibility(View.INVISIBLE);
        isViewReady = true;

        scoreView = new RecordCoinView(context);
        rlRoot.addView(scoreView);

        pageFragments = new ArrayList<>();
        // onCreate may already have restored the counts from saved state, so a new map is made
        // only when none exists.
        if (recordCounts == null) {
            recordCounts = new HashMap<>();
        }

        isActive = true;

        // continuePlay runs its own ready, visible and activity checks, so on a fragment not yet
        // visible it returns without loading the module.
        continuePlay();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // recordCounts and isFinished are restored before super.onCreate, so they are set before
        // initView runs. A missing or unparsable "recordCount" string is reported and replaced by
        // an empty map.
        if (savedInstanceState != null) {
            isFinished = savedInstanceState.getBoolean("isFinish", false);
            String jsonString = savedInstanceState.getString("recordCount");
            try {
                Type type = new LearnVideoIntegerMapToken(this).getType();
                recordCounts = (Map<String, Integer>) GsonU.convert(jsonString, type);
            } catch (Exception e) {
                CrashReporter.reportException(e);
                recordCounts = new HashMap<>();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setListener() {
        /*录音按钮点击监听*/
        btnRecord.setListener(this::onRecordClick);
        // Taps on the voice line share the record-button path; throttleFirst drops further taps
        // within 500 ms so a double tap cannot start and stop a recording at once.
        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (getActivity() == null) return;
            onVideoViewClicked();
        }, Logger::reportThrowable);

        /*问AI问题按钮*/
        ibRecordQuestion.setListener(this::openQuestionAnswer);

        RxView.clicks(ivNext).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }
                , Logger::reportThrowable);

        /*重播按钮监听*/
        RxView.clicks(ibShadeReplay).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Replay hides the shade, releases any active recording through dispatchRecordAction,
            // then restarts the video; taps are throttled to one per 3 seconds.
            flVideoShade.setVisibility(View.GONE);
            dispatchRecordAction();
            videoView.start();  //重新播放
        }, Logger::reportThrowable);

        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The container was hidden by resetState or a ContainerStateEvent; it is shown again here,
        // but the read-aloud button stays hidden when the current page is the question page.
        if (!isContainerShown) {
            llContainer.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            if (pageFragments.get(currentPageIndex) instanceof DetailQuestionBrivoVioFragment) {
                if (btnRecord != null) {
                    btnRecord.setVisibility(View.GONE);
                }
            }
            isContainerShown = true;
        }

        viewStartTime = System.currentTimeMillis();
        // Video work is done only for the visible page: the player released in onPause is
        // reopened, sought to savedPosition, and started only if the view reports shouldResume.
        if (visibleToUser) {
            if (videoView != null) {
                videoView.openVideo();
                videoView.seekTo(savedPosition);
                if (videoView.shouldResume) {
                    videoView.start();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            // The position is read before stopPlayback and release, because the player is torn
            // down by those calls; onResume seeks back to it.
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }

            // Releases the recorder when a recording is starting or running; after a
            // LastPagePauseEvent, the page state is fully reset as well.
            dispatchRecordAction();
            if (isPausedInRecord) {
                resetState();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The counts are stored as a JSON string through GsonU and read back in onCreate with
        // LearnVideoIntegerMapToken.
        outState.putBoolean("isFinish", isFinished);
        outState.putString("recordCount", GsonU.string(recordCounts));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so that Otto events arriving during teardown are ignored by every
        // handler.
        isViewReady = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            // The controller field is nulled after release; onProgress calls it without a null
            // check, so progress callbacks must stop before this point.
            videoController.release();
            videoController = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 is the request code used by openQuestionAnswer. The question property is applied
        // to extraParams before the record null check, so tracking fields are updated even when no
        // record comes back.
        if (requestCode == 10001) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            // 获取对话数据
            oralTestRecord = (OralTestRecordBean) bundle.getSerializable(getString(R.string.question_answer));
            applyQuestionProperty((QuestionProperty) bundle.getSerializable(getString(R.string.property)));

            if (oralTestRecord == null) return;
            // The rating from the answer screen is turned into credit and coins by
            // fetchScoreCredit; the AI question button, set invisible when the screen opened, is
            // shown again only when a record was returned.
            float score = oralTestRecord.getRatingBar();
            fetchScoreCredit(score);

            ibRecordQuestion.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void changeBtn(RecordButtonImageEvent imageEvent) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        if (btnRecord == null) return;
        btnRecord.setText(getString(R.string.icon_read));
        // The button reads "read" in both cases; only the icon differs between a first recording
        // and a retry, and each event counts one more attempt.
        if (imageEvent.isFirstRecord()) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
        } else {
            btnRecord.setImageView(R.drawable.icon_btn_record_again);
        }
        recordAttempt++;
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent fullScreenEvent) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        // Full screen uses wrap-content height with no margins and hides the panels through
        // isInPlaybackState. Leaving full screen marks the layout ready and calls
        // layoutVideoFullScreen, which restores the 16:9 frame and reopens the panels.
        if (fullScreenEvent.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            isVideoLayoutReady = true;
            layoutVideoFullScreen();
        }
    }

    @Subscribe
    public void changeShowContainerState(ContainerStateEvent containerEvent) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        isContainerShown = false;
    }

    @Subscribe
    public void onShowCommentButton(CommentButtonEvent show) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        viewMode = 1;
    }

    @Subscribe
    public void onShowNextPageEvent(FlagHolder link) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        if (link.isFlag()) {
            // On the dialog page, showing the next arrow also resets viewMode to 1; a false flag
            // hides the arrow on any page.
            if (pageFragments.get(currentPageIndex) instanceof DetailLongDialogBrivoVioFragment) {
                viewMode = 1;
            }
            ivNext.setVisibility(View.VISIBLE);
        } else {
            ivNext.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void refreshLastPageOnPauseState(LastPagePauseEvent pauseEvent) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        isPausedInRecord = true;
    }

    @Subscribe
    public void onShowRecordButton(CheckSumState state) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        Logger.logInfo("event " + state.isShown());
        // An event applies when its checksum matches the current video, or when it carries no
        // checksum at all. When shown, the record button becomes visible in every branch;
        // otherwise it is hidden.
        if (StringUtils.equals(videoBean.getChecksum(), state.getCheckSum()) || StringUtils.isEmpty(state.getCheckSum())) {
            if (state.isShown()) {
                Logger.logInfo("isFinishAll  应该不可能为true" + isFinishAll);
                if (isFinishAll) {
                    if (pageFragments.get(currentPageIndex) instanceof DetailSentenceListBrivoVioFragment) {
                        btnRecord.setVisibility(View.VISIBLE);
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

    public void markResultPending() {
        isResultPending = true;
    }

    public void resetRecordAttempt() {
        recordAttempt = 1;
    }

    @Subscribe
    public void showGuide(GuideEvent bl) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        if (!isActivityAlive()) return;
        if (ibRecordQuestion != null) {
            ibRecordQuestion.getVisibility();
        }
    }

    @Subscribe
    public void receiveLastContext(ToggleState type) {
        if (!isViewReady)
            return;
        if (!visibleToUser)
            return;
        isLastPage = type.getEnabled();
    }

    @Subscribe
    public void refreshFinishState(FinishStateEvent finished) {
        if (!isViewReady)
            return;
        if (!visibleToUser)
            return;
        // The first finish event in a session resets recordAttempt; later ones only re-post the
        // flags. isFinished is saved with instance state, so a re-created page still treats the
        // module as finished.
        viewMode = 1;
        isFinishAll = true;
        isFinished = true;
        if (!isFinishHandled) {
            isFinishHandled = true;
            recordAttempt = 1;
        }
        postFlags(true, true, true);
        Logger.logInfo("最后一段  isFinishAll " + isFinishAll);
    }

    @Subscribe
    public void refreshViewPagerScroller(FlagEvent viewPagerScroller) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        if (!isActivityAlive()) return;
        // The pager's directional flags are applied at once, and the page switch follows 1500 ms
        // later: page 1 when direct-left is set and there are two pages, otherwise page 0.
        vpVideoDetail.setDirectLeft(viewPagerScroller.isDirectLeft());
        vpVideoDetail.setDirectRight(viewPagerScroller.isDirectRight());
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (ListU.notEmpty(pageFragments)) {
                        if (viewPagerScroller.isDirectLeft()) {
                            //显示当前页面的下一页
                            if (pageFragments.size() > 1) {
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
    public void onShowAddGold(RewardEvent rewardEvent) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        // The gold is added to the learning statistics, and a coin animation is placed in the root
        // layout at the position the event carries.
        getLearningStatisticsOrNew().setGoldIncrement(rewardEvent.getGold());
        setProgress(0);
        AddCoinView addCoinView = new AddCoinView(context, rewardEvent.getPosition());
        rlRoot.addView(addCoinView);
        addCoinView.showCoinGain(rewardEvent.getGold());
    }

    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent opt) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        if (presenter != null) {
            presenter.release();
        }
    }

    @Subscribe
    public void refreshClickRecordBtnStateContext(ClickRecordStateEvent reservedOpt) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        isRecordClickHandled = false;
    }

    @Subscribe
    public void receiveAcceptationListContext(AcceptationListEvent opt2) {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        // Each listed item is passed to accumulateWordCounts; a null or empty list credits
        // nothing.
        List<String> acceptations = opt2.getItems();
        if (ListU.notEmpty(acceptations)) {
            for (String item : acceptations) {
                accumulateWordCounts(item);
            }
        }
    }

    @Override
    public void showLearnVideo(LearnVideoBean bean) {
        videoBean = bean;
        title = videoBean.getVideo();
        // The video is played from the local save path derived from the media title, not from a
        // remote URL.
        videoPath = StaticResources.getSaveFilePath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        pageFragments.clear();

        List<QuestionBean> questionList = bean.getQuestionList();
        currentPageIndex = 0;
        // Page order is fixed: the question page comes first when questions exist. Scenes with
        // actors give a dialog page; otherwise any tree, text list or text field gives a
        // sentence-list page. A bean with neither yields an empty pager.
        if (ListU.notEmpty(questionList)) {
            pageFragments.add(DetailQuestionBrivoVioFragment.newInstance(questionList, type));
            hasQuestions = true;
        }
        // 判断对话，再判断 list / tree / text
        if (ListU.notEmpty(bean.getScenes()) && bean.getActors() != null) {
            pageFragments.add(DetailLongDialogBrivoVioFragment.newInstance(bean, type));
            hasDialogs = true;
        } else if (StringUtils.isNotEmpty(videoBean.getNew_tree()) || StringUtils.isNotEmpty(videoBean.getTree()) || ListU.notEmpty(videoBean.getTexts()) || StringUtils.isNotEmpty(videoBean.getNew_text()) || StringUtils.isNotEmpty(videoBean.getText())) {
            pageFragments.add(DetailSentenceListBrivoVioFragment.newInstance(bean, type));
            hasDialogs = true;
        } else {
            hasDialogs = false;
        }
        // 设置ViewPager适配器
        setupViewPager();
        populateIndicators();
        llContainer.setVisibility(View.VISIBLE);

        // The prepared listener is set after start is called, and the first-play flag is set so
        // that the callbacks can tell the initial play apart from a replay.
        if (videoView != null) {
            videoView.openVideo();
            videoView.start();
            videoView.setFirstPlay(true);
            videoView.setOnPreparedListener(new LearnVideoPreparedListener(this));
        }

        if (videoController != null) {
            videoController.setCallback(new VoiceIdleCallback(this));
        }
    }

    private void setupViewPager() {
        vpVideoDetail.setAdapter(new DetailPagerAdapter(getChildFragmentManager()));

        // 根据Fragment数量决定录音按钮和指示器可见性
        if (ListU.notEmpty(pageFragments) && pageFragments.get(0) instanceof DetailQuestionBrivoVioFragment) {
            if (pageFragments.size() == 1) {
                llIndicator.setVisibility(View.INVISIBLE);
                if (useRecordPanel) {
                    rlRecord.setVisibility(View.GONE);
                } else {
                    btnRecord.setVisibility(View.GONE);
                    rlRecord.setVisibility(View.VISIBLE);
                }
            } else {
                rlRecord.setVisibility(View.GONE);
                llIndicator.setVisibility(View.VISIBLE);
            }
        } else if (ListU.notEmpty(pageFragments) && (pageFragments.get(0) instanceof DetailLongDialogBrivoVioFragment || pageFragments.get(0) instanceof DetailSentenceListBrivoVioFragment)) {
            llIndicator.setVisibility(View.INVISIBLE);
        } else {
            llIndicator.setVisibility(View.INVISIBLE);
            if (useRecordPanel) {
                rlRecord.setVisibility(View.GONE);
            } else {
                btnRecord.setVisibility(View.GONE);
                rlRecord.setVisibility(View.VISIBLE);
            }
        }

        vpVideoDetail.setCurrentItem(0);
    }

    private void populateIndicators() {
        // One indicator is added per page with d5 margins on both sides; question pages get the
        // question icon and the other pages a dot.
        int margin = getResources().getDimensionPixelSize(R.dimen.d5);

        llIndicator.removeAllViews();
        for (int i = 0; i < pageFragments.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            imageParams.setMargins(margin, 0, margin, 0);
            imageView.setLayoutParams(imageParams);

            // 根据Fragment类型设置指示器图标
            if (pageFragments.get(i) instanceof DetailQuestionBrivoVioFragment) {
                imageView.setImageResource(R.drawable.icon_little_question);
            } else {
                imageView.setImageResource(R.drawable.icon_little_dot);
            }

            llIndicator.addView(imageView);
        }
    }

    private void openQuestionAnswer() {
        // The answer data goes as JSON under "question_answer"; the button is made invisible
        // rather than gone, so the layout keeps its space until onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("question_answer", GsonU.string(questionAnswer));
        intent.setClass(context, QuestionAnswerActivity.class);
        startActivityForResult(intent, 10001);
        ibRecordQuestion.setVisibility(View.INVISIBLE);
    }

    public void layoutVideoFullScreen() {
        // The translation uses videoHeight as it was before this call, and only then is the height
        // reset to 16:9 of the width.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);

        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);

        // Pager scrolling is disabled through the bus before the new frame size is applied; the
        // panels reappear through openAudio after a 420 ms timer.
        ScrollEnableEvent scrollEvent = new ScrollEnableEvent();
        scrollEvent.setEnabled(false);
        OttoManager.getInstance().post(scrollEvent);
        flVideo.setLayoutParams(videoParams);

        Observable.timer(420, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> openAudio(), CrashReporter::reportException);
    }

    @Override
    public void isInPlaybackState() {
        // Hides the record panel and the detail container, applies the current full-screen params,
        // and removes the zoom touch listener from the video frame.
        if (!visibleToUser) return;
        rlRecord.setVisibility(View.GONE);
        llContainer.setVisibility(View.GONE);

        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);

        postFlagSetFull(false, false, false, true);
    }

    @Override
    public void openAudio() {
        if (!visibleToUser) return;
        llContainer.setVisibility(View.VISIBLE);
        // The record panel shows for a lone question page, a dialog page or a sentence page, while
        // a question page followed by a text page shows indicators instead. Finished modules post
        // all-true flags. With no pages at all, the AI question button and the next arrow are
        // shown and all flags are posted as true.
        if (ListU.notEmpty(pageFragments)) {
            if (pageFragments.get(currentPageIndex) instanceof DetailQuestionBrivoVioFragment) {
                if (pageFragments.size() == 1) {
                    llIndicator.setVisibility(View.INVISIBLE);
                    rlRecord.setVisibility(View.VISIBLE);
                } else {
                    llIndicator.setVisibility(View.VISIBLE);
                    rlRecord.setVisibility(View.GONE);
                }
            } else if (pageFragments.get(currentPageIndex) instanceof DetailLongDialogBrivoVioFragment) {
                llIndicator.setVisibility(View.INVISIBLE);
                rlRecord.setVisibility(View.VISIBLE);
            } else {
                llIndicator.setVisibility(View.INVISIBLE);
                rlRecord.setVisibility(View.VISIBLE);
            }

            if (isFinished) {
                postFlags(true, true, true);
            } else {
                postFlags(false, true, false);
            }
        } else {
            ibRecordQuestion.setVisibility(hasAiQuestion ? View.VISIBLE : View.GONE);
            ivNext.setVisibility(View.VISIBLE);
            postFlags(true, true, true);
        }

        // Openaudio applies the 16:9 params and removes the touch listener in every case that
        // passes the visibility check.
        isVideoLayoutReady = true;
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        LearningStatistics statistics = getLearningStatisticsOrNew();
        // Nothing is filled in when the video view is gone or videoBean is null, and the
        // statistics object is returned unchanged.
        if (videoView != null) {
            long goalId = 0L;
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            if (profile != null) {
                Long goalid = profile.getGoalid();
                if (goalid != null) {
                    goalId = goalid;
                }
            }
            BaseLearnMedia media = videoBean;
            if (media != null) {
                ArticleInfo articleInfo = media.getArticleInfo();
                // The listen time is capped at the time spent on the page. For example, 95000 ms
                // of listening after 60000 ms on the page is reported as 60 seconds.
                int stayTime = (int) (System.currentTimeMillis() - viewStartTime);
                int listenDuring = videoView.getListenDuring();
                if (listenDuring > stayTime) {
                    listenDuring = stayTime;
                }
                int defaultSpeed = 1;
                if (hasQuestions) {
                    CountQuestionArticleBean articleBean = new CountQuestionArticleBean();
                    articleBean.setDuration(listenDuring / 1000);
                    // Level falls back to the student goal id (0 when there is no profile or goal
                    // id), speed falls back to 1, and the article id falls back to an MD5 hash of
                    // the content text.
                    articleBean.setLevel(articleInfo != null ? articleInfo.getLevel() : (int) goalId);
                    articleBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : defaultSpeed);
                    articleBean.setWordCount(getWordCountOfCurrentFragment(hasQuestions));
                    articleBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getContentText()));
                    CountQuestionBean questionBean = null;
                    // The question count comes only from the first page and only when that page is
                    // the question page. A null right-answer array is replaced with an empty one,
                    // and the bean is tagged type 2.
                    if (ListU.notEmpty(pageFragments)) {
                        BaseCourseBrivoVioFragment fragment = pageFragments.get(0);
                        if (fragment instanceof DetailQuestionBrivoVioFragment) {
                            questionBean = ((DetailQuestionBrivoVioFragment) fragment).getQuestionCount();
                        }
                    }
                    if (questionBean != null) {
                        if (questionBean.getRight() == null) {
                            questionBean.setRight(new String[0]);
                        }
                        questionBean.setArticle(articleBean);
                        questionBean.setType(2);
                        statistics.setCountQuestionBean(questionBean);
                    }
                } else {
                    // Without questions, a single listen count is reported for the current
                    // student, with the same fallbacks as the question branch.
                    CountListenBean listenBean = new CountListenBean();
                    listenBean.setUserId(StudentApplication.getStudentId());
                    listenBean.setLevel(articleInfo != null ? articleInfo.getLevel() : (int) goalId);
                    listenBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getContentText()));
                    listenBean.setCount(1);
                    listenBean.setWordCount(getWordCountOfCurrentFragment(hasQuestions));
                    listenBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : defaultSpeed);
                    listenBean.setDuration(listenDuring / 1000);
                    statistics.setCountListenBean(listenBean);
                }
            }
        }
        return statistics;
    }

    @Override
    public void continuePlay() {
        if (!isViewReady) return;
        if (!visibleToUser) return;
        if (!isActivityAlive()) return;

        // The host activity must be a BaseCountDataBrivoVioDataActivity; the session id shown with
        // scores is read from it on every call.
        sessionId = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();

        isFinishAll = false;
        isFinishHandled = false;
        isResultPending = false;
        recordState = 2;
        isActive = true;
        viewMode = 1;
        recordAttempt = 1;

        ibRecordQuestion.setVisibility(View.GONE);
        btnRecord.setVisibility(View.VISIBLE);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));

        isVideoLayoutReady = false;
        isRecordClickHandled = false;
        isLastPage = false;
        isScoreSent = false;

        // The 16:9 frame is recomputed from the screen width on each call, for example 1080 gives
        // 607, and the zoom touch listener is removed.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);

        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);

        if (isFinished) {
            isVideoLayoutReady = true;
            postFlags(true, true, true);
        } else {
            isVideoLayoutReady = true;
            postFlags(false, true, false);
        }


        // Parsing the module JSON starts the load of the lesson; setupListeners follows and
        // attaches the completion and page-change listeners, adding another page-change listener
        // on each call.
        presenter.parseQuestion(moduleJson);
        setupListeners();

        viewStartTime = System.currentTimeMillis();
        postLoginFlag(false);
    }

    @Override
    public void resetState() {
        // Restores the idle record button, releases the recorder unless onPause already did so,
        // and clears the per-session flags.
        if (!isViewReady) return;
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));

        recordState = 2;
        if (!isPausedInRecord) {
            dispatchRecordAction();
        }

        isActive = true;
        isFinishAll = false;
        isFinishHandled = false;
        isResultPending = false;
        viewMode = 1;
        recordAttempt = 1;
        isPausedInRecord = false;
        isRecordClickHandled = false;
        isLastPage = false;
        isScoreSent = false;

        // A question with no recorded attempts counts as 0; after 7 scored attempts, 7 > 6 selects
        // MultiFlagRecord.
        int count = recordCounts != null && recordCounts.containsKey(currentQuestionId)
                ? recordCounts.get(currentQuestionId) : 0;

        if (count > 6) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }

        if (videoView != null) {
            videoView.pause();
        }

        // The video is paused, the shade and panels are hidden and the saved position is cleared;
        // isContainerShown is set false so onResume brings the panels back.
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
        llContainer.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        isContainerShown = false;
    }

    @Override
    public void onRecordStart() {
        // Unlike resetState, this path does not check recordCounts for null; it relies on initView
        // or onCreate having created the map.
        int count = recordCounts.containsKey(currentQuestionId)
                ? recordCounts.get(currentQuestionId) : 0;

        if (count > 6) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }

        // lastSimilarity is cleared, so a result left over from an earlier attempt cannot be shown
        // by onEvaluateEnd; the record button and next arrow stay hidden while recording.
        isResultPending = false;
        recordStartTime = System.currentTimeMillis();
        onRecordStarted();
        lastSimilarity = null;
        llVoiceLine.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.GONE); // 录音时候隐藏btn
        ivNext.setVisibility(View.GONE);
    }

    @Override
    public void onRecordStop() {
        // State 2 marks that the recording is running, so the next tap in onVideoViewClicked
        // restarts the attempt instead of toggling.
        playState = 2;
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        // The UI work is posted to the main thread; the state returns to idle, the elapsed time is
        // stored, and the presenter's recording is toggled.
        activity.runOnUiThread(() -> {
            playState = 0;
            onRecordStopped();
            recordElapsedTime();
            presenter.toggleRecording();
        });
    }

    @Override
    public void onAudioRecognized(String result, String platform) {
        if (!isActivityAlive()) return;
        engineType = platform;
        extraParams.put("return_result", platform);
        recognizedText = result;
        long now = System.currentTimeMillis();
        // On the last page, words are credited only when the time since recording began exceeds
        // the estimated reading time, and only once. For example, with an estimate of 9000 ms, a
        // result 7000 ms in credits nothing and one 10000 ms in credits the words. On other pages,
        // words are credited once per record click.
        if (isLastPage) {
            long duration = estimateReadingDuration();
            if (now - recordStartTime - duration > 0 && !isScoreSent) {
                accumulateWordCounts(questionContext);
                isScoreSent = true;
            }
        } else if (!isRecordClickHandled) {
            accumulateWordCounts(questionContext);
            isRecordClickHandled = true;
        }

        // When postReciteRecording returns false for the current attempt count, the recognized
        // text is sent to the presenter for evaluation.
        int count = recordCounts.containsKey(currentQuestionId)
                ? recordCounts.get(currentQuestionId) : 0;
        if (!postReciteRecording(count)) {
            presenter.evaluateText(currentQuestionId, recognizedText);
        }
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        playState = 0;
        // A cancelled recording still returns to idle and records its elapsed time, which also
        // posts the finish runnable.
        recordElapsedTime();
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) return;
        playState = 0;
        // A retried attempt shows no result, since its release triggered this callback; the flag
        // is then cleared for the next attempt.
        if (!isRetrying && isActivityAlive()) {
            if (StringUtils.equals(engineType, "iFly")) {
                showSimilarityResult(ivSpeechResult, lastSimilarity, btnRecord, false);
            } else {
                showScoreResult(ivSpeechResult, yzsScore, btnRecord, false);
            }
        }
        isRetrying = false;
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        // Any sample below 10 stamps the current time, and any louder sample clears it to 0, so
        // the value always reflects the latest sample; the UI update is posted to the main thread.
        if (volume < 10) {
            quietStartTime = System.currentTimeMillis();
        } else {
            quietStartTime = 0L;
        }
        activity.runOnUiThread(new VideoVoiceVolumeRunnable(this, volume));
    }

    @Override
    public void onError(String message, String platform) {
        if (!isActivityAlive()) return;
        onTip(message);
        // The raw PCM recording file is deleted and the state returns to idle; the request is
        // tracked with a score of 0.
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        playState = 0;
        engineType = platform;
        VoiceEngineHelper.trackVoiceRequest(engineType, elapsedSeconds, message, 0.0F);
    }

    @Override
    public void showEvaluateResult(YZS data) {
        if (!isActivityAlive()) return;
        // This path always reports "yzs" as the engine, whatever platform produced the recording.
        engineType = "yzs";
        extraParams.put("return_result", engineType);
        long now = System.currentTimeMillis();
        long score = 0L;
        String answer;

        if (isLastPage) {
            long duration = estimateReadingDuration();
            if (now - recordStartTime - duration > 0 && !isScoreSent) {
                accumulateWordCounts(questionContext);
                isScoreSent = true;
            }
        } else if (!isRecordClickHandled) {
            accumulateWordCounts(questionContext);
            isRecordClickHandled = true;
        }

        int count = recordCounts.containsKey(currentQuestionId)
                ? recordCounts.get(currentQuestionId) : 0;
        if (!postReciteRecording(count)) {
            // Only the first line's score is used, scaled from 0 to 100 down to 0 to 1; for
            // example, 72 gives 0.72.
            yzsScore = ((YZSLines) data.getLines().get(0)).getScore() / 100.0;
            audioPath = data.getUrl();
            answer = stripPunctuation(currentQuestionId);
            long cre = 0L;

            // When the answer text is empty, credit and coins both stay 0, but the result is still
            // reported and tracked.
            if (StringUtils.isNotEmpty(answer)) {
                cre = scoreWeighted(yzsScore, answer.length());
                // Coins from credit: a credit of exactly 1 gives one coin; any other credit is
                // halved and rounded up, so credit 5 gives 3 coins and credit 6 gives 3.
                score = (cre == 1L) ? 1L : (long) Math.ceil(cre / 2.0);
            }

            // Coins and credit are shown and recorded, the request is tracked, and a sentence or
            // dialog score is saved according to the current page type.
            reportScoreAndStats(score, cre, yzsScore);
            trackVoiceRequest(extraParams);
            VoiceEngineHelper.trackVoiceRequest(engineType, elapsedSeconds, "", cre);

            if (ListU.notEmpty(pageFragments)) {
                if (pageFragments.get(currentPageIndex) instanceof DetailSentenceListBrivoVioFragment) {
                    recordWordScore(currentQuestionId, false, yzsScore, true, sessionId);
                } else if (pageFragments.get(currentPageIndex) instanceof DetailLongDialogBrivoVioFragment) {
                    recordWordScore(currentQuestionId, false, yzsScore, sessionId);
                }
            }
        }
    }

    @Override
    public void showSimilarity(Similarity sim) {
        if (!isActivityAlive()) return;
        // The similarity is stored even when null, so onEvaluateEnd for an "iFly" engine shows
        // this exact object.
        lastSimilarity = sim;
        if (sim == null) return;

        // Coins, credit and similarity come straight from the result, with no local weighting as
        // in the "yzs" path.
        long score = sim.getCoins();
        long cre = sim.getCredit();
        double similarity = sim.getEqual();

        reportScoreAndStats(score, cre, similarity);
        VoiceEngineHelper.trackVoiceRequest(engineType, elapsedSeconds, "", cre);

        if (ListU.notEmpty(pageFragments)) {
            if (pageFragments.get(currentPageIndex) instanceof DetailSentenceListBrivoVioFragment) {
                recordWordScore(currentQuestionId, false, similarity, true, sessionId);
            } else if (pageFragments.get(currentPageIndex) instanceof DetailLongDialogBrivoVioFragment) {
                recordWordScore(currentQuestionId, false, similarity, sessionId);
            }
        }
    }

    @Override
    public void onProgress(int position) {
        // Forwards playback progress to the controller; this throws if called after onDestroyView
        // has nulled the controller.
        videoController.updateProgress(position);
    }

    @Override
    public void showQuestionAnswer(QuestionAnswer qa) {
        if (!isActivityAlive()) return;
        questionAnswer = qa;
        // The presenter decides from the answer data whether an AI question is available;
        // updateRecordVisibility reads the result.
        hasAiQuestion = presenter.isQuestionReady(qa);
    }

    private void fetchScoreCredit(float score) {
        ScoreCalculator.getSmartAnswerScore(score)
                .subscribe(cre -> {
                    // Integer division rounds down here: credit 1 gives 1 coin, credit 5 gives 2,
                    // and credit 0 gives 0.
                    long coin = (cre == 1) ? 1L : (cre / 2);
                    oralTestRecord.setCredit(cre);
                    oralTestRecord.setGold(coin);
                    extraParams.put("credit", cre);
                    extraParams.put("gold", coin);

                    // The overlay shows only for nonzero credit on a visible page with a live
                    // activity, but the coins are always added to the statistics and the event is
                    // always tracked.
                    if (cre != 0 && scoreView != null && getUserVisibleHint() && isActivityAlive()) {
                        scoreView.setVisibility(View.VISIBLE);
                        scoreView.showRecordResult(coin, cre);
                        setProgress(0);
                    }

                    updateOralTestGold(coin);
                    presenter.trackEvent("track", "voice_request", extraParams);
                });
    }

    private void updateOralTestGold(long coin) {
        // The record and the coin gain both go into the shared learning statistics object.
        getLearningStatisticsOrNew().setOralTestRecordBeen(oralTestRecord);
        getLearningStatisticsOrNew().setGoldIncrement((int) coin);
    }

    private void recordElapsedTime() {
        long now = System.currentTimeMillis();
        // Whole seconds since recordStartTime, floored, so 4700 ms gives 4; a clock that moved
        // backwards gives 0.
        elapsedSeconds = (now - recordStartTime) > 0 ? (now - recordStartTime) / 1000 : 0L;
        activity.runOnUiThread(new LearnVideoFinishRunnable(this));
    }

    private int getWordCountOfCurrentFragment(boolean hasQuestions) {
        BaseCourseBrivoVioFragment currentFrag = null;
        if (ListU.notEmpty(pageFragments)) {
            // When there is a question page and a text page, the text page is at index 1;
            // otherwise index 0 is used. A question page alone yields 0 words.
            currentFrag = hasQuestions && hasDialogs ? pageFragments.get(1) : pageFragments.get(0);
        }
        if (currentFrag != null) {
            if (currentFrag instanceof DetailSentenceListBrivoVioFragment) {
                return ((DetailSentenceListBrivoVioFragment) currentFrag).getTotalStems();
            } else if (currentFrag instanceof DetailLongDialogBrivoVioFragment) {
                return ((DetailLongDialogBrivoVioFragment) currentFrag).getTotalProgress();
            }
        }
        return 0;
    }

    private String getContentText() {
        String text = null;
        // Priority order: new tree, tree, new text, then text; null or empty text becomes the
        // empty string after formatting.
        if (StringUtils.isNotEmpty(videoBean.getNew_tree())) {
            text = videoBean.getNew_tree();
        } else if (StringUtils.isNotEmpty(videoBean.getTree())) {
            text = videoBean.getTree();
        } else if (StringUtils.isNotEmpty(videoBean.getNew_text())) {
            text = videoBean.getNew_text();
        } else if (StringUtils.isNotEmpty(videoBean.getText())) {
            text = videoBean.getText();
        }
        text = TextFormatter.formatText(text);
        if (StringUtils.isEmpty(text)) {
            text = "";
        }
        return text;
    }

    private void reportScoreAndStats(long score, long cre, double similarity) {
        // An attempt counts toward recordCounts only when it earned coins and the overlay could be
        // shown; the values are then scaled for display.
        if (score != 0L && scoreView != null && getUserVisibleHint() && isActivityAlive()) {
            if (recordCounts.containsKey(currentQuestionId)) {
                recordCounts.put(currentQuestionId, recordCounts.get(currentQuestionId) + 1);
            } else {
                recordCounts.put(currentQuestionId, 1);
            }

            if (getUserVisibleHint()) {
                score = scaledDurationAltNoFlag(score);
                cre = scaledDurationAltDefault(cre);
                scoreView.setVisibility(View.VISIBLE);
                scoreView.showRecordResult(score, cre);
            }
        }

        // The attempt is recorded in every case, with a recognized word count of 0 when
        // recognition gave no text.
        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(courseId, currentQuestionId, similarity, (int) score, cre, 0, recognizedText, elapsedSeconds, recordStartTime);
        } else {
            recordCountRecord(courseId, currentQuestionId, similarity, (int) score, cre, countStemWords(recognizedText), recognizedText, elapsedSeconds, recordStartTime);
        }
    }

    private long estimateReadingDuration() {
        String text = null;
        // Text follows the same priority as getContentText, except that the plain text field is
        // used without an emptiness check.
        if (StringUtils.isNotEmpty(videoBean.getNew_tree())) {
            text = videoBean.getNew_tree();
        } else if (StringUtils.isNotEmpty(videoBean.getTree())) {
            text = videoBean.getTree();
        } else if (StringUtils.isNotEmpty(videoBean.getNew_text())) {
            text = videoBean.getNew_text();
        } else {
            text = videoBean.getText();
        }
        if (StringUtils.isNotEmpty(text)) {
            // The reading estimate is the word count times 36000 divided by 200, in milliseconds;
            // for example, 50 words give 9000 ms.
            return countStemWords(text) * 36 * 1000 / 200;
        }
        return 0L;
    }

    private void applyQuestionProperty(QuestionProperty property) {
        // Fills the tracking parameters for an intelligent question answer; a null property leaves
        // extraParams unchanged.
        if (property == null) return;
        extraParams.put("question_type", "INTELLIGENT_QUESTION_ANSWER");
        extraParams.put("source_voice", "cloudVoice");
        extraParams.put("audio_url", property.getAudio_url());
        extraParams.put("request_start", property.getRequest_start());
        extraParams.put("request_end", property.getRequest_end());
        extraParams.put("standard_answer", property.getStandard_answer());
        extraParams.put("return_result", property.getReturn_result());
        extraParams.put("return_score", property.getReturn_score());
    }

    public void dispatchRecordAction() {
        // A recording that is starting (1) or running (2) is released; nothing happens while idle
        // (0).
        if (playState == 1) {
            presenter.release();
        } else if (playState == 2) {
            presenter.release();
        }
    }

    public void notifyPlayState(int state) {
        // The play state is broadcast only while the view is bound and this page is visible, so
        // pages that are not shown stay silent.
        if (isViewReady && visibleToUser) {
            OttoManager.getInstance().post(new PlayStateEvent(state));
        }
    }

    private void refreshRecordButton() {
        updateRecordButton();
    }

    private void updateRecordButton() {
        showRecordButton();
    }

    public void showRecordButton() {
        btnRecord.setVisibility(View.VISIBLE);
    }

    private void startQuestionPlayback() {
        // The start is broadcast first, then the current page supplies the item to read. A dialog
        // page uses its last script as both id and context, while a sentence page uses its current
        // sentence and answer. Any other page, or an index out of range, gives an empty id and
        // leaves the context unchanged.
        playState = 1;
        notifyPlayState(playState);

        if (currentPageIndex >= 0 && currentPageIndex < pageFragments.size()) {
            BaseCourseBrivoVioFragment frag = pageFragments.get(currentPageIndex);
            if (frag instanceof DetailLongDialogBrivoVioFragment) {
                currentQuestionId = DetailLongDialogBrivoVioFragment.getLastScript();
                questionContext = DetailLongDialogBrivoVioFragment.getLastScript();
            } else if (frag instanceof DetailSentenceListBrivoVioFragment) {
                currentQuestionId = DetailSentenceListBrivoVioFragment.getCurrentSentence();
                questionContext = DetailSentenceListBrivoVioFragment.getCurrentAnswer();
            } else {
                currentQuestionId = "";
            }
        } else {
            currentQuestionId = "";
        }

        presenter.startEvaluation(currentQuestionId, "YZS_NORMAL");
    }

    public void onRecordVisibilityChanged(boolean visible) {
        updateRecordVisibility();
    }

    public void updateRecordVisibility() {
        // Exactly one of the AI question button and the record button is visible, chosen by
        // hasAiQuestion.
        if (hasAiQuestion) {
            ibRecordQuestion.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.GONE);
        } else {
            ibRecordQuestion.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    private void onRecordClick() {
        if (getActivity() == null) return;
        onVideoViewClicked();
    }

    private void onVideoViewClicked() {
        // The video is paused first, so that playback does not run under the recording.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }

        if (playState == 0) {
            startQuestionPlayback();
        } else if (playState == 1) {
            presenter.toggleRecording();
        } else if (playState == 2) {
            // 录音中再次点击：取消当前录音后重新开始
            isRetrying = true;
            presenter.release();
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> startQuestionPlayback(), CrashReporter::reportException);
        }
    }

    private void setupListeners() {
        // The completion and page-change callbacks reach back into this fragment through the
        // static accessors below.
        videoView.setOnCompletionListener(new VideoCompletionListener2(this));
        vpVideoDetail.addOnPageChangeListener(new LearnVideoPageChangeListener(this));
    }

    // 供 listener 包中的回调类访问本页状态
    public static void dispatchRecordAction(LearnVideoBrivoVioFragment fragment) {
        fragment.dispatchRecordAction();
    }

    public static boolean isActivityAlive(LearnVideoBrivoVioFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static long getQuietStartTime(LearnVideoBrivoVioFragment fragment) {
        return fragment.quietStartTime;
    }

    public static long getRecordStartTime(LearnVideoBrivoVioFragment fragment) {
        return fragment.recordStartTime;
    }

    public static boolean isVideoLayoutReady(LearnVideoBrivoVioFragment fragment) {
        return fragment.isVideoLayoutReady;
    }

    public static void layoutVideoFullScreen(LearnVideoBrivoVioFragment fragment) {
        fragment.layoutVideoFullScreen();
    }

    public static boolean isActive(LearnVideoBrivoVioFragment fragment) {
        return fragment.isActive;
    }

    public static void updateRecordVisibility(LearnVideoBrivoVioFragment fragment) {
        fragment.updateRecordVisibility();
    }

    public static void showRecordButton(LearnVideoBrivoVioFragment fragment) {
        fragment.showRecordButton();
    }

    public static int getPlayState(LearnVideoBrivoVioFragment fragment) {
        return fragment.playState;
    }

    public static boolean isVideoPaused(LearnVideoBrivoVioFragment fragment) {
        return fragment.isVideoPaused;
    }

    public static boolean isFinishAll(LearnVideoBrivoVioFragment fragment) {
        return fragment.isFinishAll;
    }

    public static int getCurrentPageIndex(LearnVideoBrivoVioFragment fragment) {
        return fragment.currentPageIndex;
    }

    public static List<BaseCourseBrivoVioFragment> getPageFragments(LearnVideoBrivoVioFragment fragment) {
        // Returns the live list, not a copy, so callers see and affect the same pages that the
        // adapter shows.
        return fragment.pageFragments;
    }

    public static void refreshRecordButton(LearnVideoBrivoVioFragment fragment) {
        fragment.refreshRecordButton();
    }

    public static boolean setVideoLayoutReady(LearnVideoBrivoVioFragment fragment, boolean ready) {
        // Returns the value it stores, so a callback can set the flag and test it in one
        // expression.
        fragment.isVideoLayoutReady = ready;
        return ready;
    }

    public static boolean setVideoPaused(LearnVideoBrivoVioFragment fragment, boolean paused) {
        fragment.isVideoPaused = paused;
        return paused;
    }

    public static void onRecordVisibilityChanged(LearnVideoBrivoVioFragment fragment, boolean visible) {
        fragment.onRecordVisibilityChanged(visible);
    }

    public static void notifyPlayState(LearnVideoBrivoVioFragment fragment, int state) {
        fragment.notifyPlayState(state);
    }

    public static int setCurrentPageIndex(LearnVideoBrivoVioFragment fragment, int index) {
        // No bounds check is done here; later pageFragments.get(currentPageIndex) calls expect a
        // valid index.
        fragment.currentPageIndex = index;
        return index;
    }

    /**
     * A state-saving adapter over pageFragments; it hands out the prebuilt page instances in list
     * order instead of creating new ones.
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {
        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero pages before initView has created the list.
            return null == pageFragments ? 0 : pageFragments.size();
        }
    }
}
