/*
 * Abstract base for course-page fragments that grades a learner's spoken attempts, colours the
 * source text by how well each word was read, plays feedback sounds and gates recording behind
 * membership checks and daily counts. setting() loads shared stores, switch flags, duration rates
 * and grade thresholds from bundled config text; the grading, duration and upload methods read
 * those fields, so it must run before them. onAttach takes the statistics object and counter maps
 * from the host, which must be a BaseCountDataActivity, and several methods also cast the host to
 * a specific course activity. Sounds play either directly through the single mediaPlayer field,
 * released before each new one, or by posting TaskRecord and flag events on the OttoManager bus
 * for other subscribers. Pausing or hiding the page cancels the replay timer, showing it clears
 * the per-visit analytics data, and destroying the view releases the player and detaches the audio
 * callback.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import android.support.annotation.Nullable;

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
import com.alvodex.stu.model.UploadRecordBean;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.VoiceSelfRecognitionWordScoreDetail;
import com.alvodex.stu.model.WordPopup;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.model.YZSWords;
import com.alvodex.stu.ui.activity.AllBuyActivity;
import com.alvodex.stu.ui.activity.ChatCommentActivity;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.CourseLearnSelfActivity;
import com.google.gson.JsonSyntaxException;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.core.speech.LearningStatistics;
import app.core.speech.CommentSubscriber;
import app.core.speech.CommentOnSubscribe;
import app.core.speech.ScoreUpdateTask;
import app.core.speech.WordSaveAction;
import app.core.speech.WordLookupFunc;
import app.core.speech.WordSaveSubscriber;
import app.core.speech.WordRecordMapper;
import app.core.speech.HideViewOnEndListener;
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
import app.util.MemberUtils;
import app.util.EventTracker;
import app.util.AnalyticsTracker;
import app.util.StudentIdentityChecker;
import app.util.PriceFormatter;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.util.TextHelper;
import app.ui.guide.GuideManager;
import app.audio.DoneCallback;
import app.audio.IndexCallback;
import app.audio.IndexedActionCallback;
import app.log.CrashReporter;
import app.config.WordLevelCache;
import app.config.WordCache;
import app.config.SentenceStore;
import app.config.StudentConfigStore;
import app.event.CountHolder;
import app.event.FlagSet;
import app.event.StatusFlags;
import app.event.FlagHolderM;
import app.event.MultiFlagRecord;
import app.event.TaskRecord;
import app.event.NextPageEvent;
import app.shared.core.overlay.GuideBuilder;
import app.shared.core.overlay.GuideCallback;
import app.shared.core.overlay.GuideOverlay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import rx.schedulers.Schedulers;

import rx.Observable;

/**
 * 课程基类
 */
public abstract class BaseCourseFragment extends BaseFragment {
    /**
     * Analytics properties for trackCourseEvent; created in setting(), filled by putRecordData and
     * cleared each time the page becomes visible, so properties do not carry over between visits.
     */
    public Map<String, Object> extraData;//统计数据
    public String checksum;
    public String videoId;
    public int wordCount;
    public CommentHelper commentHelper;
    /**
     * Set and cleared by setUserVisibleHint; the grade-display and score-result methods return
     * early while it is false.
     */
    public boolean visibleToUser = false;
    /**
     * True from setting() until onDestroyView() resets it.
     */
    public boolean settingDone = false;

    public int lastIndexA = 0;
    public int lastIndexB = 0;

    /**
     * Overlay last shown by showGuideWithClick; its dismiss listeners and the 5000 ms timeout read
     * this field when they fire, so they close whichever guide it holds at that moment.
     */
    public GuideOverlay guidePopup;
    public PopupWindow tipPopup;//提示悬浮框
    public PopupWindow expandPopup;
    public PopupWindow annotationPopup;//源文注释
    /**
     * Timer for the delayed ScoreUpdateTask; scheduleScoreUpdate replaces it, and onPause and
     * hiding the page cancel it.
     */
    public Timer replayTimer;
    public String lessonId;
    public String cachedTitle;
    public String speechText;

    /**
     * The one player used by the direct-asset sound methods; each of them calls
     * releaseMediaPlayer() before creating a new one, so a new sound cuts off the previous one.
     */
    public MediaPlayer mediaPlayer;

    /**
     * State codes accepted by setProgress and playSoundWithCallback; STATE_TWO_ALT shares the
     * value 2, which resolveTextColor maps to gray.
     */
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_TWO_ALT = 2;

    public int screenWidth = StudentApplication.getScreenHeight();
    public int screenHeight = StudentApplication.getScreenWidth();

    /**
     * Created in onCreateView with CourseGestureListener, which forwards flings and confirmed
     * single taps to the overridable hooks.
     */
    public GestureDetector gestureDetector;//手势识别

    public PreferenceU prefs; // 本地缓存

    /**
     * Shared instances assigned in setting(); readResult instead comes from the host activity in
     * onAttach.
     */
    public SentenceStore courseManager;
    public WordCache dataManager;
    public WordLevelCache studyManager;
    public LearningStatistics readResult;

    /**
     * Host activity's map fetched in onAttach and handed out by getScoreMap.
     */
    public Map<String, Integer> recorderErrorData;//埋点数据

    public List<WordPopup> wordPopups;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    public static final float SCORE_LOW = 0.20f;
    public static final float SCORE_MID = 0.60f;
    public static final float SCORE_HIGH = 0.92f;

    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    /**
     * Bounds handed to RandomUtils.randomInt by playGradeSound and playPraiseSound; they match the
     * lengths of the three- and two-entry sound arrays they index.
     */
    public static final int CODE_THREE = 3;
    public static final int CODE_TWO = 2;
    public static final int SIZE_TWO = 2;
    public static final int SIZE_FOUR = 4;
    public static final float SCORE_C = 0.3f;

    public static final float SCORE_B = 0.7f;
    /**
     * Most recent TaskRecord posted by playAudio; onDestroyView sets its callback to null and
     * drops the reference.
     */
    public TaskRecord currentAudio;//音频播放相关
    public List<Questions> questionList;
    public final String startSound = "speaking_start.mp3";
    public final String endSound = "speaking_end.mp3";
    /**
     * Accumulated by the callback installed in playAudio: playCount rises by one per callback and
     * playTotalProgress adds the reported index; setting() resets both to 0.
     */
    public long playTotalProgress;
    public long playCount;
    public boolean playTemplateExplain;

    /**
     * Read from the switch config in setting(); false when that config text is empty.
     */
    public boolean translateEnabled;
    /**
     * Operation that marks an unchanged stretch in a DiffUtils result; buildSimilarityText keeps
     * only diffs with this op.
     */
    public static DiffUtils.DiffOp DIFF_EQUAL = DiffUtils.DiffOp.EQUAL;
    /**
     * Grade to rank, filled in setting(): A_PLUS 0 through D 4, so a smaller number is a better
     * grade; uploadRecord compares ranks to keep the best grade per sentence.
     */
    public Map<String, Integer> scoreRankMap;

    /**
     * Duration multipliers loaded by loadIntegrationConfig; as doubles they stay 0 until setting()
     * runs, which makes every computed duration 0 before then.
     */
    public double notMemberNormalRate;
    public double notMemberReciteRate;
    public double memberNormalRate;
    public double memberReciteRate;
    public double pronunciationRate;

    /**
     * Minimum similarity for each grade, split by sentence or article and by the Speech or Recite
     * set that the toSpeak flag selects; these initial values stand until loadSpeechResultStandard
     * overwrites a section present in the config.
     */
    public double sentenceSpeechAPlus = 0.95;
    public double sentenceSpeechA = 0.85;
    public double sentenceSpeechB = 0.7;
    public double sentenceSpeechC = 0.3;
    public double articleSpeechAPlus = 0.95;
    public double articleSpeechA = 0.85;
    public double articleSpeechB = 0.7;
    public double articleSpeechC = 0.3;
    public double sentenceReciteAPlus = 0.9;
    public double sentenceReciteA = 0.8;
    public double sentenceReciteB = 0.65;
    public double sentenceReciteC = 0.3;
    public double articleReciteAPlus = 0.9;
    public double articleReciteA = 0.8;
    public double articleReciteB = 0.65;
    public double articleReciteC = 0.3;

    /**
     * Last grade string stored by showGradeImage (A_PLUS, A, B, C or D); saveCountRecord copies it
     * into the bean, so the grade must be shown before the record is saved.
     */
    public String completionGrade;//打分等级

    /**
     * Seven entries each, matching the randomInt(7) bound used by playPraiseByGrade and
     * playScoreSound.
     */
    public String[] awesomeSounds = new String[]{"awesome.mp3", "excellent.mp3", "fantastic.mp3",
            "perfect.mp3", "splendid.mp3", "wonderful.mp3", "you_are_the_bomb.mp3"};
    public String[] goodSounds = new String[]{"good_job.mp3", "good.mp3", "well_done.mp3",
            "great.mp3", "decent.mp3", "beautiful.mp3", "pretty_good.mp3"};
    /**
     * Two- and three-entry pools indexed with CODE_TWO or CODE_THREE random bounds by
     * playPraiseSound and playGradeSound.
     */
    public String[] greatSounds = new String[]{"good.mp3", "great.mp3"};
    public String[] perfectSounds = new String[]{"perfect.mp3", "wonderful.mp3"};
    public String[] topSounds = new String[]{"awesome.mp3", "perfect.mp3", "you_are_the_bomb.mp3"};
    public String[] praiseSounds = new String[]{"wonderful.mp3", "beautiful.mp3", "good_job.mp3"};
    public String[] encourageSounds = new String[]{"decent.mp3", "well_done.mp3"};
    public String keepTryingSound = "sound_keep_trying.mp3";

    /**
     * Ordered A_PLUS, A, B, C; showGradeImage uses indexes 0 to 3 in that order, and grade D has
     * no image.
     */
    public int[] gradeImages = new int[]{R.drawable.speech_result_a_plus, R.drawable.speech_result_a,
            R.drawable.speech_result_b, R.drawable.speech_result_c};

    /**
     * Maps a per-word status from buildSimilarityText to a colour: 0 gives the default text colour
     * (white when FeatureGate.isBlocked(), else black), 2 gives gray, and any other value, in
     * practice status 1, gives orange.
     */
    private int resolveTextColor(int i) {
        switch (i) {
            case 0:
                return FeatureGate.isBlocked() ? Color.WHITE : Color.BLACK;
            case STATE_TWO_ALT:
                return Color.GRAY;
            default:
                return Color.rgb(255, 128, 0);
        }
    }

    /**
     * Adds i to the host's running record count and flushes it once it reaches 10: the total goes
     * out on the bus in a CountHolder and the host's count returns to 0; below 10 the new total is
     * only stored. Example: a stored count of 8 plus i = 3 gives 11, so a CountHolder with 11 is
     * posted and the count resets. The host must be a BaseCountDataActivity or the cast throws.
     */
    private void reportReadCount(int i) {
        int kindergartenCount = ((BaseCountDataActivity) getActivity()).getRecordCount();
        kindergartenCount += i;
        if (kindergartenCount >= 10) {
            EventTracker.reportDebug("自主学习 满10次朗读 需要上报");
            ((BaseCountDataActivity) getActivity()).setRecordCount(0);
            CountHolder holder = new CountHolder();
            holder.setValue(kindergartenCount);
            OttoManager.getInstance().post(holder);
        }else{
            ((BaseCountDataActivity) getActivity()).setRecordCount(kindergartenCount);
        }
    }

    /**
     * Same colour rule as status 0 in resolveTextColor, used by buildLinesText for well-read
     * words.
     */
    private int defaultTextColor() {
        return FeatureGate.isBlocked() ? Color.WHITE : Color.BLACK;
    }

    /**
     * Fills the five duration rates from the bundled integration config; when the text is empty it
     * falls back to 1.5 for normal, 3 for recite and 2 for pronunciation, for members and
     * non-members alike.
     */
    private void loadIntegrationConfig() {
        String text = StaticResources.readConfigText("course/integration_param_config.json");
        if (StringUtils.isNotEmpty(text)) {
            notMemberNormalRate = BaseJson.getDouble(text, "not_member_integration_normal");
            notMemberReciteRate = BaseJson.getDouble(text, "not_member_integration_recite");
            memberNormalRate = BaseJson.getDouble(text, "member_integration_normal");
            memberReciteRate = BaseJson.getDouble(text, "member_integration_recite");
            pronunciationRate = BaseJson.getDouble(text, "pronunciation");
        } else {
            notMemberNormalRate = 1.5;
            notMemberReciteRate = 3;
            memberNormalRate = 1.5;
            memberReciteRate = 3;
            pronunciationRate = 2;
        }
    }

    /**
     * 播放评分对应的语音
     */
    public void playPraiseByGrade(String grade) {
        // Only "perfect" and "great" play anything; an empty grade returns at once and any other
        // grade leaves the current player running. The random index picks from the seven-entry
        // pool for that grade, and failures such as a missing asset are reported to CrashReporter
        // instead of thrown.
        if (StringUtils.isEmpty(grade)) {
            return;
        }
        int code = RandomUtils.randomInt(7);

        try {
            AssetFileDescriptor afd;
            AssetManager am = CommApplication.getAppContext().getAssets();
            if (StringUtils.equals(grade, "perfect")) {
                afd = am.openFd(awesomeSounds[code]);
                releaseMediaPlayer();
                playDescriptor(afd);
            } else if (StringUtils.equals(grade, "great")) {
                afd = am.openFd(goodSounds[code]);
                releaseMediaPlayer();
                playDescriptor(afd);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    public static void launchActivity(BaseCourseFragment fragment, Class cls, Bundle bundle) {
        fragment.startActivity(cls, bundle);
    }

    /**
     * Overwrites the grade thresholds from the speech-result config. A JSON syntax error leaves
     * the object null and every threshold at its current value; a missing article or sentence
     * section, or a missing recite or speech part within it, keeps just that group's values. The
     * config's course entry is also passed to the host through setThreshold when the host is a
     * BaseCountDataActivity.
     */
    private void loadSpeechResultStandard() {
        String text = StaticResources.readConfigText("config/speech_result_statistic_standard.json");

        ReadResultPoint readResultPoint = null;
        try {
            readResultPoint = GsonU.convert(text, ReadResultPoint.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (readResultPoint != null) {
            Logger.logInfo("readResultPoint " + readResultPoint);
            ReadResultPointType article = readResultPoint.getArticle();
            if (article != null) {
                ReadResultPointDetail recite = article.getRecite();
                if (recite != null) {
                    articleReciteAPlus = recite.getA_PLUS();
                    articleReciteA = recite.getA();
                    articleReciteB = recite.getB();
                    articleReciteC = recite.getC();
                }
                ReadResultPointDetail speech = article.getSpeech();
                if (speech != null) {
                    articleSpeechAPlus = speech.getA_PLUS();
                    articleSpeechA = speech.getA();
                    articleSpeechB = speech.getB();
                    articleSpeechC = speech.getC();
                }
            }

            ReadResultPointType sentence = readResultPoint.getSentence();
            if (sentence != null) {
                ReadResultPointDetail recite = sentence.getRecite();
                if (recite != null) {
                    sentenceReciteAPlus = recite.getA_PLUS();
                    sentenceReciteA = recite.getA();
                    sentenceReciteB = recite.getB();
                    sentenceReciteC = recite.getC();
                }
                ReadResultPointDetail sentenceSpeech = sentence.getSpeech();
                if (sentenceSpeech != null) {
                    sentenceSpeechAPlus = sentenceSpeech.getA_PLUS();
                    sentenceSpeechA = sentenceSpeech.getA();
                    sentenceSpeechB = sentenceSpeech.getB();
                    sentenceSpeechC = sentenceSpeech.getC();
                }
            }

            if (getActivity() != null && getActivity() instanceof BaseCountDataActivity) {
                ((BaseCountDataActivity) getActivity()).setThreshold(readResultPoint.getCourse());
            }

        }

    }

    public static WordCache getDataManager(BaseCourseFragment fragment) {
        return fragment.dataManager;
    }

    /**
     * 演讲次数判断
     */
    private void recordMacReadUsage() {
        // Shows the read-membership dialog when isReadMemberLimited() reports the limit; without
        // an attached activity it does nothing.
        if (getActivity() == null) {
            return;
        }

        if (isReadMemberLimited()) {
            MemberUtils.showMemberDialog(activity, "mac", "M_TYPE_READ", false);
        }
    }

    public static SentenceStore getCourseManager(BaseCourseFragment fragment) {
        return fragment.courseManager;
    }

    /**
     * Forwards flings to onFlingAction and confirmed single taps to onTapAction, then returns the
     * superclass result, so whether the event counts as consumed is decided by
     * SimpleOnGestureListener and not by the hooks.
     */
    class CourseGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            onFlingAction(e1, e2, velocityX, velocityY);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onTapAction();
            return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The detector is rebuilt each time the view is created, before the superclass builds the
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gestureDetector = new GestureDetector(context, new CourseGestureListener());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Resets settingDone, releases the player while swallowing any exception from it, and detaches
     * the audio callback before the superclass tears the view down.
     */
    @Override
    public void onDestroyView() {
        settingDone = false;
        if (mediaPlayer != null) {
            try {
                releaseMediaPlayer();
            } catch (Exception e) {
            }
        }
        if (currentAudio != null) {
            currentAudio.setCallback(null);
            currentAudio = null;
        }
        super.onDestroyView();
    }

    /**
     * Cancels the replay timer so a pending ScoreUpdateTask does not run while paused; the field
     * keeps the cancelled timer, and scheduleScoreUpdate creates a fresh one next time, since a
     * cancelled java.util.Timer accepts no new tasks.
     */
    @Override
    public void onPause() {
        if (replayTimer != null) {
            try {
                replayTimer.cancel();
                replayTimer.purge();
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
        super.onPause();
    }

    /**
     * Posts a TaskRecord with an empty file name; playAudio sends the same event when it has no
     * file to play.
     */
    public void postStopAudio() {
        TaskRecord audio = new TaskRecord();
        audio.setFileName("");
        OttoManager.getInstance().post(audio);
    }

    /**
     * Plays coinsound.wav through setProgress state 0.
     */
    public void playCoinSound() {
        setProgress(0);
    }

    //释放播放器
    public void releaseMediaPlayer() {
        // Reset and release free the native player, and nulling the field makes repeat calls do
        // nothing; audio focus is abandoned only when a player existed.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        }
    }

    /**
     * Plays an asset through a new player: the offset and length select the asset's bytes within
     * the package file, the descriptor is closed once the source is set, and prepare() runs
     * synchronously before start(). Callers release the previous player first, since this
     * overwrites the field.
     */
    private void playDescriptor(AssetFileDescriptor afd) throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    /**
     * 播放评分对应的语音
     */
    public void playScoreSound(double score) {
        // Scores from 0.7 up to but not including 1.0 pick one of the seven good sounds, exactly
        // 1.0 picks an awesome sound, and anything else plays nothing. After normalizeScore, 0.95
        // becomes 1.0 and so gets an awesome sound, while 0.8 stays in the good range.
        int code = RandomUtils.randomInt(7);
        try {
            AssetFileDescriptor afd;
            AssetManager am;
            am = CommApplication.getAppContext().getAssets();
            if (score >= 0.7 && score < 1.0) {
                afd = am.openFd(goodSounds[code]);
                releaseMediaPlayer();
                playDescriptor(afd);
            } else if (score == 1.0) {
                afd = am.openFd(awesomeSounds[code]);
                releaseMediaPlayer();
                playDescriptor(afd);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Members go straight to onCancel. Non-members who have used at least the host's daily limit,
     * read from local storage, see the kindergarten member dialog; others go on to
     * showMemberDialog, which shows a dialog only for MODE_TWO. Example: with a limit of 5 and 5
     * stored, the limit dialog appears whatever recorderNumber is.
     */
    public void checkMemberBeforeRecord(int recorderNumber, ActionCallback actionCallback) {
        int localCount = getLocalRecordCount();
        int totalCount = ((BaseCountDataActivity) getActivity()).getDayLimitCount();

        if (KindergartenMemberHelper.hasMemberType()) {
            actionCallback.onCancel();
        } else {
            EventTracker.reportDebug("自主学习  幼儿园 拥有总的朗读次数 " + totalCount + " 本地保存的次数 " + localCount);
            if (localCount >= totalCount) {
                KindergartenMemberHelper.showMemberDialog(activity, getString(R.string.member_tips_kg), actionCallback);
            } else {
                showMemberDialog(recorderNumber, actionCallback);
            }
        }
    }

    /**
     * For MODE_TWO logs a button-click event and shows the non-school member dialog with the
     * callback; any other key calls onCancel directly.
     */
    private void showMemberDialog(int key, ActionCallback callback) {
        if (key == MODE_TWO) {
            EventTracker.reportButtonClick("mac_popup_buymem_repeat", "course");
            KindergartenMemberHelper.showMemberDialog(activity, getString(R.string.member_not_school_tips_kg), callback);
        } else {
            callback.onCancel();
        }
    }

    /**
     * 录音埋点数据
     */
    public void addRecordCount(int recorderNumber) {
        // Adds recorderNumber to the stored daily count. If the count was already at or past the
        // limit, the new total is stored and the attempts go through reportReadCount. Otherwise
        // the count is raised; reaching the limit with this call posts a CountHolder carrying the
        // host's pending count plus these attempts and resets the host's count, while staying
        // under it goes through reportReadCount. Example: limit 10, stored 9, recorderNumber 1 and
        // host count 4 posts 5 and stores 10.
        if (getActivity() == null) {
            return;
        }
        int localCount = getLocalRecordCount();
        int recorderFullCount = ((BaseCountDataActivity) getActivity()).getDayLimitCount();
        Logger.logInfo("recorderFullCount  " + recorderFullCount);
        if (localCount >= recorderFullCount) {
            EventTracker.reportDebug("自主学习 幼儿园已经超过了享有的总次数" + localCount);
            StudentConfigStore.getInstance().setConsumeRecordCountKg(localCount + recorderNumber);
            reportReadCount(recorderNumber);
        } else {
            localCount += recorderNumber;
            StudentConfigStore.getInstance().setConsumeRecordCountKg(localCount);
            if (localCount >= recorderFullCount) {
                CountHolder holder = new CountHolder();
                recorderNumber = ((BaseCountDataActivity) getActivity()).getRecordCount() + recorderNumber;
                holder.setValue(recorderNumber);
                OttoManager.getInstance().post(holder);
                ((BaseCountDataActivity) getActivity()).setRecordCount(0);
            }else{
                reportReadCount(recorderNumber);
            }
        }
    }

    /**
     * Parses the stored count string; empty or missing means 0, and a non-numeric value throws
     * NumberFormatException.
     */
    public int getLocalRecordCount() {
        StudentConfigStore configStore = StudentConfigStore.getInstance();
        String localCount = configStore.getConsumeRecordCountKg();
        if (StringUtils.isEmpty(localCount)) {
            return 0;
        }
        return Integer.parseInt(localCount);
    }

    /**
     * 录音埋点数据
     */
    public void addRecordIfNotMember(int recorderNumber) {
        // Only non-members are counted; members leave the stored count untouched.
        if (!KindergartenMemberHelper.hasMemberType()) {
            addRecordCount(recorderNumber);
        }
    }

    /**
     * Snaps the ends of the range: below 0.3 becomes 0 and 0.92 or above becomes 1, leaving the
     * middle unchanged. Examples: 0.25 gives 0, 0.95 gives 1, 0.5 stays 0.5.
     */
    public double normalizeScore(double score) {
        if (score < 0.3) {
            score = 0;
        } else if (score >= 0.92) {
            score = 1;
        }
        return score;
    }

    /**
     * Normal-rate duration through scaleDurationSimple and scaleDurationAll, without the
     * pronunciation factor.
     */
    public long scaleDurationDefault(long duration) {
        return scaleDurationSimple(duration, false);
    }

    /**
     * Normal-rate duration through scaleDurationBy and computeDuration; the two chains apply the
     * same formula.
     */
    public long scaleDurationSlow(long duration) {
        return scaleDurationBy(duration, false);
    }

    /**
     * Result callback for the membership dialogs; the member paths in this class call onCancel
     * directly when no dialog is needed.
     */
    public interface ActionCallback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    /**
     * Two-way result from checkMemberAndCount: onAllowed for members, onDenied for others.
     */
    public interface ConditionCallback {
        void onDenied();

        void onAllowed();
    }

    /**
     * Does nothing without an attached activity; members get onCancel immediately, and non-members
     * see the kindergarten member dialog with the given message.
     */
    public void checkMemberAndPlay(String message, ActionCallback callback) {
        if (getActivity() == null) {
            return;
        }
        if (KindergartenMemberHelper.hasMemberType()) {
            callback.onCancel();
        } else {
            KindergartenMemberHelper.showMemberDialog(activity, message, callback);
        }
    }

    /**
     * Non-members get onDenied and then have recorderNumber added to the daily count, in that
     * order, so the callback runs before the count changes; members get onAllowed and are not
     * counted.
     */
    public void checkMemberAndCount(int recorderNumber, ConditionCallback callback) {
        if (!KindergartenMemberHelper.hasMemberType()) {
            callback.onDenied();
            addRecordCount(recorderNumber);
        } else {
            callback.onAllowed();
        }
    }

    /**
     * Delegates to scaleDurationAll with the pronunciation factor off; isRecite selects the recite
     * rate.
     */
    public long scaleDurationSimple(long baseMillis, boolean isRecite) {
        return scaleDurationAll(baseMillis, isRecite, false);
    }

    /**
     * Delegates to computeDuration with the pronunciation factor off.
     */
    public long scaleDurationBy(long baseMillis, boolean isRecite) {
        return computeDuration(baseMillis, isRecite, false);
    }


    /**
     * Counts the entries StemmerU.stemWord returns; empty or null text counts as 0 without calling
     * the stemmer.
     */
    public int countStemWords(String text) {
        if (StringUtils.isEmpty(text)) {
            return 0;
        }
        return StemmerU.stemWord(text).size();
    }

    /**
     * True for any type other than SMALL or PUBLIC, including an empty or null type; for example
     * "SMALL" gives false while "OTHER" or "" gives true.
     */
    public boolean isNotSmallOrPublic(String type) {
        if (StringUtils.isNotEmpty(type)) {
            return !StringUtils.equals(type, "SMALL") && !StringUtils.equals(type, "PUBLIC");
        }
        return true;
    }

    /**
     * At 20 or more posts a MultiFlagRecord built with true and its second flag false, and returns
     * true; below 20 posts nothing. Example: 19 returns false, 20 posts and returns true.
     */
    public boolean checkLimitAndPost(int count) {
        if (count >= 20) {
            MultiFlagRecord flagRecord = new MultiFlagRecord(true);
            flagRecord.setSecond(false);
            OttoManager.getInstance().post(flagRecord);
            return true;
        }
        return false;
    }

    /**
     * Same limit of 20, but the posted record also carries the message as its label and firstFlag
     * as its first flag.
     */
    public boolean checkLimitAndPost(int count, boolean firstFlag, String message) {
        if (count >= 20) {
            MultiFlagRecord flagRecord = new MultiFlagRecord(true);
            flagRecord.setSecond(false);
            flagRecord.setLabel(message);
            flagRecord.setFirst(firstFlag);
            OttoManager.getInstance().post(flagRecord);
            return true;
        }
        return false;
    }

    /**
     * Builds a CountRecordBean with every number converted to a string and the current
     * completionGrade, then stores the bean and the gold increment on the statistics object from
     * getOrCreateCountRecord.
     */
    public void saveCountRecord(String lesson, String original, double equal, int goldIncrement, long score, int count,
                                String transcription, long duration, long createTime) {
        CountRecordBean bean = new CountRecordBean();
        bean.setUserId(StudentApplication.getStudentId());
        bean.setLesson(lesson);
        bean.setOriginal(original);
        bean.setTranscription(transcription);
        bean.setEqual(String.valueOf(equal));
        bean.setScore(String.valueOf(score));
        bean.setCount(String.valueOf(count));
        bean.setDuration(String.valueOf(duration));
        bean.setCreateTime(String.valueOf(createTime));
        bean.setCompletionGrade(completionGrade);
        Logger.logInfo("  countRecordBean " + bean);
        getOrCreateCountRecord().setCountRecordBean(bean);
        getOrCreateCountRecord().setGoldIncrement(goldIncrement);
    }

    /**
     * Same as the other overload, with the translation added to the bean.
     */
    public void saveCountRecord(String translation, String lesson, String original, double equal, int goldIncrement,
                                long score, int count, String transcription, long duration, long createTime) {
        CountRecordBean bean = new CountRecordBean();
        bean.setUserId(StudentApplication.getStudentId());
        bean.setLesson(lesson);
        bean.setOriginal(original);
        bean.setTranslation(translation);
        bean.setTranscription(transcription);
        bean.setEqual(String.valueOf(equal));
        bean.setScore(String.valueOf(score));
        bean.setCount(String.valueOf(count));
        bean.setDuration(String.valueOf(duration));
        bean.setCreateTime(String.valueOf(createTime));
        bean.setCompletionGrade(completionGrade);
        Logger.logInfo("  countRecordBean " + bean);
        getOrCreateCountRecord().setCountRecordBean(bean);
        getOrCreateCountRecord().setGoldIncrement(goldIncrement);
    }

    /**
     * Returns an empty string unless the text is non-empty, the host is both a
     * BaseCountDataActivity and a CourseLearnActivity, and the host's tag map exists; otherwise it
     * grades equal with gradeFor. The local completionGrade shadows the field, so the field is not
     * changed here.
     */
    public String getGradeText(String original, boolean toSpeak, double equal, boolean isArticle) {
        //获取等级
        String completionGrade = "";

        if (StringUtils.isEmpty(original) || getActivity() == null || !(getActivity() instanceof BaseCountDataActivity)
                || !(getActivity() instanceof CourseLearnActivity)) {
            return completionGrade;
        }

        Map<String, String> tagCounts = ((BaseCountDataActivity) getActivity()).getTagCounts();
        if (tagCounts == null) {
            return completionGrade;
        }
        completionGrade = gradeFor(equal, toSpeak, isArticle);
        return completionGrade;
    }

    public void saveRecord(String original, boolean toSpeak, double equal) {
        uploadRecord(original, toSpeak, equal);
    }

    public void saveRecordUrl(String original, boolean toSpeak, double equal, String recordUrl) {
        uploadRecord(original, toSpeak, equal, recordUrl);
    }

    public void saveCountRecordWithTranslation(String translation, String lesson, String original, double equal, int goldIncrement,
                                               long score, int count, String transcription, long duration, long createTime) {
        saveCountRecord(translation, lesson, original, equal, goldIncrement, score, count, transcription, duration, createTime);
    }

    /**
     * Uploads with an empty record URL.
     */
    public void uploadRecord(String original, boolean toSpeak, double equal) {
        uploadRecord(original, toSpeak, equal, "");
    }

    /**
     * Uploads as a sentence, not an article.
     */
    public void uploadRecord(String original, boolean toSpeak, double equal, String recordUrl) {
        uploadRecord(original, toSpeak, equal, false, recordUrl);
    }

    /**
     * Grades the attempt, sends an UploadRecordBean to the host, and keeps the best grade per
     * sentence in the host's tag map. Nothing happens for empty text, a host that is not a
     * BaseCountDataActivity, a missing tag map, or a host that is neither CourseLearnActivity nor
     * CourseLearnSelfActivity.
     */
    public void uploadRecord(String original, boolean toSpeak, double equal, boolean isArticle, String recordUrl) {
        if (StringUtils.isEmpty(original) || getActivity() == null || !(getActivity() instanceof BaseCountDataActivity)) {
            return;
        }
        BaseCountDataActivity activity = (BaseCountDataActivity) getActivity();
        Map<String, String> tagCounts = activity.getTagCounts();

        if (tagCounts == null) {
            return;
        }
        //获取等级
        String grade = gradeFor(equal, toSpeak, isArticle);
        // The key is the MD5 of getCurrentPosition() or trackAbortCourse() from the host followed
        // by the trimmed text, so the same sentence under another such value gets a separate
        // entry.
        String keyCode;
        if (getActivity() instanceof CourseLearnActivity) {
            CourseLearnActivity learnActivity = (CourseLearnActivity) getActivity();
            keyCode = MD5.GetMD5Code(learnActivity.getCurrentPosition() + original.trim());
            UploadRecordBean uploadRecordBean = new UploadRecordBean();
            uploadRecordBean.setText(original);
            uploadRecordBean.setCompletion_grade(grade);
            uploadRecordBean.setRecord_url(recordUrl);
            learnActivity.uploadRecord(uploadRecordBean);
        } else if (getActivity() instanceof CourseLearnSelfActivity) {
            CourseLearnSelfActivity completedActivity = (CourseLearnSelfActivity) getActivity();
            keyCode = MD5.GetMD5Code(completedActivity.trackAbortCourse() + original.trim());
            UploadRecordBean uploadRecordBean = new UploadRecordBean();
            uploadRecordBean.setText(original);
            uploadRecordBean.setCompletion_grade(grade);
            uploadRecordBean.setRecord_url(recordUrl);
            completedActivity.uploadRecord(uploadRecordBean);
        } else {
            return;
        }

        // Lower rank is better: a stored C (rank 3) is replaced by a new A (rank 1), while a
        // stored A is kept when a C arrives. scoreRankMap must already be filled by setting().
        if (tagCounts.containsKey(keyCode)) {
            String formerGrade = tagCounts.get(keyCode);
            if (scoreRankMap.get(formerGrade) > scoreRankMap.get(grade)) {
                tagCounts.put(keyCode, grade);
            }
        } else {
            tagCounts.put(keyCode, grade);
        }
        activity.setTagCounts(tagCounts);
        Logger.logInfo("---" + activity.getTagCounts());
    }


    /**
     * 根据相似度计算等级
     */
    private String gradeFor(double equal, boolean toSpeak, boolean isArticle) {
        // Walks the thresholds from highest to lowest and returns the first grade whose threshold
        // equal reaches; isArticle picks the article or sentence set and toSpeak picks Recite over
        // Speech. Example with the initial values: a sentence at 0.8 is B under Speech (0.85 > 0.8
        // ≥ 0.7) but A under Recite (0.8 ≥ 0.8); below the C threshold it is D.
        String completionGrade;
        if (isArticle) {
            if (equal >= (toSpeak ? articleReciteAPlus : articleSpeechAPlus)) {
                completionGrade = "A_PLUS";
            } else if (equal >= (toSpeak ? articleReciteA : articleSpeechA)) {
                completionGrade = "A";
            } else if (equal >= (toSpeak ? articleReciteB : articleSpeechB)) {
                completionGrade = "B";
            } else if (equal >= (toSpeak ? articleReciteC : articleSpeechC)) {
                completionGrade = "C";
            } else {
                completionGrade = "D";
            }
        } else {
            if (equal >= (toSpeak ? sentenceReciteAPlus : sentenceSpeechAPlus)) {
                completionGrade = "A_PLUS";
            } else if (equal >= (toSpeak ? sentenceReciteA : sentenceSpeechA)) {
                completionGrade = "A";
            } else if (equal >= (toSpeak ? sentenceReciteB : sentenceSpeechB)) {
                completionGrade = "B";
            } else if (equal >= (toSpeak ? sentenceReciteC : sentenceSpeechC)) {
                completionGrade = "C";
            } else {
                completionGrade = "D";
            }
        }
        return completionGrade;
    }

    /**
     * Becoming visible sets the flag, clears the analytics properties and calls onPageVisible;
     * becoming hidden cancels the replay timer, clears the flag and calls onPageHidden. The flag
     * is set before the hook runs, so onPageVisible already sees visibleToUser true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
            if (extraData != null) {
                extraData.clear();
            }
            onPageVisible();
        } else {
            if (replayTimer != null) {
                try {
                    replayTimer.cancel();
                    replayTimer.purge();
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                }
            }
            visibleToUser = false;
            onPageHidden();
        }
    }

    /**
     * At 6 or more plays posts a MultiFlagRecord built with true and its second flag true, and
     * returns true; fewer plays post nothing.
     */
    public boolean checkPlayLimitAndPost(int playCount) {
        if (playCount >= 6) {
            MultiFlagRecord flagRecord = new MultiFlagRecord(true);
            flagRecord.setSecond(true);
            OttoManager.getInstance().post(flagRecord);
            return true;
        }
        return false;
    }

    /**
     * Hook for subclasses, called after the page becomes visible.
     */
    public void onPageVisible() {}

    /**
     * Must run before the grading, duration or record methods: it resets the play counters,
     * fetches the shared stores, creates extraData and commentHelper, reads the two switches,
     * loads duration rates and grade thresholds, and fills scoreRankMap. The switches default to
     * false when the switch config text is empty.
     */
    @Override
    public void setting() {
        super.setting();
        settingDone = true;
        playCount = 0;
        playTotalProgress = 0;

        courseManager = SentenceStore.getInstance();
        dataManager = WordCache.getInstance();
        studyManager = WordLevelCache.getInstance();
        prefs = PreferenceU.getInstance(CommApplication.getAppContext());

        extraData = new HashMap<>();
        commentHelper = new CommentHelper();

        String switchConfig = StaticResources.readConfigText("config/switch_android.json");
        if (StringUtils.isNotEmpty(switchConfig)) {
            playTemplateExplain = BaseJson.getBoolean(switchConfig, "play_templet_explain_new");
            translateEnabled = BaseJson.getBoolean(switchConfig, "alvodex_translate");
        } else {
            playTemplateExplain = false;
            translateEnabled = false;
        }

        loadIntegrationConfig();

        loadSpeechResultStandard();

        scoreRankMap = new HashMap<>();
        scoreRankMap.put("A_PLUS", 0);
        scoreRankMap.put("A", 1);
        scoreRankMap.put("B", 2);
        scoreRankMap.put("C", 3);
        scoreRankMap.put("D", 4);
    }

    /**
     * Plays the file with no progress callback.
     */
    public void playAudioFile(String fileName) {
        playAudio(fileName, null);
    }

    //播放音频
    public void playAudio(String fileName, final IndexedActionCallback callback) {
        // A non-empty name is posted as a new currentAudio record whose callback adds one to
        // playCount and the reported index to playTotalProgress, then calls onReset followed by
        // onIndexSelected on the caller's callback. An empty name is logged and turned into a stop
        // event.
        if (StringUtils.isNotEmpty(fileName)) {
            currentAudio = new TaskRecord();
            currentAudio.setFileName(fileName);
            currentAudio.setCallback(index -> {
                playCount++;
                playTotalProgress += index;
                if (callback != null) {
                    callback.onReset();
                    callback.onIndexSelected(index);
                }
            });
            OttoManager.getInstance().post(currentAudio);
        } else {
            EventTracker.reportDebug("当前音频播放有问题，没有对应的资源");
            postStopAudio();
        }
    }

    /**
     * Looks up the word by the MD5 of its trimmed text in the host's word details and adds the
     * entry's multiword counts into the host's counts and its phrase counts into the review
     * counts. Example: counts {run: 2} plus multiwords {run: 1, go: 3} give {run: 3, go: 3}. The
     * host's count maps must exist when the entry has those parts; unknown words change nothing.
     */
    public void accumulateWordCounts(String word) {
        if (StringUtils.isEmpty(word)) {
            return;
        }
        String md5 = MD5.GetMD5Code(word.trim());
        if (getActivity() == null || !(getActivity() instanceof BaseCountDataActivity)) {
            return;
        }
        BaseCountDataActivity activity = (BaseCountDataActivity) getActivity();
        Map<String, AcceptationWord> wordDetails = activity.getWordDetails();
        Map<String, Integer> detailCounts = activity.getCounts();
        Map<String, Integer> reviewCounts = activity.getReviewCounts();

        if (wordDetails == null) {
            return;
        }
        if (wordDetails.containsKey(md5)) {
            AcceptationWord detail = wordDetails.get(md5);
            if (detail.getMultiwords() != null) {
                Map<String, Integer> multiwords = detail.getMultiwords();
                for (Map.Entry<String, Integer> words : multiwords.entrySet()) {
                    String key = words.getKey();
                    int value = words.getValue();
                    if (!detailCounts.containsKey(key)) {
                        detailCounts.put(key, value);
                    } else {
                        detailCounts.put(key, detailCounts.get(key) + value);
                    }
                }
                activity.setCounts(detailCounts);
            }
            if (detail.getPhrases() != null) {
                Map<String, Integer> phrases = detail.getPhrases();
                for (Map.Entry<String, Integer> words : phrases.entrySet()) {
                    String key = words.getKey();
                    int value = words.getValue();
                    if (!reviewCounts.containsKey(key)) {
                        reviewCounts.put(key, value);
                    } else {
                        reviewCounts.put(key, reviewCounts.get(key) + value);
                    }
                }
                activity.setReviewCounts(reviewCounts);
            }
        }

    }

    /**
     * Sends eventId with the course's properties when the analytics switch is on; with no current
     * course only the properties already in extraData go out. Book id and name are added only when
     * the course has a book id, and difficulty is parsed to a float.
     */
    public void trackCourseEvent(String eventId, String eventLabel) {
        if (!StudentApplication.isSwitchOn()) {
            return;
        }
        CourseInfo info = CourseHelper.getCurrentCourse();
        if (info != null) {
            putRecordData("course_id", info.getCourseID());
            putRecordData("course_name", info.getName());
            if (StringUtils.isNotEmpty(info.getBookID())) {
                putRecordData("book_id", info.getBookID());
                putRecordData("book_name", info.getBookName());
            }
            putRecordData("last_modified", Long.valueOf(info.getLastModified()));
            putRecordData("course_type", info.getType());
            putRecordData("difficulty", Float.valueOf(PriceFormatter.parseFloat(info.getDiff())));
            putRecordData("module_type", info.getModuleType());
        }
        AnalyticsTracker.getInstance().trackEventWithProperties(eventId, eventLabel, extraData);
    }

    /**
     * 展示单词扩展悬浮框
     */
    public void showExpandPopup(List<WordPopup> popups) {
        // Only the first entry's title and text are shown; an empty or null list shows nothing.
        // The popup is focusable and closes on outside touches, and the layout fades and scales in
        // after showing.
        if (ListU.isEmpty(popups)) {
            return;
        }

        //获取LayoutInflater实例
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //调用inflate方法获取布局view
        View view = layoutInflater.inflate(R.layout.popwindow_expandation, null);
        LinearLayout llPopWindow = (LinearLayout) view.findViewById(R.id.ll_popwindow_expadandation);
        TextView tvWord = (TextView) view.findViewById(R.id.tv_popwindow_expandation);
        TextView tvName = (TextView) view.findViewById(R.id.tv_expandation_name);
        tvName.setText(popups.get(0).getTitle());
        tvWord.setText(popups.get(0).getText());

        // The previous popup is closed first, so a repeated command does not leave it showing.
        dismissExpandPopup();
        expandPopup = new PopupWindow(view, screenWidth + 20, screenHeight);

        expandPopup.setOutsideTouchable(true);
        expandPopup.setFocusable(true);

        expandPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        ViewAnimations.fadeScaleIn(llPopWindow);
    }

    /**
     * 关闭本页所有 Popup
     */
    public void dismissAllPopups() {
        // Closes the expand, tip and annotation popups; each dismiss does nothing when its popup
        // is absent or not showing.
        dismissExpandPopup();
        dismissTipPopup();
        dismissAnnotationPopup();
    }

    /**
     * 关闭单词扩展悬浮框
     */
    public void dismissExpandPopup() {
        if (expandPopup != null && expandPopup.isShowing()) {
            expandPopup.dismiss();
        }
    }

    public void showTipsPopup(String tips) {

        // Any tip already showing is closed first, so only one tip popup is up at a time.
        dismissTipPopup();
        //获取LayoutInflater实例
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //调用inflate方法获取布局view
        View view = layoutInflater.inflate(R.layout.popwindow_tips, null);

        LinearLayout llPopWindow = (LinearLayout) view.findViewById(R.id.ll_popwindow_expadandation);

        TextView tvWord = (TextView) view.findViewById(R.id.tv_popwindow_expandation);
        TextView tvName = (TextView) view.findViewById(R.id.tv_tip_name);
        tvName.setText(getResources().getString(R.string.notes));
        tvWord.setText(tips);

        tipPopup = new PopupWindow(view, screenWidth + 20, screenHeight);

        tipPopup.setOutsideTouchable(true);
        tipPopup.setFocusable(true);

        tipPopup.showAtLocation(view, Gravity.CENTER, 0, 0);

        ViewAnimations.fadeScaleIn(llPopWindow);
    }

    /**
     * 关闭提示悬浮框
     */
    public void dismissTipPopup() {
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

    /**
     * 播放提示音
     */
    public void playTipSound(boolean isCorrect) {
        // true plays wordtestright.mp3 through setProgress state 1 and false plays
        // wordtestwrong.mp3 through state 2, both on mediaPlayer directly.
        if (isCorrect) {
            setProgress(1);//正确
        } else {
            setProgress(2);//错误
        }
    }

    /**
     * Posts the result sound on the bus with source type 1 instead of using mediaPlayer; the
     * attached callback does nothing because no DoneCallback is given.
     */
    public void playWordTestSound(boolean isCorrect) {
        TaskRecord audio = new TaskRecord();
        audio.setFileName(isCorrect ? "wordtestright.mp3" : "wordtestwrong.mp3");
        audio.setSourceType(1);
        postAudioEvent(audio);
    }

    /**
     * 播放结果音频
     */
    public void playResultSound(boolean success, DoneCallback callback) {
        // Like playWordTestSound, but callback.onDone runs each time the posted record reports
        // back; a null callback is allowed.
        TaskRecord audio = new TaskRecord();
        audio.setFileName(success ? "wordtestright.mp3" : "wordtestwrong.mp3");
        audio.setSourceType(1);
        playAudioThen(audio, () -> {
            if (callback != null) {
                callback.onDone();
            }
        });
    }

    /**
     * Two-entry variant of playPraiseByGrade: "perfect" and "great" each pick from their two-sound
     * pool with a CODE_TWO bound, and other grades play nothing.
     */
    public void playPraiseSound(String grade) {
        if (StringUtils.isEmpty(grade)) {
            return;
        }
        try {
            int code = RandomUtils.randomInt(CODE_TWO);
            AssetFileDescriptor afd;
            AssetManager am = CommApplication.getAppContext().getAssets();
            if (StringUtils.equals(grade, "perfect")) {
                afd = am.openFd(perfectSounds[code]);
                releaseMediaPlayer();
                playDescriptor(afd);
            } else if (StringUtils.equals(grade, "great")) {
                afd = am.openFd(greatSounds[code]);
                releaseMediaPlayer();
                playDescriptor(afd);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * 展示注释弹窗
     */
    public void showAnnotation(SparseArray<String> annotations, int position) {

        // Closes any open annotation first, so even a null array clears the old one. The position
        // is reduced by stripRecordOffset before lookup, and a missing entry falls back to the
        // no_annotation string; the result is shown as position, colon, text, rendered from HTML.
        // Example: position 105 looks up key 5 and shows "5:" followed by its note. The popup
        // fills the parent, is focusable, and any tap on its view closes it.
        dismissAnnotationPopup();
        if (annotations == null) {
            return;
        }
        position = stripRecordOffset(position);
        String targetText = position + ":" + annotations.get(position, getString(R.string.no_annotation));

        View view = LayoutInflater.from(CommApplication.getAppContext()).inflate(R.layout.pop_annotation_bottom, null);
        TextView tvWord = (TextView) view.findViewById(R.id.tv_annotation);
        if (tvWord != null) {
            tvWord.setText(CourseHelper.fromHtml(targetText));
            annotationPopup = new PopupWindow(view, -1, -1, true);
            annotationPopup.setOutsideTouchable(true);
            annotationPopup.setTouchable(true);
            view.setOnClickListener(v -> dismissAnnotationPopup());
            // Anchored on the fragment's root view, so getView() must be non-null when this runs.
            annotationPopup.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * 关闭注释悬浮框
     */
    public void dismissAnnotationPopup() {
        if (annotationPopup != null && annotationPopup.isShowing()) {
            annotationPopup.dismiss();
        }
    }

    public String getCurrentLessonId() {
        return lessonId;
    }

    public void setCurrentLessonId(String currentLessonId) {
        this.lessonId = currentLessonId;
    }

    /**
     * Uses TYPE_ONE and no voice MD5.
     */
    public void startCommentOrBuy(boolean isBuy, String title, CourseInfo courseInfo, long during, boolean isForResult, int reqCode) {
        launchCommentOrBuy(TYPE_ONE, null, isBuy, title, courseInfo, during, isForResult, reqCode);
    }

    /**
     * With isBuy, opens ChatCommentActivity carrying the title, course fields, recording length
     * and title type, for a result when isForResult is set; courseInfo must then be non-null.
     * Without isBuy it opens AllBuyActivity with the member VIP flags, and the course arguments,
     * isForResult and reqCode are not used.
     */
    public void launchCommentOrBuy(int titleType, String voiceMd5, boolean isBuy, String title, CourseInfo courseInfo, long during, boolean isForResult, int reqCode) {
        Intent intent;
        if (isBuy) {
            intent = new Intent(activity, ChatCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("questionName", title);
            bundle.putString("courseId", courseInfo.getCourseID());
            bundle.putString("courseName", courseInfo.getName());
            bundle.putString("courseType", courseInfo.getType());
            bundle.putString("courseDifficult", courseInfo.getDiff());
            bundle.putLong("recordDuring", during);
            bundle.putString("commentCover", courseInfo.getCover());
            bundle.putInt("titleType", titleType);
            bundle.putString("titleVoiceMd5", voiceMd5);

            intent.putExtras(bundle);
            if (isForResult) {
                startActivityForResult(intent, reqCode);
            } else {
                startActivity(intent);
            }
        } else {
            intent = new Intent(activity, AllBuyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("html_type_international_state", "MEMBER_VIP");
            bundle.putBoolean("FROM_SELF_COURSE_OPEN_QUESTION", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Sentence grade through getGradeText.
     */
    public String getGradeFor(String original, boolean toSpeak, double equal) {
        return getGradeText(original, toSpeak, equal, false);
    }

    /**
     * Returns readResult, taken from the host in onAttach; when it is null a new
     * LearningStatistics is returned without being stored in readResult.
     */
    public LearningStatistics getOrCreateCountRecord() {
        if (readResult == null) {
            return new LearningStatistics();
        }
        return readResult;
    }

    public LearningStatistics getReadResult() {
        return readResult;
    }

    public void showGradeImageSimilarity(ImageView gradeImg, Similarity similarity, View nextPrompt, boolean toSpeak) {
        showSimilarityScoreFull(gradeImg, similarity, nextPrompt, toSpeak, false, -1);
    }

    /**
     * Casts the host; any other activity type throws ClassCastException.
     */
    public CourseLearnSelfActivity getLearnSelfActivity() {
        return (CourseLearnSelfActivity) getActivity();
    }

    public void showSimilarityScoreNoNext(ImageView gradeImg, Similarity similarity, View nextPrompt, boolean toSpeak, boolean isArticle) {
        showSimilarityScoreFull(gradeImg, similarity, nextPrompt, isArticle, toSpeak, -1);
    }

    /**
     * 展示相似度分数图片动画
     */
    public void showSimilarityScoreFull(ImageView gradeImg, Similarity similarity, View nextPrompt, boolean toSpeak, boolean isArticle, int mode) {
        // Acts only while visible and with a similarity present; the grade image is chosen from
        // similarity.getEqual() by showGradeImage.
        if (!visibleToUser) {
            return;
        }

        if (similarity != null) {
            showGradeImage(similarity.getEqual(), isArticle, gradeImg);
        }
    }

    /**
     * Posts a FlagHolderM carrying enable on the bus.
     */
    public void postRecordStatus(boolean enable) {
        FlagHolderM flagHolderM = new FlagHolderM();
        flagHolderM.setEnabled(enable);
        OttoManager.getInstance().post(flagHolderM);
    }

    /**
     * Gives 60 percent of equal times coinCount, rounded up; equal of 0 or below gives 0. Example:
     * 0.85 and 10 coins give 5.1, so 6.
     */
    public int computeCeilScore(double equal, int coinCount) {
        double score = 0;
        if (equal > 0.0) {
            score = 0.6 * (equal * coinCount);
        }
        return (int) Math.ceil(score);
    }

    /**
     * Runs the four scale animators together for 1000 ms on the grade image and attaches
     * HideViewOnEndListener with this fragment and the image once started.
     */
    private void animateScale(ImageView gradeImg) {
        final AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(gradeImg, "scaleX", 1.0f, 0.95f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(gradeImg, "scaleY", 1.0f, 0.95f);
        ObjectAnimator scaleXT = ObjectAnimator.ofFloat(gradeImg, "scaleX", 0.95f, 1.0f);
        ObjectAnimator scaleYT = ObjectAnimator.ofFloat(gradeImg, "scaleY", 0.95f, 1.0f);
        set.playTogether(scaleX, scaleY, scaleXT, scaleYT);
        set.setDuration(1000);
        set.start();
        set.addListener(new HideViewOnEndListener(this, gradeImg));
    }

    /**
     * 按分数展示等级图片并播放对应音效
     */
    private void showGradeImage(double equal, boolean toSpeak, ImageView gradeImg) {
        // The first flag picks Recite over Speech thresholds from the sentence set. Grades A_PLUS
        // to C show the matching entry of gradeImages, store completionGrade, play the grade sound
        // and run the scale animation; C and D also ask a CourseLearnActivity host for its tips
        // animation. D stores and plays only, leaving the image's visibility unchanged and
        // skipping the animation. Example with Speech values: 0.9 shows the A image (0.95 > 0.9 ≥
        // 0.85).
        String grade;
        if (equal >= (toSpeak ? sentenceReciteAPlus : sentenceSpeechAPlus)) {
            gradeImg.setVisibility(View.VISIBLE);
            gradeImg.setImageResource(gradeImages[0]);
            grade = "A_PLUS";
        } else if (equal >= (toSpeak ? sentenceReciteA : sentenceSpeechA)) {
            gradeImg.setVisibility(View.VISIBLE);
            gradeImg.setImageResource(gradeImages[1]);
            grade = "A";
        } else if (equal >= (toSpeak ? sentenceReciteB : sentenceSpeechB)) {
            gradeImg.setVisibility(View.VISIBLE);
            gradeImg.setImageResource(gradeImages[2]);
            grade = "B";
        } else if (equal >= (toSpeak ? sentenceReciteC : sentenceSpeechC)) {
            gradeImg.setVisibility(View.VISIBLE);
            gradeImg.setImageResource(gradeImages[3]);
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                CourseLearnActivity learnActivity = (CourseLearnActivity) getActivity();
                learnActivity.showTipsAnimation();
            }
            grade = "C";
        } else {
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                CourseLearnActivity learnActivity = (CourseLearnActivity) getActivity();
                learnActivity.showTipsAnimation();
            }
            completionGrade = "D";
            playGradeSound("D");
            return;
        }
        completionGrade = grade;
        playGradeSound(grade);
        animateScale(gradeImg);
    }

    /**
     * 展示分数图片动画
     */
    public void showScoreImageFull(ImageView gradeImg, double equal, View nextPrompt, boolean toSpeak, boolean isArticle, int mode) {
        // Acts only while visible; grades equal through showGradeImage.
        if (!visibleToUser) {
            return;
        }

        showGradeImage(equal, isArticle, gradeImg);

    }

    public void showScoreImageNoNext(ImageView gradeImg, double equal, View nextPrompt, boolean toSpeak, boolean isArticle) {
        showScoreImageFull(gradeImg, equal, nextPrompt, isArticle, toSpeak, -1);
    }

    public void showScoreImage(ImageView gradeImg, double equal, View nextPrompt, boolean toSpeak) {
        showScoreImageFull(gradeImg, equal, nextPrompt, toSpeak, false, -1);

    }

    /**
     * Without an activity does nothing. For an article, mode 1 shows the read-membership dialog
     * when limited and other modes do nothing; for a sentence it defers to recordMacRead.
     */
    private void handleRecordTap(View nextPrompt, boolean isArticle, int mode) {

        if (getActivity() == null) {
            return;
        }
        boolean disabled = isReadMemberLimited();
        if (isArticle) {
            if (mode == 1) {
                if (disabled) {
                    MemberUtils.showMemberDialog(activity, "mac", "M_TYPE_READ", false);
                }
            }
        } else {
            recordMacRead();
        }
    }

    /**
     * Acts only while visible. A score of exactly 0 checks the read limit with recordMacRead and
     * posts a keep_trying record event; otherwise articles check usage only in mode 1 and
     * sentences always do.
     */
    public void handleScoreResult(double equal, boolean isArticle, int mode) {
        if (!visibleToUser) {
            return;
        }
        if (equal == 0) {
            recordMacRead();
            postRecordEvent(isArticle, true, "keep_trying");
        } else if (isArticle) {
            if (mode == 1) {
                recordMacReadUsage();
            }
        } else {
            recordMacReadUsage();
        }
    }

    /**
     * Same branching as handleScoreResult, but keyed on similarity below 0.4 instead of exactly 0;
     * a null similarity does nothing. Example: 0.35 posts keep_trying, while 0.5 on a sentence
     * goes to recordMacReadUsage.
     */
    public void handleSimilarityResult(Similarity similarity, boolean isArticle, int mode) {
        if (!visibleToUser) {
            return;
        }
        if (similarity != null) {
            if (similarity.getEqual() < 0.4F) {
                recordMacRead();
                postRecordEvent(isArticle, true, "keep_trying");
            } else if (isArticle) {
                if (mode == 1) {
                    recordMacReadUsage();
                }
            } else {
                recordMacReadUsage();
            }
        }
    }

    /**
     * Shows the options form of the read-membership dialog when the read limit applies; without an
     * activity it does nothing.
     */
    public void recordMacRead() {
        if (getActivity() == null) {
            return;
        }
        boolean disabled = isReadMemberLimited();
        if (disabled) {
            MemberUtils.showMemberDialogWithOptions(activity, "mac", "M_TYPE_READ", false, false, false);
        }
    }

    /**
     * A CourseLearnActivity host answers through containsWord; any other host is cast to
     * CourseKindergartenLearnActivity, so the host must be one of those two or the cast throws.
     */
    public boolean isReadMemberLimited() {
        if (getActivity() instanceof CourseLearnActivity) {
            CourseLearnActivity learnActivity = (CourseLearnActivity) getActivity();
            return learnActivity.containsWord("M_TYPE_READ");
        } else {
            CourseKindergartenLearnActivity kindergartenActivity = (CourseKindergartenLearnActivity) getActivity();
            return kindergartenActivity.isAvailable("M_TYPE_READ");
        }
    }


    /**
     * Posts a MultiFlagRecord with its first flag, third flag and label set from the arguments.
     */
    public void postRecordEvent(boolean showRateGuide, boolean botAvatar, String firstSource) {
        MultiFlagRecord flagRecord = new MultiFlagRecord();
        flagRecord.setFirst(showRateGuide);
        flagRecord.setThird(botAvatar);
        flagRecord.setLabel(firstSource);
        OttoManager.getInstance().post(flagRecord);
    }

    /**
     * A_PLUS picks one of three top sounds, A one of three praise sounds, B one of two encourage
     * sounds, and C or any other string the keep-trying sound; each stops the current sound first.
     * A null grade makes the string switch throw, which the catch reports like any asset error.
     */
    public void playGradeSound(String grade) {
        try {
            int code;
            AssetFileDescriptor afd;
            AssetManager am = CommApplication.getAppContext().getAssets();
            switch (grade) {
                case "A_PLUS":
                    code = RandomUtils.randomInt(CODE_THREE);
                    afd = am.openFd(topSounds[code]);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                case "A":
                    code = RandomUtils.randomInt(CODE_THREE);
                    afd = am.openFd(praiseSounds[code]);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                case "B":
                    code = RandomUtils.randomInt(CODE_TWO);
                    afd = am.openFd(encourageSounds[code]);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                case "C":
                    afd = am.openFd(keepTryingSound);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
                default:
                    afd = am.openFd(keepTryingSound);
                    releaseMediaPlayer();
                    playDescriptor(afd);
                    break;
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    /**
     * Posts StatusFlags with active set to correct; postChangeEvent posts the same event type, so
     * the same subscribers receive both.
     */
    public void playStateSound(boolean correct) {
        StatusFlags statusFlags = new StatusFlags();
        statusFlags.setActive(correct);
        OttoManager.getInstance().post(statusFlags);
    }

    /**
     * Plays a fixed asset for each listed state code on mediaPlayer. The previous player is
     * released before the new source is set, so even an unlisted code, which leaves afd null and
     * ends in the catch, stops whatever was playing.
     */
    @Override
    public void setProgress(int state) {
        try {
            AssetManager am;
            AssetFileDescriptor afd = null;
            am = CommApplication.getAppContext().getAssets();
            switch (state) {
                case STATE_ZERO:
                    afd = am.openFd("coinsound.wav");
                    break;
                case STATE_ONE:
                    afd = am.openFd("wordtestright.mp3");
                    break;
                case STATE_TWO:
                    afd = am.openFd("wordtestwrong.mp3");
                    break;
                case 3:
                    afd = am.openFd("clocktick.wav");
                    break;
                case 4:
                    afd = am.openFd("golds_fall.mp3");
                    break;
                case 5:
                    afd = am.openFd("timeout.wav");
                    break;
                case 20:
                    afd = am.openFd("kindergraten_microphone_guide_sound.mp3");
                    break;
                case 21:
                    afd = am.openFd("kindergraten_img_guide_sound.mp3");
                    break;
                case 22:
                    afd = am.openFd("kindergraten_record_guide_sound.mp3");
                    break;
                case 23:
                    afd = am.openFd("kindergraten_next_page_guide_sound.mp3");
                    break;
                case 24:
                    afd = am.openFd("kindergraten_replay_guide_sound.mp3");
                    break;
                case 25:
                    afd = am.openFd("kindergraten_recite_guide_sound.mp3");
                    break;
                case 27:
                    afd = am.openFd("interaction_question_start.mp3");
                    break;
                case 28:
                    afd = am.openFd("interaction_answer_select.mp3");
                    break;
                case 29:
                    afd = am.openFd("nice_job.mp3");
                    break;
                case 100:
                    afd = am.openFd("Lesson_Complete_Grade_A.m4a");
                    break;
                case 101:
                    afd = am.openFd("Lesson_Complete_Grade_A.m4a");
                    break;
                case 102:
                    afd = am.openFd("Lesson_Complete_Grade_B.m4a");
                    break;
                case 103:
                    afd = am.openFd("Lesson_Complete_Grade_C.m4a");
                    break;
                case 105:
                    afd = am.openFd("now_let's_have_a_quiz.m4a");
                    break;
                case 106:
                    afd = am.openFd("add_diamond_1.wav");
                    break;
                case 107:
                    afd = am.openFd("add_diamond_2.m4a");
                    break;
                case 108:
                    afd = am.openFd("add_coin.m4a");
                    break;
            }
            releaseMediaPlayer();

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays a named asset on mediaPlayer; an empty name just stops the current sound, and errors
     * are printed rather than reported.
     */
    public void playAssetSound(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            releaseMediaPlayer();
            return;
        }
        try {
            AssetFileDescriptor afd;
            AssetManager am = CommApplication.getAppContext().getAssets();

            releaseMediaPlayer();
            afd = am.openFd(fileName);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty text gives null. The whole text is orange, except that without an activity, or when
     * FeatureGate.isBlocked() and the user is not a kindergarten member, it comes back uncoloured.
     */
    public SpannableStringBuilder highlightText(String text) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString wordSource = new SpannableString(text);
        if (getActivity() == null) {
            return spannableStringBuilder.append(wordSource);
        }
        boolean disabled = FeatureGate.isBlocked();
        if (disabled) {
            if (!KindergartenMemberHelper.hasMemberType()) {
                return spannableStringBuilder.append(wordSource);
            }
        }
        wordSource.setSpan(new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(wordSource);
        return spannableStringBuilder;
    }

    /**
     * Colours each source word by its recognised score, with the same early returns as
     * highlightText. Each score_after_word is divided by 100: below 0.4 is orange, 0.4 to 0.7
     * gray, above 0.7 black; for example 55 gives 0.55, so gray. The first word has no leading
     * space; later words get one and the span starts at 1 so the space stays uncoloured. Without
     * word scores the whole text is black.
     */
    public SpannableStringBuilder buildWordScoreText(VoiceSelfRecognition recognitionBean, String original) {
        if (StringUtils.isEmpty(original)) {
            return null;
        }
        if (getActivity() == null) {
            return SpannableStringBuilder.valueOf(original);
        }
        boolean disabled = FeatureGate.isBlocked();
        if (disabled) {
            if (!KindergartenMemberHelper.hasMemberType()) {
                return SpannableStringBuilder.valueOf(original);
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String processed = TextHelper.normalizeSpaces(original);
        String[] source = StringUtils.split(processed, " ");
        List<VoiceSelfRecognitionWordScoreDetail> wordScoreDetails = recognitionBean.getWord_scores();
        if (ListU.notEmpty(wordScoreDetails)) {
            for (int i = 0; i < wordScoreDetails.size(); i++) {
                VoiceSelfRecognitionWordScoreDetail wordScore = wordScoreDetails.get(i);
                // The cast comes before the division, so the division is done in float.
                float score = (float) wordScore.getScore_after_word() / 100;
                if (i == 0) {
                    SpannableString spannableString = new SpannableString(source[0]);
                    if (score < 0.4) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannableStringBuilder.append(spannableString);
                        continue;
                    }
                    if (score >= 0.4 && score <= 0.7) {

                        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannableString);
                        continue;

                    }
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                } else if (i == wordScoreDetails.size() - 1) {
                    // The last score always takes the last source word, whatever i is.
                    SpannableString spannableString = new SpannableString(" " + source[source.length - 1]);
                    if (score < 0.4) {

                        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannableStringBuilder.append(spannableString);
                        continue;
                    }
                    if (score >= 0.4 && score <= 0.7) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 1, spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannableString);
                        continue;
                    }
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 1, spannableString.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                } else {
                    // Middle scores pair with the source word at the same index, so scores and
                    // words are matched by position.
                    SpannableString spannableString = new SpannableString(" " + source[i]);
                    if (score < 0.4) {

                        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannableStringBuilder.append(spannableString);
                        continue;
                    }
                    if (score >= 0.4 && score <= 0.7) {

                        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 1, spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannableString);
                        continue;
                    }
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 1, spannableString.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                }
            }
        } else {
            SpannableString spannableString = new SpannableString(original);

            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, original.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }

        return spannableStringBuilder;

    }

    /**
     * 按源文与识别文本的差异为源文单词着色
     */
    public SpannableStringBuilder buildSimilarityText(Similarity similarity, String originText, String compareStr) {
        // Colours the source words by how much of each survives in the recognised text. Same early
        // returns as highlightText; a null similarity yields an empty builder, equal below 0.4
        // makes everything orange, and a "perfect" result makes everything black. Otherwise a
        // word-level diff sets each word's colour through resolveTextColor, and words with no
        // matched characters are orange.
        if (StringUtils.isEmpty(originText)) {
            return null;
        }
        if (getActivity() == null) {
            return SpannableStringBuilder.valueOf(originText);
        }
        boolean disabled = FeatureGate.isBlocked();
        if (disabled) {
            if (!KindergartenMemberHelper.hasMemberType()) {
                return SpannableStringBuilder.valueOf(originText);
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (similarity != null) {
            double equal = similarity.getEqual();
            String result = similarity.getResult();
            if (equal < 0.4F) {
                spannableStringBuilder.append(makeColorSpan(originText, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, originText.length()));
            } else if (StringUtils.equals(result, "perfect")) {
                spannableStringBuilder.append(makeColorSpan(originText, new ForegroundColorSpan(Color.BLACK), 0, originText.length()));
            } else {
                Map<Integer, Integer> statusMap = new HashMap<>();
                Map<Integer, Integer> diffMap = new HashMap<>();
                // Both sides are normalised the same way, punctuation stripped and upper-cased, so
                // case and the stripped characters do not count as differences; the display still
                // uses the original source tokens.
                String processed = TextHelper.normalizeSpaces(originText);
                String[] source = StringUtils.split(processed, " ");
                List<String> originWords = new ArrayList<>();
                for (int s = 0; s < source.length; s++) {
                    String currentStr = source[s];
                    String removePunctuation = stripPunctuation(currentStr);//删除标点符号
                    String upperCaseStr = removePunctuation.toUpperCase();
                    originWords.add(upperCaseStr);
                }
                String[] compareStrs = compareStr.split(" ");
                List<String> vsWords = new ArrayList<>();
                for (int c = 0; c < compareStrs.length; c++) {
                    String currentStr = compareStrs[c];
                    String removePunctuation = stripPunctuation(currentStr);//删除标点符号
                    String upperCaseStr = removePunctuation.toUpperCase();
                    vsWords.add(upperCaseStr);
                }
                // Joined with single spaces so character offsets in joinedSource line up with the
                // word ranges from buildDiffBeans, which is built here before the loop below
                // shortens joinedSource.
                String joinedSource = joinWords(originWords);
                String joinedCompare = joinWords(vsWords);
                List<DiffMatchBean> diffMatchBeans = buildDiffBeans(joinedSource);
                DiffUtils diffU = new DiffUtils();
                // Only EQUAL diffs are kept, trimmed; one match may span several words, such as
                // "HELLO WOR".
                List<DiffUtils.Diff> diffs = diffU.diff(joinedSource, joinedCompare);
                List<String> matches = new ArrayList<>();
                for (DiffUtils.Diff diff : diffs) {

                    if (diff.op == DIFF_EQUAL) {
                        matches.add(diff.text.trim());
                    }
                }
                // Turns each matched word into an absolute offset in the joined source.
                // joinedSource is cut so it starts at the current match and position adds each
                // relative index, so later searches cannot land before it. Example: in "HELLO
                // WORLD" with matches "HELLO WOR" and "D", HELLO maps 0 to 5, WOR maps 6 to 3 and
                // leaves "WORLD", and D is at 4 there, so 10 maps to 1.
                Map<Integer, Integer> positionMap = new HashMap<>();
                int position = 0;
                for (int m = 0; m < matches.size(); m++) {
                    String matchStr = matches.get(m);
                    String[] split = matchStr.split(" ");
                    if (split.length == 1) {
                        String word = split[0];
                        int currentPosition = joinedSource.indexOf(word);
                        position += currentPosition;
                        positionMap.put(position, word.length());
                        joinedSource = joinedSource.substring(currentPosition, joinedSource.length());
                    } else {
                        for (String matchWord : split) {
                            int currentPosition = joinedSource.indexOf(matchWord);
                            position += currentPosition;
                            positionMap.put(position, matchWord.length());
                            joinedSource = joinedSource.substring(currentPosition, joinedSource.length());
                        }
                    }
                }
                // Each offset is credited to the source word whose start-inclusive, end-exclusive
                // range contains it, and lengths for the same word are added up. Continuing the
                // example, word 0 (HELLO, 0 to 5) gets 5 and word 1 (WORLD, 6 to 11) gets 3 + 1 =
                // 4.
                List<Map.Entry<Integer, Integer>> positions = new ArrayList<>();
                positions.addAll(positionMap.entrySet());
                Collections.sort(positions, new EntryComparator());
                for (Map.Entry<Integer, Integer> numberEntry : positions) {
                    int position2 = numberEntry.getKey();
                    int length = numberEntry.getValue();
                    for (int d = 0; d < diffMatchBeans.size(); d++) {
                        DiffMatchBean diffMatchBean = diffMatchBeans.get(d);
                        int start = diffMatchBean.getStart();
                        int end = diffMatchBean.getEnd();
                        if (position2 >= start && position2 < end) {
                            if (diffMap.containsKey(d)) {
                                int currentLength = diffMap.get(d);
                                diffMap.put(d, currentLength + length);
                            } else {
                                diffMap.put(d, length);
                            }
                            break;
                        }
                    }
                }
                // The matched share of each word sets its status: below 0.2 is 1 (orange), 0.2 to
                // 0.6 is 2 (gray), above 0.6 is 0 (default colour). In the example HELLO has 5/5
                // and WORLD 4/5 = 0.8, so both take the default colour.
                for (Map.Entry<Integer, Integer> diffEntry : diffMap.entrySet()) {

                    int diffPosition = diffEntry.getKey();//源文单词位置
                    int matchLen = diffEntry.getValue();
                    String matchStr = originWords.get(diffPosition);
                    float rate = (float) matchLen / matchStr.length();
                    if (rate < 0.2F) {
                        statusMap.put(diffPosition, 1);
                    } else if (rate >= 0.2F && rate <= 0.6F) {
                        statusMap.put(diffPosition, 2);
                    } else {
                        statusMap.put(diffPosition, 0);
                    }
                }
                // Words are rebuilt from the original source tokens with the same leading-space
                // rule as buildWordScoreText; a word absent from statusMap had no matched
                // characters and is orange.
                for (int w = 0; w < source.length; w++) {
                    boolean orange;
                    if (statusMap.containsKey(w)) {
                        int diffStatus = statusMap.get(w);//1.橙色 2.灰色
                        if (w == 0) {
                            String word = source[w];
                            spannableStringBuilder.append(makeColorSpan(word, new ForegroundColorSpan(resolveTextColor(diffStatus)), 0, word.length()));
                        } else {
                            String word = " " + source[w];
                            spannableStringBuilder.append(makeColorSpan(word, new ForegroundColorSpan(resolveTextColor(diffStatus)), 1, word.length()));
                        }
                        orange = false;
                    } else {
                        orange = true;
                    }
                    if (orange) {
                        if (w == 0) {
                            String word = source[w];
                            spannableStringBuilder.append(makeColorSpan(word, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, word.length()));
                        } else {
                            String word = " " + source[w];
                            spannableStringBuilder.append(makeColorSpan(word, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, word.length()));
                        }
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Joins the list with single spaces and no leading or trailing space; an empty list gives an
     * empty string.
     */
    private String joinWords(List<String> sourceTextList) {
        StringBuilder joinedText = new StringBuilder();
        for (int r = 0; r < sourceTextList.size(); r++) {
            if (r == 0) {
                joinedText.append(sourceTextList.get(r));
            } else {
                joinedText.append(" " + sourceTextList.get(r));
            }
        }
        Logger.logInfo("  sb  " + joinedText.toString());
        return joinedText.toString();
    }

    /**
     * Splits the joined text at each space into word ranges, start inclusive and end exclusive at
     * the space. Example: "AB CDE" gives AB 0 to 2 and CDE 3 to 6. The final word is added after
     * the loop, so even an empty string yields one empty range.
     */
    private List<DiffMatchBean> buildDiffBeans(String joinedSource) {
        char[] sourceChar = joinedSource.toCharArray();
        List<DiffMatchBean> sourceBeans = new ArrayList<>();
        int startPosition = 0;
        List<Character> characters = new ArrayList<>();
        for (int i = 0; i < sourceChar.length; i++) {
            char character = sourceChar[i];
            if (character != ' ') {
                characters.add(sourceChar[i]);
            } else {
                DiffMatchBean diffMatchBean = new DiffMatchBean();
                String s = joinChars(characters);
                diffMatchBean.setWord(s);
                diffMatchBean.setEnd(i);
                diffMatchBean.setStart(startPosition);
                startPosition = i + 1;
                characters.clear();
                sourceBeans.add(diffMatchBean);
            }
        }
        DiffMatchBean diffMatchBeanLast = new DiffMatchBean();
        String sLast = joinChars(characters);
        diffMatchBeanLast.setWord(sLast);
        diffMatchBeanLast.setEnd(sourceChar.length);
        diffMatchBeanLast.setStart(startPosition);
        characters.clear();
        sourceBeans.add(diffMatchBeanLast);
        return sourceBeans;
    }

    private String joinChars(List<Character> characters) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Character character : characters) {
            stringBuilder.append(character);
        }
        return stringBuilder.toString();
    }

    /**
     * Colours a sample line from YZSLines scores, returning null for a missing line or empty
     * sample and using the same early returns as highlightText. The line score is multiplied by
     * 0.01: below 0.3 the whole sample is orange, 0.92 or above it takes the default colour.
     * Between those, each word score is multiplied by 0.1 and graded below 0.3 orange, 0.3 to 0.7
     * gray, else default. Example: line score 60 gives 0.6, so words are coloured one by one, and
     * a word score of 5 gives 0.5, gray.
     */
    public SpannableStringBuilder buildLinesText(YZSLines lines) {
        if (lines == null) {
            return null;
        }
        String sample = lines.getSample();
        if (StringUtils.isEmpty(sample)) {
            return null;
        }
        if (getActivity() == null) {
            return SpannableStringBuilder.valueOf(sample);
        }
        boolean disabled = FeatureGate.isBlocked();
        if (disabled) {
            if (!KindergartenMemberHelper.hasMemberType()) {
                return SpannableStringBuilder.valueOf(sample);
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        double lineScore = lines.getScore() * 0.01;
        if (lineScore < 0.3F) {
            spannableStringBuilder.append(makeColorSpan(sample, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, sample.length()));
        } else if (lineScore >= 0.92F) {
            spannableStringBuilder.append(makeColorSpan(sample, new ForegroundColorSpan(defaultTextColor()), 0, sample.length()));
        } else {
            List<YZSWords> wordsList = lines.getWords();
            if (ListU.notEmpty(wordsList)) {
                // Scores come from the list after filterSilence; the text comes from the sample
                // word at the same index, or from the scored word itself when the sample has fewer
                // words.
                List<YZSWords> cleanedList = CourseHelper.filterSilence(wordsList);
                String processed = TextHelper.normalizeSpaces(sample);
                String[] words = StringUtils.split(processed, " ");
                for (int i = 0; i < cleanedList.size(); i++) {
                    YZSWords yzsWords = cleanedList.get(i);
                    float score = yzsWords.getScore() * 0.1f;
                    String text;
                    if (words == null || i > words.length - 1) {
                        text = yzsWords.getText();
                    } else {
                        text = words[i];
                    }
                    if (i == 0) {
                        if (score < 0.3F) {

                            spannableStringBuilder.append(makeColorSpan(text, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 0, text.length()));
                            continue;
                        }
                        if (score >= 0.3F && score <= 0.7F) {

                            spannableStringBuilder.append(makeColorSpan(text, new ForegroundColorSpan(Color.GRAY), 0, text.length()));
                            continue;
                        }

                        spannableStringBuilder.append(makeColorSpan(text, new ForegroundColorSpan(defaultTextColor()), 0, text.length()));
                    } else if (i == cleanedList.size() - 1) {
                        // The last scored entry always shows the sample's final word.
                        String lastWord = " " + words[words.length - 1];
                        if (score < 0.3F) {

                            spannableStringBuilder.append(makeColorSpan(lastWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, lastWord.length()));
                            continue;
                        }
                        if (score >= 0.3F && score <= 0.7F) {

                            spannableStringBuilder.append(makeColorSpan(lastWord, new ForegroundColorSpan(Color.GRAY), 1, lastWord.length()));
                            continue;
                        }

                        spannableStringBuilder.append(makeColorSpan(lastWord, new ForegroundColorSpan(defaultTextColor()), 1, lastWord.length()));
                    } else {
                        String currentWord = " " + text;
                        if (score < 0.3F) {

                            spannableStringBuilder.append(makeColorSpan(currentWord, new ForegroundColorSpan(Color.rgb(255, 128, 0)), 1, currentWord.length()));
                            continue;
                        }
                        if (score >= 0.3F && score <= 0.7F) {
                            spannableStringBuilder.append(makeColorSpan(currentWord, new ForegroundColorSpan(Color.GRAY), 1, currentWord.length()));
                            continue;
                        }
                        spannableStringBuilder.append(makeColorSpan(currentWord, new ForegroundColorSpan(defaultTextColor()), 1, currentWord.length()));
                    }

                }
            } else {
                // With no word scores the whole sample is plain black rather than the default text
                // colour.
                SpannableString spannableString = new SpannableString(sample);

                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sample.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * The host must be a BaseCountDataActivity; the cast throws otherwise. readResult and
     * recorderErrorData are fetched from the host here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BaseCountDataActivity dataActivity = (BaseCountDataActivity) activity;
        readResult = dataActivity.getDataCache();
        recorderErrorData = dataActivity.getPendingCounts();
    }

    /**
     * Empty hooks for subclasses around recording.
     */
    public void onRecordStart() {

    }

    public void onRecordEnd() {

    }

    /**
     * Hook run after the page is hidden, once visibleToUser is already false.
     */
    public void onPageHidden() {}

    public void resetState() {}

    /**
     * Default reports no recording view; subclasses override.
     */
    public boolean hasRecordingView() {
        return false;
    }

    /**
     * Called by CourseGestureListener on a confirmed single tap.
     */
    public void onTapAction() {

    }

    /**
     * 滑动
     */
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    }

    public void onScrollAction(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    /**
     * Wraps the whole string and applies the span from i up to length; passing 1 leaves a leading
     * space uncoloured.
     */
    @NonNull
    private SpannableString makeColorSpan(String wordSource, ForegroundColorSpan foregroundColorSpan, int i, int length) {
        SpannableString spannableString = new SpannableString(wordSource);
        spannableString.setSpan(foregroundColorSpan, i,
                length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Removes every character in the class, which covers ASCII and full-width punctuation,
     * whitespace and the hyphen, anywhere in the string. Example: "Hello," gives "Hello" and
     * "can't" gives "cant".
     */
    public String stripPunctuation(String stripStr) {

        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……\\s*（）——+|{}【】‘；：”“’。，、？|-]";
        return stripStr.replaceAll(regex, "");
    }

    /**
     * The host must be a CourseKindergartenLearnActivity. When its check reports M_TYPE_DIALOG the
     * member dialog is shown; otherwise checkMemberAndPlay decides between onCancel and the
     * kindergarten dialog.
     */
    public void handleDialogQuestion(String message, ActionCallback callback) {
        CourseKindergartenLearnActivity learnSelfActivity = (CourseKindergartenLearnActivity) getActivity();
        if (learnSelfActivity.isAvailable("M_TYPE_DIALOG")) {
            MemberUtils.showMemberDialog(activity, "ai_question", "M_TYPE_DIALOG", false);
        } else {
            checkMemberAndPlay(message, callback);
        }

    }

    /**
     * 按会员状态与配置倍率计算时长
     */
    public long computeDuration(long baseMillis, boolean isRecite, boolean isAsr) {
        // Chooses member or non-member rates, judging membership by the kindergarten check when
        // FeatureGate.isBlocked() and by StudentIdentityChecker otherwise. isRecite picks the
        // recite rate over the normal one, and isAsr multiplies by pronunciationRate, truncating
        // to long after each step. Example with the fallback rates: 2000 ms normal gives 3000,
        // recite gives 6000, and recite with isAsr gives 12000.
        long duration = 0;
        if (FeatureGate.isBlocked()) {
            if (KindergartenMemberHelper.hasMemberType()) {
                duration = isRecite ? (long) (baseMillis * memberReciteRate) : (long) (baseMillis * memberNormalRate);
                if (isAsr) {
                    duration = (long) (duration * pronunciationRate);
                }
            } else {
                duration = isRecite ? (long) (baseMillis * notMemberReciteRate) : (long) (baseMillis * notMemberNormalRate);
                if (isAsr) {
                    duration = (long) (duration * pronunciationRate);
                }
            }
        } else {
            if (StudentIdentityChecker.INSTANCE.isPaidMember(null)) {
                duration = isRecite ? (long) (baseMillis * memberReciteRate) : (long) (baseMillis * memberNormalRate);
                if (isAsr) {
                    duration = (long) (duration * pronunciationRate);
                }
            } else {
                duration = isRecite ? (long) (baseMillis * notMemberReciteRate) : (long) (baseMillis * notMemberNormalRate);
                if (isAsr) {
                    duration = (long) (duration * pronunciationRate);
                }
            }
        }
        return duration;
    }

    /**
     * Same computation as computeDuration, with the second flag choosing the recite rate; the two
     * give equal results for equal arguments.
     */
    public long scaleDurationAll(long baseMillis, boolean isSilence, boolean isAsr) {
        long duration = 0;
        if (FeatureGate.isBlocked()) {
            if (KindergartenMemberHelper.hasMemberType()) {
                duration = isSilence ? (long) (baseMillis * memberReciteRate) : (long) (baseMillis * memberNormalRate);
                if (isAsr) {
                    duration = (long) (duration * pronunciationRate);
                }
            } else {
                duration = isSilence ? (long) (baseMillis * notMemberReciteRate) : (long) (baseMillis * notMemberNormalRate);
                if (isAsr) {
                    duration = (long) (duration * pronunciationRate);
                }
            }
        } else {
            if (StudentIdentityChecker.INSTANCE.isPaidMember(null)) {
                duration = isSilence ? (long) (baseMillis * memberReciteRate) : (long) (baseMillis * memberNormalRate);
                if (isAsr) {
                    duration = (long) (duration * pronunciationRate);
                }
            } else {
                duration = isSilence ? (long) (baseMillis * notMemberReciteRate) : (long) (baseMillis * notMemberNormalRate);
                if (isAsr) {
                    duration = (long) (duration * pronunciationRate);
                }
            }
        }
        return duration;
    }

    /**
     * Posts the record on the bus as is; playAudioThen attaches the callback before calling this.
     */
    public void postAudio(TaskRecord audio) {
        OttoManager.getInstance().post(audio);
    }

    /**
     * 执行独立指令
     */
    public void executeCommandFromTeacher(RemoteActionMsg msg) {

    }

    /**
     * Each failed check shows a tip and returns before any loading dialog: no network, a
     * non-positive length, or an empty raw PCM recording. Only then is the loading dialog shown
     * and the comment sent by CommentOnSubscribe and CommentSubscriber on the IO schedulers.
     */
    public void sendComment(String text, long during) {
        if (!StudentApplication.checkNetwork()) {
            onTip(getString(R.string.network_unavailable));
            return;
        }
        if (during <= 0) {
            onTip(getString(R.string.send_comment_error));
            return;
        }
        //判断录音文件长度
        double duration = FileSizes.getSizeInUnit(AudioPaths.getRawPcmPath(), 1);
        if (duration == 0) {
            onTip(getString(R.string.send_comment_error));
            return;
        }
        showLoadingDialog("");
        final String content = text;
        Observable.create(new CommentOnSubscribe(this))
                .compose(applyIoSchedulers())
                .subscribe(new CommentSubscriber(this, content, during));
    }

    /**
     * Posts a NextPageEvent with the score stored as its page value; postRefreshEvent posts one
     * with nothing set.
     */
    public void postScoreEvent(int score) {
        NextPageEvent pageEvent = new NextPageEvent();
        pageEvent.setPage(score);
        OttoManager.getInstance().post(pageEvent);
    }

    /**
     * Posts a FlagSet with four flags set one by one; postUpdateEvent builds the same type from
     * three constructor arguments.
     */
    public void postAudioSettings(boolean first, boolean second, boolean third, boolean fourth) {
        FlagSet flagSet = new FlagSet();
        flagSet.setFirst(first);
        flagSet.setSecond(second);
        flagSet.setThird(third);
        flagSet.setFourth(fourth);
        OttoManager.getInstance().post(flagSet);
    }

    public void postAudioEvent(TaskRecord audio) {
        playAudioThen(audio, null);
    }

    /**
     * Ignored before setting() creates extraData and while the analytics switch is off; an
     * existing key is overwritten.
     */
    public void putRecordData(String eventType, Object value) {
        if (extraData != null && StudentApplication.isSwitchOn()) {
            extraData.put(eventType, value);
        }
    }

    /**
     * Posts the file with source type 0, where the result sounds use 1.
     */
    public void playAudioWithCallback(String fileName, DoneCallback callback) {
        TaskRecord audio = new TaskRecord();
        audio.setFileName(fileName);
        audio.setSourceType(0);
        playAudioThen(audio, callback);
    }

    /**
     * Installs a callback that calls onDone whenever the record reports an index, then posts it; a
     * null record is only logged and nothing is posted.
     */
    public void playAudioThen(TaskRecord audio, DoneCallback callback) {
        if (audio != null) {
            audio.setCallback((index) -> {
                if (callback != null) {
                    callback.onDone();
                }
            });
            postAudio(audio);
        } else {
            Logger.logInfo("音频资源为空");
        }
    }

    /**
     * Shows the guide and makes a tap on the target dismiss it.
     */
    public void showGuide2(View view, String description, String tour) {
        showGuideWithClick(view, description, tour, true);
    }

    /**
     * Shows a one-time guide bubble on view while the activity is alive, once per tour key and
     * student, and not for SMALL or PUBLIC courses. The seen flag is saved as soon as it is shown,
     * so it will not reappear even if it closes by timeout. It closes on its next button, after
     * 5000 ms, or on a tap on view when clickDismiss is true; that last option replaces the view's
     * existing click listener.
     */
    public void showGuideWithClick(View view, String description, String tour, Boolean clickDismiss) {
        if (!isActivityAlive()) {
            return;
        }
        boolean isExisted = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(tour + StudentApplication.getStudentId());
        String courseType = StudentApplication.getInstance().getCourseType();
        if (!isExisted && isNotSmallOrPublic(courseType)) {
            GuideBuilder builder = new GuideBuilder()
                    .setText(description)
                    .setOnNextClickListener(next -> {
                        if (guidePopup != null) {
                            guidePopup.dismiss();
                        }
                    });
            // This one tour key gets a different gravity for its bubble.
            if (StringUtils.equals(tour, "tourguideonline_move_video")) {
                builder.setGravity(53);
            }

            guidePopup = GuideOverlay.create(getActivity())
                    .trigger(GuideOverlay.GuideTrigger.CLICK)
                    .guide(builder)
                    .mode(GuideOverlay.GuideMode.ALLOW_ALL)
                    .callback((GuideCallback) null)
                    .show(view);
            if (clickDismiss) {
                view.setOnClickListener(v -> {
                    if (guidePopup != null) {
                        guidePopup.dismiss();
                    }
                });
            }
            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread; the delayed dismiss reads guidePopup when it
            // fires.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (guidePopup != null) {
                    guidePopup.dismiss();
                }
            }, 5000);
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(tour + StudentApplication.getStudentId(), true);
        }
    }

    public void postUpdateEvent(boolean needRefresh, boolean needExplain, boolean waitStatus) {
        FlagSet updateEvent = new FlagSet(needRefresh, needExplain, waitStatus);
        OttoManager.getInstance().post(updateEvent);
    }

    public void postRefreshEvent() {
        NextPageEvent refreshEvent = new NextPageEvent();
        OttoManager.getInstance().post(refreshEvent);
    }

    /**
     * 展示下一页提示
     */
    public void showNextTips(double score, Similarity similarity, View ivHand, int recordTotalCount) {
        // Shows the hand and the keyed next-page guide when either score or the similarity reaches
        // sentenceReciteB, 0.65 unless the config changes it. Example: a score of 0.5 with
        // similarity 0.7 still shows it. A null ivHand shows nothing.
        if (score >= sentenceReciteB || similarity != null && similarity.getEqual() >= sentenceReciteB) {
            if (ivHand != null) {
                ivHand.setVisibility(View.VISIBLE);
                GuideManager guideManager = GuideManager.getInstance();
                SpannableString gifSpStr = new SpannableString(getString(R.string.prompt_next_tips));
                guideManager.showKeyed(activity, ivHand, gifSpStr, 1, "prompt_next_tips");
            }
        }
    }

    /**
     * Posts StatusFlags with active from isZh and visible from onlyText.
     */
    public void postChangeEvent(boolean isZh, boolean onlyText) {
        StatusFlags changeEvent = new StatusFlags();
        changeEvent.setActive(isZh);
        changeEvent.setVisible(onlyText);
        OttoManager.getInstance().post(changeEvent);
    }

    /**
     * Same asset table as setProgress without states 106 to 108, plus a completion listener that
     * calls onIndex(0). An unlisted code stops the current sound and ends in the catch, so the
     * callback never runs.
     */
    public void playSoundWithCallback(int state, IndexCallback callback) {
        try {
            AssetManager am;
            AssetFileDescriptor afd = null;
            am = CommApplication.getAppContext().getAssets();
            switch (state) {
                case STATE_ZERO:
                    afd = am.openFd("coinsound.wav");
                    break;
                case STATE_ONE:
                    afd = am.openFd("wordtestright.mp3");
                    break;
                case STATE_TWO:
                    afd = am.openFd("wordtestwrong.mp3");
                    break;
                case 3:
                    afd = am.openFd("clocktick.wav");
                    break;
                case 4:
                    afd = am.openFd("golds_fall.mp3");
                    break;
                case 5:
                    afd = am.openFd("timeout.wav");
                    break;
                case 20:
                    afd = am.openFd("kindergraten_microphone_guide_sound.mp3");
                    break;
                case 21:
                    afd = am.openFd("kindergraten_img_guide_sound.mp3");
                    break;
                case 22:
                    afd = am.openFd("kindergraten_record_guide_sound.mp3");
                    break;
                case 23:
                    afd = am.openFd("kindergraten_next_page_guide_sound.mp3");
                    break;
                case 24:
                    afd = am.openFd("kindergraten_replay_guide_sound.mp3");
                    break;
                case 25:
                    afd = am.openFd("kindergraten_recite_guide_sound.mp3");
                    break;
                case 27:
                    afd = am.openFd("interaction_question_start.mp3");
                    break;
                case 28:
                    afd = am.openFd("interaction_answer_select.mp3");
                    break;
                case 29:
                    afd = am.openFd("nice_job.mp3");
                    break;
                case 100:
                    afd = am.openFd("Lesson_Complete_Grade_A.m4a");
                    break;
                case 101:
                    afd = am.openFd("Lesson_Complete_Grade_A.m4a");
                    break;
                case 102:
                    afd = am.openFd("Lesson_Complete_Grade_B.m4a");
                    break;
                case 103:
                    afd = am.openFd("Lesson_Complete_Grade_C.m4a");
                    break;
                case 105:
                    afd = am.openFd("now_let's_have_a_quiz.m4a");
                    break;
            }
            releaseMediaPlayer();

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(mp -> {
                if (callback != null) {
                    callback.onIndex(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the host's map fetched in onAttach, logging it first.
     */
    public Map<String, Integer> getScoreMap() {
        Logger.logInfo("recorderErrorData = " + recorderErrorData);
        return recorderErrorData;
    }

    /**
     * Empty text does nothing. For the four listed source codes the whole text is also looked up
     * and saved, with errors sent to Logger.reportThrowable; every call then stems the text and
     * records each stemmed word. Both chains run on the IO scheduler and are bound with
     * bindToLifecycle().
     */
    public void postWord(String original, int source) {
        if (StringUtils.isEmpty(original)) {
            return;
        }
        if (source == 500 || source == 104 || source == 505 || source == 553) {
            Observable.just(original)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new WordLookupFunc(this, original, source))
                    .observeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .subscribe(new WordSaveAction(this), (rx.functions.Action1<Throwable>) Logger::reportThrowable);
        }

        //词汇信息提取
        Observable.from(StemmerU.stemWord(original))
                .subscribeOn(Schedulers.io())
                .flatMap(new WordRecordMapper(this, source))
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new WordSaveSubscriber(this, original, source));
    }

    /**
     * Schedules ScoreUpdateTask after a delay that DurationUtil derives from the stemmed word
     * count. Any earlier timer is cancelled first, so only the latest request runs; onPause and
     * hiding the page cancel it too.
     */
    public void scheduleScoreUpdate(String text, int source) {
        List words = StemmerU.stemWord(text);
        int size = words.size();
        long delay = DurationUtil.toDurationMillis(size);
        if (replayTimer != null) {
            replayTimer.cancel();
        }
        replayTimer = new Timer();
        replayTimer.schedule(new ScoreUpdateTask(this, size, words, source), delay);
    }

    public static WordLevelCache getStudyManager(BaseCourseFragment fragment) {
        return fragment.studyManager;
    }

    public void onSoundDone(int soundType) {

    }

    /**
     * Removes one offset: above 1000 subtracts 1000, otherwise above 100 subtracts 100. Examples:
     * 1005 gives 5, 105 gives 5, 100 stays 100, and 1000 falls to the second branch and gives 900.
     */
    public int stripRecordOffset(int position) {
        if (position > 1000) {
            position -= 1000;
        } else if (position > 100) {
            position -= 100;
        }
        return position;
    }

    /**
     * Width grows linearly from the d70 dimension at total 0 to two fifths of the screen width at
     * total 60, and is held at that width from 60 on. Multiplying before dividing keeps integer
     * division from truncating the slope to 0. Example: a 1000 px screen with a 200 px minimum
     * gives a 400 px cap, and total 19 gives 200 + 200 * 19 / 60 = 263.
     */
    public int computeBarWidth(int total) {
        int width = StudentApplication.getScreenWidth() * 2 / 5;
        int min = getResources().getDimensionPixelSize(R.dimen.d70);
        // Totals below 0 are not clamped and give widths under the minimum; with the sizes above,
        // -30 gives 200 + 200 * (-30) / 60 = 100.
        if (total >= 60) {
            return width;
        } else {
            return min + (width - min) * total / 60;
        }
    }

    /**
     * Clamps total to 0 to 100 and maps it onto an S-shaped curve from 0 to 1 using half a sine
     * wave: 0 gives 0, 50 gives 0.5, 100 gives 1, and 25 gives 0.5 + sin(-π/4)/2 ≈ 0.146. Values
     * outside the range act like the nearest end, so 150 gives 1.
     */
    public double computeCurve(int total) {
        total = Math.min(Math.max(0, total), 100);
        return 0.5 + Math.sin((total - 50) * Math.PI / 100) / 2;
    }
}
