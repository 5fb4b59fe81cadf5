/*
 * Shows one word question from a review assessment. The top area holds either a video or a
 * server-hosted image, followed by the question text and a shuffled list of options built from the
 * question's right and wrong answers. initView builds the content area and the options adapter,
 * sets initialized, and calls onPageVisible, which fills the options and starts any video only
 * when the page is also visible to the user. Picking an option stores it in the hosting review
 * activity, highlights it, and posts button-update and refresh events 300 ms later. Full-screen
 * events swap the video frame's size and hide or show the question area, and pause and resume
 * release the player and later reopen it at the saved position.
 */
package com.alvodex.stu.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CourseDeterMineToReviewAnswerAdapter;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.DeterMineToReviewAnswer;
import com.alvodex.stu.model.DeterMineToReviewAssessmentDetails;
import com.alvodex.stu.model.DeterMineToReviewQuestionDetails;
import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import g.d.a.C.zoom.VideoTouchListener;
import app.core.speech.ErrorView;
import app.util.Logger;
import app.event.FullScreenEvent;
import app.audio.ProgressCallback;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *  复习评测 - 单词题界面
 */
public class DeterMineToReviewWordsFragment extends BaseVideoFragment implements ErrorView, ProgressCallback {

    /**
     * Stores the assessment as a serializable argument under the key getArgs reads back, so the
     * model is restored when the fragment is recreated.
     */
    public static DeterMineToReviewWordsFragment newInstance(DeterMineToReviewAssessmentDetails model) {
        DeterMineToReviewWordsFragment fragment = new DeterMineToReviewWordsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model_question", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.iv_determine_part_logo)
    public SimpleDraweeView ivDeterMinePartLogo;//顶部图片
    @BindView(R.id.tv_determine_question)
    public TextView tvDeterMineQuestion;//顶部问题
    @BindView(R.id.rv_determine_answer)
    public RecyclerView rvDeterMineAnswer;//选项列表

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    //视频
    @BindView(R.id.video_view)
    public IjkVideoView videoView;
    @BindView(R.id.video_controller)
    public IjkMediaController videoController;
    @BindView(R.id.sdv_cover)
    public SimpleDraweeView sdvCover;
    @BindView(R.id.iv_play_video)
    public ImageView ivPlayVideo;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;

    /**
     * Set only by setupContent when the assessment has a video. While it is null or empty,
     * visibility, pause and resume skip every player step.
     */
    public String videoPath5;//视频地址
    /**
     * Captured in onPause before the player is released, and used by onResume to seek back to the
     * same spot.
     */
    public int savedPosition;//记录视频暂停的位置

    /**
     * Set at the end of initView. onPageVisible and changeFullScreen do nothing until then,
     * because the adapter and video path are not ready earlier.
     */
    public boolean initialized;
    public DeterMineToReviewAssessmentDetails assessmentDetails;
    /**
     * Becomes true once an option is picked; openAudio uses it to choose the bottom-button state
     * when full screen ends.
     */
    public boolean answered;//是否已作答
    public CourseDeterMineToReviewAnswerAdapter answerAdapter;

    /**
     * 问答题
     */
    private void setupQuestion() {
        // Only the first question in the list is shown. A row is flagged true when its text equals
        // the answer already saved in the activity for this question id, so coming back to the
        // page highlights the earlier choice again. For example, right ["cat"], wrong ["dog",
        // "cup"] and saved "dog" give cat(false), dog(true), cup(false) before the shuffle.
        if (!isActivityAlive()) return;
        // The cast requires the host to be the review activity, which keeps the saved answers and
        // the title.
        CourseDeterMineToReviewActivity activity = (CourseDeterMineToReviewActivity) getActivity();
        activity.setTitleSuffix("单词");
        if (assessmentDetails != null && ListU.notEmpty(assessmentDetails.getQuestionList())) {
            DeterMineToReviewQuestionDetails questionDetails = assessmentDetails.getQuestionList().get(0);
            tvDeterMineQuestion.setText(questionDetails.getQuestionText());
            //移动方法
            tvDeterMineQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
            String questionId = questionDetails.getQuestionId();
            DeterMineToReviewAnswer localAnswer = activity.getAnswer(questionId);
            //答案
            List<DeterMineToReviewAnswer> answers = new ArrayList<>();
            answers.clear();
            //添加正确答案
            List<String> rightList = questionDetails.getRightList();
            if (ListU.notEmpty(rightList)) {
                for (String answer : rightList) {
                    //本地作答答案已保存，渲染本地答案
                    if (localAnswer != null && StringUtils.equals(answer, localAnswer.getAnswers())) {
                        answers.add(new DeterMineToReviewAnswer(questionId, answer, true));
                    } else {
                        answers.add(new DeterMineToReviewAnswer(questionId, answer, false));
                    }
                }
            }
            //添加错误答案
            List<String> wrongList = questionDetails.getWrongList();
            if (ListU.notEmpty(wrongList)) {
                for (String answer : wrongList) {
                    if (localAnswer != null && StringUtils.equals(answer, localAnswer.getAnswers())) {
                        answers.add(new DeterMineToReviewAnswer(questionId, answer, true));
                    } else {
                        answers.add(new DeterMineToReviewAnswer(questionId, answer, false));
                    }
                }
            }
            // The shuffle runs on every call, so the order can change each time the page becomes
            // visible. The selection flag stays with its row.
            Collections.shuffle(answers);
            answerAdapter.setLayoutType(2);
            answerAdapter.setAnswers(answers);
        }
    }

    /**
     * A video takes priority. When the assessment has a video path, the video frame is shown and
     * the image is hidden. Otherwise the image URL is built from the server host, a data path
     * resource, the file name and the application token as an access parameter. With no image
     * name, the image view stays visible but empty.
     */
    private void setupContent() {
        if (!isActivityAlive()) return;
        if (assessmentDetails != null) {
            if (StringUtils.isNotEmpty(assessmentDetails.getVideo())) {
                flVideo.setVisibility(View.VISIBLE);
                ivDeterMinePartLogo.setVisibility(View.GONE);
                videoPath5 = assessmentDetails.getVideo();
            } else {
                ivDeterMinePartLogo.setVisibility(View.VISIBLE);
                flVideo.setVisibility(View.GONE);
                String image = assessmentDetails.getImage();
                if (StringUtils.isNotEmpty(image)) {
                    String imageUrl = StudentApplication.getServerInfo().getServerHost() +
                            context.getString(R.string.student_data_data) + image +
                            "?access=" + StudentApplication.getToken();
                    ivDeterMinePartLogo.setImageURI(Uri.parse(imageUrl));
                }
            }
        }
        //选项
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeterMineAnswer.setLayoutManager(layoutManager);
        answerAdapter = new CourseDeterMineToReviewAnswerAdapter(activity);
        rvDeterMineAnswer.setAdapter(answerAdapter);
    }

    //视频---------------------------------------------------------------------------------------
    private void setupVideo() {
        //视频尺寸设置
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        // The frame uses full width and the fixed height read in initView. changeFullScreen
        // replaces videoParams with a different object.
        flVideo.setLayoutParams(videoParams);

        this.videoView.setVideoPath(videoPath5);
        this.videoView.setMediaController(this.videoController);
        // One second after the player reports it is prepared, the cover is hidden. The null check
        // covers views that were unbound before the timer fired.
        this.videoView.setOnPreparedListener(iMediaPlayer -> {
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(
                            aLong -> {
                                if (sdvCover != null)
                                    sdvCover.setVisibility(View.GONE);
                            }, CrashReporter::reportException);
        });
        //自动播放
        if (videoView != null) {
            // Playback starts automatically each time setupVideo runs, which is every time the
            // page becomes visible.
            videoView.openVideo();
            videoView.start();
        }
    }

    @Override
    public void onPageVisible() {
        // Both flags must be true. When it runs, it rebuilds and reshuffles the options, restarts
        // the video, and posts the unanswered button state even if an option was picked earlier.
        if (initialized && visibleToUser) {
            setupQuestion();
            if (StringUtils.isNotEmpty(videoPath5))
                setupVideo();
            postUpdateEvent(false, true, false);
            postRecordStatus(true);
        }
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent flagHolder) {
        // Only the initialized page that is visible to the user reacts. Full screen uses
        // wrap-content height and hides the question. Leaving full screen restores the fixed
        // height and shows the question again through openAudio.
        if (!initialized || !visibleToUser)
            return;
        if (flagHolder.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            isInPlaybackState();
        } else {
            videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            openAudio();
        }
    }

    /**
     * 进入全屏播放模式
     */
    @Override
    public void isInPlaybackState() {
        // Applies the params chosen by changeFullScreen. Clearing the touch listener means touches
        // on the frame stop reaching the VideoTouchListener set in setListener.
        if (!visibleToUser) return;
        llContainer.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        postAudioSettings(false, false, false, true);
    }

    /**
     * 退出全屏播放.
     */
    @Override
    public void openAudio() {
        if (!visibleToUser)
            return;
        // Shows the question area again at the restored height, then posts the button state that
        // matches whether an option has been picked.
        llContainer.setVisibility(View.VISIBLE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        /**
         * 根据answered判断底部按钮状态
         */
        if (answered)
            postUpdateEvent(true, true, true);
        else
            postUpdateEvent(false, true, false);
    }
    //---------------------------------------------------------------------------------------视频

    @Override
    public void getArgs(Bundle args) {
        // With null args, assessmentDetails stays null. setupContent then skips the image and
        // video setup but still creates the options adapter.
        if (args != null) {
            assessmentDetails = (DeterMineToReviewAssessmentDetails) args.getSerializable("model_question");
        }
    }

    @Override
    public void initView() {
        // videoHeight must be read before setupContent and onPageVisible, because setupVideo sizes
        // the frame from it.
        answered = false;
        videoHeight = getResources().getDimensionPixelOffset(R.dimen.d202);
        setupContent();

        initialized = true;
        onPageVisible();
    }

    @Override
    public void onPageHidden() {
        // Only pauses. The player is kept, unlike in onPause, so it can be started again without
        // reopening.
        if (initialized && StringUtils.isNotEmpty(videoPath5) && videoView != null)
            videoView.pause();
    }

    @Override
    public void setListener() {
        //问答题的答案
        answerAdapter.setListener((pos, model) -> {
            // The answer is recorded in the activity under its question id, which lets
            // setupQuestion flag it again later. The events follow 300 ms after the tap.
            if (!isActivityAlive()) return;
            answered = true;
            CourseDeterMineToReviewActivity reviewActivity = (CourseDeterMineToReviewActivity) getActivity();
            reviewActivity.recordAnswer(model.getQuestionId(), model);
            answerAdapter.selectAnswer(pos);
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .compose(applyIoSchedulers())
                    .subscribe(aLong -> {
                        postUpdateEvent(true, true, true);
                        postRefreshEvent();
                    }, CrashReporter::reportException);
        });
        // The full-screen handlers clear this touch listener when they resize the frame.
        flVideo.setOnTouchListener(new VideoTouchListener(this));
        // When playback ends, the play button reappears. A tap hides it and restarts the video,
        // and throttleFirst ignores further taps for 3 seconds after the first.
        videoView.setOnCompletionListener(mp -> ivPlayVideo.setVisibility(View.VISIBLE));
        RxView.clicks(ivPlayVideo).throttleFirst(3000L, TimeUnit.MILLISECONDS).subscribe(aVoid1 -> {
            ivPlayVideo.setVisibility(View.GONE);
            videoView.start();
        }, (Action1<Throwable>) Logger::reportThrowable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs only for the visible page with a video. It saves the position, then stops and
        // releases the player. onResume reopens the video, seeks back, and starts it only if the
        // player's shouldResume flag is set.
        if (visibleToUser && StringUtils.isNotEmpty(videoPath5) && videoView != null) {
            videoView.pause();
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser && videoView != null && StringUtils.isNotEmpty(videoPath5)) {
            videoView.openVideo();
            videoView.seekTo(savedPosition);
            if (videoView.shouldResume)
                videoView.start();
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_determine_to_review_words;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        //do nothing
    }

    @Override
    public void onProgress(int progress) {
        // Forwards playback progress to the media controller's progress display.
        videoController.updateProgress(progress);
    }
}
