/*
 * Shows the result of a finished kindergarten course. initView reads the stored stage info, clears
 * saved learning progress, sets a blurred background and asks the injected presenter to upload the
 * learning statistics and fetch the result. The presenter answers through the KindergartenView2
 * callbacks, which switch between the result and failure panels, animate the score and pick
 * visible buttons by where the course was opened from. They also compare the old and new stage to
 * choose between a level-up dialog, another result screen or the activity/web-page prompt. Otto
 * subscriptions forward payment events to the award popup. Every callback and subscriber returns
 * early unless isActivityAlive() holds.
 */
package com.alvodex.stu.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.InvitFriendsModel;
import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.KindergartenResult;
import com.alvodex.stu.model.KindergartenResultLearning;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.PaymentResultPresenter;
import app.ui.callback.KindergartenShareListener;
import app.ui.callback.KindergartenResultAnimationListener;
import app.ui.callback.KindergartenResultIntegralAnimator;
import app.ui.callback.KindergartenResultCloseListener;
import app.ui.callback.CourseKindergartenResultDismissListener;
import app.core.speech.LearningStatistics;
import app.ui.contract.KindergartenView2;
import app.presenter.CourseShareView;
import app.presenter.ShareManager;
import app.util.ShareHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.LearnProgressStore2;
import app.util.AwardCardView2;
import app.util.FilePaths;
import app.util.AwardBoxDialog;
import app.util.FileUtil;
import app.util.AwardShareHelper;
import app.util.ShareSheet;
import app.util.FrescoImageLoader;
import app.util.AppCache;
import app.dialog.LevelUpgradeDialog;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.di.ui.KindergartenResultComponent;
import app.di.factory.ActivityModule;
import app.event.PracticeCourseInfo;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.event.TaskCourseExitEvent;
import app.event.ShowOperForQuestionEvent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Popups and dialogs held in fields are built only when the matching presenter callback arrives,
 * so each may still be null when back is pressed or an event is received.
 */
public class CourseKindergartenResultActivity extends BaseActivity implements KindergartenView2 {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.tv_integral)
    public TextView tvIntegral;
    @BindView(R.id.btn_share)
    public Button btnShare;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.tv_finish_course)
    public TextView tvFinishCourse;
    @BindView(R.id.iv_result_submit)
    public ImageView ivResultSubmit;
    @Inject
    public CourseShareView presenter;
    @Inject
    public ShareManager achievementPresenter;


    @BindView(R.id.ll_kindergarten_fail)
    public LinearLayout llKindergartenFail;
    @BindView(R.id.rl_kindergarten_result)
    public RelativeLayout rlKindergartenResult;
    /**
     * Read from the "INFO" extra in getArgs. When it is null, initView makes no presenter requests
     * and courseId, courseName, source and courseType stay null.
     */
    public CourseInfo courseInfo;
    /**
     * Read from the "learn_statistic" extra and passed unchanged to every upload and result
     * request.
     */
    public LearningStatistics learnStatistic;
    public KindergartenResultLearning learningResult;
    /**
     * Copied from courseInfo.getFrom(). showKindergartenResult and exitPage compare it with the
     * literals "today_task", "history" and "bookshelf".
     */
    public String source;
    public String courseId;
    public String courseName;
    /**
     * Set by shareAchievement together with shareText. showTextPair reuses both, so they only hold
     * text once a share has been started from the share button.
     */
    public String achievementDesc;
    public String courseType;
    /**
     * Built in onAwardClaimed. While its content box shows, back is consumed, and payment events
     * are routed to its award popup.
     */
    public AwardBoxDialog achievementDialog;
    /**
     * Built in onCodeReceived and dismissed by back while its card is shown.
     */
    public AwardCardView2 sharePopup;
    public String shareText;
    /**
     * Reset to false in initView and later set from toggleElements' todayTask. It selects both the
     * share title string and the presenter share method.
     */
    public boolean taskMode;
    /**
     * When true, the share button shows an already-shared tip dialog instead of starting a share.
     */
    public boolean shared = false;
    /**
     * The stage as stored on disk when the screen opened. showStageInfo treats it as the old
     * stage.
     */
    public KinderGardenStageInfo stageInfo;

    /**
     * Created by showTextPair. Back hides it before any other popup is considered.
     */
    public ShareSheet giftShareDialog;

    @Override
    public void getArgs(Bundle bundle) {
        // With a null bundle both fields stay null.
        if (bundle != null) {
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
            learnStatistic = (LearningStatistics) bundle.getSerializable("learn_statistic");
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_kindergarten_result;
    }

    @Override
    public void showFailView() {
        if (!isActivityAlive()) {
            return;
        }
        rlKindergartenResult.setVisibility(View.GONE);
        llKindergartenFail.setVisibility(View.VISIBLE);
    }

    /**
     * stageInfo is read here, before the result requests are sent, so it holds the stage stored
     * before this course's result is processed.
     */
    @Override
    public void initView() {
        taskMode = false;
        stageInfo = loadStageInfo();
        //重置进度
        LearnProgressStore2.getInstance().clearProgress();
        loadBackground();
        // The upload is issued before the result request for the same statistics.
        if (courseInfo != null) {
            //是否今日学习进入
            source = courseInfo.getFrom();
            courseId = courseInfo.getCourseID();
            courseName = courseInfo.getName();
            courseType = courseInfo.getType();
            presenter.uploadLearnResult(courseInfo, learnStatistic);
            presenter.requestResult(learnStatistic, courseId);
        }
        // The title is only replaced with a non-empty name, so a missing courseInfo leaves the
        // layout's default title.
        if (StringUtils.isNotEmpty(courseName)) {
            tvHeaderTitle.setText(courseName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, which uses it to complete shares that went through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: hide the share sheet, else dismiss the award card,
        // else do nothing while the award box content shows, else leave through exitPage.
        if (giftShareDialog != null && giftShareDialog.isAttached()) {
            giftShareDialog.hide();
            return;
        }
        if (sharePopup != null && sharePopup.isCardShown()) {
            sharePopup.dismiss();

            return;
        }
        if (achievementDialog != null && achievementDialog.isContentBoxShowing()) {
            return;
        }
        exitPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view once the activity is destroyed.
        presenter.detachView();
    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag freeMemberFlag) {
        if (!isActivityAlive()) {
            return;
        }
        // If no award dialog or award popup exists yet, the membership event is dropped.
        if (achievementDialog != null) {
            PaymentResultPresenter awardPopup = achievementDialog.getAwardPopup();
            if (awardPopup != null) {
                awardPopup.onFreeMemberLoaded(freeMemberFlag);
            }
        }

    }

    @Subscribe
    public void paySuccessReceived(OrderHolder orderHolder) {
        if (!isActivityAlive()) {
            return;
        }
        // As with the membership event, the order result is dropped when there is no award popup.
        if (achievementDialog != null) {
            PaymentResultPresenter awardPopup = achievementDialog.getAwardPopup();
            if (awardPopup != null) {
                awardPopup.onPayResult(orderHolder);
            }
        }

    }

    @Override
    public void onWebPageRequested() {
        if (!isActivityAlive()) {
            return;
        }
        showWebPageOnce();
    }

    /**
     * Each click stream keeps only the first tap in any 500 ms window, so a double tap triggers
     * one action.
     */
    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            exitPage();
        });
        RxView.clicks(btnShare).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (shared) {
                showConfirmTitleDialog(getString(R.string.tip), getString(R.string.have_shared), getString(R.string.i_know), null);
            } else {
                shareAchievement();
            }
        }, Logger::reportThrowable);
        // Unlike the header back button, this path skips exitPage and never posts
        // TaskCourseExitEvent.
        RxView.clicks(btnNext).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            finish();
        }, Logger::reportThrowable);
        // Retries the whole flow: re-uploads the statistics and asks the presenter to refresh the
        // result by course ID.
        RxView.clicks(ivResultSubmit).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            presenter.uploadLearnResult(courseInfo, learnStatistic);
            presenter.refreshResult(courseInfo.getCourseID());
        });

    }

    @Subscribe
    public void showOperForQuestion(ShowOperForQuestionEvent showOperForQuestionEvent) {
        if (!isActivityAlive()) {
            return;
        }
        showActivityDialog();
    }

    @Override
    public void onCodeReceived(String sharePopupMsg) {
        if (!isActivityAlive()) {
            return;
        }
        // The card is only created and given a close listener bound to this activity. Back can
        // dismiss it while it is shown.
        sharePopup = new AwardCardView2(this, sharePopupMsg);
        sharePopup.setOnCloseListener(new KindergartenResultCloseListener(this));
    }

    @Override
    public void showProgress(int share, int shareFailed) {
        if (!isActivityAlive()) {
            return;
        }
        // Both share counts are ignored; only a success tip is shown.
        onTip(getString(R.string.share_success));
    }

    private void shareAchievement() {
        if (!isActivityAlive()) {
            return;
        }
        // The logo path and the formatted title are passed to the presenter. The title embeds
        // courseName through the task or non-task string format, chosen by taskMode.
        String logoPath = AwardShareHelper.getLogoFileName();
        //幼儿园分享到其他平台的标题
        shareText = taskMode ? String.format(getString(R.string.today_learn_achievement_kg_task), courseName) : String.format(getString(R.string.today_learn_achievement_kg), courseName);
        achievementDesc = getString(R.string.achievement_des_kinderGarden);
        if (taskMode) {
            presenter.shareTaskAchievement(shareText, achievementDesc, logoPath, courseName, courseId);
        } else {
            presenter.shareCourseAchievement(shareText, achievementDesc, logoPath, courseName, courseId);
        }

    }


    @Override
    public void showText(String s) {
        if (!isActivityAlive()) {
            return;
        }
        // The message argument is ignored and a fixed share-failed tip is shown.
        onTip(getString(R.string.share_failed));
    }

    @Override
    public void showKindergartenResult(KindergartenResult kindergartenResult) {
        if (!isActivityAlive()) {
            return;
        }
        // The result panel is shown even when the result is null. The score is only filled in and
        // animated when learning data is present.
        rlKindergartenResult.setVisibility(View.VISIBLE);
        llKindergartenFail.setVisibility(View.GONE);
        if (kindergartenResult != null && kindergartenResult.getLearning() != null) {
            learningResult = kindergartenResult.getLearning();
            tvIntegral.setText(String.valueOf(kindergartenResult.getTheScore() + ""));
            tvIntegral.setVisibility(View.VISIBLE);
            animateIntegralResult();
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).playSoundResource(20);
            }
        }
        // The course code is posted over Otto only for the "today_task" and "bookshelf" sources.
        PracticeCourseInfo practiceCourseInfo = new PracticeCourseInfo();
        practiceCourseInfo.setCode(courseId);
        if (StringUtils.isNotEmpty(source)) {
            // For "today_task", neither the finish text nor the button visibility is set here;
            // this branch only asks the presenter to check the task status. Every other source,
            // including an empty one, shows the finish text and both buttons.
            if (StringUtils.equals(source, "today_task")) {
                OttoManager.getInstance().post(practiceCourseInfo);
                if (courseInfo != null) {
                    presenter.checkTaskStatus(courseId, courseInfo.isFinish());
                }
            } else if (StringUtils.equals(source, "history")) {
                tvFinishCourse.setText(getString(R.string.kg_finish_this_course));
                btnShare.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
            } else if (StringUtils.equals(source, "bookshelf")) {
                OttoManager.getInstance().post(practiceCourseInfo);
                tvFinishCourse.setText(getString(R.string.kg_finish_this_course));
                btnShare.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
            } else {
                tvFinishCourse.setText(getString(R.string.kg_finish_this_course));
                btnShare.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
            }
        } else {
            tvFinishCourse.setText(getString(R.string.kg_finish_this_course));
            btnShare.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cases: fromTask with todayTask shows the task text at 23sp with Share only; fromTask without
     * todayTask shows Next only if hasNextCourse; not fromTask shows both buttons.
     */
    @Override
    public void toggleElements(boolean fromTask, boolean todayTask, boolean hasNextCourse) {
        if (!isActivityAlive()) {
            return;
        }
        //是否是任务课
        taskMode = todayTask;
        if (fromTask) {
            if (todayTask) {
                tvFinishCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
                tvFinishCourse.setText(getString(R.string.kg_finish_this_course_task));
                btnShare.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
            } else {
                tvFinishCourse.setText(getString(R.string.kg_finish_this_course));
                btnShare.setVisibility(View.VISIBLE);
                if (hasNextCourse) {
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    btnNext.setVisibility(View.GONE);
                }
            }
        } else {
            tvFinishCourse.setText(getString(R.string.kg_finish_this_course));
            btnShare.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStageInfo(KinderGardenStageInfo newStageInfo) {
        if (!isActivityAlive()) {
            return;
        }
        // If either stage or its stage_level is missing, no comparison is possible and the flow
        // falls through to the activity prompt.
        if (newStageInfo == null || StringUtils.isEmpty(newStageInfo.getStage_level()) || stageInfo == null || StringUtils.isEmpty(stageInfo.getStage_level())) {
            resetActivityOrientation();
            return;
        }
        String oldStageTag = stageInfo.getStage_level();
        // The level is the last character of stage_level, for example "B" from "S2B". The guard
        // above ensures the string is non-empty, so length - 1 is at least 0.
        String oldStageLevel = StringUtils.substring(oldStageTag, oldStageTag.length() - 1, oldStageTag.length());
        int oldStageCat = stageInfo.getStage();
        String newStageTag =  newStageInfo.getStage_level();
        String newStageLevel = StringUtils.substring(newStageTag, newStageTag.length() - 1, newStageTag.length());
        int newStageCat =  newStageInfo.getStage();
        // Going from level "C" to level "1" opens KLearnResultActivity instead of the upgrade
        // dialog.
        if(StringUtils.equals(oldStageLevel,"C")&&StringUtils.equals(newStageLevel,"1")){
            startActivity(KLearnResultActivity.class,true);
        }else {
            //升级
            if (!StringUtils.equals(oldStageLevel, newStageLevel) || newStageCat > oldStageCat) {
                LevelUpgradeDialog dialog = new LevelUpgradeDialog(activity);
                dialog.setMessage("LEVEL " +newStageLevel+newStageCat);
                dialog.setOutsideClickDismiss(true);
                dialog.setDismissOnTouchOutside(false);
                dialog.setDismissable(true);
                dialog.setDismissListener(new CourseKindergartenResultDismissListener(this));
                dialog.show();
            } else {
                resetActivityOrientation();
            }
        }
    }

    /**
     * Only calls showActivityDialog after the alive check. showStageInfo uses it whenever it opens
     * neither a dialog nor a new screen.
     */
    public void resetActivityOrientation() {
        if (!isActivityAlive()) {
            return;
        }
        showActivityDialog();
    }

    @Override
    public void onAwardClaimed(ClaimAwardResult claimAwardResult, String imgUrl) {
        if (!isActivityAlive()) {
            return;
        }
        // The dialog is kept so back handling and the payment subscribers can reach it and its
        // award popup.
        achievementDialog = new AwardBoxDialog((BaseActivity) activity, claimAwardResult, imgUrl, "KindergartenTodayAchievement");
    }

    /**
     * Reads the stage JSON saved at the home achievement path. On malformed JSON the file is
     * deleted, so the next read does not hit the same error, and null is returned.
     */
    private KinderGardenStageInfo loadStageInfo() {
        String stageInfoFilePath = FilePaths.getHomeKgAchievementPath();
        String fileStr = FileUtil.readDataFromFile(stageInfoFilePath);
        KinderGardenStageInfo kgStageInfo = null;
        try {
            kgStageInfo = GsonU.convert(fileStr, KinderGardenStageInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            FileU.deleteFile(new File(stageInfoFilePath));
        }

        if (kgStageInfo != null) {
            return kgStageInfo;
        } else {
            return null;
        }
    }

    private void exitPage() {
        // Leaving an unfinished "today_task" course with a known type posts TaskCourseExitEvent
        // carrying that type. Every path then finishes.
        if (StringUtils.equals(source, "today_task") && StringUtils.isNotEmpty(courseType)) {
            if (!courseInfo.isFinish()) {
                OttoManager.getInstance().post(new TaskCourseExitEvent(courseType));
            }
        }
        finish();
    }

    private void loadBackground() {
        // Uses the student's figure URL when it is present and otherwise the default figure URI.
        // Both go through the same blur postprocessor.
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if (currentStudent != null) {
            String url = currentStudent.getFigure_url();
            if (StringUtils.isNotEmpty(url)) {
                DraweeController draweeController = FrescoImageLoader.buildBlurredStringController(url, new BlurPostprocessor(80));
                ivBg.setController(draweeController);
            } else {
                DraweeController draweeController = FrescoImageLoader.buildBlurredStringController(AppCache.getDefaultFigureUri(), new BlurPostprocessor(80));
                ivBg.setController(draweeController);
            }
        } else {
            DraweeController draweeController = FrescoImageLoader.buildBlurredStringController(AppCache.getDefaultFigureUri(), new BlurPostprocessor(80));
            ivBg.setController(draweeController);
        }
    }

    public void animateIntegralIn() {
        // Grows the score from 0.7x to 1.5x over 300 ms, starting at the scale where
        // animateIntegralResult's shrink ends.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.5f);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            // The view can be nulled by unbind while the animation is still running, hence the
            // check on every frame.
            if (tvIntegral != null) {
                tvIntegral.setScaleX((float) animation.getAnimatedValue());
                tvIntegral.setScaleY((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new KindergartenResultIntegralAnimator(this));
        valueAnimator.start();
    }

    private void animateIntegralResult() {
        // Shrinks the score from 5x to 0.7x over 600 ms. The completion listener is attached only
        // to this scale animator.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(5f, 0.7f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(animation -> {
            if (tvIntegral != null) {
                tvIntegral.setScaleX((float) animation.getAnimatedValue());
                tvIntegral.setScaleY((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new KindergartenResultAnimationListener(this));
        valueAnimator.start();

        // Runs alongside the scale animator with the same 600 ms duration and easing, so the score
        // fades from 0 to 1 while it shrinks.
        ValueAnimator animatorAlpha = ValueAnimator.ofFloat(0f, 1f);
        animatorAlpha.setInterpolator(new DecelerateInterpolator());
        animatorAlpha.setDuration(600);
        animatorAlpha.addUpdateListener(animation -> {
            if (tvIntegral != null) {
                tvIntegral.setAlpha((float) animation.getAnimatedValue());
            }
        });
        animatorAlpha.start();
    }

    /**
     * 活动开启且未使用过奖学金时请求活动，否则只展示一次网页
     */
    private void showActivityDialog() {
        InvitFriendsModel invitFriendsModel = AppCache.loadMineActivityConfig();
        if (invitFriendsModel == null || !invitFriendsModel.isIs_activity_on()) {
            showWebPageOnce();
        } else {
            // The key carries the student ID as a suffix, so each student on the device has a
            // separate flag. This method only reads it.
            String key = "HAVE_USED_SCHORASHIP" + StudentApplication.getStudentId();
            boolean haveUsed = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(key);
            if (!haveUsed) {
                presenter.requestScholarshipActivity();
            } else {
                showWebPageOnce();
            }
        }

    }

    public void showWebPageOnce() {
        // The flag is per student. After the page is opened once, the stored true value makes
        // every later call do nothing.
        String key = "kindergarten_web_page" + StudentApplication.getStudentId();
        boolean isFirstShow = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(key);
        if (!isFirstShow) {
            //跳转webview
            Bundle bundle = new Bundle();
            bundle.putBoolean("html_is_show_share_button", false);
            bundle.putInt("html_type", 14);
            startActivity(HtmlActivity.class, bundle);
            // The flag is saved right after the web activity starts, which marks the page as
            // shown.
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(key, true);
        }
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the injection component around this activity. presenter and achievementPresenter
        // are null until this runs.
        KindergartenResultComponent.builder().setAppComponent(appComponent).setComponent(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void showTextPair(String dialogTitle, String achievementId) {
        if (!isActivityAlive()) {
            return;
        }

        giftShareDialog = ShareSheet.create();

        // The gift image is decoded as the share thumbnail. The title comes from the presenter,
        // while shareText and achievementDesc come from the last shareAchievement call.
        UMImage thumb = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));

        if (giftShareDialog != null) {
            ShareHelper.shareToAllPlatforms(giftShareDialog, this, dialogTitle,shareText,achievementDesc, thumb, new KindergartenShareListener(CourseKindergartenResultActivity.this, achievementId, dialogTitle));
        }
    }
}
