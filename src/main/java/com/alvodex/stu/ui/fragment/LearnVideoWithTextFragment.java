/*
 * Plays a lesson video alongside its script and has the student read the script aloud, one
 * paragraph at a time or all at once, for speech scoring. initView parses the module JSON into a
 * video path, optional media info and a paragraph list, then opens the page through onPageVisible.
 * The record button drives a three-value mode (idle, recording, recognizing) through
 * RecordPresenter, whose SpeechView callbacks move the mode on, update the text and buttons, and
 * add each scored attempt to running totals. Reading the last paragraph or the whole text sets
 * completed and posts a RecordFinishEvent. Leaving the page cancels any recording, stores
 * listening statistics and uploads the per-attempt lists.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.bus.EventBusHolder;
import com.alvodex.stu.database.entity.GoalRecord;
import app.di.component.AppComponent;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import app.event.PauseVideoEvent;
import app.event.NextPageEvent;
import app.event.RecordFinishEvent;
import app.audio.StepCallback;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.MediaInfo;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.ui.presenter.RecordPresenter;
import com.alvodex.stu.ui.view.SpeechView;
import com.alvodex.stu.utils.tools.ArticleUtils;
import com.alvodex.stu.utils.tools.FileUtils;
import com.alvodex.stu.utils.tools.GoalUtils;
import com.alvodex.stu.utils.tools.JsonUtils;
import com.alvodex.stu.utils.tools.JsonUtils2;
import com.alvodex.stu.utils.tools.Md5Utils;
import org.apache.commons.lang3.StringUtils;
import app.util.TextHelper;
import com.alvodex.stu.utils.tools.WordCountUtils;
import com.alvodex.stu.views.CoinCreditView;
import com.alvodex.stu.views.anim.effects.RevealAnimator;
import com.alvodex.stu.views.anim.effects.TransitionAnimator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the SpeechView of its own RecordPresenter, so every recording and scoring result comes
 * back through the callbacks below and is shown on this page's views.
 */
public class LearnVideoWithTextFragment extends BaseVideoFragment implements SpeechView {
    @Inject
    RecordPresenter presenter;
    /**
     * Created in initView and kept in a field so the debounce in RecordClickListener can put back
     * the very same instance after removing it.
     */
    RecordClickListener recordClickListener;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.video_controller)
    IjkMediaController videoController;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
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
    /**
     * While this is set and its animator set is running, onViewClick ignores every click.
     */
    TransitionAnimator animator;
    private String moduleJson;
    private CoinCreditView rewardView;
    private CountRecordBean countRecord;
    private String courseId;
    /**
     * Whole formatted script; when paragraphs are split on "//", the separators are stripped out
     * of it after splitting.
     */
    private String text;
    /**
     * Line break found by TextHelper, used both to split the script and to join the shown
     * paragraphs again; it becomes empty when it was "//".
     */
    private String separator;
    /**
     * Stays null when the script text is empty.
     */
    private String[] paragraphs;
    private MediaInfo mediaInfo;
    /**
     * Reference text for the current attempt, chosen in handleState when recording starts and
     * later compared with the transcription.
     */
    private String originalText;
    private String transcription;
    /**
     * Set once the last paragraph or the whole text has been read; it is sent in RecordFinishEvent
     * and the audio settings, and onPageHidden resets it after using it.
     */
    boolean completed = false;
    /**
     * Remembers that the record panel was hidden because the video started playing, so openAudio
     * can show it again.
     */
    boolean wasRecordVisible = false;
    /**
     * Both flags are set at the end of initView and cleared in onDestroyView; callbacks check them
     * so they do nothing once the view is gone.
     */
    private boolean viewReady;
    boolean viewCreated;
    private long startTime;
    private long endTime;
    /**
     * Length of the last recording in whole seconds, taken from recordDuration in milliseconds.
     */
    private long speechDuration;
    private long recordDuration;
    private Similarity similarity;
    /**
     * Counts how often the page has been shown and is uploaded as page_times.
     */
    private int pageTimes;
    /**
     * The five audio lists run in parallel: onSimilarityResult appends to each of them together,
     * so index i in every list describes the same scored attempt.
     */
    private List<Long> audioLengths;
    private List<String> audioParagraphs;
    private List<String> audioAsr;
    private List<Integer> audioCredits;
    private List<Integer> audioGold;
    private List<String> dictionaryWords;
    private int evaluationCount;
    private int gold;
    private int credit;
    private long playStartTime;
    private boolean allTextShown;
    /**
     * Playback position saved in onStop and sought back to in onResume.
     */
    private int savedPosition;
    /**
     * Stores both values under the keys that getArgs reads back.
     */
    public static LearnVideoWithTextFragment newInstance(String courseId, String moduleJson) {
        LearnVideoWithTextFragment fragment = new LearnVideoWithTextFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", moduleJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle arguments) {
        Bundle data = getArguments();
        courseId = data.getString("COURSE_ID");
        moduleJson = data.getString("moduleJson");
    }

    @Override
    public int setView() {

        return R.layout.frg_learn_video_withtext;
    }

    @Override
    public void initView() {
        super.initView();
        savedPosition = 0;
        recordClickListener = new RecordClickListener();
        completed = false;
        allTextShown = false;
        sentenceIndex = 0;
        mode = 0;
        flVideo.setLayoutParams(videoParams);
        // mediaInfo is set only when the module has an info entry; if it stays null, onPageHidden
        // uses fallback values for level, article and speed.
        String media = JsonUtils2.getValue(moduleJson, "info");
        checksum = JsonUtils2.getValue(moduleJson, "checksum");
        if (StringUtils.isNotEmpty(media)) {
            mediaInfo = JsonUtils.fromJson(media, MediaInfo.class);
        }
        videoPath = JsonUtils2.getValue(moduleJson, "video");
        // The unresolved video value is recorded as video_id and kept as videoId before FileUtils
        // turns it into a playable path.
        putRecordData("video_id", videoPath);
        videoId = videoPath;
        videoPath = FileUtils.resolvePath(videoPath);
        text = ArticleUtils.extractText(moduleJson);
        text = ArticleUtils.formatText(text);
        separator = TextHelper.detectLineBreak(text);
        if (StringUtils.isNotEmpty(text)) {
            paragraphs = text.split(separator);
            tvContent.setText(paragraphs[0]);
        }
        // With only one paragraph, the "all text" option would show the same text, so it is
        // hidden.
        if (paragraphs != null && paragraphs.length == 1) {
            tvAllText.setVisibility(View.GONE);
        }
        if (StringUtils.equals(separator, "//")) {
            text = text.replace(separator, "");
            separator = "";
        }

        rewardView = new CoinCreditView(context);
        rlRoot.addView(rewardView);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        viewReady = true;
        viewCreated = true;
        audioLengths = new ArrayList<>();
        audioParagraphs = new ArrayList<>();
        audioAsr = new ArrayList<>();
        audioCredits = new ArrayList<>();
        audioGold = new ArrayList<>();
        dictionaryWords = new ArrayList<>();
        // Called last, after viewReady and viewCreated are set, so that the guards in
        // onPageVisible let it run.
        onPageVisible();
    }

    @Override
    public void setListener() {
        btnRecord.setOnClickListener(recordClickListener);
        ivNext.setOnClickListener(new NextClickListener(this));
    }

    @OnClick({R.id.tv_alert, R.id.ll_comment, R.id.tv_all_text, R.id.tv_next, R.id.btn_record})
    public void onViewClick(View view) {
        if (animator != null && animator.getAnimatorSet().isRunning()) {
            return;
        }
        switch (view.getId()) {
            // Reveals the first paragraph with the record controls and resets wordCount to that
            // paragraph's word count; "all text" is offered only when there is more than one
            // paragraph.
            case R.id.tv_alert:
                tvAlert.setVisibility(View.GONE);
                tvContent.setText(paragraphs[0]);
                RevealAnimator mask = new RevealAnimator();
                mask.start(llContent);
                llContent.setVisibility(View.VISIBLE);
                rlRecord.setVisibility(View.VISIBLE);
                btnRecord.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.GONE);
                wordCount = countStemWords(paragraphs[0]);
                if (paragraphs.length == 1) {
                    tvAllText.setVisibility(View.GONE);
                } else {
                    tvAllText.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_comment:
                // Sends a comment built from the course name and the last reference text;
                // evaluationCount counts these comments for the uploaded stats.
                sendComment(String.format(getString(R.string.comment_message), ((CourseLearnActivity) activity).courseName, originalText), speechDuration);
                evaluationCount++;
                break;
            case R.id.tv_all_text:
                // Switches to whole-text mode, so the next record tap in handleState scores the
                // full text as a single attempt.
                allTextShown = true;
                tvAllText.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
                tvContent.setText(text);
                postWord(text, 501);
                break;
            case R.id.tv_next:
                // Moves to the next paragraph and shows paragraphs 0 through sentenceIndex, each
                // followed by the separator; with a newline separator and sentenceIndex 1, the
                // result is "P0\nP1\n". wordCount grows by the new paragraph's count only while
                // the index is within range.
                StringBuffer sb = new StringBuffer();
                sentenceIndex++;
                for (int i = 0; i < sentenceIndex + 1; i++) {
                    sb.append(paragraphs[i]).append(separator);
                }
                tvContent.setText(sb);
                if (sentenceIndex < paragraphs.length) {
                    wordCount += countStemWords(paragraphs[sentenceIndex]);
                }
                tvNext.setVisibility(View.INVISIBLE);
                llComment.setVisibility(View.GONE);
                tvAllText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Index of the paragraph that will be read next; only tv_next moves it forward.
     */
    private int sentenceIndex = 0;

    // 0 idle, 1 recording, 2 recognizing
    int mode = 0;

    /**
     * Handles a record-button tap according to mode. When idle, it picks the reference text and
     * starts recording; while recording, it stops the recording; while recognizing, it cancels
     * recognition and goes back to idle without waiting for a callback.
     */
    private void handleState() {
        switch (mode) {
            case 0 :
                if (allTextShown) {
                    originalText = text;
                    pausePlayback();
                    llComment.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                } else {
                    if (sentenceIndex < paragraphs.length) {
                        originalText = paragraphs[sentenceIndex];
                        pausePlayback();
                        llComment.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                        tvNext.setVisibility(View.GONE);
                        tvAllText.setVisibility(View.GONE);
                        // Colors everything before the last occurrence of the current paragraph
                        // white, leaving the paragraph being read in its normal color; for the
                        // content "P0\nP1\n" with sentenceIndex 1, the span covers "P0\n".
                        SpannableString string = new SpannableString(tvContent.getText());
                        String t = tvContent.getText().toString();
                        string.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, StringUtils.lastIndexOf(t, paragraphs[sentenceIndex]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(string);
                    } else {
                        originalText = text;
                        pausePlayback();
                        llComment.setVisibility(View.GONE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                break;
            case 1 :
                finishRecording();
                break;
            case 2 :
                presenter.cancelRecognition();
                mode = 0;
                break;
        }
    }

    /**
     * Pauses a playing video and then asks the presenter to start recording; each idle branch of
     * handleState starts its recording through here.
     */
    private void pausePlayback() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        presenter.startRecord();
    }


    private void finishRecording() {
        presenter.stopRecord();
    }

    /**
     * Tells listeners on the shared bus whether this page's reading is complete.
     */
    private void postFinishEvent() {
        RecordFinishEvent event = new RecordFinishEvent();
        event.setCompleted(completed);
        EventBusHolder.getInstance().post(event);
    }
    @Override
    public void injectComponent(AppComponent component) {
        // Builds the presenter directly with this fragment as its SpeechView instead of taking it
        // from the component.
        presenter = new RecordPresenter(this);
    }

    @Override
    public void onSpeechPrepare() {
        postStopAudio();
        mode = 1;
        similarity = null;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSpeechEnd() {
        if (!viewCreated) {
            return;
        }
        mode = 0;
        endTime = System.currentTimeMillis();
        recordDuration = endTime - startTime;
        speechDuration = recordDuration > 0 ? recordDuration / 1000 : 0;
        playAssetSound(endSound);
        updateRecordButton();
        if (tvNext != null) {
            if(allTextShown) {
                tvNext.setVisibility(View.GONE);
                completed = true;
                postFinishEvent();
                tvContent.setText(text);
            } else {
                if (sentenceIndex < paragraphs.length - 1) {
                    tvNext.setVisibility(View.VISIBLE);
                    tvAllText.setVisibility(View.VISIBLE);
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < sentenceIndex + 1; i++) {
                        sb.append(paragraphs[i]).append(separator);
                    }
                    tvContent.setText(sb);
                } else {
                    tvNext.setVisibility(View.INVISIBLE);
                    completed = true;
                    postFinishEvent();
                    tvContent.setText(text);
                }
            }
            if (viewCreated) {
                llComment.setVisibility(View.VISIBLE);
                // The next-page arrow appears only after the last paragraph or the whole text has
                // been read.
                if (sentenceIndex == paragraphs.length - 1 || allTextShown) {
                    ivNext.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Attaches the script, the per-attempt lists, the gold and credit totals and the counters to
     * the record data, then sends the tracking event; nothing is attached when
     * ArticleUtils.statsDisabled is set.
     */
    private void uploadStats() {
        if (!ArticleUtils.statsDisabled) {
            putRecordData("problem_checksum", checksum);
            putRecordData("text", text);
            putRecordData("audio_length_array", audioLengths);
            putRecordData("audio_paragraph_array", audioParagraphs);
            putRecordData("audio_asr_array", audioAsr);
            putRecordData("audio_credit_array", audioCredits);
            putRecordData("audio_gold_array", audioGold);
            putRecordData("gold", gold);
            putRecordData("credit", credit);
            putRecordData("dictionary_array", dictionaryWords);
            putRecordData("expand_tips", false);
            putRecordData("evaluation", evaluationCount);
            putRecordData("page_times", pageTimes);
            trackCourseEvent("track", "student_template_learning_video");
        }
    }

    @Override
    public void resetSpeech() {
        mode = 0;
        speechDuration = 0;
        recordDuration = 0;
        updateRecordButton();
    }

    @Override
    public void onSpeechStart() {
        mode = 2;
        updateRecordButton();
    }

    @Override
    public void onSpeechResult() {
        mode = 0;
        if (isAdded() && activity != null && !activity.isFinishing()) {
            showGradeImageSimilarity(ivSpeechResult, similarity, ivNext, true);
        }
        updateRecordButton();

    }

    @Override
    public void onSpeechError(String message) {
        showToast(message);
        resetSpeech();
    }

    @Override
    public void updateLevel(int level) {
        if (level > 70) {
            level = 70;
        }
        if (level < 0) {
            level = 0;
        }
        final int l = level;
        activity.runOnUiThread(new LevelUpdateRunnable(this, l));
    }


    @Override
    public void onTranscription(String transcription) {
        this.transcription = transcription;
        presenter.compare(originalText, this.transcription);
    }
    @Override
    public void onSimilarityResult(Similarity similarity) {
        this.similarity = similarity;
        if (similarity != null) {
            long coins = similarity.getCoins();
            if (rewardView != null && getUserVisibleHint() && isAdded() && activity != null && !activity.isFinishing() && coins != 0) {
                rewardView.showReward(similarity.getCoins(), similarity.getCredit());
            }
            if (similarity.getCoins() != 0) {
                countRecord = new CountRecordBean();
                countRecord.setUserId(StudentApplication.getStudentId());
                countRecord.setLesson(courseId);
                countRecord.setOriginal(originalText);
                countRecord.setTranscription(transcription);
                countRecord.setEqual(String.valueOf(similarity.getEqual()));
                countRecord.setScore(String.valueOf(similarity.getCredit()));
                // The stored count is the number of words in the transcription, not in the
                // reference text.
                countRecord.setCount(String.valueOf(WordCountUtils.splitWords(transcription).size()));
                countRecord.setDuration(String.valueOf(speechDuration));
                countRecord.setCreateTime(String.valueOf(startTime));
                getOrCreateCountRecord().setCountRecordBean(countRecord);
                // Adds this attempt's coins to the shared count record's gold increment.
                getOrCreateCountRecord().goldIncrement += (int) coins;
            }
            gold += coins;
            credit += similarity.getCredit();
            audioLengths.add(recordDuration);
            audioCredits.add((int) similarity.getCredit());
            audioGold.add((int) coins);
            audioParagraphs.add(originalText);
            audioAsr.add(transcription);
        }
    }

    /**
     * Mode 1 leaves the background unchanged; modes 0 and 2 switch between the record and stop
     * icons.
     */
    private void updateRecordButton() {
        if (btnRecord != null) {
            switch (mode) {
                case 0 :
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                    break;
                case 1 :
                    //recording
                    break;
                case 2 :
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_stop);
                    break;
            }
        }
    }

    @Override
    public void isInPlaybackState() {
        if (viewCreated) {
            flVideo.setLayoutParams(videoParams);
            if (rlRecord.getVisibility() == View.VISIBLE) {
                rlRecord.setVisibility(View.GONE);
                wasRecordVisible = true;
            }
            postChangeEvent(false, true);
        }
    }

    @Override
    public void openAudio() {
        if (viewCreated){
            flVideo.setLayoutParams(videoParams);
            if (wasRecordVisible) {
                rlRecord.setVisibility(View.VISIBLE);
            }
            postAudioSettings(true, completed, true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewCreated) {
            onPageHidden();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewCreated && videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        playStartTime = System.currentTimeMillis();
        wordCount = 0;
        wordCount = 0;
        if (viewCreated && videoView != null) {
            videoView.openVideo();
            videoView.seekTo(savedPosition);
            if (videoView.wasPlaying)
                videoView.start();
        }
    }

    @Subscribe
    public void pauseVideo(PauseVideoEvent event) {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onPageVisible() {
        if (viewReady) {
            if (!viewCreated) return;
            wordCount = 0;
            wordCount = 0;
            playStartTime = System.currentTimeMillis();
            resetState();
            start();
            postAudioSettings(true, completed, true, false);
            if (videoView != null) {
                videoView.openVideo();
                videoView.start();
                videoView.setFirstPlay(true);
                videoView.setOnPreparedListener(new PreparedListener(this));
            }
            pageTimes++;
            if (videoController != null) {
                videoController.setCallback(new ControllerCallback(this));
            }
        }

    }

    @Override
    public void onPageHidden() {
        if (!viewReady) {
            return;
        }
        int duration = (int) (System.currentTimeMillis() - playStartTime);
        releaseRecord();
        if (videoView != null) {
            videoView.pause();
        }
        if (videoView != null) {
            if (completed) {
                completed = false;
                int listenDuring = videoView.getListenDuring();
                if (listenDuring > duration) {
                    listenDuring = duration;
                }
                GoalRecord recordDb = GoalUtils.getCurrentGoal();
                long goalId = 0L;
                if (recordDb != null && recordDb.getGoalid() != null) {
                    goalId = recordDb.getGoalid();
                }
                CountListenBean bean = new CountListenBean();
                bean.setUserId(StudentApplication.getStudentId());
                bean.setLevel(mediaInfo != null ? mediaInfo.getLevel() : (int) goalId);
                bean.setMd5(mediaInfo != null ? mediaInfo.getArticle() : Md5Utils.md5(text));
                bean.setCount(1);
                bean.setWordCount(wordCount);
                bean.setSpeed(mediaInfo != null ? mediaInfo.getSpeed() : 1);
                bean.setDuration(listenDuring / 1000);
                getOrCreateCountRecord().setCountListenBean(bean);
            }
            putRecordData("paused_times", videoView.pausedTimes);
            putRecordData("changed_position", videoView.changedPosition);
            putRecordData("ended_position", videoView.getCurrentPosition());
            // When the position was never changed, the current position is reported; otherwise the
            // original length is.
            putRecordData("listening_duration", videoView.changedPosition == 0 ? videoView.getCurrentPosition() : videoView.originalLength);
            putRecordData("audio_original_length", videoView.originalLength);
            putRecordData("interrupted", videoView.isInterrupted());
        }
        uploadStats();
    }

    /**
     * Removes itself from the button before handling the tap and puts itself back 500 ms later, so
     * quick double taps cannot skip a mode.
     */
    class RecordClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            btnRecord.setOnClickListener(null);
            handleState();
            new Handler().postDelayed(new ReenableRunnable(this), 500);
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        viewCreated = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        super.onDestroyView();
    }

    /**
     * Cancels the recording or the recognition that matches the mode; when idle it does nothing,
     * and the mode itself is left unchanged.
     */
    final void releaseRecord() {
        if (mode == 1) {
            presenter.cancelRecord();
        } else if (mode == 2) {
            presenter.cancelRecognition();
        }
    }

    /**
     * Takes the fragment explicitly and asks its CourseLearnActivity to move to the next page.
     */
    static class NextClickListener implements View.OnClickListener {
        final LearnVideoWithTextFragment fragment;

        NextClickListener(LearnVideoWithTextFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            ((CourseLearnActivity) fragment.activity).nextPage(new NextPageEvent());
        }
    }

    /** Record-button level from the volume, 0..70. */
    static class LevelUpdateRunnable implements Runnable {
        final LearnVideoWithTextFragment fragment;
        final int level;

        LevelUpdateRunnable(LearnVideoWithTextFragment fragment, int level) {
            this.fragment = fragment;
            this.level = level;
        }

        @Override
        public void run() {
            // Sets the level only while the button reference is non-null.
            if (fragment.btnRecord != null) {
                fragment.btnRecord.setImageLevel(level);
            }
        }
    }

    /** A video prepared after the page was left stays paused. */
    static class PreparedListener implements IMediaPlayer.OnPreparedListener {
        final LearnVideoWithTextFragment fragment;

        PreparedListener(LearnVideoWithTextFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (!fragment.visibleToUser) {
                mp.pause();
            }
        }
    }

    /** Starting the video from the controller ends any recording first. */
    static class ControllerCallback implements StepCallback {
        final LearnVideoWithTextFragment fragment;

        ControllerCallback(LearnVideoWithTextFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNext() {
            if (fragment.visibleToUser) {
                fragment.releaseRecord();
            }
        }

        @Override
        public void onPrevious() {
        }
    }

    /** Gives the record button its listener back after the debounce delay. */
    class ReenableRunnable implements Runnable {
        /**
         * The listener to restore, passed in by RecordClickListener as itself.
         */
        final View.OnClickListener listener;

        ReenableRunnable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (btnRecord != null) {
                btnRecord.setOnClickListener(listener);
            }
        }
    }
}
