/*
 * A screen for one English expression: it shows the text, phonetic, translation and definition,
 * lets the learner record a reading, scores each attempt and moves from read mode to recite mode
 * and then to the next step based on the grades earned. Recording goes through the presenter,
 * which calls back onRecordStart, onRecordStop and onRecordingFinished, and then
 * onAudioRecognized. A self-engine result is scored there directly. Other engines' text goes to
 * presenter.evaluateText, and its replies are scored in showEvaluateResult or showSimilarity. Each
 * scoring path shows gold and credit, appends per-attempt stats, adds a grade and then calls
 * handleCheckResult. buildAnalysisBean drains the counters and lists this screen has built up.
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
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.contract.interact.DetailExpressionBrivoVioContact;
import app.client.core.event.RecognitionSuccessEvent;
import app.client.core.event.RefreshLastPageEvent;
import app.event.ResetRecordButtonEvent;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import app.brivovio.callback.DetailExpressionTranslateListener;
import app.brivovio.callback.ExpressionRecordListener;
import app.brivovio.callback.ExpressionSpeechCallback;
import app.brivovio.callback.ExpressionVoiceVolumeRunnable;
import app.presenter2.CoursePagePresenter;
import app.net.AudioPaths;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 详情表达 fragment.
 */

public class DetailExpressionBrivoVioFragment extends BaseCourseBrivoVioFragment implements DetailExpressionBrivoVioContact.DetailExpressionView {

    /**
     * Bundle keys written by newInstance and read back by getArgs. Both sides must use the same
     * constants.
     */
    private static final String ARG_COURSE_ID = "COURSE_ID";
    private static final String ARG_IS_FINISH = "isFinish";
    private static final String RECORD_COUNT = "recordCount";
    private static final String LEARN_WORD = "learningWord";

    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_translation)
    public TextView tvTranslation; // 翻译
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.tv_phonetic)
    public TextView tvPhonetic;
    @BindView(R.id.tv_phrase)
    public SPAnnotationTextView tvPhrase; // 英文。
    @BindView(R.id.rl_recite)
    public RelativeLayout rlRecite;
    @BindView(R.id.rl_phrase)
    public RelativeLayout rlPhrase;
    @BindView(R.id.rl_definition)
    public RelativeLayout rlDefinition;
    @BindView(R.id.tv_definition)
    public TextView tvDefinition;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine; // 录音波形。
    @BindView(R.id.tvGuide)
    public TextView tvGuide; // 教程文字。
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.rlGuide)
    public RelativeLayout rlGuide;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.iv_play_word)
    public ImageView ivPlayWord;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;

    /**
     * Built as a CoursePagePresenter in initView. Every start, stop, cancel, timeout and text
     * evaluation goes through it.
     */
    public DetailExpressionBrivoVioContact.DetailExpressionPresenter presenter;
    /**
     * Created in initView and added on top of rlRoot. It stays hidden unless an attempt earns a
     * nonzero reward while the page is visible.
     */
    public RecordCoinView scoreView; // 显示得分效果。
    /**
     * englishText comes from learningWord and is the reference for every score. resultText holds
     * the raw text recognized by a non-self engine, and saveScoreResult counts its stem words.
     */
    public String courseId, englishText, resultText;
    public boolean voiceRemindShown;
    public boolean finished;
    /**
     * False until handleCheckResult switches to recite mode. It picks the A_PLUS threshold, the
     * button artwork and whether tvPhrase stays visible while recording. Only resetState turns it
     * off again.
     */
    public boolean reciteMode;
    /**
     * Set by RefreshLastPageEvent. It is consumed in dismissAnnotationPopup, which stops playback
     * only when state is 0 and a result is pending.
     */
    public boolean pendingVoiceStop;
    /**
     * Set when an evaluation ends and cleared by dismissAnnotationPopup once the idle branch has
     * run.
     */
    public boolean pendingResult;
    public boolean resetFlag;
    /**
     * grades holds the grades of the current mode only and is cleared when recite mode starts.
     * gradeList keeps grades from both modes until onFinishRound reports and clears it.
     */
    public List<String> grades;
    public List<String> gradeList;
    public String sourceVoice;//当前音源
    /**
     * These per-attempt lists are kept index-aligned by addAudioEntry, which appends one value to
     * six of them per attempt. audioScoreArray is filled only on the self-engine path.
     */
    public List<Long> audioLengthArray;//每次音频长度
    public List<String> audioAsrArray;//识别结果
    public List<String> audioErrorArray;//错误信息
    public List<Long> audioCreditArray;//credit
    public List<Long> audioGoldArray;//gold
    public List<Integer> audioScoreArray;//每次得分
    public List<Double> accuracyArray;//识别准确率
    /**
     * score is on a 0..1 scale on the self and YZS paths, where an engine value of 85 becomes
     * 0.85. preScore ends up in accuracyArray through addAudioEntry.
     */
    public double score, preScore; //识别结果分数
    public String templateId;
    /**
     * readingDone is true between onRecordStop and onEvaluateEnd. sentenceSkipped makes the next
     * onEvaluateEnd skip its layout restore and sentence playback, and that call then clears it.
     */
    public boolean readingDone, sentenceSkipped, recognitionActive;
    /**
     * startTime is stamped when recording starts. duration is in whole seconds and is replaced by
     * the engine's wave length on the self path. quietSince holds the time of the latest reading
     * below 10, or 0 after a louder one.
     */
    public long startTime = 0, duration = 0, quietSince;
    /**
     * state is 1 after onRecordStart and 2 after onRecordStop. Error, cancel and finish set it
     * back to 0. stage counts result layouts shown in the current mode and drives
     * handleCheckResult.
     */
    public int recordCount, evaluation, keywordAudioTimes, addCoins, addCredit, state, stage;
    public Similarity lastSimilarity;
    public LearningWord learningWord;

    /**
     * Reads the four values newInstance stores. With null args the fields keep their defaults, but
     * initView dereferences learningWord, so a fragment built without newInstance's arguments
     * cannot initialise.
     */
    @Override
    public void getArgs(Bundle args) {
        if (null != args) {
            courseId = args.getString(ARG_COURSE_ID);
            finished = args.getBoolean(ARG_IS_FINISH);
            recordCount = args.getInt(RECORD_COUNT, 0);
            learningWord = (LearningWord) args.getSerializable(LEARN_WORD);
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_expression;
    }

    @Override
    public void setupComponent(AppComponent component) {

    }

    /**
     * The presenter and templateId come first so that later callbacks can use them.
     * setSpannableText renders on a scheduler, so tvPhrase gets its linked text slightly after
     * this returns.
     */
    @Override
    public void initView() {
        presenter = new CoursePagePresenter(this);
        // The parent must be a LearnWordsExpressionsBrivoVioFragment; this cast fails
        // otherwise.
        templateId = ((LearnWordsExpressionsBrivoVioFragment) getParentFragment()).getCountText();
        grades = new ArrayList<>();
        gradeList = new ArrayList<>();
        hideQuestionIcon(true);
        readingDone = false;
        stage = 0;
        resetFlag = false;
        pendingResult = false;
        pendingVoiceStop = false;
        englishText = learningWord.getEnglish();
        setSpannableText(new SpannableStringBuilder(englishText)); // 异步，会延时。
        tvTranslation.setText(learningWord.getChinese());
        tvDefinition.setText(learningWord.getDefinition());
        tvPhonetic.setText(learningWord.getPhonetic());
        lookupWord(englishText, 500);
        rlDefinition.setVisibility(View.VISIBLE);
        llVoiceLine.setVisibility(View.INVISIBLE);
        state = 0;
        scoreView = new RecordCoinView(context);
        rlRoot.addView(scoreView);
        // Marks the fragment as visible, which resetBtn checks before it restyles the record
        // button.
        visibleToUser = true;
        evaluation = 0;
        keywordAudioTimes = 0;
        addCoins = 0;
        addCredit = 0;
        // Fresh, empty stat lists for this screen. buildAnalysisBean empties them again each time
        // it runs.
        audioLengthArray = new ArrayList<>();
        audioAsrArray = new ArrayList<>();
        audioErrorArray = new ArrayList<>();
        audioCreditArray = new ArrayList<>();
        audioGoldArray = new ArrayList<>();
        audioScoreArray = new ArrayList<>();
        accuracyArray = new ArrayList<>();
        showReadButton();
        // Per-student first-run flag, read with a default of true and then saved as false. Only
        // the first visit sets the read-guide text, and rlGuide is hidden in both branches.
        if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ", true)) {
            rlGuide.setVisibility(View.GONE);
            tvGuide.setText(getString(R.string.training_read));
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ", false);
        } else {
            rlGuide.setVisibility(View.GONE);
        }

    }

    @Override
    public void setListener() {
        bindRecordClicks();
        // Plays are throttled to one per 500 ms. Each play is counted in keywordAudioTimes, which
        // buildAnalysisBean reports and resets.
        RxView.clicks(ivPlayWord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(a -> {
            playAudioFile(learningWord.getWordVoice());
            keywordAudioTimes++;
        }, Logger::reportThrowable);
        RxView.clicks(ivNext).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(a -> {
        }, Logger::reportThrowable);
    }

    /**
     * A failed recognition removes the raw PCM file, returns to state 0, restyles the phrase on
     * the UI thread and still logs an attempt with zero credit and gold and the error text. Failed
     * attempts therefore keep their own index in the stat lists.
     */
    @Override
    public void onError(String error, String from) {
        if (!isActivityAlive()) return;
        onTip(error);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath())); // 删除原始音频文件。
        state = 0;
        sourceVoice = from;

        activity.runOnUiThread(() -> {
            if (isActivityAlive() && StringUtils.isNotEmpty(englishText))
                setSpannableText(styleSpeechText(englishText));
        });

        addAudioEntry(0, "", 0, 0, 0, error);
        VoiceEngineHelper.trackVoiceRequest(sourceVoice, duration, error, 0);
    }

    /**
     * Each call below 10 overwrites quietSince with the current time, so it marks the latest quiet
     * sample rather than the start of a quiet stretch. Any louder reading resets it to 0.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;

        if (volume < 10) {
            quietSince = System.currentTimeMillis();
        } else {
            quietSince = 0;
        }
        activity.runOnUiThread(new ExpressionVoiceVolumeRunnable(this, volume));
    }

    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(RefreshLastPageEvent event) {
        pendingVoiceStop = true;
    }

    @Subscribe
    public void resetBtn(ResetRecordButtonEvent event) {
        if (!isActivityAlive()) return;
        if (visibleToUser) {
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setImageView(R.drawable.icon_btn_record);
        }
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        state = 0;
        showResultUi();
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            state = 0;
            onSpeechEnded();
            showResultUi();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 0) {
                duration = (endTime - startTime) / 1000;
            } else {
                duration = 0;
            }
            presenter.finishRecording();
        });
    }

    @Override
    public void onRecordStop() {
        state = 2;
        readingDone = true;
        if (!getParentFragment().getUserVisibleHint()) {
            dismissAnnotationPopup();
        }
    }

    @Override
    public void onRecordStart() {
        state = 1;
        playCoinSound();
        hideQuestionIcon(false);

        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        recognitionActive = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        rlGuide.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        tvPhrase.setVisibility(reciteMode ? View.INVISIBLE : View.VISIBLE);
        rlDefinition.setVisibility(View.INVISIBLE);

        startTime = System.currentTimeMillis();
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) return;
        pendingResult = true;
        readingDone = false;
        if (getParentFragment().getUserVisibleHint() && (!sentenceSkipped)) {
            if (null != llVoiceLine && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.INVISIBLE);
                rlPhrase.setVisibility(View.VISIBLE);
                tvPhrase.setVisibility(View.VISIBLE);
                rlDefinition.setVisibility(View.VISIBLE);
                hideQuestionIcon(true);
                rlRecite.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
            }
            playSoundWithIndexCallback(learningWord.getSentenceVoice(), new ExpressionSpeechCallback(this));
        }
        sentenceSkipped = false;
    }

    /**
     * 按当前状态停止录音或播放。
     */
    public void dismissAnnotationPopup() {
        Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(l -> {
            if (state == 1) {
                presenter.toggleRecording();
            } else if (state == 2) {
                sentenceSkipped = true;
                presenter.cancelRecording();
            } else if (state == 0 && pendingResult) {
                if (pendingVoiceStop) {
                    playAudioFile("");
                    pendingVoiceStop = false;
                }
                pendingResult = false;
            }
        }, CrashReporter::reportException);
    }

    @Override
    public void onHidden() {

    }

    /**
     * 初始化。
     */
    public static DetailExpressionBrivoVioFragment newInstance(String courseId, LearningWord learningWord, boolean isFinish, int recordCount) {
        DetailExpressionBrivoVioFragment fragment = new DetailExpressionBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_ID, courseId);
        args.putSerializable(LEARN_WORD, learningWord);
        args.putBoolean(ARG_IS_FINISH, isFinish);
        args.putInt(RECORD_COUNT, recordCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 汇总数据。
     */
    public AnalysisBean buildAnalysisBean() {
        AnalysisBean bean = new AnalysisBean();
        bean.setRecordCount(recordCount);
        bean.setEvaluation(evaluation);
        evaluation = 0;
        bean.setKeywordAudioTimes(keywordAudioTimes);
        keywordAudioTimes = 0;
        bean.setAddCoins(addCoins);
        addCoins = 0;
        bean.setAddCredit(addCredit);
        addCredit = 0;
        if (ListU.notEmpty(audioLengthArray)) {
            List<Long> list = new ArrayList<>();
            list.addAll(audioLengthArray);
            audioLengthArray.clear();
            bean.setAudioLengthArray(list);
        }
        if (ListU.notEmpty(audioAsrArray)) {
            List<String> list = new ArrayList<>();
            list.addAll(audioAsrArray);
            audioAsrArray.clear();
            bean.setAudioAsrArray(list);
        }
        if (ListU.notEmpty(audioCreditArray)) {
            List<Long> list = new ArrayList<>();
            list.addAll(audioCreditArray);
            audioCreditArray.clear();
            bean.setAudioCreditArray(list);
        }
        if (ListU.notEmpty(audioGoldArray)) {
            List<Long> list = new ArrayList<>();
            list.addAll(audioGoldArray);
            audioGoldArray.clear();
            bean.setAudioGoldArray(list);
        }
        if (ListU.notEmpty(audioErrorArray)) {
            List<String> list = new ArrayList<>();
            list.addAll(audioErrorArray);
            audioErrorArray.clear();
            bean.setAudioErrorArray(list);
        }
        if (ListU.notEmpty(audioScoreArray)) {
            List<Integer> list = new ArrayList<>();
            list.addAll(audioScoreArray);
            audioScoreArray.clear();
            bean.setAudioScoreArray(list);
        }
        if (ListU.notEmpty(accuracyArray)) {
            List<Double> list = new ArrayList<>();
            list.addAll(accuracyArray);
            accuracyArray.clear();
            bean.setAccuracyArray(list);
        }
        bean.setSourceVoice(sourceVoice);

        return bean;
    }

    /**
     * 显示文本结果。
     */
    private void showSimilarityResult(Similarity similarity) {
        // A match at or above the mode's A_PLUS threshold shows the plain sentence. A lower match
        // shows the marked-up comparison from buildSimilarityText.
        SpannableStringBuilder spannableString;
        if (similarity.getEqual() >= (reciteMode ? sentenceReciteAPlus : sentenceNormalAPlus)) {
            spannableString = SpannableStringBuilder.valueOf(englishText);
        } else {
            spannableString = buildSimilarityText(similarity, englishText, resultText);
        }
        setSpannableText(spannableString); // 异步，会延时。
    }

    /**
     * The view is checked for null inside the subscriber because the fragment may have lost its
     * views before the scheduler runs. A tapped word is translated only while translateEnabled is
     * true.
     */
    private void setSpannableText(SpannableStringBuilder spannableStringBuilder) {
        Observable.just(spannableStringBuilder).compose(applyIoSchedulers()).subscribe(r -> {
            if (null != tvPhrase) {
                tvPhrase.linkWords(spannableStringBuilder, s -> {
                    if (translateEnabled) {
                        TranslateHelper.translate(s, new DetailExpressionTranslateListener(this, s));
                    }
                });
            }
        }, CrashReporter::reportException);
    }

    /**
     * 显示语音结果。
     */
    private void showYzsResult(YZS yzs) {
        List<YZSLines> lines = yzs.getLines();
        if (ListU.isEmpty(lines)) return;

        SpannableStringBuilder spannableString;
        if (score >= (reciteMode ? sentenceReciteAPlus : sentenceNormalAPlus)) {
            spannableString = SpannableStringBuilder.valueOf(englishText);
        } else {
            spannableString = buildSpeechText(lines.get(0));
        }
        setSpannableText(spannableString);
    }

    /**
     * Also compares the score field, which onAudioRecognized sets just before calling this.
     */
    private void showSelfRecognitionResult(VoiceSelfRecognition lineWord) {
        SpannableStringBuilder spannableString;
        if (score >= (reciteMode ? sentenceReciteAPlus : sentenceNormalAPlus)) {
            spannableString = SpannableStringBuilder.valueOf(englishText);
        } else {
            spannableString = buildRecognitionText(lineWord, englishText);
        }
        setSpannableText(spannableString);
    }

    /**
     * The self engine is detected by its formatted engine name. A JSON parse failure leaves the
     * bean null, so nothing is scored or logged. Scoring is also skipped whenever
     * postReciteRecording(recordCount) returns true.
     */
    @Override
    public void onAudioRecognized(String result, String from) {
        if (!isActivityAlive()) return;
        // 识别成功后发送通知。
        OttoManager.getInstance().post(new RecognitionSuccessEvent());
        sourceVoice = from;
        if (StringUtils.equals(TextFormatter.formatEngineName(from), "selfVoiceEngine")) {
            VoiceSelfRecognition simpleASRBean = null;
            try {
                simpleASRBean = GsonU.convert(result, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            if (null != simpleASRBean && !postReciteRecording(recordCount)) {
                duration = simpleASRBean.getWave_len();
                audioScoreArray.add(simpleASRBean.getScore_after_sentence());
                // The score_after value is a percentage scaled to 0..1, so 85 becomes 0.85. The
                // score_before value becomes preScore the same way.
                score = (double) simpleASRBean.getScore_after_sentence() / 100;
                Logger.logInfo("  mEqualScore  " + score);
                preScore = (double) simpleASRBean.getScore_before_sentence() / 100;

                showSelfRecognitionResult(simpleASRBean);
                long credit = 0, gold = 0;
                // wordNum is the character length of the punctuation-stripped sentence. It goes
                // with score to scoreWeighted, and the result is credit.
                String sss = stripPunctuation(englishText);
                if (StringUtils.isNotEmpty(sss)) {
                    int wordNum = sss.length();
                    credit = scoreWeighted(score, wordNum);
                    // credit comes from computeCeilScore on the scaled score and wordNum. gold is
                    // half of it, rounded up, e.g. credit 5 gives gold 3.
                    gold = (long) Math.ceil(credit / 2.0);
                }

                // 界面显示。
                if (getParentFragment().getUserVisibleHint()) {
                    // A credit of 1 gives a gold of 1 before scaling in this branch. A credit of
                    // 0 shows nothing and does not raise recordCount.
                    if (credit == 0) {
                        scoreView.setVisibility(View.GONE);
                    } else if (credit == 1) {
                        recordCount++;
                        scoreView.setVisibility(View.VISIBLE);
                        gold = scaledDurationAlt(1, reciteMode);
                        credit = scaledDuration(credit, reciteMode);
                        scoreView.showRecordResult(gold, credit);
                    } else {
                        recordCount++;
                        scoreView.setVisibility(View.VISIBLE);
                        gold = scaledDurationAlt(gold, reciteMode);
                        credit = scaledDuration(credit, reciteMode);
                        scoreView.showRecordResult(gold, credit);
                    }
                }
                // 保存得分信息、添加 log。
                double equalScore = score;
                // The logged stem score is rint(score × stem words), so 0.85 with 7 stem words
                // gives rint(5.95) = 6.
                int stemWordNum = countStemWords(englishText);
                recordCountRecord(courseId, englishText, equalScore, (int) gold, credit, (int) Math.rint(equalScore * stemWordNum), "", duration, startTime);
                // 计算统计信息。
                addCoins += gold;
                addCredit += credit;
                addAudioEntry(duration, englishText, credit, gold, preScore, "");
                VoiceEngineHelper.trackVoiceRequest(sourceVoice, duration, "", credit);
                recordWordScore(englishText, reciteMode, equalScore, templateId);
                // The same grade goes into both lists: grades drives the mode switch and gradeList
                // drives the end-of-round report.
                grades.add(computeGradeFor(englishText, reciteMode, equalScore));
                gradeList.add(computeGradeFor(englishText, reciteMode, equalScore));
                //根据得分情况做界面处理
                handleCheckResult();
            }
        } else {
            // For other engines only the raw text is kept and handed to presenter.evaluateText. No
            // score, stats or grade are recorded in this method.
            resultText = result;
            if (!postReciteRecording(recordCount)) {
                presenter.evaluateText(englishText, resultText);
            }
        }

    }

    /**
     * The engine name is fixed to "yzs" here. An empty line list returns after the success event
     * has been posted but before any reward, stats or grade.
     */
    @Override
    public void showEvaluateResult(YZS result) {
        if (!isActivityAlive()) return;
        // 识别成功后发送通知。
        OttoManager.getInstance().post(new RecognitionSuccessEvent());
        sourceVoice = "yzs";
        if (!postReciteRecording(recordCount)) {
            List<YZSLines> lines = result.getLines();
            if (ListU.isEmpty(lines)) return;
            double score = lines.get(0).getScore();
            // The engine's line score is a percentage: 72 becomes 0.72, and this.score then drives
            // showYzsResult and the grades below.
            this.score = score / 100.0;
            showYzsResult(result);

            long credit = 0, gold = 0;
            String sss = stripPunctuation(englishText);
            if (StringUtils.isNotEmpty(sss)) {
                int wordNum = sss.length();
                credit = scoreWeighted(this.score, wordNum);
                // As on the self engine path, a credit of 1 gives gold 1 here, and any scaling
                // happens inside saveScoreResult.
                if (credit != 1) {
                    // Half of credit, rounded up: credit 6 gives gold 3 and credit 7 gives gold 4.
                    gold = (long) Math.ceil(credit / 2.0);
                } else {
                    gold = 1;
                }
            }

            saveScoreResult(gold, credit, this.score);
            VoiceEngineHelper.trackVoiceRequest(sourceVoice, duration, "", credit);
            recordWordScore(englishText, reciteMode, this.score, templateId);
            grades.add(computeGradeFor(englishText, reciteMode, this.score));
            gradeList.add(computeGradeFor(englishText, reciteMode, this.score));

            // 根据得分情况做界面处理
            handleCheckResult();
        }
    }

    /**
     * recordCount grows only when gold is nonzero, scoreView exists, this fragment's hint is
     * visible and the activity is alive. The reward display and scaling also need the parent to be
     * visible. Otherwise the raw gold and credit are what get logged and added to the totals.
     */
    private void saveScoreResult(long gold, long credit, double scoreResult) {
        // 界面显示。
        if (gold != 0 && null != scoreView && getUserVisibleHint() && isActivityAlive()) {
            recordCount++;
            if (getParentFragment().getUserVisibleHint()) {
                gold = scaledDurationAlt(gold, reciteMode);
                credit = scaledDuration(credit, reciteMode);
                scoreView.setVisibility(View.VISIBLE);
                scoreView.showRecordResult(gold, credit);
            }
        }
        // 保存得分信息、添加 log。
        double equalScore = scoreResult;
        // Without recognized text the stem word count passed on is 0. Otherwise it is counted from
        // resultText.
        if (StringUtils.isEmpty(resultText)) {
            int stemWordNum = 0;
            recordCountRecord(courseId, englishText, equalScore, (int) gold, credit, stemWordNum, resultText, duration, startTime);
        } else {
            int stemWordNum = countStemWords(resultText);
            recordCountRecord(courseId, englishText, equalScore, (int) gold, credit, stemWordNum, resultText, duration, startTime);
        }

        // 计算统计信息。
        addCoins += gold;
        addCredit += credit;
        // Logs resultText as the recognized text and the current preScore as the accuracy for this
        // attempt.
        addAudioEntry(duration, resultText, credit, gold, preScore, "");
    }

    /**
     * The similarity reply carries its own coins and credit, which go to saveScoreResult
     * unchanged. Its equal value is used as both the score and preScore. A null reply still
     * overwrites lastSimilarity before returning.
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) return;
        lastSimilarity = similarity;
        if (lastSimilarity == null) return;
        showSimilarityResult(similarity);
        double equal = similarity.getEqual();
        preScore = equal;
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();
        saveScoreResult(coins, credit, equal);
        VoiceEngineHelper.trackVoiceRequest(sourceVoice, duration, "", credit);
        recordWordScore(englishText, reciteMode, equal, templateId);
        grades.add(computeGradeFor(englishText, reciteMode, equal));
        gradeList.add(computeGradeFor(englishText, reciteMode, equal));
        // 根据得分情况做界面处理
        handleCheckResult();
    }

    /**
     * 记录一次录音的统计信息。
     */
    private void addAudioEntry(long length, String asr, long credit, long gold, double accuracy, String error) {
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
        audioLengthArray.add(length);
        audioAsrArray.add(asr);
        audioCreditArray.add(credit);
        audioGoldArray.add(gold);
        accuracyArray.add(accuracy);
        audioErrorArray.add(error);
    }

    /**
     * stage is already incremented by showResultUi. Read mode: stage 0 or 1 does nothing, stage 2
     * or 3 switches to recite only with an A or A_PLUS grade, and stage 4 or above switches
     * regardless. Recite mode: stage 0 or 1 moves on only with an A or A_PLUS grade, and any later
     * stage moves on anyway.
     */
    private void handleCheckResult() {
        //根据得分高低切换背诵模式或进入下一步
        if (reciteMode) {
            if (stage == 1 || stage == 0) {
                if (grades.contains("A_PLUS") || grades.contains("A")) {
                    goNext();
                    postFlags(true, true, true);
                }
            } else {
                goNext();
                postFlags(true, true, true);
            }

        } else {
            if (stage != 1 && stage != 0) {
                if (stage != 2 && stage != 3) {
                    // Switching modes resets stage and grades so that the recite attempts are
                    // counted from zero.
                    reciteMode = true;
                    grades.clear();
                    stage = 0;
                    btnRecord.setImageView(R.drawable.icon_read_recite);
                    btnRecord.setText(getString(R.string.recite_module));
                    if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE", true)) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_recite));
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                } else if (grades.contains("A_PLUS") || grades.contains("A")) {
                    reciteMode = true;
                    stage = 0;
                    grades.clear();
                    btnRecord.setImageView(R.drawable.icon_read_recite);
                    btnRecord.setText(getString(R.string.recite_module));
                    if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE", true)) {
                        rlGuide.setVisibility(View.GONE);
                        tvGuide.setText(getString(R.string.training_recite));
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE", false);
                    } else {
                        rlGuide.setVisibility(View.GONE);
                    }
                }
            }
        }


    }

    /**
     * 按钮点击事件
     */
    private void bindRecordClicks() {
        btnRecord.setListener(new ExpressionRecordListener(this));

        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(a -> {
                    if (getActivity() == null) return;
                    onVoiceViewClick();
                }, Logger::reportThrowable);

    }

    /**
     * State 0 starts a new evaluation. State 1 reports how many milliseconds have passed since
     * recording began. State 2 cancels the pending attempt when reading has finished, marking it
     * skipped, and then restarts after a 100 ms delay.
     */
    public void onVoiceViewClick() {
        postEmptyTask();
        if (state == 0) {
            playYzsWithDelay(false);
        } else if (state == 1) {
            long curTime = System.currentTimeMillis();
            long timeout = curTime - startTime;
            presenter.onTimeout(englishText, timeout);
        } else if (state == 2) {
            if (readingDone) {
                sentenceSkipped = true;
                presenter.cancelRecording();
            }
            playYzsWithDelay(readingDone);
        }
    }

    /**
     * Both branches start the same "YZS_NORMAL" evaluation. With the self engine there is no delay
     * unless an attempt was just cancelled, in which case it waits 100 ms. Otherwise it always
     * waits 100 ms.
     */
    private void playYzsWithDelay(boolean done) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(done ? 100 : 0, TimeUnit.MILLISECONDS)
                    .compose(this.applyIoSchedulers())
                    .subscribe(aLong -> {
                                presenter.startEvaluation(englishText, "YZS_NORMAL");
                            },
                            CrashReporter::reportException);
        } else {
            Observable
                    .timer(100, TimeUnit.MILLISECONDS)
                    .compose(this.applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startEvaluation(englishText, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        }

    }

    @Override
    public void onShown() {

    }

    /**
     * Runs on the UI thread. It restores the full phrase layout and styles the button for another
     * read or recite attempt. Its stage++ is the only increment of the counter that
     * handleCheckResult reads.
     */
    private void showResultUi() {
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) return;
            hideQuestionIcon(true);
            tvPhrase.setVisibility(View.VISIBLE);
            rlPhrase.setVisibility(View.VISIBLE);
            rlDefinition.setVisibility(View.VISIBLE);
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecite.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
            if (reciteMode) {
                btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                btnRecord.setText(getString(R.string.recite_module));
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE_AGAIN", true)) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_recite_again));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_RECITE_AGAIN", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            } else {
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
                btnRecord.setText(getString(R.string.read_module));
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ_AGAIN", true)) {
                    rlGuide.setVisibility(View.GONE);
                    tvGuide.setText(getString(R.string.training_read_again));
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "TRAIN_SENTENCE_READ_AGAIN", false);
                } else {
                    rlGuide.setVisibility(View.GONE);
                }
            }
            stage++;
        });
    }

    /**
     * Sets the grey record button used before the first attempt.
     */
    public void showReadButton() {
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record_grey);
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * 进入下一单元。
     */
    private void goNext() {
        if (getParentFragment() instanceof LearnWordsExpressionsFragment) {
            LearnWordsExpressionsFragment fragment = (LearnWordsExpressionsFragment) getParentFragment();
            fragment.recordMacReadUsage();
        }

        ivNext.setVisibility(View.VISIBLE);
        onFinishRound();
    }

    /**
     * 完成单词。
     */
    private void onFinishRound() {
        // Tells the activity the session ended. It then reports whether any attempt in gradeList,
        // across both modes, earned "A_PLUS" or "A", and clears gradeList. The activity must be a
        // BaseCountDataBrivoVioDataActivity.
        if (null != getActivity()) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onSessionEnd();
            // Returns the button to its grey start style after the session ends.
            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
        }

        // With no grades recorded, setRecording is not called and nothing is reported.
        if (ListU.notEmpty(gradeList)) {
            boolean isNext = gradeList.contains("A_PLUS") || gradeList.contains("A");
            EventTracker.reportDebug("单词模板，朗读句子是否达标" + isNext);
            ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(isNext);
            gradeList.clear();
        }

    }

    /**
     * Returns to read mode at stage 0 so that the page can be practised again from the start.
     */
    public void resetState() {
        resetFlag = false;
        reciteMode = false;
        readingDone = false;
        stage = 0;
    }

    /**
     * The null check covers calls made before the views are bound or after they are released.
     */
    public void resetRecordButton() {
        if (null != btnRecord) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    /**
     * Sets plain text, dropping any markup or word links added by setSpannableText.
     */
    public void setPhraseText() {
        if (null != tvPhrase) {
            tvPhrase.setText(englishText);
        }
    }

    /**
     * Like resetRecordButton, but it also hides the next arrow.
     */
    public void resetButton() {
        if (null != btnRecord) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
        }
        if (null != ivNext) {
            ivNext.setVisibility(View.GONE);
        }
    }

    /**
     * Like resetRecordButton, but it also makes the button visible again.
     */
    public void resetRecordIcon() {
        if (null != btnRecord) {
            btnRecord.setImageView(R.drawable.icon_btn_record);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏疑问图标
     */
    private void hideQuestionIcon(boolean hide) {
        Fragment pfragment = getParentFragment();
        if (pfragment instanceof LearnWordsExpressionsFragment) {
            ((LearnWordsExpressionsFragment) pfragment).hideQuestionIcon(hide);
        }

    }

    /**
     * A snapshot filled by buildAnalysisBean. Each list is indexed by attempt in the order the
     * attempts were logged, and a list is null when no attempt added to it during the round.
     */
    class AnalysisBean implements Serializable {
        public int recordCount;//录音次数
        public int evaluation;//评测次数
        public int keywordAudioTimes;//关键词音频播放次数
        public int addCoins;
        public int addCredit;
        public List<Long> audioLengthArray;//每次音频长度
        public List<String> audioAsrArray;//识别结果
        public List<String> audioErrorArray;//错误信息
        public List<Long> audioCreditArray;//credit
        public List<Long> audioGoldArray;//gold
        public List<Double> accuracyArray;//识别准确率
        public String sourceVoice;//当前音源
        public List<Integer> audioScoreArray;//每次得分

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

        public String getSourceVoice() {
            return sourceVoice;
        }

        public void setSourceVoice(String sourceVoice) {
            this.sourceVoice = sourceVoice;
        }

        public List<String> getAudioErrorArray() {
            return audioErrorArray;
        }

        public void setAudioErrorArray(List<String> audioErrorArray) {
            this.audioErrorArray = audioErrorArray;
        }

        public List<String> getAudioAsrArray() {
            return audioAsrArray;
        }

        public void setAudioAsrArray(List<String> audioAsrArray) {
            this.audioAsrArray = audioAsrArray;
        }

        public int getAddCredit() {
            return addCredit;
        }

        public void setAddCredit(int addCredit) {
            this.addCredit = addCredit;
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

        public List<Long> getAudioLengthArray() {
            return audioLengthArray;
        }

        public void setAudioLengthArray(List<Long> audioLengthArray) {
            this.audioLengthArray = audioLengthArray;
        }

        public int getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        public int getKeywordAudioTimes() {
            return keywordAudioTimes;
        }

        public void setKeywordAudioTimes(int keywordAudioTimes) {
            this.keywordAudioTimes = keywordAudioTimes;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public int getAddCoins() {
            return addCoins;
        }

        public void setAddCoins(int addCoins) {
            this.addCoins = addCoins;
        }

        /**
         * Lists every field for logging. The lists print through their own toString.
         */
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

        /**
         * No-argument constructor. buildAnalysisBean fills every field through the setters.
         */
        public AnalysisBean() {

        }
    }
}
