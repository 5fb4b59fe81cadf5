/*
 * Shows the course order list screen. It places an OrdersUnCompleteFragment in the orders_place
 * container, sets the header title, and routes header back taps to the normal back handling.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.fragment.OrdersCompleteFragment;
import com.alvodex.stu.ui.fragment.OrdersUnCompleteFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.core.speech.ErrorView;
import app.util.Logger;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class OrderOldActivity extends BaseActivity implements ErrorView {
    @BindView(R.id.orders_place)
    public LinearLayout ordersPlace;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    public BaseFragment currentFragment;
    public OrdersUnCompleteFragment unCompleteFragment;
    public OrdersCompleteFragment completeFragment;

    @Override
    public void handleResult(AppComponent component) {
    }

    @Override
    public int setView() {
        return R.layout.aty_orders;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void initView() {
        // The fragment is added only when the container is empty, so one the manager restored
        // after recreation isn't joined by a second; currentFragment and unCompleteFragment still
        // refer to the new instance either way.
        currentFragment = unCompleteFragment = new OrdersUnCompleteFragment();
        if (getSupportFragmentManager().findFragmentById(R.id.orders_place) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.orders_place, currentFragment).commit();
        }
        tvHeaderTitle.setText("课程订单");
    }

    @Override
    public void setListener() {
        // Only the first tap per 1000 ms reaches onBackPressed; stream errors go to
        // Logger.reportThrowable.
        RxView.clicks(ibHeaderBack).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(v -> {
                onBackPressed();
            }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);

    }


}
