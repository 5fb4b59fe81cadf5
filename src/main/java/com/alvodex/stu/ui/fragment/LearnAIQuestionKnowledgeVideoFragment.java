/*
 * Plays a question video and then lets the student either record a spoken answer, scored through
 * the injected presenter, or queue for a remote teacher. initView parses the module JSON into the
 * question, sets up the player and calls onPageVisible. onPageVisible and openAudio pick which
 * panel to show (record, connect-teacher or self practice) from flags read off the hosting
 * CourseLearnActivity. The presenter reports back through the WorkView and ProgressCallback
 * overrides, which move voiceState between 0, 1 and 2 and update inSession and waitingTeacher. The
 * polling timer lives in subscriptions and is stopped by refreshWork.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.app.Notification;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearnAIQuestion;
import com.alvodex.stu.model.OralTestMlGrammar;
import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.ScoreResult;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.TeacherEndCourseEvent;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.TeacherLateEvent;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.model.WorkData;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.log.CrashReporter;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.LearnAIQuestionKnowledgeVideoComponentImpl;
import app.event.ActiveFlag;
import app.event.FullScreenEvent;
import app.student.core.event.NoScoreEvent;
import app.event.RefreshAcceptationEvent;
import app.event.ReleaseAudioEvent;
import app.event.ShowNextEvent;
import app.event.TaskRecord;
import app.event.VideoSizeEvent;
import app.di.LearnAIQuestionBinder;
import app.audio.ProgressCallback;
import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.ui.contract.WorkView;
import app.presenter2.ReviewStatePresenter;
import app.ui.listener.LearnAIQuestionKnowledgeVideoDismissListener;
import app.ui.listener.LearnAIQuestionKnowledgeVideoListener;
import app.ui.listener.LearnAIQuestionRecordCallback;
import app.ui.listener.LearnAIVideoRecordCallback;
import app.ui.listener.LearnAiQuestionListener;
import app.ui.listener.LearnAiRematchListener;
import app.presenter.ReviewStateView2;
import app.rom.RomUtils;
import app.util.AppStateUtil;
import app.util.BuySmallCourseDialog;
import app.util.ClassTimeUtils;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FrescoImageLoader;
import app.util.LessonNotificationHelper;
import app.util.Logger;
import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;
import app.util.ScoreCalculator;
import app.util.StaticResources;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;
import app.util.TeacherLateDialog;
import app.util.UseRuleSheet;
import app.util.ViewAnimations;
import app.common.widget.QueueView;
import app.common.widget.dialog.ReferencePopup;
import g.d.a.C.zoom.VideoTouchListener;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter results arrive through the WorkView overrides, and recorder and player events through
 * the ProgressCallback overrides. The layout and base-class state (videoPath, audioPath,
 * extraData, visibleToUser, activity) come from BaseVideoFragment.
 */
public class LearnAIQuestionKnowledgeVideoFragment extends BaseVideoFragment implements WorkView, ProgressCallback {
    /**
     * Filled in by setupComponent. showWorkList casts it to ReviewStatePresenter, so any other
     * implementation would throw ClassCastException there.
     */
    @Inject
    public ReviewStateView2 presenter;

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.tv_open_question_answer)
    public TextView tvOpenQuestionAnswer;
    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;
    @BindView(R.id.tv_question_text)
    public TextView tvQuestionText;
    @BindView(R.id.tv_no_understand)
    public TextView tvNoUnderstand;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.tv_self_practice)
    public TextView tvSelfPractice;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.tv_during)
    public TextView tvDuring;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_oraling)
    public TextView tvOraling;
    @BindView(R.id.iv_next2)
    public ImageView ivNext;
    @BindView(R.id.rl_connect_foreign)
    public FrameLayout flConnectForeign;
    @BindView(R.id.rl_connect_teacher)
    public RelativeLayout rlConnectTeacher;
    @BindView(R.id.sdv_teacher)
    public SimpleDraweeView sdvTeacher;
    @BindView(R.id.tv_start_rules)
    public TextView tvStartRules;
    @BindView(R.id.tv_start_through)
    public TextView tvStartThrough;
    @BindView(R.id.rl_queue)
    public RelativeLayout rlQueue;
    @BindView(R.id.iv_queue)
    public SimpleDraweeView ivQueue;
    @BindView(R.id.tv_queue)
    public TextView tvQueue;
    @BindView(R.id.tv_wait)
    public TextView tvWait;
    @BindView(R.id.ll_tp_teacher)
    public LinearLayout llTpTeacher;
    @BindView(R.id.iv_tp_teacher)
    public SimpleDraweeView ivTpTeacher;
    @BindView(R.id.tv_tp_teacher)
    public TextView tvTpTeacher;
    @BindView(R.id.ll_cancel_connect)
    public LinearLayout llCancelConnect;
    @BindView(R.id.tv_cancel_connect)
    public TextView tvCancelConnect;
    @BindView(R.id.rl_foreign)
    public RelativeLayout rlForeign;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.rl_question_item)
    public RelativeLayout rlQuestionItem;
    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;
    @BindView(R.id.tv_question_during)
    public TextView tvQuestionDuring;
    @BindView(R.id.iv_play_talk_image)
    public ImageView ivPlayTalkImage;
    @BindView(R.id.iv_user_avatar)
    public SimpleDraweeView ivUserAvatar;
    @BindView(R.id.iv_tp_wait)
    public ImageView ivTPWait;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.rl_answer)
    public RelativeLayout rlAnswer;
    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;
    @BindView(R.id.noUserMirco)
    public TextView noUserMirco;
    @BindView(R.id.rl_member_can_try_dialog)
    public RelativeLayout rlMemberCantryDialog;
    @BindView(R.id.tv_free_chance_micro_class)
    public TextView tvFreeChanceMicroClass;
    @BindView(R.id.sv_talk_avatar)
    public SimpleDraweeView svTalkAvatar;
    @BindView(R.id.iv_play_answer_image)
    public ImageView ivPlayAnswerImage;

    /**
     * Read from the "INFO" argument. showWorkList serializes it into preferences and takes the
     * course id for polling from it.
     */
    public CourseInfo info;
    /**
     * Created in initView. It holds the 5-second polling subscription started by showWorkList, and
     * refreshWork clears it.
     */
    public CompositeSubscription subscriptions;
    public LearnAIQuestion question;
    public String questionText;
    /**
     * Set to the first entry of the question's cloud voice list and passed to startEvaluation. It
     * stays null when that list is missing or empty.
     */
    public String cloudVoiceUrl;//云测评的使用
    public String moduleJson;
    public UseRuleSheet rulesDialog;
    /**
     * firstShow stays true until the first non-connect onPageVisible, which plays the video full
     * screen and then clears it. startSelfPractice sets connectedOnce, which stops openAudio from
     * offering the teacher panel again. showScore sets answered.
     */
    public boolean viewReady, fullScreen, memberCanTry, firstShow = true, connectedOnce, answered, teacherOpen;
    /**
     * True while the connect-teacher panel waits for a match. showWorkTeacher checks it before
     * entering the room, so a cancel during the 200 ms delay stops the entry.
     */
    public boolean waitingTeacher;
    /**
     * True once a teacher-connect flow has begun. isInPlaybackState and openAudio return early
     * while it is set, so the connect panel is not replaced.
     */
    public boolean inSession;
    /**
     * 1 while recording (onRecordStart) and 2 while playing back (onPlayStarted). It returns to 0
     * on finish, cancel, stop or error. openResultPage and the click handlers branch on it.
     */
    public int voiceState;
    /**
     * Whole seconds between onRecordStart and onRequestEnd, computed with the rounding rules in
     * onRequestEnd.
     */
    public long durationSeconds;
    /**
     * scorePercent is the raw score times 0.01, and returnScore comes from
     * ScoreCalculator.percentOf(score, scoreLevel). Both are set in onAudioRecognized.
     */
    public double scorePercent;
    public float returnScore, scoreLevel;
    public WorkData workData;
    /**
     * Kept across recreation through the saved-state bundle. It goes up once for each non-zero
     * score and is passed to checkLimitAndPost.
     */
    public int recordCount;
    public QueueView queueView;
    /**
     * Player position that onPause captures before releasing the player, so onResume can seek back
     * to it.
     */
    public int savedPosition;
    public boolean recording;
    /**
     * Timer started by startVoiceRemind. cancelVoiceRemind unsubscribes it when a request ends.
     */
    public Subscription voiceRemindSubscription;
    /**
     * Set when the page becomes visible. getReadResult measures the session length from it.
     */
    public long startTime2;
    public long resumeTime;
    /**
     * Set in onRecordStart and used by onRequestEnd to work out durationSeconds.
     */
    public long requestStartTime;
    /**
     * Stars earned since the last getReadResult, which adds them to the statistics and resets this
     * to zero.
     */
    public int starCount;
    /**
     * Teacher-connect settings taken from the host activity. A non-null value that is open, while
     * teacherOpen is false, enables the connect-teacher panel.
     */
    public ThroughProblems throughProblems;

    /**
     * Packs the values into the arguments bundle so they survive fragment recreation. getArgs
     * reads back "moduleJson" and "INFO".
     */
    public static LearnAIQuestionKnowledgeVideoFragment newInstance(String courseId,String moduleJson, CourseInfo info) {
        LearnAIQuestionKnowledgeVideoFragment fragment = new LearnAIQuestionKnowledgeVideoFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson",moduleJson);
        args.putSerializable("INFO", info);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * With a null bundle both fields stay unset.
     */
    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            moduleJson = args.getString("moduleJson");
            info = (CourseInfo) args.getSerializable("INFO");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_ai_question_knowledge_video;
    }

    /**
     * Restores recordCount so that checkLimitAndPost keeps counting across recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so it sits in the same bundle that onCreate reads.
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    /**
     * Order matters here: the question must be parsed before anything reads it. When parsing
     * yields null the method returns before viewReady is set, so onPageVisible and onPageHidden do
     * nothing for this fragment.
     */
    @Override
    public void initView() {
        super.initView();
        subscriptions = new CompositeSubscription();
        fullScreen = false;
        recording = false;
        connectedOnce = false;
        question = GsonU.convert(moduleJson,LearnAIQuestion.class);
        EventTracker.reportDebug(getString(R.string.oral_debug)+"数据=》"+question);
        if (question ==null) return;
        // The video file name is mapped to a local saved path by StaticResources. The player is
        // pointed at that local file, not at a remote URL.
        audioPath = question.getQuestion_audio();
        title = question.getQuestion_video();
        checksum = question.getChecksum();
        videoPath = StaticResources.getSaveFilePath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        questionText = question.getQuestion_text();
        // When there is no question text, the "don't understand" toggle stays hidden, so the text
        // view can never be revealed.
        if (StringUtils.isNotEmpty(questionText)){
            postWord(questionText,553);
            tvQuestionText.setText(questionText);
            tvNoUnderstand.setVisibility(View.VISIBLE);
        }
        if (!firstShow) {
            // Later shows start at a 16:9 height. For example, a screen width of 1080 gives 1080 *
            // 9 / 16 = 607 pixels.
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            flVideo.setLayoutParams(videoParams);
        }
        rlRecord.setVisibility(View.GONE);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record);
        // 加载云测评地址
        loadCloudVoice();
        initQueueView();
        // viewReady is set before onPageVisible is called, because onPageVisible returns at once
        // while it is false.
        viewReady = true;
        onPageVisible();
        loadAvatars();
        loadTalkAvatar();
        // The cast throws if the host is not a CourseLearnActivity. onPageVisible and openAudio
        // fetch throughProblems from the activity again themselves before using it.
        if(getActivity()!=null){
            CourseLearnActivity courseLearnActivity = (CourseLearnActivity) getActivity();
            throughProblems = courseLearnActivity.getThroughProblems();
            teacherOpen = courseLearnActivity.isPrepareCourseFlag();
        }
    }
    /**
     * Uses the question's own avatar when its name is non-empty and the default figure otherwise.
     * Both are decoded at 50x50.
     */
    private void loadTalkAvatar(){
        String avatarsStr = question.getAvatars();
        String urlStr;
        if(StringUtils.isNotEmpty(avatarsStr)){
            urlStr = StaticResources.getSaveFileUri(avatarsStr);
        }else{
            urlStr= StaticResources.getDefaultFigureUri();
        }
        svTalkAvatar.setController(FrescoImageLoader.buildSizedController(urlStr, 50, 50));
    }
    /**
     * The student's avatar is set only when a figure URL exists. The teacher image is always the
     * bundled placeholder, sized to the d112 dimension.
     */
    private void loadAvatars() {
        String figureUrl = StudentInfoHelper.getFigureUrl();
        if (ivUserAvatar != null && StringUtils.isNotEmpty(figureUrl)) {
            ivUserAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
        }
        int width = getResources().getDimensionPixelOffset(R.dimen.d112);
        int height = getResources().getDimensionPixelOffset(R.dimen.d112);
        sdvTeacher.setController(FrescoImageLoader.buildResourceController(R.drawable.icon_tp_avatar_teacher, width, height));
    }


    /**
     * Restores the position saved by onPause and restarts only when the player's shouldAutoPlay
     * flag is set. The key listener is reinstalled on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.resumeTime = System.currentTimeMillis();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.resume();
                videoView.seekTo(savedPosition);
                if (videoView.shouldAutoPlay) videoView.start();
            }
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // The first back press closes an open rules sheet. A back press is swallowed entirely
        // while the connect-teacher panel is shown. Returning false lets the activity handle back
        // as usual.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {   //判断是否监听返回键
                if (rlConnectTeacher.getVisibility() == View.VISIBLE) {//连线老师界面显示时拦截物理返回键
                    return true;
                } else if (rulesDialog != null && rulesDialog.isShowing()) {
                    rulesDialog.dismiss();
                    rulesDialog = null;
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The position must be read before suspend and release, because the released player no longer
     * reports it. openResultPage then stops any recording or playback in progress.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.suspend();
                videoView.release(true);
            }
            openResultPage();
        }
    }
    /**
     * Called from onRecordStart so that neither the video nor the question audio keeps playing
     * during a recording.
     */
    private void pauseVideoPlayback() {
        if (StringUtils.isNotEmpty(videoPath) && this.videoView != null) {
            this.videoView.pause();
        }
        if (StringUtils.isNotEmpty(audioPath) && isPlaying()){
            pause();
        }
    }

    public void showIntensifyIntro() {
        if (!isActivityAlive()) return;
        startActivity(KnowledgeIntensifyVideoActivity.class);
    }

    /**
     * Every click stream is throttled, with windows from 500 ms to 3 s, so repeated taps within a
     * window are dropped.
     */
    @Override
    public void setListener() {
        // 显示题目文字
        RxView.clicks(tvNoUnderstand).throttleFirst(3000,TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            tvQuestionText.setVisibility(View.VISIBLE);
            tvNoUnderstand.setVisibility(View.INVISIBLE);
        },Logger::reportThrowable);
        // When the teacher connect is open and neither condition holds, advancing depends on the
        // notification check. If it returns true the refresh is posted at once; otherwise it is
        // left to the postRefreshEvent callback handed to the check.
        RxView.clicks(ivNext).throttleFirst(3, TimeUnit.SECONDS).subscribe(aVoid ->{
            if(throughProblems!=null && throughProblems.isOpen() && !teacherOpen){
                if(isInCourseLearn()||isTeacherMatched()){
                    postRefreshEvent();
                }else{
                    if (ClassTimeUtils.checkNotificationEnabled(activity,this::postRefreshEvent)) {
                        postRefreshEvent();
                    }
                }
            }else{
                postRefreshEvent();
            }
        }, CrashReporter::reportException);
        RxView.clicks(noUserMirco).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid ->{
            postRefreshEvent();
        }, CrashReporter::reportException);
        // When the video ends in portrait while not full screen, the player shrinks through
        // adjustVideoLayout, which opens the answer panel shortly after. In every case the shade
        // covers the video, and replay happens only through ibShadeReplay.
        videoView.setOnCompletionListener(iMediaPlayer -> {
            if (!fullScreen) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    videoController.showSmallScreen();
                    adjustVideoLayout();
                    fullScreen = true;
                }
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });

        // Tapping the answer bubble during playback (state 2) cancels it. In any other state it
        // shows the answer animation and tells the presenter to finish the recording.
        RxView.clicks(rlAnswer).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (voiceState == 2) {
                presenter.cancelRecording();
            } else {
                showAvatarImage(false,false);
                presenter.finishRecording();
            }
        },CrashReporter::reportException);
        // Only acts while recording (state 1). Tapping the volume line then toggles the recorder.
        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (voiceState == 1) {
                presenter.toggleRecording();
            }
        });
        // The recording flag blocks a second start until setVoiceLineVisible(false) or
        // onPageHidden clears it. The evaluation is started with the cloud URL and the
        // "ORAL_QUESTION" type.
        RxView.clicks(btnRecord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (!recording) {
                postAudio(new TaskRecord());
                presenter.startEvaluation(cloudVoiceUrl,"ORAL_QUESTION");
                recording = true;
            }
        },CrashReporter::reportException);
        // Stops any recording or playback first, so the replayed video does not overlap them.
        RxView.clicks(ibShadeReplay).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (getActivity() == null) return;
            openResultPage();
            flVideoShade.setVisibility(View.GONE);
            videoView.start();
        },Logger::reportThrowable);
        // A popup is shown only when a question exists and its answer is non-empty. The button
        // hides itself once the popup has been shown.
        RxView.clicks(tvOpenQuestionAnswer).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Observable.just(question)
                    .filter(question1 -> question1 !=null)
                    .map(LearnAIQuestion::getAnswer)
                    .filter(StringUtils::isNotEmpty)
                    .compose(applyIoSchedulers())
                    .subscribe(s->{
                        tvOpenQuestionAnswer.setVisibility(View.GONE);
                        ReferencePopup popup = new ReferencePopup(activity);
                        popup.showHint(s);
                        popup.showAtLocation(getView(),Gravity.CENTER,0,0);
                    });
        });
        // Replays the question audio with the question-side animation. This does nothing when
        // audioPath is empty.
        RxView.clicks(rlQuestionItem).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (StringUtils.isNotEmpty(audioPath)){
                showAvatarImage(true,false);
                playAudio(audioPath,new LearnAIQuestionKnowledgeVideoListener(LearnAIQuestionKnowledgeVideoFragment.this));
            }
        },CrashReporter::reportException);
        // Passes the tap to the host activity, but only when that host is a CourseLearnActivity.
        RxView.clicks(ivQuestion).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity){
                ((CourseLearnActivity) getActivity()).onEmptyHook();
            }
        },CrashReporter::reportException);
        //直接开始
        RxView.clicks(tvSelfPractice).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if(!isActivityAlive()) return;
                    EventTracker.reportButtonClick("talk_learn_byself","course");
                    startSelfPractice();
                }, CrashReporter::reportException);

        // 发起连线
        RxView.clicks(tvStartThrough).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    onStartQueueClick();
                }, CrashReporter::reportException);
        RxView.clicks(sdvTeacher).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    onStartQueueClick();
                }, CrashReporter::reportException);
        // 查看规则
        RxView.clicks(tvStartRules).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    rulesDialog = new UseRuleSheet();
                    rulesDialog.attach((BaseActivity) activity);
                    rulesDialog.show();
                }, CrashReporter::reportException);
        // 取消连线
        RxView.clicks(tvCancelConnect).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if(!isActivityAlive()) return;
                    showCancelConnectDialog();
                }, CrashReporter::reportException);
        // Set again in onPageVisible and openAudio, which clear it while the answer panel is
        // shown.
        flVideo.setOnTouchListener(new VideoTouchListener(LearnAIQuestionKnowledgeVideoFragment.this));
    }
    /**
     * showQuestion picks the question-side image and false picks the answer-side image. voice
     * shows a static voice icon on the matching side, otherwise the animated answer GIF. It
     * returns quietly if the chosen view is null.
     */
    public void showAvatarImage(boolean showQuestion,boolean voice){
        if(!isActivityAlive()) return;
        if(showQuestion){
            if(ivPlayTalkImage ==null) return;
            ivPlayTalkImage.setVisibility(View.VISIBLE);
            if(voice){
                ImageLoader.getRequestBuilder(context).load(R.drawable.icon_voice_left).into(ivPlayTalkImage);
            }else{
                ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.student_answer).into(ivPlayTalkImage);
            }
        }else {
            if(ivPlayAnswerImage ==null) return;
            ivPlayAnswerImage.setVisibility(View.VISIBLE);
            if(voice){
                ImageLoader.getRequestBuilder(context).load(R.drawable.icon_voice_right).into(ivPlayAnswerImage);
            }else{
                ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.student_answer).into(ivPlayAnswerImage);
            }
        }
    }
    /**
     * Converts milliseconds to whole seconds with integer division. For example, 5400 ms shows as
     * 5".
     */
    public void setQuestionDuring(int during) {
        if (tvQuestionDuring != null) {
            tvQuestionDuring.setText(during / 1000 + "\"");
        }
    }
    private void showTeacherWaitIcon() {
        if (ivTPWait != null) {
            ivTPWait.setVisibility(View.VISIBLE);
            ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.connect_teacher).into(ivTPWait);
        }
    }
    /**
     * Moves the player from the vertical centre up to the top, resizes it to 16:9 with a d24 top
     * margin, and posts a non-full-screen VideoSizeEvent. openAudio runs 420 ms later to show the
     * answer panel.
     */
    private void adjustVideoLayout() {
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        int margin = getResources().getDimensionPixelSize(R.dimen.d24);
        videoParams.setMargins(0, margin, 0, 0);
        flVideo.setLayoutParams(videoParams);
        VideoSizeEvent sizeEvent = new VideoSizeEvent();
        sizeEvent.setFullScreen(false);
        OttoManager.getInstance().post(sizeEvent);
        Observable.timer(420, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            openAudio();
        }, CrashReporter::reportException);
    }


    /**
     * On the device ROMs that RomUtils checks, the notification prompt is skipped and the flow
     * goes straight to showExitConfirm. Elsewhere, when notification permission is missing, a
     * sheet is shown and continuing is left to the dismiss listener set on it.
     */
    private void checkNotificationAndStart(){
        if(RomUtils.isOppo()||RomUtils.isVivo()){
            showExitConfirm();
            EventTracker.reportDebug("OPPO或vivo手机不弹通知开启提示弹框");
        }else{
            EventTracker.reportButtonClick("talk_learn_5mcourse","course");
            boolean needPopWarn = !NotificationPermissionChecker.checker.isPermissionGranted(activity);
            if(needPopWarn){
                EventTracker.reportDebug("let talk 视频智能问答 微课 弹出提醒用户去开启通知权限");
                OpenNotificationSheet openNotificationSheet = new OpenNotificationSheet();
                openNotificationSheet.init((BaseActivity) activity);
                openNotificationSheet.show();
                openNotificationSheet.setListener(new LearnAIQuestionKnowledgeVideoDismissListener(LearnAIQuestionKnowledgeVideoFragment.this));
            }else{
                showExitConfirm();
            }
        }
    }

    /**
     * Called when the teacher ends the session. It restores the foreign-teacher panel, clears the
     * waiting and session flags, re-enables the full-screen button, and then chooses between self
     * practice and the next arrow.
     */
    @Subscribe
    public void resetStatus(TeacherEndCourseEvent event) {

        if(!isActivityAlive()) return;

        rlForeign.setVisibility(View.VISIBLE);
        rlConnectTeacher.setVisibility(View.GONE);
        waitingTeacher = false;
        inSession = false;
        videoController.setCanClickFullOrSmallButton(true);
        playStateSound(false);
        if(isFreeSession()){
            tvSelfPractice.setVisibility(View.VISIBLE);
        }else{
            // Inside a recommended course, self practice is shown unless the activity reports
            // isGoToPracticeStillNoStudy. Outside one, the next arrow is shown instead.
            if(isInCourseLearn()){
                CourseLearnActivity activity1 = (CourseLearnActivity) getActivity();
                boolean goToPracticeStillNoStudy = activity1.isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(goToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
            }else{
                showIvNext(null);
            }
        }
        updateControllerState();
    }

    /**
     * True only when a teacher is matched and the student checker reports an old V2 member.
     */
    private boolean isFreeSession(){
        return isTeacherMatched()&&StudentIdentityChecker.instance.isMemberV2Old(null);
    }

    /**
     * Rounds the request time to whole seconds with a floor of 1. For example, 2500 ms gives 2,
     * 800 ms gives 0 and is raised to 1, and a zero or negative span gives 0. The view changes go
     * through runOnUiThread, so the method can be called from any thread.
     */
    private void onRequestEnd() {
        endTime = System.currentTimeMillis();
        extraData.put("request_end", endTime);
        long elapsed = endTime - requestStartTime;
        long seconds;
        if (elapsed > 0) {
            seconds = elapsed / 1000;
            if (seconds <= 1) {
                seconds = 1;
            }
        } else {
            seconds = 0;
        }
        durationSeconds = seconds;
        cancelVoiceRemind();
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                if (tvVoiceRemind != null) {
                    tvVoiceRemind.setText("");
                    tvVoiceRemind.setVisibility(View.INVISIBLE);
                }
                ivQuestion.setVisibility(View.GONE);
                setVoiceLineVisible(false);
            }
        });
    }

    /**
     * Stars are moved into the statistics and reset, so a second call does not count them again.
     * The listen time is capped at the session time: a 60000 ms session with 75000 ms of listening
     * reports 60 seconds.
     */
    @Override
    public LearningStatistics getReadResult() {
        LearningStatistics learningStatistics = getOrCreateCountRecord();
        if (question != null && videoView != null) {
            learningStatistics.addStar(starCount);
            starCount = 0;
            int during = (int) (System.currentTimeMillis() - startTime2);//会话时间总长
            int listenDuring = videoView.getListenDuring();//听力时间长
            //听力时间不超过会话时间
            if (listenDuring > during) {
                listenDuring = during;
            }
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            // Course level A, a missing level or an unknown level maps to 100. B maps to 101 and C
            // to 102.
            int levelTag = 100;
            if (profile != null && StringUtils.isNotEmpty(profile.getCourseLevel()) && !StringUtils.equals(profile.getCourseLevel(),"A")) {
                if (StringUtils.equals(profile.getCourseLevel(),"B")) {
                    levelTag = 101;
                } else if (StringUtils.equals(profile.getCourseLevel(),"C")) {
                    levelTag = 102;
                }
            }
            CountListenBean bean = new CountListenBean();
            bean.setUserId(StudentApplication.getStudentId());
            bean.setLevel(levelTag);
            bean.setMd5(question != null ? question.getQuestion_video() : "");
            bean.setCount(1);
            bean.setWordCount(0);
            bean.setSpeed(1);
            bean.setDuration(listenDuring / 1000);
            learningStatistics.setCountListenBean(bean);
        }
        return learningStatistics;
    }

    /**
     * Adds the question text to the word counts when another part of the app posts
     * RefreshAcceptationEvent.
     */
    @Subscribe
    public void refreshAcceptation(RefreshAcceptationEvent event) {
        if(!isActivityAlive()) return;
        EventTracker.reportDebug("微课结束后，统计let't talk文本词义");
        accumulateWordCounts(questionText);
    }

    /**
     * Resets the per-page flags and hides the record controls, so returning to the page starts
     * fresh. openResultPage stops any recording or playback still running.
     */
    @Override
    public void onPageHidden() {
        if (!viewReady) return;
        if (!isActivityAlive()) return;
        answered = false;
        recording = false;
        inSession = false;
        if (flVideoShade != null) {
            flVideoShade.setVisibility(View.GONE);
        }
        fullScreen = false;
        if (btnRecord != null) {
            btnRecord.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
        }
        if (ivNext != null) {
            ivNext.setVisibility(View.GONE);
        }
        if (videoView != null) {
            videoView.pause();
        }
        setVoiceLineVisible(false);
        openResultPage();
    }

    /**
     * Runs only after initView has set viewReady and while the page is visible. In connect mode
     * the player is sized 16:9 and the teacher flow starts. Otherwise the video plays full screen,
     * and later shows also prepare the answer or connect panel.
     */
    @Override
    public void onPageVisible() {
        if (!viewReady || !visibleToUser) return;
        inSession = false;
        answered = false;
        recording = false;
        connectedOnce = false;
        startTime2 = System.currentTimeMillis();
        // The video title is passed on as the player's current stage.
        if (activity != null) {
            ((CourseLearnActivity) activity).setCurrentStage(title);
        }
        fullScreen = false;
        if(((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy()){
            tvSelfPractice.setVisibility(View.GONE);
        }

        // In connect mode the full-screen event is posted as false so that other listeners keep
        // the small layout.
        if (((CourseLearnActivity) getActivity()).isGoToPracticeToConnect()) {

            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);

            VideoSizeEvent sizeEvent = new VideoSizeEvent();
            sizeEvent.setFullScreen(false);
            OttoManager.getInstance().post(sizeEvent);
            flVideo.setLayoutParams(videoParams);
            if (videoView != null) {
                videoView.resume();
                videoView.setFirstPlay(true);
                videoView.setOnPreparedListener(mp -> {
                    openResultPage();
                });
            }

            // Click-connect mode checks notifications after 200 ms. If they are enabled it asks
            // for permissions; otherwise the callback posts a refresh only when the host is not in
            // a recommended course.
            if (((CourseLearnActivity) getActivity()).isGoToPracticeToClickConnect()) {
                updateSelfPracticeView();
                Observable.timer(200, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
                    if (ClassTimeUtils.checkNotificationEnabled(activity,()->{
                        if(!isInCourseLearn()){
                            postRefreshEvent();
                        }
                    })) {
                        requestRecordPermissions();
                    }
                }, CrashReporter::reportException);
            } else {

                // Otherwise the student is already queued: the waiting panel opens straight away,
                // inSession blocks openAudio, and the full-screen button is locked.
                rlQuestion.setVisibility(View.VISIBLE);

                updateSelfPracticeView();
                tvSelfPractice.setVisibility(View.GONE);
                llContainer.setVisibility(View.GONE);
                rlRecord.setVisibility(View.GONE);

                showWorkList();
                inSession = true;
                videoController.setCanClickFullOrSmallButton(false);
                playStateSound(true);
                postUpdateEvent(false, false, false);
            }

        } else {
            videoController.setCanClickFullOrSmallButton(true);
            // The first show plays the video full screen with the record controls hidden, then
            // clears firstShow so later shows take the other branch.
            if (firstShow) {
                btnRecord.setVisibility(View.GONE);
                rlRecord.setVisibility(View.INVISIBLE);

                videoController.showFullScreen();
                VideoSizeEvent sizeEvent = new VideoSizeEvent();
                sizeEvent.setFullScreen(true);
                videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                flVideo.setLayoutParams(videoParams);
                OttoManager.getInstance().post(sizeEvent);
                postUpdateEvent(false, false, false);
                firstShow = false;
            } else {
                // Later shows mark the layout as full screen and drop the touch listener. They
                // then either resume self practice, show the connect panel when teacher connect is
                // open, or show the plain record controls.
                fullScreen = true;
                flVideo.setOnTouchListener(null);
                if (answered) {
                    postUpdateEvent(true, true, true);
                } else {
                    postUpdateEvent(false, true, false);
                }
                if (isSelfStudy()) {
                    startSelfPractice();
                } else {
                    throughProblems = ((CourseLearnActivity) getActivity()).getThroughProblems();
                    if(throughProblems!=null && throughProblems.isOpen() && !teacherOpen){
                        updateSelfPracticeView();
                        updateNoUserMicroView();
                    }else{
                        flConnectForeign.setVisibility(View.GONE);
                        btnRecord.setVisibility(View.VISIBLE);
                        rlRecord.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Each prepare callback stops any leftover recording or playback before the new
            // playback starts.
            if (videoView != null) {
                videoView.resume();
                videoView.start();
                videoView.setFirstPlay(true);
                videoView.setOnPreparedListener(mp -> {
                    openResultPage();
                });
            }
            playStateSound(false);
            videoController.setCanClickFullOrSmallButton(true);

            videoController.showFullScreen();
            VideoSizeEvent sizeEvent = new VideoSizeEvent();
            sizeEvent.setFullScreen(true);
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(videoParams);

            OttoManager.getInstance().post(sizeEvent);
            postUpdateEvent(false, false, false);
            if (videoView != null) {
                videoView.resume();
                videoView.start();
            }
            playStateSound(false);
        }
        // The callback is replaced on every show, so the controller reports to this fragment
        // instance.
        resumeTime = System.currentTimeMillis();
        if (videoController != null) {
            videoController.setCallback(new LearnAIVideoRecordCallback(this));
        }
    }

    public boolean isInSession() {
        return inSession;
    }


    /**
     * Shows the late-teacher dialog, and the rematch choice is handled by the listener set on it.
     */
    @Subscribe
    public void teacherLate(TeacherLateEvent event) {//老师迟到事件回调
        if(!isActivityAlive()) return;
        TeacherLateDialog teacherLateDialog = new TeacherLateDialog();
        teacherLateDialog.attach((BaseActivity) activity);
        teacherLateDialog.show();
        teacherLateDialog.setListener(new LearnAiRematchListener(LearnAIQuestionKnowledgeVideoFragment.this));
    }

    /**
     * Called when cancelling the queue fails. Returning to the waiting list also restarts polling.
     */
    @Override
    public void hideWorkError() {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("微课取消连线失败。");
        onTip("取消连线失败。");
        showWorkList();
    }

    /**
     * Shows the matching spinner and relabels the cancel button so that it leaves the course.
     */
    @Override
    public void showWorkError() {
        if (!isActivityAlive()) return;
        showTeacherWaitIcon();
        llCancelConnect.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        tvCancelConnect.setText("退出课程");
        tvWait.setText("正在为您匹配最适合的外教...");
    }

    /**
     * Clears the presenter's cancelling flag and shows the waiting panel. It saves the waiting
     * status, the no-study flag and the course info in preferences, keyed by student id. It then
     * polls every 5 seconds.
     */
    @Override
    public void showWorkList() {
        if (!isActivityAlive()) return;
        ReviewStateView2 presenter1 = this.presenter;
        if(presenter1!=null){
            ((ReviewStatePresenter) presenter1).cancelling = false;
        }
        rlForeign.setVisibility(View.GONE);
        tvSelfPractice.setVisibility(View.GONE);
        rlConnectTeacher.setVisibility(View.VISIBLE);
        waitingTeacher = true;
        llTpTeacher.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        showTeacherWaitIcon();
        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_status", "waitting");
        if(getActivity()!=null){
            CourseLearnActivity courseLearnActivity = (CourseLearnActivity) getActivity();
            boolean goToPracticeStillNoStudy = courseLearnActivity.isGoToPracticeStillNoStudy();
            PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId() + "micro_class_no_study_only_connect", goToPracticeStillNoStudy);
        }
        if(info!=null){
            PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_course_info", GsonU.string(info));
        }
        // delayedTimer emits at once and then every 5 seconds. Each tick sends a polling touch and
        // a heartbeat built from workData. Adding the subscription to subscriptions lets
        // refreshWork stop it.
        Subscription subscription = delayedTimer(5L).subscribe(aLong -> {
            presenter.sendPollingTouch(info.getCourseID(), "");
            presenter.sendReviewHeartbeat(buildReviewStateInfo());
        }, CrashReporter::reportException);
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Offers a purchase dialog, with a listener that continues the flow back in this fragment.
     */
    private void showCountDialog(){
        BuySmallCourseDialog buySmallCourseDialog = new BuySmallCourseDialog();
        buySmallCourseDialog.init((BaseActivity) activity);
        buySmallCourseDialog.animateIn();
        buySmallCourseDialog.setListener(new LearnAiQuestionListener(LearnAIQuestionKnowledgeVideoFragment.this));
    }

    /**
     * The student has a trial. Setting memberCanTry makes showExitConfirm claim it through
     * tryOutMember. The hint text depends on whether the current time falls inside the schedule.
     */
    @Override
    public void hideWorkEmpty() {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("用户具有微课试用资格");
        memberCanTry = true;
        boolean inSchedule = ClassTimeUtils.isInScheduleTime();
        rlMemberCantryDialog.setVisibility(View.VISIBLE);
        if(inSchedule){
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        }else{
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class_click)));
        }
    }

    /**
     * Stores false under the member_can_try key that updateSelfPracticeView reads, which stops one
     * of its comment-tag fetches.
     */
    @Override
    public void showWorkEmpty() {
        if (!isActivityAlive()) return;
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("member_can_try" + StudentApplication.getStudentId(), false);
        EventTracker.reportDebug("用户没有微课试用资格");
    }

    /**
     * A non-zero lesson count goes straight to the waiting list.
     */
    @Override
    public void hideWorkLoading() {
        if (!isActivityAlive()) return;
        showWorkList();
        EventTracker.reportDebug("用户微课次数不为0");
    }

    /**
     * A zero lesson count opens the purchase dialog instead of queueing.
     */
    @Override
    public void showWorkLoading() {
        if (!isActivityAlive()) return;
        showCountDialog();
        EventTracker.reportDebug("用户的微课次数为0");
    }

    /**
     * More than 20 in the queue shows one image with a grey crowded message. For 20 or fewer the
     * count is shown, so a count of 3 reads "有3人排队" in brown.
     */
    @Override
    public void showWorkCount(int count) {
        if (!isActivityAlive()) return;
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        EventTracker.reportDebug("学生排队等待中，人数：" + count);
        tvCancelConnect.setText("取消连线");
        if (count > 20) {
            ivQueue.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131232177"));
            tvQueue.setText("排队学生过多");
            tvQueue.setTextColor(Color.parseColor("#FF5C6166"));
            tvWait.setText("正在为您匹配最适合的外教...");
        } else {
            ivQueue.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131232178"));
            tvQueue.setText("有" + count + "人排队");
            tvQueue.setTextColor(Color.parseColor("#FF8B572A"));
            tvWait.setText("很快就到你啦，请耐心等待～");
        }
    }

    /**
     * Teacher details could not be loaded after a match, so the connect flow is reset.
     */
    @Override
    public void showWorkName(String name) {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("匹配老师成功后，获取老师信息失败:" + name);
        resetWork();
    }

    /**
     * Keeps the match in workData for enterMicroRoom and the heartbeat, asks for the teacher's
     * details, and stops polling through refreshWork.
     */
    @Override
    public void showWork(WorkData work) {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("匹配老师成功。");
        presenter.fetchTeacherInfo(work.getTeacherId());
        workData = work;
        refreshWork();
        resetActivity();
    }

    /**
     * Shows the matched teacher and stops polling. After 200 ms it enters the room, but only if
     * waitingTeacher is still true, so a cancel within that window prevents the entry.
     */
    @Override
    public void showWorkTeacher(TeacherInfo teacher) {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("匹配老师成功后，成功获取老师信息。");
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        llTpTeacher.setVisibility(View.VISIBLE);
        ivTpTeacher.setImageURI(Uri.parse(teacher.getFigure_url()));
        tvTpTeacher.setText(teacher.getNickname());
        refreshWork();
        Observable.timer(200, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (isActivityAlive() && waitingTeacher) {
                EventTracker.reportDebug("开始准备进入微课房间");
                enterMicroRoom(teacher);
            }
        }, CrashReporter::reportException);
        // When AppStateUtil reports state 1, a popup notification is also posted. Its id is the
        // current time in milliseconds cast to int.
        if(AppStateUtil.getAppState(context) == 1){
            LessonNotificationHelper lessonNotificationHelper = new LessonNotificationHelper(activity);
            Notification.Builder builder = lessonNotificationHelper.buildPopupNotification(activity, "外教在等你练习啦~", "已为您匹配外教，速速去开始练习吧！>>");
            lessonNotificationHelper.postNotification((int) System.currentTimeMillis(), builder);
        }
    }

    /**
     * Does nothing until showWork has stored a match, and then hands the teacher and match to the
     * activity.
     */
    private void enterMicroRoom(TeacherInfo teacher) {
        if (!isActivityAlive()) return;
        if (workData != null) {
            ((CourseLearnActivity) getActivity()).onTeacherWorkData(teacher, workData);
        }
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
    }

    @Override
    public void showSimilarity(Similarity similarity) {
    }

    /**
     * Hosts other than CourseLearnActivity count as not in a recommended course.
     */
    public boolean isInCourseLearn(){
        Activity activity = this.activity;
        if(activity instanceof CourseLearnActivity){
            return ((CourseLearnActivity) activity).isTeacherRecommendedFlag();
        }else{
            return false;
        }

    }
    /**
     * Also sets the recording flag. Hiding the volume line clears it, which lets btnRecord's click
     * start a new evaluation.
     */
    private void setVoiceLineVisible(boolean visible) {
        if(viewVoiceLine ==null||btnRecord==null) return;
        recording = visible;
        viewVoiceLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        btnRecord.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Stops whatever audio is active: it toggles the recorder while recording (1) and cancels
     * playback while playing (2). In state 0 it does nothing.
     */
    private void openResultPage() {
        if (voiceState == 1) {
            presenter.toggleRecording();
        } else if (voiceState == 2) {
            presenter.cancelRecording();
        }
    }

    /**
     * Counts the question's words, resets the state to idle, and shows the evaluating label until
     * onAudioRecognized or onError hides it.
     */
    @Override
    public void onRecordingFinished() {
        if(!isActivityAlive()) return;
        accumulateWordCounts(questionText);
        voiceState = 0;
        onRecordEnd();
        onRequestEnd();
        tvOraling.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordingCancelled() {
        voiceState = 0;
        onRequestEnd();
    }

    /**
     * Pauses media, stamps the request start into extraData for onRequestEnd, switches to the
     * volume line, hides the next arrow, and starts the silence reminder.
     */
    @Override
    public void onRecordStart() {
        pauseVideoPlayback();
        super.onRecordStart();
        voiceState = 1;
        requestStartTime = System.currentTimeMillis();
        extraData.put("request_start", requestStartTime);
        voiceState = 1;
        super.onRecordStart();
        setVoiceLineVisible(true);
        ivQuestion.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        startVoiceRemind();
    }

    /**
     * Also called directly with null by several methods, since the event itself is not read.
     */
    @Subscribe
    public void showIvNext(ShowNextEvent showIvNext) {
        ivNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int progress) {
        videoController.updateProgress(progress);
    }

    /**
     * Called when a trial lesson is claimed. It enters the session, locks the full-screen button,
     * and opens the waiting panel, which starts polling.
     */
    @Override
    public void hideWorkList() {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("开放式问答视频智能问答领取试用微课成功");
        rlMemberCantryDialog.setVisibility(View.GONE);
        onTip("领取成功");
        playStateSound(true);
        inSession = true;
        videoController.setCanClickFullOrSmallButton(false);
        postUpdateEvent(false, false, false);
        showWorkList();
        EventTracker.reportDebug("领取成功后：当前时间在开启时间，准备进入课堂，同时不能点击视频放大变横屏按钮");

    }

    /**
     * CompositeSubscription.clear unsubscribes every member but leaves the composite usable, so
     * showWorkList can add a new poller later.
     */
    @Override
    public void refreshWork() {
        if (subscriptions == null) return;
        subscriptions.clear();
    }

    /**
     * Stops polling and leaves the waiting panel, then offers the purchase dialog.
     */
    @Override
    public void finishWork() {
        if(!isActivityAlive()) return;
        refreshWork();
        waitingTeacher = false;
        rlForeign.setVisibility(View.VISIBLE);
        if(isInCourseLearn()){
            CourseLearnActivity activity1 = (CourseLearnActivity) getActivity();
            boolean goToPracticeStillNoStudy = activity1.isGoToPracticeStillNoStudy();
            tvSelfPractice.setVisibility(goToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
        }else{
            showIvNext(null);
        }
        rlConnectTeacher.setVisibility(View.GONE);
        showCountDialog();
    }

    /**
     * Called when connecting fails. It stops polling, restores the foreign-teacher panel, and
     * picks self practice or the next arrow.
     */
    @Override
    public void resetWork() {
        if(!isActivityAlive()) return;
        waitingTeacher = false;
        rlForeign.setVisibility(View.VISIBLE);
        rlConnectTeacher.setVisibility(View.GONE);
        if(isFreeSession()){
            tvSelfPractice.setVisibility(View.VISIBLE);
        }else{
            if(isInCourseLearn()){
                CourseLearnActivity activity1 = (CourseLearnActivity) getActivity();
                boolean goToPracticeStillNoStudy = activity1.isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(goToPracticeStillNoStudy?View.GONE:View.VISIBLE);
            }else{
                showIvNext(null);
            }
        }
        refreshWork();
        onTip("连线老师失败，请重试~");
    }

    private void submitReviewState(String state, boolean close) {
        presenter.submitReviewState(buildReviewState(state), close);
    }

    /**
     * Runs after the queue is cancelled. It restores the same buttons as resetWork and reports
     * state "1110" to the server, using enabled as the close flag.
     */
    @Override
    public void setWorkEnabled(boolean enabled) {
        if(!isActivityAlive()) return;
        if(isFreeSession()){
            tvSelfPractice.setVisibility(View.VISIBLE);
        }else{
            if(isInCourseLearn()){
                CourseLearnActivity activity1 = (CourseLearnActivity) getActivity();
                boolean goToPracticeStillNoStudy = activity1.isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(goToPracticeStillNoStudy?View.GONE:View.VISIBLE);
            }else{
                showIvNext(null);
            }
        }
        submitReviewState("1110", enabled);
        if (enabled) {
            EventTracker.reportDebug("微课取消连线退出课程成功。");
        } else {
            EventTracker.reportDebug("微课取消连线成功。");
        }
    }

    /**
     * With exit true it clears the saved waiting status and finishes the lesson through the
     * activity. Otherwise it returns to the video page with the full-screen button enabled again.
     */
    @Override
    public void setWorkVisible(boolean exit) {
        if (!isActivityAlive()) return;
        inSession = false;
        if (exit) {
            waitingTeacher = false;
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
            ((CourseLearnActivity) getActivity()).trackAbortCourse();
            ((CourseLearnActivity) getActivity()).finishLearning();
        } else {
            rlForeign.setVisibility(View.VISIBLE);
            rlConnectTeacher.setVisibility(View.GONE);
            waitingTeacher = false;
            videoController.setCanClickFullOrSmallButton(true);
            playStateSound(false);
            updateControllerState();
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
        }
    }

    /**
     * Enters the session before asking the server, so that openAudio and isInPlaybackState leave
     * the panel alone. It claims a trial when memberCanTry is set and fetches member info
     * otherwise.
     */
    private void showExitConfirm() {
        EventTracker.reportDebug("开始获取会员信息 memberCanTry = " + memberCanTry);
        if (!isActivityAlive()) return;
        playStateSound(true);
        inSession = true;
        videoController.setCanClickFullOrSmallButton(false);
        postUpdateEvent(false, false, false);
        showLoadingDialog("");
        if (memberCanTry) {
            presenter.tryOutMember();
        } else {
            EventTracker.reportDebug("当前时间在开启时间，准备进入课堂,同时不能点击视频放大变横屏按钮");
            presenter.fetchNewMemberInfo();
        }


    }
    /**
     * The queue view is added to the root but stays hidden until showScore shows the stars.
     */
    private void initQueueView(){
        queueView = new QueueView(context);
        rlRoot.addView(queueView);
        queueView.setVisibility(View.GONE);
    }

    /**
     * Switches to recording without a teacher. Setting connectedOnce keeps openAudio from showing
     * the connect panel again on this page.
     */
    private void startSelfPractice(){
        if (!isActivityAlive()) return;
        playStateSound(false);
        inSession = false;
        connectedOnce = true;
        videoController.setCanClickFullOrSmallButton(true);
        updateControllerState();
        flConnectForeign.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.GONE);

    }
    /**
     * In no-study mode the update event carries all false flags; otherwise its second flag is
     * true.
     */
    private void updateControllerState(){
        if (!isActivityAlive()) return;
        CourseLearnActivity courseLearnActivity = (CourseLearnActivity) getActivity();
        boolean gotoStillNoStudy = courseLearnActivity.isGoToPracticeStillNoStudy();
        if(gotoStillNoStudy){
            postUpdateEvent(false, false, false);
        }else{
            postUpdateEvent(false, true, false);
        }
    }

    /**
     * If notifications are enabled, first-time students see the intro video, recorded under a
     * preference key. Everyone else goes on to the permission request. If not enabled, self
     * practice or the next arrow is shown instead.
     */
    private void onStartQueueClick(){
        ivNext.setVisibility(View.GONE);
        EventTracker.reportDebug("点击开始排队按钮");
        if (ClassTimeUtils.checkNotificationEnabled(activity,() -> {
            if(!isInCourseLearn() && !isFreeSession()){
                postRefreshEvent();
            }
        })) {
            boolean introVideoVisited = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(),false);
            if(!introVideoVisited){
                EventTracker.reportDebug("显示微课视频介绍页");
                showIntensifyIntro();
            }else{
                tvSelfPractice.setVisibility(View.GONE);
                requestRecordPermissions();
            }
        } else if (isFreeSession()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else if (isInCourseLearn()) {
            CourseLearnActivity activity1 = (CourseLearnActivity) getActivity();
            boolean goToPracticeStillNoStudy = activity1.isGoToPracticeStillNoStudy();
            tvSelfPractice.setVisibility(goToPracticeStillNoStudy?View.GONE:View.VISIBLE);
        } else {
            showIvNext(null);
        }
    }
    /**
     * Shows the connect-teacher panel and hides the record button. Comment tags are fetched, and
     * the member_can_try preference, which defaults to true, decides whether an extra fetch is
     * made.
     */
    public void updateSelfPracticeView(){
        if(isFreeSession()){
            tvSelfPractice.setVisibility(View.VISIBLE);
        }else {
            if(isInCourseLearn()){
                CourseLearnActivity activity1 = (CourseLearnActivity) getActivity();
                boolean goToPracticeStillNoStudy = activity1.isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(goToPracticeStillNoStudy?View.GONE:View.VISIBLE);
            }else{
                ivNext.setVisibility(View.GONE);
            }
        }
        flConnectForeign.setVisibility(View.VISIBLE);
        tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        if (PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("member_can_try" + StudentApplication.getStudentId(), true)) {
            presenter.fetchCommentTags();
        }
        presenter.fetchCommentTags();
        btnRecord.setVisibility(View.GONE);
        rlRecord.setVisibility(View.INVISIBLE);
    }
    /**
     * The no-lesson link appears only outside a recommended course when no teacher is matched.
     */
    private void updateNoUserMicroView(){
        if(isTeacherMatched()||isInCourseLearn()){
            noUserMirco.setVisibility(View.GONE);
        }else{
            noUserMirco.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Asks for camera and microphone together. On denial it shows the readable names joined as
     * "[a, b]"; the -1 limit means none are cut off. On grant it continues to
     * checkNotificationAndStart.
     */
    private void requestRecordPermissions(){
        AndPermission.with(activity)
                .permission("android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO")
                .onDenied(permissions -> {
                    String permissionsStr = CollectionsKt.joinToString(Permission.transformText(context, permissions),
                            ", ", "[", "]", -1, "...", null);
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + permissionsStr + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + permissionsStr + "权限");
                    }
                    // 做提示
                    onTip("请授予" + permissionsStr + "权限");
                })
                .onGranted((permissions) -> {
                    checkNotificationAndStart();
                })
                .start();
    }
    /**
     * Confirming cancels the queue with false, which keeps the student in the course. Choosing to
     * wait does nothing.
     */
    private void showCancelConnectDialog(){
        showTwoButtonDialog("取消连线", "取消后将不会保留您的排队进度，不再等一等吗？", "确认退出", "再等等", v -> {
            EventTracker.reportButtonClick("wait_quit_5mcourse","course");
            resetActivity();
            presenter.cancelQueue(false);
        }, null);
    }
    /**
     * Confirming cancels the queue with true, which is the exit variant.
     */
    public void showExitConnectDialog(){
        showTwoButtonDialog("提示", "此时退出课程，本次连线将会被取消。确认要退出？", "确认退出", "继续连线", v -> {
            EventTracker.reportButtonClick("match_quit_5mcourse","course");
            resetActivity();
            presenter.cancelQueue(true);
        }, null);
    }
    /**
     * Stops any recording or playback when another part of the app asks for audio to be released,
     * but only for the visible, ready page.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (viewReady && visibleToUser) {
            if (presenter != null) presenter.cancelRecording();
        }
    }
    /**
     * Entering full screen builds wrap-content params and hides the panels through
     * isInPlaybackState. Leaving it shrinks the player through adjustVideoLayout.
     */
    @Subscribe
    public void changeFullScreen(FullScreenEvent fullScreenEvent) {
        if (!viewReady || !visibleToUser) return;
        if (fullScreenEvent.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            fullScreen = true;
            adjustVideoLayout();
        }
    }
    /**
     * When the app becomes inactive, it posts a TaskRecord and stops any recording or playback.
     */
    @Subscribe
    public void pauseVideo(ActiveFlag active) {
        if (!active.isActive()) {
            postAudio(new TaskRecord());
            openResultPage();
        }
    }
    /**
     * Stops polling before the view goes away.
     */
    @Override
    public void onDestroy() {
        refreshWork();
        super.onDestroy();
    }

    /**
     * Skipped during a session so that the connect panel stays visible. Otherwise it hides all
     * answer panels and applies the params set by changeFullScreen.
     */
    @Override
    public void isInPlaybackState(){
        if(!isActivityAlive()) return;
        if (visibleToUser) {
            if(inSession) return;
            rlRecord.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
            flConnectForeign.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            postAudioSettings(false,false,false,true);
        }
    }

    /**
     * Runs once the player has shrunk. Unless a session is active, it shows either the connect
     * panel or the record panel, plays the question audio if one exists, and posts the update
     * event.
     */
    @Override
    public void openAudio(){
        if(!isActivityAlive()) return;
        if (visibleToUser) {
            if(inSession) return;
            if(isSelfStudy()){
                startSelfPractice();
                if (answered) {
                    postUpdateEvent(true, true, true);
                } else {
                    postUpdateEvent(false, true, false);
                }
            }else{
                throughProblems = ((CourseLearnActivity) getActivity()).getThroughProblems();
                rlQuestion.setVisibility(View.VISIBLE);
                // The connect panel is offered only until the student has chosen self practice
                // once on this page.
                if(throughProblems!=null && throughProblems.isOpen() && !teacherOpen && !connectedOnce){
                    updateSelfPracticeView();
                    updateNoUserMicroView();
                    llContainer.setVisibility(View.GONE);
                    rlRecord.setVisibility(View.GONE);
                }else{
                    flConnectForeign.setVisibility(View.GONE);
                    rlRecord.setVisibility(View.VISIBLE);
                    llContainer.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(questionText)){
                        svContent.setVisibility(View.VISIBLE);
                    }else{
                        svContent.setVisibility(View.GONE);
                    }
                    // Once an answer is scored, only the next arrow is shown, and the record
                    // button stays as it was.
                    if (answered) {
                        ivNext.setVisibility(View.VISIBLE);
                    } else {
                        btnRecord.setVisibility(View.VISIBLE);
                        ivNext.setVisibility(View.GONE);
                    }
                }
                if (StringUtils.isNotEmpty(audioPath)){
                    showAvatarImage(true,false);
                    playAudio(audioPath,new LearnAIQuestionRecordCallback(LearnAIQuestionKnowledgeVideoFragment.this));
                }
                // Reuses the videoParams built by adjustVideoLayout and adds the d24 top margin
                // again.
                int margin = getResources().getDimensionPixelSize(R.dimen.d24);
                videoParams.setMargins(0, margin, 0, 0);
                flVideo.setLayoutParams(videoParams);
                fullScreen = true;
                flVideo.setOnTouchListener(null);
                CourseLearnActivity courseLearnActivity = (CourseLearnActivity) getActivity();
                boolean gotoStillNoStudy = courseLearnActivity.isGoToPracticeStillNoStudy();
                if(gotoStillNoStudy){
                    postUpdateEvent(false, false, false);
                }else if (answered) {
                    postUpdateEvent(true, true, true);
                } else {
                    postUpdateEvent(false, true, false);
                }
            }
        }
    }
    /**
     * The tip is shown even when the activity is gone. The rest runs only while it is alive: it
     * deletes the evaluation PCM file and resets to idle.
     */
    @Override
    public void onError(String message, String code) {
        if (StringUtils.isNotEmpty(message)) {
            onTip(message);
        }
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            if (tvOraling != null) {
                tvOraling.setVisibility(View.GONE);
            }
        });
        extraData.put("error_message", message);
        File targetFile = new File(FilePaths.getEvaluationPcmPath());
        FileU.deleteFile(targetFile);
        voiceState = 0;
        onRequestEnd();
    }

    /**
     * These static helpers let the listener classes in another package reach this fragment's
     * private members.
     */
    public static boolean isActive(LearnAIQuestionKnowledgeVideoFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static void startConnect(LearnAIQuestionKnowledgeVideoFragment fragment) {
        fragment.showExitConfirm();
    }

    public static void stopVoice(LearnAIQuestionKnowledgeVideoFragment fragment) {
        fragment.openResultPage();
    }

    public static boolean isAlive(LearnAIQuestionKnowledgeVideoFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static void refreshController(LearnAIQuestionKnowledgeVideoFragment fragment) {
        fragment.updateControllerState();
    }

    public static boolean isAvailable(LearnAIQuestionKnowledgeVideoFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static void showAvatar(LearnAIQuestionKnowledgeVideoFragment learnAIQuestionKnowledgeVideoFragment, boolean showQuestion, boolean voice) {
        learnAIQuestionKnowledgeVideoFragment.showAvatarImage(showQuestion,voice);
    }

    public static void showQuestionDuring(LearnAIQuestionKnowledgeVideoFragment fragment, int during) {
        fragment.setQuestionDuring(during);
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setInSession(LearnAIQuestionKnowledgeVideoFragment fragment, boolean inSession) {
        fragment.inSession = inSession;
        return inSession;
    }

    /**
     * The view becomes visible at subscription, with empty text. The interval emits 0 after one
     * second, so the tick valued 3 arrives about four seconds in and shows the reminder. It keeps
     * ticking until cancelVoiceRemind.
     */
    private void startVoiceRemind() {
        final String voiceRemind = getString(R.string.voice_remind);
        voiceRemindSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (tvVoiceRemind == null) return;
                    tvVoiceRemind.setVisibility(View.VISIBLE);
                })
                .subscribe(aLong -> {
                    if (aLong == 3) {
                        tvVoiceRemind.setText(voiceRemind);
                    }
                }, Logger::reportThrowable);
    }

    private void cancelVoiceRemind() {
        if (voiceRemindSubscription != null && !voiceRemindSubscription.isUnsubscribed()) voiceRemindSubscription.unsubscribe();
    }


    /**
     * Scales the volume by about 1.5 using integer division: 10 becomes 15 and 7 becomes 10. The
     * update is applied only while recording.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            if (voiceState == 1) {
                if(viewVoiceLine!=null){
                    viewVoiceLine.setVolume(volume + volume / 2);
                }
            }
        });
    }
    @Override
    public void onRecordStop() {
        voiceState = 0;
        setVoiceLineVisible(false);
        showAvatarImage(false,false);
    }
    @Override
    public void onPlayStarted() {
        voiceState = 2;
    }
    /**
     * The raw response is logged into extraData even when parsing fails. From this point audioPath
     * holds the result's URL, which rlQuestionItem and openAudio then play.
     */
    @Override
    public void onAudioRecognized(String json, String response) {
        ScoreResult result = GsonU.convert(json, ScoreResult.class);
        extraData.put("return_result", response);
        if (json == null || result == null) return;
        EventTracker.reportDebug(getString(R.string.oral_debug) + " 结果==>" + json);
        activity.runOnUiThread(() -> {
            if (tvOraling != null) {
                tvOraling.setVisibility(View.GONE);
            }
            double score = result.getScore();
            scorePercent = 0.01 * score;
            returnScore = ScoreCalculator.percentOf(score, scoreLevel);
            audioPath = result.getUrl();
            extraData.put("audio_url", audioPath);
            extraData.put("return_score", returnScore);
            showScore(result.getScore());
            showIvNext(null);
            trackVoiceRequest(extraData);
        });
        // Runs on the calling thread right after the UI work is posted, and ends the recording
        // session in the presenter.
        showAvatarImage(false, false);
        presenter.finishRecording();
    }
    /**
     * Stars are the score divided by ScoreCalculator.hundredDividedBy(5), capped at 5. A zero
     * result posts NoScoreEvent and counts nothing. Otherwise recordCount goes up, and the stars
     * are added unless checkLimitAndPost reports the limit.
     */
    private void showScore(Double score) {
        EventTracker.reportDebug(getString(R.string.oral_debug) + score);
        answered = true;
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
        EventTracker.reportDebug(getString(R.string.oral_debug) + score);
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
        // The division goes through String to reach a float, so any fractional stars are kept.
        float stars = Float.valueOf(String.valueOf(score.doubleValue() / ScoreCalculator.hundredDividedBy(5)));
        if (stars > 5.0F) {
            stars = 5.0F;
        }
        EventTracker.reportDebug(getString(R.string.oral_debug) + "我得了" + stars + "  颗星");
        if (stars == 0.0F) {
            OttoManager.getInstance().post(new NoScoreEvent(true));
            setVoiceLineVisible(false);
            return;
        }
        if (tvOpenQuestionAnswer != null) {
            tvOpenQuestionAnswer.setVisibility(View.VISIBLE);
        }
        recordCount++;
        if (checkLimitAndPost(recordCount)) {
            Logger.log(getString(R.string.no_video_question_static));
        } else {
            starCount = (int) (starCount + stars);
        }
        RelativeLayout layout = queueView;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            queueView.showStars(stars, this::playPraiseSound);
        }
        postUpdateEvent(true, true, true);
    }
    /**
     * Emits 0 at once and then one value per period, so callers act immediately and then every
     * duration seconds.
     */
    private Observable<Long> delayedTimer(Long duration) {
        return Observable.interval(0L, duration, TimeUnit.SECONDS);
    }
    @Override
    public Map<String, Integer> getScoreMap() {
        return null;
    }
    /**
     * Builds the component with this fragment's binder and injects the presenter.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        LearnAIQuestionKnowledgeVideoComponentImpl.builder()
                .setComponentDependency(appComponent)
                .setDependency(new LearnAIQuestionBinder(this))
                .build()
                .inject(this);
    }
    /**
     * Only the first cloud voice URL is used. An empty list shows a data error and leaves
     * cloudVoiceUrl null, and a missing grammar is ignored silently.
     */
    private void loadCloudVoice(){
        OralTestMlGrammar mlGrammar = question.getMl_grammars();
        if(mlGrammar!=null){
            List<String> cloudVoice = mlGrammar.getCloudVoice();
            if(ListU.notEmpty(cloudVoice)){
                cloudVoiceUrl = cloudVoice.get(0);
                EventTracker.reportDebug(getString(R.string.oral_debug)+"cloudVoice==>"+cloudVoice);
            }else{
                onTip(R.string.data_error);
            }
        }
    }
    private boolean isSelfStudy() {
        return false;
    }
    private boolean isTeacherMatched() {
        return false;
    }
    /**
     * Built by reflection, so any instantiation exception is printed and null is returned. The
     * teacher and group ids are set only after a match has been stored.
     */
    private ReviewStateInfo buildReviewStateInfo(){
        ReviewStateInfo info = null;
        try {
            info = ReviewStateInfo.class.newInstance();
            info.setUserId(String.valueOf(StudentApplication.getStudentId()));
            if (workData != null) {
                info.setTeacherId(workData.getTeacherId());
                info.setGroupId(workData.getGroupId());
            }
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return info;
    }
    /**
     * The course id comes from the activity's throughProblems when it is set. The state string
     * must be numeric, since Long.parseLong throws NumberFormatException on anything else.
     */
    private ReviewStateInfo buildReviewState(String reviewState){
        ReviewStateInfo info = null;
        try {
            info = ReviewStateInfo.class.newInstance();
            info.setUserId(String.valueOf(StudentApplication.getStudentId()));
            if (activity != null && activity instanceof CourseLearnActivity) {
                ThroughProblems problems = ((CourseLearnActivity) activity).throughProblems;
                if(problems!=null){
                    info.setCourseId(problems.getCourse_id());
                }
            }
            info.setState(Long.parseLong(reviewState));
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return info;
    }
}
