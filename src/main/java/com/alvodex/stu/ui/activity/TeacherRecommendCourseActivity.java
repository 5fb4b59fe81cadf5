/*
 * Shows one day's recommended courses for a group as a pull-to-refresh list. getArgs reads the
 * owner and day from the launch bundle, handleResult injects the presenter, and initView builds
 * the adapter, sets the header title and starts the first load. The presenter answers through
 * showRecommends, which replaces the list contents. Manual refresh and PracticeCourseInfo bus
 * events reload with the same group id and date. initView calls the presenter, so injection in
 * handleResult has to have happened before initView runs.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.model.Owner;
import com.alvodex.stu.model.TeacherRecommendDay;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.ui.callback.CourseRecommendAdapter;
import app.ui.contract.CourseRecommendView;
import app.presenter.AmountView;
import app.util.DateUtils2;
import app.util.EventTracker;
import app.di.component.TeacherRecommendInjector;
import app.di.component.AppComponent;
import app.di.ActivityModule4;
import app.event.PracticeCourseInfo;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TeacherRecommendCourseActivity extends BaseActivity implements CourseRecommendView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.rv_teacher_recommend_course)
    public EasyRecyclerView rvTeacherRecommendCourse;

    /**
     * Each list row is one map entry: a string key paired with its course recommendations.
     */
    public RecyclerArrayAdapter<Map.Entry<String, List<CourseRecommend>>> adapter;
    /**
     * Not read or written by any code in this class.
     */
    public int recommendIndex;
    public TeacherRecommendDay recommendDay;
    /**
     * Date text used for the header title and sent with every load request; it stays null if
     * initView skips the date branch.
     */
    public String currentDate;

    @Inject
    public AmountView presenter;

    public Owner owner;

    @Override
    public int setView() {
        return R.layout.aty_teacher_recommend_course;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no bundle, owner and recommendDay both stay null, so initView shows nothing and
        // loads nothing.
        if (bundle != null) {
            owner = (Owner) bundle.getSerializable("RECOMMEND_OWNER");
            recommendDay = (TeacherRecommendDay) bundle.getSerializable("RECOMMEND_DAY");
            // Replaces a missing day with an empty one, so a bundle that has an owner but no day
            // still gets a non-null day object.
            if (recommendDay == null) {
                recommendDay = new TeacherRecommendDay();
            }
        }
    }

    @Override
    public void initView() {
        adapter = new CourseRecommendAdapter(this, this);
        rvTeacherRecommendCourse.setLayoutManager(new LinearLayoutManager(context));
        rvTeacherRecommendCourse.setAdapter(adapter);
        // Both owner and day are needed, because the load request takes the owner's group id and
        // the day's date.
        if (recommendDay != null && owner != null) {
            String date = recommendDay.getDate();
            // Falls back to the raw date when it cannot be formatted
            currentDate = DateUtils2.formatDate(date);
            if (StringUtils.isEmpty(currentDate)) {
                currentDate = date;
            }
            // If both the formatted date and the raw date are empty, no title is set and no
            // request is sent.
            if (StringUtils.isNotEmpty(currentDate)) {
                tvHeaderTitle.setText(currentDate);
                presenter.loadRecommendCourse(owner.getGroupId(), currentDate);
            }

        }
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(v -> finish());
        rvTeacherRecommendCourse.setRefreshListener(this);
    }


    @Override
    public void handleResult(AppComponent appComponent) {
        ActivityModule4 module = new ActivityModule4();
        module.attachView(this);
        TeacherRecommendInjector.newBuilder()
                .setAppComponent(appComponent)
                .setTeacherRecommendModule(module)
                .build()
                .inject(this);
    }

    @Override
    public void showRecommends(Map<String, List<CourseRecommend>> recommend) {
        // Results that arrive after the activity is gone are dropped instead of touching views.
        if (!isActivityAlive()) {
            return;
        }
        // Rows follow the map's iteration order; clear followed by addAll replaces the previous
        // results instead of appending to them.
        List<Map.Entry<String, List<CourseRecommend>>> list = new ArrayList<>(recommend.entrySet());
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void onRefresh() {
        // Repeats the initial request with the same group id and date.
        if (!isActivityAlive() || owner == null) {
            return;
        }
        presenter.loadRecommendCourse(owner.getGroupId(), currentDate);
    }

    /**
     * Bus event handler: when practice course info arrives, the list is reloaded.
     */
    @Subscribe
    public void onRefreshLearned(PracticeCourseInfo practiceCourseInfo) {
        if (!isActivityAlive() || owner == null) {
            return;
        }
        // Logs a debug report that includes the event type before reloading.
        EventTracker.reportDebug("自主学习  学校作业接收结果页面数据，准备刷新小旗子 课程成绩 " + practiceCourseInfo.getType());
        presenter.loadRecommendCourse(owner.getGroupId(), currentDate);
    }
}
