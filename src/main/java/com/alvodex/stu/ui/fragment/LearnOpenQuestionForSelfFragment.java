/*
 * Shows one open question built from a CourseBean parsed from the fragment's JSON arguments, plays
 * its answer video, records the student's spoken answer, and reports the result through a
 * RecordCallback. The record button drives the flow: its click branches on playState (0 idle, 1
 * recording, 2 playing back) or, once its text reads "提交回答", on submitting. Presenter callbacks
 * such as onRecordStart, onRecordingFinished, onRecordStop and onPlayStarted update that shared
 * state and redraw the voice bubble and confirm panel. A submit finishes only when both the
 * prompt-sound callback and the upload result have arrived; submitAnswerIfReady then calls the
 * callback with the audio URL, duration and confirm flag.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.Combo;
import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.ExpressionConfirmBean;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.WorkData;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.ui.activity.IntroductionOpenQuestionVideoActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.core.speech.LearningStatistics;
import app.ui.contract.ShareView;
import app.ui.contract.SwitchView;
import app.ui.listener.VoiceVolumeUpdater;
import app.presenter2.FileUploadPresenter;
import app.net.AudioPaths;
import app.net.VoiceRecorder;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.FileUtil2;
import app.util.StaticResources;
import app.audio.RecordCallback;
import app.audio.ProgressCallback;
import app.di.component.AppComponent;
import app.di.component.LearnFragmentComponent;
import app.di.FragmentModule;
import app.model.UserProfile;
import app.event.ReleaseAudioEvent;
import app.event.FullScreenEvent;
import app.log.CrashReporter;
import g.d.a.C.zoom.VideoTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class LearnOpenQuestionForSelfFragment extends BaseVideoFragment implements ShareView, ProgressCallback, SwitchView {
    public String courseId;
    /**
     * Only ever reset to false here, in onDestroyView.
     */
    public boolean isRecordingSession = false;
    public String moduleJson;
    public boolean fromCourse;
    public CourseBean courseBean;
    public ExpressionConfirmBean confirmBean;
    public boolean isVideoLoaded = false;
    public ImageView speechImageView;
    /**
     * Set to 1 by onRecordStart and 2 by onPlayStarted; set back to 0 by onRecordStop,
     * onRecordingFinished and resetState.
     */
    public int playState = 0;
    /**
     * Set true only inside the prompt-sound callback of the submit path, and cleared when a submit
     * starts.
     */
    public boolean recordFinished; // 用户语音录制完毕
    public List<String> audioUrls;
    public List<Combo> combos;
    public CompositeSubscription subscriptions;
    /**
     * Bubble width bounds in pixels, set in initView; answerWidthFor interpolates between them,
     * and a zero minimum makes showRecordingResult skip resizing.
     */
    public int minAnswerWidth;
    public int maxAnswerWidth;
    /**
     * recordStartTime is the wall-clock ms when recording began; recordSeconds is the rounded-down
     * length, forced to at least 1 whenever audio was kept.
     */
    public long recordStartTime = 0;
    public long recordSeconds = 0;
    /**
     * Paired with recordFinished: submitAnswerIfReady needs both true before it reports.
     */
    public boolean uploadSucceeded;//音频语音是否都已准备好(上传成功)
    public UserProfile userInfo;
    public boolean playingVideo;
    public String audioUrl;
    public RecordCallback resultCallback;
    /**
     * Recording length in milliseconds, passed unchanged to every resultCallback.onRecord call.
     */
    public long recordDuration;
    /**
     * silentSince holds the time of the latest volume reading below 10, or 0 after a louder one;
     * voiceStartTime and resumeTime are wall-clock ms.
     */
    public long voiceStartTime, resumeTime, silentSince;
    /**
     * Playback position saved in onPause and restored in onResume; onPageHidden resets it to 0.
     */
    public int videoPosition;
    /**
     * Confirm flag sent with the answer; it is null for course mode at submit, true or false
     * otherwise, and stays null until showRecordingResult first sets it.
     */
    public Boolean confirmResult;
    /**
     * True between initView and onDestroyView; onPageHidden does nothing while it is false.
     */
    public boolean viewReady;
    public FileUploadPresenter audioUploader;

    @BindView(R.id.tv_open_question_question)
    public SPAnnotationTextView tvOpenQuestionQuestion;
    @BindView(R.id.tv_open_question_question_chinese)
    public TextView tvOpenQuestionQuestionChinese;
    @BindView(R.id.tv_open_question_answer)
    public TextView tvOpenQuestionAnswer;
    @BindView(R.id.tv_during)
    public TextView tvDuring;
    @BindView(R.id.cibv_record)
    public CustomImageButtonView btnRecord;
    @BindView(R.id.iv_avatar)
    public SimpleDraweeView ivAvatar;
    @BindView(R.id.rl_answer_item)
    public RelativeLayout rlAnswerItem;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.noUserMirco)
    public TextView noUserMirco;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.rl_question)
    public RelativeLayout rl_question;
    @BindView(R.id.rl_reference)
    public RelativeLayout rl_reference;
    @BindView(R.id.tvAnswerText)
    public TextView tvAnswerText;

    @BindView(R.id.fl_video)
    public FrameLayout flVideo;

    @BindView(R.id.iv_speech_result)
    public ImageView ivSpeechResult;
    @BindView(R.id.ll_voice_line)
    public LinearLayout llVoiceLine;
    @BindView(R.id.tv_voice_remind)
    public TextView tvVoiceRemind;
    @BindView(R.id.rlConfirm)
    public RelativeLayout rlConfirm;
    @BindView(R.id.tvConfirmTitle)
    public TextView tvConfirmTitle;
    @BindView(R.id.tvNotConfirm)
    public TextView tvNotConfirm;
    @BindView(R.id.tvReRecord)
    public TextView tvReRecord;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_all_text)
    public TextView tvAllText;
    @BindView(R.id.iv_speech_result_top)
    public ImageView ivSpeechResultTop;
    @BindView(R.id.rl_open_question_voice)
    public RelativeLayout rlOpenQuestionVoice;
    @BindView(R.id.iv_play_image)
    public ImageView ivPlayImage;
    @BindView(R.id.view_voice_line)
    public VoiceLineView viewVoiceLine;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @Inject
    public app.presenter.ShareView presenter;

    /**
     * The boolean is stored under the key "courseName", and getArgs reads that same key, so both
     * keys must change together.
     */
    public static LearnOpenQuestionForSelfFragment newInstance(String moduleJson, String courseId, boolean fromCourse) {
        LearnOpenQuestionForSelfFragment f = new LearnOpenQuestionForSelfFragment();
        Bundle b = new Bundle();
        b.putString("moduleJson", moduleJson);
        b.putString("courseId", courseId);
        b.putBoolean("courseName", fromCourse);
        f.setArguments(b);
        return f;
    }

    /**
     * Static accessor for the silence timestamp kept by onVolumeChanged.
     */
    public static long getSilentSince(LearnOpenQuestionForSelfFragment fragment) {
        return fragment.silentSince;
    }

    public static long getVoiceStartTime(LearnOpenQuestionForSelfFragment fragment) {
        return fragment.voiceStartTime;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_open_question_self;
    }

    /**
     * courseBean stays null when moduleJson is null or empty.
     */
    @Override
    public void getArgs(Bundle args) {
        this.moduleJson = args.getString("moduleJson");
        this.courseId = args.getString("courseId");
        this.fromCourse = args.getBoolean("courseName");
        if (StringUtils.isNotEmpty(moduleJson)) {
            courseBean = GsonU.convert(moduleJson, CourseBean.class);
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


    /**
     * Sets up state in the order later callbacks rely on: subscriptions and the upload presenter
     * first, then the video path, bubble width bounds, question texts and lists, and
     * presenter.loadExpression last.
     */
    @Override
    public void initView() {
        super.initView();
        subscriptions = new CompositeSubscription();
        btnRecord.setText(getString(R.string.icon_record_expression));
        btnRecord.setTextColor(context.getResources().getColor(R.color.white));
        audioUploader = new FileUploadPresenter(this);
        playingVideo = false;
        videoPosition = 0;
        title = courseBean.getAnswer_video();
        videoPath = StaticResources.getSaveFilePath(title);
        videoView.setVideoPath(videoPath);
        // The maximum bubble width is two fifths of the screen, e.g. a 1080-pixel-wide screen
        // gives 432.
        maxAnswerWidth = StudentApplication.getScreenWidth() * 2 / 5;
        minAnswerWidth = getResources().getDimensionPixelSize(R.dimen.d70);
        // The linked question text is stored under courseId followed by the student id; it is read
        // once and then cleared, so it only shows on the first view after it was saved.
        String str = PreferenceU.getInstance(context).getString(courseId + StudentApplication.getStudentId());
        if (StringUtils.isNotEmpty(str)) {
            tvOpenQuestionQuestion.setLinkedText(str, null);
        }
        PreferenceU.getInstance(context).clear(courseId + StudentApplication.getStudentId());
        if (StringUtils.isNotEmpty(courseBean.getQuestion_chinese())) {
            tvOpenQuestionQuestionChinese.setText(courseBean.getQuestion_chinese());
        }
        viewReady = true;
        audioUrls = new ArrayList<>();
        combos = new ArrayList<>();
        rlOpenQuestionVoice.setVisibility(View.GONE);
        loadAvatar();
        btnRecord.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.VISIBLE);
        checkIntroVideo();
        presenter.loadExpression(courseId);
    }

    /**
     * An empty or null string leaves the previous confirmBean in place; until one is parsed,
     * showRecordingResult leaves the confirm panel alone in the non-course branch.
     */
    @Override
    public void showShareMessage(String confirmBeanJson) {
        if (StringUtils.isNotEmpty(confirmBeanJson)) {
            confirmBean = GsonU.convert(confirmBeanJson, ExpressionConfirmBean.class);
        }
    }

    @Override
    public void setTaskStopped(boolean enabled) {

    }

    /**
     * Upload-failure path: it reports a debug event, then on the UI thread shows the noUserMirco
     * view and hands the callback an empty URL with the current duration and confirm flag.
     */
    @Override
    public void resetShare() {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("高级表达 oss地址上报失败");
        activity.runOnUiThread(() -> {
            noUserMirco.setVisibility(View.VISIBLE);
            if (resultCallback != null) {
                resultCallback.onRecord("", recordDuration, confirmResult);
            }
        });
    }

    @Override
    public void setShareEnabled(boolean b) {

    }

    @Override
    public void showShareCount(int count) {

    }

    @Override
    public void showSimilarity(Similarity similarity) {

    }

    @Override
    public void showShareTeacherCount(CommentTeacherCount count) {

    }

    @Override
    public void showShareTeacher(TeacherInfo teacherInfo) {

    }

    @Override
    public void showShareWork(WorkData workData) {

    }

    @Override
    public void hideShareList() {

    }

    @Override
    public void showSharePoster() {

    }

    @Override
    public void showShareLoading() {

    }

    @Override
    public void finishShare() {

    }

    @Override
    public void showShareList() {

    }

    @Override
    public void hideSharePoster() {

    }

    @Override
    public void showShareTo(String msg, SHARE_MEDIA media) {

    }

    @Override
    public void showShareLink(String msg) {

    }

    @Override
    public void showShareEmpty() {

    }

    @Override
    public void showShareCombos(List<Combo> combos) {

    }

    @Override
    public void setShareVisible(boolean visible) {

    }

    @Override
    public void showShareProgress(int index, int lastCount, int currentCount) {

    }

    @Override
    public void showEvaluateResult(YZS yzs) {

    }

    @Override
    public void hideShareEmpty() {

    }

    /**
     * Clears the Rx subscriptions before the base class tears down.
     */
    @Override
    public void onDestroy() {
        refreshShare();
        super.onDestroy();
    }

    @Override
    public void refreshShare() {
        // Guards against onDestroy arriving before initView created the composite.
        if (subscriptions == null) {
            return;
        }
        subscriptions.clear();
    }

    /**
     * Clears the state flags, then stops and releases the player before the views are unbound by
     * the superclass.
     */
    @Override
    public void onDestroyView() {
        viewReady = false;
        isRecordingSession = false;
        isVideoLoaded = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        super.onDestroyView();
    }

    /**
     * The button text doubles as state: showRecordingResult sets it to "提交回答", and the re-record
     * click sets it back to the record icon string, which moves clicks to the playState branch.
     */
    private void onRecordButtonClick() {
        if (StringUtils.equals(btnRecord.getText(), "提交回答")) {
            btnRecord.setVisibility(View.GONE);
            EventTracker.reportDebug("开始上传回答");
            // Both flags are cleared before the sound and the upload start, so a stale flag from
            // an earlier submit cannot trigger an early report.
            recordFinished = false;
            uploadSucceeded = false;
            // Sound 29 plays while the upload runs; its completion is one of the two signals
            // submitAnswerIfReady waits for.
            playSoundWithCallback(29, v -> {
                recordFinished = true;
                submitAnswerIfReady();
            });
            presenter.uploadAudio(SHARE_MEDIA.WEIXIN);
        } else {
            switch (playState) {//0是什么也不播放，1是正在录音，2是正在播放录音
                case 1://在录音
                    presenter.toggleRecording();
                    break;
                case 2://在播录音
                    presenter.cancelRecording();
                    // Waits 100 ms after cancelling playback before calling stopVoiceUpload;
                    // errors go to the crash reporter.
                    Observable.timer(100L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> stopVoiceUpload(), CrashReporter::reportException);
                    break;
                case 0:
                    stopVoiceUpload();
                    break;
            }
        }
    }

    /**
     * Called from both completion points, so whichever arrives second passes the check: if the
     * upload finishes first, uploadSucceeded is true but recordFinished is false and it returns;
     * when the sound ends, both are true and the callback fires.
     */
    private void submitAnswerIfReady() {
        if (!recordFinished || !uploadSucceeded) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (resultCallback != null) {
                // In course mode the confirm flag is replaced by null when the answer is reported.
                if (fromCourse) {
                    confirmResult = null;
                }
                resultCallback.onRecord(audioUrl, recordDuration, confirmResult);
            }
        });
    }

    @BindView(R.id.video_view)
    public IjkVideoView videoView;

    ///////////////////////重写Callback///////////////////////////////////

    @Override
    public void onError(String error, String from) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(error);
        onRecordStop();
    }

    @Override
    public void onRecordStop() {
        if (!isActivityAlive()) {
            return;
        }
        playState = 0;
        // Duration is measured from recordStartTime; e.g. 2500 ms gives 2 seconds, and 400 ms
        // rounds to 0 and is raised to 1.
        recordDuration = System.currentTimeMillis() - recordStartTime;
        recordSeconds = recordDuration > 0 ? recordDuration / 1000 : 0;
        if (recordSeconds == 0) {
            recordSeconds = 1;
        }
        showRecordingResult();
        refreshVoiceView();
    }

    @Override
    public void onVolumeChanged(int level) {
        if (!isActivityAlive()) {
            return;
        }
        // Each reading below 10 overwrites silentSince with the current time, so it marks the
        // latest quiet reading, not the start of a quiet stretch.
        if (level < 10) silentSince = System.currentTimeMillis();
        else silentSince = 0;
        // The view update runs on the UI thread because volume callbacks may come from another
        // thread.
        activity.runOnUiThread(new VoiceVolumeUpdater(this, level));
    }
    ///////////////////////////逻辑维护///////////////////////////////


    private boolean isRecorderReady() {
        //检查是否有音频数据
        return VoiceRecorder.getInstance().hasAudio();
    }

    /**
     * All view changes run on the UI thread and return early if the activity has gone.
     */
    private void showRecordingResult() {
        activity.runOnUiThread(() -> {
            if (!isActivityAlive()) {
                return;
            }
            tvDuring.setText(recordSeconds + "\"");
            // The voice bubble is shown only when at least one second was recorded; the scroll is
            // posted so it runs after the bubble has been laid out.
            rlOpenQuestionVoice.setVisibility(recordSeconds > 0 ? View.VISIBLE : View.GONE);
            rlOpenQuestionVoice.post(() -> {
                if (svContent != null) {
                    svContent.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            if (minAnswerWidth != 0) {
                RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) rlAnswerItem.getLayoutParams();
                layoutParam.width = answerWidthFor((int) recordSeconds);
                rlAnswerItem.setLayoutParams(layoutParam);
            }
            llVoiceLine.setVisibility(View.INVISIBLE);
            rlRecord.setVisibility(View.VISIBLE);
            btnRecord.setVisibility(View.VISIBLE);
            btnRecord.setImageView(R.drawable.icon_submit_answer);
            btnRecord.setText("提交回答");
            btnRecord.setTextColor(context.getResources().getColor(R.color.c_ffd857));
            tvReRecord.setVisibility(View.VISIBLE);
            tvVoiceRemind.setVisibility(View.INVISIBLE);
            // Course mode always confirms and hides the panel; otherwise the panel is shown only
            // once confirmBean has been parsed.
            if (fromCourse) {
                confirmResult = true;
                rlConfirm.setVisibility(View.GONE);
            } else {
                if (confirmBean != null) {
                    // Places the panel to the right of the button: its left margin is the button's
                    // screen x plus its width plus the d10 gap.
                    int[] location = new int[2];
                    btnRecord.getLocationOnScreen(location);
                    boolean has = confirmBean.isVerify_finished();
                    // Defaults to false; it becomes true only when verification is not finished
                    // and the amount is positive, which is also the only case where the skip
                    // option tvNotConfirm is shown.
                    confirmResult = false;
                    rlConfirm.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) rlConfirm.getLayoutParams();
                    layoutParam.leftMargin = location[0] + btnRecord.getWidth() + context.getResources().getDimensionPixelSize(R.dimen.d10);
                    rlConfirm.setLayoutParams(layoutParam);
                    tvConfirmTitle.setText(confirmBean.getText());
                    if (has) {
                        tvNotConfirm.setVisibility(View.INVISIBLE);
                    } else {
                        if (confirmBean.getAmount() > 0) {
                            confirmResult = true;
                            tvNotConfirm.setVisibility(View.VISIBLE);
                        } else {
                            tvNotConfirm.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }


        });
    }

    /**
     * Posts the voice-view update event on the UI thread, but only while the activity is alive.
     */
    private void refreshVoiceView() {
        if (!isActivityAlive()) {
            return;
        }
        activity.runOnUiThread(() -> postUpdateEvent(true, true, true));
    }

    /**
     * Width grows linearly from minAnswerWidth over 60 steps and is capped at maxAnswerWidth from
     * 60 seconds on. The multiply happens before the integer divide. For example, with min 140 and
     * max 432, 30 seconds gives 140 + 30*292/60 = 286.
     */
    private int answerWidthFor(int seconds) {
        // Callers pass recordSeconds, which is 0 or at least 1, so 0 yields exactly
        // minAnswerWidth.
        if (seconds >= 60) {
            return maxAnswerWidth;
        } else {
            return minAnswerWidth + (seconds * (maxAnswerWidth - minAnswerWidth) / 60);
        }
    }

    /**
     * Replaces the reference-answer toggle with the reference text, then scrolls to the bottom
     * after layout so the text is visible.
     */
    private void showReferenceAnswer() {
        EventTracker.reportDebug("点击参考答案" + videoPath);
        tvOpenQuestionAnswer.setVisibility(View.GONE);
        rl_reference.setVisibility(View.VISIBLE);
        tvAnswerText.setText(courseBean.getAnswer_text());
        rl_reference.post(() -> {
            if (svContent != null) {
                svContent.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Loads the current student's avatar at 50 by 50 through Fresco, and leaves the view unchanged
     * when there is no profile or no figure URL.
     */
    private void loadAvatar() {
        if (ivAvatar == null) return;
        userInfo = StudentInfoHelper.getCurrentStudent();
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.getFigure_url())) {
            ivAvatar.setController(FrescoImageLoader.buildSizedController(userInfo.getFigure_url(), 50, 50));
        }
    }

    /**
     * The help entry appears only when the demo video file exists; the intro activity opens on its
     * own each time unless the "introduce_open_question" preference is true.
     */
    private void checkIntroVideo() {
        String path = "staticres" + File.separator + "config" + File.separator + "expression_demo_video.mp4";
        String type = File.separator + path;
        if (FileUtil2.fileExists(type)) {
            rl_question.setVisibility(View.VISIBLE);
            if (!PreferenceU.getInstance(context).getBoolean("introduce_open_question")) {
                startActivity(IntroductionOpenQuestionVideoActivity.class, new Bundle());
            }
        } else {
            rl_question.setVisibility(View.GONE);
        }
    }

    /**
     * The position is read before stopPlayback and release; if the video was playing, onPageHidden
     * then resets the saved position to 0.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            videoPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
        stopCurrentVoice();
        if (playingVideo) onPageHidden();
    }

    /**
     * Restores the saved position and starts only if the player's autoPlay flag is set; the root
     * view takes focus so it receives key events.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (videoView != null) {
            videoView.resume();
            videoView.seekTo(videoPosition);
            if (videoView.autoPlay) {
                videoView.start();
            }
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

    }

    /**
     * Listen time is the smaller of the playback position and the time since resume; e.g. at
     * position 40000 ms, 25000 ms after resume, it records 25000.
     */
    @Override
    public LearningStatistics getReadResult() {
        LearningStatistics lr = getOrCreateCountRecord();
        if (videoView != null) {
            long delta = System.currentTimeMillis() - resumeTime;
            lr.setPhraseListen(videoView.getCurrentPosition() <= delta ? videoView.getCurrentPosition() : delta);
        }
        return lr;
    }

    /**
     * Used from the idle state and after playback is cancelled; any playing video is paused before
     * presenter.startEvaluation is called with empty arguments.
     */
    private void stopVoiceUpload() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        presenter.startEvaluation("", "");
    }

    /**
     * Recording and playback are both cancelled through the same presenter call; the idle state
     * does nothing.
     */
    private void stopCurrentVoice() {
        if (playState == 1) presenter.cancelRecording();//正在录音
        else if (playState == 2) presenter.cancelRecording();//正在播放录音
    }

    @Override
    public void openAudio() {

    }

    @Override
    public void onProgress(final int progress) {

    }

    /**
     * Receives the uploaded file path as the answer URL, marks the upload as done and tries to
     * submit.
     */
    @Override
    public void showShareError(String filePath, SHARE_MEDIA share_media) {
        Logger.logInfo("audioUrl=" + filePath);
        uploadSucceeded = true;
        audioUrl = filePath;
        EventTracker.reportDebug("高级表达 oss地址上报成功" + filePath);
        submitAnswerIfReady();
    }

    /**
     * Keeps each recognized audio path in audioUrls, then asks the presenter to finish the
     * recording.
     */
    @Override
    public void onAudioRecognized(String filePath, String from) {
        Logger.logInfo(" not oper");
        audioUrls.add(filePath);
        presenter.finishRecording();
    }

    /**
     * Every click stream is throttled with throttleFirst, so repeat taps inside the window are
     * dropped; errors go to the reporters.
     */
    @Override
    public void setListener() {
        btnRecord.setListener(() -> onRecordButtonClick());
        // When the video completes, the shade with its replay button is shown, and any click
        // listener on the shade itself is removed.
        videoView.setOnCompletionListener(mp -> {
            if (flVideoShade != null) {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });
        // Replay ignores repeat taps for 3 seconds, cancels any recording or playback, and
        // restarts the video.
        RxView.clicks(ibShadeReplay).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(o -> {
            flVideoShade.setVisibility(View.GONE);
            stopCurrentVoice();
            videoView.start();
        }, Logger::reportThrowable);
        // Both skip views report an empty URL with the confirm flag false.
        RxView.clicks(noUserMirco).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            EventTracker.reportDebug("高级表达点击跳过");
            if (resultCallback != null) {
                resultCallback.onRecord("", recordDuration, false);
            }
        }, CrashReporter::reportException);
        RxView.clicks(tvNotConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            EventTracker.reportDebug("高级表达点击跳过");
            if (resultCallback != null) {
                resultCallback.onRecord("", recordDuration, false);
            }
        }, CrashReporter::reportException);
        RxView.clicks(rl_question).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> startActivity(IntroductionOpenQuestionVideoActivity.class, new Bundle()), CrashReporter::reportException);
        // Resetting the button text to the record icon is what moves the next click out of the
        // submit branch.
        RxView.clicks(tvReRecord).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            stopCurrentVoice();//根据playState判断播放录音还是本地录音并关闭
            btnRecord.setText(getString(R.string.icon_record_expression));
            btnRecord.setVisibility(View.VISIBLE);
            btnRecord.setTextColor(context.getResources().getColor(R.color.white));
            btnRecord.setImageView(R.drawable.icon_btn_record);
            tvReRecord.setVisibility(View.GONE);
        }, CrashReporter::reportException);
        RxView.clicks(tvOpenQuestionAnswer).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> showReferenceAnswer(), CrashReporter::reportException);
        // Tapping the voice bubble pauses the video; in playState 2 it stops playback, otherwise
        // it calls presenter.finishRecording.
        RxView.clicks(rlOpenQuestionVoice).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
            if (playState == 2) {
                presenter.cancelRecording();
            } else {
                presenter.finishRecording();
            }
        }, CrashReporter::reportException);
        // During recording the record button is hidden, so the voice-line view takes its clicks.
        RxView.clicks(viewVoiceLine).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> onRecordButtonClick(), CrashReporter::reportException);
        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    /**
     * Voice is cancelled only when the video was not playing; the video is then paused, the shade
     * hidden and the saved position reset.
     */
    @Override
    public void onPageHidden() {
        if (!viewReady) {
            return;
        }
        if (!playingVideo) stopCurrentVoice();
        playingVideo = false;
        if (videoView != null) videoView.pause();
        flVideoShade.setVisibility(View.GONE);
        videoPosition = 0;
    }

    @Override
    public void resetState() {
        playState = 0;
        resetPlayIcon();
    }

    /**
     * Until this is set, every reporting path skips the callback because of its null check.
     */
    public void setResultCallback(RecordCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Restores the idle icon that onPlayStarted stored in the image view's tag.
     */
    private void resetPlayIcon() {
        if (speechImageView != null) {
            speechImageView.setImageDrawable((Drawable) speechImageView.getTag());
        }
    }

    /**
     * Starts the speaking animation and stores the idle icon in the tag; the handler restores it
     * after the recording's length, e.g. 5 seconds for recordSeconds 5. new Handler() binds to the
     * calling thread's Looper.
     */
    @Override
    public void onPlayStarted() {
        if (!isActivityAlive()) return;
        playState = 2;
        speechImageView = ivPlayImage;
        speechImageView.setImageDrawable(getResources().getDrawable(R.drawable.openquestion_chat_speek_right));
        speechImageView.setTag(getResources().getDrawable(R.drawable.icon_voice_right_3));
        AnimationDrawable anim = (AnimationDrawable) speechImageView.getDrawable();
        new Handler().postDelayed(() -> {
            if (speechImageView != null) {
                speechImageView.setImageDrawable((Drawable) speechImageView.getTag());
                speechImageView = null;
            }
        }, recordSeconds * 1000);
        anim.start();
    }

    /**
     * voiceStartTime is taken before the superclass call and recordStartTime after it; the
     * durations in onRecordStop and onRecordingFinished use recordStartTime.
     */
    @Override
    public void onRecordStart() {
        playState = 1;
        noUserMirco.setVisibility(View.GONE);
        viewVoiceLine.reset();
        voiceStartTime = System.currentTimeMillis();
        super.onRecordStart();
        recordStartTime = System.currentTimeMillis();
        llVoiceLine.setVisibility(View.VISIBLE);
        rlRecord.setVisibility(View.INVISIBLE);
    }

    /**
     * When the recorder holds audio, its length is rounded like in onRecordStop; otherwise the raw
     * PCM file is deleted and the lengths are zeroed, so the bubble stays hidden.
     */
    @Override
    public void onRecordingFinished() {
        if (!isActivityAlive()) {
            return;
        }
        playState = 0;
        onRecordEnd();
        recordDuration = System.currentTimeMillis() - recordStartTime;
        if (isRecorderReady()) {
            recordSeconds = recordDuration > 0 ? recordDuration / 1000 : 0;
            if (recordSeconds == 0) {
                recordSeconds = 1;
            }
            if (getActivity() != null) {
                refreshVoiceView();
            }
            // If any of these views is already unbound, it returns before showRecordingResult and
            // finishRecording.
            if (tvDuring == null || tvOpenQuestionAnswer == null || rlAnswerItem == null) {
                return;
            }
        } else {
            FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
            recordSeconds = 0;
            recordDuration = 0;
            refreshVoiceView();
        }
        showRecordingResult();
        // presenter.finishRecording is called only when audio was kept.
        if (recordSeconds > 0) presenter.finishRecording();
    }

    /**
     * With uploadFlag true, it saves the "from_course" preference and uploads with false;
     * otherwise it uploads with true only when the first combo's flag is "ENABLE" and its total
     * amount is positive.
     */
    @Override
    public void onContinue(Boolean uploadFlag) {
        String recordPath = AudioPaths.getRawPcmPath();
        if (uploadFlag) {
            PreferenceU.getInstance(context).saveBoolean("from_course", true);
            audioUploader.uploadFile(false, recordPath);
        } else {
            // An empty list or a null first combo falls back to an upload with false.
            if (combos.size() == 0 || combos.get(0) == null) {
                audioUploader.uploadFile(false, recordPath);
                return;
            }
            if (StringUtils.equals(combos.get(0).getFlagEnable(), "ENABLE") && combos.get(0).getTotalAmount() > 0) {
                audioUploader.uploadFile(true, recordPath);
            } else {
                audioUploader.uploadFile(false, recordPath);
            }
        }
    }

    @Override
    public void isInPlaybackState() {

    }

    @Override
    public void hideShareLoading() {

    }

    @Override
    public void onRecordingCancelled() {

    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {

    }

    /**
     * Otto subscriber: a ReleaseAudioEvent cancels any recording or playback; the null check
     * covers events that arrive before injection.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (presenter != null) {
            presenter.cancelRecording();
        }
    }
}
