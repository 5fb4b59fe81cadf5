/*
 * Shows a course result page: a podium for the top three ranked students, a full ranking list, and
 * either a content panel or a failure panel. getArgs reads the course info, activity type, collect
 * type, statistics and begin time from the arguments, and initView builds on them: it creates the
 * presenter and adapter, requests the rank list and share result, and records a per-student
 * first-course flag in preferences. The contract callbacks showRankList, showArticleResult,
 * showResultDetails and hideLoading each return early once the activity is no longer alive. The
 * submit button is throttled, and each accepted tap requests the article detail and submits the
 * page result.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.GoalBean;
import com.alvodex.stu.model.ResultRankModel;
import com.alvodex.stu.ui.activity.brivoVio.CourseLearnDataBrivoVioActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.LearningStatistics;
import app.core.presenter.LearnPresenter;
import app.util.Logger;
import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import app.util.ImageLoader;
import app.adapter.BrivoVioResultRankAdapter;
import app.di.component.AppComponent;
import app.contract.interact.LearnResultBrivoVioContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view side of the contract: the presenter created in initView receives this fragment
 * and reports back through the overridden show and hide methods.
 */
public class LearnResultBrivoVioFragment extends BaseFragment implements LearnResultBrivoVioContact.View2 {
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.rlOne)
    public RelativeLayout rlOne;
    @BindView(R.id.ivAvatar1)
    public CircleImageView ivAvatar1;
    @BindView(R.id.tvName1)
    public TextView tvName1;
    @BindView(R.id.rlTwo)
    public RelativeLayout rlTwo;
    @BindView(R.id.ivAvatar2)
    public CircleImageView ivAvatar2;
    @BindView(R.id.tvName2)
    public TextView tvName2;
    @BindView(R.id.rlThree)
    public RelativeLayout rlThree;
    @BindView(R.id.ivAvatar3)
    public CircleImageView ivAvatar3;
    @BindView(R.id.tvName3)
    public TextView tvName3;
    @BindView(R.id.rvStudentResult)
    public RecyclerView rvStudentResult;
    /**
     * Not injected, since setupComponent is empty; it stays null until initView runs, so the
     * submit helpers and callbacks depend on initView having run first.
     */
    public LearnResultBrivoVioContact.Presenter presenter;
    @BindView(R.id.ll_fail)
    public LinearLayout llFail;
    @BindView(R.id.iv_result_submit)
    public ImageView ivResultSubmit;

    public GoalBean goal;
    public String courseId;
    public String activityType;
    public String collectType;
    public CourseInfo courseInfo;
    /**
     * Stays 0 when the arguments carry no begin_module_time, and is sent together with courseInfo
     * each time reportBeginTime runs.
     */
    public long beginModuleTime = 0L;

    /**
     * 学习成果展示统计接口参数
     */
    public LearningStatistics learnStatistic;
    public BrivoVioResultRankAdapter adapter;

    /**
     * Runs from both hideLoading and showArticleResult, so the course result is requested with the
     * begin time whether the page ends in the failure panel or the content panel.
     */
    private void reportBeginTime() {
        presenter.requestCourseResult(courseInfo, beginModuleTime);
    }

    /**
     * Shared by showResultDetails and the submit button; it sends the learnStatistic instance that
     * initView makes sure is non-null.
     */
    private void submitResult() {
        EventTracker.reportDebug("全能思维课：结果页面上数据类型 " + activityType);
        presenter.requestPageResult(activityType, courseId, learnStatistic);
    }

    /**
     * The bundle should carry the keys getArgs reads: fragment_activity_type, collectType, INFO,
     * learn_statistic and begin_module_time.
     */
    public static LearnResultBrivoVioFragment newInstance(Bundle bundle) {
        LearnResultBrivoVioFragment fragment = new LearnResultBrivoVioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the failure panel and hides the content, the reverse of showArticleResult. The begin
     * time is reported only while llFail is still bound, so after unbinding nothing happens.
     */
    @Override
    public void hideLoading() {
        if (!isActivityAlive()) {
            return;
        }
        if (llFail != null) {
            reportBeginTime();
            llFail.setVisibility(View.VISIBLE);
        }
        if (llContent != null) {
            llContent.setVisibility(View.GONE);
        }
    }

    /**
     * The details list is not read; the call serves only as the trigger to submit the page result.
     */
    @Override
    public void showResultDetails(ArrayList<Map<String, String>> details) {
        if (!isActivityAlive()) {
            return;
        }
        EventTracker.reportDebug("全能思维课，上报成绩");
        submitResult();
    }

    /**
     * With null arguments every field keeps its default. courseId stays null unless INFO holds a
     * CourseInfo, so later requests would then get a null course id.
     */
    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            activityType = args.getString("fragment_activity_type");
            collectType = args.getString("collectType");
            courseInfo = (CourseInfo) args.getSerializable("INFO");
            learnStatistic = (LearningStatistics) args.getSerializable("learn_statistic");
            beginModuleTime = args.getLong("begin_module_time", 0L);
            if (courseInfo != null) {
                courseId = courseInfo.getCourseID();
            }
        }
    }
    @Override
    public void setupComponent(AppComponent appComponent) {

    }
    @Override
    public int setView() {
        return R.layout.aty_learn_result_take_interact;
    }

    /**
     * Needs courseInfo from getArgs, since its id, name and class group id are read directly. The
     * adapter is attached before the rank request so that showRankList has a list to fill.
     */
    @Override
    public void initView() {
        EventTracker.reportDebug("全能思维课排行榜  进入页面 同时发送 page = all,type = app 当前课程id " + courseInfo.getCourseID() + " 当前课程name " + courseInfo.getName());
        if (activity instanceof CourseLearnDataBrivoVioActivity) {
            ((CourseLearnDataBrivoVioActivity) activity).setSourceId("all");
            ((CourseLearnDataBrivoVioActivity) activity).setSourceType("app");
        }
        presenter = new LearnPresenter(this);
        adapter = new BrivoVioResultRankAdapter(context);
        rvStudentResult.setAdapter(adapter);

        // learn_statistic may be absent from the arguments; a fresh object keeps the presenter
        // calls and setFirstFastMode below from getting null.
        if (learnStatistic == null) {
            learnStatistic = new LearningStatistics();
        }
        presenter.requestRankList(activityType, learnStatistic);
        presenter.requestShareResult(learnStatistic, courseId);

        // The key is the student id followed by icc_default_is_first_course, so each student on
        // the device is tracked apart. For student 42 on a first visit,
        // 42icc_default_is_first_course is unset, the default false selects fast mode true, and
        // the save below makes later visits by that student select false.
        if (PreferenceU.getInstance(context).getBoolean(StudentApplication.getStudentId() + "icc_default_is_first_course", false)) {
            //不是第一次上课
            learnStatistic.setFirstFastMode(false);
        } else {
            //第一次上课
            learnStatistic.setFirstFastMode(true);
        }
        // Saved only after the read above; saving first would make even the first visit look like
        // a repeat.
        PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId()
                + "icc_default_is_first_course", true);

        EventTracker.reportDebug("学生发送自定义消息:" + courseInfo.getClassGroupId());

    }

    @Override
    public void setListener() {
        // throttleFirst passes a tap and then drops any tap within the next 500 ms: taps at 0, 300
        // and 600 ms give two submissions, at 0 and at 600. An error in the handler goes to
        // Logger.reportThrowable and ends the subscription.
        RxView.clicks(ivResultSubmit).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    presenter.requestArticleDetail(courseId);
                    submitResult();
                }, Logger::reportThrowable);
    }

    /**
     * Fills the podium in list order: index 0 goes to the first slot, 1 to the second and 2 to the
     * third. Slots are only ever made visible, so with two entries the third slot keeps whatever
     * visibility the layout gave it.
     */
    @Override
    public void showRankList(List<? extends ResultRankModel> data) {
        if (!isActivityAlive()) {
            return;
        }
        if (ListU.notEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // Entries past index 2 are skipped here and appear only through the adapter below.
                if (i <= 2) {
                    ResultRankModel model = data.get(i);
                    if (i == 0) {
                        rlOne.setVisibility(View.VISIBLE);
                        // A null or empty URL loads the default avatar directly. Otherwise the URL
                        // is loaded cropped, with the default avatar as both the placeholder and
                        // the error image.
                        if (StringUtils.isNotEmpty(model.getFigure_url())) {
                            ImageLoader.INSTANCE.loadUrlCropped(context, model.getFigure_url(), ivAvatar1, R.drawable.default_avatar, R.drawable.default_avatar);
                        } else {
                            ImageLoader.INSTANCE.loadResource(context, R.drawable.default_avatar, ivAvatar1, R.drawable.default_avatar, R.drawable.default_avatar);
                        }

                        tvName1.setText(StudentIdentityChecker.instance.getRankDisplayName(model, courseInfo.getClassType()));
                    } else if (i == 1) {
                        rlTwo.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(model.getFigure_url())) {
                            ImageLoader.INSTANCE.loadUrlCropped(context, model.getFigure_url(), ivAvatar2, R.drawable.default_avatar, R.drawable.default_avatar);
                        } else {
                            ImageLoader.INSTANCE.loadResource(context, R.drawable.default_avatar, ivAvatar2, R.drawable.default_avatar, R.drawable.default_avatar);
                        }
                        tvName2.setText(StudentIdentityChecker.instance.getRankDisplayName(model, courseInfo.getClassType()));
                    } else {
                        rlThree.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(model.getFigure_url())) {
                            ImageLoader.INSTANCE.loadUrlCropped(context, model.getFigure_url(), ivAvatar3, R.drawable.default_avatar, R.drawable.default_avatar);
                        } else {
                            ImageLoader.INSTANCE.loadResource(context, R.drawable.default_avatar, ivAvatar3, R.drawable.default_avatar, R.drawable.default_avatar);
                        }
                        tvName3.setText(StudentIdentityChecker.instance.getRankDisplayName(model, courseInfo.getClassType()));
                    }
                }
            }
            // The adapter gets the whole list, top three included, plus the class type used for
            // display names.
            adapter.setData(data, courseInfo.getClassType());

        } else {
            // A null or empty list is only logged; the podium and the list keep what they showed
            // before.
            EventTracker.reportDebug("全能思维课排行榜，排行失败");
        }
    }

    @Override
    public void showArticleResult(ArticleResultBean response) {
        if (!isActivityAlive()) {
            return;
        }
        if (response == null) {
            return;
        }
        EventTracker.reportDebug("全能思维课排行榜  "
                + "结果页面数据返回成功 准备展示页面类型");
        if (llFail != null) {
            llFail.setVisibility(View.GONE);
        }
        if (llContent != null) {
            llContent.setVisibility(View.VISIBLE);
        }

        goal = response.getGoal();

        presenter.requestPageRank(activityType, courseId, learnStatistic);
        presenter.requestWordResult(activityType, courseId, collectType);
        // The class id comes from courseInfo, which must be non-null by this point.
        presenter.requestCourseRank(courseId, courseInfo.getClassId());
        reportBeginTime();
        presenter.submitCourseAnswer(courseId, courseInfo, false, "");
    }


}
