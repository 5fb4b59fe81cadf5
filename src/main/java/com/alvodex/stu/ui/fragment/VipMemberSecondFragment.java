/*
 * Shows a vertical list of course entries for a given amount. newInstance stores the amount in the
 * fragment arguments and getArgs reads it back. initView then sends a request through the injected
 * presenter and installs the list adapter. Results come back through showListData, which passes
 * them to the adapter only while the activity is alive.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TermCombosCourseComplexAdapter;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.ui.contract.ListDataView;
import app.presenter.AchievementContract;
import app.di.component.AppComponent;
import app.di.component.VipMemberSecondComponentImpl;
import app.di.component.VipMemberSecondModule;

import java.util.List;

import javax.inject.Inject;

public class VipMemberSecondFragment extends BaseFragment implements ListDataView {
    /**
     * newInstance and getArgs both use this Bundle key. If they used different keys, getLong would
     * find nothing and return 0.
     */
    private static final String KEY_AMOUNT = "amount";
    @Inject
    public AchievementContract presenter;
    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;
    public long amount;
    public TermCombosCourseComplexAdapter adapter;

    /**
     * Returns a new instance of this fragment for the given amount.
     */

    public static VipMemberSecondFragment newInstance(long amount) {
        Bundle args = new Bundle();
        args.putLong(KEY_AMOUNT, amount);
        VipMemberSecondFragment fragment = new VipMemberSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injection component from the app component plus a module that holds this
        // fragment as its view, then fills presenter.
        VipMemberSecondComponentImpl.builder().setAppComponent(appComponent)
                .setModule(new VipMemberSecondModule(this))
                .build().inject(this);
    }

    public void requestCourse(long amount) {
        // Sends the amount with the tag "course", so newInstance(500) ends up calling
        // reportAchievement(500, "course").
        presenter.reportAchievement(amount, "course");
    }

    @Override
    public void getArgs(Bundle args) {
        // With no arguments the amount keeps its current value, which is 0 for a fresh instance.
        if (args != null) {
            amount = args.getLong(KEY_AMOUNT);
        }
    }

    @Override
    public void initView() {
        // Uses whatever amount holds at this point, so it must already have been read from the
        // arguments.
        requestCourse(amount);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowContent.setLayoutManager(manager);
        adapter = new TermCombosCourseComplexAdapter(activity, true, true, false);
        rvShowContent.setAdapter(adapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        return R.layout.vip_member_second_fragment;
    }

    @Override
    public void showListData(List<Object> dataList) {
        // Ignores results that arrive after the hosting activity is gone, so the adapter is not
        // updated for a dead screen.
        if (!isActivityAlive()) return;
        adapter.setItems(dataList);
    }

    public void handleData(List<Object> recordList) {

    }
}
