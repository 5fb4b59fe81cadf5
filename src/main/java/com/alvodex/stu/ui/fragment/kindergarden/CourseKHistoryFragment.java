/*
 * Shows a kindergarten course history list for the catalog id held by the host activity.
 * `initView` sets up a vertical RecyclerView with its adapter and asks the injected presenter to
 * load. The presenter answers through `showKindergartenHistory` or `showKindergartenEmpty`, which
 * switch between the list and an empty-state tip and image. Tapping an item packs a `CourseInfo`
 * and a `CourseCheck` as JSON strings into a Bundle and opens `CourseCheckActivity`.
 * `setupFragmentComponent` has to inject the presenter before `initView` runs, and `onPause`
 * releases it.
 */
package com.alvodex.stu.ui.fragment.kindergarden;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.KindergartenHistoryAdapter;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.KindergartenHistory;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.CourseKHistoryAndCatalogActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.contract.KindergartenView;
import app.presenter.ScoreView;
import app.di.component.AppComponent;
import app.config.CourseUpdateManager;
import app.di.ui.CourseHistoryComponent;
import app.di.factory.CourseKHistoryModule;

import java.util.List;

import javax.inject.Inject;

/**
 * 幼儿园历史Fragment
 */

public class CourseKHistoryFragment extends BaseFragment implements KindergartenView {
    /**
     * Filled by `setupFragmentComponent`; `loadHistory` sends `loadTeachers` through it and
     * `onPause` sends `release`.
     */
    @Inject
    public ScoreView presenter;
    @BindView(R.id.rv_kindergarten_history)
    public RecyclerView rvKindergartenHistory;
    @BindView(R.id.tv_kindergarten_no_history_tip)
    public TextView tvKindergartenNoHistoryTip;
    @BindView(R.id.sdv_kindergarten_no_history_image)
    public SimpleDraweeView sdvKindergartenNoHistoryImage;
    /**
     * Created in `initView`; `setListener` and `showKindergartenHistory` use it without a null
     * check, so they depend on `initView` having run first.
     */
    public KindergartenHistoryAdapter adapter;

    public static CourseKHistoryFragment newInstance() {
        return new CourseKHistoryFragment();
    }

    /**
     * Returns quietly when detached; otherwise the host must be a
     * `CourseKHistoryAndCatalogActivity`, or the cast throws `ClassCastException`.
     */
    public void loadHistory() {
        if (activity == null) {
            return;
        }
        long courseId = ((CourseKHistoryAndCatalogActivity) activity).getCatalogId();
        presenter.loadTeachers(courseId);
    }

    @Override
    public void showKindergartenHistory(List<KindergartenHistory> histories) {
        // Drops the result once the host activity is gone, so the bound views are not touched.
        if (!isActivityAlive()) {
            return;
        }
        // This is the exact inverse of `showKindergartenEmpty`, so the two methods must change
        // together.
        tvKindergartenNoHistoryTip.setVisibility(View.GONE);
        sdvKindergartenNoHistoryImage.setVisibility(View.GONE);
        rvKindergartenHistory.setVisibility(View.VISIBLE);
        adapter.setHistories(histories);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component around a module that holds this fragment as the view, then injects
        // `presenter` into it.
        CourseHistoryComponent.builder().setAppComponent(appComponent)
                .setComponent(new CourseKHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        adapter = new KindergartenHistoryAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvKindergartenHistory.setLayoutManager(manager);
        rvKindergartenHistory.setAdapter(adapter);
        // Loading starts last, after the adapter is attached, so a result always has an adapter to
        // fill.
        loadHistory();
    }

    @Override
    public void showKindergartenEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        tvKindergartenNoHistoryTip.setVisibility(View.VISIBLE);
        sdvKindergartenNoHistoryImage.setVisibility(View.VISIBLE);
        rvKindergartenHistory.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is released on every pause, and loading is started only from `initView`.
        presenter.release();
    }

    @Override
    public void setListener() {
        adapter.setOnHistoryClickListener(history -> {
            // A null item is ignored instead of opening an empty course.
            if (history == null) {
                return;
            }
            CourseInfo info = new CourseInfo();
            Bundle bundle = new Bundle();
            String type = history.getType();
            info.setCourseID(history.getId());
            info.setName(history.getName());
            info.setCover(history.getCover());
            info.setPrice(history.getPrice());
            info.setType(type);
            // Tags the course info so the opened screen can tell it came from the history list.
            info.setFrom("history");

            // Both objects travel as JSON strings under the keys "INFO" and "CHECK", built with
            // `GsonU`.
            bundle.putString("INFO", GsonU.string(info));
            CourseCheck check = new CourseCheck();
            check.setCourseID(history.getId());
            check.setType(type);
            // The update flag is set before serializing, so it is carried inside the "CHECK" JSON.
            check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));
            bundle.putString("CHECK", GsonU.string(check));
            startActivity(CourseCheckActivity.class, bundle);
        });
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.activity_kindergarten_history;
    }
}
