/*
 * Runs one lesson page that plays a question video and then lets the student record a spoken
 * answer for scoring. When the host activity reports open through-problems, the page instead lets
 * the student queue for a live session with a foreign teacher. initView parses the module JSON
 * into a LearnAIQuestion and wires up the video. After that, onShown, onHidden, openAudio and the
 * full-screen events switch the layout between full-screen playback, the recording panel and the
 * teacher-connection panel. Recording, scoring and queueing go through the presenter, and the
 * ProgressCallback and contract view methods reply by reading and writing the shared flags
 * queueState, hasAnswered, inClass and waitingTeacher.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.app.Notification;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.audio.ProgressCallback;
import app.contract.interact.LearnAIQuestionKnowledgeVideoBrivoVioContact;
import app.presenter2.ReviewStatePresenter;
import app.presenter2.ReviewStatePresenter;
import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnAIQuestionKnowledgeVideoBuyCallback;
import app.brivovio.callback.LearnAIQuestionKnowledgeVideoCallback;
import app.brivovio.callback.LearnAIQuestionKnowledgeVideoDismissListener;
import app.brivovio.callback.LearnAIQuestionKnowledgeVideoPlayerCallback;
import app.brivovio.callback.LearnAIQuestionKnowledgeVideoRecordCallback;
import app.brivovio.callback.MatchDialogListener;
import app.model.UserProfile;
import app.event.ActiveFlag;
import app.event.DualFlagHolder;
import app.event.FullScreenChangeEvent;
import app.event.FullScreenEvent;
import app.event.MicroClassEndEvent;
import app.event.ReleaseAudioEvent;
import app.event.ShowNextEvent;
import app.event.TaskRecord;
import app.log.CrashReporter;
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
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The class implements two interfaces. The contract view receives queueing, teacher-matching and
 * membership results. ProgressCallback receives recording, volume, recognition and
 * playback-progress events. The recognition and volume handlers post their view work with
 * runOnUiThread.
 */
public class LearnAIQuestionKnowledgeVideoBrivoVioFragment extends BaseVideoBrivoVioFragment implements LearnAIQuestionKnowledgeVideoBrivoVioContact.LearnAIQuestionKnowledgeVideoView, ProgressCallback {
    /**
     * Holds the spoken prompt of the question. When it is empty, the panel plays nothing, the
     * question-item tap does nothing, and pauseMedia skips the audio pause.
     */
    public String questionAudio;
    /**
     * Wall-clock time in milliseconds at which the latest recording request ended. It is also sent
     * as request_end in extraParams.
     */
    public long requestEndTime;
    /**
     * Length of the latest request in whole seconds, worked out in onRequestEnd. Any positive
     * duration counts as at least one second.
     */
    public long requestDuration;
    /**
     * Raw score scaled by 0.01, so a score of 85 is stored as 0.85.
     */
    public double scoreRatio;
    /**
     * Result of ScoreCalculator.percentOf for the raw score and scoreWeight. This is the value put
     * into extraParams as return_score.
     */
    public double weightedScore;
    public float scoreWeight;

    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.tv_no_understand)
    public TextView tvNoUnderstand;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.iv_next2)
    public ImageView ivNext;
    @BindView(R.id.rl_queue)
    public RelativeLayout rlQueue;
    @BindView(R.id.tv_queue)
    public TextView tvQueue;
    @BindView(R.id.iv_queue)
    public SimpleDraweeView ivQueue;
    @BindView(R.id.tv_wait)
    public TextView tvWait;
    @BindView(R.id.ll_cancel_connect)
    public LinearLayout llCancelConnect;
    @BindView(R.id.tv_cancel_connect)
    public TextView tvCancelConnect;
    @BindView(R.id.iv_tp_teacher)
    public SimpleDraweeView ivTpTeacher;
    @BindView(R.id.tv_tp_teacher)
    public TextView tvTpTeacher;
    @BindView(R.id.ll_tp_teacher)
    public LinearLayout llTpTeacher;
    @BindView(R.id.iv_tp_wait)
    public ImageView ivTPWait;
    @BindView(R.id.rl_foreign)
    public RelativeLayout rlForeign;
    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;
    @BindView(R.id.tv_question_text)
    public TextView tvQuestionText;
    @BindView(R.id.iv_play_talk_image)
    public ImageView ivPlayTalkImage;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.rl_answer)
    public RelativeLayout rlAnswer;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_oraling)
    public TextView tvOraling;
    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;
    @BindView(R.id.rl_question_item)
    public RelativeLayout rlQuestionItem;
    @BindView(R.id.iv_play_answer_image)
    public ImageView ivPlayAnswerImage;
    @BindView(R.id.tv_question_during)
    public TextView tvQuestionDuring;
    @BindView(R.id.tv_during)
    public TextView tvDuring;
    @BindView(R.id.tv_open_question_answer)
    public TextView tvOpenQuestionAnswer;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.sv_talk_avatar)
    public SimpleDraweeView svTalkAvatar;

    @BindView(R.id.rl_connect_teacher)
    public RelativeLayout rlConnectTeacher;
    @BindView(R.id.rl_connect_foreign)
    public FrameLayout flConnectForeign;

    @BindView(R.id.tv_free_chance_micro_class)
    public TextView tvFreeChanceMicroClass;
    @BindView(R.id.tv_start_through)
    public TextView tvStartThrough;
    @BindView(R.id.iv_user_avatar)
    public SimpleDraweeView ivUserAvatar;
    @BindView(R.id.sdv_teacher)
    public SimpleDraweeView sdvTeacher;
    @BindView(R.id.tv_start_rules)
    public TextView tvStartRules;

    @BindView(R.id.rl_member_can_try_dialog)
    public RelativeLayout rlMemberCantryDialog;


    /**
     * Raw JSON for this module. getArgs reads it from the arguments and initView parses it into
     * question.
     */
    public String moduleJson;
    public LearnAIQuestionKnowledgeVideoBrivoVioContact.LearnAIQuestionKnowledgeVideoPresenter presenter;
    public QueueView starView;
    /**
     * First entry of the question's cloud-voice list, passed to startEvaluation on the record tap.
     * It stays null when the question has no grammar block.
     */
    public String cloudVoiceUrl;
    public LearnAIQuestion question;
    /**
     * Count of scored answers with a non-zero star result. onSaveInstanceState and onCreate keep
     * it across recreation, and showScore passes it to postReciteRecording.
     */
    public int recordCount;

    //计时器
    public Subscription volumeSubscription;

    /**
     * Set while the voice line replaces the record button. The record tap starts an evaluation
     * only while this is false, so repeated taps cannot start a second one until
     * setVoiceLineVisible(false) clears it.
     */
    public boolean voiceLineShown;
    public boolean videoCompleted;
    /**
     * True while the student is queued for, or inside, a live teacher session. openAudio and
     * isInPlaybackState do nothing while it is set.
     */
    public boolean inClass;
    public long lastResumeTime;
    public String questionText;
    /**
     * Stars earned since the last statistics handover. getLearningStatistics adds them to the
     * statistics and resets this to zero.
     */
    public int pendingStars;
    /**
     * Playback position saved in onPause. onResume seeks back to it after the player has been
     * released.
     */
    public int savedPosition;
    /**
     * Stays true until the first normal (non-review) onShown, the only pass that hides the record
     * controls before playback. While it is true, initView also skips its 16:9 frame setup.
     */
    public boolean firstTime = true;
    /**
     * Time the page was last shown. getLearningStatistics uses it to cap the reported listening
     * time.
     */
    public long startTime10;
    /**
     * Set by showScore once an answer is scored. openAudio then shows the next arrow instead of
     * the record button.
     */
    public boolean hasAnswered;
    public UseRuleSheet rulesDialog;
    /**
     * 0 空闲，1 录音中，2 播放中
     */
    public int queueState;
    /**
     * 是否处于等待老师的状态
     */
    public boolean waitingTeacher;
    public CourseInfo courseInfo;
    /**
     * While this is true, openAudio shows the recording panel even when through-problems are open.
     * initView and onShown reset it to false.
     */
    public boolean connectBlocked;
    /**
     * Match stored by showWork. bindTeacher does nothing without it, and buildReviewState copies
     * its teacher and group ids into the heartbeat.
     */
    public WorkData workData;
    public long requestStartTime;
    /**
     * Refreshed from the host activity in initView, in later showings and in openAudio. When it is
     * non-null and open, the page offers the teacher session instead of self recording.
     */
    public ThroughProblems throughProblems;
    /**
     * 是否能进行微课体验
     */
    public boolean memberCanTry;

    /**
     * Holds the poll started in resetWork. finishWork calls clear, which unsubscribes the poll but
     * leaves the container usable, so a later resetWork can add a new poll.
     */
    public CompositeSubscription subscriptions;
    /**
     * Set only at the end of a successful initView. onShown, onHidden and the Otto handlers that
     * check it return early until then, so a question that fails to parse keeps the page inert.
     */
    public boolean viewReady;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            moduleJson = bundle.getString("moduleJson");
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter and subscription container are created before the parse, so the early
        // return below still leaves them in place for finishWork and onDestroy.
        presenter = new ReviewStatePresenter(this);
        subscriptions = new CompositeSubscription();
        videoCompleted = false;
        voiceLineShown = false;
        connectBlocked = false;
        question = GsonU.convert(moduleJson, LearnAIQuestion.class);
        EventTracker.reportDebug(getString(R.string.oral_debug) + "数据=》" + question);
        // Without a question the method stops before viewReady is set, so onShown and onHidden
        // remain no-ops for this page.
        if (question == null) {
            return;
        }

        questionAudio = question.getQuestion_audio();
        title = question.getQuestion_video();
        checksum = question.getChecksum();
        // The video plays from a local file path derived from the question's video name.
        videoPath = StaticResources.getSaveFilePath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);

        questionText = question.getQuestion_text();
        if (StringUtils.isNotEmpty(questionText)) {
            lookupWord(questionText, 553);
            tvQuestionText.setText(questionText);
            // Only the toggle appears here. The question text itself becomes visible when the
            // student taps the toggle, which then hides itself.
            tvNoUnderstand.setVisibility(View.VISIBLE);
        }

        if (!firstTime) {
            // Gives the frame a 16:9 height from the screen width. For example, a 1080 px width
            // gives 1080 * 9 / 16 = 607 px after integer division.
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            flVideo.setLayoutParams(videoParams);
        }
        // The recording area starts hidden; onShown and openAudio decide when to reveal it.
        rlRecord.setVisibility(View.GONE);
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record);
        loadCloudVoice();
        addStarView();
        viewReady = true;
        // onShown is called here, after viewReady is set, because any earlier call returned early
        // while viewReady was false.
        onShown();
        loadAvatars();
        loadTalkAvatar();

        if (getActivity() != null) {
            // The host must be a BaseCountDataBrivoVioDataActivity, since the activity is cast to
            // that type here and in several other methods.
            throughProblems = ((BaseCountDataBrivoVioDataActivity) getActivity()).getThroughProblems();
        }
    }

    /**
     * Takes the first cloud-voice entry as the evaluation reference. A list that exists but is
     * empty shows a data-error tip. A missing grammar block leaves cloudVoiceUrl null and shows no
     * tip.
     */
    private void loadCloudVoice() {
        OralTestMlGrammar ml_grammars = question.getMl_grammars();
        if (ml_grammars != null) {
            List cloudVoice = ml_grammars.getCloudVoice();
            if (ListU.notEmpty(cloudVoice)) {
                cloudVoiceUrl = (String) cloudVoice.get(0);
                EventTracker.reportDebug(getString(R.string.oral_debug) + "cloudVoice==>" + cloudVoice);
            } else {
                onTip(R.string.data_error);
            }
        }
    }

    @Override
    public void setListener() {
        // Each tap stream uses throttleFirst, which passes the first tap and drops the rest inside
        // the window. With 3000 ms here, a second tap one second later is ignored.
        RxView.clicks(tvNoUnderstand)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    tvQuestionText.setVisibility(View.VISIBLE);
                    tvNoUnderstand.setVisibility(View.INVISIBLE);
                }, Logger::reportThrowable);

        RxView.clicks(ivNext)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    postNextPage();
                }, CrashReporter::reportException);

        // On the first completion in portrait, the player leaves full screen, resizeVideo shrinks
        // the frame and schedules openAudio, and videoCompleted is set. Both branches show the
        // shade that holds the replay button.
        videoView.setOnCompletionListener(iMediaPlayer -> {
            if (!videoCompleted) {
                if (context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT) {
                    videoController.exitFullScreen();
                    resizeVideo();
                    videoCompleted = true;
                }
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });

        RxView.clicks(rlAnswer)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // In queueState 2, the answer tap cancels what is running. In any other state
                    // it sets the answer-side icon and tells the presenter to finish recording.
                    if (queueState == 2) {
                        presenter.cancelRecording();
                    } else {
                        showAnswerIcon(false, false);
                        presenter.finishRecording();
                    }
                }, CrashReporter::reportException);


        RxView.clicks(viewVoiceLine)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // Tapping the voice line does something only while recording, that is, in
                    // queueState 1.
                    if (queueState == 1) presenter.toggleRecording();
                });

        RxView.clicks(btnRecord)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // TaskRecord is posted before the evaluation starts. voiceLineShown is then
                    // set straight away so further taps are ignored.
                    if (!voiceLineShown) {
                        postTask(new TaskRecord());
                        presenter.startEvaluation(cloudVoiceUrl, "ORAL_QUESTION");
                        voiceLineShown = true;
                    }
                }, CrashReporter::reportException);

        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() == null) return;
                    // Any recording or playback still running is stopped before the shade hides
                    // and the video restarts.
                    syncRecordState();
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();
                }, Logger::reportThrowable);

        RxView.clicks(tvOpenQuestionAnswer)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // If the question is missing or its answer is empty, the pipeline emits
                    // nothing and the tap has no effect. Otherwise the button hides and the answer
                    // appears in a centered popup.
                    Observable.just(question)
                            .filter(item -> item != null)
                            .map(LearnAIQuestion::getAnswer)
                            .filter(StringUtils::isNotEmpty)
                            .compose(applyIoSchedulers())
                            .subscribe(s -> {
                                tvOpenQuestionAnswer.setVisibility(View.GONE);
                                ReferencePopup popup = new ReferencePopup(activity);
                                popup.showHint(s);
                                popup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                            });

                });

        RxView.clicks(rlQuestionItem)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // Replays the spoken question with the question-side icon, but only when
                    // question audio exists.
                    if (StringUtils.isNotEmpty(questionAudio)) {
                        showAnswerIcon(true, false);
                        playSoundWithIndexCallback(questionAudio, new LearnAIQuestionKnowledgeVideoCallback(this));
                    }
                }, CrashReporter::reportException);

        RxView.clicks(tvStartRules)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe((view) -> {
                    rulesDialog = new UseRuleSheet();
                    rulesDialog.attach((BaseActivity) activity);
                    rulesDialog.show();
                }, CrashReporter::reportException);

        RxView.clicks(tvStartThrough)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> onStartClick(), CrashReporter::reportException);

        RxView.clicks(tvCancelConnect)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe((view) -> {
                    // The cancel dialog opens only while the activity is alive.
                    if (!isActivityAlive()) return;
                    showCancelConnectDialog();

                }, CrashReporter::reportException);

        // 监听视频区域的触摸事件
        flVideo.setOnTouchListener(new VideoTouchListener(this));


    }

    @Override
    public int setView() {
        return R.layout.frg_learn_ai_question_knowledge_video_take_interact;
    }

    @Override
    public void showWorkLoading() {
        if (!isActivityAlive()) return;
        showTpWait();
        llCancelConnect.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        tvCancelConnect.setText("退出课程");
        tvWait.setText("正在为您匹配最适合的外教...");

    }

    @Override
    public void resetWork() {
        if (!isActivityAlive()) return;
        if (presenter != null) {
            ((ReviewStatePresenter) presenter).cancelling = false;
        }
        rlForeign.setVisibility(View.GONE);
        rlConnectTeacher.setVisibility(View.VISIBLE);
        waitingTeacher = true;
        llTpTeacher.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        showTpWait();
        // Preference keys are prefixed with the student id, so each student on the device has
        // separate values. setWorkVisible later clears this status key.
        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_status", "waitting");
        if (getActivity() != null) {
            boolean isInLesson = ((BaseCountDataBrivoVioDataActivity) getActivity()).isInLesson();
            PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId() + "micro_class_no_study_only_connect", isInLesson);
        }
        if (courseInfo != null) {
            PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_course_info", GsonU.string(courseInfo));
        }
        // countdownSeconds(5) emits at once and then every five seconds, so the first touch and
        // heartbeat go out without waiting.
        Subscription subCall = countdownSeconds(5L).subscribe(l -> {
            presenter.sendPollingTouch(courseInfo.getCourseID(), "");
            presenter.sendReviewHeartbeat(buildReviewState());
        }, CrashReporter::reportException);
        if (subscriptions != null) {
            subscriptions.add(subCall);
        }
    }

    @Override
    public void finishWork() {
        if (subscriptions == null) return;
        subscriptions.clear();
    }

    @Override
    public void onShown() {
        if (!viewReady || !visibleToUser) return;
        if (!isActivityAlive()) return;

        inClass = false;
        hasAnswered = false;
        voiceLineShown = false;
        connectBlocked = false;
        startTime10 = System.currentTimeMillis();
        videoCompleted = false;
        // In review mode the full-screen button is disabled and resetWork starts queueing. inClass
        // is then set so openAudio and isInPlaybackState leave the layout alone.
        if (((BaseCountDataBrivoVioDataActivity) getActivity()).isInReview()) {
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            FullScreenEvent fullScreenEvent = new FullScreenEvent();
            fullScreenEvent.setFullScreen(false);
            OttoManager.getInstance().post(fullScreenEvent);
            flVideo.setLayoutParams(videoParams);
            if (videoView != null) {
                videoView.resume();
                videoView.setFirstPlay(true);
                // Once the player is prepared, any recording or playback left over from an earlier
                // visit is stopped.
                videoView.setOnPreparedListener(mp -> syncRecordState());
            }

            rlQuestion.setVisibility(View.VISIBLE);
            refreshStartButton();
            showForeignState();
            llContainer.setVisibility(View.GONE);
            rlRecord.setVisibility(View.GONE);
            resetWork();
            inClass = true;
            videoController.setCanClickFullOrSmallButton(false);
            postActiveStatus(true);
            postFlags(false, false, false);
        } else {
            videoController.setCanClickFullOrSmallButton(true);
            // Only this first pass hides the record button and recording area. Clearing firstTime
            // sends every later showing to the other branch.
            if (firstTime) {
                btnRecord.setVisibility(View.GONE);
                rlRecord.setVisibility(View.INVISIBLE);
                videoController.enterFullScreen();
                FullScreenEvent fullScreenEvent = new FullScreenEvent();
                fullScreenEvent.setFullScreen(true);
                videoParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                flVideo.setLayoutParams(videoParams);
                OttoManager.getInstance().post(fullScreenEvent);
                postFlags(false, false, false);
                firstTime = false;
            } else {
                // Later showings treat the video as already watched and remove the zoom touch
                // listener from the frame.
                videoCompleted = true;
                flVideo.setOnTouchListener(null);
                if (hasAnswered) {
                    postFlags(true, true, true);
                } else {
                    postFlags(false, true, false);
                }
                // The through-problems state is reread from the activity, so a change made while
                // the page was away decides which panel is prepared.
                throughProblems = ((BaseCountDataBrivoVioDataActivity) getActivity()).getThroughProblems();
                if (throughProblems != null && throughProblems.isOpen()) {
                    refreshStartButton();
                    showForeignState();
                } else {
                    flConnectForeign.setVisibility(View.GONE);
                    btnRecord.setVisibility(View.VISIBLE);
                    rlRecord.setVisibility(View.VISIBLE);
                }
            }

            if (videoView != null) {
                videoView.resume();
                videoView.start();
                videoView.setFirstPlay(true);
                videoView.setOnPreparedListener(mp -> syncRecordState());
            }
            postActiveStatus(false);
            videoController.setCanClickFullOrSmallButton(true);
            videoController.enterFullScreen();
            FullScreenEvent fullScreenEvent = new FullScreenEvent();
            fullScreenEvent.setFullScreen(true);
            videoParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(videoParams);
            OttoManager.getInstance().post(fullScreenEvent);
            postFlags(false, false, false);
            if (videoView != null) {
                videoView.resume();
                videoView.start();
            }
            postActiveStatus(false);
        }
        lastResumeTime = System.currentTimeMillis();
        if (videoController != null) {
            videoController.setCallback(new LearnAIQuestionKnowledgeVideoPlayerCallback(this));
        }
    }

    @Override
    public void onHidden() {
        if (!viewReady) return;
        if (!isActivityAlive()) return;
        hasAnswered = false;
        voiceLineShown = false;
        inClass = false;
        if (flVideoShade != null) {
            flVideoShade.setVisibility(View.GONE);
        }
        videoCompleted = false;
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
        syncRecordState();
    }

    /**
     * Swaps the record button and the voice line and keeps voiceLineShown in step with them. It
     * does nothing if either view is unbound.
     */
    private void setVoiceLineVisible(boolean visible) {
        if (viewVoiceLine == null || btnRecord == null) return;
        voiceLineShown = visible;
        viewVoiceLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        btnRecord.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openAudio() {
        if (!isActivityAlive()) return;
        if (visibleToUser && !inClass) {
            throughProblems = ((BaseCountDataBrivoVioDataActivity) getActivity()).getThroughProblems();
            rlQuestion.setVisibility(View.VISIBLE);

            if (throughProblems != null && throughProblems.isOpen() && !connectBlocked) {
                refreshStartButton();
                showForeignState();
                llContainer.setVisibility(View.GONE);
                rlRecord.setVisibility(View.GONE);
            } else {
                flConnectForeign.setVisibility(View.GONE);
                rlRecord.setVisibility(View.VISIBLE);
                llContainer.setVisibility(View.VISIBLE);
                // The scrolling text area appears only when there is question text. After a scored
                // answer the next arrow replaces the record button.
                if (StringUtils.isNotEmpty(questionText)) {
                    svContent.setVisibility(View.VISIBLE);
                } else {
                    svContent.setVisibility(View.GONE);
                }
                if (hasAnswered) {
                    ivNext.setVisibility(View.VISIBLE);
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.GONE);
                }
            }
            if (StringUtils.isNotEmpty(questionAudio)) {
                showAnswerIcon(true, false);
                playSoundWithIndexCallback(questionAudio, new LearnAIQuestionKnowledgeVideoRecordCallback(this));
            }

            // The frame keeps only a top margin. videoCompleted and the removed touch listener
            // stop zoom gestures on the shrunk frame.
            int margin = getResources().getDimensionPixelSize(R.dimen.d24);
            videoParams.setMargins(0, margin, 0, 0);
            flVideo.setLayoutParams(videoParams);

            videoCompleted = true;
            flVideo.setOnTouchListener(null);
        }
    }

    /**
     * Uses one text color and background while the host activity reports isInTest, and the other
     * pair otherwise. requireNonNull throws if the fragment is no longer attached.
     */
    public void refreshStartButton() {
        if (((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).isInTest()) {
            tvStartThrough.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvStartThrough.setBackground(getResources().getDrawable(R.drawable.shape_corner_button_ffd857));
        } else {
            tvStartThrough.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            tvStartThrough.setBackground(getResources().getDrawable(R.drawable.shape_corner_button_cccccc));
        }
    }

    @Override
    public void isInPlaybackState() {
        if (!isActivityAlive()) return;
        if (visibleToUser && !inClass) {
            rlRecord.setVisibility(View.GONE);
            llContainer.setVisibility(View.GONE);
            flConnectForeign.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            postFlagSetFull(false, false, false, true);
        }
    }

    public boolean isInClass() {
        return inClass;
    }

    @Subscribe
    public void changeFullScreen(FullScreenChangeEvent isFullscreen) {
        if (!viewReady || !visibleToUser) return;
        if (isFullscreen.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            videoCompleted = true;
            resizeVideo();
        }
    }

    /**
     * Animates the frame from its centered full-screen offset up to the top, using the old
     * videoHeight before it is recomputed. For example, a 1920 px screen and an old height of 607
     * give (1920 - 607) / 2 = 656. It then sets a 16:9 frame, posts a non-full-screen event and
     * calls openAudio 420 ms later.
     */
    private void resizeVideo() {
        ViewAnimations.translateY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                videoHeight);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.d24);
        videoParams.setMargins(0, topMargin, 0, 0);
        flVideo.setLayoutParams(videoParams);
        FullScreenEvent fullScreenEvent = new FullScreenEvent();
        fullScreenEvent.setFullScreen(false);
        OttoManager.getInstance().post(fullScreenEvent);
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(l -> {
                    openAudio();
                }, CrashReporter::reportException);
    }

    @Override
    public void onDestroy() {
        finishWork();
        super.onDestroy();
    }

    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent task) {
        if (!viewReady || !visibleToUser) return;
        if (presenter != null) presenter.cancelRecording();
    }

    @Subscribe
    public void showIvNextEvent(ShowNextEvent task) {
        if (!isActivityAlive()) return;
        ivNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshWork() {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("开放式问答视频智能问答领取试用微课成功");
        rlMemberCantryDialog.setVisibility(View.GONE);
        onTip("领取成功");
        //开始微课
        postActiveStatus(true);
        inClass = true;
        videoController.setCanClickFullOrSmallButton(false);
        postFlags(false, false, false);
        resetWork();
        EventTracker.reportDebug("领取成功后：当前时间在开启时间，准备进入课堂，同时不能点击视频放大变横屏按钮");
    }

    /**
     * Shows the next arrow and moves on to the next page. Most failure and cancel paths end here.
     */
    public void showReadyState() {
        if (!isActivityAlive()) return;
        ivNext.setVisibility(View.VISIBLE);
        postNextPage();
    }

    @Override
    public void showWorkList() {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("用户具有微课试用资格");
        memberCanTry = true;
        boolean isScheduleTime = ClassTimeUtils.isInScheduleTime();
        rlMemberCantryDialog.setVisibility(View.VISIBLE);
        if (isScheduleTime) {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        } else {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class_click)));
        }
    }

    @Override
    public void hideWorkList() {
        if (!isActivityAlive()) return;
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("member_can_try" + StudentApplication.getStudentId(), false);
        EventTracker.reportDebug("用户没有微课试用资格");
    }

    @Override
    public void showWorkEmpty() {
        if (!isActivityAlive()) return;
        showMicroClassDialog();
        EventTracker.reportDebug("用户的微课次数为0");
    }

    @Override
    public void hideWorkEmpty() {
        if (!isActivityAlive()) return;
        resetWork();
        EventTracker.reportDebug("用户微课次数不为0");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.suspend();
                videoView.release(true);
            }
            syncRecordState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
        if (this.visibleToUser) {
            if (videoView != null) {
                videoView.resume();
                videoView.seekTo(savedPosition);
                if (videoView.wasPlaying) {
                    videoView.start();
                }
            }
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (rlConnectTeacher.getVisibility() == View.VISIBLE) {
                        return true;
                    } else if (rulesDialog != null && rulesDialog.isShowing()) {
                        rulesDialog.dismiss();
                        rulesDialog = null;
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @Override
    public Map<String, Integer> getScoreMap() {
        return null;
    }

    /**
     * Puts the module JSON and course info under the keys that getArgs reads. COURSE_ID is stored
     * in the bundle as well.
     */
    public static LearnAIQuestionKnowledgeVideoBrivoVioFragment newInstance(String coureseId, String moduleJson, CourseInfo courseInfo) {
        LearnAIQuestionKnowledgeVideoBrivoVioFragment frg = new LearnAIQuestionKnowledgeVideoBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", coureseId);
        bundle.putString("moduleJson", moduleJson);
        bundle.putSerializable("INFO", courseInfo);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
    }

    /**
     * Handles the start-queueing button. If the notification check returns true, a student who has
     * not yet seen the intro gets the intro activity, and everyone else goes on to the permission
     * request. Otherwise the page simply advances.
     */
    private void onStartClick() {
        ivNext.setVisibility(View.GONE);
        EventTracker.reportDebug("点击开始排队按钮");
        if (ClassTimeUtils.checkNotificationEnabled(activity, () -> postNextPage())) {
            if (!PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), false)) {
                EventTracker.reportDebug("显示微课视频介绍页");
                openMicroClassIntro();
            } else {
                requestPermissions();
            }
        } else {
            showReadyState();
        }
    }

    public void openMicroClassIntro() {
        if (!isActivityAlive()) return;
        startActivity(KnowledgeIntensifyVideoActivity.class);
    }

    /**
     * Asks for camera and microphone together. On denial it logs whether the refusal is permanent
     * and shows a tip listing the denied permissions in brackets, separated by commas. On grant it
     * moves on to the notification check.
     */
    private void requestPermissions() {
        AndPermission.with(activity)
                .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .onDenied(permissions -> {
                    String message =
                            CollectionsKt.joinToString(Permission.transformText(context, permissions),
                                    ", ", "[", "]", -1, "...", null);
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + message + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + message + "权限");
                    }
                    onTip("请授予" + message + "权限");
                })
                .onGranted(permissions -> checkNotificationAndStart())
                .start();
    }

    @Override
    public void onRecordStop() {
        queueState = 2;
    }

    @Override
    public void onPlaybackFinished() {
        queueState = 0;
        setVoiceLineVisible(false);
        showAnswerIcon(false, false);
    }

    @Override
    public void onRecordStart() {
        pauseMedia();
        onRecordStarted();
        queueState = 1;
        requestStartTime = System.currentTimeMillis();
        extraParams.put("request_start", requestStartTime);
        queueState = 1;
        onRecordStarted();
        setVoiceLineVisible(true);
        ivNext.setVisibility(View.GONE);
        startVoiceRemind();
    }

    /**
     * Pauses only what exists: the video when a path is set, and the question audio when it is
     * present and playing.
     */
    private void pauseMedia() {
        if (StringUtils.isNotEmpty(videoPath)) {
            if (videoView != null) {
                videoView.pause();
            }
        }
        if (StringUtils.isNotEmpty(questionAudio) && isPlaying()) {
            pause();
        }
    }

    /**
     * On the two ROM families detected by RomUtils, the course starts without checking
     * notifications. Elsewhere, if notifications are disabled, a sheet opens and its dismiss
     * listener takes over, and this method returns without starting.
     */
    private void checkNotificationAndStart() {
        if (RomUtils.isOppo() || RomUtils.isVivo()) {
            startCourse();
            EventTracker.reportDebug("OPPO或vivo手机不弹通知开启提示弹框");
            return;
        }
        EventTracker.reportButtonClick("talk_learn_5mcourse", "course");
        if (!NotificationPermissionChecker.INSTANCE.isNotificationEnabled(activity)) {
            EventTracker.reportDebug("let talk 视频智能问答 微课 弹出提醒用户去开启通知权限");
            OpenNotificationSheet sheet = new OpenNotificationSheet();
            sheet.init((BaseActivity) activity);
            sheet.show();
            sheet.setListener(new LearnAIQuestionKnowledgeVideoDismissListener(this));
            return;
        }
        startCourse();
    }

    /**
     * Marks the page active and in class, locks the full-screen button and shows a loading dialog.
     * It then asks the presenter for a trial when memberCanTry is set, or for fresh member
     * information otherwise.
     */
    public void startCourse() {
        EventTracker.reportDebug("开始获取会员信息 memberCanTry = " + memberCanTry);
        if (!isActivityAlive()) return;
        postActiveStatus(true);
        inClass = true;
        videoController.setCanClickFullOrSmallButton(false);
        postFlags(false, false, false);
        showLoadingDialog("");
        //获取会员信息
        if (memberCanTry) {
            presenter.tryOutMember();
        } else {
            EventTracker.reportDebug("当前时间在开启时间，准备进入课堂,同时不能点击视频放大变横屏按钮");
            presenter.fetchNewMemberInfo();
        }
    }

    /**
     * Confirming resets the activity and cancels the queue with false. showExitDialog passes true
     * for leaving the course, and "wait" simply closes the dialog.
     */
    private void showCancelConnectDialog() {
        showTwoButtonDialog("取消连线",
                "取消后将不会保留您的排队进度，不再等一等吗？",
                "确认退出", "再等等",
                v -> {
                    EventTracker.reportButtonClick("wait_quit_5mcourse", "course");
                    resetActivity();
                    presenter.cancelQueue(false);
                },
                null);
    }

    public void showExitDialog() {
        showTwoButtonDialog("提示",
                "此时退出课程，本次连线将会被取消。确认要退出？",
                "确认退出",
                "继续连线",
                v -> {
                    EventTracker.reportButtonClick("match_quit_5mcourse", "course");
                    resetActivity();
                    presenter.cancelQueue(true);
                }, null);
    }

    private void cancelVoiceTimer() {
        // Stops the recording reminder timer if it is still running.
        if (volumeSubscription != null && !volumeSubscription.isUnsubscribed())
            volumeSubscription.unsubscribe();
    }

    /**
     * Finishes a recording request. It stamps request_end, stores the duration in whole seconds,
     * stops the reminder timer, and clears the reminder and voice line on the UI thread.
     */
    private void onRequestEnd() {
        requestEndTime = System.currentTimeMillis();
        extraParams.put("request_end", requestEndTime);
        long duration = requestEndTime - requestStartTime;
        // Positive durations become whole seconds with a minimum of one. For example, 800 ms gives
        // 1 and 2500 ms gives 2, while zero or a negative value gives 0.
        requestDuration = duration > 0 ? duration / 1000 <= 1 ? 1 : duration / 1000 : 0;
        cancelVoiceTimer();
        // View changes are posted with runOnUiThread so this can be called from any thread.
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                if (tvVoiceRemind != null) {
                    tvVoiceRemind.setText("");
                    tvVoiceRemind.setVisibility(View.INVISIBLE);
                }
                setVoiceLineVisible(false);
            }
        });
    }

    @Override
    public void onAudioRecognized(String result, String resultReturn) {
        ScoreResult r = GsonU.convert(result, ScoreResult.class);
        extraParams.put("return_result", resultReturn);
        if (result == null || r == null) return;
        EventTracker.reportDebug(getString(R.string.oral_debug) + " 结果==>" + result);
        activity.runOnUiThread(() -> {
            if (tvOraling != null) tvOraling.setVisibility(View.GONE);
            double score = r.getScore();
            // Stores the raw score as a fraction and its weighted value, and keeps the recording
            // URL as audioPath. The posted block then shows stars and sends the tracking
            // parameters.
            scoreRatio = 0.01 * score;
            weightedScore = ScoreCalculator.percentOf(score, scoreWeight);
            audioPath = r.getUrl();
            extraParams.put("audio_url", audioPath);
            extraParams.put("return_score", weightedScore);
            showScore(r.getScore());
            showReadyState();
            trackVoiceRequest(extraParams);
        });
        showAnswerIcon(false, false);
        presenter.finishRecording();
    }

    @Subscribe
    public void refreshAcceptation(MicroClassEndEvent task) {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("微课结束后，统计let't talk文本词义");
        accumulateWordCounts(questionText);
    }

    @Override
    public void onRecordingCancelled() {
        queueState = 0;
        onRequestEnd();
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) return;
        accumulateWordCounts(questionText);
        queueState = 0;
        onRecordStopped();
        onRequestEnd();
        tvOraling.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void teacherLate(TeacherLateEvent event) {
        if (!isActivityAlive()) return;
        TeacherLateDialog dialog = new TeacherLateDialog();
        dialog.init((BaseActivity) activity);
        dialog.show();
        dialog.setListener(new MatchDialogListener(this));
    }

    @Override
    public void hideWorkLoading() {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("微课取消连线失败。");
        onTip("取消连线失败。");
        resetWork();
    }

    @Override
    public void setWorkEnabled(boolean status) {
        if (!isActivityAlive()) return;
        showReadyState();
        submitState("1110", status);
        if (status) {
            EventTracker.reportDebug("微课取消连线退出课程成功。");
        } else {
            EventTracker.reportDebug("微课取消连线成功。");
        }
    }

    /**
     * state must be a decimal number, because buildStateInfo parses it with Long.parseLong.
     */
    private void submitState(String state, boolean status) {
        presenter.submitReviewState(buildStateInfo(state), status);
    }

    @Override
    public void hideWorkError() {
        if (!isActivityAlive()) return;
        waitingTeacher = false;
        rlForeign.setVisibility(View.VISIBLE);
        rlConnectTeacher.setVisibility(View.GONE);
        showReadyState();
        finishWork();
        onTip("连线老师失败，请重试~");
    }

    @Override
    public void showWorkError() {
        if (!isActivityAlive()) return;
        finishWork();
        waitingTeacher = false;
        rlForeign.setVisibility(View.VISIBLE);
        showReadyState();
        rlConnectTeacher.setVisibility(View.GONE);
        showMicroClassDialog();
    }

    //显示试用微课的 Dialog
    private void showMicroClassDialog() {
        // The purchase dialog animates in, and its callback targets this fragment.
        BuySmallCourseDialog dialog = new BuySmallCourseDialog();
        dialog.init((BaseActivity) activity);
        dialog.animateIn();
        dialog.setListener(new LearnAIQuestionKnowledgeVideoBuyCallback(this));
    }

    @Override
    public void setWorkVisible(boolean status) {
        if (!isActivityAlive()) return;
        inClass = false;
        if (status) {
            waitingTeacher = false;
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
        } else {
            rlForeign.setVisibility(View.VISIBLE);
            rlConnectTeacher.setVisibility(View.GONE);
            waitingTeacher = false;
            videoController.setCanClickFullOrSmallButton(true);
            postActiveStatus(false);
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
        }
    }

    /**
     * Stops audio work according to queueState: recording (1) releases through the presenter,
     * playback (2) cancels, and idle does nothing. It is used before replay, on hide, pause and
     * inactive events, and when the player is prepared.
     */
    public void syncRecordState() {
        if (queueState == 1) {
            presenter.release();
        } else if (queueState == 2) {
            presenter.cancelRecording();
        }
    }

    @Override
    public void showWorkName(String message) {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("匹配老师成功后，获取老师信息失败:" + message);
        hideWorkError();
    }

    @Override
    public void showWorkTeacher(TeacherInfo teacherInfo) {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("匹配老师成功后，成功获取老师信息。");
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        llTpTeacher.setVisibility(View.VISIBLE);
        ivTpTeacher.setImageURI(Uri.parse(teacherInfo.getFigure_url()));
        tvTpTeacher.setText(teacherInfo.getNickname());
        finishWork();
        Observable.timer(200L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (isActivityAlive()) {
                        if (waitingTeacher) {
                            EventTracker.reportDebug("开始准备进入微课房间");
                            bindTeacher(teacherInfo);
                        }
                    }
                }, CrashReporter::reportException);
        if (AppStateUtil.getAppState(context) == 1) {
            LessonNotificationHelper notificationHelper = new LessonNotificationHelper(activity);
            Notification.Builder builder = notificationHelper.buildPopupNotification(activity,
                    "外教在等你练习啦~", "已为您匹配外教，速速去开始练习吧！>>");
            notificationHelper.postNotification((int) System.currentTimeMillis(), builder);
        }
    }

    @Override
    public void showWorkCount(int queueCount) {
        if (!isActivityAlive()) return;
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        EventTracker.reportDebug("学生排队等待中，人数：" + queueCount);
        tvCancelConnect.setText("取消连线");
        if (queueCount > 20) {
            ivQueue.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131232177"));
            tvQueue.setText("排队学生过多");
            tvQueue.setTextColor(Color.parseColor("#FF5C6166"));
            tvWait.setText("正在为您匹配最适合的外教...");
        } else {
            ivQueue.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/2131232178"));
            tvQueue.setText("有" + queueCount + "人排队");
            tvQueue.setTextColor(Color.parseColor("#FF8B572A"));
            tvWait.setText("很快就到你啦，请耐心等待～");
        }
    }

    @Override
    public void showWork(WorkData task) {
        if (!isActivityAlive()) return;
        EventTracker.reportDebug("匹配老师成功。");
        presenter.fetchTeacherInfo(task.getTeacherId());
        workData = task;
        finishWork();
        resetActivity();
    }

    @Override
    public void showSimilarity(Similarity similarity) {

    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public void onScoreResult(String score, String result) {

    }

    /**
     * Passes the teacher and the match to the host activity. Without a stored match it does
     * nothing.
     */
    private void bindTeacher(TeacherInfo teacherInfo) { //连接老师
        if (!isActivityAlive()) return;
        if (workData != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onTeacherWork(teacherInfo, workData);
        }
    }

    /**
     * Builds the heartbeat payload with the student id and, once matched, the teacher and group
     * ids. If reflective instantiation fails, the stack trace is printed and null is returned.
     */
    private ReviewStateInfo buildReviewState() {
        ReviewStateInfo info = null;
        try {
            info = ReviewStateInfo.class.newInstance();
            info.setUserId(String.valueOf(StudentApplication.getStudentId()));
            if (workData != null) {
                info.setTeacherId(workData.getTeacherId());
                info.setGroupId(workData.getGroupId());
            }
        } catch (Fragment.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Builds the state report with the student id, the course id from the activity's
     * through-problems when available, and the numeric state. It returns null if instantiation
     * fails.
     */
    private ReviewStateInfo buildStateInfo(String state) {
        ReviewStateInfo info = null;
        try {
            info = ReviewStateInfo.class.newInstance();
            info.setUserId(String.valueOf(StudentApplication.getStudentId()));
            if (activity != null && activity instanceof BaseCountDataBrivoVioDataActivity) {
                ThroughProblems problems = ((BaseCountDataBrivoVioDataActivity) activity).throughProblems;
                if (problems != null) {
                    info.setCourseId(problems.getCourse_id());
                }
            }
            info.setState(Long.parseLong(state));
        } catch (Fragment.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * visible chooses the view rather than its visibility: true targets the question-side image
     * and false the answer-side image, and either one is made visible. playing selects a static
     * speaker icon, otherwise the animated answer GIF.
     */
    public void showAnswerIcon(boolean visible, boolean playing) {
        if (!isActivityAlive()) return;
        if (visible) {
            if (ivPlayTalkImage == null) return;
            ivPlayTalkImage.setVisibility(View.VISIBLE);
            if (playing) {
                ImageLoader.getRequestBuilder(context).load(R.drawable.icon_voice_left).into(ivPlayTalkImage);
            } else {
                ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.student_answer).into(ivPlayTalkImage);
            }

        } else {
            if (ivPlayAnswerImage == null) return;
            ivPlayAnswerImage.setVisibility(View.VISIBLE);
            if (playing) {
                ImageLoader.getRequestBuilder(context).load(R.drawable.icon_voice_right).into(ivPlayAnswerImage);
            } else {
                ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.student_answer).into(ivPlayAnswerImage);
            }
        }
    }

    private void showScore(Double score) {
        EventTracker.reportDebug(getString(R.string.oral_debug) + score);
        // Marks the question as answered and shows the next arrow before the star logic, so even a
        // zero result lets the student move on.
        hasAnswered = true;
        if (ivNext != null) ivNext.setVisibility(View.VISIBLE);

        EventTracker.reportDebug(getString(R.string.oral_debug) + score);
        if (ivNext != null) ivNext.setVisibility(View.VISIBLE);

        // Turns the score into stars by dividing by ScoreCalculator.hundredDividedBy(5) and
        // capping the result at 5, so a quotient of 6.2 becomes 5.
        float result = Float.valueOf(String.valueOf(score / ScoreCalculator.hundredDividedBy(5)));
        if(result > 5){
            result = 5f;
        }
        EventTracker.reportDebug(getString(R.string.oral_debug) + "我得了" + result + "  颗星");
        // A zero-star answer posts DualFlagHolder(true), hides the voice line and returns. It is
        // not counted in recordCount and shows no stars.
        if(result == 0){
            OttoManager.getInstance().post(new DualFlagHolder(true));
            //回答为零
            setVoiceLineVisible(false);
            return;
        }
        if (tvOpenQuestionAnswer != null) {
            tvOpenQuestionAnswer.setVisibility(View.VISIBLE);
        }
        recordCount++;
        // When postReciteRecording returns true, the stars are not added. Otherwise they go into
        // pendingStars, and the compound += on an int truncates, so 3 + 2.6 gives 5.
        if (postReciteRecording(recordCount)) {
            Logger.logInfo(getString(R.string.no_video_question_static));
        } else {
            pendingStars += result;
        }
        if (starView != null) {
            starView.setVisibility(View.VISIBLE);
            // The star overlay animates the result and plays the praise sound through the
            // callback.
            starView.showStars(result, this::playPraiseSound);
        }

        postFlags(true, true, true);
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        LearningStatistics statistics = getLearningStatisticsOrNew();
        if (question != null && videoView != null) {
            statistics.addStar(pendingStars);
            pendingStars = 0;

            // Listening time is capped at the time since the page was shown. For example, 90000 ms
            // heard but the page shown 60000 ms ago reports 60000 ms, stored as 60 s.
            int allTime = (int) (System.currentTimeMillis() - startTime10);
            int time = videoView.getListenDuring();
            if (time > allTime) {
                time = allTime;
            }
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            // Course level A, empty, missing or any unlisted value maps to 100, B maps to 101 and
            // C to 102.
            int studentLevel = 100;
            if (profile != null && StringUtils.isNotEmpty(profile.getCourseLevel())) {
                if (!StringUtils.equals(profile.getCourseLevel(), "A")) {
                    if (StringUtils.equals(profile.getCourseLevel(), "B")) {
                        studentLevel = 101;
                    } else if (StringUtils.equals(profile.getCourseLevel(), "C")) {
                        studentLevel = 102;
                    }
                }
            }
            CountListenBean countListenBean = new CountListenBean();
            countListenBean.setUserId(StudentApplication.getStudentId());
            countListenBean.setLevel(studentLevel);
            countListenBean.setMd5(question != null ? question.getQuestion_video() : "");
            countListenBean.setCount(1);
            countListenBean.setWordCount(0);
            countListenBean.setSpeed(1);
            countListenBean.setDuration((time / 1000));
            statistics.setCountListenBean(countListenBean);
        }
        return statistics;
    }

    /**
     * Shows whole seconds with a trailing quote mark; 12345 ms shows as 12".
     */
    public void showQuestionTime(int time) {
        if (tvQuestionDuring == null) return;
        tvQuestionDuring.setText(time / 1000 + "\"");
    }

    /**
     * Shows the teacher entry in place of the record controls and asks the presenter for comment
     * tags.
     */
    private void showForeignState() {
        ivNext.setVisibility(View.GONE);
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
     * Shows the animated connecting GIF if the view is bound.
     */
    private void showTpWait() {
        if (ivTPWait != null) {
            ivTPWait.setVisibility(View.VISIBLE);
            ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.connect_teacher).into(ivTPWait);
        }
    }

    /**
     * The star overlay is added to the root layout on each initView and stays hidden until
     * showScore.
     */
    private void addStarView() {
        starView = new QueueView(context);
        rlRoot.addView(starView);
        starView.setVisibility(View.GONE);
    }

    /**
     * Loads the student's own avatar at 50 by 50 when a URL exists, and the teacher placeholder
     * sized from the d112 dimension.
     */
    private void loadAvatars() {
        String figureUrl = StudentInfoHelper.getFigureUrl();
        if (ivUserAvatar != null && StringUtils.isNotEmpty(figureUrl)) {
            ivUserAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
        }
        int avatarLength = getResources().getDimensionPixelOffset(R.dimen.d112);
        int avatarHeight = getResources().getDimensionPixelOffset(R.dimen.d112);
        sdvTeacher.setController(FrescoImageLoader.buildResourceController(R.drawable.icon_tp_avatar_teacher, avatarLength, avatarHeight));
    }

    /**
     * Uses the question's avatar file, or the default figure when there is none. question cannot
     * be null here because initView returns before this call otherwise.
     */
    private void loadTalkAvatar() {
        String avatars = question.getAvatars();
        svTalkAvatar.setController(FrescoImageLoader.buildSizedController(StringUtils.isNotEmpty(avatars) ? StaticResources.getSaveFileUri(avatars) : StaticResources.getDefaultFigureUri(), 50, 50));
    }

    @Subscribe
    public void pauseVideo(ActiveFlag task) {
        if (!task.isActive()) {
            postTask(new TaskRecord());
            syncRecordState();
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            if (queueState == 1 && viewVoiceLine != null)
                viewVoiceLine.setVolume(volume + (volume / 2));
        });
    }

    @Override
    public void onProgress(int progress) {
        videoController.updateProgress(progress);
    }

    @Override
    public void onError(String code, String message) {
        if (StringUtils.isNotEmpty(code)) onTip(code);
        if (!isActivityAlive()) return;
        activity.runOnUiThread(() -> {
            if (tvOraling == null) {
                return;
            }
            tvOraling.setVisibility(View.GONE);
        });
        extraParams.put("error_message", code);
        FileU.deleteFile(new File(FilePaths.getEvaluationPcmPath()));
        queueState = 0;
        onRequestEnd();
    }

    @Subscribe
    public void resetStatus(TeacherEndCourseEvent event) {
        if (!isActivityAlive()) return;
        rlForeign.setVisibility(View.VISIBLE);
        rlConnectTeacher.setVisibility(View.GONE);
        waitingTeacher = false;
        inClass = false;
        videoController.setCanClickFullOrSmallButton(true);
        postActiveStatus(false);
        showReadyState();
    }

    /**
     * Shows the reminder view on subscribe and fills in its text on the fourth tick. Because
     * interval first emits 0 after one second, that is about four seconds into recording.
     * cancelVoiceTimer stops it.
     */
    private void startVoiceRemind() {
        String voiceRemind = getString(R.string.voice_remind);
        volumeSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (tvVoiceRemind == null) {
                        return;
                    }
                    tvVoiceRemind.setVisibility(View.VISIBLE);
                }).subscribe(aLong -> {
                    if (aLong == 3L) {
                        // 第四次计时时显示录音提示
                        tvVoiceRemind.setText(voiceRemind);
                    }
                }, Logger::reportThrowable);
    }

    /**
     * Emits 0, 1, 2 and so on, the first at once and the rest every given number of seconds, until
     * unsubscribed.
     */
    private Observable<Long> countdownSeconds(Long seconds) {
        return Observable.interval(0L, seconds.longValue(), TimeUnit.SECONDS);
    }

}
