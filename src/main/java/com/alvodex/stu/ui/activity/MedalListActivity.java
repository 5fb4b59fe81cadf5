/*
 * Shows a paged, pull-to-refresh list of finished course entries and receives the results as a
 * DailyScheduleView. initView wires the recycler, adapter and ListeningScorePresenter, then asks
 * for page 0. Refresh and load-more both go through presenter.onSeatSelect with a page size of 10,
 * sharing the page field. showDailySchedules, onTimetableFailed and showEmptyTimetable are the
 * callbacks that fill the adapter or show its end or empty states.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.ScheduleFinishedAdapter;
import com.alvodex.stu.model.CourseListFinished;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.ui.contract.DailyScheduleView;
import app.presenter.SeatCallback;
import app.presenter2.ListeningScorePresenter;
import app.util.Logger;
import app.di.component.AppComponent;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MedalListActivity extends BaseActivity implements DailyScheduleView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_class)
    public EasyRecyclerView rvClass;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ib_head_back)
    public ImageButton ibHeadBack;

    public ScheduleFinishedAdapter adapter;
    public SeatCallback presenter;
    /**
     * Zero-based page index shared by refresh and load-more; for example, after two load-mores it
     * is 2 and the request is (2, 10, false).
     */
    public int page = 0;


    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.medal_list_activity;
    }

    @Override
    public void initView() {
        presenter = new ListeningScorePresenter(this);
        tvTitle.setText("外教1对1课后评价");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClass.setLayoutManager(layoutManager);
        adapter = new ScheduleFinishedAdapter(activity);
        // The "with progress" variant lets the recycler show progress and empty views, which
        // showEmpty below relies on.
        rvClass.setAdapterWithProgress(adapter);
        rvClass.setRefreshListener(this);
        // Registers this activity for load-more and gives the footer layouts used while loading
        // and once stopMore ends paging.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // First load: page 0 with the refresh flag, so showDailySchedules clears before adding.
        presenter.onSeatSelect(page, 10, true);
    }

    @Override
    public void setListener() {
        // throttleFirst drops further taps on back within one second of the first; errors go to
        // Logger.reportThrowable.
        RxView.clicks(ibHeadBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            finish();
        }, Logger::reportThrowable);
    }

    @Override
    public void onRefresh() {
        page = 0;
        presenter.onSeatSelect(page, 10, true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the request always asks for the next unseen page.
        page++;
        presenter.onSeatSelect(page, 10, false);
    }

    @Override
    public void showDailySchedules(ArrayList<CourseListFinished.DailyScheduleTime> list, boolean isRefresh) {

        // A refresh replaces the list; a load-more appends to it.
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(list);
    }

    @Override
    public void onTimetableFailed() {
        // Skips UI work if the activity is no longer alive when the result arrives.
        if (!isActivityAlive()) {
            return;
        }
        adapter.addAll(new ArrayList<>());
        // With items already shown, only the load-more footer is stopped; with none, the empty
        // view is shown instead.
        if (adapter.getCount() > 0) {
            adapter.stopMore();
        } else {
            rvClass.showEmpty();
        }

    }


    @Override
    public void showEmptyTimetable() {
        if (!isActivityAlive()) {
            return;
        }
        // Handled the same way as a failure: stop paging if anything is listed, otherwise show the
        // empty view.
        adapter.addAll(new ArrayList<>());
        if (adapter.getCount() > 0) {
            adapter.stopMore();
        } else {
            rvClass.showEmpty();
        }

    }
}
