/*
 * Shows the user's completed orders in a refreshable list. setupComponent injects the presenter,
 * initView sends the first request and attaches the adapter, and setListener wires
 * pull-to-refresh, load-more and a retry tap. The presenter answers through showOrdersComplete,
 * which shows the list or the no-class panel, or showOrdersEmpty, which shows the request-failure
 * panel. The page counter is shared with the listener objects through static accessors.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OrdersCompleteAdapter;
import com.alvodex.stu.model.OrdersComplete;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.OrdersCompleteView;
import app.ui.listener.OrdersRefreshListener;
import app.ui.listener.OrdersItemClickListener;
import app.presenter.OrdersCompletePresenter;
import app.util.Logger;
import app.di.component.OrdersCompleteInjector;
import app.di.component.AppComponent;
import app.di.OrdersCompleteModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 已完成
 */
public class OrdersCompleteFragment extends BaseFragment implements OrdersCompleteView{

    @BindView(R.id.rv_orders_recycle)
    public RecyclerView rvOrdersRecycle;
    @BindView(R.id.sr_order_complete_refresh)
    public SwipeRefreshLayout srOrderCompleteRefresh;
    @BindView(R.id.ll_has_no_class)
    public LinearLayout llHasNoClass;
    @BindView(R.id.request_failure)
    public LinearLayout requestFailure;
    @BindView(R.id.sd_refresh_netdata)
    public SimpleDraweeView sdRefreshNetdata;

    /**
     * Read and changed only through the static accessors below, which the refresh and load-more
     * listener objects receive this fragment for.
     */
    public int page ;

    @Inject
    public OrdersCompletePresenter presenter;
    public LinearLayoutManager layoutManager;
    public OrdersCompleteAdapter adapter;

    // Page accessors used by the refresh and load-more listeners
    public static int getPage(OrdersCompleteFragment fragment) {
        return fragment.page;
    }

    public static int getAndIncrementPage(OrdersCompleteFragment fragment) {
        // Post-increment returns the old value. With page 2 this returns 2 and leaves page at 3.
        return fragment.page++;
    }

    /**
     * Returns the value it stored, so the caller can pass it straight on.
     */
    public static int setPage(OrdersCompleteFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // presenter stays null until this injection runs, and both initView and setListener
        // dereference it.
        OrdersCompleteInjector.newBuilder()
                .setAppComponent(appComponent)
                .setOrdersCompleteModule(new OrdersCompleteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public void initView() {

        // The first request goes out before the adapter exists, with the same arguments the retry
        // tap uses.
        presenter.completeOrder(0, 10);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrdersRecycle.setLayoutManager(layoutManager);
        adapter = new OrdersCompleteAdapter(context);

        rvOrdersRecycle.setAdapter(adapter);
        // This second manager replaces the first. It uses LinearLayoutManager's default vertical
        // orientation, so the layout is unchanged.
        layoutManager = new LinearLayoutManager(context);
        rvOrdersRecycle.setLayoutManager(layoutManager);

    }

    @Override
    public void setListener() {
        srOrderCompleteRefresh.setOnRefreshListener(new OrdersRefreshListener(this));
        adapter.setLoadMoreListener(new OrdersItemClickListener(this));
        // throttleFirst passes the first tap and drops further taps for the next second, so a
        // burst of taps sends one reload. Errors go to Logger.reportThrowable.
        RxView.clicks(sdRefreshNetdata)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    presenter.completeOrder(0,10);
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    @Override
    public int setView() {
        return R.layout.frg_orders_complete;
    }

    @Override
    public void showOrdersComplete(OrdersComplete orders, int page) {
        //获取数据成功的回调
        if (!isActivityAlive()) {
            return;
        }
        // Non-empty content shows the list, hides both other panels, stops the refresh spinner and
        // hands the page number to the adapter along with the rows.
        if (!ListU.isEmpty(orders.getContent())) {
            srOrderCompleteRefresh.setVisibility(View.VISIBLE);
            llHasNoClass.setVisibility(View.GONE);
            requestFailure.setVisibility(View.GONE);
            srOrderCompleteRefresh.setRefreshing(false);
            adapter.addCourses(orders.getContent(),page);
        } else {
            // Empty content on page 0 shows the no-class panel. On a later page nothing changes on
            // screen.
            if (page == 0) {
                srOrderCompleteRefresh.setVisibility(View.GONE);
                llHasNoClass.setVisibility(View.VISIBLE);
                requestFailure.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showOrdersEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        // Despite its name, this shows the request-failure panel, which holds the retry image.
        srOrderCompleteRefresh.setVisibility(View.GONE);
        llHasNoClass.setVisibility(View.GONE);
        requestFailure.setVisibility(View.VISIBLE);
    }
}
