/*
 * Drives one page of a kindergarten word lesson: it shows a picture, plays its sentence audio, and
 * lets the child record themselves reading it through the injected presenter. `getArgs` supplies
 * the word and `initView` builds state from it. `initView` then calls `onPageVisible`, which
 * resets flags, updates the top bar and starts playback. `recordState` (0 idle, 1 recording, 2
 * stopped) is shared by the click handlers, lifecycle hooks and recorder callbacks, and it decides
 * whether a tap stops, cancels or restarts evaluation. Each scored or failed attempt appends to
 * parallel lists and bumps pending coin and credit totals. `getReadResult` drains all of these
 * through `loadIntegrationConfig`, so each attempt is reported once.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CountPhraseListeningBean;
import com.alvodex.stu.model.KindergartenWord;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.VoiceSelfRecognition;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.AddRecordKinderGardenCoinView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.ui.contract.LoadingView2;
import app.ui.listener.LearnKindergartenCourseCallback;
import app.ui.listener.LearnKindergartenDismissListener;
import app.ui.listener.KindergartenWordPopupListener;
import app.ui.listener.KindergartenWordPopupCloseListener;
import app.ui.listener.KindergartenWordSpeechListener;
import app.ui.listener.KindergartenWordCallback;
import app.presenter.KindergartenWordPresenter;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.KindergartenMemberHelper;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.GuideOverlay;
import app.util.StaticResources;
import app.net.AudioPaths;
import app.common.widget.AddRecordCoinView;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import app.ui.guide.GuideOverlayStyle;
import app.animation.AnimationType;
import app.di.component.LearnKindergartenWordComponentImpl;
import app.di.component.AppComponent;
import app.event.MemberInfoSlot;
import app.event.StopOriginalVoiceEvent;
import app.event.ReleaseAudioEvent;
import app.event.MultiFlagRecord;
import app.event.PreviousPageEvent;
import app.event.ScoreDoubleEvent;
import app.event.NextPageEvent;
import app.di.LearnKindergartenWordModule;
import app.log.CrashReporter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * 学英语-幼儿园
 * 单词课程
 */

public class LearnKindergartenWordFragment extends BaseCourseFragment implements LoadingView2 {
    /**
     * Set in `resetRecordUi` once enough attempts are done. `onPageVisible` and `onFlingAction`
     * read it: it picks the top-bar state and is the only way a non-member can fling to the next
     * page.
     */
    public boolean finished;//模块是否完成
    /**
     * Overwritten by each recognition or error callback; `showEvaluateResult` forces "yzs".
     * `loadIntegrationConfig` copies it out as `sourceVoice`.
     */
    public String engineType;

    @BindView(R.id.iv_img)
    public SimpleDraweeView ivImg;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.tv_read_tips)
    public TextView tvReadTips;
    @BindView(R.id.btn_record)
    public ImageButton btnRecord;//麦克风
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;//录音container
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;//录音darw
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;//录音提示语
    /**
     * Bound from the layout and used for the delayed coin animation. It is separate from
     * `recordView`, which is built in code.
     */
    @BindView(R.id.show_add_box)
    public AddRecordKinderGardenCoinView addRecordCoinView;//学币


    /**
     * Created in `initView` and placed just above `rl_record`; it shows the credit earned per
     * attempt.
     */
    public AddRecordCoinView recordView;
    /**
     * Filled from the "moduleJson" argument in `getArgs`. When it is null, `initView` stops early
     * and the page never becomes initialized.
     */
    public KindergartenWord word;

    /**
     * True only after `initView` has found a word and created the lists. Every event handler and
     * page hook returns early until then.
     */
    public boolean initialized;
    /**
     * Set by `onStop` and consumed by `defaultTextColor` when the recorder is idle, so the idle
     * branch runs only once after a stop.
     */
    public boolean resumed;
    public boolean busy;
    /**
     * Set by `onRecordStop`. In state 2, `handleRecordStop` uses it to cancel the old recording
     * first and to delay the next evaluation by 100 ms.
     */
    public boolean recordStopped;//录音终止
    /**
     * Raised just before any `cancelRecording` from this class, so the next `onStop` skips
     * restoring the UI and replaying the sentence; `onStop` then clears it.
     */
    public boolean stopRequested;
    /**
     * Raised by `StopOriginalVoiceEvent` and consumed once by `defaultTextColor`.
     */
    public boolean lastPageStopped;
    /**
     * Starts at 1 on each show. `resetRecordUi` raises it to 2 after a member's first finished
     * attempt and sets `finished` on the second (2 >= 2).
     */
    public int retryCount;
    /**
     * Counts rewarded attempts and is passed to `checkLimitAndPost`. It survives recreation
     * through `onSaveInstanceState` and `onCreate`.
     */
    public int recordCount;
    /**
     * Added to on every scored attempt; reset to 0 only when `loadIntegrationConfig` takes a
     * snapshot.
     */
    public int pendingCoins;//金币
    public int pendingCredit;//学分
    public String imageContent;//图片内容
    public String recognizedText;//语音识别后的文本信息
    /**
     * Written by `onRecordStart` (1) and `onRecordStop` (2). It returns to 0 on finish, cancel or
     * error.
     */
    public int recordState; //录音的状态，0 未开始，1 开始，2 结束
    public boolean voiceRemindShown;//是否显示录音提示语
    /**
     * Reset to 1 on show and hide, and passed to `checkMemberBeforeRecord` as the current step.
     */
    public int step;// 页面步骤
    /**
     * Stored as a fraction: an engine score of 85 becomes 0.85.
     */
    public double score;
    public double scoreBefore;

    @Inject
    public KindergartenWordPresenter presenter;

    public long startTime;
    /**
     * Stamped in `onRecordStart`. It is the baseline for elapsed time in `handleRecordStop`, the
     * quiet check in `onVolumeChanged` and `waveLength` in `onRecordingFinished`.
     */
    public long recordStartTime = 0;  //记录录音开始时间
    /**
     * Holds the time of the latest sample below volume 10, and 0 after any louder sample.
     */
    public long lastVolumeTime;
    /**
     * Whole seconds: `onRecordingFinished` divides milliseconds by 1000. The self-engine path
     * replaces it with the engine's `wave_len`.
     */
    public long waveLength = 0;  //waveLength表示录音时长
    /**
     * The next six lists are filled together by `addAudioRecord`, one element each per attempt, so
     * the same index refers to the same attempt in each.
     */
    public List<Long> mWaveLengthList; //录音时长列表

    public List<String> mSentenceList; //识别结果列表
    public List<String> mErrorList;  //请求失败列表
    public List<Long> mCreditList;//学分列表
    public List<Long> mCoinsList;//金币列表
    public Similarity similarity;//相似


    /**
     * Only the self-engine branch of `onAudioRecognized` appends here, so its length can be
     * shorter than the other per-attempt lists.
     */
    public List<Integer> integerList;//每次录音的得分
    public List<Double> accuracyList;//每次录音的准确率



    /**
     * Call order matters. Flags are reset first; the lists and `recordView` are built only for a
     * non-null word; `onPageVisible` runs last, because it returns unless `initialized` is already
     * true.
     */
    @Override
    public void initView() {
        busy = false;
        recordStopped = false;
        resumed = false;
        stopRequested = false;
        lastPageStopped = false;
        finished = false;
        retryCount = 1;

        Logger.logInfo(word);
        if (word == null) return;
        imageContent = word.getImage_content();
        // Loads the picture from the locally saved file for `word.getImage()`, with a 500 by 300
        // size, then fixes the view's width-to-height ratio at 1.34.
        ivImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(word.getImage()),500,300));
        ivImg.setAspectRatio(1.34f);

        // Must be set before `onPageVisible` below, or that call returns without playing audio or
        // updating the top bar.
        initialized = true;
        mWaveLengthList = new ArrayList<>();
        mSentenceList = new ArrayList<>();
        mErrorList = new ArrayList<>();
        mCreditList = new ArrayList<>();
        mCoinsList = new ArrayList<>();
        integerList = new ArrayList<>();
        accuracyList = new ArrayList<>();
        recordView = new AddRecordCoinView(context);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ABOVE, R.id.rl_record);
        // The negative margin pulls the score view 20 dp down, so it overlaps the top of the
        // record area.
        rl.bottomMargin = DensityU.dip2px(activity, -20);
        recordView.setLayoutParams(rl);
        rlRoot.addView(recordView);
        onPageVisible();
    }

    /**
     * Only the word is put into the arguments, under the key that `getArgs` reads back.
     */
    public static LearnKindergartenWordFragment newInstance(String title, KindergartenWord word) {
        LearnKindergartenWordFragment fragment = new LearnKindergartenWordFragment();
        Bundle args = new Bundle();
        args.putSerializable("moduleJson", word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            word = (KindergartenWord) args.getSerializable("moduleJson");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the attempt counter written by `onSaveInstanceState`, defaulting to 0, before
        // the base class runs its own creation.
        if (savedInstanceState != null) {
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setView() {
        return R.layout.frg_kindergarten_word;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the per-fragment component with this fragment as the module's view and injects
        // `presenter`.
        LearnKindergartenWordComponentImpl.builder().setAppComponent(appComponent)
                .setModule(new LearnKindergartenWordModule(this))
                .build().inject(this);
    }



    /**
     * Acts only for an initialized page the user can see; other pages ignore the broadcast.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent releaseAudio) {
        if (!initialized) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        if(presenter != null){
            presenter.cancelRecording();
        }
    }

    /**
     * `throttleFirst` keeps only the first click in each window. The next button's 3000 ms window
     * stops a double tap from advancing two pages.
     */
    @Override
    public void setListener() {
        //图片
        RxView.clicks(ivImg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // Animates the picture, runs the same release or cancel logic used when
                    // leaving the page, then replays the sentence.
                    AnimationType.ImageViewScaleXY.getAnimator().animate(ivImg);
                    defaultTextColor();
                    playAudioFile(word.getSentenceVoice());
                }, Logger::reportThrowable);


        //麦克风的点击事件
        RxView.clicks(btnRecord)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> requestRecord(), Logger::reportThrowable);


        RxView.clicks(ivNext)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(v -> postRefreshEvent(), Logger::reportThrowable);
        // Tapping the waveform while it shows ends the current recording; `handleRecordStop`
        // decides how from `recordState`.
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> handleRecordStop(), Logger::reportThrowable);
    }

    /**
     * Without an attached activity there is nothing to show the membership check against.
     */
    private void requestRecord() {
        if (getActivity() == null) {
            return;
        }
        checkMemberBeforeRecord(step, new LearnKindergartenCourseCallback(this));
    }

    /**
     * Posts the member-and-count check to the UI thread, so recognition callbacks may call this
     * from any thread.
     */
    private void refreshRecordButton() {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> checkMemberAndCount(1, new KindergartenWordCallback(this)));
    }

    /**
     * Stops audio playback, then acts on `recordState`. In state 0 it starts a new evaluation at
     * once. In state 1 it reports the elapsed recording time to `presenter.onTimeout` and returns.
     * In state 2 it cancels the old recording when `recordStopped` is set, then starts evaluation
     * after 100 ms.
     */
    public void handleRecordStop() {
        postStopAudio(); // 停止播放音频
        switch (recordState) {
            case 0:
                playSentenceVoice(false);
                break;
            case 1:
                // Example: recording began at 1000 ms and the tap comes at 3500 ms, so 2500 is
                // sent.
                long elapsed = System.currentTimeMillis() - recordStartTime; // 已录时长
                presenter.onTimeout(imageContent, elapsed);
                return;
            case 2:
                if (recordStopped) {
                    stopRequested = true; // 请求停止标记
                    presenter.cancelRecording(); // 停止录音流程
                }

                playSentenceVoice(recordStopped);
                break;
        }

    }

    /**
     * Shown at most once per student: the preference key ends in the student id, and it is saved
     * right after showing, whether or not the child dismisses the guide.
     */
    public void showMicrophoneGuide() {
        boolean isKindergratenMicrophoneGuide = PreferenceU.getInstance(CommApplication.getAppContext())
                .getBoolean("KINDERGRATEN_MICROPHONE_GUIDE" + StudentApplication.getStudentId());
        if (!isKindergratenMicrophoneGuide) {
            setProgress(20);
            GuideOverlay guideOverlay = new GuideOverlay(activity, btnRecord);
            View view = guideOverlay.showRecordGuide();
            GuideBuilder builder1 = new GuideBuilder();
            builder1.setTargetView(btnRecord)
                    .setAlpha(150)
                    .setHighTargetGraphStyle(1)
                    .setHighTargetPadding(20)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(1)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);
            builder1.setOnVisibilityChangedListener(new KindergartenWordPopupListener(this, guideOverlay, view));
            builder1.addComponent(new GuideOverlayStyle());
            Guide controller = builder1.createGuide();
            controller.setShouldCheckLocInWindow(true);
            controller.show(activity);
            view.bringToFront();
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(
                    "KINDERGRATEN_MICROPHONE_GUIDE" + StudentApplication.getStudentId(), true);
        }

    }

    /**
     * Same once-per-student pattern as the microphone guide. The -40 padding makes the highlight
     * smaller than the picture instead of larger.
     */
    private void showImageGuide() {
        boolean isKindergratenImagGuide = PreferenceU.getInstance(CommApplication.getAppContext())
                .getBoolean("KINDERGRATEN_IMG_GUIDE" + StudentApplication.getStudentId());
        if (!isKindergratenImagGuide) {
            setProgress(21);
            GuideOverlay guideOverlay = new GuideOverlay(activity, ivImg);
            View view = guideOverlay.showImageGuide();
            GuideBuilder builder1 = new GuideBuilder();
            builder1.setTargetView(ivImg)
                    .setAlpha(150)
                    .setHighTargetGraphStyle(1)
                    .setHighTargetPadding(-40)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(1)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);
            builder1.setOnVisibilityChangedListener(new LearnKindergartenDismissListener(this, view, guideOverlay));
            builder1.addComponent(new GuideOverlayStyle());
            Guide controller = builder1.createGuide();
            controller.setShouldCheckLocInWindow(true);
            controller.show(activity);
            view.bringToFront();
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(
                    "KINDERGRATEN_IMG_GUIDE" + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * Same once-per-student pattern, aimed at the next-page arrow.
     */
    private void showNextPageGuide() {
        boolean isKindergartenNextPageGuide = PreferenceU.getInstance(CommApplication.getAppContext())
                .getBoolean("KINDERGRATEN_NEXT_PAGE_GUIDE" + StudentApplication.getStudentId());
        if (!isKindergartenNextPageGuide) {
            setProgress(23);
            GuideOverlay guideOverlay = new GuideOverlay(activity, ivNext);
            View view = guideOverlay.showNextPageGuide();
            GuideBuilder builder2 = new GuideBuilder();
            builder2.setTargetView(ivNext)
                    .setAlpha(150)
                    .setHighTargetGraphStyle(1)
                    .setHighTargetPadding(20)
                    .setOverlayTarget(false)
                    .setHighTargetCorner(1)
                    .setAutoDismiss(true)
                    .setOutsideTouchable(false);
            builder2.setOnVisibilityChangedListener(new KindergartenWordPopupCloseListener(this, guideOverlay, view));
            builder2.addComponent(new GuideOverlayStyle());
            Guide controller2 = builder2.createGuide();
            controller2.setShouldCheckLocInWindow(true);
            controller2.show(activity);
            view.bringToFront();
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(
                    "KINDERGRATEN_NEXT_PAGE_GUIDE" + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * Members get the record button back. Non-members get the activity's tips and lose the button.
     * Either way the next arrow appears and its guide is queued with `post`, so it is laid out
     * after the arrow becomes visible.
     */
    @Subscribe
    public void showGetScoreDouble(ScoreDoubleEvent getScoreDouble) {
        if (!initialized) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        if (getActivity() == null) return;
        if (KindergartenMemberHelper.hasMemberType()) {
            this.btnRecord.setVisibility(View.VISIBLE);
        } else {
            ((CourseKindergartenLearnActivity) getActivity()).showTips(true);
            this.btnRecord.setVisibility(View.GONE);
        }
        if (this.ivNext != null) {
            this.ivNext.setVisibility(View.VISIBLE);
            this.ivNext.post(this::showNextPageGuide);
        }
    }

    /**
     * Acts only when member info exists with a type other than "NONE": it reloads the day limit
     * and shows the record button. It never hides the button.
     */
    @Subscribe
    public void refreshMemberInfoKG(MemberInfoSlot memberInfo) {
        if (!initialized) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        MemberInfo memberInfo1 = memberInfo.getInfo();
        if (memberInfo1 != null && !StringUtils.equals(memberInfo1.getType(), "NONE")) {
            if(getActivity() != null){
                ((CourseKindergartenLearnActivity) getActivity()).loadDayLimit();
            }
            if (this.btnRecord != null) {
                this.btnRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 离开当前页面时，释放录音
     */
    @Override
    public void onPause() {
        // Only the visible page needs this; `onPageHidden` already ran `defaultTextColor` for
        // pages that were swiped away.
        super.onPause();
        if (visibleToUser) {
            defaultTextColor();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Paired with `onCreate`, so a recreated fragment keeps counting attempts against the
        // limit.
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    /**
     * After 100 ms on the IO scheduler, it acts on `recordState`. A live recording (1) is
     * released. A stopped one (2) is cancelled, with `stopRequested` raised first so `onStop`
     * won't replay. When idle (0) after an `onStop`, it calls `playAudioFile("")` once if
     * `lastPageStopped` was set, then clears `resumed`.
     */
    public void defaultTextColor() {
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (recordState == 1) {
                        presenter.release();
                    } else if (recordState == 2) {
                        stopRequested = true;
                        presenter.cancelRecording();
                    } else if (recordState == 0 && resumed) {
                        if (lastPageStopped) {
                            playAudioFile("");
                            lastPageStopped = false;
                        }
                        resumed = false;
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Resets flags so the page starts fresh when shown again, releases any recording, hides the
     * arrow and tips, and broadcasts `MultiFlagRecord(false)`.
     */
    @Override
    public void onPageHidden() {
        if (!initialized) {
            return;
        }
        if (!isActivityAlive()) return;
        resumed = false;
        busy = false;
        recordStopped = false;
        lastPageStopped = false;
        step = 1;
        defaultTextColor();
        if (this.ivNext != null) this.ivNext.setVisibility(View.GONE);
        if (this.tvReadTips != null) this.tvReadTips.setVisibility(View.GONE);
        OttoManager.getInstance().post(new MultiFlagRecord(false));
    }

    /**
     * Resets attempt state and posts the top-bar flags. Member and finished gives
     * (true,true,true); member only gives (false,true,false); finished only gives
     * (true,false,false); neither gives all false. It then plays the sentence, queues the image
     * guide and picks the reading tip.
     */
    @Override
    public void onPageVisible() {
        if (!initialized) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        if (!isActivityAlive()) return;
        retryCount = 1;
        resumed = false;
        lastPageStopped = false;
        busy = false;
        recordStopped = false;
        if (KindergartenMemberHelper.hasMemberType()) {
            if (finished) {
                postUpdateEvent(true, true, true);
            } else {
                postUpdateEvent(false, true, false);
            }
        } else {
            if (finished) {
                postUpdateEvent(true, false, false);
            } else {
                postUpdateEvent(false, false, false);
            }
        }
        postRecordStatus(true);

        step = 1;
        retryCount = 1;
        playAudioFile(word.getSentenceVoice());

        ivImg.post(this::showImageGuide);
        if(activity != null){
            // `trackAbortCourse` picks which guide text is shown. An empty text hides the tip row
            // instead of showing a blank.
            if (((CourseKindergartenLearnActivity) activity).trackAbortCourse()) {
                String tip3 = KindergartenMemberHelper.getReadThirdGuide();
                if (StringUtils.isNotEmpty(tip3)) {
                    tvReadTips.setText(tip3);
                    tvReadTips.setVisibility(View.VISIBLE);
                } else {
                    tvReadTips.setVisibility(View.GONE);
                }
            } else {
                String tip = KindergartenMemberHelper.getReadGuide();
                if (StringUtils.isNotEmpty(tip)) {
                    tvReadTips.setText(tip);
                    tvReadTips.setVisibility(View.VISIBLE);
                } else {
                    tvReadTips.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A sample below 10 marks a quiet moment. A quiet moment more than 3000 ms after recording
     * started shows the reminder once per recording. The waveform gets the volume times 1.5 in
     * integer math: 20 becomes 30, 7 becomes 10.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        if (volume < 10) {
            lastVolumeTime = System.currentTimeMillis();
        } else {
            // Zeroing it makes `lastVolumeTime - recordStartTime` negative, so a loud sample never
            // triggers the reminder.
            lastVolumeTime = 0;
        }
        activity.runOnUiThread(() -> {
            if (recordState == 1) {
                if (lastVolumeTime - recordStartTime > 3000) {
                    if (!voiceRemindShown) {
                        if (tvVoiceRemind != null) {
                            tvVoiceRemind.setVisibility(View.VISIBLE);
                            tvVoiceRemind.setText(R.string.voice_remind);
                        }
                        voiceRemindShown = true;
                    }
                    if (viewVoiceLine != null) {
                        viewVoiceLine.setVolume(volume + volume / 2);
                    }
                } else {
                    if (viewVoiceLine != null) {
                        viewVoiceLine.setVolume(volume + volume / 2);
                    }
                }
            }
        });
    }

    /**
     * Runs only for an initialized, visible page. `resumed` is set so a later `defaultTextColor`
     * handles the idle case. Unless this class itself requested the stop, a visible waveform is
     * swapped back to the member-dependent record button and the sentence replays. `stopRequested`
     * is always cleared at the end.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isActivityAlive()) return;
        if (!(initialized && visibleToUser)) return;
        resumed = true;
        recordStopped = false;
        if (getUserVisibleHint() && !stopRequested) {
            if (llVoiceLine != null && llVoiceLine.getVisibility() == View.VISIBLE) {
                llVoiceLine.setVisibility(View.GONE);
                if (KindergartenMemberHelper.hasMemberType()) {
                    btnRecord.setVisibility(View.VISIBLE);
                } else {
                    btnRecord.setVisibility(View.GONE);
                }
            }
            playAudio(word.getSentenceVoice(), new KindergartenWordSpeechListener(this));
        }
        stopRequested = false;
    }

    @Override
    public void onRecordStop() {
        recordState = 2;
        recordStopped = true;
    }

    /**
     * Marks recording first so taps and volume updates see state 1. It then swaps the record
     * button and arrow for the waveform, clears any old reminder, and stamps the start time.
     */
    @Override
    public void onRecordStart() {
        recordState = 1;//录音中
        OttoManager.getInstance().post(new MultiFlagRecord(false));
        super.onRecordStart();//开始录音
        llVoiceLine.setVisibility(View.VISIBLE);
        tvVoiceRemind.setText("");
        voiceRemindShown = false;
        tvVoiceRemind.setVisibility(View.INVISIBLE);
        btnRecord.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        recordStartTime = System.currentTimeMillis();
    }

    /**
     * A cancel still goes through `resetRecordUi`, so it counts toward `retryCount` like a
     * finished recording.
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) return;
        recordState = 0;
        resetRecordUi();
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        // Everything runs on the UI thread so the state change and view updates happen together.
        // Length is in whole seconds: 2999 ms gives 2, and a non-positive difference leaves 0.
        activity.runOnUiThread(() -> {
            recordState = 0;
            onRecordEnd();//录音结束
            resetRecordUi();
            long recordLength = System.currentTimeMillis() - recordStartTime;
            waveLength = 0;
            if (recordLength > 0) {
                waveLength = recordLength / 1000;
            }
            presenter.finishRecording();
        });
    }

    /**
     * Non-members who are not read-limited get the tips and no record button; everyone else
     * reloads the day limit and keeps the button. Members finish on their second completed
     * attempt. Non-members finish after the first.
     */
    public void resetRecordUi() {
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                llVoiceLine.setVisibility(View.GONE);
                // Both conditions must hold to hide the button. A member or a limited reader
                // always takes the other branch.
                if (!isReadMemberLimited() && !KindergartenMemberHelper.hasMemberType()) {

                    ((CourseKindergartenLearnActivity) getActivity()).showTips(true);
                    btnRecord.setVisibility(View.GONE);
                } else {
                    if (getActivity() != null) {
                        ((CourseKindergartenLearnActivity) getActivity()).loadDayLimit();
                    }
                    btnRecord.setVisibility(View.VISIBLE);
                }
                if (KindergartenMemberHelper.hasMemberType()) {
                    // With `retryCount` starting at 1, the first pass only increments it and the
                    // second pass sets `finished`.
                    if (retryCount >= 2) {
                        finished = true;//可返回
                        showNextButton();//显示下一页按钮
                        postUpdateEvent(true, true, true);//更新top bar
                    } else {
                        retryCount++;
                    }
                } else {
                    showNextButton();//显示下一页按钮
                    finished = true;//可返回
                    postUpdateEvent(true, false, false);//更新top bar
                }
            }
        });

    }

    private void showNextButton() {
        ivNext.setVisibility(View.VISIBLE);
    }

    /**
     * Starts evaluation of `imageContent` in "YZS_NORMAL" mode. With self voice enabled, the delay
     * is 100 ms only when `scheduler` is true and none otherwise. Without it, the delay is always
     * 100 ms.
     */
    private void playSentenceVoice(boolean scheduler) {
        if (VoiceEngineHelper.isSelfVoiceEnabled()) {
            Observable.timer(scheduler ? 100 : 0, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> presenter.startEvaluation(imageContent, "YZS_NORMAL"), CrashReporter::reportException);
        } else {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> presenter.startEvaluation(imageContent, "YZS_NORMAL"), CrashReporter::reportException);
        }
    }

    @Override
    public LearningStatistics getReadResult() {
        // Draining through `loadIntegrationConfig` empties the lists and pending totals, so a
        // second call reports nothing new.
        LearningStatistics statistics = getOrCreateCountRecord();
        if (word != null) {
            long gold = 0;
            long credit = 0;
            Map<String, Object> extraData = new HashMap<>();
            AnalysisBean result = loadIntegrationConfig();
            if (result != null) {
                // The snapshot carries the current `recordCount`, so this keeps the same value.
                recordCount = result.getRecordCount();
                extraData.put("audio_length_array", result.getAudioLengthArray());
                extraData.put("audio_asr_array", result.getAudioAsrArray());
                extraData.put("audio_credit_array", result.getAudioCreditArray());
                extraData.put("audio_gold_array", result.getAudioGoldArray());
                extraData.put("audio_error_array", result.getAudioErrorArray());
                extraData.put("source_voice", result.getSourceVoice());
                extraData.put("audio_score_array", result.getAudioScoreArray());
                extraData.put("accuracy", result.getAccuracyArray());
                gold += result.getAddCoins();
                credit += result.getAddCredit();
                if (result.getAudioLengthArray() != null) {
                    // Example: attempt lengths [2, 3] add 5 to `playTotalProgress`.
                    for (int i = 0; i < result.getAudioLengthArray().size(); i++) {
                        playTotalProgress += result.getAudioLengthArray().get(i);// 相当于录音时间
                    }
                }
            }
            extraData.put("gold", gold);
            extraData.put("credit", credit);
        }
        // Milliseconds since `startTime`.
        int totalTime = (int) (System.currentTimeMillis() - startTime);// 总时长
        CountPhraseListeningBean countPhraseListeningBean = new CountPhraseListeningBean();
        countPhraseListeningBean.setLearningCount(1L);
        countPhraseListeningBean.setListeningCount(playCount);
        statistics.setCountPhraseListeningBean(countPhraseListeningBean);
        // Caps the stored progress at `totalTime`.
        playTotalProgress = playTotalProgress > totalTime ? totalTime : playTotalProgress;
        statistics.setPhraseListen(playTotalProgress);
        return statistics;
    }

    /**
     * Snapshot of one drain. Any list field stays null when its source list was empty, and the
     * coin and credit totals are the amounts pending at that moment.
     */
    private class AnalysisBean implements Serializable {
        public int recordCount;
        public int addCoins;
        public int addCredit;
        public List<Long> audioLengthArray;
        public List<String> audioAsrArray;
        public List<String> audioErrorArray;
        public List<Long> audioCreditArray;
        public List<Long> audioGoldArray;
        public String sourceVoice;
        public List<Integer> audioScoreArray;
        public List<Double> accuracyArray;

        public AnalysisBean() {
        }

        public int getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public int getAddCoins() {
            return addCoins;
        }

        public void setAddCoins(int addCoins) {
            this.addCoins = addCoins;
        }

        public int getAddCredit() {
            return addCredit;
        }

        public void setAddCredit(int addCredit) {
            this.addCredit = addCredit;
        }

        public List<Long> getAudioLengthArray() {
            return audioLengthArray;
        }

        public void setAudioLengthArray(List<Long> audioLengthArray) {
            this.audioLengthArray = audioLengthArray;
        }

        public List<String> getAudioAsrArray() {
            return audioAsrArray;
        }

        public void setAudioAsrArray(List<String> audioAsrArray) {
            this.audioAsrArray = audioAsrArray;
        }

        public List<String> getAudioErrorArray() {
            return audioErrorArray;
        }

        public void setAudioErrorArray(List<String> audioErrorArray) {
            this.audioErrorArray = audioErrorArray;
        }

        public List<Long> getAudioCreditArray() {
            return audioCreditArray;
        }

        public void setAudioCreditArray(List<Long> audioCreditArray) {
            this.audioCreditArray = audioCreditArray;
        }

        public List<Long> getAudioGoldArray() {
            return audioGoldArray;
        }

        public void setAudioGoldArray(List<Long> audioGoldArray) {
            this.audioGoldArray = audioGoldArray;
        }

        public String getSourceVoice() {
            return sourceVoice;
        }

        public void setSourceVoice(String sourceVoice) {
            this.sourceVoice = sourceVoice;
        }

        public List<Integer> getAudioScoreArray() {
            return audioScoreArray;
        }

        public void setAudioScoreArray(List<Integer> audioScoreArray) {
            this.audioScoreArray = audioScoreArray;
        }

        public List<Double> getAccuracyArray() {
            return accuracyArray;
        }

        public void setAccuracyArray(List<Double> accuracyArray) {
            this.accuracyArray = accuracyArray;
        }

        @Override
        public String toString() {
            return "AnalysisBean{" +
                    "recordCount=" + recordCount +
                    ", addCoins=" + addCoins +
                    ", addCredit=" + addCredit +
                    ", audioLengthArray=" + audioLengthArray +
                    ", audioAsrArray=" + audioAsrArray +
                    ", audioErrorArray=" + audioErrorArray +
                    ", audioCreditArray=" + audioCreditArray +
                    ", audioGoldArray=" + audioGoldArray +
                    ", sourceVoice='" + sourceVoice + '\'' +
                    ", audioScoreArray=" + audioScoreArray +
                    ", accuracyArray=" + accuracyArray +
                    '}';
        }
    }

    /**
     * Copies each non-empty list into a new one, then clears the original; empty lists leave the
     * field null. Pending coins and credit move into the snapshot and reset to 0. Together these
     * ensure each attempt is reported once.
     */
    public AnalysisBean loadIntegrationConfig() {
        AnalysisBean result = new AnalysisBean();
        result.setRecordCount(recordCount);
        int tempAddCoins = pendingCoins;
        pendingCoins = 0;
        result.setAddCoins(tempAddCoins);
        int tempAddCredit = pendingCredit;
        pendingCredit = 0;
        result.setAddCredit(tempAddCredit);
        if (ListU.notEmpty(mWaveLengthList)) {
            List<Long> audioLengthArray = new ArrayList<>();
            audioLengthArray.addAll(mWaveLengthList);
            mWaveLengthList.clear();
            result.setAudioLengthArray(audioLengthArray);
        }
        if (ListU.notEmpty(mSentenceList)) {
            List<String> audioAsrArray = new ArrayList<>();
            audioAsrArray.addAll(mSentenceList);
            mSentenceList.clear();
            result.setAudioAsrArray(audioAsrArray);
        }
        if (ListU.notEmpty(mCreditList)) {
            List<Long> audioCreditArray = new ArrayList<>();
            audioCreditArray.addAll(mCreditList);
            mCreditList.clear();
            result.setAudioCreditArray(audioCreditArray);
        }
        if (ListU.notEmpty(mCoinsList)) {
            List<Long> audioGoldArray = new ArrayList<>();
            audioGoldArray.addAll(mCoinsList);
            mCoinsList.clear();
            result.setAudioGoldArray(audioGoldArray);
        }
        if (ListU.notEmpty(mErrorList)) {
            List<String> audioErrorArray = new ArrayList<>();
            audioErrorArray.addAll(mErrorList);
            mErrorList.clear();
            result.setAudioErrorArray(audioErrorArray);
        }
        if (ListU.notEmpty(integerList)) {
            List<Integer> audioScoreArray = new ArrayList<>();
            audioScoreArray.addAll(integerList);
            integerList.clear();
            result.setAudioScoreArray(audioScoreArray);
        }
        if (ListU.notEmpty(accuracyList)) {
            List<Double> accuracyArray = new ArrayList<>();
            accuracyArray.addAll(accuracyList);
            accuracyList.clear();
            result.setAccuracyArray(accuracyArray);
        }
        result.setSourceVoice(engineType);
        return result;
    }

    /**
     * Only raises the flag; `defaultTextColor` consumes it on the next idle pass.
     */
    @Subscribe
    public void refreshLastPageStopPlayOriginalVoice(StopOriginalVoiceEvent event) {
        lastPageStopped = true;
    }

    /**
     * Two paths. The "selfVoiceEngine" path parses the JSON score and rewards the attempt itself.
     * Any other engine stores the text and hands it to `presenter.evaluateText`. The record button
     * is refreshed first on both paths, even when parsing fails.
     */
    @Override
    public void onAudioRecognized(String s, String engType) {
        if (!isActivityAlive()){
            return;
        }
        refreshRecordButton();
        engineType = engType;
        if (StringUtils.equals(engType, "selfVoiceEngine")) {   /*self*/
            VoiceSelfRecognition recognition = null;
            try {
                recognition = GsonU.convert(s, VoiceSelfRecognition.class);
            } catch (JsonSyntaxException e) {
                EventTracker.reportDebug("自主学习 引擎评分转换异常");
            }
            // Unparseable JSON was reported above. The attempt is then dropped with no record,
            // coins or list entry.
            if (recognition == null) return;
            if (checkLimitAndPost(recordCount)) return;
            waveLength = recognition.getWave_len();
            int scoreAfterSentence = recognition.getScore_after_sentence();
            integerList.add(scoreAfterSentence);
            // Scores arrive as 0–100 integers. For example, 80 gives 0.8.
            score = scoreAfterSentence / 100.0;
            Logger.logInfo("  mEqualScore  " + score);
            scoreBefore = recognition.getScore_before_sentence() / 100.0;
            long credit = 0;
            long gold = 0;
            String text = stripPunctuation(imageContent);
            if (StringUtils.isNotEmpty(text)){
                // Credit depends on the score and on the target's length after punctuation is
                // removed. Gold is half the credit rounded up: credit 3 gives 2, 1 gives 1, 0
                // gives 0.
                credit = computeCeilScore(score, text.length());
                gold = (long)Math.ceil(credit / 2.0);
            }
            // Only the visible page animates and counts the attempt. A hidden page still saves and
            // accumulates below, using the unscaled values.
            if (getUserVisibleHint()) {
                // Zero credit hides the coin view and does not add to `recordCount`.
                if (credit == 0) {
                    addRecordCoinView.setVisibility(View.GONE);
                } else if (credit == 1) {
                    recordCount++;
                    // With credit 1, gold is rescaled from a fixed 1 rather than from the halved
                    // value.
                    gold = scaleDurationDefault(1);
                    credit = scaleDurationSlow(credit);
                    recordView.showScore(credit);
                    long finalGold = gold;
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                            .compose(applyIoSchedulers())
                            .subscribe(aLong -> {
                                addRecordCoinView.setVisibility(View.VISIBLE);
                                setProgress(0);
                                addRecordCoinView.showCoinGain(finalGold);
                            }, throwable -> EventTracker.reportDebug("幼儿添加金币异常 语音识别为 "
                                    + engineType + " 错误 " + throwable.getMessage()));
                } else {
                    recordCount++;
                    gold = scaleDurationDefault(gold);
                    credit = scaleDurationSlow(credit);
                    recordView.showScore(credit);
                    long finalGold = gold;
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                            .compose(applyIoSchedulers())
                            .subscribe(aLong -> {
                                addRecordCoinView.setVisibility(View.VISIBLE);
                                setProgress(0);
                                addRecordCoinView.showCoinGain(finalGold);
                            }, throwable -> EventTracker.reportDebug("幼儿添加金币异常 语音识别为 "
                                    + engineType + " 错误 " + throwable.getMessage()));
                }
            }
            // Word score is the rounded score times the stem-word count: 0.8 over 5 words gives 4.
            saveCountRecord(cachedTitle, imageContent, score, (int)gold, credit, (int) Math.rint(score * countStemWords(imageContent)),
                "",  waveLength, recordStartTime);
            pendingCoins += gold;
            pendingCredit += credit;
            addAudioRecord(waveLength, imageContent, credit, gold, scoreBefore,  "");
            VoiceEngineHelper.trackVoiceRequest(engineType, waveLength, "", credit);
        } else {
            recognizedText = s;
            // Passes a limit key here, unlike the self path.
            if (checkLimitAndPost(recordCount, false, "w_more_twenty_times")) return;
            presenter.evaluateText(imageContent, recognizedText);
        }
    }

    @Override
    public void showEvaluateResult(YZS result) {
        if (!isActivityAlive()) return;
        refreshRecordButton();
        engineType = "yzs";
        // The limit check comes before reading any score, so an over-limit attempt stores nothing.
        if (checkLimitAndPost(recordCount, false, "w_more_twenty_times")) return;
        // Only the first line of the result is used.
        YZSLines yzsLines = (YZSLines) result.getLines().get(0);
        score = yzsLines.getScore() / 100.0;
        long credit = 0;
        long gold = 0;
        String text = stripPunctuation(imageContent);
        boolean isNull = StringUtils.isNotEmpty(text);
        if (isNull){
            credit = computeCeilScore(score, text.length());
            // Same half-rounded-up rule, with credit 1 kept as 1: credit 4 gives 2, 5 gives 3.
            gold = credit == 1 ? credit : (long) Math.ceil(credit / 2.0);
        }
        rewardCoins(gold, credit, score);
        VoiceEngineHelper.trackVoiceRequest(engineType, waveLength, "", credit);
    }

    /**
     * 发放金币，保存录音
     * @param gold
     * @param credit
     * @param matchingDegee
     */
    private void rewardCoins(long gold, long credit, double matchingDegee) {
        // Only a non-zero gold counts as an attempt and, on the visible page, scales and animates.
        // The record is saved and the totals grow even when gold is 0.
        if (gold != 0) {
            recordCount++;
            if (getUserVisibleHint()) {
                gold = scaleDurationDefault(gold);
                credit = scaleDurationSlow(credit);
                recordView.showScore(credit);
                long finalGold = gold;
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .compose(applyIoSchedulers())
                        .subscribe(aLong -> {
                            addRecordCoinView.setVisibility(View.VISIBLE);
                            setProgress(0);
                            addRecordCoinView.showCoinGain(finalGold);
                        }, throwable -> EventTracker.reportDebug("幼儿添加金币异常 语音识别为 "
                                + engineType + " 错误 " + throwable.getMessage()));
            }
        }
        // With no recognized text, 0 is saved as the word count instead of counting words.
        if (StringUtils.isEmpty(recognizedText)) {
            saveCountRecord(cachedTitle, imageContent, matchingDegee, (int) gold, credit, 0, recognizedText,
                    waveLength, recordStartTime);
        } else {
            saveCountRecord(cachedTitle, imageContent, matchingDegee, (int) gold, credit, countStemWords(recognizedText), recognizedText,
                    waveLength, recordStartTime);
        }

        pendingCoins += gold;
        pendingCredit += credit;
        // `scoreBefore` is added as the accuracy entry. Callers set it before calling, as
        // `showSimilarity` does.
        addAudioRecord(waveLength, recognizedText, credit, gold, scoreBefore, "");
    }

    @Override
    public void showSimilarity(Similarity result) {
        // Coins and credit here come straight from the similarity result, and its `equal` value
        // becomes both the score and the accuracy.
        if (!isActivityAlive()) return;
        similarity = result;
        if (similarity == null) {
            return;
        }
        double matchingDegee = similarity.getEqual();
        scoreBefore = matchingDegee;
        long gold = similarity.getCoins();
        long credit = similarity.getCredit();
        rewardCoins(gold, credit, scoreBefore);
        VoiceEngineHelper.trackVoiceRequest(engineType, waveLength, "", credit);
    }

    /**
     * An error still appends a full set of zeroed entries with the error text, keeping the
     * per-attempt lists aligned. It also deletes the raw PCM file, returns to idle and frees the
     * record button.
     */
    @Override
    public void onError(String text, String engType) {
        onTip(text);
        FileU.deleteFile(new File(AudioPaths.getRawPcmPath())); // 删除pcm音频
        recordState = 0;
        engineType = engType;
        addAudioRecord(0, "", 0, 0, 0, text);
        refreshRecordButton();//识别错误，释放录音键
        VoiceEngineHelper.trackVoiceRequest(engineType, waveLength, text, 0);
    }

    /**
     * A swipe counts when it travels over 100 px horizontally and more than twice as far
     * horizontally as vertically. With dx 150 and dy 50 the ratio is 3, so it fires; with dy 0 the
     * float ratio is infinite, so it also fires.
     */
    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
        try {
            // Members act on a rightward swipe (previous page) and still fall through to the base
            // handling.
            if (KindergartenMemberHelper.hasMemberType()) {//如果是会员
                if ((e2.getX() - e1.getX()) > 100.0F && ((e2.getX() - e1.getX()) / Math.abs(e2.getY() - e1.getY()) > 2.0F)) {
                    OttoManager.getInstance().post(new PreviousPageEvent());
                }
            } else {
                // Non-members act on a leftward swipe. It leads to the next page only when
                // `finished` is set, and either way it returns before the base handling.
                if (((e1.getX() - e2.getX()) > 100.0F) && (e1.getX() - e2.getX()) / Math.abs(e1.getY() - e2.getY()) > 2.0F){
                    if (finished) {
                        OttoManager.getInstance().post(new NextPageEvent());
                    } else {
                        EventTracker.reportDebug("自主学习  非学员不能去前一个页面 " +getClass().getName() + "isFinish====" + finished);
                        return;
                    }
                    return;
                }
            }
            super.onFlingAction(e1, e2, velocityX, velocityY);
        }catch (Exception e){
            EventTracker.reportDebug("自主学习  非学员不能去前一个页面 "+ LearnKindergartenWordFragment.class.getName()+";滑动异常");
        }

    }

    /**
     * Appends one value to each of six parallel lists per attempt (`integerList` is not touched).
     * A list that `ListU` reports empty is replaced with a new one first, which also covers lists
     * emptied by `loadIntegrationConfig`.
     */
    private void addAudioRecord(long length, String result, long count, long gold, double equalScore, String errorText) {
        if (ListU.isEmpty(mWaveLengthList)) {
            mWaveLengthList = new ArrayList<>();
        }
        if (ListU.isEmpty(mSentenceList)) {
            mSentenceList = new ArrayList<>();
        }
        if (ListU.isEmpty(mErrorList)) {
            mErrorList = new ArrayList<>();
        }
        if (ListU.isEmpty(mCreditList)) {
            mCreditList = new ArrayList<>();
        }
        if (ListU.isEmpty(mCoinsList)) {
            mCoinsList = new ArrayList<>();
        }
        if (ListU.isEmpty(accuracyList)) {
            accuracyList = new ArrayList<>();
        }
        mWaveLengthList.add(length);
        mSentenceList.add(result);
        mCreditList.add(count);
        mCoinsList.add(gold);
        accuracyList.add(equalScore);
        mErrorList.add(errorText);
    }


}
