/*
 * Shows the payment-success screen: it reads a pay channel and an order from its launch bundle,
 * relabels the button for channel 9, and on a button click closes other activities according to
 * the channel. After closing them, it posts a ReservedKilo event followed by an OrderPayment event
 * that carries the channel and order on the Otto bus. The bundle keys match those written by
 * PayVerifyActivity.showPayOrder.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.event.OrderPayment;
import app.event.ReservedKilo;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.tv_pay_success)
    public TextView tvPaySuccess;
    @BindView(R.id.btn_start_learn)
    public Button btnStartLearn;
    //支付渠道
    public int payChannel;
    public OrderData orderData;

    @Override
    public int setView() {
        return R.layout.aty_all_pay_success;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // A missing key gives 0, which later falls into the default branch of the click
            // switch; a null bundle leaves payChannel at 0 and orderData null.
            payChannel = bundle.getInt("pay_channal");
            orderData = (OrderData) bundle.getSerializable("orderdata");
        }
    }

    @Override
    public void initView() {
        // Depends on payChannel, so the label changes only if getArgs has already stored the
        // channel.
        if (payChannel == 9) {
            btnStartLearn.setText("去选择上课时间");
        }
    }

    /**
     * throttleFirst passes the first click and drops any further clicks for the next 1000 ms;
     * errors from the handler go to Logger.reportThrowable.
     */
    @Override
    public void setListener() {
        //立即学习
        RxView.clicks(btnStartLearn).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(avoid -> {
            // Channel 9 passes true and channels 10 and 11 pass false; any other channel,
            // including the 0 default, closes no activities.
            switch (payChannel) {
                case 9:
                    StudentApplication.finishActivitiesExceptMain(true);
                    break;
                case 10:
                    StudentApplication.finishActivitiesExceptMain(false);
                    break;
                case 11:
                    StudentApplication.finishActivitiesExceptMain(false);
                    break;
                default:
                    break;
            }

            // Both events are posted whatever the channel, ReservedKilo first; subscribers such as
            // PersonActivity.BuySuccessOtto react to the OrderPayment.
            OttoManager.getInstance().post(new ReservedKilo());
            OrderPayment orderPayment = new OrderPayment();
            orderPayment.setPayChannel(payChannel);
            orderPayment.setOrderData(orderData);
            OttoManager.getInstance().post(orderPayment);
        }, Logger::reportThrowable);
    }

    /**
     * Overridden without calling super, so the back key does nothing here and the button is the
     * way off this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
