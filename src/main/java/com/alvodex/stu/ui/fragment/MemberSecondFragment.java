/*
 * Shows a vertical list of items for a long value given at creation time. newInstance stores the
 * value under "amount", getArgs reads it back, and initView passes it to the injected presenter
 * and sets up the RecyclerView and adapter. The presenter answers through showItems, which
 * replaces the adapter's contents. setupFragmentComponent has to inject the presenter before
 * initView calls loadData.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TermCombosDataComplexAdapter;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.di.TokenModule;
import app.di.component.AppComponent;
import app.di.component.MemberSecondComponentImpl;
import app.presenter.TimeCallback;
import app.ui.contract.ItemListView2;

import java.util.List;

import javax.inject.Inject;

public class MemberSecondFragment extends BaseFragment implements ItemListView2 {
    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;

    public TermCombosDataComplexAdapter adapter;
    /**
     * Holds the value passed to newInstance, or 0 when no arguments are present.
     */
    public long amount;
    @Inject
    public TimeCallback presenter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        MemberSecondComponentImpl.builder()
                .dependencies(appComponent)
                .module(new TokenModule(this))
                .build().inject(this);
    }

    /**
     * The parameter is stored under the key "amount", which getArgs reads back.
     */
    public static MemberSecondFragment newInstance(long date) {
        Bundle args = new Bundle();
        args.putLong("amount", date);
        MemberSecondFragment fragment = new MemberSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.member_second_fragment;
    }

    /**
     * Sends the value to the presenter together with the fixed tag "data".
     */
    public void loadData(long date) {
        presenter.onTimeSet(date, "data");
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            amount = bundle.getLong("amount");
        }
    }

    @Override
    public void initView() {
        loadData(amount);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowContent.setLayoutManager(layoutManager);
        // The adapter is built with all three boolean options set to true.
        adapter = new TermCombosDataComplexAdapter(activity, true, true, true);
        rvShowContent.setAdapter(adapter);
    }


    @Override
    public void setListener() {

    }

    /**
     * Skipped once the activity is gone; otherwise the adapter's items are replaced wholesale.
     */
    @Override
    public void showItems(List<Object> items) {
        if (!isActivityAlive()) {
            return;
        }
        adapter.setItems(items);
    }
}
