/*
 * Shows one grammar review question as a video or an image above a shuffled list of answer
 * options, and reports the chosen option to the hosting review activity. initView sets up the
 * cover and the answer list and marks the view ready. It then calls onPageVisible, which fills in
 * the question, starts the video when a URL was found, and posts the update and record-status
 * events. setListener wires taps on answers, the video area and the replay button, and the
 * answered flag lets a return from full screen post the matching update state. onPause saves the
 * playback position and releases the player, and onResume reopens it at that position.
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

import app.core.speech.ErrorView;
import app.util.Logger;
import app.event.FullScreenEvent;
import app.audio.ProgressCallback;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import g.d.a.C.zoom.VideoTouchListener;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>Desc:视频+答案 </p>
 */
public class DeterMineToReviewGrammarFragment extends BaseVideoFragment implements ErrorView, ProgressCallback {


  @BindView(R.id.iv_determine_part_logo) public SimpleDraweeView ivDeterMinePartLogo;
  @BindView(R.id.ll_container) public LinearLayout llContainer;
  @BindView(R.id.tv_determine_question) public TextView tvDeterMineQuestion;
  @BindView(R.id.rv_determine_answer) public RecyclerView rvDeterMineAnswer;
  @BindView(R.id.video_view) public IjkVideoView videoView;
  @BindView(R.id.video_controller) public IjkMediaController videoController;
  @BindView(R.id.sdv_cover) public SimpleDraweeView sdvCover;
  @BindView(R.id.iv_play_video) public ImageView ivPlayVideo;
  @BindView(R.id.fl_video) public FrameLayout flVideo;

  //题目数据
  public DeterMineToReviewAssessmentDetails assessmentDetails;
  //答案适配器
  public CourseDeterMineToReviewAnswerAdapter answerAdapter;
  //已播放时间，初始为0
  public int savedPosition;
  //视频地址
  public String videoUrl;

  /**
   * isViewReady becomes true only at the end of initView and gates onPageVisible, onPageHidden and
   * full-screen changes; answered is set when an option is tapped and decides which update event
   * openAudio posts.
   */
  public boolean isViewReady, answered;

  public DeterMineToReviewGrammarFragment() {
    // Required empty public constructor
  }

  /**
   * The details are stored as a Serializable under model_question, the same key getArgs reads
   * back, so the fragment can be rebuilt from its arguments.
   */
  public static DeterMineToReviewGrammarFragment newInstance(DeterMineToReviewAssessmentDetails question) {
    DeterMineToReviewGrammarFragment fragment = new DeterMineToReviewGrammarFragment();
    Bundle args = new Bundle();
    args.putSerializable("model_question", question);
    fragment.setArguments(args);
    return fragment;
  }


  //渲染问题界面
  private void populateQuestion() {
    if (!isActivityAlive()) {
      return;
    }
    // The cast requires the host to be the review activity. The title suffix is set before the
    // data check, so the title changes even when there is no question to show.
    CourseDeterMineToReviewActivity activity = (CourseDeterMineToReviewActivity) getActivity();
    activity.setTitleSuffix("语法");
    if (assessmentDetails == null || !ListU.notEmpty(assessmentDetails.getQuestionList())) {
      return;
    }
    // Only the first question in the list is shown; any others are ignored.
    DeterMineToReviewQuestionDetails details = assessmentDetails.getQuestionList().get(0);
    tvDeterMineQuestion.setText(details.getQuestionText());
    tvDeterMineQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
    String questionId = details.getQuestionId();
    // A previously recorded answer for this question id, if any, decides which option starts
    // marked.
    DeterMineToReviewAnswer savedAnswer = activity.getAnswer(questionId);
    List<DeterMineToReviewAnswer> answerList = new ArrayList<>();
    answerList.clear();
    List<String> rightAnswerList = details.getRightList();
    if (ListU.notEmpty(rightAnswerList)) {
      // The third constructor argument is true only for the option whose text equals the stored
      // answer, whichever list it comes from. For example, right [am] and wrong [is, are] with
      // stored answer is give am false, is true, are false.
      for (String answer : rightAnswerList) {
        if (savedAnswer != null && StringUtils.equals(answer, savedAnswer.getAnswers())) {
          DeterMineToReviewAnswer rightAnswer = new DeterMineToReviewAnswer(questionId, answer, true);
          answerList.add(rightAnswer);
        } else {
          DeterMineToReviewAnswer rightAnswer = new DeterMineToReviewAnswer(questionId, answer, false);
          answerList.add(rightAnswer);
        }
      }
    }
    List<String> wrongAnswerList = details.getWrongList();
    if (ListU.notEmpty(wrongAnswerList)){
      for (String answer : wrongAnswerList) {
        if (savedAnswer != null && StringUtils.equals(answer, savedAnswer.getAnswers())) {
          DeterMineToReviewAnswer wrongAnswer = new DeterMineToReviewAnswer(questionId, answer, true);
          answerList.add(wrongAnswer);
        } else {
          DeterMineToReviewAnswer wrongAnswer = new DeterMineToReviewAnswer(questionId, answer, false);
          answerList.add(wrongAnswer);
        }
      }
    }
    // onPageVisible calls this each time the page shows, so the options are reshuffled on every
    // visit; the marked option follows its text, not its position.
    Collections.shuffle(answerList);//两个答案列表组合后随机排列
    // This fragment always uses layout type 2, while the part-introduce fragment picks 0 or 1 by
    // option count.
    answerAdapter.setLayoutType(2);
    answerAdapter.setAnswers(answerList);
  }

  //设置视频封面
  private void setupCover() {
    if (!isActivityAlive()) {
      return;
    }
    // A non-empty video URL shows the video frame and hides the logo. Otherwise the logo shows an
    // image whose URL joins the server host, a path string resource, the image name and the access
    // token as a query parameter. videoUrl stays null when there is no video, and onPageVisible
    // then skips player setup.
    if (assessmentDetails != null) {
      if (StringUtils.isNotEmpty(assessmentDetails.getVideo())){
        flVideo.setVisibility(View.VISIBLE);
        ivDeterMinePartLogo.setVisibility(View.GONE);
        videoUrl = assessmentDetails.getVideo();
      } else {
        flVideo.setVisibility(View.GONE);
        ivDeterMinePartLogo.setVisibility(View.VISIBLE);
        String image = assessmentDetails.getImage();
        if (StringUtils.isNotEmpty(image)){
          String path = StudentApplication.getInstance().getServerHost() + context.getString(R.string.student_data_data) + image + "?access=" + StudentApplication.getAccessToken();
          ivDeterMinePartLogo.setImageURI(Uri.parse(path));
        }
      }
    }
    // The adapter is created here, so populateQuestion and setListener depend on this method
    // having passed its activity check.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvDeterMineAnswer.setLayoutManager(linearLayoutManager);
    answerAdapter = new CourseDeterMineToReviewAnswerAdapter(activity);
    rvDeterMineAnswer.setAdapter(answerAdapter);
  }

  //设置视频播放器
  private void setupVideoPlayer() {
    // Runs on each visible showing of a page with a video; the frame height comes from
    // videoHeight, which initView reads before anything else.
    videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
    flVideo.setLayoutParams(videoParams);
    videoView.setVideoPath(videoUrl);
    videoView.setMediaController(videoController);
    // One second after the player is prepared the cover image is hidden; the null check covers the
    // views having been unbound by then.
    videoView.setOnPreparedListener(mp ->
        Observable.timer(1000, TimeUnit.MILLISECONDS)
            .compose(applyIoSchedulers())
            .subscribe(aLong -> {
              if (sdvCover != null){
                sdvCover.setVisibility(View.GONE);
              }
            }, CrashReporter::reportException));
    if (videoView != null) {
      videoView.openVideo();
      videoView.start();
    }
  }


  @Override public int setView() {
    return R.layout.frg_determine_to_review_grammar;
  }

  @Override public void setupComponent(AppComponent appComponent) {

  }

  public void loadData() {

  }

  /**
   * Both the ready flag and visibility are required: initView calls this once the views exist, but
   * it renders only when the page is also visible. The (false, true, false) update is the same
   * unanswered state that openAudio posts.
   */
  @Override public void onPageVisible() {
    if (isViewReady && visibleToUser) {
      populateQuestion();
      if (StringUtils.isNotEmpty(videoUrl)){
        setupVideoPlayer();
      }
      postUpdateEvent(false, true, false);
      postRecordStatus(true);
    }
  }

  /**
   * Only pauses here; saving the position and releasing the player happen in onPause.
   */
  @Override public void onPageHidden() {
    if (isViewReady && StringUtils.isNotEmpty(videoUrl) && videoView != null)
      videoView.pause();
  }


  /**
   * Order matters: videoHeight must be set before setupVideoPlayer reads it, and setupCover
   * creates the adapter that onPageVisible fills.
   */
  @Override public void initView() {
    answered = false;
    videoHeight = getResources().getDimensionPixelOffset(R.dimen.d202);
    setupCover();
    isViewReady = true;
    onPageVisible();
  }

  @Override public void setListener() {
    // On a tap, the choice is stored in the activity under its question id and highlighted. Then
    // 300 ms later the answered update and a refresh event are posted.
    answerAdapter.setListener((position, answer) -> {
      if (!isActivityAlive()) {
        return;
      }
      answered = true;
      CourseDeterMineToReviewActivity activity = (CourseDeterMineToReviewActivity) getActivity();
      activity.recordAnswer(answer.getQuestionId(), answer);
      answerAdapter.selectAnswer(position);
      Observable.timer(300, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
        postUpdateEvent(true, true, true);
        postRefreshEvent();
      }, CrashReporter::reportException);
    });
    // The full-screen handlers later remove this touch listener.
    flVideo.setOnTouchListener(new VideoTouchListener(this));
    videoView.setOnCompletionListener(mp -> {
      ivPlayVideo.setVisibility(View.VISIBLE);
    });
    // Taps within 3000 ms of the last accepted one are dropped. The play button hides when tapped
    // and reappears when playback completes.
    RxView.clicks(ivPlayVideo).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
      ivPlayVideo.setVisibility(View.GONE);
      videoView.start();
    }, Logger::reportThrowable);
  }

  /**
   * Only the ready, visible page reacts. Full screen gives the frame wrap-content height and hides
   * the question; leaving full screen restores videoHeight and shows the question. The new layout
   * params take effect in the method called next.
   */
  @Subscribe
  public void changeFullScreen(FullScreenEvent event) {
    if (isViewReady && visibleToUser) {
      if (event.isFullScreen()) {
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        isInPlaybackState();
      } else {
        videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        openAudio();
      }
    }
  }

  @Override public void isInPlaybackState() {
    if (visibleToUser) {
      llContainer.setVisibility(View.GONE);
      flVideo.setLayoutParams(videoParams);
      flVideo.setOnTouchListener(null);
      postAudioSettings(false, false, false, true);
    }
  }

  /**
   * Posts the answered update if an option was picked before full screen, otherwise the same
   * unanswered update as onPageVisible.
   */
  @Override public void openAudio() {
    if (visibleToUser) {
      llContainer.setVisibility(View.VISIBLE);
      flVideo.setLayoutParams(videoParams);
      flVideo.setOnTouchListener(null);
      if (answered){
        postUpdateEvent(true, true, true);
      } else {
        postUpdateEvent(false, true, false);
      }
    }
  }

  /**
   * A null bundle leaves assessmentDetails null, so populateQuestion and setupCover show nothing
   * from the question.
   */
  @Override public void getArgs(Bundle args) {
    if (args != null) {
      assessmentDetails = (DeterMineToReviewAssessmentDetails) args.getSerializable("model_question");
    }
  }

  /**
   * Only a visible page with a video saves the position and releases the player, which onResume
   * relies on to reopen and seek back.
   */
  @Override public void onPause() {
    super.onPause();
    if (visibleToUser && StringUtils.isNotEmpty(videoUrl)) {
      if (videoView != null) {
        videoView.pause();
        savedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        videoView.release(true);
      }
    }
  }

  /**
   * Playback restarts only if the view reports it was playing; otherwise the player just reopens
   * and seeks to savedPosition.
   */
  @Override public void onResume() {
    super.onResume();
    if (visibleToUser && videoView != null && StringUtils.isNotEmpty(videoUrl)) {
      videoView.openVideo();
      videoView.seekTo(savedPosition);
      if (videoView.wasPlaying) {
        videoView.start();
      }
    }
  }

  /**
   * Forwards each progress value to the controller's progress display.
   */
  @Override
  public void onProgress(int progress) {
    videoController.updateProgress(progress);
  }
}
