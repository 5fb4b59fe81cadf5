/*
 * Plays one kindergarten video lesson inside a paged course screen and builds a record of how long
 * it was watched. initView parses the module JSON from the arguments into a local video path, then
 * onPageVisible starts playback full screen and posts a full-screen event. A ChangeFullScreenEvent
 * from the bus either hides the surrounding controls or shrinks the player to 16:9, and 420 ms
 * later openAudio shows the controls. The initialized and visibleToUser flags gate most handlers,
 * so bus events and lifecycle calls for a page that is not shown do nothing. onPause releases the
 * player and keeps its position, which onResume seeks back to.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.KindergartenVideoLearn;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.ui.activity.CourseKindergartenLearnActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.ui.listener.KindergartenVideoCompletionListener;
import app.ui.listener.KindergartenVideoCallback;
import app.ui.listener.LearnVideoDismissListener;
import app.ui.listener.VideoPlayerDialogCallback;
import app.util.StudentInfoHelper;
import app.util.FeatureGate;
import app.util.Logger;
import app.util.KindergartenMemberHelper;
import app.util.EventTracker;
import app.util.GuideOverlay;
import app.util.ViewAnimations;
import app.util.StaticResources;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import app.ui.guide.GuideOverlayStyle;
import g.d.a.C.zoom.VideoTouchListener;
import app.log.CrashReporter;
import app.audio.ProgressCallback;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.MemberInfoSlot;
import app.event.ChangeFullScreenEvent;
import app.event.VideoFullScreenEvent;
import rx.Observable;

import java.util.concurrent.TimeUnit;

/**
 * One instance per video page; it also receives playback progress through ProgressCallback and
 * passes it to the media controller.
 */
public class LearnKindergartenVideoLearnFragment extends BaseVideoFragment implements ProgressCallback {

    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.ib_play_video)
    public ImageButton ibPlayVideo;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;

    /**
     * Playback position read in onPause just before the player is released, and sought back to in
     * onResume.
     */
    public int savedPosition;
    /**
     * Set false whenever the page is shown full screen, and true once the player is shrunk and the
     * controls are shown.
     */
    public boolean normalScreen;
    public boolean initialized;
    public boolean isFullScreen;
    public String moduleJson;

    @BindView(R.id.rl_video_kg_tips)
    public RelativeLayout rlVideoTips;
    @BindView(R.id.tv_become_member)
    public TextView tvBecomeMember;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.ib_shade_share)
    public ImageButton ibShadeShare;
    /**
     * Reset on every onPageVisible, so getReadResult measures only from the latest time the page
     * was shown.
     */
    public long startTime3;//开始学习的时间
    /**
     * Reset to 0 when the page is shown or membership arrives; at 3 or more, a play click goes
     * through the member check instead of resuming.
     */
    public int playClickCount;
    public KindergartenVideoLearn kindergartenVideoLearn;
    public String checksum;

    /**
     * Stores the JSON under the key "moduleJson", which getArgs reads back.
     */
    public static LearnKindergartenVideoLearnFragment newInstance(String moduleJson) {
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        LearnKindergartenVideoLearnFragment fragment = new LearnKindergartenVideoLearnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_kindergarten_video_learn;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle argument) {
        // With no arguments moduleJson stays null, and initView then returns early if no model is
        // parsed.
        if (argument != null) {
            moduleJson = argument.getString("moduleJson");
        }
    }

    /**
     * Sets the path and attaches the controller before setting initialized, then calls
     * onPageVisible directly so a page that is already visible starts at once instead of waiting
     * for the next visibility callback.
     */
    @Override
    public void initView() {
        super.initView();
        playClickCount = 0;
        normalScreen = false;

        kindergartenVideoLearn = GsonU.convert(moduleJson, KindergartenVideoLearn.class);
        Logger.logInfo(kindergartenVideoLearn);
        // On a failed parse initialized stays false, which keeps every gated handler inactive.
        if (kindergartenVideoLearn == null) return;

        title = kindergartenVideoLearn.getStudy_video();
        checksum = kindergartenVideoLearn.getChecksum();
        // The video's name from the model is also the title passed to the activity and the file
        // name looked up by StaticResources.
        videoPath = StaticResources.getSaveFilePath(title);

        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        initialized = true;
        onPageVisible();
    }

    @Override
    public void onPageVisible() {
        if (!initialized || !visibleToUser) return;

        // Each time the page is shown, the watch timer and the play click count start over.
        startTime3 = System.currentTimeMillis();
        playClickCount = 0;
        if (activity != null) ((CourseKindergartenLearnActivity) activity).setCourseId(title);

        normalScreen = false;
        rlContainer.setVisibility(View.GONE);
        videoController.reset();
        VideoFullScreenEvent kindergartenFullScreen = new VideoFullScreenEvent();
        kindergartenFullScreen.setFullScreen(true);
        // MATCH_PARENT in both directions fills the screen; the event posted next carries
        // fullScreen true to match.
        videoParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flVideo.setLayoutParams(videoParams);
        OttoManager.getInstance().post(kindergartenFullScreen);
        postUpdateEvent(false, false, false);
        if (videoView != null) {
            videoView.openVideo();
            videoView.start();
        }
        postAudioSettings(false, false, false, true);
        // The touch listener is only active in this full-screen state; isInPlaybackState and
        // openAudio remove it.
        flVideo.setOnTouchListener(new VideoTouchListener(this));
        if (activity != null) isFullScreen = ((CourseKindergartenLearnActivity) activity).isFullScreen;
        // The activity's full-screen flag chooses between two guide texts; an empty or missing
        // text clears the label rather than leaving an older one.
        if (isFullScreen) {
            String videoTips = KindergartenMemberHelper.getVideoApplicationFirstGuide();
            if (StringUtils.isNotEmpty(videoTips)) {
                tvTips.setText(videoTips);
            } else {
                tvTips.setText("");
            }
        } else {
            String videoTips = KindergartenMemberHelper.getVideoApplicationSecondGuide();
            if (StringUtils.isNotEmpty(videoTips)) {
                tvTips.setText(videoTips);
            } else {
                tvTips.setText("");
            }
        }
    }

    @Subscribe
    public void changeFullScreen(ChangeFullScreenEvent evt) {
        if (!initialized || !visibleToUser) return;
        // Full screen keeps the width, wraps the height and clears the margins, then
        // isInPlaybackState applies these params; otherwise the player is shrunk by
        // restoreVideoLayout.
        if (evt.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            videoParams.setMargins(0, 0, 0, 0);
            isInPlaybackState();
        } else {
            normalScreen = true;
            restoreVideoLayout();
        }
    }

    @Override
    public void onPageHidden() {
        // Only pauses, so the player is not released here; the null checks cover views that may
        // already be unbound.
        if (!initialized) return;
        if (!isActivityAlive()) return;
        if (null != flVideoShade) flVideoShade.setVisibility(View.GONE);
        if (null != rlContainer) rlContainer.setVisibility(View.GONE);
        if (null != ivNext) ivNext.setVisibility(View.GONE);
        if (null != tvTips) tvTips.setVisibility(View.GONE);
        if (null != videoView) videoView.pause();
    }

    @Override
    public void isInPlaybackState() {
        // Hides the controls and tips and drops the touch listener, but only for the page the user
        // is looking at.
        if (visibleToUser) {
            rlContainer.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            postAudioSettings(false, false, false, true);
        }
    }

    /**
     * Depends on videoParams already holding the shrunk layout, which restoreVideoLayout sets
     * before it schedules this call.
     */
    @Override
    public void openAudio() {
        if (!isActivityAlive()) return;
        if (!visibleToUser) return;

        rlContainer.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        // Pushes the player down by the d24 dimension so that it sits below the top edge.
        int margins = getResources().getDimensionPixelSize(R.dimen.d24);
        videoParams.setMargins(0, margins, 0, 0);
        flVideo.setLayoutParams(videoParams);
        normalScreen = true;

        flVideo.setOnTouchListener(null);
        // The three flags posted depend on whether the helper reports a member type.
        if (KindergartenMemberHelper.hasMemberType()) {
            postUpdateEvent(true, true, true);
        } else {
            postUpdateEvent(true, false, false);
        }
        // The guide is shown only while the play button is hidden; posting it to ivNext defers it
        // until after layout, so the guide can locate its target.
        if (ibPlayVideo.getVisibility() == View.GONE) if (ivNext != null) ivNext.post(this::showNextPageGuide);
    }


    @Override
    public void setListener() {
        // Each click stream keeps only the first click in any 3-second window, and errors are
        // reported instead of ending the stream.
        RxView.clicks(ivNext)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    postRefreshEvent();
                }, Logger::reportThrowable);
        videoView.setOnCompletionListener(new KindergartenVideoCompletionListener(this));
        RxView.clicks(ibPlayVideo)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() == null) return;
                    // Example: with playClickCount at 3 the click opens the member check with the
                    // callback; at 2 it hides the shade and the button and resumes playback.
                    if (playClickCount >= 3) {
                        checkMemberAndPlay(getString(R.string.kg_member_play_video_all_tips),
                                new KindergartenVideoCallback(this));
                    } else {
                        flVideoShade.setVisibility(View.GONE);
                        ibPlayVideo.setVisibility(View.GONE);
                        videoView.start();
                    }
                }, Logger::reportThrowable);
        RxView.clicks(ibShadeShare)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() == null) return;
                    ((CourseKindergartenLearnActivity) getActivity()).prepareShare();
                }, Logger::reportThrowable);
        RxView.clicks(tvBecomeMember)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (getActivity() == null) return;
                    // The click is tracked only when FeatureGate reports blocked; the member page
                    // opens in either case.
                    if (FeatureGate.isBlocked()) {
                        EventTracker.reportButtonClick("kid_member_info", "course");
                    }
                    KindergartenMemberHelper.openMemberPage(activity);
                }, Logger::reportThrowable);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the visible page touches the player, so pages that are not shown keep their state.
        if (!visibleToUser) return;
        if (videoView != null) {
            videoView.pause();
            // The position is read before stopPlayback and release tear the player down.
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!visibleToUser) return;
        if (videoView != null) {
            // The video must be reopened before seeking, and playback resumes only when the view's
            // autoStart flag is set.
            videoView.openVideo();
            videoView.seekTo(savedPosition);
            if (videoView.autoStart) videoView.start();
        }
    }

    @Override
    public void onProgress(int progress) {
        videoController.updateProgress(progress);
    }

    @Subscribe
    public void refreshMemberInfo(MemberInfoSlot flag) {
        if (!initialized || !visibleToUser) return;
        if (!isActivityAlive()) return;
        MemberInfo memberInfo = flag.getInfo();
        // A null info or type "NONE" changes nothing; any other type resets the click limit, hides
        // the member tips and shows the play button again.
        if (memberInfo == null || StringUtils.equals(memberInfo.getType(), "NONE")) return;
        playClickCount = 0;
        rlVideoTips.setVisibility(View.GONE);
        ibPlayVideo.setVisibility(View.VISIBLE);
    }

    /**
     * Shown at most once for each student, because the preference key includes the student id and
     * the flag is saved after the guide is shown.
     */
    public void showReplayGuide() {
        if (!PreferenceU.getInstance(CommApplication.getAppContext())
                .getBoolean("KINDERGRATEN_REPLAY_GUIDE" + StudentApplication.getStudentId())) {
            setProgress(24);
            GuideOverlay guide = new GuideOverlay(activity, ibPlayVideo);
            View view = guide.showNextPage2Guide();
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(ibPlayVideo).setAlpha(150).setHighTargetGraphStyle(1).setHighTargetPadding(0)
                    .setOverlayTarget(false).setHighTargetCorner(1).setAutoDismiss(true).setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new LearnVideoDismissListener(this, guide, view));
            builder.addComponent(new GuideOverlayStyle());
            Guide controller = builder.createGuide();
            controller.setShouldCheckLocInWindow(true);
            controller.show(activity);
            view.bringToFront();
            PreferenceU.getInstance(CommApplication.getAppContext())
                    .saveBoolean("KINDERGRATEN_REPLAY_GUIDE" + StudentApplication.getStudentId(), true);
        }
    }

    /**
     * The first call shows a guide around the next button with 20 px padding; later calls instead
     * start the give-member flow when the activity reports "M_TYPE_VIDEO" as purchased.
     */
    public void showNextPageGuide() {
        if (!isActivityAlive()) return;

        boolean hasAccessed = PreferenceU.getInstance(CommApplication.getAppContext())
                .getBoolean("KINDERGRATEN_NEXT_PAGE_GUIDE" + StudentApplication.getStudentId());
        if (!hasAccessed) {
            setProgress(23);
            GuideOverlay guide = new GuideOverlay(activity, ivNext);
            View view = guide.showNextPageGuide();
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(ivNext).setAlpha(150).setHighTargetGraphStyle(1).setHighTargetPadding(20)
                    .setOverlayTarget(false).setHighTargetCorner(1).setAutoDismiss(true).setOutsideTouchable(false);
            builder.setOnVisibilityChangedListener(new VideoPlayerDialogCallback(this, guide, view));
            builder.addComponent(new GuideOverlayStyle());
            Guide controller = builder.createGuide();
            controller.setShouldCheckLocInWindow(true);
            controller.show(activity);
            view.bringToFront();
            PreferenceU.getInstance(CommApplication.getAppContext())
                    .saveBoolean("KINDERGRATEN_NEXT_PAGE_GUIDE" + StudentApplication.getStudentId(), true);
        } else {
            if (((CourseKindergartenLearnActivity) getActivity()).isPurchased("M_TYPE_VIDEO")) {
                KindergartenMemberHelper.startGiveMember(activity, "M_TYPE_VIDEO", "M_TYPE_VIDEO", false);
            }
        }
    }

    /**
     * The animation starts from the old videoHeight before it is recomputed. Example: screen
     * height 1920 and old height 607 give an offset of (1920 - 607) / 2 = 656; a width of 1080
     * then gives a new height of 1080 * 9 / 16 = 607.
     */
    public void restoreVideoLayout() {
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        int margins = getResources().getDimensionPixelSize(R.dimen.d24);
        videoParams.setMargins(0, margins, 0, 0);
        flVideo.setLayoutParams(videoParams);
        VideoFullScreenEvent kindergartenFullScreen = new VideoFullScreenEvent();
        kindergartenFullScreen.setFullScreen(false);
        OttoManager.getInstance().post(kindergartenFullScreen);
        // Waits 420 ms after the move before openAudio shows the controls, with errors sent to
        // CrashReporter.
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(r -> openAudio(), CrashReporter::reportException);
    }

    /**
     * Fills the listen record inside the shared statistics object; without a player, that object
     * is returned unchanged.
     */
    @Override
    public LearningStatistics getReadResult() {
        LearningStatistics learningStatistics = getOrCreateCountRecord();
        if (videoView == null) return learningStatistics;
        int during = (int) (System.currentTimeMillis() - startTime3);
        int listenDuring = videoView.getListenDuring();
        // Capped at the time since the page was shown, so a larger value reported by the player
        // cannot exceed the real elapsed time.
        if (listenDuring > during) listenDuring = during;
        UserProfile userProfile = StudentInfoHelper.getCurrentStudent();
        // Level 100 covers A, a missing profile or level, and any value other than B (101) or C
        // (102).
        long level = 100;
        if (userProfile != null && StringUtils.isNotEmpty(userProfile.getCourseLevel())
                && !StringUtils.equals(userProfile.getCourseLevel(), "A")) {
            if (StringUtils.equals(userProfile.getCourseLevel(), "B")) {
                level = 101;
            } else if (StringUtils.equals(userProfile.getCourseLevel(), "C")) {
                level = 102;
            }
        }
        CountListenBean countListenBean = new CountListenBean();
        countListenBean.setUserId(StudentApplication.getStudentId());
        countListenBean.setLevel((int) level);
        // The field named md5 receives the video name, or "" when no model was parsed.
        countListenBean.setMd5(kindergartenVideoLearn != null ? kindergartenVideoLearn.getStudy_video() : "");
        countListenBean.setCount(1);
        countListenBean.setWordCount(0);
        countListenBean.setSpeed(1);
        // Integer division to whole seconds, e.g. 59,999 ms gives 59.
        countListenBean.setDuration(listenDuring / 1000);
        learningStatistics.setCountListenBean(countListenBean);
        return learningStatistics;
    }
}
