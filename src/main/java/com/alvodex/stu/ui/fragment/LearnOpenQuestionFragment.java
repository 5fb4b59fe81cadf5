/*
 * Runs one open-question step of a course lesson: it plays the question video, records the
 * student's spoken answer and shows it as a voice bar, opens a reference-answer screen, and can
 * queue the student for a live teacher session. initView reads the question from the moduleJson
 * that getArgs stored, builds the views, then calls onPageVisible to start playback; onPageHidden
 * writes the visit's statistics. Recording, queueing, teacher lookup and sharing go through the
 * injected presenter, which reports back through the ShareView, ProgressCallback and SwitchView
 * methods overridden here. speakState, isConnectingTeacher, teacherMatched, isWaiting and the
 * subscriptions composite are shared by these paths. Otto events posted by other screens switch
 * full screen, reset connections and trigger word counting.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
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
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.Combo;
import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearningOpenQuestion;
import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.ShareBean;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.TeacherEndCourseEvent;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.TeacherLateEvent;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.model.WorkData;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity;
import com.alvodex.stu.ui.activity.OpenQuestionAnswerActivity;
import com.alvodex.stu.ui.activity.ScheduleIntroduceActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.audio.ProgressCallback;
import app.model.ChatUser;
import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.LearnFragmentComponent;
import app.log.CrashReporter;
import app.event.ChangeFullScreenEvent;
import app.event.FullScreenStateEvent;
import app.core.main.event.PayOkToCommentEvent;
import app.event.RefreshAcceptationEvent;
import app.event.RefreshExchangeCommentEvent;
import app.core.main.event.RefreshLastPageOnPauseEvent;
import app.core.main.event.RefreshReferenceCanClickEvent;
import app.event.ReleaseAudioEvent;
import app.core.main.event.ShowIvNextEvent;
import app.core.main.event.ShowScanVideoReferenceEvent;
import app.event.ShowShareDialogEvent;
import app.di.FragmentModule;
import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.ui.contract.ShareView;
import app.ui.contract.SwitchView;
import app.ui.contract.ViewUtils;
import app.presenter2.FileUploadPresenter;
import app.presenter2.QuestionSharePresenter;
import app.ui.listener.LearnOpenQuestionDialogListener;
import app.ui.listener.LearnOpenVideoListener;
import app.ui.listener.OpenQuestionActionListener;
import app.ui.listener.OpenQuestionCallback;
import app.ui.listener.OpenQuestionImageUpdater;
import app.ui.listener.OpenQuestionTranslateCallback;
import app.brivovio.callback.ScrollToBottomRunnable;
import app.ui.listener.ShareResultListener2;
import app.ui.listener.VoiceVolumeRunnable3;

import app.rom.RomUtils;
import app.util.AppStateUtil;
import app.util.AwardShareHelper;
import app.util.BuySmallCourseDialog;
import app.util.ClassTimeUtils;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FileSizes;
import app.util.FrescoImageLoader;
import app.util.LessonNotificationHelper;
import app.util.Logger;
import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;
import app.util.ShareHelper;
import app.util.StaticResources;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;
import app.util.TeacherLateDialog;
import app.util.UseRuleSheet;
import app.util.ViewAnimations;
import app.net.AudioPaths;
import app.net.VoiceRecorder;
import app.dialog.SingleButtonDialog;
import app.ui.guide.GuideManager;
import app.ui.guide.GuidePrefs;
import app.widget.ShareResultView;
import g.d.a.C.zoom.VideoTouchListener;
import app.common.widget.translate.TranslateHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import rx.Subscription;
import rx.Observable;

/**
 * Implements three view contracts so that the injected presenter and the recorder can call back
 * into this screen; most callbacks check isActivityAlive before touching views, because they can
 * arrive after the host has gone.
 */
public class LearnOpenQuestionFragment extends BaseVideoFragment implements ShareView, ProgressCallback, SwitchView {
    /**
     * Request code for the reference-answer screen; onActivityResult counts answer words for this
     * code only when the result is RESULT_OK and the returned extra open_question_time_enough is
     * true.
     */
    public static final int REQUEST_ANSWER = 10;
    /**
     * Request code passed to startCommentOrBuy; a reply under this code with result code 10
     * unlocks the reference answer and may open it automatically.
     */
    public static final int REQUEST_FOREIGN_COMMENT = 20;
    /**
     * Volume readings from onVolumeChanged below this value count as quiet and stamp
     * quietStartMillis; readings at or above it reset that stamp to 0.
     */
    public static final int QUIET_VOLUME = 10;
    /**
     * Static, so every instance shares one main-thread Handler; it posts the scroll to the bottom
     * after a recording result, and onDestroyView removes every callback queued on it, whichever
     * instance posted it.
     */
    public static Handler mainHandler = new Handler();
    public LearningOpenQuestion question;
    public WorkData workData;
    public boolean courseEnded;
    public boolean voiceReminded;
    /**
     * Pixel bounds for the voice bar, set in initView: the minimum comes from a dimension resource
     * and the maximum is two fifths of the screen width, e.g. 1080 * 2 / 5 = 432. While
     * minAnswerWidth is still 0, showRecordResult leaves the bar width unchanged.
     */
    public int minAnswerWidth;
    public ThroughProblems throughProblems;
    public int maxAnswerWidth;
    public boolean memberCanTry;//会员能否领取微课试用次数
    /**
     * Image that animates during playback; its tag holds the still drawable that
     * stopPlayingAnimation puts back.
     */
    public ImageView playingImageView;
    /**
     * Set by requestConnect and hideSharePoster, cleared when the page shows or hides and on every
     * reset path; while it is true, isInPlaybackState and openAudio return at once, so video
     * layout changes leave the connect screen alone.
     */
    public boolean isConnectingTeacher;
    public boolean isSelfPracticeStarted;
    /**
     * Set by RefreshLastPageOnPauseEvent while this page is visible; onPause then runs
     * onPageHidden, which skips pauseAudioByState in that case and then clears the flag.
     */
    public boolean pendingRefreshOnPause;
    public String answerVideoPath;
    public UserProfile userInfo;
    /**
     * Stamped in onResume and onPageVisible; getReadResult caps the listened time at the time
     * elapsed since this stamp.
     */
    public long resumeTimeMillis;
    /**
     * True from initView until onDestroyView; page callbacks and event handlers check it so that
     * they don't touch views that are not bound.
     */
    public boolean isViewReady;
    public String questionText;
    /**
     * Video position saved in onPause and sought to in onResume; reset to 0 when the view is built
     * and when the page is hidden.
     */
    public int savedPosition;
    /**
     * Counts how many times this instance has opened the reference screen; each launch passes the
     * incremented value as an extra.
     */
    public int answerActivityCount;
    /**
     * Incremented on each onPageVisible and reported by uploadRecordData as page_times.
     */
    public int pageTimes;
    public int evaluationScore;
    /**
     * Created empty in initView, so a rebuilt view starts with new lists; uploadRecordData sends
     * them under the audio_*_array and dictionary_array keys.
     */
    public List<Long> audioLengths;
    public List<String> asrResults;
    public List<Integer> creditList;
    public List<Integer> goldList;
    public List<String> dictionaryList;
    //语音时长
    public long recordDuration;
    //开始说话的时间
    public long voiceStartMillis;
    //音量过低开始的时间
    public long quietStartMillis;
    public boolean isRecordingFinished;
    /**
     * Read when the video completes: if true, only the replay shade appears; if false, a portrait
     * screen is also shrunk back to the small player before the shade shows.
     */
    public boolean isFullScreen;
    /**
     * Set when recording starts and kept when it finishes with audio; it makes page shows and
     * openAudio send postUpdateEvent(true, true, true) instead of (false, true, false).
     */
    public boolean hasRecorded;
    /**
     * Set by isInPlaybackState; openAudio then keeps the record button hidden while the voice line
     * is still on screen.
     */
    public boolean isShadeShown;
    /**
     * Filled by showShareCombos; onContinue reads only the first entry to choose the upload mode.
     */
    public List<Combo> combos;
    public String exchangeCommentId;
    public ShareBean shareBean;
    public ShareResultView waveView;
    /**
     * Makes onRecordingFinished count the question words at most once per page visit; cleared on
     * every page show and hide.
     */
    public boolean hasShownReference;
    public boolean canClickReference;//点击参考答案的权限
    /**
     * When true, openAudio shows the talk guide over the record button; set true again on every
     * page show and hide.
     */
    public boolean showTalkTips;
    public FileUploadPresenter recordPresenter;
    /**
     * Non-null only while a recording timeout is pending; cancelTimeout removes its messages and
     * drops it.
     */
    public RecordTimeoutHandler timeoutHandler;
    public CommentTeacherCount commentCount;
    /**
     * Only the value FN_KNOW lets PayOkToCommentEvent start the comment flow.
     */
    public String scene;
    public boolean canAutoAnswer;//是否自动弹出参考答案
    public boolean isSharing;
    /**
     * Holds the queue polling subscription; refreshShare clears it, which stops polling when a
     * teacher is matched, when a connection fails or ends, and when the fragment is destroyed.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;
    @Inject
    public app.presenter.ShareView presenter;
    /**
     * Set when showShareWork receives a room; showShareTeacher and its delayed room entry go on
     * only while it stays true, so a reset in between prevents entering the room.
     */
    public boolean teacherMatched;
    public String moduleJson;
    /**
     * True once showShareList starts polling; every reset and end path sets it back to false.
     */
    public boolean isWaiting;
    public CourseInfo courseInfo;
    public UseRuleSheet rulesDialog;
    /**
     * Record whether isInPlaybackState hid the reference button or the voice bar, so that
     * openAudio shows exactly those again; both are cleared only in onDestroyView.
     */
    public boolean answerHiddenByVideo = false;
    public boolean voiceHiddenByVideo = false;
    public Handler handler = new Handler();
    /**
     * Posted by onPlayStarted with a delay equal to the recording length, and removed by
     * stopPlayingAnimation and onPageHidden.
     */
    public Runnable playAnimationTask = new OpenQuestionImageUpdater(this);
    // 1：录音中 2：播放中
    public int speakState = 0;
    /**
     * Stamped after super.onRecordStart; the finish and cancel callbacks subtract it from the
     * current time to get recordDuration.
     */
    public long recordStartMillis = 0L;
    /**
     * Whole seconds of the last recording: at least 1 after a cancel or after a finish that kept
     * audio, and 0 when no audio was kept.
     */
    public long recordSeconds = 0L;
    /**
     * True until the first onPageVisible, which opens the video full screen; later builds use the
     * 16:9 layout set in initView.
     */
    public boolean isFirstLoad = true;
    /**
     * Stored by onContinue and passed to startCommentOrBuy in setTaskStopped.
     */
    public Boolean isFreeChance = false;

    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.rl_connect_foreign)
    public FrameLayout flConnectForeign;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    //视频遮罩
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.iv_avatar)
    public SimpleDraweeView ivAvatar;
    @BindView(R.id.iv_next2)
    public ImageView ivNext;
    @BindView(R.id.iv_play_image)
    public ImageView ivPlayImage;
    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;
    @BindView(R.id.iv_queue)
    public SimpleDraweeView ivQueue;
    @BindView(R.id.iv_share_audio)
    public ImageView ivShareAudio;
    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    //等待老师接入(外教)
    @BindView(R.id.iv_tp_wait)
    public ImageView ivTPWait;
    @BindView(R.id.iv_tp_teacher)
    public SimpleDraweeView ivTpTeacher;
    @BindView(R.id.ll_cancel_connect)
    public LinearLayout llCancelConnect;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.ll_content_title)
    public LinearLayout llContentTitle;
    @BindView(R.id.ll_tp_teacher)
    public LinearLayout llTpTeacher;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.noUserMirco)
    public TextView noUserMirco;
    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;
    @BindView(R.id.rl_connect_teacher)
    public RelativeLayout rlConnectTeacher;
    @BindView(R.id.rl_foreign)
    public RelativeLayout rlForeign;
    @BindView(R.id.rl_member_can_try_dialog)
    public RelativeLayout rlMemberCantryDialog;
    @BindView(R.id.rl_open_question_voice)
    public RelativeLayout rlOpenQuestionVoice;
    @BindView(R.id.rl_queue)
    public RelativeLayout rlQueue;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    //外教连线的头像
    @BindView(R.id.sdv_teacher)
    public SimpleDraweeView sdvTeacher;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.tv_cancel_connect)
    public TextView tvCancelConnect;
    @BindView(R.id.tv_during)
    public TextView tvDuring;
    //本月还有一次领取试用微课机会的提示文字
    @BindView(R.id.tv_free_chance_micro_class)
    public TextView tvFreeChanceMicroClass;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.tv_open_question_answer)
    public TextView tvOpenQuestionAnswer;
    @BindView(R.id.tv_open_question_question)
    public SPAnnotationTextView tvOpenQuestionQuestion;
    @BindView(R.id.tv_open_question_question_chinese)
    public TextView tvOpenQuestionQuestionChinese;
    @BindView(R.id.tv_open_question_question_chinese_practice)
    public TextView tvOpenQuestionQuestionChinesePractice;
    @BindView(R.id.tv_open_question_question_practice)
    public SPAnnotationTextView tvOpenQuestionQuestionPractice;
    @BindView(R.id.tv_queue)
    public TextView tvQueue;
    @BindView(R.id.tv_self_practice)
    public TextView tvSelfPractice;
    //规则
    @BindView(R.id.tv_start_rules)
    public TextView tvStartRules;
    //开启过关模式文案
    @BindView(R.id.tv_start_through)
    public TextView tvStartThrough;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_text)
    public TextView tvText;
    //老师昵称
    @BindView(R.id.tv_tp_teacher)
    public TextView tvTpTeacher;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.tv_wait)
    public TextView tvWait;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;

    /**
     * Stores the module JSON and the course under the two keys that getArgs reads back;
     * putSerializable requires CourseInfo to be Serializable.
     */
    public static LearnOpenQuestionFragment newInstance(String moduleJson, CourseInfo courseInfo) {
        LearnOpenQuestionFragment fragment = new LearnOpenQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        bundle.putSerializable("INFO", courseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles taps on the start-through text and the teacher avatar. If the notification check
     * fails, the self-practice or next control appears instead of connecting, and the callback
     * passed to the check posts the refresh event unless both teacher-recommended mode and self
     * practice apply. If it passes, the first tap for a student opens the video intro screen while
     * the stored flag is false; later taps request camera and microphone and continue to
     * onTalkClick.
     */
    private void showTipsAnimation() {
        ivNext.setVisibility(View.GONE);
        EventTracker.reportDebug("点击开始排队按钮");

        boolean isSucceed = ClassTimeUtils.checkNotificationEnabled(activity, () -> {
            if (!isCourseLearnSelfStudy() || !isSelfPracticeAllowed()) {
                postRefreshEvent();
            }
        });
        if (!isSucceed) { //没有开启通知权限
            if (isSelfPracticeAllowed()) {
                tvSelfPractice.setVisibility(View.VISIBLE);
            } else if (isCourseLearnSelfStudy()) {
                boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
                tvSelfPractice.setVisibility(isGoToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
            } else {
                showIvNext(null);
            }
        } else {
            boolean isNotFirstShow = PreferenceU.getInstance(StudentApplication.getInstance())
                    .getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), false);
            if (!isNotFirstShow) { //第一次点击，展示微课内容介绍页面
                EventTracker.reportDebug("显示微课视频介绍页");
                openKnowledgeVideo();
            } else {
                tvSelfPractice.setVisibility(View.GONE);
                checkPermissionAndTalk();
            }
        }
    }

    public void openKnowledgeVideo() {
        if (!this.isActivityAlive())
            return;
        startActivity(KnowledgeIntensifyVideoActivity.class);
    }

    /**
     * Sends postUpdateEvent(false, true, false), or all false when the activity reports going to
     * practice with no study yet; getActivity is cast to CourseLearnActivity, so this screen must
     * be hosted there.
     */
    public void loadLearnModules() {
        if (!this.isActivityAlive())
            return;
        boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
        if (isGoToPracticeStillNoStudy) postUpdateEvent(false, false, false);
        else postUpdateEvent(false, true, false);
    }

    /**
     * 计算语音条的长度
     */
    private int calcAnswerWidth(int second) {
        if (second >= 60) return maxAnswerWidth;
        // The width is integer math with the multiply done before the divide, and it reaches
        // maxAnswerWidth at 60 s. For example, with min 140 and max 432 (a 1080 px wide screen),
        // 10 s gives 140 + 2920 / 60 = 140 + 48 = 188.
        return minAnswerWidth + second * (maxAnswerWidth - minAnswerWidth) / 60;
    }

    /**
     * 语音结果
     */
    private void showRecordResult() {
        // Runs on the UI thread because recorder callbacks reach it. A recordSeconds of 0, as
        // after a finish that kept no audio, hides the voice bar; any positive value shows it with
        // a label such as 7" and a width from calcAnswerWidth.
        activity.runOnUiThread(() -> {
            if (!isActivityAlive())
                return;
            tvDuring.setText(recordSeconds + "\"");
            rlOpenQuestionVoice.setVisibility(recordSeconds > 0 ? View.VISIBLE : View.GONE);
            ivShareAudio.setVisibility(View.GONE);
            ivQuestion.setVisibility(View.GONE);

            //显示语音的范围处理
            if (minAnswerWidth != 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnswerItem.getLayoutParams();
                layoutParams.width = calcAnswerWidth((int) recordSeconds);
                rlAnswerItem.setLayoutParams(layoutParams);
            }

            if (StringUtils.isNotEmpty(answerVideoPath)) {
                tvOpenQuestionAnswer.setVisibility(View.VISIBLE);
            }

            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText("");
            isRecordingFinished = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            // Posted so that the scroll runs after the visibility changes above have been laid
            // out, which brings the new voice bar into view.
            mainHandler.post(() -> svContent.fullScroll(View.FOCUS_DOWN));
        });
    }

    /**
     * Shows the next arrow and sends postUpdateEvent(true, true, true) on the UI thread, so it may
     * be called from any thread.
     */
    public void showNextState() {
        if (!this.isActivityAlive())
            return;
        activity.runOnUiThread(() -> {
            showIvNext(null);
            postUpdateEvent(true, true, true);
        });
    }

    /**
     * 参考答案
     */
    private void openAnswerActivity() {
        // Suspends the question video before launching the reference screen; when the module has
        // no answer video, only the suspend happens. The answer text is then passed to postWord
        // with 14, as initView does for the question text.
        if (videoView != null) videoView.suspend();
        EventTracker.reportDebug(" 开个方式问答 视频地址文件是否是空 " + answerVideoPath);
        if (StringUtils.isNotEmpty(answerVideoPath)) {
            Intent intent = new Intent(activity, OpenQuestionAnswerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("video_path", answerVideoPath);
            bundle.putString("video_question", question.getQuestion_text());
            bundle.putString("video_answer", question.getAnswer_text());
            bundle.putString("video_answer_chinese", question.getAnswer_chinese());
            answerActivityCount += 1;
            bundle.putInt("start_open_question_activity_count", answerActivityCount);
            intent.putExtras(bundle);
            this.startActivityForResult(intent, REQUEST_ANSWER);

            postWord(question.getAnswer_text(), 14);
        }
    }

    /**
     * 自主练习
     */
    private void startSelfPractice() {
        // Switches from connect mode to practising alone: plays the state sound with false,
        // enables the full-screen button again, swaps the connect panel for the practice content
        // and shows the record controls.
        if (!this.isActivityAlive())
            return;
        playStateSound(false);
        isSelfPracticeStarted = true;
        isConnectingTeacher = false;
        videoController.setCanClickFullOrSmallButton(true);
        loadLearnModules();

        flConnectForeign.setVisibility(View.GONE);
        this.setContentVisible(false);
        btnRecord.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);

        ivQuestion.setVisibility(View.GONE);
    }

    public void setContentVisible(boolean isTitle) {
        llContentTitle.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        llContent.setVisibility(isTitle ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns early while the views are not bound. The student avatar loads only when a profile
     * with a figure URL exists; the teacher placeholder image always loads at the d112 size.
     */
    private void loadAvatars() {
        if (ivAvatar == null)
            return;
        userInfo = StudentInfoHelper.getCurrentStudent();
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.getFigure_url()))
            ivAvatar.setController(FrescoImageLoader.buildSizedController(userInfo.getFigure_url(), 50, 50));
        int width = this.getResources().getDimensionPixelOffset(R.dimen.d112);
        int height = this.getResources().getDimensionPixelOffset(R.dimen.d112);
        sdvTeacher.setController(FrescoImageLoader.buildResourceController(R.drawable.icon_tp_avatar_teacher, width, height));
    }

    /**
     * Shows BuySmallCourseDialog with OpenQuestionActionListener handling its actions;
     * showShareEmpty calls it when the student has no sessions left, and finishShare calls it when
     * a session ends.
     */
    private void showTeacherLeftDialog() {
        BuySmallCourseDialog dialog = new BuySmallCourseDialog();
        dialog.init((BaseActivity) activity);
        dialog.animateIn();
        dialog.setListener(new OpenQuestionActionListener(this));
    }

    /**
     * 取消连线
     */
    private void showCancelConnectDialog() {
        // Confirming reports the button click, hides the loading dialog and calls
        // presenter.setShareEnabled(false); showExitDialog makes the same call with true. The
        // second button gets a null listener.
        showTwoButtonDialog("取消连线",
                "取消后将不会保留您的排队进度，不再等一等吗？", "确认退出", "再等等",
                v -> {
                    EventTracker.reportDebug("点击取消连线按钮");
                    EventTracker.reportButtonClick("wait_quit_5mcourse", "course");
                    this.hideLoadingDialog();
                    presenter.setShareEnabled(false);
                },
                null);
    }

    /**
     * Shows the connect panel with the trial hint and hides the record controls. The presenter is
     * asked about a trial only while this student's stored member_can_try flag is true, and
     * hideShareList sets that flag to false.
     */
    private void showMemberTryState() {
        if (isSelfPracticeAllowed()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else if (isCourseLearnSelfStudy()) {
            boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
            tvSelfPractice.setVisibility(isGoToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            ivNext.setVisibility(View.GONE);
        }
        flConnectForeign.setVisibility(View.VISIBLE);
        tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        boolean freeStatus = PreferenceU.getInstance(StudentApplication.getInstance())
                .getBoolean("member_can_try" + StudentApplication.getStudentId(), true);
        if (freeStatus) {
            presenter.checkMemberCanTry();
        }
        btnRecord.setVisibility(View.GONE);
        rlRecord.setVisibility(View.INVISIBLE);
    }

    private void refreshNoUserMicro() {
        if (onEmptyHook() || isCourseLearnSelfStudy()) {
            noUserMirco.setVisibility(View.GONE);
        } else {
            noUserMirco.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the reference screen at most once per page visit, because canAutoAnswer is cleared
     * after use and set again on each show and hide. When the reference guide is due, opening
     * waits for the guide's callback; otherwise it happens at once.
     */
    private void showReferenceTips() {
        if (this.tvOpenQuestionAnswer != null) {
            if (GuidePrefs.getInstance(activity).shouldShow("prompt_reference_tips")) {
                GuideManager.getInstance().showWithListener(this.activity, this.tvOpenQuestionAnswer,
                        new SpannableString(getString(R.string.prompt_reference_tips)), 6, "prompt_reference_tips",
                        () -> {
                            if (canAutoAnswer) {
                                this.openAnswerActivity();
                                canAutoAnswer = false;
                            }
                        });
            } else {
                if (canAutoAnswer) {
                    this.openAnswerActivity();
                    canAutoAnswer = false;
                }
            }
        }
    }

    /**
     * Loads the connecting GIF through ImageLoader; the null check covers calls made after the
     * view is unbound.
     */
    private void showWaitingGif() {
        if (ivTPWait != null) {
            ivTPWait.setVisibility(View.VISIBLE);
            ImageLoader.with(context).asGif().load(Integer.valueOf(R.drawable.connect_teacher)).into(ivTPWait);
        }
    }

    /**
     * Pauses the question video if it is playing, then calls presenter.startEvaluation with two
     * empty strings; onVoiceLineClick uses this when idle, and 100 ms after cancelling a playback.
     */
    private void stopVideoAndAudio() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        presenter.startEvaluation("", "");
    }

    /**
     * On the two ROM types RomUtils checks, connecting starts at once. On other devices with
     * notifications off, OpenNotificationSheet is shown with LearnOpenVideoListener and
     * requestConnect is not called here; with notifications on, requestConnect runs directly.
     */
    private void onTalkClick() {
        EventTracker.reportButtonClick("talk_learn_5mcourse", "course");
        boolean isOPPO = RomUtils.isOppo();
        boolean isVIVO = RomUtils.isVivo();
        if (isOPPO || isVIVO) {
            requestConnect();
            EventTracker.reportDebug("OPPO或vivo手机不弹通知开启提示弹框");
        } else {
            boolean isOpen = NotificationPermissionChecker.INSTANCE.isEnabled(activity);
            if (!isOpen) {//没有开启通知栏权限
                EventTracker.reportDebug("let talk 微课 弹出提醒用户去开启通知权限");
                OpenNotificationSheet openNotificationSheet = new OpenNotificationSheet();
                openNotificationSheet.init((BaseActivity) activity);
                openNotificationSheet.show();
                openNotificationSheet.setListener(new LearnOpenVideoListener(this));
            } else
                requestConnect();
        }
    }

    /**
     * Nothing happens before the first playback, because playingImageView is null until
     * onPlayStarted sets it. Restoring the tag drawable replaces the running animation with the
     * still icon.
     */
    private void stopPlayingAnimation() {
        if (playingImageView != null) {
            this.handler.removeCallbacks(playAnimationTask);
            playingImageView.setImageDrawable((Drawable) playingImageView.getTag());
        }
    }

    /**
     * Does nothing while CourseHelper.enabled is true. Otherwise puts the record fields for this
     * visit, with gold and credit fixed at 0, and sends the tracking event last, after all fields
     * are in place.
     */
    private void uploadRecordData() {
        if (CourseHelper.enabled) return;
        putRecordData("audio_length_array", audioLengths);
        putRecordData("audio_asr_array", asrResults);
        putRecordData("audio_credit_array", creditList);
        putRecordData("audio_gold_array", goldList);
        putRecordData("gold", 0);
        putRecordData("credit", 0);
        putRecordData("dictionary_array", dictionaryList);
        putRecordData("expand_tips", false);
        putRecordData("evaluation", evaluationScore);
        putRecordData("page_times", pageTimes);
        putRecordData("problem_checksum", question.getChecksum());
        putRecordData("source_voice", "iFly");
        trackCourseEvent("track", "student_template_learning_video_open_question");
    }

    /**
     * 缩小videoView
     */
    private void resizeVideoView() {
        // The offset uses videoHeight before the next line recomputes it, so it comes from the
        // previous height; e.g. a 1920 px tall screen with a previous height of 607 gives (1920 -
        // 607) / 2 = 656.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        // 16:9 of the screen width in integer math, e.g. 1080 * 9 / 16 = 607.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);
        FullScreenStateEvent event = new FullScreenStateEvent();
        event.setFullScreen(false);
        OttoManager.getInstance().post(event);
        flVideo.setLayoutParams(videoParams);
        // openAudio runs 420 ms after the small-screen state has been posted and the layout
        // applied.
        Observable.timer(420L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
            openAudio();
        }, CrashReporter::reportException);
    }

    /**
     * Recording (1) and playback (2) both end through cancelRecording; idle (0) does nothing.
     */
    private void pauseAudioByState() {
        if (this.speakState == 1) this.presenter.cancelRecording();
        else if (this.speakState == 2) this.presenter.cancelRecording();
    }

    /**
     * 请求连线
     */
    public void requestConnect() {
        // Enters connect mode: plays the state sound with true, hides self practice, locks the
        // full-screen button, clears the update flags and shows a loading dialog. With a trial
        // available the presenter calls tryOutMember; otherwise it calls loadNewMemberInfo.
        if (!this.isActivityAlive())
            return;
        playStateSound(true);
        isConnectingTeacher = true;

        tvSelfPractice.setVisibility(View.GONE);
        videoController.setCanClickFullOrSmallButton(false);
        this.postUpdateEvent(false, false, false);
        EventTracker.reportDebug("开始获取会员信息 memberCantry = " + memberCanTry);
        showLoadingDialog("");
        if (memberCanTry)
            presenter.tryOutMember();
        else {
            EventTracker.reportDebug("当前时间在开启时间，准备进入课堂,同时不能点击视频放大变横屏按钮");
            presenter.loadNewMemberInfo();
        }
    }

    private void checkPermissionAndTalk() {
        // Asks for camera and microphone together; onTalkClick runs only when both are granted. On
        // denial, the permission names are joined like [A, B] and shown in a tip, and the debug
        // report tells permanent denial apart from a one-time denial.
        AndPermission.with(activity).permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO").onDenied(permissions -> {
            String permissionNames = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
            boolean hasAlwaysDeniedPermission = AndPermission.hasAlwaysDeniedPermission(activity, permissions);
            if (hasAlwaysDeniedPermission)
                EventTracker.reportDebug("永久禁止了" + permissionNames + "权限");
            else
                EventTracker.reportDebug("拒绝了" + permissionNames + "权限");
            onTip("请授予" + permissionNames + "权限");
        }).onGranted(permissions -> onTalkClick()).start();
    }

    private void onVoiceLineClick() {
        // Idle (0) stores the question text and calls stopVideoAndAudio; recording (1) toggles the
        // recorder; playing (2) cancels first and calls stopVideoAndAudio 100 ms later.
        switch (speakState) {
            case 0:
                questionText = question.getQuestion_text();
                stopVideoAndAudio();
                break;
            case 1:
                presenter.toggleRecording();
                break;
            case 2:// 播放模式 = 2
                presenter.cancelRecording();
                Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .compose(applyIoSchedulers())
                        .subscribe(aLong -> {
                            stopVideoAndAudio();
                        }, CrashReporter::reportException);
                break;
        }
    }

    /**
     * Builds the heartbeat payload by reflection; if that fails, the stack trace is printed and
     * null is returned. Teacher and group ids are added only after showShareWork has stored
     * workData.
     */
    private ReviewStateInfo buildReviewInfo() {
        ReviewStateInfo p = null;
        try {
            p = ReviewStateInfo.class.newInstance();
            p.setUserId(StudentApplication.getStudentId() + "");
            if (this.workData != null) {
                p.setTeacherId(workData.getTeacherId());
                p.setGroupId(workData.getGroupId());
            }
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * Reports whether VoiceRecorder holds audio; onRecordingFinished uses the answer to keep or
     * discard the recording.
     */
    private boolean isMicroClassFree() {
        return VoiceRecorder.getInstance().hasAudio();
    }

    /**
     * Builds the state that submitReview receives. flagType goes through Long.parseLong, so "1110"
     * from setShareVisible becomes 1110, and a non-numeric value throws NumberFormatException,
     * which the catch here does not handle. The course id is taken from the activity's
     * throughProblems when that is present.
     */
    private ReviewStateInfo buildReviewState(String flagType) {
        ReviewStateInfo i = null;
        try {
            i = ReviewStateInfo.class.newInstance();
            i.setUserId(StudentApplication.getStudentId() + "");
            if (this.activity instanceof CourseLearnActivity) {
                ThroughProblems problems = ((CourseLearnActivity) this.activity).throughProblems;
                if (problems != null) {
                    i.setCourseId(problems.getCourse_id());
                }
            }
            i.setState(Long.parseLong(flagType));
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Needs both onEmptyHook and the paid-member check to be true; the member check is passed
     * null.
     */
    private boolean isSelfPracticeAllowed() {
        return onEmptyHook() && StudentIdentityChecker.INSTANCE.isPaidMember(null);
    }

    //点击单词时解析单词
    private void playWord(String word) {
        // Set in initView as the tap handler for both question texts; translation runs only while
        // translateEnabled is set, and its result goes to OpenQuestionTranslateCallback.
        Observable.just(word)
                .compose(applyIoSchedulers())
                .subscribe(s -> {
                    if (translateEnabled) TranslateHelper.translate(word, new OpenQuestionTranslateCallback(this, word));
                }, CrashReporter::reportException);
    }

    /**
     * Returns true and shows a one-button dialog when the recording is shorter than 3 seconds,
     * e.g. 2; 3 or more returns false. The dialog is created once and reused on later calls.
     */
    private boolean showShortRecordTip() {
        if (recordSeconds < 3) {
            if (tipDialog == null) tipDialog = new SingleButtonDialog(activity);
            tipDialog.setTitleText(getString(R.string.share_foreign_comment_time))
                    .setMessageText(getString(R.string.share_foreign_comment_hint))
                    .setButtonText(getString(R.string.i_know))
                    .setButtonClickListener(view -> {
                        if (tipDialog != null) tipDialog.dismiss();
                    })
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Returns true with an error tip when the size reported for the raw PCM file is 0, otherwise
     * false.
     */
    private boolean showSendCommentError() {
        final double length = FileSizes.getSizeInUnit(AudioPaths.getRawPcmPath(), 1);
        if (length == 0) {
            onTip(getString(R.string.send_comment_error));
            return true;
        }
        return false;
    }

    @Override
    public LearningStatistics getReadResult() {
        // The listened time is the smaller of the video position and the milliseconds since
        // resumeTimeMillis. E.g. position 30000 after 12000 ms on the page gives 12000; position
        // 5000 after 12000 ms gives 5000.
        LearningStatistics result = this.getOrCreateCountRecord();
        if (videoView != null) {
            long videoDuration = System.currentTimeMillis() - resumeTimeMillis;
            result.setPhraseListen(videoView.getCurrentPosition() > videoDuration ? videoDuration : videoView.getCurrentPosition());
        }
        return result;
    }

    @Override
    public void onPageHidden() {
        // Returns before initView has run. Cancels the recording timeout, resets the per-visit
        // flags so the next visit starts fresh, stores the video statistics, hides the shade,
        // resets the saved position and uploads the record.
        if (!isViewReady)
            return;
        // When a refresh was flagged for onPause, the recording is not cancelled here.
        if (!pendingRefreshOnPause) pauseAudioByState();
        this.cancelTimeout();
        isConnectingTeacher = false;
        Logger.logInfo("  inVisibleToUser isClickConnectButton  " + isConnectingTeacher);
        this.canAutoAnswer = true;
        this.showTalkTips = true;
        this.canClickReference = false;
        this.hasShownReference = false;
        this.pendingRefreshOnPause = false;

        if (videoView != null) {
            this.videoView.pause();
            putRecordData("paused_times", videoView.pausedTimes);
            putRecordData("changed_position", videoView.changedPosition);
            putRecordData("ended_position", videoView.getCurrentPosition());
            // With no seek (changedPosition 0), the current position counts as the listened
            // length; after a seek, the original length is used instead.
            putRecordData("listening_duration", (long) (videoView.changedPosition == 0 ? videoView.getCurrentPosition() : videoView.originalLength));
            putRecordData("audio_original_length", (long) videoView.originalLength);
            putRecordData("interrupted", videoView.isInterrupted());
        }
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
        this.uploadRecordData();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.playAnimationTask);
        }
    }

    @Override
    public void onPageVisible() {
        // Needs both a built view and visibility. The first visit hides recording and switches the
        // controller, layout and Otto state to full screen; later visits show the content and
        // record controls, choosing the update flags by hasRecorded. In both cases the video
        // restarts and the visit is counted.
        if (!isViewReady || !visibleToUser)
            return;
        if (!isActivityAlive())
            return;
        this.isConnectingTeacher = false;
        this.canAutoAnswer = true;
        this.isSelfPracticeStarted = false;
        this.showTalkTips = true;
        this.canClickReference = false;
        this.hasShownReference = false;
        videoController.setCanClickFullOrSmallButton(true);
        if (isFirstLoad) {
            btnRecord.setVisibility(View.GONE);
            rlRecord.setVisibility(View.INVISIBLE);
            videoController.showFullScreen();
            //全屏
            llContent.setVisibility(View.GONE);
            llContentTitle.setVisibility(View.GONE);

            FullScreenStateEvent event = new FullScreenStateEvent();
            event.setFullScreen(true);
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(videoParams);
            OttoManager.getInstance().post(event);
            this.postUpdateEvent(false, false, false);

            isFirstLoad = false;
        } else {
            isFullScreen = true;
            flVideo.setOnTouchListener(null);
            if (hasRecorded) {
                postUpdateEvent(true, true, true);
            } else
                postUpdateEvent(false, true, false);
            this.setContentVisible(false);
            flConnectForeign.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
        }
        if (videoView != null) {
            this.videoView.resume();
            this.videoView.start();
            videoView.setFirstPlay(true);
            // When the player is prepared again, any recording or playback in progress is
            // cancelled.
            this.videoView.setOnPreparedListener(iMediaPlayer -> pauseAudioByState());
        }

        playStateSound(false);
        this.resumeTimeMillis = System.currentTimeMillis();
        this.pageTimes += 1;

        // A new OpenQuestionCallback is attached to the controller on each visit.
        if (videoController != null)
            videoController.setCallback(new OpenQuestionCallback(this));
    }

    @Subscribe
    public void changeFullScreen(ChangeFullScreenEvent event) {
        if (isViewReady && visibleToUser) {
            if (event.isFullScreen()) {
                this.videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                this.videoParams.setMargins(0, 0, 0, 0);
                this.isInPlaybackState();
            } else {
                isFullScreen = true;
                this.resizeVideoView();
            }
        }
    }

    @Override
    public void isInPlaybackState() {
        if (!visibleToUser || isConnectingTeacher)
            return;
        this.flConnectForeign.setVisibility(View.GONE);
        this.llContent.setVisibility(View.GONE);
        this.llContentTitle.setVisibility(View.GONE);
        this.flVideo.setLayoutParams(videoParams);
        this.rlRecord.setVisibility(View.GONE);
        flVideo.setOnTouchListener(null);
        isShadeShown = true;
        if (tvOpenQuestionAnswer.getVisibility() == View.VISIBLE) {
            tvOpenQuestionAnswer.setVisibility(View.GONE);
            answerHiddenByVideo = true;
        }
        if (rlOpenQuestionVoice.getVisibility() == View.VISIBLE) {
            rlOpenQuestionVoice.setVisibility(View.GONE);
            voiceHiddenByVideo = true;
        }
        this.postAudioSettings(false, false, false, true);
    }

    @Override
    public void openAudio() {
        if (!visibleToUser || isConnectingTeacher)
            return;
        this.setContentVisible(false);
        this.flConnectForeign.setVisibility(View.GONE);
        this.rlRecord.setVisibility(View.VISIBLE);
        if (isShadeShown) {
            if (llVoiceLine.getVisibility() == View.VISIBLE) {
                ivShareAudio.setVisibility(View.GONE);
                ivQuestion.setVisibility(View.GONE);
                btnRecord.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
            } else {
                ivQuestion.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
            }
        } else {
            isShadeShown = false;
            ivQuestion.setVisibility(View.GONE);
            btnRecord.setVisibility(View.VISIBLE);
        }
        if (showTalkTips)
            GuideManager.getInstance().showKeyed(activity, btnRecord,
                    new SpannableString(getString(R.string.prompt_open_question_talk_tips)),
                    1, "prompt_open_question_talk_tips");
        if (answerHiddenByVideo) {
            tvOpenQuestionAnswer.setVisibility(View.VISIBLE);
        }
        if (voiceHiddenByVideo) {
            rlOpenQuestionVoice.setVisibility(View.VISIBLE);
        }
        isFullScreen = true;
        this.flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
        if (isGoToPracticeStillNoStudy) {
            postUpdateEvent(false, false, false);
        } else if (hasRecorded) {
            postUpdateEvent(true, true, true);
        } else
            postUpdateEvent(false, true, false);
    }

    /**
     * Removes pending messages and drops the handler, so later calls do nothing until startTimeout
     * creates a new one.
     */
    public void cancelTimeout() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }

    public boolean isConnecting() {
        return isConnectingTeacher;
    }

    @Override
    public void getArgs(Bundle bundle) {
        moduleJson = bundle.getString("moduleJson");
        courseInfo = (CourseInfo) bundle.getSerializable("INFO");
    }

    /**
     * False when the host is another activity; otherwise returns the host's teacher-recommended
     * flag.
     */
    public boolean isCourseLearnSelfStudy() {
        Activity activity = this.activity;
        if (activity instanceof CourseLearnActivity) {
            return ((CourseLearnActivity) activity).isTeacherRecommendedFlag();
        }
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_free_expression));
        recordPresenter = new FileUploadPresenter(this);

        showTalkTips = true;
        canAutoAnswer = true;
        canClickReference = false;
        isSelfPracticeStarted = false;
        isSharing = false;
        pendingRefreshOnPause = false;
        isFullScreen = false;
        hasRecorded = false;
        hasShownReference = false;
        isShadeShown = false;
        // Skipped on the first build because onPageVisible switches to the full-screen layout
        // right after.
        if (!isFirstLoad) {
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            flVideo.setLayoutParams(videoParams);
        }

        savedPosition = 0;
        // The parsed question supplies the video name, the texts and the answer video used below.
        question = GsonU.convert(moduleJson, LearningOpenQuestion.class);
        title = question.getQuestion_video();
        putRecordData("video_id", title);
        putRecordData("english", question.getQuestion_text());
        // setCurrentStage is reached through a cast, so the host must be CourseLearnActivity.
        if (activity != null) {
            ((CourseLearnActivity) activity).setCurrentStage(title);
        }
        videoPath = StaticResources.getSaveFilePath(title);
        answerVideoPath = question.getAnswer_video();

        tvOpenQuestionQuestion.setLinkedText(question.getQuestion_text(), this::playWord);
        tvOpenQuestionQuestionPractice.setLinkedText(question.getQuestion_text(), this::playWord);
        if (StringUtils.isNotEmpty(question.getQuestion_chinese())) {
            tvOpenQuestionQuestionChinese.setText(question.getQuestion_chinese());
            tvOpenQuestionQuestionChinesePractice.setText(question.getQuestion_chinese());
        }
        postWord(question.getQuestion_text(), 14);
        maxAnswerWidth = StudentApplication.getScreenWidth() * 2 / 5;
        minAnswerWidth = getResources().getDimensionPixelSize(R.dimen.d70);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        isViewReady = true;
        audioLengths = new ArrayList<>();
        asrResults = new ArrayList<>();
        creditList = new ArrayList<>();
        goldList = new ArrayList<>();
        dictionaryList = new ArrayList<>();
        combos = new ArrayList<>();
        tvOpenQuestionAnswer.setVisibility(View.GONE);
        rlOpenQuestionVoice.setVisibility(View.GONE);
        ivShareAudio.setVisibility(View.INVISIBLE);

        loadAvatars();
        shareBean = new ShareBean();
        waveView = new ShareResultView(context);
        // A new ShareResultView is added to the root on each initView; showShareProgress shows
        // scores through it.
        rlRoot.addView(waveView);
        presenter.loadCommentAccount();
        if (getActivity() != null) {
            CourseLearnActivity courseLearnActivity = (CourseLearnActivity) getActivity();
            throughProblems = courseLearnActivity.getThroughProblems();
            courseEnded = courseLearnActivity.isPrepareCourseFlag();
        }
        this.onPageVisible(); // fragment显示 开始播放引导视频
    }

    /**
     * 显示退出弹窗
     */
    public void showExitDialog() {
        showTwoButtonDialog("提示", "此时退出课程，本次连线将会被取消。确认要退出？", "确认退出", "继续连线",
                v -> {
                    EventTracker.reportDebug("未连线点击右上角退出按钮");
                    EventTracker.reportButtonClick("match_quit_5mcourse", "course");
                    this.hideLoadingDialog();
                    presenter.setShareEnabled(true);
                },
                null);
    }

    /**
     * 录音最长60秒
     */
    public void startTimeout() {
        cancelTimeout();
        timeoutHandler = new RecordTimeoutHandler();
        timeoutHandler.sendEmptyMessageDelayed(0, 60000L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Words are counted only when the reference screen reports that it was watched long
        // enough.
        if (requestCode == REQUEST_ANSWER && resultCode == Activity.RESULT_OK
                && data.getBooleanExtra("open_question_time_enough", false)) {
            if (question != null) {
                accumulateWordCounts(question.getAnswer_text());
            }
        }
        // Result code 10 is compared as a literal here, not as Activity.RESULT_OK.
        if (requestCode == REQUEST_FOREIGN_COMMENT && resultCode == 10) {
            canClickReference = true;
            showReferenceTips();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the polling subscriptions before the base class tears the fragment down.
        refreshShare();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // isViewReady goes false first so that late events and callbacks return early; the player
        // is released, the controller is released and nulled, and all callbacks on the shared
        // mainHandler are removed.
        isViewReady = false;
        answerHiddenByVideo = false;
        voiceHiddenByVideo = false;
        if (videoView != null) {
            videoView.suspend();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onError(String errorMsg, String state) {
        if (!this.isActivityAlive())
            return;
        onTip(errorMsg);
        this.onRecordingCancelled();
    }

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
            pauseAudioByState();
            if (pendingRefreshOnPause) {
                onPageHidden();
            }
        }
        cancelTimeout();
    }

    @Override
    public void onResume() {
        // Seeks back to the position saved in onPause and restarts the video only if it was
        // playing; the key listener is set on each resume.
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
        if (visibleToUser) {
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
        // While the connect-teacher panel is visible, back is consumed; an open rules sheet is
        // dismissed and consumes back; any other key goes on to default handling.
        getView().setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // 连线老师时拦截返回键
                if (rlConnectTeacher.getVisibility() == View.VISIBLE) {
                    return true;
                }
                if (rulesDialog != null && rulesDialog.isShowing()) {
                    rulesDialog.dismiss();
                    rulesDialog = null;
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (!this.isActivityAlive())
            return;

        if (volume < QUIET_VOLUME) quietStartMillis = System.currentTimeMillis();
        else quietStartMillis = 0;
        activity.runOnUiThread(new VoiceVolumeRunnable3(this, volume));
    }

    @Subscribe
    public void payOkToCommentChat(PayOkToCommentEvent payOkMessageToComment) {
        // Needs the visible page and the scene FN_KNOW; marks the read result as a foreign
        // comment, reloads the comment account and opens the comment flow with the question text
        // and recording length, replying under REQUEST_FOREIGN_COMMENT.
        if (isViewReady && visibleToUser && StringUtils.isNotEmpty(scene) && StringUtils.equals(scene, "FN_KNOW")) {
            getReadResult().setForeignComment(true);
            presenter.loadCommentAccount();
            startCommentOrBuy(true, questionText, this.courseInfo, recordSeconds, true, REQUEST_FOREIGN_COMMENT);
        }
    }

    @Subscribe
    public void refreshAcceptation(RefreshAcceptationEvent event) {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("微课结束后，统计let't talk文本词义");
        if (question != null) {
            accumulateWordCounts(question.getQuestion_text());
            accumulateWordCounts(question.getAnswer_text());
        }
    }

    @Subscribe
    public void refreshExchangeComment(RefreshExchangeCommentEvent event) {
        presenter.loadCombos(exchangeCommentId, 1002);
    }

    @Subscribe
    public void refreshLastPageOnPauseState(RefreshLastPageOnPauseEvent refreshLastPageOnPauseState) {
        if (isViewReady && visibleToUser) {
            pendingRefreshOnPause = true;
        }
    }

    @Subscribe
    public void refreshReferenceCanClickState(RefreshReferenceCanClickEvent event) {
        canClickReference = true;
    }

    /**
     * 释放语音
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (isViewReady && visibleToUser && presenter != null) {
            presenter.cancelRecording();
        }
    }

    @Subscribe
    public void resetStatus(TeacherEndCourseEvent teacherEndCourseEvent) {
        if (!this.isActivityAlive())
            return;
        this.rlForeign.setVisibility(View.VISIBLE);
        if (isSelfPracticeAllowed()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else if (isCourseLearnSelfStudy()) {
            boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
            tvSelfPractice.setVisibility(isGoToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            showIvNext(null);
        }

        this.rlConnectTeacher.setVisibility(View.GONE);
        teacherMatched = false;
        isWaiting = false;
        isConnectingTeacher = false;
        videoController.setCanClickFullOrSmallButton(true);
        playStateSound(false);
        loadLearnModules();
    }

    @Override
    public void setListener() {
        btnRecord.setListener(this::onVoiceLineClick);
        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Replay hides the shade and cancels any recording or playback before the
                    // video starts again.
                    flVideoShade.setVisibility(View.GONE);
                    pauseAudioByState();
                    videoView.start();
                }, Logger::reportThrowable);
        RxView.clicks(ivNext)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    // With pass-through mode open and the course not ended, the refresh is posted
                    // at once in teacher-recommended mode; otherwise it is posted only when the
                    // notification check passes, or later through its callback. In every other
                    // case it is posted at once.
                    if (throughProblems != null && throughProblems.isOpen() && !courseEnded) {
                        if (isCourseLearnSelfStudy() || onEmptyHook()) {
                            postRefreshEvent();
                            return;
                        }
                        boolean ret = ClassTimeUtils.checkNotificationEnabled(activity, this::postRefreshEvent);
                        if (ret)
                            postRefreshEvent();//权限已开启
                    } else {
                        postRefreshEvent();
                    }
                }, CrashReporter::reportException);
        RxView.clicks(noUserMirco)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aLong -> postRefreshEvent(), CrashReporter::reportException);
        RxView.clicks(tvOpenQuestionAnswer)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> openAnswerActivity(),
                        CrashReporter::reportException);
        // A completed video always shows the replay shade with its own click listener removed, so
        // only the replay button reacts.
        videoView.setOnCompletionListener(iMediaPlayer -> {
            if (isFullScreen) {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                // Only in portrait does completion shrink back to the small player and call
                // resizeVideoView.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    videoController.showSmallScreen();
                    resizeVideoView();
                    isFullScreen = true;
                }
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });
        RxView.clicks(ivShareAudio)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                }, CrashReporter::reportException);
        RxView.clicks(ivQuestion)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    if (getActivity() instanceof CourseLearnActivity) {
                        ((CourseLearnActivity) getActivity()).onEmptyHook();
                    }
                }, CrashReporter::reportException);
        RxView.clicks(rlOpenQuestionVoice)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    // Pauses the video first; during playback the tap cancels it, otherwise it
                    // calls finishRecording.
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                    }
                    if (speakState == 2) {
                        presenter.cancelRecording();
                    } else {
                        presenter.finishRecording();
                    }
                }, CrashReporter::reportException);
        RxView.clicks(viewVoiceLine)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    onVoiceLineClick();
                }, CrashReporter::reportException);

        flVideo.setOnTouchListener(new VideoTouchListener(this));
        RxView.clicks(tvStartThrough)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    showTipsAnimation();
                }, CrashReporter::reportException);
        RxView.clicks(sdvTeacher)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    showTipsAnimation();
                }, CrashReporter::reportException);
        RxView.clicks(tvStartRules)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    // A new sheet is made on each tap and kept in rulesDialog, so that the back
                    // key can dismiss it.
                    rulesDialog = new UseRuleSheet();
                    rulesDialog.attach((BaseActivity) activity);
                    rulesDialog.show();
                }, CrashReporter::reportException);
        RxView.clicks(tvSelfPractice)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    if (!this.isActivityAlive())
                        return;
                    EventTracker.reportButtonClick("talk_learn_byself", "course");
                    startSelfPractice();
                }, CrashReporter::reportException);
        RxView.clicks(tvCancelConnect)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    if (!this.isActivityAlive())
                        return;
                    showCancelConnectDialog();
                }, CrashReporter::reportException);
    }

    @Subscribe
    public void showIvNext(ShowIvNextEvent showIvNextEvent) {
        // Also called directly with null by the other methods that need to show the next arrow.
        ivNext.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void showScanVideoRefrence(ShowScanVideoReferenceEvent showScanVideoRefrence) {
        if (isViewReady && visibleToUser) {
            if (!this.isActivityAlive())
                return;
            showReferenceTips();
        }
    }

    @Subscribe
    public void showShareDialogFunction(ShowShareDialogEvent foreignCommentSheetEvent) {
        if (isViewReady && visibleToUser) {
            if (!this.isActivityAlive())
                return;
            showNextState();
        }
    }

    @Subscribe
    public void teacherLate(TeacherLateEvent teacherLateEvent) {
        if (!this.isActivityAlive())
            return;
        TeacherLateDialog dialog = new TeacherLateDialog();
        dialog.init((BaseActivity) activity);
        dialog.show();
        dialog.setListener(new LearnOpenQuestionDialogListener(this));
    }

    @Override
    public void hideSharePoster() {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("开放式问答领取试用微课成功");
        rlMemberCantryDialog.setVisibility(View.GONE);
        onTip("领取成功");
        playStateSound(true);
        isConnectingTeacher = true;

        videoController.setCanClickFullOrSmallButton(false);

        this.postUpdateEvent(false, false, false);

        showShareList();
        EventTracker.reportDebug("领取成功后：当前时间在开启时间，准备进入课堂，同时不能点击视频放大变横屏按钮");
    }

    @Override
    public void refreshShare() {
        if (subscriptions == null)
            return;
        subscriptions.clear();
    }

    @Override
    public void finishShare() {
        if (!this.isActivityAlive())
            return;
        refreshShare();
        rlForeign.setVisibility(View.VISIBLE);
        if (isCourseLearnSelfStudy()) {
            boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
            tvSelfPractice.setVisibility(isGoToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            showIvNext(null);
        }
        this.rlConnectTeacher.setVisibility(View.GONE);
        teacherMatched = false;
        isWaiting = false;
        showTeacherLeftDialog();
    }

    @Override
    public void resetShare() {
        if (!this.isActivityAlive())
            return;
        rlForeign.setVisibility(View.VISIBLE);
        if (isSelfPracticeAllowed()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else if (isCourseLearnSelfStudy()) {
            boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
            tvSelfPractice.setVisibility(isGoToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            showIvNext(null);
        }
        this.rlConnectTeacher.setVisibility(View.GONE);
        teacherMatched = false;
        isWaiting = false;
        refreshShare();
        onTip("连线老师失败，请重试~");
    }

    @Override
    public void hideShareEmpty() {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("用户微课次数不为0 开始真正的轮询");
        showShareList();
    }

    @Override
    public void onProgress(int currentPosition) {
        videoController.setProgress(currentPosition);
    }

    @Override
    public void showShareLoading() {
        if (!this.isActivityAlive())
            return;
        showWaitingGif();
        llCancelConnect.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        tvWait.setText("正在为您匹配最适合的外教...");
    }

    @Override
    public void hideShareLoading() {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("微课取消连线失败。");
        onTip("取消连线失败。");
        showShareList();
    }

    @Override
    public void showShareList() {
        if (!this.isActivityAlive())
            return;
        if (this.presenter != null) ((QuestionSharePresenter) this.presenter).uploading = false;
        isWaiting = true;   // 表示已经发送轮询请求的状态
        rlForeign.setVisibility(View.GONE);
        tvSelfPractice.setVisibility(View.GONE);
        rlConnectTeacher.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        showWaitingGif();
        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_status", "waitting");
        if (getActivity() != null) {
            boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
            PreferenceU.getInstance(context)
                    .saveBoolean(StudentApplication.getStudentId() + "micro_class_no_study_only_connect", isGoToPracticeStillNoStudy);
        }
        if (courseInfo != null) {
            PreferenceU.getInstance(context)
                    .saveString(StudentApplication.getStudentId() + "micro_class_course_info", GsonU.string(courseInfo));
        }

        //每5秒申请一次
        EventTracker.reportDebug("开始启动轮询排队接口");
        // interval with an initial delay of 0 fires at once and then every 5 s (0, 5, 10 s...),
        // each tick sending a touch for the course and a heartbeat; courseInfo must be set here.
        Subscription subscription = createCountdown(5L).subscribe(aLong -> {
            EventTracker.reportDebug("5秒一次轮询排队接口");
            presenter.sendTouch(courseInfo.getCourseID(), "");
            presenter.sendHeartbeat(buildReviewInfo());
        }, CrashReporter::reportException);
        if (subscriptions != null) subscriptions.add(subscription);
    }

    private Observable<Long> createCountdown(Long seconds) {
        return Observable.interval(0L, seconds.longValue(), TimeUnit.SECONDS);
    }

    @Override
    public void showShareCombos(List<Combo> combos) {
        this.combos.clear();
        this.combos.addAll(combos);
    }

    @Override
    public void showShareEmpty() {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("用户的微课次数为0");
        showTeacherLeftDialog();
    }

    @Override
    public void onRecordingCancelled() {
        if (!this.isActivityAlive())
            return;
        speakState = 0;
        cancelTimeout();
        recordDuration = System.currentTimeMillis() - recordStartMillis;
        recordSeconds = recordDuration > 0 ? recordDuration / 1000 : 0;
        if (recordSeconds == 0) {
            recordSeconds = 1;
        }
        showRecordResult();
        showNextState();
    }

    @Override
    public void onRecordingFinished() {
        if (!this.isActivityAlive())
            return;
        speakState = 0;
        cancelTimeout();
        hasRecorded = true;
        if (!hasShownReference) {
            if (this.question != null) {
                accumulateWordCounts(question.getQuestion_text());
            }
            hasShownReference = true;
        }
        onRecordEnd();
        recordDuration = System.currentTimeMillis() - recordStartMillis;
        if (!isMicroClassFree()) {
            hasRecorded = false;
            FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
            recordSeconds = 0;
            recordDuration = 0;
            showNextState();
        } else {
            recordSeconds = recordDuration > 0 ? recordDuration / 1000 : 0;
            if (recordSeconds == 0) {
                recordSeconds = 1;
            }
            if (this.getActivity() != null) {
                showNextState();
            }
            // Returns before showRecordResult if any view that it touches is unbound.
            if (ivShareAudio == null || ivNext == null || tvDuring == null || tvOpenQuestionAnswer == null || rlAnswerItem == null) {
                return;
            }
        }
        showRecordResult();
        // In the no-audio branch recordSeconds is 0, so the bar is hidden and finishRecording is
        // skipped.
        if (recordSeconds > 0) presenter.finishRecording();
    }

    @Override
    public void hideShareList() {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("用户没有微课试用资格");
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("member_can_try" + StudentApplication.getStudentId(), false);
    }

    @Override
    public void showSharePoster() {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("用户具有微课试用资格");
        memberCanTry = true;

        boolean isInRightTime = ClassTimeUtils.isInScheduleTime();
        rlMemberCantryDialog.setVisibility(View.VISIBLE);
        if (isInRightTime) {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        } else {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class_click)));
        }
    }

    @Override
    public void onRecordStart() {
        speakState = 1;
        startTimeout();
        viewVoiceLine.startWave();
        hasRecorded = true; // 标示录制过语音
        voiceStartMillis = System.currentTimeMillis();
        super.onRecordStart();
        recordStartMillis = System.currentTimeMillis();
        llVoiceLine.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showShareLink(String error) {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("匹配老师成功后，获取老师信息失败:" + error);
        resetShare();
    }

    /**
     * Hands the teacher and the room to the host activity; nothing happens while workData is null.
     */
    private void enterMicroClass(TeacherInfo teacherInfo) {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("V课：房间信息是否为null.：" + (workData == null) + " null 的话不跳转");

        if (workData != null) {
            ((CourseLearnActivity) getActivity()).onTeacherWorkData(teacherInfo, workData);
        }
    }

    @Override
    public void setTaskStopped(boolean exchanged) {
        if (!this.isActivityAlive())
            return;
        if (exchanged) {
            Bundle bundle = new Bundle();
            bundle.putString("HTMLTYPE", "HTML_FIVE");
            startActivity(ScheduleIntroduceActivity.class, bundle);
            PreferenceU.getInstance(context).saveBoolean("from_course", true);
            return;
        }
        getReadResult().setForeignComment(true);
        startCommentOrBuy(isFreeChance.booleanValue(), questionText, this.courseInfo, this.recordSeconds, true, REQUEST_FOREIGN_COMMENT);
    }

    @Override
    public void showShareTo(String courseID, SHARE_MEDIA platform) {
        if (shareBean == null) {
            onTip(R.string.share_failed);
            return;
        }
        String shareTitle = shareBean.getTitle();
        String shareDetail = shareBean.getDescription();
        UMImage bitmap = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));

        ShareHelper.shareWebLink((BaseActivity) activity, platform, courseID, shareTitle, shareDetail, bitmap, new ShareResultListener2(this));
    }

    @Override
    public void setShareEnabled(boolean finishCourse) {
        if (!this.isActivityAlive())
            return;
        isConnectingTeacher = false;
        if (finishCourse) {
            teacherMatched = false;
            isWaiting = false;
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
            ((CourseLearnActivity) getActivity()).trackAbortCourse();
            ((CourseLearnActivity) getActivity()).finishLearning();
        } else {
            this.rlForeign.setVisibility(View.VISIBLE);
            this.rlConnectTeacher.setVisibility(View.GONE);
            teacherMatched = false;
            isWaiting = false;
            videoController.setCanClickFullOrSmallButton(true);
            playStateSound(false);
            loadLearnModules();
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
        }
    }

    @Override
    public void showShareError(String audioPath, SHARE_MEDIA platform) {
        shareBean.setRecord_during(recordSeconds);
        shareBean.setResource(title);
        shareBean.setTitle(String.format(getString(R.string.share_open_question_title), courseInfo.getName()));
        shareBean.setDescription(getString(R.string.share_open_question_description));
        shareBean.setText(question.getQuestion_text());
        shareBean.setImage(AwardShareHelper.getLogoFileName());
        shareBean.setAudio_url(audioPath);
        shareBean.setLessonId(CourseHelper.getPublicationUrl(courseInfo.getCourseID()));
        presenter.shareQuestion(shareBean, platform);
    }

    @Override
    public void showShareProgress(int score, int gold, int credit) {
        if (score > 0) {
            if (waveView != null) {
                waveView.showResult(score, credit);
            }
            UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
            if (userProfile != null) {
                userProfile.setGold((long) gold);
                userProfile.setScore(userProfile.getScore() + credit);
                StudentInfoHelper.saveStudent(userProfile);
            }
        }
    }

    private void requestCancelConnect(String flagType, boolean interruptCourse) {
        presenter.submitReview(buildReviewState(flagType), interruptCourse);
    }

    @Override
    public void onContinue(Boolean isMicroClassFree) {
        this.isFreeChance = isMicroClassFree;
        String audioPath = AudioPaths.getRawPcmPath();
        if (isMicroClassFree) {
            PreferenceU.getInstance(context).saveBoolean("from_course", true);
            recordPresenter.uploadFile(false, audioPath);
        } else if (combos.size() == 0 || combos.get(0) == null) {
            recordPresenter.uploadFile(false, audioPath);
        } else {
            if (StringUtils.equals(combos.get(0).getFlagEnable(), "ENABLE") && combos.get(0).getTotalAmount() > 0) {
                recordPresenter.uploadFile(true, audioPath);
            } else {
                recordPresenter.uploadFile(false, audioPath);
            }
        }
    }

    @Override
    public void onPlayStarted() {
        if (!this.isActivityAlive())
            return;
        if (!this.isViewReady || !visibleToUser)
            return;
        speakState = 2;
        playingImageView = ivPlayImage;
        playingImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.openquestion_chat_speek_right));
        playingImageView.setTag(getResources().getDrawable(R.drawable.icon_voice_right_3));
        AnimationDrawable animationDrawable = (AnimationDrawable) playingImageView.getDrawable();
        this.handler.postDelayed(playAnimationTask, recordSeconds * 1000L);
        animationDrawable.start();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        FragmentModule module = new FragmentModule();
        module.attach(this);
        LearnFragmentComponent.builder().appComponent(appComponent).component(module).build().inject(this);
    }

    @Override
    public void setShareVisible(boolean quitCourse) {
        if (!this.isActivityAlive())
            return;
        if (isSelfPracticeAllowed()) {
            tvSelfPractice.setVisibility(View.VISIBLE);
        } else if (isCourseLearnSelfStudy()) {
            boolean isGoToPracticeStillNoStudy = ((CourseLearnActivity) getActivity()).isGoToPracticeStillNoStudy();
            tvSelfPractice.setVisibility(isGoToPracticeStillNoStudy ? View.GONE : View.VISIBLE);
        } else {
            showIvNext(null);
        }
        requestCancelConnect("1110", quitCourse);
        if (quitCourse) {
            EventTracker.reportDebug("微课取消连线退出课程成功。");
        } else {
            EventTracker.reportDebug("微课取消连线成功。");
        }
    }

    @Override
    public void onRecordStop() {
    }

    @Override
    public void onPlayFinished() {
        speakState = 0;
        stopPlayingAnimation();
    }

    @Override
    public void onAudioRecognized(String result, String extra) {
        Logger.logInfo(" not oper");
        asrResults.add(result);
        presenter.finishRecording();
    }

    @Override
    public void showShareTeacherCount(CommentTeacherCount model) {
        if (!this.isActivityAlive())
            return;
        commentCount = model;
    }

    @Override
    public void showShareCount(int count) {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("学生排队等待中，人数：" + count);
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        tvCancelConnect.setVisibility(View.VISIBLE);
        if (count > 100) { //学生排队过多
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

    @Override
    public void showShareWork(WorkData workData) {
        if (!this.isActivityAlive())
            return;
        EventTracker.reportDebug("匹配老师成功。" + workData.toString());
        teacherMatched = true;
        this.workData = workData;
        refreshShare();
        presenter.fetchTeacherInfo(workData.getTeacherId());
        this.hideLoadingDialog();
    }

    @Override
    public void showShareTeacher(TeacherInfo teacherInfo) {
        if (!this.isActivityAlive() || !teacherMatched)
            return;
        EventTracker.reportDebug("匹配老师成功后，成功获取老师信息。");
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        llTpTeacher.setVisibility(View.VISIBLE);
        ivTpTeacher.setImageURI(Uri.parse(teacherInfo.getFigure_url()));
        tvTpTeacher.setText(teacherInfo.getNickname());
        refreshShare();
        // After 200 ms, checks again that the activity is alive and the match still holds before
        // entering the room.
        Observable.timer(200L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (this.isActivityAlive() && teacherMatched) {
                        EventTracker.reportDebug("开始准备进入微课房间");
                        enterMicroClass(teacherInfo);
                    }
                }, CrashReporter::reportException);

        // Posts a notification only when AppStateUtil returns 1; the id is the current time cut to
        // an int, so each notification gets a new id.
        if (AppStateUtil.getAppState(context) == 1) {
            LessonNotificationHelper helper = new LessonNotificationHelper(activity);
            Notification.Builder teacherNotificationBuilder = helper.buildPopupNotification(activity, "外教在等你练习啦~", "已为您匹配外教，速速去开始练习吧！>>");
            helper.postNotification((int) System.currentTimeMillis(), teacherNotificationBuilder);
        }
    }

    private void handleEvent(String tip, ChatUser studentProfile, int tag) {
    }

    private boolean isTrialEnabled() {
        return false;
    }

    private boolean onEmptyHook() {
        return false;
    }

    @Override
    public void showSimilarity(Similarity similarity) {
    }

    @Override
    public void showEvaluateResult(YZS yzs) {
    }

    @Override
    public void showShareMessage(String error) {
        ViewUtils.bindShareView(this, error);
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_open_question;
    }

    /**
     * Created by startTimeout; handleMessage toggles the recording even if the activity is gone,
     * and shows the maximum-time tip only while it is still alive.
     */
    class RecordTimeoutHandler extends Handler {

        public RecordTimeoutHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            presenter.toggleRecording(); //录音超时，执行录音停止逻辑
            if (!LearnOpenQuestionFragment.this.isActivityAlive())
                return;
            LearnOpenQuestionFragment.this.onTip(getString(R.string.record_max_time));
        }
    }
}
