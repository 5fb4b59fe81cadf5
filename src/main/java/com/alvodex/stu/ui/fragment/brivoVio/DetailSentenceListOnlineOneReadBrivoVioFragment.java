/*
 * Shows one sentence of a read-aloud exercise inside a parent learning fragment and handles the
 * speech recording and scoring for it. The sentence is chosen by the index at the end of
 * pageSentence, and a tap on the record button or the voice line starts or toggles recording
 * through the presenter. The presenter's callbacks become score displays, coin rewards and study
 * records. recordState decides what a tap does: it becomes recording when recording starts and
 * resetting when it stops, and it goes back to fresh when an evaluation ends, fails or is
 * cancelled. Grades from each attempt are checked after the second attempt and reported to the
 * host activity.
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
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseVideoCombineAudioBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.OneReadResetRunnable;
import app.brivovio.callback.OneReadVolumeRunnable;
import app.brivovio.callback.SentenceTranslateCallback2;
import app.core.presenter.MediaTextPresenter;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.net.AudioPaths;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;
import app.contract.interact.DetailArticleSentenceOneReadBrivoVioContact;
import app.log.CrashReporter;
import app.di.component.AppComponent;
import app.shared.core.event.ResetRecordEvent;
import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailSentenceListOnlineOneReadBrivoVioFragment extends BaseVideoCombineAudioBrivoVioFragment implements DetailArticleSentenceOneReadBrivoVioContact.DetailArticleSentenceOneReadView {
    /**
     * Set only when initView finds both the media and a parent fragment; the lists below are
     * created in that same branch.
     */
    public boolean initialized;
    public int videoCount;
    public int audioCount;
    public String recordUrl;
    public String recordSource;
    public BaseLearnMedia learnMedia;
    public int sourceType;
    @BindView(R.id.tvCurrentSentence)
    public SPAnnotationTextView tvCurrentSentence;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResult;
    //声音波浪线
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    //语音提示语布局
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * YZS score divided by 100; for example, an engine score of 85 gives 0.85. onEvaluateEnd shows
     * it when the engine is not iFly.
     */
    public double scoreI5;
    public Similarity similarity;
    public SparseArray<String> annotations;
    public String pageSentence;
    /**
     * Holds one entry per sentence, each a list of parts joined for display and evaluation; it is
     * indexed by the number parsed from pageSentence.
     */
    public List<List<String>> sentenceParts;
    public List<String> meanings;
    //当前内容
    public String originalText;
    //录音识别后的文本
    public String recognizedText;
    //当前内容词义
    public String meaning;
    //录音结束标志
    public boolean recordingFinished;
    //录音时长
    public long durationSeconds;
    public long startMillis;
    /**
     * Counts the evaluations finished for the current sentence; showSentence resets it to 0.
     */
    public int attemptCount;

    public DetailArticleSentenceOneReadBrivoVioContact.DetailArticleSentenceOneReadPresenter presenter;
    /**
     * Key passed to recordWordScore; which getter of the parent fills it depends on the parent
     * fragment's type.
     */
    public String sentenceKey;
    /**
     * 当前页面录制的状态
     */
    public int recordState;
    /**
     * Values of recordState: on a tap, FRESH starts a new evaluation, RECORDING toggles the
     * running recording, and RESETING releases the presenter and starts again.
     */
    private static final int STATE_FRESH = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RESETING = 2;
    public String evalEngine;
    /**
     * Holds the time of the latest volume reading below 10, or 0 after a louder reading.
     */
    public long silenceStart;
    /**
     * Collects one grade per evaluation and is cleared each time onEvaluateEnd checks it.
     */
    public List<String> gradeList;

    public RecordCoinView scoreView;

    /**
     * 重试标志
     */
    public boolean isRetrying;

    /**
     * getArgs reads these keys back; the tag becomes pageSentence.
     */
    public static DetailSentenceListOnlineOneReadBrivoVioFragment newInstance(BaseLearnMedia learnMedia, int sourceType, String tag) {
        Bundle args = new Bundle();
        args.putSerializable("learnVideoBean", learnMedia);
        args.putInt("type", sourceType);
        args.putString("TRAIN_COURSE_PAGE_SENTENCE", tag);
        DetailSentenceListOnlineOneReadBrivoVioFragment fragment = new DetailSentenceListOnlineOneReadBrivoVioFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setView() {
        return R.layout.frg_detail_sentence_list_online_one_read_take_interact;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            learnMedia = (BaseLearnMedia) bundle.getSerializable("learnVideoBean");
            sourceType = bundle.getInt("type");
            pageSentence = bundle.getString("TRAIN_COURSE_PAGE_SENTENCE");
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // With no media or no parent, nothing here runs and the lists stay null, so later calls
        // that use sentenceParts or meanings depend on this branch having run.
        if (learnMedia != null && getParentFragment() != null) {
            initialized = true;
            presenter = new MediaTextPresenter(this);
            if (getParentFragment() instanceof LearnVideoOnlineOneBrivoVioFragment) {
                sentenceKey = ((LearnVideoOnlineOneBrivoVioFragment) getParentFragment()).getArticleId();
            } else if (getParentFragment() instanceof LearnAudioArticleOnlineOneBrivoVioFragment) {
                sentenceKey = ((LearnAudioArticleOnlineOneBrivoVioFragment) getParentFragment()).getPlayMode();
            } else {
                // A parent of any other type is taken as LearnAudioOnlineOneBrivoVioFragment;
                // the cast throws if it is not one.
                sentenceKey = ((LearnAudioOnlineOneBrivoVioFragment) getParentFragment()).getCurrentCount();
            }
            Logger.logInfo("paragraphs  " + pageSentence);
            sentenceParts = new ArrayList<>();
            meanings = new ArrayList<>();
            gradeList = new ArrayList<>();
            // The coin view is laid over the root layout here; submitScore shows it when coins are
            // earned.
            scoreView = new RecordCoinView(context);
            rlRoot.addView(scoreView);
            presenter.stopMedia(learnMedia);
            presenter.playMedia(learnMedia);
        }

    }

    public int getReadWordCount() {
        return videoCount + audioCount;
    }

    @Override
    public void setListener() {
        bindListeners();
    }

    private void bindListeners() {

        // Both the record button and the voice line lead to handleRecordClick. Only the voice line
        // is throttled: it keeps the first click in each 500 ms and ignores clicks made while the
        // fragment is detached from its activity.
        btnRecord.setListener(this::handleRecordClick);
        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((v) -> {
            if (getActivity() == null) {
                return;
            }
            handleRecordClick();
        }, Logger::reportThrowable);
    }

    /**
     * 点击录音框或语音波形时的处理逻辑
     */
    private void handleRecordClick() {
        // The index is the text after the last prefix in pageSentence, so
        // "omnipotent_article_spell_read_3" gives 3. A video parent is paused and an audio parent
        // is opened first. If the prefix is missing, no number is found and parseInt throws. The
        // index must fall within both sentenceParts and meanings.
        if (getParentFragment() == null) return;
        String real;
        if (getParentFragment() instanceof LearnVideoOnlineOneBrivoVioFragment) {
            ((LearnVideoOnlineOneBrivoVioFragment) getParentFragment()).pauseIfPlaying();
            real = StringUtils.substringAfterLast(pageSentence, "omnipotent_article_spell_read_");
        } else if (getParentFragment() instanceof LearnAudioArticleOnlineOneBrivoVioFragment) {
            real = StringUtils.substringAfterLast(pageSentence, "omnipotent_article_spell_read_");
        } else {
            ((LearnAudioOnlineOneBrivoVioFragment) getParentFragment()).openAudio();
            real = StringUtils.substringAfterLast(pageSentence, "omnipotent_voice_read_");
        }

        originalText = joinSentence(sentenceParts.get(Integer.parseInt(real)));
        meaning = TextFormatter.formatMeaning(meanings.get(Integer.parseInt(real)));
        Logger.logInfo("消息  original  " + originalText);
        Logger.logInfo("消息  currentContentAcceptation 词义" + meaning);
        switch (recordState) {
            case STATE_FRESH:
                presenter.startEvaluation(originalText, "YZS_NORMAL");
                break;
            case STATE_RECORDING:
                presenter.toggleRecording();
                break;
            // A tap after a recording has stopped counts as a retry. isRetrying makes the next
            // onEvaluateEnd skip the result display and grading, the presenter is released, and a
            // new evaluation starts 100 ms later on the schedulers from applyIoSchedulers.
            case STATE_RESETING:
                isRetrying = true;
                presenter.release();
                Observable.timer(100, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(tick -> {
                    presenter.startEvaluation(originalText, "YZS_NORMAL");
                }, CrashReporter::reportException);
                break;
        }
    }

    /**
     * Called with a new page key. It resets the attempt count and the state, picks the sentence by
     * the same index rule as handleRecordClick and shows its parts joined in order. sentenceParts
     * must already hold the sentences.
     */
    public void showSentence(String pageSentence) {
        this.pageSentence = pageSentence;
        attemptCount = 0;
        recordState = STATE_FRESH;
        String real = "";
        String finalReal = real;
        if (getParentFragment() instanceof LearnVideoOnlineOneBrivoVioFragment) {
            real = StringUtils.substringAfterLast(this.pageSentence, "omnipotent_article_spell_read_");
        } else if (getParentFragment() instanceof LearnAudioArticleOnlineOneBrivoVioFragment) {
            real = StringUtils.substringAfterLast(this.pageSentence, "omnipotent_article_spell_read_");
        } else {
            real = StringUtils.substringAfterLast(this.pageSentence, "omnipotent_voice_read_");
        }
        List<String> realSentence = sentenceParts.get(Integer.parseInt(real));
        tvCurrentSentence.setVisibility(View.VISIBLE);
        /*拼接成一个句子*/
        if (realSentence.size() == 1) {
            finalReal = realSentence.get(0);
        } else {
            for (int i = 0; i < realSentence.size(); i++) {
                finalReal += realSentence.get(i);
            }
        }
        // Tapping an annotated piece passes its text to playSentenceAudio.
        tvCurrentSentence.showAnnotatedText(finalReal, annotations, this::playSentenceAudio);
        btnRecord.setImageView(R.drawable.icon_btn_record_grey);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSentences(List<? extends List<String>> sentences, SparseArray<String> annotations) {
        if (!isActivityAlive()) return;
        this.annotations = annotations;
        // The annotations are replaced even when the list is empty. Sentences are swapped and
        // redrawn for the current pageSentence only when the new list has entries.
        if (ListU.notEmpty(sentences)) {
            sentenceParts.clear();
            sentenceParts.addAll(sentences);
            showSentence(pageSentence);
        }
    }

    @Override
    public void showAnswer(List<String> meanings, String title) {
        if (!isActivityAlive()) return;
        //教学释义
        if (ListU.notEmpty(meanings)) {
            // Replaced only by a non-empty list; entries line up by index with sentenceParts,
            // because handleRecordClick reads both with the same index.
            this.meanings.clear();
            this.meanings.addAll(meanings);
        }
    }

    @Override
    public void onError(String message, String engine) {
        if (!isActivityAlive()) return;
        onTip(message);
        // Deletes the raw recording, returns to the fresh state so the next tap starts over, and
        // reports the failed request with a score of 0.
        FileU.deleteFile(new File(AudioPaths.getRawMp3Path()));
        recordState = STATE_FRESH;
        evalEngine = engine;
        VoiceEngineHelper.trackVoiceRequest(evalEngine, durationSeconds, message, 0.0F);
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        // Each quiet reading below 10 overwrites silenceStart with the current time, and any
        // louder reading clears it; the level itself is drawn on the UI thread.
        if (volume < 10) {
            silenceStart = System.currentTimeMillis();
        } else {
            silenceStart = 0;
        }
        activity.runOnUiThread(new OneReadVolumeRunnable(this, volume));
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) return;
        recordState = STATE_FRESH;
        // At the end of a retry, only isRetrying is cleared. Otherwise the result is shown by
        // engine: iFly uses the stored similarity, and any other engine uses scoreI5.
        if (!isRetrying && isActivityAlive()) {
            if (StringUtils.equals(evalEngine, "iFly")) {
                showSimilarityResult(ivSpeechResult, similarity, btnRecord, false);
            } else {
                showScoreResult(ivSpeechResult, scoreI5, btnRecord, false);
            }
            attemptCount++;
            // From the second attempt on, if grades were collected, the host activity is told
            // whether any grade was A_PLUS or A; the host must be a
            // BaseCountDataBrivoVioDataActivity. gradeList is then cleared, so a later check sees
            // only newer grades while attemptCount keeps counting.
            if (attemptCount >= 2 && getActivity() != null && ListU.notEmpty(gradeList)) {
                //试读满两次后，计算是否达标
                boolean isRecording = gradeList.contains("A_PLUS") || gradeList.contains("A");
                EventTracker.reportDebug("文章模板，朗读段落是否达标" + isRecording);
                ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(isRecording);
                gradeList.clear();
            }
        }

        isRetrying = false;
    }

    @Override
    public void onAudioRecognized(String textResult, String evalEngine) {
        if (!isActivityAlive()) return;
        // The engine is stored before evaluateText runs, so the later result handlers report it;
        // word counts are added from the sentence's meaning.
        this.evalEngine = evalEngine;
        extraParams.put("return_result", this.evalEngine);
        recognizedText = textResult;
        accumulateWordCounts(meaning);
        presenter.evaluateText(originalText, recognizedText);
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) return;
        evalEngine = "yzs";
        extraParams.put("return_result", evalEngine);
        // Only the first line's score is used, so the result must have at least one line.
        scoreI5 = yzs.getLines().get(0).getScore() / 100.0;
        recordUrl = yzs.getUrl();
        String acc = stripPunctuation(originalText);
        long credit = 0;
        long coins;
        // Coins are half the credit rounded up, and a credit of 1 gives 1; for example, credit 5
        // gives 3 and credit 0 gives 0. Text that is empty once punctuation is stripped earns no
        // credit and no coins.
        if (StringUtils.isNotEmpty(acc)) {
            credit = scoreWeighted(scoreI5, acc.length());
            coins = credit != 1 ? (long) Math.ceil(credit / 2.0) : 1;
        } else {
            coins = 0;
        }
        submitScore(coins, credit, scoreI5);
        VoiceEngineHelper.trackVoiceRequest(evalEngine, durationSeconds, "", credit);

        //更新单词/句子记录
        recordWordScore(originalText, false, scoreI5, true, sentenceKey);
        // onEvaluateEnd checks this grade after the second attempt.
        gradeList.add(computeGrade(originalText, false, scoreI5, true));
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) return;
        // Stored even when null, because onEvaluateEnd reads this field for the iFly engine.
        this.similarity = similarity;
        if (similarity == null) {
            return;
        }
        // Coins and credit come directly from the similarity result rather than being worked out
        // from the score.
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();
        double score = similarity.getEqual();
        submitScore(coins, credit, score);
        VoiceEngineHelper.trackVoiceRequest(evalEngine, durationSeconds, "", credit);

        //更新单词/句子记录
        recordWordScore(originalText, false, score, true, sentenceKey);
        gradeList.add(computeGrade(originalText, false, score, true));

    }

    //调用接口返回相似度上传记录
    private void submitScore(long coins, long credit, double score) {
        // Coins and credit are rescaled and animated only when coins are non-zero and the fragment
        // is visible to the user, and then the rescaled values are also the ones recorded below.
        // An empty recognized text records zero words.
        if (coins != 0 && getUserVisibleHint()) {
            coins = scaledDurationAltNoFlag(coins);
            credit = scaledDurationAltDefault(credit);
            scoreView.setVisibility(View.VISIBLE);
            scoreView.showRecordResult(coins, credit);
        }

        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(recordSource, originalText, score, (int) coins, credit, 0, recognizedText, durationSeconds, startMillis);
        } else {
            recordCountRecord(recordSource, originalText, score, (int) coins, credit, countStemWords(recognizedText), recognizedText, durationSeconds, startMillis);
        }
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onShown() {

    }

    @Override
    public void onRecordStop() {
        // After a recording stops, the next tap is handled as a retry.
        recordState = STATE_RESETING;
    }

    @Override
    public void onRecordStart() {
        if (!isActivityAlive()) return;
        // Hides the record button and shows the voice line while recording, and stamps startMillis
        // for the duration.
        recordState = STATE_RECORDING;
        onRecordStarted();
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        recordingFinished = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        startMillis = System.currentTimeMillis();
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        recordState = STATE_FRESH;
        updateDuration();
    }

    private void updateDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        // Whole seconds since startMillis, rounded down and never negative; for example, a start
        // at 1000 and a current time of 4700 give 3.
        durationSeconds = (currentTimeMillis - startMillis) > 0 ? (currentTimeMillis - startMillis) / 1000 : 0;
        activity.runOnUiThread(new OneReadResetRunnable(this));
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        // The state change, the duration update and the presenter toggle all run on the UI thread,
        // in this order.
        activity.runOnUiThread(() -> {
            recordState = STATE_FRESH;
            onRecordStopped();
            updateDuration();
            presenter.toggleRecording();
        });
    }

    @Subscribe
    public void resetBtn(ResetRecordEvent event) {
        if (!isActivityAlive()) return;
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
    }

    /**
     * A null or empty list gives an empty string.
     */
    private String joinSentence(List<String> sentence) {
        StringBuilder sb = new StringBuilder();
        if (ListU.notEmpty(sentence)) {
            for (String part : sentence) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private void playSentenceAudio(String content) {
        // Runs on the schedulers from applyIoSchedulers and translates the tapped text only when
        // translateEnabled is set; the result goes to SentenceTranslateCallback2.
        Observable.just(content).compose(applyIoSchedulers()).subscribe(stringResult -> {
            if (translateEnabled) {
                TranslateHelper.translate(content, new SentenceTranslateCallback2(this, content));
            }
        }, CrashReporter::reportException);
    }

}
