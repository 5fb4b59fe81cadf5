/*
 * Purchase sheet offering two products. Its layout and texts are chosen by the notMember argument.
 * Dagger injects the presenter; initView asks it for products, and showProducts fills the two
 * price slots. Taps on a slot go through selectProduct in the base class. Otto events about
 * payment start order queries, and showMemberState broadcasts the new member info and moves to
 * MemberPaySuccessActivity once membership is active.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberBuySuccessOtto;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.MemberProduct;
import com.alvodex.stu.model.PayVerifySuccess;
import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.di.StoreModule;
import app.di.component.AppComponent;
import app.di.component.MemberBuyOnlyPayComponent2;
import app.event.PaySuccessEvent;
import app.event.MemberInfoHolder;
import app.event.MemberInfoPair;
import app.event.MemberOrderInfo;
import app.presenter.ProductCallback;
import app.ui.listener.MemberBuyOnlyPayBackClickListener;
import app.util.EventTracker;
import app.util.Logger;
import app.util.PriceFormatter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MemberBuyOnlyPayFragment extends MemberBuyBaseFragment {

    @BindView(R.id.rl_group)
    public RelativeLayout rlGroup;
    @BindView(R.id.tv_memeber_price1)
    public TextView tvMemeberPrice1;
    @BindView(R.id.tv_pay_month1)
    public TextView tvPayMonth1;
    @BindView(R.id.tv_pay_month2)
    public TextView tvPayMonth2;
    @BindView(R.id.tv_member_foreign_num1)
    public TextView tvMemberForeignNum1;
    @BindView(R.id.rl_type_1)
    public RelativeLayout rlType1;
    @BindView(R.id.tv_memeber_price2)
    public TextView tvMemeberPrice2;
    @BindView(R.id.tv_member_foreign_num2)
    public TextView tvMemberForeignNum2;
    @BindView(R.id.rl_type_2)
    public RelativeLayout rlType2;
    @BindView(R.id.ll_container_btn)
    public LinearLayout llContainerBtn;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    /**
     * Filled by setupFragmentComponent and returned by getPresenter, so it must be injected before
     * initView or any click uses it.
     */
    @Inject
    public ProductCallback presenter;
    @BindView(R.id.tv_pay1_original_price)
    public TextView tvPay1OriginalPrice;
    @BindView(R.id.tv_pay2_original_price)
    public TextView tvPay2OriginalPrice;
    @BindView(R.id.tv_only_member_show)
    public TextView tvOnlyMemberShow;
    @BindView(R.id.tv_member_name)
    public TextView tvMemberName;
    /**
     * Read from the arguments in getArgs. It picks the layout, switches the texts and is passed to
     * every selectProduct call.
     */
    public boolean notMember;
    /**
     * Captured once in initView and later sent to the success page, so a member type that changes
     * afterwards is not picked up.
     */
    public String memberType2;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The StoreModule receives this fragment, which presumably lets the presenter call back
        // into the MemberPayView methods.
        MemberBuyOnlyPayComponent2.builder()
                .setDependency(appComponent)
                .setModule(new StoreModule(this))
                .build().inject(this);
    }

    /**
     * The flag travels through the arguments Bundle under "not_member", so getArgs can read it
     * back.
     */
    public static MemberBuyOnlyPayFragment newInstance(boolean notMember) {

        Bundle args = new Bundle();
        args.putBoolean("not_member", notMember);
        MemberBuyOnlyPayFragment fragment = new MemberBuyOnlyPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        // Depends on getArgs having run first; until then notMember is false and the member layout
        // would be chosen.
        if (notMember) {
            return R.layout.frg_public_buy_only_pay;
        }
        return R.layout.frg_member_buy_only_pay;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            notMember = bundle.getBoolean("not_member");
        }
    }

    @Override
    public void initView() {
        memberType2 = getMemberType();
        // Starts the product request; the presenter answers through showProducts.
        presenter.onProductToggle(notMember);
        // Draws the original prices with a line through them, to set them against the current
        // price.
        tvPay1OriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPay2OriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (notMember) {
            tvOnlyMemberShow.setText(R.string.public_class_not_refund);
            tvMemberName.setText(R.string.select_public_class);
        }
    }

    @Override
    public void setListener() {
        // throttleFirst drops further taps within 500 ms of the first, so a double tap does not
        // start two orders.
        RxView.clicks(rlType1)//
                .throttleFirst(500L, TimeUnit.MILLISECONDS)//
                .subscribe(o -> {
                    // Both slots require at least two products. Example: with a single product
                    // loaded, tapping the first slot does nothing either.
                    if (products != null && products.size() >= 2) {
                        selectProduct(products.get(0), notMember);
                        EventTracker.reportButtonClick("buy_1month_member", "member");
                    }
                }, Logger::reportThrowable);
        RxView.clicks(rlType2)//
                .throttleFirst(500L, TimeUnit.MILLISECONDS)//
                .subscribe(o -> {
                    if (products != null && products.size() >= 2) {
                        selectProduct(products.get(1), notMember);
                        EventTracker.reportButtonClick("buy_12month_member", "member");
                    }
                }, Logger::reportThrowable);

        RxView.clicks(btnCancel)//
                .throttleFirst(500L, TimeUnit.MILLISECONDS)//
                .subscribe(o -> {
                    EventTracker.reportButtonClick("cancel_buymember", "member");
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }, Logger::reportThrowable);

        // Setting a listener, even a null one, makes the container clickable. Taps inside it are
        // consumed there and do not reach rlGroup's listener.
        llContainer.setOnClickListener(null);
        rlGroup.setOnClickListener(new MemberBuyOnlyPayBackClickListener(this));
    }


    @Override
    public ProductCallback getPresenter() {
        return presenter;
    }

    @Override
    public void showMemberState(final boolean memberActivated, MemberInfo info) {
        if (!isActivityAlive()) {
            return;
        }
        // Nothing happens while membership is not yet active. Once it is, three different events
        // carry the same info to other listeners before this screen closes.
        if (memberActivated) {
            MemberInfoPair pairTemp = new MemberInfoPair();
            pairTemp.setInfo(info);
            OttoManager.getInstance().post(pairTemp);

            MemberInfoHolder holder = new MemberInfoHolder();
            holder.setInfo(info);
            OttoManager.getInstance().post(holder);

            MemberBuySuccessOtto successOtto = new MemberBuySuccessOtto();
            successOtto.setMemberInfo(info);
            OttoManager.getInstance().post(successOtto);

            Bundle data = new Bundle();
            data.putSerializable("member_info", info);
            data.putString("memberType", memberType2);
            // The success page is started before the host activity finishes, so it opens on top of
            // the screens below.
            startActivity(MemberPaySuccessActivity.class, data);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Subscribe
    public void paySuccessReceived(PaySuccessEvent event) {
        if (!isActivityAlive()) {
            return;
        }
        // Queries the order again, using the stored order's code.
        retryPayQuery();
        Logger.logInfo("发搭了");
    }


    /**
     * Uses the order code carried by the event. Unlike the other handlers, it does not check that
     * the activity is alive.
     */
    @Subscribe
    public void refPaySuccess(MemberOrderInfo info) {
        queryOrder(info.getMemberOrderCode());
    }

    @Override
    public void showMemberPage() {
        if (!isActivityAlive()) {
            return;
        }
        // Posts a MemberInfoPair with no info set.
        MemberInfoPair pairTemp = new MemberInfoPair();
        OttoManager.getInstance().post(pairTemp);
    }

    @Override
    public void showVerifySuccess(PayVerifySuccess payVerifySuccess) {
        if (!isActivityAlive()) {
            return;
        }
        // Same presenter call as refreshMemberInfo; it asks for the member state again after
        // verification.
        presenter.onProductFlags(true, true);
    }

    @Override
    public void showProducts(ArrayList<MemberProduct> products) {
        if (!isActivityAlive()) {
            return;
        }
        // Stored before the empty check, so the click handlers always see the latest list, even an
        // empty one.
        this.products = products;
        llContainer.setVisibility(View.VISIBLE);
        // An empty list shows the container but leaves both slots with their layout defaults.
        if (ListU.isEmpty(products)) {
            return;
        }
        if (products.size() > 0) {
            MemberProduct product = products.get(0);
            // Amounts are divided by 100.0 before formatting. Example: 2990 becomes 29.9 before
            // PriceFormatter formats it.
            tvMemeberPrice1.setText(PriceFormatter.formatPrice(getProductPrice(product) / 100.0));
            tvPayMonth1.setText(String.format(getString(R.string.text_x_month), product.getDurationDesc()));
            if (notMember) {
                tvMemberForeignNum1.setText(product.getGiftDesc());
            }
            if (StringUtils.equals(product.getPromotState(), "ON")) {
                tvPay1OriginalPrice.setVisibility(View.VISIBLE);
                tvPay1OriginalPrice.setText(String.format(getString(R.string.origin_price), PriceFormatter.formatOriginPrice(product.getOriginAmount() / 100.0)));
            } else {
                // INVISIBLE rather than GONE keeps the space, so the slot layout does not shift
                // between promoted and normal products.
                tvPay1OriginalPrice.setVisibility(View.INVISIBLE);
            }
        }
        if (products.size() > 1) {
            MemberProduct product = products.get(1);
            tvMemeberPrice2.setText(PriceFormatter.formatPrice(getProductPrice(product) / 100.0));
            tvPayMonth2.setText(String.format(getString(R.string.text_x_month), product.getDurationDesc()));
            if (notMember) {
                tvMemberForeignNum2.setText(product.getGiftDesc());
            }
            if (StringUtils.equals(product.getPromotState(), "ON")) {
                tvPay2OriginalPrice.setVisibility(View.VISIBLE);
                tvPay2OriginalPrice.setText(String.format(getString(R.string.origin_price), PriceFormatter.formatOriginPrice(product.getOriginAmount() / 100.0)));
            } else {
                tvPay2OriginalPrice.setVisibility(View.INVISIBLE);
            }
        }
    }
}
