/*
 * Base class for course-page fragments. It grades a student's spoken answer, colours the sentence
 * text by how well each word matched, plays feedback sounds and keeps learning statistics in
 * objects the host activity owns. setting() loads grade thresholds, duration rates and feature
 * switches from bundled config, and builds scoreOrder, which recordWordScore needs, so it must run
 * before any grading. onAttach takes the statistics and error map from the host, which must be a
 * BaseCountDataBrivoVioDataActivity; word counts and best grades are written back into the host's
 * maps. Short sounds play through the single mediaPlayer field, and callers release the previous
 * player before starting the next. Longer audio is posted as TaskRecord events on the OttoManager
 * bus, and visibility changes and onDestroyView cancel timers, release the player and detach
 * callbacks.
 */
package com.alvodex.stu.ui.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.annotation.NonNull;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.StemmerU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CountRecordBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.DiffMatchBean;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.ReadResultPoint;
import com.alvodex.stu.model.ReadResultPointDetail;
import com.alvodex.stu.model.ReadResultPointType;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.VoiceSelfRecognitionWordScoreDetail;
import com.alvodex.stu.model.WordPopup;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.model.YZSWords;
import com.alvodex.stu.ui.activity.AllBuyActivity;
import com.alvodex.stu.ui.activity.ChatCommentActivity;
import com.google.gson.JsonSyntaxException;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.event.FlagSet;
import app.event.FlagHolder;
import app.event.MultiFlagRecord;
import app.event.NextPageEvent;
import app.event.StatusFlags;
import app.event.TaskRecord;
import app.core.speech.CommentOnSubscribe2;
import app.core.speech.CommentSubscriber2;
import app.core.speech.HideViewOnEndListener2;
import app.core.speech.LearningStatistics;
import app.core.speech.SentenceRecordMapper;
import app.core.speech.ToDbAction;
import app.core.speech.WordRecordMapper2;
import app.core.speech.WordSaveSubscriber2;
import app.core.speech.WordSaveTask;
import app.net.AudioPaths;
import app.util.CourseHelper;
import app.util.RandomUtils;
import app.util.EntryComparator;
import app.util.FeatureGate;
import app.util.DiffUtils;
import app.util.Logger;
import app.util.FileSizes;
import app.util.CommentHelper;
import app.util.DurationUtil;
import app.util.KindergartenMemberHelper;
import app.util.EventTracker;
import app.util.AnalyticsTracker;
import app.util.StudentIdentityChecker;
import app.util.PriceFormatter;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.util.TextHelper;
import app.ui.guide.GuideManager;
import app.log.CrashReporter;
import app.audio.DoneCallback;
import app.audio.IndexCallback;
import app.audio.IndexedActionCallback;
import app.config.WordLevelCache;
import app.config.WordCache;
import app.config.SentenceStore;
import app.config.StudentConfigStore;
import app.shared.core.overlay.GuideBuilder;
import app.shared.core.overlay.GuideOverlay;
import app.shared.core.overlay.GuideCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import rx.schedulers.Schedulers;

import rx.Observable;

public abstract class BaseCourseBrivoVioFragment extends BaseFragment {
    /**
     * These values match the levels colorForLevel handles: 0 gives the default text colour, 2
     * gives gray, and any other value gives orange.
     */
    public static final int WORD_LEVEL_RIGHT = 0;
    public static final int WORD_LEVEL_WRONG = 1;
    public static final int WORD_LEVEL_DEFECT = 2;
    public static final int GRADE_INDEX_B = 2;
    public static final int GRADE_INDEX_C = 3;
    public static final int GRADE_INDEX_D = 4;
    public static final int STAR_COUNT_A_PLUS = 3;
    public static final int STAR_COUNT_A = 2;
    public static final int STAR_COUNT_B = 1;
    public static final int A_PLUS_SOUND_COUNT = 3;
    public static final int A_SOUND_COUNT = 3;
    public static final int RESULT_IMAGE_COUNT = 4;
    public static final int MAX_STAR_COUNT = 3;
    public static final int B_SOUND_COUNT = 2;
    public static final int SHORT_PRAISE_SOUND_COUNT = 2;
    public static final int MAX_GRADE_INDEX = 4;
    public static final int GREAT_SOUND_COUNT = 2;
    public final String speakingStartSound = "speaking_start.mp3";
    public final String speakingEndSound = "speaking_end.mp3";
    /**
     * RATIO_LOW and RATIO_MID split the matched-character ratio in buildSimilarityText. RATIO_FAIL
     * and RATIO_GOOD split per-word ratios in buildSpeechText, and RATIO_FAIL and RATIO_PERFECT
     * bound the whole-line score there. normalizeScore repeats 0.3 and 0.92 as literals, so
     * changing one place does not change the other.
     */
    public static final float RATIO_LOW = 0.2f;
    public static final float RATIO_MID = 0.6f;
    public static final float RATIO_PERFECT = 0.92f;
    public static final float RATIO_FAIL = 0.3f;
    public static final float RATIO_GOOD = 0.7f;
    /**
     * Set by setUserVisibleHint. While it is false, both six-argument showSimilarityResult and
     * showScoreResult return at once, so no grade image or grade sound appears for a page the user
     * is not viewing.
     */
    public boolean visibleToUser = false;
    /**
     * Set to true in setting() and back to false in onDestroyView.
     */
    public boolean active = false;
    public int startCount = 0;
    public int endCount = 0;
    public WordCache wordCache;
    public SentenceStore sentenceStore;
    public WordLevelCache wordLevelCache;
    public int lastIndexA = 0;
    public int lastIndexB = 0;
    public PreferenceU preferences;
    /**
     * One Timer is shared by this fragment. scheduleWordRepeat replaces it rather than reusing it,
     * because a cancelled java.util.Timer rejects new tasks. It is cancelled and purged when the
     * page is hidden and in onPause, so a pending word task does not fire later.
     */
    public Timer timer;
    /**
     * Holds the last task posted by playSoundWithIndexCallback, so that onDestroyView can clear
     * its callback. The callback captures this fragment.
     */
    public TaskRecord currentTask;

    public List<Questions> questions;
    public PopupWindow expandPopup, tipPopup, annotationPopup;

    /**
     * Static shortcut compared by reference (==) against each diff operation in
     * buildSimilarityText.
     */
    public static DiffUtils.DiffOp diffEqual = DiffUtils.DiffOp.EQUAL;
    public GestureDetector gestureDetector;
    /**
     * totalDuration and playCount are reset to zero in setting() and increased only by the
     * playback callback that playSoundWithIndexCallback installs.
     */
    public long totalDuration;
    public long playCount;

    /**
     * Seven entries. playPraise and playScoreSound pass 7 to RandomUtils.randomInt, so this length
     * and that bound must change together.
     */
    public String[] perfectSounds = {
        "awesome.mp3",
        "excellent.mp3",
        "fantastic.mp3",
        "perfect.mp3",
        "splendid.mp3",
        "wonderful.mp3",
        "you_are_the_bomb.mp3",
    };
    /**
     * Also seven entries, indexed with the same randomInt(7) bound as perfectSounds.
     */
    public String[] praiseSounds = {
        "good_job.mp3",
        "good.mp3",
        "well_done.mp3",
        "great.mp3",
        "decent.mp3",
        "beautiful.mp3",
        "pretty_good.mp3",
    };
    /**
     * greatSounds and perfectShortSounds have two entries each, and playPraiseSound indexes them
     * with randomInt(2).
     */
    public String[] greatSounds = {
        "good.mp3",
        "great.mp3",
    };
    public String[] perfectShortSounds = {
        "perfect.mp3",
        "wonderful.mp3",
    };
    /**
     * playGradeResultSound indexes aPlusSounds and aSounds with randomInt(3) and bSounds with
     * randomInt(2), matching their lengths of three, three and two.
     */
    public String[] aPlusSounds = {
        "awesome.mp3",
        "perfect.mp3",
        "you_are_the_bomb.mp3"
    };
    public String[] aSounds = {
        "wonderful.mp3",
        "beautiful.mp3",
        "good_job.mp3"
    };
    public String[] bSounds = {
        "decent.mp3",
        "well_done.mp3"
    };
    /**
     * Played for grade C, grade D and any grade string playGradeResultSound does not recognise.
     */
    public String keepTryingSound = "sound_keep_trying.mp3";
    /**
     * Ordered from best to worst. showScoreImage uses index 0 for A_PLUS, 1 for A, 2 for B and 3
     * for C. A D result sets no image.
     */
    public int[] resultImageIds = {
        R.drawable.speech_result_a_plus,
        R.drawable.speech_result_a,
        R.drawable.speech_result_b,
        R.drawable.speech_result_c
    };

    /**
     * Multipliers read by scaledDuration and scaledDurationAlt. loadIntegrationParams fills them
     * during setting(), from config or from its built-in defaults.
     */
    public double pronunciationRate;
    public double notMemberNormalRate;
    public double notMemberReciteRate;
    public double memberNormalRate;
    public double memberReciteRate;

    public interface BrivoVioCallback {
        void onPrepare();

        void onComplete();

        void onCancel();
    }

    public LearningStatistics learningStatistics;
    /**
     * The same map object as the host's count map. It is assigned in onAttach and returned by
     * getScoreMap, so changes made through either reference are seen by both.
     */
    public Map<String, Integer> recorderErrorData;

    /**
     * Returns the host's model assigned in onAttach. It is null until the fragment is attached.
     */
    public LearningStatistics getLearningStatistics() {
        return learningStatistics;
    }

    public List<WordPopup> wordPopups; // 词语解释集合

    // 统计事件的附加参数
    public Map<String, Object> extraParams;
    public String checksum;
    public String videoId;
    public int wordCount;

    public CommentHelper takeHelper;
    public String pendingText;
    public boolean translateSwitchPending;
    public boolean translateEnabled;

    /**
     * Numeric arguments are stored as their String.valueOf text, e.g. equal 0.85 becomes "0.85"
     * and score 90 becomes "90". The bean and the gold increment are set on whatever
     * getLearningStatisticsOrNew returns, which after onAttach is the statistics object shared
     * with the host.
     */
    public void recordCountRecord(String lesson, String original, double equal, int goldIncrement, long score, int count, String transcription, long duration, long createTime) {
        CountRecordBean countRecordBean = new CountRecordBean();
        countRecordBean.setUserId(StudentApplication.getStudentId());
        countRecordBean.setLesson(lesson);
        countRecordBean.setOriginal(original);
        countRecordBean.setTranscription(transcription);
        countRecordBean.setEqual(String.valueOf(equal));
        countRecordBean.setScore(String.valueOf(score));
        countRecordBean.setCount(String.valueOf(count));
        countRecordBean.setDuration(String.valueOf(duration));
        countRecordBean.setCreateTime(String.valueOf(createTime));
        Logger.logInfo("  countRecordBean " + countRecordBean);
        getLearningStatisticsOrNew().setCountRecordBean(countRecordBean);
        getLearningStatisticsOrNew().setGoldIncrement(goldIncrement);
    }

    /**
     * Grade rank, where lower is better: A_PLUS 0, A 1, B 2, C 3, D 4. It is built at the end of
     * setting() and stays null before that; recordWordScore compares these ranks to keep a word's
     * best grade.
     */
    public Map<String, Integer> scoreOrder;

    /**
     * Returns null for null or empty text, and uncoloured text when there is no activity.
     * Otherwise the whole text is orange unless FeatureGate is blocked and the user has no
     * kindergarten member type, in which case it stays uncoloured.
     */
    public SpannableStringBuilder styleSpeechText(String originalText) {
        if (StringUtils.isEmpty(originalText)) {
            return null;
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString spannableString = new SpannableString(originalText);
            if (null == getActivity()) {
                return spannableStringBuilder.append(spannableString);
            } else {
                if (!FeatureGate.isBlocked() || KindergartenMemberHelper.hasMemberType()) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, originalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return spannableStringBuilder.append(spannableString);
                } else {
                    return spannableStringBuilder.append(spannableString);
                }
            }
        }
    }

    /**
     * Removes every character in the class, including whitespace, ASCII and full-width
     * punctuation, apostrophes and hyphens. For example, "Don't," becomes "Dont". text must be
     * non-null.
     */
    public String stripPunctuation(String text) {
        return text.replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……\\s*（）——+|{}【】‘；：”“’。，、？|-]", "");
    }

    /**
     * Converts a level produced by buildSimilarityText into a colour. Level 0 gives the default
     * colour, level 2 gives gray, and any other level, which in practice is 1, gives orange.
     */
    private int colorForLevel(int level) {
        if (level != 0) {
            if (level == 2) {
                // 有语音缺陷的单词显示为灰色
                return Color.GRAY;
            } else {
                return Color.rgb(255, 128, 0);
            }
        } else { // 发音准确的单词使用默认文字颜色
            return defaultTextColor();
        }
    }

    /**
     * Returns white when FeatureGate.isBlocked() is true and black otherwise. Words judged correct
     * in buildSpeechText and colorForLevel use this colour.
     */
    private int defaultTextColor() {
        if (FeatureGate.isBlocked()) {
            return Color.WHITE;
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Splits on single spaces and records each word's [start, end) span in the string. Example: "I
     * LIKE CATS" gives I [0,1], LIKE [2,6] and CATS [7,11]. The end is exclusive, so a character
     * offset belongs to a word when start <= offset < end.
     */
    private List<DiffMatchBean> splitWords(String original) {
        char[] ch = original.toCharArray();
        List<DiffMatchBean> diffMatchBeanList = new ArrayList<>();
        int start = 0;
        List<Character> list = new ArrayList<>();
        for (int i = 0; i < ch.length; i++) {
            // A space closes the current word. Two spaces in a row yield an empty word bean, which
            // keeps bean index i lined up with word i of the joined string even when a word was
            // stripped to nothing.
            if (ch[i] != ' ') {
                list.add(ch[i]);
            } else {
                DiffMatchBean diffMatchBean0 = new DiffMatchBean();
                diffMatchBean0.setWord(joinChars(list));
                diffMatchBean0.setEnd(i);
                diffMatchBean0.setStart(start);
                start = i + 1;
                list.clear();
                diffMatchBeanList.add(diffMatchBean0);
            }
        }
        // The last word is added after the loop, even when it is empty, so the input "" returns
        // one bean spanning [0,0].
        DiffMatchBean diffMatchBean1 = new DiffMatchBean();
        diffMatchBean1.setWord(joinChars(list));
        diffMatchBean1.setEnd(ch.length);
        diffMatchBean1.setStart(start);
        list.clear();
        diffMatchBeanList.add(diffMatchBean1);
        return diffMatchBeanList;
    }

    /**
     * Joins with exactly one space between entries and none at the ends. Positions found in the
     * result therefore line up with the spans splitWords computes from it.
     */
    private String joinWords(List<String> wordList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < wordList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(wordList.get(i));
            } else {
                stringBuilder.append(String.valueOf(" " + wordList.get(i)));
            }
        }
        Logger.logInfo("  sb  " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    private String joinChars(List<Character> stringList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Character str : stringList) {
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * Colours each word of originalText from the recogniser's per-word scores in
     * voiceSelfRecognition, which must be non-null here. Score entries are matched to words by
     * position: entry i colours word i.
     */
    public SpannableStringBuilder buildRecognitionText(VoiceSelfRecognition voiceSelfRecognition, String originalText) {
        if (StringUtils.isEmpty(originalText)) {
            return null;
        } else if (null == getActivity()) {
            // 在当前场景下会出现getActivity()为null的情况
            return SpannableStringBuilder.valueOf(originalText);
        } else if (FeatureGate.isBlocked() && !KindergartenMemberHelper.hasMemberType()) {
            // 没有会员，返回正常显示的文本
            return SpannableStringBuilder.valueOf(originalText);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String[] splitWords = StringUtils.split(TextHelper.normalizeSpaces(originalText), " ");
            List<VoiceSelfRecognitionWordScoreDetail> list = voiceSelfRecognition.getWord_scores();
            if (ListU.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    VoiceSelfRecognitionWordScoreDetail voiceSelfRecognitionWordScoreDetail = list.get(i);
                    // score_after_word is on a 0 to 100 scale. For example, 55 becomes 0.55, which
                    // falls between 0.4 and 0.7 and gives gray; 30 gives orange and 85 gives
                    // black.
                    float ratio = voiceSelfRecognitionWordScoreDetail.getScore_after_word() / 100.0f;
                    if (i == 0) {
                        String pronunciationFirstWord = splitWords[0];
                        if (ratio < 0.4) {
                            // 发音错误
                            spannableStringBuilder.append(spanText(pronunciationFirstWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, pronunciationFirstWord.length()));
                        } else if (ratio >= 0.4 && ratio <= 0.7) {
                            // 准确性存在问题
                            spannableStringBuilder.append(spanText(pronunciationFirstWord, new ForegroundColorSpan(Color.GRAY), 0, pronunciationFirstWord.length()));
                        } else {
                            // 发音很准
                            spannableStringBuilder.append(spanText(pronunciationFirstWord, new ForegroundColorSpan(Color.BLACK), 0, pronunciationFirstWord.length()));
                        }
                    } else if (i == list.size() - 1) {
                        // The last score entry always colours the last word of the text, whatever
                        // its index. Later words carry a leading space, and their span starts at 1
                        // so the space stays uncoloured.
                        String pronunciationReallyLastWord = " " + splitWords[splitWords.length - 1];
                        if (ratio < 0.4) {
                            spannableStringBuilder.append(spanText(pronunciationReallyLastWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, pronunciationReallyLastWord.length()));
                        } else if (ratio >= 0.4 && ratio <= 0.7) {
                            spannableStringBuilder.append(spanText(pronunciationReallyLastWord, new ForegroundColorSpan(Color.GRAY), 1, pronunciationReallyLastWord.length()));
                        } else {
                            spannableStringBuilder.append(spanText(pronunciationReallyLastWord, new ForegroundColorSpan(Color.BLACK), 1, pronunciationReallyLastWord.length()));
                        }
                    } else {
                        // Middle entries read splitWords[i], so the text needs at least as many
                        // words as there are score entries.
                        String pronunciationNonLastWord = " " + splitWords[i];
                        if (ratio < 0.4) {
                            spannableStringBuilder.append(spanText(pronunciationNonLastWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, pronunciationNonLastWord.length()));
                        } else if (ratio >= 0.4 && ratio <= 0.7) {
                            spannableStringBuilder.append(spanText(pronunciationNonLastWord, new ForegroundColorSpan(Color.GRAY), 1, pronunciationNonLastWord.length()));
                        } else {
                            spannableStringBuilder.append(spanText(pronunciationNonLastWord, new ForegroundColorSpan(Color.BLACK), 1, pronunciationNonLastWord.length()));
                        }
                    }
                }
            } else {
                // With no word scores, the whole text is shown in black.
                SpannableString spannableString = new SpannableString(originalText);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, originalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            }
            return spannableStringBuilder;
        }
    }

    @NonNull
    private SpannableString spanText(String text, ForegroundColorSpan foregroundColorSpan, int beginIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(foregroundColorSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colours the recogniser's sample sentence. First the whole-line score is checked: a very low
     * or very high score colours the entire line at once, and only scores in between get a
     * per-word colouring. Returns null for null lines or empty sample text.
     */
    public SpannableStringBuilder buildSpeechText(YZSLines yzsLines) {
        if (null == yzsLines) {
            return null;
        }
        String originalText = yzsLines.getSample();
        if (StringUtils.isEmpty(originalText)) {
            return null;
        } else if (null == getActivity()) {
            // 在当前场景下会出现getActivity()为null的情况
            return SpannableStringBuilder.valueOf(originalText);
        } else if (FeatureGate.isBlocked() && !KindergartenMemberHelper.hasMemberType()) {
            // 没有会员，返回正常显示的文本
            return SpannableStringBuilder.valueOf(originalText);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The line score is scaled by 0.01. For example, 25 becomes 0.25, which is below
            // RATIO_FAIL, so the whole line is orange; 95 becomes 0.95, which is at least
            // RATIO_PERFECT, so the whole line uses the default colour; 60 goes on to per-word
            // colouring.
            double equal = yzsLines.getScore() * 0.01;
            if (equal < RATIO_FAIL) {
                // 发音错误
                spannableStringBuilder.append(spanText(originalText, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, originalText.length()));
            } else if (equal >= RATIO_PERFECT) {
                // 发音很准
                spannableStringBuilder.append(spanText(originalText, new ForegroundColorSpan(defaultTextColor()), 0, originalText.length()));
            } else {
                List<YZSWords> yZSWordsList = yzsLines.getWords();
                if (ListU.notEmpty(yZSWordsList)) {
                    // The list is replaced by the result of CourseHelper.filterSilence, so every
                    // index below refers to the filtered list.
                    yZSWordsList = CourseHelper.filterSilence(yZSWordsList);
                    // 分词
                    String[] splitWords = StringUtils.split(TextHelper.normalizeSpaces(originalText), " ");
                    for (int i = 0; i < yZSWordsList.size(); i++) {
                        YZSWords yzsWords = yZSWordsList.get(i);
                        // 单个单词百分比
                        float ratio = yzsWords.getScore() * 0.1f;
                        String pronunciationWord = null;
                        // The word at the same position in the sample text is used when one
                        // exists. When there are more scored words than text words, the
                        // recogniser's own word text is shown instead.
                        if (null != splitWords && i <= (splitWords.length - 1)) {
                            pronunciationWord = splitWords[i];
                        } else {
                            pronunciationWord = yzsWords.getText();
                        }
                        if (i == 0) {
                            if (ratio < RATIO_FAIL) {
                                // 发音错误
                                spannableStringBuilder.append(spanText(pronunciationWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, pronunciationWord.length()));
                            } else if (ratio >= RATIO_FAIL && ratio <= RATIO_GOOD) {
                                // 准确性存在问题
                                spannableStringBuilder.append(spanText(pronunciationWord, new ForegroundColorSpan(Color.GRAY), 0, pronunciationWord.length()));
                            } else {
                                // 发音很准
                                spannableStringBuilder.append(spanText(pronunciationWord, new ForegroundColorSpan(defaultTextColor()), 0, pronunciationWord.length()));
                            }
                        } else if (i == yZSWordsList.size() - 1) {
                            // The last filtered entry takes the last word of the sample text, with
                            // a leading space that is left uncoloured.
                            String pronunciationReallyLastWord = " " + splitWords[splitWords.length - 1];
                            if (ratio < RATIO_FAIL) {
                                spannableStringBuilder.append(spanText(pronunciationReallyLastWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, pronunciationReallyLastWord.length()));
                            } else if (ratio >= RATIO_FAIL && ratio <= RATIO_GOOD) {
                                spannableStringBuilder.append(spanText(pronunciationReallyLastWord, new ForegroundColorSpan(Color.GRAY), 1, pronunciationReallyLastWord.length()));
                            } else {
                                spannableStringBuilder.append(spanText(pronunciationReallyLastWord, new ForegroundColorSpan(defaultTextColor()), 1, pronunciationReallyLastWord.length()));
                            }
                        } else {
                            String pronunciationNonLastWord = " " + pronunciationWord;
                            if (ratio < RATIO_FAIL) {
                                spannableStringBuilder.append(spanText(pronunciationNonLastWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, pronunciationNonLastWord.length()));
                            } else if (ratio >= RATIO_FAIL && ratio <= RATIO_GOOD) {
                                spannableStringBuilder.append(spanText(pronunciationNonLastWord, new ForegroundColorSpan(Color.GRAY), 1, pronunciationNonLastWord.length()));
                            } else {
                                spannableStringBuilder.append(spanText(pronunciationNonLastWord, new ForegroundColorSpan(defaultTextColor()), 1, pronunciationNonLastWord.length()));
                            }
                        }
                    }
                } else {
                    // With no word list, the whole line is shown in black.
                    SpannableString spannableString = new SpannableString(originalText);
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, originalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                }
            }
            return spannableStringBuilder;
        }
    }

    /**
     * Compares the original sentence with what was recognised and colours each original word by
     * how many of its characters the diff reports as equal. A low overall similarity or a
     * "perfect" result short-circuits to a single colour for the whole text. A null similarity
     * returns an empty builder.
     */
    public SpannableStringBuilder buildSimilarityText(Similarity similarity, String originalText, String pronunciationText) {
        if (StringUtils.isEmpty(originalText)) {
            return null;
        } else if (null == getActivity()) {
            // 在当前场景下会出现getActivity()为null的情况
            return SpannableStringBuilder.valueOf(originalText);
        } else if (FeatureGate.isBlocked() && !KindergartenMemberHelper.hasMemberType()) {
            // 没有会员，返回正常显示的文本
            return SpannableStringBuilder.valueOf(originalText);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (null != similarity) {
                double result = similarity.getEqual();
                String result2 = similarity.getResult();
                Map<Integer, Integer> hashMap = new HashMap<>();
                Map<Integer, Integer> hashMap2 = new HashMap<>();
                // 如果相似度小于0.4，直接全部变橙色
                if (result < 0.4f) {
                    spannableStringBuilder.append(spanText(originalText, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, originalText.length()));
                } else {
                    if (StringUtils.equals(result2, "perfect")) {
                        // 如果判定为完美，直接全部变黑色
                        spannableStringBuilder.append(spanText(originalText, new ForegroundColorSpan(Color.BLACK), 0, originalText.length()));
                    } else {
                        // originalWords holds one stripped, upper-cased entry per original word.
                        // Index i in splitArr, originalWords and diffMatchBeans therefore refers
                        // to the same word, which the colouring loops rely on.
                        String[] splitArr = StringUtils.split(TextHelper.normalizeSpaces(originalText), " ");
                        List<String> originalWords = new ArrayList<>();
                        for (int i = 0; i < splitArr.length; i++) {
                            // 对所有元素都进行去标点符号
                            originalWords.add(stripPunctuation(splitArr[i]).toUpperCase());
                        }
                        // pronunciationText must be non-null. It is split on single spaces and
                        // normalised the same way as the original, so the diff is not thrown off
                        // by case or punctuation.
                        String[] pronunciationList1 = pronunciationText.split(" ");
                        List<String> pronunWords = new ArrayList<>();
                        for (int i = 0; i < pronunciationList1.length; i++) {
                            pronunWords.add(stripPunctuation(pronunciationList1[i]).toUpperCase());
                        }
                        String join = joinWords(originalWords);
                        String pStr = joinWords(pronunWords);
                        // Word spans are taken from join here, before the offset loop below cuts
                        // join down.
                        List<DiffMatchBean> diffMatchBeans = splitWords(join);
                        DiffUtils diffUtil = new DiffUtils();
                        List<DiffUtils.Diff> list = diffUtil.diff(join, pStr);
                        List<String> equalList = new ArrayList<>();
                        // Only EQUAL pieces are kept. Trimming removes the edge spaces a piece may
                        // carry, so the later split on " " does not produce empty words at its
                        // ends.
                        for (DiffUtils.Diff entry : list) {
                            if (entry.op == diffEqual) {
                                String s = entry.text;
                                equalList.add(s.trim());
                            }
                        }
                        // Maps the absolute start offset of each matched word in the original join
                        // to its matched length.
                        Map<Integer, Integer> tempWordLen = new HashMap<>();
                        int position = 0;
                        // Turns each matched piece into an absolute start offset in the original
                        // "join". Example: join "I LIKE CATS" with pieces "LIKE" then "CATS".
                        // indexOf gives 2, so position is 2, join becomes " CATS" and position
                        // moves to 6. Then indexOf gives 1, so position is 7, the start of "CATS"
                        // in the full string.
                        for (int i = 0; i < equalList.size(); i++) {
                            String[] equalTempList = equalList.get(i).split(" ");
                            if (equalTempList.length == 1) {
                                String word = equalTempList[0];
                                int pStartPosition = join.indexOf(word);
                                position += pStartPosition;
                                tempWordLen.put(position, word.length());
                                // The cut drops the matched word from the remainder and position
                                // moves past it, so the next indexOf is relative to this word's
                                // end. That is why the offsets add up to absolute positions.
                                // Pieces must be searched in diff order for this to hold.
                                join = join.substring(pStartPosition + word.length(), join.length());
                                position += word.length();
                            } else {
                                // A multi-word piece is located one word at a time with the same
                                // cut-and-advance steps. Example: join "I LIKE CATS" and the piece
                                // "I LIKE CAT" record offset 0 with length 1, offset 2 with length
                                // 4, and offset 7 with length 3.
                                for (String tempWord : equalTempList) {
                                    int pStartPosition = join.indexOf(tempWord);
                                    position += pStartPosition;
                                    tempWordLen.put(position, tempWord.length());
                                    join = join.substring(pStartPosition + tempWord.length(), join.length());
                                    position += tempWord.length();
                                }
                            }
                        }
                        //排序map
                        List<Map.Entry<Integer, Integer>> mappingList = new ArrayList(tempWordLen.entrySet());
                        Collections.sort(mappingList, new EntryComparator());
                        // 转成map count
                        for (Map.Entry<Integer, Integer> mapping : mappingList) {
                            int index = mapping.getKey();
                            int len = mapping.getValue();
                            // Finds the word whose [start, end) span holds the offset and adds the
                            // matched length to that word's total. Several pieces falling in one
                            // word add up. In the example, offset 7 falls in CATS [7,11], so word
                            // 2 gets 3.
                            for (int i = 0; i < diffMatchBeans.size(); i++) {
                                DiffMatchBean diffMatchBean = diffMatchBeans.get(i);
                                int start = diffMatchBean.getStart();
                                int end = diffMatchBean.getEnd();
                                if (index >= start && index < end) {
                                    // 判断index下面是否已有值，如果有就累加长度，没有就新建一个
                                    if (hashMap2.containsKey(i)) {
                                        int oldTempLen = hashMap2.get(i);
                                        hashMap2.put(i, oldTempLen + len);
                                    } else {
                                        hashMap2.put(i, len);
                                    }
                                    break;
                                }
                            }
                        }
                        // ratio is matched characters divided by the stripped word length. For
                        // example, CATS with 3 of 4 characters matched gives 0.75, which is above
                        // RATIO_MID, so level 0; 1 of 4 gives 0.25, which is gray level 2. A word
                        // with no match is not in hashMap and is drawn orange below.
                        for (Map.Entry<Integer, Integer> mapping : hashMap2.entrySet()) {
                            int index = mapping.getKey();
                            int value = mapping.getValue();
                            int len = originalWords.get(index).length();
                            float ratio = (float) value / len;
                            if (ratio < RATIO_LOW) {
                                // 颜色编码 1 （橙色）
                                hashMap.put(index, 1);
                            } else if (ratio >= RATIO_LOW && ratio <= RATIO_MID) {
                                // 颜色编码 2 （灰色）
                                hashMap.put(index, 2);
                            } else {
                                // 颜色编码 0 （黑色）
                                hashMap.put(index, 0);
                            }
                        }
                        // 渲染到界面上
                        for (int i = 0; i < splitArr.length; i++) {
                            boolean needAddOrange = true;
                            if (hashMap.containsKey(i)) {
                                // 把包含在hashMap里面的元素变黑/灰/橙色
                                needAddOrange = false;
                                int level = hashMap.get(i);
                                if (i == 0) {
                                    String pronunciationFirstWord = splitArr[i];
                                    spannableStringBuilder.append(spanText(pronunciationFirstWord, new ForegroundColorSpan(colorForLevel(level)), 0, pronunciationFirstWord.length()));
                                } else {
                                    String pronunciationNonFirstWord = " " + splitArr[i];
                                    spannableStringBuilder.append(spanText(pronunciationNonFirstWord, new ForegroundColorSpan(colorForLevel(level)), 1, pronunciationNonFirstWord.length()));
                                }
                            }
                            // 对于没有在hashMap里面的元素变为橙色
                            if (needAddOrange) {
                                if (i == 0) {
                                    String pronunciationFirstWord = splitArr[i];
                                    spannableStringBuilder.append(spanText(pronunciationFirstWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, pronunciationFirstWord.length()));
                                } else {
                                    String pronunciationNonFirstWord = " " + splitArr[i];
                                    spannableStringBuilder.append(spanText(pronunciationNonFirstWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, pronunciationNonFirstWord.length()));
                                }
                            }
                        }
                    }
                }
            }
            return spannableStringBuilder;
        }
    }

    /**
     * Forwards with isExam false and duration -1.
     */
    public void showSimilarityResult(ImageView imageView, Similarity similarity, View tipsView, boolean showImageInTest) {
        showSimilarityResult(imageView, similarity, tipsView, showImageInTest, false, -1);
    }

    public void showSimilarityResult(ImageView imageView, Similarity similarity, View tipsView, boolean showImageInTest, boolean isExam) {
        showSimilarityResult(imageView, similarity, tipsView, isExam, showImageInTest, -1);
    }

    public int screenHeight = StudentApplication.getScreenHeight();
    public int screenWidth = StudentApplication.getScreenWidth();

    /**
     * Does nothing while the page is hidden or when similarity is null. Otherwise it grades
     * similarity.getEqual() through showScoreImage.
     */
    public void showSimilarityResult(ImageView imageView, Similarity similarity, View tipsImageView, boolean showImageInTest, boolean isExam, int duration) {
        if (!visibleToUser) {
            return;
        }
        if (null != similarity) {
            double sentenceScore = similarity.getEqual();
            showScoreImage(sentenceScore, isExam, imageView);
        }
    }

    /**
     * Picks recite thresholds when isExam is true and normal thresholds otherwise. Example with
     * the defaults: a score of 0.82 gives B under normal (A needs 0.85, B needs 0.7) but A under
     * recite (A needs 0.8). Grades A_PLUS to C show their image, play their sound and pulse the
     * image.
     */
    private void showScoreImage(double sentenceScore, boolean isExam, ImageView imageView) {
        String lv = "";
        if (sentenceScore >= (isExam ? sentenceReciteAPlus : sentenceNormalAPlus)) {
            lv = "A_PLUS";
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resultImageIds[0]);
        } else if (sentenceScore >= (isExam ? sentenceReciteA : sentenceNormalA)) {
            lv = "A";
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resultImageIds[1]);
        } else if (sentenceScore >= (isExam ? sentenceReciteB : sentenceNormalB)) {
            lv = "B";
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resultImageIds[2]);
        } else if (sentenceScore >= (isExam ? sentenceReciteC : sentenceNormalC)) {
            lv = "C";
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resultImageIds[3]);
        } else {
            // A grade of D only plays the keep-trying sound; the image view is left as it was, and
            // it is not pulsed.
            playGradeResultSound("D");
            return;
        }
        playGradeResultSound(lv);
        pulseImage(imageView);
    }

    /**
     * Plays the scale animators together for one second. The HideViewOnEndListener2 listener is
     * added after start() and is built with this fragment and the image.
     */
    private void pulseImage(ImageView imageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.95f),
                                 ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.95f), ObjectAnimator.ofFloat(imageView, "scaleX", 0.95f, 1.0f), ObjectAnimator.ofFloat(imageView, "scaleY", 0.95f, 1.0f));
        animatorSet.setDuration(1000);
        animatorSet.start();
        animatorSet.addListener(new HideViewOnEndListener2(this, imageView));
    }

    /**
     * Each case opens the asset before releasing the current player, so a missing asset throws
     * before the current sound stops. Every exception is sent to CrashReporter and nothing plays.
     */
    public void playGradeResultSound(String grade) {
        // 播放音频
        try {
            AssetManager assetManager = CommApplication.getAppContext().getAssets();
            AssetFileDescriptor afd;
            switch (grade) {
                case "A_PLUS":
                    int randomIndex = RandomUtils.randomInt(3);
                    afd = assetManager.openFd(aPlusSounds[randomIndex]);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                case "A":
                    randomIndex = RandomUtils.randomInt(3);
                    afd = assetManager.openFd(aSounds[randomIndex]);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                case "B":
                    randomIndex = RandomUtils.randomInt(2);
                    afd = assetManager.openFd(bSounds[randomIndex]);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                case "C":
                    afd = assetManager.openFd(keepTryingSound);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                case "D":
                    afd = assetManager.openFd(keepTryingSound);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                default:
                    afd = assetManager.openFd(keepTryingSound);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Stores the new player in mediaPlayer so that a later releaseMediaPlayer can stop it. The
     * descriptor is closed once the data source is set, and prepare() runs synchronously on the
     * calling thread. Callers must release the previous player first.
     */
    private void playDescriptor(AssetFileDescriptor afd) throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    // 共通分数处理方法
    public void showScoreResult(ImageView imageView, double sentenceScore, View tipsView, boolean showImageInTest) {
        // Forwards with isExam false and type -1.
        showScoreResult(imageView, sentenceScore, tipsView, showImageInTest, false, -1);
    }

    public void showScoreResult(ImageView imageView, double sentenceScore, View tipsView, boolean showImageInTest, boolean isExam) {
        showScoreResult(imageView, sentenceScore, tipsView, isExam, showImageInTest, -1);
    }

    /**
     * Only checks visibility, then grades sentenceScore through showScoreImage.
     */
    public void showScoreResult(ImageView imageView, double sentenceScore, View tipsImageView, boolean showImageInTest, boolean isExam, int type) {
        if (!visibleToUser) {
            return;
        }
        showScoreImage(sentenceScore, isExam, imageView);
    }

    /**
     * Uses sentenceReciteB as the threshold whatever the type, and either the score or the
     * similarity's equal value may pass it. With the default 0.65, a score of 0.7 shows tipsView
     * and the keyed "prompt_next_tips" guide. A null tipsView shows nothing.
     */
    public void showNextTips(double score, Similarity similarity, View tipsView, int type) {
        if ((score >= sentenceReciteB || similarity != null && similarity.getEqual() >= sentenceReciteB) && tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
            GuideManager.getInstance().showKeyed(activity, tipsView, new SpannableString(getString(R.string.prompt_next_tips)), 1,
                    "prompt_next_tips");
        }
    }

    /**
     * Default grade thresholds. Field initialisers run at construction, before setting(), so these
     * values stay in force for any part of the config that is missing or fails to parse. The
     * recite set (also used for exams) is lower than the normal set, e.g. A needs 0.8 instead of
     * 0.85.
     */
    public double sentenceReciteAPlus = 0.9;
    public double sentenceReciteA = 0.8;
    public double sentenceReciteB = 0.65;
    public double sentenceReciteC = 0.3;
    public double sentenceNormalAPlus = 0.95;
    public double sentenceNormalA = 0.85;
    public double sentenceNormalB = 0.7;
    public double sentenceNormalC = 0.3;
    public double articleReciteAPlus = 0.9;
    public double articleReciteA = 0.8;
    public double articleReciteB = 0.65;
    public double articleReciteC = 0.3;
    public double articleSpeechAPlus = 0.95;
    public double articleSpeechA = 0.85;
    public double articleSpeechB = 0.7;
    public double articleSpeechC = 0.3;

    /**
     * Overwrites the article and sentence thresholds from the bundled standards JSON, then hands
     * the course pass rate to the host when it is a BaseCountDataBrivoVioDataActivity.
     */
    private void loadSpeechResultStandards() {
        String standardsString = StaticResources.readConfigText("config/speech_result_statistic_standard.json");
        ReadResultPoint readResultPoint = null;
        try {
            // A JsonSyntaxException leaves readResultPoint null, so every default threshold stays
            // and the host gets no pass rate.
            readResultPoint = GsonU.convert(standardsString, ReadResultPoint.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (null != readResultPoint) {
            Logger.logInfo("readResultPoint " + readResultPoint);
            ReadResultPointType article = readResultPoint.getArticle();
            if (null != article) {
                // Each of the four detail blocks is optional. A missing block keeps the defaults
                // for its own four thresholds only.
                ReadResultPointDetail recite = article.getRecite();
                if (null != recite) {
                    articleReciteAPlus = recite.getA_PLUS();
                    articleReciteA = recite.getA();
                    articleReciteB = recite.getB();
                    articleReciteC = recite.getC();
                }
                ReadResultPointDetail speech = article.getSpeech();
                if (null != speech) {
                    articleSpeechAPlus = speech.getA_PLUS();
                    articleSpeechA = speech.getA();
                    articleSpeechB = speech.getB();
                    articleSpeechC = speech.getC();
                }
            }
            ReadResultPointType sentence = readResultPoint.getSentence();
            if (null != sentence) {
                ReadResultPointDetail recite = sentence.getRecite();
                if (null != recite) {
                    sentenceReciteAPlus = recite.getA_PLUS();
                    sentenceReciteA = recite.getA();
                    sentenceReciteB = recite.getB();
                    sentenceReciteC = recite.getC();
                }
                ReadResultPointDetail sentenceNormal = sentence.getSpeech();
                if (null != sentenceNormal) {
                    sentenceNormalAPlus = sentenceNormal.getA_PLUS();
                    sentenceNormalA = sentenceNormal.getA();
                    sentenceNormalB = sentenceNormal.getB();
                    sentenceNormalC = sentenceNormal.getC();
                }
            }
            if (null != getActivity() && getActivity() instanceof BaseCountDataBrivoVioDataActivity) {
                BaseCountDataBrivoVioDataActivity countDataBrivoVioDataActivity = (BaseCountDataBrivoVioDataActivity) getActivity();
                countDataBrivoVioDataActivity.setPassRate(readResultPoint.getCourse());
            }
        }
    }

    /**
     * With the config text empty, the built-in rates apply. With those rates, a normal non-member
     * duration is multiplied by 1.5, a recite duration by 3.0, and pronunciation doubles either
     * result.
     */
    private void loadIntegrationParams() {
        String integrationParamsString = StaticResources.readConfigText("course/integration_param_config.json");
        if (StringUtils.isNotEmpty(integrationParamsString)) {
            notMemberNormalRate = BaseJson.getDouble(integrationParamsString, "not_member_integration_normal");
            notMemberReciteRate = BaseJson.getDouble(integrationParamsString, "not_member_integration_recite");
            memberNormalRate = BaseJson.getDouble(integrationParamsString, "member_integration_normal");
            memberReciteRate = BaseJson.getDouble(integrationParamsString, "member_integration_recite");
            pronunciationRate = BaseJson.getDouble(integrationParamsString, "pronunciation");
        } else { // 默认取值
            notMemberNormalRate = 1.5;
            notMemberReciteRate = 3.0;
            memberNormalRate = 1.5;
            memberReciteRate = 3.0;
            pronunciationRate = 2.0;
        }
    }

    @Override
    public void setting() {
        // The order of steps matters. Counters and singletons are set first, then the switches,
        // the rates and the thresholds from config, and scoreOrder last. Grading methods must not
        // run before this method has finished.
        super.setting();
        active = true;
        playCount = 0;
        totalDuration = 0;
        sentenceStore = SentenceStore.getInstance();
        wordCache = WordCache.getInstance();
        wordLevelCache = WordLevelCache.getInstance();
        preferences = PreferenceU.getInstance(CommApplication.getAppContext());
        extraParams = new HashMap<>();
        takeHelper = new CommentHelper();
        // Both switches default to false when the switch config is empty.
        String switchString = StaticResources.readConfigText("config/switch_android.json");
        if (StringUtils.isNotEmpty(switchString)) {
            translateSwitchPending = BaseJson.getBoolean(switchString, "play_templet_explain_new");
            translateEnabled = BaseJson.getBoolean(switchString, "alvodex_translate");
        } else {
            translateSwitchPending = false;
            translateEnabled = false;
        }
        // 加载积分
        loadIntegrationParams();
        // 加载测评结果标准
        loadSpeechResultStandards();

        scoreOrder = new HashMap<>();
        scoreOrder.put("A_PLUS", 0);
        scoreOrder.put("A", 1);
        scoreOrder.put("B", 2);
        scoreOrder.put("C", 3);
        scoreOrder.put("D", 4);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
            if (extraParams != null) {
                // Clears analytics parameters, so course fields added while the page was last
                // shown do not carry over into new events.
                extraParams.clear();
            }
            onShown();
        } else {
            // Cancels and purges the shared timer on hide, so a pending word task scheduled by
            // scheduleWordRepeat does not run while the page is hidden. Errors go to
            // CrashReporter.
            if (null != timer) {
                try {
                    timer.cancel();
                    timer.purge();
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                }
            }
            visibleToUser = false;
            onHidden();
        }
    }

    /**
     * Empty hooks for subclasses. onShown and onHidden are called from setUserVisibleHint; the
     * others are left for subclasses to override and call.
     */
    public void onShown() {}

    public void onHidden() {}

    public void resetState() {}

    public void continuePlay() {}

    public void onEmptyCommand() {}

    public void postOmnipotentResource() {}


    /**
     * Empty by default; subclasses handle remote commands here.
     */
    public void executeCommandFromTeacher(RemoteActionMsg msg) {

    }

    /**
     * Adds a word's multiword and phrase counts into the host's running totals. It returns without
     * change for an empty word, a non-matching host, a null word map, or a word not in the map.
     */
    public void accumulateWordCounts(String word) {
        if (StringUtils.isEmpty(word)) {
            return;
        }
        // The key is the MD5 of the trimmed word, so " cat " and "cat" look up the same entry.
        String key = MD5.GetMD5Code(word.trim());
        if (null == getActivity() || !(getActivity() instanceof BaseCountDataBrivoVioDataActivity)) {
            return;
        }
        BaseCountDataBrivoVioDataActivity countDataBrivoVioDataActivity = (BaseCountDataBrivoVioDataActivity) getActivity();
        Map<String, AcceptationWord> acceptationWordMap = countDataBrivoVioDataActivity.getWordMap();
        Map<String, Integer> multiCountMap = countDataBrivoVioDataActivity.getMultiCounts();
        Map<String, Integer> phrasesCountMap = countDataBrivoVioDataActivity.getPhrasesCounts();
        if (null == acceptationWordMap) {
            return;
        }
        // Counts are summed per key. For example, if the host has "x" at 2 and the word adds 3 for
        // "x", the total becomes 5. The host's multi and phrase maps must be non-null when the
        // word has entries.
        if (acceptationWordMap.containsKey(key)) {
            AcceptationWord acceptationWord = acceptationWordMap.get(key);
            if (null != acceptationWord.getMultiwords()) {
                for (Map.Entry<String, Integer> entry : acceptationWord.getMultiwords().entrySet()) {
                    String multiKey = entry.getKey();
                    int multiValu = entry.getValue();
                    if (!multiCountMap.containsKey(multiKey)) {
                        multiCountMap.put(multiKey, multiValu);
                    } else {
                        int old = multiCountMap.get(multiKey);
                        multiCountMap.put(multiKey, old + multiValu);
                    }
                }
                // Set back on the host after the same map has been updated in place.
                countDataBrivoVioDataActivity.setMultiCounts(multiCountMap);
            }
            if (null != acceptationWord.getPhrases()) {
                for (Map.Entry<String, Integer> entry : acceptationWord.getPhrases().entrySet()) {
                    String phrasesKey = entry.getKey();
                    int phrasesValu = entry.getValue();
                    if (!phrasesCountMap.containsKey(phrasesKey)) {
                        phrasesCountMap.put(phrasesKey, phrasesValu);
                    } else {
                        int old = phrasesCountMap.get(phrasesKey);
                        phrasesCountMap.put(phrasesKey, old + phrasesValu);
                    }
                }
                countDataBrivoVioDataActivity.setPhrasesCounts(phrasesCountMap);
            }
        }
    }

    /**
     * Returns 0 for an empty stored value. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public int getStoredIntValue() {
        String value = StudentConfigStore.getInstance().getConsumeRecordCountKg();
        if (StringUtils.isEmpty(value)) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    /**
     * Returns the shared statistics set in onAttach. When that is null, each call creates and
     * returns a fresh object that is not stored in the field.
     */
    public LearningStatistics getLearningStatisticsOrNew() {
        LearningStatistics subject = learningStatistics;
        if (null == subject) {
            subject = new LearningStatistics();
        }
        return subject;
    }

    /**
     * Posts a MultiFlagRecord with the label and play flag only when count is at least 20, and
     * returns whether it posted.
     */
    public boolean postReciteEventWithText(int count, boolean isPlay, String text) {
        if (count >= 20) {
            MultiFlagRecord flagSetFull = new MultiFlagRecord(true);
            flagSetFull.setSecond(false);
            flagSetFull.setLabel(text);
            flagSetFull.setFirst(isPlay);
            OttoManager.getInstance().post(flagSetFull);
            return true;
        }
        return false;
    }

    /**
     * Posts a record with its second flag true once count reaches 6, and returns whether it
     * posted.
     */
    public boolean postReciteProgress(int count) {
        if (count >= 6) {
            MultiFlagRecord progressStatus = new MultiFlagRecord(true);
            progressStatus.setSecond(true);
            OttoManager.getInstance().post(progressStatus);
            return true;
        }
        return false;
    }


    /**
     * Same threshold of 20 as postReciteEventWithText, but sets no label or play flag.
     */
    public boolean postReciteRecording(int count) {
        if (count >= 20) {
            MultiFlagRecord recordingStatus = new MultiFlagRecord(true);
            recordingStatus.setSecond(false);
            OttoManager.getInstance().post(recordingStatus);
            return true;
        }
        return false;
    }

    public void postFlags(boolean finished, boolean hasTeacher, boolean isTeacherRole) {
        OttoManager.getInstance().post(new FlagSet(finished, hasTeacher, isTeacherRole));
    }

    /**
     * Each argument goes into the FlagSet slot matching its position: first, second, third and
     * fourth.
     */
    public void postFlagSetFull(boolean forceDismiss, boolean immediate, boolean countOnce, boolean finalItem) {
        FlagSet flagSetFull = new FlagSet();
        flagSetFull.setFirst(forceDismiss);
        flagSetFull.setSecond(immediate);
        flagSetFull.setThird(countOnce);
        flagSetFull.setFourth(finalItem);
        OttoManager.getInstance().post(flagSetFull);
    }

    /**
     * Posts a task whose audio path is empty. playSoundWithIndexCallback uses it when it has no
     * audio to play.
     */
    public void postEmptyTask() {
        TaskRecord emptyAudio = new TaskRecord();
        emptyAudio.setAudioPath("");
        OttoManager.getInstance().post(emptyAudio);
    }

    /**
     * The flag is passed both to the constructor and to setFlag, so the event carries showDialog
     * either way.
     */
    public void postLoginFlag(boolean showDialog) {
        FlagHolder holder = new FlagHolder(showDialog);
        holder.setFlag(showDialog);
        OttoManager.getInstance().post(holder);
    }

    public void postTask(TaskRecord task) {
        OttoManager.getInstance().post(task);
    }

    /**
     * Sets only the active flag; postActiveAndVisible also sets visibility.
     */
    public void postActiveStatus(boolean active) {
        StatusFlags flags = new StatusFlags();
        flags.setActive(active);
        OttoManager.getInstance().post(flags);
    }

    public void postActiveAndVisible(boolean active, boolean visible) {
        StatusFlags statusFlags = new StatusFlags();
        statusFlags.setActive(active);
        statusFlags.setVisible(visible);
        OttoManager.getInstance().post(statusFlags);
    }

    public void postNextPage() {
        NextPageEvent nextPageEvent = new NextPageEvent();
        OttoManager.getInstance().post(nextPageEvent);
    }

    public void postNextPageIndex(int index) {
        NextPageEvent nextPageEvent = new NextPageEvent();
        nextPageEvent.setPageIndex(index);
        OttoManager.getInstance().post(nextPageEvent);
    }

    /**
     * The score is clamped to 0 to 100 and mapped onto a sine curve. Examples: 0 gives 0, 50 gives
     * 0.5, 75 gives sin(π/4)/2 + 0.5 ≈ 0.854, and 100 gives 1. Values change slowly near the ends
     * and fastest around 50.
     */
    public double scoreToCurve(int currentScore) {
        // 限定在 0~100
        double score = Math.min(Math.max(0, currentScore), 100);
        // 以 50 为中心映射到正弦曲线，结果在 0~1 之间
        return Math.sin((score - 50.0) * Math.PI / 100.0) / 2.0 + 0.5;
    }

    /**
     * Two-argument forms pass isPronunciation as false.
     */
    public long scaledDuration(long orignDuration, boolean paidMember) {
        return scaledDuration(orignDuration, paidMember, false);
    }

    public long scaledDurationAlt(long orignDuration, boolean paidMember) {
        return scaledDurationAlt(orignDuration, paidMember, false);
    }

    /**
     * Multiplies a duration by the rate matching the user's membership, with paidMember true
     * selecting the recite rate. When FeatureGate is blocked, membership comes from
     * KindergartenMemberHelper; otherwise from StudentIdentityChecker.isPaidMember(null). Example
     * with default rates: 10000 ms for a member with paidMember true gives 30000, and with
     * isPronunciation gives 60000.
     */
    public long scaledDuration(long orignDuration, boolean paidMember, boolean isPronunciation) {
        long resultDuration;
        if (FeatureGate.isBlocked()) {
            if (KindergartenMemberHelper.hasMemberType()) {
                if (paidMember) {
                    resultDuration = (long) (orignDuration * memberReciteRate);
                } else {
                    resultDuration = (long) (orignDuration * memberNormalRate);
                }
            } else {
                if (paidMember) {
                    resultDuration = (long) (orignDuration * notMemberReciteRate);
                } else {
                    resultDuration = (long) (orignDuration * notMemberNormalRate);
                }
            }
            // The pronunciation factor is applied to the already truncated long, so fractions are
            // dropped at each of the two steps.
            if (isPronunciation) {
                resultDuration = (long) (resultDuration * pronunciationRate);
            }
            return resultDuration;
        }
        if (StudentIdentityChecker.INSTANCE.isPaidMember(null)) {
            if (paidMember) {
                resultDuration = (long) (orignDuration * memberReciteRate);
            } else {
                resultDuration = (long) (orignDuration * memberNormalRate);
            }
            if (isPronunciation) {
                resultDuration = (long) (resultDuration * pronunciationRate);
            }
            return resultDuration;
        }
        if (paidMember) {
            resultDuration = (long) (orignDuration * notMemberReciteRate);
        } else {
            resultDuration = (long) (orignDuration * notMemberNormalRate);
        }
        if (isPronunciation) {
            resultDuration = (long) (resultDuration * pronunciationRate);
        }
        return resultDuration;
    }

    /**
     * Same branches and rates as scaledDuration, giving the same result for the same arguments and
     * state.
     */
    public long scaledDurationAlt(long orignDuration, boolean paidMember, boolean isPronunciation) {
        long resultDuration;
        if (FeatureGate.isBlocked()) {
            if (KindergartenMemberHelper.hasMemberType()) {
                if (paidMember) {
                    resultDuration = (long) (orignDuration * memberReciteRate);
                } else {
                    resultDuration = (long) (orignDuration * memberNormalRate);
                }
            } else {
                if (paidMember) {
                    resultDuration = (long) (orignDuration * notMemberReciteRate);
                } else {
                    resultDuration = (long) (orignDuration * notMemberNormalRate);
                }
            }
            if (isPronunciation) {
                resultDuration = (long) (resultDuration * pronunciationRate);
            }
            return resultDuration;
        }
        if (StudentIdentityChecker.INSTANCE.isPaidMember(null)) {
            if (paidMember) {
                resultDuration = (long) (orignDuration * memberReciteRate);
            } else {
                resultDuration = (long) (orignDuration * memberNormalRate);
            }
            if (isPronunciation) {
                resultDuration = (long) (resultDuration * pronunciationRate);
            }
            return resultDuration;
        }
        if (paidMember) {
            resultDuration = (long) (orignDuration * notMemberReciteRate);
        } else {
            resultDuration = (long) (orignDuration * notMemberNormalRate);
        }
        if (isPronunciation) {
            resultDuration = (long) (resultDuration * pronunciationRate);
        }
        return resultDuration;
    }

    /**
     * Uses the Alt form with paidMember false, i.e. the normal rate.
     */
    public long scaledDurationAltNoFlag(long orignDuration) {
        return scaledDurationAlt(orignDuration, false);
    }

    /**
     * Uses scaledDuration with paidMember false, i.e. the normal rate.
     */
    public long scaledDurationAltDefault(long orignDuration) {
        return scaledDuration(orignDuration, false);
    }

    /**
     * Returns ceil(0.6 × score × limit), or 0 when score is 0 or negative. Example: score 0.8 with
     * limit 10 gives 4.8, rounded up to 5.
     */
    public int scoreWeighted(double score, int limit) {
        double mapScore = 0;
        if (score > 0) {
            mapScore = 0.6 * (score * limit);
        }
        return (int) Math.ceil(mapScore);
    }

    /**
     * Sound type 1 plays the right-answer asset and type 2 the wrong-answer asset, both through
     * setProgress.
     */
    public void playAnswerSound(boolean right) {
        if (right) {
            setProgress(1);
        } else {
            setProgress(2);
        }
    }

    /**
     * Returns the host's shared count map set in onAttach, or null before attach.
     */
    public Map<String, Integer> getScoreMap() {
        Logger.logInfo("recorderErrorData = " + recorderErrorData);
        return recorderErrorData;
    }

    /**
     * Schedules one WordSaveTask after a delay that DurationUtil derives from the number of stems
     * in rawText. Any earlier timer is cancelled first, so only the latest request runs. The task
     * runs on the Timer's background thread, not the main thread.
     */
    public void scheduleWordRepeat(String rawText, int imageId) {
        List<String> list = StemmerU.stemWord(rawText);
        int size = list.size();
        long calToTime = DurationUtil.toDurationMillis(size);
        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        WordSaveTask wordSaveTask = new WordSaveTask(this, size, list, imageId);
        timer.schedule(wordSaveTask, calToTime);
    }

    /**
     * Returns 0 for empty text without calling the stemmer.
     */
    public int countStemWords(String text) {
        if (StringUtils.isEmpty(text)) {
            return 0;
        }
        return StemmerU.stemWord(text).size();
    }

    /**
     * The one player for short local sounds. Every method that plays one releases this player
     * before replacing it, so at most one such sound plays at a time.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void setProgress(int soundType) {
        try {
            AssetManager assertManager = CommApplication.getAppContext().getAssets();
            AssetFileDescriptor assetFileDescriptor = null;
            switch (soundType) {
                case 0:
                    assetFileDescriptor = assertManager.openFd("coinsound.wav");
                    break;
                case 1:
                    assetFileDescriptor = assertManager.openFd("wordtestright.mp3");
                    break;
                case 2:
                    assetFileDescriptor = assertManager.openFd("wordtestwrong.mp3");
                    break;
                case 3:
                    assetFileDescriptor = assertManager.openFd("clocktick.wav");
                    break;
                case 4:
                    assetFileDescriptor = assertManager.openFd("golds_fall.mp3");
                    break;
                case 5:
                    assetFileDescriptor = assertManager.openFd("timeout.wav");
                    break;
                case 20:
                    assetFileDescriptor = assertManager.openFd("kindergraten_microphone_guide_sound.mp3");
                    break;
                case 21:
                    assetFileDescriptor = assertManager.openFd("kindergraten_img_guide_sound.mp3");
                    break;
                case 22:
                    assetFileDescriptor = assertManager.openFd("kindergraten_record_guide_sound.mp3");
                    break;
                case 23:
                    assetFileDescriptor = assertManager.openFd("kindergraten_next_page_guide_sound.mp3");
                    break;
                case 24:
                    assetFileDescriptor = assertManager.openFd("kindergraten_replay_guide_sound.mp3");
                    break;
                case 25:
                    assetFileDescriptor = assertManager.openFd("kindergraten_recite_guide_sound.mp3");
                    break;
                default:
                    break;
            }
            // Releases only after the asset has been opened, so the current sound keeps playing if
            // the open fails.
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playCoinSound() {
        setProgress(0);
    }

    /**
     * Resets and releases the player, clears the field so later calls are no-ops, and gives up
     * audio focus with a null listener. It reads the context field from the superclass, so it
     * needs a context.
     */
    public void releaseMediaPlayer() {
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            AudioManager am = (AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    /**
     * Plays through the event bus with no index callback; the playback callback still updates
     * playCount and totalDuration.
     */
    public void playAudioFile(String audio) {
        playSoundWithIndexCallback(audio, null);
    }

    // 播放本地音频资源
    public void playAssetFile(String fileName) {
        // An empty name just stops the current sound.
        if (StringUtils.isEmpty(fileName)) {
            releaseMediaPlayer();
            return;
        }
        try {
            AssetManager assertManager = CommApplication.getAppContext().getAssets();
            // Releases before opening, unlike the grade and praise methods, so the current sound
            // stops even when the asset is missing.
            releaseMediaPlayer();
            AssetFileDescriptor assetFileDescriptor = assertManager.openFd(fileName);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the path in a type-0 TaskRecord and posts it on the bus; doneCallback runs from the
     * task's callback.
     */
    public void playSoundWithDone(String audio, DoneCallback doneCallback) {
        TaskRecord emptyAudio = new TaskRecord();
        emptyAudio.setAudioPath(audio);
        emptyAudio.setType(0);
        playTaskWithDone(emptyAudio, doneCallback);
    }

    /**
     * Only "perfect" and "great" play a sound. Any other non-empty grade opens nothing and leaves
     * the current sound playing.
     */
    public void playPraise(String grade) {
        if (StringUtils.isEmpty(grade)) {
            return;
        }
        // 每次播放随机
        int randomIndex = RandomUtils.randomInt(7);
        try {
            AssetManager assertManager = CommApplication.getAppContext().getAssets();
            AssetFileDescriptor assetFileDescriptor;
            if (StringUtils.equals(grade, "perfect")) {
                // 播放perfect
                assetFileDescriptor = assertManager.openFd(perfectSounds[randomIndex]);
                releaseMediaPlayer();
                playDescriptor(assetFileDescriptor);
            } else if (StringUtils.equals(grade, "great")) {
                // 播放great
                assetFileDescriptor = assertManager.openFd(praiseSounds[randomIndex]);
                releaseMediaPlayer();
                playDescriptor(assetFileDescriptor);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }


    // 计算分数作答音效
    public void playScoreSound(double score) {
        // 每次播放随机
        int randomIndex = RandomUtils.randomInt(7);
        // Scores in [0.7, 1) play a praise sound, exactly 1 plays a perfect sound, and anything
        // else plays nothing. Running a score through normalizeScore first turns 0.95 into 1, so
        // it plays a perfect sound.
        try {
            AssetManager assertManager = CommApplication.getAppContext().getAssets();
            AssetFileDescriptor assetFileDescriptor;
            if (score >= 0.7 && score < 1) {
                // great
                assetFileDescriptor = assertManager.openFd(praiseSounds[randomIndex]);
                releaseMediaPlayer();
                playDescriptor(assetFileDescriptor);
            } else if (score == 1) {
                // perfect
                assetFileDescriptor = assertManager.openFd(perfectSounds[randomIndex]);
                releaseMediaPlayer();
                playDescriptor(assetFileDescriptor);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Same grades as playPraise, but chooses from the two-entry short lists with randomInt(2).
     */
    public void playPraiseSound(String grade) {
        if (StringUtils.isEmpty(grade)) {
            return;
        }
        // 每次播放随机
        int randomIndex = RandomUtils.randomInt(2);
        try {
            AssetManager assertManager = CommApplication.getAppContext().getAssets();
            AssetFileDescriptor assetFileDescriptor;
            if (StringUtils.equals(grade, "perfect")) {
                // 播放perfect
                assetFileDescriptor = assertManager.openFd(perfectShortSounds[randomIndex]);
                releaseMediaPlayer();
                playDescriptor(assetFileDescriptor);
            } else if (StringUtils.equals(grade, "great")) {
                // 播放great
                assetFileDescriptor = assertManager.openFd(greatSounds[randomIndex]);
                releaseMediaPlayer();
                playDescriptor(assetFileDescriptor);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    public String courseInfo;

    /**
     * Looks a word or sentence up in the background. For type codes 500, 104, 505 and 553 the
     * whole raw text is also sent through SentenceRecordMapper and saved with ToDbAction. Every
     * call sends each stem of the text through WordRecordMapper2. Both chains run on the io
     * scheduler and are bound to the fragment's lifecycle through bindToLifecycle.
     */
    public void lookupWord(String rawWord, int type) {
        if (StringUtils.isEmpty(rawWord)) {
            return;
        }
        if (type == 500 || type == 104 || type == 505 || type == 553) {
            Observable.just(rawWord).subscribeOn(Schedulers.io()).flatMap(new SentenceRecordMapper(this, rawWord, type)).observeOn(Schedulers.io()).compose(bindToLifecycle())
                .subscribe(new ToDbAction(this), (rx.functions.Action1<Throwable>) Logger::reportThrowable);
        }
        Observable.from(StemmerU.stemWord(rawWord)).subscribeOn(Schedulers.io()).flatMap(new WordRecordMapper2(this, type)).observeOn(Schedulers.io()).compose(bindToLifecycle())
            .subscribe(new WordSaveSubscriber2(this, rawWord, type));
    }

    /**
     * Does nothing unless tracking is enabled. Course fields are added to extraParams, which keeps
     * them until the page is shown again, and the event is sent with the whole map, including any
     * earlier putExtraParam values.
     */
    public void trackEventWithParams(String category, String keyword) {
        if (!StudentApplication.isTrackingEnabled()) {
            return;
        }
        CourseInfo courseInfo = CourseHelper.getCurrentCourse();
        if (null != courseInfo) {
            putExtraParam("course_id", courseInfo.getCourseID());
            putExtraParam("course_name", courseInfo.getName());
            if (StringUtils.isNotEmpty(courseInfo.getBookID())) {
                putExtraParam("book_id", courseInfo.getBookID());
                putExtraParam("book_name", courseInfo.getBookName());
            }
            putExtraParam("last_modified", courseInfo.getLastModified());
            putExtraParam("course_type", courseInfo.getType());
            putExtraParam("difficulty", PriceFormatter.toFloat(courseInfo.getDiff()));
            putExtraParam("module_type", courseInfo.getModuleType());
        }
        AnalyticsTracker.getInstance().trackEventWithProperties(category, keyword, extraParams);
    }

    /**
     * Ignored while tracking is off, and before setting() has created the map.
     */
    public void putExtraParam(String key, Object value) {
        if (extraParams != null && StudentApplication.isTrackingEnabled()) {
            extraParams.put(key, value);
        }
    }

    /**
     * Forwards with pronunciation false, so sentence thresholds apply.
     */
    public void recordWordScore(String word, boolean limit, double similarity, String voiceMd5) {
        recordWordScore(word, limit, similarity, false, voiceMd5);
    }

    /**
     * Grades a word, reports the grade to the host through onSubmitAnswer, then stores the best
     * grade seen for that word in the host's text map. It returns early for an empty word, a
     * non-matching host or a null text map.
     */
    public void recordWordScore(String word, boolean limit, double similarity, boolean pronunciation, String voiceMd5) {
        if (StringUtils.isEmpty(word)) {
            return;
        }
        if (null == getActivity() || !(getActivity() instanceof BaseCountDataBrivoVioDataActivity)) {
            return;
        }
        BaseCountDataBrivoVioDataActivity countDataBrivoVioDataActivity = (BaseCountDataBrivoVioDataActivity) getActivity();
        Map<String, String> textMap = countDataBrivoVioDataActivity.getTextMap();
        if (null == textMap) {
            return;
        }
        int problemIndex = countDataBrivoVioDataActivity.getProblemIndex();
        // The problem index is prefixed before hashing, so the same word in two problems gets two
        // separate entries.
        String key = MD5.GetMD5Code(problemIndex + word.trim());
        String value = gradeForScore(similarity, limit, pronunciation);
        ((BaseCountDataBrivoVioDataActivity) getActivity()).onSubmitAnswer(word, value, voiceMd5);
        // Keeps the better grade. For example, a stored "B" (rank 2) is replaced by a new "A"
        // (rank 1) but not by a new "C" (rank 3). scoreOrder must already be built by setting().
        if (textMap.containsKey(key)) {
            String oldGrade = textMap.get(key);
            int oldOrder = scoreOrder.get(oldGrade);
            int newOrder = scoreOrder.get(value);
            if (oldOrder > newOrder) {
                textMap.put(key, value);
            }
        } else {
            textMap.put(key, value);
        }
        countDataBrivoVioDataActivity.setTextMap(textMap);
        Logger.logInfo("---" + countDataBrivoVioDataActivity.getTextMap());
    }

    /**
     * Forwards with pronunciation false.
     */
    public String computeGradeFor(String word, boolean limit, double similarity) {
        return computeGrade(word, limit, similarity, false);
    }

    /**
     * Returns the grade without storing it. It gives "" in the same cases where recordWordScore
     * would return early.
     */
    public String computeGrade(String word, boolean limit, double similarity, boolean pronunciation) {
        if (StringUtils.isEmpty(word)) {
            return "";
        }
        if (null == getActivity() || !(getActivity() instanceof BaseCountDataBrivoVioDataActivity)) {
            return "";
        }
        BaseCountDataBrivoVioDataActivity countDataBrivoVioDataActivity = (BaseCountDataBrivoVioDataActivity) getActivity();
        Map<String, String> textMap = countDataBrivoVioDataActivity.getTextMap();
        if (null == textMap) {
            return "";
        }
        return gradeForScore(similarity, limit, pronunciation);
    }

    /**
     * pronunciation selects the article thresholds, otherwise the sentence ones; limit selects the
     * recite set, otherwise the speech/normal set. Example with sentence defaults: 0.75 gives B
     * when limit is false (B needs 0.7, A needs 0.85) and also B when limit is true (B needs 0.65,
     * A needs 0.8); 0.82 with limit true gives A.
     */
    private String gradeForScore(double similarity, boolean limit, boolean pronunciation) {
        String value = "";
        if (pronunciation) {
            if (similarity >= (limit ? articleReciteAPlus : articleSpeechAPlus)) {
                value = "A_PLUS";
            } else if (similarity >= (limit ? articleReciteA : articleSpeechA)) {
                value = "A";
            } else if (similarity >= (limit ? articleReciteB : articleSpeechB)) {
                value = "B";
            } else if (similarity >= (limit ? articleReciteC : articleSpeechC)) {
                value = "C";
            } else {
                value = "D";
            }
        } else {
            if (similarity >= (limit ? sentenceReciteAPlus : sentenceNormalAPlus)) {
                value = "A_PLUS";
            } else if (similarity >= (limit ? sentenceReciteA : sentenceNormalA)) {
                value = "A";
            } else if (similarity >= (limit ? sentenceReciteB : sentenceNormalB)) {
                value = "B";
            } else if (similarity >= (limit ? sentenceReciteC : sentenceNormalC)) {
                value = "C";
            } else {
                value = "D";
            }
        }
        return value;
    }

    /**
     * Checks run in order: network, a positive voice id, then a non-empty raw PCM recording. Each
     * failure shows its tip and stops before the loading dialog appears.
     */
    public void sendComment(String questionName, long voiceIdentifier) {
        if (!StudentApplication.isNetworkAvailable()) {
            onTip(getString(R.string.network_unavailable));
            return;
        }
        if (voiceIdentifier <= 0) {
            onTip(getString(R.string.send_comment_error));
            return;
        }
        if (FileSizes.getSizeInUnit(AudioPaths.getRawPcmPath(), 1) == 0.0) {
            onTip(getString(R.string.send_comment_error));
            return;
        }
        // The dialog is shown before the upload starts. The upload runs through applyIoSchedulers,
        // and CommentSubscriber2 receives the question name and voice id.
        showLoadingDialog("");
        Observable.create(new CommentOnSubscribe2(this)).compose(applyIoSchedulers()).subscribe(new CommentSubscriber2(this, questionName, voiceIdentifier));
    }

    /**
     * Uses question type 1 and a null answer.
     */
    public void startCommentOrBuyFromBundle(boolean style, String audioSource, CourseInfo courseInfo, long duration, boolean languageCoursePage, int courseType) {
        startCommentOrBuy(1, null, style, audioSource, courseInfo, duration, languageCoursePage, courseType);
    }

    /**
     * With needComment true, it opens the comment page with course details taken from courseInfo,
     * which must then be non-null. Otherwise it opens the purchase page flagged as coming from a
     * self-course open question.
     */
    public void startCommentOrBuy(int questionType, String answer, boolean needComment, String audioSource, CourseInfo courseInfo, long duration, boolean languageCoursePage, int courseType) {
        if (needComment) {
            Intent intent = new Intent(activity, ChatCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("questionName", audioSource);
            bundle.putString("courseId", courseInfo.getCourseID());
            bundle.putString("courseName", courseInfo.getName());
            bundle.putString("courseType", courseInfo.getType());
            bundle.putString("courseDifficult", courseInfo.getDiff());
            bundle.putLong("recordDuring", duration);
            bundle.putString("commentCover", courseInfo.getCover());
            bundle.putInt("titleType", questionType);
            bundle.putString("titleVoiceMd5", answer);
            intent.putExtras(bundle);
            if (languageCoursePage) {
                // courseType doubles as the request code, so the result comes back to
                // onActivityResult with that code.
                startActivityForResult(intent, courseType);
            } else {
                startActivity(intent);
            }
        } else {
            Intent buyIntent = new Intent(activity, AllBuyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("html_type_international_state", "MEMBER_VIP");
            bundle.putBoolean("FROM_SELF_COURSE_OPEN_QUESTION", true);
            buyIntent.putExtras(bundle);
            startActivity(buyIntent);
        }
    }

    /**
     * Stores the task in currentTask before posting it, so onDestroyView can detach the callback.
     * An empty path posts an empty task instead and reports a debug event.
     */
    public void playSoundWithIndexCallback(String rawPath, IndexedActionCallback callback) {
        if (StringUtils.isNotEmpty(rawPath)) {
            currentTask = new TaskRecord();
            currentTask.setAudioPath(rawPath);
            // Each completed playback increases playCount and adds its duration to totalDuration
            // before the caller's callback gets onReset and then onIndexSelected.
            currentTask.setCallback(duration -> {
                playCount++;
                totalDuration = totalDuration + duration;
                if (null != callback) {
                    callback.onReset();
                    callback.onIndexSelected(duration);
                }
            });
            OttoManager.getInstance().post(currentTask);
        } else {
            EventTracker.reportDebug("当前音频播放有问题，没有对应的资源");
            postEmptyTask();
        }
    }

    public void onSpeechStarted() {
    }

    public void onSpeechEnded() {
    }

    public void onRecordStarted() {
    }

    public void onRecordStopped() {
    }

    public void playTaskRecord(TaskRecord taskRecord) {
        playTaskWithDone(taskRecord, null);
    }

    /**
     * Replaces any callback already set on the task. A null task is only logged.
     */
    public void playTaskWithDone(TaskRecord task, DoneCallback callback) {
        if (null != task) {
            task.setCallback(duration -> {
                if (null != callback) {
                    callback.onDone();
                }
            });
            postTask(task);
        } else {
            Logger.logInfo("音频资源为空");
        }
    }

    /**
     * Scales linearly from the d70 dimension at extent 0 to two fifths of the screen width at
     * extent 57, and returns the full width from 60 up. Example: a 1000 px screen gives a total of
     * 400; if d70 is 140 px, extent 30 gives 140 + 30×260/57 = 276, using integer division.
     */
    public int calcBarHeight(int extent) {
        int total = StudentApplication.getScreenWidth() * 2 / 5;
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.d70);
        if (extent >= 60) {
            return total;
        }
        int baseLine = defaultHeight;
        int scaledHeight = total - baseLine;
        int scaledWidth = 57;
        return baseLine + extent * scaledHeight / scaledWidth;
    }

    /**
     * Shows only the first entry's title and text. The popup is sized from the screen dimensions
     * captured when the fragment was constructed, and it closes on an outside touch.
     */
    public void showWordExpandation(final List<WordPopup> expandations) {
        if (ListU.isEmpty(expandations)) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_expandation, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popwindow_expadandation);
        TextView content = (TextView) view.findViewById(R.id.tv_popwindow_expandation);
        TextView title = (TextView) view.findViewById(R.id.tv_expandation_name);
        title.setText(expandations.get(0).getTitle());
        content.setText(expandations.get(0).getText());
        expandPopup = new PopupWindow(view, screenHeight + 20, screenWidth);
        expandPopup.setOutsideTouchable(true);
        expandPopup.setFocusable(true);
        expandPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        ViewAnimations.fadeScaleIn(layout);
    }

    /**
     * Dismisses any open tip first, so the fields never hold two visible tips.
     */
    public void showTipPopup(String space) {
        dismissTipPopup();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_tips, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popwindow_expadandation);
        TextView content = (TextView) view.findViewById(R.id.tv_popwindow_expandation);
        TextView title = (TextView) view.findViewById(R.id.tv_tip_name);
        title.setText(getResources().getString(R.string.notes));
        content.setText(space);
        tipPopup = new PopupWindow(view, screenHeight + 20, screenWidth);
        tipPopup.setOutsideTouchable(true);
        tipPopup.setFocusable(true);
        tipPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        ViewAnimations.fadeScaleIn(layout);
    }

    /**
     * Each dismiss checks for null and whether the popup is showing, so this is safe to call when
     * none is open.
     */
    public void dismissAllPopups() {
        dismissExpandPopup();
        dismissTipPopup();
        dismissAnnotationPopup();
    }

    public void dismissExpandPopup() {
        if (expandPopup != null && expandPopup.isShowing()) {
            expandPopup.dismiss();
        }
    }

    public void dismissTipPopup() {
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

    public void dismissAnnotationPopup() {
        if (annotationPopup != null && annotationPopup.isShowing()) {
            annotationPopup.dismiss();
        }
    }

    /**
     * Passes autoDismiss as TRUE, so a tap on the target view also closes the guide.
     */
    public void showGuide(View view, String message, String keyStr) {
        showGuideOnce(view, message, keyStr, Boolean.TRUE);
    }

    public GuideOverlay currentGuide;

    /**
     * Shows a one-time guide bubble on view. It does nothing when the activity is gone, when the
     * guide was already shown to this student, or when the current course type is SMALL or PUBLIC.
     */
    public void showGuideOnce(View view, String message, String keyStr, Boolean autoDismiss) {
        // 页面不存在，指导提示也不应当显示
        if (!isActivityAlive()) {
            return;
        }
        // The preference key is keyStr followed by the student id, so each student on the device
        // sees each guide once.
        boolean hasShow = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(keyStr + StudentApplication.getStudentId());
        String courseType = StudentApplication.getCurrentUser().getCourseType();
        if (!hasShow && isNotSmallOrPublic(courseType)) {
            GuideBuilder guideStep = new GuideBuilder().setText(message).setOnNextClickListener(v -> {
                if (null != currentGuide) {
                    currentGuide.dismiss();
                }
            });
            if (StringUtils.equals(keyStr, "tourguideonline_move_video")) {
                guideStep.setGravity(Gravity.TOP | Gravity.RIGHT);
            }
            currentGuide = GuideOverlay.create(getActivity())
                             .trigger(GuideOverlay.GuideTrigger.CLICK)
                             .guide(guideStep)
                             .mode(GuideOverlay.GuideMode.ALLOW_ALL)
                             .callback((GuideCallback) null)
                             .show(view);
            // The target view's click listener is replaced, dropping any listener set on it
            // before.
            if (autoDismiss) {
                view.setOnClickListener(v -> {
                    if (null != currentGuide) {
                        currentGuide.dismiss();
                    }
                });
            }
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. The guide closes after 5000 ms if nothing
            // closed it first.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (null != currentGuide) {
                    currentGuide.dismiss();
                }
            }, 5000);
            // Marked as shown as soon as it appears, even if the user never taps it.
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(keyStr + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * Returns true for null or empty types; only the exact strings "SMALL" and "PUBLIC" return
     * false.
     */
    public boolean isNotSmallOrPublic(String courseType) {
        if (StringUtils.isNotEmpty(courseType)) {
            if (StringUtils.equals(courseType, "SMALL")
                || StringUtils.equals(courseType, "PUBLIC")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a full-screen annotation for a page after stripping its offset. A page with no entry
     * shows the no_annotation string, and a tap anywhere closes it. A null annotationData shows
     * nothing.
     */
    public void showAnnotationPopup(SparseArray<String> annotationData, int page) {
        dismissAnnotationPopup();
        if (annotationData != null) {
            page = stripGradeOffset(page);
            // Example: page 1005 becomes 5, and the text becomes "5:" followed by the annotation
            // stored for 5, then goes through CourseHelper.formatAnnotation.
            String annotation = page + ":" + annotationData.get(page, getString(R.string.no_annotation));
            View contentView = LayoutInflater.from(CommApplication.getAppContext()).inflate(R.layout.pop_annotation_bottom, null);
            TextView tvAnnotation = (TextView) contentView.findViewById(R.id.tv_annotation);
            if (tvAnnotation != null) {
                tvAnnotation.setText(CourseHelper.formatAnnotation(annotation));
                // -1 is MATCH_PARENT for both sizes, and true makes the popup focusable.
                annotationPopup = new PopupWindow(contentView, -1, -1, true);
                annotationPopup.setOutsideTouchable(true);
                annotationPopup.setTouchable(true);
                contentView.setOnClickListener(v -> dismissAnnotationPopup());
                annotationPopup.showAtLocation(getView(), 0, 0, 0);
            }
        }
    }

    /**
     * Removes 1000 from pages above 1000, otherwise 100 from pages above 100. Examples: 1005 gives
     * 5, 150 gives 50, and exactly 1000 only passes the second test and gives 900.
     */
    public int stripGradeOffset(int page) {
        if (page > 1000) {
            page -= 1000;
        } else if (page > 100) {
            page -= 100;
        }
        return page;
    }

    /**
     * Static helpers that give access to this fragment's startActivity and cached singletons.
     * getDataManager, getCourseManager and getStudyManager below return the same fields as
     * getWordCache, getSentenceStore and getWordLevelCache.
     */
    public static void launchActivity(BaseCourseBrivoVioFragment baseCourseBrivoVioFragment, Class T, Bundle bundle) {
        baseCourseBrivoVioFragment.startActivity(T, bundle);
    }

    public static WordLevelCache getWordLevelCache(BaseCourseBrivoVioFragment fragment) {
        return fragment.wordLevelCache;
    }

    public static WordCache getWordCache(BaseCourseBrivoVioFragment fragment) {
        return fragment.wordCache;
    }

    public static SentenceStore getSentenceStore(BaseCourseBrivoVioFragment fragment) {
        return fragment.sentenceStore;
    }

    /**
     * The host must be a BaseCountDataBrivoVioDataActivity, or this cast throws. Statistics
     * and the error map are shared with the host, not copied here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BaseCountDataBrivoVioDataActivity baseCountDataBrivoVioDataActivity = (BaseCountDataBrivoVioDataActivity) activity;
        this.learningStatistics = baseCountDataBrivoVioDataActivity.getModel();
        this.recorderErrorData = baseCountDataBrivoVioDataActivity.getCountMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The detector is created with the context before the view is built. Its listener forwards
        // only fling events, to onFlingGesture.
        gestureDetector = new GestureDetector(context, new GestureListener());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Clamps a 0 to 1 score: below 0.3 becomes 0, 0.92 and above becomes 1, and anything in
     * between, e.g. 0.5, is returned unchanged.
     */
    public double normalizeScore(double originScore) {
        if (originScore < 0.3) {
            originScore = 0;
        } else if (originScore >= 0.92) {
            originScore = 1;
        }
        return originScore;
    }

    /**
     * Calls the onFlingGesture hook, then returns the superclass result for the fling.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            onFlingGesture(motionEvent, motionEvent2, velocityX, velocityY);
            return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }

    public void onScrollGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    public void onFlingGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    }

    /**
     * Cancels pending word tasks before pausing; as on hide, errors go to CrashReporter.
     */
    @Override
    public void onPause() {
        if (null != timer) {
            try {
                timer.cancel();
                timer.purge();
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        active = false;
        if (null != mediaPlayer) {
            try {
                releaseMediaPlayer();
            } catch (Exception e) {
            }
        }
        if (null != currentTask) {
            currentTask.setCallback((IndexCallback) null);
            currentTask = null;
        }
        super.onDestroyView();
    }

    public static WordCache getDataManager(BaseCourseBrivoVioFragment fragment) {
        return fragment.wordCache;
    }

    public static SentenceStore getCourseManager(BaseCourseBrivoVioFragment fragment) {
        return fragment.sentenceStore;
    }

    public static WordLevelCache getStudyManager(BaseCourseBrivoVioFragment fragment) {
        return fragment.wordLevelCache;
    }
}
