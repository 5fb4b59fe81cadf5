/*
 * Drives one video-dialogue exercise. It plays a clip, then has the student read each dialogue
 * line aloud, scores each recording and moves between reading and reciting until the last line is
 * done. onShown resets state and asks the presenter to load the module JSON, and showVideoDialog
 * receives the dialogue, fills the list adapter and starts the video. When playback ends,
 * adjustVideoLayout shrinks the video and, after a delay, openAudio shows the recording area. The
 * presenter callbacks onRecordStart, onRecordStop and onRecordingFinished move recordState between
 * 0, 1 and 2, and scores arrive in showEvaluateResult or showSimilarity, both of which end in
 * saveAnswerRecord, whose per-recording totals and arrays resetState later sends as one tracking
 * event.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.LearnVideoDialogBrivoVioAdapter;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.LearnVideoDialog;
import com.alvodex.stu.model.LearnVideoDialogItem;
import com.alvodex.stu.model.OralTestRecordBean;
import com.alvodex.stu.model.QuestionAnswer;
import com.alvodex.stu.model.QuestionProperty;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.YZSLines;
import com.alvodex.stu.ui.activity.QuestionAnswerActivity;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.brivovio.callback.VideoDialogButtonCallback;
import app.brivovio.callback.VideoDialogAdapterCallback;
import app.brivovio.callback.VideoPlaybackCallback;
import app.brivovio.callback.VideoVoiceVolumeUpdater;
import app.presenter2.QuestionAnswerPresenter;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.ScoreCalculator;
import app.util.Logger;
import app.util.VoiceEngineHelper;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.util.StaticResources;
import app.net.AudioPaths;
import app.common.widget.RecordCoinView;
import g.d.a.C.zoom.VideoTouchListener;
import app.audio.ProgressCallback;
import app.contract.interact.LearnVideoDialogBrivoVioContact;
import app.model.UserProfile;
import app.event.ReleaseAudioEvent;
import app.event.ChangeFullScreenEvent;
import app.event.FullScreenEvent;
import app.event.ShowGuideEvent;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 学习-视频对话-题
 */
public class LearnVideoDialogBrivoVioFragment extends BaseVideoBrivoVioFragment
    implements LearnVideoDialogBrivoVioContact.View2, ProgressCallback {

  @BindView(R.id.rv_video_dialog)
  public RecyclerView rvVideoDialog;
  @BindView(R.id.iv_speech_result)
  public ImageView ivSpeechResult;
  @BindView(R.id.iv_speech_result_top)
  public ImageView ivSpeechResultTop;
  @BindView(R.id.rl_record)
  public RelativeLayout rlRecord;
  @BindView(R.id.cibv_record_question)
  public CustomImageButtonView ibRecordQuestion;
  @BindView(R.id.tv_submit)
  public TextView tvSubmit;
  @BindView(R.id.tv_voice_remind)
  public TextView tvVoiceRemind;
  @BindView(R.id.iv_next)
  public ImageView ivNext;
  @BindView(R.id.tv_text)
  public TextView tvText;
  @BindView(R.id.tv_all_text)
  public TextView tvAllText;
  @BindView(R.id.ll_container)
  public LinearLayout llContainer;
  @BindView(R.id.tv_next)
  public TextView tvNext;
  @BindView(R.id.ll_voice_line)
  public LinearLayout llVoiceLine;
  @BindView(R.id.view_voice_line)
  public VoiceLineView viewVoiceLine;
  @BindView(R.id.fl_video)
  public FrameLayout flVideo;
  @BindView(R.id.cibv_record)
  public CustomImageButtonView btnRecord;
  @BindView(R.id.rl_root)
  public RelativeLayout rlRoot;
  @BindView(R.id.fl_video_shade)
  public RelativeLayout flVideoShade;
  @BindView(R.id.ib_shade_replay)
  public ImageButton ibShadeReplay;
  @BindView(R.id.tv_notes)
  public TextView tvNotes;
  @BindView(R.id.video_view)
  public IjkVideoView videoView;
  @BindView(R.id.video_controller)
  public IjkMediaController videoController;

  /**
   * Created in initView. Every recording, evaluation and tracking call goes through it, so
   * initView must run before any listener or presenter callback fires.
   */
  public LearnVideoDialogBrivoVioContact.Presenter presenter;
  /**
   * Coin and credit popup that addScoreView adds to rlRoot. It is shown after a scored recording
   * or a question-answer rating.
   */
  public RecordCoinView scoreView;
  /**
   * Counts recordings that earned non-zero gold on a visible page. It survives recreation through
   * onSaveInstanceState and is passed to postReciteRecording.
   */
  public int recordCount;
  /**
   * State 2 is set by onRecordStop. onRecordingFinished, onRecordingCancelled, onError and
   * onEvaluateEnd put it back to 0, and resetPlayerState treats states 1 and 2 differently.
   */
  public int recordState = 0;//录音状态：0 空闲，1 录音中，2
  public long requestStartTime = 0L;
  /**
   * Set in onRecordingFinished to recordDuration / 1000, so 3,500 ms gives 3. It is zeroed on
   * cancel or error.
   */
  public long videoPosition = 0L;//录音时长（秒）
  public long recordDuration;//录音时长（毫秒）
  public QuestionAnswer questionAnswer;
  public OralTestRecordBean oralTestRecord;
  /**
   * Latest recognizer text, used for the word count and the ASR array in saveAnswerRecord. It is
   * not cleared between recordings.
   */
  public String recognizedText;
  public String sourceVoice;
  /**
   * Set when a pending evaluation is cancelled so that a new one can start. It makes onEvaluateEnd
   * skip the result of the cancelled attempt.
   */
  public boolean ignoreResult;
  public double lastScore;
  public double lastEqualScore;
  public boolean isLastItem;
  public boolean isFirstLaunch = true;//是否首次加载
  public boolean isFinish;//是否全部唱完
  /**
   * Saved in onPause and sought back to in onResume. initView and resetState reset it to 0.
   */
  public int savedVideoPosition;
  public boolean isVideoFinished;//视频是否播放完
  /**
   * Makes onAudioRecognized add the current line's words to the word count only once per onShown.
   */
  public boolean scriptPlayed;
  public int evaluation;//对话问题评价
  public int pageTimes;//页面访问次数
  public String courseId;
  public String moduleId = "0";
  public String moduleJson;
  public boolean isFirstRound;
  public boolean isRetrying;//重说状态
  public boolean isRecite;//是否是背诵状态
  /**
   * onRecordFinished adds one after each finished or cancelled recording. saveAnswerRecord
   * compares it to decide when to switch between reading and reciting, and resets it to 0 on each
   * switch.
   */
  public int memberRecordCount;//当前角色的录音次数

  public boolean isRecording;
  public long recordStartTime;
  public long silenceStartTime;

  public List<LearnVideoDialogItem> items;
  public LearnVideoDialogBrivoVioAdapter adapter;
  public List<Long> audioLengthArray;
  /**
   * Start of the wall-clock window that getLearningStatistics uses to cap listening time. It is
   * reset in onResume and onShown.
   */
  public long startTime12;
  public List<Integer> audioParagraphArray;
  public List<String> audioAsrArray;
  public List<Integer> audioCreditArray;
  public List<Integer> audioGoldArray;
  /**
   * Running totals over all recordings, using the scaled values from saveAnswerRecord.
   * reportPlaybackStats reports them.
   */
  public int credit;
  public int gold;
  public List<String> dictionaryArray;
  public LinearLayoutManager layoutManager;
  public List<Integer> audioScoreArray;
  /**
   * The similarity equal value of each recording, appended in showSimilarity in arrival order.
   */
  public List<Double> accuracyList;

  /**
   * True from initView until onDestroyView. The Otto handlers, resetState and onShown return early
   * when it is false.
   */
  public boolean isActive;//该fragment是否活跃

  public String currentScript;//当前播放的对话
  public LearnVideoDialog learnVideoDialog;//这部电影相关的所有对话
  public LearnVideoDialogItem currentItem;//当前playe对话
  /**
   * Cleared by onRecordStart and set by showSimilarity, even to null. As a result, onEvaluateEnd
   * can only show the similarity of the current attempt.
   */
  public Similarity lastSimilarity;//上一次的Similarity
  /**
   * Extra fields for the question-answer tracking event, filled by putQuestionParams and
   * reportRatingBar.
   */
  public Map<String, Object> trackParams;//追踪跟读内容
  /**
   * Grades from computeGradeFor since the last mode switch. saveAnswerRecord looks for "A_PLUS" or
   * "A" here and clears the list when it changes mode.
   */
  public List<String> scoreLevels;//角色一的评级


  @Override
  public void getArgs(Bundle intent) {
    // Reads the keys written by newInstance. A null bundle leaves courseId and moduleJson null.
    if (intent == null) return;
    courseId = intent.getString("COURSE_ID");
    moduleJson = intent.getString("moduleJson");
  }

  @Override
  public void initView() {
    // Resets the per-exercise flags, creates the presenter and the score view, then calls onShown,
    // which does its own active and visibility checks.
    super.initView();
    presenter = new QuestionAnswerPresenter(this);
    scoreLevels = new ArrayList<>();
    isRecite = false;
    isFirstRound = true;
    isRetrying = false;
    ibRecordQuestion.setText(getString(R.string.icon_ai_question));
    ibRecordQuestion.setImageView(R.drawable.icon_question_answer);
    memberRecordCount = 0;
    trackParams = new HashMap<>();
    isLastItem = false;//最后一项
    isVideoFinished = false;
    scriptPlayed = false;
    if (!isFirstLaunch) {
      // Gives the video a 16:9 height from the screen width when this is not the first launch. A
      // width of 1080 gives 1080 * 9 / 16 = 607 after integer division.
      videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
      videoParams = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
      videoParams.setMargins(0, 0, 0, margin);
      btnRecord.setVisibility(View.VISIBLE);
      flVideo.setLayoutParams(videoParams);
    }
    learnVideoDialog = new LearnVideoDialog();
    savedVideoPosition = 0;
    recordState = 0;
    rlRecord.setVisibility(View.GONE);
    btnRecord.setVisibility(View.VISIBLE);
    addScoreView();
    isActive = true;
    onShown();
  }

  private void addScoreView() {
    scoreView = new RecordCoinView(context);
    rlRoot.addView(scoreView);
  }

  @Override
  public void setListener() {
    //下一页
    RxView.clicks(ivNext)
        .throttleFirst(3000L, TimeUnit.MILLISECONDS)
        .subscribe(aVoid -> {
        }, Logger::reportThrowable);
    initRecordButton();
    ibRecordQuestion.setListener(() -> {
      openQuestionAnswer();
    });
    // Both RxView streams here use throttleFirst, so taps within 3 s count once. A replay hides
    // the end-of-video shade, stops any recording through resetPlayerState and restarts the video.
    RxView.clicks(ibShadeReplay)
        .throttleFirst(3000L, TimeUnit.MILLISECONDS)
        .subscribe(aVoid -> {
          flVideoShade.setVisibility(View.GONE);
          resetPlayerState();
          videoView.start();
        }, Logger::reportThrowable);
    // openAudio, isInPlaybackState and the non-first path of onShown remove this touch listener
    // again.
    flVideo.setOnTouchListener(new VideoTouchListener(this));
  }

  private void goNextItem() {
    // Hides the next-page arrow unless the current line is the last. On the last line it marks the
    // exercise finished and shows the arrow, and both paths then refresh the adapter with its next
    // marker on.
    if (adapter.getCurrentIndex() < adapter.getItemCount() - 1) {
      ivNext.setVisibility(View.GONE);
    } else {
      isLastItem = true;//最后一项
      isFinish = true;//全部完成
      postFlags(true, false, false);//答案显示位置
      ivNext.setVisibility(View.VISIBLE);
      showRecordButton(true);
    }
    refreshAdapter();
  }

  @Override
  public void openAudio() {
    // Runs after the video ends or leaves full screen. It reveals the dialogue list and recording
    // area at the current videoParams, and isFinish chooses which flags postFlags sends.
    if (!visibleToUser) return;
    llContainer.setVisibility(View.VISIBLE);
    rlRecord.setVisibility(View.VISIBLE);
    flVideo.setLayoutParams(videoParams);
    isVideoFinished = true;
    flVideo.setOnTouchListener(null);
    if (isFinish) {
      postFlags(true, true, true);
    } else {
      postFlags(false, true, false);//答案显示位置
    }
  }

  public String getModuleId() {
    // Value read from the host activity's getCountText in onShown, and "0" before that.
    return this.moduleId;
  }

  private void showRecordButton(boolean visible) {
    btnRecord.setVisibility(View.VISIBLE);
  }

  private void setVideoCompletionListener() {
    // On completion in portrait, the first end exits full screen and shrinks the video through
    // adjustVideoLayout. isVideoFinished stops that from repeating, while both branches show the
    // replay shade.
    videoView.setOnCompletionListener(iMediaPlayer -> {
      if (!isVideoFinished) {
        int orientation = context.getResources().getConfiguration().orientation;
        //竖屏
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
          llContainer.setVisibility(View.VISIBLE);
          rlRecord.setVisibility(View.VISIBLE);
          videoController.exitFullScreen();
          adjustVideoLayout();
          isVideoFinished = true;
        }
        flVideoShade.setVisibility(View.VISIBLE);
        flVideoShade.setOnClickListener(null);
      } else {
        flVideoShade.setVisibility(View.VISIBLE);
        flVideoShade.setOnClickListener(null);
      }
    });
  }

  /**
   * 视频缩放动画
   */
  private void adjustVideoLayout() {
    // Animates the frame up from the offset that centred it vertically. A 1920 px screen with a
    // 607 px video starts it (1920 - 607) / 2 = 656 px down, and the frame then gets the 16:9
    // height.
    ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - videoHeight) / 2, 0.0F);
    videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
    videoParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
    videoParams.setMargins(0, 0, 0, margin);
    flVideo.setLayoutParams(videoParams);
    FullScreenEvent fullScreenEvent = new FullScreenEvent();
    fullScreenEvent.setFullScreen(false);
    // Tells other subscribers that the video has left full screen.
    OttoManager.getInstance().post(fullScreenEvent);
    // openAudio is deferred by 420 ms instead of being called directly. Errors go to
    // CrashReporter.
    Observable.timer(420L, TimeUnit.MILLISECONDS)
        .compose(applyIoSchedulers())
        .subscribe(l -> openAudio(), CrashReporter::reportException);
  }

  public void resetPlayerState() {
    // Stops recording work according to recordState: state 1 releases the presenter, state 2
    // cancels recording and state 0 does nothing. It is called before replay, on pause, on reset
    // and when the video is prepared.
    if (recordState == 1) {
      presenter.release();
    } else if (recordState == 2) {
      presenter.cancelRecording();
    }
  }

  public void handleRecordAction() {
    // Single entry point for a voice-line tap, chosen by recordState. State 0 starts evaluation of
    // the current line's script, state 1 asks the presenter to toggle recording, and state 2
    // cancels the pending attempt and starts a new evaluation of the same script 100 ms later.
    switch (recordState) {
      case 0:
        tvNext.setVisibility(View.GONE);
        // Needs a loaded, non-empty item list. currentItem and the played script both come from
        // the adapter's current index.
        if (ListU.notEmpty(items) && adapter.getCurrentIndex() <= items.size()) {
          currentItem = items.get(adapter.getCurrentIndex());
          playScript(items.get(adapter.getCurrentIndex()).getScript());
        }
        adapter.notifyDataSetChanged();
        break;
      case 1:
        requestNextPlay();
        break;
      case 2:
        // Must be set before cancelRecording so that onEvaluateEnd for the cancelled attempt shows
        // no score.
        ignoreResult = true;
        presenter.cancelRecording();
        Observable.timer(100L, TimeUnit.MILLISECONDS)
            .compose(applyIoSchedulers())
            .subscribe(aLong -> presenter.startEvaluation(currentScript, "YZS_NORMAL"), CrashReporter::reportException);
        break;
    }
  }

  private void playScript(String resId) {
    // Pauses the video if it is playing. It then stores the script as currentScript, which
    // evaluateText, the score calculation and the word-score record all read.
    if (videoView != null && videoView.isPlaying())
      videoView.pause();
    currentScript = resId;
    presenter.startEvaluation(currentScript, "YZS_NORMAL");
  }

  private void requestNextPlay() {
    presenter.toggleRecording();
  }

  private void onRecordFinished() {
    // Shared by finished and cancelled recordings and posted to the UI thread. It hides the voice
    // line, unlocks the adapter, shows the recite icon while reciting or the read-again icon
    // otherwise, scrolls to the current line and adds one to memberRecordCount.
    activity.runOnUiThread(() -> {
      if (!isActivityAlive()) return;
      llVoiceLine.setVisibility(View.INVISIBLE);
      rlRecord.setVisibility(View.VISIBLE);
      tvVoiceRemind.setText("");
      isRecording = false;
      tvVoiceRemind.setVisibility(View.INVISIBLE);
      adapter.setInteractionLocked(false);//闭麦
      //不是最后一项
      if (adapter.getCurrentIndex() < adapter.getItemCount() - 1) {
        ivNext.setVisibility(View.GONE);
        if (isRecite) {
          btnRecord.setImageView(R.drawable.icon_btn_record_recite);
          btnRecord.setText(getString(R.string.icon_recite));
        } else {
          btnRecord.setImageView(R.drawable.icon_btn_record_again);
          btnRecord.setText(getString(R.string.icon_read));
        }
        scrollToCurrentItem();
        //演唱次数+1
        memberRecordCount++;
      } else {
        //最后一项
        if (isRecite) {//查看是否开启背诵
          btnRecord.setImageView(R.drawable.icon_btn_record_recite);
          btnRecord.setText(getString(R.string.icon_recite));
        } else {
          btnRecord.setImageView(R.drawable.icon_btn_record_again);
          btnRecord.setText(getString(R.string.icon_read));
        }
        scrollToCurrentItem();
        memberRecordCount++;//演唱
      }
    });
  }

  private void refreshAdapter() {
    // Turns on the adapter's next marker, then redraws and scrolls to the current line.
    adapter.setShowNext(true);
    scrollToCurrentItem();
  }

  private void scrollToCurrentItem() {
    // Passes recordState to the adapter as its mode and redraws. It scrolls only when the current
    // index is not 0.
    adapter.setMode(recordState);
    adapter.notifyDataSetChanged();
    if (adapter.getCurrentIndex() != 0) {
      scrollToPosition(adapter.getCurrentIndex());
    }
  }

  private void openQuestionAnswer() {
    // Sends the loaded QuestionAnswer as JSON to QuestionAnswerActivity with request code 10001,
    // which onActivityResult matches. The question button stays hidden until a record comes back.
    Intent itt = new Intent();
    itt.putExtra("question_answer", GsonU.string(questionAnswer));
    itt.setClass(context, QuestionAnswerActivity.class);
    startActivityForResult(itt, 10001);
    ibRecordQuestion.setVisibility(View.INVISIBLE);
  }

  private void initRecordButton() {
    // VideoDialogButtonCallback handles record-button taps. Voice-line taps, at most one per 500
    // ms, go to handleRecordAction once the fragment is attached.
    btnRecord.setListener(new VideoDialogButtonCallback(this));
    RxView.clicks(viewVoiceLine)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(eventObject -> {
          if (getActivity() == null) return;
          handleRecordAction();
        }, Logger::reportThrowable);
  }

  /**
   * 滚动到指定项：在可见范围内时按偏移滚动，否则直接跳转
   */
  public void scrollToPosition(int position) {
    int firstPosition = layoutManager.findFirstVisibleItemPosition();
    int lastPosition = layoutManager.findLastVisibleItemPosition();
    // Positions at or above the first visible item, or below the last one, jump directly. A
    // visible one is smooth-scrolled by its child's top: with items 3 to 7 on screen, position 5
    // is child 2 and moves up by that child's top offset.
    if (position <= firstPosition) {
      rvVideoDialog.scrollToPosition(position);
    } else if (position <= lastPosition) {
      int top = rvVideoDialog.getChildAt(position - firstPosition).getTop();
      rvVideoDialog.smoothScrollBy(0, top);
    } else {
      rvVideoDialog.scrollToPosition(position);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Only isFinish and recordCount survive recreation. onCreate reads them back.
    outState.putBoolean("isFinish", isFinish);
    outState.putInt("recordCount", recordCount);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Falls back to false and 0 when the keys are missing.
      isFinish = savedInstanceState.getBoolean("isFinish", false);
      recordCount = savedInstanceState.getInt("recordCount", 0);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Cleared first so that the Otto handlers, resetState and onShown stop acting. The player and
    // controller are then released, and the controller reference is set to null.
    isActive = false;
    if (videoView != null) {
      videoView.stopPlayback();
      videoView.release(true);
    }
    if (videoController != null) {
      videoController.release();
      videoController = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only the visible page saves its position and tears down the player. It then stops any
    // recording and redraws the list.
    if (visibleToUser) {
      if (videoView != null) {
        videoView.pause();
        savedVideoPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        videoView.release(true);
      }
      resetPlayerState();
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restarts the listening window. A visible page reopens the video at savedVideoPosition and
    // starts it only when the view's shouldResume flag is set.
    startTime12 = System.currentTimeMillis();
    if (visibleToUser) {
      if (videoView != null) {
        videoView.openVideo();
        videoView.seekTo(savedVideoPosition);
        if (videoView.shouldResume) {
          videoView.start();
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Result of openQuestionAnswer.
    if (requestCode == 10001) {
      if (data == null) return;
      Bundle extras = data.getExtras();
      if (extras == null) return;
      oralTestRecord = (OralTestRecordBean) extras.getSerializable(getString(R.string.question_answer));
      QuestionProperty property = (QuestionProperty) extras.getSerializable(getString(R.string.property));
      Logger.logInfo(oralTestRecord);
      // Tracking params are stored before the null check, so they are kept even when no record
      // returns. The rating, the coins and the question button only follow a non-null record.
      putQuestionParams(property);
      if (oralTestRecord == null) return;
      reportRatingBar(oralTestRecord.getRatingBar());
      ibRecordQuestion.setVisibility(View.VISIBLE);
    }
  }

  private void putQuestionParams(QuestionProperty property) {
    // Copies the answer request and result fields into trackParams under fixed keys. A null
    // property leaves trackParams unchanged.
    if (property == null) return;
    trackParams.put("question_type","INTELLIGENT_QUESTION_ANSWER");
    trackParams.put("source_voice","cloudVoice");
    trackParams.put("audio_url",property.getAudio_url());
    trackParams.put("request_start",property.getRequest_start());
    trackParams.put("request_end",property.getRequest_end());
    trackParams.put("standard_answer",property.getStandard_answer());
    trackParams.put("return_result",property.getReturn_result());
    trackParams.put("return_score",property.getReturn_score());
  }

  private void updateGoldIncrement(long hourGain) {
    // Calls getLearningStatistics twice, and each call rebuilds its listen-count record before the
    // record and gold are stored on it.
    getLearningStatistics().setOralTestRecordBeen(oralTestRecord);
    getLearningStatistics().setGoldIncrement((int) hourGain);
  }

  /**
   * 根据评分计算credit和gold
   */
  private void reportRatingBar(float rating) {
    ScoreCalculator.getSmartAnswerScore(rating)
        .subscribe(creditValue -> {
          // Gold is 1 when credit is 1, otherwise credit / 2 by integer division, so credit 7
          // gives 3 and credit 0 gives 0.
          long goldValue = 1;
          if (creditValue != 1) {
            goldValue = creditValue / 2;
          }
          oralTestRecord.setCredit(creditValue);//credit
          oralTestRecord.setGold(goldValue);//gold
          trackParams.put("credit",creditValue);
          trackParams.put("gold",goldValue);
          // The popup shows only for non-zero credit on a visible, live page. Statistics and the
          // voice_request event are sent for every rating.
          if(creditValue != 0) {
            if (scoreView != null && getUserVisibleHint() && isActivityAlive()) {
              scoreView.setVisibility(View.VISIBLE);
              scoreView.showRecordResult(goldValue, creditValue);
              setProgress(0);
            }
          }
          updateGoldIncrement(goldValue);
          presenter.trackEvent("track", "voice_request", trackParams);
        });
  }

  @Override
  public void onError(String message, String sourceVoice) {
    // Deletes the raw PCM file and resets recording state before tracking, so the tracked duration
    // is 0.
    if (!isActivityAlive()) return;
    onTip(message);
    FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
    recordState = 0;
    videoPosition = 0;
    recordDuration = 0;
    this.sourceVoice = sourceVoice;//录音来源
    VoiceEngineHelper.trackVoiceRequest(this.sourceVoice, videoPosition, message, 0.0F);
  }

  @Override
  public void onEvaluateEnd() {
    if (!isActivityAlive()) return;
    // An "iFly" source shows the similarity result and any other source shows the score.
    // ignoreResult is cleared after the check, so only one result is skipped.
    recordState = 0;
    if (isActivityAlive() && !ignoreResult) {
      if (StringUtils.equals(sourceVoice, "iFly")) {
        showSimilarityResult(ivSpeechResult, lastSimilarity, btnRecord, false);
      } else {
        showScoreResult(ivSpeechResult, lastScore, btnRecord, false);
      }
    }
    ignoreResult = false;
  }

  @Override
  public void onAudioRecognized(String text, String sourceVoice) {
    if (!isActivityAlive()) return;
    // The first recognition after onShown adds the current line's formatted script to the word
    // count.
    if (!scriptPlayed) {
      if (ListU.notEmpty(items) && adapter.getCurrentIndex() <= items.size()) {
        accumulateWordCounts(TextFormatter.formatScript(items.get(adapter.getCurrentIndex()).getScript()));
      }
      scriptPlayed = true;
    }
    this.sourceVoice = sourceVoice;
    recognizedText = text;
    // Text evaluation is skipped when postReciteRecording(recordCount) returns true.
    if (!postReciteRecording(recordCount)) {
      presenter.evaluateText(currentScript, text);
    }
  }

  @Override
  public void showEvaluateResult(YZS yzs) {
    if (!isActivityAlive()) return;
    // Marks the source as "yzs" and turns the first line's score into a fraction, so 85 becomes
    // 0.85. Credit is weighted by the script length without punctuation, and an empty script
    // scores 0 credit and 0 gold.
    sourceVoice = "yzs";
    if (!postReciteRecording(recordCount)) {
      lastScore = ((YZSLines) yzs.getLines().get(0)).getScore() / 100.0;
      audioPath = yzs.getUrl();
      String speakText = stripPunctuation(currentScript);
      long credit;
      long gold;
      if (StringUtils.isNotEmpty(speakText)) {
        credit = scoreWeighted(lastScore, speakText.length());
        // Gold is 1 when credit is 1, otherwise half the credit rounded up, e.g. credit 6 gives
        // 3 and credit 7 gives 4.
        gold = credit != 1L ? (long) Math.ceil(credit / 2.0) : 1L;
      } else {
        credit = 0L;
        gold = 0L;
      }
      // Tracks the request, records the word score and grade, then hands off to saveAnswerRecord.
      putExtraParam("audio_url", audioPath);
      VoiceEngineHelper.trackVoiceRequest(sourceVoice, videoPosition, "", credit);
      recordWordScore(currentScript, false, lastScore, moduleId);
      scoreLevels.add(computeGradeFor(currentScript, isRecite, lastScore));
      saveAnswerRecord(gold, credit, lastScore);
    }
  }

  @Override
  public void showSimilarity(Similarity similarity) {
    if (!isActivityAlive()) return;
    // Stored before the null check, so a null similarity also clears the value that onEvaluateEnd
    // shows.
    lastSimilarity = similarity;
    if (similarity == null) return;
    double equal = similarity.getEqual();
    lastEqualScore = equal;//所有录音得分
    accuracyList.add(equal);//保存每次录音accuracy（一段话的相似度）
    // Coins are passed to saveAnswerRecord as the gold amount.
    long coins = similarity.getCoins();//一段话录音的水滴
    long credit = similarity.getCredit();
    VoiceEngineHelper.trackVoiceRequest(sourceVoice, videoPosition, "", credit);
    recordWordScore(currentScript, false, equal, moduleId);//不是录音
    scoreLevels.add(computeGradeFor(currentScript, isRecite, equal));
    saveAnswerRecord(coins, credit, equal);
  }

  @Subscribe
  public void changeFullScreen(ChangeFullScreenEvent changeFullScreenEvent) {
    // Full screen gives the video wrap-content height with no margin and hides the recording area.
    // Leaving full screen marks the video finished and runs the shrink animation, which opens the
    // recording area after its delay.
    if (!isActive || !visibleToUser) return;
    if (changeFullScreenEvent.isFullScreen()) {
      videoParams = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      videoParams.setMargins(0, 0, 0, 0);
      isInPlaybackState();
    } else {
      isVideoFinished = true;
      adjustVideoLayout();
    }
  }

  @Subscribe
  public void releaseAudioFunc(ReleaseAudioEvent flag) {
    // Cancels any recording when the event reaches the active, visible page.
    if (!isActive || !visibleToUser) return;
    if (presenter != null) presenter.cancelRecording();
  }

  @Subscribe
  public void showGuide(ShowGuideEvent event) {
    if (!isActive || !visibleToUser) return;
    if (!isActivityAlive()) return;
  }

  @Override
  public void isInPlaybackState() {
    // Hides the recording area and the dialogue list while the video fills the frame, and removes
    // the touch listener.
    if (!visibleToUser) return;
    rlRecord.setVisibility(View.GONE);
    llContainer.setVisibility(View.GONE);
    flVideo.setLayoutParams(videoParams);
    flVideo.setOnTouchListener(null);
    // 隐藏course中recycleView
    postFlagSetFull(false, false, false, true);
  }

  @Override
  public LearningStatistics getLearningStatistics() {
    // Caps the player's listen time by the wall time since startTime12. 90,000 listened against
    // 60,000 elapsed gives 60,000, stored as 60 after dividing by 1000.
    int realDuring = (int) (System.currentTimeMillis() - startTime12);
    LearningStatistics learningStatistics = super.getLearningStatistics();
    if (videoView != null) {
      int listenDuring = videoView.getListenDuring();
      //listenDuring 为正常听力，realDuring为实际听力
      int fitListenDuring = listenDuring > realDuring ? realDuring : listenDuring;
      long level = 0;
      // Level is the current student's goal id, or 0 when there is no profile or no goal. Without
      // a video view the base statistics are returned unchanged.
      UserProfile currentProfile = StudentInfoHelper.getCurrentStudent();
      if (currentProfile != null) {
        level = currentProfile.getGoalid() == null ? 0 : currentProfile.getGoalid();
      }
      CountListenBean mCountListenBean = new CountListenBean();
      mCountListenBean.setUserId(StudentApplication.getStudentId());
      mCountListenBean.setLevel(((int) level));
      mCountListenBean.setMd5("");
      mCountListenBean.setCount(1);
      mCountListenBean.setWordCount(wordCount);
      mCountListenBean.setSpeed(1);
      mCountListenBean.setDuration(fitListenDuring / 1000);
      learningStatistics.setCountListenBean(mCountListenBean);
    }
    return learningStatistics;
  }

  @Override
  public void resetState() {
    // Returns the page to idle read mode, hides the recording area, stops recording and the video,
    // then reports the collected statistics.
    if (!isActive) return;
    //清空所有状态
    isRetrying = false;
    isRecite = false;
    memberRecordCount = 0;
    llContainer.setVisibility(View.GONE);
    rlRecord.setVisibility(View.GONE);
    //重新恢复状态
    btnRecord.setImageView(R.drawable.icon_btn_record);//底部按钮
    btnRecord.setText(getString(R.string.icon_read));
    resetPlayerState();
    if (videoView != null)
        videoView.pause();
    flVideoShade.setVisibility(View.GONE);
    savedVideoPosition = 0;
    reportPlaybackStats();
  }

  private void reportPlaybackStats() {
    // Nothing is reported when CourseHelper.enabled is set.
    if (CourseHelper.enabled)
        return;
    if (videoView != null) {
        putExtraParam("paused_times", videoView.pausedTimes);
        putExtraParam("changed_position", videoView.changedPosition);
        putExtraParam("ended_position", videoView.getCurrentPosition());
        // Uses the current position when changedPosition is 0, otherwise originalLength.
        putExtraParam("listening_duration", (long) (videoView.changedPosition == 0 ? videoView.getCurrentPosition() : videoView.originalLength));
        putExtraParam("audio_original_length", videoView.originalLength);
        putExtraParam("interrupted", videoView.isInterrupted());
    }
    putExtraParam("audio_length_array", audioLengthArray);//记录每次录音的时长
    putExtraParam("audio_paragraph_array", audioParagraphArray);
    putExtraParam("audio_asr_array", audioAsrArray);
    putExtraParam("audio_credit_array", audioCreditArray);
    putExtraParam("audio_gold_array", audioGoldArray);
    putExtraParam("gold", gold);
    putExtraParam("credit", credit);
    putExtraParam("dictionary_array", dictionaryArray);
    putExtraParam("expand_tips", false);
    putExtraParam("evaluation", evaluation);
    putExtraParam("page_times", pageTimes);
    putExtraParam("problem_checksum", learnVideoDialog.getChecksum());
    putExtraParam("source_voice", sourceVoice);
    putExtraParam("audio_score_array", audioScoreArray);
    putExtraParam("accuracy", accuracyList);//保存每次录音accuracy（一段话的相似度）
    // Every putExtraParam value above goes out in this one event.
    trackEventWithParams("track", "student_template_learning_video_dialogue");
  }

  @Override
  public void onShown() {
    // Resets the read/recite state for a fresh visit, rebuilds the adapter and every per-recording
    // list, then asks the presenter to load the module. The first visit puts the video in full
    // screen and announces it, while later visits go straight to the recording area.
    if (!isActive || !visibleToUser) return;
    if (!isActivityAlive()) return;
    // Throws if the fragment is detached. The host activity must be a
    // BaseCountDataBrivoVioDataActivity.
    moduleId = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();
    isRecite = false;
    memberRecordCount = 0;
    isFirstRound = true;
    isRetrying = false;
    ibRecordQuestion.setVisibility(View.GONE);
    btnRecord.setVisibility(View.VISIBLE);
    btnRecord.setImageView(R.drawable.icon_btn_record);
    btnRecord.setText(getString(R.string.icon_read));//底部按钮
    isVideoFinished = false;
    scriptPlayed = false;
    if (isFirstLaunch) {
      llContainer.setVisibility(View.GONE);
      rlRecord.setVisibility(View.GONE);
      videoController.enterFullScreen();
      FullScreenEvent fullScreenEvent = new FullScreenEvent();
      fullScreenEvent.setFullScreen(true);
      videoParams = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
      flVideo.setLayoutParams(videoParams);
      OttoManager.getInstance().post(fullScreenEvent);
      postFlagSetFull(false, false, false, true);
      isFirstLaunch = false;
    } else {
      flVideo.setOnTouchListener(null);
      rlRecord.setVisibility(View.VISIBLE);
      if (isFinish) {
        isVideoFinished = true;
        postFlags(true, true, true);
      } else {
        isVideoFinished = true;
        postFlags(false, true, false);//答案显示位置
      }
    }
    ivNext.setVisibility(View.GONE);
    layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvVideoDialog.setLayoutManager(layoutManager);
    adapter = new LearnVideoDialogBrivoVioAdapter(context);
    items = new ArrayList<>();
    audioLengthArray = new ArrayList<>();
    audioParagraphArray = new ArrayList<>();
    audioAsrArray = new ArrayList<>();
    audioCreditArray = new ArrayList<>();
    audioGoldArray = new ArrayList<>();
    dictionaryArray = new ArrayList<>();
    audioScoreArray = new ArrayList<>();
    accuracyList = new ArrayList<>();
    wordCount = 0;//课件单词个数
    startTime12 = System.currentTimeMillis();
    // Loads the dialogue that showVideoDialog later uses, so the lists and adapter above must
    // exist first.
    presenter.loadModule(moduleJson);
    setVideoCompletionListener();
    postLoginFlag(false);
  }

  @Override
  public int setView() {
    return R.layout.frg_learn_video_dialog_take_interact;
  }

  @Override
  public void setupComponent(AppComponent appComponent) {

  }

  /**
   * 保存本次录音的得分，并根据录音次数和评级切换跟读/背诵状态
   */
  private void saveAnswerRecord(long gold, long credit, double score) {
    if (gold != 0 && scoreView != null && getUserVisibleHint() && isActivityAlive()) {
      // Counts only recordings with non-zero gold on a visible, live page.
      recordCount++;
      if (scoreView != null && getUserVisibleHint() && isActivityAlive()) {
        // Gold and credit are replaced here by their scaled values, and the record call, totals
        // and arrays below receive the scaled values.
        gold = scaledDurationAltNoFlag(gold);
        credit = scaledDurationAltDefault(credit);
        scoreView.setVisibility(View.VISIBLE);
        scoreView.showRecordResult(gold, credit);
      }
    }

    // Runs 300 ms later and reads memberRecordCount after onRecordFinished has incremented it.
    // While reading, 2 or 3 recordings switch to reciting only if an "A" or "A_PLUS" grade was
    // collected, and any count other than 0 or 1 switches without a grade check, so a third
    // reading without an A grade keeps reading and a fourth switches.
    Observable.timer(300L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong -> {
      Logger.logInfo("dialogVideo adapter.getCurrentIndex()  " + adapter.getCurrentIndex() + "  isRecite  " + isRecite + " adapter.getItemCount() - 1" + (adapter.getItemCount() - 1) + " recorderCountForMember " + memberRecordCount);
      if (adapter.getCurrentIndex() < adapter.getItemCount() - 1) {
        ivNext.setVisibility(View.GONE);
        // While reciting at 0 or 1 recordings, the page returns to reading only with an A grade,
        // and at any other count it returns regardless. Either way refreshAdapter marks the next
        // line.
        if (isRecite) {//背诵模式
          if (memberRecordCount == 1 || memberRecordCount == 0) {
            if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
              isRecite = false;
              memberRecordCount = 0;
              scoreLevels.clear();
              refreshAdapter();
              Logger.logInfo("dialogVideo 角色一 背 2到3次  isRecite  " + isRecite);
            }
          } else {
            isRecite = false;
            memberRecordCount = 0;
            scoreLevels.clear();
            refreshAdapter();
            Logger.logInfo("dialogVideo 角色一 背  4次  isRecite  " + isRecite);
          }
        } else {
          if (memberRecordCount == 2 || memberRecordCount == 3) {
            if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
              isRecite = true;//变成背
              memberRecordCount = 0;
              scoreLevels.clear();
              btnRecord.setImageView(R.drawable.icon_read_recite);
              btnRecord.setText(getString(R.string.recite_module));
              Logger.logInfo("dialogVideo 角色一 读  isRecite  " + isRecite);
            }
          } else if (memberRecordCount != 1 && memberRecordCount != 0) {
            isRecite = true;
            scoreLevels.clear();
            memberRecordCount = 0;
            btnRecord.setImageView(R.drawable.icon_read_recite);
            btnRecord.setText(getString(R.string.recite_module));
            Logger.logInfo("dialogVideo 角色一 读  isRecite  " + isRecite);
          }
        }
      } else {//最后一项
        // On the last line, reciting that passes the same test finishes the exercise instead of
        // returning to reading. isFinish and isLastItem are set, the next arrow appears and
        // postFlags sends the finished flags.
        if (isRecite) {
          if (memberRecordCount == 1 || memberRecordCount == 0) {
            if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
              //进入下一页
              isLastItem = true;
              isFinish = true;
              Observable.timer(200L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong1 -> {
              }, CrashReporter::reportException);
              btnRecord.setVisibility(View.VISIBLE);
              ivNext.setVisibility(View.VISIBLE);//下一页
              showRecordButton(true);
              memberRecordCount = 0;
              postFlags(true, true, true);     //答案显示位置
              Logger.logInfo("dialogVideo  读  2到3次 下一页 isRecite  " + isRecite);
            }
          } else {
            Observable.timer(200L, TimeUnit.MILLISECONDS).compose(applyIoSchedulers()).subscribe(aLong1 -> {
            }, CrashReporter::reportException);
            btnRecord.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);//下一页
            showRecordButton(true);
            memberRecordCount = 0;
            isLastItem = true;
            isFinish = true;
            postFlags(true, true, true);     //答案显示位置
            Logger.logInfo("dialogVideo  读  4次 下一页 isRecite  " + isRecite);
          }
        } else {
          // Reading on the last line switches to reciting by the same rules as the other lines.
          if (memberRecordCount == 2 || memberRecordCount == 3) {
            if (scoreLevels.contains("A_PLUS") || scoreLevels.contains("A")) {
              isRecite = true;//变成背
              memberRecordCount = 0;
              scoreLevels.clear();
              btnRecord.setImageView(R.drawable.icon_read_recite);
              btnRecord.setText(getString(R.string.recite_module));
              Logger.logInfo("dialogVideo 2到3次 读  isRecite  " + isRecite);
            }
          } else if (memberRecordCount != 1 && memberRecordCount != 0) {
            isRecite = true;//变成背
            scoreLevels.clear();
            memberRecordCount = 0;
            btnRecord.setImageView(R.drawable.icon_read_recite);
            btnRecord.setText(getString(R.string.recite_module));
            Logger.logInfo("dialogVideo 4次 读  isRecite  " + isRecite);
          }
        }
      }
    }, CrashReporter::reportException);

    // The word count is 0 when nothing was recognized, otherwise the stem-word count of the
    // recognized text.
    if (StringUtils.isEmpty(recognizedText)) {
      recordCountRecord(courseId, currentScript, score, (int) gold, credit, 0, recognizedText, videoPosition, requestStartTime);
    } else {
      recordCountRecord(courseId, currentScript, score, (int) gold, credit, countStemWords(recognizedText), recognizedText, videoPosition, requestStartTime);
    }
    // Totals and arrays keep one entry per scored recording, in arrival order.
    this.gold = this.gold + (int) gold;
    this.credit = (int) (this.credit + credit);
    //录音时间
    audioLengthArray.add(recordDuration);
    audioCreditArray.add((int) credit);
    audioGoldArray.add((int) gold);
    audioAsrArray.add(recognizedText);
  }

  @Override
  public void showQuestionAnswer(QuestionAnswer questionAnswer) {
    Logger.logInfo(questionAnswer);
    // Kept for openQuestionAnswer to serialize.
    this.questionAnswer = questionAnswer;
  }

  public static LearnVideoDialogBrivoVioFragment newInstance(String courseId, String moduleJson) {
    // Stores the arguments under the keys that getArgs reads.
    LearnVideoDialogBrivoVioFragment fragment = new LearnVideoDialogBrivoVioFragment();
    Bundle args = new Bundle();
    args.putString("COURSE_ID", courseId);
    args.putString("moduleJson", moduleJson);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onRecordStop() {
    // State 2 marks a stopped recording that is still pending. In that state resetPlayerState
    // cancels it and handleRecordAction restarts the evaluation.
    recordState = 2;
  }

  @Override
  public void onRecordStart() {
    // Sets state 1 and stamps the start time used for the duration. It clears the previous
    // similarity, swaps the button for the voice line and locks list interaction only while
    // reciting.
    recordStartTime = System.currentTimeMillis();
    onRecordStarted();
    isRetrying = false;
    requestStartTime = System.currentTimeMillis();
    recordState = 1;
    lastSimilarity = null;
    btnRecord.setVisibility(View.GONE);
    rlRecord.setVisibility(View.INVISIBLE);
    llVoiceLine.setVisibility(View.VISIBLE);
    adapter.setInteractionLocked(isRecite);
    adapter.setMode(recordState);
    adapter.notifyDataSetChanged();
    scrollToPosition(adapter.getCurrentIndex());
  }

  @Override
  public void onRecordingFinished() {
    // Ignored on a dead or hidden page.
    if (!isActivityAlive()) return;
    if (!visibleToUser) return;
    activity.runOnUiThread(() -> {
      onRecordStopped();
      recordState = 0;
      // Duration runs from requestStartTime, so 3,500 ms gives videoPosition 3. onRecordFinished
      // and the presenter toggle follow.
      recordDuration = System.currentTimeMillis() - requestStartTime;
      videoPosition = recordDuration > 0L ? recordDuration / 1000L : 0L;
      onRecordFinished();
      presenter.toggleRecording();
    });
  }

  @Override
  public void onRecordingCancelled() {
    if (!isActivityAlive()) return;
    // Zeroes the duration fields, then restores the record button through onRecordFinished.
    recordState = 0;
    videoPosition = 0;
    recordDuration = 0;
    onRecordFinished();
  }

  @Override
  public void onVolumeChanged(int volume) {
    if (!isActivityAlive()) return;
    //检查静音超时
    if (volume < 10) {
      silenceStartTime = System.currentTimeMillis();
    } else {
      silenceStartTime = 0;
    }
    VideoVoiceVolumeUpdater updater = new VideoVoiceVolumeUpdater(this,volume);
    // The voice-line update runs on the UI thread.
    activity.runOnUiThread(updater);
  }

  @Override
  public void onProgress(int position) {
    // Forwards the position to the controller, which onDestroyView sets to null.
    videoController.setPosition(position);
  }

  @Override
  public void showVideoDialog(LearnVideoDialog problemDialog) {
    learnVideoDialog = problemDialog;
    // Clears the old list before switching to the loaded one.
    items.clear();
    items = problemDialog.getList();
    videoPath = problemDialog.getVideo();
    // The raw video id is tracked before it is turned into a local file path.
    putExtraParam("video_id", videoPath);
    videoPath = StaticResources.getSaveFilePath(videoPath);
    videoView.setVideoPath(videoPath);
    videoView.setMediaController(videoController);
    adapter.setActorAvatars(problemDialog.getActors());
    // The adapter gets the lines only when there are some, and lookupWord runs on the first line
    // only.
    if (ListU.notEmpty(items)) {
      adapter.setDialogItems(items);
      lookupWord(items.get(0).getScript(), 11);
    }
    adapter.setListener(new VideoDialogAdapterCallback(this));
    rvVideoDialog.setAdapter(adapter);
    llContainer.setVisibility(View.VISIBLE);
    if (videoView != null) {
      videoView.openVideo();
      videoView.start();
      videoView.setFirstPlay(true);
      // Any recording is stopped once the video is prepared.
      videoView.setOnPreparedListener(iMediaPlayer -> {
        resetPlayerState();
      });
    }
    // Counts each dialogue load and is reported as page_times.
    pageTimes++;
    if (videoController != null) {
      videoController.setCallback(new VideoPlaybackCallback(this));
    }
  }

}
