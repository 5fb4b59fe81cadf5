/*
 * Plays a question video described by a JSON module, then shrinks the video and plays the question
 * audio beside a talking avatar. initView parses moduleJson into question, points the player at
 * the saved file for question_video, sizes the frame at 16:9 of the screen width and calls
 * continuePlay, which acts only once ready is set and the fragment is visible. When the video
 * completes in portrait, resetVideoLayout animates the frame back, posts an inactive
 * ActiveStateEvent and after 420 ms calls openAudio. questionPlaying marks the audio question
 * phase, Otto events drive pausing, full screen and word counting, and getLearningStatistics
 * reports a capped listen duration.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearnAIQuestion;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnAIQuestionKnowledgeVideoOnlineCallback;
import app.brivovio.callback.LearnAIQuestionKnowledgeVideoOnlineListener;
import app.brivovio.callback.LearnAIQuestionKnowledgeVideoOnlineShadeListener;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.adapter.ErrorLogger;
import app.util.FrescoImageLoader;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.common.widget.dialog.ReferencePopup;
import app.audio.ProgressCallback;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.AcceptationRefreshEvent;
import app.event.ActiveFlag;
import app.event.FullScreenChangeEvent;
import app.event.ActiveStateEvent;
import app.event.TaskRecord;
import app.log.CrashReporter;
import g.d.a.C.zoom.VideoTouchListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 智能问答 - 讲解视频 - 线上 - let's talk
 */
public class LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment
        extends BaseVideoBrivoVioFragment implements ProgressCallback {

    /**
     * Bound and cleared by the matching _ViewBinding class, which sets every view field to null on
     * unbind; several methods below null-check these views for that reason.
     */
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    @BindView(R.id.video_view)
    public IjkVideoView videoView;

    @BindView(R.id.video_controller)
    public IjkMediaController videoController;

    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;

    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;

    @BindView(R.id.fl_video)
    public FrameLayout flVideo;

    @BindView(R.id.sv_content)
    public ScrollView svContent;

    @BindView(R.id.sv_talk_avatar)
    public SimpleDraweeView svTalkAvatar;

    @BindView(R.id.iv_play_talk_image)
    public ImageView ivPlayTalkImage;

    @BindView(R.id.tv_question_during)
    public TextView tvQuestionDuring;

    @BindView(R.id.rl_question_item)
    public RelativeLayout rlQuestionItem;

    @BindView(R.id.tv_question_text)
    public TextView tvQuestionText;

    @BindView(R.id.tv_no_understand)
    public TextView tvNoUnderstand;

    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;

    /**
     * 是否是问题状态
     */
    public boolean questionPlaying;

    /**
     * json string
     */
    public String moduleJson;

    /**
     * bean
     */
    public LearnAIQuestion question;

    /**
     * question text
     */
    public String questionText;

    /**
     * 视频是否已初始化
     */
    public boolean ready;

    /**
     * Written in onPause just before the player is released and sought to in onResume, so playback
     * resumes where it stopped.
     */
    public int savedPosition;

    /**
     * 上个阶段角标
     */
    public String lastTag;

    /**
     * Holds at most one popup: showReferencePopup closes any showing one before replacing it, and
     * dismissReferencePopup closes it.
     */
    public ReferencePopup referencePopup;
    /**
     * Reset by continuePlay; getLearningStatistics uses the time elapsed since then as the upper
     * bound for the reported listen duration.
     */
    public long startTime;
    /**
     * Added to the statistics on the next getLearningStatistics call, which then resets it to zero
     * so stars are not counted twice.
     */
    public int pendingStars;
    public CourseInfo courseInfo;

    @Override
    public int setView() {
        return R.layout.frg_learn_ai_question_knowledge_video_online_take_interact;
    }

    @Override
    public void getArgs(Bundle arguments) {
        // Only the module JSON and the course info are read; COURSE_ID, also written by
        // newInstance, is not used here.
        if (arguments != null) {
            moduleJson = arguments.getString("moduleJson");
            this.courseInfo = (CourseInfo) arguments.getSerializable("INFO");
        }
    }

    @Override
    public void initView() {
        super.initView();
        questionPlaying = false;
        String json = moduleJson;
        // A null result ends setup below with ready still false, so continuePlay, onHidden and the
        // event handlers that check ready do nothing.
        question = GsonU.convert(json, LearnAIQuestion.class);

        Logger.reportDebug("\u7ebf\u4e0a\u8bfe\u5802 \u8fdb\u5165let's talk  \u89c6\u9891\u548c\u97f3\u9891" + question);
        if (question == null) {
            return;
        }

        // audioPath, title, checksum, videoPath, videoHeight, videoParams and margin are
        // base-class fields; the playable file is resolved from question_video through
        // StaticResources.
        audioPath = question.getQuestion_audio();
        title = question.getQuestion_video();
        checksum = question.getChecksum();
        videoPath = StaticResources.getSaveFilePath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);

        questionText = question.getQuestion_text();
        if (StringUtils.isNotEmpty(questionText)) {
            // tvNoUnderstand is shown only when there is question text, because its click handler
            // reveals tvQuestionText.
            lookupWord(questionText, 553);
            tvQuestionText.setText(questionText);
            tvNoUnderstand.setVisibility(View.VISIBLE);
        }

        // Integer 16:9 height from the screen width, e.g. a 1080 px wide screen gives 1080 * 9 /
        // 16 = 607 px.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        flVideo.setLayoutParams(videoParams);

        // Must be set before continuePlay, which returns immediately while ready is false.
        ready = true;
        continuePlay();

        loadTalkAvatar();
    }

    /**
     * 加载头像
     */
    private void loadTalkAvatar() {
        // Falls back to the default figure when the question has no avatar; either image is
        // requested at 50 by 50.
        String avatars = question.getAvatars();
        DraweeController ctl;
        if (StringUtils.isNotEmpty(avatars)) {
            ctl = FrescoImageLoader.buildSizedController(StaticResources.getSaveFileUri(avatars), 50, 50);
        } else {
            ctl = FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50);
        }
        svTalkAvatar.setController(ctl);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the visible fragment rebuilds its player and restores the position saved by
        // onPause.
        if (visibleToUser) {
            if (videoView != null) {
                videoView.resetPlayer();
                videoView.seekTo(savedPosition);
                boolean prepared = videoView.isPrepared;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                // The position is read before releasePlayer so onResume can seek back to it.
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.releasePlayer();
                videoView.setPaused(true);
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onProgress(int percent) {
        // Forwards the ProgressCallback percentage to the controller's progress display.
        videoController.updateProgress(percent);
    }

    /**
     * @param pauseVideo ActiveFlag
     */
    @Subscribe
    public void pauseVideo(ActiveFlag pauseVideo) {
        // A TaskRecord is posted only after setup, while visible, and only when the event reports
        // an inactive state.
        if (ready) {
            if (visibleToUser) {
                if (!pauseVideo.isActive()) {
                    postTask(new TaskRecord());
                }
            }
        }
    }

    /**
     * 全屏
     *
     * @param changeQ 全屏启动标志位
     */
    @Subscribe
    public void changeFullScreen(FullScreenChangeEvent changeQ) {
        if (ready) {
            if (visibleToUser) {
                // Active: match-parent width, wrap-content height and no margins, applied by
                // isInPlaybackState. Inactive: questionPlaying is set before resetVideoLayout
                // restores the small layout and opens the audio.
                if (changeQ.isActive()) {
                    videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    videoParams.setMargins(0, 0, 0, 0);
                    isInPlaybackState();
                } else {
                    questionPlaying = true;
                    resetVideoLayout();
                }
            }
        }
    }

    public void onTagChanged(String tag) {
        // Empty tags and repeats of lastTag are ignored, so each stage change acts once; lastTag
        // is updated for any new tag, even ones neither branch handles.
        if (StringUtils.isNotEmpty(tag)) {
            if (!StringUtils.equals(tag, lastTag)) {
                lastTag = tag;
                if (StringUtils.equals(tag, "omnipotent_smart_question_answer_question")) {
                    tvQuestionText.setText(questionText);
                } else if (StringUtils.equals(tag, "omnipotent_smart_question_answer_question_reference")) {
                    Logger.reportDebug("\u663e\u793a\u667a\u80fd\u95ee\u7b54\u63d0\u793a");
                    showReferencePopup();
                }
            }
        }
    }

    /**
     * 显示参考答案
     */
    private void showReferencePopup() {
        // Emits only when the question and its answer exist; with a null question or an empty
        // answer no popup appears.
        Observable.just(question)
                .filter(ques -> ques != null)
                .map(ques -> ques.getAnswer())
                .filter(as -> StringUtils.isNotEmpty(as))
                .compose(applyIoSchedulers())
                .subscribe(
                        as -> {
                            // Any open popup is closed before a new one is built, so the field
                            // keeps the only one and dismissReferencePopup can close it.
                            if (referencePopup != null && referencePopup.isShowing()) {
                                referencePopup.dismiss();
                            }
                            referencePopup = new ReferencePopup(activity);
                            referencePopup.showAnswer(as);
                            referencePopup.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                        },
                        Logger::reportThrowable
                );
    }

    /**
     * 小问题时间
     *
     * @param time time
     */
    private void setQuestionDuring(int time) {
        if (tvQuestionDuring != null) {
            // Milliseconds shown as whole seconds with a trailing quote mark, e.g. 12500 becomes
            // 12".
            tvQuestionDuring.setText(time / 1000 + "\"");
        }
    }

    /**
     * 过渡到全能课堂
     */
    @Override
    public void postOmnipotentResource() {
        if (ready) {
            if (visibleToUser) {
                // The question video is posted as a VIDEO resource only when the question's
                // omnipotent_im list is non-empty.
                if (ListU.notEmpty(question.getOmnipotent_im())) {
                    LearnOmnipotentModel model = new LearnOmnipotentModel();
                    model.setResource(question.getQuestion_video());
                    model.setType("VIDEO");
                    OttoManager.getInstance().post(model);
                }
            }
        }
    }

    /**
     * 统计
     */
    @Override
    public LearningStatistics getLearningStatistics() {
        LearningStatistics result = getLearningStatisticsOrNew();
        if (question != null) {
            if (videoView != null) {
                // Pending stars move into the result and the counter is cleared, so calling this
                // again does not add them twice.
                result.addStar(pendingStars);
                pendingStars = 0;
                // The player's listen time is capped by the wall time since continuePlay, e.g.
                // 30000 ms reported after 25000 ms elapsed becomes 25000, sent as 25 seconds.
                int totalDuring = (int) (System.currentTimeMillis() - startTime);
                int duration = videoView.getListenDuring();
                if (duration > totalDuring) {
                    duration = totalDuring;
                }
                UserProfile profile = StudentInfoHelper.getCurrentStudent();
                // Level 100 for A, an empty level, a missing profile or any unlisted level; 101
                // for B and 102 for C.
                int level = 100;
                if (profile != null && StringUtils.isNotEmpty(profile.getCourseLevel())
                        && !StringUtils.equals(profile.getCourseLevel(), "A")) {
                    if (StringUtils.equals(profile.getCourseLevel(), "B")) {
                        level = 101;
                    } else if (StringUtils.equals(profile.getCourseLevel(), "C")) {
                        level = 102;
                    }
                }
                // One listen record per call: count 1, no words, speed 1, the question video as
                // md5 and the duration in whole seconds.
                CountListenBean listenBean = new CountListenBean();
                listenBean.setUserId(StudentApplication.getStudentId());
                listenBean.setLevel(level);
                listenBean.setMd5(question != null ? question.getQuestion_video() : "");
                listenBean.setCount(1);
                listenBean.setWordCount(0);
                listenBean.setSpeed(1);//速度 整型
                listenBean.setDuration(duration / 1_000);
                result.setCountListenBean(listenBean);
            }
        }
        return result;
    }

    /**
     * @param clean --
     */
    @Subscribe
    public void refreshAcceptation(AcceptationRefreshEvent clean) {
        // The event can arrive after the activity is gone. Returning here avoids counting words
        // then.
        if (!isActivityAlive()) {
            return;
        }
        Logger.reportDebug("\u5fae\u8bfe\u7ed3\u675f\u540e\uff0c\u7edf\u8ba1let't talk\u6587\u672c\u8bcd\u4e49");
        accumulateWordCounts(questionText);
    }

    @Override
    public void setListener() {
        // Taps are throttled to one per 3 s; the prompt turns INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        RxView.clicks(tvNoUnderstand)
                .throttleFirst(3_000, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> {
                            tvQuestionText.setVisibility(View.VISIBLE);
                            tvNoUnderstand.setVisibility(View.INVISIBLE);
                        },
                        Logger::reportThrowable
                );

        videoView.setOnCompletionListener(mp -> {
            // The switch to the question phase runs once per play and only in portrait; in every
            // case the replay shade appears and its own click handler is cleared, leaving the
            // replay button as its only action.
            if (!questionPlaying && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoController.hideController();
                resetVideoLayout();
                questionPlaying = true;
            }
            flVideoShade.setVisibility(View.VISIBLE);
            flVideoShade.setOnClickListener(null);
        });

        RxView.clicks(ibShadeReplay)
                .throttleFirst(3_000, TimeUnit.MILLISECONDS).subscribe(
                o -> {
                    // Does nothing once the fragment has no activity.
                    if (getActivity() == null) {
                        return;
                    }
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();
                },
                Logger::reportThrowable
        );

        RxView.clicks(rlQuestionItem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> {
                            // Tapping the question replays its audio through the Listener class,
                            // throttled to 500 ms; nothing happens without an audio path.
                            if (StringUtils.isNotEmpty(audioPath)) {
                                showTalkImage(true, false);
                                playSoundWithIndexCallback(audioPath, new LearnAIQuestionKnowledgeVideoOnlineListener(this));
                            }
                        },
                        CrashReporter::reportException
                );

        // continuePlay, openAudio and isInPlaybackState each clear this touch listener again.
        flVideo.setOnTouchListener(new VideoTouchListener(this));
    }

    /**
     * Used by onShown; guarded because the view field is nulled on unbind.
     */
    public void startVideo() {
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * Static bridges that let code outside this class reach the private setQuestionDuring and
     * showTalkImage.
     */
    public static void setDuringTextOf(LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment mainFragment, int time) {
        mainFragment.setQuestionDuring(time);
    }

    public static void showTalkImageOf(LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment mainFragment, boolean visible, boolean isFrom) {
        mainFragment.showTalkImage(visible, isFrom);
    }


    /**
     * 退出全屏，正常大小播放
     */
    private void resetVideoLayout() {
        // Slides the frame from half the leftover screen height to 0 using the height before it is
        // recomputed, e.g. a 1920 px screen with a 607 px video starts at (1920 - 607) / 2 = 656.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.d24), 0, 0);
        flVideo.setLayoutParams(videoParams);

        // Posts an inactive state, then after 420 ms opens the question audio.
        ActiveStateEvent active = new ActiveStateEvent();
        active.setActive(false);
        OttoManager.getInstance().post(active);
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(this.applyIoSchedulers())
                .subscribe(
                        t -> openAudio(),
                        CrashReporter::reportException
                );
    }

    @Override
    public void continuePlay() {
        // Starts a fresh play: resets startTime for statistics, leaves the question phase,
        // restores the 16:9 layout with bottom margin, clears the touch listener and resets the
        // player as a first play.
        if (ready) {
            if (visibleToUser) {
                if (!isActivityAlive()) {
                    return;
                }
                startTime = System.currentTimeMillis();
                questionPlaying = false;
                videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
                videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
                videoParams.setMargins(0, 0, 0, margin);
                flVideo.setLayoutParams(videoParams);
                flVideo.setOnTouchListener(null);

                rlQuestion.setVisibility(View.VISIBLE);
                if (videoView != null) {
                    videoView.resetPlayer();
                    videoView.setFirstPlay(true);
                    videoView.setOnPreparedListener(mp -> {
                    });
                }
                if (videoController != null) {
                    videoController.setCallback(new LearnAIQuestionKnowledgeVideoOnlineShadeListener(this));
                }
                postLoginFlag(false);
            }
        }
    }

    @Override
    public void openAudio() {
        // Runs from the timer in resetVideoLayout, so it returns if the activity has gone by then.
        if (!isActivityAlive()) {
            return;
        }
        if (visibleToUser) {
            rlQuestion.setVisibility(View.VISIBLE);
            // Reuses the current videoParams and changes only its top margin to d24 before
            // entering the question phase.
            videoParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.d24), 0, 0);
            flVideo.setLayoutParams(videoParams);
            questionPlaying = true;
            flVideo.setOnTouchListener(null);

            if (StringUtils.isNotEmpty(audioPath)) {
                showTalkImage(true, false);
                // Uses the Callback class here, while a tap on the question item passes the
                // Listener class instead.
                playSoundWithIndexCallback(audioPath, new LearnAIQuestionKnowledgeVideoOnlineCallback(this));
            }
        }
    }

    /**
     * show avatar
     *
     * @param show   show or hide
     * @param isFrom boolean
     */
    private void showTalkImage(boolean show, boolean isFrom) {
        // Passing false does nothing here; isFrom picks a still left-voice icon, otherwise an
        // animated GIF plays.
        if (!isActivityAlive()) {
            return;
        }
        if (show) {
            if (ivPlayTalkImage == null) {
                return;
            }
            ivPlayTalkImage.setVisibility(View.VISIBLE);
            if (isFrom) {
                ImageLoader.getRequestBuilder(context).load(Integer.valueOf(R.drawable.icon_voice_left)).into(ivPlayTalkImage);
            } else {
                ImageLoader.getRequestBuilder(context).asGif().load(Integer.valueOf(R.drawable.student_answer)).into(ivPlayTalkImage);
            }
        }
    }

    /**
     * 暂停问题视频、切换视频为最小化视频
     */
    @Override
    public void onHidden() {
        // Hides the replay shade, leaves the question phase and pauses without releasing the
        // player, so onShown can start it again.
        if (!ready) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        if (flVideoShade != null) {
            flVideoShade.setVisibility(View.GONE);
        }
        questionPlaying = false;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onShown() {
        if (ready && visibleToUser) {
            startVideo();
        }
    }

    /**
     * 由问题视频切换视频为竖屏大小
     */
    @Override
    public void isInPlaybackState() {
        // Applies whatever videoParams the caller set, e.g. changeFullScreen's full-width,
        // wrap-content, no-margin params, hides the question area and posts the full-screen flag.
        if (!isActivityAlive()) {
            return;
        }
        if (visibleToUser) {
            rlQuestion.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            postFlagSetFull(false, false, false, true);
        }
    }

    /**
     * 切换到问题页面后隐藏解答页面
     */
    public void dismissReferencePopup() {
        if (ready) {
            if (visibleToUser) {
                if (referencePopup != null && referencePopup.isShowing()) {
                    referencePopup.dismiss();
                }
            }
        }
    }

    /**
     * Keys must match those read in getArgs; CourseInfo travels as a Serializable.
     */
    public static LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment newInstance(String courseId, String json, CourseInfo info) {
        LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment fragment = new LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", json);
        bundle.putSerializable("INFO", info);
        fragment.setArguments(bundle);
        return fragment;
    }

}
