/*
 * Shows the user's orders on two swipeable tabs and links to an older-orders screen. initView
 * attaches an empty OrderPagerAdapter to the pager and links the tab strip to it, and only then
 * fills it with two OrderAllFragment pages. The adapter's change notification makes the tab strip
 * rebuild its tabs with the titles. Clicks on the back button and on the old-orders text are
 * throttled, and page changes go to an OrderPageChangeListener holding this activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.OrderAllFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.OrderPageChangeListener;
import app.util.Logger;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.vp_wallet)
    public ViewPager vpWallet;
    @BindView(R.id.tb_wallet)
    public TabLayout tbWallet;
    @BindView(R.id.ibHeaderBack)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_old_orders)
    public TextView tvOldOrders;
    public OrderPagerAdapter pagerAdapter;

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.my_order_activity;
    }

    @Override
    public void initView() {
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        vpWallet.setAdapter(pagerAdapter);
        tbWallet.setupWithViewPager(vpWallet);
        setupPages();
    }

    private void setupPages() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragments and titles are paired by index: argument 0 goes with the first title and 1
        // with the second.
        fragments.add(OrderAllFragment.newInstance(0));
        fragments.add(OrderAllFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add("待付款");
        titles.add("已付款");
        pagerAdapter.setPages(fragments, titles);
    }

    @Override
    public void setListener() {
        // throttleFirst passes only the first click in each 1000 ms window, so rapid taps do not
        // go back or open the old-orders screen twice.
        RxView.clicks(ibHeaderBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            onBackPressed();
        }, Logger::reportThrowable);
        RxView.clicks(tvOldOrders).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            startActivity(OrderOldActivity.class);
        }, Logger::reportThrowable);
        vpWallet.addOnPageChangeListener(new OrderPageChangeListener(this));
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    /**
     * As an inner class, each adapter holds a reference to the activity; setPages copies the
     * elements of the given lists, so later changes to the caller's lists have no effect.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();
        public List<String> titles = new ArrayList<>();

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setPages(List<Fragment> fragments, List<String> titles) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            this.titles.clear();
            this.titles.addAll(titles);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Zero when the list is empty, which also keeps the pager from reaching getItem's null
            // branch.
            return ListU.isEmpty(fragments) ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ListU.notEmpty(fragments) ? fragments.get(position) : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles must be at least as long as fragments, or this throws
            // IndexOutOfBoundsException.
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every existing page count as removed on notifyDataSetChanged, so
            // the pager rebuilds its pages after setPages.
            return POSITION_NONE;
        }
    }
}
