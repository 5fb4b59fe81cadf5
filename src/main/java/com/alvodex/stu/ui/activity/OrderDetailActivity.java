/*
 * Shows one course order's details and price breakdown and lets the user go on to pay it. getArgs
 * reads the order and its type from the bundle. initView fills in the order number, the order time
 * and a fixed gift list, then asks the presenter for a product. showProduct fills the price rows
 * and calls refreshPrices, which works out the scholarship deduction and the amount due. It then
 * either starts a countdown (order type 0) or asks for the payment way. The buy button passes the
 * order number, the pay amount and the deduction from refreshPrices to PayOrderActivity, so until
 * showProduct has run the balance it sends is 0.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BuyMicroLessonProduct;
import com.alvodex.stu.model.MicroLessonProductModel;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.OrderListItem;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.CustomTextview2;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.OrderDetailCountdownTimer;
import app.ui.contract.BuyMicroLessonView;
import app.presenter.ExchangeView;
import app.presenter2.MicroLessonBuyPresenter;
import app.util.Logger;
import app.di.component.AppComponent;
import app.event.CloseOrderDetailEvent;

import java.util.concurrent.TimeUnit;

public class OrderDetailActivity extends BaseActivity implements BuyMicroLessonView {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_micro_count)
    public TextView tvMicroCount;
    @BindView(R.id.ll_count_group1)
    public LinearLayout llCountGroup1;
    @BindView(R.id.tv_micro_limit_price)
    public TextView tvMicroLimitPrice;
    @BindView(R.id.tv_micro_original_price)
    public CustomTextview2 tvMicroOriginalPrice;
    @BindView(R.id.tv_zeng_content)
    public TextView tvZengContent;
    @BindView(R.id.tv_student_privilege_price)
    public TextView tvStudentPrivilegePrice;
    @BindView(R.id.tv_student_privilege_original_price)
    public CustomTextview2 tvStudentPrivilegeOriginalPrice;
    @BindView(R.id.tv_curriculum_planning)
    public TextView tvCurriculumPlanning;
    @BindView(R.id.ll_group_2)
    public LinearLayout llGroup2;
    @BindView(R.id.tv_micro_total_price)
    public TextView tvMicroTotalPrice;
    @BindView(R.id.tv_activity_promotion_relief_price)
    public TextView tvActivityPromotionReliefPrice;
    @BindView(R.id.rl_activity_promotion_relief_price)
    public RelativeLayout rlActivityPromotionReliefPrice;
    @BindView(R.id.tv_micro_student_privilege_relief_price)
    public TextView tvMicroStudentPrivilegeReliefPrice;
    @BindView(R.id.rl_micro_student_privilege_relief_price)
    public RelativeLayout rlMicroStudentPrivilegeReliefPrice;
    @BindView(R.id.tv_micro_scholarship_relief_price)
    public TextView tvMicroScholarshipReliefPrice;
    @BindView(R.id.rl_micro_scholarship_relief_price)
    public RelativeLayout rlMicroScholarshipReliefPrice;

    @BindView(R.id.tv_pay_fee)
    public TextView tvPayFee;
    @BindView(R.id.tv_micro_total_discounts_price)
    public TextView tvMicroTotalDiscountsPrice;
    @BindView(R.id.btn_buy)
    public Button btnBuy;
    @BindView(R.id.sv_count)
    public ScrollView svCount;
    @BindView(R.id.tv_pay_fee2)
    public TextView tvPayFee2;
    @BindView(R.id.ll_mianze)
    public LinearLayout llMianze;
    @BindView(R.id.ll_pay)
    public LinearLayout llPay;
    @BindView(R.id.tv_order_bianhao)
    public TextView tvOrderBianHao;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.ll_time)
    public LinearLayout llTime;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.ll_payment_way)
    public LinearLayout llPayMentWay;
    @BindView(R.id.tv_payment_way)
    public TextView tvPaymentWay;
    /**
     * Declared as ExchangeView but built in initView as a MicroLessonBuyPresenter, with this
     * activity as its view.
     */
    public ExchangeView presenter;
    /**
     * Created only for order type 0 in showProduct; onDestroy cancels and clears it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Type 0 shows the pay and time rows and starts the countdown; any other value loads the
     * payment way instead.
     */
    public int orderType;
    public OrderListItem orderItem;
    /**
     * Returns the given activity's order, which is null until getArgs has read one.
     */
    public static OrderListItem getOrderItem(OrderDetailActivity act) {
        return act.orderItem;
    }
    /**
     * Scholarship deduction in whole yuan, truncated, as set by refreshPrices; it stays 0 until
     * then and is sent as "balance" when paying.
     */
    public int scholarshipReliefPrice;
    public String[] gifts = null;
    /**
     * Cap passed to refreshPrices; set to the static scholarship value only for the 2888 case in
     * showProduct, otherwise 0.
     */
    public double extraPrice = 0;
    @Override
    public void handleResult(AppComponent component) {
    }

    @Override
    public int setView() {
        return R.layout.aty_order_detail;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // Falls back to type 1 when the key is absent; initView reads orderItem without a
            // check, so "orderdata" has to carry an OrderListItem.
            orderType = bundle.getInt("order_type", 1);
            orderItem = (OrderListItem) bundle.getSerializable("orderdata");
        }
    }

    @Override
    public void initView() {
        presenter = new MicroLessonBuyPresenter(this);
        tvHeaderTitle.setText("订单详情");
        gifts = getResources().getStringArray(R.array.micro_gifts);
        tvOrderBianHao.setText(orderItem.getOrderNo());
        tvOrderTime.setText(orderItem.getCreatetime());
        // Appends one inflated item_micro TextView per array entry to llGroup2; inflating with a
        // null parent means the item root's own layout params are not applied.
        for (int i = 0; i < gifts.length; i++) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_micro, null);
            textView.setText(gifts[i]);
            llGroup2.addView(textView);
        }
        // Requests product "CS06"; showProduct is the view callback that receives a product.
        presenter.loadMicroLessonProduct("CS06");
    }

    @Subscribe
    public void closeActivity(CloseOrderDetailEvent closeOrderDetailEvent) {
        // An activity that is no longer alive is left alone rather than finished again.
        if (!isActivityAlive()) {
            return;
        }
        finish();
    }

    @Override
    public void setListener() {
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // opens one pay screen; stream errors go to Logger.reportThrowable.
        RxView.clicks(btnBuy).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(v -> {
                Bundle bundle = new Bundle();
                OrderData orderData = new OrderData();
                orderData.setOrderCode(orderItem.getOrderNo());
                orderData.setPayFee(orderItem.getPayAmount());
                bundle.putSerializable("orderdata", orderData);
                // The int deduction from refreshPrices goes out as a double; notSave and
                // pay_channal 10 are passed as they stand.
                bundle.putDouble("balance", scholarshipReliefPrice);
                bundle.putBoolean("notSave",true);
                bundle.putInt("pay_channal", 10);
                startActivity(PayOrderActivity.class, bundle);
            }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);

        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(v -> {
                finish();
            }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
        // Opens HtmlActivity with html_type 24, with the same 500 ms click throttle.
        RxView.clicks(llMianze).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(v -> {
                Intent intent = new Intent(activity, HtmlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("html_type", 24);
                intent.putExtras(bundle);
                startActivity(intent);
            }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
    }

    @Override
    public void showProduct(BuyMicroLessonProduct product, double staticScholarshipReliefPriceYuan) {
        // Returns before making the scroll view visible, so a dead activity or a missing product
        // or product data leaves the details hidden.
        if (!isActivityAlive()) {
            return;
        }

        if (product == null || product.getData() == null) {
            return;
        }

        // The cast binds to getPayAmount before the integer division: 288800 gives 2888, and so
        // does 288899, so both take the static value; 288700 gives 2887 and a cap of 0.
        if ((int) orderItem.getPayAmount() / 100 == 2888) {
            extraPrice = staticScholarshipReliefPriceYuan;
        } else {
            extraPrice = 0;
        }


        svCount.setVisibility(View.VISIBLE);
        // Type 0 runs OrderDetailCountdownTimer for 365 days, ticking every 1000 ms with this
        // activity; other types fetch the payment way by order number.
        if (orderType == 0) {
            llPay.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
            countDownTimer = new OrderDetailCountdownTimer(this, TimeUnit.DAYS.toMillis(365), 1000);
            countDownTimer.start();
        } else {
            presenter.loadPaymentWay(orderItem.getOrderNo());
        }
        MicroLessonProductModel microLesson = product.getData();
        tvMicroCount.setText(microLesson.getMicroCount());
        // Pay amount in fen shown as truncated yuan, e.g. 288850 becomes "2888".
        tvMicroLimitPrice.setText("" + (int) (orderItem.getPayAmount() / 100.0));
        tvMicroOriginalPrice.setText(String.format(getString(R.string.rmb_price), microLesson.getMicroOriginalPrice() + ""));
        tvZengContent.setText(String.format(getString(R.string.micro_student_privilege_day), microLesson.getStudentPrivilegeDay() + ""));
        tvCurriculumPlanning.setText(microLesson.getCurriculumPlanning());
        tvStudentPrivilegePrice.setText(String.format(getString(R.string.rmb_price), microLesson.getStudentPrivilegePrice() + ""));
        tvStudentPrivilegeOriginalPrice.setText(String.format(getString(R.string.rmb_price), microLesson.getStudentPrivilegeOriginalPrice() + ""));
        tvMicroTotalPrice.setText(String.format(getString(R.string.rmb_price), microLesson.getMicroAllPrice() + ""));
        if (microLesson.getMicroActivityPromotionReliefPrice() > 0) {
            rlActivityPromotionReliefPrice.setVisibility(View.VISIBLE);
            // Visibility follows the product's own promotion relief, but the figure is original
            // price minus paid yuan: 3888 - 288800/100 = 1000, shown as "-￥1000".
            tvActivityPromotionReliefPrice.setText("-￥" + (microLesson.getMicroOriginalPrice() - (int) orderItem.getPayAmount() / 100));
        } else {
            rlActivityPromotionReliefPrice.setVisibility(View.GONE);
        }

        if (microLesson.getMicroStudentPrivilegeReliefPrice() > 0) {
            rlMicroStudentPrivilegeReliefPrice.setVisibility(View.VISIBLE);
            tvMicroStudentPrivilegeReliefPrice.setText(String.format(getString(R.string.rmb_price_jian), microLesson.getMicroStudentPrivilegeReliefPrice() + ""));
        } else {
            rlMicroStudentPrivilegeReliefPrice.setVisibility(View.GONE);
        }
        // Total discount in yuan is the promotion difference plus the student privilege relief;
        // the pay amount goes in as fen, with extraPrice as the scholarship cap.
        refreshPrices(microLesson.getMicroOriginalPrice() - (int) orderItem.getPayAmount() / 100 + microLesson.getMicroStudentPrivilegeReliefPrice(),
                orderItem.getPayAmount(), extraPrice, microLesson.getMicroScholarshipReliefPrice());
        //删除线
        tvMicroOriginalPrice.setIsDelete(true);
        tvStudentPrivilegeOriginalPrice.setIsDelete(true);

        // Appends one view per product gift to llCountGroup1; nothing is cleared first, so a
        // repeated call adds the gifts again.
        for (int i = 0; i < product.getData().getMicroGifts().size(); i++) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_micro, null);
            textView.setText(product.getData().getMicroGifts().get(i));
            llCountGroup1.addView(textView);
        }
    }

    /**
     * 刷新优惠与应付金额
     *
     * @param totalDiscount 元
     * @param PayFee        分
     * @param staticScholarshipReliefPriceYuan 分
     * @param scholarshipReliefPrice       分
     */
    private void refreshPrices(int totalDiscount, double PayFee, double staticScholarshipReliefPriceYuan, double scholarshipReliefPrice) {
        // Caps the scholarship at the static value. Here the cast applies before dividing: a
        // scholarship of 50000 against a cap of 30000 gives 300, and 12345 against 30000 gives
        // 123. When the cap is 0, any positive scholarship exceeds it, so the deduction becomes 0.
        if (scholarshipReliefPrice > staticScholarshipReliefPriceYuan) {
            this.scholarshipReliefPrice = (int) staticScholarshipReliefPriceYuan / 100;
        } else {
            this.scholarshipReliefPrice = (int) (scholarshipReliefPrice / 100.0);
        }
        // Shown total equals the discount passed in plus the deduction, e.g. 1000 + 300 = 1300.
        tvMicroTotalDiscountsPrice.setText(String.format(getString(R.string.micro_total_discounts_price), "" + (totalDiscount + this.scholarshipReliefPrice)));
        // Row appears only for a positive deduction.
        if (this.scholarshipReliefPrice > 0) {
            rlMicroScholarshipReliefPrice.setVisibility(View.VISIBLE);
            tvMicroScholarshipReliefPrice.setText(String.format(getString(R.string.rmb_price_jian), this.scholarshipReliefPrice + ""));
        } else {
            rlMicroScholarshipReliefPrice.setVisibility(View.GONE);
        }

        // Amount due in yuan, e.g. 288800 fen minus a deduction of 300 gives 2588.0.
        double fee = PayFee / 100.0 - this.scholarshipReliefPrice;
        // Amounts below 1, including zero and negatives, get "￥" and two decimals (0.5 becomes
        // "￥0.50"); larger ones are truncated without "￥" (2588.9 becomes "2588").
        if (fee < 1) {
            tvPayFee.setText(String.format("￥%.2f", fee));
            tvPayFee2.setText(String.format("￥%.2f", fee));
        } else {
            tvPayFee.setText("" + (int) (fee));
            tvPayFee2.setText("" + (int) (fee));
        }

    }

    @Override
    public void showLegend(String paymentWay) {
        llPayMentWay.setVisibility(View.VISIBLE);
        tvPaymentWay.setText(paymentWay);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the timer, which holds this activity, from ticking after destroy;
        // nulling drops the reference.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
