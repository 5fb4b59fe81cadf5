/*
 * Runs one word or sentence practice page in which the student speaks a sentence, gets it scored
 * by a speech engine, and earns coins and credits per attempt. Taps on the voice line go through
 * processRecordState, which reads recordState (0 idle, 1 recording, 2 reference playback) to start
 * an evaluation, end a recording early or restart it. The presenter reports back through the view
 * callbacks: onRecordStart, onRecordStop, onPlaybackStarted and the finish, cancel and error
 * handlers move recordState and the layout. onAudioRecognized, showEvaluateResult and
 * showSimilarity turn a score into coin and credit amounts, saved records and an annotated phrase.
 * Each scored result ends in advanceReciteStep, which uses reciteMode, reciteStep and ratingList
 * to decide whether to switch to reciting or schedule the next step.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.LearnWordsReciteButtonListener;
import app.brivovio.callback.LearnWordsReciteCallback;
import app.brivovio.callback.ReciteVoiceVolumeTask;
import app.brivovio.callback.ReciteTranslateCallback;
import app.brivovio.callback.ReciteStopTask;
import app.presenter2.CoursePagePresenter;
import app.util.TextFormatter;
import app.util.StaticResources;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.net.AudioPaths;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;
import app.audio.CompleteCallback;
import app.contract.interact.DetailExpressionBrivoVioContact;
import app.event.StopOriginalVoiceEvent;
import common.student.app.event.RecognizeResultEvent;
import app.event.ResetButtonEvent;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 单词/句子的朗读与背诵训练页
 */
public class LearnWordsExpressionsReciteFragment extends BaseCourseFragment implements DetailExpressionBrivoVioContact.DetailExpressionView {
    /**
     * 前缀
     */
    private static final String PREFIX="file://";
    /**
     * 指南
     */
    @BindView(R.id.rlGuide)
    public RelativeLayout rlGuide;
    /**
     * 指南文本
     */
    @BindView(R.id.tvGuide)
    public TextView tvGuide;
    /**
     * 根布局
     */
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;
    /**
     * Shows the target phrase, later replaced by annotated feedback; hidden during recording only
     * in recite mode.
     */
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase;
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    /**
     * 翻译
     */
    @BindView(R.id.tv_translation)
    public TextView tvTranslation;
    /**
     * 音标
     */
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    /**
     * 定义布局
     */
    @BindView(R.id.rl_definition)
    public RelativeLayout rlDefinition;
    /**
     * 记录布局
     */
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_definition)
    public TextView tvDefinition;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    /**
     * 语音行布局
     */
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    /**
     * 语音行视图
     */
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.rl_recite)
    public RelativeLayout rlRecite;
    /**
     * 所有文本
     */
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    /**
     * 录制按钮
     */
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;

    /**
     * Read from the "COURSE_ID" argument and written into every saved count record.
     */
    public String courseId;
    public int sentenceCount;

    /**
     * 录音状态（0 初始，1 录音中，2）
     */
    public int recordState;
    /**
     * 音量低于10时的时间戳
     */
    public long lastVolumeTime;
    /**
     * 开始录音时间
     */
    public long startTime = 0L;
    /**
     * 录音时长（秒）
     */
    public long durationSeconds = 0L;
    public RecordCoinView waveView;
    /**
     * Set when a recording stops and playback may follow; stopVoiceAction clears it while idle.
     */
    public boolean awaitingResult;
    /**
     * Set by StopOriginalVoiceEvent and consumed once by stopVoiceAction.
     */
    public boolean shouldStopOriginalVoice;
    /**
     * Set just before a recording is cancelled so that the resulting onRecordStop skips the
     * reference playback instead of treating it as a normal stop.
     */
    public boolean pendingRestart;
    /**
     * Cleared at the start of each recording.
     */
    public boolean voiceActive;
    /**
     * 金币
     */
    public int totalCoins;
    /**
     * 学分
     */
    public int totalCredits;
    /**
     * These six lists grow in step in recordAttemptData, one entry per attempt, so the same index
     * in each list describes the same attempt.
     */
    public List<Long> coinsList;
    public List<String> wordList;
    public List<String> feedbackList;
    public List<Long> creditList;
    public List<Long> durationList;
    /**
     * Raw sentence scores from the self-voice engine, before division by 100.
     */
    public List<Integer> sentenceScores;
    /**
     * Latest score as a fraction, the engine score divided by 100, compared with the A-plus
     * thresholds.
     */
    public double equalScore;
    /**
     * Earlier score fraction stored with each attempt; the self-voice engine supplies it
     * separately, and for similarity results it equals the similarity value.
     */
    public double beforeScore;
    public List<Double> scoreList;
    // 背诵模式为true
    public boolean reciteMode;
    /**
     * 评测次数
     */
    public int evalCount;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    /**
     * 语音引擎类型
     */
    public String engineType;
    /**
     * 词句信息
     */
    public LearningWord learningWord;
    public String moduleJson;
    public boolean hasFinished;
    public boolean passed;
    /**
     * English text of the learning word, used as the evaluation target and as the default phrase
     * shown.
     */
    public String word;
    public String extraText;
    /**
     * 引擎返回的识别文本
     */
    public String spokenText;
    /**
     * 相似度结果
     */
    public Similarity similarityResult;
    public CompleteCallback presenter;
    /**
     * 播放单词读音
     */
    @BindView(R.id.iv_play_word)
    public ImageView ivPlayWord;
    /**
     * Checked for "A_PLUS" or "A" by advanceReciteStep and cleared whenever the page switches into
     * recite mode.
     */
    public List<String> ratingList;
    /**
     * Drained by finishRatingRound, which reports whether it held an A-level rating.
     */
    public List<String> pendingRatings;
    /**
     * True from the start of reference playback until the next stop; processRecordState uses it to
     * decide whether a restart must cancel first.
     */
    public boolean speechEnded;
    /**
     * 评测引擎
     */
    public DetailExpressionBrivoVioContact.DetailExpressionPresenter speechRecognizer;
    /**
     * 界面刷新次数
     */
    public int reciteStep;
    /**
     * 单词读音播放次数
     */
    public int playWordCount;

    /**
     * 点击录音：0 开始录音，1 结束录音，2 重新录音
     */
    public void processRecordState() {
        // The base class's start hook runs before the state branches, on every tap.
        super.onRecordStart();

        // Idle: begin a fresh evaluation. The tap does not change recordState itself;
        // onRecordStart moves it to 1.
        if (recordState == 0) {
            replayWordAfterDelay(false);
            return;
        }
        if (recordState == 1) {
            // Recording: the time since onRecordStart set startTime goes to the recognizer's
            // timeout, for example 4200 ms.
            long currentTime = System.currentTimeMillis(); // 获取当前时间
            long duration = currentTime - startTime;
            speechRecognizer.onTimeout(word, duration);
            return;
        }
        if (recordState == 2) {
            // Reference playback: if it started, the current recording is cancelled first with
            // pendingRestart set, so onRecordStop ignores that cancel, and the new evaluation
            // waits 100 ms.
            if (speechEnded) {
                pendingRestart = true;
                speechRecognizer.cancelRecording();
                replayWordAfterDelay(true);
            } else {
                replayWordAfterDelay(false);
            }
            return;
        }
    }

    /**
     * 延迟1秒执行下一步
     */
    private void postDelayedNextStep() {
        // The Handler binds to the calling thread's looper, so this must run on a thread that has
        // one, normally the main thread.
        Handler handler = new Handler();
        // After one second ReciteStopTask runs with this fragment.
        handler.postDelayed(new ReciteStopTask(this), 1000L);
    }

    /**
     * 根据评分结果切换到背诵模式或进入下一步
     */
    private void advanceReciteStep() {

        // In recite mode, any step from 2 onward always advances; steps 0 and 1 advance only once
        // an A or A-plus rating is recorded.
        if (reciteMode) {
            if (reciteStep != 1 && reciteStep != 0) {
                postDelayedNextStep();
                postUpdateEvent(true, true, true);
            } else if (ratingList.contains("A_PLUS") || ratingList.contains("A")) {
                postDelayedNextStep();
                postUpdateEvent(true, true, true);

            }
        } else {
            // Reading mode: nothing happens on steps 0 and 1. On steps 2 and 3 an A-level rating
            // is needed to switch; from step 4 onward the switch is unconditional.
            if (reciteStep != 1 && reciteStep != 0) {
                if (reciteStep == 2 || reciteStep == 3) {
                    if (ratingList.contains("A_PLUS") || ratingList.contains("A")) {
                        // Switching resets reciteStep to 0 and clears the ratings, so recite mode
                        // starts its own step count.
                        reciteMode = true;
                        reciteStep = 0;
                        ratingList.clear();
                        btnRecord.setImageView(R.drawable.icon_read_recite);
                        btnRecord.setText(getString(R.string.recite_module));
                        //是否是第一次操作.
                        boolean isFirst = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getUserKey() + "TRAIN_SENTENCE_RECITE", true);
                        // The per-user preference flag means the guide text is set only once. It
                        // is then saved as false, and in both branches the guide layout stays
                        // hidden.
                        if (isFirst) {
                            rlGuide.setVisibility(View.GONE);
                            tvGuide.setText(getString(R.string.training_recite));
                            //下次不进入
                            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getUserKey() + "TRAIN_SENTENCE_RECITE", false);
                        } else {
                            rlGuide.setVisibility(View.GONE);
                        }
                        // Returns right after the switch, so no next step is scheduled for this
                        // result.
                        return;
                    }
                } else {
                    // Same switch as above, reached when reciteStep is 4 or more without any
                    // rating check.
                    reciteMode = true;
                    ratingList.clear();
                    reciteStep = 0;
                    btnRecord.setImageView(R.drawable.icon_read_recite);
                    btnRecord.setText(getString(R.string.recite_module));
                    //是否是第一次操作.
                    boolean isFirst = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getUserKey() + "TRAIN_SENTENCE_RECITE", true);
                    if (isFirst) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_recite));
                        //下次不进入
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getUserKey() + "TRAIN_SENTENCE_RECITE", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 上报朗读句子是否达到A或A+
     */
    private void finishRatingRound() {
        // Tells the hosting activity the session ended and greys the button; the cast requires the
        // host to be a BaseCountDataBrivoVioDataActivity.
        if (getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onSessionEnd();
            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
        }
        // With pending ratings, the host learns whether any of them reached A or A-plus, and the
        // list is then cleared so the next round starts empty.
        if (ListU.notEmpty(pendingRatings)) {
            boolean finishTrainingModule = false;
            if (pendingRatings.contains("A_PLUS")
                    || pendingRatings.contains("A")) {
                finishTrainingModule = true;
            }
            EventTracker.reportDebug("单词模板，朗读句子是否达标" + finishTrainingModule);
            ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(finishTrainingModule);
            pendingRatings.clear();
        }
    }

    /**
     * Restores the reading layout after a recording ends or is cancelled, with button art and a
     * one-time guide text chosen by reciteMode.
     */
    private void refreshModuleUi() {
        activity.runOnUiThread(() -> {
            // Returns early when the parent page is hidden, so reciteStep is only counted for
            // visible resets.
            if (!isParentVisible()) return;
            notifyParentRecording(true);
            tvPhrase.setVisibility(View.VISIBLE);
            rlPhrase.setVisibility(View.VISIBLE);
            rlDefinition.setVisibility(View.VISIBLE);
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecite.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);

            // Each branch uses its own preference key, so the recite and read guide texts are each
            // set once per user. reciteStep then grows by one per reset, which advanceReciteStep
            // reads.
            if (reciteMode) {
                btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                btnRecord.setText(getString(R.string.recite_module));
                boolean isFirst = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getUserKey() + "TRAIN_SENTENCE_RECITE_AGAIN", true);
                if (isFirst) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_recite_again));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getUserKey() + "TRAIN_SENTENCE_RECITE_AGAIN", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            } else {
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
                btnRecord.setText(getString(R.string.read_module));
                boolean isFirst = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getUserKey() + "TRAIN_SENTENCE_READ_AGAIN", true);
                if (isFirst) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_read_again));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getUserKey() + "TRAIN_SENTENCE_READ_AGAIN", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            }
            // 每次重置页面就+1
            reciteStep++;
        });
    }

    private void setupRecordListeners() {
        // The record button delegates to LearnWordsReciteButtonListener, while taps on the voice
        // line go straight to processRecordState.
        btnRecord.setListener(new LearnWordsReciteButtonListener(this));
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap cannot
        // start and stop a recording at once.
        RxView.clicks(viewVoiceLine).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (getActivity() == null) {
                return;
            }
            processRecordState();
        }, Logger::reportThrowable);
    }

    /**
     * Only acts when the parent is a LearnWordsExpressionsFragment; true is passed on page resets
     * and false when recording starts.
     */
    private void notifyParentRecording(boolean recording) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) fragment).hideQuestionIcon(recording);
        }
    }

    /**
     * Starts the "YZS_NORMAL" evaluation of the current word after a short delay.
     */
    private void replayWordAfterDelay(boolean isRecorded) {
        // With the self-voice engine, a restart after playback waits 100 ms and a first start has
        // no delay; other engines always wait 100 ms.
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            // bindToLifecycle drops the timer if the fragment's lifecycle ends first, so no
            // evaluation starts on a destroyed view.
            Observable.timer(isRecorded ? 100L : 0L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(l -> {
                speechRecognizer.startEvaluation(word, "YZS_NORMAL");
            }, CrashReporter::reportException);
        } else {
            Observable.timer(100L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(l -> {
                speechRecognizer.startEvaluation(word, "YZS_NORMAL");
            }, CrashReporter::reportException);
        }
    }

    /**
     * Null check because the bound view may be absent before binding or after teardown.
     */
    public void showReciteButton() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_read_recite);//带有句子图标
            btnRecord.setText(getString(R.string.recite_module));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also hides the next arrow; null checks guard each view separately.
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
     * Unlike the two methods above, this dereferences btnRecord without a null check, so call it
     * only while the view is bound.
     */
    public void showReadButton() {
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record_grey);
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * After 100 ms, stops whatever is active for the current recordState: releases the recognizer
     * while recording, cancels during playback, or tidies playback flags when idle.
     */
    public void stopVoiceAction() {
        Observable.timer(100L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(l -> {
            // While recording, the recognizer is released rather than cancelled.
            if (recordState == 1) {
                speechRecognizer.release();
            } else if (recordState == 2) {
                // pendingRestart makes the following onRecordStop skip the reference playback.
                pendingRestart = true;
                speechRecognizer.cancelRecording();
            } else if (recordState == 0) {
                if (awaitingResult) {
                    if (shouldStopOriginalVoice) {
                        playAudioFile("");
                        shouldStopOriginalVoice = false;
                    }
                    awaitingResult = false;
                }
            }
        }, CrashReporter::reportException);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // The presenter must exist before any record callback arrives; it is created again below.
        speechRecognizer = new CoursePagePresenter(this);
        // moduleJson comes from the arguments; the whole page is built from the parsed
        // LearningWord.
        learningWord = GsonU.convert(moduleJson, LearningWord.class);
        ivIndexImg.setController(FrescoImageLoader.buildSizedController(PREFIX+StaticResources.getSaveFilePath(learningWord.getImage()),500,300));

        speechRecognizer = new CoursePagePresenter(this);
        ratingList = new ArrayList<>();
        pendingRatings = new ArrayList<>();
        speechEnded = false;
        reciteStep = 0;
        hasFinished = false;
        // The page starts in recite mode, so the reading branch of advanceReciteStep is only
        // reached if reciteMode is later set to false.
        reciteMode = true;//默认为Recite
        awaitingResult = false;
        shouldStopOriginalVoice = false;
        word = learningWord.getEnglish();

        tvTranslation.setText(learningWord.getChinese());
        tvDefinition.setText(learningWord.getDefinition());
        tvPhonetic.setText(learningWord.getPhonetic());
        // Shows the word after a 500 argument passed to postWord.
        postWord(word, 500);

        rlDefinition.setVisibility(View.GONE);
        llVoiceLine.setVisibility(View.INVISIBLE);
        recordState = 0;
        // The coin and credit overlay is created here and added on top of the root layout.
        waveView = new RecordCoinView(context);
        rlRoot.addView(waveView);
        // resetBtn ignores events unless this flag is true.
        visibleToUser = true;
        sentenceCount = 0;
        playWordCount = 0;
        totalCoins = 0;
        totalCredits = 0;
        coinsList = new ArrayList<>();
        wordList = new ArrayList<>();
        feedbackList = new ArrayList<>();
        creditList = new ArrayList<>();

        durationList = new ArrayList<>();

        sentenceScores = new ArrayList<>();
        scoreList = new ArrayList<>();

        // resetRecordButton then replaces this icon and text with the plain record ones, leaving
        // the button visible with the record art.
        showReciteButton();
        rlGuide.setVisibility(View.GONE);
        // recordState is 0 and awaitingResult is false here, so the delayed check changes nothing
        // unless these change within 100 ms.
        stopVoiceAction();
        resetRecordButton();
    }

    @Override
    public void setListener() {
        // Listener wiring; views must already be bound.
        setupRecordListeners();

        // Each word-audio tap, throttled to one per 500 ms, plays the word voice and is counted in
        // playWordCount.
        RxView.clicks(ivPlayWord).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            //播放单词读音
            playAudioFile(learningWord.getWordVoice());
            playWordCount++;
        }, Logger::reportThrowable);

        RxView.clicks(ivNext).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(v -> {
        }, Logger::reportThrowable);


    }

    /**
     * The keys "COURSE_ID" and "moduleJson" must match those read in getArgs.
     */
    public static LearnWordsExpressionsReciteFragment newInstance(String courseId, String moduleJson) {
        LearnWordsExpressionsReciteFragment fragment = new LearnWordsExpressionsReciteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", moduleJson);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Handles a text similarity result, reached after the presenter compares spoken and target
     * text.
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isParentVisible()) return;

        similarityResult = similarity;
        // A null result is stored but produces no feedback, score or step.
        if (similarityResult == null) {
            return;
        }
        showSimilarityFeedback(similarity);
        // For similarity results, the similarity value serves as both the earlier score and the
        // equal score.
        beforeScore = similarity.getEqual();
        long coins = similarity.getCoins();
        long credits = similarity.getCredit();
        double equal = beforeScore;
        // The coins fill handleRecognitionScore's first parameter, named credit, and the credits
        // fill its second, named score.
        handleRecognitionScore(coins, credits, equal);
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", credits);
        // Every scored result ends here so the recite step logic runs once per attempt.
        advanceReciteStep();
    }

    @Override
    public void onAudioRecognized(String recognizedText, String engine) {
        // Each recognition first posts RecognizeResultEvent. The self-voice engine returns JSON
        // scores that are handled in full here; other engines return text that is sent on for
        // comparison.
        if (!isParentVisible()) return;
        OttoManager.getInstance().post(new RecognizeResultEvent());
        this.engineType = engine;
        // The engine name is normalized by TextFormatter before the comparison.
        if (StringUtils.equals(TextFormatter.formatEngineName(engine), "selfVoiceEngine")) {
            VoiceSelfRecognition voice = null;
            // Bad JSON is logged and leaves voice null, so the attempt is dropped without score or
            // step.
            try {
                voice = GsonU.convert(recognizedText, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            if (voice != null) {
                // When checkLimitAndPost returns true for the current evalCount, the result is
                // ignored.
                if (checkLimitAndPost(evalCount)) {
                    return;
                }
                // Duration comes from the engine's wave length rather than the local clock.
                durationSeconds = voice.getWave_len();
                int s = voice.getScore_after_sentence();
                sentenceScores.add(s);
                // Integer score to fraction, so 85 becomes 0.85.
                equalScore = ((double) s) / 100;
                Logger.logInfo("  mEqualScore  " + equalScore);
                int s1 = voice.getScore_before_sentence();
                beforeScore = ((double) s1) / 100;
                showSelfRecognitionFeedback(voice);
                // Punctuation is stripped so only spoken characters count toward the length used
                // for scoring.
                String str = stripPunctuation(word);
                long count = 0;
                long credit = 0;
                if (StringUtils.isNotEmpty(str)) {
                    // credit is the count halved and rounded up, so count 5 gives credit 3 and
                    // count 1 gives credit 1. An empty stripped word leaves both at 0.
                    count = computeCeilScore(equalScore, str.length());
                    credit = (long) Math.ceil(count / 2.0);
                }
                // The overlay and evalCount change only when the parent page is visible; a count
                // of 0 hides the overlay.
                if (getParentFragment().getUserVisibleHint()) {
                    if (count == 0) {
                        waveView.setVisibility(View.GONE);
                    } else if (count == 1) {
                        evalCount++;
                        waveView.setVisibility(View.VISIBLE);
                        credit = scaleDurationSimple(1, reciteMode);
                        count = scaleDurationBy(count, reciteMode);
                        waveView.showRecordResult(credit, count);
                    } else {
                        evalCount++;
                        waveView.setVisibility(View.VISIBLE);
                        credit = scaleDurationSimple(credit, reciteMode);
                        count = scaleDurationBy(count, reciteMode);
                        waveView.showRecordResult(credit, count);
                    }
                }
                // spl is the score times the number of words, rounded to the nearest integer: 0.85
                // with 4 words gives 3.4, which becomes 3.
                int length = countStemWords(word);
                int spl = (int) Math.rint(equalScore * length);
                //记录明细
                saveCountRecord(courseId, word, equalScore, (int) credit, count, spl, "", durationSeconds, startTime);
                // totalCoins grows by the credit amount and totalCredits by the count, after any
                // scaling.
                totalCoins = (int) (totalCoins + credit);
                totalCredits = (int) (totalCredits + count);
                // This path records the target word as the attempt text; the other engines record
                // the spoken text.
                recordAttemptData(durationSeconds, word, count, credit, beforeScore, "");
                VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", count);
                advanceReciteStep();
            }
        } else {
            // Kept for similarity feedback and for the saved record.
            spokenText = recognizedText;
            if (checkLimitAndPost(evalCount)) {
                return;
            }
            // The presenter compares the target and spoken text; the attempt counter is checked
            // first.
            speechRecognizer.evaluateText(word, spokenText);
        }
    }

    /**
     * Handles a scored result from the engine recorded as "yzs".
     */
    @Override
    public void showEvaluateResult(YZS recognitionData) {
        if (!isParentVisible()) return;
        OttoManager.getInstance().post(new RecognizeResultEvent());
        engineType = "yzs";
        // An attempt over the limit is discarded before any score is read.
        if (checkLimitAndPost(evalCount)) {
            return;
        }
        // An empty line list gives a score of 0. Dividing by 100.0 keeps the fraction, so a line
        // score of 72 gives 0.72.
        equalScore = ListU.isEmpty(recognitionData.getLines()) ? 0.0 : recognitionData.getLines().get(0).getScore() / 100.0;
        // Feedback is drawn from the first line only.
        showYzsFeedback(recognitionData);
        String str = stripPunctuation(word);
        long recognitionScore = 0;
        long credit = 0;
        // A score of 1 gives 1 credit; otherwise the credit is half the score rounded up, so 5
        // gives 3 and 0 gives 0.
        if (StringUtils.isNotEmpty(str)) {
            recognitionScore = computeCeilScore(equalScore, str.length());
            if (recognitionScore == 1) {
                credit = 1;
            } else {
                credit = (long) Math.ceil(recognitionScore / 2.0);
            }
        }
        // The spoken text stored from the last non-self-voice recognition is what gets saved with
        // this record.
        handleRecognitionScore(credit, recognitionScore, equalScore);
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", recognitionScore);
        advanceReciteStep();
    }

    /**
     * Shared by the similarity and YZS paths: shows the overlay, saves a record and adds to the
     * totals.
     */
    private void handleRecognitionScore(long credit, long score, double equalScore) {
        // A zero credit or a hidden page skips the overlay and the evalCount increment, but the
        // record and totals below are still written.
        if (credit != 0 && waveView != null && getUserVisibleHint() && isParentVisible()) {
            evalCount++;

            // Scaling happens only inside this check, so if the parent page is hidden the unscaled
            // amounts are saved and added to the totals.
            if (getParentFragment().getUserVisibleHint()) {
                credit = scaleDurationSimple(credit, reciteMode);
                score = scaleDurationBy(score, reciteMode);
                waveView.setVisibility(View.VISIBLE);
                waveView.showRecordResult(credit, score);
            }
        }
        // With no spoken text the word count is saved as 0; otherwise it is the number of words in
        // the spoken text.
        if (StringUtils.isEmpty(spokenText)) {
            saveCountRecord(courseId, word, equalScore, (int) credit, score, 0, spokenText, durationSeconds, startTime);
        } else {
            int length = countStemWords(spokenText);
            //记录明细
            saveCountRecord(courseId, word, equalScore, (int) credit, score, length, spokenText, durationSeconds, startTime);
        }
        // Both totals use the same values as the saved record, scaled or not.
        totalCoins = (int) (totalCoins + credit);
        totalCredits = (int) (totalCredits + score);
        recordAttemptData(durationSeconds, spokenText, score, credit, beforeScore, "");
    }

    /**
     * The page returns to idle and the reading layout is restored.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isParentVisible()) return;
        recordState = 0;
        refreshModuleUi();
    }

    @Override
    public void onRecordingFinished() {
        if (!isParentVisible()) return;
        // Everything runs on the UI thread. refreshModuleUi's own runOnUiThread then runs at once,
        // so reciteStep is already incremented before the recognizer toggles.
        activity.runOnUiThread(() -> {
            recordState = 0;
            super.onRecordStart();
            refreshModuleUi();
            long currentTime = System.currentTimeMillis();
            durationSeconds = 0;
            // Whole seconds since onRecordStart, so 3500 ms becomes 3; a clock that did not
            // advance leaves 0.
            if ((currentTime - startTime) > 0) {
                durationSeconds = (currentTime - startTime) / 1000;
            }
            // The recognizer is toggled only after the UI and duration are updated.
            speechRecognizer.toggleRecording();
        });
    }

    /**
     * After a stop, either consumes a pending restart or restores the phrase layout and plays the
     * reference sentence.
     */
    @Override
    public void onRecordStop() {
        if (!isParentVisible()) return;
        // Marks that a result or playback may follow, which stopVoiceAction checks while idle.
        awaitingResult = true;
        speechEnded = false;
        if (getParentFragment().getUserVisibleHint()) {
            // A stop caused by a restart or cancel consumes the flag and skips playback.
            if (pendingRestart) {
                pendingRestart = false;
                return;
            } else {
                pendingRestart = false;
            }
            // The layout is restored only if the voice line is still showing.
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.INVISIBLE);
                rlPhrase.setVisibility(View.VISIBLE);
                tvPhrase.setVisibility(View.VISIBLE);
                rlDefinition.setVisibility(View.VISIBLE);
                notifyParentRecording(true);
                rlRecite.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
            }
            // LearnWordsReciteCallback receives the playback events for the sentence voice.
            playAudio(learningWord.getSentenceVoice(), new LearnWordsReciteCallback(this));
        }
        // Cleared again so a stop while the parent is hidden does not leave a restart pending.
        pendingRestart = false;
    }

    /**
     * Reference playback makes a tap mean restart. If the parent page is already hidden, the
     * activity is stopped at once.
     */
    @Override
    public void onPlaybackStarted() {
        recordState = 2;
        speechEnded = true;
        if (!getParentFragment().getUserVisibleHint()) {
            stopVoiceAction();
        }
    }

    @Override
    public void onRecordStart() {
        recordState = 1;
        // onRecordEnd runs before the recording layout is shown.
        onRecordEnd();
        notifyParentRecording(false);
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        voiceActive = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        rlGuide.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        // In recite mode the phrase is hidden while speaking; in reading mode it stays visible.
        tvPhrase.setVisibility(reciteMode ? View.INVISIBLE : View.VISIBLE);
        rlDefinition.setVisibility(View.INVISIBLE);
        // Start time used by the timeout, the duration and each saved record.
        startTime = System.currentTimeMillis();
    }


    /**
     * Layout inflated by the base class.
     */
    @Override
    public int setView() {
        return R.layout.frg_learn_words_expression_recite;
    }

    /**
     * A null bundle leaves courseId and moduleJson null, and initView then parses a null JSON
     * string.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            moduleJson = bundle.getString("moduleJson");
        }
    }

    /**
     * No per-visibility work on this page.
     */
    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {
    }

    /**
     * No injected components are used.
     */
    @Override
    public void setupComponent(AppComponent component) {
    }

    /**
     * With no lines nothing is redrawn. At or above the A-plus threshold for the current mode, the
     * plain word is shown; below it, the first line is shown annotated.
     */
    private void showYzsFeedback(YZS recognitionData) {
        List<YZSLines> echoList = recognitionData.getLines();
        if (ListU.isEmpty(echoList)) {
            return;
        }
        // The threshold comes from sentenceReciteAPlus in recite mode and sentenceSpeechAPlus
        // otherwise.
        showAnnotatedPhrase(equalScore >= (reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus) ? SpannableStringBuilder.valueOf(word) : buildLinesText(echoList.get(0)));
    }


    /**
     * 显示相似性反馈
     */
    private void showSimilarityFeedback(Similarity similarity) {
        // Compares the similarity value directly against the same mode threshold and annotates
        // with the spoken text when below it.
        showAnnotatedPhrase(similarity.getEqual() >= (reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus) ? SpannableStringBuilder.valueOf(word) : buildSimilarityText(similarity, word, spokenText));
    }

    /**
     * Uses the equalScore already set from the self-voice result.
     */
    private void showSelfRecognitionFeedback(VoiceSelfRecognition voice) {
        showAnnotatedPhrase(equalScore >= (reciteMode ? sentenceReciteAPlus : sentenceSpeechAPlus) ? SpannableStringBuilder.valueOf(word) : buildWordScoreText(voice, word));
    }

    /**
     * Shows the given text with tappable words.
     */
    private void showAnnotatedPhrase(SpannableStringBuilder spannableStringBuilder) {
        // Wrapped in an Observable so bindToLifecycle drops the update after the view is gone.
        Observable.just(spannableStringBuilder).compose(bindToLifecycle()).subscribe(l -> {
            // The bound view may be null after teardown.
            if (tvPhrase == null) return;
            // A tapped word is translated only when translateEnabled, and the result goes to
            // ReciteTranslateCallback.
            tvPhrase.linkWords(spannableStringBuilder, text -> {
                if (translateEnabled) {
                    TranslateHelper.translate(text, new ReciteTranslateCallback(this, text));
                }
            });
        }, CrashReporter::reportException);
    }

    /**
     * On an engine error: shows the message, deletes the raw recording, returns to idle, and logs
     * an attempt with zero values.
     */
    @Override
    public void onError(String message, String engineType) {
        if (!isParentVisible()) return;
        onTip(message);
        // Removing the raw mp3 keeps a failed take out of the next attempt.
        FileU.deleteFile(new File(AudioPaths.getRawMp3Path()));
        recordState = 0;
        this.engineType = engineType;
        // The highlighted word is redrawn on the UI thread, after the visibility is checked again.
        activity.runOnUiThread(() -> {
            if (!isParentVisible()) return;
            if (StringUtils.isNotEmpty(word)) {
                showAnnotatedPhrase(highlightText(word));
            }
        });
        // A failed attempt stores the message as its feedback so the parallel lists stay aligned.
        recordAttemptData(0L, "", 0L, 0L, 0.0, message);
        VoiceEngineHelper.trackVoiceRequest(this.engineType, durationSeconds, message, 0.0F);
    }

    /**
     * Tracks quiet input; UI updates are posted to ReciteVoiceVolumeTask on the main thread.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isParentVisible()) return;
        // Each reading below 10 refreshes lastVolumeTime to the current time, and any louder
        // reading resets it to 0, so it holds the time of the latest quiet reading.
        if (volume < 10) {
            lastVolumeTime = System.currentTimeMillis();
        } else {
            lastVolumeTime = 0L;
        }
        activity.runOnUiThread(new ReciteVoiceVolumeTask(this, volume));
    }

    /**
     * Only sets a flag; the stop itself happens in stopVoiceAction while idle and awaiting a
     * result.
     */
    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent event) {
        // Consumed once by stopVoiceAction.
        shouldStopOriginalVoice = true;
    }

    /**
     * 重置录音按钮
     */
    @Subscribe
    public void resetBtn(ResetButtonEvent event) {
        // Resets the button only when both the parent page and this page are visible.
        if (!isParentVisible()) return;
        if (!visibleToUser) return;
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
    }

    /**
     * Adds one attempt to the six parallel lists; durationSeconds, equalScore and the other
     * parameters shadow the fields of the same names.
     */
    private void recordAttemptData(long durationSeconds, String text, long credit, long coins, double equalScore, String feedbackScript) {
        // Any list that ListU reports as empty is replaced with a fresh one before adding.
        if (ListU.isEmpty(coinsList)) {
            coinsList = new ArrayList<>();
        }
        if (ListU.isEmpty(wordList)) {
            wordList = new ArrayList<>();
        }
        if (ListU.isEmpty(feedbackList)) {
            feedbackList = new ArrayList<>();
        }
        if (ListU.isEmpty(creditList)) {
            creditList = new ArrayList<>();
        }
        if (ListU.isEmpty(durationList)) {
            durationList = new ArrayList<>();
        }
        if (ListU.isEmpty(scoreList)) {
            scoreList = new ArrayList<>();
        }
        // Each list gains exactly one entry per call, keeping their indexes aligned.
        coinsList.add(coins);
        wordList.add(text);
        creditList.add(credit);
        durationList.add(durationSeconds);
        scoreList.add(equalScore);
        feedbackList.add(feedbackScript);
    }

    /**
     * Stored for later completion reporting.
     */
    public void setCompleteCallback(CompleteCallback presenter) {
        this.presenter = presenter;
    }
}
