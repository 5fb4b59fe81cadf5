/*
 * Runs one audio lesson page: it plays the lesson audio over an optional background image and
 * reveals the lesson text one sentence at a time, so the learner can read each sentence aloud.
 * Tapping the record button moves through recordState: 0 is idle, 1 is recording and 2 is stopped.
 * Each tap starts recording, asks the presenter to recognise the speech, or stops it. The
 * presenter calls back with a transcription, which is compared with currentSentence. The resulting
 * Similarity grades the attempt, may award coins and is stored as a count record. Listening time
 * and word counts are collected into a listen record when the page is paused or hidden.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import app.log.CrashReporter;
import com.alvodex.stu.bus.EventBusHolder;
import app.event.NextPageEvent;
import app.event.RecordFinishEvent;
import com.alvodex.stu.bus.StartPlayEvent;
import com.alvodex.stu.database.entity.GoalRecord;
import app.di.component.AppComponent;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.MediaInfo;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseAudioFragment;
import com.alvodex.stu.ui.presenter.LearnAudioPresenter;
import com.alvodex.stu.ui.view.LearnAudioView;
import com.alvodex.stu.utils.log.LogUtils;
import com.alvodex.stu.utils.tools.ArticleUtils;
import com.alvodex.stu.utils.tools.FileUtils;
import com.alvodex.stu.utils.tools.GoalUtils;
import app.util.ImageUtils;
import com.alvodex.stu.utils.tools.JsonUtils;
import com.alvodex.stu.utils.tools.JsonUtils2;
import com.alvodex.stu.utils.tools.Md5Utils;
import org.apache.commons.lang3.StringUtils;
import app.util.TextHelper;
import com.alvodex.stu.utils.tools.WordCountUtils;
import com.alvodex.stu.views.CoinCreditView;
import com.alvodex.stu.views.animation.effects.AnimationStyle;
import com.alvodex.stu.views.animation.effects.FadeinAnimator;
import com.alvodex.stu.views.animation.effects.TransitionAnimator;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class LearnAudioWithTextFragment extends BaseAudioFragment implements LearnAudioView {
    @Inject
    LearnAudioPresenter presenter;
    @BindView(R.id.audio_controller)
    IjkAudioController audioController;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_all_text)
    TextView tvAllText;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.iv_speech_result)
    ImageView ivSpeechResult;
    String currentSentence;
    String transcription;
    RecordClickListener recordClickListener;
    TransitionAnimator animator;
    Bitmap bgBitmap = null;
    boolean completed = false;
    AnimationStyle animationType = AnimationStyle.Fadein;
    private String courseId;
    private String moduleJson;
    private String imageUrl;
    private String voiceUrl;
    private MediaInfo mediaInfo;
    private String fullText;
    private boolean allTextShown;
    private String separator;
    private String[] sentences;
    private int sentenceIndex = 0;
    int recordState = 0;
    private long recordStartTime;
    private long recordEndTime;
    private long recordDuration;
    private long playStartTime;
    private Similarity similarity;
    private CountRecordBean countRecord;
    private CoinCreditView coinsDisplay;
    private boolean viewReady;

    /**
     * The two argument keys must match the ones getArgs reads back.
     */
    public static LearnAudioWithTextFragment newInstance(String courseId, String moduleJson) {
        Bundle arg = new Bundle();
        arg.putString("COURSE_ID", courseId);
        arg.putString("moduleJson", moduleJson);
        LearnAudioWithTextFragment fragment = new LearnAudioWithTextFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void getArgs(Bundle arguments) {
        Bundle arg = getArguments();
        courseId = arg.getString("COURSE_ID");
        moduleJson = arg.getString("moduleJson");
        LogUtils.debug(moduleJson);
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_audio_withtext;
    }

    /**
     * Every field that tracks progress is reset here, so a recreated view starts again from the
     * first sentence with recording idle.
     */
    @Override
    public void initView() {
        completed = false;
        allTextShown = false;
        sentenceIndex = 0;
        recordClickListener = new RecordClickListener();
        recordState = 0;
        // MediaInfo stays null when the module has no "info" entry, and reportListenCount then
        // falls back to goal and hash values.
        String infoJson = JsonUtils2.getValue(moduleJson, "info");
        if (StringUtils.isNotEmpty(infoJson)) {
            mediaInfo = JsonUtils.fromJson(infoJson, MediaInfo.class);
        }
        voiceUrl = JsonUtils2.getValue(moduleJson, "voice");
        imageUrl = JsonUtils2.getValue(moduleJson, "image");
        voiceUrl = FileUtils.getLocalPath(voiceUrl);
        if (StringUtils.isNotEmpty(imageUrl)) {
            ivBg.setVisibility(View.VISIBLE);
            bgBitmap = ImageUtils.decodeFile(FileUtils.getLocalPath(imageUrl));
            ivBg.setImageBitmap(bgBitmap);
        } else {
            ivBg.setVisibility(View.GONE);
        }
        fullText = ArticleUtils.extractText(moduleJson);
        fullText = ArticleUtils.formatText(fullText);
        // The text is split on whatever line-break form TextHelper detects. Empty text yields the
        // single sentence "", which hides the whole-text button, as any one-sentence text does.
        separator = TextHelper.detectLineBreak(fullText);
        if (StringUtils.isNotEmpty(fullText)) {
            sentences = fullText.split(separator);
        } else {
            sentences = new String[]{""};
        }
        if (sentences.length == 1) {
            tvAllText.setVisibility(View.GONE);
        }
        // a "//" separator only marks sentence ends and is not shown
        if (StringUtils.equals(separator, "//")) {
            // With separator emptied, the later joins of sentences[0..sentenceIndex] simply
            // concatenate them.
            fullText = fullText.replace(separator, "");
            separator = "";
        }
        coinsDisplay = new CoinCreditView(context);
        rlRoot.addView(coinsDisplay);
        buildDiffBeans(voiceUrl);
        attachController(audioController, false);
        // viewReady gates onPageVisible and reportListenCount, which can be called before the view
        // exists or after it is destroyed.
        viewReady = true;
        onPageVisible();
    }

    @Override
    public void setListener() {
        btnRecord.setOnClickListener(recordClickListener);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CourseLearnActivity) activity).nextPage(new NextPageEvent());
            }
        });
    }

    @OnClick({R.id.tv_alert, R.id.tv_all_text, R.id.tv_next, R.id.ll_comment, R.id.btn_record})
    public void onViewClick(View v) {
        // Clicks are ignored while a transition animation is still running.
        if (animator != null && animator.getAnimatorSet().isRunning()) {
            return;
        }
        switch (v.getId()) {
            // Reveals the first sentence and shows the record button. The word count restarts from
            // that sentence's stem words.
            case R.id.tv_alert:
                tvAlert.setVisibility(View.GONE);
                tvContent.setText(sentences[0]);
                new FadeinAnimator().start(llContent);
                llContent.setVisibility(View.VISIBLE);
                rlRecord.setVisibility(View.VISIBLE);
                btnRecord.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.GONE);
                wordCount = countStemWords(sentences[0]);
                if (sentences.length == 1) {
                    tvAllText.setVisibility(View.GONE);
                } else {
                    tvAllText.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_comment:
                // The comment message names the course and the last sentence recorded.
                // recordDuration is in whole seconds.
                String message = String.format(getString(R.string.comment_message), ((CourseLearnActivity) activity).courseName, currentSentence);
                sendComment(message, recordDuration);
                break;
            case R.id.tv_next:
                // tvNext is made visible only by onRecordingFinished, when sentenceIndex <
                // sentences.length - 1. So after the increment, the loop reads at most the last
                // sentence. Example: 3 sentences, index 0 becomes 1, and sentences 0 and 1 are
                // shown.
                StringBuffer buffer = new StringBuffer();
                sentenceIndex += 1;
                for (int i = 0; i < sentenceIndex + 1; i++) {
                    buffer.append(sentences[i]).append(separator);
                }
                tvContent.setText(buffer);
                if (sentenceIndex < sentences.length) {
                    wordCount += countStemWords(sentences[sentenceIndex]);
                }
                tvNext.setVisibility(View.INVISIBLE);
                llComment.setVisibility(View.GONE);
                tvAllText.setVisibility(View.GONE);
                break;
            // Switches to reading the whole text in one go. updateRecordState and
            // onRecordingFinished check allTextShown before any sentence index.
            case R.id.tv_all_text:
                allTextShown = true;
                tvAllText.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
                tvContent.setText(fullText);
                postWord(fullText, 502);
                break;
        }
    }

    /**
     * Runs on each record-button tap and acts on the state the callbacks left behind. In state 0
     * it sets currentSentence, the text the transcription will be compared against, and starts
     * recording.
     */
    private void updateRecordState() {
        switch (recordState) {
            case 0:
                if (allTextShown) {
                    currentSentence = fullText;
                    stopPlayback();
                    llComment.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                } else if (sentenceIndex < sentences.length) {
                    currentSentence = sentences[sentenceIndex];
                    stopPlayback();
                    llComment.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                    tvNext.setVisibility(View.GONE);
                    tvAllText.setVisibility(View.GONE);
                    SpannableString ss = new SpannableString(tvContent.getText());
                    String temp = tvContent.getText().toString();
                    LogUtils.debug("start=" + StringUtils.lastIndexOf(temp, sentences[sentenceIndex]));
                    LogUtils.debug("end = " + temp.length());
                    ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, StringUtils.lastIndexOf(temp, sentences[sentenceIndex]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(ss);
                } else {
                    currentSentence = fullText;
                    stopPlayback();
                    llComment.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                }
                break;
            case 1:
                // 识别
                startRecognition();
                break;
            // Stopping resets to idle here rather than waiting for a callback.
            case 2:
                // 停止
                presenter.stop();
                recordState = 0;
                break;
        }
    }

    /**
     * Playback is paused first so the lesson audio does not play while the learner is being
     * recorded.
     */
    private void stopPlayback() {
        if (isPlaying()) {
            pause();
        }
        presenter.startRecord();
    }

    private void startRecognition() {
        presenter.recognize();
    }

    /**
     * Tells other subscribers whether this page counts as finished; completed only becomes true
     * after the last sentence or the whole text has been recorded.
     */
    private void postFinishEvent() {
        RecordFinishEvent event = new RecordFinishEvent();
        event.setFinished(completed);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void injectComponent(AppComponent component) {
        // The presenter is built directly with this view; the component is not used.
        presenter = new LearnAudioPresenter(this);
    }

    @Override
    public void onRecordStart() {
        super.onRecordStart();
        recordState = 1;
        recordStartTime = System.currentTimeMillis();
        // Clearing the previous result means a failed comparison is graded as null rather than
        // with an old score.
        similarity = null;
    }

    @Override
    public void onRecordingFinished() {
        // Needs the page to be visible and the views to be bound; otherwise the recording end is
        // ignored, including the state reset.
        if (visibleToUser && tvNext != null) {
            if (allTextShown) {
                tvNext.setVisibility(View.GONE);
                completed = true;
                postFinishEvent();
                tvContent.setText(fullText);
            } else if (sentenceIndex < sentences.length - 1) {
                tvNext.setVisibility(View.VISIBLE);
                tvAllText.setVisibility(View.VISIBLE);
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < sentenceIndex + 1; i++) {
                    buffer.append(sentences[i]).append(separator);
                }
                tvContent.setText(buffer);
            } else {
                tvNext.setVisibility(View.INVISIBLE);
                completed = true;
                postFinishEvent();
                tvContent.setText(fullText);
            }
            if (visibleToUser) {
                llComment.setVisibility(View.VISIBLE);
                // The button for the next page appears only after the last sentence or the whole
                // text.
                if (sentenceIndex == sentences.length - 1 || allTextShown) {
                    ivNext.setVisibility(View.VISIBLE);
                }
            }
            recordState = 0;
            recordEndTime = System.currentTimeMillis();
            // Duration is whole seconds, truncated. Example: 2500 ms gives 2. A non-positive
            // difference gives 0.
            recordDuration = recordEndTime - recordStartTime > 0 ? (recordEndTime - recordStartTime) / 1000 : 0;
            onRecordEnd();
            updateRecordButton();
        }
    }

    @Override
    public void onRecordingCancelled() {
        LogUtils.trace();
        // Cancelling leaves currentSentence and the display unchanged; only the state and the
        // duration are reset.
        recordState = 0;
        recordDuration = 0;
        updateRecordButton();
    }

    @Override
    public void onRecordStop() {
        // State 2 makes the next button tap stop the presenter.
        recordState = 2;
        updateRecordButton();
    }

    @Override
    public void onRecognitionDone() {
        recordState = 0;
        // Grades using the similarity that showSimilarity stored. The activity checks avoid
        // touching views of a detached or closing screen.
        if (isAdded() && activity != null && !activity.isFinishing()) {
            showGradeImageSimilarity(ivSpeechResult, similarity, ivNext, true);
        }
        updateRecordButton();
    }

    @Override
    public void onSpeechText(String text) {
        // Text arriving here is shown as a message and the attempt is treated as cancelled.
        showToast(text);
        onRecordingCancelled();
    }

    @Override
    public void onVolumeChanged(final int volume) {
        // Volume is clamped to 0..70 and mapped linearly to alpha 0..255. Example: 35 gives 255 /
        // (70 / 35) = 127. Zero divides 70f by 0f, giving infinity, so alpha is 0.
        int value = volume > 70 ? 70 : volume;
        final int index = value < 0 ? 0 : value;
        // The callback may arrive off the UI thread, so the drawable is changed on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GradientDrawable drawable = (GradientDrawable) ivSpeechResult.getBackground();
                int step = (int) (255f / (70f / index));
                drawable.setAlpha(step);
            }
        });

    }

    @Override
    public void onTranscribed(String text) {
        transcription = text;
        // currentSentence was fixed when recording started, so the comparison uses the sentence
        // that was on screen then.
        presenter.compare(currentSentence, transcription);
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        // Stored even when null, so onRecognitionDone grades the latest result.
        this.similarity = similarity;
        if (similarity != null) {
            long coin = similarity.getCoins();
            // The reward animation needs a visible, attached page and a non-zero coin amount.
            if (coinsDisplay != null && getUserVisibleHint() && isAdded() && activity != null && !activity.isFinishing() && coin != 0) {
                coinsDisplay.showReward(similarity.getCoins(), similarity.getCredit());
            }
            // A count record is kept only for attempts that earned coins. Count is the number of
            // words in the transcription, and create time is the recording start in epoch
            // milliseconds.
            if (similarity.getCoins() != 0) {
                countRecord = new CountRecordBean();
                countRecord.setUserId(StudentApplication.getStudentId());
                countRecord.setLesson(courseId);
                countRecord.setOriginal(currentSentence);
                countRecord.setTranscription(transcription);
                countRecord.setEqual(String.valueOf(similarity.getEqual()));
                countRecord.setScore(String.valueOf(similarity.getCredit()));
                countRecord.setCount(String.valueOf(WordCountUtils.splitWords(transcription).size()));
                countRecord.setDuration(String.valueOf(recordDuration));
                countRecord.setCreateTime(String.valueOf(recordStartTime));
                getOrCreateCountRecord().setCountRecordBean(countRecord);
                // Coins add up across attempts on the shared count record.
                getOrCreateCountRecord().goldIncrement += (int) coin;
            }
        }
    }

    private void updateRecordButton() {
        if (btnRecord != null) {
            // State 1 has no case, so the button keeps its current image while recording.
            switch (recordState) {
                case 0:
                    // 录音
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                    break;
                case 2:
                    // 停止
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_stop);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page reports, so neighbouring pages that are paused do not add listen
        // records.
        if (visibleToUser) {
            reportListenCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            wordCount = 0;
            wordCount = 0;
            playStartTime = System.currentTimeMillis();
            // Playback restarts only when loadSpeechResultStandard returns true.
            if (loadSpeechResultStandard()) {
                start();
            }
        }
    }

    /**
     * Runs when the page becomes visible and again from the controller's play callback. Each run
     * restarts the listen timer and the word count, and cancels or stops any recording still in
     * progress.
     */
    @Override
    public void onPageVisible() {
        if (!viewReady) return;
        if (visibleToUser) {
            wordCount = 0;
            wordCount = 0;
            playStartTime = System.currentTimeMillis();
            defaultTextColor();
            buildDiffBeans(voiceUrl);
            updateController(completed);
            if (visibleToUser) {
                pauseRecognition();
            }
            start();
            if (audioController != null) {
                audioController.show();
            }
            if (audioController != null) {
                // Play reruns this method to restart timing, and pause closes the current listen
                // interval by reporting it.
                audioController.setCallback(new IjkAudioController.Callback() {
                    @Override
                    public void onPlay() {
                        onPageVisible();
                    }

                    @Override
                    public void onPause() {
                        reportListenCount();
                    }
                });
            }
        }
    }

    /**
     * Builds the listen record for the interval since playStartTime. Duration is the smaller of
     * the elapsed time and the loadIntegrationConfig value, in whole seconds. Example: elapsed
     * 45000 ms and cap 60000 give 45.
     */
    @Override
    public void reportListenCount() {
        if (!viewReady) return;
        pauseRecognition();
        long playInterval = System.currentTimeMillis() - playStartTime;
        if (audioController != null) {
            pause();
            long playDuration = loadIntegrationConfig();
            playDuration = playDuration > playInterval ? playInterval : playDuration;
            long goalId = 0;
            GoalRecord record = GoalUtils.getCurrentGoal();
            if (record != null && record.getGoalid() != null) {
                goalId = record.getGoalid();
            }
            CountListenBean bean = new CountListenBean();
            bean.setUserId(StudentApplication.getStudentId());
            // Without media info, the level falls back to the current goal id (0 if there is none)
            // and the article id to the MD5 of the text.
            bean.setLevel(mediaInfo != null ? mediaInfo.getLevel() : (int) goalId);
            bean.setMd5(mediaInfo != null ? mediaInfo.getArticle() : Md5Utils.md5(fullText));
            bean.setCount(1);
            bean.setWordCount(wordCount);
            bean.setSpeed(mediaInfo != null ? mediaInfo.getSpeed() : 1);
            bean.setDuration(playDuration / 1000);
            getOrCreateCountRecord().setCountListenBean(bean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first so callbacks arriving after the view is gone return early.
        viewReady = false;
        stopAudio();
        try {
            if (bgBitmap != null && !bgBitmap.isRecycled()) {
                bgBitmap.recycle();
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        System.gc();
    }

    /**
     * Cancels a recording in progress (state 1) or stops a finished one (state 2). An idle state
     * is left alone.
     */
    final void pauseRecognition() {
        if (recordState == 1) {
            presenter.cancelRecord();
        } else if (recordState == 2) {
            presenter.stop();
        }
    }

    @Subscribe
    public void onStartPlay(StartPlayEvent event) {
        pauseRecognition();
    }

    /**
     * Detaches itself for 500 ms after each tap, so rapid taps cannot advance recordState twice.
     */
    class RecordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            btnRecord.setOnClickListener(null);
            updateRecordState();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnRecord.setOnClickListener(RecordClickListener.this);
                }
            }, 500);
        }
    }
}
