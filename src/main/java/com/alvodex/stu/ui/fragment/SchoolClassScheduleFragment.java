/*
 * Shows a student's class schedule in a sectioned list, either as one section per map key with
 * separator lines or as a single history section, and swaps to an empty state with a screen-wide
 * header image when nothing is returned. initView creates the data source with this fragment as
 * its callback, sets up the list, picks the empty layout and requests data. Results come back
 * through the ScheduleListCallback methods. Those methods drop the result if the activity is no
 * longer alive. scheduleType must already be read from the arguments when initView runs, because
 * both the empty layout and the request branch depend on it.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.SchoolClassScheduleHistorySection;
import com.alvodex.stu.adapter.SchoolClassScheduleSection;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.presenter.ClassListHolder;
import app.presenter2.ScheduleDataSource;
import app.adapter.SectionLineAdapter;
import app.di.component.AppComponent;

import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;
import java.util.Map;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class SchoolClassScheduleFragment extends BaseFragment implements ClassListHolder.ScheduleListCallback{
    @BindView(R.id.erv_content)
    public EasyRecyclerView ervContent;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;

    public SectionedRecyclerViewAdapter adapter;
    public ClassListHolder.ScheduleActionCallback presenter;
    /**
     * Read from the "type" argument and defaults to 0 when no arguments are present.
     */
    public int scheduleType;
    @Override
    public int setView() {
        return R.layout.frg_school_class_schedule;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * Only type 1 requests through onActionStart; every other value, including 0, goes to
     * onActionEnd.
     */
    private void onRefresh() {
        if (scheduleType == 1) {
            presenter.onActionStart();
        } else {
            presenter.onActionEnd();
        }
    }

    public static SchoolClassScheduleFragment newInstance(int scheduleType) {
        SchoolClassScheduleFragment schoolClassScheduleFragment = new SchoolClassScheduleFragment();

        Bundle args = new Bundle();
        // The "type" key must match the one getArgs reads back.
        args.putInt("type", scheduleType);

        schoolClassScheduleFragment.setArguments(args);
        return schoolClassScheduleFragment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onScheduleEmpty() {
        // The callback may arrive after the host activity is gone, so views are left untouched in
        // that case.
        if (!isActivityAlive()) {
            return;
        }
        ivHeader.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivHeader.getLayoutParams();
        layoutParams.width = StudentApplication.getScreenWidth();
        // The header keeps a 1.75:1 ratio at full screen width; a 1080-pixel screen gives 1080 /
        // 1.75 = 617.14, truncated to 617.
        layoutParams.height = (int) (StudentApplication.getScreenWidth() / 1.75f);
        ivHeader.setLayoutParams(layoutParams);
        ervContent.showEmpty();
    }

    @Override
    public void onScheduleLoaded() {
        if (!isActivityAlive()) {
            return;
        }
        ivHeader.setVisibility(View.GONE);
        ervContent.showRecycler();
    }

    @Override
    public void getArgs(Bundle args) {
        if (null == args) {
            return;
        }
        scheduleType = args.getInt("type");
    }

    @Override
    public void initView() {
        // The presenter gets this fragment as its callback, so its results land in
        // onScheduleEmpty, onScheduleLoaded, onScheduleList or onScheduleMap.
        presenter = new ScheduleDataSource(this);
        adapter = new SectionedRecyclerViewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ervContent.setLayoutManager(linearLayoutManager);
        ervContent.setAdapterWithProgress(adapter);

        // Type 0 uses the plain empty layout, and any other type uses the finished-classes empty
        // layout.
        if (scheduleType == 0) {
            ervContent.setEmptyView(R.layout.school_class_schedule_empty);
        } else {
            ervContent.setEmptyView(R.layout.school_class_schedule_empty_finished);
        }

        // Requested last, so the adapter and empty view already exist when a result comes back.
        onRefresh();
    }

    @Override
    public void onScheduleList(List<FamousClassBean.ClassSchedule.ClassScheduleItem> milestoneList) {
        if (!isActivityAlive()) {
            return;
        }
        // Clearing first makes each delivery replace the list rather than add to it.
        adapter.removeAllSections();
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#cccccc"), DensityU.dip2px(context, .5f), 15,15);
        ervContent.addItemDecoration(divider);
        adapter.addSection(new SchoolClassScheduleHistorySection(context, milestoneList));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScheduleMap(Map<String, List<FamousClassBean.ClassSchedule.ClassScheduleItem>> scheduleMap) {
        if (!isActivityAlive()) {
            return;
        }
        adapter.removeAllSections();
        // one section per key, each followed by a separator line
        for (Map.Entry<String, List<FamousClassBean.ClassSchedule.ClassScheduleItem>> entry : scheduleMap.entrySet()) {
            // Sections appear in the map's own iteration order, so key order depends on the map
            // implementation the caller passes.
            adapter.addSection(new SchoolClassScheduleSection(context, entry.getKey(), entry.getValue()));
            adapter.addSection(new SectionLineAdapter());
        }

        adapter.notifyDataSetChanged();
    }
}
