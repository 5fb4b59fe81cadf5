/*
 * Connects choosing a course to opening the right lesson screen. It reads the course check and
 * course info JSON from the intent extras and passes the source settings to the injected
 * presenter. It then answers the presenter's ResourceView callbacks: it retries the check, sends
 * the user to DownloadActivity, asks the presenter to buy, or decides which module activity to
 * open. Saved progress goes through showResourceUrl, which offers resume, restart or a result
 * page; a course with no progress goes through showResourceTitle, which picks a module by which
 * resource file exists. Both paths end in startCourse, which stamps courseInfo and starts the
 * chosen screen.
 */
package com.alvodex.stu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.config.CourseUpdateManager;
import app.di.component.AppComponent;
import app.di.component.CourseCheckActivityComponent;
import app.core.base.event.CourseOpenEvent;
import app.event.CourseDownloadAbortEvent;
import app.event.TextHolder2;
import app.di.CourseCheckModule;
import app.ui.callback.CourseCheckCloseListener;
import app.ui.callback.CourseCheckCloseListener2;
import app.ui.contract.ResourceView;
import app.presenter.CoursePlanView;
import app.util.StudentInfoHelper;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.LearnProgressStore2;
import app.util.StudentIdentityChecker;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.ui.activity.oral.CourseOralTestActivity;
import com.alvodex.stu.ui.activity.oral.CourseOralTestResultActivity;
import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class CourseCheckActivity extends BaseActivity
    implements ResourceView {

  /**
   * Injected in handleResult by a component whose CourseCheckModule is bound to this activity.
   * prepareLearnMode uses it, so injection has to run before initView.
   */
  @Inject
  public CoursePlanView     presenter;

  /**
   * Limit for showResourceError. The first failed check plus three reruns gives at most four
   * attempts; after that a download error tip is shown and the screen closes.
   */
  public static final int MAX_DOWNLOAD_RETRY = 3;

  public CourseCheck       courseCheck;
  public CourseInfo        courseInfo;
  /**
   * Serialized check that is forwarded unchanged to DownloadActivity and to every lesson screen.
   * After getArgs it is never empty, because a missing CHECK is synthesized and serialized again.
   */
  public String            checkJson;
  public String            courseId;
  public String            courseOrigin;
  /**
   * Set only by onResourceBack and copied into courseInfo by startCourse, so the lesson screen can
   * tell a fresh purchase.
   */
  public boolean           justBought       = false;          // 表示这一课是刚刚购买了要进入的
  /**
   * Set by download() before DownloadActivity starts, so any lesson opened after the download
   * reports a fresh download.
   */
  public boolean           justDownloaded   = false;          // 表示这课是刚刚下载完成的
  /**
   * Set from intent extras in getArgs. It decides whether both entry paths skip the resume or
   * practice dialogs and open the module straight in practice mode.
   */
  public boolean           goToPractice;                      // 是否直接进微课
  public boolean           trainToPractice;

  /**
   * These three flags are read from extras and forwarded into the lesson bundle. In the resume
   * path they also decide whether saved progress is cleared.
   */
  public boolean           practiceStillNoStudy;
  public boolean           practiceToConnect;
  public boolean           practiceToClickConnect;

  /**
   * Reset to zero in initView and increased only by showResourceError.
   */
  public int               downloadRetryCount;
  /**
   * Counts RESULT_OK returns from DownloadActivity. Values 0 and 1 trigger another check, and the
   * third return shows the download failed dialog.
   */
  public int               activityResultRetryCount  = 0;
  /**
   * Read only by shouldShowMicroPractice, which returns false while this is null.
   */
  public ThroughProblems mThroughProblems;

  @Override
  public int setView() {
    return R.layout.aty_course_check;
  }

  @Override
  public void handleResult(AppComponent component) {
    // Builds the component and injects presenter into this activity.
    CourseCheckActivityComponent.builder().setAppComponent(component)
        .setModule(new CourseCheckModule(this)).build().inject(this);
  }

  @Override
  public void getArgs(Bundle intent) {
    // Reads from getIntent() rather than the parameter. The extras bundle must be non-null,
    // because getString is called on it directly.
    Bundle bundle = getIntent().getExtras();
    checkJson = bundle.getString("CHECK");
    String infoJson = bundle.getString("INFO");
    // When CHECK is absent or empty, a placeholder check is built from the course id in INFO. It
    // gets lastModified 0 and is marked updated, so the presenter treats the course as changed.
    if (StringUtils.isEmpty(checkJson)) {
      courseCheck = new CourseCheck();
      courseCheck.setCourseID(GsonU.convert(infoJson, CourseInfo.class).getCourseID());
      courseCheck.setLastModified(0L);
      courseCheck.setIsUpdated(true);

      checkJson = GsonU.string(courseCheck);
    } else {
      courseCheck = GsonU.convert(checkJson, CourseCheck.class);
    }
    // courseInfo is dereferenced right after this, so INFO must hold parseable JSON.
    courseInfo = GsonU.convert(infoJson, CourseInfo.class);
    // Carries the check's timestamp onto the info. For a placeholder check this is 0.
    courseInfo.setLastModified(courseCheck.getLastModified());
    courseId = courseInfo.getCourseID();
    courseOrigin = bundle.getString("course_origin");
    // All practice-related extras default to false when absent.
    goToPractice = bundle.getBoolean("course_go_to_practice", false);
    practiceStillNoStudy = bundle.getBoolean("course_go_to_practice_still_no_study", false);
    practiceToConnect = bundle.getBoolean("course_go_to_practice_to_connect", false);
    practiceToClickConnect =
        bundle.getBoolean("course_go_to_practice_to_click_connect", false);
    trainToPractice =bundle.getBoolean("TRAIN_COURSE_TO_PRACTICE",false);
  }

  @Override
  public void initView() {
    // Clears the retry counter before the first check is triggered through prepareLearnMode.
    downloadRetryCount = 0;

    // 初始化学习模式，准备参数
    prepareLearnMode();
  }

  @Override
  public void setListener() {
    // do nothing
  }

  /**
   * Turns courseInfo.getFrom() into the presenter's source parameters. The defaults apply when the
   * origin is null, empty or unlisted: no model type, ad window shown, not a paper, not a scan.
   * For example, "global_course_paper" gives isPaper true and the paper type as modelType.
   * "prepare_course" only hides the ad window.
   */
  private void prepareLearnMode() {
    String modelType = "";
    boolean needShowAdWindow = true;
    boolean isPaper = false;
    boolean isScanInteract = false;
    if (courseInfo != null && StringUtils.isNotEmpty(courseInfo.getFrom())) {
      if (StringUtils.equals(courseInfo.getFrom(), "prepare_course")) {
        EventTracker.reportDebug("自主学习  在线上课预习课程");
        needShowAdWindow = false;
      } else if (StringUtils.equals(courseInfo.getFrom(), "global_course_paper")) {
        modelType = courseInfo.getPaperType();
        isPaper = true;
      } else if (StringUtils.equals(courseInfo.getFrom(), "COURSE_GRADING_INTERACTION")
          || StringUtils.equals(courseInfo.getFrom(), "COURSE_SCAN")) {
        isScanInteract = true;
      } else if (StringUtils.equals(courseInfo.getFrom(), "take_class_interact")
          || StringUtils.equals(courseInfo.getFrom(), "take_class_interact_online")
          || StringUtils.equals(courseInfo.getFrom(), "take_class_interact_result")) {
        EventTracker.reportDebug("培训app 上课清理数据");
        // Class-interaction origins wipe saved progress before the check, so the later flow cannot
        // offer a resume dialog for that session.
        LearnProgressStore2.getInstance().clearProgress();
      }
    }
    // Starts the presenter flow. The later ResourceView callbacks on this activity decide what
    // happens next.
    presenter.configureSource(this.courseId, needShowAdWindow, isPaper, modelType, isScanInteract);
  }

  @Subscribe
  public void close(CourseDownloadAbortEvent courseDownloadAbortEvent) {
    // Any CourseDownloadAbortEvent event on the bus closes this screen.
    finish();
  }

  @Override
  public void showResourceEmpty() {
    // Posted before the alive check, so listeners get the event even when the activity is already
    // going away.
    OttoManager.getInstance().post(new TextHolder2(null));
    if (!isActivityAlive()) return;
    activity.finish();
  }

  @Override
  public void showResourceError() {
    // Reruns the same courseCheck. Worked example: the counter goes 0→1→2→3 over three reruns, and
    // the fourth error ends the screen.
    if (downloadRetryCount < MAX_DOWNLOAD_RETRY) {
      downloadRetryCount += 1;
      presenter.checkCourse(courseCheck);
    } else {
      onTip(getString(R.string.download_error));
      finish();
    }
  }

  @Override
  public void hideResourceContent() {
    finish();
  }

  /**
   * Shows the name as a tip and then closes the screen through hideResourceContent.
   */
  @Override
  public void showResourceName(String name) {
    onTip(name);
    hideResourceContent();
  }

  @Override
  public void refreshResources() {

  }

  /**
   * Opens DownloadActivity with request code 1001, which onActivityResult matches. INFO is sent as
   * a JSON string of the current courseInfo, which already holds the lastModified copied from the
   * check.
   */
  @Override
  public void download(String path) {
    justDownloaded = true;
    Bundle bundle = new Bundle();
    bundle.putString("INFO", GsonU.string(courseInfo));
    bundle.putString("CHECK", checkJson);
    Intent intent = new Intent();
    intent.setClass(context, DownloadActivity.class);
    intent.putExtras(bundle);
    startActivityForResult(intent, 1001);
  }

  /**
   * Entry point when saved progress exists. coursePath is only used to test which module resource
   * files are present. If the progress store reports everything finished, a result screen is
   * opened. Otherwise a resume dialog is built for the saved module name.
   */
  @Override
  public void showResourceUrl(String coursePath) {
    Bundle bundle = new Bundle();
    String currentModuleName = LearnProgressStore2.getInstance().getModuleName();
    Class<?> intent = LearnResultActivity.class;
    boolean finish = false;
    boolean practice = false;
    // 是否完成，根据完成状态进行处理
    if (LearnProgressStore2.getInstance().isFinishAll()) {
      bundle.putSerializable("INFO", courseInfo);
      bundle.putSerializable("learn_statistic",
          LearnProgressStore2.getInstance().getLearningStatistics());
      switch (currentModuleName) {
        case "自主学习":
          bundle.putString("fragment_activity_type", "learning");
          break;
        case "词句练习":
          bundle.putString("fragment_activity_type", "exercise");
          break;
        case "词义练习":
          bundle.putString("fragment_activity_type", "exercise");
          break;
        case "拼写练习":
          bundle.putString("fragment_activity_type", "exercise");
          break;
        case "考题实战":
          bundle.putString("fragment_activity_type", "test");
          break;
        case "听力测验":
          bundle.putString("fragment_activity_type", "listening");
          break;
        case "口语考试":
          bundle.putSerializable("oralScore",
              LearnProgressStore2.getInstance().getOralScoreStatistics());
          intent = CourseOralTestResultActivity.class;
          break;
        case "幼儿园":
          intent = CourseKindergartenResultActivity.class;
          break;
        default:
          showCourseError();
          break;
      }
      EventTracker.reportDebug("从保存的学习进度进入结果页面：" + currentModuleName + "---" + GsonU.string(courseInfo));
      startActivity(intent, bundle, true);
      return;
    }
    // 未完成课程
    int currentPosition = LearnProgressStore2.getInstance().getCurrentPosition() + 1;
    String title = "";
    String content = "";
    String positiveText = "";
    String negativeText = "";
    // The positive (left) text means restart, or cancel for test modules. The negative (right)
    // text means continue. finish makes the left button close the screen for test modules.
    // practice makes it restart from 自主学习 instead of the exercise.
    switch (currentModuleName) {
      case "自主学习":
      case "幼儿园":
        title = getString(R.string.learning_record);
        content = String.format(getString(R.string.continue_studying_dialog), "" + currentPosition);
        positiveText = getString(R.string.start_from_scratch);
        negativeText = getString(R.string.continue_studying);
        break;
      case "词句练习":
      case "词义练习":
      case "拼写练习":
        title = getString(R.string.learning_record);
        content =
            String.format(getString(R.string.continue_studying_dialog2), currentModuleName);
        positiveText = getString(R.string.start_from_scratch);
        negativeText = getString(R.string.continue_exercise);
        practice = true;
        break;
      case "考题实战":
      case "听力测验":
      case "口语考试":
        title = getString(R.string.learning_test_record);
        content =
            String.format(getString(R.string.continue_studying_dialog3), "" + currentPosition);
        positiveText = getString(R.string.cancel);
        negativeText = getString(R.string.continue_test);
        finish = true;
        break;
    }
    // A module opens only if its resource file exists under coursePath. The module names are
    // distinct, so at most one of these ifs matches. Oral test and kindergarten leave moduleType
    // as an empty string.
    boolean openLearn = false;
    String moduleType = "";
    if (StringUtils.equals(currentModuleName, "自主学习")
        && CourseHelper.hasCoursesFile(coursePath)) {
      bundle.putString("course_origin",
          LearnProgressStore2.getInstance().getCourseType());

      // 自主学习
      intent = CourseLearnActivity.class;
      moduleType = "learn";
      openLearn = true;
    }
    if (StringUtils.equals(currentModuleName, "词句练习")
        && CourseHelper.hasExercise1File(coursePath)) {
      bundle.putInt("exerciseType", 1);
      // 词句练习
      intent = CourseExercisesActivity.class;
      moduleType = "practice";
      openLearn = true;
    }
    if (StringUtils.equals(currentModuleName, "词义练习")
        && CourseHelper.hasExercise3File(coursePath)) {
      // 词义练习
      bundle.putInt("exerciseType", 3);
      intent = CourseExercisesActivity.class;
      moduleType = "practice";
      openLearn = true;
    }
    if (StringUtils.equals(currentModuleName, "拼写练习")
        && CourseHelper.hasExercise6File(coursePath)) {
      bundle.putInt("exerciseType", 6);
      // 拼写练习
      intent = CourseExercisesActivity.class;
      moduleType = "practice";
      openLearn = true;
    }
    if (StringUtils.equals(currentModuleName, "考题实战")
        && CourseHelper.hasLessonFile(coursePath)) {
      // 考题实战
      intent = CourseTestActivity.class;
      moduleType = "exam";
      openLearn = true;
    }
    if (StringUtils.equals(currentModuleName, "听力测验")
        && CourseHelper.hasListeningFile(coursePath)) {
      // 听力测验
      intent = CourseListenTestActivity.class;
      moduleType = "exam";
      openLearn = true;
    }
    if (StringUtils.equals(currentModuleName, "口语考试")
        && CourseHelper.hasOralTestFile(coursePath)) {
      // 口语考试
      intent = CourseOralTestActivity.class;
      openLearn = true;
    }
    if (StringUtils.equals(currentModuleName, "幼儿园")
        && CourseHelper.hasKindergartenFile(coursePath)) {
      // 幼儿园
      intent = CourseKindergartenLearnActivity.class;
      openLearn = true;
    }

    // The saved module has no matching resource file, so an error dialog is shown and nothing is
    // launched.
    if (!openLearn) {
      showCourseError();
      intent = null;
      return;
    }

    EventTracker.reportDebug("从保存的学习进度进入课程：" + currentModuleName + "---" + GsonU.string(courseInfo));

    // Copies for capture by the dialog lambdas, which need effectively final values.
    final Class<?> finalIntent = intent;
    String finalcurrentModuleName = currentModuleName;
    String finalMoudleType = moduleType;

    // Opens practice mode straight away without a dialog. Saved progress is cleared unless
    // practiceToConnect is true and practiceStillNoStudy is false. For example, toConnect=false
    // clears it, and toConnect=true with stillNoStudy=true also clears it.
    if (goToPractice) {
      EventTracker.reportDebug("该课程有学习进度，但是是直接进入微课页面");
      bundle.putBoolean("course_go_to_practice", true);
      bundle.putBoolean("course_go_to_practice_still_no_study", practiceStillNoStudy);
      if(!practiceToConnect){
        EventTracker.reportDebug("该课程有学习进度，从封面上直接去练习，不应该有学习进度，只能进行微课学习");
        LearnProgressStore2.getInstance().clearProgress();
      }
      if(practiceStillNoStudy && practiceToConnect){
        EventTracker.reportDebug("该课程有学习进度，从封面上直接去练习，而且已经进入和外教连接状态，没有成功后，在首页弹框再去练习，需要清除缓存，且用户不能左右滑动");
        LearnProgressStore2.getInstance().clearProgress();
      }
      bundle.putBoolean("course_go_to_practice_to_connect", practiceToConnect);
      bundle.putBoolean("course_go_to_practice_to_click_connect", practiceToClickConnect);
      startCourse(finalIntent, bundle, finalcurrentModuleName, finalMoudleType);
    } else {
      // When the micro-practice prompt applies, its texts replace the resume dialog texts chosen
      // above.
      if (shouldShowMicroPractice(currentModuleName)) {
        EventTracker.reportDebug("该课程有学习进度，弹框提示用户还没有去练习，有进度没有去练习，提示去练习");
        title = getString(R.string.practice_title);
        content = getString(R.string.practice_message);
        positiveText = getString(R.string.practice_start);
        negativeText = getString(R.string.practice_end);
      }
      final boolean finalFinish = finish;
      final boolean finalPractice = practice;
      // Left-button handler. It closes the screen for test modules; otherwise it clears progress
      // and restarts.
      showTwoButtonDialog(title, content, positiveText, negativeText, view -> {
        EventTracker.reportDebug("从保存的学习进度进入课程，点击左键");
        if (finalFinish) {
          dismissDialog();
          finish();
        } else {
          dismissDialog();
          if (finalPractice) {
            LearnProgressStore2.getInstance().clearProgress();
            // Practice modules restart from the learning module, not from the exercise activity.
            startCourse(CourseLearnActivity.class, bundle, "自主学习", "learn");
          } else {
            LearnProgressStore2.getInstance().clearProgress();
            startCourse(finalIntent, bundle, finalcurrentModuleName, finalMoudleType);
          }
        }
      }, view -> {
        // Right-button handler. shouldShowMicroPractice is checked again at click time. When it
        // holds, progress is cleared and the module opens in practice mode with still_no_study
        // true and to_connect false.
        dismissDialog();
        EventTracker.reportDebug("从保存的学习进度进入课程，点击右键");
        if(shouldShowMicroPractice(currentModuleName)){
          EventTracker.reportButtonClick("relearn_5mcourse", "course");
          LearnProgressStore2.getInstance().clearProgress();
          bundle.putBoolean("course_go_to_practice", true);
          bundle.putBoolean("course_go_to_practice_still_no_study", true);
          bundle.putBoolean("course_go_to_practice_to_connect", false);
          startCourse(finalIntent, bundle, finalcurrentModuleName, finalMoudleType);
        }else{
          startCourse(finalIntent, bundle, finalcurrentModuleName, finalMoudleType);
        }
      });
    }
  }


  // 自主学习模块可以提示去练习微课，在线上课预习除外
  private boolean shouldShowMicroPractice(String currentModuleName) {
    // Every condition must hold: a valid class check with a null argument, the 自主学习 module, an
    // info that allows micro text, an open mThroughProblems, and an origin other than
    // prepare_course.
    return  StudentIdentityChecker.instance.hasValidClassSv(null) && StringUtils.equals(currentModuleName, "自主学习")
        && courseInfo != null
        && courseInfo.isShowMicroText()
        && mThroughProblems!= null
        && mThroughProblems.isOpen()
        && !isPrepareCourse();
  }

  /**
   * 是否是在线上课预习
   */
  private boolean isPrepareCourse() {
    return courseInfo != null && StringUtils.equals(courseInfo.getFrom(), "prepare_course");
  }

  /**
   * Closes the screen from every dialog it shows. A null info or the catalog_history origin gets
   * the online course confirm dialog; any other origin gets the generic course error tip.
   */
  private void showCourseError() {
    EventTracker.reportDebug("自主学习，showModuleNotFoundTip=下载失败弹框提示" + courseInfo);
    if (courseInfo == null) {
      showConfirmDialog(getString(R.string.online_course_title), getString(R.string.this_online_course),
          v -> finish());
      return;
    }
    if (StringUtils.equals(courseInfo.getFrom(), "catalog_history")) {
      showConfirmDialog(getString(R.string.online_course_title), getString(R.string.this_online_course),
          v -> finish());
    } else {
      showTipDialog(getString(R.string.tip), getString(R.string.course_error), view -> finish());
    }
  }

  @Override
  public void showResourceCover(String url) {
    // The dialog is created lazily and reused across calls. It cannot be dismissed by touching
    // outside, so its button is the only way out, and that button finishes the screen.
    if (kickOutDialog == null) {
      kickOutDialog = new SingleButtonDialog(activity);
    }
    AnimationType animationType = AnimationType.Slidetop;
    kickOutDialog.setClickToDismiss(false)
        .setTitleText(getString(R.string.coin_not_enough_tips))
        .setMessageText(getString(R.string.coin_not_enough))
        .setDismissOnTouchOutside(false)
        .setAnimationOffset(700)
        .setAnimationType(animationType)
        .setButtonText((CharSequence) getString(R.string.got_it))
        .setButtonClickListener(view -> {
          if (kickOutDialog != null) {
            kickOutDialog.dismiss();
            finish();
          }
        });
    kickOutDialog.show();
  }

  @Override
  public void onResourceBack() {
    // Called after a purchase completes. It marks the course as just bought and reruns the check,
    // which leads on to download or launch.
    justBought = true;
    presenter.checkCourse(courseCheck);
  }

  @Override
  public void setResourceEnabled(boolean bought) {
    // Takes the integer part of the printed price. For example, a price that prints as "0.0"
    // becomes "0" and counts as free, and "12.5" becomes "12".
    String price = String.valueOf(courseInfo.getPrice()).split("\\.")[0];
    // A free or already bought course goes straight to the check. A paid, unbought course asks the
    // presenter to load course info only when a student is signed in; otherwise nothing happens.
    if (!bought && !StringUtils.equals(price, "0")) {
      // 付费课程且未购买，已有账号时去购买
      if (StudentInfoHelper.getCurrentStudent() != null) {
        presenter.loadCourseInfo(courseInfo);
      }
    } else {
      presenter.checkCourse(courseCheck);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1001 is the request code used by download(). Result codes other than OK and CANCELED are
    // ignored.
    if (requestCode == 1001) {

      if (resultCode == Activity.RESULT_OK) {
        if (activityResultRetryCount < 2) {
          activityResultRetryCount += 1;
          // Recomputes the updated flag from CourseUpdateManager so the repeated check sees the
          // freshly downloaded state.
          courseCheck.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(courseCheck));
          presenter.checkCourse(courseCheck);

        } else {
          showTipDialog(getString(R.string.tip), getString(R.string.download_failed),
              new CourseCheckCloseListener(this));
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        showTipDialog(getString(R.string.tip), getString(R.string.download_failed),
            new CourseCheckCloseListener2(this));
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Lets the presenter release its subscriptions when the screen is destroyed.
    presenter.clearSubscriptions();
  }

  @Override
  public void showResourceMessage(String message) {
    onTip(message);
    finish();
  }

  @Override
  public void showResourceTip(String message) {
    onTip(message);
    // The tip is shown first, even when the activity is no longer alive to be finished.
    if (!isActivityAlive()) return;
    activity.finish();
  }

  @Override
  public void showResourceTitle(String title) {
    // Entry point when there is no saved progress. title is the course path tested for files. A
    // CourseOpenEvent is posted before a module is chosen.
    OttoManager.getInstance().post(new CourseOpenEvent());
    Class<?> intent;
    String currentModuleName;
    String moudleType;
    Bundle bundle = new Bundle();
    // The first match wins. The learning file takes priority, and listening is checked before
    // lesson, which is the opposite of the resume path's ordering.
    if (CourseHelper.hasCoursesFile(title)) {  //加载课程信息
      // 自主学习
      if (StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_A1_010N")
       || StringUtils.equals(courseCheck.getCourseType(), "CLASS_OVERCOAT_A2_010N")){
        EventTracker.reportDebug("线上三师课");
        intent = CourseLearnDataBrivoVioActivity.class;
      }else{
        intent = CourseLearnActivity.class;
      }
      // Only the learning module forwards the origin and the practice flags here. Other modules
      // get the practice flags only through the goToPractice branch below.
      bundle.putString("course_origin", courseOrigin);
      bundle.putBoolean("course_go_to_practice", goToPractice);
      bundle.putBoolean("course_go_to_practice_still_no_study", practiceStillNoStudy);
      bundle.putBoolean("course_go_to_practice_to_connect", practiceToConnect);
      bundle.putBoolean("course_go_to_practice_to_click_connect", practiceToClickConnect);
      bundle.putBoolean("TRAIN_COURSE_TO_PRACTICE", trainToPractice);
      currentModuleName = "自主学习";
      moudleType = "learn";
    } else if (CourseHelper.hasExercise1File(title)) {
      intent = CourseExercisesActivity.class;
      currentModuleName = "词句练习";
      moudleType = "practice";
      bundle.putInt("exerciseType", 1);
    } else if (CourseHelper.hasExercise3File(title)) {
      intent = CourseExercisesActivity.class;
      currentModuleName = "词义练习";
      moudleType = "practice";
      bundle.putInt("exerciseType", 3);
    } else if (CourseHelper.hasExercise6File(title)) {
      intent = CourseExercisesActivity.class;
      currentModuleName = "拼写练习";
      moudleType = "practice";
      bundle.putInt("exerciseType", 6);
    } else if (CourseHelper.hasListeningFile(title)) {
      intent = CourseListenTestActivity.class;
      currentModuleName = "听力测验";
      moudleType = "exam";
    } else if (CourseHelper.hasLessonFile(title)) {
      intent = CourseTestActivity.class;
      currentModuleName = "考题实战";
      moudleType = "exam";
    } else if (CourseHelper.hasOralTestFile(title)) {
      intent = CourseOralTestActivity.class;
      currentModuleName = "口语考试";
      moudleType = null;
    } else if (CourseHelper.hasKindergartenFile(title)) {
      intent = CourseKindergartenLearnActivity.class;
      currentModuleName = "幼儿园";
      moudleType = null;
    } else {  // 都没有资源，提示资源错误
      showCourseError();
      intent = null;
      currentModuleName = null;
      moudleType = null;
      return;
    }
    // These flags are written again so that non-learning modules also receive them when opened in
    // practice mode.
    if (goToPractice) {
      EventTracker.reportDebug("该课程没有学习进度，直接进微课");
      bundle.putBoolean("course_go_to_practice", true);
      bundle.putBoolean("course_go_to_practice_still_no_study", practiceStillNoStudy);
      bundle.putBoolean("course_go_to_practice_to_connect", practiceToConnect);
      bundle.putBoolean("course_go_to_practice_to_click_connect", practiceToClickConnect);
      startCourse(intent, bundle, currentModuleName, moudleType);
    }else if(shouldShowMicroPractice(currentModuleName)){
      EventTracker.reportDebug("该课程没有学习进度，但是完成了该课，却没有练习微课弹框");
      final Class<?> finalIntent = intent;
      final String finalModuleName = currentModuleName;
      final String finalModuleType = moudleType;
      String content = getString(R.string.practice_message);
      showTwoButtonDialog(getString(R.string.practice_title), content, getString(R.string.practice_start), getString(R.string.practice_end),
          view -> {
            EventTracker.reportDebug("自主学习 课程完成后，有微课，从头开始学习了");
            dismissDialog();
            startCourse(finalIntent, bundle, finalModuleName, finalModuleType);
          }, view -> {
            EventTracker.reportDebug("自主学习 课程完成后，有微课，直接去练习");
            EventTracker.reportButtonClick("relearn_5mcourse", "course");
            dismissDialog();
            bundle.putBoolean("course_go_to_practice", true);
            bundle.putBoolean("course_go_to_practice_still_no_study", true);
            bundle.putBoolean("course_go_to_practice_to_connect", false);
            bundle.putBoolean("course_go_to_practice_to_click_connect", false);
            startCourse(finalIntent, bundle, finalModuleName, finalModuleType);
          });
    }
    else{
      EventTracker.reportDebug("该课程没有学习进度，进课学习");
      startCourse(intent, bundle, currentModuleName, moudleType);
    }
  }

  /**
   * Single launch point for every lesson screen. The second argument is stored as the module name
   * and the third as the module type. INFO is sent as a Serializable object here, while download()
   * sends a JSON string.
   */
  private void startCourse(Class<?> intent, Bundle bundle, String moduleType,
      String moduleOriginType) {
    // Clears the quit flag before launch, so the store no longer reports an earlier exit by the
    // user.
    LearnProgressStore2.getInstance().setUserQuit(false);
    courseInfo.setModuleName(moduleType);
    courseInfo.setModuleType(moduleOriginType);
    courseInfo.setJustBought(justBought); // 标注是否刚刚购买
    courseInfo.setJustDownloaded(justDownloaded); // 标注是否刚刚下载完成
    bundle.putSerializable("INFO", courseInfo);
    bundle.putString("CHECK", checkJson);
    bundle.putString("module_entry_method", "manual");
    startActivity(intent, bundle, true);
    // Tracking runs after the launch call, using the courseInfo that now carries the module and
    // flag values.
    presenter.trackBeginCourse(courseInfo);
  }
}
