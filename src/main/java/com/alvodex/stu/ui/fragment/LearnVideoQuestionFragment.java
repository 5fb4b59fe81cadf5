/*
 * Plays a lesson video with a multiple-choice quiz, then lets the student read the lesson text
 * aloud sentence by sentence while recording, and scores each reading. initView parses the module
 * JSON into the video path, the text split into sentences, and the quiz with shuffled answers.
 * Clicks move the page through the quiz, the text reveal and the record cycle, which the
 * recordState field drives. Presenter callbacks then update the UI and the gold, credit and
 * per-recording arrays. onPageHidden turns those totals, the quiz result and the video statistics
 * into record data and a tracking event.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.bus.EventBusHolder;
import app.di.component.AppComponent;
import com.alvodex.stu.database.entity.GoalRecord;
import app.event.PauseVideoEvent;
import app.event.RecordFinishEvent;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.MediaInfo;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.ui.presenter.RecordPresenter2;
import com.alvodex.stu.ui.view.RecordCallback;
import com.alvodex.stu.utils.debug.DebugLog;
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
import com.alvodex.stu.views.GoldProgressView;
import app.adapter.TestQuestionAdapter;
import app.animation.AnimationType;
import app.audio.StepCallback;
import app.event.NextPageEvent;
import com.google.gson.reflect.TypeToken;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import app.animation.Animator2;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lives as a page of CourseLearnActivity: fragment.activity is cast to it for nextPage,
 * loadDayLimit and courseName, so hosting it elsewhere fails with a ClassCastException.
 */
public class LearnVideoQuestionFragment extends BaseVideoFragment implements RecordCallback{
    @Inject
    RecordPresenter2 presenter;
    private String text;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.video_controller)
    IjkMediaController videoController;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.lv_flv_list)
    ListView lvFlvList;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_text)
    TextView tvText;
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
    private MediaInfo mediaInfo;
    /**
     * Lesson text split on separator; stays null when the text is empty, and hasText is then
     * false.
     */
    private String[] sentences;
    /**
     * Set when the quiz is submitted and also when the last sentence or the whole text has been
     * read; onPageHidden consumes and clears it.
     */
    boolean submitted = false;
    private boolean showAllText;
    Animator2 animator;
    AnimationType animationType = AnimationType.Fadein;
    /**
     * Index of the sentence being read; tv_next advances it, and a value at or past
     * sentences.length means the whole text is the reading target.
     */
    private int sentenceIndex = 0;
    /**
     * 0 idle, 1 while recording (set in onRecordStart), 2 while the stop icon is shown and a click
     * calls presenter.stopPlay.
     */
    int recordState = 0;
    private long recordStartTime, recordEndTime, recordSeconds;
    private long recordDurationMs;
    RecordClickListener recordClickListener;
    private String original, transcription;
    /**
     * Line-break string found in the text and used to split and re-join sentences; cleared to ""
     * when it was "//".
     */
    private String separator;
    private boolean hasText = false;
    private String courseId;
    /**
     * This flag and isReady are both set at the end of initView and both cleared in onDestroyView,
     * so the lifecycle and page callbacks skip work once the views are gone.
     */
    private boolean viewReady;
    boolean isReady;
    private long playStartTime;
    /**
     * Playback position saved in onStop and restored in onResume, because onStop releases the
     * player.
     */
    private int savedPosition;
    private int spare = 0;
    private CountRecordBean recordBean;
    /**
     * Answers keyed by question index, as returned by the adapter at submit time.
     */
    private Map<Integer, SubmitTestDataBean> submitData;
    private CoinCreditView scoreView;
    private Similarity similarity;
    List<QuestionBean> questions;
    List<String> rightQuestions;
    TestQuestionAdapter questionAdapter;
    /**
     * Shuffled answer list per question index, built once in initView and handed to the adapter.
     */
    Map<Integer, List<Answer>> shuffledAnswers;
    /**
     * Reassigned for every question in initView, so after the loop it holds only the last
     * question's list.
     */
    List<Answer> currentAnswers;
    /**
     * 学习统计-相关参数
     */
    private String videoId;

    private int pageTimes;
    /**
     * Remembers that the record panel was hidden by video playback, so openAudio can show it
     * again.
     */
    boolean resumeRecord = false;
    private int gold;
    private int credit;
    private int evaluation;
    /**
     * Parallel per-recording arrays; onSimilarity appends one entry to each for every non-null
     * result, and reportLearningData sends them.
     */
    private List<Long> audioLengths;
    private List<String> audioParagraphs;
    private List<String> asrResults;
    private List<Integer> audioCredits;
    private List<Integer> audioGolds;
    private List<String> dictionaryArray;
    /**
     * Quiz arrays filled once per submit click from the adapter's submit data, parallel except
     * when a bean has no options.
     */
    private List<String> quizQuestions;
    private List<String> quizAnswers;
    private List<Integer> quizCorrectness;
    /**
     * Guards the quiz gold reward so repeated submit clicks pay it at most once per fragment
     * instance.
     */
    private boolean isSubmitDone = false;
    private String moduleJson;

    /**
     * Packs the course id and the raw module JSON into the arguments; getArgs reads both back
     * under the same keys.
     */
    public static LearnVideoQuestionFragment newInstance(String courseId, String moduleJson) {

        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", moduleJson);
        LearnVideoQuestionFragment reviewFragment = new LearnVideoQuestionFragment();
        reviewFragment.setArguments(args);

        return reviewFragment;
    }

    @Override
    public void getArgs(Bundle arguments) {

        // Reads getArguments() rather than the passed bundle; a fragment created without
        // newInstance has null arguments and fails here.
        Bundle bundle = getArguments();
        courseId = bundle.getString("COURSE_ID");
        moduleJson = bundle.getString("moduleJson");
        DebugLog.print(moduleJson);
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_question;
    }

    @Override
    public void initView() {
        super.initView();
        savedPosition = 0;
        recordClickListener = new RecordClickListener();
        submitted = false;
        // The "info" object is optional; without it mediaInfo stays null, and onPageHidden falls
        // back to the goal id, speed 1 and an MD5 of the text.
        String info = JsonUtils2.getString(moduleJson, "info");
        if (StringUtils.isNotEmpty(info)) {
            mediaInfo = JsonUtils.parseObject(info, MediaInfo.class);
        }
        videoPath = JsonUtils2.getString(moduleJson, "video");
        checksum = JsonUtils2.getString(moduleJson, "checksum");
        // videoId keeps the path as written in the JSON, before resolvePath turns it into a local
        // file path for the player.
        videoId = videoPath;
        putRecordData("video_id", videoPath);

        videoPath = FileUtils.resolvePath(videoPath);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);

        // Extracts the lesson text from the module and normalises it before it is split into
        // sentences below.
        text = ArticleUtils.getText(moduleJson);
        text = ArticleUtils.formatText(text);

        flVideo.setLayoutParams(videoParams);

        String quizList = JsonUtils2.getString(moduleJson, "list");
        // The TypeToken subclass carries the generic List<QuestionBean> type so the parser can
        // build typed beans.
        questions = (List<QuestionBean>) JsonUtils.parseType(quizList, new QuestionListTypeToken(this).getType());

        shuffledAnswers = new HashMap<>();
        // For each question the right answers are tagged "1" and the wrong ones "0", then the list
        // is shuffled so the correct option's position varies. For example, one right and two
        // wrong answers give three entries in random order under key i.
        for (int i = 0; i < questions.size(); i++) {
            currentAnswers = new ArrayList<>();
            List<String> rightAnswers = questions.get(i).getRight();
            List<String> wrongAnswers = questions.get(i).getWrong();
            currentAnswers.clear();
            for (int r = 0; r < rightAnswers.size(); r++){
                Answer answer = new Answer();
                answer.setAnswer(rightAnswers.get(r));
                answer.setResult("1");
                currentAnswers.add(answer);
            }
            for (int w = 0; w < wrongAnswers.size(); w++){
                Answer answer = new Answer();
                answer.setAnswer(wrongAnswers.get(w));
                answer.setResult("0");
                currentAnswers.add(answer);
            }
            Collections.shuffle(currentAnswers);
            shuffledAnswers.put(i, currentAnswers);
        }

        // With no questions no adapter is set, and the submit handler and collectRightQuestions
        // would then meet a null questionAdapter.
        if (!questions.isEmpty()) {
            questionAdapter = new TestQuestionAdapter(questions,shuffledAnswers,context, new AdapterCallback(LearnVideoQuestionFragment.this));
            questionAdapter.showResult = false;
            lvFlvList.setAdapter(questionAdapter);
        }

        // The split happens before the "//" marker is stripped from text, so sentences holds the
        // pieces while text becomes the whole passage without markers.
        separator = TextHelper.detectLineBreak(text);
        if (StringUtils.isNotEmpty(text)) {
            sentences = text.split(separator);
            // A single sentence has nothing to expand, so the "all text" option is hidden.
            if (sentences.length == 1) {
                tvAllText.setVisibility(View.GONE);
            }
            // After "//" splits, separator becomes "" so the sentences are re-joined back to back
            // when they are shown.
            if (StringUtils.equals(separator, "//")) {
                text = text.replace(separator, "");
                separator = "";
            }
            // Only the first sentence shows at first; tv_next and tv_all_text reveal more.
            tvContent.setText(sentences[0]);
            hasText = true;
        } else {
            hasText = false;
        }

        // Coin and credit score overlay, added over the root layout and filled in onSimilarity.
        scoreView = new CoinCreditView(context);
        rlRoot.addView(scoreView);
        viewReady = true;
        isReady = true;

        audioLengths = new ArrayList<>();
        audioParagraphs = new ArrayList<>();
        asrResults = new ArrayList<>();
        audioCredits = new ArrayList<>();
        audioGolds = new ArrayList<>();
        dictionaryArray = new ArrayList<>();
        quizQuestions = new ArrayList<>();
        quizAnswers = new ArrayList<>();
        quizCorrectness = new ArrayList<>();

        // Starts the page right away, because onPageVisible needs both flags that were just set.
        onPageVisible();
    }

    @Override
    public void setListener() {
        // The record button uses a plain listener so RecordClickListener can detach and re-attach
        // itself for debouncing; btn_record is also in the @OnClick list but falls through to
        // default.
        btnRecord.setOnClickListener(recordClickListener);
        ivNext.setOnClickListener(new NextClickListener(this));
    }

    @OnClick({R.id.tv_text, R.id.tv_alert, R.id.tv_all_text, R.id.tv_next, R.id.ll_comment, R.id.tv_submit, R.id.btn_record})
    public void onViewClick(View v) {
        // Clicks are ignored while the record-button animation set is running.
        if (animator != null && animator.getAnimatorSet().isRunning()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_text:
                // Slides the reading panel in and swaps the "read text" button for the record
                // controls.
                Animation slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
                llContent.startAnimation(slideUpAnim);
                llContent.setVisibility(View.VISIBLE);
                // The animator is only prepared here; AnimationEndListener starts it on the record
                // button when the slide-in ends.
                animator = animationType.getAnimator();
                animator.setDuration(1000L);
                rlRecord.setVisibility(View.VISIBLE);
                btnRecord.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                // The "all text" option is useful only when there is more than one sentence.
                if (sentences.length == 1) {
                    tvAllText.setVisibility(View.GONE);
                } else {
                    tvAllText.setVisibility(View.VISIBLE);
                }
                slideUpAnim.setAnimationListener(new AnimationEndListener(this));
                // wordCount starts with the first sentence's stem words; tv_next adds each later
                // sentence.
                wordCount = countStemWords(sentences[0]);
                break;
            case R.id.tv_alert:
                tvAlert.setVisibility(View.GONE);
                // Tapping the alert swaps it for the question list.
                lvFlvList.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_all_text:
                // Whole-text mode: handleStateChange then reads the full text, and onRecordEnd
                // finishes after one recording.
                showAllText = true;
                tvAllText.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
                tvContent.setText(text);
                postWord(text,9);
                break;
            case R.id.tv_next:
                StringBuffer sb = new StringBuffer();
                // Shows sentences 0 through the new index, each followed by the separator. For
                // example, with three sentences and sentenceIndex going from 0 to 1, the first two
                // are displayed and the second one's words are added to wordCount.
                sentenceIndex++;
                for (int i = 0; i < sentenceIndex + 1; i++) {
                    sb.append(sentences[i]).append(separator);
                }
                tvContent.setText(sb);
                // The guard keeps the word count from indexing past the array, although the
                // display loop above has no such guard.
                if (sentenceIndex < sentences.length) {
                    wordCount += countStemWords(sentences[sentenceIndex]);
                }
                tvNext.setVisibility(View.INVISIBLE);
                llComment.setVisibility(View.GONE);
                tvAllText.setVisibility(View.GONE);
                break;
            case R.id.ll_comment:
                // Shares the course name and the last reading target with the recording length in
                // whole seconds; each click is counted in evaluation.
                sendComment(String.format(getString(R.string.comment_message),
                        ((CourseLearnActivity) activity).courseName, original), recordSeconds);
                evaluation++;
                break;
            case R.id.tv_submit:
                // Locks the quiz: results become visible and the adapter stops taking input.
                submitted = true;
                questionAdapter.showResult = true;
                tvSubmit.setVisibility(View.GONE);
                // With lesson text the reading part comes next; without it the page only updates
                // the audio settings.
                if(hasText){
                    tvText.setVisibility(View.VISIBLE);
                }else {
                    postAudioSettings(true, true, true, false);
                    tvText.setVisibility(View.GONE);
                }
                questionAdapter.setEnabled(false);
                questionAdapter.notifyDataSetChanged();

                // The right answers are collected before the per-bean arrays are filled, and both
                // read the same adapter submit data.
                rightQuestions = collectRightQuestions();
                submitData = questionAdapter.getSubmitData();
                if(submitData != null){
                    for (SubmitTestDataBean bean : submitData.values()){
                        getOrCreateCountRecord().setSubmitTestDataBean(bean);
                        quizQuestions.add(bean.getQuestion());
                        // A score of 3 counts as correct, the same test collectRightQuestions
                        // uses; only the first option is recorded as the answer.
                        quizCorrectness.add(bean.getScore() == 3? 1:0);
                        String[] options = bean.getOptions();
                        if(options != null){
                            quizAnswers.add(options[0]);
                        }
                    }
                }

                // The reward is 30 gold per correct question. For example, 2 right gives 60, added
                // both to the pending count record and to the gold total reported later.
                if (!isSubmitDone){
                    isSubmitDone = true;
                    if(rightQuestions != null && rightQuestions.size() != 0){
                        setProgress(0);
                        int addScore = 30*rightQuestions.size();
                        getOrCreateCountRecord().goldIncrement += addScore;
                        GoldProgressView addView = new GoldProgressView(context,9);
                        rlRoot.addView(addView);
                        addView.showGold(addScore);
                        gold = gold + addScore;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Walks the keys 0..size-1, so it relies on the submit map being keyed by consecutive question
     * indices from 0; a missing key gives a null bean and fails.
     */
    private List<String> collectRightQuestions() {
        List<String> result = new ArrayList<>();
        Map<Integer, SubmitTestDataBean> questionMap = questionAdapter.getSubmitData();
        // For example, beans with scores 3, 0, 3 under keys 0..2 return the first and third
        // questions.
        for (int i = 0; i < questionMap.size(); i++) {
            SubmitTestDataBean bean = questionMap.get(i);
            if (bean.getScore() == 3) {
                result.add(bean.getQuestion());
            }
        }
        return result;
    }

    /**
     * Runs one step of the record cycle on a record-button click, chosen by recordState.
     */
    private void handleStateChange() {
        switch (recordState) {
            case 0:
                // In whole-text mode the full text is the reading target, and the sentence
                // highlighting is skipped.
                if (showAllText) {
                    original = text;
                    pauseAndStopMedia();
                    llComment.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                    break;
                }
                // Reading a single sentence: the displayed text is coloured white from its start
                // up to the last occurrence of the current sentence, so the earlier sentences turn
                // white and the current one keeps its default colour.
                if (sentenceIndex < sentences.length) {
                    original = sentences[sentenceIndex];
                    pauseAndStopMedia();
                    llComment.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                    tvNext.setVisibility(View.GONE);
                    tvAllText.setVisibility(View.GONE);
                    SpannableString spannableString = new SpannableString(tvContent.getText());
                    String oldText = tvContent.getText().toString();
                    spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
                            StringUtils.lastIndexOf(oldText,sentences[sentenceIndex]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setText(spannableString);
                } else {
                    original = text;
                    pauseAndStopMedia();
                    llComment.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                }
                break;
            // In state 1, a click calls presenter.stopRecord through startRecording.
            case 1:
                startRecording();
                break;
            // State 2 stops playback and returns to idle directly; updateRecordButton is not
            // called here.
            case 2:
                presenter.stopPlay();
                recordState = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Despite its name, this pauses the video if it is playing and then asks the presenter to
     * start recording.
     */
    private void pauseAndStopMedia() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        presenter.startRecord();
    }

    /**
     * Despite its name, this only asks the presenter to stop the current recording.
     */
    private void startRecording() {
        presenter.stopRecord();
    }

    /**
     * Tells subscribers that the reading has finished, along with whether the page counts as
     * submitted.
     */
    private void postSubmitEvent() {
        RecordFinishEvent event = new RecordFinishEvent();
        event.setSubmitted(submitted);
        EventBusHolder.getInstance().post(event);
    }

    /**
     * While the video plays, the record panel is hidden and resumeRecord remembers to restore it
     * in openAudio.
     */
    @Override
    public void isInPlaybackState() {
        if (isReady) {
            flVideo.setLayoutParams(videoParams);
            if (rlRecord.getVisibility() == View.VISIBLE) {
                rlRecord.setVisibility(View.GONE);
                resumeRecord = true;
            }
            postChangeEvent(false, true);
        }
    }

    /**
     * Runs when audio is opened again; it puts back the record panel that isInPlaybackState hid.
     */
    @Override
    public void openAudio() {
        if (isReady) {
            flVideo.setLayoutParams(videoParams);
            if (resumeRecord) {
                rlRecord.setVisibility(View.VISIBLE);
            }
            postAudioSettings(true, submitted, true, false);
        }
    }

    /**
     * The presenter is built here with this fragment as its callback, replacing any injected
     * instance.
     */
    @Override
    public void setupComponent(AppComponent activityComponent) {
        presenter = new RecordPresenter2(this);
    }

    /**
     * Clears the previous similarity so onRecordDone cannot show a grade from an earlier
     * recording.
     */
    @Override
    public void onRecordStart() {
        recordState = 1;
        recordStartTime = System.currentTimeMillis();
        similarity = null;
        super.onRecordStart();
    }

    /**
     * Handles the end of a recording: it measures its length, then decides whether another
     * sentence follows or the reading is finished.
     */
    @Override
    public void onRecordEnd() {
        if (isReady) {
            recordState = 0;
            recordEndTime = System.currentTimeMillis();
            recordDurationMs = recordEndTime - recordStartTime;
            // Whole seconds, truncated. For example, 2500 ms gives 2, and a non-positive duration
            // gives 0.
            recordSeconds = recordDurationMs > 0 ? recordDurationMs / 1000 : 0;
            super.onRecordEnd();
            updateRecordButton();
            if (tvNext != null) {
                // In whole-text mode, one recording completes the reading.
                if (showAllText) {
                    tvNext.setVisibility(View.GONE);
                    submitted = true;
                    postSubmitEvent();
                    tvContent.setText(text);
                } else {
                    // While more sentences remain, the next and all-text options come back and the
                    // text is re-rendered without the highlight span.
                    if (sentenceIndex < sentences.length - 1) {
                        tvNext.setVisibility(View.VISIBLE);
                        tvAllText.setVisibility(View.VISIBLE);
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < sentenceIndex + 1; i++) {
                            sb.append(sentences[i]).append(separator);
                        }
                        tvContent.setText(sb);
                    } else {
                        tvNext.setVisibility(View.INVISIBLE);
                        submitted = true;
                        postSubmitEvent();
                        tvContent.setText(text);
                    }
                }
                llComment.setVisibility(View.VISIBLE);
                // The next-page arrow appears only after the last sentence or a whole-text
                // reading.
                if (sentenceIndex == sentences.length - 1 || showAllText) {
                    ivNext.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Copies the collected totals and arrays into the record data and sends one tracking event,
     * unless reporting is globally disabled.
     */
    private void reportLearningData() {
        if (!ArticleUtils.reportDisabled) {
            putRecordData("problem_checksum", checksum);
            putRecordData("video_id", videoId);
            putRecordData("text", text);
            putRecordData("video_times", 0);
            putRecordData("quiz_questions",quizQuestions);
            putRecordData("quiz_answers",quizAnswers);
            putRecordData("quiz_correctness",quizCorrectness);
            putRecordData("audio_length_array", audioLengths);
            putRecordData("audio_paragraph_array", audioParagraphs);
            putRecordData("audio_asr_array", asrResults);
            putRecordData("audio_credit_array", audioCredits);
            putRecordData("audio_gold_array", audioGolds);
            putRecordData("gold",gold);
            putRecordData("credit",credit);
            putRecordData("dictionary_array",dictionaryArray);
            putRecordData("expand_tips",false);
            putRecordData("evaluation", evaluation);
            putRecordData("page_times", pageTimes);
            trackCourseEvent("track", "student_template_learning_video_quiz");
        }
    }

    /**
     * Clears the timing, so a later comment reports 0 seconds.
     */
    @Override
    public void onRecordReset() {
        recordState = 0;
        recordSeconds = 0;
        recordDurationMs = 0;
        updateRecordButton();
    }

    /**
     * The stop icon shows while state 2 is active, so the next click stops playback.
     */
    @Override
    public void showStopState() {
        recordState = 2;
        updateRecordButton();
    }

    /**
     * Shows the grade image only while the fragment is attached and its activity is alive, since
     * the callback can come after the page is gone.
     */
    @Override
    public void onRecordDone() {
        recordState = 0;
        updateRecordButton();
        if(isAdded() && activity != null && !activity.isFinishing()){
            showGradeImageSimilarity(ivSpeechResult, similarity, ivNext, true);
        }
    }

    @Override
    public void onTextSet(String s1) {
        showToast(s1);
    }

    @Override
    public void onScoreProgress(int score) {
        // Clamps the volume to the button drawable's 0..70 level range. For example, 85 becomes 70
        // and -3 becomes 0.
        final int maxScore = 70;
        if (score > maxScore) {
            score = maxScore;
        }
        if (score < 0) {
            score = 0;
        }
        final int finalScore = score;
        // The level is applied through runOnUiThread because it changes a view.
        activity.runOnUiThread(new UiProgressRunnable(this, finalScore));
    }

    /**
     * Keeps the recognised text and hands it with the reading target to the presenter for
     * comparison.
     */
    @Override
    public void onTranscribed(String ts) {
        transcription = ts;
        presenter.compare(original,transcription);
    }

    /**
     * Stores the result for onRecordDone and adds its coins and credit to the page totals.
     */
    @Override
    public void onSimilarity(Similarity similarity) {
        this.similarity = similarity;
        if (similarity != null) {
            long coins = similarity.getCoins();
            // The score overlay appears only for a non-zero coin result while the page is visible
            // and attached.
            if (scoreView != null && getUserVisibleHint() && isAdded() && activity != null && !activity.isFinishing() && coins != 0) {
                scoreView.showScore(similarity.getCoins(), similarity.getCredit());
            }
            // 计算gold
            if (similarity.getCoins() != 0) {
                // A count record is stored only when coins were earned; its word count is the
                // number of words split from the transcription.
                recordBean = new CountRecordBean();
                recordBean.setUserId(StudentApplication.getStudentId());
                recordBean.setLesson(courseId);
                recordBean.setOriginal(original);
                recordBean.setTranscription(transcription);
                recordBean.setEqual(String.valueOf(similarity.getEqual()));
                recordBean.setScore(String.valueOf(similarity.getCredit()));
                List<String> words = WordCountUtils.splitWords(transcription);
                recordBean.setCount(String.valueOf(words.size()));
                recordBean.setDuration(String.valueOf(recordSeconds));
                recordBean.setCreateTime(String.valueOf(recordStartTime));
                getOrCreateCountRecord().setCountRecordBean(recordBean);
                getOrCreateCountRecord().goldIncrement += (int) coins;
            }
            // Totals and per-recording arrays are updated for every non-null result, including
            // zero-coin ones.
            gold = gold + (int) coins;
            credit = (int) (credit + similarity.getCredit());
            audioLengths.add(recordDurationMs);
            audioCredits.add((int) similarity.getCredit());
            audioGolds.add((int) coins);
            audioParagraphs.add(original);
            asrResults.add(transcription);
        }
    }

    /**
     * State 1 has no case here, so the background is left unchanged while recording.
     */
    private void updateRecordButton() {
        if (btnRecord != null) {
            switch (recordState) {
                case 0: // 默认
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                    break;
                case 2: // 停止
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_stop);
                    break;
            }
        }
    }

    /**
     * 收到暂停事件时暂停视频
     *
     * @param event the event
     */
    @Subscribe
    public void pauseVideo(PauseVideoEvent event) {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Hiding the page runs before the base pause, so record data is written while the views still
     * exist.
     */
    @Override
    public void onPause() {
        if (isReady) {
            onPageHidden();
        }
        super.onPause();
    }

    /**
     * Re-prepares the player released in onStop, seeks back to the saved position and resumes only
     * if it was playing before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isReady && videoView != null) {
            wordCount = 0;
            wordCount = 0;
            videoView.prepareVideo();
            videoView.seekTo(savedPosition);
            if (videoView.wasPlaying) {
                videoView.start();
            }
        }
    }

    /**
     * Saves the position before release, because release discards the player state.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isReady && videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    /**
     * Starts a new visit: it resets the timer and state, starts the video and counts the visit in
     * pageTimes.
     */
    @Override
    public void onPageVisible() {
        if (viewReady && isReady) {
            wordCount = 0;
            wordCount = 0;
            playStartTime = System.currentTimeMillis();
            resetState();
            ((CourseLearnActivity) activity).loadDayLimit();
            postAudioSettings(true, submitted, true, false);
            if (videoView != null) {
                videoView.prepareVideo();
                videoView.start();
                videoView.setFirstPlay(true);
                // The prepared listener pauses playback that becomes ready after the page was
                // left.
                videoView.setOnPreparedListener(new PreparedListener(this));
            }

            pageTimes++;

            if (videoController != null) {
                videoController.setCallback(new ControllerCallback(this));
            }
        }
    }

    /**
     * Closes a visit: it stops any recording or playback, stores the quiz counts if submitted,
     * records the video statistics and reports.
     */
    @Override
    public void onPageHidden() {
        if (viewReady) {
            releaseRecorder();
            long playEndTime = System.currentTimeMillis();
            long playTotalTime = playEndTime - playStartTime;
            // Listening time is capped at the time the page was visible. For example, 90000 ms
            // visible with 60000 ms listened gives 60000, while 120000 ms listened gives 90000.
            int ms = (int) playTotalTime;
            if (videoView != null){
                int listenDuring = videoView.getListenDuring();
                if(listenDuring <= ms){
                    ms = listenDuring;
                }
                GoalRecord goalRecord = GoalUtils.getCurrentGoal();
                // The goal id falls back to 0 when there is no current goal or it has no id.
                Long goalId = 0l;
                if (goalRecord != null) {
                    goalId = goalRecord.getGoalid();
                    if (null == goalId) {
                        goalId = 0l;
                    }
                }
                // Clearing submitted here means the quiz count record is built once per submit,
                // not again on the next hide.
                if (submitted) {
                    submitted = false;
                    CountQuestionBean qCountBean = new CountQuestionBean();
                    CountQuestionArticleBean articleBean = new CountQuestionArticleBean();
                    articleBean.setDuration(ms / 1000);
                    // The duration goes in whole seconds (60000 ms gives 60), and the level and
                    // speed come from mediaInfo when it exists.
                    int level = mediaInfo != null ? mediaInfo.getLevel() : goalId.intValue();
                    articleBean.setLevel(level);
                    int speed = mediaInfo != null ? mediaInfo.getSpeed() : 1;
                    articleBean.setSpeed(speed);
                    articleBean.setWordCount(wordCount);
                    articleBean.setMd5(mediaInfo != null ? mediaInfo.getArticle() : Md5Utils.md5(text));
                    qCountBean.setArticle(articleBean);

                    // Type 2 marks this as a question record, with the correct questions and the
                    // total asked.
                    String[] right = new String[rightQuestions.size()];
                    rightQuestions.toArray(right);
                    qCountBean.setRight(right);
                    qCountBean.setTotal(questions.size());
                    qCountBean.setType(2);
                    getOrCreateCountRecord().setCountQuestionBean(qCountBean);
                }
                videoView.pause();
                putRecordData("paused_times", videoView.pausedTimes);
                putRecordData("changed_position", videoView.changedPosition);
                putRecordData("ended_position", videoView.getCurrentPosition());
                // Without any seek (changedPosition 0) the current position is reported as
                // listening time; otherwise the original length is.
                putRecordData("listening_duration", videoView.changedPosition == 0 ? videoView.getCurrentPosition() : videoView.originalLength);
                putRecordData("audio_original_length", videoView.originalLength);
                putRecordData("interrupted",videoView.isInterrupted());
            }
            reportLearningData();
        }
    }

    @Override
    public void onDestroyView() {
        // The flags are cleared first so the isReady checks in other callbacks skip work once the
        // views are torn down.
        this.viewReady = false;
        isReady = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        super.onDestroyView();
    }

    /**
     * Ends whatever the record cycle is doing: in state 1 it cancels the recording, in state 2 it
     * stops playback, and in state 0 it does nothing.
     */
    final void releaseRecorder() {
        if (this.recordState == 1) {
            this.presenter.cancelRecord();
        } else if (this.recordState == 2) {
            this.presenter.stopPlay();
        }
    }

    /**
     * Debounces the record button: the listener is detached, the state step runs, and
     * PostDelayRunnable re-attaches it 500 ms later.
     */
    class RecordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            btnRecord.setOnClickListener(null);
            handleStateChange();
            new Handler().postDelayed(new PostDelayRunnable(this), 500);
        }
    }

    /**
     * An anonymous-style subclass is needed so the generic type survives erasure for the parser.
     */
    static class QuestionListTypeToken extends TypeToken<List<QuestionBean>> {
        final LearnVideoQuestionFragment fragment;

        QuestionListTypeToken(LearnVideoQuestionFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The submit button shows once every question has an answer. */
    static class AdapterCallback implements TestQuestionAdapter.OnAnswerSelectedListener {
        final LearnVideoQuestionFragment fragment;

        AdapterCallback(LearnVideoQuestionFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The submit button shows when the answered count equals the number of questions, and only
         * until the quiz is submitted.
         */
        @Override
        public void onCountChanged(int count) {
            if (!fragment.submitted && fragment.questionAdapter.getCount() == count) {
                fragment.tvSubmit.setVisibility(View.VISIBLE);
            }
        }
    }

    static class NextClickListener implements View.OnClickListener {
        final LearnVideoQuestionFragment fragment;

        NextClickListener(LearnVideoQuestionFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Delegates page turning to the hosting activity.
         */
        @Override
        public void onClick(View v) {
            ((CourseLearnActivity) fragment.activity).nextPage(new NextPageEvent());
        }
    }

    /** When the text has slid in, the record button plays the prepared animation. */
    static class AnimationEndListener implements Animation.AnimationListener {
        final LearnVideoQuestionFragment fragment;

        AnimationEndListener(LearnVideoQuestionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        /**
         * Starts the prepared animator on the record button only if both still exist.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            if (fragment.animator != null && fragment.btnRecord != null) {
                fragment.animator.start(fragment.btnRecord);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /** Record-button level from the volume, 0..70. */
    static class UiProgressRunnable implements Runnable {
        final LearnVideoQuestionFragment fragment;
        final int score;

        UiProgressRunnable(LearnVideoQuestionFragment fragment, int score) {
            this.fragment = fragment;
            this.score = score;
        }

        /**
         * The level picks the record button's drawable stage for the clamped volume.
         */
        @Override
        public void run() {
            if (fragment.btnRecord != null) {
                fragment.btnRecord.setImageLevel(score);
            }
        }
    }

    /** A video prepared after the page was left stays paused. */
    static class PreparedListener implements IMediaPlayer.OnPreparedListener {
        final LearnVideoQuestionFragment fragment;

        PreparedListener(LearnVideoQuestionFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Checked at prepare time, so a page already hidden does not start playing.
         */
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (!fragment.visibleToUser) {
                mp.pause();
            }
        }
    }

    /** Starting the video from the controller ends any recording first. */
    static class ControllerCallback implements StepCallback {
        final LearnVideoQuestionFragment fragment;

        ControllerCallback(LearnVideoQuestionFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Only a visible page releases the recorder.
         */
        @Override
        public void onNext() {
            if (fragment.visibleToUser) {
                fragment.releaseRecorder();
            }
        }

        @Override
        public void onPrevious() {
        }
    }

    /** Gives the record button its listener back after the debounce delay. */
    class PostDelayRunnable implements Runnable {
        final View.OnClickListener listener;

        PostDelayRunnable(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Skipped if the button is gone by the time the delay ends.
         */
        @Override
        public void run() {
            if (btnRecord != null) {
                btnRecord.setOnClickListener(listener);
            }
        }
    }
}
