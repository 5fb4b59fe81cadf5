/*
 * Shows one kindergarten sentence, with its English text, Chinese translation and definition, and
 * lets the child record themselves reading it aloud. The injected presenter records and evaluates
 * the speech, and the SpeechListenerE callbacks (onRecordStart, onRecordStop, onEvaluateEnd,
 * onAudioRecognized, showEvaluateResult, showSimilarity, onError) report back. The state field
 * runs from STATE_DEFAULT to STATE_RECORDING in onRecordStart, then to STATE_SUCCESS in
 * onRecordStop, and back to STATE_DEFAULT when recording finishes, is cancelled or fails. Each
 * scored attempt turns a score into credit and coins, shows a popup, posts a RewardEvent on the
 * Otto bus and appends one entry to parallel per-attempt lists. collectAnalysis later drains those
 * lists and counters into an AnalysisBean. One-time guide overlays point at the record and next
 * buttons.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.KindergartenWord;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.VoiceLineView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.common.widget.AddRecordCoinView;
import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.Guide;
import app.ui.guide.GuideOverlayStyle;
import app.di.component.AppComponent;
import app.di.component.KindergartenReadComponent;
import app.di.TimerModule;
import app.event.MemberInfoSlot;
import app.event.MultiFlagRecord;
import app.event.RewardEvent;
import app.event.StopOriginalVoiceEvent;
import app.log.CrashReporter;
import app.net.AudioPaths;
import app.util.EventTracker;
import app.util.GuideOverlay;
import app.util.KindergartenMemberHelper;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.ui.contract.SpeechListenerE;
import app.ui.listener.DetailKindergartenReadSentenceCourseListener;
import app.ui.listener.DetailKindergartenReadSentenceDismissHandler;
import app.ui.listener.DetailKindergartenReadSentenceDismissListener;
import app.ui.listener.DetailKindergartenReadSentenceRecordListener;
import app.ui.listener.DetailSentenceCallback;
import app.ui.listener.SentenceDismissListener;
import app.ui.listener.VoiceVolumeRunnable;
import app.presenter.TimerCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * 长句子
 * <p/>
 * Use the {@link DetailKindergartenReadSentenceShowFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DetailKindergartenReadSentenceShowFragment extends BaseCourseFragment implements SpeechListenerE {

    /**
     * 默认
     */
    private int STATE_DEFAULT = 0;
    /**
     * 录音
     */
    private int STATE_RECORDING = 1;
    /**
     * Injected in inject() through a TimerModule built from this fragment. The fragment drives
     * recording and scoring only through it: startEvaluation, onTimeout, cancelRecording,
     * toggleRecording and evaluateText.
     */
    @Inject
    public TimerCallback presenter;
    /**
     * Set when a finished recording is cancelled before its evaluation ends, so that the next
     * onEvaluateEnd skips playing the sentence audio. onEvaluateEnd clears it again, so only one
     * end is skipped.
     */
    public boolean interrupted;
    /**
     * True from onRecordStop until onEvaluateEnd. It tells handleVoiceTap whether a captured
     * recording must be cancelled before evaluation is restarted.
     */
    public boolean dataReady;
    /**
     * This list and audioGoldArray are appended only through addAudioRecord, together with the
     * other per-attempt lists, so equal indexes describe the same attempt.
     */
    public List<Long> audioCreditArray;
    public List<Long> audioGoldArray;
    /**
     * Set by onEvaluateEnd and consumed by hiddenStop once the page is idle in STATE_DEFAULT.
     */
    public boolean resultPending;
    /**
     * Raised by a StopOriginalVoiceEvent. hiddenStop acts on it only while resultPending is also
     * set, and then clears both flags.
     */
    public boolean originalVoicePending;
    /**
     * Incremented after each applyScoreOutcome and after a self-engine result that fails to parse.
     */
    public int missCount;
    /**
     * Wall-clock millis at onRecordStart. Recording lengths and saved records are measured from
     * it.
     */
    public long recordStart = 0L;
    //评分引擎
    public String engineType;
    /**
     * Turned on after every scored result and every error. onRecordStart then swaps the phrase for
     * the recite layout, and the coin and credit scaling calls receive it.
     */
    public boolean reciteMode;
    /**
     * 记录次数
     */
    public int recordCount;
    /**
     * Within this class this counter and keywordAudioTimes are only reset, in initView, and
     * drained by collectAnalysis.
     */
    public int evaluationCount;
    public int keywordAudioTimes;
    /**
     * Running coin and credit totals since the last collectAnalysis, which resets both to 0.
     */
    public int addCoins;
    public int addCredit;
    /**
     * Created in initView and added to rlRoot above the record row. showScore on it displays the
     * credit earned by an attempt.
     */
    public AddRecordCoinView coinView;
    /**
     * Per-attempt recording length in seconds (waveLength) as appended by addAudioRecord.
     */
    public List<Long> audioLengthArray;
    /**
     * Per-attempt recognised text. It is the English sentence on the self-engine path,
     * recognizedText on the server path, and "" on error.
     */
    public List<String> audioAsrArray;
    /**
     * Per-attempt error message, "" for every scored attempt.
     */
    public List<String> audioErrorArray;
    /**
     * Counts results for members. It starts at 1, and showResultState raises it by one per result,
     * showing the next button once it has reached 2.
     */
    public int reciteStep;
    /**
     * Handed to checkMemberBeforeRecord on each record click. Within this class it is only ever
     * set to 1.
     */
    public int recordIndex;
    /**
     * The sentence the child must read. It is both the evaluation target and the plain text
     * tvPhrase falls back to.
     */
    public String englishText;
    /**
     * Raw recognition text from a non-self engine. It feeds evaluateText, the similarity
     * highlighting and the stem-word count in applyScoreOutcome.
     */
    public String recognizedText;
    /**
     * Score as a fraction, the engine's 0 to 100 score divided by 100. For example, 85 becomes
     * 0.85, which checkGiveMember compares against 0.30 and 0.92.
     */
    public double score;
    /**
     * Time of the latest volume sample below 10. It is reset to 0 whenever a louder sample
     * arrives.
     */
    public long lastVolumeTime;
    /**
     * Recording length in whole seconds, from either the self engine's wave_len or the elapsed
     * time in onRecordingFinished.
     */
    public long waveLength = 0L;
    /**
     * Last similarity result. A null value is stored too, and then checkGiveMember falls back to
     * the numeric score.
     */
    public Similarity similarity;
    /**
     * 录音完成
     */
    private int STATE_SUCCESS = 2;
    /**
     * Holds one of STATE_DEFAULT, STATE_RECORDING or STATE_SUCCESS. handleVoiceTap and hiddenStop
     * branch on it.
     */
    public int state;
    //是否完成
    public boolean finished;
    /**
     * Source of the displayed texts, the word audio played by ivPlayWord and the sentence audio
     * replayed after evaluation.
     */
    public KindergartenWord word;
    public String courseId;
    /**
     * Only cleared, in onRecordStart, within this class.
     */
    public boolean recordingFlag;
    /**
     * Its icon switches between the normal record image and the recite image. onRecordStart hides
     * it, and it is restored according to membership after each result.
     */
    @BindView(R.id.btn_record)
    public ImageButton btnRecord;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_phrase)
    public TextView tvPhrase;
    @BindView(R.id.tv_translation)
    public TextView tvTranslation;
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    /**
     * Hidden while recording and shown once onRecordDone runs. Clicks on it are throttled to one
     * per 3 seconds.
     */
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.tv_definition)
    public TextView tvDefinition;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.iv_play_word)
    public ImageView ivPlayWord;
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    /**
     * Replaces rlPhrase during a recording made in recite mode, so the child reads without seeing
     * the text. showResultState swaps them back.
     */
    @BindView(R.id.rl_recite)
    public RelativeLayout rlRecite;
    @BindView(R.id.tv_start_recite)
    public TextView tvStartRecite;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_definition)
    public RelativeLayout rlDefinition;
    /**
     * Filled only on the self-engine path, so it can hold fewer entries than the lists filled by
     * addAudioRecord.
     */
    public List<Integer> audioScoreArray;
    public List<Double> accuracyArray;
    /**
     * Pre-adjustment score: score_before_sentence / 100 for the self engine, or the similarity's
     * equal value. addAudioRecord stores it as the attempt's accuracy.
     */
    public double beforeScore;

    /**
     * Arguments arrive through the Bundle set in newInstance and are read back in getArgs under
     * the same keys.
     */
    public DetailKindergartenReadSentenceShowFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param courseId
     * @return A new instance of fragment DetailKindergartenReadSentenceShowFragment.
     */
    public static DetailKindergartenReadSentenceShowFragment newInstance(String courseId, KindergartenWord word, boolean finished, int recordCount) {
        DetailKindergartenReadSentenceShowFragment fragment = new DetailKindergartenReadSentenceShowFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones getArgs reads. Storing the word with putSerializable
        // requires KindergartenWord to be Serializable.
        bundle.putString("COURSE_ID", courseId);
        bundle.putSerializable("kindergarten_word", word);
        bundle.putBoolean("isFinish", finished);
        bundle.putInt("recordCount", recordCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_kindergarten_read_sentence;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves all four fields at their Java defaults.
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            finished = bundle.getBoolean("isFinish");
            // An absent count falls back to 0.
            recordCount = bundle.getInt("recordCount", 0);
            word = (KindergartenWord) bundle.getSerializable("kindergarten_word");
        }
    }

    /**
     * The null checks let this run while the bound views are not available.
     */
    public void resetButtons() {
        if (ivNext != null) {
            ivNext.setVisibility(View.GONE);
        }
        if (btnRecord != null) {
            btnRecord.setImageResource(R.drawable.icon_kindergarten_record);
        }
    }

    /**
     * Resets every per-page counter and flag, fills the three text views from the word, and
     * creates fresh per-attempt lists. It then builds the coin popup and queues the microphone
     * guide.
     */
    @Override
    public void initView() {
        dataReady = false;
        recordIndex = 1;
        reciteStep = 1;
        reciteMode = false;
        resultPending = false;
        originalVoicePending = false;
        englishText = word.getEnglish();
        tvPhrase.setText(englishText);
        postWord(englishText, 505);
        tvTranslation.setText(word.getChinese());
        tvDefinition.setText(word.getDefinition());
        btnRecord.setVisibility(View.VISIBLE);
        llVoiceLine.setVisibility(View.GONE);
        state = STATE_DEFAULT;
        visibleToUser = true;
        missCount = 0;
        evaluationCount = 0;
        keywordAudioTimes = 0;
        addCoins = 0;
        addCredit = 0;
        Logger.logInfo("  initView  ");
        audioLengthArray = new ArrayList<>();
        audioAsrArray = new ArrayList<>();
        audioErrorArray = new ArrayList<>();
        audioCreditArray = new ArrayList<>();
        audioGoldArray = new ArrayList<>();
        audioScoreArray = new ArrayList<>();
        accuracyArray = new ArrayList<>();
        coinView = new AddRecordCoinView(context);
        // The popup sits above rl_record, and its -20dp bottom margin pulls it 20dp down into the
        // record row.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_record);
        layoutParams.bottomMargin = DensityU.dip2px(activity, -20);
        coinView.setLayoutParams(layoutParams);
        rlRoot.addView(coinView);
        // Posting defers the guide until btnRecord is laid out, so the highlight finds the
        // button's real position on screen.
        btnRecord.post(() -> showMicGuide());
    }

    /**
     * Returns the recording counters to their first-attempt values without touching the
     * per-attempt lists.
     */
    public void resetRecording() {
        dataReady = false;
        reciteStep = 1;
        recordIndex = 1;
    }

    /**
     * Replaces any highlighted result text with the plain sentence.
     */
    public void refreshPhrase() {
        if (tvPhrase != null) {
            tvPhrase.setText(englishText);
        }
    }

    public void clearReciteMode() {
        reciteMode = false;
    }

    public void resetRecordButton() {
        if (btnRecord != null) {
            btnRecord.setImageResource(R.drawable.icon_kindergarten_record);
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Members get the recite icon, and the next button appears only once reciteStep is above 2,
     * that is after their second result. Non-members get the activity's tips, lose the record
     * button and see next straight away. Both cases show the next-page guide when next appears.
     */
    public void showReciteButton() {
        if (getActivity() != null) {
            if (KindergartenMemberHelper.hasMemberType()) {
                btnRecord.setImageResource(R.drawable.icon_kindergarten_record_recite);
                btnRecord.setVisibility(View.VISIBLE);
                if (reciteStep > 2) {
                    ivNext.setVisibility(View.VISIBLE);
                    ivNext.post(() -> showNextPageGuide());
                }
            } else {
                ((CourseKindergartenLearnActivity) getActivity()).showTips(false);
                btnRecord.setVisibility(View.GONE);
                ivNext.setVisibility(View.VISIBLE);
                ivNext.post(() -> showNextPageGuide());
            }
        }
    }

    /**
     * A failed evaluation resets to STATE_DEFAULT, enables recite mode and highlights the sentence
     * on the UI thread. It then logs an attempt with zero length, credit, coins and accuracy plus
     * the error message, and tracks the request with cost 0.
     */
    @Override
    public void onError(String errorMessage, String source) {
        // Once the activity is gone, no views are touched and nothing is logged.
        if (!isActivityAlive()) return;
        onTip(errorMessage);
        // Removes the raw PCM recording left by the failed attempt.
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        state = STATE_DEFAULT;
        reciteMode = true;
        engineType = source;
        // View changes go through runOnUiThread, so this works whichever thread delivers the
        // callback.
        activity.runOnUiThread(() -> {
            if (isActivityAlive() && StringUtils.isNotEmpty(englishText)) {
                SpannableStringBuilder text = highlightText(englishText);
                if (tvPhrase != null) {
                    tvPhrase.setText(text);
                }
                checkGiveMember();
            }
        });
        addAudioRecord(0, "", 0, 0, 0, errorMessage);
        startRecordIfVisible();
        VoiceEngineHelper.trackVoiceRequest(engineType, waveLength, errorMessage, 0);
    }

    /**
     * Marks the recording as captured. If the parent page is not visible, hiddenStop cancels it
     * instead of letting it be scored.
     */
    @Override
    public void onRecordStop() {
        state = STATE_SUCCESS;
        dataReady = true;
        if (!getParentFragment().getUserVisibleHint()) {
            hiddenStop();
        }
    }

    /**
     * Records when the input went quiet, a volume below 10, and hands the level to a runnable on
     * the UI thread to redraw.
     */
    @Override
    public void onVolumeChanged(final int volume) {
        if (!isActivityAlive()) return;
        if (volume < 10) {
            lastVolumeTime = System.currentTimeMillis();
        } else {
            lastVolumeTime = 0;
        }
        activity.runOnUiThread(new VoiceVolumeRunnable(this, volume));
    }

    /**
     * Same membership split as showReciteButton. Members get the recite guide on the record button
     * instead of the next-page guide.
     */
    public void enableReciteRecord() {
        if (getActivity() != null) {
            if (KindergartenMemberHelper.hasMemberType()) {
                btnRecord.setVisibility(View.VISIBLE);
                btnRecord.setImageResource(R.drawable.icon_kindergarten_record_recite);
                btnRecord.post(() -> showReciteGuideStep());
            } else {
                ((CourseKindergartenLearnActivity) getActivity()).showTips(false);
                btnRecord.setVisibility(View.GONE);
                ivNext.setVisibility(View.VISIBLE);
                ivNext.post(() -> showNextPageGuide());
            }
        }
    }

    /**
     * Only raises a flag. The deferred playback happens later in hiddenStop.
     */
    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent stopOriginalVoiceEvent) {
        originalVoicePending = true;
    }

    /**
     * Ignored unless this page is visible and alive. Any member type other than "NONE" reloads the
     * daily limit and restores the record button with its recite icon.
     */
    @Subscribe
    public void refreshMemberInfo(MemberInfoSlot memberInfoSlot) {
        if (!visibleToUser) return;
        if (!isActivityAlive()) return;
        MemberInfo memberInfo = memberInfoSlot.getInfo();
        // A type of "NONE" means no membership, so nothing changes.
        if (memberInfo != null && !StringUtils.equals(memberInfo.getType(), "NONE")) { //会员信息有更新
            if (getActivity() != null) {
                ((CourseKindergartenLearnActivity) getActivity()).loadDayLimit();
            }
            if (btnRecord != null) {
                btnRecord.setImageResource(R.drawable.icon_kindergarten_record_recite);
                btnRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * throttleFirst keeps the first tap and drops further taps for the window: 500ms on the record
     * controls, and 3000ms on next and play, where a repeat would post or play twice.
     */
    @Override
    public void setListener() {
        RxView.clicks(btnRecord)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onRecordClick(), Logger::reportThrowable);
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (getActivity() == null) return;
                    handleVoiceTap();
                }, Logger::reportThrowable);
        RxView.clicks(ivNext)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> postRefreshEvent(), Logger::reportThrowable);
        RxView.clicks(ivPlayWord)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> playAudioFile(word.getWordVoice()), Logger::reportThrowable);
    }

    /**
     * Any playing audio stops first. From STATE_DEFAULT, evaluation starts at once. While
     * recording, the elapsed millis go to onTimeout, so a tap 4200ms in passes 4200. After
     * capture, a ready recording is cancelled with interrupted set, so its replay is skipped, and
     * evaluation restarts.
     */
    public void handleVoiceTap() {
        postStopAudio();
        if (state == STATE_DEFAULT) {
            scheduleEvaluation(false);
        } else if (state == STATE_RECORDING) {//正在录音
            long length = System.currentTimeMillis() - recordStart;
            presenter.onTimeout(englishText, length);
        } else if (state == STATE_SUCCESS) {//录音完成，开始识别
            if (dataReady) {
                interrupted = true;
                presenter.cancelRecording();
            }
            scheduleEvaluation(dataReady);
        }
    }

    /**
     * Asks a LearnKindergartenWordsFragment parent to reload its integration config, then shows
     * the next button.
     */
    private void onRecordDone() {
        if (getParentFragment() instanceof LearnKindergartenWordsFragment) {
            ((LearnKindergartenWordsFragment) getParentFragment()).loadIntegrationConfig();
        }
        ivNext.setVisibility(View.VISIBLE);
    }

    /**
     * With the self engine enabled, the delay is 100ms after a cancelled recording and 0
     * otherwise. Without it, the delay is always 100ms. The presenter call runs on the schedulers
     * from applyIoSchedulers.
     */
    private void scheduleEvaluation(boolean hasStopped) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(hasStopped ? 100 : 0, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(f -> {
                        presenter.startEvaluation(englishText, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(f -> {
                        presenter.startEvaluation(englishText, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        }
    }

    /**
     * Restores the phrase layout on the UI thread and sets the record button by membership. It
     * then advances reciteStep and may finish the page.
     */
    private void showResultState() {
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) return;
            rlPhrase.setVisibility(View.VISIBLE);
            llVoiceLine.setVisibility(View.GONE);
            rlRecite.setVisibility(View.GONE);
            // Read-limited users and members keep a visible recite button after a reload of the
            // daily limit. Everyone else gets the tips and loses the button.
            if (isReadMemberLimited() || KindergartenMemberHelper.hasMemberType()) {
                if (getActivity() != null) {
                    ((CourseKindergartenLearnActivity) getActivity()).loadDayLimit();
                }
                btnRecord.setImageResource(R.drawable.icon_kindergarten_record_recite);
                btnRecord.setVisibility(View.VISIBLE);
            } else {
                ((CourseKindergartenLearnActivity) getActivity()).showTips(false);
                btnRecord.setVisibility(View.GONE);
            }
            if (KindergartenMemberHelper.hasMemberType()) {
                // Worked through from reciteStep 1: the first result moves it to 2 with no next
                // button. The second result sees 2, moves it to 3, shows next and posts the update
                // with all flags true.
                if (reciteStep >= 2) {
                    reciteStep++;
                    //超过2次，出现下一页按钮
                    onRecordDone();
                    postUpdateEvent(true, true, true);
                } else {
                    reciteStep++;
                }
            } else {
                // Non-members finish the page on their first result.
                onRecordDone();
                postUpdateEvent(true, false, false);
            }
        });
    }

    /**
     * Nothing happens once detached. Otherwise the membership check decides, through the listener,
     * whether recording may begin.
     */
    private void onRecordClick() {
        if (getActivity() == null) return;
        checkMemberBeforeRecord(recordIndex, new DetailKindergartenReadSentenceCourseListener(this));
    }

    /**
     * Runs the member and count check on the UI thread, with DetailSentenceCallback receiving the
     * outcome.
     */
    private void startRecordIfVisible() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> checkMemberAndCount(1, new DetailSentenceCallback(this)));
    }

    /**
     * Shown once per student, because the flag key appends the student id. The flag is saved
     * straight after show, so the guide does not return even if it is dismissed at once.
     */
    private void showMicGuide() {
        Context context = CommApplication.getAppContext();
        if (!PreferenceU.getInstance(context).getBoolean("KINDERGRATEN_MICROPHONE_GUIDE" + StudentApplication.getStudentId())) {
            setProgress(20);
            GuideOverlay guideOverlay = new GuideOverlay(activity, btnRecord);
            View pointer = guideOverlay.showRecordGuide();
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(btnRecord)
                    .setAlpha(150)
                    .setHighTargetGraphStyle(1)
                    .setHighTargetPadding(20)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(1)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new DetailKindergartenReadSentenceDismissListener(this, guideOverlay, pointer));
            builder.addComponent(new GuideOverlayStyle());
            Guide controller = builder.createGuide();
            controller.setShouldCheckLocInWindow(true);
            controller.show(activity);
            // Keeps the pointer view drawn above the dimmed overlay.
            pointer.bringToFront();
            PreferenceU.getInstance(context).saveBoolean("KINDERGRATEN_MICROPHONE_GUIDE" + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * Same once-per-student pattern as showMicGuide, under its own key, targeting the next button.
     */
    private void showNextPageGuide() {
        Context context = CommApplication.getAppContext();
        if (!PreferenceU.getInstance(context).getBoolean("KINDERGRATEN_NEXT_PAGE_GUIDE" + StudentApplication.getStudentId())) {
            setProgress(23);
            GuideOverlay guideOverlay = new GuideOverlay(activity, ivNext);
            View pointer = guideOverlay.showNextPageGuide();
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(ivNext)
                    .setAlpha(150)
                    .setHighTargetGraphStyle(1)
                    .setHighTargetPadding(20)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(1)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new SentenceDismissListener(this, guideOverlay, pointer));
            builder.addComponent(new GuideOverlayStyle());
            Guide controller = builder.createGuide();
            controller.setShouldCheckLocInWindow(true);
            controller.show(activity);
            pointer.bringToFront();
            PreferenceU.getInstance(context).saveBoolean("KINDERGRATEN_NEXT_PAGE_GUIDE" + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * Runs only when the activity reports "M_TYPE_SOUND" as purchased. With a similarity, a member
     * whose result is not "perfect" is sent to the give-member screen.
     */
    private void checkGiveMember() {
        if (getActivity() == null) return;
        if (!((CourseKindergartenLearnActivity) getActivity()).isPurchased("M_TYPE_SOUND")) return;
        // This local shadows the score field. It stays 0 unless the field is at least 0.92, so
        // 0.95 maps to 1 and opens nothing, while 0.5 maps to 0 and opens the screen for a member.
        double score = 0;
        if (similarity != null) {
            String result = similarity.getResult();
            if (KindergartenMemberHelper.hasMemberType() && !StringUtils.equals(result, "perfect")) {
                KindergartenMemberHelper.startGiveMemberActivity(activity, "mac", "M_TYPE_SOUND", false, false, false);
            }
        } else {
            if (this.score < 0.30) {
                score = 0;
            } else if (this.score >= 0.92) {
                score = 1;
            }
            if (KindergartenMemberHelper.hasMemberType() && score != 1) {
                KindergartenMemberHelper.startGiveMemberActivity(activity, "mac", "M_TYPE_SOUND", false, false, false);
            }
        }
    }

    /**
     * Same once-per-student pattern, targeting the record button with zero highlight padding.
     */
    private void showReciteGuideStep() {
        Context context = CommApplication.getAppContext();
        if (!PreferenceU.getInstance(context).getBoolean("KINDERGRATEN_RECITE_GUIDE" + StudentApplication.getStudentId())) {
            setProgress(25);
            GuideOverlay guideOverlay = new GuideOverlay(activity, btnRecord);
            View pointer = guideOverlay.showReciteGuide();
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(btnRecord)
                    .setAlpha(150)
                    .setHighTargetGraphStyle(1)
                    .setHighTargetPadding(0)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(1)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new DetailKindergartenReadSentenceDismissHandler(this, guideOverlay, pointer));
            builder.addComponent(new GuideOverlayStyle());
            Guide controller = builder.createGuide();
            controller.setShouldCheckLocInWindow(true);
            controller.show(activity);
            pointer.bringToFront();
            PreferenceU.getInstance(context).saveBoolean("KINDERGRATEN_RECITE_GUIDE" + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * After 100ms, an ongoing recording is cancelled, and a captured one is cancelled with
     * interrupted set so no replay follows. An idle page with a pending result plays the deferred
     * original voice, if one was requested, and clears the flags.
     */
    public void hiddenStop() {
        Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers())
                .subscribe(f -> {
                    if (state == STATE_RECORDING) {
                        presenter.cancelRecording();
                    } else if (state == STATE_SUCCESS) {
                        interrupted = true;
                        presenter.cancelRecording();
                    } else if (state == STATE_DEFAULT && resultPending) {
                        if (originalVoicePending) {
                            playAudioFile("");
                            originalVoicePending = false;
                        }
                        resultPending = false;
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Snapshots and resets the counters, and copies each non-empty list into a new ArrayList
     * before clearing it, so later attempts never change a returned bean. An empty list leaves the
     * bean's field null. recordCount is copied but not reset.
     */
    public AnalysisBean collectAnalysis() {
        AnalysisBean analysisBean = new AnalysisBean();
        analysisBean.setRecordCount(recordCount);
        int evaluationCount = this.evaluationCount;
        this.evaluationCount = 0;
        analysisBean.setEvaluation(evaluationCount);
        int keywordAudioTimes = this.keywordAudioTimes;
        this.keywordAudioTimes = 0;
        analysisBean.setKeywordAudioTimes(keywordAudioTimes);
        int addCoins = this.addCoins;
        this.addCoins = 0;
        analysisBean.setAddCoins(addCoins);
        int addCredit = this.addCredit;
        this.addCredit = 0;
        analysisBean.setAddCredit(addCredit);
        if (ListU.notEmpty(audioLengthArray)) {
            List<Long> audioLengthListCp = new ArrayList<>();
            audioLengthListCp.addAll(audioLengthArray);
            audioLengthArray.clear();
            analysisBean.setAudioLengthArray(audioLengthListCp);
        }
        if (ListU.notEmpty(audioAsrArray)) {
            List<String> audioAsrArrayCp = new ArrayList<>();
            audioAsrArrayCp.addAll(audioAsrArray);
            audioAsrArray.clear();
            analysisBean.setAudioAsrArray(audioAsrArrayCp);
        }
        if (ListU.notEmpty(audioCreditArray)) {
            List<Long> audioCreditArrayCp = new ArrayList<>();
            audioCreditArrayCp.addAll(audioCreditArray);
            audioCreditArray.clear();
            analysisBean.setAudioCreditArray(audioCreditArrayCp);
        }
        if (ListU.notEmpty(audioGoldArray)) {
            List<Long> audioGoldArrayCp = new ArrayList<>();
            audioGoldArrayCp.addAll(audioGoldArray);
            audioGoldArray.clear();
            analysisBean.setAudioGoldArray(audioGoldArrayCp);
        }
        if (ListU.notEmpty(audioErrorArray)) {
            List<String> audioErrorArrayCp = new ArrayList<>();
            audioErrorArrayCp.addAll(audioErrorArray);
            audioErrorArray.clear();
            analysisBean.setAudioErrorArray(audioErrorArrayCp);
        }
        if (ListU.notEmpty(audioScoreArray)) {
            List<Integer> audioScoreArrayCp = new ArrayList<>();
            audioScoreArrayCp.addAll(audioScoreArray);
            audioScoreArray.clear();
            analysisBean.setAudioScoreArray(audioScoreArrayCp);
        }
        if (ListU.notEmpty(accuracyArray)) {
            List<Double> accuracyArrayCp = new ArrayList<>();
            accuracyArrayCp.addAll(accuracyArray);
            accuracyArray.clear();
            analysisBean.setAccuracyArray(accuracyArrayCp);
        }
        analysisBean.setSourceVoice(engineType);
        return analysisBean;
    }

    @Override
    public void inject(AppComponent appComponent) {
        // Builds the component with a TimerModule wrapping this fragment, which gives the injected
        // presenter this fragment as its callback target.
        KindergartenReadComponent.builder()
                .appComponent(appComponent)
                .kindergartenModule(new TimerModule(this))
                .build()
                .inject(this);
    }

    /**
     * A MultiFlagRecord(false) is posted before the state changes. The buttons are hidden while
     * audio is captured, and the start time is stamped for length measurement.
     */
    @Override
    public void onRecordStart() {
        OttoManager.getInstance().post(new MultiFlagRecord(false));
        state = STATE_RECORDING;
        super.onRecordStart();
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        recordingFlag = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        recordStart = System.currentTimeMillis();
        if (reciteMode) {
            rlPhrase.setVisibility(View.INVISIBLE);
            rlRecite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks a result pending and the recording consumed. Only a visible, uninterrupted page hides
     * the voice line, restores the button by membership and replays the sentence audio.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) return;
        resultPending = true;
        dataReady = false;
        // interrupted is cleared below whatever this branch does, so a cancelled recording
        // suppresses exactly one replay.
        if (getParentFragment().getUserVisibleHint() && !interrupted) {
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.GONE);
                if (KindergartenMemberHelper.hasMemberType()) {
                    btnRecord.setVisibility(View.VISIBLE);
                } else {
                    btnRecord.setVisibility(View.GONE);
                }
            }
            playAudio(word.getSentenceVoice(), new DetailKindergartenReadSentenceRecordListener(this));
        }
        interrupted = false;
    }

    /**
     * A cancelled recording still goes through showResultState, so reciteStep advances as for a
     * result.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        state = STATE_DEFAULT;
        showResultState();
    }

    /**
     * State, layout and length are updated on the UI thread before the presenter is toggled.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            state = STATE_DEFAULT;
            onRecordEnd();
            showResultState();
            long elapsed = System.currentTimeMillis() - recordStart;
            // Whole seconds by integer division: 3700ms gives 3, and a negative elapsed time gives
            // 0.
            waveLength = elapsed > 0 ? (elapsed) / 1000 : 0;
            presenter.toggleRecording();
        });
    }

    public void initData() {

    }

    public void refreshData() {

    }

    /**
     * The self engine sends JSON scored here directly. Other engines send recognised text, which
     * evaluateText scores on the presenter. A parse failure leaves self null, which only enables
     * recite mode and counts a miss, with no attempt logged.
     */
    @Override
    public void onAudioRecognized(final String result, String source) {
        if (!isActivityAlive()) return;
        startRecordIfVisible();
        engineType = source;
        if (StringUtils.equals(source, "selfVoiceEngine")) {
            VoiceSelfRecognition self = null;
            try {
                self = GsonU.convert(result, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            if (self != null) {
                // When the limit check returns true, nothing is scored or logged.
                if (checkLimitAndPost(recordCount)) return;
                waveLength = self.getWave_len();
                int score_after_sentence = self.getScore_after_sentence();
                audioScoreArray.add(score_after_sentence);
                // For example, score_after_sentence 75 becomes a score of 0.75.
                score = score_after_sentence / 100d;
                Logger.logInfo("  mEqualScore  " + score);
                int score_before_sentence = self.getScore_before_sentence();
                beforeScore = score_before_sentence / 100.0;
                showSelfRecognition(self);
                String textTmp = stripPunctuation(englishText);
                long cost;
                long coin;
                if (StringUtils.isNotEmpty(textTmp)) {
                    // computeCeilScore takes the score and the length of the sentence without
                    // punctuation, so longer sentences can earn more credit.
                    cost = computeCeilScore(score, textTmp.length());
                    // Half the cost, rounded up, so cost 5 gives coin 3 and cost 1 gives 1. The
                    // cost == 1 branch below uses one scaled coin.
                    coin = (long) Math.ceil(cost / 2.0);
                } else {
                    cost = 0;
                    coin = 0;
                }
                // Only a visible page bumps recordCount, shows the popup or scales coin and cost.
                // A hidden page saves the unscaled values.
                if (getParentFragment().getUserVisibleHint()) {
                    // A zero cost still posts a RewardEvent, with 0 coins.
                    if (cost == 0) {
                        RewardEvent rewardEvent = new RewardEvent();
                        rewardEvent.setCoins(0);
                        OttoManager.getInstance().post(rewardEvent);
                    } else if (cost == 1) {
                        recordCount++;
                        coin = scaleDurationSimple(1, reciteMode);
                        cost = scaleDurationBy(cost, reciteMode);
                        coinView.showScore(cost);
                        long finalCoin1 = coin;
                        // The 300ms delay lets the popup appear before the reward is posted. A
                        // failure is reported with the engine name instead of reaching the default
                        // error handler.
                        Observable.timer(300L, TimeUnit.MILLISECONDS)
                                .compose(applyIoSchedulers())
                                .subscribe(f -> {
                                    RewardEvent rewardEvent = new RewardEvent();
                                    rewardEvent.setCoins((int) finalCoin1);
                                    OttoManager.getInstance().post(rewardEvent);
                                }, throwable -> {
                                    EventTracker.reportDebug("幼儿添加金币异常 语音识别为 " + engineType + " 错误 " + throwable.getMessage());
                                });
                    } else {
                        recordCount++;
                        coin = scaleDurationSimple(coin, reciteMode);
                        cost = scaleDurationBy(cost, reciteMode);
                        coinView.showScore(cost);
                        long finalCoin = coin;
                        Observable.timer(300L, TimeUnit.MILLISECONDS)
                                .compose(applyIoSchedulers())
                                .subscribe(f -> {
                                    RewardEvent rewardEvent = new RewardEvent();
                                    rewardEvent.setCoins((int) finalCoin);
                                    OttoManager.getInstance().post(rewardEvent);
                                }, throwable -> {
                                    EventTracker.reportDebug("幼儿添加金币异常 语音识别为 " + engineType + " 错误 " + throwable.getMessage());
                                });
                    }
                    checkGiveMember();
                }
                // Passed words are the score times the stem-word count, rounded by Math.rint. A
                // score of 0.75 over 6 words gives 4.5, and rint rounds that half to the even 4.
                double score2 = score * countStemWords(englishText);
                int passedCount = (int) Math.rint(score2);
                saveCountRecord(courseId, englishText, score, (int) coin, cost, passedCount, "", waveLength, recordStart);
                addCoins += (int) coin;
                addCredit += (int) cost;
                addAudioRecord(waveLength, englishText, cost, coin, beforeScore, "");
                VoiceEngineHelper.trackVoiceRequest(engineType, waveLength, "", cost);
            } else {
                reciteMode = true;
                missCount++;
            }
        } else {
            // Kept for the similarity highlighting and for the stem-word count saved in
            // applyScoreOutcome.
            recognizedText = result;
            if (checkLimitAndPost(recordCount, true, "w_more_twenty_times")) return;
            presenter.evaluateText(englishText, recognizedText);
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) return;
        startRecordIfVisible();
        engineType = "yzs";
        if (checkLimitAndPost(recordCount, true, "w_more_twenty_times")) return;
        // Only the first line's score counts, and a missing or empty line list scores 0.
        double totalScore = ListU.isEmpty(yzs.getLines()) ? 0 : yzs.getLines().get(0).getScore();
        showYzsText(yzs);
        // totalScore is a double, so 85 gives 0.85 rather than an integer quotient.
        score = totalScore / 100;
        String textTmp = stripPunctuation(englishText);
        long credit = 0;
        long coins;
        if (StringUtils.isNotEmpty(textTmp)) {
            credit = computeCeilScore(score, textTmp.length());
            // This is the same rounded-up halving as the self-engine path: credit 5 gives 3 coins
            // and 4 gives 2. Credit 1 is pinned to 1 coin so that a minimal score still pays. With
            // an empty stripped text, credit stays 0 and no coins follow.
            coins = credit != 1 ? (long) Math.ceil(credit / 2.0) : 1;
        } else {
            coins = 0;
        }
        applyScoreOutcome(coins, credit, score);
        VoiceEngineHelper.trackVoiceRequest(engineType, waveLength, "", credit);
    }

    /**
     * A null result is still stored, clearing any earlier similarity, before the early return.
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) return;
        this.similarity = similarity;
        if (this.similarity == null)
            return;
        showSimilarityText(similarity);
        // Both the saved record and the attempt's accuracy use the similarity's equal value.
        beforeScore = similarity.getEqual();
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();
        applyScoreOutcome(coins, credit, beforeScore);
        VoiceEngineHelper.trackVoiceRequest(engineType, waveLength, "", credit);
    }

    /**
     * Coins of 0 skip the count bump, popup, reward and member check, but the attempt is still
     * saved, totalled and logged. Scaling applies only on a visible page.
     */
    private void applyScoreOutcome(long coins, long credit, double equal) {
        if (coins != 0) {
            recordCount++;
            if (getParentFragment().getUserVisibleHint()) {
                coins = scaleDurationSimple(coins, reciteMode);
                credit = scaleDurationBy(credit, reciteMode);
                coinView.showScore(credit);
                long finalCoins = coins;
                Observable.timer(300L, TimeUnit.MILLISECONDS)
                        .compose(applyIoSchedulers())
                        .subscribe(f -> {
                            RewardEvent rewardEvent = new RewardEvent();
                            rewardEvent.setCoins((int) finalCoins);
                            OttoManager.getInstance().post(rewardEvent);
                        }, throwable -> {
                            EventTracker.reportDebug("幼儿添加金币异常 语音识别为 " + engineType + " 错误 " + throwable.getMessage());
                        });
            }
            checkGiveMember();
        }
        reciteMode = true;
        missCount++;
        // An empty recognised text saves 0 counted words. Otherwise the stem words of what was
        // heard are counted.
        if (StringUtils.isEmpty(recognizedText)) {
            saveCountRecord(courseId, englishText, equal, (int) coins, credit, 0, recognizedText, waveLength, recordStart);
        } else {
            saveCountRecord(courseId, englishText, equal, (int) coins, credit, countStemWords(recognizedText), recognizedText, waveLength, recordStart);
        }
        addCoins += (int) coins;
        addCredit += (int) credit;
        // The accuracy logged is the beforeScore field, which can differ from equal on the
        // showEvaluateResult path.
        addAudioRecord(waveLength, recognizedText, credit, coins, beforeScore, "");
    }

    /**
     * Only the first line is highlighted. An empty line list leaves the current text.
     */
    private void showYzsText(YZS yzs) {
        List<YZSLines> lines = yzs.getLines();
        if (ListU.isEmpty(lines)) {
            return;
        }
        SpannableStringBuilder text = buildLinesText(lines.get(0));
        if (tvPhrase != null) {
            tvPhrase.setText(text);
        }
    }

    private void showSimilarityText(Similarity similarity) {
        SpannableStringBuilder text = buildSimilarityText(similarity, englishText, recognizedText);
        if (tvPhrase != null) {
            tvPhrase.setText(text);
        }
    }

    private void showSelfRecognition(VoiceSelfRecognition self) {
        SpannableStringBuilder text = buildWordScoreText(self, englishText);
        if (tvPhrase != null) {
            tvPhrase.setText(text);
        }
    }

    /**
     * Any list that is null or empty is replaced with a new one. Then one entry goes into each of
     * the six lists, keeping them index-aligned. The length parameter carries the coin count into
     * audioGoldArray, and accuracy goes into accuracyArray.
     */
    private void addAudioRecord(long wave_len, String result, long cost, long length, double accuracy, String errormessage) {
        if (ListU.isEmpty(audioLengthArray)) {
            audioLengthArray = new ArrayList<>();
        }
        if (ListU.isEmpty(audioAsrArray)) {
            audioAsrArray = new ArrayList<>();
        }
        if (ListU.isEmpty(audioErrorArray)) {
            audioErrorArray = new ArrayList<>();
        }
        if (ListU.isEmpty(audioCreditArray)) {
            audioCreditArray = new ArrayList<>();
        }
        if (ListU.isEmpty(audioGoldArray)) {
            audioGoldArray = new ArrayList<>();
        }
        if (ListU.isEmpty(accuracyArray)) {
            accuracyArray = new ArrayList<>();
        }
        audioLengthArray.add(wave_len);
        audioAsrArray.add(result);
        audioCreditArray.add(cost);
        audioGoldArray.add(length);
        accuracyArray.add(accuracy);
        audioErrorArray.add(errormessage);
    }

    /**
     * Snapshot filled by collectAnalysis. A list field stays null when its source list had no
     * entries.
     */
    class AnalysisBean implements Serializable {
        public int recordCount;
        public int evaluation;
        public int keywordAudioTimes;
        public int addCoins;
        public int addCredit;
        public List<Long> audioLengthArray;
        public List<String> audioAsrArray;
        public List<String> audioErrorArray;
        public List<Long> audioCreditArray;
        public List<Long> audioGoldArray;
        public String sourceVoice;
        public List<Integer> audioScoreArray;
        public List<Double> accuracyArray;

        public AnalysisBean() {
        }

        public int getEvaluation() {
            return evaluation;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public int getKeywordAudioTimes() {
            return keywordAudioTimes;
        }

        public int getAddCoins() {
            return addCoins;
        }

        public int getAddCredit() {
            return addCredit;
        }

        public void setKeywordAudioTimes(int keywordAudioTimes) {
            this.keywordAudioTimes = keywordAudioTimes;
        }

        public void setAddCoins(int addCoins) {
            this.addCoins = addCoins;
        }

        public void setAddCredit(int addCredit) {
            this.addCredit = addCredit;
        }

        public List<Long> getAudioLengthArray() {
            return audioLengthArray;
        }

        public void setAudioLengthArray(List<Long> audioLengthArray) {
            this.audioLengthArray = audioLengthArray;
        }

        public List<String> getAudioAsrArray() {
            return audioAsrArray;
        }

        public void setAudioAsrArray(List<String> audioAsrArray) {
            this.audioAsrArray = audioAsrArray;
        }

        public List<String> getAudioErrorArray() {
            return audioErrorArray;
        }

        public void setAudioErrorArray(List<String> audioErrorArray) {
            this.audioErrorArray = audioErrorArray;
        }

        public List<Long> getAudioCreditArray() {
            return audioCreditArray;
        }

        public void setAudioCreditArray(List<Long> audioCreditArray) {
            this.audioCreditArray = audioCreditArray;
        }

        public List<Long> getAudioGoldArray() {
            return audioGoldArray;
        }

        public void setAudioGoldArray(List<Long> audioGoldArray) {
            this.audioGoldArray = audioGoldArray;
        }

        public String getSourceVoice() {
            return sourceVoice;
        }

        public void setSourceVoice(String sourceVoice) {
            this.sourceVoice = sourceVoice;
        }

        public List<Integer> getAudioScoreArray() {
            return audioScoreArray;
        }

        public void setAudioScoreArray(List<Integer> audioScoreArray) {
            this.audioScoreArray = audioScoreArray;
        }

        public List<Double> getAccuracyArray() {
            return accuracyArray;
        }

        public void setAccuracyArray(List<Double> accuracyArray) {
            this.accuracyArray = accuracyArray;
        }

        @Override
        public String toString() {
            return "AnalysisBean{" +
                    "recordCount=" + recordCount +
                    ", evaluation=" + evaluation +
                    ", keywordAudioTimes=" + keywordAudioTimes +
                    ", addCoins=" + addCoins +
                    ", addCredit=" + addCredit +
                    ", audioLengthArray=" + audioLengthArray +
                    ", audioAsrArray=" + audioAsrArray +
                    ", audioErrorArray=" + audioErrorArray +
                    ", audioCreditArray=" + audioCreditArray +
                    ", audioGoldArray=" + audioGoldArray +
                    ", sourceVoice='" + sourceVoice + '\'' +
                    ", audioScoreArray=" + audioScoreArray +
                    ", accuracyArray=" + accuracyArray +
                    '}';
        }
    }
}
