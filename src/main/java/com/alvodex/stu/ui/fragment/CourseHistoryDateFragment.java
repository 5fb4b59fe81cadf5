/*
 * Lists the dates on which the student had courses and opens CourseHistoryInfoActivity for a
 * tapped date. The injected presenter reloads on every onResume and answers through
 * showHistoryDates or showHistoryEmpty. dateList is shared with the adapter, so it is updated in
 * place and the adapter is notified, rather than the list being replaced.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.CourseHistoryDateListAdapter;
import com.alvodex.stu.model.CourseHistoryDate;
import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.dialog.LoadingDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import app.util.FrescoImageLoader;
import app.di.component.AppComponent;
import app.di.component.CourseHistoryDateComponentImpl;
import app.di.CourseHistoryDateModule;
import app.log.CrashReporter;
import app.presenter.CourseHistoryDatePresenter;
import app.ui.contract.CourseHistoryView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CourseHistoryDateFragment extends BaseFragment implements CourseHistoryView {
    @BindView(R.id.lv_history)
    public ListView lvHistory;
    @BindView(R.id.iv_no_history_tip)
    public SimpleDraweeView ivNoHistoryTip;
    /**
     * This same list instance is handed to the adapter in initView, so it is cleared and refilled
     * rather than reassigned.
     */
    public List<CourseHistoryDate> dateList = new ArrayList<>();
    public CourseHistoryDateListAdapter adapter;

    @Inject
    public CourseHistoryDatePresenter presenter;

    public static CourseHistoryDateFragment newInstance() {
        return new CourseHistoryDateFragment();
    }

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return R.layout.aty_history;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        CourseHistoryDateComponentImpl.builder().setAppComponent(appComponent).setModule(new CourseHistoryDateModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(context);
        adapter = new CourseHistoryDateListAdapter(context, dateList);
        lvHistory.setAdapter(adapter);

        // throttleFirst keeps only the first click in each second. The tapped row is marked
        // selected, and its date is sent to CourseHistoryInfoActivity under the date key.
        RxAdapterView.itemClicks(lvHistory).throttleFirst(1, TimeUnit.SECONDS).subscribe(position -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            Bundle courseHistoryBundle = new Bundle();
            courseHistoryBundle.putString("date", dateList.get(position).getDate());
            startActivity(CourseHistoryInfoActivity.class, courseHistoryBundle);
        }, CrashReporter::reportException);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so coming back from the info screen refreshes
        // the dates.
        presenter.loadCourseHistory();
    }

    @Override
    public void showHistoryEmpty() {
        if (!isActivityAlive()) return;
        if (null != lvHistory)
            lvHistory.setVisibility(View.GONE);
        if (null != ivNoHistoryTip) {
            ivNoHistoryTip.setVisibility(View.VISIBLE);
            // The empty image is sized from the screen width, 4/5 wide and 3/5 high. For example,
            // 1080 px gives 864 by 648, and the same size is passed to the image controller.
            int width = StudentApplication.getScreenWidth() * 4 / 5;
            int height = StudentApplication.getScreenWidth() * 3 / 5;
            ViewGroup.LayoutParams params = ivNoHistoryTip.getLayoutParams();
            params.width = width;
            params.height = height;
            ivNoHistoryTip.setLayoutParams(params);
            ivNoHistoryTip.setController(FrescoImageLoader.buildResourceController(R.drawable.tip_course_no_history, width, height));
        }
    }

    @Override
    public void showHistoryDates(List<CourseHistoryDate> dates) {
        // Returns when the activity is gone, before touching views or the shared list.
        if (!isActivityAlive()) return;
        ivNoHistoryTip.setVisibility(View.GONE);
        lvHistory.setVisibility(View.VISIBLE);
        dateList.clear();
        dateList.addAll(dates);
        adapter.notifyDataSetChanged();
    }
}
