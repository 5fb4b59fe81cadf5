/*
 * Runs the rating screen shown at the end of a knowledge lesson. It reads the lesson, teacher and
 * room data from the launch bundle and shows the teacher's avatar, name and knowledge text, with a
 * praise label picked from the lesson comments. It blurs the same avatar into the background and
 * plays a staged entrance animation. Taps either submit a rating through the presenter or post a
 * finish event on the Otto bus and close the screen. The presenter calls back into onTick,
 * onSubmitSuccess and onSubmitFailed, and a successful submit leaves by the same path as the
 * achievement button.
 */
package com.alvodex.stu.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.FinishKnowledgeIntensifyEvent;
import com.alvodex.stu.model.ReviewClass;
import com.alvodex.stu.model.TeacherInfo;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.model.WorkData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.CountdownView;
import app.presenter.ReviewClassCallback;
import app.presenter2.ReviewPresenter4;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.ReportProblemDialog;
import app.di.component.AppComponent;
import app.core.module.event.FinishPageOpenedEvent;

import java.util.concurrent.TimeUnit;

public class FinishKnowledgeIntensifhyActivity extends BaseActivity implements CountdownView {

    @BindView(R.id.iv_blur)
    public SimpleDraweeView ivBlur;

    @BindView(R.id.iv_zan_hand)
    public ImageView ivZanHand;

    @BindView(R.id.iv_tp_teacher)
    public SimpleDraweeView ivTeacher;

    @BindView(R.id.tv_see_course_achievement)
    public TextView seeAchievement;

    @BindView(R.id.tv_knowledge)
    public TextView tvKnowledge;

    @BindView(R.id.tv_count)
    public TextView tvCount;

    @BindView(R.id.tv_report_problem)
    public TextView tvReportProblem;

    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;

    @BindView(R.id.tv_prise)
    public TextView tvPrise;

    @BindView(R.id.iv_prise)
    public ImageView ivPrise;

    @BindView(R.id.iv_banner_knowledge_point)
    public ImageView ivBannerKnowledgePoint;

    @BindView(R.id.iv_light)
    public ImageView ivLight;

    @BindView(R.id.tv_satisfied)
    public TextView tvSatisfied;

    /**
     * Created in initView with this activity as its view, so it is null until initView runs.
     */
    public ReviewClassCallback presenter;
    /**
     * This field and the four below are filled only by getArgs, and each stays null if the bundle
     * or its key is absent.
     */
    public ReviewClass reviewClass;
    public ThroughProblems throughProblems;
    public WorkData workData;
    public TeacherInfo teacherInfo;
    public String clazzType;
    public boolean submitted = false;

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        // Layout whose ids the bound view fields below are looked up in.
        return R.layout.finish_knowledge_intensify_manager;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With a null bundle nothing is read, yet initView dereferences reviewClass and
        // teacherInfo, so a bundle carrying both is a precondition for this screen.
        if (bundle != null) {
            reviewClass = (ReviewClass) bundle.getSerializable("review_class");
            throughProblems = (ThroughProblems) bundle.getSerializable("tq_problems");
            workData = (WorkData) bundle.getSerializable("room_info");
            teacherInfo = (TeacherInfo) bundle.getSerializable("teacher_info");
            clazzType = bundle.getString("clazz_type");
        }
    }

    @Override
    public void initView() {
        // The open event is posted on the shared bus before any view is filled.
        OttoManager.getInstance().post(new FinishPageOpenedEvent());
        // Passing this lets the presenter report back through the CountdownView methods (onTick,
        // onSubmitSuccess, onSubmitFailed) of this activity.
        this.presenter = new ReviewPresenter4(this);
        tvKnowledge.setText(reviewClass.getKnowledge());
        ivTeacher.setImageURI(Uri.parse(teacherInfo.getFigure_url()));
        tvTeacherName.setText(teacherInfo.getNickname());
        presenter.onReviewEnd();
        // Checks are tried in order and the first match wins, so comments containing both
        // EXCELLENT and GREAT show EXCELLENT; if none match, tvPrise and ivPrise keep whatever the
        // layout set.
        if (reviewClass != null && reviewClass.getComments() != null) {
            if (reviewClass.getComments().contains("EXCELLENT")) {
                tvPrise.setText("EXCELLENT !");
                ivPrise.setImageResource(R.drawable.iv_excellent);
            } else if (reviewClass.getComments().contains("GREAT")) {
                tvPrise.setText("GREAT !");
                ivPrise.setImageResource(R.drawable.iv_good);
            } else if (reviewClass.getComments().contains("KEEP_TRYING")) {
                tvPrise.setText("KEEP TRYING !");
                ivPrise.setImageResource(R.drawable.iv_keep_trying);
            }
        }
        // The avatar URI is loaded a second time into the background view, through a controller
        // whose postprocessor blurs the image before it is shown.
        ivBlur.setController(FrescoImageLoader.buildBlurredUriController(Uri.parse(teacherInfo.getFigure_url()), new BlurPostprocessor(80)));
        // Posting to the view's queue runs the animation and sound after initView has returned,
        // instead of inside it.
        ivTeacher.post(() -> {
            startEntranceAnimation();
            playSoundResource(23);
        });
        EventTracker.reportDebug("进入微课评价页面。");
    }

    @Override
    public void setListener() {
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // cannot post the finish event twice; errors go to Logger.
        RxView.clicks(seeAchievement).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    submitAndFinish();
                }, Logger::reportThrowable);

        // Opens the report dialog; the listener is attached after show, and only a non-empty list
        // of selected problem ids is submitted, so an empty selection sends nothing.
        RxView.clicks(tvReportProblem).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    ReportProblemDialog dialog = new ReportProblemDialog();
                    dialog.init((BaseActivity) activity);
                    dialog.show();
                    dialog.setListener((reportProblemIds) -> {
                        if (reportProblemIds.size() > 0) {
                            presenter.onReviewClass(reviewClass, workData, reportProblemIds);
                        }
                    });
                });

        // The like tap swaps in the heart image and submits the rating with a null problem list,
        // then plays sound 24.
        RxView.clicks(ivZanHand).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    ivZanHand.setImageResource(R.drawable.iv_zan_heart);
                    presenter.onReviewClass(reviewClass, workData, null);
                    playSoundResource(24);
                }, Logger::reportThrowable);
    }

    @Override
    public void onTick(int remainCourse, int remainReads) {
        // Returns early once the activity is no longer alive, so a late presenter callback does
        // not touch its views.
        if (!isActivityAlive()) return;
        // StringUtils.equals is null-safe, so a null clazzType takes the else branch. For example,
        // onTick(3, 5) shows 5 reads when clazzType is "sv10", and 3 courses otherwise.
        if (StringUtils.equals(clazzType, "sv10")) {
            tvCount.setText(String.format("剩余次数：%s次阅读外教讲解", remainReads));
        } else {
            tvCount.setText(String.format("剩余课数：%s课外教知识点运用课", remainCourse));
        }
    }

    /**
     * Shared exit path for the achievement button and onSubmitSuccess. The event carrying
     * reviewClass and teacherInfo is posted before finish, so bus subscribers get it while this
     * activity still exists.
     */
    private void submitAndFinish() {
        OttoManager.getInstance().post(new FinishKnowledgeIntensifyEvent(reviewClass, teacherInfo));
        finish();
    }

    @Override
    public void onSubmitSuccess() {
        // On success a tip and a debug event are shown, then the screen leaves the same way as the
        // achievement button.
        onTip("提交成功");
        EventTracker.reportDebug("微课评价提交成功。");
        submitAndFinish();
    }

    @Override
    public void onSubmitFailed() {
        // On failure the screen stays open, so the user can tap like or report again.
        onTip("提交失败");
        EventTracker.reportDebug("微课评价提交失败。");
    }

    /**
     * The empty body swallows the back key, so the screen can only close through submitAndFinish.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Every animated view is set to scale 0 or alpha 0 before it is made visible, so nothing shows
     * at full size before its stage begins.
     */
    private void startEntranceAnimation() {
        ivTeacher.setScaleX(0);
        ivTeacher.setScaleY(0);

        tvTeacherName.setScaleX(0);
        tvTeacherName.setScaleY(0);

        ivBannerKnowledgePoint.setScaleX(0);
        ivBannerKnowledgePoint.setScaleY(0);

        ivLight.setScaleX(0);
        ivLight.setScaleY(0);

        tvKnowledge.setScaleX(0);
        tvKnowledge.setScaleY(0);

        ivPrise.setScaleX(0);
        ivPrise.setScaleY(0);

        tvPrise.setScaleX(0);
        tvPrise.setScaleY(0);

        ivZanHand.setAlpha(0F);

        tvSatisfied.setAlpha(0F);

        tvCount.setScaleX(0);
        tvCount.setScaleY(0);

        tvReportProblem.setAlpha(0F);
        seeAchievement.setAlpha(0F);

        ivTeacher.setVisibility(View.VISIBLE);
        ivBannerKnowledgePoint.setVisibility(View.VISIBLE);
        ivLight.setVisibility(View.VISIBLE);
        tvKnowledge.setVisibility(View.VISIBLE);
        tvTeacherName.setVisibility(View.VISIBLE);
        ivPrise.setVisibility(View.VISIBLE);
        tvPrise.setVisibility(View.VISIBLE);
        ivZanHand.setVisibility(View.VISIBLE);
        tvSatisfied.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        tvReportProblem.setVisibility(View.VISIBLE);
        seeAchievement.setVisibility(View.VISIBLE);

        // Created on the thread running this method, which is the UI thread because it is reached
        // from a View.post runnable.
        Handler handler = new Handler();
        // The animators are built and started 100 ms after the views are made visible.
        handler.postDelayed(() -> {
            ObjectAnimator animTeacherX = ObjectAnimator.ofFloat(ivTeacher, "scaleX", 0F, 1.0F);
            ObjectAnimator animTeacherY = ObjectAnimator.ofFloat(ivTeacher, "scaleY", 0F, 1.0F);
            animTeacherX.setDuration(600);
            animTeacherY.setDuration(600);

            ObjectAnimator animNameX = ObjectAnimator.ofFloat(tvTeacherName, "scaleX", 0F, 1.0F);
            ObjectAnimator animNameY = ObjectAnimator.ofFloat(tvTeacherName, "scaleY", 0F, 1.0F);
            animNameX.setDuration(600);
            animNameY.setDuration(600);

            ObjectAnimator animBannerX = ObjectAnimator.ofFloat(ivBannerKnowledgePoint, "scaleX", 0F, 1F);
            ObjectAnimator animBannerY = ObjectAnimator.ofFloat(ivBannerKnowledgePoint, "scaleY", 0F, 1F);
            animBannerX.setDuration(600);
            animBannerY.setDuration(600);

            ObjectAnimator animLightX = ObjectAnimator.ofFloat(ivLight, "scaleX", 0F, 1F);
            ObjectAnimator animLightY = ObjectAnimator.ofFloat(ivLight, "scaleY", 0F, 1F);
            animLightX.setDuration(600);
            animLightY.setDuration(600);

            ObjectAnimator animKnowledgeX = ObjectAnimator.ofFloat(tvKnowledge, "scaleX", 0F, 1F);
            ObjectAnimator animKnowledgeY = ObjectAnimator.ofFloat(tvKnowledge, "scaleY", 0F, 1F);
            animKnowledgeX.setDuration(600);
            // The knowledge text bounces as it settles, while the praise image, praise text and
            // count below overshoot, and the rest grow linearly.
            animKnowledgeX.setInterpolator(new BounceInterpolator());
            animKnowledgeY.setDuration(600);
            animKnowledgeY.setInterpolator(new BounceInterpolator());

            ObjectAnimator animPriseX = ObjectAnimator.ofFloat(ivPrise, "scaleX", 0F, 1F);
            ObjectAnimator animPriseY = ObjectAnimator.ofFloat(ivPrise, "scaleY", 0F, 1F);
            animPriseX.setDuration(600);
            animPriseX.setInterpolator(new OvershootInterpolator());
            animPriseY.setDuration(600);
            animPriseY.setInterpolator(new OvershootInterpolator());

            ObjectAnimator animPriseTextX = ObjectAnimator.ofFloat(tvPrise, "scaleX", 0F, 1F);
            ObjectAnimator animPriseTextY = ObjectAnimator.ofFloat(tvPrise, "scaleY", 0F, 1F);
            animPriseTextX.setDuration(600);
            animPriseTextX.setInterpolator(new OvershootInterpolator());
            animPriseTextY.setDuration(600);
            animPriseTextY.setInterpolator(new OvershootInterpolator());

            ObjectAnimator animCountX = ObjectAnimator.ofFloat(tvCount, "scaleX", 0F, 1F);
            ObjectAnimator animCountY = ObjectAnimator.ofFloat(tvCount, "scaleY", 0F, 1F);
            animCountX.setDuration(600);
            animCountX.setInterpolator(new OvershootInterpolator());
            animCountY.setDuration(600);
            animCountY.setInterpolator(new OvershootInterpolator());

            ObjectAnimator animZanHand = ObjectAnimator.ofFloat(ivZanHand, "alpha", 0F, 1F);
            animZanHand.setDuration(600);

            ObjectAnimator animSatisfied = ObjectAnimator.ofFloat(tvSatisfied, "alpha", 0F, 1F);
            animSatisfied.setDuration(600);

            ObjectAnimator animReportProblems = ObjectAnimator.ofFloat(tvReportProblem, "alpha", 0F, 1F);
            animReportProblems.setDuration(600);

            ObjectAnimator animSeeAchievement = ObjectAnimator.ofFloat(seeAchievement, "alpha", 0F, 1F);
            animSeeAchievement.setDuration(600);

            // Each set groups animators that run side by side, and every stage lasts 600 ms.
            AnimatorSet animSet1 = new AnimatorSet();
            animSet1.playTogether(animTeacherX, animTeacherY, animNameX, animNameY);

            AnimatorSet animSet10 = new AnimatorSet();
            animSet10.playTogether(animBannerX, animBannerY);

            AnimatorSet animSet11 = new AnimatorSet();
            animSet11.playTogether(animLightX, animLightY, animKnowledgeX, animKnowledgeY);

            AnimatorSet animSet2 = new AnimatorSet();
            animSet2.playTogether(animPriseX, animPriseY, animPriseTextX, animPriseTextY, animCountX, animCountY);

            AnimatorSet animSet3 = new AnimatorSet();
            animSet3.playTogether(animZanHand, animSatisfied, animReportProblems, animSeeAchievement);

            AnimatorSet animSet = new AnimatorSet();
            // The five stages play one after another, teacher and name, banner, light with
            // knowledge text, praise with count, then fades, so the sequence ends about 3000 ms
            // after the 100 ms delay, with the buttons appearing last.
            animSet.playSequentially(animSet1, animSet10, animSet11, animSet2, animSet3);
            animSet.start();
        }, 100);
    }
}
