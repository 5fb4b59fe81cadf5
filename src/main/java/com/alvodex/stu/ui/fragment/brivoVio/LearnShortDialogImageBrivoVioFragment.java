/*
 * Runs a picture-based short dialog exercise in which the learner reads and then recites one or
 * two dialog lines, shown as a right bubble (item 0) and a left bubble (item 1) over a background
 * image. initView parses the module JSON and calls continuePlay to lay out the first item. Record
 * clicks go through startRecognition to the presenter, and its callbacks move recordState from
 * idle to recording to grading and back. Each score arrives through showEvaluateResult or
 * showSimilarity and feeds onScoreReady, which counts attempts, switches from reading to reciting
 * on an A or A_PLUS grade, and ends the round through finishRound. onCommandChanged re-lays the
 * bubbles for spelling or read-recite steps, and most handlers do nothing until initialized is set
 * and the page is visible.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CountReadBean;
import com.alvodex.stu.model.LearnOmnipotentIm;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.LearnShortDialog;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.alvodex.stu.model.ScriptSegment;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.base.presenter.SpeechEvaluator;
import app.brivovio.callback.ImageDialogVolumeRunnable;
import app.brivovio.callback.ImageDialogTranslateCallback;
import app.brivovio.callback.ShortDialogClickListener;
import app.presenter2.ShortDialogPresenter;
import app.net.AudioPaths;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StaticResources;
import app.common.widget.RecordCoinView;
import app.common.widget.translate.TranslateHelper;
import app.log.CrashReporter;
import app.contract.interact.LearnShortDialogBrivoVioContact;
import app.model.UserProfile;
import app.event.ReleaseAudioEvent;
import app.event.ResetButtonEvent;
import app.event.TaskRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Implements the view side of the short dialog contract. Its state fields are public and are
 * shared with the callback helpers (volume runnable, translate callback, segment click listener),
 * which receive this fragment.
 */
public class LearnShortDialogImageBrivoVioFragment extends BaseCourseBrivoVioFragment implements LearnShortDialogBrivoVioContact.IView {

    // recording states: idle, recording, grading
    private static final int STATE_IDLE = 0;
    /**
     * Set by onRecordStart. releaseRecognizer calls cancelRecord in this state, and a record click
     * in this state stops the recording.
     */
    private static final int STATE_RECORDING = 1;
    /**
     * Set by onRecordStop while the recording is being scored. A record click in this state
     * cancels scoring and starts a new recording 100 ms later.
     */
    private static final int STATE_GRADING = 2;

    /**
     * Mode string passed to presenter.startRecord each time a recording starts.
     */
    private static final String YZS_NORMAL = "YZS_NORMAL";
    /**
     * GRADE_PLUS and GRADE_A are the passing grades. onScoreReady looks for them in gradeList to
     * switch from reading to reciting, and finishRound looks for them in pendingGrades to report a
     * pass.
     */
    private static final String GRADE_PLUS = "A_PLUS";
    private static final String GRADE_A = "A";
    /**
     * onVolumeChanged stamps lastLoudTime with the current time for a reading below this value and
     * resets it to 0 for any reading at or above it. For example, a volume of 9 stores the current
     * time and a volume of 10 stores 0.
     */
    private static final int VOICE_SILENCE_THRESHOLD = 10;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;

    @BindView(R.id.iv_next)
    public ImageView ivNext;

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;

    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;

    @BindView(R.id.iv_play_role)
    public CustomImageButtonView ivPlayRole;

    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;

    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;

    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;

    /**
     * Not bound from the layout. initView creates it and adds it to rlRoot, so it stays null if
     * the module JSON fails to parse, which onScoreReady checks before showing coins.
     */
    public RecordCoinView recordCoinView;

    @BindView(R.id.tv_avatar)
    public TextView tvAvatar;

    @BindView(R.id.rlRightDialog)
    public RelativeLayout rlRightDialog;

    @BindView(R.id.ivLeftDialogAvatar)
    public SimpleDraweeView ivLeftDialogAvatar;

    @BindView(R.id.tvLeftCurrentSentence)
    public SPAnnotationTextView tvLeftCurrentSentence;

    @BindView(R.id.tvLeftDialogTranslation)
    public TextView tvLeftDialogTranslation;

    @BindView(R.id.tvLeftLine)
    public TextView tvLeftLine;


    @BindView(R.id.ivRightDialogAvatar)
    public SimpleDraweeView ivRightDialogAvatar;

    @BindView(R.id.tvRightCurrentSentence)
    public SPAnnotationTextView tvRightCurrentSentence;

    @BindView(R.id.tvRightDialogTranslation)
    public TextView tvRightDialogTranslation;

    @BindView(R.id.tvRightLine)
    public TextView tvRightLine;

    @BindView(R.id.iv_play_dialog)
    public ImageView ivPlayDialog;

    @BindView(R.id.rlLeftDialog)
    public RelativeLayout rlLeftDialog;

    @BindView(R.id.llLeftSplit)
    public LinearLayout llLeftSplit;

    @BindView(R.id.llRightSplit)
    public LinearLayout llRightSplit;

    /**
     * Target view for the result icon that onEvaluateEnd hands to showSimilarityResult or
     * showScoreResult.
     */
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;

    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;

    /**
     * A ShortDialogPresenter created first in initView. It records, evaluates and cancels, and
     * releaseAudioFunc uses it through its SpeechEvaluator type.
     */
    public LearnShortDialogBrivoVioContact.Presenter presenter;
    public String courseId;
    public boolean wrongFlag, speaking;

    /**
     * Recordings ended since the last reset. handleRecordEnd increments it on the UI thread, and
     * onScoreReady reads it to decide mode switches. It returns to 0 on every mode switch, in
     * continuePlay and resetState, and when onCommandChanged shows the second item.
     */
    public int attemptCount;
    /**
     * Keeps onAudioRecognized from playing the opening line more than once until continuePlay or
     * resetState clears it.
     */
    public boolean greetingPlayed;
    /**
     * When true, the first recognition plays item 1's line instead of item 0's, and the flag is
     * then cleared.
     */
    public boolean secondDialogPending;

    /**
     * Parsed from moduleJson in initView. If parsing yields null, initView returns before
     * initialized is set, so every handler gated on initialized skips.
     */
    public LearnShortDialog shortDialog;

    /**
     * Rebuilt by continuePlay as a copy of shortDialog's list. Index 0 feeds the right bubble and
     * index 1 the left one, and currentDialogIndex selects which is practised.
     */
    public List<LearnShortDialogItem> dialogItems;

    /**
     * Counts recordings that earned non-zero coins while visible. It survives recreation through
     * the saved instance state and is passed to postReciteRecording.
     */
    public int recordCount;

    public long recordStartTime;

    /**
     * Whole seconds of the last recording, computed in handleRecordEnd and attached to every
     * voice-request report.
     */
    public long recordDurationSeconds;

    public long lastLoudTime;

    /**
     * Set by continuePlay. getLearningStatistics uses it as the start of the time spent on the
     * page.
     */
    public long pageStartTime;

    /**
     * Cleared at each recording start and filled by showSimilarity. onEvaluateEnd shows it when
     * the engine type is iFly.
     */
    public Similarity similarity;
    /**
     * The first YZS line score divided by 100. For example, a score of 85 becomes 0.85.
     */
    public double speechScore;
    /**
     * Script of the item at currentDialogIndex, captured at each startRecognition. It is the
     * reference text for evaluation, coin weighting and grading.
     */
    public String currentScript;
    public String recognizedText;
    public boolean finished;
    /**
     * One of STATE_IDLE, STATE_RECORDING or STATE_GRADING. It drives startRecognition,
     * releaseRecognizer and the avatar replay guard.
     */
    public int recordState;

    /**
     * Becomes true only at the end of a successful initView. Until then continuePlay, resetState
     * and the event handlers return early.
     */
    public boolean initialized;

    public String moduleJson;

    /**
     * Last accepted command with any "_audio" suffix removed. onCommandChanged ignores any
     * incoming command that contains it.
     */
    public String command;

    /**
     * leftItem and rightItem are the items in the two bubbles. Tapping an avatar plays the item's
     * audio.
     */
    public LearnShortDialogItem leftItem;

    public LearnShortDialogItem rightItem;

    public boolean resultEnabled;

    /**
     * false while the learner reads the line with it visible, and true while reciting. In recite
     * mode onRecordStart hides the current bubble and the record button shows the recite label.
     */
    public boolean isRecite;

    /**
     * Grades collected since the last reading/recite switch. It is cleared on every switch, so one
     * pass counts only for the current mode.
     */
    public List<String> gradeList;

    /**
     * Grades collected until finishRound reads them to report a pass and then clears them.
     */
    public List<String> pendingGrades;

    public boolean voiceActive;

    /**
     * Set by showNextButton and never cleared in this class. continuePlay posts flags (true, true,
     * true) instead of (false, true, false) once it is set.
     */
    public boolean nextVisible;

    /**
     * Engine label from the last error or recognition, forced to "yzs" by showEvaluateResult. The
     * value "iFly" makes onEvaluateEnd show the similarity result.
     */
    public String engineType;

    public int currentDialogIndex = 0;

    /**
     * Fetched from the host activity in continuePlay and passed with each word score.
     */
    public String countText = "0";

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            moduleJson = bundle.getString("moduleJson");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_short_dialog_image_take_interact;
    }

    @Override
    public void initView() {
        presenter = new ShortDialogPresenter(this);
        gradeList = new ArrayList<>();
        pendingGrades = new ArrayList<>();
        isRecite = false;
        ivPlayRole.setImageView(R.drawable.icon_btn_role);
        ivPlayRole.setText(getString(R.string.icon_role_change));
        attemptCount = 0;
        nextVisible = false;
        resultEnabled = true;
        greetingPlayed = false;
        secondDialogPending = false;
        shortDialog = GsonU.convert(moduleJson, LearnShortDialog.class);
        if (shortDialog == null) {
            return;
        }

        ivIndexImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(shortDialog.getBackground()), 500, 300));
        recordCoinView = new RecordCoinView(context);
        rlRoot.addView(recordCoinView);
        recordState = STATE_IDLE;
        initialized = true;
        // Still returns early if the page is not yet visible to the user. A later continuePlay
        // call then performs the layout.
        continuePlay();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the finish flag and coin-earning record count before the base class runs, so
        // they are set when it initialises.
        if (savedInstanceState != null) {
            finished = savedInstanceState.getBoolean("isFinish", false);
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels recording or scoring only when this page is the visible one, according to the
        // current recordState.
        if (visibleToUser) {
            releaseRecognizer();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFinish", finished);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onError(String error, String engineType) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
        recordState = STATE_IDLE;
        this.engineType = engineType;
        VoiceEngineHelper.trackVoiceRequest(this.engineType, recordDurationSeconds, error, 0.0F);
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) {
            return;
        }
        if (volume < VOICE_SILENCE_THRESHOLD) {
            lastLoudTime = System.currentTimeMillis();
        } else {
            lastLoudTime = 0;
        }

        // Passes the level to ImageDialogVolumeRunnable on the UI thread, where this fragment's
        // views can be updated.
        activity.runOnUiThread(new ImageDialogVolumeRunnable(this, volume));
    }

    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent releaseAudioEvent) {
        if (!initialized || !visibleToUser) {
            return;
        }
        SpeechEvaluator speechEvaluator = presenter;
        if (speechEvaluator != null) {
            speechEvaluator.cancelRecording();
        }
    }

    @Subscribe
    public void resetBtn(ResetButtonEvent resetButtonEvent) {
        if (!isActivityAlive()) {
            return;
        }
        if (!initialized || !visibleToUser || btnRecord.getVisibility() != View.VISIBLE) {
            return;
        }
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
    }


    @Override
    public void setListener() {
        bindClickListeners();
        RxView.clicks(ivNext).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

        }, Logger::reportThrowable);

    }

    /**
     * Applies a classroom command that selects a spell or read-recite step. A numeric suffix of 0
     * shows only item 0 in the right bubble, and any other number with two or more items shows
     * item 0 on the right and item 1 on the left. For example,
     * "omnipotent_image_short_dialog_spell_1_audio" is stored as
     * "omnipotent_image_short_dialog_spell_1" and selects the two-bubble spelling layout.
     */
    public void onCommandChanged(String command) {
        if (!isActivityAlive()) {
            return;
        }

        if (!initialized || !visibleToUser) {
            return;
        }

        Logger.logInfo("线下三师课  图文对话 当前页面保存的命令是："+this.command+" 操作命令是 "+command);

        // Drops repeats. A stored "..._spell_1" is contained in an incoming "..._spell_1_audio",
        // so that command returns here. A null stored command never matches, so the first command
        // is accepted.
        if (!StringUtils.contains(command,this.command)) {
            if (StringUtils.contains(command,"_audio")) {
                this.command = StringUtils.substringBefore(command,"_audio");
            } else {
                this.command = command;
            }
        } else {
            return;
        }

        Logger.logInfo("线下三师课  图文对话 当前页面 新 保存的命令是"+this.command);

        if (ListU.notEmpty(dialogItems)) {
            // Commands without the spell prefix fall through to the read-recite branch. Whichever
            // prefix applies, the text after it must be a decimal integer for parseInt.
            if (StringUtils.contains(this.command,"omnipotent_image_short_dialog_spell_")) {
                String currentSpellDialog = StringUtils.substringAfterLast(this.command,"omnipotent_image_short_dialog_spell_");
                Logger.logInfo("short adlog current  "+currentSpellDialog);
                if (Integer.parseInt(currentSpellDialog) == 0) {
                    rlLeftDialog.setVisibility(View.GONE);
                    currentDialogIndex = 0;
                    rightItem = dialogItems.get(currentDialogIndex);

                    List<ScriptSegment> scriptSegments = rightItem.getScript_segments();
                    // Avatar path is "actor/<actor>.png". When the static lookup returns an empty
                    // URI, default_0.png is used instead.
                    String str = "actor" + File.separator + rightItem.getActor()+".png";
                    if (StringUtils.isNotEmpty(StaticResources.getStaticFileUri(str))) {
                        ivRightDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(str)));
                    } else {
                        String defaultStr = "actor" + File.separator + "default_0.png";
                        ivRightDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(defaultStr)));
                    }

                    // A line with more than one segment becomes a spelling puzzle: the record
                    // button is hidden and shuffled segment tiles are built. A single segment or
                    // none shows the full sentence with its translation and the record button.
                    if (ListU.notEmpty(scriptSegments)&&scriptSegments.size()>1) {
                        btnRecord.setVisibility(View.GONE);
                        tvRightCurrentSentence.setVisibility(View.VISIBLE);
                        llRightSplit.setVisibility(View.VISIBLE);
                        llRightSplit.removeAllViews();
                        showSplitSegments(scriptSegments,rightItem,tvRightDialogTranslation,tvRightLine,tvRightCurrentSentence,llRightSplit);
                    } else {
                        llRightSplit.setVisibility(View.GONE);
                        String currentScript = rightItem.getScript();
                        tvRightCurrentSentence.setLinkedText(currentScript, this::translateSentence);
                        tvRightDialogTranslation.setText(rightItem.getTranslation());
                        tvRightDialogTranslation.setVisibility(View.VISIBLE);
                        tvRightLine.setVisibility(View.INVISIBLE);
                        lookupWord(currentScript, 11);
                        btnRecord.setText(getString(R.string.icon_read));
                        btnRecord.setImageView(R.drawable.icon_btn_record);
                        btnRecord.setVisibility(View.VISIBLE);
                    }

                } else {
                    // With only one item, a non-zero step leaves the layout unchanged.
                    if (dialogItems.size()>1) {
                        rlRightDialog.setVisibility(View.VISIBLE);
                        llRightSplit.setVisibility(View.GONE);
                        rightItem = dialogItems.get(0);
                        tvRightCurrentSentence.setLinkedText(rightItem.getScript(), this::translateSentence);
                        tvRightDialogTranslation.setText(rightItem.getTranslation());
                        tvRightDialogTranslation.setVisibility(View.VISIBLE);
                        tvRightLine.setVisibility(View.INVISIBLE);
                        // Moves practice to the second item and clears counters and grades, so the
                        // left line starts in reading mode with no earlier attempts.
                        currentDialogIndex = 1;
                        attemptCount = 0;
                        isRecite = false;
                        gradeList.clear();
                        pendingGrades.clear();
                        leftItem = dialogItems.get(currentDialogIndex);
                        rlLeftDialog.setVisibility(View.VISIBLE);
                        List<ScriptSegment> scriptSegments = leftItem.getScript_segments();
                        String str = "actor" + File.separator + leftItem.getActor()+".png";
                        if (StringUtils.isNotEmpty(StaticResources.getStaticFileUri(str))) {
                            ivLeftDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(str)));
                        } else {
                            String defaultStr = "actor" + File.separator + "default_0.png";
                            ivLeftDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(defaultStr)));
                        }
                        if (ListU.notEmpty(scriptSegments)&&scriptSegments.size()>1) {
                            btnRecord.setVisibility(View.GONE);
                            tvLeftCurrentSentence.setVisibility(View.VISIBLE);
                            llLeftSplit.removeAllViews();
                            llLeftSplit.setVisibility(View.VISIBLE);
                            showSplitSegments(scriptSegments,leftItem,tvLeftDialogTranslation,tvLeftLine,tvLeftCurrentSentence,llLeftSplit);
                        } else {
                            llLeftSplit.setVisibility(View.GONE);
                            String currentScript = leftItem.getScript();
                            tvLeftCurrentSentence.setLinkedText(currentScript, this::translateSentence);
                            tvLeftDialogTranslation.setText(leftItem.getTranslation());
                            tvLeftDialogTranslation.setVisibility(View.VISIBLE);
                            tvLeftLine.setVisibility(View.INVISIBLE);
                            lookupWord(currentScript, 11);
                            btnRecord.setText(getString(R.string.icon_read));
                            btnRecord.setImageView(R.drawable.icon_btn_record);
                            btnRecord.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Read-recite steps always show whole sentences, never segment tiles, and both
                // layouts end by restoring the default record button below.
                String read = StringUtils.substringAfterLast(this.command,"omnipotent_image_short_dialog_read_recite_");
                if (Integer.parseInt(read) == 0) {
                    rlLeftDialog.setVisibility(View.GONE);
                    rlRightDialog.setVisibility(View.VISIBLE);
                    currentDialogIndex = 0;
                    llRightSplit.setVisibility(View.GONE);
                    rightItem = dialogItems.get(currentDialogIndex);
                    tvRightCurrentSentence.setLinkedText(rightItem.getScript(), this::translateSentence);
                    tvRightDialogTranslation.setText(rightItem.getTranslation());
                    tvRightDialogTranslation.setVisibility(View.VISIBLE);
                    tvRightLine.setVisibility(View.INVISIBLE);


                } else {
                    if (dialogItems.size()>1) {
                        rlRightDialog.setVisibility(View.VISIBLE);
                        llRightSplit.setVisibility(View.GONE);
                        rightItem = dialogItems.get(0);
                        tvRightCurrentSentence.setLinkedText(rightItem.getScript(), this::translateSentence);
                        tvRightDialogTranslation.setText(rightItem.getTranslation());
                        tvRightDialogTranslation.setVisibility(View.VISIBLE);
                        tvRightLine.setVisibility(View.INVISIBLE);
                        currentDialogIndex = 1;
                        attemptCount = 0;
                        isRecite = false;
                        gradeList.clear();
                        pendingGrades.clear();
                        leftItem = dialogItems.get(currentDialogIndex);
                        rlLeftDialog.setVisibility(View.VISIBLE);
                        leftItem = dialogItems.get(currentDialogIndex);
                        rlLeftDialog.setVisibility(View.VISIBLE);
                        String str = "actor" + File.separator + leftItem.getActor()+".png";
                        if (StringUtils.isNotEmpty(StaticResources.getStaticFileUri(str))) {
                            ivLeftDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(str)));
                        } else {
                            String defaultStr = "actor" + File.separator + "default_0.png";
                            ivLeftDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(defaultStr)));
                        }
                        llLeftSplit.setVisibility(View.GONE);
                        String currentScript = leftItem.getScript();
                        tvLeftCurrentSentence.setLinkedText(currentScript, this::translateSentence);
                        tvLeftDialogTranslation.setText(leftItem.getTranslation());
                        tvLeftDialogTranslation.setVisibility(View.VISIBLE);
                        tvLeftLine.setVisibility(View.INVISIBLE);
                        lookupWord(currentScript, 11);
                    }
                }
                btnRecord.setText(getString(R.string.icon_read));
                btnRecord.setImageView(R.drawable.icon_btn_record);
                btnRecord.setVisibility(View.VISIBLE);
            }
        } else {
            // No dialog items were loaded, so nothing is laid out and only a debug report is sent.
            EventTracker.reportDebug("图文对话模板数据有问题");
        }
    }

    @Override
    public void onShown() {
        if (initialized && visibleToUser && ListU.notEmpty(shortDialog.getOmnipotent_im())) {
            LearnOmnipotentModel model = new LearnOmnipotentModel();
            model.setResource(shortDialog.getBackground());
            model.setType("IMAGE");
            OttoManager.getInstance().post(model);
        }
    }

    @Override
    public void onRecordStart() {
        recordStartTime = System.currentTimeMillis();
        recordState = STATE_RECORDING;
        playAssetFile(speakingStartSound);
        similarity = null;
        llVoiceLine.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.GONE);
        ivPlayRole.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        if (currentDialogIndex == 0) {
            if(isRecite) {
                rlRightDialog.setVisibility(View.GONE);
            } else {
                rlRightDialog.setVisibility(View.VISIBLE);
            }
        } else {
            if(isRecite) {
                rlLeftDialog.setVisibility(View.GONE);
            } else {
                rlLeftDialog.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        handleRecordEnd();
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            recordState = STATE_IDLE;
            playAssetFile(speakingEndSound);
            handleRecordEnd();
            presenter.resetRecorder();
        });
    }

    /**
     * Shared end-of-recording step. Time runs in whole seconds, and a zero or negative span gives
     * 0. For example, a start at 10000 ms and an end at 13700 ms gives 3.
     */
    private void handleRecordEnd() {
        recordState = STATE_IDLE;

        long recordEndTime = System.currentTimeMillis();
        recordDurationSeconds = (recordEndTime - recordStartTime > 0) ? (recordEndTime - recordStartTime) / 1000 : 0;

        // UI work is posted to the UI thread, so the attemptCount increment lands asynchronously.
        // onScoreReady reads it only after its own 300 ms delay.
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            llVoiceLine.setVisibility(View.INVISIBLE);
            tvVoiceRemind.setText("");
            voiceActive = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            // The button offers recite while in recite mode, and otherwise a read-again icon.
            if(isRecite) {
                btnRecord.setText(getString(R.string.recite_module));
                btnRecord.setImageView(R.drawable.icon_btn_record_recite);
            } else {
                btnRecord.setText(getString(R.string.icon_read));
                btnRecord.setImageView(R.drawable.icon_btn_record_again);
            }
            btnRecord.setVisibility(View.VISIBLE);

            // Re-shows the bubble that onRecordStart may have hidden for reciting: the right
            // bubble for a single item or index 0, the left one otherwise.
            if (dialogItems.size() == 1) {
                rlRightDialog.setVisibility(View.VISIBLE);
            } else if (currentDialogIndex == 0) {
                Logger.logInfo("dialog 角色一 endofrecord currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite);
                rlRightDialog.setVisibility(View.VISIBLE);
            } else {
                Logger.logInfo("dialog 角色二 endofrecord currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite);
                rlLeftDialog.setVisibility(View.VISIBLE);
            }
            attemptCount++;
        });
    }

    @Override
    public void onRecordStop() {
        recordState = STATE_GRADING;
    }

    @Override
    public void onAudioRecognized(String result, String type) {

        if (!isActivityAlive()) {
            return;
        }

        if (!greetingPlayed) {
            if (!secondDialogPending) {
                playAudioFile(TextFormatter.format(dialogItems.get(0).getScript()));
            } else {
                playAudioFile(TextFormatter.format(dialogItems.get(1).getScript()));
                secondDialogPending = false;
            }

            greetingPlayed = true;
        }

        engineType = type;
        recognizedText = result;
        if (postReciteRecording(recordCount)) {
            return;
        }
        presenter.evaluate(currentScript, recognizedText);
    }

    @Override
    public void showEvaluateResult(YZS result) {
        if (!isActivityAlive()) {
            return;
        }
        engineType = "yzs";
        if (postReciteRecording(recordCount)) {
            return;
        }
        // Only the first line of the result is used, scaled by 1/100.
        speechScore = ((YZSLines) result.getLines().get(0)).getScore() / 100.0;
        String trimmedScript = stripPunctuation(currentScript);
        long coins = 0;
        long credit = 0;
        if (StringUtils.isNotEmpty(trimmedScript)) {
            // Coins are weighted by the length of the script with punctuation removed. Credit is
            // half the coins rounded up, and 1 when coins is 1. For example, 5 coins give 3
            // credit, 4 give 2 and 0 give 0. An empty stripped script leaves both at 0.
            coins = scoreWeighted(speechScore, trimmedScript.length());
            credit = coins != 1 ? (long) Math.ceil(coins / 2.0) : 1;
        }
        VoiceEngineHelper.trackVoiceRequest(engineType, recordDurationSeconds, "", coins);
        recordWordScore(currentScript,isRecite,speechScore,countText);
        // The same grade goes into both lists: gradeList for the mode switch and pendingGrades for
        // the round result.
        gradeList.add(computeGradeFor(currentScript,isRecite,speechScore));
        pendingGrades.add(computeGradeFor(currentScript,isRecite,speechScore));
        onScoreReady(credit, coins, speechScore);
    }

    @Override
    public void showSimilarity(Similarity sim) {
        if (!isActivityAlive()) {
            return;
        }
        similarity = sim;
        if (similarity == null) {
            return;
        }
        double score = similarity.getEqual();
        long coins = similarity.getCoins();
        long credit = similarity.getCredit();
        VoiceEngineHelper.trackVoiceRequest(engineType, recordDurationSeconds, "", credit);
        recordWordScore(currentScript,isRecite,score,countText);
        gradeList.add(computeGradeFor(currentScript,isRecite,score));
        pendingGrades.add(computeGradeFor(currentScript,isRecite,score));
        onScoreReady(coins, credit, score);
    }

    @Override
    public void onScoreResult(String score, String result) {
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        if (!initialized || !visibleToUser) {
            return;
        }

        recordState = STATE_IDLE;

        if (resultEnabled && isActivityAlive()) {
            if (StringUtils.equals(engineType, "iFly")) {
                showSimilarityResult(ivSpeechResult, similarity, btnRecord, false);
            } else {
                showScoreResult(ivSpeechResult, speechScore, btnRecord, false);
            }
        }
    }

    /**
     * Shows coins, then after 300 ms applies the attempt rules and records the attempt. In reading
     * mode a pass at attempt 2 or 3 switches to reciting, and attempt 4 or later switches
     * regardless. In recite mode the item completes on a pass at attempt 0 or 1, and at attempt 2
     * or later regardless. For example, grades B, B, A in reading mode switch to reciting on the
     * third attempt.
     */
    private void onScoreReady(long coins, long credit, double score) {

        // Coins are counted and shown only when non-zero, when the coin view exists, and when the
        // page is visible. Zero-coin attempts leave recordCount unchanged.
        if (coins != 0 && recordCoinView != null && getUserVisibleHint() && isActivityAlive()) {
            recordCount++;
            if (getUserVisibleHint()) {
                coins = scaledDurationAltNoFlag(coins);
                credit = scaledDurationAltDefault(credit);
                recordCoinView.setVisibility(View.VISIBLE);
                recordCoinView.showRecordResult(coins, credit);
            }
        }

        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    Logger.logInfo("dialog  currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite+" recorderCountForMember "+attemptCount);
                    /**
                     * 只有一个角色
                     */
                    if (dialogItems.size() == 1) {
                        // Single-item case: completing the recite shows the next button, posts all
                        // flags true and ends the round.
                        if(isRecite) {
                            if(attemptCount == 1 || attemptCount == 0) {
                                if(gradeList.contains(GRADE_PLUS) || gradeList.contains(GRADE_A)) {
                                    Observable.timer(200,TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong1 -> {

                                    }, CrashReporter::reportException);
                                    showNextButton();
                                    btnRecord.setVisibility(View.VISIBLE);
                                    postFlags(true, true, true);
                                    finishRound();
                                }
                            } else {
                                Observable.timer(200,TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong1 -> {

                                }, CrashReporter::reportException);
                                showNextButton();
                                btnRecord.setVisibility(View.VISIBLE);
                                postFlags(true, true, true);
                                finishRound();
                            }
                        } else {
                            if (attemptCount == 3 || attemptCount == 2) {
                                /**
                                 * 第2,3次读，1次A背
                                 */
                                if(gradeList.contains(GRADE_PLUS) || gradeList.contains(GRADE_A)) {
                                    isRecite = true;
                                    attemptCount = 0;
                                    gradeList.clear();
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                }
                            } else if (attemptCount != 1 && attemptCount != 0) {
                                isRecite = true;
                                gradeList.clear();
                                attemptCount = 0;
                                btnRecord.setImageView(R.drawable.icon_read_recite);
                                btnRecord.setText(getString(R.string.recite_module));
                            }
                        }

                    } else if(currentDialogIndex == 0) {

                            // First of two items: a completed recite returns to reading mode and
                            // ends the round without showing the next button.
                            if(isRecite) {
                                if(attemptCount == 1 || attemptCount == 0) {
                                    if(gradeList.contains(GRADE_PLUS) || gradeList.contains(GRADE_A)) {
                                        isRecite = false;
                                        attemptCount = 0;
                                        gradeList.clear();
                                        Logger.logInfo("dialog 角色一 背  currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite);
                                        btnRecord.setVisibility(View.VISIBLE);
                                        finishRound();
                                    }
                                } else {
                                    isRecite = false;
                                    attemptCount = 0;
                                    gradeList.clear();

                                    Logger.logInfo("dialog 角色一 背  currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite);
                                    btnRecord.setVisibility(View.VISIBLE);
                                    finishRound();
                                }

                            } else {
                                if (attemptCount == 3 || attemptCount == 2) {
                                    /**
                                     * 第2,3次读，1次A背
                                     */
                                    if (gradeList.contains(GRADE_PLUS) || gradeList.contains(GRADE_A)) {
                                        isRecite = true;
                                        attemptCount = 0;
                                        gradeList.clear();
                                        btnRecord.setImageView(R.drawable.icon_read_recite);
                                        btnRecord.setText(getString(R.string.recite_module));
                                        Logger.logInfo("dialog 角色一 读  currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite);
                                    }
                                } else if (attemptCount != 1 && attemptCount != 0) {
                                    isRecite = true;
                                    gradeList.clear();
                                    attemptCount = 0;
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                    Logger.logInfo("dialog 角色一 读 currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite);
                                }
                            }

                    } else {
                        // Second item: completing the recite also shows the next button and posts
                        // all flags, like the single-item case.
                        if(isRecite) {
                            if(attemptCount == 1 || attemptCount == 0) {
                                if(gradeList.contains(GRADE_PLUS) || gradeList.contains(GRADE_A)) {
                                    Observable.timer(200,TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong1 -> {
                                    }, CrashReporter::reportException);
                                    showNextButton();
                                    btnRecord.setVisibility(View.VISIBLE);
                                    attemptCount = 0;
                                    postFlags(true, true, true);
                                    finishRound();
                                }
                            } else {
                                Observable.timer(200,TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong1 -> {

                                }, CrashReporter::reportException);
                                showNextButton();
                                btnRecord.setVisibility(View.VISIBLE);
                                attemptCount = 0;
                                postFlags(true, true, true);
                                finishRound();
                            }
                        } else {
                            if (attemptCount == 3 || attemptCount == 2) {
                                /**
                                 * 第2,3次读，1次A背
                                 */
                                if(gradeList.contains(GRADE_PLUS) || gradeList.contains(GRADE_A)) {
                                    isRecite = true;
                                    attemptCount = 0;
                                    gradeList.clear();
                                    btnRecord.setImageView(R.drawable.icon_read_recite);
                                    btnRecord.setText(getString(R.string.recite_module));
                                    Logger.logInfo("dialog 角色二 读 currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite);
                                }
                                } else if (attemptCount != 1 && attemptCount != 0) {
                                isRecite = true;
                                gradeList.clear();
                                attemptCount = 0;
                                btnRecord.setImageView(R.drawable.icon_read_recite);
                                btnRecord.setText(getString(R.string.recite_module));
                                Logger.logInfo("dialog 角色二 读 currentDialogItem  "+currentDialogIndex+"  isRecite  "+isRecite);
                                }
                            }

                    }
                }, CrashReporter::reportException);
        // The recorded stem-word count is 0 when nothing was recognized.
        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(courseId, currentScript, score, (int) coins, credit, 0, recognizedText, recordDurationSeconds, recordStartTime);
        } else {
            recordCountRecord(courseId, currentScript, score, (int) coins, credit, countStemWords(recognizedText), recognizedText, recordDurationSeconds, recordStartTime);
        }
    }

    /**
     * Puts item 1 in the left bubble and makes it the practised item. dialogItems must hold at
     * least two items or get(1) throws.
     */
    private void showLeftDialog() {
        currentDialogIndex = 1;
        leftItem = dialogItems.get(currentDialogIndex);
        rlLeftDialog.setVisibility(View.VISIBLE);
        List<ScriptSegment> scriptSegments = leftItem.getScript_segments();
        String str = "actor" + File.separator + leftItem.getActor()+".png";
        if (StringUtils.isNotEmpty(StaticResources.getStaticFileUri(str))) {
            ivLeftDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(str)));
        } else {
            String defaultStr = "actor" + File.separator + "default_0.png";
            ivLeftDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(defaultStr)));
        }
        if (ListU.notEmpty(scriptSegments)&&scriptSegments.size()>1) {
            btnRecord.setVisibility(View.GONE);
            tvLeftCurrentSentence.setVisibility(View.VISIBLE);
            llLeftSplit.removeAllViews();
            llLeftSplit.setVisibility(View.VISIBLE);
            showSplitSegments(scriptSegments,leftItem,tvLeftDialogTranslation,tvLeftLine,tvLeftCurrentSentence,llLeftSplit);
        } else {
            llLeftSplit.setVisibility(View.GONE);
            String currentScript = leftItem.getScript();
            tvLeftCurrentSentence.setLinkedText(currentScript, this::translateSentence);
            tvLeftDialogTranslation.setText(leftItem.getTranslation());
            tvLeftDialogTranslation.setVisibility(View.VISIBLE);
            tvLeftLine.setVisibility(View.INVISIBLE);
            lookupWord(currentScript, 11);
            btnRecord.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets nextVisible so a later continuePlay keeps the completed state in its posted flags.
     */
    private void showNextButton(){
        nextVisible = true;
        ivNext.setVisibility(View.VISIBLE);
    }
    /**
     * Reset to false each time a segment puzzle is built.
     */
    public boolean clickable;

    /**
     * Builds one tappable tile per segment in shuffled order. Each tile's listener gets the
     * segments in their original order, plus a one-element array shared by every tile of this
     * puzzle, so taps update a single value. The parameter names say left, but the right-bubble
     * views are passed in too.
     */
    private void showSplitSegments(List<ScriptSegment> scriptSegments, LearnShortDialogItem leftItem, TextView tvLeftDialogTranslation, TextView tvLeftLine, SPAnnotationTextView tvLeftCurrentSentence,LinearLayout llLeftSplit) {
        final String[] spellScript = {""};
        clickable = false;
        int padding = context.getResources().getDimensionPixelSize(R.dimen.d10);
        final List<String> scriptSegmentsList = new ArrayList<>();
        for (ScriptSegment scriptSegment : scriptSegments) {
            scriptSegmentsList.add(scriptSegment.getSegment());
        }
        List<String> beShownSegments = new ArrayList<>();
        beShownSegments.addAll(scriptSegmentsList);
        Collections.shuffle(beShownSegments);

        for (int i = 0; i < beShownSegments.size(); i++) {
            final String segment = beShownSegments.get(i);
            TextView textView = new TextView(context);
            textView.setText(segment);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_20));
            // Padding is on every side except the bottom, so the tiles stack closely.
            textView.setPadding(padding, padding, padding, 0);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextColor(Color.BLACK);
            textView.setOnClickListener(new ShortDialogClickListener(this,scriptSegmentsList ,leftItem, tvLeftDialogTranslation, textView, tvLeftLine, spellScript, tvLeftCurrentSentence));
            llLeftSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            llLeftSplit.addView(textView);
        }

    }

    private void bindClickListeners() {
        // The record button and the voice line both start recognition. The voice line is throttled
        // to one click per 500 ms.
        btnRecord.setListener(this::onRecordButtonClick);

        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (getActivity() == null) {
                return;
            }
            startRecognition();
        }, Logger::reportThrowable);

        RxView.clicks(ivRightDialogAvatar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Replays the item's audio only when idle, so playback does not start during recording
            // or scoring.
            if (rightItem != null && recordState == STATE_IDLE) {
                TaskRecord record = new TaskRecord();
                String audio = rightItem.getAudio();
                record.setAudio(audio);
                playAudioFile(audio);
            }

        }, Logger::reportThrowable);

        RxView.clicks(ivLeftDialogAvatar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

            if (leftItem != null && recordState == STATE_IDLE) {
                TaskRecord record = new TaskRecord();
                String audio = leftItem.getAudio();
                record.setAudio(audio);
                playAudioFile(audio);
            }

        }, Logger::reportThrowable);

    }

    /**
     * Hops onto the scheduler from applyIoSchedulers and asks TranslateHelper for the sentence
     * only while translation is enabled. The callback receives this fragment and the sentence.
     */
    public void translateSentence(String sentence) {
        Observable.just(sentence)
                .compose(applyIoSchedulers())
                .subscribe(s -> {
                    if (translateEnabled) {
                        TranslateHelper.translate(sentence, new ImageDialogTranslateCallback(this,sentence));
                    }
                }, CrashReporter::reportException);
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        long now = System.currentTimeMillis();
        long relax = now - pageStartTime;
        LearningStatistics stats = getLearningStatisticsOrNew();
        if (playCount > 0) {
            long phraseDuration = relax;
            if (LearnShortDialogImageBrivoVioFragment.this.totalDuration <= relax)
                phraseDuration = LearnShortDialogImageBrivoVioFragment.this.totalDuration;
            stats.setPhraseListen(phraseDuration);
        }
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        long level = 0;
        if (student != null) {
            Long id = student.getGoalid();
            level = id != null ? id.longValue() : 0;
        }
        // Without parsed data, only the timing part of the stats is returned.
        if (shortDialog == null) {
            return stats;
        }

        List<LearnShortDialogItem> dialogItems = shortDialog.getList();
        if (ListU.notEmpty(dialogItems)) {
            // One CountReadBean per item with count 1, its stem-word count and the MD5 of its
            // script. A null script is hashed as the empty string.
            for (LearnShortDialogItem item: dialogItems) {
                CountReadBean countReadBean = new CountReadBean();
                countReadBean.setUserId(StudentApplication.getStudentId());
                countReadBean.setCount(1);
                String script = item.getScript();
                countReadBean.setWordCount(countStemWords(script));
                countReadBean.setLevel((int) level);
                if (StringUtils.isEmpty(script)) {
                    script = "";
                }
                countReadBean.setMd5(MD5.GetMD5Code(script));
                stats.setCountReadBean(countReadBean);
            }
        }

        return stats;
    }

    @Override
    public void resetState() {
        if (!initialized) {
            return;
        }
        attemptCount = 0;
        secondDialogPending = false;
        greetingPlayed = false;
        isRecite = false;
        if (isActivityAlive()) {
            llContainer.setVisibility(View.INVISIBLE);
            ivPlayRole.setVisibility(View.INVISIBLE);
            ivNext.setVisibility(View.GONE);
            ivPlayDialog.setVisibility(View.GONE);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setImageView(R.drawable.icon_btn_record);
        }
        playAudioFile("");
        releaseRecognizer();
    }

    @Override
    public void continuePlay() {
        if (!initialized || !visibleToUser) {
            return;
        }

        if (!isActivityAlive()) {
            return;
        }
        // The count text is taken from the host activity, which must be a
        // BaseCountDataBrivoVioDataActivity.
        countText = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();
        pageStartTime = System.currentTimeMillis();
        attemptCount = 0;
        greetingPlayed = false;
        isRecite = false;
        secondDialogPending = false;

        llContainer.setVisibility(View.VISIBLE);
        ivPlayRole.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
        dialogItems = new ArrayList<>();

        List<LearnOmnipotentIm> ims = shortDialog.getOmnipotent_im();
        // Seeds the stored command from the first omnipotent entry's action, without "_audio". A
        // later identical command from onCommandChanged is then ignored as a repeat.
        if (ListU.notEmpty(ims)) {
            String command = ims.get(0).getAction();
            if (StringUtils.contains(command,"_audio")) {
                this.command = StringUtils.substringBefore(command,"_audio");
            } else {
                this.command = command;
            }
        }

        Logger.logInfo("线下三师课 图文对话  页面初始化命令  "+command);

        List<LearnShortDialogItem> list = shortDialog.getList();
        if (ListU.notEmpty(list)) {
            currentDialogIndex = 0;
            dialogItems.addAll(list);
            rightItem = list.get(0);
            List<ScriptSegment> scriptSegments = rightItem.getScript_segments();
            String str = "actor" + File.separator + rightItem.getActor()+".png";
            if (StringUtils.isNotEmpty(StaticResources.getStaticFileUri(str))) {
                ivRightDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(str)));
            } else {
                String defaultStr = "actor" + File.separator + "default_0.png";
                ivRightDialogAvatar.setImageURI(Uri.parse(StaticResources.getStaticFileUri(defaultStr)));
            }
            // A multi-segment line starts as a spelling puzzle. A single sentence shows the record
            // button in its grey icon.
            if (ListU.notEmpty(scriptSegments) && scriptSegments.size()>1) {
                tvRightCurrentSentence.setVisibility(View.VISIBLE);
                llRightSplit.setVisibility(View.VISIBLE);
                llRightSplit.removeAllViews();
                showSplitSegments(scriptSegments, rightItem, tvRightDialogTranslation, tvRightLine, tvRightCurrentSentence, llRightSplit);
            } else {
                llRightSplit.setVisibility(View.GONE);
                String currentScript = rightItem.getScript();
                tvRightCurrentSentence.setLinkedText(currentScript, sentence -> translateSentence(sentence));
                tvRightDialogTranslation.setText(rightItem.getTranslation());
                tvRightDialogTranslation.setVisibility(View.VISIBLE);
                tvRightLine.setVisibility(View.INVISIBLE);
                lookupWord(currentScript, 11);
                btnRecord.setImageView(R.drawable.icon_btn_record_grey);
                btnRecord.setVisibility(View.VISIBLE);
            }
        }

        if (nextVisible) {
            postFlags(true, true, true);
        } else {
            postFlags(false, true, false);
        }
        postActiveStatus(true);
    }

    /**
     * Nothing needs cancelling when idle. The other two states each use their own presenter call.
     */
    private void releaseRecognizer() {
        if (recordState == STATE_RECORDING) {
            presenter.cancelRecord();
        } else if (recordState == STATE_GRADING) {
            presenter.cancel();
        }
    }

    private void onRecordButtonClick() {
        if (getActivity() == null) {
            return;
        }
        startRecognition();
    }

    /**
     * Captures the practised line on every click, including the one that stops a recording.
     * currentDialogIndex must be a valid index into dialogItems.
     */
    private void startRecognition() {
        currentScript = dialogItems.get(currentDialogIndex).getScript();
        onRecordStarted();

        /**
         * start判断当前录音状态:
         * 如果是非录音状态则直接开始模式一录音
         * 如果是录音状态，则点击后结束录音
         * 如果是评估状态，则
         *      先取消，
         *      再重启录音
         */
        if (recordState == STATE_IDLE) {
            presenter.startRecord(currentScript, YZS_NORMAL);
        } else if (recordState == STATE_RECORDING) {
            presenter.stopRecord();
        } else if (recordState == STATE_GRADING) {
            presenter.cancel();
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startRecord(currentScript, YZS_NORMAL);
                    }, CrashReporter::reportException);
        }
    }

    /**
     * Tells the host the session ended and greys the record button. If any grades are pending, it
     * reports whether at least one was A or A_PLUS and clears them, so the next round starts
     * empty.
     */
    public void finishRound() {
        if (getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onSessionEnd();

            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
        }
        if (!ListU.notEmpty(pendingGrades)) {
            return;
        }

        boolean passed = pendingGrades.contains(GRADE_PLUS) || pendingGrades.contains(GRADE_A);
        EventTracker.reportDebug("短对话图文模板，朗读是否达标" + passed);
        ((BaseCountDataBrivoVioDataActivity) getActivity()).setRecording(passed);
        pendingGrades.clear();
    }

    public String getCountText() {
        return countText;
    }

    /**
     * Stores courseId and the module JSON under the keys that getArgs reads back.
     */
    public static LearnShortDialogImageBrivoVioFragment newInstance(String courseId, String moduleJsons) {
        LearnShortDialogImageBrivoVioFragment fragment = new LearnShortDialogImageBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", moduleJsons);
        fragment.setArguments(bundle);
        return fragment;
    }
}
