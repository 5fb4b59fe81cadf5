/*
 * Shows the result page of a learning session and drives what follows it. initView blurs the
 * student's figure as the background and submits the result through the injected presenter.
 * showArticle then stores the returned score, completion and review data, rebuilds one achievement
 * page, posts Otto refresh events, and either animates the score or sets up the tabs at once; it
 * may also open a receiving sheet that ends in a captured share image. canExit gates leaving,
 * resetActivityOrientation starts the stage-upgrade then completion-intro chain, and Otto payment
 * events go to the award box popup.
 */
package com.alvodex.stu.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CommonTabAdapter;
import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.AwardShareData;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseToPractice;
import com.alvodex.stu.model.GoalBean;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.LearningResultCompletion;
import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.UserStageUpgradeInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.model.UserProfile;
import app.di.component.AppComponent;
import app.di.component.LearnResultMicroOnlineInjector;
import app.event.FreeMemberFlag;
import app.event.LearningState;
import app.event.OrderHolder;
import app.event.MicroCourseRefreshEvent;
import app.main.core.event.ReviewClassReceivedEvent;
import app.event.StageUpgradeEvent;
import app.event.TaskRecord;
import app.di.ClassComponent;
import app.ui.callback.LearnResultAnimatorListener;
import app.ui.callback.LearnResultHtmlCallback;
import app.ui.callback.LearnResultPageListener;
import app.ui.callback.LearnResultShareListener;
import app.ui.callback.MicroShareCallback;
import app.ui.callback.PaymentResultPresenter;
import app.ui.contract.ArticleView;
import app.presenter.ReviewClassView;
import app.presenter.ShareManager;
import app.util.AppCache;
import app.util.AwardBoxDialog;
import app.util.EventTracker;
import app.util.FinishSheet;
import app.util.FontLoader;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.QrCodeHelper;
import app.util.ReceivingSheet;
import app.util.SecondReceiveDialog;
import app.util.ShareSheet;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;
import app.common.widget.FightSheet;
import app.dialog.StageUpgradeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 智能三件套动画界面
 */
public class LearnResultMircoOnlineActivity extends BaseActivity implements ArticleView {

    /**
     * Shared gate for both exit paths, the back key and the header back button. It starts false
     * and is set true by showArticle with a non-null result, showArticleEmpty and
     * hideArticleLoading, so neither path finishes the page while the submission is still pending.
     */
    public boolean canExit = false;

    @BindView(R.id.ib_header_back)    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)    public TextView tvHeaderTitle;
    @BindView(R.id.tb_result_reporter)    public TabLayout tbResultReporter;
    @BindView(R.id.iv_index_bg)    public SimpleDraweeView ivIndexBg;
    @BindView(R.id.ll_content)    public LinearLayout llContent;
    @BindView(R.id.tv_plus)    public TextView tvPlus;
    @BindView(R.id.tv_score)    public TextView tvScore;
    @BindView(R.id.tv_word_tip)    public TextView tvWordTip;
    @BindView(R.id.rl_achievement)    public RelativeLayout rlAchievement;
    @BindView(R.id.vp_result)    public ViewPager vpResult;
    @BindView(R.id.rl_root)    public RelativeLayout rlRoot;
    @BindView(R.id.ll_fail)    public LinearLayout llFail;
    @BindView(R.id.iv_result_submit)    public ImageView ivResultSubmit;

    /**
     * Used for the initial submit, the retry through the submit button and submitPractice, and
     * released in onDestroy before the base class tears down.
     */
    @Inject    public ReviewClassView presenter;
    public String courseId;
    public String courseName;
    public String courseType;
    public String level;
    public GoalBean goal;
    public Learning learning;
    /**
     * Copied from the result in showArticle. A positive value runs the score animation; zero or
     * less hides the score block and builds the tabs immediately.
     */
    public long score;
    public ReviewClass reviewClass;

    /**
     * Parallel to fragments and handed to CommonTabAdapter with it, so the title at index i labels
     * page i.
     */
    public List<String> tabTitles;
    /**
     * Created in initView before the first submit, because showArticle clears and refills it.
     * After each result it holds exactly one achievement fragment.
     */
    public List<Fragment> fragments;
    @Inject public ShareManager tracker;

    /**
     * Set between onPause and onResume.
     */
    public boolean paused;
    /**
     * Set to page 0 when the tabs are built. onBackPressed asks it to dismiss open dialogs before
     * it allows an exit.
     */
    public BaseFragment currentFragment;
    /**
     * Set in initView when the receiving-sheet conditions already hold at start. While true,
     * resetActivityOrientation skips the stage-upgrade and completion-intro chain.
     */
    public boolean popupShown;
    public String reportKey;
    public String reportValue;
    public AwardResult awardResult;
    public AwardShareData shareData;
    /**
     * Reset to false in initView and overwritten by each result. It must be assigned before
     * showArticleLoading runs, because that method reads it to decide whether to post
     * StageUpgradeEvent.
     */
    public boolean stageUpgraded;
    public UserStageUpgradeInfo stageUpgradeInfo;
    public LearningResultCompletion completion;
    public boolean isReviewClass;
    public CourseToPractice reviewCourse;
    public TeacherInfo teacherInfo;
    public FightSheet dialog3;

    @Override
    public int setView() {
        return R.layout.aty_learn_result_mirco_online;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With a null bundle all five fields stay null, and the first submit then sends a null
        // course id and review class.
        if (bundle != null) {
            reviewClass = (ReviewClass) bundle.getSerializable("reviewclass_info");
            teacherInfo = (TeacherInfo) bundle.getSerializable("teacher_info");
            courseId = bundle.getString("courseId");
            courseName = bundle.getString("courseName");
            courseType = bundle.getString("courseType");
        }
    }

    /**
     * Uses the current student's figure URL when a profile exists and the URL is non-empty.
     * Otherwise, including when there is no profile, it falls back to the cached default figure;
     * every branch applies the same BlurPostprocessor(80).
     */
    private void loadBackground() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        if (profile != null) {
            String figureUrl = profile.getFigure_url();
            if (StringUtils.isNotEmpty(figureUrl)) {
                ivIndexBg.setController(FrescoImageLoader.buildBlurredStringController(figureUrl, new BlurPostprocessor(80)));
            } else {
                ivIndexBg.setController(FrescoImageLoader.buildBlurredStringController(AppCache.getDefaultFigureUri(), new BlurPostprocessor
                        (80)));
            }
        } else {
            ivIndexBg.setController(FrescoImageLoader.buildBlurredStringController(AppCache.getDefaultFigureUri(), new BlurPostprocessor(80)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to complete the share flows that shareBitmap
        // starts.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        EventTracker.reportDebug("自主学习  智能三件套进入结果页面");
        stageUpgraded = false;
        loadBackground();
        Typeface typeface = FontLoader.getMyriadThinFont();
        tvScore.setTypeface(typeface);


        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        submitLearningResult();

        // The same three-part test as showReceiveLessonDialog: the student is not a paid member, a
        // teacher was passed in, and the per-student preference flag is true. When it holds at
        // start, the stage chain is suppressed and the practice is submitted as well.
        boolean isPaid = StudentIdentityChecker.instance.isPaidMember(null);
        boolean pgdzsShown = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
        if (!isPaid && teacherInfo != null && pgdzsShown) {
            popupShown = true;
            presenter.submitPractice();
        }
    }

    /**
     * 播放升级提示
     */
    private void playLevelUpSound() {
        // Posts a TaskRecord on the Otto bus instead of playing the sound directly. The record
        // carries type 1 and the sound file name.
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setType(1);
        taskRecord.setSoundName("level_up_popup.mp3");
        OttoManager.getInstance().post(taskRecord);
    }



    /**
     * Back is handled in priority order. An attached FightSheet is hidden and dropped; an award
     * box showing its content swallows the key; an achievement fragment that closes open dialogs
     * consumes it. Only after that can canExit finish the page. super.onBackPressed is never
     * called, so with canExit false the key does nothing.
     */
    @Override
    public void onBackPressed() {
        if (dialog3 != null && dialog3.isAttached()) {
            dialog3.hide();
            dialog3 = null;
            return;
        }


        if (awardPopup != null && awardPopup.isContentBoxShowing()) {
            return;
        }

        if (currentFragment != null && currentFragment instanceof LearnResultAchievementFragment
                && ((LearnResultAchievementFragment) currentFragment).dismissOpenDialogs()) {
            return;
        }

        if (canExit) {
            closeActivity(false);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class runs its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * The FreeMemberFlag event from the Otto bus is ignored once the activity is dead, or when
     * there is no award box or it returns no payment popup.
     */
    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag receivedFlag) {
        if (!isActivityAlive()) {
            return;
        }

        if (awardPopup != null) {
            PaymentResultPresenter popup = awardPopup.getAwardPopup();
            if (popup != null) {
                popup.onFreeMemberLoaded(receivedFlag);
            }
        }
    }

    /**
     * Same forwarding as payMemberSuccessReceived, but for the order result, passed to
     * onPayResult.
     */
    @Subscribe
    public void paySuccessReceived(OrderHolder orderHolder) {
        if (!isActivityAlive()) {
            return;
        }

        if (awardPopup != null) {
            PaymentResultPresenter popup = awardPopup.getAwardPopup();
            if (popup != null) {
                popup.onPayResult(orderHolder);
            }
        }
    }

    /**
     * Holds the string passed to showArticleTitle. The share page's QR code appends query
     * parameters to it, so the base stays empty if that callback never arrives.
     */
    public String shareUrl = "";
    @Override
    public void showArticleTitle(String title) {
        shareUrl = title;

    }

    @Override
    public void showTextPair(String name, String value) {
        if (!isActivityAlive()) {
            return;
        }
    }

    /**
     * Main success path, and a null result is ignored here with canExit unchanged. stageUpgraded
     * is stored before showArticleLoading so the upgrade event can be posted. The fragment and
     * title lists are rebuilt before showScoreAnimation, which builds the tabs at once when the
     * score is not positive.
     */
    @Override
    public void showArticle(ArticleResultBean articleResultBean) {
        if (!isActivityAlive()) {
            return;
        }
        if (null != articleResultBean) {
            canExit = true;
            stageUpgraded = articleResultBean.isUser_stage_upgrade();
            stageUpgradeInfo = articleResultBean.getUserStageUpgradeInfo();
            if (llFail != null) {
                llFail.setVisibility(View.GONE);
            }

            // A LearningState is posted even when the result has no Learning. In that case it
            // carries none, and the learning field keeps its previous value.
            LearningState learningState = new LearningState();
            Learning learning = articleResultBean.getLearning();
            if (null != learning) {
                this.learning = learning;
                learningState.setLearning(learning);
            }
            OttoManager.getInstance().post(learningState);

            level = articleResultBean.getLevel();
            goal = articleResultBean.getGoal();
            score = articleResultBean.getTheScore();
            fragments.clear();

            completion = articleResultBean.getCompletion();
            isReviewClass = articleResultBean.isReviewClass();
            reviewCourse = articleResultBean.getUserReviewClass();
            // Only one page is built: this.learning, an empty CourseInfo, the completion and the
            // review data, with the flag true. The tab strip therefore shows a single tab, titled
            // person_achievement.
            fragments.add(LearnResultAchievementFragment.newInstance(
                    courseId, courseName, courseType, articleResultBean.getProgressOld(),
                    articleResultBean.getProgressNow(), this.learning, new CourseInfo(), completion,
                    isReviewClass, reviewCourse, true
            ));
            tabTitles.clear();
            tabTitles.add(getString(R.string.person_achievement));
            showArticleLoading();
            EventTracker.reportDebug("自主学习  结果页面数据返回成功 准备上报完成");
            showScoreAnimation();
            showReceiveLessonDialog();
        }
    }

    /**
     * Swaps the tabs and achievement area for the failure layout and shows the course name as a
     * plain header title. It also sets canExit so the user can leave.
     */
    @Override
    public void showArticleEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        canExit = true;
        if (null != llFail && rlAchievement != null && rlAchievement != null) {
            tbResultReporter.setVisibility(View.GONE);
            tvHeaderTitle.setVisibility(View.VISIBLE);
            llFail.setVisibility(View.VISIBLE);
            rlAchievement.setVisibility(View.GONE);
            tvHeaderTitle.setText(courseName);
        }
    }

    /**
     * Called from showArticle right after stageUpgraded is assigned, so the upgrade event reflects
     * the current result.
     */
    @Override
    public void showArticleLoading() {
        if (!isActivityAlive()) {
            return;
        }
        // MicroCourseRefreshEvent is posted on every call; StageUpgradeEvent is posted only when the
        // latest result reported an upgrade.
        OttoManager.getInstance().post(new MicroCourseRefreshEvent());

        if (stageUpgraded) {
            OttoManager.getInstance().post(new StageUpgradeEvent());
        }
    }

    /**
     * Only opens the exit gate; it changes no views.
     */
    @Override
    public void hideArticleLoading() {
        if (!isActivityAlive()) {
            return;
        }
        canExit = true;
    }

    /**
     * Logs a debug event, clears the per-student preference flag, posts ReviewClassReceivedEvent,
     * and opens a SecondReceiveDialog whose listener is a LearnResultHtmlCallback on this
     * activity.
     */
    @Override
    public void showArticleError() {
        EventTracker.reportDebug("领取学练课2成功");
        // Once the flag is false, the checks in initView and showReceiveLessonDialog both fail for
        // this student.
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
        OttoManager.getInstance().post(new ReviewClassReceivedEvent());

        SecondReceiveDialog dialog3 = new SecondReceiveDialog();
        dialog3.attachTo((BaseActivity) activity);
        dialog3.show();
        dialog3.setListener(new LearnResultHtmlCallback(this));
    }


    /**
     * Ignores its argument and always shows the share_failed tip while the activity is alive.
     */
    @Override
    public void showText(String s) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(getString(R.string.share_failed));
    }

    /**
     * Ignores both arguments and shows the share_success tip while the activity is alive.
     */
    @Override
    public void showProgress(int shareMedia, int shareType) {
        if (!isActivityAlive()) {
            return;
        }
        onTip(getString(R.string.share_success));
    }

    /**
     * Builds the injector around a ClassComponent that wraps this activity and fills presenter and
     * tracker. Both must be injected before initView uses the presenter.
     */
    @Override
    public void inject(AppComponent appComponent) {
        LearnResultMicroOnlineInjector.newBuilder().setAppComponent(appComponent)
                .setLearnResultModule(new ClassComponent(this)).build().inject(this);
    }

    /**
     * Changes no orientation setting. Unless popupShown is set, it starts showStageUpgrade, and
     * every branch of that ends in showClassCompletionIntro.
     */
    public void resetActivityOrientation() {
        if (!isActivityAlive()) {
            return;
        }

        if (!popupShown) {
            showStageUpgrade(stageUpgradeInfo);
        }
    }


    /**
     * For example, a score of 85 shows "85" with the ability_score tip, plays sound 10 and
     * animates the block in; the tabs are not built in this branch. A score of 0 hides the block
     * and calls setupResultTabs directly.
     */
    private void showScoreAnimation() {
        if (!isActivityAlive()) {
            return;
        }
        if (score > 0) {
            if (null != llContent) {
                llContent.setVisibility(View.VISIBLE);
            }

            if (null != tvScore) {
                String str = "" + score;
                tvScore.setText(String.valueOf(str));
            }

            if (null != tvWordTip) {
                tvWordTip.setText(getString(R.string.ability_score));
            }
            playSoundResource(10);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new LearnResultAnimatorListener(this));
            // translationY runs from -300 to 0, so the block drops into place while alpha fades
            // from 0 to 1 over the same 1400 ms, because playTogether starts both at once.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(llContent, "translationY", -300, 0);
            translationY.setDuration(1400);
            ObjectAnimator opacity = ObjectAnimator.ofFloat(llContent, "alpha", 0, 1);
            opacity.setDuration(1400);
            animatorSet.setTarget(llContent);
            animatorSet.playTogether(translationY, opacity);
            animatorSet.start();
        } else {
            if (null != llContent) {
                llContent.setVisibility(View.GONE);
            }

            //没有数据的情况下直接跳转到分数页面
            setupResultTabs();
        }
    }

    /**
     * 领取学练课弹框
     * 放在成功中
     */
    @SuppressLint("SetTextI18n")
    private void showReceiveLessonDialog() {
        // Rechecks the initView condition with the stored result in hand. The sheet is bound to
        // the current learning, teacher, review class and completion.
        boolean isPaid = StudentIdentityChecker.instance.isPaidMember(null);
        boolean pgdzsShown = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
        if (!isPaid && teacherInfo != null && pgdzsShown) {
            EventTracker.reportDebug("弹框显示领取学练课2");
            ReceivingSheet dialog = new ReceivingSheet();
            dialog.bind(this, learning, teacherInfo, reviewClass, completion);
            dialog.show();
            // When the sheet's listener fires with a learning result, a share page is inflated into the content frame,
            // filled, turned into a bitmap, and then offered for sharing.
            dialog.setListener(() -> {
                // The learning field stays null when no result has carried a Learning; then no
                // share page is built.
                if (learning == null) {
                    return;
                }
                // The page is added to the window's content frame so it gets measured and laid
                // out; captureView removes it again after capture.
                FrameLayout fl = (FrameLayout) findViewById(android.R.id.content);
                View view = LayoutInflater.from(activity).inflate(R.layout.second_receiving_lectice_page, fl, false);
                fl.addView(view);
                //拿到绑定的资源
                TextView stuName = (TextView) view.findViewById(R.id.tv_student_name);
                TextView foreignTeacher = (TextView) view.findViewById(R.id.tv_with_foreign_teacher);
                TextView exercise = (TextView) view.findViewById(R.id.tv_exercise_point);
                TextView scoreNum = (TextView) view.findViewById(R.id.tv_score_num);
                TextView durationMin = (TextView) view.findViewById(R.id.tv_duration_minute);
                TextView durationUnit = (TextView) view.findViewById(R.id.tv_duration_minute_unit);
                TextView durationSec = (TextView) view.findViewById(R.id.tv_duration_second);
                TextView wordNum = (TextView) view.findViewById(R.id.tv_word_num);
                ImageView level = (ImageView) view.findViewById(R.id.iv_level);
                //绑定数据
                stuName.setText(StudentInfoHelper.getDisplayName());
                if (teacherInfo != null) {
                    foreignTeacher.setText("在示例学堂和外教" + teacherInfo.getNickname());
                }
                if (reviewClass != null) {
                    exercise.setText("练习了知识点：" + reviewClass.getKnowledge());
                }
                scoreNum.setText(learning.getRecordScore() + "");
                wordNum.setText(learning.getReadWordCount() + "");

                long duration = learning.getListeningDuration();
                // Durations under 60 hide both minute views and show only the raw value. Otherwise
                // the value is split, so 135 gives 2 in the minute view and 135 - 120 = 15 in the
                // second view.
                if (duration < 60) {
                    durationMin.setVisibility(View.GONE);
                    durationUnit.setVisibility(View.GONE);
                    durationSec.setText(duration + "");
                } else {
                    long min = duration / 60;
                    durationMin.setText(min + "");
                    durationSec.setText((duration - 60 * min) + "");
                }

                // A null completion or grade leaves the layout's default image. Any grade string
                // other than A_PLUS, A, B or C shows the D image.
                if (completion != null && completion.getGrade() != null) {
                    String completeGread = completion.getGrade();
                    if (StringUtils.equals(completeGread, "A_PLUS")) {
                        level.setImageResource(R.drawable.image_result_a_plus);
                    } else if (StringUtils.equals(completeGread, "A")) {
                        level.setImageResource(R.drawable.image_result_a);
                    } else if (StringUtils.equals(completeGread, "B")) {
                        level.setImageResource(R.drawable.image_result_b);
                    } else if (StringUtils.equals(completeGread, "C")) {
                        level.setImageResource(R.drawable.image_result_c);
                    } else {
                        level.setImageResource(R.drawable.image_result_d);
                    }
                }
                // The student id is Base64-encoded without line wrapping and then URL-encoded as
                // the student parameter. figureUrl is added only when the profile has a non-empty
                // figure URL, and both branches make a square QR code sized by the d79 dimension.
                String studentId = Base64.encodeToString(String.valueOf(StudentApplication.getStudentId()).getBytes(), Base64.NO_WRAP);
                Bitmap qrCodeImg;
                if (StringUtils.isEmpty(StudentInfoHelper.getCurrentStudent().getFigure_url())) {
                    qrCodeImg = QrCodeHelper.createQrCode(shareUrl + "?student=" + Uri.encode(studentId) + "&userName=" + Uri.encode(StudentInfoHelper.getDisplayName()), getResources().getDimensionPixelSize(R.dimen.d79), getResources().getDimensionPixelSize(R.dimen.d79), null);
                } else {
                    qrCodeImg = QrCodeHelper.createQrCode(shareUrl + "?student=" + Uri.encode(studentId) + "&figureUrl=" + Uri.encode(StudentInfoHelper.getCurrentStudent().getFigure_url()) + "&userName=" + Uri.encode(StudentInfoHelper.getDisplayName()), getResources().getDimensionPixelSize(R.dimen.d79), getResources().getDimensionPixelSize(R.dimen.d79), null);
                }
                ImageView qrCode = (ImageView) view.findViewById(R.id.iv_download_qrcode);
                qrCode.setImageBitmap(qrCodeImg);
                //分享页面
                view.post(() -> {
                    Bitmap bitmap = captureView(fl, view);
                    ShareSheet shareSheet = ShareSheet.create();
                    shareSheet.attach((BaseActivity) activity);
                    // Only the two media passed here are offered in the sheet.
                    shareSheet.setVisibleMedia(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE);
                    shareSheet.show();
                    // The bitmap travels with the listener. shareResultImage is the public route
                    // from such a listener into the private shareBitmap.
                    shareSheet.setShareListener(new MicroShareCallback(this, bitmap, shareSheet));

                });
            });
        }
    }

    /**
     * 将View生成位图
     */
    private Bitmap captureView(FrameLayout fl, View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 设置是否开启绘图缓存
        view.setDrawingCacheEnabled(true);
        // 获取绘图缓存
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight() - view.getPaddingBottom());
        // 关闭绘图缓存
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        fl.removeView(view);
        return bitmap;
    }

    /**
     * Replaces the header title with the tab strip. The offscreen limit equals the page count (one
     * here), so every page stays alive, and both text colors are black, so the selected tab
     * differs only by its white indicator. fragments.get(0) requires a non-empty list, which
     * showArticle guarantees before it leads here.
     */
    private void setupResultTabs() {
        rlAchievement.setVisibility(View.VISIBLE);
        tvHeaderTitle.setVisibility(View.GONE);
        tbResultReporter.setVisibility(View.VISIBLE);
        PagerAdapter adapter = new CommonTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpResult.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        vpResult.setOffscreenPageLimit(fragments.size());
        tbResultReporter.setTabMode(TabLayout.MODE_FIXED);
        tbResultReporter.setupWithViewPager(vpResult);

        currentFragment = (BaseFragment) fragments.get(0);
        tbResultReporter.setSelectedTabIndicatorColor(Color.WHITE);
        tbResultReporter.setTabTextColors(Color.BLACK, Color.BLACK);
    }

    private void submitLearningResult() {
        // Submits with the fixed type "learning", the launch course id and the review class. It
        // runs once from initView and again on each accepted tap of the submit button.
        presenter.submitReviewClass("learning", courseId, reviewClass);
    }

    @Override
    public void setListener() {
        // throttleFirst keeps only the first tap in each 500 ms window, so double taps send one
        // submit. Stream errors go to Logger.reportThrowable.
        RxView.clicks(ivResultSubmit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(click -> submitLearningResult(), Logger::reportThrowable);
        // Unlike the back key, this button checks only canExit and does not close open dialogs
        // first.
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(click -> {
            if (canExit) {
                closeActivity(false);
            }
        }, Logger::reportThrowable);
        // The listener is given this activity so page changes can reach it.
        vpResult.addOnPageChangeListener(new LearnResultPageListener(this));
    }

    /**
     * Both exit paths end here, and it simply finishes the activity.
     */
    private void closeActivity(boolean isSuccess) {
        finish();
    }

    /**
     * Static bridge that lets callbacks holding the activity reach the private shareBitmap.
     */
    public static void shareResultImage(LearnResultMircoOnlineActivity activity, SHARE_MEDIA media, Bitmap bitmap, ShareSheet sheet) {
        activity.shareBitmap(media, bitmap, sheet);
    }

    /**
     * Wraps the captured bitmap as a UMImage and shares it to the chosen platform. The sheet is
     * passed to LearnResultShareListener, which receives the outcome.
     */
    private void shareBitmap(final SHARE_MEDIA share_media, Bitmap bitmap, final ShareSheet dialogB) {
        UMImage thumb = new UMImage(activity, bitmap);
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(thumb)
                .setCallback(new LearnResultShareListener(this, dialogB)).share();
    }

    /**
     * A missing info object or an empty stage or last_stage goes straight to the completion intro.
     * Otherwise both values are compared as integers: stage "3" over last_stage "2" plays the
     * level-up sound and shows the dialog, while "2" over "2" does not. Dismissing the dialog
     * continues to the intro, so every branch reaches it.
     */
    private void showStageUpgrade(UserStageUpgradeInfo stageUpgradeInfo) {
        if (stageUpgradeInfo == null || !StringUtils.isNotEmpty(stageUpgradeInfo.getStage()) || !StringUtils.isNotEmpty(stageUpgradeInfo.getLast_stage())) {
            showClassCompletionIntro();
            return;
        }

        if (Integer.parseInt(stageUpgradeInfo.getStage()) > Integer.parseInt(stageUpgradeInfo.getLast_stage())) {
            playLevelUpSound();
            StageUpgradeDialog upgradeDialog = new StageUpgradeDialog(activity);
            upgradeDialog.bindUpgradeInfo(stageUpgradeInfo);
            upgradeDialog.setOutsideClickDismiss(true);
            upgradeDialog.setDismissOnTouchOutside(false);
            upgradeDialog.setDismissable(true);
            upgradeDialog.setDismissListener(this::showClassCompletionIntro);
            upgradeDialog.show();
        } else {
            showClassCompletionIntro();
        }
    }

    /**
     * Read by onBackPressed and by both payment subscribers, each of which checks it for null
     * first.
     */
    public AwardBoxDialog awardPopup;
    /**
     * Shown once per student: the flag key is the student id followed by
     * "class_completion_introduce". The flag is saved only when the sheet is dismissed, so if the
     * page closes before dismissal, the intro appears again next time.
     */
    public void showClassCompletionIntro() {
        if (!isActivityAlive()) {
            return;
        }

        PreferenceU pref = PreferenceU.getInstance(context);
        boolean hasPopup = pref.getBoolean(StudentApplication.getStudentId() + "class_completion_introduce", false);
        if (!hasPopup) {
            FinishSheet popup2 = new FinishSheet();
            popup2.attach((BaseActivity) activity);
            popup2.setDismissListener(() -> {
                PreferenceU pref1 = PreferenceU.getInstance(context);
                pref1.saveBoolean(StudentApplication.getStudentId() + "class_completion_introduce", true);

            });
            popup2.show();
        }
    }

}
