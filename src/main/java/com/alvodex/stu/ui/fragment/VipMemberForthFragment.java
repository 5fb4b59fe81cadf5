/*
 * Shows the learning-accomplishment list for an amount passed in the fragment arguments.
 * newInstance stores the amount under "amount" and getArgs reads it back. setupComponent injects
 * the presenter through a component built with an ExerciseListModule that holds this fragment.
 * initView asks the presenter for "accomplishment" items for that amount and then sets up the
 * RecyclerView. The results come back through showItems, which skips them once the activity is
 * gone.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TermCombosAbilityComplexAdapter;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.ui.contract.ItemListView;
import app.presenter.TimeSelectCallback;
import app.di.component.VipMemberForthComponentImpl;
import app.di.ExerciseListModule;
import app.di.component.AppComponent;

import java.util.List;

import javax.inject.Inject;

public class VipMemberForthFragment extends BaseFragment implements ItemListView {

    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;
    /**
     * Set in getArgs; stays 0 when there are no arguments, and Bundle.getLong also returns 0 when
     * the key is missing.
     */
    public long amount;
    @Inject
    public TimeSelectCallback presenter;
    public TermCombosAbilityComplexAdapter adapter;

    /**
     * Learning accomplishment page.
     */
    public static VipMemberForthFragment newInstance(long amount) {
        VipMemberForthFragment thirdFragment = new VipMemberForthFragment();
        Bundle argument = new Bundle();
        argument.putLong("amount", amount);
        thirdFragment.setArguments(argument);
        return thirdFragment;
    }

    @Override
    public int setView() {
        return R.layout.vip_member_third_fragment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle data) {
        if (data != null) {
            amount = data.getLong("amount");
        }
    }

    @Override
    public void initView() {
        // The request is sent before the adapter is created, so it relies on showItems being
        // called later.
        loadAccomplishment(amount);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowContent.setLayoutManager(layoutManager);
        adapter = new TermCombosAbilityComplexAdapter(activity, true, true, false, false);
        rvShowContent.setAdapter(adapter);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Fills the @Inject presenter; this must run before initView, which calls the presenter.
        VipMemberForthComponentImpl.builder().setAppComponent(appComponent)
                .setModule(new ExerciseListModule(this))
                .build().inject(this);
    }

    public void loadAccomplishment(long amount) {
        // The "accomplishment" tag tells the presenter which list to load for this amount.
        presenter.onTimeSelect(amount, "accomplishment");
    }

    public void onListLoaded(List<Object> list) {

    }

    @Override
    public void showItems(List<Object> o) {
        // Drops results that arrive after the activity is gone.
        if (!isActivityAlive()) return;
        adapter.setItems(o);
    }
}
