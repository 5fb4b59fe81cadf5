/*
 * Shows the course-completion screen. It reads course, class-type and share data from the launch
 * bundle, then fills the header, the student's avatar and name, and either the course score or
 * points taken from the share info. The class-type string drives most branches: whether the
 * stage-upgrade dialog opens at once or keep-learning-day data is requested, which share flow the
 * share button starts, and which label the award dialog gets. The presenter answers through the
 * ShareAwardView methods, and callback objects built here call back into public methods and
 * fields. Dialogs are kept in fields so back presses and the @Subscribe payment handlers can reach
 * them.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.model.ShareInfo;
import com.alvodex.stu.model.ShareTypeInfoDetail;
import com.alvodex.stu.model.TeacherInfoEntity;
import com.alvodex.stu.model.TodayTaskShare;
import com.alvodex.stu.model.TodayTaskShareDetail;
import com.alvodex.stu.model.TodayTaskShareType;
import com.alvodex.stu.model.UserStageUpgradeInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.ui.callback.PaymentResultPresenter;
import app.ui.callback.DialogDismissListener;
import app.ui.callback.ScoreShareCallback;
import app.ui.callback.ScoreResultAwardCallback;
import app.ui.callback.ScoreResultShareListener;
import app.ui.callback.ScoreResultUmShareListener;
import app.ui.callback.ScoreResultKeepLearnDayCallback;
import app.ui.contract.ShareAwardView;
import app.presenter.ShareCardCallback;
import app.presenter2.TodayTaskSharePresenter;
import app.util.ShareHelper;
import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.AwardBoxDialog;
import app.util.TodayTaskDialog;
import app.util.AwardShareHelper;
import app.util.ShareSheet;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StaticResources;
import app.dialog.StageUpgradeDialog;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.model.CourseList;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 完成课程界面
 */

public class ScoreResultActivity extends BaseActivity implements ShareAwardView {

    @Override
    public int setView() {
        return R.layout.aty_score_result;
    }

    /**
     * Returns false only for the SMALL and PUBLIC class types; an empty or null class type gives
     * true.
     */
    public boolean resetActivityOrientation() {
        if (StringUtils.isNotEmpty(classType)) {
            return !StringUtils.equals(classType, "SMALL")
                    && !StringUtils.equals(classType, "PUBLIC");
        }

        return true;
    }

    /**
     * True only for PUBLIC; onAwardClaimed uses this to pick the FinishPublicLesson label.
     */
    public boolean isTranslucent() {
        return StringUtils.isNotEmpty(classType) && StringUtils.equals(classType, "PUBLIC");
    }

    /**
     * True only for SMALL; onAwardClaimed uses this to pick the FinishSmallLesson label.
     */
    public boolean startEyeProtectTimer() {
        return StringUtils.isNotEmpty(classType) && StringUtils.equals(classType, "SMALL");
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves the field defaults in place. Bundle.getString returns null for a
        // missing key, so the empty-string defaults of courseScore, courseName and classType can
        // become null; courseId falls back to "" and courseShareCnState to true.
        if (bundle != null) {
            courseScore = bundle.getString("courseScore");
            courseName = bundle.getString("courseName");
            classType = bundle.getString("class_type");
            courseId = bundle.getString("courseId","");
            startTime = bundle.getLong("startTime", 0);
            skuId = bundle.getString("skuId");
            remoteCourseCover = bundle.getString("remote_course_cover");
            userStageUpgrade = bundle.getString("user_stage_upgrade");
            // initView reads shareInfo without a null check for the six open and small types and
            // for the two online US types, so launches of those types must supply COURSE_SHARE.
            shareInfo = (FamousClassBean.ClassSchedule.ClassScheduleItem.ShareInfoEntity)
                    bundle.getSerializable("COURSE_SHARE");
            teacherInfo = (TeacherInfoEntity) bundle.getSerializable("COURSE_SHARE_TEACHER");
            courseInfo = (FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity)
                    bundle.getSerializable("COURSE_SHARE_COURSE_INFO");
            famousClassId = bundle.getString("famous_class_id");
            courseShareCnState = bundle.getBoolean("course_share_cn_state",true);
            classCourseInfo = (CourseList) bundle.getSerializable("class_course_info_new");
        }
    }

    @Override
    public void initView() {
        // The back button is hidden; the right header text is the only way out and finishes the
        // screen in setListener.
        ibHeaderBack.setVisibility(View.GONE);
        tvHeaderTitle.setText("完成本课");
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText("跳过");
        tvHeaderRight.setTextColor(getResources().getColor(R.color.c_F46C0E));
        // Despite its name, this fills in the current student's avatar and name.
        initTeacherInfo();
        // The presenter must exist before the branch below, and setListener and onDestroy use it
        // too.
        presenter = new TodayTaskSharePresenter(this);
        // These six types open the stage-upgrade dialog at once. Every other type asks the
        // presenter for keep-learning-day data, which comes back through showKeepLearnDay.
        if(StringUtils.equals(classType, "CLASS_OPEN_US") || StringUtils.equals(classType, "CLASS_OPEN_MASTER")
                || StringUtils.equals(classType, "CLASS_OPEN_PROMOTION") || StringUtils.equals(classType, "PUBLIC")
                || StringUtils.equals(classType, "CLASS_SMALL_CN") || StringUtils.equals(classType, "CLASS_SMALL_US")){
            //显示升级弹框
            showStageUpgrade();
        }else{
            //获取当日任务
            EventTracker.reportDebug("在线授课 触发今日任务"+classType);
            presenter.getKeepLearnDay(courseId);
        }
        // The six open and small types take the else branch and show the share score. The two
        // online US types hide the share button but still show the share score. All other types
        // show courseScore.
        if (!StringUtils.equals(classType, "CLASS_OPEN_US")
                && !StringUtils.equals(classType, "CLASS_OPEN_MASTER")
                && !StringUtils.equals(classType, "CLASS_OPEN_PROMOTION")
                && !StringUtils.equals(classType, "CLASS_OPEN_CN")
                && !StringUtils.equals(classType, "CLASS_SMALL_CN")
                && !StringUtils.equals(classType, "CLASS_SMALL_US")
                ) {
            // Example: CLASS_ONLINE_US_0101 with a share score of 20 hides the button and shows
            // "+20".
            if( StringUtils.equals(classType, "CLASS_ONLINE_US_0101")
                    || StringUtils.equals(classType, "CLASS_ONLINE_US_010N")){
                //这两种类型隐藏掉分享
                EventTracker.reportDebug("拔高课1对1 和 morgan 目前先不显示分享抽奖");
                tvShare.setVisibility(View.GONE);
                long shareScore = shareInfo.getShareScore();
                tvReuslt.setText("+"+shareScore);
            }else {
                tvShare.setVisibility(View.VISIBLE);
                // If courseScore is empty or null, the result text keeps its layout value.
                if (StringUtils.isNotEmpty(courseScore)) {
                    tvReuslt.setText(String.valueOf("+" + courseScore));
                }
                if (StringUtils.equals(classType, "PUBLIC")) {
                    tvShare.setText(R.string.share_get_score_and_award);
                } else {
                    tvShare.setText(R.string.share_get_award);
                }
            }
        } else {
            //取分享信息中的积分
            long shareScore = shareInfo.getShareScore();
            tvReuslt.setText("+"+shareScore);
            // These types keep the share button and always get the score-and-award label.
            tvShare.setVisibility(View.VISIBLE);
            tvShare.setText(R.string.share_get_score_and_award);
        }
        playSoundResource(15);
    }


    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK, which relies on it to finish shares that
        // went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back handling order: a visible share sheet is hidden first. Next, an award dialog whose
        // content box is showing swallows the press. Otherwise the normal back runs.
        // dailyTaskDialog is not checked here.
        if (shareDialog != null && shareDialog.isAttached()) {
            shareDialog.hide();
            return;
        }
        if (awardDialog != null) {
            if (awardDialog.isContentBoxShowing()) {
                return;
            }

            super.onBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onShareEnd();
    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag memberFlag) {
        // Events that arrive after the activity is gone are dropped. They reach the popup only
        // when both the award dialog and its popup exist.
        if (!isActivityAlive()) return;

        if (awardDialog != null) {
            PaymentResultPresenter awardPopup = awardDialog.getAwardPopup();
            if (awardPopup != null) {
                awardPopup.onFreeMemberLoaded(memberFlag);
            }
        }
    }
    @Subscribe
    public void paySuccessReceived(OrderHolder holder) {
        if (!isActivityAlive()) return;

        if (awardDialog != null) {
            PaymentResultPresenter awardPopup = awardDialog.getAwardPopup();
            if (awardPopup != null) {
                awardPopup.onPayResult(holder);
            }
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap starts only one share.
        RxView
                .clicks(tvShare)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    // Three share flows: a teacher share for CLASS_OPEN_CN and the two small
                    // types; a share sheet built straight from shareInfo for promotion and master;
                    // and for every other type, the presenter is asked for share details.
                    if(StringUtils.equals(classType, "CLASS_OPEN_CN")
                            || StringUtils.equals(classType, "CLASS_SMALL_CN")
                            || StringUtils.equals(classType, "CLASS_SMALL_US")){
                        presenter.onTeacherShare(courseName, shareInfo, teacherInfo, courseInfo, classType);
                    }else if(StringUtils.equals(classType, "CLASS_OPEN_PROMOTION")
                            || StringUtils.equals(classType, "CLASS_OPEN_MASTER")){
                        // No presenter round trip here: the title and description come from the
                        // course share entity and go straight to showShareInfo.
                        ShareInfo info = new ShareInfo();
                        info.setTitle(shareInfo.getShareTitle());
                        info.setDescription(shareInfo.getShareContent());
                        showShareInfo(shareInfo.getShareUrl(),info);
                    }else{
                        presenter.onShareDetail(courseId, courseName, remoteCourseCover, classType, skuId, shareInfo);
                    }
                    EventTracker.reportDebug("ScoreResultActivity点击分享按钮");
                });

        RxView.clicks(tvHeaderRight)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    finish();
                }, Logger::reportThrowable);
    }

    /**
     * 上报分享并显示
     */
    private void shareTodayTask(
            KeepLearnDay statUpgradeData,
            KeepLearnDayStatist LearnDayStatistData) {
        // Builds a payload with a single detail entry for the current lesson. The channel is fixed
        // to ONLINE and the grade to A_PLUS. The payload is passed to the presenter with a
        // formatted title, the lucky-draw description and the logo file name.
        TodayTaskShare data = new TodayTaskShare();
        List<TodayTaskShareDetail> details = new ArrayList<>();
        TodayTaskShareDetail detail = new TodayTaskShareDetail();
        detail.setLesson_name(courseName);
        // Without classCourseInfo the cover becomes an empty string.
        detail.setLesson_cover(classCourseInfo != null ? classCourseInfo.getThumbnail() : "");
        detail.setLesson_type(CourseHelper.getCourseTypeDisplay(classCourseInfo));
        detail.setLesson_id(courseId);
        detail.setChannel("ONLINE");
        detail.setCompletion_grade("A_PLUS");
        // Only NORMAL maps to the 1P channel type; every other type, including an empty one, maps
        // to 4P.
        if (StringUtils.equals(classType, "NORMAL")) {
            detail.setChannel_type("COURSE_FOREIGN_1P");
        } else {
            detail.setChannel_type("COURSE_FOREIGN_4P");
        }
        details.add(detail);
        ShareTypeInfoDetail todayTaskLuckyDraw = ShareHelper.loadShareTypeInfo().getTodayTaskLuckyDraw();
        // The amount is turned into text before formatting. For example, an amount of 5 with
        // course "Unit 3" passes "5" and "Unit 3" as the two arguments.
        String title = String.format(getString(R.string.today_share_task_title_default), statUpgradeData.getAmount() + "", courseName);
        String desc = todayTaskLuckyDraw.getDescription();
        String imgUrl = AwardShareHelper.getLogoFileName();
        TodayTaskShareType part = new TodayTaskShareType();
        part.setFinish_study_days(statUpgradeData.getAmount());
        part.setFinish_study_type("TASK");
        data.setFinish_study(part);
        // Word, phrase and knowledge counts are set only when statistics are present; otherwise
        // they keep the model's defaults.
        if (LearnDayStatistData != null) {
            data.setWord_count(LearnDayStatistData.getMultiwords_count());
            data.setPhrase_count(LearnDayStatistData.getPhrases_count());
            data.setKnowledge_count(LearnDayStatistData.getKnowledge_count());
        }
        presenter.onTodayShare(data, title, desc, imgUrl, details);
    }

    // 阶段升级弹框
    private void showStageUpgradeDialog(UserStageUpgradeInfo info){
        // Both stage strings must be non-empty. They are parsed as integers, so a non-numeric
        // value throws NumberFormatException.
        if(info!=null && StringUtils.isNotEmpty(info.getStage()) && StringUtils.isNotEmpty(info.getLast_stage()) ){
            // 升级才会弹出
            if(Integer.parseInt(info.getStage())>Integer.parseInt(info.getLast_stage())){
                StageUpgradeDialog dialog = new StageUpgradeDialog(activity);
                dialog.bindUpgradeInfo(info);
                dialog.setOutsideClickDismiss(true);
                dialog.setDismissOnTouchOutside(false);
                dialog.setDismissable(true);
                dialog.setConfirmListener(new DialogDismissListener(this, dialog));
                dialog.show();
            }
        }

    }
    @Override
    public void showShareInfo(String shareFileUrl, ShareInfo info){
        if (!isActivityAlive()) return;
        // Each call replaces shareDialog, so a back press hides the most recent sheet. The
        // thumbnail is decoded from the bundled gift drawable.
        shareDialog = ShareSheet.create();
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        if (shareDialog != null) {
            ShareHelper.shareToCircle(shareDialog, this, shareFileUrl, info.getTitle(), info.getDescription(), image, new ScoreShareCallback(this));
        }
    }

    @Override
    public void onAwardClaimed(ClaimAwardResult result, String source) {
        if (!isActivityAlive()) return;
        // Example: classType NORMAL with skuId "1" gives FinishChineseOnlineCourse; the same type
        // with a null skuId gives FinishForeignOnlineCourse. PUBLIC and SMALL are checked before
        // skuId.
        String courseType = isTranslucent() ? "FinishPublicLesson" :
                startEyeProtectTimer()? "FinishSmallLesson": StringUtils.equals(skuId, "1") ? "FinishChineseOnlineCourse" : "FinishForeignOnlineCourse";
        // Stored in awardDialog so onBackPressed and the payment handlers can reach it.
        awardDialog = new AwardBoxDialog(this, result, source, courseType);
    }

    @Override
    public void updateAwardState(boolean showTask, boolean isSuccess, long awardId) {
        if (!isActivityAlive()) return;
        // The task dialog opens only when asked for and when the presenter holds task courses.
        if (showTask && ListU.notEmpty(presenter.getTaskCourses())) {
            TodayTaskDialog todayTaskDialog = TodayTaskDialog.create();
            todayTaskDialog.show(this, awardId, isSuccess);
            todayTaskDialog.setListener(new ScoreResultAwardCallback(this, awardId, isSuccess));
        }
    }

    @Override
    public void showAwardShare(AwardResult result,
                               final AwardShareData awardShareData,
                               String title, String draw) {
        if (!isActivityAlive()) return;
        // Both award-share entry points store the share data and then open the same restricted
        // share sheet.
        this.awardResult = result;
        this.awardShareData = awardShareData;
        showShareDialogWith(title, draw, awardShareData);
    }

    @Override
    public void showShareData(AwardShareData awardShareData, String title, String draw) {
        if (!isActivityAlive()) return;
        this.awardShareData = awardShareData;
        showShareDialogWith(title, draw, awardShareData);
    }

    /**
     * Creates a fresh sheet attached to this activity and limits it to WeChat Moments and QZone.
     * The listener is given the award data, title and draw text.
     */
    public void showShareDialogWith(String title, String draw, final AwardShareData awardShareData) {
        shareDialog = ShareSheet.create();

        shareDialog.attach((BaseActivity) activity);
        shareDialog.setVisibleMedia(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE);
        shareDialog.show();
        shareDialog.setShareListener(new ScoreResultShareListener(this, awardShareData, title, draw));
    }

    public void shareAward(SHARE_MEDIA shareMedia, final AwardShareData awardShareData, String title, String draw) {
        // The award URL becomes the shared web link, with title as its title, draw as its
        // description and the gift drawable as its thumbnail. ScoreResultUmShareListener gets the
        // result together with the award data.
        UMWeb web = new UMWeb(awardShareData.getUrl());
        web.setTitle(title);
        web.setDescription(draw);
        web.setThumb(new UMImage(activity, BitmapFactory.decodeResource(context.getResources(),
                R.drawable.img_share_gift)));
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new ScoreResultUmShareListener(this, awardShareData))
                .share();
    }

    public void showAwardDialog(AwardShareData awardShareData, String source) {
        // FINISH_STUDY is always passed as the scene for this screen.
        presenter.onAwardShare(awardShareData, source, "FINISH_STUDY");
    }

    /**
     * Static entry point through which callers reach the private showAwardResult.
     */
    public static void showAward(ScoreResultActivity activity, AwardResult result, String source) {
        activity.showAwardResult(result, source);
    }

    private void showAwardResult(AwardResult result, String source) {
        if (!isActivityAlive()) return;
        // A null result still opens the dialog, just with a null claim.
        ClaimAwardResult claimAwardResult = null;
        if (result != null) {
            claimAwardResult = new ClaimAwardResult();
            claimAwardResult.setAwardCode(result.getAwardCode());
            claimAwardResult.setClaimAwardDesc(result.getAwardDesc());
        }


        // Kept in dailyTaskDialog, apart from awardDialog, so back handling and payment events do
        // not touch it.
        dailyTaskDialog = new AwardBoxDialog(
                (BaseActivity) activity,
                claimAwardResult,
                source,
                "DailyTask");
        // Uses whatever awardShareData was last stored by showAwardShare or showShareData; it is
        // null if neither has run.
        dailyTaskDialog.setAwardShareData(awardShareData);

        // Closing the daily-task box leads to the stage-upgrade dialog. Types that asked for
        // keep-learning-day data see the upgrade only at the end of this chain.
        dailyTaskDialog.setOnCloseListener(() -> {
            if (!isActivityAlive()) return;

            showStageUpgrade();
        });
    }

    //展示阶段升级
    public void showStageUpgrade() {
        // 用户阶段升级信息：user_stage_upgrade
        if (StringUtils.isNotEmpty(userStageUpgrade)) {
            // The stored JSON is parsed into upgrade info; the dialog method itself handles a null
            // result.
            showStageUpgradeDialog(GsonU.convert(userStageUpgrade, UserStageUpgradeInfo.class));
        }
    }
    @Override
    public void showKeepLearnDay(KeepLearnDay statUpgradeData, KeepLearnDayStatist LearnDayStatistData) {
        if (!isActivityAlive()) return;
        if (statUpgradeData != null) {
            // A true flag means the task dialog was already shown, so it appears only once.
            // Example: an amount of 3 is passed to the dialog as 2.
            if (!statUpgradeData.getFlag()) {
                EventTracker.reportDebug("在线授课 触发今日任务弹出");
                TodayTaskDialog dialog = TodayTaskDialog.create();
                dialog.show(this, statUpgradeData.getAmount()-1, false);
                dialog.setListener(new ScoreResultKeepLearnDayCallback(this, statUpgradeData, LearnDayStatistData));
            }else{
                EventTracker.reportDebug("在线授课 今日任务已经弹出过了");
            }
        }
    }


    /**
     * Fields are public so the callback classes and the view-binding class can read and set them.
     * presenter holds a TodayTaskSharePresenter under the ShareCardCallback type.
     */
    public ShareCardCallback presenter;
    public AwardResult awardResult;
    public AwardShareData awardShareData;
    public AwardBoxDialog awardDialog;
    public AwardBoxDialog dailyTaskDialog;
    public ShareSheet shareDialog;
    /**
     * These views are assigned by ScoreResultActivity_ViewBinding.
     */
    @BindView(R.id.tv_reuslt)
    public TextView tvReuslt;
    @BindView(R.id.tv_share)
    public Button tvShare;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.sdv_teacher_icon)
    public SimpleDraweeView sdvTeacherIcon;
    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;
    /**
     * These empty defaults hold only until getArgs runs with a bundle.
     */
    public String courseScore = "";
    public String courseName = "";
    public String classType = "";
    public String courseId = "";
    /**
     * The value "1" selects the Chinese online-course award label in onAwardClaimed.
     */
    public String skuId = null;
    public long startTime;
    public String remoteCourseCover;
    public String userStageUpgrade;

    public CourseList classCourseInfo;
    public FamousClassBean.ClassSchedule.ClassScheduleItem.ShareInfoEntity shareInfo;
    public TeacherInfoEntity teacherInfo;
    public FamousClassBean.ClassSchedule.ClassScheduleItem.CourseInfoEntity courseInfo;
    public boolean courseShareCnState;
    public String famousClassId;

    /**
     * Does nothing when there is no current student. The avatar is loaded at 50 by 50 from the
     * figure URL, or from the default figure when the URL is empty. The name falls back from
     * display name to username; if both are empty, the layout text stays.
     */
    private void initTeacherInfo(){
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if(currentStudent!=null){
            String figureUrl = currentStudent.getFigure_url();
            if(StringUtils.isNotEmpty(figureUrl)){
                sdvTeacherIcon.setController(FrescoImageLoader.buildSizedController(figureUrl,50,50));
            }else {
                sdvTeacherIcon.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50,50));
            }
            String displayName = StudentInfoHelper.getDisplayName();
            if(StringUtils.isNotEmpty(displayName)){
                tvTeacherName.setText(displayName);
            }else{
                String userName = currentStudent.getUsername();
                if(StringUtils.isNotEmpty(userName)){
                    tvTeacherName.setText(userName);
                }
            }
        }
    }

}
