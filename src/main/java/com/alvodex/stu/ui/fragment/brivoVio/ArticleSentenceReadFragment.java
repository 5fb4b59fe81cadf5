/*
 * Runs one paragraph-reading exercise: it shows the paragraph chosen by index, records the user
 * reading it aloud, sends the recording for speech evaluation and shows coins and score. initView
 * creates the presenter and plays the media. The presenter then fills paragraphs through
 * showSentences and the parallel sentences list through showAnswer. Clicks go to startRecognition,
 * which acts on recordState: 0 starts an evaluation, 1 finishes the recording, 2 cancels and
 * restarts. Results come back through onAudioRecognized and then showSimilarity or
 * showEvaluateResult, and end in onEvaluateEnd. That last step reads the grades collected in
 * resultLevels and the retrying flag.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BaseLearnMedia;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseVideoCombineAudioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.BasePresenter;
import app.audio.CompleteCallback;
import app.contract.interact.DetailArticleSentenceOneReadBrivoVioContact;
import app.event.ResetRecordButtonEvent;
import app.log.CrashReporter;
import app.brivovio.callback.ArticleSentenceReadResetTask;
import app.brivovio.callback.ArticleSentenceTranslateCallback;
import app.brivovio.callback.ArticleSentenceVolumeUpdater;
import app.core.presenter.MediaTextPresenter;
import app.net.AudioPaths;
import app.util.EventTracker;
import app.util.Logger;
import app.util.TextFormatter;
import app.util.VoiceEngineHelper;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ArticleSentenceReadFragment extends BaseVideoCombineAudioFragment implements DetailArticleSentenceOneReadBrivoVioContact.DetailArticleSentenceOneReadView {
    public boolean prepared;


    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tvCurrentSentence)
    public SPAnnotationTextView tvCurrentSentence;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResult;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;

    public BaseLearnMedia media;
    public DetailArticleSentenceOneReadBrivoVioContact.DetailArticleSentenceOneReadPresenter presenter;
    /**
     * Each entry holds the pieces of one paragraph, which are joined with no separator; index
     * picks the entry.
     */
    public List<List<String>> paragraphs;
    /**
     * Parallel to paragraphs by index; the normalized entry is used for word counting in
     * onAudioRecognized.
     */
    public List<String> sentences;
    /**
     * Grade texts added by showSimilarity and cleared by onEvaluateEnd after they are reported.
     */
    public List<String> resultLevels;
    public SparseArray<String> annotations;
    public int index;

    public int attemptCount;//录音的次数
    public boolean retrying; //评测重试中，不显示结果
    /**
     * 0 idle, 1 recording (onRecordStart), 2 stopped (onRecordStop); the evaluation, cancel and
     * error callbacks set it back to 0.
     */
    public int recordState;
    public long startTime;
    /**
     * Whole seconds measured by finishRecordTiming and passed to tracking and saved records.
     */
    public long durationSeconds;
    public String originalText;
    public String currentContent;
    public Similarity similarity;
    public String engineType;
    public String resultText;
    public double score;
    public boolean speaking;
    public RecordCoinView voiceLineView;
    public String paragraphText;//段落文本
    /**
     * Time of the latest volume sample below 10; any louder sample resets it to 0.
     */
    public long lastVolumeTime;
    public CompleteCallback listener;

    public static boolean isAttached(ArticleSentenceReadFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static boolean isSpeaking(ArticleSentenceReadFragment fragment) {
        return fragment.speaking;
    }

    public static Observable.Transformer schedulersOf(ArticleSentenceReadFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    public static boolean isActive(ArticleSentenceReadFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static int getAttemptCount(ArticleSentenceReadFragment fragment) {
        return fragment.attemptCount;
    }

    /**
     * Returns the count before it is incremented.
     */
    public static int nextAttempt(ArticleSentenceReadFragment fragment) {
        return fragment.attemptCount++;
    }

    public static CompleteCallback getListener(ArticleSentenceReadFragment fragment) {
        return fragment.listener;
    }

    public static int getRecordState(ArticleSentenceReadFragment fragment) {
        return fragment.recordState;
    }

    public static long getLastVolumeTime(ArticleSentenceReadFragment fragment) {
        return fragment.lastVolumeTime;
    }

    public static long getStartTime(ArticleSentenceReadFragment fragment) {
        return fragment.startTime;
    }

    public static boolean isAlive(ArticleSentenceReadFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static Observable.Transformer ioSchedulersOf(ArticleSentenceReadFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    public static boolean isAvailable(ArticleSentenceReadFragment fragment) {
        return fragment.isActivityAlive();
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setSpeaking(ArticleSentenceReadFragment fragment, boolean speaking) {
        return fragment.speaking = speaking;
    }

    /**
     * The int is stored under the key "type", but getArgs reads it into index, so it selects which
     * paragraph is read.
     */
    public static ArticleSentenceReadFragment newInstance(BaseLearnMedia media, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("learnVideoBean", media);
        bundle.putInt("type", type);
        ArticleSentenceReadFragment fragment = new ArticleSentenceReadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public int setView() {
        return R.layout.frg_article_sentence_read;
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }

    public ArticleSentenceReadFragment() {

    }

    /**
     * Attempts and record state are reset for the newly shown paragraph. The pieces are
     * concatenated as they are, so ["Ab", "cd"] shows "Abcd"; the one-piece branch gives the same
     * text as the loop would. The annotation callback passes its string to speakSentence.
     */
    public void showCurrentSentence() {
        attemptCount = 0;
        recordState = 0;
        final String[] text1 = {""};
        final List<String> currentParagraphs = paragraphs.get(index);
        tvCurrentSentence.setVisibility(View.VISIBLE);
        if (currentParagraphs.size() == 1) {
            text1[0] = currentParagraphs.get(0);
        } else {
            for (int i = 0; i < currentParagraphs.size(); i++) {
                text1[0] += currentParagraphs.get(i);
            }
        }
        tvCurrentSentence.showAnnotatedText(text1[0], annotations, text2 -> speakSentence(text2));
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * The work runs on the io schedulers; translation runs only when the inherited
     * translateEnabled is set, and its result goes to ArticleSentenceTranslateCallback. Errors go
     * to CrashReporter.
     */
    private void speakSentence(String sentence) {
        Observable.just(sentence)
                .compose(applyIoSchedulers())
                .subscribe(p -> {
                            if (translateEnabled)
                                TranslateHelper.translate(sentence, new ArticleSentenceTranslateCallback(this, sentence));
                        }
                        , CrashReporter::reportException);
    }

    public void setCompleteCallback(CompleteCallback listener) {
        this.listener = listener;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            media = (BaseLearnMedia) bundle.getSerializable("learnVideoBean");
            index = bundle.getInt("type");
        }
    }

    /**
     * Without media or a parent fragment it returns before anything is created, leaving prepared
     * false and the lists null.
     */
    @Override
    public void initView() {
        if (media == null || getParentFragment() == null) {
            return;
        }
        prepared = true;
        presenter = new MediaTextPresenter(this);
        Logger.logInfo("paragraphs  " + paragraphText);
        paragraphs = new ArrayList<>();
        sentences = new ArrayList<>();
        resultLevels = new ArrayList<>();
        // The coin and score popup is added to the root layout in code rather than declared in
        // XML; showScore makes it visible.
        voiceLineView = new RecordCoinView(context);
        rlRoot.addView(voiceLineView);
        presenter.stopMedia(media);
        presenter.playMedia(media);
    }

    /**
     * Null or empty input gives an empty string.
     */
    private String joinStrings(List<String> stringList) {
        StringBuilder sb = new StringBuilder();
        if (ListU.notEmpty(stringList)) {
            for (String string : stringList) {
                sb.append(string);
            }
        }
        return sb.toString();
    }

    /**
     * A retrying evaluation belongs to a recording cancelled by startRecognition in state 2, so
     * its result is not shown and the flag is cleared for the restarted run. The "iFly" engine
     * shows a grade image from similarity; any other engine shows the image for score.
     */
    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = 0;
        if (retrying) {
            retrying = false;
            return;
        }
        if (!isActivityAlive()) {
            retrying = false;
            return;
        }
        if (StringUtils.equals(engineType, "iFly")) {
            showGradeImageSimilarity(ivSpeechResult, similarity, btnRecord, false);
        } else {
            showScoreImage(ivSpeechResult, score, btnRecord, false);
        }
        // From the second attempt on, the host activity learns whether any collected level was
        // A_PLUS or A. The levels are then cleared, so each report covers only new results. The
        // host must be a BaseCountDataBrivoVioDataActivity.
        if (attemptCount >= 2) {
            if (getActivity() == null) {
                return;
            }
            if (ListU.notEmpty(resultLevels)) {
                boolean recording = false;
                if (resultLevels.contains("A_PLUS") || resultLevels.contains("A")) {
                    recording = true;
                }
                EventTracker.reportDebug("文章模板，朗读段落是否达标" + recording);
                ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(recording);
                resultLevels.clear();
            }
        }

    }

    @Override
    public void onRecordStop() {
        recordState = 2;
    }

    /**
     * onRecordEnd runs first so the screen leaves its previous state before the voice line is
     * shown. The record button is hidden while recording, and startTime is stamped for the
     * duration.
     */
    @Override
    public void onRecordStart() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = 1;
        onRecordEnd();
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        speaking = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        recordState = 0;
        finishRecordTiming();
    }

    /**
     * Example: start 1000 ms and end 3500 ms gives (2500 / 1000) = 2 seconds, and a difference of
     * zero or less gives 0. The reset task is posted to the UI thread because this can be reached
     * off it.
     */
    private void finishRecordTiming() {
        long endTime = System.currentTimeMillis();
        durationSeconds = endTime - startTime > 0 ? (endTime - startTime) / 1000 : 0;
        activity.runOnUiThread(new ArticleSentenceReadResetTask(this));
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        // super.onRecordStart calls the parent's method, not the override above, so recordState is
        // not set to 1 and the views are not changed again.
        activity.runOnUiThread(() -> {
            recordState = 0;
            super.onRecordStart();
            finishRecordTiming();
            presenter.release();
        });
    }

    /**
     * Otto subscriber: a ResetRecordButtonEvent puts back the record label and icon.
     */
    @Subscribe
    public void resetBtn(ResetRecordButtonEvent event) {
        if (!isActivityAlive()) {
            return;
        }

        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
    }

    @Override
    public void setListener() {
        bindRecordClicks();
    }

    /**
     * The button and the voice line both lead to startRecognition; on the voice line only the
     * first click in any 500 ms window passes, so a quick double tap does not start and then stop
     * a recording.
     */
    private void bindRecordClicks() {
        btnRecord.setListener(() -> startRecognition());
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() == null) {
                        return;
                    }
                    startRecognition();
                }, Logger::reportThrowable);
    }

    /**
     * paragraphs and sentences must both hold an entry at index, which means showSentences and
     * showAnswer must have run, otherwise get throws. In state 2, retrying is set before the
     * cancel so that onEvaluateEnd ignores the cancelled run, and the new evaluation starts 100 ms
     * later.
     */
    private void startRecognition() {
        originalText = joinStrings(paragraphs.get(index));
        currentContent = TextFormatter.normalize(sentences.get(index));
        Logger.logInfo("消息  original  " + originalText);
        Logger.logInfo("消息  currentContentAcceptation 词义" + currentContent);
        if (recordState == 0) {
            presenter.startEvaluation(originalText, "YZS_NORMAL");
        } else if (recordState == 1) {
            presenter.finishRecording();
        } else if (recordState == 2) {
            retrying = true;
            presenter.cancelRecording();
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(p -> presenter.startEvaluation(originalText, "YZS_NORMAL"), CrashReporter::reportException);
        }
    }

    /**
     * Word counts come from the normalized sentence, while the evaluation compares the full
     * paragraph text with the recognized text; its result returns through showSimilarity.
     */
    @Override
    public void onAudioRecognized(String resultText, String engineType) {
        if (!isActivityAlive()) {
            return;
        }
        this.engineType = engineType;
        extraData.put("return_result", engineType);
        this.resultText = resultText;
        accumulateWordCounts(currentContent);
        presenter.evaluateText(originalText, this.resultText);
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        // Stored before the null check, so onEvaluateEnd sees null when no result came.
        this.similarity = similarity;
        if (similarity == null) {
            return;
        }
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();
        double equal = similarity.getEqual();
        showScore(coins, credit, equal);
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", credit);
        uploadRecord(originalText, false, equal, true, "");
        // Each grade is kept for onEvaluateEnd, which reports from the second attempt on.
        resultLevels.add(getGradeText(originalText, false, equal, true));
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        engineType = "yzs";
        extraData.put("return_result", engineType);
        // The first line's score is divided by 100, so 85 becomes 0.85 in the field. The local
        // score declared below shadows the field and holds the credit computed from that ratio and
        // the text length.
        score = ((YZSLines) yzs.getLines().get(0)).getScore() / 100d;
        // The evaluation result's URL is stored in the inherited videoPath.
        videoPath = yzs.getUrl();
        String text = stripPunctuation(originalText);
        long money = 0;
        long score = 0;
        if (StringUtils.isNotEmpty(text)) {
            score = computeCeilScore(this.score, text.length());
            // Coins from credit: 5 gives 3, 4 gives 2, 1 gives 1. Empty text leaves both at 0.
            if (score != 1) {
                money = (long) (Math.ceil(score / 2.0));
            } else {
                money = 1;
            }
        }
        showScore(money, score, this.score);
        VoiceEngineHelper.trackVoiceRequest(engineType, durationSeconds, "", score);
    }

    /**
     * The popup shows only when coins are non-zero and the fragment is visible to the user. In
     * that case both values are first scaled, and the scaled values are also the ones saved. When
     * resultText is empty the saved word count is 0.
     */
    private void showScore(long money, long score, double scoreNo) {
        if (money != 0 && getUserVisibleHint()) {
            money = scaleDurationDefault(money);
            score = scaleDurationSlow(score);
            voiceLineView.setVisibility(View.VISIBLE);
            voiceLineView.showRecordResult(money, score);
        }
        if (StringUtils.isEmpty(resultText)) {
            saveCountRecord(cachedTitle, originalText, scoreNo, (int) money, score, 0, resultText, durationSeconds, startTime);
        } else {
            saveCountRecord(cachedTitle, originalText, scoreNo, (int) money, score, countStemWords(resultText), resultText, durationSeconds, startTime);
        }
    }

    /**
     * The raw PCM recording file is deleted, the state returns to idle so the next click starts
     * again, and the failure is tracked with score 0.
     */
    @Override
    public void onError(String error, String engineType) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = 0;
        this.engineType = engineType;
        VoiceEngineHelper.trackVoiceRequest(this.engineType, durationSeconds, error, 0.0F);
    }

    /**
     * The view update is posted to the UI thread through ArticleSentenceVolumeUpdater.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) {
            return;
        }
        if (volume < 10) {
            lastVolumeTime = System.currentTimeMillis();
        } else {
            lastVolumeTime = 0;
        }
        activity.runOnUiThread(new ArticleSentenceVolumeUpdater(this, volume));
    }

    @Override
    public void showSentences(List<? extends List<String>> paragraphs, SparseArray<String> annotations) {
        if (!isActivityAlive()) {
            return;
        }
        // Annotations are replaced even when paragraphs is empty; only a non-empty list replaces
        // the paragraphs and redraws the text.
        this.annotations = annotations;
        if (ListU.notEmpty(paragraphs)) {
            this.paragraphs.clear();
            this.paragraphs.addAll(paragraphs);
            showCurrentSentence();
        }

    }

    @Override
    public void showAnswer(List<String> sentences, String text) {
        if (!isActivityAlive()) {
            return;
        }
        // A null or empty list keeps the earlier sentences.
        if (ListU.notEmpty(sentences)) {
            this.sentences.clear();
            this.sentences.addAll(sentences);
        }
    }

    public int isInPlaybackState() {
        return lastIndexB + lastIndexA;
    }

}
