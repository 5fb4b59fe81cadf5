/*
 * Lists finished courses page by page in an EasyRecyclerView. An injected SeatCallback presenter
 * loads pages of 10 through onSeatSelect and reports back through the DailyScheduleView methods.
 * initView and pull-to-refresh request page 0 with the refresh flag, and scrolling to the
 * load-more footer requests the next page with the flag off. Results replace or extend the
 * adapter's rows. An empty or failed load either stops the more-footer or shows the empty view.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.ScheduleFinishedAdapter;
import com.alvodex.stu.model.CourseListFinished;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import app.ui.contract.DailyScheduleView;
import app.presenter.SeatCallback;
import app.di.component.AppComponent;
import app.di.component.ScheduleCalendarFinishedComponentImpl;
import app.di.ScheduleCalendarFinishedModule;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 已完成课程列表的Fragment
 */

public class ScheduleCalendarFinishedFragment extends BaseFragment implements DailyScheduleView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_class)
    public EasyRecyclerView rvClass;
    @Inject
    public SeatCallback presenter;
    public ScheduleFinishedAdapter adapter;
    /**
     * Zero-based page that was last requested. For example, it goes 0 at start, then 1 and 2 after
     * two load-mores, and back to 0 on refresh.
     */
    public int pageIndex = 0;

    public static ScheduleCalendarFinishedFragment newInstance(String comboType) {
        ScheduleCalendarFinishedFragment fragment = new ScheduleCalendarFinishedFragment();
        Bundle args = new Bundle();
        args.putString("comboType", comboType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module bound to this fragment, then
        // injects presenter. presenter stays null until this runs.
        ScheduleCalendarFinishedComponentImpl.builder().setComponentDependency(appComponent).setDependency(new ScheduleCalendarFinishedModule(this)).build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.frg_schedule_finished_calendar;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClass.setLayoutManager(layoutManager);
        adapter = new ScheduleFinishedAdapter(activity);
        // The refresh listener and the more and no-more footers are attached to this adapter, so
        // it must exist before them.
        rvClass.setAdapterWithProgress(adapter);
        rvClass.setRefreshListener(this);
        // Reaching the view_more footer calls onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        // The first load uses page 0, size 10, and true so that the result replaces any rows.
        presenter.onSeatSelect(pageIndex, 10, true);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        // Resets to the first page, so later load-mores continue from page 1.
        presenter.onSeatSelect(pageIndex, 10, true);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        // The false flag makes showDailySchedules append instead of clearing.
        presenter.onSeatSelect(pageIndex, 10, false);
    }

    @Override
    public void showDailySchedules(ArrayList<CourseListFinished.DailyScheduleTime> courseList, boolean isRefresh) {
        if (isRefresh) {
            // Only refresh results drop existing rows; load-more results are added after them.
            adapter.clear();
        }
        adapter.addAll(courseList);
    }

    @Override
    public void showEmptyTimetable() {
        // Results that arrive after the host activity is gone are ignored, so the views are not
        // touched.
        if (!isActivityAlive()) {
            return;
        }
        // The empty append adds no rows. The row count then decides between ending load-more and
        // showing the empty view.
        adapter.addAll(new ArrayList<CourseListFinished.DailyScheduleTime>());
        if (adapter.getCount() > 0) {
            adapter.stopMore();
        } else {
            rvClass.showEmpty();
        }
    }

    @Override
    public void onTimetableFailed() {
        if (!isActivityAlive()) {
            return;
        }
        // A failure is handled the same way as an empty result: existing rows stay and paging
        // stops.
        adapter.addAll(new ArrayList<CourseListFinished.DailyScheduleTime>());
        if (adapter.getCount() > 0) {
            adapter.stopMore();
        } else {
            rvClass.showEmpty();
        }
    }

}
