/*
 * Shows the order summary for buying micro lessons and passes the order on to payment. initView
 * builds a BuyProductPresenter with this activity as its PurchaseView and calls it with the code
 * "CS06". The presenter answers through onPurchaseResult, which fills the price rows, hides relief
 * rows that are zero and calls updatePrices to work out the scholarship discount and the fee.
 * statusCode and discountAmount are kept from that answer: the buy button reads statusCode, and
 * showOrder sends discountAmount with the order to PayOrderActivity. A CloseActivityEvent from the
 * event bus finishes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BuyMicroLessonProduct;
import com.alvodex.stu.model.MicroLessonProductModel;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.CustomTextview2;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.event.CloseActivityEvent;
import app.di.component.AppComponent;
import app.presenter.TextCallback;
import app.presenter2.BuyProductPresenter;
import app.ui.contract.PurchaseView;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 购买微课
 */
public class BuyMicroLessonActivity extends BaseActivity implements PurchaseView {


    /**
     * Declared as TextCallback but built in initView as a BuyProductPresenter, so it is null until
     * initView runs.
     */
    public TextCallback presenter;

    @BindView(R.id.iv_line)
    public ImageView ivLine;

    @BindView(R.id.tv_micro_count)
    public TextView tvMicroCount;
    @BindView(R.id.ll_count_group1)
    public LinearLayout llCountGroup1;
    @BindView(R.id.tv_micro_limit_price)
    public TextView tvMicroLimitPrice;
    @BindView(R.id.tv_micro_original_price)
    public CustomTextview2 tvMicroOriginalPrice;
    @BindView(R.id.tv_zeng)
    public TextView tvZeng;
    @BindView(R.id.tv_zeng_content)
    public TextView tvZengContent;
    @BindView(R.id.tv_student_privilege_price)
    public TextView tvStudentPrivilegePrice;
    @BindView(R.id.tv_student_privilege_original_price)
    public CustomTextview2 tvStudentPrivilegeOriginalPrice;
    @BindView(R.id.tv_zeng_guihua)
    public TextView tvZengGuihua;
    @BindView(R.id.tv_curriculum_planning)
    public TextView tvCurriculumPlanning;
    @BindView(R.id.tv_zeng_tuoguan)
    public TextView tvZengTuoguan;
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
    @BindView(R.id.ll_group)
    public LinearLayout llGroup;
    @BindView(R.id.sv_count)
    public CardView svCount;
    @BindView(R.id.tv_pay_fee2)
    public TextView tvPayFee2;
    @BindView(R.id.ll_mianze)
    public LinearLayout llMianze;
    @BindView(R.id.ll_bottom_group)
    public LinearLayout llBottomGroup;
    /**
     * Labels from R.array.micro_gifts, each shown as one inflated item_micro row in llGroup2.
     */
    public String[] giftNames = null;
    /**
     * Status from the last onPurchaseResult. It is 0 until the first result arrives, and only 404
     * changes what the buy button does.
     */
    public int statusCode;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    public double balance = 0;
    /**
     * Scholarship discount in whole units, set by updatePrices. It stays 0 until a result with
     * product data arrives, and showOrder sends it as the "balance" extra.
     */
    public int discountAmount;

    /**
     * Event bus handler; the liveness check keeps finish() from being called on an activity that
     * is already going away.
     */
    @Subscribe
    public void closeActivity(CloseActivityEvent event) {
        if (!isActivityAlive()) return;
        finish();
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.act_buy_micro_lesson;
    }

    @Override
    public void initView() {
        // The presenter gets this activity so it can report back through the PurchaseView methods.
        presenter = new BuyProductPresenter(this);
        tvHeaderTitle.setText("订单详情");
        giftNames = getResources().getStringArray(R.array.micro_gifts);
        if (giftNames != null) {
            for (int i = 0; i < giftNames.length; i++) {
                // The row is inflated without a parent, so the root of item_micro must itself be a
                // TextView for this cast to hold. Rows are added in array order.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_micro, null);
                textView.setText(giftNames[i]);
                llGroup2.addView(textView);
            }
        }

        // The same code string is sent again through showTextTip when the buy button is pressed
        // with any status other than 404.
        presenter.showTextError("CS06");
    }

    @Override
    public void setListener() {
        // throttleFirst lets the first click through and drops any others in the next 500 ms, so a
        // double tap gives one dialog or one request. Errors in the stream go to
        // Logger.reportThrowable.
        RxView.clicks(btnBuy).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // When the last status was 404, a two-button dialog appears. Cancel only closes it;
            // the other button also opens HtmlActivity with html_type 27.
            if (statusCode == 404) {
                showTwoButtonDialog(getString(R.string.text_product_offline_title), getString(R.string.text_product_offline), getString(R.string.cancel), getString(R.string.text_looking), (v) -> {
                    dismissDialog();
                }, (v)-> {
                    dismissDialog();
                    Intent intent=new Intent(activity, HtmlActivity.class);
                    Bundle bundle1=new Bundle();
                    bundle1.putInt("html_type", 27);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                });
            } else {
                // Any other status, including the initial 0, goes back to the presenter.
                presenter.showTextTip("CS06");
            }
        }, Logger::reportThrowable);
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            finish();
        }, Logger::reportThrowable);
        // Opens HtmlActivity with html_type 24 each time the ll_mianze row is tapped, throttled
        // like the buy button.
        RxView.clicks(llMianze).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Intent intent=new Intent(activity, HtmlActivity.class);
            Bundle bundle1=new Bundle();
            bundle1.putInt("html_type", 24);
            intent.putExtras(bundle1);
            startActivity(intent);
        }, Logger::reportThrowable);
    }

    @Override
    public void onPurchaseResult(int statusCode, BuyMicroLessonProduct product, double balance) {
        if (!isActivityAlive()) return;
        // statusCode is stored even when product or its data is null, so a 404 with no data still
        // switches the buy button to the offline dialog.
        this.statusCode = statusCode;
        if (product != null && product.getData() != null) {
            this.balance = balance;
            // The summary card and bottom bar become visible only here, once product data exists.
            svCount.setVisibility(View.VISIBLE);
            llBottomGroup.setVisibility(View.VISIBLE);
            MicroLessonProductModel model = product.getData();
            tvMicroCount.setText(model.getMicroCount());
            tvMicroLimitPrice.setText(String.format(getString(R.string.rmb_price), model.getMicroLimitPrice() + ""));
            tvMicroOriginalPrice.setText(String.format(getString(R.string.rmb_price), model.getMicroOriginalPrice() + ""));
            tvZengContent.setText(String.format(getString(R.string.micro_student_privilege_day), model.getStudentPrivilegeDay() + ""));
            tvCurriculumPlanning.setText(model.getCurriculumPlanning());
            tvStudentPrivilegePrice.setText("" + String.format(getString(R.string.rmb_price), model.getStudentPrivilegePrice()));
            tvStudentPrivilegeOriginalPrice.setText(String.format(getString(R.string.rmb_price), model.getStudentPrivilegeOriginalPrice() + ""));
            tvMicroTotalPrice.setText("" + String.format(getString(R.string.rmb_price), model.getMicroAllPrice()));

            // A relief row shows only for a value above zero. Zero or a negative value hides it
            // with GONE, so it takes no space.
            if (model.getMicroActivityPromotionReliefPrice() > 0) {
                rlActivityPromotionReliefPrice.setVisibility(View.VISIBLE);
                tvActivityPromotionReliefPrice.setText(String.format(getString(R.string.rmb_price_jian), model.getMicroActivityPromotionReliefPrice() + ""));
            } else {
                rlActivityPromotionReliefPrice.setVisibility(View.GONE);
            }

            if (model.getMicroStudentPrivilegeReliefPrice() > 0) {
                rlMicroStudentPrivilegeReliefPrice.setVisibility(View.VISIBLE);
                tvMicroStudentPrivilegeReliefPrice.setText(String.format(getString(R.string.rmb_price_jian), model.getMicroStudentPrivilegeReliefPrice() + ""));
            } else {
                rlMicroStudentPrivilegeReliefPrice.setVisibility(View.GONE);
            }
            // The first argument to updatePrices is student privilege relief plus promotion
            // relief, for example 20 + 10 = 30. updatePrices adds this sum to its scholarship
            // discount for the total-discount text.
            int promotionPrice = model.getMicroActivityPromotionReliefPrice();
            updatePrices(model.getMicroStudentPrivilegeReliefPrice() + promotionPrice, model.getMicroTotalPrice(), balance, model.getMicroScholarshipReliefPrice());


            tvMicroOriginalPrice.setIsDelete(true);
            tvStudentPrivilegeOriginalPrice.setIsDelete(true);
            // Gift rows are appended to whatever llCountGroup1 already holds. getMicroGifts() is
            // called on each pass and must not return null.
            for (int i = 0; i < model.getMicroGifts().size(); i++) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_micro, null);
                textView.setText(model.getMicroGifts().get(i));
                llCountGroup1.addView(textView);
            }
        }
    }

    /**
     * 计算奖学金
     */
    private void updatePrices(int promotionPrice, double microTotalPrice, double balance, double microScholarshipReliefPrice) {
        // The scholarship discount is capped by the balance: when the relief price is above the
        // balance, the balance is used instead. Either value is divided by 100 and ends up as an
        // int.
        if (microScholarshipReliefPrice > balance) {
            // The cast applies to balance before the division, so 2550.7 becomes 2550 and then 25
            // by integer division.
            discountAmount = (int) balance / 100;
        } else {
            // Example: a relief price of 3000 with a balance of 5000 gives 30.
            discountAmount = (int) (microScholarshipReliefPrice / 100);
        }
        // The total discount shown is the combined relief passed in plus discountAmount, for
        // example 30 + 25 = 55.
        tvMicroTotalDiscountsPrice.setText(String.format(getString(R.string.micro_total_discounts_price), promotionPrice + discountAmount + ""));
        if (discountAmount > 0) {
            rlMicroScholarshipReliefPrice.setVisibility(View.VISIBLE);
            tvMicroScholarshipReliefPrice.setText(String.format(getString(R.string.rmb_price_jian), discountAmount));
        } else {
            rlMicroScholarshipReliefPrice.setVisibility(View.GONE);
        }
        // The total is divided by 100 and the discount subtracted before truncation: 19900 with a
        // discount of 25 gives (int)(199.0 - 25) = 174. The combined relief passed in does not
        // lower this fee.
        int payFee = (int) (microTotalPrice / 100 - discountAmount);
        tvPayFee.setText(String.format(getString(R.string.rmb_price), payFee + ""));
        tvPayFee2.setText(String.format(getString(R.string.rmb_price), payFee + ""));
    }

    @Override
    public void showOrder(OrderData orderData) {
        if (!isActivityAlive()) return;
        // Extras for PayOrderActivity are the order, the discount and the fixed channel value 10.
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        // This "balance" extra holds discountAmount widened to double, not the balance field.
        bundle.putDouble("balance", discountAmount);
        bundle.putInt("pay_channal", 10);
        startActivity(PayOrderActivity.class, bundle);
    }
}
