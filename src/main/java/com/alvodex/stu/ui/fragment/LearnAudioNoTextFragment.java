/*
 * Plays a lesson module that has only audio, with an optional background image and no text. The
 * module's JSON arrives through the fragment arguments; initView reads the voice and image paths
 * from it, sizes and loads the image, and attaches the audio controller. It then marks the page
 * ready. Playback restarts from the beginning each time the page becomes visible and pauses when
 * the page is hidden or the fragment pauses. getReadResult turns the time since the last restart
 * into a listening record that is capped by a configured duration.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseAudioFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.LearningStatistics;
import app.ui.listener.LearnAudioNoTextCallback;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.model.UserProfile;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

/**
 *无文本，只有声音的情况
 */
public class LearnAudioNoTextFragment extends BaseAudioFragment {

  /**
   * Assigned by the generated view binding and set to null in onDestroyView, which is why later
   * uses check it for null.
   */
  @BindView(R.id.audio_controller)
  public IjkAudioController audioController;
  @BindView(R.id.iv_bg)
  public SimpleDraweeView ivBg;
  @BindView(R.id.tv_alert)
  public TextView tvAlert;
  @BindView(R.id.ivQuestion)
  public ImageView ivQuestion;

  /**
   * Raw module JSON taken from the "moduleJson" argument; it is the source of the voice and image
   * file names.
   */
  public String moduleJson;
  /**
   * False until initView has finished attaching the controller; the visibility callbacks do
   * nothing while it is false.
   */
  public boolean ready;
  /**
   * Wall-clock time in milliseconds of the latest playback restart, which getReadResult measures
   * from.
   */
  public long startTime;


  /**
   * Passes the JSON through the arguments Bundle under "moduleJson", the key that getArgs reads
   * back.
   */
  public static LearnAudioNoTextFragment newInstance(String json) {
    LearnAudioNoTextFragment frg = new LearnAudioNoTextFragment();
    Bundle bundle = new Bundle();
    bundle.putString("moduleJson", json);
    frg.setArguments(bundle);
    return frg;
  }

  @Override
  public void setupComponent(AppComponent appComponent) {

  }

  @Override
  public void onPageVisible() {
    // Needs both a built view and a visible page, so a page prepared off screen stays silent.
    if (!ready || visibleToUser == false) return;
    startTime = System.currentTimeMillis();
    updateController(true);
    // Seeks to zero before starting, so returning to the page replays the audio from its beginning
    // rather than resuming.
    seekTo(0);
    start();
    if (tvAlert != null) tvAlert.setEnabled(true);
    if (null != audioController) audioController.update();
  }

  @Override
  public void onPageHidden() {
    // A page hidden before initView finishes has nothing to pause.
    if (!ready) return;
    pause();
  }

  @Override
  public void getArgs(Bundle args) {
    moduleJson = getArguments().getString("moduleJson");
  }

  @Override
  public int setView() {
    return R.layout.frg_learn_audio_notext;
  }

  @Override
  public void initView() {
    String voice=BaseJson.getString(moduleJson, "voice");
    String image=BaseJson.getString(moduleJson,"image");
    // Resolves the voice name from the JSON into a local file path, which buildDiffBeans receives
    // as its audio source.
    String allVoice = StaticResources.getSaveFilePath(voice);

    if(StringUtils.isNotEmpty(image)){
      ivBg.setVisibility(View.VISIBLE);
      int width= StudentApplication.getScreenWidth();
      // Keeps a 4:3 frame at full screen width using integer division; for example, a width of
      // 1080 gives a height of 810.
      int height=3*width/4;
      ViewGroup.LayoutParams params= ivBg.getLayoutParams();
      params.width=width;
      params.height=height;
      ivBg.setLayoutParams(params);
      String imagePath=StaticResources.getSaveFilePath(image);
      ivBg.setController(FrescoImageLoader.buildSizedController("file://"+imagePath,width,height));
    }else{
      ivBg.setVisibility(View.GONE);
    }
    // throttleFirst drops extra taps within one second of a handled tap; errors from the callback
    // go to the crash reporter.
    RxView.clicks(tvAlert)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new LearnAudioNoTextCallback(this), CrashReporter::reportException);

    buildDiffBeans(allVoice);
    attachController(audioController, false);
    // Set only after the controller is attached, so onPageVisible cannot start playback without a
    // controller.
    ready = true;
    // Starts playback right away if this page is already visible; otherwise it waits for a later
    // visibility callback.
    onPageVisible();
  }

  @Override
  public void onDestroyView() {
    // Detaches and drops the controller before the base class tears down the view.
    if (audioController != null) {
      audioController.onDetach();
      audioController = null;
    }
    super.onDestroyView();
    // Cleared before stopAudio, so visibility callbacks that arrive after this point do not try to
    // restart playback.
    ready = false;
    stopAudio();
    System.gc();
  }

  @Override
  public void onPause() {
    super.onPause();
    // An off-screen page is not playing, so there is nothing to pause.
    if (visibleToUser == false) return;
    pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (visibleToUser == false) return;
    // Playback resumes only when loadSpeechResultStandard returns true.
    if (!loadSpeechResultStandard()) return;
    start();
  }

  /**
   * 统计本次听力时长，生成听力结果
   *
   * @return
   */
  @Override
  public
  LearningStatistics getReadResult() {
    // Despite its name, this is the elapsed time in milliseconds since startTime, not an end
    // timestamp.
    long endTime = System.currentTimeMillis() - startTime;
    long listenDuration = loadIntegrationConfig();
    // Takes the smaller of the configured value and the elapsed time; for example, a limit of
    // 30000 and an elapsed time of 12000 give 12000.
    listenDuration = listenDuration <= endTime ? listenDuration : endTime;
    // Falls back to 0 when there is no current student or the student has no goal id.
    long goalid=0l;
    UserProfile profile= StudentInfoHelper.getCurrentStudent();
    if(profile!=null){
      Long id= profile.getGoalid();
      if(id!=null)goalid=id;
    }
    LearningStatistics learningStatistics = getOrCreateCountRecord();
    CountListenBean countListenBean = new CountListenBean();
    countListenBean.setUserId(StudentApplication.getStudentId());
    // The long goal id is narrowed to int for the level field.
    countListenBean.setLevel((int) goalid);
    countListenBean.setMd5("");
    countListenBean.setCount(1); //听力遍数 为1
    countListenBean.setWordCount(0); //音频中的词汇数量
    countListenBean.setSpeed(1); //听力速度
    // Converts milliseconds to whole seconds by truncation; for example, 12999 becomes 12.
    countListenBean.setDuration(listenDuration  / 1000L);
    learningStatistics.setCountListenBean(countListenBean);
    return learningStatistics;
  }


  @Override
  public void setListener() {
    // A half-second throttle drops repeated taps; the question icon has an effect only inside a
    // CourseLearnActivity.
    RxView.clicks(ivQuestion)
        .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
          // The null and type check keeps a detached fragment, or one hosted by another activity,
          // from reaching the cast.
          if (null != getActivity() && getActivity() instanceof CourseLearnActivity) {
            ((CourseLearnActivity) getActivity()).onEmptyHook();
          }
        }, Logger::reportThrowable);
  }

}
