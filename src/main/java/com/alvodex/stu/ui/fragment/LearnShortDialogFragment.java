/*
 * Runs one short-dialog lesson page: it parses the module JSON into a LearnShortDialog, lists its
 * lines in a LearnShortDialogAdapter, plays their audio and lets the student read lines aloud to
 * be scored. Taps on the record button or the voice line go to the injected SpeechEvaluator. Its
 * callbacks (onRecordStart, onVolumeChanged, onRecordingFinished, onAudioRecognized,
 * showEvaluateResult or showSimilarity, onEvaluateEnd) update the views and the shared fields
 * phase, script, score and similarity. The adapter's mode (0 when the page opens, 2 once reading
 * starts, 1 in role play) and phase (index of the line being read) decide which line is read and
 * what follows each recording. Each scored reading also drives coin display, read statistics and
 * an optional recording upload.
 */
package com.alvodex.stu.ui.fragment;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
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
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.LearnShortDialogAdapter;
import com.alvodex.stu.model.CountReadBean;
import com.alvodex.stu.model.LearnShortDialog;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.net.AudioPaths;
import app.util.AppCache;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.util.VoiceEngineHelper;
import app.di.component.AppComponent;
import app.di.component.LearnFragmentComponent;
import app.model.UserProfile;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.event.ReleaseAudioEvent;
import app.log.CrashReporter;
import app.di.FragmentModule;
import app.core.speech.LearningStatistics;
import app.ui.contract.SpeechEvaluateView;
import app.ui.listener.LearnShortDialogCallbacks;
import app.ui.listener.LearnShortDialogListener;
import app.ui.listener.LearnShortDialogVolumeRunnable;
import app.ui.listener.RecorderUploadSubscriber;
import app.ui.listener.ShortDialogCallback;
import app.ui.listener.ShortDialogSubscribe;
import app.base.presenter.SpeechEvaluator;
import app.common.widget.RecordCoinView;
import app.ui.guide.GuideManager;

import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The injected presenter calls back into the SpeechEvaluateView methods below. Most of those
 * callbacks first check isActivityAlive and return early, so no bound view is touched once the
 * host activity is gone.
 */
public class LearnShortDialogFragment extends BaseCourseFragment implements SpeechEvaluateView {
    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;
    @BindView(R.id.rv_short_dialog)
    public RecyclerView rvShortDialog;
    @BindView(R.id.iv_play_dialog)
    public ImageView ivPlayDialog;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.tv_avatar)
    public TextView tvAvatar;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    public interface OnCourseActionListener {
        void onAction();
    }

    /**
     * Recording state: 0 when idle and 1 while recording. phaseActions and playCurrentScript also
     * handle 2, where the running recording is cancelled before anything else happens.
     */
    public int phase;
    public int mode;
    public boolean voiceRemindShown;
    public boolean initialized;
    public String courseId;
    public String script;
    public String translation;
    public String moduleJson;
    /**
     * Copy of shortDialog's list, rebuilt on every onPageVisible. The adapter's phase indexes into
     * it, and role play and onEvaluateEnd read indexes 0 and 1.
     */
    public List<LearnShortDialogItem> items;
    /**
     * Last yzs score, divided by 100 in showEvaluateResult. onEvaluateEnd and onRecordSettled show
     * it when the engine is not iFly.
     */
    public double score;
    public boolean finished;
    public LearnShortDialog shortDialog;
    public LearnShortDialogAdapter adapter;
    /**
     * Set by onRecordStart; onRecordSettled measures elapsedSeconds from it.
     */
    public long startTime;
    /**
     * Holds the time of the latest reading below volume 10, and is zeroed by any louder reading.
     */
    public long lastVolumeTime;
    public RecordCoinView recordCoinView;
    /**
     * Text from the last onAudioRecognized. recordCoins counts its words, or stores 0 when it is
     * empty.
     */
    public String recognizedText;
    @Inject
    public SpeechEvaluator presenter;
    public long elapsedSeconds;
    /**
     * Rewarded readings so far, saved and restored through the instance-state bundle. Above 20 it
     * makes MultiFlagRecord be posted instead of DualFlagHolder, and it is passed to
     * checkLimitAndPost before every evaluation.
     */
    public int recordCount;
    public double lastScore;
    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    /**
     * Line picked by playCurrentScript; uploadOssRecord attaches it to the uploaded recording.
     */
    public LearnShortDialogItem currentItem;
    /**
     * Either "iFly" or "yzs" after a result arrives. It picks the similarity image or the score
     * image for the result.
     */
    public String engineName;
    public Similarity similarity;
    public boolean speechFinished;
    /**
     * Starts at 1 each time the page is shown, and onRecordSettled raises it after each reading.
     * The check playCount >= 2 therefore passes from the second settled reading onwards. This
     * field hides the superclass's playCount, which getReadResult reads through super.
     */
    public int playCount;
    public long pageStartTime;
    /**
     * When false, onEvaluateEnd shows no result image. The play-dialog button clears it; choosing
     * an actor sets it again.
     */
    public boolean speechResultEnabled;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    /**
     * Keeps onAudioRecognized from adding a script's words more than once per round. It is cleared
     * on page show, on reset and on the first choice of each actor.
     */
    public boolean scriptPlayed;
    /**
     * Set in role play with iFly, where the grade image waits until recordCoins runs after the
     * similarity result.
     */
    public boolean pendingIFlyResult;
    /**
     * Set on the first choice of the left actor, so the word counts come from item 1's script
     * instead of item 0's.
     */
    public boolean useSecondScript;
    public boolean rightActorChosen;
    public boolean leftActorChosen;
    public int roundIndex;
    /**
     * Marks that the reading round is done. onPageVisible uses it to pick which update event to
     * post.
     */
    public boolean roundComplete;
    public boolean retryPending;
    @BindView(R.id.iv_play_role)
    public CustomImageButtonView ivPlayRole;

    /**
     * The two argument keys must match those read in getArgs; moduleJson is parsed later in
     * initView.
     */
    public static LearnShortDialogFragment newInstance(String courseId, String moduleJson) {
        LearnShortDialogFragment fragment = new LearnShortDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", moduleJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_short_dialog;
    }

    /**
     * With a null bundle, courseId and moduleJson stay null and initView returns after the parse
     * fails.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            moduleJson = bundle.getString("moduleJson");
        }
    }

    @Override
    public void setListener() {
        bindRecordButton();
        // Play-dialog button, throttled to one tap per 500 ms. It hides itself and the role button
        // and turns off result images.
        RxView.clicks(ivPlayDialog)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    Logger.logSeparator();
                    speechResultEnabled = false;
                    ivPlayDialog.setVisibility(View.GONE);
                    ivPlayRole.setVisibility(View.GONE);
                    int playPhase = adapter.getPhase();
                    // Adapter phase 0 ends the presenter's recording. Any other phase plays the
                    // first line's audio with a LearnShortDialogListener.
                    if (playPhase == 0) {
                        presenter.finishRecording();
                    } else {
                        playAudio(items.get(0).getAudio(), new LearnShortDialogListener(this));
                    }
                }, Logger::reportThrowable);
        // Next is throttled to one tap per 3 seconds, so a double tap posts only one refresh
        // event.
        RxView.clicks(ivNext)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Logger.logSeparator();
                    postRefreshEvent();
                }, Logger::reportThrowable);
        // Role-play button: it resets the record button to its plain read look, and stops any
        // recording or evaluation through phaseActions before the actor chooser opens.
        RxView.clicks(ivPlayRole).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            roundIndex = 1;
            if (null != btnRecord) {
                btnRecord.setText(getString(R.string.icon_read));
                btnRecord.setImageView(R.drawable.icon_btn_record);
            }
            phaseActions();
            showActorDialog();

        }, Logger::reportThrowable);
        // The hook runs only when the host is a CourseLearnActivity; other hosts ignore the tap.
        RxView.clicks(ivQuestion)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (null != getActivity()) {
                        if (getActivity() instanceof CourseLearnActivity) {
                            ((CourseLearnActivity) getActivity()).onEmptyHook();
                        }
                    }
                }, Logger::reportThrowable);
    }

    /**
     * With phase 1 the presenter is released; with phase 2 its recording is cancelled. Phase 0
     * does nothing.
     */
    private void phaseActions() {
        if (phase == 1) {
            presenter.release();
        } else if (phase == 2) {
            presenter.cancelRecording();
        }
    }

    /**
     * Sets the line to read from the adapter's phase and keeps its script and translation in
     * fields. The evaluation and the saved count record read those fields later.
     */
    private void playCurrentScript() {
        currentItem = items.get(adapter.getPhase());
        script = items.get(adapter.getPhase()).getScript();
        translation = items.get(adapter.getPhase()).getTranslation();
        // Playing audio is stopped before the evaluation starts, so playback does not overlap the
        // recording.
        postStopAudio();
        if (phase == 0) {
            // From idle, starts a new evaluation of the script with type "YZS_NORMAL". A tap
            // during recording (phase 1) toggles the recording instead.
            presenter.startEvaluation(script, "YZS_NORMAL");
        } else if (phase == 1) {
            presenter.toggleRecording();
        } else if (phase == 2) {
            presenter.cancelRecording();
            // With phase 2 the cancel is sent first, and the new evaluation starts 100 ms later
            // from a timer, not in the same call.
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        presenter.startEvaluation(script, "YZS_NORMAL");
                    }, CrashReporter::reportException);
        }
    }

    /**
     * When this preference is true, recordCoins skips the upload.
     */
    private boolean isOssRecorderEnabled() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("ossRecorder_full");
    }

    /**
     * Called when a recording ends or is cancelled. It returns phase to 0 and then, on the UI
     * thread, decides the next step from the adapter's mode and phase and from playCount.
     */
    private void onRecordSettled() {
        phase = 0;
        final long endTime = System.currentTimeMillis();
        // Whole seconds, rounded down: a start of 1000 and an end of 4500 give 3500 ms, so 3. A
        // zero or negative gap gives 0.
        elapsedSeconds = endTime - startTime > 0 ? (endTime - startTime) / 1000 : 0;
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                llVoiceLine.setVisibility(View.INVISIBLE);
                ivQuestion.setVisibility(View.GONE);
                tvVoiceRemind.setText("");
                speechFinished = false;
                tvVoiceRemind.setVisibility(View.INVISIBLE);
                adapter.setSubPhase(0);
                int currentPhase = adapter.getPhase();
                // Role play: the adapter moves to lastPhase 2 and the play, role and next buttons
                // replace the record button.
                if (adapter.getMode() == 1) {
                    adapter.setLastPhase(2);
                    if (currentPhase == 0) {
                        LearnShortDialogItem item = items.get(1);
                        if (null != item) {
                            playAudio(item.getAudio(), new ShortDialogCallback(this));
                        }
                    } else {
                        // With iFly the similarity has not arrived yet, so the image is deferred
                        // through pendingIFlyResult. Other engines show the score at once.
                        if (StringUtils.equals(engineName, "iFly")) {
                            pendingIFlyResult = true;
                        } else {
                            showScoreImage(ivSpeechResult, score, btnRecord, false);
                        }
                    }
                    btnRecord.setVisibility(View.GONE);
                    ivPlayRole.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.VISIBLE);
                    ivPlayDialog.setVisibility(View.VISIBLE);
                } else {
                    // Single-line dialog: the first settled reading (playCount 1) asks for a
                    // second one. The second (playCount 2) completes the round and shows next.
                    if (items.size() == 1) {
                        btnRecord.setText(getString(R.string.icon_read));
                        // The guide key "read_again" is passed with every prompt, so GuideManager
                        // decides whether it is shown again.
                        if (playCount >= 2) {
                            roundComplete = true;
                            btnRecord.setImageView(R.drawable.icon_btn_record);
                            ivNext.setVisibility(View.VISIBLE);
                            btnRecord.setVisibility(View.VISIBLE);
                            postUpdateEvent(true, true, true);
                        } else {
                            btnRecord.setImageView(R.drawable.icon_btn_record_again);
                            btnRecord.setVisibility(View.VISIBLE);
                            GuideManager.getInstance().showKeyed(activity, btnRecord
                                    , new SpannableString(getString(R.string.icon_read_once)), 1, "read_again");
                        }
                        playCount++;
                    } else if (currentPhase == 0) {
                        btnRecord.setText(getString(R.string.icon_read));
                        if (playCount >= 2) {
                            btnRecord.setImageView(R.drawable.icon_btn_record);
                            btnRecord.setVisibility(View.VISIBLE);
                            adapter.setTranslationShown(true);
                        } else {
                            btnRecord.setImageView(R.drawable.icon_btn_record_again);
                            btnRecord.setVisibility(View.VISIBLE);
                            GuideManager.getInstance().showKeyed(activity, btnRecord
                                    , new SpannableString(getString(R.string.icon_read_once)), 1, "read_again");
                        }
                        playCount++;
                    } else {
                        btnRecord.setText(getString(R.string.icon_read));
                        if (playCount >= 2) {
                            showRolePlayTip();
                            postUpdateEvent(true, true, true);
                        } else {
                            btnRecord.setImageView(R.drawable.icon_btn_record_again);
                            btnRecord.setVisibility(View.VISIBLE);
                        }
                        playCount++;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void initView() {
        retryPending = false;
        ivQuestion.setVisibility(View.GONE);
        ivPlayRole.setImageView(R.drawable.icon_btn_role);
        ivPlayRole.setText(getString(R.string.icon_role_change));
        roundIndex = 1;
        playCount = 1;
        roundComplete = false;
        speechResultEnabled = true;
        scriptPlayed = false;
        useSecondScript = false;
        pendingIFlyResult = false;
        rightActorChosen = false;
        leftActorChosen = false;
        shortDialog = GsonU.convert(moduleJson, LearnShortDialog.class);
        if (shortDialog == null) return;
        ivIndexImg.setController(FrescoImageLoader.buildSizedController("file://" + AppCache.getSaveFilePath(shortDialog.getBackground()), 500, 300));
        recordCoinView = new RecordCoinView(context);
        // One coin view is added to the root per initView; recordCoins shows results in it.
        rlRoot.addView(recordCoinView);
        phase = 0;
        initialized = true;
        // Runs the page setup right away in case the page is already visible; otherwise it waits
        // for the next visibility call.
        onPageVisible();
    }

    @Override
    public void onPageVisible() {
        if (!initialized || !visibleToUser) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        hasRecordingView();
        llContainer.setVisibility(View.VISIBLE);
        pageStartTime = System.currentTimeMillis();
        roundIndex = 1;
        playCount = 1;
        scriptPlayed = false;
        useSecondScript = false;
        rightActorChosen = false;
        retryPending = false;
        leftActorChosen = false;
        ivPlayRole.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        btnRecord.setText(getString(R.string.icon_read));
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setVisibility(View.VISIBLE);
        // A fresh copy of the list, so changes to items do not reach shortDialog, which
        // getReadResult reads.
        items = new ArrayList<>();
        items.addAll(shortDialog.getList());
        LinearLayoutManager rlm = new LinearLayoutManager(context);
        rlm.setOrientation(LinearLayoutManager.VERTICAL);
        rvShortDialog.setLayoutManager(rlm);
        adapter = new LearnShortDialogAdapter(context);
        adapter.setMode(0);
        adapter.setPhase(0);
        adapter.setItems(items);
        rvShortDialog.setAdapter(adapter);
        registerAdapterCallbacks();
        // A finished round posts (true, true, true); otherwise (false, true, false).
        if (roundComplete){
            postUpdateEvent(true,true,true);
        }else {
            postUpdateEvent(false,true,false);
        }
        postRecordStatus(true);
        // With no lines the page stays idle: no audio plays, though the buttons are already shown.
        if (!ListU.notEmpty(items)) {
            return;
        }
        LearnShortDialogItem item = items.get(0);
        if (null != item) {
            playAudioFile(item.getAudio());
        }
    }

    private void registerAdapterCallbacks() {
        adapter.setListener(new LearnShortDialogCallbacks(this));
    }

    @Override
    public LearningStatistics getReadResult() {
        final long duration = System.currentTimeMillis() - pageStartTime;
        LearningStatistics learningStatistics = getOrCreateCountRecord();
        // Uses the superclass's play counter, not the playCount field declared here.
        if (super.playCount > 0) {
            // Listening time is capped at the time on the page: 90000 ms of audio over 60000 ms on
            // the page records 60000.
            learningStatistics.setPhraseListen(playTotalProgress > duration ? duration : playTotalProgress);
        }
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        // Level is the student's goal id, or 0 when there is no profile or no goal id. It is
        // narrowed to int when set on each bean.
        long level = 0;
        if (null != profile) {
            Long goalid = profile.getGoalid();
            if (null != goalid) {
                level = goalid;
            }
        }
        if (null == shortDialog) {
            return learningStatistics;
        }
        List<LearnShortDialogItem> list = shortDialog.getList();
        if (ListU.notEmpty(list)) {
            // Every bean gets count 1 and the current student id, whatever the student actually
            // read.
            for (LearnShortDialogItem item : list) {
                CountReadBean countReadBean = new CountReadBean();
                countReadBean.setUserId(StudentApplication.getStudentId());
                countReadBean.setCount(1);
                String script1 = item.getScript();
                int wordCount = countStemWords(script1);
                countReadBean.setWordCount(wordCount);
                countReadBean.setLevel((int) level);
                // A null or empty script is hashed as the empty string.
                if (StringUtils.isEmpty(script1)) {
                    script1 = "";
                }
                countReadBean.setMd5(MD5.GetMD5Code(script1));
                learningStatistics.setCountReadBean(countReadBean);
            }
        }
        return learningStatistics;
    }

    @Override
    public void resetState() {
        if (!initialized) {
            return;
        }
        roundIndex = 1;
        playCount = 1;
        useSecondScript = false;
        scriptPlayed = false;
        retryPending = false;
        rightActorChosen = false;
        leftActorChosen = false;
        if (isActivityAlive()) {
            llContainer.setVisibility(View.INVISIBLE);
            ivPlayRole.setVisibility(View.INVISIBLE);
            ivNext.setVisibility(View.GONE);
            ivPlayDialog.setVisibility(View.GONE);
            btnRecord.setText(getString(R.string.icon_read));
            btnRecord.setImageView(R.drawable.icon_btn_record);
        }
        // Same rule as onRecordStart: more than 20 rewarded readings post MultiFlagRecord,
        // otherwise DualFlagHolder, both with false.
        if (recordCount > 20) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        playAudioFile("");
        // Stops the presenter according to the current phase, as in onPause.
        phaseActions();
    }


    @Override
    public void onError(String errMsg, String java) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(errMsg);
        File file = new File(AudioPaths.getRawPcmPath());
        FileU.deleteFile(file);
        phase = 0;
        this.engineName = java;
        VoiceEngineHelper.trackVoiceRequest(engineName, elapsedSeconds, errMsg, 0.0F);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            finished = bundle.getBoolean("isFinish", false);
            recordCount = bundle.getInt("recordCount", 0);
        }
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        // Only a visible page stops its recording; hidden pages in the same activity are left
        // alone.
        super.onPause();
        if (visibleToUser) {
            phaseActions();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("isFinish", finished);
        bundle.putInt("recordCount", recordCount);
        super.onSaveInstanceState(bundle);
    }

    /*显示音量*/
    @Override
    public void onVolumeChanged(int level) {
        if (!isActivityAlive()) {
            return;
        }
        // Readings below 10 count as quiet and keep the time of the latest one; a louder reading
        // clears it to 0.
        if (level < 10) {
            lastVolumeTime = System.currentTimeMillis();
        } else {
            lastVolumeTime = 0;
        }
        // The view update is posted to the UI thread, because this callback may come from another
        // thread.
        activity.runOnUiThread(new LearnShortDialogVolumeRunnable(this, level));
    }

    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent holder) {
        if (initialized && visibleToUser) {
            if (null != presenter) {
                presenter.cancelRecording();
            }
        }
    }

    @Override
    public void setupComponent(AppComponent component) {
        FragmentModule module = new FragmentModule();
        module.attach(this);
        LearnFragmentComponent.builder()
                .appComponent(component)
                .component(module)
                .build()
                .inject(this);
    }

    @Override
    public void onEvaluateEnd() {
        if (!isActivityAlive()) {
            return;
        }
        if (initialized && visibleToUser) {
            phase = 0;
            int mode = adapter.getMode();
            if (mode == 1) {
                int currentPhase = adapter.getPhase();
                if (currentPhase == 0) {
                    playAudioFile(items.get(1).getAudio());
                }
                if (isActivityAlive()) {
                    ivPlayDialog.setVisibility(View.VISIBLE);
                    ivPlayRole.setVisibility(View.VISIBLE);
                }
            }
            // iFly results show the stored similarity; other engines show the numeric score.
            if (speechResultEnabled && isActivityAlive()) {
                if (StringUtils.equals(engineName, "iFly")) {
                    showGradeImageSimilarity(ivSpeechResult, similarity, btnRecord, false);
                } else {
                    showScoreImage(ivSpeechResult, score, btnRecord, false);
                }
            }
        }
    }

    @Override
    public void onRecordStop() {
        phase = 0;
    }

    @Override
    public void onRecordStart() {
        if (recordCount > 20) {
            OttoManager.getInstance().post(new MultiFlagRecord(false));
        } else {
            OttoManager.getInstance().post(new DualFlagHolder(false));
        }
        retryPending = false;
        startTime = System.currentTimeMillis();
        phase = 1;
        // Role play only moves lastPhase to 1. Any other mode switches the adapter to mode 2.
        if (adapter.getMode() == 1) {
            adapter.setLastPhase(1);
        } else {
            adapter.setMode(2);
        }
        adapter.setTranslationShown(false);
        adapter.setSubPhase(phase);
        adapter.notifyDataSetChanged();
        onRecordEnd();
        // Clears the previous similarity, so an iFly image cannot show the last reading's result.
        similarity = null;
        llVoiceLine.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.GONE);
        ivQuestion.setVisibility(View.GONE);
        ivPlayRole.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        // Keeps the line being read on screen.
        rvShortDialog.scrollToPosition(adapter.getPhase());
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            phase = 0;
            super.onRecordStart();
            onRecordSettled();
            // In role play, onRecordSettled has already started the partner audio; finishRecording
            // is only called outside role play.
            if (adapter.getMode() != 1) {
                presenter.finishRecording();
            }
        });
    }

    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        onRecordSettled();
    }

    @Override
    public void onAudioRecognized(String text, String java) {
        if (!isActivityAlive()) {
            return;
        }
        if (!scriptPlayed) {
            if (!useSecondScript) {
                accumulateWordCounts(TextFormatter.splitWords(items.get(0).getScript()));
            } else {
                accumulateWordCounts(TextFormatter.splitWords(items.get(1).getScript()));
                useSecondScript = false;
            }
            scriptPlayed = true;
        }
        engineName = java;
        recognizedText = text;
        // When over the limit, no evaluation is requested, so no score or coins follow this
        // reading.
        boolean overLimit = checkLimitAndPost(recordCount);
        if (!overLimit) {
            presenter.evaluateText(script, recognizedText);
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
        if (!isActivityAlive()) {
            return;
        }
        engineName = "yzs";
        boolean overLimit = checkLimitAndPost(recordCount);
        if (!overLimit) {
            YZSLines zsLines = (YZSLines) yzs.getLines().get(0);
            // A line score of 85 becomes 0.85. That value is used for the coin counts, the saved
            // record and the upload threshold.
            score = zsLines.getScore() / 100.0;
            String s = stripPunctuation(script);
            long ocount = 0;
            long ecount = 0;
            if (StringUtils.isNotEmpty(s)) {
                // ocount comes from computeCeilScore over the script without punctuation. An empty
                // stripped script leaves both counts at 0, so recordCoins shows no coins.
                ocount = computeCeilScore(score, s.length());
                ecount = ocount;
                // Half the count, rounded up: 3 gives 2. An ocount of 1 keeps 1, so recordCoins
                // still rewards it.
                if (ocount != 1) {
                    ecount = (long) Math.ceil(ocount / 2.0);
                }
            }
            // The recording is saved with its URL from the yzs result and marked false.
            saveRecordUrl(script, false, score, yzs.getUrl());
            recordCoins(ecount, ocount, score);
            VoiceEngineHelper.trackVoiceRequest(engineName, elapsedSeconds, "", ocount);
        }
    }

    /*讯飞，云之声监听回调方法*/
    private void recordCoins(long ecount, long ocount, double scorce) {
        // Coins are shown, counted and uploaded only for a nonzero ecount while the coin view
        // exists and the page is visible and alive. The count record below is saved in every case.
        if (ecount != 0 && null != recordCoinView && getUserVisibleHint() && isActivityAlive()) {
            // Each rewarded reading adds 1, which later raises the MultiFlagRecord choice and the
            // limit check.
            recordCount++;
            if (getUserVisibleHint()) {
                // The two counts are scaled by different functions before display, so the numbers
                // shown differ from the raw ones.
                ecount = scaleDurationDefault(ecount);
                ocount = scaleDurationSlow(ocount);
                recordCoinView.setVisibility(View.VISIBLE);
                recordCoinView.showRecordResult(ecount, ocount);
            }
            // The upload runs only while the "ossRecorder_full" preference is false. It is tagged
            // with the engine name and receives ocount as its count.
            if (!isOssRecorderEnabled()) {
                if (StringUtils.equals(engineName, "iFly")) {
                    uploadOssRecord(scorce, ocount, "iFly", currentItem);
                } else {
                    uploadOssRecord(scorce, ocount, "yzs", currentItem);
                }
            }
        }
        // Shows the iFly grade image that onRecordSettled deferred in role play, now that the
        // similarity has been stored.
        if (adapter.getMode() == 1 && pendingIFlyResult && isActivityAlive()) {
            showGradeImageSimilarity(ivSpeechResult, similarity, btnRecord, false);
        }
        // The recognized word count is 0 when there is no recognized text; otherwise it is counted
        // from that text.
        if (StringUtils.isEmpty(recognizedText)) {
            saveCountRecordWithTranslation(translation, courseId, script, scorce, (int) ecount, ocount, 0, recognizedText, elapsedSeconds, startTime);
        } else {
            saveCountRecordWithTranslation(translation, courseId, script, scorce, (int) ecount, ocount, countStemWords(recognizedText), recognizedText, elapsedSeconds, startTime);
        }
    }

    private void showActorDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(activity).create();
        dlg.getWindow().getAttributes().windowAnimations = R.style.dialog_animation_choose_actor;
        // A transparent window background plus FLAG_DIM_BEHIND leaves only the inflated layout
        // visible over a dimmed page.
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        View view = View.inflate(context, R.layout.dialog_choose_actor, null);
        dlg.setContentView(view);
        SimpleDraweeView ivActorLeft = (SimpleDraweeView) view.findViewById(R.id.iv_actor_left);
        SimpleDraweeView ivActorRight = (SimpleDraweeView) view.findViewById(R.id.iv_actor_right);
        ivActorRight.setVisibility(View.VISIBLE);
        ivActorLeft.setVisibility(View.VISIBLE);
        // The actor name becomes a cached file path such as actor/<name>.png. An empty URI from
        // AppCache selects the default image.
        String actorRightPath = "actor" + java.io.File.separator + items.get(0).getActor() + ".png";
        if (StringUtils.isNotEmpty(AppCache.getStaticFileUri(actorRightPath))) {
            ivActorRight.setImageURI(Uri.parse(AppCache.getStaticFileUri(actorRightPath)));
        } else {
            ivActorRight.setImageURI(Uri.parse(AppCache.getStaticResourceUriPlain("actor" + File.separator + "default_0.png")));
        }
        String actorLeftPath = "actor" + java.io.File.separator + items.get(1).getActor() + ".png";
        if (StringUtils.isNotEmpty(AppCache.getStaticFileUri(actorLeftPath))) {
            ivActorLeft.setImageURI(Uri.parse(AppCache.getStaticFileUri(actorLeftPath)));
        } else {
            ivActorLeft.setImageURI(Uri.parse(AppCache.getStaticResourceUriPlain("actor" + File.separator + "default_1.png")));
        }
        ivActorRight.setOnClickListener(v -> {
            if (dlg.isShowing()) {
                dlg.dismiss();
            }
            speechResultEnabled = true;
            ivPlayRole.setVisibility(View.GONE);
            ivPlayDialog.setVisibility(View.GONE);
            adapter.setMode(1);
            adapter.setPhase(0);
            adapter.setLastPhase(0);
            adapter.notifyDataSetChanged();
            rvShortDialog.scrollToPosition(0);
            if (!rightActorChosen) {
                scriptPlayed = false;
                useSecondScript = false;
                rightActorChosen = true;
            }


        });
        ivActorLeft.setOnClickListener(v -> {
            if (dlg.isShowing()) {
                dlg.dismiss();
            }
            speechResultEnabled = true;
            if (null != ivPlayRole) {
                ivPlayRole.setVisibility(View.GONE);
            }
            if (null != ivPlayDialog) {
                ivPlayDialog.setVisibility(View.GONE);
            }
            adapter.setMode(1);
            adapter.setPhase(1);
            adapter.setLastPhase(0);
            adapter.notifyDataSetChanged();
            if (!leftActorChosen) {
                scriptPlayed = false;
                useSecondScript = true;
                leftActorChosen = true;
            }
        });
    }

    @Override
    public void showSimilarity(Similarity similarity) {
        if (!isActivityAlive()) {
            return;
        }
        this.similarity = similarity;
        if (null == similarity) {
            return;
        }
        double score = similarity.getEqual();
        long ocount = similarity.getCoins();
        long ecount = similarity.getCredit();
        saveRecord(script, false, score);
        // coins goes in as recordCoins' first argument (the displayed and gating ecount) and
        // credit as the second (ocount).
        recordCoins(ocount, ecount, score);
        VoiceEngineHelper.trackVoiceRequest(engineName, elapsedSeconds, "", ecount);
    }

    /**
     * Ends the round and swaps the record button for the role-play button, with a guide tip keyed
     * "prompt_role_play_tips", and shows next.
     */
    private void showRolePlayTip() {
        roundComplete = true;
        btnRecord.setVisibility(View.GONE);
        ivPlayRole.setVisibility(View.VISIBLE);
        GuideManager.getInstance().showKeyed(activity, ivPlayRole
                , new SpannableString(getString(R.string.prompt_role_play_tips)), 1, "prompt_role_play_tips");
        ivNext.setVisibility(View.VISIBLE);
    }

    /**
     * The record button and the voice line both lead to playCurrentScript. Tapping the voice line
     * while recording (phase 1) therefore toggles the recording off.
     */
    private void bindRecordButton() {
        btnRecord.setListener(this::onRecordTap);
        // Voice-line taps are throttled to one per 500 ms and ignored once the fragment is
        // detached.
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (getActivity() == null) {
                        return;
                    }
                    playCurrentScript();
                }, Logger::reportThrowable);
    }

    /**
     * Ignored when detached. In role play, lastPhase is set to 1 and the list redrawn before
     * recording starts.
     */
    private void onRecordTap() {
        if (getActivity() == null) {
            return;
        }
        if(adapter.getMode() == 1) {
            adapter.setLastPhase(1);
            adapter.notifyDataSetChanged();
        }
        playCurrentScript();
    }

    private void onRecordTapFallback() {
        int currentPhase = adapter.getPhase();
        if (adapter.getMode() == 1) {
            adapter.setLastPhase(2);
            if (adapter.getPhase() == 0) {
                playAudioFile(items.get(1).getAudio());
            }
            btnRecord.setVisibility(View.GONE);
            ivPlayRole.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            if (items.size() == 1) {
                roundComplete = true;
                postUpdateEvent(true, false,false);
                ivNext.setVisibility(View.VISIBLE);
                return;
            }
            if (currentPhase == 0) {
                adapter.setTranslationShown(true);
                adapter.setMode(2);
                adapter.notifyDataSetChanged();
            } else {
                roundComplete = true;
                postUpdateEvent(true, false,false);
                btnRecord.setVisibility(View.GONE);
                ivPlayRole.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uploads a recording only if its score reaches the activity's threshold and the stored
     * "recorder_count" is below the activity's limit. For example, a threshold of 0.8 and a limit
     * of 5 reject a score of 0.75, or a count of 5.
     */
    private void uploadOssRecord(double scorce, long ecount, String audioType, LearnShortDialogItem shortDialogItem) {
        final PreferenceU preferenceU = PreferenceU.getInstance(CommApplication.getAppContext());
        int count = preferenceU.getInt("recorder_count", 0);
        if (null != getActivity()) {
            // Threshold and limit come from the host activity, read as a CourseLearnActivity.
            float od = ((CourseLearnActivity) getActivity()).getRecorderEqual();
            int pd = ((CourseLearnActivity) getActivity()).getRecorderCount();
            if (scorce >= od && count < pd) {
                // Each upload is named from the current time in milliseconds.
                String recorderName = "ossRecorder" + System.currentTimeMillis();
                // The recording is read and uploaded through applyIoSchedulers. The subscriber
                // gets count + 1 with the limit, the line, the engine tag and the count.
                Observable.create(new ShortDialogSubscribe(this, recorderName))
                        .compose(applyIoSchedulers())
                        .subscribe(new RecorderUploadSubscriber(this, count + 1, pd, shortDialogItem, audioType, ecount,recorderName));
            }
        }

    }

}
