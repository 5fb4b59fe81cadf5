/*
 * Shows one spoken question (image, text and prompt audio) parsed from the moduleJson argument,
 * records the student's spoken answer, and scores it through the injected recordCount presenter;
 * it also offers a flow to queue for a live foreign teacher. The presenter reports back through
 * the TeacherView methods and the recording callbacks, which update currentState and the views.
 * currentState then decides what taps on the voice line and answer bubble, and pausing the page,
 * do. Queueing starts a five-second polling timer held in compositeSubscription, and
 * refreshTeacher stops it once a teacher is matched, the queue is left or the fragment is
 * destroyed. Many methods cast the host to CourseLearnActivity and read its flags, so the fragment
 * assumes that host, while Otto @Subscribe handlers react to bus events for late or ending
 * teachers and audio release.
 */
package com.alvodex.stu.ui.fragment;

import android.Manifest;
import android.app.Notification;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseOralTestFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.di.component.AppComponent;
import app.di.component.LearnAIQuestionKnowledgeComponentImpl;
import app.event.DualFlagHolder;
import app.event.MicroClassEndEvent;
import app.event.ReleaseAudioEvent;
import app.event.ShowNextEvent;
import app.event.TaskRecord;
import app.ui.contract.TeacherView;
import app.util.ImageLoader;
import app.presenter2.ReviewQueuePresenter;
import app.ui.listener.BuyIntelligentCourseListener;
import app.ui.listener.KnowledgeDialogCallbackListener;
import app.ui.listener.KnowledgeRecordCallback;
import app.ui.listener.LearnAIQuestionKnowledgeListener;
import app.ui.listener.ReMatchListener;
import app.presenter.ReviewStateBaseView;
import app.log.CrashReporter;
import app.di.InfoModule;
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
import app.util.TextFormatter;
import app.util.UseRuleSheet;
import app.common.widget.QueueView;
import app.common.widget.dialog.ReferencePopup;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import rx.Subscription;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class LearnAIQuestionKnowledgeFragment extends BaseOralTestFragment implements TeacherView {

    /**
     * Code passed to postWord together with the question text when the view is built.
     */
    private static final int JPHONE_HOME_DATA = 553;

    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;

    @BindView(R.id.tv_question_text)
    public TextView tvQuestionText;

    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;        //题目的布局

    @BindView(R.id.rl_question_item)
    public RelativeLayout rlQuestionItem;    //题目的Item布局

    @BindView(R.id.iv_play_talk_image)
    public ImageView ivPlayTalkImage;        //题目的Item上的动画

    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;          //录音的布局

    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;  //开始录音的按钮

    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;

    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;             //问题图片

    @BindView(R.id.rl_answer)
    public RelativeLayout rlAnswer;          //回答的布局

    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;      //回答的Item布局

    @BindView(R.id.iv_play_answer_image)
    public ImageView ivPlayAnswerImage;      //回答的Item上的动画

    @BindView(R.id.tv_during)
    public TextView tvDuring;                //回答的Item上的时间

    @BindView(R.id.tv_oraling)
    public TextView tvOraling;

    @BindView(R.id.sv_talk_avatar)
    public SimpleDraweeView svTalkAvatar;    //题目的头像

    @BindView(R.id.iv_user_avatar)
    public SimpleDraweeView ivUserAvatar;    //回答的头像

    @BindView(R.id.tv_no_understand)
    public TextView tvNoUnderstand;          //看不懂

    @BindView(R.id.iv_next2)
    public ImageView ivNext;      //下一题

    @BindView(R.id.tv_open_question_answer)
    public TextView tvOpenQuestionAnswer;    //查看参考答案

    @BindView(R.id.tv_question_during)
    public TextView tvQuestionDuring;       //问题的Item上的时间

    @BindView(R.id.rl_connect_foreign)
    public FrameLayout flConnectForeign;    //连接老师的布局

    @BindView(R.id.rl_foreign)
    public RelativeLayout rlForeign;        //匹配

    @BindView(R.id.tv_self_practice)
    public TextView tvSelfPractice;         //自己先练练

    @BindView(R.id.tv_start_through)
    public TextView tvStartThrough;         //开始排队

    @BindView(R.id.tv_start_rules)
    public TextView tvStartRules;           //使用规则

    @BindView(R.id.rl_connect_teacher)
    public RelativeLayout rlConnectTeacher; //老师

    @BindView(R.id.ll_cancel_connect)
    public LinearLayout llCancelConnect;     //取消按钮布局

    @BindView(R.id.ll_tp_teacher)
    public LinearLayout llTpTeacher;        //连接老师布局

    @BindView(R.id.sdv_teacher)
    public SimpleDraweeView sdvTeacher;

    @BindView(R.id.iv_tp_teacher)
    public SimpleDraweeView ivTpTeacher;

    @BindView(R.id.tv_tp_teacher)
    public TextView tvTpTeacher;

    @BindView(R.id.iv_tp_wait)
    public ImageView ivTPWait;

    @BindView(R.id.tv_cancel_connect)
    public TextView tvCancelConnect;

    @BindView(R.id.iv_queue)
    public SimpleDraweeView ivQueue;

    @BindView(R.id.tv_queue)
    public TextView tvQueue;

    @BindView(R.id.tv_wait)
    public TextView tvWait;

    @BindView(R.id.rl_queue)
    public RelativeLayout rlQueue;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.rl_member_can_try_dialog)
    public RelativeLayout rlMemberCantryDialog;

    @BindView(R.id.tv_free_chance_micro_class)
    public TextView tvFreeChanceMicroClass;

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    @BindView(R.id.noUserMirco)
    public TextView noUserMirco;

    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;

    /**
     * Injected by setupComponent; showTeacherList casts it to ReviewQueuePresenter, so any other
     * implementation would throw ClassCastException there.
     */
    @Inject
    public ReviewStateBaseView recordCount;

    /**
     * Set true near the end of initView, only after the question parsed; onPageHidden,
     * onPageVisible and releaseAudioFunc do nothing while it is false, so a bad moduleJson leaves
     * the page inert.
     */
    public boolean viewReady;
    public LearnAIQuestion learnQuestion;

    public String moduleJson;
    /**
     * Set true when a connect attempt starts (permission request, entering the course, jumping to
     * the queue) and false when the student returns to self practice or the attempt ends.
     */
    public boolean connectPending;
    public String questionAudio;
    public String questionText;

    public ThroughProblems throughProblems;
    /**
     * Holds one of the State constants; the recorder callbacks move it between idle, recording and
     * scoring, and stopRecognition, the voice-line tap, the answer tap and onVolumeChanged branch
     * on it.
     */
    public int currentState;
    /**
     * Read from the host in initView; when true, the next button refreshes without the
     * notification check.
     */
    public boolean prepareCourse;
    /**
     * First entry of the question's cloud-voice list, handed to startEvaluation when recording
     * starts; it stays null when the question has no ml grammars.
     */
    public String cloudVoice;
    /**
     * Match data stored by showTeacherWork; createReviewStateInfo adds its teacher and group ids
     * to the polled state, and onTeacherMatched only hands off to the host when it is set.
     */
    public WorkData workData;
    public QueueView queueView;
    /**
     * Created in initView and holds the queue polling subscription; refreshTeacher clears it so at
     * most the latest poller keeps running.
     */
    public CompositeSubscription compositeSubscription;
    /**
     * True while the queue panel is shown; showTeacher checks it 200 ms after the teacher arrives,
     * so a cancel in that window stops entry into the room.
     */
    public boolean waitingForTeacher;
    public CourseInfo courseInfo;
    /**
     * Blocks a second start from the record button; setVoiceLineVisible keeps it in step with the
     * voice line, and onPageHidden clears it.
     */
    public boolean recording;
    /**
     * Set by showTeacherEmpty when the presenter reports trial eligibility; requestEnterCourse
     * then claims the trial instead of fetching member info.
     */
    public boolean memberCanTry;
    public UseRuleSheet useRuleSheet;
    /**
     * Millisecond timestamp taken in onRecordStart; finishQuestionTimer subtracts it from the end
     * time to get the answer length.
     */
    public long startTime;
    public Subscription voiceRemindSubscription;
    /**
     * Counts answers that earned at least one star; it survives recreation through
     * onSaveInstanceState under the "recordCount" key.
     */
    public int answerCount;

    /**
     * Uses the question's avatar path as a saved-file URI, or the default figure when the path is
     * empty, and requests it resized to 50 by 50.
     */
    private void showTalkAvatar() {
        String s = learnQuestion.getAvatars();
        s = StringUtils.isNotEmpty(s) ? StaticResources.getSaveFileUri(s) : StaticResources.getDefaultFigureUri();
        svTalkAvatar.setController(FrescoImageLoader.buildSizedController(s, 50, 50));
    }

    /**
     * The student avatar is set only when the view is bound and the figure URL is non-empty; the
     * teacher placeholder is a drawable sized square from the d112 dimension.
     */
    private void setupAvatars() {
        String figureUrl = StudentInfoHelper.getFigureUrl();
        if (ivUserAvatar != null && StringUtils.isNotEmpty(figureUrl)) {
            ivUserAvatar.setController(FrescoImageLoader.buildSizedController(figureUrl, 50, 50));
        }

        int teacherWidth = getResources().getDimensionPixelOffset(R.dimen.d112);
        int teacherHeight = getResources().getDimensionPixelOffset(R.dimen.d112);
        sdvTeacher.setController(FrescoImageLoader.buildResourceController(R.drawable.icon_tp_avatar_teacher,
                teacherWidth, teacherHeight));
    }

    /**
     * Duration is in milliseconds and is cut to whole seconds by integer division, e.g. 3500 shows
     * as 3".
     */
    public void showQuestionDuring(int duration) {
        if (tvQuestionDuring != null) {
            tvQuestionDuring.setText(duration / 1000 + "\"");
        }
    }

    private void showBuyCourseDialog() {
        BuySmallCourseDialog dialog = new BuySmallCourseDialog();
        dialog.init((BaseActivity) activity);
        dialog.animateIn();
        dialog.setListener(new BuyIntelligentCourseListener(this));
    }

    /**
     * Confirming resets the activity and cancels the queue with false, whereas
     * showCancelConnectDialog2 passes true; the second button gets no listener.
     */
    private void showCancelConnectDialog() {
        showTwoButtonDialog("取消连线", "取消后将不会保留您的排队进度，不再等一等吗？", "确认退出", "再等等", v -> {
            EventTracker.reportButtonClick("wait_quit_5mcourse", "course");
            resetActivity();
            recordCount.cancelQueue(false);
        }, null);
    }

    /**
     * Opens the connect-to-teacher panel and hides the record controls; returns early if the
     * activity is gone.
     */
    private void showForeignEntry() {
        if (!isActivityAlive()) {
            return;
        }

        // The same three-way rule appears in several methods: self practice when available,
        // otherwise for teacher-recommended courses the button hides when the host reports
        // still-no-study, otherwise the next button is hidden or shown.
        if (isSelfPracticeAvailable()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else {
            if (isRecommendedByTeacher()) {
                CourseLearnActivity activity = (CourseLearnActivity) getActivity();
                boolean isGoStillNoStudy = activity.isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(isGoStillNoStudy ? View.GONE : View.VISIBLE);
            } else {
                ivNext.setVisibility(View.GONE);
            }
        }
        flConnectForeign.setVisibility(View.VISIBLE);
        tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));

        // Per-student preference that defaults to true; hideTeacherEmpty writes false under the
        // same key once the presenter reports no trial.
        String analysis = "member_can_try" + StudentApplication.getStudentId();
        boolean memberCantry = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean(analysis, true);
        if (memberCantry) {
            recordCount.checkMemberCanTry();
        }
        recordCount.checkMemberCanTry();
        btnRecord.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the record area's space in the layout.
        rlRecord.setVisibility(View.INVISIBLE);
    }

    private void updateNoUserView() {
        if (isPrepareCourse() || isRecommendedByTeacher()) {
            noUserMirco.setVisibility(View.GONE);
        } else {
            noUserMirco.setVisibility(View.VISIBLE);
        }
    }

    public void showNextButton() {
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    private void showTeacherWaitIcon() {
        if (ivTPWait != null) {
            ivTPWait.setVisibility(View.VISIBLE);
            // Loads the animated connect image as a GIF into the wait icon.
            ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.connect_teacher).into(ivTPWait);
        }
    }

    /**
     * The interval has a 1000 ms initial delay and period, so it emits 0 at 1 s, 1 at 2 s, 2 at 3
     * s and 3 at 4 s; the reminder text appears on tick 3, about four seconds into recording. The
     * hint view is shown on subscribe, and finishQuestionTimer cancels the ticker.
     */
    private void startVoiceRemind() {
        final String voiceRemindText = getString(R.string.voice_remind);
        voiceRemindSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (tvVoiceRemind == null) {
                        return;
                    }
                    tvVoiceRemind.setVisibility(View.VISIBLE);
                }).subscribe(aLong -> {
                    if (aLong == 3) tvVoiceRemind.setText(voiceRemindText);
                }, Logger::reportThrowable);
    }

    /**
     * On the two ROM families checked by RomUtils the notification prompt is skipped and the
     * course is entered at once; elsewhere, disabled notifications show a sheet whose
     * KnowledgeDialogCallbackListener continues the flow, and enabled ones enter directly.
     */
    private void checkNotificationPermission() {
        if (RomUtils.isOppo() || RomUtils.isVivo()) {
            requestEnterCourse();
            EventTracker.reportDebug("OPPO或vivo手机不弹通知开启提示弹框");
        } else {
            EventTracker.reportButtonClick("talk_learn_5mcourse", "course");
            if (!NotificationPermissionChecker.instance.isEnabled(activity)) {
                EventTracker.reportDebug("let talk 图片智能问答 微课 弹出提醒用户去开启通知权限");
                OpenNotificationSheet openNotificationSheet = new OpenNotificationSheet();
                openNotificationSheet.init((BaseActivity) activity);
                openNotificationSheet.show();
                openNotificationSheet.setListener(new KnowledgeDialogCallbackListener(this));
            } else {
                requestEnterCourse();
            }
        }
    }

    /**
     * Stops the reminder ticker if it is still running; safe to call repeatedly because of the
     * unsubscribed check.
     */
    private void cancelVoiceRemind() {
        if (voiceRemindSubscription != null && !voiceRemindSubscription.isUnsubscribed()) {
            voiceRemindSubscription.unsubscribe();
        }
    }

    /**
     * While recording it toggles the recorder off; while scoring it cancels the pending result; in
     * idle it does nothing.
     */
    private void stopRecognition() {
        if (currentState == State.STATE_RECORD) {
            recordCount.toggleRecording();
        } else if (currentState == State.STATE_SCORE) {
            recordCount.cancelRecording();
        }
    }

    /**
     * Shows a loading dialog and marks the connect as pending before asking the presenter; the
     * reply arrives through one of the TeacherView callbacks below.
     */
    private void requestEnterCourse() {
        EventTracker.reportDebug("开始获取会员信息 memberCanTry = " + memberCanTry);
        showLoadingDialog("");
        postUpdateEvent(false, false, false);
        connectPending = true;
        if (memberCanTry) {
            recordCount.tryOutMember();
        } else {
            EventTracker.reportDebug("当前时间在开启时间，准备进入课堂");
            recordCount.fetchNewMemberInfo();
        }
    }

    /**
     * Requests camera and microphone together; connectPending is set before the result, so it
     * stays true even when the student denies.
     */
    private void requestPermissionAndRecord() {
        postUpdateEvent(false, false, false);
        connectPending = true;
        AndPermission.with(activity).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onDenied(permissions -> {
                    List<String> permissionNames = Permission.transformText(context, permissions);
                    // Joins the readable permission names with ", " inside brackets and no length
                    // limit, e.g. two denied permissions give "[A, B]" for the tip and debug log.
                    String message = CollectionsKt.joinToString(permissionNames, ", ", "[", "]", -1, "...", null);
                    boolean hasPermanentDenied = AndPermission.hasAlwaysDeniedPermission(activity, permissions);
                    if (hasPermanentDenied) {
                        EventTracker.reportDebug("永久禁止了" + message + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + message + "权限");
                    }
                    onTip("请授予" + message + "权限");
                })
                .onGranted(permissions -> {
                    // Only a full grant moves on to the notification check and course entry.
                    checkNotificationPermission();
                })
                .start();
    }

    /**
     * Reveals the next button, then reports the request data gathered in extraData during the
     * answer (start and end times, result, audio URL, score).
     */
    private void showAnswerResult() {
        showNextButton();
        trackVoiceRequest(extraData);
    }

    /**
     * Uses only the first cloud voice; an empty list shows a data-error tip, and a missing grammar
     * leaves cloudVoice unchanged without a tip.
     */
    private void loadCloudVoice() {
        OralTestMlGrammar mlGrammar = learnQuestion.getMl_grammars();
        if (mlGrammar != null) {
            List<String> cloudVoiceList = mlGrammar.getCloudVoice();
            if (ListU.notEmpty(cloudVoiceList)) {
                this.cloudVoice = cloudVoiceList.get(0);
                EventTracker.reportDebug(getString(R.string.oral_debug) + "cloudVoice==>" + cloudVoiceList.toString());
            } else {
                onTip(R.string.data_error);
            }
        }
    }

    /**
     * Builds the state sent on each polling tick: the student id always, plus teacher and group
     * ids once a match exists. If reflective creation fails, the stack trace is printed and null
     * is returned.
     */
    private ReviewStateInfo createReviewStateInfo() {
        ReviewStateInfo reviewStateInfo = null;
        try {
            reviewStateInfo = ReviewStateInfo.class.newInstance();
            reviewStateInfo.setUserId(String.valueOf(StudentApplication.getStudentId()));
            if (workData != null) {
                reviewStateInfo.setTeacherId(workData.getTeacherId());
                reviewStateInfo.setGroupId(workData.getGroupId());
            }
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return reviewStateInfo;
    }

    /**
     * Adds a hidden QueueView to the root; showScoreResult makes it visible to show stars.
     */
    private void addRecordView() {
        queueView = new QueueView(context);
        rlRoot.addView(queueView);
        queueView.setVisibility(View.GONE);
    }

    /**
     * Does nothing, including leaving recording untouched, when either view is unbound; otherwise
     * exactly one of the voice line and the record button is visible.
     */
    private void setVoiceLineVisible(boolean visible) {
        boolean ready = viewVoiceLine != null && btnRecord != null;
        if (!ready) {
            return;
        }
        recording = visible;
        viewVoiceLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        btnRecord.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * True only when the course is in prepare mode and the identity checker reports isMemberV2Old
     * for the current student.
     */
    private boolean isSelfPracticeAvailable() {
        return isPrepareCourse() && StudentIdentityChecker.instance.isMemberV2Old(null);
    }

    /**
     * Handles both the start-queue text and the teacher image. If notifications are off, the
     * checker may later run the callback that refreshes the page; meanwhile the buttons are
     * restored and the method returns. With notifications on, the intro video opens until the
     * per-student flag is true; after that the permission and course-entry flow starts.
     */
    private void onStartThroughClicked() {
        ivNext.setVisibility(View.GONE);
        EventTracker.reportDebug("点击开始排队按钮");
        boolean enabled = ClassTimeUtils.checkNotificationEnabled(activity, () -> {
            if (!(isRecommendedByTeacher() && isSelfPracticeAvailable())) postRefreshEvent();
        });
        if (!enabled) {
            if (isSelfPracticeAvailable()) {
                tvSelfPractice.setVisibility(View.VISIBLE);
            } else {
                if (isRecommendedByTeacher()) {
                    CourseLearnActivity activity = (CourseLearnActivity) getActivity();
                    boolean isGoStillNoStudy = activity.isGoToPracticeStillNoStudy();
                    tvSelfPractice.setVisibility(isGoStillNoStudy ? View.GONE : View.VISIBLE);
                } else {
                    showIvNext(null);
                }
            }
            return;
        }
        boolean answerRecord = PreferenceU.getInstance(StudentApplication.getInstance())
                .getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO"
                        + StudentApplication.getStudentId(), false);
        if (!answerRecord) {
            EventTracker.reportDebug("显示微课视频介绍页");
            startIntensifyVideo();
        } else {
            tvSelfPractice.setVisibility(View.GONE);
            requestPermissionAndRecord();
        }
    }

    /**
     * Like createReviewStateInfo but for review-state submission; the course id comes from the
     * host's own throughProblems, and a non-numeric state string throws NumberFormatException,
     * which is not caught here.
     */
    private ReviewStateInfo createReviewStateInfoWithState(String state) {
        ReviewStateInfo reviewStateInfo = null;
        try {
            reviewStateInfo = ReviewStateInfo.class.newInstance();
            reviewStateInfo.setUserId(String.valueOf(StudentApplication.getStudentId()));
            if (activity != null && (activity instanceof CourseLearnActivity)) {
                ThroughProblems problems = ((CourseLearnActivity) activity).throughProblems;
                if (problems != null)
                    reviewStateInfo.setCourseId(problems.getCourse_id());
            }
            reviewStateInfo.setState(Long.parseLong(state));
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return reviewStateInfo;
    }

    /**
     * Posts an update with the second flag true, except when the host reports the student went to
     * practice without studying, in which case all three flags are false.
     */
    private void restoreCourseState() {
        CourseLearnActivity activity = (CourseLearnActivity) getActivity();
        if (activity.isGoToPracticeStillNoStudy()) {
            postUpdateEvent(false, false, false);
        } else {
            postUpdateEvent(false, true, false);
        }
    }

    /**
     * Turns the elapsed milliseconds into whole seconds with a floor of 1 for any positive time,
     * e.g. 2500 ms gives 2 and 800 ms gives 1; zero or negative elapsed gives 0. The view changes
     * are posted with runOnUiThread so callers off the main thread can use it, and they are
     * skipped if the activity is gone by then.
     */
    private void finishQuestionTimer() {
        long endTime = System.currentTimeMillis();
        extraData.put("request_end", endTime);
        long during = endTime - startTime;
        if (during > 0) {
            during = during / 1000;
            if (during <= 1) {
                during = 1;
            }
        } else {
            during = 0;
        }
        cancelVoiceRemind();
        long finalDuring = during;
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            if (tvVoiceRemind != null) {
                tvVoiceRemind.setText("");
                tvVoiceRemind.setVisibility(View.INVISIBLE);
            }
            ivQuestion.setVisibility(View.GONE);
            setVoiceLineVisible(false);
            tvDuring.setText(String.valueOf(finalDuring + "\""));
            rlAnswer.setVisibility(View.VISIBLE);
            showIvNext(null);
        });
    }

    /**
     * Leaves the connect flow for local practice: clears connectPending, hides the connect panel
     * and shows the record controls.
     */
    private void switchToSelfPractice() {
        if (!isActivityAlive()) {
            return;
        }
        restoreCourseState();
        connectPending = false;
        flConnectForeign.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);
        btnRecord.setVisibility(View.VISIBLE);
        ivQuestion.setVisibility(View.GONE);
    }

    /**
     * recording is cleared before stopRecognition so the record button works again when the page
     * comes back.
     */
    @Override
    public void onPageHidden() { // 此时录音会被主动取消
        if (!viewReady) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        recording = false;
        stopRecognition();
    }

    /**
     * Skips work until the view is built and the page is shown to the user.
     */
    @Override
    public void onPageVisible() {
        if (!viewReady || !visibleToUser) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        connectPending = false;
        if (((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy()) {
            tvSelfPractice.setVisibility(View.GONE);
        }
        // Host flags pick the entry: a click-to-connect request shows the panel, then after 200 ms
        // re-runs the notification check and, if enabled, the permission flow; other connect
        // requests go straight to the queue panel and start polling.
        if (((CourseLearnActivity) getActivity()).isGoToPracticeToConnect()) {
            if (((CourseLearnActivity) getActivity()).isGoToPracticeToClickConnect()) {
                showForeignEntry();
                Observable.timer(200, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
                    boolean enabled = ClassTimeUtils.checkNotificationEnabled(activity, () -> {
                        if (!isRecommendedByTeacher()) {
                            postRefreshEvent();
                        }
                    });
                    if (enabled) requestPermissionAndRecord();
                }, CrashReporter::reportException);
            } else {
                llContainer.setVisibility(View.INVISIBLE);
                showForeignEntry();
                tvSelfPractice.setVisibility(View.GONE);
                rlRecord.setVisibility(View.GONE);
                connectPending = true;
                showTeacherList();
                postUpdateEvent(false, false, false);
            }
        } else if (isPracticeToConnect()) {
            switchToSelfPractice();
        } else {
            flConnectForeign.setVisibility(View.GONE);
            llContainer.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            recording = false;
            if (ivQuestion != null) ivQuestion.setVisibility(View.GONE);
        }
        // Each time the page becomes visible the question audio replays with the question bubble
        // animating.
        if (StringUtils.isNotEmpty(questionAudio)) {
            showPlayImage(true, false);
            playAudio(questionAudio, new LearnAIQuestionKnowledgeListener(this));
        }
        postRecordStatus(true);
    }

    /**
     * Reads the keys written by newInstance; a missing bundle leaves moduleJson null, so initView
     * parses nothing and returns early.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            moduleJson = bundle.getString("moduleJson");
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_ai_question_knowledge;
    }

    /**
     * Order matters: the question is parsed first, and viewReady is set before onPageVisible
     * because that method returns early while it is false. The host flags are read before
     * onPageVisible too, since the next-button logic and the page entry depend on them. A failed
     * parse returns before any of this, leaving the page blank.
     */
    @Override
    public void initView() {
        compositeSubscription = new CompositeSubscription();
        recording = false;
        learnQuestion = GsonU.convert(moduleJson, LearnAIQuestion.class);
        EventTracker.reportDebug(getString(R.string.oral_debug) + "数据=》" + learnQuestion);
        if (learnQuestion == null) {
            return;
        }
        String hintIcon = learnQuestion.getQuestion_image();
        if (StringUtils.isNotEmpty(hintIcon)) {
            // The question image, or the default course image when there is none, is requested at
            // 500 by 300.
            ivIndexImg.setController(FrescoImageLoader.buildSizedController(StaticResources.getSaveFileUri(hintIcon), 500, 300));
        } else {
            ivIndexImg.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default, 500, 300));
        }

        questionAudio = learnQuestion.getQuestion_audio();
        checksum = learnQuestion.getChecksum();
        questionText = learnQuestion.getQuestion_text();
        // The "don't understand" link appears only when there is question text; tapping it reveals
        // the text.
        if (StringUtils.isNotEmpty(questionText)) {
            postWord(questionText, JPHONE_HOME_DATA);
            tvQuestionText.setText(questionText);
            tvNoUnderstand.setVisibility(View.VISIBLE);
        }
        btnRecord.setText(getString(R.string.read_module));
        btnRecord.setImageView(R.drawable.icon_btn_record);

        loadCloudVoice();
        viewReady = true;
        if (getActivity() != null) {
            CourseLearnActivity activity = (CourseLearnActivity) getActivity();
            throughProblems = activity.getThroughProblems();
            prepareCourse = activity.isPrepareCourseFlag();
        }

        onPageVisible();
        addRecordView();
        setupAvatars();
        showTalkAvatar();
    }

    private boolean isPrepareCourse() {
        return false;
    }

    private boolean isPracticeToConnect() {
        return false;
    }

    /**
     * Returns false when the host is not a CourseLearnActivity, so the cast below cannot fail.
     */
    public boolean isRecommendedByTeacher() {
        if (activity instanceof CourseLearnActivity) {
            CourseLearnActivity activity = (CourseLearnActivity) this.activity;
            return activity.isTeacherRecommendedFlag();
        }
        return false;
    }

    public void startIntensifyVideo() {
        if (!isActivityAlive()) {
            return;
        }
        startActivity(KnowledgeIntensifyVideoActivity.class);
    }

    /**
     * Every click stream uses throttleFirst: the first tap passes and further taps inside the
     * window are dropped, e.g. with 500 ms a double tap 200 ms apart fires once.
     */
    @Override
    public void setListener() {
        RxView.clicks(ivNext)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Refreshes straight away when there is no through-problems data, it is not
                    // open, or this is a prepare course; teacher-recommended courses also refresh
                    // directly.
                    if (throughProblems == null || !throughProblems.isOpen() || prepareCourse) {
                        postRefreshEvent();
                    } else if (isRecommendedByTeacher() || isPrepareCourse()) {
                        postRefreshEvent();
                    } else {
                        // Otherwise refreshes at once if notifications are enabled, or lets the
                        // checker call postRefreshEvent later.
                        boolean enabled = ClassTimeUtils.checkNotificationEnabled(activity, this::postRefreshEvent);
                        if (enabled) postRefreshEvent();
                    }
                }, CrashReporter::reportException);
        RxView.clicks(noUserMirco)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> postRefreshEvent(), CrashReporter::reportException);
        RxView.clicks(tvNoUnderstand)
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    tvQuestionText.setVisibility(View.VISIBLE);
                    tvNoUnderstand.setVisibility(View.INVISIBLE);
                }, Logger::reportThrowable);
        // Tapping the voice line stops recording only in the recording state; other states ignore
        // the tap.
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((o) -> {
                    if (currentState == State.STATE_RECORD) {
                        recordCount.toggleRecording();
                    }
                });
        RxView.clicks(tvOpenQuestionAnswer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // A null question or an empty answer filters out the emission, so nothing is
                    // shown; after the popup opens the link hides.
                    Observable.just(learnQuestion)
                            .filter(question -> question != null)
                            .map(LearnAIQuestion::getAnswer)
                            .filter(StringUtils::isNotEmpty)
                            .compose(applyIoSchedulers())
                            .subscribe(s -> {
                                tvOpenQuestionAnswer.setVisibility(View.GONE);
                                ReferencePopup referencePopup = new ReferencePopup(activity);
                                referencePopup.showAnswer(s);
                                referencePopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                            });
                });
        RxView.clicks(btnRecord)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Ignores taps while a recording is active; the flag is set right after
                    // starting, so a tap after the throttle window is still refused until
                    // setVoiceLineVisible(false) clears it.
                    if (recording) return;
                    // TaskRecord goes out on the audio event channel before the evaluation starts
                    // with the first cloud voice.
                    postAudioEvent(new TaskRecord());
                    recordCount.startEvaluation(cloudVoice, "ORAL_QUESTION");
                    recording = true;
                }, CrashReporter::reportException);
        RxView.clicks(rlAnswer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // While scoring, a tap on the answer bubble cancels; otherwise it animates the
                    // bubble and calls finishRecording.
                    if (currentState == State.STATE_SCORE) {
                        recordCount.cancelRecording();
                    } else {
                        showPlayImage(false, false);
                        recordCount.finishRecording();
                    }
                }, CrashReporter::reportException);
        RxView.clicks(rlQuestionItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((o) -> {
            // Replays the question audio with KnowledgeRecordCallback, a different listener from
            // the one used in onPageVisible.
            if (StringUtils.isNotEmpty(questionAudio)) {
                showPlayImage(true, false);
                playAudio(questionAudio, new KnowledgeRecordCallback(this));
            }
        }, CrashReporter::reportException);
        RxView.clicks(ivQuestion)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (getActivity() != null && (getActivity() instanceof CourseLearnActivity)) {
                        ((CourseLearnActivity) getActivity()).onEmptyHook();
                    }
                }, CrashReporter::reportException);
        RxView.clicks(tvSelfPractice)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!isActivityAlive()) {
                        return;
                    }
                    EventTracker.reportButtonClick("talk_learn_byself", "course");
                    switchToSelfPractice();
                }, CrashReporter::reportException);
        // The start text and the teacher image share one handler.
        RxView.clicks(tvStartThrough)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> onStartThroughClicked(), CrashReporter::reportException);
        RxView.clicks(sdvTeacher)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> onStartThroughClicked(), CrashReporter::reportException);
        RxView.clicks(tvStartRules)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    useRuleSheet = new UseRuleSheet();
                    useRuleSheet.attach((BaseActivity) activity);
                    useRuleSheet.show();
                }, CrashReporter::reportException);
        RxView.clicks(tvCancelConnect)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (!isActivityAlive()) {
                        return;
                    }
                    showCancelConnectDialog();
                }, CrashReporter::reportException);
    }

    /**
     * The tip is shown before the alive check. The evaluation PCM file is deleted and the state
     * returns to idle, then finishQuestionTimer closes the answer bubble.
     */
    @Override
    public void onError(String error, String feedback) {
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
        extraData.put("error_message", error);
        FileU.deleteFile(new File(FilePaths.getEvaluationPcmPath()));
        currentState = State.STATE_IDLE;
        finishQuestionTimer();
    }

    /**
     * The formatted feedback is stored in extraData even when hasData is null; only non-null data
     * updates the score and views.
     */
    @Override
    public void onAudioRecognized(String hasData, String feedback) {
        ScoreResult result = GsonU.convert(hasData, ScoreResult.class);
        feedback = TextFormatter.format(feedback);
        extraData.put("return_result", feedback);
        if (hasData != null) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + " 结果==>" + hasData);
            activity.runOnUiThread(() -> {
                if (tvOraling != null) {
                    tvOraling.setVisibility(View.GONE);
                }
                double score = result.getScore();
                // Score is on a 0 to 100 scale here, so accuracy is its fraction, e.g. 80 gives
                // 0.8; actualScore is adjusted for testType by ScoreCalculator.
                accuracy = 0.01 * score;
                actualScore = (float) ScoreCalculator.adjustCompositionScore(score, testType);
                String audioUrl = result.getUrl();
                extraData.put("audio_url", audioUrl);
                extraData.put("return_score", actualScore);
                showScoreResult(result.getScore());
                showAnswerResult();
            });
            // These run on the calling thread right after the UI work is posted, not inside it.
            showPlayImage(false, false);
            recordCount.finishRecording();
        }
    }

    /**
     * Stars are the score divided by ScoreCalculator.hundredDividedBy(5), passed through a String
     * to get a float; any quotient above 5 is clamped, e.g. 6.2 becomes 5.
     */
    private void showScoreResult(Double score) {
        EventTracker.reportDebug(getString(R.string.oral_debug) + score);
        if (ivNext != null) {
            ivNext.setVisibility(View.VISIBLE);
        }
        float starCount = Float.valueOf(String.valueOf(score / ScoreCalculator.hundredDividedBy(5)));
        starCount = starCount > 5 ? 5f : starCount;
        EventTracker.reportDebug(getString(R.string.oral_debug) + "我得了" + starCount + "  颗星");
        // Zero stars posts DualFlagHolder(true) and resets the record button without counting the
        // answer; any other result shows the reference-answer link, counts the answer, shows the
        // stars with praise sound and posts an update with all three flags true.
        if (starCount == 0) {
            OttoManager.getInstance().post(new DualFlagHolder(true));
            setVoiceLineVisible(false);
        } else {
            if (tvOpenQuestionAnswer != null) {
                tvOpenQuestionAnswer.setVisibility(View.VISIBLE);
            }
            answerCount++;
            if (checkLimitAndPost(answerCount)) {
                Logger.logInfo(getString(R.string.no_video_question_static));
            }
            if (queueView != null) {
                queueView.setVisibility(View.VISIBLE);
                queueView.showStars(starCount, this::playPraiseSound);
            }
            postUpdateEvent(true, true, true);
        }
    }

    /**
     * isQuestion picks the left (question) or right (answer) bubble; still shows the static voice
     * icon, otherwise the animated GIF.
     */
    public void showPlayImage(boolean isQuestion, boolean still) {
        if (!isActivityAlive()) {
            return;
        }
        if (isQuestion) {
            if (ivPlayTalkImage == null) {
                return;
            }
            ivPlayTalkImage.setVisibility(View.VISIBLE);
            if (still) {
                ImageLoader.getRequestBuilder(context).load(R.drawable.icon_voice_left).into(ivPlayTalkImage);
            } else {
                ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.teacher_play).into(ivPlayTalkImage);
            }
        } else {
            if (ivPlayAnswerImage == null) {
                return;
            }
            ivPlayAnswerImage.setVisibility(View.VISIBLE);
            if (still) {
                ImageLoader.getRequestBuilder(context).load(R.drawable.icon_voice_right).into(ivPlayAnswerImage);
            } else {
                ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.student_answer).into(ivPlayAnswerImage);
            }
        }
    }

    /**
     * The state string must be numeric, since createReviewStateInfoWithState parses it as a long.
     */
    private void sendReviewState(String state, boolean quit) {
        recordCount.submitReviewState(createReviewStateInfoWithState(state), quit);
    }

    /**
     * Counts above 20 switch to the crowded-queue image, grey text and a matching message; for
     * example 21 shows the crowded variant, while 20 shows "20 in queue" in brown.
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
            ivQueue.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/" + R.drawable.icon_queue));
            tvQueue.setText("排队学生过多");
            tvQueue.setTextColor(Color.parseColor("#FF5C6166"));
            tvWait.setText("正在为您匹配最适合的外教...");
        } else {
            ivQueue.setImageURI(Uri.parse("res://" + activity.getPackageName() + "/" + R.drawable.icon_queue_bg));
            tvQueue.setText("有" + count + "人排队");
            tvQueue.setTextColor(Color.parseColor("#FF8B572A"));
            tvWait.setText("很快就到你啦，请耐心等待～");
        }
    }

    /**
     * Fetches the matched teacher's profile, keeps the work data for the hand-off, stops polling
     * and resets the activity; showTeacher or showTeacherName follows with the profile result.
     */
    @Override
    public void showTeacherWork(WorkData workData) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("匹配老师成功。");
        recordCount.fetchTeacherInfo(workData.getTeacherId());
        this.workData = workData;
        refreshTeacher();
        resetActivity();
    }

    /**
     * Shows the matched teacher, stops polling, then after 200 ms enters the room only if the
     * student is still waiting.
     */
    @Override
    public void showTeacher(TeacherInfo teacher) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("匹配老师成功后，成功获取老师信息。");
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        llTpTeacher.setVisibility(View.VISIBLE);
        ivTpTeacher.setImageURI(Uri.parse(teacher.getFigure_url()));
        tvTpTeacher.setText(teacher.getNickname());
        refreshTeacher();
        Observable.timer(200, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            if (!isActivityAlive()) {
                return;
            }
            if (waitingForTeacher) {
                EventTracker.reportDebug("开始准备进入微课房间");
                onTeacherMatched(teacher);
            }
        }, CrashReporter::reportException);
        // When AppStateUtil reports state 1, a popup notification is posted; its id is the current
        // time cut to int, so each post gets its own id.
        if (AppStateUtil.getAppState(context) == 1) {
            LessonNotificationHelper helper = new LessonNotificationHelper(activity);
            Notification.Builder popupNotification = helper.buildPopupNotification(activity, "外教在等你练习啦~", "已为您匹配外教，速速去开始练习吧！>>");
            helper.postNotification((int) System.currentTimeMillis(), popupNotification);
        }
    }

    /**
     * Shows the waiting animation without the queue count, and the cancel button's text changes to
     * the exit-course wording.
     */
    @Override
    public void showTeacherError() {
        if (!isActivityAlive()) {
            return;
        }
        showTeacherWaitIcon();
        llCancelConnect.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        tvCancelConnect.setText("退出课程");
        tvWait.setText("正在为您匹配最适合的外教...");
    }

    /**
     * A failed cancel leaves the student queued, so the queue panel returns and polling restarts.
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
     * Opens the buy-course dialog; the debug log records a micro-class count of zero.
     */
    @Override
    public void showTeacherLoading() {
        if (!isActivityAlive()) {
            return;
        }
        showBuyCourseDialog();
        EventTracker.reportDebug("用户的微课次数为0");
    }

    /**
     * Goes straight to the queue panel and starts polling.
     */
    @Override
    public void hideTeacherLoading() {
        if (!isActivityAlive()) {
            return;
        }
        showTeacherList();
        EventTracker.reportDebug("用户微课次数不为0");
    }

    /**
     * Restores the buttons with the shared three-way rule and submits review state "1110" with
     * skip as the quit flag.
     */
    @Override
    public void setTeacherEnabled(boolean skip) {
        if (!isActivityAlive()) {
            return;
        }
        if (isSelfPracticeAvailable()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else {
            if (isRecommendedByTeacher()) {
                CourseLearnActivity activity = (CourseLearnActivity) getActivity();
                boolean isGoStillNoStudy = activity.isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(isGoStillNoStudy ? View.GONE : View.VISIBLE);
            } else {
                showIvNext(null);
            }
        }
        sendReviewState("1110", skip);
        if (skip) {
            String message = "微课取消连线退出课程成功。";
            EventTracker.reportDebug(message);
        } else {
            String message = "微课取消连线成功。";
            EventTracker.reportDebug(message);
        }
    }

    /**
     * Both branches clear waitingForTeacher and the stored queue status; skip aborts and finishes
     * the lesson in the host, otherwise the entry panel returns and the course state is restored.
     */
    @Override
    public void setTeacherVisible(boolean skip) {
        if (!isActivityAlive()) {
            return;
        }
        connectPending = false;
        if (skip) {
            waitingForTeacher = false;
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
            CourseLearnActivity activity = (CourseLearnActivity) getActivity();
            activity.trackAbortCourse();
            activity.finishLearning();
        } else {
            rlForeign.setVisibility(View.VISIBLE);
            rlConnectTeacher.setVisibility(View.GONE);
            waitingForTeacher = false;
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
            restoreCourseState();
        }
    }

    /**
     * Resets the presenter's queued flag, shows the waiting panel and stores per-student
     * preferences: status "waitting", the no-study flag and the course info as JSON, so the queue
     * can be resumed. refreshTeacher runs before the new timer is added, so only one poller runs.
     */
    @Override
    public void showTeacherList() {
        if (!isActivityAlive()) {
            return;
        }
        ReviewQueuePresenter reviewQueuePresenter = (ReviewQueuePresenter) recordCount;
        reviewQueuePresenter.queued = false;
        rlForeign.setVisibility(View.GONE);
        tvSelfPractice.setVisibility(View.GONE);
        rlConnectTeacher.setVisibility(View.VISIBLE);
        waitingForTeacher = true;
        llTpTeacher.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        showTeacherWaitIcon();
        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId()
                + "micro_class_status", "waitting");
        if (getActivity() != null) {
            CourseLearnActivity activity = (CourseLearnActivity) getActivity();
            boolean isGoToPracticeStillNoStudy = activity.isGoToPracticeStillNoStudy();
            PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId()
                    + "micro_class_no_study_only_connect", isGoToPracticeStillNoStudy);
        }
        if (courseInfo != null) {
            PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId()
                    + "micro_class_course_info", GsonU.string(courseInfo));
        }
        refreshTeacher();
        // Ticks immediately and then every 5 seconds, each time touching the poll for the course
        // and sending the current review state.
        Subscription subscription = createTimer(5L).subscribe(aLong -> {
            recordCount.sendPollingTouch(courseInfo.getCourseID(), "");
            recordCount.showReviewState(createReviewStateInfo());
        }, CrashReporter::reportException);
        if (compositeSubscription != null) {
            compositeSubscription.add(subscription);
        }
    }

    /**
     * Initial delay is 0, so the first value comes at once and then one every period.
     */
    private Observable<Long> createTimer(Long seconds) {
        return Observable.interval(0, seconds, TimeUnit.SECONDS);
    }

    /**
     * Trial claimed: hides the trial dialog, marks the connect pending and joins the queue.
     */
    @Override
    public void hideTeacherList() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("开放式问答图片智能问答领取试用微课成功");
        rlMemberCantryDialog.setVisibility(View.GONE);

        onTip("领取成功");
        postUpdateEvent(false, false, false);
        connectPending = true;
        showTeacherList();
        EventTracker.reportDebug("领取成功后：当前时间在开启时间，准备进入课堂");
    }

    /**
     * Stores false under the key showForeignEntry checks before asking about trial eligibility.
     */
    @Override
    public void hideTeacherEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        PreferenceU.getInstance(StudentApplication.getInstance())
                .saveBoolean("member_can_try" + StudentApplication.getStudentId(), false);
        EventTracker.reportDebug("用户没有微课试用资格");
    }

    /**
     * The dialog text differs depending on whether the current time is inside the class schedule.
     */
    @Override
    public void showTeacherEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("用户具有微课试用资格");
        memberCanTry = true;
        boolean can = ClassTimeUtils.isInScheduleTime();
        rlMemberCantryDialog.setVisibility(View.VISIBLE);
        if (can) {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        } else {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class_click)));
        }
    }

    /**
     * The teacher profile could not be loaded after a match, so the connect is reset with a retry
     * tip.
     */
    @Override
    public void showTeacherName(String json) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("匹配老师成功后，获取老师信息失败。");
        resetTeacher();
    }

    /**
     * Public counterpart of showCancelConnectDialog that cancels the queue with true.
     */
    public void showCancelConnectDialog2() {
        showTwoButtonDialog("提示", "此时退出课程，本次连线将会被取消。确认要退出？", "确认退出", "继续连线", v -> {
            EventTracker.reportButtonClick("match_quit_5mcourse", "course");
            resetActivity();
            recordCount.cancelQueue(true);
        }, null);
    }

    /**
     * clear() unsubscribes everything held but keeps the composite usable, so later timers can
     * still be added; unsubscribe() would reject them.
     */
    @Override
    public void refreshTeacher() {
        if (compositeSubscription == null) {
            return;
        }
        compositeSubscription.clear();
    }

    /**
     * Stops polling, returns to the entry panel with the usual button rule and offers to buy the
     * course.
     */
    @Override
    public void finishTeacher() {
        if (!isActivityAlive()) {
            return;
        }
        refreshTeacher();
        waitingForTeacher = false;
        rlForeign.setVisibility(View.VISIBLE);
        if (isRecommendedByTeacher()) {
            CourseLearnActivity activity = (CourseLearnActivity) getActivity();
            boolean isGoStillNoStudy = activity.isGoToPracticeStillNoStudy();
            tvSelfPractice.setVisibility(isGoStillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            showIvNext(null);
        }
        rlConnectTeacher.setVisibility(View.GONE);
        showBuyCourseDialog();
    }

    /**
     * Stops polling, returns to the entry panel with a retry tip and the shared three-way button
     * rule.
     */
    @Override
    public void resetTeacher() {
        if (!isActivityAlive()) {
            return;
        }
        waitingForTeacher = false;
        rlForeign.setVisibility(View.VISIBLE);
        rlConnectTeacher.setVisibility(View.GONE);
        refreshTeacher();
        onTip("连线老师失败，请重试~");
        if (isSelfPracticeAvailable()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else {
            if (isRecommendedByTeacher()) {
                CourseLearnActivity activity = (CourseLearnActivity) getActivity();
                boolean isGoStillNoStudy = activity.isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(isGoStillNoStudy ? View.GONE : View.VISIBLE);
            } else {
                showIvNext(null);
            }
        }
    }

    /**
     * Hands the teacher and stored work data to the host to enter the room; without work data
     * nothing happens.
     */
    private void onTeacherMatched(TeacherInfo teacherInfo) {
        if (!isActivityAlive()) {
            return;
        }
        if (workData != null) {
            CourseLearnActivity activity = (CourseLearnActivity) getActivity();
            activity.onTeacherWorkData(teacherInfo, workData);
            refreshTeacher();
        }
    }

    /**
     * The root view takes focus so its key listener sees BACK.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            final boolean processed = false;
            // BACK is swallowed while the queue panel is visible, and it closes an open rules
            // sheet; any other key falls through with false.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (rlConnectTeacher.getVisibility() == View.VISIBLE) {
                    return true;
                }
                if (useRuleSheet != null) {
                    if (useRuleSheet.isShowing()) {
                        useRuleSheet.dismiss();
                        useRuleSheet = null;
                        return true;
                    }
                }
            }
            return processed;
        });
    }

    /**
     * Stops an active recording or pending score only when the page was visible to the user.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            stopRecognition();
        }
    }

    /**
     * Restores the answer count saved by onSaveInstanceState, defaulting to 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            answerCount = savedInstanceState.getInt("recordCount", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("recordCount", answerCount);
        super.onSaveInstanceState(outState);
    }

    /**
     * Polling stops before the base teardown.
     */
    @Override
    public void onDestroy() {
        refreshTeacher();
        super.onDestroy();
    }

    /**
     * While recording, the voice line gets the volume times 1.5 using integer math, e.g. 10
     * becomes 15 and 5 becomes 7; other states ignore volume.
     */
    @Override
    public void onVolumeChanged(int volume) {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> {
            switch (currentState) {
                case State.STATE_RECORD:
                    if (viewVoiceLine != null) {
                        viewVoiceLine.setVolume(volume + volume / 2);
                    }
                    break;
            }
        });
    }

    /**
     * Builds the component with an InfoModule around this fragment and injects recordCount.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        LearnAIQuestionKnowledgeComponentImpl.builder()
                .setComponent(appComponent)
                .setDependency(new InfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * The bundle keys here must match those read in getArgs.
     */
    public static LearnAIQuestionKnowledgeFragment newInstance(String courseId, String moduleJson,
                                                               CourseInfo info) {
        LearnAIQuestionKnowledgeFragment fragment = new LearnAIQuestionKnowledgeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", moduleJson);
        bundle.putSerializable("INFO", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Playback done: back to idle, the record button returns and the answer bubble shows its
     * static icon.
     */
    @Override
    public void onPlayFinished() {
        currentState = State.STATE_IDLE;
        setVoiceLineVisible(false);
        showPlayImage(false, true);
    }

    /**
     * Entering the scoring state makes stopRecognition and the answer tap cancel instead of
     * toggling.
     */
    @Override
    public void onRecordStop() {
        currentState = State.STATE_SCORE;
    }

    @Override
    public void onRecordStart() {
        // 开始录音
        currentState = State.STATE_RECORD;
        // Starts the four-second reminder ticker and records the start time for both the timer and
        // extraData.
        startVoiceRemind();
        startTime = System.currentTimeMillis();
        extraData.put("request_start", startTime);
        currentState = State.STATE_RECORD;
        onRecordEnd();
        setVoiceLineVisible(true);
        ivQuestion.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
    }

    /**
     * Back to idle and closes the answer bubble with its measured length.
     */
    @Override
    public void onRecordingCancelled() {
        currentState = State.STATE_IDLE;
        finishQuestionTimer();
    }

    /**
     * Counts the question text's words, returns to idle, calls the base onRecordStart, and shows
     * the in-progress label that onAudioRecognized or onError hides again.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        accumulateWordCounts(questionText);
        currentState = State.STATE_IDLE;
        super.onRecordStart();
        finishQuestionTimer();
        tvOraling.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSimilarity(Similarity similarity) {


    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public Map<String, Integer> getScoreMap() {
        return null;
    }

    @Override
    public void openAudio() {

    }

    @Override
    public void isInPlaybackState() {

    }

    /**
     * Shows the late-teacher dialog; its ReMatchListener handles the student's choice.
     */
    @Subscribe
    public void teacherLate(TeacherLateEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        TeacherLateDialog teacherLateDialog = new TeacherLateDialog();
        teacherLateDialog.attach((BaseActivity) activity);
        teacherLateDialog.show();
        teacherLateDialog.setListener(new ReMatchListener(this));
    }

    /**
     * Also called directly with null; the event is not read, and it assumes ivNext is bound.
     */
    @Subscribe
    public void showIvNext(ShowNextEvent event) {
        ivNext.setVisibility(View.VISIBLE);
    }

    /**
     * The teacher ended the course: the entry panel returns, waiting and pending flags clear, and
     * the course state is restored.
     */
    @Subscribe
    public void resetStatus(TeacherEndCourseEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        rlForeign.setVisibility(View.VISIBLE);
        if (isSelfPracticeAvailable()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else {
            if (isRecommendedByTeacher()) {
                CourseLearnActivity activity = (CourseLearnActivity) getActivity();
                boolean isGoStillNoStudy = activity.isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(isGoStillNoStudy ? View.GONE : View.VISIBLE);
            } else {
                showIvNext(null);
            }
        }
        rlConnectTeacher.setVisibility(View.GONE);
        waitingForTeacher = false;
        connectPending = false;
        restoreCourseState();
    }

    /**
     * Cancels recording only when the view is ready, visible and the presenter is injected.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (viewReady && visibleToUser && recordCount != null) {
            recordCount.cancelRecording();
        }
    }

    /**
     * After a micro class ends, the question text's words are counted once more.
     */
    @Subscribe
    public void refreshAcceptation(MicroClassEndEvent aw) {
        if (!isActivityAlive()) {
            return;
        }
        String message = "微课结束后，统计let't talk文本词义";
        EventTracker.reportDebug(message);
        accumulateWordCounts(questionText);
    }

    /**
     * RECORD is entered in onRecordStart, SCORE in onRecordStop, and IDLE in onPlayFinished,
     * onRecordingCancelled, onRecordingFinished and onError.
     */
    private static class State {
        public static final int STATE_IDLE = 0;
        public static final int STATE_RECORD = 1;
        public static final int STATE_SCORE = 2;
    }
}
