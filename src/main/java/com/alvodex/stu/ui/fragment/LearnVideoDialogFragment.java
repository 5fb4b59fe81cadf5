/*
 * Runs a lesson page where the learner watches a dialogue video and then reads each dialogue line
 * aloud. On its first show the page plays the clip full screen, and after that it uses a 16:9
 * window with the list of lines below. Button taps move recordState through idle, recording and
 * stopped. The injected presenter evaluates the speech and calls back either with an engine score
 * (showEvaluateResult) or with recognized text and a similarity result (onAudioRecognized,
 * showSimilarity). Both paths go through recordAnswerScore, which awards gold and credit, adds
 * per-recording statistics and may upload the raw recording. When a recording finishes on the last
 * line with readCount at 2 or more, the page is marked finished and an AI question-answer screen
 * may be offered; resetState and getReadResult hand the collected statistics to the host.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.LearnVideoDialogAdapter;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.LearnVideoDialog;
import com.alvodex.stu.model.LearnVideoDialogItem;
import com.alvodex.stu.model.OralTestRecordBean;
import com.alvodex.stu.model.QuestionAnswer;
import com.alvodex.stu.model.QuestionProperty;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.QuestionAnswerActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.LearnFragmentComponent;
import app.event.DualFlagHolder;
import app.event.FullScreenChangeEvent;
import app.event.FullScreenStateEvent;
import app.event.MultiFlagRecord;
import app.event.ReleaseAudioEvent;
import app.event.ShowGuideEvent;
import app.log.CrashReporter;
import app.di.FragmentModule;
import app.ui.listener.LearnVideoCallback;
import app.ui.listener.LearnVideoDialogAdapterCallback;
import app.ui.listener.LearnVideoDialogFragmentActionListener;
import app.ui.listener.LearnVideoDialogSaveTask;
import app.ui.listener.LearnVideoVoiceRunnable;
import app.ui.listener.OssUploadCallback;
import app.core.speech.LearningStatistics;
import app.presenter.QuestionAnswerView;
import app.ui.contract.VideoQuestionView;
import app.net.AudioPaths;
import app.net.VoiceRecorder;
import app.util.StaticResources;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.ScoreCalculator;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.util.VoiceEngineHelper;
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
 * 功能：看视频|说出视频中正确的回答界面
 */
public class LearnVideoDialogFragment extends BaseVideoFragment implements VideoQuestionView, ProgressCallback {


    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.rv_video_dialog)
    public RecyclerView rvVideoDialog;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.cibv_record_question)
    public CustomImageButtonView ibRecordQuestion;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;


    //当前操作的Item
    public LearnVideoDialogItem currentItem;

    /**
     * Set to 1 by onRecordStart and to 2 by onRecordStop. It goes back to 0 when a recording
     * finishes, is cancelled or fails, and when its evaluation ends. onRecordButtonAction and
     * controlRecorder both branch on it.
     */
    public int recordState = 0;

    public long recordStartTime;
    public boolean recording;

    //recordState--3种状态    默认--0   录音中--1   录音结束--2 ;

    public LearnVideoDialogAdapter adapter;
    /**
     * An empty list is created in onPageVisible and then replaced by the module's lines in
     * showVideoDialog. It is indexed by the adapter's current index to find the line being read.
     */
    public List<LearnVideoDialogItem> dialogItems;
    public RecordCoinView scoreView;
    public String recognizedText;
    public Similarity similarity;
    public OralTestRecordBean oralTestRecord;
    public boolean finished;
    public String currentScript;
    public int recordCount;
    /**
     * audioLengthArray, audioCreditArray, audioGoldArray and audioAsrArray each gain one entry per
     * recordAnswerScore call, so the same index describes the same recording. They are recreated
     * on every page show and sent by reportListeningStats.
     */
    public List<Long> audioLengthArray;
    public List<Integer> audioParagraphArray;
    public List<String> audioAsrArray;
    public List<Integer> audioCreditArray;
    public List<Integer> audioGoldArray;
    public List<String> dictionaryArray;
    public int pageTimes;
    /**
     * Running totals for the page. recordAnswerScore increases them with the possibly scaled
     * amounts.
     */
    public int gold;
    public int credit;
    public String courseId;
    public int evaluation;
    public String evalSource;
    public List<Integer> audioScores;
    public List<Double> accuracies;
    /**
     * Collects the values for the voice_request event: question-answer properties from
     * onActivityResult plus credit and gold from handleRatingScore. It is recreated in initView.
     */
    public Map<String, Object> trackParams;
    /**
     * Wall-clock start of the current recording, from which recordDuration and elapsedSeconds are
     * derived when recording finishes. onRecordingCancelled and onError zero both derived values.
     */
    public long recordStartedAt = 0L;
    /**
     * Set just before evaluation is restarted from state 2, so that the next onEvaluateEnd shows
     * no result image. onEvaluateEnd clears it again.
     */
    public boolean stopRequested;
    public boolean recordCancelled;
    public long elapsedSeconds = 0L;
    public long recordDuration;
    public LearnVideoDialog dialogData;
    /**
     * Start of the wall-clock listening measure used by getReadResult. It is reset on every page
     * show and on every resume.
     */
    public long listenStartTime;
    public long quietSince;
    public boolean aiTipShown;
    public LinearLayoutManager layoutManager;
    /**
     * Playback position captured in onPause and sought back to in onResume. It is zeroed when the
     * view is built and on reset.
     */
    public int savedPosition;
    /**
     * Stays true only until the first onPageVisible, which shows the video full screen. initView
     * and later visits use the windowed 16:9 layout instead.
     */
    public boolean firstLaunch = true;
    public boolean readyForRecord;

    @Inject
    public QuestionAnswerView presenter;
    public QuestionAnswer questionAnswer;
    /**
     * Makes the current line's words count toward the word statistics only once per page show, on
     * the first recognized answer.
     */
    public boolean scriptLoaded;
    public int readCount;
    public boolean videoCompleted; // 视频播放完毕的标志
    public int readStep;
    public double similarityValue;
    public double yzsScore;
    public String moduleJson;
    public boolean lastQuestionDone;
    public boolean viewCreated;

    /**
     * 新建模块
     */
    public static LearnVideoDialogFragment newInstance(String courseId, String moduleJson) {
        // getArgs reads these same two keys back when the fragment is set up.
        LearnVideoDialogFragment fragment = new LearnVideoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", moduleJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_dialog;
    }

    /**
     * Resets the per-page flags, sizes the video window only when this is not the first launch,
     * adds the coin animation view and then hands over to onPageVisible.
     */
    @Override
    public void initView() {
        super.initView();
        readyForRecord = true;
        recordCancelled = false;
        ibRecordQuestion.setText(getString(R.string.icon_ai_question));
        ibRecordQuestion.setImageView(R.drawable.icon_question_answer);
        readStep = 1;
        readCount = 1;
        trackParams = new HashMap<>();
        lastQuestionDone = false;
        videoCompleted = false;
        scriptLoaded = false;
        if (!firstLaunch) {
            // For a screen 1080 pixels wide this gives 1080 * 9 / 16 = 607 pixels, using integer
            // division.
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16; // 计算视频播放窗口大小
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            // 上下存在间隔
            videoParams.setMargins(0, margin, 0, margin);
            btnRecord.setVisibility(View.VISIBLE);
            flVideo.setLayoutParams(videoParams);
        }
        dialogData = new LearnVideoDialog();
        savedPosition = 0;
        recordState = 0;
        rlRecord.setVisibility(View.GONE);
        btnRecord.setVisibility(View.VISIBLE);
        addScoreView();
        // Must be set before onPageVisible, which returns at once while viewCreated is false. The
        // Otto handlers and resetState check the same flag.
        viewCreated = true;
        onPageVisible();
    }

    /**
     * The view is created in code and added to the root layout, so showRecordResult can animate
     * coin and credit gains over the whole page.
     */
    private void addScoreView() {
        scoreView = new RecordCoinView(context);
        rlRoot.addView(scoreView);
    }

    /**
     * When this preference is true, recordAnswerScore skips every further upload attempt.
     */
    private boolean isOssRecorderFull() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("ossRecorder_full");
    }

    /**
     * Clears viewCreated first so that late Otto events and resetState are ignored, then stops and
     * releases the player and its controller.
     */
    @Override
    public void onDestroyView() {
        viewCreated = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }
        super.onDestroyView();
    }

    /**
     * Restores the finished flag and the scored-recording count before super.onCreate runs, so the
     * rest of setup sees the values written by onSaveInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            finished = savedInstanceState.getBoolean("isFinish", false);
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no argument bundle, courseId and moduleJson stay null.
        if (bundle == null) {
            return;
        }
        courseId = bundle.getString("COURSE_ID");
        moduleJson = bundle.getString("moduleJson");
    }

    /**
     * throttleFirst lets only the first click in each window through: 3 s for the next and replay
     * buttons, 0.5 s for the question icon. Errors from these click streams go to the logger, and
     * the question icon only calls the host when the host is a CourseLearnActivity.
     */
    @Override
    public void setListener() {
        RxView.clicks(ivNext).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> postRefreshEvent(), Logger::reportThrowable);
        bindRecordClicks();
        ibRecordQuestion.setListener(this::openQuestionAnswerPage);
        RxView.clicks(ibShadeReplay).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            flVideoShade.setVisibility(View.GONE);
            // Any recording in progress is cancelled or released before the video restarts.
            controlRecorder();
            videoView.start();
        }, Logger::reportThrowable);
        RxView.clicks(ivQuestion).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                ((CourseLearnActivity) getActivity()).onEmptyHook();
            }
        }, Logger::reportThrowable);
        // This zoom touch listener is removed again in isInPlaybackState, openAudio and on later
        // page shows.
        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    /**
     * The record button and a tap on the voice-level line both end up in the same state machine.
     * The line is visible while recording, so tapping it acts on the recording that is running.
     */
    private void bindRecordClicks() {
        btnRecord.setListener(new LearnVideoDialogFragmentActionListener(this));
        RxView.clicks(viewVoiceLine).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (getActivity() == null) {
                return;
            }
            onRecordButtonAction();
        }, Logger::reportThrowable);
    }

    /**
     * Does nothing once the fragment is no longer attached to an activity.
     */
    public void onRecordButtonClicked() {
        if (getActivity() == null) {
            return;
        }
        onRecordButtonAction();
    }

    /**
     * 录音按钮的动作处理
     */
    private void onRecordButtonAction() {
        // In state 0 this starts evaluating the adapter's current line. In state 1 it toggles the
        // running recording through the presenter. In state 2 it releases the engine and restarts
        // evaluation of the same script 100 ms later; any other value does nothing.
        switch (recordState) {
            case 0:
                //开始录音
                tvNext.setVisibility(View.GONE);
                if (ListU.notEmpty(dialogItems) && adapter.getCurrentIndex() <= dialogItems.size()) {
                    // Remembers which line is being read, so the score handlers and the upload
                    // step can attach results to that item.
                    currentItem = dialogItems.get(adapter.getCurrentIndex());
                    playScriptAudio(dialogItems.get(adapter.getCurrentIndex()).getScript());
                }
                adapter.notifyDataSetChanged();
                break;
            case 1:
                cancelRecognition();
                break;
            case 2: //停止评测,稍后重新开始
                // The flag tells the next onEvaluateEnd to skip its result image before the engine
                // is released and evaluation starts again.
                stopRequested = true;
                presenter.release();
                Observable.timer(100L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers())
                        .subscribe(timeUnit -> presenter.startEvaluation(currentScript, "YZS_NORMAL"),
                                CrashReporter::reportException);
                break;
        }
    }

    /**
     * A cancelled recording is not scored. State and timing go back to zero, and only the
     * finished-recording layout is shown.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = 0;
        elapsedSeconds = 0L;
        recordDuration = 0L;
        showRecordingFinishedUi();
    }


    /**
     * Posts to the UI thread and checks the activity again there. It branches on whether the
     * current line is the last one and on readCount. readCount starts at 1 on page show and on
     * reset and rises by one on each call, so only the first finished recording since then shows
     * the read-again icon and guide; every later one takes the other branch.
     */
    private void showRecordingFinishedUi() {
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText("");
            recording = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            ivQuestion.setVisibility(View.GONE);
            // Any line but the last only updates the button and the list; the page stays
            // unfinished.
            if (adapter.getCurrentIndex() < adapter.getItemCount() - 1) {
                ivNext.setVisibility(View.GONE);
                btnRecord.setText(getString(R.string.icon_read));
                if (readCount >= 2) {
                    btnRecord.setImageView(R.drawable.icon_btn_record);
                    btnRecord.setVisibility(View.VISIBLE);
                    refreshRecordAdapter();
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                    btnRecord.setImageView(R.drawable.icon_btn_record_again);
                    GuideManager.getInstance().showKeyed(activity, btnRecord,
                            new SpannableString(getString(R.string.icon_read_once)), 1, "read_again");
                    refreshListState();
                }
                readCount++;
            } else {
                btnRecord.setText(getString(R.string.icon_read));
                // On the last line with readCount at 2 or more the page becomes finished. The next
                // arrow appears, the presenter decides which of the question and record buttons to
                // show, and an update with all three flags true is posted.
                if (readCount >= 2) {
                    ivNext.setVisibility(View.VISIBLE);
                    btnRecord.setImageView(R.drawable.icon_btn_record);
                    lastQuestionDone = true;
                    finished = true;
                    updateQuestionButtons(true);
                    refreshRecordAdapter();
                    postUpdateEvent(true, true, true);
                } else {
                    btnRecord.setImageView(R.drawable.icon_btn_record_again);
                    btnRecord.setVisibility(View.VISIBLE);
                    refreshListState();
                }
                readCount++;
            }

        });
    }

    /**
     * A recording in progress is cancelled, a stopped recording releases the engine, and the idle
     * state does nothing. This method does not change recordState itself.
     */
    public void controlRecorder() {
        if (recordState == 1) {
            presenter.cancelRecording();
        } else if (recordState == 2) {
            presenter.release();
        }
    }

    private void cancelRecognition() {
        presenter.toggleRecording();
    }

    /**
     * Pauses any playing video, then stores the script so that a restart from state 2 and the
     * score handlers use the same text.
     */
    private void playScriptAudio(String script) {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        currentScript = script;
        presenter.startEvaluation(currentScript, "YZS_NORMAL");
    }

    /**
     * Items at or above the first visible row, or below the last one, are jumped to directly. A
     * visible item is smooth-scrolled by its child's top offset so that it lands at the top. For
     * example, with rows 2 to 6 visible and position 4, child index 4 - 2 = 2 is used and the list
     * scrolls by that child's top.
     */
    public void scrollToItem(int position) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            rvVideoDialog.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = rvVideoDialog.getChildAt(position - firstItem).getTop();
            rvVideoDialog.smoothScrollBy(0, top);
        } else {
            rvVideoDialog.scrollToPosition(position);
        }
    }

    /**
     * Sends the current record state to the adapter, redraws the list and scrolls to the current
     * line unless it is the first one.
     */
    private void refreshListState() {
        adapter.setMode(recordState);
        adapter.notifyDataSetChanged();
        if (adapter.getCurrentIndex() != 0) {
            scrollToItem(adapter.getCurrentIndex());
        }
    }

    /**
     * 实时更新播放界面是否为全屏
     */
    @Subscribe
    public void changeFullScreen(FullScreenChangeEvent fullScreenChangeEvent) {
        // Ignored once the view is gone or while the page is not visible.
        if (!viewCreated || !visibleToUser) {
            return;
        }
        // Entering full screen fills the parent with no margins and hides the recording panel.
        // Leaving full screen marks the video as watched and animates back to the 16:9 window.
        if (fullScreenChangeEvent.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            videoCompleted = true;
            relayoutVideo();
        }
    }

    /**
     * Hides the recording panel and the list, applies the current video params and removes the
     * zoom touch listener. It then asks the host to load its daily limit; the cast assumes the
     * host is a CourseLearnActivity.
     */
    @Override
    public void isInPlaybackState() {
        if (!visibleToUser) {
            return;
        }
        rlRecord.setVisibility(View.GONE);
        llContainer.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        postAudioSettings(false, false, false, true);
        if (getActivity() != null) {
            ((CourseLearnActivity) getActivity()).loadDayLimit();
        }
    }

    private void relayoutVideo() {
        // The animation runs from the vertical centre offset (screenHeight - videoHeight) / 2 to
        // 0, using the old height before it is recomputed. For example, a 1920-pixel-high screen
        // with a 607-pixel video starts at 656 pixels. Subscribers are then told that full screen
        // has ended, and openAudio runs 420 ms later.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        // 重新定位
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16; // 计算视频播放窗口大小
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        // 上下存在间隔
        videoParams.setMargins(0, margin, 0, margin);
        flVideo.setLayoutParams(videoParams);
        FullScreenStateEvent fullScreenStateEvent = new FullScreenStateEvent();
        fullScreenStateEvent.setFullScreen(false);
        OttoManager.getInstance().post(fullScreenStateEvent);
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> openAudio(), CrashReporter::reportException);
    }

    /**
     * Brings the list and the recording panel back after playback and marks the video as watched.
     * The update event has all three flags true once the page is finished; otherwise only the
     * second flag is true.
     */
    @Override
    public void openAudio() {
        if (!visibleToUser) {
            return;
        }
        if (!hasRecordingView()) {
            GuideManager.getInstance().showKeyed(activity, btnRecord,
                    new SpannableString(getString(R.string.recorder)), 1, "recoder");
        }
        llContainer.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);
        flVideo.setLayoutParams(videoParams);
        videoCompleted = true;
        flVideo.setOnTouchListener(null);
        ivQuestion.setVisibility(View.GONE);
        if (finished) {
            postUpdateEvent(true, true, true);
        } else {
            postUpdateEvent(false, true, false);
        }
    }

    /**
     * Runs only while the question button is showing and aiTipShown is not yet set. If the host
     * reports the M_TYPE_DIALOG phrase, a member dialog is shown once and a click is tracked.
     * Otherwise a keyed guide points at the question button, and aiTipShown stays unset.
     */
    private void maybeShowAiQuestionTip() {
        if (ibRecordQuestion.getVisibility() != View.VISIBLE) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (aiTipShown) {
            return;
        }
        if (((CourseLearnActivity) getActivity()).containsPhrase("M_TYPE_DIALOG")) {
            aiTipShown = true;
            EventTracker.reportButtonClick("AI_question_popup_trialmem", "course");
            MemberUtils.showMemberDialog(activity, "ai_question", "M_TYPE_DIALOG", false);
        } else {
            GuideManager.getInstance().showKeyed(activity, ibRecordQuestion,
                    new SpannableString(getString(R.string.prompt_ai_question_tips)), 1, "prompt_ai_question_tips");
        }
    }

    @Subscribe
    public void showGuide(ShowGuideEvent showGuideEvent) {
        // Shows the AI-question guide again, but only for the visible page with a live activity
        // and a question button that is showing.
        if (!viewCreated || !visibleToUser) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        if (ibRecordQuestion != null && ibRecordQuestion.getVisibility() == View.VISIBLE) {
            GuideManager.getInstance().showKeyed(activity, ibRecordQuestion,
                    new SpannableString(getString(R.string.prompt_ai_question_tips)), 1, "prompt_ai_question_tips");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result of the question-answer screen opened with request code 10001. The
        // tracking properties are stored even when the record is null. Only a non-null record is
        // scored and brings back the question button that openQuestionAnswerPage made invisible.
        if (requestCode == 10001) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            oralTestRecord = (OralTestRecordBean) bundle.getSerializable(getString(R.string.question_answer));
            QuestionProperty questionProperty = (QuestionProperty) bundle.getSerializable(getString(R.string.property));
            Logger.logInfo(oralTestRecord);
            putQuestionProperties(questionProperty);
            if (oralTestRecord == null) {
                return;
            }
            handleRatingScore(oralTestRecord.getRatingBar());
            ibRecordQuestion.setVisibility(View.VISIBLE);
        }
    }

    // 保存问答记录和金币增量
    private void applyGoldIncrement(long gold) {
        // Both values go onto the count record that getReadResult also starts from.
        getOrCreateCountRecord().setOralTestRecordBeen(oralTestRecord);
        getOrCreateCountRecord().setGoldIncrement((int) gold);
    }

    /**
     * 评测框分数刷新
     */
    private void handleRatingScore(float ratingBar) {
        // The rating becomes a score. Gold is the score halved with integer division, except that
        // a score of 1 gives 1 gold: 7 gives 3, 1 gives 1 and 0 gives 0. The animation and sound
        // play only for a non-zero score on a visible page, while the record and tracking are
        // updated for every emitted score.
        ScoreCalculator.getSmartAnswerScore(ratingBar).subscribe(integer -> {
            long gold = integer == 1 ? 1 : integer / 2;
            oralTestRecord.setCredit(integer);
            oralTestRecord.setGold(gold);
            trackParams.put("credit", integer);
            trackParams.put("gold", gold);
            if (integer != 0 && scoreView != null && getUserVisibleHint() && isActivityAlive()) {
                scoreView.setVisibility(View.VISIBLE);
                scoreView.showRecordResult(gold, integer);
                playScoreSound(0);
            }
            applyGoldIncrement(gold);
            presenter.trackEvent("track", "voice_request", trackParams);
        });
    }

    /**
     * 重置页面状态并上报学习数据
     */
    @Override
    public void resetState() {
        // Does nothing once the view is destroyed. Otherwise it resets the read counters, hides
        // the recording UI, stops the recorder and the video, and then reports the page
        // statistics.
        if (!viewCreated) {
            return;
        }
        recordCancelled = false;
        readStep = 1;
        readCount = 1;
        // More than 20 scored recordings switch the posted flag event. A count of 21 posts
        // MultiFlagRecord, while 20 posts DualFlagHolder.
        if (recordCount > 20) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        llContainer.setVisibility(View.GONE);
        rlRecord.setVisibility(View.GONE);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        controlRecorder();
        if (videoView != null) {
            videoView.pause();
        }
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
        reportListeningStats();
    }

    @Override
    public void onPageVisible() {
        if (!viewCreated || !visibleToUser) {
            return;
        }
        readStep = 1;
        readCount = 1;
        readyForRecord = true;
        recordCancelled = false;
        ibRecordQuestion.setVisibility(View.GONE);
        btnRecord.setVisibility(View.VISIBLE);
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_read));
        videoCompleted = false;
        scriptLoaded = false;
        // The first show plays the video full screen with the recording panel hidden. Later shows
        // keep the windowed layout and treat the video as already watched.
        if (firstLaunch) {
            llContainer.setVisibility(View.GONE);
            rlRecord.setVisibility(View.GONE);
            videoController.showFullScreenMode();
            FullScreenStateEvent fullScreenStateEvent = new FullScreenStateEvent();
            fullScreenStateEvent.setFullScreen(true);
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(videoParams);
            OttoManager.getInstance().post(fullScreenStateEvent);
            postUpdateEvent(false, false, false);
            firstLaunch = false;
        } else {
            flVideo.setOnTouchListener(null);
            rlRecord.setVisibility(View.VISIBLE);
            if (finished) {
                videoCompleted = true;
                postUpdateEvent(true, true, true);
            } else {
                videoCompleted = true;
                postUpdateEvent(false, true, false);
            }
        }
        ivNext.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVideoDialog.setLayoutManager(layoutManager);
        adapter = new LearnVideoDialogAdapter(context);
        dialogItems = new ArrayList<>();
        audioLengthArray = new ArrayList<>();
        audioParagraphArray = new ArrayList<>();
        audioAsrArray = new ArrayList<>();
        audioCreditArray = new ArrayList<>();
        audioGoldArray = new ArrayList<>();
        dictionaryArray = new ArrayList<>();
        audioScores = new ArrayList<>();
        accuracies = new ArrayList<>();
        wordCount = 0;
        // getReadResult measures wall-clock listening time from this point.
        listenStartTime = System.currentTimeMillis();
        presenter.loadModule(moduleJson);
        // The completion listener reads videoCompleted, which the branches above have just set for
        // this visit.
        setupVideoCompletionListener();
        postRecordStatus(false);
    }


    /**
     * 停止语音评测
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent releaseAudioEvent) {
        // Only the visible page releases its evaluation engine on this event.
        if (!viewCreated || !visibleToUser) {
            return;
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * 停止当前所在的视图,播放暂停
     */
    @Override
    public void onPause() {
        // Only the visible page saves its position and releases the player. The recorder is
        // stopped according to its state and the list is redrawn.
        super.onPause();
        if (!visibleToUser) {
            return;
        }
        if (videoView != null) {
            videoView.pause();
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
        controlRecorder();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 恢复当前视图,播放开始
     */
    @Override
    public void onResume() {
        // listenStartTime is reset before the visibility check, so hidden pages also restart their
        // listening clock.
        super.onResume();
        listenStartTime = System.currentTimeMillis();
        if (!visibleToUser) {
            return;
        }
        if (videoView != null) {
            // The player is opened again because onPause released it, then sought to the saved
            // position. It only starts if playWhenReady is set.
            videoView.openVideo();
            videoView.seekTo(savedPosition);
            if (videoView.playWhenReady) {
                videoView.start();
            }
        }
    }

    /**
     * Saves the two values that onCreate restores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFinish", finished);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        evalSource = "yzs";
        if (checkLimitAndPost(recordCount)) {
            return;
        }

        yzsScore = yzs.getLines().get(0).getScore() / 100.0;
        videoUrl = yzs.getUrl(); // 保存语音评测的语音地址
        String plainScript = stripPunctuation(currentScript);

        long gold = 0;
        long credit;

        if (StringUtils.isNotEmpty(plainScript)) {
            gold = computeCeilScore(yzsScore, plainScript.length()); // 根据评测分数，计算相应的金币和学部币数
            credit = gold == 1 ? 1 : (long) Math.ceil(gold / 2.0);
        } else {
            credit = 0;
        }
        recordAnswerScore(credit, gold, yzsScore);
        trackVoiceRequest(extraData);
        VoiceEngineHelper.trackVoiceRequest(evalSource, elapsedSeconds, "", gold);
        saveRecordUrl(currentScript, false, yzsScore, yzs.getUrl());
    }

    /**
     * Copies the question-answer request details into trackParams, which handleRatingScore later
     * sends with the voice_request event. A null property leaves trackParams unchanged.
     */
    private void putQuestionProperties(QuestionProperty property) {
        if (property == null) {
            return;
        }
        trackParams.put("question_type", "INTELLIGENT_QUESTION_ANSWER");
        trackParams.put("source_voice", "cloudVoice");
        trackParams.put("audio_url", property.getAudio_url());
        trackParams.put("request_start", property.getRequest_start());
        trackParams.put("request_end", property.getRequest_end());
        trackParams.put("standard_answer", property.getStandard_answer());
        trackParams.put("return_result", property.getReturn_result());
        trackParams.put("return_score", property.getReturn_score());
    }

    /**
     * Shared by both evaluation paths. A non-zero first amount on a visible page raises
     * recordCount, scales both amounts for display and may trigger an upload. Every call,
     * including those with a zero amount, saves a count record with the word count of the
     * recognized text (0 when empty) and appends to the totals and per-recording arrays.
     */
    private void recordAnswerScore(long gold, long credit, double score) {
        //分数为0,不显示动画
        if (gold != 0 && scoreView != null && getUserVisibleHint() && isActivityAlive()) {
            recordCount++;  //记录录音评测的次数
            if (scoreView != null && getUserVisibleHint() && isActivityAlive()) {
                // From here on the scaled values, not the raw ones, are saved, totalled and
                // appended.
                gold = scaleDurationDefault(gold);
                credit = scaleDurationSlow(credit);
                scoreView.setVisibility(View.VISIBLE);
                scoreView.showRecordResult(gold, credit);
            }
            boolean full = isOssRecorderFull();
            Logger.logInfo("videoD  " + full);
            //如果录音文件未到达最大记录录音的次数就开始记录
            if (!full) {
                Logger.logInfo("videoD  " + score);
                // The source label passed on follows evalSource, so each upload carries the label
                // of the source that scored it.
                if (StringUtils.equals(evalSource, "iFly")) {
                    startOssRecordingIfNeeded(score, credit, "iFly", currentItem);
                } else {
                    double score2 = score;
                    startOssRecordingIfNeeded(score2, credit, "yzs", currentItem);
                }
            }
        }
        if (StringUtils.isEmpty(recognizedText)) {
            saveCountRecord(courseId, currentScript, score, (int) gold, credit, 0, recognizedText, elapsedSeconds, recordStartedAt);
        } else {
            saveCountRecord(courseId, currentScript, score, (int) gold, credit, countStemWords(recognizedText), recognizedText, elapsedSeconds, recordStartedAt);
        }
        this.gold += (int) gold;
        this.credit = (int) (this.credit + credit);
        audioLengthArray.add(recordDuration);
        audioCreditArray.add((int) credit);
        audioGoldArray.add((int) gold);
        audioAsrArray.add(recognizedText);
    }

    // 分数达到阈值且未超过最大次数时上传录音
    private void startOssRecordingIfNeeded(double score, long credit, String sourceVoice, LearnVideoDialogItem item) {
        // An upload needs the score to reach the host's threshold and the stored count to be below
        // the host's maximum. With threshold 0.8 and maximum 5, a score of 0.85 with a stored
        // count of 4 is uploaded and the save task gets 5, while a stored count of 5 skips the
        // upload. Nothing happens once the fragment is detached.
        int count = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("recorder_count", 0);
        if (getActivity() != null) {
            float threshold = ((CourseLearnActivity) getActivity()).getRecorderEqual();
            int maxCount = ((CourseLearnActivity) getActivity()).getRecorderCount();
            if (score >= threshold && count < maxCount) {
                // The timestamp gives each upload a distinct file name. The raw PCM file is
                // converted when the observable is subscribed, and LearnVideoDialogSaveTask
                // receives the next count.
                String fileName = "ossRecorder" + System.currentTimeMillis();
                Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
                    VoiceRecorder.getInstance().convertPcmFile(AudioPaths.getRawPcmPath(), fileName, new OssUploadCallback(this, subscriber));
                }).compose(applyIoSchedulers())
                        .subscribe(new LearnVideoDialogSaveTask(this, count + 1, maxCount, item, sourceVoice, credit, fileName));
            }
        }
    }

    @Override
    public void onAudioRecognized(String recognizedText, String evalSource) {
        if (!isActivityAlive()) {
            return;
        }
        if (!scriptLoaded) {
            if (ListU.notEmpty(dialogItems) && adapter.getCurrentIndex() <= dialogItems.size()) {
                accumulateWordCounts(TextFormatter.normalize(dialogItems.get(adapter.getCurrentIndex()).getScript()));
            }
            scriptLoaded = true;
        }
        this.evalSource = evalSource;
        this.recognizedText = recognizedText;
        if (checkLimitAndPost(recordCount)) {
            return;
        }
        presenter.evaluateText(currentScript, recognizedText);
    }

    /**
     * Skipped while CourseHelper.enabled is set. listening_duration is the current position when
     * the learner never seeked and the full original length otherwise. For example, a clip stopped
     * at position 12000 with no seek reports 12000.
     */
    private void reportListeningStats() {
        if (CourseHelper.enabled) {
            return;
        }
        if (videoView != null) {
            //以下数据需要记录
            putRecordData("paused_times", videoView.pausedTimes);
            putRecordData("changed_position", videoView.changedPosition);
            putRecordData("ended_position", videoView.getCurrentPosition());
            putRecordData("listening_duration", videoView.changedPosition == 0 ? videoView.getCurrentPosition() : videoView.originalLength);
            putRecordData("audio_original_length", videoView.originalLength);
            putRecordData("interrupted", videoView.isInterrupted());
        }
        putRecordData("audio_length_array", audioLengthArray);
        putRecordData("audio_paragraph_array", audioParagraphArray);
        putRecordData("audio_asr_array", audioAsrArray);
        putRecordData("audio_credit_array", audioCreditArray);
        putRecordData("audio_gold_array", audioGoldArray);
        putRecordData("gold", gold);
        putRecordData("credit", credit);
        putRecordData("dictionary_array", dictionaryArray);
        putRecordData("expand_tips", false);
        putRecordData("evaluation", evaluation);
        putRecordData("page_times", pageTimes);
        putRecordData("problem_checksum", dialogData.getChecksum());
        putRecordData("source_voice", evalSource);
        putRecordData("audio_score_array", audioScores);
        putRecordData("accuracy", accuracies);
        trackCourseEvent("track", "student_template_learning_video_dialogue");
    }

    /**
     * Every level below 10 overwrites quietSince with the current time, and any louder level
     * clears it to 0. The waveform update runs on the UI thread.
     */
    @Override
    public void onVolumeChanged(int level) {
        if (!isActivityAlive()) {
            return;
        }
        if (level < 10) {
            quietSince = System.currentTimeMillis();
        } else {
            quietSince = 0L;
        }
        activity.runOnUiThread(new LearnVideoVoiceRunnable(this, level));
    }

    @Override
    public void showVideoDialog(LearnVideoDialog learnVideoDialog) {
        this.dialogData = learnVideoDialog;
        dialogItems.clear();
        dialogItems = learnVideoDialog.getList();
        videoId = learnVideoDialog.getVideo();
        putRecordData("video_id", videoId);
        if (activity != null) {
            ((CourseLearnActivity) activity).setCurrentStage(videoId);
        }
        videoId = StaticResources.getSaveFilePath(videoId);
        videoView.setVideoPath(videoId);
        videoView.setMediaController(videoController);
        adapter.setAvatarPaths(learnVideoDialog.getActors());
        if (ListU.notEmpty(dialogItems)) {
            adapter.setItems(dialogItems);
            //获取教学词汇
            postWord(dialogItems.get(0).getScript(), 11);
        }

        adapter.setListener(new LearnVideoDialogAdapterCallback(this));
        rvVideoDialog.setAdapter(adapter);
        llContainer.setVisibility(View.VISIBLE);
        if (videoView != null) {
            videoView.openVideo();
            videoView.start();
            videoView.setFirstPlay(true);
            // Once the player is prepared, any recorder still running is stopped.
            videoView.setOnPreparedListener(iMediaPlayer -> controlRecorder());
        }
        pageTimes++;
        if (videoController != null) {
            videoController.setCallback(new LearnVideoCallback(this));
        }
    }

    @Override
    public void showQuestionAnswer(QuestionAnswer questionAnswer) {
        Logger.logInfo(questionAnswer);
        this.questionAnswer = questionAnswer;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        FragmentModule fragmentModule = new FragmentModule();
        fragmentModule.attachView(this);
        LearnFragmentComponent.builder().appComponent(appComponent).component(fragmentModule).build().inject(this);
    }

    /**
     * Sends the question-answer data as JSON and opens the screen with request code 10001, which
     * onActivityResult handles. The button stays invisible until a scored result comes back.
     */
    private void openQuestionAnswerPage() {
        Intent intent = new Intent();
        intent.putExtra("question_answer", GsonU.string(questionAnswer));
        intent.setClass(context, QuestionAnswerActivity.class);
        startActivityForResult(intent, 10001);
        ibRecordQuestion.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(String message, String evalSource) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(message);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = 0;  //初始化录音状态
        elapsedSeconds = 0L;
        recordDuration = 0L;
        this.evalSource = evalSource;
        VoiceEngineHelper.trackVoiceRequest(this.evalSource, elapsedSeconds, message, 0.0F);
    }

    @Override
    public void onRecordStart() {
        if (recordCount > 20) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        recordStartTime = System.currentTimeMillis();
        super.onRecordStart();
        recordCancelled = false;
        recordStartedAt = System.currentTimeMillis();
        recordState = 1;
        similarity = null;
        btnRecord.setVisibility(View.GONE);
        ivQuestion.setVisibility(View.GONE);
        rlRecord.setVisibility(View.INVISIBLE);
        llVoiceLine.setVisibility(View.VISIBLE);
        adapter.setMode(recordState);
        adapter.notifyDataSetChanged();
        scrollToItem(adapter.getCurrentIndex());
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        activity.runOnUiThread(() -> {
            onRecordEnd();
            recordState = 0;  //初始化录音状态
            recordDuration = System.currentTimeMillis() - recordStartedAt;
            elapsedSeconds = recordDuration > 0 ? recordDuration / 1000 : 0;
            showRecordingFinishedUi();
            presenter.finishRecording();
        });
    }

    @Override
    public void onRecordStop() {
        // Marks the stopped state, which onRecordButtonAction and controlRecorder both handle.
        recordState = 2;
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = 0;
        if (isActivityAlive() && !stopRequested) {
            if (StringUtils.equals(evalSource, "iFly")) {
                showGradeImageSimilarity(ivSpeechResult, similarity, btnRecord, false);
            } else {
                showScoreImage(ivSpeechResult, yzsScore, btnRecord, false);
            }
        }
        stopRequested = false;
    }

    @Override
    public LearningStatistics getReadResult() {
        int listenDuring = (int) (System.currentTimeMillis() - listenStartTime);
        LearningStatistics learningStatistics = getOrCreateCountRecord();
        if (videoView != null) {
            int aLong = videoView.getListenDuring();
            listenDuring = listenDuring < aLong ? listenDuring : aLong;
            long level = 0;
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            if (userProfile != null) {
                Long myGoalLevel = userProfile.getGoalid();
                if (myGoalLevel != null)
                    level = myGoalLevel;
            }
            CountListenBean countListenBean = new CountListenBean();
            countListenBean.setUserId(StudentApplication.getStudentId());
            countListenBean.setLevel((int) level);
            countListenBean.setMd5("");
            countListenBean.setCount(1);
            countListenBean.setWordCount(wordCount);
            countListenBean.setSpeed(1);
            int duration = listenDuring / 1000;
            countListenBean.setDuration(duration);
            learningStatistics.setCountListenBean(countListenBean);
        }
        return learningStatistics;
    }

    @Override
    public void onProgress(int duration) {
        videoController.setProgress(duration);
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        this.similarity = similarity;
        if (similarity == null) {
            return;
        }
        // 相似度分数
        double baseScore = similarity.getEqual();
        similarityValue = baseScore;
        accuracies.add(baseScore);
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();
        recordAnswerScore(coins, credit, baseScore);
        VoiceEngineHelper.trackVoiceRequest(evalSource, elapsedSeconds, "", credit);
        saveRecord(currentScript, false, baseScore);
    }

    /**
     * The presenter decides from the flag and the loaded questionAnswer whether the AI question
     * button replaces the record button. This method always makes exactly one of the two visible.
     */
    private void updateQuestionButtons(boolean enable) {
        boolean state = presenter.shouldShowQuestion(enable, questionAnswer);
        ibRecordQuestion.setVisibility(state ? View.VISIBLE : View.GONE);
        btnRecord.setVisibility(state ? View.GONE : View.VISIBLE);
        maybeShowAiQuestionTip();
    }

    private void refreshRecordAdapter() {
        adapter.setWaiting(true);
        refreshListState();
    }

    private void showNextButtonState() {
        if (adapter.getCurrentIndex() < adapter.getItemCount() - 1) {
            ivNext.setVisibility(View.GONE);
        } else {
            lastQuestionDone = true;
            finished = true;
            postUpdateEvent(true, false, false);
            ivNext.setVisibility(View.VISIBLE);
            updateQuestionButtons(true);
        }
        refreshRecordAdapter();
    }

    /**
     * The first completion in portrait restores the windowed layout and the recording panel and
     * marks the video as watched. In landscape the flag stays false. Every completion shows the
     * replay shade.
     */
    private void setupVideoCompletionListener() {
        videoView.setOnCompletionListener(iMediaPlayer -> {
            if (!videoCompleted) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
                    llContainer.setVisibility(View.VISIBLE);
                    rlRecord.setVisibility(View.VISIBLE);
                    videoController.showNormalMode();
                    relayoutVideo();
                    videoCompleted = true;
                }
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });
    }

}
