/*
 * Shows the detail screen of one order. getArgs pulls the order, its combo detail, an order type
 * and a micro-order flag from the launch bundle. initView then fills the prices, code, time, combo
 * rows, validity and background, and finishes at once if either object is absent. Order type 0
 * shows the pay and time rows and starts a countdown timer that onDestroy cancels; other types ask
 * the presenter for the payment way. The buy button asks the presenter for balances, and
 * onLocation turns the two balances it receives into a bundle for PayOrderActivity.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderComboContent;
import com.alvodex.stu.model.OrderComboDetail;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.OrderDetail2CountdownTimer;
import app.ui.contract.LocationView;
import app.presenter.BalanceView;
import app.presenter2.BalancePresenter;
import app.util.Logger;
import app.di.component.AppComponent;
import app.event.CloseActivityEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetail2Activity extends BaseActivity implements LocationView {

    /**
     * Assigned in initView only after the null checks pass, so it stays null when the screen
     * closes early.
     */
    public BalanceView presenter;
    /**
     * 0 selects the layout with the pay and time rows and a running timer; any other value shows
     * the payment advice and queries the payment way.
     */
    public int orderType;
    public OrderData orderData;
    /**
     * Created only when orderType is 0, so it stays null for every other order type.
     */
    public CountDownTimer countDownTimer;
    public OrderComboDetail comboDetail;
    @BindView(R.id.btn_buy)
    public Button btnBuy;
    /**
     * Chooses which amount is shown, the title colour, the background, and the balance and channel
     * sent to payment.
     */
    public boolean isMicroOrder;
    @BindView(R.id.iv_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ll_group_2)
    public LinearLayout llGroup2;
    @BindView(R.id.tv_micro_limit_price)
    public TextView tvPrice;
    @BindView(R.id.tv_micro_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_pay_device)
    public TextView tvPayAdvice;
    @BindView(R.id.line_below)
    public View lineBelow;
    @BindView(R.id.ll_pay)
    public LinearLayout llPay;
    @BindView(R.id.tv_pay_fee)
    public TextView tvPayFee;
    @BindView(R.id.tv_order_bianhao)
    public TextView tvOrderBianHao;
    @BindView(R.id.ll_mianze)
    public LinearLayout llMianze;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_you_xiao_qi)
    public TextView tvYouXiaoQi;
    @BindView(R.id.ll_time)
    public LinearLayout llTime;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.ll_payment_way)
    public LinearLayout llPayMentWay;
    @BindView(R.id.tv_payment_way)
    public TextView tvPaymentWay;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.tv_menu_title)
    public TextView tvMenuTitle;

    /**
     * Returns the order held by the given activity, which is null until getArgs has read one.
     */
    public static OrderData getOrderData(OrderDetail2Activity activity) {
        return activity.orderData;
    }

    /**
     * Otto handler that finishes the screen on a CloseActivityEvent, and does nothing if the
     * activity is no longer alive.
     */
    @Subscribe
    public void closeActivity(CloseActivityEvent event) {
        if (!isActivityAlive()) return;
        finish();
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            orderType = args.getInt("order_type", 1);
            orderData = (OrderData) args.getSerializable("orderdata");
            comboDetail = (OrderComboDetail) args.getSerializable("order_detail");
            isMicroOrder = args.getBoolean("is_micro_order");
        }
    }

    @Override
    public void initView() {
        // Both objects are dereferenced below; without either one the screen closes before the
        // presenter is created.
        if (orderData == null || comboDetail == null) {
            finish();
            return;
        }
        presenter = new BalancePresenter(this);
        tvHeaderTitle.setText("订单详情");
        // Amounts are divided by 100 and shown with two decimals, e.g. 1999 becomes ￥19.99.
        tvPrice.setText(String.format("￥%.2f", orderData.getPayFee() / 100.0));
        // Only a micro order with orderType 1 shows getPayAmount; every other combination shows
        // getPayFee.
        if (isMicroOrder){
            if (orderType==1){
                tvTotalPrice.setText(String.format("￥%.2f", orderData.getPayAmount() / 100.0));
            }else {
                tvTotalPrice.setText(String.format("￥%.2f", orderData.getPayFee() / 100.0));
            }
        }else {
            tvTotalPrice.setText(String.format("￥%.2f", orderData.getPayFee() / 100.0));
        }
        // Uses the same choice of amount as the total price above.
        if (isMicroOrder){
            if (orderType==1){
                tvPayFee.setText(String.format("￥%.2f", orderData.getPayAmount() / 100.0));
            }else {
                tvPayFee.setText(String.format("￥%.2f", orderData.getPayFee() / 100.0));
            }
        }else {
            tvPayFee.setText(String.format("￥%.2f", orderData.getPayFee() / 100.0));
        }

        tvOrderBianHao.setText(orderData.getOrderCode());
        tvOrderTime.setText(orderData.getCreateTime());
        if (isMicroOrder) {
            tvMenuTitle.setTextColor(getResources().getColor(R.color.c_0c97fc));
        }
        if (orderType == 0) {
            llPay.setVisibility(View.VISIBLE);

            lineBelow.setVisibility(View.VISIBLE);
            tvPayAdvice.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
            // Runs for a total of 365 days and ticks once per second; the timer class receives
            // this activity.
            countDownTimer = new OrderDetail2CountdownTimer(this,TimeUnit.DAYS.toMillis(365),1000);
            countDownTimer.start();
        } else {
            lineBelow.setVisibility(View.GONE);
            tvPayAdvice.setVisibility(View.VISIBLE);
            // For other order types the payment way is requested from the presenter by order code.
            presenter.getPaymentWay(orderData.getOrderCode());
        }
        // Builds the rows in order: each combo entry adds one title-and-count row, followed
        // directly by one text view per second-level title.
        List<OrderComboContent> orderComboContentList = comboDetail.getCombo_content();
        if (ListU.notEmpty(orderComboContentList)) {
            for (OrderComboContent orderComboContent : orderComboContentList) {
                RelativeLayout relativeLayout = (RelativeLayout)
                        getLayoutInflater().inflate(R.layout.order_combo_detail_item, llGroup2, false);
                TextView mainItemTitle = ((TextView) relativeLayout.findViewById(R.id.tv_1));
                TextView tvCount = ((TextView) relativeLayout.findViewById(R.id.tv_2));
                mainItemTitle.setText(orderComboContent.getFirst_title());
                tvCount.setText(orderComboContent.getFirst_title_count());
                llGroup2.addView(relativeLayout);

                List<String> subItemTitles = orderComboContent.getSecond_title();
                if (ListU.notEmpty(subItemTitles)) {
                    for (String title : subItemTitles) {
                        // Inflated with no parent, so the item's root layout attributes are not
                        // applied and LinearLayout supplies default params on addView.
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_micro, null);
                        tv.setText(title);
                        llGroup2.addView(tv);
                    }
                }
            }
        }

        // With a null or empty name the title keeps the text from the layout.
        if (StringUtils.isNotEmpty(comboDetail.getCombo_name())) {
            tvMenuTitle.setText(comboDetail.getCombo_name());
        }

        String validity = comboDetail.getCombo_validity();
        if (StringUtils.isNotEmpty(validity)) {
            // Shows the combo's day count followed by a fixed suffix; a null or empty validity
            // hides the view instead.
            tvYouXiaoQi.setText(validity + "天有效期");
        } else {
            tvYouXiaoQi.setVisibility(View.GONE);
        }

        if (isMicroOrder) {
            ivBg.setImageResource(R.drawable.teacher_and_student);
        } else {
            ivBg.setImageResource(R.drawable.iv_crown);
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_order_detail2;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showLocationName(String s) {
        // Makes the payment-way row visible and sets its text.
        llPayMentWay.setVisibility(View.VISIBLE);
        tvPaymentWay.setText(s);
    }

    @Override
    public void onLocation(double minBalance, double usableBalance) {
        // Receives a minimum balance and a usable balance, builds the payment bundle and opens
        // PayOrderActivity. It is skipped if the activity has died or holds no order.
        if (!isActivityAlive()) return;
        if (orderData == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putBoolean("notSave", true);
        // Micro orders record the usable balance on the order and pass the minimum as "balance"
        // with channel 10; other orders pass the usable balance with channel 9.
        if (isMicroOrder) {
            orderData.setMaxUsableBalance(usableBalance);
            bundle.putDouble("balance", minBalance);
            bundle.putInt("pay_channal", 10);
        } else {
            bundle.putDouble("balance", usableBalance);
            bundle.putInt("pay_channal", 9);
        }
        startActivity(PayOrderActivity.class, bundle);
    }

    @Override
    public void setListener() {
        // Each click stream keeps only the first tap in any 500 ms window, and errors are passed
        // to Logger.reportThrowable.
        RxView.clicks(btnBuy)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Starts the purchase by requesting balances for this order code.
                    presenter.getTotalBalance(orderData.getOrderCode());
                }, Logger::reportThrowable);
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    finish();
                }, Logger::reportThrowable);
        RxView.clicks(llMianze)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Opens HtmlActivity with html_type 24 in its extras.
                    Intent intent = new Intent(activity, HtmlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("html_type", 24);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }, Logger::reportThrowable);
    }

}
