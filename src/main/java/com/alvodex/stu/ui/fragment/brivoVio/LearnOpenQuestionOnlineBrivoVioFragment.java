/*
 * Shows a two-stage open-question video exercise: a question panel (rlLetTalk) and an answer panel
 * (rlAnswer). Only one of the two is made visible at a time. initView parses the module JSON
 * passed through newInstance into openQuestion, points the question player at a cached file path
 * and calls continuePlay; handleMessage later switches to the answer panel when a specific message
 * string arrives. Whichever panel is visible decides which player onPause releases, which one
 * onResume re-prepares and seeks, and which frame the full-screen handlers resize. Both frames
 * share videoParams, which is a 16:9 height while windowed and wrap-content while full screen;
 * most hooks first check viewReady and visibleToUser.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.content.res.Configuration;
import android.os.Bundle;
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
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.LearningOpenQuestion;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.brivovio.callback.LearnOpenQuestionTranslateListener;
import app.brivovio.callback.LearnOpenQuestionCallback;
import app.brivovio.callback.OnlineOpenQuestionCallback;
import app.util.Logger;
import app.util.EventTracker;
import app.util.ImageLoader;
import app.util.AppCache;
import app.common.widget.translate.TranslateHelper;
import g.d.a.C.zoom.VideoTouchListener;
import app.audio.ProgressCallback;
import app.di.component.AppComponent;
import app.event.ActiveFlag;
import app.event.FullScreenChangeEvent;
import app.event.ScreenStateEvent;
import app.log.CrashReporter;

import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import rx.Observable;

public class LearnOpenQuestionOnlineBrivoVioFragment extends BaseVideoBrivoVioFragment implements ProgressCallback {
    public String localVideoPath;
    @BindView(R.id.rlLetTalk)
    public RelativeLayout rlLetTalk;
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.tv_open_question_question)
    public SPAnnotationTextView tvOpenQuestionQuestion;
    @BindView(R.id.tv_open_question_question_chinese)
    public TextView tvOpenQuestionQuestionChinese;
    @BindView(R.id.fl_video_shade)
    public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay)
    public ImageButton ibShadeReplay;
    @BindView(R.id.ll_content_title)
    public LinearLayout llContentTitle;
    @BindView(R.id.rlAnswer)
    public RelativeLayout rlAnswer;
    @BindView(R.id.video_view_answer)
    public IjkVideoView videoViewAnswer;
    @BindView(R.id.video_controller_answer)
    public IjkMediaController videoControllerAnswer;
    @BindView(R.id.fl_video_answer)
    public FrameLayout flVideoAnswer;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.tv_answer_chinese)
    public TextView tvAnswerChinese;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    @BindView(R.id.ivVideoFrame)
    public ImageView ivVideoFrame;
    @BindView(R.id.ivVideoFrameAnswer)
    public ImageView ivVideoFrameAnswer;
    /**
     * Pixel bounds read only by interpolateOffset; both are set in initView from the screen width
     * and a dimension resource.
     */
    public int maxOffset;
    public int minOffset;
    /**
     * True from the end of initView until onDestroyView. continuePlay, showAnswerView,
     * handleMessage and the event handlers check it before touching views.
     */
    public boolean viewReady;
    public int savedPosition;
    /**
     * Decides whether a completion counts as the first one. Once it is true, completion only shows
     * the shade and no longer resets the layout.
     */
    public boolean playbackStarted;
    public String moduleJson;
    public LearningOpenQuestion openQuestion;
    /**
     * Question-player position saved in onPause and sought back to in onResume.
     * savedAnswerVideoPosition does the same for the answer player.
     */
    public int savedVideoPosition;
    public boolean isQuestionPlaying = false;
    public boolean isAnswerPlaying = false;
    /**
     * Set by the first lets-talk message. openAudio restores the question title only when this is
     * true, so leaving full screen does not reveal the title early.
     */
    public boolean isLetsTalkShown = false;
    public int savedAnswerVideoPosition;
    /**
     * Last non-empty message handled. handleMessage uses it to drop consecutive duplicates.
     */
    public String lastMessage;
    public String answerVideoUrl;
    public CourseInfo courseInfo;
    /**
     * Stamped on every onResume. getLearningStatistics caps the listened time by the time elapsed
     * since this stamp.
     */
    public long resumeTime;

    /**
     * The bundle keys "moduleJson" and "INFO" must match the ones getArgs reads back.
     */
    public static LearnOpenQuestionOnlineBrivoVioFragment newInstance(String moduleJson, CourseInfo courseInfo) {
        LearnOpenQuestionOnlineBrivoVioFragment fragment = new LearnOpenQuestionOnlineBrivoVioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("moduleJson", moduleJson);
        bundle.putSerializable("INFO", courseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void inject(AppComponent component) {

    }

    @Override
    public int setView() {
        return R.layout.frg_learn_open_question_online_take_interact;
    }

    @Override
    public void getArgs(Bundle bundle) {
        this.moduleJson = bundle.getString("moduleJson");
        this.courseInfo = (CourseInfo) bundle.getSerializable("INFO");
    }

    @Override
    public void initView() {
        super.initView();

        playbackStarted = false;

        // 16:9 height from the screen width using integer division. For example, a width of 1080
        // gives 9720 / 16 = 607.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);

        flVideo.setLayoutParams(videoParams);

        savedVideoPosition = 0;

        // Everything below reads openQuestion, so the module JSON must describe a
        // LearningOpenQuestion.
        openQuestion = GsonU.convert(moduleJson, LearningOpenQuestion.class);

        EventTracker.reportDebug("线上课堂 进入let's talk  视频问答" + openQuestion);

        videoId = openQuestion.getQuestion_video();
        trackEventWithParams("video_id", videoId);
        trackEventWithParams("english", openQuestion.getQuestion_text());
        // The question video is played from the cache path built from its id, not from a remote
        // address.
        localVideoPath = AppCache.getSaveFilePath(videoId);

        answerVideoUrl = openQuestion.getAnswer_video();

        // Tapping a word in the question text passes it to lookUpWord.
        tvOpenQuestionQuestion.setLinkedText(openQuestion.getQuestion_text(), this::lookUpWord);
        if (StringUtils.isNotEmpty(openQuestion.getQuestion_chinese())) {
            tvOpenQuestionQuestionChinese.setText(openQuestion.getQuestion_chinese());
        }
        lookupWord(openQuestion.getQuestion_text(), 14);

        // For example, a screen width of 1080 gives 2160 / 5 = 432 px.
        maxOffset = 2 * StudentApplication.getScreenWidth() / 5;
        minOffset = getResources().getDimensionPixelSize(R.dimen.d70);

        videoView.setVideoPath(localVideoPath);
        videoView.setMediaController(videoController);

        // Must be set before continuePlay, which returns without doing anything while viewReady is
        // false.
        viewReady = true;

        continuePlay();
    }

    @Override
    public void setListener() {
        // throttleFirst drops further taps for 3 seconds after one is handled. Each accepted tap
        // hides the shade and restarts the question video.
        RxView.clicks(ibShadeReplay).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            flVideoShade.setVisibility(View.GONE);
            videoView.start();
        }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
        // On the first completion in portrait, the controller is hidden, the layout is reset and
        // playbackStarted is set. A first completion in landscape leaves playbackStarted false.
        // Either branch then shows the replay shade and clears its click listener.
        videoView.setOnCompletionListener(iMediaPlayer -> {
            if (!playbackStarted) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    videoController.hideController();
                    resetVideoLayout();
                    playbackStarted = true;
                }
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            } else {
                flVideoShade.setVisibility(View.VISIBLE);
                flVideoShade.setOnClickListener(null);
            }
        });
        // These touch listeners are replaced with null by continuePlay, showAnswerView and the
        // full-screen handlers.
        flVideo.setOnTouchListener(new VideoTouchListener(this));
        flVideoAnswer.setOnTouchListener(new VideoTouchListener(this));
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only the visible panel's player is handled here. Its position is saved before the player
        // is released, so onResume can re-prepare it and seek back.
        if (visibleToUser) {
            if (rlLetTalk.getVisibility() == View.VISIBLE) {
                if (videoView != null) {
                    videoView.pause();
                    savedVideoPosition = videoView.getCurrentPosition();
                    videoView.stopVideo();
                    videoView.releasePlayer(true);
                }
            } else {
                if (videoViewAnswer != null) {
                    videoViewAnswer.pause();
                    savedAnswerVideoPosition = videoViewAnswer.getCurrentPosition();
                    videoViewAnswer.stopVideo();
                    videoViewAnswer.releasePlayer(true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that events or callbacks arriving during teardown stop at their
        // viewReady checks.
        viewReady = false;
        isQuestionPlaying = false;
        isAnswerPlaying = false;
        if (videoView != null) {
            videoView.stopVideo();
            videoView.releasePlayer(true);
        }
        if (videoController != null) {
            videoController.releaseController();
            videoController = null;
        }
        if (videoViewAnswer != null) {
            videoViewAnswer.stopVideo();
            videoViewAnswer.releasePlayer(true);
        }
        if (videoControllerAnswer != null) {
            videoControllerAnswer.releaseController();
            videoControllerAnswer = null;
        }
        super.onDestroyView();
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        // Listened time is the smaller of the question player's position and the time since
        // onResume. For example, a position of 50000 with a resume 20000 earlier records 20000.
        // The answer player is not counted.
        LearningStatistics statistics = getLearningStatisticsOrNew();

        if (videoView != null) {
            long currentTime = System.currentTimeMillis();
            long timeGap = currentTime - resumeTime;
            statistics.setPhraseListen(videoView.getCurrentPosition() <= timeGap ? videoView.getCurrentPosition() : timeGap);
        }
        return statistics;
    }

    @Override
    public void onHidden() {
        // Pauses both players without checking which panel is visible; pausing an idle player is
        // harmless here.
        if (!viewReady) {
            return;
        }
        if (videoView != null) {
            videoView.pause();
        }
        if (videoViewAnswer != null) {
            videoViewAnswer.pause();
        }
    }

    @Override
    public void postOmnipotentResource() {
        // Posts the question video as a "VIDEO" resource on the Otto bus, but only when the
        // question's omnipotent_im list is non-empty.
        if (viewReady && visibleToUser) {
            if (ListU.notEmpty(openQuestion.getOmnipotent_im())) {
                LearnOmnipotentModel learnOmnipotentModel = new LearnOmnipotentModel();
                learnOmnipotentModel.setResource(openQuestion.getQuestion_video());
                learnOmnipotentModel.setType("VIDEO");
                OttoManager.getInstance().post(learnOmnipotentModel);
            }
        }
    }

    @Override
    public void onShown() {
        if (viewReady && visibleToUser) {
            resumeVideo();
        }
    }

    @Override
    public void continuePlay() {
        // Also requires the parent to be visible. It resets the question panel to the windowed
        // 16:9 layout, shows a frame thumbnail, prepares the player and attaches the question
        // callback to the controller.
        if (viewReady && visibleToUser && isParentVisible()) {
            rlLetTalk.setVisibility(View.VISIBLE);
            rlAnswer.setVisibility(View.GONE);
            videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, 0, 0, margin);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            ImageLoader.INSTANCE.loadVideoFrame(context, localVideoPath, ivVideoFrame, 1L);

            if (videoView != null) {
                videoView.prepareVideo();
                videoView.setFirstPlay(true);
                videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer mediaPlayer) {
                    }
                });
            }
            postLoginFlag(false);
            if (videoController != null) {
                videoController.setCallback(new LearnOpenQuestionCallback(this));
            }
        }
    }

    /**
     * Same guards as continuePlay. The question video is stopped before the panels swap, so only
     * one player is active at a time.
     */
    private void showAnswerView() {
        if (viewReady && visibleToUser && isParentVisible()) {
            if (videoView != null) {
                videoView.stopVideo();
            }
            rlLetTalk.setVisibility(View.GONE);
            rlAnswer.setVisibility(View.VISIBLE);
            videoHeight = 9 * StudentApplication.getScreenWidth() / 16;

            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoParams.setMargins(0, 0, 0, margin);
            flVideoAnswer.setLayoutParams(videoParams);
            flVideoAnswer.setOnTouchListener(null);

            answerVideoUrl = openQuestion.getAnswer_video();
            // The answer video, like the question video, is resolved to its cache file path before
            // it is played.
            answerVideoUrl = AppCache.getSaveFilePath(answerVideoUrl);

            videoViewAnswer.setVideoPath(answerVideoUrl);
            videoViewAnswer.setMediaController(videoControllerAnswer);
            ImageLoader.INSTANCE.loadVideoFrame(context, answerVideoUrl, ivVideoFrameAnswer, 1L);

            if (videoViewAnswer != null) {
                videoViewAnswer.prepareVideo();
                videoViewAnswer.setFirstPlay(true);
                videoViewAnswer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer mediaPlayer) {
                    }
                });
            }
            postLoginFlag(false);
            // The answer controller gets OnlineOpenQuestionCallback, while the question controller
            // gets LearnOpenQuestionCallback.
            if (videoControllerAnswer != null) {
                videoControllerAnswer.setCallback(new OnlineOpenQuestionCallback(this));
            }

            tvAnswer.setText(openQuestion.getAnswer_text());
            tvAnswerChinese.setText(openQuestion.getAnswer_chinese());
        }
    }

    @Override
    public void isInPlaybackState() {
        if (visibleToUser) {
            if (rlLetTalk.getVisibility() == View.VISIBLE) {
                llContentTitle.setVisibility(View.GONE);
                flVideo.setLayoutParams(videoParams);
                flVideo.setOnTouchListener(null);
            } else {
                svContent.setVisibility(View.GONE);
                flVideoAnswer.setLayoutParams(videoParams);
                flVideoAnswer.setOnTouchListener(null);
            }
            postFlagSetFull(false, false, false, true);
        }
    }

    @Override
    public void openAudio() {
        if (visibleToUser) {
            postFlags(false, false, false);

            playbackStarted = true;

            if (rlLetTalk.getVisibility() == View.VISIBLE) {
                if (isLetsTalkShown) {
                    llContentTitle.setVisibility(View.VISIBLE);
                }
                flVideo.setLayoutParams(videoParams);
                flVideo.setOnTouchListener(null);
            } else {
                svContent.setVisibility(View.VISIBLE);
                flVideoAnswer.setLayoutParams(videoParams);
                flVideoAnswer.setOnTouchListener(null);
            }
        }
    }

    @Override
    public void onProgress(int totalSecond) {

    }

    /**
     * Hides the question thumbnail and starts only the question player, even when the answer panel
     * is the visible one.
     */
    public void resumeVideo() {
        hideVideoFrame();
        if (videoView != null) {
            videoView.start();
        }
    }

    private void hideVideoFrame() {
        if (ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
            ivVideoFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the 16:9 params, posts a ScreenStateEvent of false and applies the params to the
     * visible frame. After 420 ms, openAudio restores the text areas; bindToLifecycle drops that
     * timer if the fragment's lifecycle ends first.
     */
    private void resetVideoLayout() {
        videoHeight = 9 * StudentApplication.getScreenWidth() / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);

        ScreenStateEvent screenStateEvent = new ScreenStateEvent();
        screenStateEvent.setValue(false);

        OttoManager.getInstance().post(screenStateEvent);
        if (rlLetTalk.getVisibility() == View.VISIBLE) {
            flVideo.setLayoutParams(videoParams);
        } else {
            flVideoAnswer.setLayoutParams(videoParams);
        }

        // Restore the normal layout after a short delay
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(i -> {
                    openAudio();
                }, CrashReporter::reportException);
    }

    @Subscribe
    public void pauseVideo(ActiveFlag activeFlag) {
        if (viewReady && visibleToUser) {
            if (!activeFlag.isActive()) {
                hideVideoFrame();
                if (rlAnswer.getVisibility() == View.VISIBLE && ivVideoFrameAnswer != null && ivVideoFrameAnswer.getVisibility() == View.VISIBLE) {
                    ivVideoFrameAnswer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe
    public void changeFullScreen(FullScreenChangeEvent fullScreenChangeEvent) {
        if (viewReady && visibleToUser) {
            if (fullScreenChangeEvent.getValue()) {
                videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoParams.setMargins(0, 0, 0, 0);
                isInPlaybackState();
            } else {
                playbackStarted = true;
                resetVideoLayout();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stamped before the visibility check, so the statistics window restarts on every resume.
        resumeTime = System.currentTimeMillis();
        if (visibleToUser) {
            // Mirrors onPause: the visible panel's player is prepared again and sought to the
            // position saved there.
            if (rlLetTalk.getVisibility() == View.VISIBLE) {
                if (videoView != null) {
                    videoView.prepareVideo();
                    videoView.seekTo(savedVideoPosition);
                    if (videoView.autoPlay) {
                    }
                }
            } else {
                if (videoViewAnswer != null) {
                    videoViewAnswer.prepareVideo();
                    videoViewAnswer.seekTo(savedAnswerVideoPosition);
                    if (videoViewAnswer.autoPlay) {
                    }
                }
            }
        }
    }

    private void lookUpWord(String text) {
        // Translation runs only while translateEnabled is set. Wrapping the call in a
        // lifecycle-bound Observable drops it once the fragment's lifecycle ends.
        Observable.just(text).compose(bindToLifecycle()).subscribe(s -> {
            if (translateEnabled) {
                TranslateHelper.translate(text, new LearnOpenQuestionTranslateListener(this, text));
            }
        }, CrashReporter::reportException);
    }

    // Linear interpolation between minOffset and maxOffset, capped at 60
    private int interpolateOffset(int offset) {
        if (offset >= 60) {
            return maxOffset;
        }
        // Maps offset linearly from minOffset at 0 to maxOffset at 57. For example, with minOffset
        // 140, maxOffset 432 and offset 30, the result is 140 + 30 * 292 / 57 = 140 + 153 = 293.
        return minOffset + offset * (maxOffset - minOffset) / 57;
    }

    public void handleMessage(String message) {
        Logger.logInfo("消息处理" + message);
        // Messages are ignored until the view is ready, and lastMessage is not updated in that
        // case either.
        if (!viewReady) {
            return;
        }
        if (StringUtils.isNotEmpty(message)) {
            // Any new non-empty message, recognised or not, becomes lastMessage. An unrecognised
            // message arriving between two identical ones therefore lets the second one through.
            if (!StringUtils.equals(message, lastMessage)) {
                lastMessage = message;
                if (StringUtils.equals(message, "omnipotent_lets_talk_question")) {
                    isLetsTalkShown = true;
                    llContentTitle.setVisibility(View.VISIBLE);
                } else if (StringUtils.equals(message, "omnipotent_lets_talk_question_reference")) {
                    showAnswerView();
                }
            }
        }
    }
}
