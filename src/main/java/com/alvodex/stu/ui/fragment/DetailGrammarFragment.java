/*
 * Runs one grammar phrase read-aloud page. It shows the phrase and its explanation, lets the
 * learner record it, and turns the speech engine's result into a colored phrase, a score image,
 * coins and credits. Record taps go through toggleRecording to the injected presenter, which
 * reports back through the SpeechListenerD callbacks; those callbacks move the shared stage field
 * between 0, 1 and 2. Results arrive as self-voice JSON in onAudioRecognized, as a yzs result in
 * showEvaluateResult, or as a similarity in showSimilarity, and the last two meet in
 * applyScoreResult. Scored results then pass through refreshScoreUi, which decides whether to
 * advance by posting Otto events.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alvodex.stu.model.LearningGrammar;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.SpeechListenerD;
import app.ui.listener.DetailGrammarVolumeRunnable2;
import app.ui.listener.DetailGrammarTranslateCallback;
import app.ui.listener.DetailGrammarRecorderSubscriber;
import app.ui.listener.DetailGrammarSubscribe;
import app.presenter.ReviewCallback;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.MemberUtils;
import app.util.EventTracker;
import app.common.widget.RecordCoinView;
import app.ui.guide.GuideManager;
import app.common.widget.translate.TranslateHelper;
import app.di.component.GrammarFragmentComponent;
import app.di.component.AppComponent;
import app.di.ReciteModule;
import app.event.NextPageEvent;
import app.event.StopOriginalVoiceEvent;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.event.SpeechResultEvent;
import app.log.CrashReporter;
import app.net.AudioPaths;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Its state is shared between click handlers, RxJava timers on applyIoSchedulers and runOnUiThread
 * blocks, all reading and writing the plain fields below.
 */
public class DetailGrammarFragment extends BaseCourseFragment implements SpeechListenerD {
    /**
     * Filled by getArgs from the Bundle keys that newInstance writes; courseId goes into every
     * saved count record.
     */
    public String courseId;
    public LearningGrammar learningGrammar;
    /**
     * When true, a passing repeated read in refreshScoreUi refreshes in place instead of posting
     * NextPageEvent.
     */
    public boolean finished;

    //页面上组件
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.sv_content)//可滚动区域
    public ScrollView svContent;
    @BindView(R.id.tv_explanation)
    public TextView tvExplanation;//短语解释
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;//麦克风动画
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;//动画父控件
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;//语音评分等第
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;//全部文本内容
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.rl_recite)
    public RelativeLayout rlRecite;
    /**
     * Starts from the argument and rises by one per credited result. onRecordStart compares it
     * with 20, and it is passed to checkLimitAndPost.
     */
    public int recordCount;//课时单词重读的次数
    /**
     * Set at the end of onRecordStart; reportRecordTime and onRecordingFinished measure elapsed
     * time from it.
     */
    public long readStartTime = 0;//开始读的时间

    @Inject
    public ReviewCallback presenter;
    /**
     * onRecordStart sets 1 and onRecordStop sets 2. onRecordingFinished, onRecordingCancelled,
     * onError and refreshScoreUi set it back to 0, and toggleRecording and resumeAfterRecording
     * branch on it.
     */
    public int stage;//0-初始状态；1-录音中；2-可结束录音
    public String english;//当前的English
    public String recognizedText;
    public String engine;//使用的引擎
    /**
     * refreshScoreUi only displays the first scored result after a reset and considers advancing
     * from the second on; cleared in initView and resetState.
     */
    public boolean firstResult;
    public double score;//自主学习评分
    public double scoreBefore;//自主学习评分
    /**
     * Set by showSimilarity and cleared in onRecordStart, so a non-null value means the current
     * round was scored by similarity; checkMemberSound and refreshScoreUi depend on that.
     */
    public Similarity similarity;//相似度评分
    /**
     * Marks that finishRecording was requested from this fragment; onEvaluateEnd skips restoring
     * the record controls while it is set, then clears it.
     */
    public boolean submitted;
    public RecordCoinView recordCoinView;
    /**
     * Set in onRecordStart and read only by the stage 1 branch of toggleRecording.
     */
    public long recordStartTime;
    public boolean phraseHidden;
    public boolean grammarPronunciation;

    public long silenceStartTime;
    public boolean remindShown;
    /**
     * True from onRecordStop until onEvaluateEnd; in stage 2, toggleRecording calls
     * finishRecording only while it holds.
     */
    public boolean canFinish;
    /**
     * Set in onEvaluateEnd and consumed by resumeAfterRecording in stage 0, together with
     * stopOriginalVoice, which the Otto event sets.
     */
    public boolean pendingPlayback;
    public boolean stopOriginalVoice;
    /**
     * Starts at 1 and grows each time showReadyState runs. From 3 the ready state finishes the
     * page, and from 4 scheduleNextIfRepeated posts NextPageEvent.
     */
    public int attemptCount;//尝试次数

    /**
     * Counts every parsed result, including self-voice results whose scoring checkLimitAndPost
     * blocked.
     */
    public int attempts;//用户尝试次数
    public int totalScore;//用户总得分
    /**
     * Summed in onAudioRecognized and applyScoreResult; when the parent page is visible, the added
     * values are the scaled ones shown in RecordCoinView.
     */
    public int coinTotal;//金币总数
    public int creditTotal;//学分总数

    /**
     * Whole seconds from readStartTime, set in onRecordingFinished; the self-voice path overwrites
     * it with the result's wave length before saving and tracking.
     */
    public long duration = 0;

    /**
     * Reports how long the learner has been reading, measured from readStartTime, and only while
     * stage is 1; in any other stage nothing is sent.
     */
    private void reportRecordTime() {
        if (stage == 1) {
            long recordEndTime = System.currentTimeMillis();
            long durationAll = recordEndTime - readStartTime;
            presenter.onTimeout(english, durationAll);
        }
    }

    private void onRecordButtonClick() {
        if (getActivity() == null) {
            return;
        }

        toggleRecording();
    }

    /**
     * Stops any playing audio first, then acts on stage. 0 starts an evaluation, 1 reports the
     * time since recordStartTime through onTimeout, and 2 requests finishRecording when canFinish
     * holds and then starts another evaluation. Other stage values only stop audio.
     */
    private void toggleRecording() {

        postStopAudio();

        switch (stage) {
            case 0:
                playAfterDelay(false);
                break;
            case 1:
                long recordEndTime = System.currentTimeMillis();
                long durationAll = recordEndTime - recordStartTime;
                presenter.onTimeout(english, durationAll);
                break;
            case 2:
                if (canFinish) {
                    submitted = true;
                    presenter.finishRecording();
                }
                // canFinish serves as the immediate flag, so with self-voice enabled the restart
                // waits 100 ms after a finish and 0 ms otherwise.
                playAfterDelay(canFinish);
                break;
            default:
                break;
        }
    }

    /**
     * Starts evaluating the current phrase on a timer. The flag changes the delay only when
     * self-voice is enabled; otherwise the delay is 100 ms either way. Timer errors go to
     * CrashReporter.
     */
    private void playAfterDelay(boolean immediate) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(immediate ? 100 : 0, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
                presenter.startEvaluation(english, "YZS_NORMAL");
            }, CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
                presenter.startEvaluation(english, "YZS_NORMAL");
            }, CrashReporter::reportException);
        }
    }

    /**
     * After 100 ms, settles by stage: cancel while recording, finish once stopped, or in stage 0
     * with a pending playback call playAudioFile if a StopOriginalVoiceEvent arrived, then clear
     * both flags. onRecordStop calls this when the parent page is hidden.
     */
    public void resumeAfterRecording() {
        Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (stage == 1) {
                presenter.cancelRecording();
            } else if (stage == 2) {
                submitted = true;
                presenter.finishRecording();
            } else if (stage == 0 && pendingPlayback) {
                if (stopOriginalVoice) {
                    playAudioFile("");
                    stopOriginalVoice = false;
                }
                pendingPlayback = false;
            }
        }, CrashReporter::reportException);
    }

    public int getCoins() {
        return coinTotal;
    }

    public int getCredit() {
        return creditTotal;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getRecordCount() {
        return recordCount;
    }

    /**
     * Both views are null-checked, so this can be called when bindings are absent.
     */
    public void resetRecordButton() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
        if (ivNext != null) {
            ivNext.setVisibility(View.GONE);
        }
    }

    /**
     * 滚动复读
     */
    private void scheduleNextIfRepeated() {
        if (!isActivityAlive()) {
            return;
        }
        reportRecordTime();
        // One second later, posts NextPageEvent only if attemptCount has reached 4; otherwise the
        // learner stays on the page to read again.
        Observable.timer(1000, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (attemptCount >= 4) {
                OttoManager.getInstance().post(new NextPageEvent());
            }
        }, CrashReporter::reportException);
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_grammar;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Keys must match those newInstance writes, including the spelling grammer_pronunciation.
        // Missing ints default to 0 and booleans to false, and a null bundle leaves all fields
        // unset, while initView needs learningGrammar.
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            learningGrammar = (LearningGrammar) bundle.getSerializable("learningGrammar");
            finished = bundle.getBoolean("isFinish");
            recordCount = bundle.getInt("recordCount", 0);
            grammarPronunciation = bundle.getBoolean("grammer_pronunciation");
        }
    }

    /**
     * Restores the per-round flags to the values initView uses, with attemptCount back to 1, so
     * the third-ready-state finish in showReadyState counts from the start again.
     */
    public void resetState() {//重置当前状态
        firstResult = false;
        phraseHidden = false;
        canFinish = false;
        attemptCount = 1;
    }

    @Override
    public void initView() {
        // Shows the parent's question icon and resets the round flags before the phrase is
        // rendered.
        updateParentQuestion(true);

        attemptCount = 1;
        firstResult = false;
        pendingPlayback = false;
        stopOriginalVoice = false;

        if (StringUtils.isNotEmpty(learningGrammar.getEnglish())) {
            showPhraseText(new SpannableStringBuilder(learningGrammar.getEnglish()));
        }
        // english is the text passed to every later evaluation, scoring and save call.
        english = learningGrammar.getEnglish();
        tvExplanation.setText(learningGrammar.getExplanation());

        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setVisibility(View.VISIBLE);
        tvExplanation.setVisibility(View.VISIBLE);

        postWord(english, 104);
        // Stage 0 makes the first record tap start an evaluation.
        stage = 0;
        // The coin overlay is added to the root on each view setup; the scoring paths show or hide
        // it.
        recordCoinView = new RecordCoinView(context);
        rlRoot.addView(recordCoinView);
        visibleToUser = true;
        GuideManager.getInstance().showKeyed(activity, btnRecord, new SpannableString(getString(R.string.recorder)), 1, "recoder");
        // Totals restart from zero on each view setup; the getters expose them.
        attempts = 0;
        totalScore = 0;
        coinTotal = 0;
        creditTotal = 0;
    }

    public void updatePhraseText() {
        if (tvPhrase != null) {
            tvPhrase.setText(english);
        }
    }

    public void resetRecordIcon() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    public void showRecordButton() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error, String engine) {
        if (!isActivityAlive()) {
            return;
        }
        // Deletes the raw PCM recording and returns to stage 0. The phrase is then re-rendered
        // with highlighting on the UI thread, and the request is tracked with zero credit.
        onTip(error);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        stage = 0;
        this.engine = engine;
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                if (StringUtils.isNotEmpty(english)) {
                    showPhraseText(highlightText(english));
                }
                checkMemberSound();
            }
        });
        VoiceEngineHelper.trackVoiceRequest(this.engine, duration, error, (float) 0L);
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) {
            return;
        }

        // Each reading under 10 stores the current time and any louder reading stores 0; the
        // runnable gets the raw volume on the UI thread.
        if (volume < 10) {
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0;
        }
        activity.runOnUiThread(new DetailGrammarVolumeRunnable2(this, volume));
    }

    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent event) {
        // Only sets a flag; resumeAfterRecording acts on it when it reaches a pending playback in
        // stage 0.
        stopOriginalVoice = true;
    }

    @Override
    public void setListener() {
        bindRecordClicks();
        // Next taps are throttled to one per 3 seconds, so a burst of taps posts a single refresh
        // event.
        RxView.clicks(ivNext).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            postRefreshEvent();
        }, (Action1<Throwable>) Logger::reportThrowable);
    }

    private void checkMemberSound() {

        if (getActivity() == null) {
            return;
        }

        // Acts only when the activity lists M_TYPE_SOUND. A similarity result other than perfect,
        // or a normalized score other than 1, opens the membership dialog. The host activity must
        // be a CourseLearnActivity for this cast.
        if (((CourseLearnActivity) getActivity()).containsPhrase("M_TYPE_SOUND")) {
            if (similarity != null) {//iFly:如果不是完美，弹出音标会员通知
                if (!StringUtils.equals(similarity.getResult(), "perfect")) {
                    MemberUtils.showMemberDialog(activity, "mac", "M_TYPE_SOUND", false);
                }
            } else {
                double result = normalizeScore(score);//如果不是满分，弹出音标会员通知
                if (result != 1) {
                    MemberUtils.showMemberDialog(activity, "mac", "M_TYPE_SOUND", false);
                }
            }
        }
    }

    private void bindRecordClicks() {
        RxView.clicks(btnRecord)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (getActivity() == null) {
                        return;
                    }//避免在播放音频时中断退出出现空指针

                    // The record button first notifies the parent page by its type, pausing video
                    // on one and loading integration config on the other, then toggles.
                    if (getParentFragment() instanceof LearnGrammarKnowledgeFragment) {
                        ((LearnGrammarKnowledgeFragment) getParentFragment()).pauseVideoIfPlaying();
                    } else if (getParentFragment() instanceof LearnGrammarFragment) {
                        ((LearnGrammarFragment) getParentFragment()).loadIntegrationConfig();
                    }
                    onRecordButtonClick();
                }, (Action1<Throwable>) Logger::reportThrowable);
        // Voice line taps skip the parent hooks and go straight to toggleRecording, so tapping the
        // animation acts on the current stage the same way.
        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (getActivity() == null) {
                return;
            }//避免在播放音频时中断退出出现空指针
            toggleRecording();
        }, (Action1<Throwable>) Logger::reportThrowable);
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            stage = 0;
            // Calls the base class's onRecordStart, not this fragment's override.
            super.onRecordStart();
            showReadyState();
            long readEndTime = System.currentTimeMillis();
            // Whole seconds, or 0 when no time passed: a start at 10,000 ms and an end at 13,500
            // ms give 3.
            duration = readEndTime - readStartTime > 0 ? (readEndTime - readStartTime) / 1000 : 0l;
        });
    }

    private void showReadyState() {
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                tvPhrase.setVisibility(View.VISIBLE);
                rlPhrase.setVisibility(View.VISIBLE);
                tvExplanation.setVisibility(View.VISIBLE);
                tvVoiceRemind.setText("");
                remindShown = false;
                tvVoiceRemind.setVisibility(View.INVISIBLE);
                updateParentQuestion(true);
                llVoiceLine.setVisibility(View.INVISIBLE);
                rlRecite.setVisibility(View.GONE);
                // Rounds before the third ready state only show the button. From the third on, the
                // button shows the record-again icon, the parent is told the phrase is done and
                // update events are posted. attemptCount then goes up, so starting from 1 the
                // third ready state is the one that finishes.
                if (attemptCount >= 3) {
                    btnRecord.setVisibility(View.VISIBLE);
                    btnRecord.setImageView(R.drawable.icon_btn_record_again);

                    if (attemptCount >= 3) {
                        finishAndNotify();
                        postUpdateEvent(true, true, true);
                    }
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                }
                attemptCount++;
            }
        });
    }

    /**
     * Delay between a passing repeated read and the NextPageEvent that refreshScoreUi posts.
     */
    private static final int DELAY_MS = 800;

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        // Unlike onRecordingFinished, this sets stage on the calling thread and computes no
        // duration; showReadyState switches to the UI thread itself.
        stage = 0;
        showReadyState();
    }

    @Override
    public void onRecordStart() {
        // A different flag event is posted once more than 20 credited records exist; both carry
        // false.
        if (recordCount > 20) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        recordStartTime = System.currentTimeMillis();
        stage = 1;
        onRecordEnd();
        // Cleared so that the checks of this round fall back to the numeric score unless a
        // similarity arrives for it.
        similarity = null;
        updateParentQuestion(false);

        btnRecord.setVisibility(View.GONE);//隐藏“录音按钮”
        ivNext.setVisibility(View.GONE);

        // From the second attempt on, the phrase is shown while recording.
        if (attemptCount >= 2) {
            phraseHidden = false;
        }
        tvPhrase.setVisibility(phraseHidden ? View.INVISIBLE : View.VISIBLE);

        llVoiceLine.setVisibility(View.VISIBLE);
        tvExplanation.setVisibility(View.GONE);

        // Reading time starts only after the UI has switched to recording.
        readStartTime = System.currentTimeMillis();
    }

    @Override
    public void onRecordStop() {
        stage = 2;
        canFinish = true;

        // On a hidden parent page, resumeAfterRecording finishes the recording by itself, since
        // stage is now 2.
        if (!getParentFragment().getUserVisibleHint()) {
            resumeAfterRecording();
        }
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        pendingPlayback = true;
        canFinish = false;

        // Restores the record controls only on a visible page, when finishRecording was not
        // requested here and the voice line is still shown; submitted is cleared either way.
        if (getParentFragment().getUserVisibleHint()) {
            if (!submitted && llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.INVISIBLE);
                updateParentQuestion(true);
                btnRecord.setVisibility(View.VISIBLE);
            }
        }
        submitted = false;
    }

    /**
     * 语音评测结果
     */
    @Override
    public void onAudioRecognized(String recognized, String engine) {
        if (!isActivityAlive()) {
            return;
        }
        // Every result is announced, even one that then fails to parse.
        OttoManager.getInstance().post(new SpeechResultEvent());
        this.engine = engine;
        // Self-voice results are JSON scored right here; text from other engines goes to the
        // presenter for similarity scoring.
        if (StringUtils.equals(TextFormatter.parseEngine(engine), "selfVoiceEngine")) {//自主学习引擎评测结果
            VoiceSelfRecognition result = null;
            // A malformed payload is logged and leaves result null, so nothing is scored or
            // counted.
            try {
                result = GsonU.convert(recognized, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            if (result != null) {
                // Scoring happens only when checkLimitAndPost returns false.
                if (!checkLimitAndPost(recordCount)) {
                    duration = result.getWave_len();
                    // The engine gives percentages: 85 becomes 0.85.
                    score = result.getScore_after_sentence() / 100d;
                    scoreBefore = result.getScore_before_sentence() / 100d;
                    showSelfVoiceResult(result);
                    long coin;
                    long durationAll;
                    String stripped = stripPunctuation(english);
                    if (StringUtils.isNotEmpty(stripped)) {
                        // Credit comes from the score and the character count of the phrase with
                        // punctuation stripped; an empty stripped phrase gives no credit and no
                        // coin.
                        durationAll = computeCeilScore(score, stripped.length());
                        // Half of durationAll, rounded up: durationAll 5 gives coin 3, and
                        // durationAll 1 gives coin 1, as the branch below also uses.
                        coin = (long) Math.ceil(durationAll / 2.0);
                    } else {
                        durationAll = 0;
                        coin = 0;
                    }
                    boolean ossRecorderFull = isOssRecorderFull();//录音上传数量是否已满
                    // recordCount is raised, coins scaled and the overlay shown only on a visible
                    // parent page; otherwise the raw values are saved and added to the totals.
                    if (getParentFragment().getUserVisibleHint()) {
                        if (durationAll == 0) {
                            recordCoinView.setVisibility(View.GONE);
                        } else {
                            // A single credit earns one coin here. The yzs path does the same
                            // inline.
                            if (durationAll == 1) {
                                recordCount++;
                                recordCoinView.setVisibility(View.VISIBLE);
                                // Recomputed from 1, which equals the halved coin here, since half
                                // of 1 rounded up is 1.
                                coin = scaleDurationAll(1, phraseHidden, grammarPronunciation);
                                durationAll = computeDuration(durationAll, phraseHidden,
                                        grammarPronunciation);
                                recordCoinView.showRecordResult(coin, durationAll);
                                // Upload is skipped once the stored flag says the upload quota is
                                // full.
                                if (!ossRecorderFull) {
                                    uploadOssRecord(score, durationAll, "selfVoiceEngine");
                                }
                            } else {
                                recordCount++;
                                recordCoinView.setVisibility(View.VISIBLE);
                                coin = scaleDurationAll(coin, phraseHidden, grammarPronunciation);
                                durationAll = computeDuration(durationAll, phraseHidden,
                                        grammarPronunciation);
                                recordCoinView.showRecordResult(coin, durationAll);
                                if (!ossRecorderFull) {
                                    uploadOssRecord(score, durationAll, "selfVoiceEngine");
                                }
                            }
                        }
                    }

                    refreshScoreUi();
                    // Score-weighted word count, rounded: 0.85 times 6 stem words is 5.1, stored
                    // as 5.
                    int equal = (int) Math.rint(score * countStemWords(english));//按得分折算的词数
                    saveRecordUrl(english, phraseHidden, score, TextFormatter.formatRecordUrl(engine));
                    saveCountRecordWithTranslation(
                            learningGrammar.getChinese(), courseId, english, score,
                            (int) coin, durationAll, equal, "", duration,
                            readStartTime
                    );
                    coinTotal += coin;
                    creditTotal += durationAll;
                    VoiceEngineHelper.trackVoiceRequest(this.engine, duration, "", durationAll);
                }
                attempts++;
            }
        } else {//相似度评测
            // Kept so applyScoreResult can save the recognized text and its word count.
            recognizedText = recognized;
            if (!checkLimitAndPost(recordCount)) {
                presenter.evaluateText(english, recognizedText);
            }
        }
    }

    private void refreshScoreUi() {
        // On a hidden parent page nothing is shown, stage is not reset and the membership check is
        // skipped.
        if (!isParentVisible()) {
            return;
        }

        if (!firstResult) {
            firstResult = true;

            // iFly results are drawn from the similarity, other engines from the normalized score.
            if (StringUtils.equals(engine, "iFly")) {
                showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, phraseHidden, true);
            } else {
                showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, phraseHidden, true);
            }

        } else {

            if (StringUtils.equals(engine, "iFly")) {
                showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, phraseHidden, true);
            } else {
                showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord, phraseHidden, true);
            }

            // A pass is the score or the similarity's equal value reaching sentenceReciteB. A
            // finished page refreshes in place, otherwise the next page is posted after DELAY_MS;
            // a fail goes to the repeat check.
            if (score >= sentenceReciteB || (similarity != null && similarity.getEqual() >= sentenceReciteB)) {
                if (finished) {//已结束，直接刷新
                    reportRecordTime();
                    postRefreshEvent();
                    postUpdateEvent(true, true, true);
                } else {//等待跳转下一个
                    reportRecordTime();
                    new Handler().postDelayed(
                            () -> OttoManager.getInstance().post(new NextPageEvent()),
                            DELAY_MS
                    );
                }
            } else {//滚动复读
                scheduleNextIfRepeated();
            }
        }
        // Back to 0, so the next record tap starts a new evaluation.
        stage = 0;
        checkMemberSound();//check Member Voice(音标会员)
    }

    private void finishAndNotify() {
        // Tells the parent page, by its type, that the phrase is done, then posts a refresh.
        if (getParentFragment() instanceof LearnGrammarFragment) {
            ((LearnGrammarFragment) getParentFragment()).loadSpeechResultStandard();
        } else if (getParentFragment() instanceof LearnGrammarKnowledgeFragment) {
            ((LearnGrammarKnowledgeFragment) getParentFragment()).markFinished();
        }
        postRefreshEvent();
    }

    private boolean isOssRecorderFull() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("ossRecorder_full");
    }

    private void updateParentQuestion(boolean show) {
        Fragment parentFragment = getParentFragment();
        // Passes the flag to whichever of the two parent types hosts this page; any other parent
        // is ignored.
        if (parentFragment instanceof LearnGrammarFragment) {
            ((LearnGrammarFragment) parentFragment).hideQuestionIcon(show);
        } else if (parentFragment instanceof LearnGrammarKnowledgeFragment) {
            ((LearnGrammarKnowledgeFragment) parentFragment).hideQuestion(show);
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }

        OttoManager.getInstance().post(new SpeechResultEvent());
        // With the engine fixed to yzs, applyScoreResult uploads under that name and
        // refreshScoreUi uses the numeric score.
        engine = "yzs";

        if (!checkLimitAndPost(recordCount)) {
            // The first line's percentage becomes the score; with no lines the score is 0.
            score = ListU.isEmpty(yzs.getLines()) ? 0 : yzs.getLines().get(0).getScore() * 0.01;
            showYzsResult(yzs);
            long coin;
            long durationAll;

            String stripped = stripPunctuation(english);
            if (StringUtils.isNotEmpty(stripped)) {
                durationAll = computeCeilScore(score, stripped.length());
                // Same rounded-up halving as the self-voice path, and one credit earns one coin.
                coin = durationAll != 1 ? (long) Math.ceil(durationAll / 2.0) : 1;
            } else {
                durationAll = 0;
                coin = 0;
            }

            applyScoreResult(coin, durationAll, score);

            VoiceEngineHelper.trackVoiceRequest(engine, duration, "", durationAll);
            saveRecordUrl(english, phraseHidden, score, yzs.getUrl());
        }
    }

    /**
     * Shared by the yzs and similarity results. A zero coin skips counting, overlay and upload but
     * still refreshes and saves the record. On the yzs path the coin is zero exactly when credit
     * is zero, since half of 1 or more, rounded up, is at least 1.
     */
    private void applyScoreResult(long coin, long durationAll, double equal) {
        if (coin != 0) {
            recordCount++;
            // Scaling happens only when the overlay can show, so a hidden page adds unscaled
            // values to the totals.
            if (recordCoinView != null && getParentFragment().getUserVisibleHint() && isActivityAlive()) {
                coin = scaleDurationAll(coin, phraseHidden, grammarPronunciation);
                durationAll = computeDuration(durationAll, phraseHidden, grammarPronunciation);
                recordCoinView.setVisibility(View.VISIBLE);
                recordCoinView.showRecordResult(coin, durationAll);
                setProgress(0);
            }
            if (!isOssRecorderFull()) {
                if (StringUtils.equals(engine, "iFly")) {
                    uploadOssRecord(equal, durationAll, "iFly");
                } else {
                    uploadOssRecord(equal, durationAll, "yzs");
                }
            }
        }
        attempts++;
        refreshScoreUi();
        // With no recognized text, the word count is saved as 0.
        if (StringUtils.isEmpty(recognizedText)) {
            saveCountRecordWithTranslation(
                    learningGrammar.getChinese(), courseId, english, equal,
                    (int) coin, durationAll, 0, recognizedText, duration, readStartTime
            );

        } else {
            saveCountRecordWithTranslation(
                    learningGrammar.getChinese(), courseId, english, equal,
                    (int) coin, durationAll, countStemWords(recognizedText), recognizedText,
                    duration, readStartTime
            );
        }
        coinTotal += coin;
        creditTotal += durationAll;
    }

    private void showYzsResult(YZS result) {
        List<YZSLines> lines = result.getLines();
        if (ListU.isEmpty(lines)) {
            return;
        }
        // At or above the A-plus threshold, which is the recite or speech one depending on
        // phraseHidden, the plain phrase is shown; below it, the first line's per-word coloring is
        // shown. No lines leaves the phrase unchanged.
        showPhraseText(score >= (phraseHidden ? sentenceReciteAPlus : sentenceSpeechAPlus)
                ? SpannableStringBuilder.valueOf(english) : buildLinesText(lines.get(0)));
    }

    private void showSelfVoiceResult(VoiceSelfRecognition result) {
        showPhraseText(score >= (phraseHidden ? sentenceReciteAPlus : sentenceSpeechAPlus)
                ? SpannableStringBuilder.valueOf(english) : buildWordScoreText(result, english));
    }

    private void showSimilarityResult(Similarity similarity) {
        // Same threshold choice, compared with the similarity's equal value instead of the score.
        showPhraseText(similarity.getEqual() >= (phraseHidden ? sentenceReciteAPlus : sentenceSpeechAPlus)
                ? SpannableStringBuilder.valueOf(english) : buildSimilarityText(similarity, english, recognizedText));
    }

    /**
     * 显示文本
     */
    private void showPhraseText(SpannableStringBuilder builder) {
        // Words are linked once applyIoSchedulers delivers; tapping a linked word translates it
        // only while translateEnabled is set.
        Observable.just(builder).compose(applyIoSchedulers()).subscribe(b -> {
            if (tvPhrase != null) {
                tvPhrase.linkWords(builder, s -> {
                    if (translateEnabled) {
                        TranslateHelper.translate(s, new DetailGrammarTranslateCallback(this, s));
                    }
                });
            }
        }, CrashReporter::reportException);
    }

    /**
     * 相似度评测结果
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }

        // A null result is still stored, clearing any earlier similarity, before returning.
        this.similarity = similarity;

        if (this.similarity == null) {
            return;
        }

        showSimilarityResult(this.similarity);//等级对应的颜色文字

        double equal = similarity.getEqual();
        // Coins and credit come from the result itself, not from computeCeilScore.
        long coin = similarity.getCoins();
        long durationAll = similarity.getCredit();
        applyScoreResult(coin, durationAll, equal);
        VoiceEngineHelper.trackVoiceRequest(engine, duration, "", durationAll);
        // Saved without a recording URL, unlike the self-voice and yzs paths.
        saveRecord(english, phraseHidden, equal);
    }

    private void uploadOssRecord(double equal, long durationAll, String engine) {

        int ossRecorderCount = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("recorder_count", 0);
        if (getActivity() != null) {
            float mRecorderEqual = ((CourseLearnActivity) getActivity()).getRecorderEqual();//大于此系数才允许上传录音
            int mRecorderCount = ((CourseLearnActivity) getActivity()).getRecorderCount();//最多上传的评测音频数量

            // Uploads only when equal reaches the activity's threshold and the stored count is
            // under its maximum: with a count of 4 and a maximum of 5 the upload runs and the
            // subscriber receives 5.
            if (equal >= mRecorderEqual && ossRecorderCount < mRecorderCount) {
                // Temporary name from the current time, given to both the producer and the
                // subscriber.
                String recorderUncompress = "ossRecorder" + System.currentTimeMillis();
                Observable.create(new DetailGrammarSubscribe(this, recorderUncompress))
                        .compose(applyIoSchedulers())
                        .subscribe(new DetailGrammarRecorderSubscriber(this, ossRecorderCount + 1, mRecorderCount, engine, durationAll, recorderUncompress));
            }
        }
    }

    public static DetailGrammarFragment newInstance(String courseId, LearningGrammar learningGrammar, boolean finished, int recordCount, boolean grammarPronunciation) {
        DetailGrammarFragment detailGrammarFragment = new DetailGrammarFragment();
        Bundle bundle = new Bundle();
        // Keys written here are read back by getArgs under the same names.
        bundle.putSerializable("learningGrammar", learningGrammar);
        bundle.putString("COURSE_ID", courseId);
        bundle.putBoolean("isFinish", finished);
        bundle.putInt("recordCount", recordCount);
        bundle.putBoolean("grammer_pronunciation", grammarPronunciation);
        detailGrammarFragment.setArguments(bundle);
        return detailGrammarFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ReciteModule module = new ReciteModule();
        // The module gets this fragment before the component injects presenter, which every
        // recording call uses.
        module.setPrimaryConfig(this);
        GrammarFragmentComponent.builder().appComponent(appComponent).component(module).build().inject(this);
    }
}
