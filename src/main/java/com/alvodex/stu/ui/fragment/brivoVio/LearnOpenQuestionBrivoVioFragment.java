/*
 * Runs one open-question page of a lesson. It plays a prompt video, lets the student record a
 * spoken answer and replay it, opens a reference-answer page, and can queue the student for a live
 * session with a teacher. Visibility and lifecycle hooks reset shared flags and switch the video
 * between full height and a 16:9 strip, while Otto events change the same flags. Presenter
 * callbacks move recordState between 0, 1 and 2. Queueing runs from a permission check to a member
 * check, then to resetShare polling every 5 s until a teacher match hands off through
 * jumpToMicroRoom.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvodex.stu.ui.activity.KnowledgeIntensifyVideoActivity;
import com.alvodex.stu.ui.activity.OpenQuestionAnswerActivity;
import com.alvodex.stu.ui.activity.ScheduleIntroduceActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.dialog.OpenQuestionShareDialog;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.audio.ProgressCallback;
import app.rom.RomUtils;
import app.net.AudioPaths;
import app.net.VoiceRecorder;
import app.util.AppStateUtil;
import app.util.AwardShareHelper;
import app.util.BuySmallCourseDialog;
import app.util.ClassTimeUtils;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.LessonNotificationHelper;
import app.util.Logger;
import app.util.NotificationPermissionChecker;
import app.util.OpenNotificationSheet;
import app.util.ShareHelper;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.TeacherLateDialog;
import app.util.UseRuleSheet;
import app.util.ViewAnimations;
import app.contract.interact.LearnOpenQuestionBrivoVioContact;
import app.event.FullScreenEvent;
import app.event.LastPageOnPauseEvent;
import app.event.ReferenceClickableEvent;
import app.event.RefreshAcceptationEvent;
import app.event.RefreshExchangeCommentEvent;
import app.event.ReleaseAudioEvent;
import app.event.ShowNextEvent;
import app.event.ShowReferenceEvent;
import app.event.ShowShareDialogEvent;
import app.event.VideoSizeEvent;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.ui.contract.SwitchView;
import app.ui.contract.ViewUtils;
import app.brivovio.callback.OpenQuestionCallback;
import app.brivovio.callback.OpenQuestionImageRestoreTask;
import app.brivovio.callback.OpenQuestionPurchaseListener;
import app.brivovio.callback.OpenQuestionShareCallback;
import app.brivovio.callback.OpenQuestionTranslateCallback;
import app.brivovio.callback.OpenQuestionVideoDismissListener;
import app.brivovio.callback.PracticeDialogListener;
import app.brivovio.callback.ScrollToBottomRunnable;
import app.brivovio.callback.VoiceVolumeRunnable;
import app.presenter2.QuestionSharePresenter;
import app.presenter2.FileUploadPresenter;
import app.widget.base.view.BaseTipView;
import app.dialog.SingleButtonDialog;
import app.ui.guide.GuideManager;
import app.ui.guide.GuidePrefs;
import app.widget.ShareResultView;
import g.d.a.C.zoom.VideoTouchListener;
import app.common.widget.translate.TranslateHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import rx.Subscription;
import rx.Observable;

/**
 * 开放式问答
 */
public class LearnOpenQuestionBrivoVioFragment extends BaseVideoBrivoVioFragment implements LearnOpenQuestionBrivoVioContact.View2, ProgressCallback, SwitchView {
    /**
     * Created the first time the locked reference button is tapped and reused after that, so
     * repeated taps show the same dialog again instead of stacking new ones.
     */
    public SingleButtonDialog buttonDialog;

    /**
     * onActivityResult compares this against requestCode, and it compares
     * RESULT_REFERENCE_CLICKABLE, which is also 10, against resultCode. The shared number
     * therefore never selects the wrong branch.
     */
    public static final int REQUEST_ANSWER = 10; //权威回答页面
    /**
     * Passed through startCommentOrBuyFromBundle in setTaskStopped. When that screen returns with
     * RESULT_REFERENCE_CLICKABLE, the reference answer is unlocked and shown.
     */
    public static final int REQUEST_SHARE = 20;
    public static final int RESULT_REFERENCE_CLICKABLE = 10;

    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.fl_video)
    public FrameLayout flVideo;

    @BindView(R.id.iv_play_image)
    public ImageView ivPlayImage;

    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;

    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;

    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;

    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;

    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;

    @BindView(R.id.tv_during)
    public TextView tvDuring;

    @BindView(R.id.rl_open_question_voice)
    public RelativeLayout rlOpenQuestionVoice;

    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;

    @BindView(R.id.tv_text)
    public TextView tvText;

    @BindView(R.id.iv_next2)
    public ImageView ivNext;

    @BindView(R.id.tv_open_question_answer)
    public TextView tvOpenQuestionAnswer;

    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;

    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;

    @BindView(R.id.tv_tp_teacher)
    public TextView tvTpTeacher;

    @BindView(R.id.tv_wait)
    public TextView tvWait;

    @BindView(R.id.tv_cancel_connect)
    public TextView tvCancelConnect;

    @BindView(R.id.ll_tp_teacher)
    public LinearLayout llTpTeacher;

    @BindView(R.id.iv_tp_wait)
    public ImageView ivTPWait;

    @BindView(R.id.ll_cancel_connect)
    public LinearLayout llCancelConnect;

    @BindView(R.id.iv_tp_teacher)
    public SimpleDraweeView ivTpTeacher;

    @BindView(R.id.video_view)
    public IjkVideoView videoView;

    @BindView(R.id.video_controller)
    public IjkMediaController videoController;

    @BindView(R.id.rl_connect_teacher)
    public RelativeLayout rlConnectTeacher;

    @BindView(R.id.rl_foreign)
    public RelativeLayout rlForeign;

    @BindView(R.id.tv_notes)
    public TextView tvNotes;

    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    @BindView(R.id.ll_content_title)
    public LinearLayout llContentTitle;

    @BindView(R.id.sdv_teacher)
    public SimpleDraweeView sdvTeacher;

    @BindView(R.id.tv_open_question_question)
    public SPAnnotationTextView tvOpenQuestionQuestion;

    @BindView(R.id.tv_open_question_question_chinese)
    public TextView tvOpenQuestionQuestionChinese;

    @BindView(R.id.tv_free_chance_micro_class)
    public TextView tvFreeChanceMicroClass;

    @BindView(R.id.rl_connect_foreign)
    public FrameLayout flConnectForeign;

    @BindView(R.id.tv_start_through)
    public TextView tvStartThrough;

    @BindView(R.id.iv_avatar)
    public SimpleDraweeView ivAvatar;

    @BindView(R.id.tv_start_rules)
    public TextView tvStartRules;

    @BindView(R.id.sv_content)
    public ScrollView svContent;

    @BindView(R.id.iv_queue)
    public SimpleDraweeView ivQueue;

    @BindView(R.id.tv_queue)
    public TextView tvQueue;

    @BindView(R.id.rl_queue)
    public RelativeLayout rlQueue;

    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;

    @BindView(R.id.rl_member_can_try_dialog)
    public RelativeLayout rlMemberCantryDialog;

    @BindView(R.id.tv_open_question_question_chinese_practice)
    public TextView tvOpenQuestionQuestionChinesePractice;

    @BindView(R.id.tv_open_question_question_practice)
    public SPAnnotationTextView tvOpenQuestionQuestionPractice;

    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;

    @BindView(R.id.tv_all_text)
    public TextView tvAllText;

    @BindView(R.id.tv_next)
    public TextView tvNext;

    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Dismissed and set to null in onDestroyView so no dialog outlives the view.
     */
    public OpenQuestionShareDialog shareDialog;

    /**
     * Parsed from moduleJson in initView. Most handlers read it afterwards, so they rely on
     * initView having run.
     */
    public LearningOpenQuestion openQuestion;     //开放式问答内容
    public UseRuleSheet rulesDialog;            //使用规则弹窗

    /**
     * Set true by showShareList. requestMemberAndConnect then claims a trial through tryOutMember
     * instead of loading new-member info.
     */
    public boolean memberCantry;
    public ImageView playingImageView;
    public boolean voiceRemindShown;
    public CommentTeacherCount commentCount;
    /**
     * Computed in initView as two fifths of the screen width, so a 1080 px screen gives 432 px;
     * minAnswerWidth comes from a dimension resource.
     */
    public int maxAnswerWidth;          //回答框最大宽度 随录音时间变化
    public int minAnswerWidth;           //回答框最小宽度
    public String moduleJson;
    /**
     * Stays true until the first non-review onShown opens the video at full height. After that,
     * onShown takes the later-visit path and a rebuilt view starts in the 16:9 layout.
     */
    public boolean firstVisit = true;         //是否是首次进入

    /**
     * True while queueing or connected to a teacher. isInPlaybackState and openAudio return at
     * once while it is set, so playback resizing does not replace the queue panel.
     */
    public boolean connecting;
    public CourseInfo courseInfo;
    /**
     * answerHidden and voiceHidden record which views isInPlaybackState hid, so that openAudio can
     * show them again. Both are cleared in onDestroyView.
     */
    public boolean answerHidden = false;
    public boolean voiceHidden = false;
    /**
     * Set true by openAudio, the later-visit branch of onShown, changeFullScreen and the
     * completion listener. The completion listener runs its portrait resize only while it is
     * false.
     */
    public boolean fullScreenMode;
    /**
     * Set by LastPageOnPauseEvent while the page is visible. It makes onPause call onHidden, and
     * it stops onHidden from calling stopVoicePlayback; onHidden then clears it.
     */
    public boolean paused;
    public int answerActivityCount;    //进入英文权威回答页面的次数
    public long recordDuration;       //当前录音时长 毫秒
    public long recordSeconds = 0L;          //录音时长 秒
    public int recordState = 0;         //0:初始状态  1：录音中   2：播放中
    public ImageView voiceIcon;
    /**
     * Posted by onPlaybackStarted to run once the recording's length has passed.
     * stopVoiceAnimation and onHidden remove it so it cannot fire after playback stops.
     */
    public Runnable progressRunnable = new OpenQuestionImageRestoreTask(this);
    /**
     * Static, so all instances of this fragment share it; the removeCallbacksAndMessages(null) in
     * onDestroyView also drops callbacks another instance posted.
     */
    public static Handler mainHandler = new Handler();
    public Handler uiHandler = new Handler();
    public String questionText; //问题
    public String answerVideoPath;     //权威回答视频地址
    /**
     * Stamped in onRecordStart. The recorded duration is measured from recordStartMillis, not from
     * this field.
     */
    public long voiceStartTime;         //开始语音录制的时间
    /**
     * onVolumeChanged sets this to the current time for each reading below 10 and to 0 for any
     * louder reading.
     */
    public long silenceStartTime;       //开始静默的时间
    public boolean voiceActive;
    /**
     * These four lists and dictionaryWords are put into the tracking event by uploadTrackData.
     * onAudioRecognized adds one ASR entry per recognized recording.
     */
    public List<Long> audioLengths;
    public List<String> audioAsrResults;
    public List<Integer> audioCredits;
    public List<Integer> audioGolds;
    public List<String> dictionaryWords;
    public List<Combo> combos;
    public int evaluation;
    /**
     * Incremented each time onShown passes its guard, then reported as page_times.
     */
    public int pageTimes;
    public ShareResultView shareResultView;

    public ThroughProblems throughProblems;

    /**
     * Unlocked by ReferenceClickableEvent or by a REQUEST_SHARE result, and reset to false by both
     * onShown and onHidden. The reference button therefore starts locked on each showing.
     */
    public boolean referenceEnabled;           //参考答案可用
    public boolean questionAsked;
    public ShareBean shareBean;
    public FileUploadPresenter uploadPresenter;
    /**
     * Non-null only between startTimeoutTimer and cancelTimeout. A message still pending on it
     * ends the recording after 60 s.
     */
    public RecordTimeoutHandler timeoutHandler;
    /**
     * Set true at the end of initView and false in onDestroyView. Otto handlers and onShown test
     * it together with visibleToUser before touching views.
     */
    public boolean viewReady;                  //视图初始化标记
    /**
     * While true, openAudio takes the recording layout even when the teacher queue is open.
     * onShown resets it to false.
     */
    public boolean resizePending;
    public LearnOpenQuestionBrivoVioContact.Presenter presenter;
    /**
     * Lets showReferenceAnswer open the answer page once per showing. It is cleared after the
     * first open, and onShown and onHidden set it back to true.
     */
    public boolean pendingAnswer;
    public boolean showTalkTips;
    /**
     * Holds the polling subscription that resetShare adds; finishShare clears it.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;
    public long lastResumeTime;
    /**
     * Saved by onPause and applied with seekTo in onResume, so the video resumes where it stopped.
     * onHidden and initView reset it to 0.
     */
    public int savedPosition;
    public boolean waitingQueue;
    /**
     * Gates showShareTeacher and the delayed room jump inside it. Clearing this flag during the
     * 200 ms delay stops the jump.
     */
    public boolean teacherMatched;                //已经匹配到老师
    public UserProfile userInfo;
    public WorkData workData;
    public String exchangeId;
    public boolean recordHidden;
    public boolean isSharing;
    public boolean answered;
    public String pendingTitle;
    public boolean interactionLocked;
    public BaseTipView tipView;
    public long recordStartMillis = 0L;
    /**
     * Set by onContinue and passed on by setTaskStopped. Because it is boxed, onContinue's if
     * statement unboxes the argument it receives.
     */
    public Boolean fromCourse = false;

    /**
     * The "moduleJson" and "INFO" keys must match what getArgs reads back. CourseInfo travels as a
     * Serializable.
     */
    public static LearnOpenQuestionBrivoVioFragment newInstance(String moduleJson, CourseInfo info) {
        LearnOpenQuestionBrivoVioFragment fragment = new LearnOpenQuestionBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        bundle.putSerializable("INFO", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // getArgs has to run before initView, because initView parses moduleJson and polling later
        // reads courseInfo.
        moduleJson = bundle.getString("moduleJson");
        courseInfo = (CourseInfo) bundle.getSerializable("INFO");
    }

    @Override
    public void initView() {
        // Resets flags, parses the question, binds text and video, sizes the answer bubble,
        // creates the tracking lists and share view, then calls onShown. viewReady is set before
        // onShown so that its guard can pass.
        super.initView();
        // The presenter is created before anything else uses it; loadCommentAccount, the record
        // flow and the queue flow all depend on it.
        presenter = new QuestionSharePresenter(this);
        subscriptions = new rx.subscriptions.CompositeSubscription();

        btnRecord.setImageView(R.drawable.icon_btn_record);
        btnRecord.setText(getString(R.string.icon_free_expression));

        uploadPresenter = new FileUploadPresenter(this);
        //默认状态
        showTalkTips = true;
        pendingAnswer = true;
        referenceEnabled = false;
        resizePending = false;
        interactionLocked = false;
        paused = false;
        fullScreenMode = false;
        answered = false;
        questionAsked = false;
        recordHidden = false;
        // A view rebuilt after the first visit starts in the 16:9 layout. For example, 1080 px of
        // width gives 1080 * 9 / 16 = 607 px of video height, with margin above and below.
        if (!firstVisit) {
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, margin, 0, margin);
            flVideo.setLayoutParams(videoParams);
        }

        savedPosition = 0;
        //加载对应课的内容
        openQuestion = GsonU.convert(moduleJson, LearningOpenQuestion.class);
        //视频key
        videoId = openQuestion.getQuestion_video();
        // The video key and the English question are also stored as tracking parameters that are
        // reported when the page hides.
        putExtraParam("video_id", videoId);
        //问题文字
        putExtraParam("english", openQuestion.getQuestion_text());
        //视频地址
        videoPath = StaticResources.getSaveFilePath(videoId);
        //答案视频地址
        answerVideoPath = openQuestion.getAnswer_video();
        // Both the normal and the practice question views show the same text. Tapping a word in
        // either one calls lookupWord.
        tvOpenQuestionQuestion.setLinkedText(openQuestion.getQuestion_text(), this::lookupWord);
        tvOpenQuestionQuestionPractice.setLinkedText(openQuestion.getQuestion_text(), this::lookupWord);

        // The Chinese lines are filled only when the question has a Chinese translation; otherwise
        // they keep whatever text the layout gave them.
        if (StringUtils.isNotEmpty(openQuestion.getQuestion_chinese())) {
            tvOpenQuestionQuestionChinese.setText(openQuestion.getQuestion_chinese());
            tvOpenQuestionQuestionChinesePractice.setText(openQuestion.getQuestion_chinese());
        }
        lookupWord(openQuestion.getQuestion_text(), 14);
        //回答框尺寸
        maxAnswerWidth = StudentApplication.getScreenWidth() * 2 / 5;
        minAnswerWidth = getResources().getDimensionPixelSize(R.dimen.d70);
        // The video view gets its path and controller here, but playback starts only in onShown or
        // onResume.
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        viewReady = true;

        audioLengths = new ArrayList<>();
        audioAsrResults = new ArrayList<>();
        audioCredits = new ArrayList<>();
        audioGolds = new ArrayList<>();
        dictionaryWords = new ArrayList<>();
        combos = new ArrayList<>();

        // The reference button and the voice bubble stay hidden until showRecordingUi shows them
        // after a recording.
        tvOpenQuestionAnswer.setVisibility(View.GONE);
        rlOpenQuestionVoice.setVisibility(View.GONE);

        loadTeacherAvatar();

        shareBean = new ShareBean();
        // Added to the root view so that showShareProgress can draw its reward result over the
        // whole page.
        shareResultView = new ShareResultView(context);
        rlRoot.addView(shareResultView);

        presenter.loadCommentAccount();

        // The cast assumes the host activity is a BaseCountDataBrivoVioDataActivity; onShown reads
        // throughProblems again on later visits.
        if (getActivity() != null) {
            throughProblems = ((BaseCountDataBrivoVioDataActivity) getActivity()).getThroughProblems();
        }
        onShown();
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_open_question_take_interact;
    }

    @Override
    public void setListener() {

        // The record button and the voice line both go through onVoiceLineClick, so both follow
        // the same recordState switch.
        btnRecord.setListener(() -> {
            onVoiceLineClick();
        });

        // Taps within 3 s of the last one are dropped. A replay hides the end-of-video shade,
        // stops any voice recording or playback, and restarts the prompt video.
        RxView.clicks(ibShadeReplay).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe((v -> {
            flVideoShade.setVisibility(View.GONE);
            stopVoicePlayback();
            videoView.start();
        }), Logger::reportThrowable);

        // postNextPage runs at most once per second, however fast the next button is tapped.
        RxView.clicks(ivNext).throttleFirst(1, TimeUnit.SECONDS).subscribe((v -> {
            postNextPage();
        }), (t -> {
            CrashReporter.reportException(t);
        }));

        // Opens the reference page when referenceEnabled is true. Otherwise it shows a one-button
        // dialog that explains how to unlock the reference answer.
        RxView.clicks(tvOpenQuestionAnswer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                (v -> {
                    if (referenceEnabled) {
                        openAnswerActivity();
                    } else {
                        if (buttonDialog == null) {
                            buttonDialog = new SingleButtonDialog(activity);
                        }
                        buttonDialog.setTitleText(getString(R.string.share_scan_reference))
                                .setMessageText(getString(R.string.share_answer_reference))
                                .setButtonText(getString(R.string.i_know))
                                .setButtonClickListener(v1 -> {
                                    if (buttonDialog != null) {
                                        buttonDialog.dismiss();
                                    }
                                }).show();
                    }
                }
                ), (t -> {
                    CrashReporter.reportException(t);
                })
        );

        // When the video ends, the end shade is shown with no click action, so the replay button
        // is its only control. In portrait, and while fullScreenMode is false, the video first
        // leaves full screen and shrinks back to the strip.
        videoView.setOnCompletionListener(player -> {
            if (!fullScreenMode) {
                if (context.getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT) {
                    videoController.exitFullScreen();
                    resizeVideoLayout();
                    fullScreenMode = true;
                }
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });

        // Pauses the prompt video before handling the bubble so the two audio sources do not play
        // together. If recordState is 2 the playback is cancelled; in any other state playback
        // starts.
        RxView.clicks(rlOpenQuestionVoice).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((v) -> {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
            if (recordState == 2) {
                //暂停播放
                presenter.cancelRecording();
            } else {
                //开始播放
                presenter.finishRecording();
            }
        }, (t -> {
            CrashReporter.reportException(t);
        }));

        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((v) -> {
            onVoiceLineClick();
        }, (t -> {
            CrashReporter.reportException(t);
        }));

        // Touch handling for the video frame. onShown's later-visit path, isInPlaybackState and
        // openAudio set it back to null.
        flVideo.setOnTouchListener(new VideoTouchListener(this));

        // A new rules sheet is made on each tap and kept in rulesDialog so the back-key listener
        // in onResume can dismiss it.
        RxView.clicks(tvStartRules).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe((v) -> {
            rulesDialog = new UseRuleSheet();
            rulesDialog.attach((BaseActivity) activity);
            rulesDialog.show();
        }, t -> {
            CrashReporter.reportException(t);
        });

        // Does nothing once the activity is gone; otherwise it asks for confirmation before
        // leaving the queue.
        RxView.clicks(tvCancelConnect).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (!isActivityAlive()) {
                return;
            }
            showCancelConnectDialog();
        }, (t -> {
            CrashReporter.reportException(t);
        }));
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        // Listening time is the smaller of the playback position and the time since the last
        // resume. For example, a position of 30000 ms with a resume 20000 ms ago reports 20000 ms.
        LearningStatistics statistics = super.getLearningStatistics();
        if (videoView != null) {
            long elapsed = System.currentTimeMillis() - lastResumeTime;
            statistics.setPhraseListen(videoView.getCurrentPosition() <= elapsed ? videoView.getCurrentPosition() : elapsed);
        }
        return statistics;
    }

    @Override
    public void onHidden() {
        // Has nothing to reset before initView has run.
        if (!viewReady) {
            return;
        }
        // A page hidden after LastPageOnPauseEvent skips stopping the voice; paused is cleared a
        // few steps below.
        if (!paused) {
            stopVoicePlayback();
        }
        cancelTimeout();
        // Resets the same per-visit flags that onShown sets, so the next showing starts with the
        // reference locked and the hints enabled.
        connecting = false;
        Logger.log("  inVisibleToUser isClickConnectButton  " + connecting);
        pendingAnswer = true;
        showTalkTips = true;
        referenceEnabled = false;
        questionAsked = false;
        paused = false;
        if (videoView != null) {
            videoView.pause();
            putExtraParam("paused_times", videoView.pausedTimes);
            putExtraParam("changed_position", videoView.changedPosition);
            putExtraParam("ended_position", videoView.getCurrentPosition());
            // Reports the current position when the user never seeked (changedPosition is 0);
            // otherwise it reports the clip's original length.
            putExtraParam("listening_duration", videoView.changedPosition == 0 ? videoView.getCurrentPosition() : videoView.originalLength);
            putExtraParam("audio_original_length", videoView.originalLength);
            putExtraParam("interrupted", videoView.isInterrupted());
        }
        // Clears the end shade and the saved position so that the next visit starts the video from
        // the beginning.
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
        // Tracking parameters are sent only after all the video values above have been stored.
        uploadTrackData();
        if (uiHandler != null) {
            uiHandler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onShown() {
        // Runs only after initView, while visible, and with a live activity. initView calls it,
        // and it also runs each time the page becomes visible.
        if (viewReady && visibleToUser && isActivityAlive()) {
            connecting = false;
            pendingAnswer = true;
            resizePending = false;
            showTalkTips = true;
            referenceEnabled = false;
            questionAsked = false;
            // Review mode puts the video in the 16:9 strip and shows the teacher-queue content
            // straight away. It sets connecting and disables the fullscreen toggle so no playback
            // resize can hide the queue.
            if (((BaseCountDataBrivoVioDataActivity) getActivity()).isInReview()) {
                videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
                videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
                videoParams.setMargins(0, margin, 0, margin);
                VideoSizeEvent event = new VideoSizeEvent();
                event.setFullScreen(false);
                OttoManager.getInstance().post(event);
                flVideo.setLayoutParams(videoParams);
                if (videoView != null) {
                    videoView.resume();
                    videoView.setFirstPlay(true);
                    // When the video is prepared, any voice recording or playback is stopped, so
                    // the prompt video does not overlap it.
                    videoView.setOnPreparedListener(player -> stopVoicePlayback());
                }
                showTeacherWaitIcon2();
                showFreeTrialUi();
                setContentVisibility(true);
                resetShare();
                connecting = true;
                videoController.setCanClickFullOrSmallButton(false);
                postActiveStatus(true);
                postFlags(false, false, false);
            } else {
                videoController.setCanClickFullOrSmallButton(true);
                // The first non-review visit plays the prompt full height with the content and
                // record controls hidden. The VideoSizeEvent tells listeners about the change, and
                // firstVisit is cleared so it happens only once.
                if (firstVisit) {
                    btnRecord.setVisibility(View.GONE);
                    rlRecord.setVisibility(View.INVISIBLE);
                    videoController.enterFullScreen();
                    llContent.setVisibility(View.GONE);
                    llContentTitle.setVisibility(View.GONE);
                    VideoSizeEvent event = new VideoSizeEvent();
                    event.setFullScreen(true);
                    videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    flVideo.setLayoutParams(videoParams);
                    OttoManager.getInstance().post(event);
                    postFlags(false, false, false);
                    firstVisit = false;
                } else {
                    fullScreenMode = true;
                    flVideo.setOnTouchListener(null);
                    if (answered) {
                        postFlags(true, true, true);
                    } else {
                        postFlags(false, true, false);
                    }
                    throughProblems = ((BaseCountDataBrivoVioDataActivity) getActivity()).getThroughProblems();
                    if (throughProblems != null && throughProblems.isOpen()) {
                        setContentVisibility(true);
                        showFreeTrialUi();
                        showTeacherWaitIcon2();
                    } else {
                        setContentVisibility(false);
                        flConnectForeign.setVisibility(View.GONE);
                        btnRecord.setVisibility(View.VISIBLE);
                        rlRecord.setVisibility(View.VISIBLE);
                    }
                }
                // The video resumes and starts; firstPlay and the prepared listener are set again
                // on each visit.
                if (videoView != null) {
                    videoView.resume();
                    videoView.start();
                    videoView.setFirstPlay(true);
                    videoView.setOnPreparedListener(player -> stopVoicePlayback());
                }
                postActiveStatus(false);
            }
            // Marks when this visit started; getLearningStatistics uses it to limit the reported
            // listening time.
            lastResumeTime = System.currentTimeMillis();
            pageTimes++;
            if (videoController != null) {
                // The controller gets a fresh callback object on each showing.
                videoController.setCallback(new OpenQuestionCallback(this));
            }
        }
    }

    @Override
    public void isInPlaybackState() {

        // Ignored while hidden or queueing, so a teacher session keeps its layout.
        if (!visibleToUser || connecting)
            return;

        // Hides every panel around the video. The answer and voice views are hidden only if they
        // were visible, and the matching flags let openAudio restore exactly those views.
        flConnectForeign.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        llContentTitle.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        rlRecord.setVisibility(View.GONE);
        flVideo.setOnTouchListener(null);

        // Lets openAudio know that the record controls were hidden on purpose.
        recordHidden = true;

        if (tvOpenQuestionAnswer.getVisibility() == View.VISIBLE) {
            tvOpenQuestionAnswer.setVisibility(View.GONE);
            answerHidden = true;
        }
        if (rlOpenQuestionVoice.getVisibility() == View.VISIBLE) {
            rlOpenQuestionVoice.setVisibility(View.GONE);
            voiceHidden = true;
        }

        postFlagSetFull(false, false, false, true);
    }

    @Override
    public void openAudio() {
        // Ignored while hidden or queueing, like isInPlaybackState.
        if (!visibleToUser || connecting)
            return;

        postFlags(false, false, false);
        // An open problem with no pending resize shows the teacher-queue content. Any other case
        // shows the recording controls.
        if (throughProblems != null && throughProblems.isOpen() && !resizePending) {
            //调小视频窗口
            setContentVisibility(true);
            //显示对应的免费微课和开始排队按钮
            showFreeTrialUi();
            showTeacherWaitIcon2();

        } else {
            setContentVisibility(false);
            flConnectForeign.setVisibility(View.GONE);
            rlRecord.setVisibility(View.VISIBLE);

            if (!recordHidden) {
                recordHidden = false;
                btnRecord.setVisibility(View.VISIBLE);
            } else {
                //录音过程中，把录音按钮和下一步按钮隐藏
                if (llVoiceLine.getVisibility() == View.VISIBLE) {
                    btnRecord.setVisibility(View.GONE);
                    ivNext.setVisibility(View.GONE);
                } else {
                    btnRecord.setVisibility(View.VISIBLE);
                }

            }
            // GuideManager shows the talk hint under the key "prompt_open_question_talk_tips";
            // whether it appears again is left to GuideManager.
            if (showTalkTips) {
                GuideManager.getInstance().showKeyed(activity, btnRecord, new SpannableString(getString(R.string.prompt_open_question_talk_tips)), 1, "prompt_open_question_talk_tips");
            }
            if (answerHidden) {
                tvOpenQuestionAnswer.setVisibility(View.VISIBLE);
            }
            if (voiceHidden) {
                rlOpenQuestionVoice.setVisibility(View.VISIBLE);
            }
        }

        // Every path ends in the small layout with touch handling on the video frame removed.
        fullScreenMode = true;
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);

    }

    /**
     * 开始排队
     */
    private void onStartQueueClick() {

        // The next button is hidden while queueing starts; show2NextButton brings it back when the
        // notification check fails.
        ivNext.setVisibility(View.GONE);

        EventTracker.reportDebug("点击开始排队按钮");

        // The lambda is the fallback passed to checkNotificationEnabled and moves to the next
        // page. When the check fails, the next button is shown.
        if (ClassTimeUtils.checkNotificationEnabled(activity, () -> postNextPage())) {
            // The preference records, per student, whether the micro-class intro was seen. Until
            // it is set, the intro video opens instead of the permission request.
            if (!PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("NOTFIRSTSHOWKNOWLEDGEINTENSIFYVIDEO" + StudentApplication.getStudentId(), false)) {
                //未展示
                EventTracker.reportDebug("显示微课视频介绍页");
                openKnowledgeIntensify();
            } else {
                requestRecordPermissions();
            }
        } else {
            show2NextButton();
        }
    }

    /**
     * 检查通知栏是否开启
     */
    private void checkNotificationAndStart() {

        // The click is recorded before the ROM check, so it is counted on every path.
        EventTracker.reportButtonClick("talk_learn_5mcourse", "course");

        // On the ROM families that RomUtils detects here, the notification prompt is skipped and
        // the connection starts at once.
        if (RomUtils.isOppo() || RomUtils.isVivo()) {
            requestMemberAndConnect();
            EventTracker.reportDebug("OPPO或vivo手机不弹通知开启提示弹框");
            return;
        }

        // With notifications off, a sheet asks the user to enable them, and
        // OpenQuestionVideoDismissListener handles what happens when it closes. With notifications
        // on, the connection starts.
        boolean toast = NotificationPermissionChecker.INSTANCE.isNotificationEnabled(activity);

        if (toast) {
            requestMemberAndConnect();
        } else {
            EventTracker.reportDebug("let talk 微课 弹出提醒用户去开启通知权限");
            OpenNotificationSheet ch = new OpenNotificationSheet();
            ch.init((BaseActivity) activity);
            ch.show();
            ch.setListener(new OpenQuestionVideoDismissListener(this));
        }
    }

    /**
     * 语音识别结果
     *
     * @param result
     * @param extra
     */
    @Override
    public void onAudioRecognized(String result, String extra) {
        Logger.log(" not oper");
        // Each recognition result is appended before finishRecording moves the presenter on.
        audioAsrResults.add(result);
        presenter.finishRecording();
    }

    /**
     * 点击音频条回调
     */
    private void onVoiceLineClick() {
        // Acts by recordState. In state 0 it saves the question text and starts recording; in
        // state 1 it toggles the recording; in state 2 it cancels playback and then starts a new
        // recording.
        switch (recordState) {
            case 0:
                questionText = openQuestion.getQuestion_text();
                pauseVideo();
                break;

            case 1:
                presenter.toggleRecording();
                break;

            case 2:
                presenter.cancelRecording();
                // The new recording starts only after a 100 ms timer, so it cannot begin until the
                // cancel call has returned.
                Observable.timer(100L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe((v -> {
                    pauseVideo();
                }), t -> {
                    CrashReporter.reportException(t);
                });
                break;
        }
    }

    private void openAnswerActivity() {
        // The prompt video is stopped before the answer page opens, so only one video plays.
        if (videoView != null) {
            videoView.stopPlayback();
        }

        EventTracker.reportDebug(" 开个方式问答 视频地址文件是否是空 " + answerVideoPath);
        // Nothing opens when the question has no answer video, but the prompt video has already
        // been stopped.
        if (StringUtils.isNotEmpty(answerVideoPath)) {
            Intent intent = new Intent(activity, OpenQuestionAnswerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("video_path", answerVideoPath);
            bundle.putString("video_question", openQuestion.getQuestion_text());
            bundle.putString("video_answer", openQuestion.getAnswer_text());
            bundle.putString("video_answer_chinese", openQuestion.getAnswer_chinese());
            // Incremented before it is sent, so the first open sends 1, the second sends 2, and so
            // on.
            answerActivityCount++;
            bundle.putInt("start_open_question_activity_count", answerActivityCount);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_ANSWER);

            //自动点读权威回答
            lookupWord(openQuestion.getAnswer_text(), 14);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for a successful REQUEST_ANSWER result. The answer's words are counted
        // only when the page reports that enough time was spent on it.
        if (requestCode == REQUEST_ANSWER && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("open_question_time_enough", false)) {
                if (openQuestion != null) {
                    accumulateWordCounts(openQuestion.getAnswer_text());
                }
            }
        }

        // A REQUEST_SHARE result carrying code 10 unlocks the reference answer and opens it
        // through showReferenceAnswer.
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_REFERENCE_CLICKABLE) {
            referenceEnabled = true;
            showReferenceAnswer();
        }
    }

    @Override
    public void onDestroyView() {
        // viewReady is cleared first so that Otto handlers arriving during teardown skip their
        // view work.
        viewReady = false;
        answerHidden = false;
        voiceHidden = false;
        //释放资源
        if (videoView != null) {
            // The video is stopped and then released, and the controller is released and set to
            // null, before the base class tears the view down.
            videoView.stopPlayback();
            videoView.release(true);
        }

        if (videoController != null) {
            videoController.release();
            videoController = null;
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops queue polling when the fragment itself is destroyed, not just its view.
        finishShare();
        super.onDestroy();
    }

    @Override
    public void onError(String error, String tips) {
        // Ignored once the activity is gone. Otherwise the error is shown and the recording state
        // is reset as if cancelled.
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        onRecordingCancelled();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While visible, it saves the position before stopping and releasing the player, so
        // onResume can seek back to it.
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }

            stopVoicePlayback();

            // A pending LastPageOnPauseEvent turns this pause into a full hide, which uploads
            // tracking data.
            if (paused) {
                onHidden();
            }
        }

        // The recording timeout is cancelled even when the page is not visible.
        cancelTimeout();
    }

    public void stopVoicePlayback() {
        // Recording is released, and playback of a recording is cancelled; state 0 needs no
        // action.
        if (recordState == 1) { // 正在录音
            presenter.release();
        } else if (recordState == 2) { // 正在播放录音
            presenter.cancelRecording();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the listening-time clock on every resume, visible or not.
        lastResumeTime = System.currentTimeMillis();

        if (visibleToUser) {
            if (videoView != null) {
                videoView.resume();
                videoView.seekTo(savedPosition);
                // The player is resumed and seeked to savedPosition; it starts playing only if it
                // was playing before.
                if (videoView.resumePlay) {
                    videoView.start();
                }
            }
        }

        // The root view takes focus so that it receives key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((v, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //监听到返回按钮点击事件
                    if (rlConnectTeacher.getVisibility() == View.VISIBLE) {
                        return true;
                    }
                    if (rulesDialog != null && rulesDialog.isShowing()) {
                        rulesDialog.dismiss();
                        rulesDialog = null;
                        return true;
                    }
                }
            }
            return false;
        });

    }

    /**
     * 音量变化
     *
     * @param voiceVolume
     */
    @Override
    public void onVolumeChanged(int voiceVolume) {
        if (!isActivityAlive()) {
            return;
        }

        // A reading of 5 stamps the current time and a reading of 40 clears it to 0. The volume
        // display is then updated on the UI thread through VoiceVolumeRunnable.
        if (voiceVolume < 10) {
            silenceStartTime = System.currentTimeMillis();
        } else {
            silenceStartTime = 0;
        }

        activity.runOnUiThread(new VoiceVolumeRunnable(this, voiceVolume));

    }

    @Subscribe
    public void refreshAcceptation(RefreshAcceptationEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("微课结束后，统计let't talk文本词义");
        if (openQuestion != null) {
            accumulateWordCounts(openQuestion.getQuestion_text());
            accumulateWordCounts(openQuestion.getAnswer_text());
        }
    }

    @Subscribe
    public void refreshExchangeComment(RefreshExchangeCommentEvent event) {
        // Reloads the combo list that onContinue reads, for the current exchangeId.
        presenter.loadCombos(exchangeId, 1002);
    }

    @Subscribe
    public void refreshLastPageOnPauseState(LastPageOnPauseEvent event) {
        // Takes effect only while the page is built and visible; onPause and onHidden act on the
        // flag.
        if (viewReady && visibleToUser) {
            paused = true;
        }
    }

    /**
     * 刷新参考答案可用的点击状态
     *
     * @param event
     */
    @Subscribe
    public void refreshReferenceCanClickState(ReferenceClickableEvent event) {
        // Only unlocks the button; the answer page opens when the user taps it.
        referenceEnabled = true;
    }

    /**
     * 释放音频相关资源
     *
     * @param event
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        // Cancels recording or playback only on the visible page.
        if (viewReady && visibleToUser) {
            if (presenter != null) {
                presenter.cancelRecording();
            }
        }
    }

    /**
     * 重置状态
     *
     * @param event
     */
    @Subscribe
    public void resetStatus(TeacherEndCourseEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        // When the teacher ends the class, the queue UI and connection flags are reset and the
        // next button is shown through show2NextButton.
        rlForeign.setVisibility(View.VISIBLE);
        // Returns the page to the pre-queue state: the foreign-teacher entry and next button are
        // shown, the connect panel is hidden, the queue flags are cleared, and the fullscreen
        // toggle is enabled again.
        show2NextButton();
        rlConnectTeacher.setVisibility(View.GONE);
        teacherMatched = false;
        waitingQueue = false;
        connecting = false;
        videoController.setCanClickFullOrSmallButton(true);
        postActiveStatus(false);
    }

    @Subscribe
    public void showIvNextEvent(ShowNextEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        ivNext.setVisibility(View.VISIBLE);
    }

    /**
     * 显示视频参考答案
     *
     * @param event
     */
    @Subscribe
    public void showScanVideoRefrence(ShowReferenceEvent event) {
        if (viewReady && visibleToUser) {
            if (!isActivityAlive()) {
                return;
            }
            showReferenceAnswer();
        }
    }

    @Subscribe
    public void showShareDialogFunction(ShowShareDialogEvent event) {
        if (viewReady && visibleToUser) {
            if (!isActivityAlive()) {
                return;
            }
            // For this event it only shows the next button, on the UI thread.
            showIvNextOnUi();
        }
    }

    /**
     * 提示老师迟到
     *
     * @param event
     */
    @Subscribe
    public void teacherLate(TeacherLateEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        // A new dialog is made for each event; PracticeDialogListener handles its actions.
        TeacherLateDialog dialog = new TeacherLateDialog();
        dialog.init((BaseActivity) activity);
        dialog.show();
        dialog.setOnActionListener(new PracticeDialogListener(this));
    }

    //--------------------------------------回调函数----------------------------------------

    @Override
    public void refreshShare() {
        // Called after a trial is claimed. It hides the trial offer, locks the fullscreen toggle,
        // marks the page as connecting, and starts queue polling through resetShare.
        if (!isActivityAlive()) {
            return;
        }

        EventTracker.reportDebug("开放式问答领取试用微课成功");

        rlMemberCantryDialog.setVisibility(View.GONE);
        onTip("领取成功");
        postActiveStatus(true);
        connecting = true;

        videoController.setCanClickFullOrSmallButton(false);
        postFlags(false, false, false);
        resetShare();

        EventTracker.reportDebug("领取成功后：当前时间在开启时间，准备进入课堂，同时不能点击视频放大变横屏按钮");
    }

    @Override
    public void finishShare() {
        // clear unsubscribes everything but leaves the composite usable, so resetShare can add a
        // new poller afterwards.
        if (subscriptions == null)
            return;
        subscriptions.clear();
    }

    @Override
    public void showShareEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        finishShare();
        rlForeign.setVisibility(View.VISIBLE);
        show2NextButton();
        rlConnectTeacher.setVisibility(View.GONE);
        teacherMatched = false;
        waitingQueue = false;
        showBuyMicroClassDialog();
    }

    @Override
    public void hideShareList() {
        if (!isActivityAlive()) {
            return;
        }

        EventTracker.reportDebug("用户没有微课试用资格");

        // Saving false makes showFreeTrialUi stop asking the presenter about trial eligibility for
        // this student.
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("member_can_try" + StudentApplication.getStudentId(), false);
    }

    @Override
    public void showShareList() {

        if (!isActivityAlive()) {
            return;
        }

        EventTracker.reportDebug("用户具有微课试用资格");

        memberCantry = true;
        // Whether the current time is inside the class schedule picks which offer text is shown.
        boolean isInScheduleTime = ClassTimeUtils.isInScheduleTime();

        rlMemberCantryDialog.setVisibility(View.VISIBLE);

        if (isInScheduleTime) {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));
        } else {
            tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class_click)));
        }
    }

    @Override
    public void hideSharePoster() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("用户的微课次数为0");
        // A count of zero leads to the purchase dialog instead of the queue.
        showBuyMicroClassDialog();
    }

    @Override
    public void showSharePoster() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("用户微课次数不为0 开始真正的轮询");
        // A nonzero count starts the real queue polling.
        resetShare();

    }

    @Override
    public void setTaskStopped(boolean isFrgCome) {
        if (!isActivityAlive()) {
            return;
        }

        // When true, it opens the schedule introduction page and marks the session as coming from
        // the course. When false, it flags the statistics for a foreign-teacher comment and opens
        // the comment-or-buy flow with REQUEST_SHARE.
        if (isFrgCome) {
            Bundle bundle = new Bundle();
            bundle.putString("HTMLTYPE", "HTML_FIVE");
            startActivity(ScheduleIntroduceActivity.class, bundle);
            PreferenceU.getInstance(context).saveBoolean("from_course", true);
        } else {
            getLearningStatistics().setForeignComment(true);
            startCommentOrBuyFromBundle(fromCourse, questionText, courseInfo, recordSeconds, true, REQUEST_SHARE);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Forwards the value straight to the controller's progress display.
        videoController.updateProgress(progress);
    }

    @Override
    public void hideShareLoading() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("微课取消连线失败。");
        // Cancelling the queue failed, so a tip is shown and polling restarts.
        onTip("取消连线失败。");
        resetShare();
    }

    @Override
    public void showShareLoading() {
        if (!isActivityAlive()) {
            return;
        }
        // Shows the matching state: the animated wait icon and the cancel control are visible,
        // while the teacher card and queue count are not.
        showTeacherWaitIcon();

        llCancelConnect.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);
        tvWait.setText("正在为您匹配最适合的外教...");
    }

    @Override
    public void resetShare() {
        if (!isActivityAlive()) {
            return;
        }
        // Clears the presenter's uploading flag through the concrete QuestionSharePresenter, which
        // the cast assumes the presenter is.
        if (presenter != null) {
            ((QuestionSharePresenter) presenter).uploading = false;
        }
        waitingQueue = true;
        rlForeign.setVisibility(View.GONE);
        rlConnectTeacher.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.INVISIBLE);

        showTeacherWaitIcon();
        // The waiting status, whether the user is in a lesson, and the course info are stored
        // under keys prefixed with the student id, so they persist after this page is gone.
        PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_status", "waitting");
        if (getActivity() != null) {
            boolean isInLesson = ((BaseCountDataBrivoVioDataActivity) getActivity()).isInLesson();
            PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId() + "micro_class_no_study_only_connect", isInLesson);
        }
        if (courseInfo != null) {
            PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + "micro_class_course_info", GsonU.string(courseInfo));
        }

        EventTracker.reportDebug("开始启动轮询排队接口");
        // Any previous poller is cleared first, so only one runs at a time.
        finishShare();
        // interval(0, 5 s) fires at once and then every 5 s, at 0 s, 5 s, 10 s and so on. Each
        // tick sends a touch for the course and a heartbeat with the review state. courseInfo is
        // read on every tick, so it must be set before polling starts.
        Subscription subscription = delayTicks(5L).subscribe(aLong -> {
            EventTracker.reportDebug("5秒一次轮询排队接口");
            presenter.sendTouch(courseInfo.getCourseID(), "");
            presenter.sendHeartbeat(buildReviewStateInfo());
        }, t -> {
            CrashReporter.reportException(t);
        });
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void hideShareEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        // The connection failed: the pre-queue views and the next button come back, the flags are
        // cleared, polling stops, and a retry tip is shown.
        rlForeign.setVisibility(View.VISIBLE);
        show2NextButton();
        rlConnectTeacher.setVisibility(View.GONE);
        teacherMatched = false;
        waitingQueue = false;
        finishShare();
        onTip("连线老师失败，请重试~");
    }

    @Override
    public void showShareLink(String message) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("匹配老师成功后，获取老师信息失败:" + message);
        // A failure to load the matched teacher's details is handled like a failed connection.
        hideShareEmpty();
    }

    /**
     * 分享
     *
     * @param demoUrl
     * @param platform
     */
    @Override
    public void showShareTo(String demoUrl, SHARE_MEDIA platform) {
        //分享数据为空的时候
        if (shareBean == null) {
            onTip(R.string.share_failed);
            return;
        }
        String description = shareBean.getDescription();
        String title = shareBean.getTitle();

        // A bundled gift image is decoded as the thumbnail; OpenQuestionShareCallback receives the
        // share outcome.
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        //分享网页
        ShareHelper.shareWebLink((BaseActivity) activity, platform, demoUrl, title, description, image, new OpenQuestionShareCallback(this));
    }

    @Override
    public void showShareError(String audioUrl, SHARE_MEDIA platform) {
        // Fills shareBean with the recording length, video key, course-based title, question text,
        // logo and audio URL. The presenter then shares it on the chosen platform.
        shareBean.setRecord_during(recordSeconds);
        shareBean.setResource(videoId);
        shareBean.setTitle(String.format(getString(R.string.share_open_question_title), courseInfo.getName()));
        shareBean.setDescription(getString(R.string.share_open_question_description));
        shareBean.setText(openQuestion.getQuestion_text());
        shareBean.setImage(AwardShareHelper.getLogoFileName());
        shareBean.setAudio_url(audioUrl);
        // The lesson id is derived from the course id through CourseHelper.
        shareBean.setLessonId(CourseHelper.toLessonId(courseInfo.getCourseID()));
        presenter.shareQuestion(shareBean, platform);
    }

    /**
     * 加载头像
     */
    private void loadTeacherAvatar() {
        // Returns early when the avatar view is missing; the student's picture is loaded at 50 x
        // 50 only when a figure URL exists.
        if (ivAvatar == null) {
            return;
        }
        userInfo = StudentInfoHelper.getCurrentStudent();
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.getFigure_url())) {
            ivAvatar.setController(FrescoImageLoader.buildSizedController(userInfo.getFigure_url(), 50, 50));
        }
        int width = getResources().getDimensionPixelOffset(R.dimen.d112);
        int height = getResources().getDimensionPixelOffset(R.dimen.d112);
        // The teacher image comes from a fixed drawable sized to the d112 dimension.
        sdvTeacher.setController(FrescoImageLoader.buildResourceController(R.drawable.icon_tp_avatar_teacher, width, height));
    }

    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        // Back to idle first. The timeout is cancelled so it cannot toggle a recording that has
        // already ended.
        recordState = 0;
        cancelTimeout();
        answered = true;
        // The question's words are counted once per showing; onShown and onHidden reset
        // questionAsked.
        if (!questionAsked) {
            if (openQuestion != null) {
                accumulateWordCounts(openQuestion.getQuestion_text());
            }
            questionAsked = true;
        }
        onRecordStopped();
        // Seconds are rounded down with a minimum of 1 when audio exists. For example, 2500 ms
        // gives 2 s and 400 ms gives 0 s, which becomes 1.
        recordDuration = System.currentTimeMillis() - recordStartMillis;
        if (hasAudioRecorded()) {
            recordSeconds = recordDuration > 0 ? recordDuration / 1000 : 0;
            if (recordSeconds == 0) {
                recordSeconds = 1;
            }
            if (getActivity() != null) {
                showIvNextOnUi();
            }

            // If any of these views is gone, it stops before updating the answer bubble and before
            // calling finishRecording.
            if (ivNext == null || tvDuring == null || tvOpenQuestionAnswer == null || rlAnswerItem == null) {
                return;
            }
        } else {
            // With no audio, the answer is marked as not given, the raw PCM file is deleted, and
            // both durations are set to 0, so the bubble shows 0".
            answered = false;
            File audioFile = new File(AudioPaths.getRawPcmPath());
            FileU.deleteFile(audioFile);
            recordSeconds = 0;
            recordDuration = 0;
            showIvNextOnUi();
        }

        showRecordingUi();
        // The bubble is drawn first and then finishRecording is called; the voice-bubble handler
        // also uses finishRecording to start playback.
        presenter.finishRecording();
    }

    /**
     * 录音中断
     */
    @Override
    public void onRecordingCancelled() {
        if (!isActivityAlive()) {
            return;
        }
        // Unlike onRecordingFinished, this does not check for audio: the length is always at least
        // 1 s and the recording file is kept.
        recordState = 0;
        cancelTimeout();
        recordDuration = System.currentTimeMillis() - recordStartMillis;
        recordSeconds = recordDuration > 0 ? recordDuration / 1000 : 0;
        if (recordSeconds == 0) {
            recordSeconds = 1;
        }

        showRecordingUi();
        showIvNextOnUi();

    }

    @Override
    public void onRecordStop() {
        // Returns to idle and restores the static voice icon.
        recordState = 0;
        stopVoiceAnimation();
    }

    @Override
    public void onPlaybackStarted() {
        if (!isActivityAlive()) {
            return;
        }

        // Playback is shown only on the visible page with a built view.
        if (viewReady && visibleToUser) {
            recordState = 2;
            voiceIcon = ivPlayImage;
            // The animated drawable is set, and the static icon is kept in the view's tag for
            // stopVoiceAnimation to restore. The cast below requires this resource to be an
            // animation drawable.
            voiceIcon.setImageDrawable(getResources().getDrawable(R.drawable.openquestion_chat_speek_right));
            voiceIcon.setTag(getResources().getDrawable(R.drawable.icon_voice_right_3));
            AnimationDrawable animationDrawable = (AnimationDrawable) voiceIcon.getDrawable();
            //动画
            uiHandler.postDelayed(progressRunnable, recordSeconds * 1000L);
            animationDrawable.start();
        }
    }

    @Override
    public void showShareProgress(int rewardCount, int gold, int score) {
        // Applies only when something was rewarded. Gold is replaced by the server's total while
        // score is added, so a stored score of 100 and a reward of 5 saves 105.
        if (rewardCount > 0) {
            if (shareResultView != null) {
                shareResultView.showResult(rewardCount, score);
            }
            UserProfile profile = StudentInfoHelper.getCurrentStudent();
            if (profile != null) {
                profile.setGold((long) gold);
                profile.setScore(profile.getScore() + score);
                StudentInfoHelper.saveStudent(profile);
            }
        }
    }

    @Override
    public void onContinue(Boolean fromCourse) {
        this.fromCourse = fromCourse;
        String entityPath = AudioPaths.getRawPcmPath();
        // From a course, the upload always uses false. Otherwise true is used only when the first
        // combo exists, its flag is "ENABLE", and its total amount is above 0; an empty list, a
        // null first item, a disabled flag or an amount of 0 all give false.
        if (fromCourse) {
            PreferenceU.getInstance(context).saveBoolean("from_course", true);
            uploadPresenter.uploadFile(false, entityPath);
        } else {
            if (combos.size() == 0 || combos.get(0) == null) {
                uploadPresenter.uploadFile(false, entityPath);
            } else {
                if (StringUtils.equals(combos.get(0).getFlagEnable(), "ENABLE")) {
                    if (combos.get(0).getTotalAmount() > 0) {
                        uploadPresenter.uploadFile(true, entityPath);
                    } else {
                        uploadPresenter.uploadFile(false, entityPath);
                    }
                } else {
                    uploadPresenter.uploadFile(false, entityPath);
                }
            }
        }

    }

    @Override
    public void showShareTeacherCount(CommentTeacherCount bean) {
        if (!isActivityAlive()) {
            return;
        }
        // Stored for later use; nothing is drawn here.
        commentCount = bean;
    }

    @Override
    public void setShareVisible(boolean fromExit) {
        if (!isActivityAlive()) {
            return;
        }
        show2NextButton();
        // Shows the next button and reports state "1110" to the server, with fromExit passed on as
        // the cancel-connect flag.
        sendReviewState("1110", fromExit);

        if (fromExit) {
            EventTracker.reportDebug("微课取消连线退出课程成功。");
        } else {
            EventTracker.reportDebug("微课取消连线成功。");
        }
    }

    @Override
    public void showShareCombos(List<Combo> list) {
        // Replaces the whole list, so onContinue always reads the latest first combo.
        combos.clear();
        combos.addAll(list);
    }

    @Override
    public void showShareMessage(String message) {
        ViewUtils.bindShareView(this, message);
    }

    @Override
    public void setShareEnabled(boolean fromExit) {
        if (!isActivityAlive()) {
            return;
        }
        // The flags are cleared on both paths. Only a cancel that does not exit restores the views
        // and the fullscreen toggle, and both paths remove the stored waiting status.
        connecting = false;
        teacherMatched = false;
        waitingQueue = false;
        if (fromExit) {
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
        } else {
            rlForeign.setVisibility(View.VISIBLE);
            rlConnectTeacher.setVisibility(View.GONE);
            videoController.setCanClickFullOrSmallButton(true);
            postActiveStatus(false);
            PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "micro_class_status");
        }
    }

    @Override
    public void onRecordStart() {
        // State 1 plus a 60 s timeout. Both start time fields are stamped here, but the duration
        // is measured from recordStartMillis.
        recordState = 1;
        startTimeoutTimer();
        viewVoiceLine.startWave();
        answered = true;
        voiceStartTime = System.currentTimeMillis();
        onRecordStarted();

        recordStartMillis = System.currentTimeMillis();

        // The voice line replaces the record controls; openAudio checks this visibility to know a
        // recording is under way.
        llVoiceLine.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showShareCount(int count) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("学生排队等待中，人数：" + count);
        ivTPWait.setVisibility(View.INVISIBLE);
        llCancelConnect.setVisibility(View.VISIBLE);
        rlQueue.setVisibility(View.VISIBLE);
        llTpTeacher.setVisibility(View.INVISIBLE);
        tvCancelConnect.setVisibility(View.VISIBLE);
        // More than 100 waiting shows the crowded image and text. For example, 150 shows the
        // crowded message, while 30 shows "有30人排队" with a shorter-wait message.
        if (count > 100) {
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
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("匹配老师成功。" + workData.toString());
        // Records the match, stops polling, and asks for the teacher's details; showShareTeacher
        // continues from there.
        teacherMatched = true;
        this.workData = workData;
        finishShare();
        presenter.fetchTeacherInfo(workData.getTeacherId());
        resetActivity();
    }

    @Override
    public void showShareTeacher(TeacherInfo teacherInfo) {
        // Acts only while the match still holds, so a cancel that cleared teacherMatched makes
        // this a no-op.
        if (isActivityAlive() && teacherMatched) {
            EventTracker.reportDebug("匹配老师成功后，成功获取老师信息。");
            ivTPWait.setVisibility(View.INVISIBLE);
            llCancelConnect.setVisibility(View.INVISIBLE);
            rlQueue.setVisibility(View.INVISIBLE);
            llTpTeacher.setVisibility(View.VISIBLE);
            ivTpTeacher.setImageURI(Uri.parse(teacherInfo.getFigure_url()));
            tvTpTeacher.setText(teacherInfo.getNickname());
            finishShare();
            // Waits 200 ms and checks the match again before entering the room, so a cancel in
            // that window stops the jump.
            Observable.timer(200L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(v -> {
                if (isActivityAlive() && teacherMatched) {
                    EventTracker.reportDebug("开始准备进入微课房间");
                    jumpToMicroRoom(teacherInfo);
                }
            }, t -> {
                CrashReporter.reportException(t);
            });
            // A system notification is also posted when AppStateUtil reports state 1. Its id is
            // the millisecond clock cast to int.
            if (AppStateUtil.getAppState(context) == 1) {
                LessonNotificationHelper notificationHelper = new LessonNotificationHelper(activity);
                Notification.Builder builder = notificationHelper.buildNotification(activity, "外教在等你练习啦~",
                        "已为您匹配外教，速速去开始练习吧！>>");
                notificationHelper.postNotification((int) System.currentTimeMillis(), builder);
            }
        }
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

    private void stopVoiceAnimation() {
        // Does nothing if no playback has set voiceIcon. Otherwise the pending restore is removed
        // and the static icon saved in the tag is put back.
        if (voiceIcon != null) {
            uiHandler.removeCallbacks(progressRunnable);
            voiceIcon.setImageDrawable((Drawable) voiceIcon.getTag());
        }
    }

    /**
     * 暂停视频并开始录音
     */
    private void pauseVideo() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        // Evaluation starts with two empty strings; the presenter answers through onRecordStart.
        presenter.startEvaluation("", "");
    }

    /**
     * 是否录到了音频
     *
     * @return
     */
    private boolean hasAudioRecorded() {
        // Asks the shared VoiceRecorder, so the answer reflects the most recent recording it
        // holds.
        return VoiceRecorder.getInstance().hasAudio();
    }

    /**
     * 上传统计日志
     */
    private void uploadTrackData() {
        // Nothing is sent while CourseHelper.enabled is true.
        if (CourseHelper.enabled) {
            return;
        }
        putExtraParam("audio_length_array", audioLengths);
        putExtraParam("audio_asr_array", audioAsrResults);
        putExtraParam("audio_credit_array", audioCredits);
        putExtraParam("audio_gold_array", audioGolds);
        // gold and credit are reported as 0 and expand_tips as false; the source voice is reported
        // as "iFly".
        putExtraParam("gold", 0);
        putExtraParam("credit", 0);
        putExtraParam("dictionary_array", dictionaryWords);
        putExtraParam("expand_tips", false);
        putExtraParam("evaluation", evaluation);
        putExtraParam("page_times", pageTimes);
        putExtraParam("problem_checksum", openQuestion.getChecksum());
        putExtraParam("source_voice", "iFly");
        trackEventWithParams("track", "student_template_learning_video_open_question");
    }

    /**
     * 开始连线
     */
    public void requestMemberAndConnect() {
        // Marks the page active and connecting, and locks the fullscreen toggle, before the
        // loading dialog appears.
        if (!isActivityAlive()) {
            return;
        }

        postActiveStatus(true);
        connecting = true;
        videoController.setCanClickFullOrSmallButton(false);
        postFlags(false, false, false);
        EventTracker.reportDebug("开始获取会员信息 memberCantry = " + memberCantry);

        showLoadingDialog("");

        // A student eligible for a trial claims it first. Anyone else goes through loading member
        // info, whose result comes back through the presenter callbacks.
        if (memberCantry) {
            presenter.tryOutMember();
        } else {
            EventTracker.reportDebug("当前时间在开启时间，准备进入课堂,同时不能点击视频放大变横屏按钮");
            presenter.loadNewMemberInfo();
        }
    }

    private void requestRecordPermissions() {
        // Needs both camera and microphone. A denial shows the permission names joined as "[a, b]"
        // in a tip; only a grant continues to checkNotificationAndStart.
        AndPermission.with(activity)
                .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .onDenied(permissions -> {
                    String message = CollectionsKt.joinToString(Permission.transformText(context, permissions), ", ", "[", "]", -1, "...", null);
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + message + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + message + "权限");
                    }
                    onTip("请授予" + message + "权限");

                })
                .onGranted(permissions -> {
                    checkNotificationAndStart();
                })
                .start();
    }

    /**
     * 显示免费微课和开始排队
     */
    private void showFreeTrialUi() {

        // Shows the queue entry with the standard free-chance text, and hides the record controls
        // while it is shown.
        flConnectForeign.setVisibility(View.VISIBLE);
        tvFreeChanceMicroClass.setText(Html.fromHtml(getResources().getString(R.string.free_chance_micro_class)));

        // The preference defaults to true, so eligibility is checked until hideShareList saves
        // false.
        if (PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("member_can_try" + StudentApplication.getStudentId(), true)) {
            presenter.checkMemberCanTry();
        }

        btnRecord.setVisibility(View.GONE);
        rlRecord.setVisibility(View.INVISIBLE);
    }

    /**
     * 按录音时长计算回答框宽度
     *
     * @param recordSeconds
     * @return
     */
    private int calcRecordWidth(int recordSeconds) {
        // At 60 s or more the width is the maximum; at 0 s it is minAnswerWidth. A 75 s recording
        // therefore gets the same width as a 60 s one.
        if (recordSeconds >= 60) {
            return maxAnswerWidth;
        }
        int maxTime = 60;
        // Multiplying before dividing keeps integer precision. For example, with min 140, max 432
        // and 30 s: 140 + 30 * 292 / 60 = 286.
        return minAnswerWidth + recordSeconds * (maxAnswerWidth - minAnswerWidth) / maxTime;
    }

    /**
     * 显示参考答案
     */
    private void showReferenceAnswer() {
        // Returns early if the view is gone.
        if (tvOpenQuestionAnswer == null) {
            return;
        }
        // On the first showing of the guide, the answer page opens from the guide's listener.
        // Otherwise it opens at once; either way pendingAnswer allows only one open.
        if (GuidePrefs.getInstance(activity).shouldShow("prompt_reference_tips")) {
            GuideManager.getInstance().showWithListener(activity, tvOpenQuestionAnswer, new SpannableString(getString(R.string.prompt_reference_tips)), 6, "prompt_reference_tips", () -> {
                if (pendingAnswer) {
                    openAnswerActivity();
                    pendingAnswer = false;
                }
            });
        } else {
            if (pendingAnswer) {
                openAnswerActivity();
                pendingAnswer = false;
            }
        }
    }

    /**
     * 加载老师等待标志
     */
    private void showTeacherWaitIcon() {
        // Shows the animated connecting image loaded as a GIF.
        if (ivTPWait != null) {
            ivTPWait.setVisibility(View.VISIBLE);
            ImageLoader.with(context)
                    .asGif()
                    .load(R.drawable.connect_teacher)
                    .into(ivTPWait);
        }
    }

    /**
     * 开始排队按钮的样式
     */
    public void showTeacherWaitIcon2() {
        // In a lesson the start button gets the highlighted style, otherwise the grey style.
        // requireNonNull throws if the fragment is detached.
        if (((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).isInLesson()) {
            tvStartThrough.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvStartThrough.setBackground(getResources().getDrawable(R.drawable.shape_corner_button_ffd857));
        } else {
            tvStartThrough.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            tvStartThrough.setBackground(getResources().getDrawable(R.drawable.shape_corner_button_cccccc));
        }
    }

    public void openKnowledgeIntensify() {
        if (!isActivityAlive()) {
            return;
        }
        startActivity(KnowledgeIntensifyVideoActivity.class);
    }

    /**
     * 展示点击下一个按钮
     */
    private void show2NextButton() {
        // Does nothing once the activity is gone.
        if (!isActivityAlive()) {
            return;
        }
        ivNext.setVisibility(View.VISIBLE);
    }

    /**
     * 在主线程中展示点击下一步按钮
     */
    private void showIvNextOnUi() {
        if (!isActivityAlive()) {
            return;
        }
        // The post to the UI thread lets presenter callbacks from other threads show the next
        // button.
        activity.runOnUiThread(() -> {
            show2NextButton();
        });

    }

    /**
     * 开始录音超时计时器
     */
    public void startTimeoutTimer() {
        // Cancels first so at most one timeout is pending. After 60000 ms the handler ends the
        // recording.
        cancelTimeout();
        timeoutHandler = new RecordTimeoutHandler();
        timeoutHandler.sendEmptyMessageDelayed(0, 60000L);
    }

    /**
     * 清除超时定时器
     */
    public void cancelTimeout() {
        // Drops every pending message and clears the reference, so a later startTimeoutTimer
        // starts fresh.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }

    /**
     * 显示录音结果界面
     */
    private void showRecordingUi() {
        // Runs on the UI thread and checks the activity again, because it may run after the
        // activity has gone.
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            tvDuring.setText(recordSeconds + "\"");
            rlOpenQuestionVoice.setVisibility(View.VISIBLE);
            // The width is applied only after initView has set minAnswerWidth to a nonzero value.
            if (minAnswerWidth != 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAnswerItem.getLayoutParams();
                params.width = calcRecordWidth((int) recordSeconds);
                rlAnswerItem.setLayoutParams(params);
            }
            // The reference button appears only when the question has an answer video.
            if (StringUtils.isNotEmpty(answerVideoPath)) {
                tvOpenQuestionAnswer.setVisibility(View.VISIBLE);
            }
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
            tvVoiceRemind.setText("");

            voiceActive = false;
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            // Posted instead of called directly, so the scroll runs after this UI-thread block has
            // finished.
            mainHandler.post(new ScrollToBottomRunnable(this));
        });
    }

    /**
     * 查询单词
     *
     * @param word
     */
    private void lookupWord(String word) {
        // The word is translated only when translateEnabled is set; OpenQuestionTranslateCallback
        // receives the result for that word.
        Observable.just(word).compose(applyIoSchedulers()).subscribe((query -> {
            if (translateEnabled) {
                TranslateHelper.translate(word, new OpenQuestionTranslateCallback(this, word));
            }
        }), t -> {
            CrashReporter.reportException(t);
        });
    }

    private ReviewStateInfo buildReviewStateInfo() {
        ReviewStateInfo reviewStateInfo = null;
        try {
            // Built by reflection. If instantiation fails, the trace is printed and null is
            // returned for the heartbeat.
            reviewStateInfo = ReviewStateInfo.class.newInstance();
            reviewStateInfo.setUserId(StudentApplication.getStudentId() + "");
            // Teacher and group ids are added only after a match has stored workData.
            if (workData != null) {
                reviewStateInfo.setTeacherId(workData.getTeacherId());
                reviewStateInfo.setGroupId(workData.getGroupId());
            }
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return reviewStateInfo;
    }

    private ReviewStateInfo buildReviewStateInfoWithState(String state) {
        ReviewStateInfo reviewStateInfo = null;
        try {
            reviewStateInfo = ReviewStateInfo.class.newInstance();
            reviewStateInfo.setUserId(StudentApplication.getStudentId() + "");
            // The course id is taken from the host's throughProblems when the host is the expected
            // activity type.
            if (activity instanceof BaseCountDataBrivoVioDataActivity) {
                ThroughProblems problems = ((BaseCountDataBrivoVioDataActivity) activity).throughProblems;
                if (problems != null) {
                    reviewStateInfo.setCourseId(problems.getCourse_id());
                }
            }
            // The state string must parse as a long, as "1110" from setShareVisible does.
            reviewStateInfo.setState(Long.parseLong(state));
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return reviewStateInfo;
    }

    /**
     * 购买微课弹窗
     */
    private void showBuyMicroClassDialog() {
        // A new purchase dialog is made on each call; OpenQuestionPurchaseListener handles its
        // result.
        BuySmallCourseDialog dialog = new BuySmallCourseDialog();
        dialog.init((BaseActivity) activity);
        dialog.animateIn();
        dialog.setListener(new OpenQuestionPurchaseListener(this));
    }

    public void setContentVisibility(boolean isConnected) {
        // Exactly one of the two containers is visible: true shows the title container, false
        // shows the content container.
        llContentTitle.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        llContent.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    private void sendReviewState(String state, boolean fromCancelConnect) {
        // The state info is built and passed to the presenter together with the cancel-connect
        // flag.
        presenter.submitReview(buildReviewStateInfoWithState(state), fromCancelConnect);
    }

    /**
     * 录音达到最长时间后结束录音
     */
    class RecordTimeoutHandler extends Handler {

        public RecordTimeoutHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // When the 60 s timeout message arrives, the recording is toggled first; the tip is
            // shown only if the activity is still alive.
            super.handleMessage(msg);
            presenter.toggleRecording();
            if (!isActivityAlive()) {
                return;
            }
            onTip(getString(R.string.record_max_time));
        }
    }

    public boolean isConnecting() {
        // Lets the host and the listener classes read the queue flag.
        return connecting;
    }

    private void showCancelConnectDialog() {
        // Confirming records the click, resets the host activity, and tells the presenter to
        // cancel. The second button has no action and only closes the dialog.
        showTwoButtonDialog("取消连线", "取消后将不会保留您的排队进度，不再等一等吗？", "确认退出",
                "再等等", v -> {
                    EventTracker.reportDebug("点击取消连线按钮");
                    EventTracker.reportButtonClick("wait_quit_5mcourse", "course");
                    resetActivity();
                    presenter.setShareEnabled(false);
                }, null);
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {
        // Ignored unless the page is built and visible.
        if (viewReady && visibleToUser) {
            if (event.isFullScreen()) {
                // Going full screen sets margin-free wrap-content params, which isInPlaybackState
                // then applies. Leaving full screen calls resizeVideoLayout.
                videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoParams.setMargins(0, 0, 0, 0);
                isInPlaybackState();

            } else {
                fullScreenMode = true;
                resizeVideoLayout();
            }
        }
    }

    /**
     * 轮询计时
     *
     * @param seconds 轮询间隔（秒）
     * @return
     */
    private Observable<Long> delayTicks(Long seconds) {
        // The first tick comes at once and then one every interval; the caller must unsubscribe to
        // stop it.
        return Observable.interval(0L, seconds.longValue(), TimeUnit.SECONDS);
    }

    /**
     * 恢复小屏视频布局
     */
    private void resizeVideoLayout() {
        // The slide offset is computed from the old videoHeight before the height is recalculated.
        // For example, a screen 1920 px high with a 607 px video starts the slide at 656 px.
        ViewAnimations.translateY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);

        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, margin, 0, margin);

        VideoSizeEvent e = new VideoSizeEvent();
        e.setFullScreen(false);
        OttoManager.getInstance().post(e);

        flVideo.setLayoutParams(videoParams);
        //延时打开
        Observable.timer(420L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe((v -> {
            openAudio();
        }), t -> {
            CrashReporter.reportException(t);
        });
    }

    /**
     * 进入微课房间
     */
    private void jumpToMicroRoom(TeacherInfo teacherInfo) {
        // Hands off to the host only when workData is set.
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("V课：房间信息是否为null.：" + (workData == null) + " null 的话不跳转");
        if (workData != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onTeacherWork(teacherInfo, workData);
        }
    }
}
