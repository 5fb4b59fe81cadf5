/*
 * Runs one short-dialog speaking exercise: it parses the module JSON into a dialog with one or two
 * spoken lines, lists them in a RecyclerView, plays their audio, and lets the student record a
 * line for the presenter to recognize and score. A click goes through playCurrentItem to the
 * presenter, which calls back onRecordStart, onVolumeChanged, onRecordStop or onRecordingFinished,
 * onAudioRecognized, and then showEvaluateResult or showSimilarity; both of those end in
 * handleScore. handleScore counts attempts and grades for the current line and moves the student
 * from reading to reciting, and then to finishing the module. The shared recordState field decides
 * whether a click starts, cancels or interrupts. initView must parse the dialog and set
 * viewInitialized before onShown can rebuild the list and adapter.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.LearnShortDialogBrivoVioAdapter;
import com.alvodex.stu.model.CountReadBean;
import com.alvodex.stu.model.LearnShortDialog;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.brivovio.callback.DialogPlaybackCallback;
import app.brivovio.callback.DialogVolumeRunnable;
import app.brivovio.callback.DialogSpeechCallback;
import app.brivovio.callback.ShortDialogCallback;
import app.presenter2.ShortDialogPresenter;
import app.net.AudioPaths;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.common.widget.RecordCoinView;
import app.contract.interact.LearnShortDialogBrivoVioContact;
import app.model.UserProfile;
import app.event.ReleaseAudioEvent;
import app.event.ResetButtonEvent;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Acts as the view side of the short-dialog contract. The adapter's mode is used as the index of
 * the line being worked on, and step 1 is the role-play flow entered from the actor chooser.
 */
public class LearnShortDialogBrivoVioFragment extends BaseCourseBrivoVioFragment implements LearnShortDialogBrivoVioContact.View2 {

    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;
    @BindView(R.id.iv_play_dialog)
    public ImageView ivPlayDialog;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.rv_short_dialog)
    public RecyclerView rvShortDialog;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.iv_play_role)
    public CustomImageButtonView ivPlayRole;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.tv_avatar)
    public TextView tvAvatar;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;

    public String courseId;
    public String json;
    /**
     * Rebuilt in onShown as a copy of the parsed dialog's list and indexed by the adapter mode, so
     * index 0 is the first speaker and index 1 is the second. The actor chooser and the mode-0
     * role-play paths read index 1.
     */
    public List<LearnShortDialogItem> dialogItems; //对话句子列表
    public LearnShortDialogBrivoVioAdapter dialogAdapter; //对话adapter
    public LearnShortDialog learnShortDialog; //对话bean
    /**
     * Each volume sample below 10 sets this to the current time, and any louder sample sets it
     * back to 0.
     */
    public long silenceStartTime; //安静阶段开始时间
    /**
     * Whole seconds, truncated, computed when recording ends. For example, 2900 ms of recording
     * gives 1 here, not 2.9.
     */
    public long recordSeconds; //语音长度
    public long recordStartTime; //录音开始时间 时间戳 ms
    public LearnShortDialogBrivoVioContact.Presenter presenter;
    public LearnShortDialogItem currentItem; //当前播放对话句子的实体类
    /**
     * Set only on the YZS path, from the first line's score divided by 100, so a raw 85 is stored
     * as 0.85. showSimilarity scores into a local variable, so this field keeps its older value on
     * the iFly path.
     */
    public double score; //评测分数
    public Similarity similarity; //iFly 评测结果
    /**
     * 0 means idle, so a click starts recording. 1 is set in onRecordStart, so a click cancels. 2
     * is set in continuePlay, so a click stops playback and records after a delay. stopAudio uses
     * the same values.
     */
    public int recordState; //当前录音/播放状态
    public String currentScript; //当前需要录音的对话内容
    public String recognizedText; //语音识别结果
    public String engine; //语音引擎
    public boolean isRecite; //是否背诵模式
    public boolean viewInitialized; //view 已初始化
    /**
     * Holds the grade strings of the attempts since the last switch between reading and reciting.
     * handleScore looks for "A_PLUS" or "A" and clears the list whenever it changes mode.
     */
    public List<String> gradeList;
    /**
     * Goes up only when handleScore shows a coin result. It survives recreation through the saved
     * instance state and is passed to postReciteRecording to decide whether evaluation is needed.
     */
    public int recordCount; //当前录音次数
    /**
     * Goes up once per finished recording outside role play, and handleScore compares it against 0
     * to 3 to decide when to switch modes. It is reset to 0 on each mode switch, on each show and
     * on each reset.
     */
    public int memberRecordCount;
    public boolean isDialogFinished; //对话是否完成
    /**
     * Replaced on each show by the value that the host activity's startEyeProtectTimer returns,
     * and passed with every word score.
     */
    public String sessionId = "0"; //页面唯一标识

    public long startTime; //页面开始时间

    public boolean isSpeaking;
    public RecordCoinView progressView;

    /**
     * Only saved and restored here, under the key "isFinish".
     */
    public boolean isFinished;
    /**
     * Starts true and is set true again when an actor is picked. It is cleared when the
     * whole-dialog play button is used. onEvaluateEnd shows the score icon only while it is true.
     */
    public boolean isRoleChosen;
    /**
     * Set in role play when the second line was recorded with the iFly engine, because that score
     * comes later through showSimilarity. handleScore then shows the similarity result.
     */
    public boolean isIflyPending; //讯飞评测结果待显示

    public interface OnCourseActionListener {
        void onCourseAction();
    }

    /**
     * Stores both values under the keys that getArgs reads back.
     */
    public static LearnShortDialogBrivoVioFragment newInstance(String courseId, String json) {
        LearnShortDialogBrivoVioFragment result = new LearnShortDialogBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", json);
        result.setArguments(args);
        return result;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_short_dialog_take_interact;
    }

    /**
     * With a null bundle, courseId and json stay null.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            json = bundle.getString("moduleJson");
        }
    }

    /**
     * Resets the role and recite flags before parsing, so a recreated view starts in the reading
     * flow with no role picked.
     */
    @Override
    public void initView() {
        presenter = new ShortDialogPresenter(this);
        gradeList = new ArrayList<>();
        retry = false;
        isRecite = false;
        ivPlayRole.setImageView(R.drawable.icon_btn_role);
        ivPlayRole.setText(getString(R.string.icon_role_change));
        memberRecordCount = 0;
        isDialogFinished = false;
        isRoleChosen = true;
        scriptLoaded = false;
        role2Selected = false;
        isIflyPending = false;
        actor0Chosen = false;
        actor1Chosen = false;
        learnShortDialog = GsonU.convert(json, LearnShortDialog.class);
        // If the JSON does not parse, viewInitialized stays false, so onShown and resetState later
        // do nothing.
        if (learnShortDialog == null)
            return;
        // The background image is loaded from the local resource path as a file URI, with a
        // requested size of 500 by 300.
        ivIndexImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getResourcePath(learnShortDialog.getBackground()), 500, 300));
        progressView = new RecordCoinView(context);
        rlRoot.addView(progressView);
        //初始页设置 录音阶段
        recordState = 0;
        viewInitialized = true;
        // Called here as well as on becoming visible, because the page may already be visible when
        // its view is built. onShown returns unless visibleToUser is set.
        onShown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the same keys that onSaveInstanceState writes. Both values default to false and 0
        // when absent.
        if (savedInstanceState != null) {
            isFinished = savedInstanceState.getBoolean("isFinish", false);
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setListener() {
        bindClicks();
        // Clicks are throttled to one every 500 ms. In mode 0 the presenter plays the whole
        // dialog. In any other mode only the first line's audio is played, and
        // DialogPlaybackCallback receives the progress.
        RxView.clicks(ivPlayDialog).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            Logger.logSeparator();
            isRoleChosen = false;
            ivPlayDialog.setVisibility(View.GONE);
            ivPlayRole.setVisibility(View.GONE);
            LearnShortDialogItem item;
            if (dialogAdapter.getMode() == 0) {
                presenter.playDialog();
            } else {
                item = dialogItems.get(0);
                playSoundWithIndexCallback(item.getAudio(), new DialogPlaybackCallback(this));
            }
        }, Logger::reportThrowable);

        RxView.clicks(ivNext).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(o -> {
        }, error -> {
            Logger.reportThrowable(error);
        });
        // Restores the plain record button look and stops any recording or playback before the
        // chooser opens. Otherwise the presenter could still be running while the role changes.
        RxView.clicks(ivPlayRole).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (btnRecord != null) {
                btnRecord.setText(getString(R.string.icon_read));
                btnRecord.setImageView(R.drawable.icon_btn_record);
            }
            stopAudio();
            showActorDialog();
        }, Logger::reportThrowable);
    }

    private void bindClicks() {
        // The record button and the voice-line view both end in playCurrentItem. Only the
        // voice-line clicks are throttled, to one every 500 ms.
        btnRecord.setListener(this::onRecordButtonClick);

        RxView.clicks(viewVoiceLine).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (getActivity() == null)
                return;
            playCurrentItem();
        }, Logger::reportThrowable);
    }

    /**
     * In role play, phase 1 is set and the list is redrawn before recording starts, so the adapter
     * shows the recording layout for the chosen line.
     */
    private void onRecordButtonClick() {
        if (getActivity() == null)
            return;
        if (dialogAdapter.getStep() == 1) {
            dialogAdapter.setPhase(1);
            dialogAdapter.notifyDataSetChanged();
        }
        playCurrentItem();
    }

    /**
     * Uses the adapter mode as the line index, so mode 1 records the second speaker's script.
     * onRecordStarted runs before the switch for every state, including the cancel case.
     */
    private void playCurrentItem() {
        currentItem = dialogItems.get(dialogAdapter.getMode());
        currentScript = dialogItems.get(dialogAdapter.getMode()).getScript();

        onRecordStarted();

        switch (recordState) {
            case 0://结束录音状态
                presenter.startRecord(currentScript, "YZS_NORMAL");
                break;
            case 1://取消录音状态
                presenter.cancelRecord();
                break;
            case 2://正在播放
                presenter.stopPlaying();
                // Waits 100 ms after stopping playback before starting to record. The timer is
                // composed with bindToLifecycle, so the delayed start is bound to the fragment's
                // lifecycle.
                Observable.timer(100L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(o -> presenter.startRecord(currentScript, "YZS_NORMAL"), CrashReporter::reportException);
                break;
            default:
        }
    }

    private void showNextStep() {
        isDialogFinished = true;
        btnRecord.setVisibility(View.GONE);
        ivPlayRole.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.VISIBLE);
    }

    private void finishCurrentRecord() {
        int currentDialogItem = dialogAdapter.getMode();
        if (dialogAdapter.getStep() == 1) {
            dialogAdapter.setPhase(2);
            if (dialogAdapter.getMode() == 0) {
                playAudioFile(dialogItems.get(1).getAudio());
            }
            btnRecord.setVisibility(View.GONE);
            ivPlayRole.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            dialogAdapter.notifyDataSetChanged();
        } else if (dialogItems.size() == 1) {
            isDialogFinished = true;
            postFlags(true, false, false);
            ivNext.setVisibility(View.VISIBLE);
        } else if (currentDialogItem == 0) {
            dialogAdapter.setAutoAdvance(true);
            dialogAdapter.setStep(2);
            dialogAdapter.notifyDataSetChanged();
        } else {
            isDialogFinished = true;
            postFlags(true, false, false);
            btnRecord.setVisibility(View.GONE);
            ivPlayRole.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the raw recording file and returns to the idle state, so the next click starts a new
     * recording. The failed request is tracked with a score of 0.
     */
    @Override
    public void onError(String text, String engine) {
        if (!isViewAlive())
            return;
        onTip(text);
        FileU.deleteFile(new File(AudioPaths.getRawMp3Path()));
        recordState = 0;
        this.engine = engine;
        VoiceEngineHelper.trackVoiceRequest(this.engine, recordSeconds, text, 0.0F);
    }

    /**
     * 10 is the threshold between quiet and speech. The view update is posted through
     * runOnUiThread, so this callback can arrive on any thread.
     */
    @Override
    public void onVolumeChanged(final int volume) {
        if (!isViewAlive())
            return;
        if (volume < 10) {
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0;
        }
        activity.runOnUiThread(new DialogVolumeRunnable(this, volume));
    }

    @Override
    public void onRecordStop() {
        if (!isViewAlive()) {
            return;
        }
        onRecordingCancelled();
    }

    /**
     * Setting state 1 here makes the next click cancel the recording. The stored similarity is
     * cleared, so an older iFly result cannot be reused for this attempt. The list scrolls to the
     * line being recorded.
     */
    @Override
    public void onRecordStart() {
        retry = false;
        recordStartTime = System.currentTimeMillis();
        recordState = 1;
        if (dialogAdapter.getStep() == 1)
            dialogAdapter.setPhase(1);
        else
            dialogAdapter.setStep(2);
        dialogAdapter.setAutoAdvance(false);
        dialogAdapter.setHideAll(isRecite);
        dialogAdapter.setVariant(recordState);
        dialogAdapter.notifyDataSetChanged();
        onRecordStarted();
        similarity = null;
        llVoiceLine.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.GONE);
        ivPlayRole.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        rvShortDialog.scrollToPosition(dialogAdapter.getMode());
    }

    /**
     * Runs for both cancelled and finished recordings. The duration is taken at once, but the
     * views are updated on the main thread, and only if the view still exists.
     */
    public void onRecordingCancelled() {
        recordState = 0;
        //录音结束时间
        long recordEndTime = System.currentTimeMillis();
        // A negative or zero span gives 0. For example, a start at 1000 ms and an end at 4700 ms
        // gives 3.
        recordSeconds = (recordEndTime - recordStartTime) > 0 ? (recordEndTime - recordStartTime) / 1000L : 0;
        activity.runOnUiThread(() -> {
            if (!isViewAlive())
                return;
            llVoiceLine.setVisibility(View.INVISIBLE);
            tvVoiceRemind.setText("");
            isSpeaking = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            dialogAdapter.setVariant(0);
            int currentDialogItem = dialogAdapter.getMode();
            if (dialogAdapter.getStep() == 1) {
                dialogAdapter.setPhase(2);
                if (currentDialogItem == 0) {
                    LearnShortDialogItem item = dialogItems.get(1);
                    if (item != null)
                        playSoundWithIndexCallback(item.getAudio(), new DialogSpeechCallback(this));
                } else {
                    if (StringUtils.equals(engine, "iFly")) {
                        isIflyPending = true;
                    } else {
                        showScoreResult(ivSpeechResult, score, btnRecord, false);
                    }
                }
                btnRecord.setVisibility(View.GONE);
                ivPlayRole.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
                ivPlayDialog.setVisibility(View.VISIBLE);
            } else {
                // Outside role play, each finished attempt turns the record button into retry (or
                // recite while isRecite is set) and adds one to memberRecordCount. handleScore
                // reads that count.
                dialogAdapter.setHideAll(false);
                //只有一个说话角色
                if (dialogItems.size() == 1) {
                    btnRecord.setText(getString(R.string.icon_read));
                    btnRecord.setImageView(R.drawable.icon_btn_record_again);
                    btnRecord.setVisibility(View.VISIBLE);
                    memberRecordCount++;
                } else {
                    //设置重录按钮 第一个角色
                    if (currentDialogItem == 0) {
                        Logger.logInfo("dialog 角色一 endofrecord currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                        btnRecord.setVisibility(View.VISIBLE);
                        if (isRecite) {
                            btnRecord.setText(getString(R.string.recite_module));
                            btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                        } else {
                            btnRecord.setText(getString(R.string.icon_read));
                            btnRecord.setImageView(R.drawable.icon_btn_record_again);
                        }
                        memberRecordCount++;
                    } else {//第二个角色
                        Logger.logInfo("dialog 角色二 endofrecord currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                        btnRecord.setVisibility(View.VISIBLE);
                        if (isRecite) {
                            btnRecord.setText(getString(R.string.recite_module));
                            btnRecord.setImageView(R.drawable.icon_btn_record_recite);
                        } else {
                            btnRecord.setText(getString(R.string.icon_read));
                            btnRecord.setImageView(R.drawable.icon_btn_record_again);
                        }
                        memberRecordCount++;
                    }
                }
            }
            dialogAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onAudioRecognized(String text, String engine) {
        if (!isViewAlive())
            return;
        //在这里做了两个角色中的切换问题
        if (!scriptLoaded) {
            if (!role2Selected) {
                accumulateWordCounts(TextFormatter.formatScript(dialogItems.get(0).getScript()));
            } else {
                accumulateWordCounts(TextFormatter.formatScript(dialogItems.get(1).getScript()));
                role2Selected = false;
            }
            scriptLoaded = true;
        }
        this.engine = engine;
        recognizedText = text;
        // If postReciteRecording returns true, the recognized text is not sent for evaluation.
        if (!postReciteRecording(recordCount))
            presenter.evaluate(currentScript, recognizedText);
    }

    /**
     * Takes the first line's score, divided by 100, as the result. Coins are weighted by the
     * length of the script without punctuation; an empty script leaves both coin values at 0.
     */
    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isViewAlive())
            return;
        engine = "yzs";
        if (!postReciteRecording(recordCount)) {
            // 分数
            score = ((YZSLines) yzs.getLines().get(0)).getScore() / 100.0;
            long totalCoin = 0;
            long baseCoin = 0;
            String oNoPunctuation = stripPunctuation(currentScript);
            if (StringUtils.isNotEmpty(oNoPunctuation)) {
                totalCoin = scoreWeighted(score, oNoPunctuation.length());
                // The base value is half the total, rounded up, except that a total of 1 stays 1.
                // For example, a total of 5 gives ceil(2.5) = 3, and a total of 0 gives 0.
                baseCoin = totalCoin != 1 ? (long) Math.ceil(totalCoin / 2.0) : 1;
            }
            VoiceEngineHelper.trackVoiceRequest(engine, recordSeconds, "", totalCoin);
            recordWordScore(currentScript, isRecite, score, sessionId);
            gradeList.add(computeGradeFor(currentScript, isRecite, score));
            handleScore(baseCoin, totalCoin, score);
        }
    }

    /**
     * A null result is stored and the method returns, so nothing is scored. The coin values come
     * from the result's getCoins and getCredit rather than being computed here.
     */
    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isViewAlive())
            return;
        this.similarity = similarity;
        if (similarity == null) {
            return;
        }
        double score = similarity.getEqual();
        long totalCoin = similarity.getCoins();
        long baseCoin = similarity.getCredit();
        VoiceEngineHelper.trackVoiceRequest(engine, recordSeconds, "", baseCoin);
        recordWordScore(currentScript, isRecite, score, sessionId);
        gradeList.add(computeGradeFor(currentScript, isRecite, score));
        handleScore(totalCoin, baseCoin, score);
    }

    /**
     * Shows the coin animation, and increments recordCount, only when the first coin argument is
     * non-zero and the page is visible and alive. It then decides, 300 ms later, whether to move
     * on, and records the attempt in both cases.
     */
    private void handleScore(long totalCoin, long baseCoin, double score) {
        if (totalCoin != 0 && progressView != null && getUserVisibleHint() && isViewAlive()) {
            recordCount++;
            if (getUserVisibleHint()) {
                totalCoin = scaledDurationAltNoFlag(totalCoin);
                baseCoin = scaledDurationAltDefault(baseCoin);
                progressView.setVisibility(View.VISIBLE);
                progressView.showRecordResult(totalCoin, baseCoin);
            }
        }
        // Reads memberRecordCount and gradeList at the moment the timer fires. While reading, 0 or
        // 1 attempts keep waiting. At 2 or 3 attempts the page switches to reciting only if an "A"
        // or "A_PLUS" grade was recorded, and from 4 attempts on it switches anyway.
        Observable.timer(300L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(o -> {
            int currentDialogItem = dialogAdapter.getMode();
            Logger.logInfo("dialog  currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite + " recorderCountForMember " + memberRecordCount);
            // In a single-line dialog, reciting finishes the module once the count is 2 or more,
            // or earlier on an A-level grade. postFlags(true, true, true) and resetRecordView are
            // called together.
            if (dialogItems.size() == 1) {
                if (isRecite) {
                    if (memberRecordCount != 1 && memberRecordCount != 0) {
                        Observable.timer(200L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(o1 -> {
                        }, CrashReporter::reportException);
                        isDialogFinished = true;
                        ivNext.setVisibility(View.VISIBLE);
                        btnRecord.setVisibility(View.VISIBLE);
                        postFlags(true, true, true);
                        resetRecordView();
                    } else {
                        if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                            Observable.timer(200L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(o2 -> {
                            }, CrashReporter::reportException);
                            isDialogFinished = true;
                            ivNext.setVisibility(View.VISIBLE);
                            btnRecord.setVisibility(View.VISIBLE);
                            postFlags(true, true, true);
                            resetRecordView();
                        }
                    }
                } else {
                    if (memberRecordCount == 1 || memberRecordCount == 0) {
                        return;
                    }
                    if (memberRecordCount == 2 || memberRecordCount == 3) {
                        if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                            isRecite = true;
                            memberRecordCount = 0;
                            gradeList.clear();
                            btnRecord.setImageView(R.drawable.icon_read_recite);
                            btnRecord.setText(getString(R.string.recite_module));
                        } else {
                            return;
                        }
                    } else {
                        isRecite = true;
                        gradeList.clear();
                        memberRecordCount = 0;
                        btnRecord.setImageView(R.drawable.icon_read_recite);
                        btnRecord.setText(getString(R.string.recite_module));
                    }
                }
            } else {
                if (currentDialogItem == 0) {
                    if (isRecite) {
                        if (memberRecordCount != 1 && memberRecordCount != 0) {
                            isRecite = false;
                            memberRecordCount = 0;
                            gradeList.clear();
                            dialogAdapter.setAutoAdvance(true);
                            dialogAdapter.notifyDataSetChanged();
                            Logger.logInfo("dialog 角色一 背  currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                        } else {
                            if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                                isRecite = false;
                                memberRecordCount = 0;
                                gradeList.clear();
                                dialogAdapter.setAutoAdvance(true);
                                dialogAdapter.notifyDataSetChanged();
                                Logger.logInfo("dialog 角色一 背  currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                            }
                        }
                    } else {//不需要背诵的情况
                        if (memberRecordCount == 1 || memberRecordCount == 0) {
                            return;
                        }
                        if (memberRecordCount == 2 || memberRecordCount == 3) {
                            if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                                isRecite = true;
                                memberRecordCount = 0;
                                gradeList.clear();
                                btnRecord.setImageView(R.drawable.icon_read_recite);
                                btnRecord.setText(getString(R.string.recite_module));
                                Logger.logInfo("dialog 角色一 读  currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                            } else {
                                return;
                            }
                        } else {
                            isRecite = true;
                            gradeList.clear();
                            memberRecordCount = 0;
                            btnRecord.setImageView(R.drawable.icon_read_recite);
                            btnRecord.setText(getString(R.string.recite_module));
                            Logger.logInfo("dialog 角色一 读 currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                        }
                    }
                } else {//角色二
                    if (isRecite) {
                        if (memberRecordCount != 1 && memberRecordCount != 0) {
                            //至此完成录音任务
                            Observable.timer(200L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(o1 -> {
                            }, CrashReporter::reportException);
                            btnRecord.setVisibility(View.VISIBLE);
                            ivNext.setVisibility(View.VISIBLE);
                            memberRecordCount = 0;
                            isDialogFinished = true;
                            postFlags(true, true, true);
                            resetRecordView();
                        } else {
                            if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                                isDialogFinished = true;
                                //至此完成录音任务
                                Observable.timer(200L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(o1 -> {
                                }, CrashReporter::reportException);
                                btnRecord.setVisibility(View.VISIBLE);
                                ivNext.setVisibility(View.VISIBLE);
                                memberRecordCount = 0;
                                postFlags(true, true, true);
                                resetRecordView();
                            }
                        }
                    } else {//不需要背诵的情况
                        if (memberRecordCount == 1 || memberRecordCount == 0) {
                            return;
                        }
                        if (memberRecordCount == 2 || memberRecordCount == 3) {
                            if (gradeList.contains("A_PLUS") || gradeList.contains("A")) {
                                isRecite = true;
                                memberRecordCount = 0;
                                gradeList.clear();
                                btnRecord.setImageView(R.drawable.icon_read_recite);
                                btnRecord.setText(getString(R.string.recite_module));
                                Logger.logInfo("dialog 角色二 读 currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                            } else {
                                return;
                            }
                        } else {
                            isRecite = true;
                            gradeList.clear();
                            memberRecordCount = 0;
                            btnRecord.setImageView(R.drawable.icon_read_recite);
                            btnRecord.setText(getString(R.string.recite_module));
                            Logger.logInfo("dialog 角色二 读 currentDialogItem  " + currentDialogItem + "  isRecite  " + isRecite);
                        }
                    }
                }
            }
        }, CrashReporter::reportException);
        // With no recognized text, the word count is recorded as 0.
        String recognizedText = this.recognizedText;
        if (StringUtils.isEmpty(recognizedText)) {
            recordCountRecord(courseId, currentScript, score, (int) totalCoin, baseCoin, 0, recognizedText, recordSeconds, recordStartTime);
        } else {
            recordCountRecord(courseId, currentScript, score, (int) totalCoin, baseCoin, countStemWords(recognizedText), recognizedText, recordSeconds, recordStartTime);
        }

        // In role play, an iFly result held back in onRecordingCancelled is shown here, once
        // showSimilarity has stored it.
        if (dialogAdapter.getStep() == 1) {
            if (isIflyPending && isViewAlive()) {
                showSimilarityResult(ivSpeechResult, similarity, btnRecord, false);
            }
        }
    }

    /**
     * Listening time counts only after at least one playback and is capped at the time the page
     * has been open. For example, 90000 ms of audio on a page open for 60000 ms gives 60000.
     */
    @Override
    public LearningStatistics getLearningStatistics() {
        long time = System.currentTimeMillis() - startTime;
        LearningStatistics result = getLearningStatisticsOrNew();
        if (playCount > 0)
            result.setPhraseListen((totalDuration <= time) ? totalDuration : time);
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        // Level falls back to 0 when there is no student profile or the goal id is null.
        Long level = 0L;
        if (profile != null) {
            level = profile.getGoalid();
            if (level == null)
                level = 0L;
        }
        LearnShortDialog mLearnShortDialog = learnShortDialog;
        if (mLearnShortDialog == null)
            return result;
        List<LearnShortDialogItem> list = mLearnShortDialog.getList();
        // One bean is built for each dialog line, with count 1, the stemmed word count of the
        // script, and an MD5 of the script, where an empty or null script is hashed as "". Each
        // bean is handed to setCountReadBean in turn.
        if (ListU.notEmpty(list))
            for (LearnShortDialogItem mLearnShortDialogItem : list) {
                CountReadBean countReadBean = new CountReadBean();
                countReadBean.setUserId(StudentApplication.getStudentId());
                countReadBean.setCount(1);
                String script = mLearnShortDialogItem.getScript();
                countReadBean.setWordCount(countStemWords(script));
                countReadBean.setLevel(level.intValue());
                if (StringUtils.isEmpty(script))
                    script = "";
                countReadBean.setMd5(MD5.GetMD5Code(script));
                result.setCountReadBean(countReadBean);
            }
        return result;
    }

    /**
     * Does nothing until initView has finished. The flags are cleared even when the view is gone,
     * while the views are changed only if the view still exists.
     */
    @Override
    public void resetState() {
        if (!viewInitialized)
            return;
        memberRecordCount = 0;
        role2Selected = false;
        scriptLoaded = false;
        retry = false;
        isRecite = false;
        actor1Chosen = false;
        actor0Chosen = false;
        if (isViewAlive()) {
            llContainer.setVisibility(View.INVISIBLE);
            ivPlayRole.setVisibility(View.INVISIBLE);
            ivNext.setVisibility(View.GONE);
            ivPlayDialog.setVisibility(View.GONE);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setImageView(R.drawable.icon_btn_record);
        }
        playAudioFile("");
        stopAudio();
    }

    /**
     * Runs only for the current page once the view exists. The host activity must be a
     * BaseCountDataBrivoVioDataActivity, or the cast fails.
     */
    @Override
    public void onShown() {
        // Both checks are needed, because this is called from initView and again when the page
        // becomes visible.
        if (!viewInitialized || !visibleToUser)
            return;
        if (!isViewAlive())
            return;
        // The host activity must not be null here, or requireNonNull throws. The session id it
        // returns is then attached to every word score made on this page.
        sessionId = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).startEyeProtectTimer();
        startTime = System.currentTimeMillis();
        memberRecordCount = 0;
        scriptLoaded = false;
        isRecite = false;
        role2Selected = false;
        actor1Chosen = false;
        retry = false;
        actor0Chosen = false;
        llContainer.setVisibility(View.VISIBLE);
        ivPlayRole.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setVisibility(View.VISIBLE);
        dialogItems = new ArrayList<>();
        dialogItems.addAll(learnShortDialog.getList());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShortDialog.setLayoutManager(manager);
        dialogAdapter = new LearnShortDialogBrivoVioAdapter(context);
        dialogAdapter.setStep(0);
        dialogAdapter.setMode(0);
        dialogAdapter.setItems(dialogItems);
        rvShortDialog.setAdapter(dialogAdapter);
        setAdapterListener();
        // A dialog that was already finished in this fragment instance reports its completed flags
        // again when shown.
        if (isDialogFinished) {
            postFlags(true, true, true);
        } else {
            postFlags(false, true, false);
        }
        postActiveStatus(true);
        // Plays the first line automatically, if there is one.
        if (ListU.notEmpty(dialogItems)) {
            LearnShortDialogItem mLearnShortDialogItem = dialogItems.get(0);
            if (mLearnShortDialogItem != null)
                playAudioFile(mLearnShortDialogItem.getAudio());
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    private void setAdapterListener() {
        // The callback receives this fragment, so adapter events can reach its fields and methods.
        dialogAdapter.setListener(new ShortDialogCallback(this));
    }

    /**
     * Tells the host activity that the module is complete and greys out the record button. Nothing
     * happens if the fragment is detached.
     */
    public void resetRecordView() {
        if (getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onModuleComplete();
            btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            btnRecord.setText(getString(R.string.icon_read));
        }
    }

    /**
     * In the idle state this does nothing.
     */
    public void stopAudio() {
        if (recordState == 1) {
            presenter.stopRecord();
        } else if (recordState == 2) {
            presenter.stopPlaying();
        }
    }

    private void showActorDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = R.style.dialog_animation_choose_actor;
        // A transparent background together with FLAG_DIM_BEHIND shows only the dialog layout over
        // a dimmed page.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        View view = View.inflate(context, R.layout.dialog_choose_actor, null);
        dialog.setContentView(view);
        final SimpleDraweeView actorLeft = (SimpleDraweeView) view.findViewById(R.id.iv_actor_left);
        final SimpleDraweeView actorRight = (SimpleDraweeView) view.findViewById(R.id.iv_actor_right);
        actorRight.setVisibility(View.VISIBLE);
        actorLeft.setVisibility(View.VISIBLE);
        String actorRightName = "actor" + File.separator + dialogItems.get(0).getActor() + ".png";
        String actorRightPath = StaticResources.getFilePath(actorRightName);
        if (StringUtils.isNotEmpty(actorRightPath)) {
            actorRight.setImageURI(Uri.parse(actorRightPath));
        } else {
            actorRightName = "actor" + File.separator + "default_0.png";
            actorRightPath = StaticResources.getAssetPath(actorRightName);
            actorRight.setImageURI(Uri.parse(actorRightPath));
        }
        String actorLeftName = "actor" + File.separator + dialogItems.get(1).getActor() + ".png";
        String actorLeftPath = StaticResources.getFilePath(actorLeftName);
        if (StringUtils.isNotEmpty(actorLeftPath)) {
            actorLeft.setImageURI(Uri.parse(actorLeftPath));
        } else {
            actorLeftName = "actor" + File.separator + "default_1.png";
            actorLeftPath = StaticResources.getAssetPath(actorLeftName);
            actorLeft.setImageURI(Uri.parse(actorLeftPath));
        }
        actorRight.setOnClickListener(v -> {
            if (dialog.isShowing())
                dialog.dismiss();
            isRoleChosen = true;
            ivPlayRole.setVisibility(View.GONE);
            ivPlayDialog.setVisibility(View.GONE);
            dialogAdapter.setStep(1);
            dialogAdapter.setMode(0);
            dialogAdapter.setPhase(0);
            dialogAdapter.notifyDataSetChanged();
            rvShortDialog.scrollToPosition(0);
            if (!actor1Chosen) {
                scriptLoaded = false;
                role2Selected = false;
                actor1Chosen = true;
            }
        });

        actorLeft.setOnClickListener(v -> {
            if (dialog.isShowing())
                dialog.dismiss();
            isRoleChosen = true;
            if (ivPlayRole != null) {
                ivPlayRole.setVisibility(View.GONE);
            }
            if (ivPlayDialog != null) {
                ivPlayDialog.setVisibility(View.GONE);
            }
            dialogAdapter.setStep(1);
            dialogAdapter.setMode(1);
            dialogAdapter.setPhase(0);
            dialogAdapter.notifyDataSetChanged();
            if (!actor0Chosen) {
                scriptLoaded = false;
                role2Selected = true;
                actor0Chosen = true;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match the ones onCreate reads.
        outState.putBoolean("isFinish", isFinished);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page stops recording or playback, so pages in the background are left
        // alone.
        if (visibleToUser) {
            stopAudio();
        }
    }

    /**
     * Otto event handler. Only the initialized, visible page stops its playback.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (viewInitialized && visibleToUser) {
            if (presenter != null) {
                presenter.stopPlaying();
            }
        }
    }

    /**
     * Otto event handler that restores the plain record button on the initialized, visible page.
     */
    @Subscribe
    public void resetBtn(ResetButtonEvent event) {
        if (!isViewAlive())
            return;
        if (viewInitialized && visibleToUser) {
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setImageView(R.drawable.icon_btn_record);
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * On the main thread, returns to idle, runs the base class's stop handling, and applies the
     * same view updates as a cancelled recording. Outside role play it then asks the presenter to
     * play the dialog.
     */
    @Override
    public void onRecordingFinished() {
        if (!isViewAlive())
            return;
        activity.runOnUiThread(() -> {
            recordState = 0;
            onRecordStopped();
            onRecordingCancelled();
            if (dialogAdapter.getStep() != 1)
                presenter.playDialog();
        });
    }

    @Override
    public void continuePlay() {
        // Marks playback as running, so the next click stops it and starts recording 100 ms later.
        recordState = 2;
    }

    @Override
    public void onEvaluateEnd() {
        if (!isViewAlive())
            return;
        if (!viewInitialized || !visibleToUser)
            return;
        recordState = 0;
        if (dialogAdapter.getStep() == 1) {
            if (dialogAdapter.getMode() == 0) {
                playAudioFile(dialogItems.get(1).getAudio());
            }
            if (isViewAlive()) {
                ivPlayDialog.setVisibility(View.VISIBLE);
                ivPlayRole.setVisibility(View.VISIBLE);
            }
        }
        // Shows the iFly similarity icon or the YZS score icon, depending on which engine handled
        // this attempt.
        if (isRoleChosen) {
            if (isViewAlive()) {
                if (StringUtils.equals(engine, "iFly")) {
                    showSimilarityResult(ivSpeechResult, similarity, btnRecord, false);
                } else {
                    showScoreResult(ivSpeechResult, score, btnRecord, false);
                }
            }
        }
    }

    public boolean role2Selected;
    public boolean actor0Chosen;
    public boolean actor1Chosen;
    public boolean retry;
    /**
     * True once the chosen role's word counts have been added. A new pick, a show or a reset
     * clears it.
     */
    public boolean scriptLoaded;
}
