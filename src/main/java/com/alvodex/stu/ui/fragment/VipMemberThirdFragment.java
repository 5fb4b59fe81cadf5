/*
 * Shows a vertical list of data entries for a given amount. The amount goes into the fragment
 * arguments in newInstance and is read back in getArgs. initView then asks the injected presenter
 * for data and installs the list adapter. Records come back through showRecords, which passes them
 * to the adapter only while the activity is alive.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TermCombosDataComplexAdapter;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.ui.contract.RecordListView;
import app.presenter.VipMemberThirdPresenter;
import app.di.component.AppComponent;
import app.di.component.VipMemberThirdInjector;
import app.di.ViewModule;

import java.util.List;

import javax.inject.Inject;

public class VipMemberThirdFragment extends BaseFragment implements RecordListView {
    /**
     * newInstance and getArgs share this Bundle key. If it went missing, getLong would return 0.
     */
    private static final String KEY_AMOUNT = "amount";
    @Inject
    public VipMemberThirdPresenter presenter;
    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;
    public long amount;
    public TermCombosDataComplexAdapter adapter;

    /**
     * Returns a new instance of this fragment for the given amount.
     */

    public static VipMemberThirdFragment newInstance(long amount) {
        Bundle args = new Bundle();
        args.putLong(KEY_AMOUNT, amount);
        VipMemberThirdFragment fragment = new VipMemberThirdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injector from the app component and a view module wrapping this fragment,
        // then fills presenter.
        VipMemberThirdInjector.builder()
                .appComponent(appComponent)
                .module(new ViewModule(this))
                .build().injectVipMemberThird(this);
    }

    public void requestData(long amount) {
        // If injection has not filled presenter yet, the request is skipped and no records arrive.
        // Otherwise the amount goes out with the tag "data".
        if (presenter != null)
            presenter.redeem(amount, "data");
    }

    @Override
    public void getArgs(Bundle args) {
        // Without arguments the amount stays at its current value, 0 for a new instance.
        if (args != null) {
            amount = args.getLong(KEY_AMOUNT);
        }
    }

    @Override
    public void initView() {
        // Requests data with the amount read earlier from the arguments.
        requestData(amount);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowContent.setLayoutManager(manager);
        adapter = new TermCombosDataComplexAdapter(activity, true, true, true);
        rvShowContent.setAdapter(adapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        return R.layout.vip_member_third_fragment;
    }

    @Override
    public void showRecords(List<Object> recordList) {
        // Drops records delivered after the activity has gone, so the adapter is not touched for a
        // dead screen.
        if (!isActivityAlive()) return;
        adapter.setItems(recordList);
    }

    public void handleData(List<Object> recordList) {

    }
}
