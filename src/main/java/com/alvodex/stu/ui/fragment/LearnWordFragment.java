/*
 * Teaches one vocabulary item, decoded from the module JSON, as a course page in three modes: read
 * (朗读模式), recite (背诵模式) and spell (拼写模式), as trackLearningEvent maps them. In read and recite
 * modes the record button steps the integer stage through 0 (idle), 1 (recording) and 2
 * (playback). The presenter's stage callbacks move it along, and a transcription is compared with
 * the English phrase to award coins and credits. In spell mode the word is split into hidden slots
 * and shuffled coloured pieces that must be tapped in order. onPageVisible and onPageHidden
 * bracket each visit, resetting counters at the start and, at the end, saving recorded time
 * through CountRecordDao and sending one tracking event.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.bus.EventBusHolder;
import com.alvodex.stu.database.dao.CountRecordDao;
import com.alvodex.stu.database.entity.CountRecord;
import app.di.component.AppComponent;
import app.event.AudioPlayEvent;
import com.alvodex.stu.events.ModeChangeEvent;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.presenter.LearnWordPresenter;
import com.alvodex.stu.ui.view.LearnWordView;
import com.alvodex.stu.utils.log.LogUtils;
import com.alvodex.stu.utils.tools.ArticleUtils;
import com.alvodex.stu.utils.tools.FileUtils;
import com.alvodex.stu.utils.tools.ImageRequestUtils;
import com.alvodex.stu.utils.tools.JsonUtils;
import cn.selvonia.commons.tools.ListU;
import app.util.RandomUtil;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.utils.tools.WordCountUtils;
import com.alvodex.stu.utils.tools.WordUtils;
import com.alvodex.stu.views.CoinCreditView;
import com.alvodex.stu.views.animation.effects.AnimationStyle;
import com.alvodex.stu.views.animation.effects.ViewAnimator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.otto.Subscribe;
import app.audio.DoneCallback;
import app.event.NextPageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 单词讲解
 */
public class LearnWordFragment extends BaseCourseFragment implements LearnWordView {
    @BindView(R.id.iv_index_img)
    SimpleDraweeView ivIndexImg;
    @BindView(R.id.tv_phrase)
    TextView tvPhrase;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_translation)
    TextView tvTranslation;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.tv_phonetic)
    TextView tvPhonetic;
    @BindView(R.id.iv_play_word)
    ImageView ivPlayWord;
    @BindView(R.id.ray_phrase)
    RelativeLayout rayPhrase;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.ray_words)
    RelativeLayout rayWords;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_original_word)
    LinearLayout llOriginalWord;
    @BindView(R.id.tv_original_word)
    TextView tvOriginalWord;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.ll_split)
    LinearLayout llSplit;
    @BindView(R.id.ib_start_play_word)
    ImageButton ibStartPlayWord;
    @BindView(R.id.ib_return)
    ImageButton ibReturn;
    @BindView(R.id.ib_next_spell)
    ImageButton ibNextSpell;
    @BindView(R.id.ray_spell)
    RelativeLayout raySpell;
    @BindView(R.id.iv_speech_result)
    ImageView ivSpeechResult;
    @BindView(R.id.ray_root)
    RelativeLayout rayRoot;

    /**
     * Despite the annotation, injectComponent assigns this field directly, building the presenter
     * with the fragment as its view.
     */
    @Inject
    LearnWordPresenter presenter;

    /**
     * Coin and credit pop-up, created in initView and added on top of rayRoot; showSimilarity
     * shows it.
     */
    CoinCreditView rewardView;

    /**
     * Set in onAttach only when the activity is not finishing, and it supplies the starting mode.
     */
    CourseLearnActivity courseActivity;
    /**
     * Holds the latest translate animation; each animateTranslate call replaces it.
     */
    private AnimatorSet animatorSet;

    /**
     * Decoded from moduleJson in initView; later handlers read the phrase, word, audio paths and
     * tracking fields from it.
     */
    private LearningWord learningWord;

    /**
     * Kept in a field so DelayedRecordRunnable can reattach the same instance after the debounce.
     */
    RecordClickListener recordClickListener;
    private String moduleJson;
    /**
     * One of the three mode strings. Every switch on it throws NullPointerException if it is null,
     * and any other value matches no case.
     */
    private String mode;

    /**
     * Set by showResultControls; gates the next-spell button and is passed to postAudioSettings
     * when the page becomes visible.
     */
    boolean spellReady = false;
    int stage = 0;  // 0: 空闲 1: 录音中 2: 播放中
    private boolean skipNextRecord = false; // 为 true 时跳过下一次自动播放例句

    /**
     * Sentence the transcription is compared against; set to the English phrase when stage 1
     * begins and used in the comment messages.
     */
    private String originalWord;
    /**
     * Seven colours for the spell pieces, picked by the indexes that showWordSplit gets from
     * RandomUtil.sampleInts.
     */
    private int[] colors = {
            Color.rgb(81, 166, 248),
            Color.rgb(112, 190, 65),
            Color.rgb(244, 210, 40),
            Color.rgb(242, 143, 25),
            Color.rgb(161, 132, 94),
            Color.rgb(235, 93, 87),
            Color.rgb(126, 128, 252)};
    /**
     * startMillis marks entry into stage 1; updateDuration turns the gap to endMillis into
     * durationMillis, durationSeconds and recordTime.
     */
    private long startMillis = 0, endMillis = 0;
    private long durationSeconds = 0; // 录音时长
    /**
     * The normalized word being spelled; showWordSplit reads its characters when positions are
     * given.
     */
    private String spellWord;
    /**
     * Becomes true only when the whole-word animation ends, and is reported as spell_correct in
     * spell mode.
     */
    boolean spellCorrect = false;

    boolean unused = false;
    /**
     * Guards interrupted so it is decided once per visit, at the first recording start or pause,
     * whichever comes first; resetStats clears it.
     */
    private boolean interruptCounted = false;
    /**
     * Set by tapping tv_words; the saves in onPause and onPageHidden need it, and onPageHidden
     * clears it after saving.
     */
    private boolean recordStarted;
    private String courseId;

    /**
     * Built in showSimilarity when the raw result has coins, then handed to
     * getOrCreateCountRecord.
     */
    private CountRecordBean countRecord;
    private long durationMillis = 0;
    private String definition;
    /**
     * Last comparison result; cleared at each recording start, so null means no result has arrived
     * since.
     */
    Similarity similarity;
    /**
     * x positions of the hidden slots, appended by the layout listeners once each slot is laid
     * out; cleared on a new split and when the word is completed.
     */
    List<Float> splitScores;
    /**
     * Split pieces in their original order, copied before the shuffle in showWordSplit.
     */
    List<String> splitWords;
    /**
     * True between initView and onDestroyView; onPageVisible and onPageHidden do nothing without
     * it.
     */
    private boolean viewCreated;

    // Tracking
    private long pageDuration;  // 页面总时长
    private long pageStartTime; // 页面开始时间
    private boolean expandNotes;    // 是否展开释义
    int goldCount;  // 金币数
    private int creditCount;    // 积分数
    private int evaluationCount;    // 点评查看次数
    private int pageTimes;  // 页面访问次数
    private int keywordAudioTimes;  // 点击关键字录音点击次数
    private int phraseAudioTimes = 1;   // 点击整句录音次数
    private String transcription;   // 单次录音语音识别结果
    private boolean interrupted;    // 录音过程中是否打断
    private long recordTime, studyTime; // 页面内录音时长、学习时长
    /**
     * Parallel per-recording lists for tracking. onRecordFinished and each non-null showSimilarity
     * append one entry to all four, keeping them the same length; resetStats clears them for each
     * visit.
     */
    private List<Long> audioLengths;
    private List<String> audioAsrResults;
    private List<Integer> audioCredits;
    private List<Integer> audioGolds;


    public interface StepCallback {
        void onStep();
    }

    /**
     * Packs the course id and module JSON under COURSE_ID and moduleJson, the keys getArgs reads
     * back.
     */
    public static LearnWordFragment newInstance(String courseId, String moduleJson) {

        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", moduleJson);
        LearnWordFragment fragment = new LearnWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle arguments) {
        // Reads getArguments() rather than the bundle passed in.
        Bundle args = getArguments();
        courseId = args.getString("COURSE_ID");
        moduleJson = args.getString("moduleJson");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // While the activity is finishing, the cast is skipped and mode keeps its previous value.
        if (!activity.isFinishing()) {
            courseActivity = (CourseLearnActivity) activity;
            mode = courseActivity.mode;
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_word;
    }

    @Override
    public void initView() {
        // The tracking lists must exist before onPageVisible runs at the end of this method,
        // because resetStats clears them there.
        audioLengths = new ArrayList<>();
        audioAsrResults = new ArrayList<>();
        audioCredits = new ArrayList<>();
        audioGolds = new ArrayList<>();

        // Hides everything but the start panel; the lesson is revealed by tapping tv_words.
        resetViews();
        recordClickListener = new RecordClickListener();
        learningWord = JsonUtils.fromJson(this.moduleJson, LearningWord.class);

        // The image comes from the local file path of the item's image, requested at 500 by 300.
        ivIndexImg.setController(ImageRequestUtils.buildController("file://" + FileUtils.getLocalPath(learningWord.getImage()), 500, 300));
        tvPhrase.setText(learningWord.getEnglish());
        tvTranslation.setText(learningWord.getChinese());
        definition = learningWord.getDefinition();
        tvDefinition.setText(definition);
        // An empty phonetic hides its view entirely instead of leaving it blank.
        if (StringUtils.isEmpty(learningWord.getPhonetic())) {
            tvPhonetic.setVisibility(View.GONE);
        } else {
            tvPhonetic.setText(learningWord.getPhonetic());
        }
        updateViewVisibility();
        llComment.setVisibility(View.GONE);
        tvComment.setText(getString(R.string.recorder_comment_sound));
        ivNext.setVisibility(View.GONE);
        spellReady = false;
        // The reward view is added to the root layout so it sits over the page.
        rewardView = new CoinCreditView(context);
        rayRoot.addView(rewardView);
        // viewCreated must be true before onPageVisible, which returns early otherwise.
        viewCreated = true;
        onPageVisible();
    }

    // Listeners
    @Override
    public void setListener() {
        // The record button uses RecordClickListener so it can be detached during the debounce.
        btnRecord.setOnClickListener(recordClickListener);
        ivNext.setOnClickListener(new NextClickListener2(this));
    }

    /**
     * Otto delivers mode changes here. A recording in progress gets the same restore of notes and
     * result controls as in onPause. notifyPageState then cancels the recording or stops playback
     * before the new mode is applied to the views.
     */
    @Subscribe
    public void getPattern(ModeChangeEvent event) {
        if (stage == 1) {
            if (expandNotes) {
                if (tvTranslation == null) {
                    return;
                }
                tvTranslation.setVisibility(View.VISIBLE);
                tvDefinition.setVisibility(View.VISIBLE);
                tvPhonetic.setVisibility(View.VISIBLE);
                ivPlayWord.setVisibility(View.VISIBLE);
            } else {
                tvNotes.setVisibility(View.VISIBLE);
            }
            showResultControls();
        }
        notifyPageState();
        this.mode = event.getMode();
        updateViewVisibility();
    }

    private void updateViewVisibility() {
        // The content and record areas are re-shown only after tv_words has started the lesson.
        if (svContent != null && recordStarted) {
            svContent.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
        }
        if (btnRecord != null) {
            // Read and recite share the record icon and hide the spell panel; spell mode swaps the
            // icon and hides comment and next until the word is done.
            switch (this.mode) {
                case "朗读模式":
                case "背诵模式":
                    raySpell.setVisibility(View.GONE);
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                    break;
                case "拼写模式":
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_spell);
                    llComment.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * One ButterKnife handler for the tappable views; audio taps are ignored in stage 1 so
     * playback cannot start over a recording.
     */
    @OnClick({R.id.tv_words, R.id.iv_index_img, R.id.tv_notes, R.id.iv_play_word,
            R.id.ib_return, R.id.ib_next_spell, R.id.ll_comment, R.id.btn_record, R.id.ib_start_play_word})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_words:
                // Starts the lesson: recordStarted enables the saves on pause and hide, and the
                // English phrase is passed to postWord.
                recordStarted = true;
                rayWords.setVisibility(View.GONE);
                svContent.setVisibility(View.VISIBLE);
                tvPhrase.setVisibility(View.VISIBLE);
                tvNotes.setVisibility(View.VISIBLE);
                switch (this.mode) {
                    case "朗读模式":
                    case "背诵模式":
                        btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                        break;
                    case "拼写模式":
                        btnRecord.setBackgroundResource(R.drawable.icon_btn_spell);
                        break;
                }
                rlRecord.setVisibility(View.VISIBLE);
                btnRecord.setVisibility(View.VISIBLE);
                postWord(learningWord.getEnglish(), 500);
                break;
            case R.id.iv_index_img:
                // phraseAudioTimes starts at 1, counting the automatic sentence play in
                // onPageVisible, and each tap adds one.
                if (stage != 1) {
                    AnimationStyle.ImageViewScaleXY.getAnimator().animate(ivIndexImg);
                    playAudioFile(learningWord.getSentenceVoice());
                    phraseAudioTimes++;
                }
                break;
            case R.id.tv_notes:
                // expandNotes records that the notes were opened, which decides what onPageStart
                // hides and what is shown again after recording.
                expandNotes = true;
                tvNotes.setVisibility(View.GONE);
                tvTranslation.setVisibility(View.VISIBLE);
                tvDefinition.setVisibility(View.VISIBLE);
                tvPhonetic.setVisibility(View.VISIBLE);
                ivPlayWord.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_play_word:
            case R.id.ib_start_play_word:
                if (stage != 1) {
                    playAudioFile(learningWord.getWordVoice());
                    keywordAudioTimes++;
                }
                break;
            case R.id.ib_return:
                // Leaves the spell panel and shows the record area again.
                raySpell.setVisibility(View.GONE);
                rlRecord.setVisibility(View.VISIBLE);
                break;
            case R.id.ib_next_spell:
                // Moving on from spelling is only allowed once showResultControls has set
                // spellReady.
                if (spellReady) {
                    postRefreshEvent();
                }
                break;
            case R.id.ll_comment:
                // In spell mode neither branch matches, so message stays null; durationSeconds is
                // the length of the last recording.
                String message = null;
                if (StringUtils.equals("朗读模式", mode)) {
                    message = String.format(getString(R.string.comment_message_read), originalWord);
                } else if (StringUtils.equals("背诵模式", mode)) {
                    message = String.format(getString(R.string.comment_message_recite), originalWord);
                }
                sendComment(message, durationSeconds);
                evaluationCount++;
                break;
        }
    }

    /**
     * Debounces the record button: the listener is removed, the stage action runs, and
     * DelayedRecordRunnable puts it back 500 ms later, so a second tap within that window is
     * dropped. The no-argument Handler is bound to the looper of the thread handling the click.
     */
    class RecordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            btnRecord.setOnClickListener(null);
            startRecording();
            new Handler().postDelayed(new DelayedRecordRunnable(this), 500L);
        }
    }

    private void startRecording() {
        // An AudioPlayEvent with an empty path is posted before any action; onPageHidden posts the
        // same event.
        AudioPlayEvent audioPlayEvent = new AudioPlayEvent();
        audioPlayEvent.setPath("");
        EventBusHolder.getBus().post(audioPlayEvent);
        // In read and recite modes each tap advances one step. Stage 0 starts recording and stage
        // 1 stops it. Stage 2 stops playback of the recording and sets skipNextRecord, so
        // onNextPage does not then play the sentence.
        switch (mode) {
            case "朗读模式":
            case "背诵模式":
                // Recite mode hides the text while recording; showResultControls makes it visible
                // again.
                if (mode.equals("背诵模式")) {
                    svContent.setVisibility(View.INVISIBLE);
                }
                if (stage == 0) {
                    presenter.startRecord();
                    // interrupted becomes true when no recording time has built up on this visit
                    // before the first recording starts.
                    if (!interruptCounted) {
                        interruptCounted = true;
                        interrupted = recordTime <= 0;
                    }
                } else if (stage == 1) {
                    presenter.stopRecord();
                } else if (stage == 2) {
                    skipNextRecord = true;
                    presenter.stopPlayback();
                }
                break;
            case "拼写模式":
                raySpell.setVisibility(View.VISIBLE);
                raySpell.setClickable(true);
                rlRecord.setVisibility(View.INVISIBLE);
                // Spell mode does not record. It swaps in the spell panel and splits the word,
                // not its definition or the English phrase.
                showSpellWord(learningWord.getWord());
                break;
        }
    }

    private void showSpellWord(String word) {
        // splitScores is reused across attempts and the old slots and pieces are removed, so a new
        // tap rebuilds the puzzle from scratch.
        if (splitScores == null) {
            splitScores = new ArrayList<>();
        } else {
            splitScores.clear();
        }
        ibNextSpell.setVisibility(View.GONE);
        llSplit.setVisibility(View.VISIBLE);
        tvLine.setVisibility(View.VISIBLE);

        tvOriginalWord.setVisibility(View.INVISIBLE);
        llOriginalWord.setVisibility(View.VISIBLE);
        llOriginalWord.removeAllViews();
        llSplit.removeAllViews();

        tvOriginalWord.setText("");
        tvHint.setVisibility(View.VISIBLE);
        // spellWord is set before splitWord because showWordSplit indexes into it when positions
        // are given.
        spellWord = WordUtils.normalize(word);
        presenter.splitWord(spellWord);
    }

    /**
     * Builds the slot row and the piece row. With positions null, each piece becomes a hidden
     * slot, in order. With positions, every letter gets a slot but only indexes 0, positions[0]-1
     * and positions[1]-1 are hidden, so positions needs at least two entries. For apple with
     * {3,5}, slots a, p and e at 0, 2 and 4 are hidden while p and l show. Hidden slots get a
     * layout listener that records their x.
     */
    @Override
    public void showWordSplit(String[] split, String originalWord, int[] positions) {
        LogUtils.log(split);
        LogUtils.log("originalWord=" + originalWord);
        // init
        tvOriginalWord.setText(originalWord);
        tvOriginalWord.setVisibility(View.INVISIBLE);
        // d5 pads letter slots and multi-letter pieces; d10 gives single-letter pieces wider
        // padding.
        int d10_5 = this.getResources().getDimensionPixelSize(R.dimen.d5);
        int d10_10 = this.getResources().getDimensionPixelSize(R.dimen.d10);
        if (positions == null) {
            for (String mSplit : split) {
                TextView textView = new TextView(context);
                textView.setText(mSplit);
                textView.setTextSize(30);
                textView.setTextColor(Color.BLACK);
                textView.setVisibility(View.INVISIBLE);
                llOriginalWord.addView(textView);
                ViewTreeObserver vto = textView.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new SplitLayoutListener(this, textView));
            }
        } else {
            for (int i = 0; i < spellWord.length(); i++) {
                if (i == 0 || i == positions[0] - 1 || i == positions[1] - 1) {
                    LogUtils.log("************************  " + i);
                    TextView textView = new TextView(context);
                    textView.setText(String.valueOf(spellWord.charAt(i)));
                    textView.setTextSize(30);
                    textView.setPadding(d10_5, 0, d10_5, 0);
                    textView.setTextColor(Color.BLACK);
                    textView.setVisibility(View.INVISIBLE);
                    llOriginalWord.addView(textView);
                    ViewTreeObserver vto = textView.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new HighlightLayoutListener(this, textView));
                } else {
                    TextView textView = new TextView(context);
                    textView.setText(String.valueOf(spellWord.charAt(i)));
                    textView.setTextSize(30);
                    textView.setPadding(d10_5, 0, d10_5, 0);
                    textView.setTextColor(Color.BLACK);
                    llOriginalWord.addView(textView);
                }
            }
            // The hint is hidden only when letters are shown in place; in the piece-slot layout it
            // stays.
            tvHint.setVisibility(View.INVISIBLE);
        }

        // A null split logs and builds no pieces.
        if (split == null) {
            LogUtils.log("split word error");
        } else {
            if (splitWords == null) {
                splitWords = new ArrayList<>();
                Collections.addAll(splitWords, split);
            } else {
                splitWords.clear();
                Collections.addAll(splitWords, split);
            }
            LogUtils.log(splitWords.toString());
            // splitWords is filled first because Arrays.asList is backed by split, so the shuffle
            // reorders split itself.
            List<String> listWords = Arrays.asList(split);
            Collections.shuffle(listWords);

            // One colour index per piece comes from RandomUtil.sampleInts with bounds 0 and 7;
            // each indexes the seven-entry colors array.
            int[] colorIndexs = RandomUtil.sampleInts(0, 7, listWords.size());

            for (int i = 0; i < listWords.size(); i++) {
                String splitWord = listWords.get(i);
                TextView splitText = new TextView(context);
                splitText.setText(splitWord);
                splitText.setTextSize(30);
                if (splitWord.length() == 1) {
                    splitText.setPadding(d10_10, 0, d10_10, 0);
                } else {
                    splitText.setPadding(d10_5, 0, d10_5, 0);
                }
                splitText.setGravity(Gravity.CENTER);
                splitText.setTextColor(colors[colorIndexs[i]]);
                // Each piece checks itself against the first empty slot when tapped.
                splitText.setOnClickListener(new SplitWordClickListener(this, splitText));
                llSplit.addView(splitText);
            }
        }
    }

    /**
     * Moves the view from its place to the given offset over 400 ms on both axes together and
     * leaves it there.
     */
    public void animateTranslateIn(final View view, final float translationX, final float translationY) {
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0f, translationX).setDuration(400),
                ObjectAnimator.ofFloat(view, "translationY", 0f, translationY).setDuration(400)
        );
        animatorSet.start();
    }

    /**
     * Goes out to the offset and back to zero over 800 ms; callers pass a quarter of the distance
     * to the slot, so a wrong piece shakes and returns.
     */
    public void animateTranslateBack(final View view, final float transX, final float transY) {
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0f, transX, 0f).setDuration(800),
                ObjectAnimator.ofFloat(view, "translationY", 0f, transY, 0f).setDuration(800)
        );
        animatorSet.start();
    }

    /**
     * Runs once no hidden slot remains: the rows are hidden, splitScores is cleared and the whole
     * word grows in over 1000 ms, after which AnimationEndListener2 marks the spelling correct.
     */
    final void showOriginalWord() {
        llOriginalWord.setVisibility(View.GONE);
        llSplit.setVisibility(View.GONE);
        tvLine.setVisibility(View.GONE);

        splitScores.clear();

        tvOriginalWord.setVisibility(View.VISIBLE);
        ViewAnimator showWordAnimate = new ViewAnimator();
        showWordAnimate.setDuration(1000);
        showWordAnimate.animate(tvOriginalWord);
        showWordAnimate.getAnimatorSet().addListener(new AnimationEndListener2(this));
    }

    // Core
    @Override
    public void injectComponent(AppComponent activityComponent) {
        // The presenter is constructed here with this fragment as its view.
        presenter = new LearnWordPresenter(this);
    }

    /**
     * Returns the page to its start state, with only the start panel visible; null checks let it
     * run whether or not the views are bound.
     */
    private void resetViews() {
        if (rayWords != null) {
            rayWords.setVisibility(View.VISIBLE);
        }
        if (tvNotes != null) {
            tvNotes.setVisibility(View.INVISIBLE);
        }
        if (tvPhrase != null) {
            tvPhrase.setVisibility(View.INVISIBLE);
        }
        if (tvTranslation != null) {
            tvTranslation.setVisibility(View.INVISIBLE);
        }
        if (tvDefinition != null) {
            tvDefinition.setVisibility(View.INVISIBLE);
        }
        if (tvPhonetic != null) {
            tvPhonetic.setVisibility(View.INVISIBLE);
        }
        if (btnRecord != null) {
            btnRecord.setVisibility(View.INVISIBLE);
        }
        if (ivPlayWord != null) {
            ivPlayWord.setVisibility(View.INVISIBLE);
        }
        if (svContent != null) {
            svContent.setVisibility(View.GONE);
        }
        if (raySpell != null) {
            raySpell.setVisibility(View.GONE);
        }
        if (llComment != null) {
            llComment.setVisibility(View.GONE);
        }
        if (ivNext != null) {
            ivNext.setVisibility(View.GONE);
        }
    }

    /**
     * Shows what follows a finished attempt and sets spellReady. Comment and next are only
     * switched from GONE to VISIBLE, so an INVISIBLE one stays hidden. Recite mode brings back the
     * text hidden during recording.
     */
    private void showResultControls() {
        spellReady = true;
        switch (mode) {
            case "朗读模式":
                if (btnRecord != null) {
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                }
                break;
            case "背诵模式":
                if (svContent != null) {
                    svContent.setVisibility(View.VISIBLE);
                }
                if (btnRecord != null) {
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                }
                break;
            case "拼写模式":
                if (btnRecord != null) {
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_spell);
                }
                break;
        }
        if (llComment != null && llComment.getVisibility() == View.GONE) {
            llComment.setVisibility(View.VISIBLE);
        }
        if (ivNext != null && ivNext.getVisibility() == View.GONE) {
            ivNext.setVisibility(View.VISIBLE);
        }
        postAudioSettings(true, true, true, false);
    }

    /**
     * Stops whatever the stage says is running. Stage 1 cancels the recording without a result.
     * Stage 2 stops playback with skipNextRecord set, so the sentence is not played afterwards.
     * Stage 0 does nothing.
     */
    private void notifyPageState() {
        if (stage == 1) {
            presenter.cancelRecord();
        } else if (stage == 2) {
            skipNextRecord = true;
            presenter.stopPlayback();
        }
    }

    /**
     * Both durations are clamped at zero if the clock moved back. For startMillis 1000 and
     * endMillis 4500, durationMillis is 3500, durationSeconds is 3 by integer division and
     * recordTime grows by 3500.
     */
    private void updateDuration() {
        endMillis = System.currentTimeMillis();
        durationMillis = (endMillis - startMillis) > 0 ? (endMillis - startMillis) : 0;
        durationSeconds = (endMillis - startMillis) > 0 ? (endMillis - startMillis) / 1000 : 0;
        recordTime += durationMillis;
    }

    // Callbacks
    @Override
    public void onPageStart() {
        // Enters stage 1, the recording stage. The notes are hidden, the comparison sentence and
        // start time are set, the old similarity is cleared, and comment and next hide until a
        // result arrives.
        if (expandNotes) {
            tvTranslation.setVisibility(View.GONE);
            tvDefinition.setVisibility(View.GONE);
            tvPhonetic.setVisibility(View.GONE);
            ivPlayWord.setVisibility(View.GONE);
        } else {
            tvNotes.setVisibility(View.GONE);
        }
        onRecordStart();
        originalWord = learningWord.getEnglish();
        startMillis = System.currentTimeMillis();
        stage = 1;
        similarity = null;
        if (llComment != null) {
            llComment.setVisibility(View.GONE);
        }
        if (ivNext != null) {
            ivNext.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves stage 1 only while the page is visible. The notes come back as they were,
     * updateDuration closes the timing and the result controls appear; otherwise the stage stays
     * as it was.
     */
    @Override
    public void onPageResume() {
        if (visibleToUser) {
            if (expandNotes) {
                tvTranslation.setVisibility(View.VISIBLE);
                tvDefinition.setVisibility(View.VISIBLE);
                tvPhonetic.setVisibility(View.VISIBLE);
                ivPlayWord.setVisibility(View.VISIBLE);
            } else {
                tvNotes.setVisibility(View.VISIBLE);
            }
            onRecordEnd();
            stage = 0;
            updateDuration();
            updateRecordButton();
            showResultControls();
        }
    }

    /**
     * Back to stage 0 with both durations zeroed, so a later comment or tracking row does not
     * reuse them.
     */
    @Override
    public void onRecordingCancelled() {
        stage = 0;
        durationSeconds = 0;
        durationMillis = 0;
        updateRecordButton();
    }

    /**
     * Stage 2 is the playback stage; the record button shows the stop icon.
     */
    @Override
    public void onRecordStop() {
        stage = 2;
        updateRecordButton();
    }

    /**
     * Returns to stage 0. While visible, and unless a stop set skipNextRecord, the sentence plays
     * and VoiceCompleteListener resets the stage when it ends; otherwise the flag is consumed.
     */
    @Override
    public void onNextPage() {
        stage = 0;
        updateRecordButton();
        showResultControls();
        if (!skipNextRecord && visibleToUser) {
            playAudioWithCallback(learningWord.getSentenceVoice(), new VoiceCompleteListener(this));
        } else {
            skipNextRecord = false;
        }
    }

    /**
     * Shows the result controls and plays the file at path, then appends a row with the current
     * durationMillis, zero gold and credit, and an empty transcription. onRecordingCancelled must
     * run last because it zeroes durationMillis, which the row reads first.
     */
    @Override
    public void onRecordFinished(String path) {
        showResultControls();
        playAudioFile(path);

        audioLengths.add(durationMillis);
        audioGolds.add(0);
        audioAsrResults.add("");
        audioCredits.add(0);
        onRecordingCancelled();
    }

    /**
     * Clamps the level to 0..70: 85 gives 70, -5 gives 0 and 40 stays 40. The image level is set
     * through runOnUiThread.
     */
    @Override
    public void onVolumeChanged(int volume) {
        int t = 70;
        if (volume <= 70) {
            t = volume;
        }
        if (t < 0) {
            t = 0;
        }
        final int tmp = t;
        activity.runOnUiThread(new ProgressRunnable(this, tmp));
    }

    /**
     * Keeps the transcription for the count record and tracking, then asks the presenter to
     * compare it with originalWord.
     */
    @Override
    public void onTranscribed(String content) {
        transcription = content;
        presenter.compareSimilarity(originalWord, transcription);
    }

    /**
     * Turns a comparison result into rewards. Recite mode doubles both values, so 3 coins and 5
     * credits become 6 and 10. The pop-up needs visibility, a result and non-zero coins. A count
     * record and the totals are written only when the raw coins are non-zero. Any non-null result
     * appends one tracking row; a null result leaves coin and credit at 0 and adds nothing.
     */
    @Override
    public void showSimilarity(Similarity result) {
        similarity = result;
        long coin = 0;
        long credit = 0;
        if (result != null) {
            coin = result.getCoins();
            credit = result.getCredit();
        }
        if (StringUtils.equals(mode, "背诵模式")) {
            coin *= 2;
            credit *= 2;
        }
        if (rewardView != null && getUserVisibleHint() && similarity != null && coin != 0) {
            rewardView.show(coin, credit);
        }
        if (similarity != null && similarity.getCoins() != 0) {
            countRecord = new CountRecordBean();
            countRecord.setUserId(StudentApplication.getStudentId());
            countRecord.setLesson(courseId);
            countRecord.setOriginal(originalWord);
            countRecord.setTranscription(transcription);
            countRecord.setEqual(String.valueOf(result.getEqual()));
            countRecord.setScore(String.valueOf(credit));
            // count is the number of words WordCountUtils splits from the transcription.
            countRecord.setCount(String.valueOf(WordCountUtils.splitWords(transcription).size()));
            countRecord.setDuration(String.valueOf(durationSeconds));
            countRecord.setCreateTime(String.valueOf(startMillis));
            getOrCreateCountRecord().setCountRecordBean(countRecord);
            // The coin added to goldIncrement, goldCount and creditCount is the value already
            // doubled in recite mode.
            getOrCreateCountRecord().goldIncrement += (int) coin;
            goldCount += coin;
            creditCount += credit;
        }
        if (similarity != null) {
            audioLengths.add(durationMillis);
            audioGolds.add((int) coin);
            audioAsrResults.add(transcription);
            audioCredits.add((int) credit);
        }
    }

    /**
     * Stage 0 restores the mode's icon and stage 2 shows stop; stage 1 leaves the background as it
     * is.
     */
    private void updateRecordButton() {
        if (btnRecord != null) {
            switch (stage) {
                case 0:
                    switch (mode) {
                        case "朗读模式":
                        case "背诵模式":
                            btnRecord.setBackgroundResource(R.drawable.icon_btn_record);
                            break;
                        case "拼写模式":
                            btnRecord.setBackgroundResource(R.drawable.icon_btn_spell);
                            break;
                    }
                    break;
                case 2:
                    btnRecord.setBackgroundResource(R.drawable.icon_btn_stop);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // With viewCreated false, onPageVisible and onPageHidden skip their work until initView
        // runs again.
        viewCreated = false;
        System.gc();
        super.onDestroyView();
    }

    /**
     * A pause during recording gets the same restore as a finished attempt. The interrupted flag
     * is decided if still open and the running stage is cancelled. Time is saved if the page is
     * visible, has recorded and the lesson was started; unlike onPageHidden, recordStarted stays
     * set.
     */
    @Override
    public void onPause() {
        if (stage == 1) {
            if (expandNotes) {
                if (tvTranslation == null) {
                    return;
                }
                tvTranslation.setVisibility(View.VISIBLE);
                tvDefinition.setVisibility(View.VISIBLE);
                tvPhonetic.setVisibility(View.VISIBLE);
                ivPlayWord.setVisibility(View.VISIBLE);
            } else {
                tvNotes.setVisibility(View.VISIBLE);
            }
            showResultControls();
        }
        if (!interruptCounted) {
            interruptCounted = true;
            interrupted = recordTime <= 0;
        }
        notifyPageState();
        super.onPause();
        if (visibleToUser && recordTime > 0 && recordStarted) {
            saveCountRecord();
        }
    }

    /**
     * A visible page restarts its time counts on resume, so time already saved on the pause is not
     * added again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            recordTime = 0;
            studyTime = 0;
            pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Starts a visit. Flags and time counts are reset, the visit is counted, audio settings are
     * posted, playing audio is stopped and the sentence plays. resetStats runs after the play and
     * sets phraseAudioTimes back to 1 to count it.
     */
    @Override
    public void onPageVisible() {
        if (viewCreated && visibleToUser) {
            expandNotes = false;
            spellCorrect = false;
            recordTime = 0;
            studyTime = 0;

            pageTimes++;
            pageStartTime = System.currentTimeMillis();
            postAudioSettings(true, spellReady, true, false);
            postStopAudio();
            playAudioFile(learningWord.getSentenceVoice());
            resetState();
            resetStats();
        }
    }

    /**
     * Ends a visit. The running stage is stopped and pageDuration is measured from pageStartTime.
     * Time is saved if any was recorded after the lesson started, audio gets the empty-path event,
     * tracking is sent with this visit's counts, and the views return to the start state.
     */
    @Override
    public void onPageHidden() {
        if (viewCreated) {
            notifyPageState();

            pageDuration = System.currentTimeMillis() - pageStartTime;

            if (recordTime > 0 && recordStarted) {
                recordStarted = false;
                saveCountRecord();
            }
            AudioPlayEvent audioPlayEvent = new AudioPlayEvent();
            audioPlayEvent.setPath("");
            EventBusHolder.getBus().post(audioPlayEvent);
            trackLearningEvent();
            resetViews();
        }
    }

    /**
     * Adds to the stored time for this phrase the saved value, this visit's recordTime and
     * studyTime capped at pageDuration. With 12000 saved, recordTime 3500 and studyTime 0, 15500
     * is written.
     */
    private void saveCountRecord() {
        long savedTime = 0;
        CountRecord record = CountRecordDao.getInstance().query(learningWord.getEnglish(), 500);
        if (record != null) {
            savedTime = record.getTime().intValue();
        }
        CountRecordDao.getInstance().save(learningWord.getEnglish(), 500, savedTime + recordTime + (studyTime > pageDuration ? pageDuration : studyTime));
    }

    /**
     * phraseAudioTimes restarts at 1, not 0, to count the automatic sentence play of a visit.
     */
    private void resetStats() {
        goldCount = 0;
        creditCount = 0;
        evaluationCount = 0;
        keywordAudioTimes = 0;
        phraseAudioTimes = 1;
        interruptCounted = false;
        interrupted = false;
        audioLengths.clear();
        audioAsrResults.clear();
        audioCredits.clear();
        audioGolds.clear();
    }

    /**
     * No event is sent without a word or while ArticleUtils.skipTracking is set.
     */
    private void trackLearningEvent() {
        if (learningWord == null) {
            return;
        }
        if (ArticleUtils.skipTracking) {
            return;
        }

        putRecordData("vocab_id", learningWord.getChecksum());
        putRecordData("english", learningWord.getEnglish());
        putRecordData("chinese", learningWord.getChinese());
        putRecordData("word", learningWord.getWord());
        putRecordData("image", learningWord.getImage());
        putRecordData("voice", learningWord.getSentenceVoice());
        putRecordData("gold", goldCount);
        putRecordData("credit", creditCount);
        putRecordData("evaluation", evaluationCount);
        putRecordData("expand_notes", expandNotes);
        putRecordData("page_times", pageTimes);
        putRecordData("keyword_audio_times", keywordAudioTimes);
        putRecordData("phrase_audio_times", phraseAudioTimes);
        putRecordData("interrupted", interrupted);
        // Empty lists are left out of the event.
        if (!ListU.isEmpty(audioLengths)) {
            putRecordData("audio_length_array", audioLengths);
        }
        if (!ListU.isEmpty(audioAsrResults)) {
            putRecordData("audio_asr_array", audioAsrResults);
        }
        if (!ListU.isEmpty(audioCredits)) {
            putRecordData("audio_credit_array", audioCredits);
        }
        if (!ListU.isEmpty(audioGolds)) {
            putRecordData("audio_gold_array", audioGolds);
        }

        // spell_correct is sent only in spell mode; a null or unknown mode sends no vocab_type.
        if (StringUtils.equals("朗读模式", mode)) {
            putRecordData("vocab_type", "read");
        } else if (StringUtils.equals("背诵模式", mode)) {
            putRecordData("vocab_type", "recite");
        } else if (StringUtils.equals("拼写模式", mode)) {
            putRecordData("vocab_type", "spell");
            putRecordData("spell_correct", spellCorrect);
        }
        putRecordData("problem_checksum", learningWord.getChecksum());

        trackCourseEvent("track", "student_template_learning_vocab");
    }

    /**
     * Moves the course on by calling nextPage on the host activity, cast to CourseLearnActivity.
     */
    static class NextClickListener2 implements View.OnClickListener {
        final LearnWordFragment fragment;

        NextClickListener2(LearnWordFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            ((CourseLearnActivity) fragment.activity).nextPage(new NextPageEvent());
        }
    }

    /** Gives the record button its listener back after the debounce delay. */
    class DelayedRecordRunnable implements Runnable {
        final View.OnClickListener listener;

        DelayedRecordRunnable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // The button may be unbound if the view was destroyed within the 500 ms.
            if (btnRecord != null) {
                btnRecord.setOnClickListener(listener);
            }
        }
    }

    /** Notes where a letter slot of the word sits once it is laid out. */
    static class SplitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final LearnWordFragment fragment;
        final TextView textView;

        SplitLayoutListener(LearnWordFragment fragment, TextView textView) {
            this.fragment = fragment;
            this.textView = textView;
        }

        @Override
        public void onGlobalLayout() {
            // Removing itself first makes each slot's x get appended once, at its first layout.
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            fragment.splitScores.add(textView.getX());
        }
    }

    /** The same for the highlighted (hidden) letters of a long word. */
    static class HighlightLayoutListener extends SplitLayoutListener {
        /**
         * Adds nothing to SplitLayoutListener; only the type differs.
         */
        HighlightLayoutListener(LearnWordFragment fragment, TextView textView) {
            super(fragment, textView);
        }
    }

    /**
     * A piece that matches the first empty slot flies there and fills it; any other piece shakes
     * back. When no slot is left the whole word is shown.
     */
    static class SplitWordClickListener implements View.OnClickListener {
        final LearnWordFragment fragment;
        final TextView splitText;

        SplitWordClickListener(LearnWordFragment fragment, TextView splitText) {
            this.fragment = fragment;
            this.splitText = splitText;
        }

        /**
         * For the split {ap, ple} of apple, tapping ple first finds slot ap empty, so it shakes
         * back a quarter of the way. Tapping ap fills that slot, then ple fills the last one and
         * showOriginalWord runs.
         */
        @Override
        public void onClick(View v) {
            // The target is always the leftmost hidden slot, so pieces must be placed in order.
            TextView slot = null;
            for (int i = 0; i < fragment.llOriginalWord.getChildCount(); i++) {
                View child = fragment.llOriginalWord.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.INVISIBLE) {
                    slot = (TextView) child;
                    break;
                }
            }
            // With no hidden slot left, the tap does nothing.
            if (slot == null) {
                return;
            }
            // Screen coordinates give the offset from the piece to the slot.
            int[] from = new int[2];
            int[] to = new int[2];
            splitText.getLocationOnScreen(from);
            slot.getLocationOnScreen(to);
            // On a match the piece flies to the slot, becomes hidden and unclickable, and the
            // slot's own text appears.
            if (StringUtils.equals(slot.getText(), splitText.getText())) {
                fragment.animateTranslateIn(splitText, to[0] - from[0], to[1] - from[1]);
                splitText.setClickable(false);
                splitText.setVisibility(View.INVISIBLE);
                slot.setVisibility(View.VISIBLE);
                fragment.playWordTestSound(true);
                // Any hidden slot left ends the handler; only the tap that fills the last one
                // shows the whole word.
                for (int i = 0; i < fragment.llOriginalWord.getChildCount(); i++) {
                    if (fragment.llOriginalWord.getChildAt(i).getVisibility() == View.INVISIBLE) {
                        return;
                    }
                }
                fragment.showOriginalWord();
            } else {
                fragment.animateTranslateBack(splitText, (to[0] - from[0]) / 4f, (to[1] - from[1]) / 4f);
                fragment.playWordTestSound(false);
            }
        }
    }

    /** Once the whole word has grown in, the spelling counts as done. */
    static class AnimationEndListener2 extends android.animation.AnimatorListenerAdapter {
        final LearnWordFragment fragment;

        AnimationEndListener2(LearnWordFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(android.animation.Animator animation) {
            // The only place spellCorrect is set true.
            fragment.spellCorrect = true;
            if (fragment.ibNextSpell != null) {
                fragment.ibNextSpell.setVisibility(View.VISIBLE);
            }
            // Result controls appear and set spellReady, which the next-spell button needs.
            fragment.showResultControls();
        }
    }

    /** After the sentence has played the learner can record again. */
    static class VoiceCompleteListener implements DoneCallback {
        final LearnWordFragment fragment;

        VoiceCompleteListener(LearnWordFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDone() {
            // Stage 0 lets the next tap start a new recording.
            fragment.stage = 0;
            fragment.updateRecordButton();
        }
    }

    /** Record-button level from the volume, 0..70. */
    static class ProgressRunnable implements Runnable {
        final LearnWordFragment fragment;
        final int level;

        ProgressRunnable(LearnWordFragment fragment, int level) {
            this.fragment = fragment;
            this.level = level;
        }

        @Override
        public void run() {
            // Only the image level changes; the button may already be unbound.
            if (fragment.btnRecord != null) {
                fragment.btnRecord.setImageLevel(level);
            }
        }
    }
}
