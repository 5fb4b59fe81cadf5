package com.alvodex.stu.ui.fragment.brivoVio;

import android.Manifest;
import android.app.Notification;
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
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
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
import com.alvodex.stu.ui.commons.BaseOralTestBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.util.ImageLoader;
import app.brivovio.callback.LearnAIQuestionKnowledgeDialogListener;
import app.brivovio.callback.LearnAIQuestionKnowledgeListener;
import app.brivovio.callback.LearnAIQuestionKnowledgeRecordListener;
import app.brivovio.callback.LearnAIQuestionKnowledgeOptionListener;
import app.brivovio.callback.LearnAIQuestionKnowledgeRematchListener;
import app.presenter2.ReviewQueuePresenter;
import app.presenter2.ReviewQueuePresenter;
import app.util.StudentInfoHelper;
import app.util.ClassTimeUtils;
import app.util.OpenNotificationSheet;
import app.util.ScoreCalculator;
import app.util.UseRuleSheet;
import app.util.Logger;
import app.util.FilePaths;
import app.util.BuySmallCourseDialog;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.LessonNotificationHelper;
import app.util.NotificationPermissionChecker;
import app.util.TeacherLateDialog;
import app.util.AppStateUtil;
import app.util.AppCache;
import app.rom.RomUtils;
import app.common.widget.QueueView;
import app.common.widget.dialog.ReferencePopup;
import app.log.CrashReporter;
import app.contract.interact.LearnAIQuestionKnowledgeBrivoVioContact;
import app.event.RefreshAcceptationEvent;
import app.event.ReleaseAudioEvent;
import app.event.DualFlagHolder;
import app.event.ShowNextEvent;
import app.event.TaskRecord;
import app.di.component.AppComponent;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * View half of the contract. The presenter drives this screen by calling the show/hide/set methods
 * below, and several of those casts assume the host is a BaseCountDataBrivoVioDataActivity.
 */
public class LearnAIQuestionKnowledgeBrivoVioFragment extends BaseOralTestBrivoVioFragment implements LearnAIQuestionKnowledgeBrivoVioContact.LearnAIQuestionKnowledgeView {
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;
    @BindView(R.id.rl_question_item)
    public RelativeLayout rlQuestionItem;
    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;
    @BindView(R.id.iv_play_talk_image)
    public ImageView ivPlayTalkImage;
    @BindView(R.id.tv_question_during)
    public TextView tvQuestionDuring;
    @BindView(R.id.sv_talk_avatar)
    public SimpleDraweeView svTalkAvatar;
    @BindView(R.id.tv_question_text)
    public TextView tvQuestionText;
    @BindView(R.id.tv_no_understand)
    public TextView tvNoUnderstand;
    @BindView(R.id.tv_start_rules)
    public TextView tvStartRules;
    @BindView(R.id.tv_start_through)
    public TextView tvStartThrough;
    @BindView(R.id.tv_open_question_answer)
    public TextView tvOpenQuestionAnswer;
    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;
    @BindView(R.id.iv_play_answer_image)
    public ImageView ivPlayAnswerImage;
    @BindView(R.id.tv_during)
    public TextView tvDuring;
    @BindView(R.id.iv_user_avatar)
    public SimpleDraweeView ivUserAvatar;
    @BindView(R.id.rl_answer)
    public RelativeLayout rlAnswer;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.tv_oraling)
    public TextView tvOraling;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.iv_next2)
    public ImageView ivNext;
    @BindView(R.id.rl_queue)
    public RelativeLayout rlQueue;
    @BindView(R.id.ll_cancel_connect)
    public LinearLayout llCancelConnect;
    @BindView(R.id.rl_member_can_try_dialog)
    public RelativeLayout rlMemberCantryDialog;
    @BindView(R.id.tv_tp_teacher)
    public TextView tvTpTeacher;
    @BindView(R.id.sdv_teacher)
    public SimpleDraweeView sdvTeacher;
    @BindView(R.id.iv_tp_teacher)
    public SimpleDraweeView ivTpTeacher;
    @BindView(R.id.ll_tp_teacher)
    public LinearLayout llTpTeacher;
    @BindView(R.id.tv_wait)
    public TextView tvWait;
    @BindView(R.id.tv_queue)
    public TextView tvQueue;
    @BindView(R.id.tv_cancel_connect)
    public TextView tvCancelConnect;
    @BindView(R.id.iv_tp_wait)
    public ImageView ivTPWait;
    @BindView(R.id.iv_queue)
    public SimpleDraweeView ivQueue;
    @BindView(R.id.rl_connect_teacher)
    public RelativeLayout rlConnectTeacher;
    @BindView(R.id.rl_connect_foreign)
    public FrameLayout flConnectForeign;
    @BindView(R.id.rl_foreign)
    public RelativeLayout rlForeign;
    @BindView(R.id.tv_free_chance_micro_class)
    public TextView tvFreeChanceMicroClass;


    /**
     * Created in initView as a ReviewQueuePresenter; showTeacherList depends on that concrete type
     * when it casts to reset the queued flag.
     */
    public LearnAIQuestionKnowledgeBrivoVioContact.LearnAIQuestionKnowledgePresenter presenter;

    /**
     * Recorder phase: onRecordStart sets 1, onRecordStop sets 2, and onError, onRecordingFinished,
     * onRecordingCancelled and onPlaybackFinished reset it to 0. stopCurrentRecord, the voice-line
     * tap, the answer tap and onVolumeChanged all branch on it.
     */
    public int recordState;

    /**
     * Star display, added on top of rlRoot by initScoreView after onShown has run, so it stays
     * null until then; showScore checks for that.
     */
    public QueueView scoreView;
    /**
     * Set by showTeacherWork once a teacher is matched. enterMicroClassRoom does nothing while it
     * is null, and createReviewStateInfo copies its teacher and group ids.
     */
    public WorkData workData;
    /**
     * Handle on the voice-remind ticker, kept so that stopVoiceRemindTimer can end it when the
     * answer request finishes.
     */
    public Subscription timerSubscription;
    /**
     * Holds the polling started by showTeacherList. refreshTeacher clears it without disposing it,
     * so later polling can be added again.
     */
    public CompositeSubscription compositeSubscription;

    /**
     * Parsed from moduleJson in initView; when parsing yields null, initView stops early and the
     * screen stays uninitialised.
     */
    public LearnAIQuestion question;
    /**
     * 正在录音
     */
    public boolean recording;
    /**
     * Kept so that the back key in onResume can dismiss an open rules sheet instead of leaving the
     * page.
     */
    public UseRuleSheet rulesDialog;
    /**
     * Becomes true only after initView has parsed a question; onShown, onRecordStopped and
     * releaseAudioFunc do nothing until then.
     */
    public boolean initialized;
    /**
     * True from showTeacherList until the queue is left, reset or ended; showTeacher's delayed
     * step enters the room only while it is still true.
     */
    public boolean waitingTeacher;
    public boolean connecting;
    public String moduleJson;
    /**
     * Set true by hideTeacherEmpty, which sends enterClassroom down the trial-claim branch instead
     * of the member-info check.
     */
    public boolean memberCanTry;
    public long recordStartTime;
    public CourseInfo courseInfo;
    public String questionText;
    public String questionAudio;
    /**
     * Number of scored attempts with at least some stars; survives recreation through
     * onSaveInstanceState/onCreate and is passed to postReciteRecording.
     */
    public int recordCount;
    /**
     * First cloud-voice entry of the question's grammar, passed to startEvaluation; it stays null
     * when the grammar is missing or the list is empty.
     */
    public String cloudVoiceUrl;
    public ThroughProblems throughProblems;

    @Override
    public int setView() {
        return R.layout.frg_learn_ai_question_knowledge_take_interact;
    }

    /**
     * Ends whatever the recorder is doing: an active recording (1) is released, a stopped one (2)
     * is cancelled, and idle (0) does nothing. Used by onPause and onRecordStopped.
     */
    private void stopCurrentRecord() {
        if (recordState == 1) {
            presenter.release();
        } else if (recordState == 2) {
            presenter.cancelRecording();
        }
    }


    /**
     * Trial members claim the trial first; others have their remaining micro class count checked.
     * The replies arrive as finishTeacher() or showTeacherLoading/hideTeacherLoading.
     */
    public void enterClassroom() {
        EventTracker.reportDebug("开始获取会员信息 memberCanTry = " + memberCanTry);
        showLoadingDialog("");
        // Clears the base-class flags before connecting, the same way onShown and finishTeacher do
        // before they start a connection.
        postFlags(false, false, false);
        connecting = true;
        if (memberCanTry) {
            presenter.tryOutMember();
        } else {
            EventTracker.reportDebug("当前时间在开启时间，准备进入课堂");
            presenter.fetchNewMemberInfo();
        }
    }

    /**
     * Entry point for joining the queue. When notifications are usable, a student who has not yet
     * seen the intro video gets it first, and everyone else goes on to the permission request. The
     * intro flag is kept per student id, so students sharing a device each have their own flag.
     * Otherwise only the next arrow comes back, and the callback given to checkNotificationEnabled
     * can move the page on.
     */
    private void onStartQueueClick() {
        ivNext.setVisibility(View.GONE);
        EventTracker.reportDebug("点击开始排队按钮");
        if (ClassTimeUtils.checkNotificationEnabled(activity, () -> postNextPage())) {
            // 第一次排队前先展示微课视频介绍页
            if (!PreferenceU.getInstance(StudentApplication.getInstance())
                    .getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), false)) {
                EventTracker.reportDebug("显示微课视频介绍页");
                startVideoIntro();
            } else {
                requestPermissions();
            }
        } else {
            showNextButton();
        }
    }

    /**
     * Asks for camera and microphone together. Only a full grant continues, through
     * checkNotificationAndEnter; a denial logs whether it was permanent and shows a tip naming the
     * permissions.
     */
    private void requestPermissions() {
        postFlags(false, false, false);
        connecting = true;
        AndPermission.with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onDenied(permissions -> {
                    // Joins the readable permission names with no item limit, so two names A and B
                    // give "[A, B]".
                    String unions = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
                    // 判断用户是不是永久拒绝了这个权限
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + unions + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + unions + "权限");
                    }
                    onTip("请授予" + unions + "权限");
                })
                .onGranted(permissions -> {
                    checkNotificationAndEnter();
                }).start();
    }

    /**
     * Called once a score has been shown: brings back the next arrow and reports the request
     * parameters gathered in extraParams.
     */
    private void finishScoreUpdate() {
        showNextIcon();
        trackVoiceRequest(extraParams);
    }

    /**
     * Takes only the first cloud voice. An empty list shows a data-error tip, while a missing
     * grammar leaves cloudVoiceUrl null without any tip.
     */
    private void loadCloudVoice() {
        OralTestMlGrammar grammar = question.getMl_grammars();
        if (grammar != null) {
            List<String> cloudVoices = grammar.getCloudVoice();
            if (ListU.notEmpty(cloudVoices)) {
                cloudVoiceUrl = cloudVoices.get(0);
                EventTracker.reportDebug(getString(R.string.oral_debug) + "cloudVoice==>" + cloudVoices);
            } else {
                onTip(R.string.data_error);
            }
        }
    }

    @Override
    public Map<String, Integer> getScoreMap() {
        return null;
    }

    /**
     * Builds the state query sent on each polling tick. Teacher and group ids are added only after
     * showTeacherWork has stored workData. If reflective creation fails, the exception is printed
     * and null is returned.
     */
    private ReviewStateInfo createReviewStateInfo() {
        ReviewStateInfo stateInfo = null;
        try {
            stateInfo = ReviewStateInfo.class.newInstance();
            stateInfo.setUserId(String.valueOf(StudentApplication.getStudentId()));
            if (workData != null) {
                stateInfo.setTeacherId(workData.getTeacherId());
                stateInfo.setGroupId(workData.getGroupId());
            }
        } catch (java.lang.InstantiationException | IllegalAccessException | Fragment.InstantiationException e) {
            e.printStackTrace();
        }
        return stateInfo;
    }


    /**
     * Added last to rlRoot, so it draws above the other children; it stays hidden until showScore
     * reveals it.
     */
    private void initScoreView() {
        scoreView = new QueueView(context);
        rlRoot.addView(scoreView);
        scoreView.setVisibility(View.GONE);
    }

    /**
     * This contract callback and the empty ones that follow take no action on this screen.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void openAudio() {

    }

    @Override
    public void isInPlaybackState() {

    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public void showSimilarity(Similarity similarity) {

    }

    @Override
    public void setListener() {
        // A three-second throttle keeps a double tap from moving more than one page.
        RxView.clicks(ivNext)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> postNextPage(), CrashReporter::reportException);

        // Reveals the question text and hides the "don't understand" prompt that initView showed.
        RxView.clicks(tvNoUnderstand).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(o -> {
            tvQuestionText.setVisibility(View.VISIBLE);
            tvNoUnderstand.setVisibility(View.INVISIBLE);
        }, Logger::reportThrowable);

        // Tapping the voice line while recording (state 1) asks the presenter to toggle the
        // recording; in any other state the tap is ignored.
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (recordState == 1) {
                        presenter.toggleRecording();
                    }
                });
        // Opens the reference answer only when a question exists and its answer is non-empty;
        // otherwise the chain emits nothing and the tap has no effect.
        RxView.clicks(tvOpenQuestionAnswer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> Observable
                        .just(question)
                        .filter(q -> q != null)
                        .map(LearnAIQuestion::getAnswer)
                        .filter(StringUtils::isNotEmpty)
                        .compose(applyIoSchedulers())
                        .subscribe(text -> {
                            tvOpenQuestionAnswer.setVisibility(View.GONE);
                            //弹出reference框
                            ReferencePopup p = new ReferencePopup(activity);
                            p.showAnswer(text);
                            p.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                        }), Logger::reportThrowable);
        // The recording flag blocks a second evaluation while one is running.
        // setVoiceLineVisible(false), onRecordStopped and onShown clear that flag again.
        RxView.clicks(btnRecord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (!recording) {
                postTask(new TaskRecord());
                presenter.startEvaluation(cloudVoiceUrl, "ORAL_QUESTION");
                recording = true;
            }
        }, CrashReporter::reportException);
        // After onRecordStop (state 2) a tap cancels the recording; in any other state it shows
        // the answer-side animation and asks the presenter to finish recording.
        RxView.clicks(rlAnswer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (recordState == 2) {
                        presenter.cancelRecording();
                    } else {
                        showPlayImage(false, false);
                        presenter.finishRecording();
                    }
                }, CrashReporter::reportException);
        // Replays the question audio, with the question-side animation, only when the question has
        // an audio path.
        RxView.clicks(rlQuestionItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (StringUtils.isNotEmpty(questionAudio)) {
                        showPlayImage(true, false);
                        playSoundWithIndexCallback(questionAudio, new LearnAIQuestionKnowledgeListener(this));
                    }
                }, CrashReporter::reportException);
        RxView.clicks(tvStartRules)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    rulesDialog = new UseRuleSheet();
                    rulesDialog.attach((BaseActivity) activity);
                    rulesDialog.show();
                }, CrashReporter::reportException);
        // The alive check stops the confirm dialog from opening on a finishing activity.
        RxView.clicks(tvCancelConnect)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!isActivityAlive()) {
                        return;
                    }
                    showCancelConnectDialog();
                }, CrashReporter::reportException);
    }

    @Override
    public void getArgs(Bundle args) {
        // Only moduleJson and INFO are read; initView needs moduleJson, so these arguments have to
        // be read before initView runs.
        if (args != null) {
            moduleJson = args.getString("moduleJson");
            courseInfo = (CourseInfo) args.getSerializable("INFO");
        }
    }

    @Override
    public void initView() {
        // The presenter is created before parsing, so it exists even when the question fails to
        // parse and initView returns early.
        presenter = new ReviewQueuePresenter(this);
        compositeSubscription = new CompositeSubscription();
        recording = false;
        question = GsonU.convert(moduleJson, LearnAIQuestion.class);
        EventTracker.reportDebug(getString(R.string.oral_debug) + "数据=》" + question);
        if (question == null) {
            return;
        }

        String imageUrl = question.getQuestion_image();
        if (StringUtils.isNotEmpty(imageUrl)) {
            // Uses a cached local copy of the question image, decoded at 500×300; without an image
            // it shows the default course picture at the same size.
            ivIndexImg.setController(FrescoImageLoader.buildSizedController(AppCache.getSaveFileUri(imageUrl), 500, 300));
        } else {
            ivIndexImg.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default, 500, 300));
        }

        questionAudio = question.getQuestion_audio();
        checksum = question.getChecksum();
        questionText = question.getQuestion_text();
        if (StringUtils.isNotEmpty(questionText)) {
            lookupWord(questionText, 553);
            tvQuestionText.setText(questionText);
            // The "don't understand" prompt appears only when there is question text for its tap
            // to reveal.
            tvNoUnderstand.setVisibility(View.VISIBLE);
        }
        //设置进入课程中显示的文字
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record);
        // Must run after the question is set; it reads the question's grammar for the evaluation
        // voice.
        loadCloudVoice();
        // Set before onShown so that onShown's initialized guard passes on this first call.
        initialized = true;
        if (getActivity() != null) {
            // The host must be a BaseCountDataBrivoVioDataActivity; any other activity fails
            // this cast.
            throughProblems = ((BaseCountDataBrivoVioDataActivity) getActivity()).getThroughProblems();
        }
        // Shows the screen right away so that a page already visible starts without waiting for
        // another visibility change.
        onShown();
        // Runs after onShown, so scoreView is still null during that first onShown call.
        initScoreView();
        loadUserAvatars();
        loadTalkAvatar();
    }

    /**
     * Uses the question's own avatar from the local cache, or the default figure when there is
     * none, decoded at 50×50.
     */
    private void loadTalkAvatar() {
        String avatar = question.getAvatars();
        String avatarUrl;
        if (StringUtils.isNotEmpty(avatar)) {
            avatarUrl = AppCache.getSaveFileUri(avatar);
        } else {
            avatarUrl = AppCache.getDefaultFigureUri();
        }
        DraweeController controller = FrescoImageLoader.buildSizedController(avatarUrl, 50, 50);
        svTalkAvatar.setController(controller);
    }

    /**
     * The student's avatar is set only when the view is bound and a figure URL exists. The teacher
     * placeholder is always loaded, sized by the same dimension for width and height.
     */
    private void loadUserAvatars() {
        String playGroupAvatar = StudentInfoHelper.getFigureUrl();
        if (ivUserAvatar != null && StringUtils.isNotEmpty(playGroupAvatar)) {
            DraweeController controller = FrescoImageLoader.buildSizedController(playGroupAvatar, 50, 50);
            ivUserAvatar.setController(controller);
        }

        int teacherWidth = getResources().getDimensionPixelOffset(R.dimen.d112);
        int teacherHeight = getResources().getDimensionPixelOffset(R.dimen.d112);
        DraweeController teacherController = FrescoImageLoader.buildResourceController(R.drawable.icon_tp_avatar_teacher, teacherWidth, teacherHeight);
        sdvTeacher.setController(teacherController);
    }

    /**
     * Opens the purchase sheet for micro classes; the option listener gets this fragment so it can
     * call back into it.
     */
    private void showCountDialog() {
        BuySmallCourseDialog smallCourseDialog = new BuySmallCourseDialog();
        smallCourseDialog.init((BaseActivity) activity);
        smallCourseDialog.animateIn();
        smallCourseDialog.setListener(new LearnAIQuestionKnowledgeOptionListener(this));
    }

    /**
     * Swaps the voice line and the record button and keeps the recording flag in step with them.
     * When the views are unbound it returns before touching the flag.
     */
    private void setVoiceLineVisible(boolean state) {
        if (viewVoiceLine == null || btnRecord == null) {
            return;
        }
        recording = state;
        viewVoiceLine.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        btnRecord.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    /**
     * On confirm, the queue screen is reset and the presenter is told to cancel with false. "Wait
     * longer" has no handler and simply closes the dialog.
     */
    private void showCancelConnectDialog() {
        String tip = "取消后将不会保留您的排队进度，不再等一等吗？";
        showTwoButtonDialog("取消连线", tip, "确认退出", "再等等", view -> {
            EventTracker.reportButtonClick("wait_quit_5mcourse", "course");
            resetActivity();
            presenter.cancelQueue(false);
        }, null);
    }

    /**
     * Same confirm flow as cancelling the queue, but the cancel passes true.
     */
    public void showExitCourseDialog() {
        String tip = "此时退出课程，本次连线将会被取消。确认要退出？";
        showTwoButtonDialog("提示", tip, "确认退出", "继续连线", view -> {
            EventTracker.reportButtonClick("match_quit_5mcourse", "course");
            resetActivity();
            presenter.cancelQueue(true);
        }, null);
    }

    /**
     * Replaces the question and record controls with the foreign-teacher entry and asks the
     * presenter whether a trial is available. The stored flag defaults to true per student;
     * showTeacherEmpty writes false to it.
     */
    private void showFreeChance() {
        if (!isActivityAlive()) {
            return;
        }
        ivNext.setVisibility(View.GONE);
        flConnectForeign.setVisibility(View.VISIBLE);
        tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        PreferenceU pref = PreferenceU.getInstance(StudentApplication.getInstance());
        if (pref.getBoolean("member_can_try" + StudentApplication.getStudentId(), true)) {
            presenter.checkMemberCanTry();
        }
        presenter.checkMemberCanTry();
        btnRecord.setVisibility(View.GONE);
        rlRecord.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the arrow; a tap on it moves to the next page.
     */
    public void showNextButton() {
        if (!isActivityAlive()) {
            return;
        }
        ivNext.setVisibility(View.VISIBLE);
    }

    /**
     * Like showNextButton but without the alive check; it only guards against an unbound view.
     */
    private void showNextIcon() {
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The states string must be decimal digits, so "1110" from setTeacherVisible is stored as the
     * number 1110. The course id is added only when the host is the counting activity and has
     * through-problems.
     */
    private ReviewStateInfo createReviewStateWithState(String states) {
        ReviewStateInfo stateInfo = null;
        try {
            stateInfo = ReviewStateInfo.class.newInstance();
            stateInfo.setUserId(String.valueOf(StudentApplication.getStudentId()));
            if (activity != null && activity instanceof BaseCountDataBrivoVioDataActivity) {
                if (((BaseCountDataBrivoVioDataActivity) activity).throughProblems != null) {
                    stateInfo.setCourseId(((BaseCountDataBrivoVioDataActivity) activity).throughProblems.getCourse_id());
                }
            }
            stateInfo.setState(Long.parseLong(states));
        } catch (java.lang.InstantiationException | IllegalAccessException | Fragment.InstantiationException e) {
            e.printStackTrace();
        }
        return stateInfo;
    }


    /**
     * Shows the waiting GIF only when the view is bound.
     */
    private void showTeacherWait() {
        if (ivTPWait != null) {
            ivTPWait.setVisibility(View.VISIBLE);
            ImageLoader.with(context).asGif().load(R.drawable.connect_teacher).into(ivTPWait);
        }
    }

    /**
     * Shows the remind view as soon as it subscribes. Ticks arrive every second starting at 0, so
     * tick 3 is about four seconds in, and only then is the remind text filled. The ticks are
     * observed on the main thread because they touch views.
     */
    private void startVoiceRemindTimer() {
        String tips = getString(R.string.voice_remind);
        timerSubscription = Observable
                .interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (tvVoiceRemind == null) {
                        return;
                    }
                    tvVoiceRemind.setVisibility(View.VISIBLE);
                })
                .subscribe(aLong -> {
                    if (aLong == 3) {
                        tvVoiceRemind.setText(tips);
                    }
                }, Logger::reportThrowable);
    }

    /**
     * Reads the field once so the null and unsubscribed checks test the same subscription.
     */
    private void stopVoiceRemindTimer() {
        Subscription subscription = timerSubscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    /**
     * Shared end of an attempt for errors, finished recordings and finished playback. It records
     * the end time, turns the elapsed time into whole seconds, stops the remind timer and then
     * updates the views on the UI thread. For example, 3500 ms gives 3, while 1800 ms and 400 ms
     * both give 1, because anything of one second or less is raised to 1. A non-positive duration
     * gives 0.
     */
    private void finishAnswerRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        extraParams.put("request_end", currentTimeMillis);
        long duration = currentTimeMillis - recordStartTime;
        long seconds;
        if (duration > 0L) {
            // 录音时长按秒显示，最少显示 1 秒
            seconds = duration / 1000L;
            if (seconds <= 1L) {
                seconds = 1L;
            }
        } else {
            seconds = 0L;
        }
        stopVoiceRemindTimer();
        long finalSeconds = seconds;
        // The callbacks that end here can arrive off the main thread, so view changes are posted
        // to it and skipped once the activity is gone.
        activity.runOnUiThread(() -> {
            if (isActivityAlive()) {
                if (tvVoiceRemind != null) {
                    tvVoiceRemind.setText("");
                    tvVoiceRemind.setVisibility(View.INVISIBLE);
                }
                setVoiceLineVisible(false);
                // Shows the length with a trailing quote mark, for example 3".
                tvDuring.setText(String.valueOf(finalSeconds + "\""));
                rlAnswer.setVisibility(View.VISIBLE);
                showNextButton();
            }
        });
    }

    /**
     * Converts milliseconds to whole seconds by integer division, so 4700 is shown as 4".
     */
    public void showQuestionDuring(int duration) {
        if (tvQuestionDuring != null) {
            tvQuestionDuring.setText(duration / 1000 + "\"");
        }
    }


    private void checkNotificationAndEnter() {
        //判断是否有通知权限,如果没有通知权限提示弹框,如果有通知权限,则进入课堂
        if (RomUtils.isOppo() || RomUtils.isVivo()) {
            enterClassroom();
            EventTracker.reportDebug("OPPO或vivo手机不弹通知开启提示弹框");
            return;
        }

        EventTracker.reportButtonClick("talk_learn_5mcourse", "course");
        // Without notifications, the reminder sheet opens and its listener decides what happens
        // next; otherwise the student enters at once.
        if (!NotificationPermissionChecker.INSTANCE.isNotificationEnabled(activity)) {
            EventTracker.reportDebug("let talk 图片智能问答 微课 弹出提醒用户去开启通知权限");
            OpenNotificationSheet sheet = new OpenNotificationSheet();
            sheet.init((BaseActivity) activity);
            sheet.show();
            sheet.setListener(new LearnAIQuestionKnowledgeDialogListener(this));
        } else {
            enterClassroom();
        }
    }

    /**
     * The tip is shown even if the activity is finishing. Everything after it needs a live
     * activity, because finishAnswerRequest posts through it. The leftover PCM recording is
     * deleted so the next attempt starts without it.
     */
    @Override
    public void onError(String error, final String errorCode) {
        if (StringUtils.isNotEmpty(error)) {
            onTip(error);
        }
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (tvOraling == null) {
                return;
            }
            tvOraling.setVisibility(View.GONE);
        });
        extraParams.put("error_message", error);
        String audioPath = FilePaths.getEvaluationPcmPath();
        FileU.deleteFile(new File(audioPath));
        recordState = 0;
        finishAnswerRequest();
    }

    /**
     * Counts the question's words, then sets state 0 before onRecordStopped, so its
     * stopCurrentRecord neither releases nor cancels anything. The "evaluating" label is shown
     * until onAudioRecognized or onError hides it.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        accumulateWordCounts(questionText);
        recordState = 0;
        onRecordStopped();
        finishAnswerRequest();
        tvOraling.setVisibility(View.VISIBLE);
    }

    private void changeReviewState(String states, boolean fromTeacher) {
        ReviewStateInfo stateInfo = createReviewStateWithState(states);
        presenter.submitReviewState(stateInfo, fromTeacher);
    }


    /**
     * Marks the recording as stopped but not yet cleared, so the next answer tap or
     * stopCurrentRecord cancels it.
     */
    @Override
    public void onRecordStop() {
        recordState = 2;
    }


    /**
     * Starts the remind timer and stores the start time, both for finishAnswerRequest's duration
     * and as request_start in extraParams. It then swaps in the voice line and hides the next
     * arrow while recording.
     */
    @Override
    public void onRecordStart() {
        recordState = 1;

        startVoiceRemindTimer();
        recordStartTime = System.currentTimeMillis();
        extraParams.put("request_start", recordStartTime);
        recordState = 1;
        onRecordStarted();
        setVoiceLineVisible(true);
        ivNext.setVisibility(View.GONE);
    }


    /**
     * Hands the teacher and work data to the host to open the room, then clears the polling so no
     * further queue requests go out.
     */
    private void enterMicroClassRoom(TeacherInfo teacherInfo) {
        if (!isActivityAlive()) {
            return;
        }
        if (workData != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onTeacherWork(teacherInfo, workData);
            refreshTeacher();
        }
    }

    /**
     * Despite the name, this emits first at once and then every startSeconds seconds; for 5 that
     * is 0 s, 5 s, 10 s and so on.
     */
    private Observable<Long> countdownObservable(Long startSeconds) {
        return Observable
                .interval(0, startSeconds, TimeUnit.SECONDS);
    }

    /**
     * Scales the level by 1.5 using integer division, so 7 becomes 7 + 3 = 10. Levels are ignored
     * unless a recording is active.
     */
    @Override
    public void onVolumeChanged(int i) {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (recordState != 1) {
                return;
            }
            if (viewVoiceLine != null) {
                viewVoiceLine.setVolume(i + (i / 2));
            }
        });
    }

    /**
     * Returns to idle, brings back the record button and shows the static answer-side icon.
     */
    @Override
    public void onRecordingCancelled() {
        recordState = 0;
        setVoiceLineVisible(false);
        showPlayImage(false, true);
    }

    /**
     * The raw score string goes into extraParams as it is, and the JSON result is parsed for the
     * UI. With a null result nothing further happens. Otherwise the answer animation and
     * finishRecording run on the calling thread right away, while the score display is posted to
     * the UI thread.
     */
    @Override
    public void onAudioRecognized(String str, String score) {
        final ScoreResult scoreResult = GsonU.convert(str, ScoreResult.class);
        extraParams.put("return_result", score);
        if (str != null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + " 结果==>" + str);
            activity.runOnUiThread(() -> {
                if (tvOraling != null) {
                    tvOraling.setVisibility(View.GONE);
                }
                if (scoreResult == null) {
                    return;
                }

                double doubleValue = scoreResult.getScore();
                // Stores the score as a fraction, so 80 becomes 0.8.
                accuracy = 0.01 * doubleValue;//准确率
                actualScore = ScoreCalculator.percentOf(doubleValue, totalScore);  //实际得分
                String url = scoreResult.getUrl();
                extraParams.put("audio_url", url);
                extraParams.put("return_score", actualScore);
                showScore(scoreResult.getScore());
                finishScoreUpdate();
            });
            showPlayImage(false, false);
            presenter.finishRecording();
        }
    }

    /**
     * Converts the score into stars by dividing by ScoreCalculator.hundredDividedBy(5), capped at
     * 5. Zero stars posts a DualFlagHolder event, hides the voice line and returns before the
     * answer button, recordCount or star display. A non-zero result reveals the answer button,
     * counts the attempt, plays the stars with the praise sound and sets all three base flags.
     */
    private void showScore(Double score) {
        EventTracker.reportDebug(getString(R.string.oral_debug) + score);
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
        float stars = Float.valueOf(String.valueOf(score.doubleValue() / ScoreCalculator.hundredDividedBy(5)));
        if (stars > 5.0F) {
            stars = 5.0F;
        }
        EventTracker.reportDebug(getString(R.string.oral_debug) + "我得了" + stars + "  颗星");
        if (stars == 0.0F) {
            OttoManager.getInstance().post(new DualFlagHolder(true));
            setVoiceLineVisible(false);
            return;
        }
        if (tvOpenQuestionAnswer != null) {
            tvOpenQuestionAnswer.setVisibility(View.VISIBLE);
        }
        recordCount++;
        if (postReciteRecording(recordCount)) {
            Logger.log(getString(R.string.no_video_question_static));
        }
        RelativeLayout layout = scoreView;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            scoreView.showStars(stars, this::playPraiseSound);
        }
        postFlags(true, true, true);
    }

    /**
     * Shows the waiting animation with "exit course" as the cancel label, hiding both the queue
     * count and the teacher card.
     */
    @Override
    public void showTeacherError() {
        if (!isActivityAlive()) {
            return;
        }
        showTeacherWait();
        llCancelConnect.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        tvCancelConnect.setText("退出课程");
        tvWait.setText("正在为您匹配最适合的外教...");
    }

    /**
     * Called when cancelling fails; it tells the student and goes back to the waiting list, which
     * also restarts polling.
     */
    @Override
    public void hideTeacherError() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("微课取消连线失败。");
        onTip("取消连线失败。");
        showTeacherList();
    }

    /**
     * Stores false under the trial key, so the first eligibility check in showFreeChance is
     * skipped from then on.
     */
    @Override
    public void showTeacherEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        //用户没有试用资格
        PreferenceU pref = PreferenceU.getInstance(StudentApplication.getInstance());
        pref.saveBoolean("member_can_try" + StudentApplication.getStudentId(), false);
        EventTracker.reportDebug("用户没有微课试用资格");
    }

    /**
     * Marks the student as trial-eligible, so enterClassroom claims the trial. The offer text
     * depends on whether the current time is in the scheduled hours.
     */
    @Override
    public void hideTeacherEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("用户具有微课试用资格");
        memberCanTry = true;
        boolean inOpenTime = ClassTimeUtils.isInScheduleTime();
        rlMemberCantryDialog.setVisibility(View.VISIBLE);
        if (inOpenTime){
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        } else {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class_click)));
        }
    }

    /**
     * Despite its name, this opens the purchase sheet instead of a loading view.
     */
    @Override
    public void showTeacherLoading() {
        if (!isActivityAlive()) {
            return;
        }
        showCountDialog();
        EventTracker.reportDebug("用户的微课次数为0");
    }

    /**
     * Despite its name, this starts waiting for a teacher through showTeacherList.
     */
    @Override
    public void hideTeacherLoading() {
        if (!isActivityAlive()) {
            return;
        }
        showTeacherList();
        EventTracker.reportDebug("用户微课次数不为0");
    }

    public void startVideoIntro() {
        if (!isActivityAlive()) {
            return;
        }
        startActivity(KnowledgeIntensifyVideoActivity.class);
    }

    /**
     * Shows no name: it logs that teacher info could not be fetched and falls back through
     * resetTeacher.
     */
    @Override
    public void showTeacherName(String name) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("匹配老师成功后，获取老师信息失败。");
        resetTeacher();
    }

    @Override
    public void showTeacherList() {
        if (!isActivityAlive()) {
            return;
        }
        ((ReviewQueuePresenter) presenter).queued = false;
        rlForeign.setVisibility(View.GONE);
        rlConnectTeacher.setVisibility(View.VISIBLE);
        waitingTeacher = true;
        llTpTeacher.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        showTeacherWait();
        // Persists the waiting status, whether the host is in a lesson and the course info as
        // JSON. All keys are prefixed with the student id, so each student has separate entries.
        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_status", "waitting");
        if (getActivity() != null) {
            boolean inLesson = ((BaseCountDataBrivoVioDataActivity) getActivity()).isInLesson();
            PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId() + "micro_class_no_study_only_connect", inLesson);
        }
        if (courseInfo != null) {
            PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_course_info", GsonU.string(courseInfo));
        }
        // Clears any earlier polling first, so repeated calls (from onShown, finishTeacher or a
        // failed cancel) never run two pollers at once.
        refreshTeacher();
        // On each tick, starting immediately and then every 5 seconds, it touches the queue for
        // the course and asks for the review state. courseInfo is read inside the tick.
        Subscription subscription = countdownObservable(5L)
                .subscribe(aLong -> {
                    presenter.sendPollingTouch(courseInfo.getCourseID(), "");
                    ReviewStateInfo stateInfo = createReviewStateInfo();
                    presenter.showReviewState(stateInfo);
                }, CrashReporter::reportException);
        if (compositeSubscription != null) compositeSubscription.add(subscription);
    }

    /**
     * Shows the queue size. Above 20 students it switches to the crowded image and text, so 21
     * shows the crowded state while 20 shows the count.
     */
    @Override
    public void showTeacherCount(int count) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("学生排队等待中，人数：" + count);
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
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
     * Replaces the queue view with the matched teacher's avatar and nickname and stops polling.
     * After 200 ms it enters the room only if the student is still waiting, so a cancel within
     * that window prevents entry. When the app state is 1, a popup notification is also posted.
     */
    @Override
    public void showTeacher(TeacherInfo teacherInfo) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("匹配老师成功后，成功获取老师信息。");
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        llTpTeacher.setVisibility(View.VISIBLE);
        ivTpTeacher.setImageURI(Uri.parse(teacherInfo.getFigure_url()));
        tvTpTeacher.setText(teacherInfo.getNickname());
        refreshTeacher();
        Observable
                .timer(200, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (!isActivityAlive()) {
                        return;
                    }
                    if (waitingTeacher) {
                        EventTracker.reportDebug("开始准备进入微课房间");
                        enterMicroClassRoom(teacherInfo);
                    }
                }, CrashReporter::reportException);

        if (AppStateUtil.getAppState(context) == 1) {
            LessonNotificationHelper helper = new LessonNotificationHelper(activity);
            Notification.Builder nb = helper
                    .buildPopupNotification(activity,
                            "外教在等你练习啦~",
                            "已为您匹配外教，速速去开始练习吧！>>");
            // Truncates the current time in milliseconds to an int for the notification id, so
            // posts made at different milliseconds usually get different ids.
            helper.postNotification((int) System.currentTimeMillis(), nb);
        }
    }

    /**
     * Cancels recording only once the question is loaded and this page is the one the student
     * sees.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (initialized) {
            if (visibleToUser) {
                if (presenter != null) {
                    presenter.cancelRecording();
                }
            }
        }
    }

    @Subscribe
    public void refreshAcceptation(RefreshAcceptationEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("微课结束后，统计let't talk文本词义");
        // Counts the question's words again once the live class has ended.
        accumulateWordCounts(questionText);
    }

    @Subscribe
    public void showIvNextEvent(ShowNextEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        ivNext.setVisibility(View.VISIBLE);
    }

    /**
     * Offers the teacher-late sheet; its listener gets this fragment so it can ask for a rematch.
     */
    @Subscribe
    public void teacherLate(TeacherLateEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        //老师迟到提示框
        TeacherLateDialog teacherLateDialog = new TeacherLateDialog();
        teacherLateDialog.attach((BaseActivity) activity);
        teacherLateDialog.display();
        teacherLateDialog.setOnOptionListener(new LearnAIQuestionKnowledgeRematchListener(this));
    }

    /**
     * Returns from the connection panel to the foreign-teacher entry and clears both connection
     * flags.
     */
    @Subscribe
    public void resetStatus(TeacherEndCourseEvent end) {
        if (!isActivityAlive()) {
            return;
        }
        rlForeign.setVisibility(View.VISIBLE);
        showNextButton();
        rlConnectTeacher.setVisibility(View.GONE);
        waitingTeacher = false;
        connecting = false;
    }

    /**
     * Reached after a successful cancel. It brings back the next arrow, submits review state 1110
     * and logs which cancel path was taken.
     */
    @Override
    public void setTeacherVisible(boolean fromTeacher) {
        if (!isActivityAlive()) {
            return;
        }
        showNextButton();
        changeReviewState("1110", fromTeacher);
        if (fromTeacher) {
            EventTracker.reportDebug("微课取消连线退出课程成功。");
        } else {
            EventTracker.reportDebug("微课取消连线成功。");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view has to hold focus for the key listener below to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //监听到按下返回键
                switch (i) {
                    case KeyEvent.KEYCODE_BACK:
                        // The back key is consumed while the connection panel is shown, so the
                        // page cannot be left that way mid-queue.
                        if (rlConnectTeacher.getVisibility() == View.VISIBLE) {
                            return true;
                        }
                        // An open rules sheet is closed first, and the back key is consumed.
                        if (rulesDialog != null && rulesDialog.isShowing()) {
                            rulesDialog.dismiss();
                            rulesDialog = null;
                            return true;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Any other key, or a back key not handled above, returns false and goes to the host.
            return false;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible page stops its recorder; hidden pages are left alone.
        if (visibleToUser) {
            stopCurrentRecord();
        }
    }

    @Override
    public void onRecordStopped() {
        if (!initialized) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        // Clears the flag so the record button accepts taps again, then ends the recorder
        // according to recordState.
        recording = false;
        stopCurrentRecord();
    }

    @Override
    public void onShown() {
        // Runs only when the question is loaded and this page is visible; initView calls it once,
        // and it can run again on later visibility changes.
        if (initialized && visibleToUser) {
            if (!isActivityAlive()) {
                return;
            }
            postFlags(false, false, false);
            connecting = false;
            // Review mode hides the question, shows the teacher entry and starts waiting for a
            // teacher right away.
            if (((BaseCountDataBrivoVioDataActivity) getActivity()).isInReview()) {
                llContainer.setVisibility(View.INVISIBLE);
                refreshRulesButton();
                showFreeChance();
                rlRecord.setVisibility(View.GONE);
                connecting = true;
                showTeacherList();
            } else {
                throughProblems = ((BaseCountDataBrivoVioDataActivity) getActivity()).getThroughProblems();
                ThroughProblems problems = throughProblems;
                // With through-problems open, only the teacher entry is offered; waiting starts
                // only after the student acts.
                if (problems != null && problems.isOpen()) {
                    llContainer.setVisibility(View.INVISIBLE);
                    refreshRulesButton();
                    showFreeChance();
                    rlRecord.setVisibility(View.GONE);
                } else {
                    // Otherwise the normal question view is shown and the record button is
                    // re-enabled.
                    flConnectForeign.setVisibility(View.GONE);
                    llContainer.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.VISIBLE);
                    rlRecord.setVisibility(View.VISIBLE);
                    recording = false;
                }
            }
            // In every branch, the question audio plays automatically when there is one.
            if (StringUtils.isNotEmpty(questionAudio)) {
                showPlayImage(true, false);
                playSoundWithIndexCallback(questionAudio, new LearnAIQuestionKnowledgeRecordListener(this));
            }
            postActiveStatus(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super so that the count is already in the bundle when the state is handed
        // to the framework.
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the attempt count, defaulting to 0 when it was never saved.
        if (savedInstanceState != null) {
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
    }

    @Override
    public void onDestroy() {
        // Stops queue polling so it doesn't keep running after the fragment is destroyed.
        refreshTeacher();
        super.onDestroy();
    }

    /**
     * Returns to the foreign-teacher entry, shows the next arrow and offers to buy micro classes.
     */
    @Override
    public void hideTeacherList() {
        if (!isActivityAlive()) {
            return;
        }
        // Stops polling before switching back to the foreign-teacher panel.
        refreshTeacher();
        waitingTeacher = false;
        rlForeign.setVisibility(View.VISIBLE);
        showNextButton();
        rlConnectTeacher.setVisibility(View.GONE);
        showCountDialog();
    }

    /**
     * Called when connecting fails: it stops waiting, returns to the teacher entry, stops polling,
     * tells the student to retry and brings back the next arrow.
     */
    @Override
    public void resetTeacher() {
        if (!isActivityAlive()) {
            return;
        }
        waitingTeacher = false;
        rlForeign.setVisibility(View.VISIBLE);
        rlConnectTeacher.setVisibility(View.GONE);
        refreshTeacher();
        onTip("连线老师失败，请重试~");
        showNextButton();
    }


    /**
     * Ends the attempt in the same way as a finished recording.
     */
    @Override
    public void onPlaybackFinished() {
        recordState = 0;
        finishAnswerRequest();
    }

    @Override
    public void refreshTeacher() {
        if (compositeSubscription == null) return;
        // clear() unsubscribes everything held but keeps the container usable, so showTeacherList
        // can add new polling later.
        compositeSubscription.clear();
    }

    /**
     * visible=true targets the question-side image and false the answer-side image. fromTeacher
     * picks a static voice icon over the animated GIF. Nothing is hidden here; each call only
     * shows an image.
     */
    public void showPlayImage(boolean visible, boolean fromTeacher) {
        if (!isActivityAlive()) {
            return;
        }
        if (visible) {
            if (ivPlayTalkImage == null) {
                return;
            }
            ivPlayTalkImage.setVisibility(View.VISIBLE);
            if (fromTeacher) {
                ImageLoader.with(context).load(R.drawable.icon_voice_left).into(ivPlayTalkImage);
            } else {
                ImageLoader.with(context).asGif().load(R.drawable.teacher_play).into(ivPlayTalkImage);
            }
        } else {
            if (ivPlayAnswerImage == null) {
                return;
            }
            ivPlayAnswerImage.setVisibility(View.VISIBLE);
            if (fromTeacher) {
                ImageLoader.with(context).load(R.drawable.icon_voice_right).into(ivPlayAnswerImage);
            } else {
                ImageLoader.with(context).asGif().load(R.drawable.student_answer).into(ivPlayAnswerImage);
            }
        }
    }

    public void refreshRulesButton() {
        // Highlights the through button while the host is in a lesson and greys it out otherwise;
        // a detached fragment fails requireNonNull here.
        if (Objects.requireNonNull(((BaseCountDataBrivoVioDataActivity) getActivity())).isInLesson()) {
            tvStartThrough.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvStartThrough.setBackground(getResources().getDrawable(R.drawable.shape_corner_button_ffd857));
        } else {
            tvStartThrough.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            tvStartThrough.setBackground(getResources().getDrawable(R.drawable.shape_corner_button_cccccc));
        }
    }

    /**
     * Both branches stop waiting and clear the stored waiting status. Only finish=false also
     * switches the panels back to the teacher entry.
     */
    @Override
    public void setTeacherEnabled(boolean finish) {
        if (!isActivityAlive()) {
            return;
        }
        connecting = false;
        if (finish) {
            waitingTeacher = false;
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
        } else {
            rlForeign.setVisibility(View.VISIBLE);
            rlConnectTeacher.setVisibility(View.GONE);
            waitingTeacher = false;
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
        }
    }


    /**
     * Called after a trial has been claimed: hides the trial offer and goes straight to waiting
     * for a teacher.
     */
    @Override
    public void finishTeacher() {
        if (!isActivityAlive()) {
            return;
        }
        //开放式问答图片智能问答领取试用微课成功
        EventTracker.reportDebug("开放式问答图片智能问答领取试用微课成功");
        rlMemberCantryDialog.setVisibility(View.GONE);
        onTip("领取成功");
        postFlags(false, false, false);
        connecting = true;
        showTeacherList();
        EventTracker.reportDebug("领取成功后：当前时间在开启时间，准备进入课堂");

    }

    @Override
    public void showTeacherWork(WorkData workData) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("匹配老师成功。");
        // enterMicroClassRoom needs workData, which is stored here; showTeacher reads it only
        // after a 200 ms timer. Polling stops because the match is done.
        presenter.fetchTeacherInfo(workData.getTeacherId());
        this.workData = workData;
        this.refreshTeacher();
        resetActivity();
    }

    /**
     * Packs the arguments; getArgs reads moduleJson and INFO back when the fragment starts.
     */
    public static LearnAIQuestionKnowledgeBrivoVioFragment newInstance(String talkerInfo, String moduleJson, CourseInfo courseInfo) {
        LearnAIQuestionKnowledgeBrivoVioFragment brivoVioLearnAiFragment = new LearnAIQuestionKnowledgeBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", talkerInfo);
        bundle.putString("moduleJson", moduleJson);
        bundle.putSerializable("INFO", courseInfo);
        brivoVioLearnAiFragment.setArguments(bundle);
        return brivoVioLearnAiFragment;
    }
}
