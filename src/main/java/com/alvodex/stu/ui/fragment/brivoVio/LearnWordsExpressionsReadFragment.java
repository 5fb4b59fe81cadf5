/*
 * Runs one read-aloud exercise for a single word or phrase. The exercise is parsed from module
 * JSON, its text is shown, the learner records, and the score is shown with coin and credit
 * rewards. The shared field state moves from 0 (idle) to 1 (recording) to 2 (scoring) and back to
 * 0 through the presenter's view callbacks. Taps arrive through bindClicks and are routed by
 * onRecordTap according to that state. Scores can come from the self voice engine, the yzs
 * evaluator or a similarity result, and each path shows its result, saves counts and appends a
 * grade to recordedTexts. Once two or more prompts have been shown, a delayed check fires the
 * completion callback.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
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
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.LearnWordsReadVolumeRunnable;
import app.presenter2.CoursePagePresenter;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.PriceFormatter;
import app.util.EventTracker;
import app.util.StaticResources;
import app.common.widget.RecordCoinView;
import app.audio.CompleteCallback;
import app.contract.interact.DetailExpressionBrivoVioContact.DetailExpressionPresenter;
import app.contract.interact.DetailExpressionBrivoVioContact.DetailExpressionView;
import app.event.StopOriginalVoiceEvent;
import app.shared.core.event.VoiceResultEvent;
import app.net.AudioPaths;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 单词朗读
 */
public class LearnWordsExpressionsReadFragment extends BaseCourseFragment implements DetailExpressionView {
    public boolean recorded;
    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.rl_definition)
    public RelativeLayout rlDefinition;
    @BindView(R.id.tv_definition)
    public TextView tvDefinition;
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.iv_play_word)
    public ImageView ivPlayWord;
    @BindView(R.id.rl_recite)
    public RelativeLayout rlRecite;
    @BindView(R.id.tvGuide)
    public TextView tvGuide;
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    @BindView(R.id.tv_translation)
    public TextView tvTranslation;
    @BindView(R.id.rlGuide)
    public RelativeLayout rlGuide;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Set by onError, onAudioRecognized and showEvaluateResult; showResult compares it with "iFly"
     * to choose between the similarity display and the numeric score display.
     */
    public String engineType;
    public boolean voiceRemindShown;

    public DetailExpressionPresenter presenter;
    /**
     * 得分
     */
    public double score;

    /**
     * Pre-adjustment score: score_before_sentence divided by 100 on the self-engine path, or the
     * similarity's equal value in showSimilarity, which also passes it to saveResult as the saved
     * score.
     */
    public double beforeScore;
    /**
     * 0 看图片模块，1 录音模块，2 评分模块
     */
    public int state;
    /**
     * 词组
     */
    public String englishText;

    /**
     * 录音开始时间
     */
    public long startTime = 0;

    /**
     * 录音时长
     */
    public long duration = 0;
    /**
     * 跟读状态
     */
    public boolean readyToFinish;
    /**
     * 是否完成跟读
     */
    public boolean finished;
    /**
     * 课程id
     */
    public String courseId;
    /**
     * 跟读词->词组信息
     */
    public LearningWord learningWord;

    /**
     * Counts result prompts; resetUi increments it after each recording, resetFlags zeroes it, and
     * scheduleCompleteCheck treats a value of 2 or more as the exercise being done.
     */
    public int promptCount;

    /**
     * 识别结果
     */
    public String recognizedText;
    /**
     * Overwritten with the current time on every callback whose volume is below 10, so it holds
     * the most recent low-volume moment; any louder callback sets it back to 0.
     */
    public long silenceStartTime; // 低音量开始时间

    public CompleteCallback completeCallback;//朗读结束回调
    public RecordCoinView recordCoinView;//金币动画
    /**
     * Incremented each time a coin animation is shown, and passed to checkLimitAndPost before a
     * new result is scored.
     */
    public int coinCount;
    /**
     * False until the first showResult call; later calls also schedule the completion check.
     */
    public boolean resultShown;
    public boolean recordingStarted;
    public boolean completed;

    /**
     * Receives one getGradeFor entry per scored attempt on each of the three scoring paths.
     */
    public List<String> recordedTexts;
    public String voiceTip;
    public Similarity similarity;
    public boolean showImage;

    /**
     * Raw JSON for the exercise, read from the arguments and parsed into learningWord in initView.
     */
    public String moduleJson;
    public boolean isRecite;
    /**
     * Raised by onEvaluateEnd and consumed by checkPlaybackState only while state is 0.
     */
    public boolean pendingStop;
    /**
     * Set by the StopOriginalVoiceEvent subscription and cleared once checkPlaybackState has acted
     * on it.
     */
    public boolean stopOriginalVoice;

    /**
     * Static accessors read or write fields of the given fragment; setRecordingStarted returns the
     * value it stored.
     */
    public static int getState(LearnWordsExpressionsReadFragment fragment) {
        return fragment.state;
    }

    public static long getSilenceStartTime(LearnWordsExpressionsReadFragment fragment) {
        return fragment.silenceStartTime;
    }

    public static long getStartTime(LearnWordsExpressionsReadFragment fragment) {
        return fragment.startTime;
    }

    public static boolean isRecordingStarted(LearnWordsExpressionsReadFragment fragment) {
        return fragment.recordingStarted;
    }

    public static boolean setRecordingStarted(LearnWordsExpressionsReadFragment fragment, boolean recordingStarted) {
        fragment.recordingStarted = recordingStarted;
        return recordingStarted;
    }

    /**
     * Reads the values written by newInstance, so the two must use the same keys: "courseUpdate"
     * carries the recite flag and "Date" carries the show-image flag. With a null bundle every
     * field keeps its default (null strings, false flags).
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            moduleJson = bundle.getString("moduleJson");
            isRecite = bundle.getBoolean("courseUpdate");
            showImage = bundle.getBoolean("Date");//是否显示图片
        }
    }

    /**
     * Packs the course id, exercise JSON and the two flags into the arguments bundle, which
     * getArgs later unpacks.
     */
    public static LearnWordsExpressionsReadFragment newInstance(String courseId, String json, boolean isRecite, boolean showImg) {
        LearnWordsExpressionsReadFragment fragment = new LearnWordsExpressionsReadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", json);
        bundle.putBoolean("courseUpdate", isRecite);
        bundle.putBoolean("Date", showImg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void onPageVisible() {
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_words_expression_read;
    }

    /**
     * Builds the presenter, parses moduleJson (initView needs getArgs to have run first, or
     * learningWord is null), loads the image from its local save path sized 500 by 300, and fills
     * the text views. State starts at 0 with the definition hidden and the voice line invisible.
     * The coin view is added to the root layout, and recite mode chooses the recite button icon
     * over the read icon. It ends by scheduling a playback check, showing the phrase and clearing
     * the prompt flags.
     */
    @Override
    public void initView() {
        presenter = new CoursePagePresenter(this);
        learningWord = GsonU.convert(moduleJson, LearningWord.class);
        ivIndexImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(learningWord.getImage()), 500, 300));// 加载图标
        recordedTexts = new ArrayList<>();
        readyToFinish = false;
        promptCount = 0;
        resultShown = false;
        pendingStop = false;
        stopOriginalVoice = false;

        englishText = learningWord.getEnglish();
        tvTranslation.setText(learningWord.getChinese());
        tvDefinition.setText(learningWord.getDefinition());
        tvPhonetic.setText(learningWord.getPhonetic());
        postWord(englishText, 500);
        rlDefinition.setVisibility(View.GONE);
        llVoiceLine.setVisibility(View.INVISIBLE);
        state = 0;
        recordCoinView = new RecordCoinView(context);
        rlRoot.addView(recordCoinView);
        recorded = true;
        if (showImage) {
            ivIndexImg.setVisibility(View.VISIBLE);
        } else {
            ivIndexImg.setVisibility(View.GONE);
        }
        if (isRecite) {
            showReciteIcon();
        } else {
            showRecordIcon();
        }

        rlGuide.setVisibility(View.GONE);
        checkPlaybackState();
        showPhrase();//一开始进来就直接显示
        resetFlags();
    }

    @Override
    public void setListener() {
        bindClicks();
    }

    /**
     * Otto subscription; it only raises stopOriginalVoice, and checkPlaybackState acts on it
     * later.
     */
    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent stopOriginalVoiceEvent){
        stopOriginalVoice = true;
    }
    /**
     * Clears per-attempt flags; promptCount returning to 0 delays completion until two more
     * prompts have been shown.
     */
    public void resetFlags() {
        resultShown = false;
        readyToFinish = false;
        promptCount = 0;
    }

    /**
     * Both icon methods do nothing when the button is not bound yet.
     */
    public void showRecordIcon() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    public void showReciteIcon() {
        if (btnRecord != null) {
            btnRecord.setImageView(R.drawable.icon_btn_record_recite);
            btnRecord.setText(getString(R.string.recite_module));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 检查播放状态
     */
    public void checkPlaybackState() {
        // After a 100 ms timer, it acts by state. While recording (1) it releases the presenter.
        // While scoring (2) it marks finished and cancels recording, which also stops
        // onEvaluateEnd from restoring the UI. While idle (0) with a pending stop it calls
        // playAudioFile with an empty argument if a stop event arrived, then clears both flags.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (state == 1) {
                        presenter.release();
                    } else if (state == 2) {
                        finished = true;
                        presenter.cancelRecording();
                    } else if(state == 0 && pendingStop){
                        if(stopOriginalVoice){
                            playAudioFile("");
                            stopOriginalVoice = false;
                        }
                        pendingStop = false;

                    }
                }, CrashReporter::reportException);
    }

    private void bindClicks() {
        // The record button is throttled to one tap per second and the voice line to one per 500
        // ms; both ignore taps once the fragment is detached from its activity.
        RxView.clicks(btnRecord)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (getActivity() == null) return;
                    onRecordTap();
                }, Logger::reportThrowable);
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (getActivity() == null) return;
                    onRecordTap();
                }, Logger::reportThrowable);
        // Tapping the picture replays the sentence audio of the current word.
        RxView.clicks(ivIndexImg).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    playAudioFile(learningWord.getSentenceVoice());
                }, Logger::reportThrowable);

    }

    /**
     * Stops any playing audio first, then acts on state. At 0 it starts an evaluation at once. At
     * 1 it restores the phrase and reports a timeout with the elapsed milliseconds, for example
     * 3200 when recording began 3.2 s ago. At 2, if the recording stopped but scoring has not
     * ended, it marks finished, cancels, and restarts with a 100 ms delay.
     */
    private void onRecordTap() {
        postStopAudio();
        if (state == 0) {
            scheduleWordPlay(false);
        } else if (state == 1) {
            showPhrase();
            long duration = System.currentTimeMillis() - startTime;
            presenter.onTimeout(englishText, duration);
        } else if (state == 2) {
            if (readyToFinish) {
                finished = true;
                presenter.cancelRecording();
            }
            scheduleWordPlay(readyToFinish);
        }
    }

    /**
     * Returns to idle and restores the controls; it does nothing if the activity is gone.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        state = 0;
        resetUi();
    }

    /**
     * 跟读开始录音
     */
    @Override
    public void onRecordStart() {
        // State is set to 1 before the base call. The voice line replaces the record button, guide
        // and next icon, and in recite mode the phrase is replaced by PriceFormatter's formatted
        // text. startTime is taken last and later gives the elapsed time for timeouts and
        // duration.
        state = 1;
        super.onRecordStart();
        hideParentQuestionIcon(false);
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        recordingStarted = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        rlGuide.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        if(isRecite){String english = PriceFormatter.formatText(englishText);tvPhrase.setText(english);}
        rlDefinition.setVisibility(View.INVISIBLE);
        startTime = System.currentTimeMillis();
    }


    /**
     * 录音结束，评分中,波形停止
     */
    @Override
    public void onRecordStop() {
        // readyToFinish marks the window between stop and evaluation end in which a tap cancels.
        // If the parent page is not visible, the playback check runs now and, with state 2,
        // cancels the recording.
        state = 2;
        readyToFinish = true;
        if (!getParentFragment().getUserVisibleHint()) {
            checkPlaybackState();
        }
    }

    /**
     * Raises pendingStop for the next idle playback check. The result layout is restored only when
     * the parent is visible, the attempt was not cancelled and the voice line is still showing.
     * finished is cleared last so it affects only this one evaluation.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) return;
        pendingStop = true;
        readyToFinish = false;
        if (getParentFragment().getUserVisibleHint() && !finished) {
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.INVISIBLE);
                rlPhrase.setVisibility(View.VISIBLE);
                rlDefinition.setVisibility(View.VISIBLE);
                hideParentQuestionIcon(true);
                btnRecord.setVisibility(View.VISIBLE);
            }
        }
        finished = false;
    }

    /**
     * 还原状态,显示短语
     */
    public void showPhrase() {
        if (tvPhrase != null) {
            tvPhrase.setText(englishText);
        }
    }

    /**
     * On the UI thread it returns to idle, ends the base recording and resets the UI. Duration is
     * stored in whole seconds by integer division, for example 2500 ms gives 2; a non-positive
     * difference gives 0.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread((Runnable) () -> {
            state = 0;
            onRecordEnd();
            resetUi();
            long end = System.currentTimeMillis();
            if ((end - startTime) > 0) {
                duration = (long) ((end - startTime) / 1000);
            } else {
                duration = 0;
            }


        });
    }

    /**
     * 重置UI
     */
    private void resetUi() {
        // Runs on the UI thread and changes nothing once the activity is gone. It shows the phrase
        // and definition, hides the voice line and recite block, and relabels the button as
        // "again" in the current mode. A per-student preference flag, first read as true, sets the
        // retry guide text once and is then saved as false. Every pass increments promptCount.
        activity.runOnUiThread((Runnable) () -> {

            if (isActivityAlive()) {
                hideParentQuestionIcon(true);
                tvPhrase.setVisibility(View.VISIBLE);
                rlPhrase.setVisibility(View.VISIBLE);
                rlDefinition.setVisibility(View.VISIBLE);
                llVoiceLine.setVisibility(View.INVISIBLE);
                rlRecite.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
                if (isRecite) {
                    btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                    btnRecord.setText(getString(R.string.recite_module_once));
                    boolean is_true_remid = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE_AGAIN", true);
                    if (is_true_remid) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_recite_again));
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE_AGAIN", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                } else {
                    btnRecord.setImageView(R.drawable.icon_btn_record_again);
                    btnRecord.setText(getString(R.string.read_module_once));
                    boolean is_true_remid = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ_AGAIN", true);
                    if (is_true_remid) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_read_again));
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ_AGAIN", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                }
                promptCount++;
            }
        });
    }

    /**
     * Passes the flag to the parent's question icon only when the parent is a
     * LearnWordsExpressionsFragment; record start passes false, and result restoring passes true.
     */
    private void hideParentQuestionIcon(boolean b) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) parentFragment).hideQuestionIcon(b);
        }
    }

    /**
     * 开始跟读
     */
    private void scheduleWordPlay(boolean delay) {
        // The self voice engine starts after 100 ms when delay is true and immediately otherwise;
        // other engines always wait 100 ms. Both start the same "YZS_NORMAL" evaluation of the
        // current text.
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(delay ? 100 : 0, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startEvaluation(englishText, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startEvaluation(englishText, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        }

    }

    /**
     * Works only while the parent page is visible. The first result just draws the score; later
     * results also schedule the completion check. The "iFly" engine draws from the similarity
     * object, and others draw from normalizeScore of score. State then returns to 0.
     */
    private void showResult() {
        if (isParentVisible()) {
            if (!resultShown) {
                resultShown = true;
                if (StringUtils.equals(engineType, "iFly")) {
                    showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord, isRecite, true);
                } else {
                    showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord,isRecite,true);//显示结果
                }
            } else {
                if (StringUtils.equals(engineType, "iFly")) {
                    showSimilarityScoreNoNext(ivSpeechResultTop, similarity, btnRecord,isRecite,true);//显示结果
                } else {
                    showScoreImageNoNext(ivSpeechResultTop, normalizeScore(score), btnRecord,isRecite,true);//显示结果
                }
                scheduleCompleteCheck();
            }
            state = 0;
        }
    }

    /**
     * Shows the message, deletes the raw PCM recording, returns to idle and reports the failed
     * request with a zero score.
     */
    @Override
    public void onError(String errorMsg, String voiceEngine) {

        if (!isActivityAlive()) return;
        onTip(errorMsg);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        state = 0;
        engineType = voiceEngine;
        VoiceEngineHelper.trackVoiceRequest(engineType, duration, errorMsg, 0.0F);
    }

    /**
     * Each callback updates the silence timestamp, then posts a runnable to the UI thread to
     * redraw the volume level.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        if (volume < 10) {
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0;
        }
        activity.runOnUiThread(new LearnWordsReadVolumeRunnable(this, volume));//更新声音大小显示
    }

    /**
     * After one second, if at least two prompts have been shown, it reports a timeout for a
     * recording still in progress and then fires the completion callback.
     */
    private void scheduleCompleteCheck() {
        if (!isActivityAlive()) return;
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (promptCount >= 2) {
                        if (state == 1) {
                            long duration = System.currentTimeMillis() - startTime;
                            presenter.onTimeout(englishText, duration);
                        }
                        notifyCompleted();
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Completion is skipped silently when no callback has been set.
     */
    private void notifyCompleted() {
        if (completeCallback != null) {
            EventTracker.reportDebug("单词模板朗读结束");
            completeCallback.onComplete();
        }
    }

    @Override
    public void onAudioRecognized(String voiceText, String voiceEngine) {

        // Posts a VoiceResultEvent before scoring. The self engine returns JSON: if parsing fails
        // the result is dropped, and if checkLimitAndPost returns true nothing is scored. Scores
        // are stored on a 0 to 1 scale, for example 85 becomes 0.85. Other engines keep the
        // recognized text and pass it to presenter.evaluateText.
        if (!isActivityAlive()) return;
        VoiceResultEvent voiceResultEvent = new VoiceResultEvent();
        OttoManager.getInstance().post(voiceResultEvent);
        engineType = TextFormatter.formatEngineName(voiceEngine);
        if (StringUtils.equals(engineType, "selfVoiceEngine")) {
            VoiceSelfRecognition voiceSelfRecognition = null;
            try {
                voiceSelfRecognition = GsonU.convert(voiceText, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            if (voiceSelfRecognition != null) {
                if (checkLimitAndPost(coinCount)) return;
                duration = voiceSelfRecognition.getWave_len();
                score = (double) voiceSelfRecognition.getScore_after_sentence() / 100;
                Logger.logInfo("  mEqualScore  " + score);
                beforeScore = (double) voiceSelfRecognition.getScore_before_sentence() / 100;
                showSelfVoiceText(voiceSelfRecognition);
                long coins = 0;
                long credit = 0;
                // Credit is computed from the score and the punctuation-free text length, and
                // coins are half the credit rounded up, for example credit 5 gives 3 coins; empty
                // text leaves both at 0.
                String need_show = stripPunctuation(englishText);//去除标点符号
                if (StringUtils.isNotEmpty(need_show)) {
                    credit = computeCeilScore(score,need_show.length());
                    coins = (long) Math.ceil(credit / 2.0);//金币数量向上取整
                }
                // The coin animation is shown and coinCount raised only while the parent page is
                // visible; zero credit hides the coin view.
                if (getParentFragment().getUserVisibleHint()) {
                    if (credit == 0) {
                        recordCoinView.setVisibility(View.GONE);
                    } else if (credit == 1) {
                        coinCount++;
                        recordCoinView.setVisibility(View.VISIBLE);
                        // A credit of 1 grants exactly one coin before scaling.
                        coins=scaleDurationSimple(1,isRecite);
                        credit=scaleDurationBy(credit,isRecite);
                        recordCoinView.showRecordResult(coins, credit);
                    } else {
                        coinCount++;
                        recordCoinView.setVisibility(View.VISIBLE);
                        coins=scaleDurationSimple(coins,isRecite);
                        credit=scaleDurationBy(credit, isRecite);
                        recordCoinView.showRecordResult(coins, credit);
                    }
                }
                showResult();
                // Word credit is the score times the word count, rounded half to even by
                // Math.rint: 0.8 times 5 gives 4, and 0.5 times 5 gives 2.
                int gg = (int) Math.rint(score * countStemWords(englishText));
                saveRecordUrl(englishText, isRecite, score, TextFormatter.formatVoiceName(voiceEngine));
                saveCountRecord(courseId, englishText, score, (int) coins, credit, gg, "", duration, startTime);

                VoiceEngineHelper.trackVoiceRequest(engineType, duration, "", credit);
                recordedTexts.add(getGradeFor(englishText, isRecite, score));
            }

        } else {
            recognizedText = voiceText;
            if (checkLimitAndPost(coinCount)) return;
            presenter.evaluateText(englishText, recognizedText);
        }
    }

    /**
     * At or above the A-plus threshold for the current mode the plain text is shown; below it,
     * buildWordScoreText builds the per-word display from the recognition result.
     */
    private void showSelfVoiceText(VoiceSelfRecognition voiceSelfRecognition) {
        SpannableStringBuilder show = null;
        if (score >= (isRecite ? sentenceReciteAPlus : sentenceSpeechAPlus)) {
            show = SpannableStringBuilder.valueOf(englishText);
        } else {
            show = buildWordScoreText(voiceSelfRecognition, englishText);
        }
        setPhraseText(show);
    }

    /**
     * The phrase view may not be bound, so a null view skips the update.
     */
    private void setPhraseText(SpannableStringBuilder show) {
        TextView tv = tvPhrase;
        if(tv!=null){
            tv.setText(show);
        }
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) return;
        this.similarity = similarity;
        if (this.similarity == null) return;
        showSimilarityText(this.similarity);
        beforeScore = similarity.getEqual();
        long coins = this.similarity.getCoins();
        long credit = this.similarity.getCredit();
        saveResult(coins, credit, beforeScore);

        VoiceEngineHelper.trackVoiceRequest(engineType, duration, "", credit);
        saveRecord(englishText, isRecite, beforeScore);
        recordedTexts.add(getGradeFor(englishText, isRecite, beforeScore));
    }

    private void showSimilarityText(Similarity similarity) {
        SpannableStringBuilder show;
        if (similarity.getEqual() >= (isRecite ? sentenceReciteAPlus : sentenceSpeechAPlus)) {
            show = SpannableStringBuilder.valueOf(englishText);
        } else {
            show = buildSimilarityText(similarity, englishText, recognizedText);
        }
        setPhraseText(show);
    }

    /**
     * An empty line list leaves the phrase unchanged. Below the A-plus threshold each line's
     * display is appended, with lines separated by newlines.
     */
    private void showYzsText(YZS mYZS) {
        final List<YZSLines> lines = mYZS.getLines();
        if (ListU.isEmpty(lines)) return;
        if (score >= (isRecite ? sentenceReciteAPlus : sentenceSpeechAPlus)) {
            setPhraseText(SpannableStringBuilder.valueOf(englishText));
        } else {
            SpannableStringBuilder show = new SpannableStringBuilder();
            if (ListU.notEmpty(lines)) {
                for (int i = 0; i < lines.size(); i++) {
                    show.append(buildLinesText(lines.get(i)));
                    if (i < lines.size() - 1)
                        show.append("\n");
                }
            } else {
                show = buildLinesText(lines.get(0));
            }
            setPhraseText(show);
        }

    }

    /**
     * coinCount rises only when coins are non-zero, the coin view exists, this fragment is visible
     * and the activity is alive. Scaling and the animation also need the parent to be visible. The
     * saved record uses the stem word count of the recognized text, or 0 when there is no
     * recognized text.
     */
    private void saveResult(long coins, long credit, double score) {
        if (coins != 0 && recordCoinView != null && getUserVisibleHint() && isActivityAlive()) {
            coinCount++;
            if (getParentFragment().getUserVisibleHint()) {
                coins = scaleDurationSimple(coins, isRecite);
                credit = scaleDurationBy(credit,isRecite);
                recordCoinView.setVisibility(View.VISIBLE);
                recordCoinView.showRecordResult(coins, credit);
            }
        }
        showResult();
        if (StringUtils.isEmpty(recognizedText)) {
            saveCountRecord(courseId, englishText, score, (int) coins, credit, 0, recognizedText, duration, startTime);
        } else {
            saveCountRecord(courseId, englishText, score, (int) coins, credit, countStemWords(recognizedText), recognizedText, duration, startTime);
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) return;
        VoiceResultEvent voiceResultEvent = new VoiceResultEvent();
        OttoManager.getInstance().post(voiceResultEvent);
        engineType = "yzs";
        if (checkLimitAndPost(coinCount)) return;
        // An empty line list scores 0; otherwise only the first line's score is used, on a 0–100
        // scale. For example, 70 becomes 0.7.
        score = ListU.isEmpty(yzs.getLines()) ? 0 : (double) yzs.getLines().get(0).getScore() / 100;
        showYzsText(yzs);
        long coins = 0;
        long credit = 0;
        // Credit comes from the score and the length of the text without punctuation; coins stay 0
        // when that text is empty.
        String need_show = stripPunctuation(englishText);//去除标点符号
        if (StringUtils.isNotEmpty(need_show)) {
            credit = computeCeilScore(score,need_show.length());
            // As in the self-engine path, a credit of 1 grants one coin.
            if(credit == 1){
                coins = credit;
            }else {
                // Other credits give half, rounded up: credit 4 gives 2 coins and credit 0 gives
                // 0.
                coins = (long) Math.ceil(credit / 2.0);//金币数量向上取整
            }
        }
        // The record URL is saved before saveResult, which shows the result and writes the count
        // record.
        saveRecordUrl(englishText, isRecite, score, yzs.getUrl());//保存记录地址
        saveResult(coins, credit, score);
        VoiceEngineHelper.trackVoiceRequest(engineType, duration, "", credit);
        recordedTexts.add(getGradeFor(englishText, isRecite, score));
    }

    /**
     * notifyCompleted fires this callback once scheduleCompleteCheck sees at least two prompts.
     */
    public void setCompleteCallback(CompleteCallback completeCallback) {
        this.completeCallback = completeCallback;
    }

}
