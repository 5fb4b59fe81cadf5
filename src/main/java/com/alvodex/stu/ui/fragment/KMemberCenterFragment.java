/*
 * Runs the kindergarten membership page: it fills the name, the avatar and a blurred background
 * from the current student, shows the cached price and expiry, and drives payment with the
 * injected presenter. An order reaches showPaymentAmount or showPaymentOrder, is kept in orderData
 * and opens PayOrderActivity. A KindergartenPaySuccessEvent then starts queryPayResult, and each
 * pending answer retries one second later until four queries are used. Confirmed purchases arrive
 * in showPaymentMember or setPaymentEnabled, which post Otto events, open the success screen and
 * may finish the host activity.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberBuySuccessOtto;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayVerifySuccess;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.KMemberPaySuccessActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.PaymentResultView;
import app.presenter.MemberView;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.KindergartenMemberHelper;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.common.widget.FloatView;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.di.ui.MemberCenterComponent;
import app.di.factory.MemberCenterFactoryModule;
import app.event.MemberInfoPair;
import app.student.base.event.ClickBuyEvent;
import app.student.base.event.MemberUpdateEvent;
import app.student.base.event.KindergartenPaySuccessEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 幼儿园会员中心
 */
public class KMemberCenterFragment extends BaseFragment implements PaymentResultView {
    @BindView(R.id.btn_buy)
    public Button btnBuy;
    @BindView(R.id.tv_one_month_count)
    public TextView tvOneMonthCount;
    @BindView(R.id.rl_learn_more)
    public RelativeLayout tvLearnMore;
    @BindView(R.id.tv_person_name)
    public TextView tvPersonName;
    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.tv_month_price)
    public TextView tvMonthPrice;
    @BindView(R.id.tv_free_or_expire_data)
    public TextView tvExpireDate;
    @BindView(R.id.iv_member_stars)
    public ImageView ivMemberStars;
    @BindView(R.id.rl_person_info)
    public RelativeLayout rlPersonInfo;
    @BindView(R.id.tv_alvodex_member)
    public TextView tvAlvodexMember;
    @BindView(R.id.tv_notes)
    public TextView tvNotes;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    /**
     * These four rows, like tvLearnMore, all open the same info page in setListener.
     */
    @BindView(R.id.ll_itme_1)
    public RelativeLayout llItem1;
    @BindView(R.id.ll_itme_2)
    public RelativeLayout llItem2;
    @BindView(R.id.ll_itme_3)
    public RelativeLayout llItem3;
    @BindView(R.id.ll_itme_5)
    public RelativeLayout llItem5;

    /**
     * Filled by the injection in setupFragmentComponent; every presenter call in this class needs
     * it set.
     */
    @Inject
    public MemberView presenter;

    /**
     * Current order, null until showPaymentAmount or showPaymentOrder stores one. Its null check
     * decides whether the buy button pays directly and whether a pay-success event triggers a
     * query.
     */
    public OrderData orderData = null;
    /**
     * Number of result queries since the pay page was last opened; openPayOrder resets it to 0 and
     * showPaymentPending stops retrying once it reaches 4.
     */
    public int failCount = 0;
    /**
     * Passed on to the pay page; only showPaymentAmount changes it, so showPaymentOrder reuses the
     * last value.
     */
    public double balance = 0.00;
    /**
     * Whether a purchase confirmed in showPaymentMember also finishes the host activity; it stays
     * true unless the arguments change it.
     */
    public boolean isOver = true;

    /**
     * Runs the delayed retry queries; onDestroy drops all its pending callbacks.
     */
    public Handler handler = new Handler();


    private void fetchMemberInfo() {
        // Uses cached data only; a null cache leaves the member views as the layout defines them.
        MemberInfo memberInfo = KindergartenMemberHelper.getCachedMemberInfo();
        showMemberInfo(memberInfo);
    }

    //加载个人信息
    private void showPersonInfo() {
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        // Both sizes read the same dimension, so the avatar is requested as a square of that size.
        int dimen = getResources().getDimensionPixelOffset(R.dimen.d85);
        int dimen2 = getResources().getDimensionPixelOffset(R.dimen.d85);
        // Without a profile, or with an empty avatar URL, the default figure is used instead. In
        // every case the same image serves twice: sized for the avatar, and passed through
        // BlurPostprocessor(80) for the background.
        if (null != profile) {
            String name = StudentInfoHelper.getDisplayName();
            if (StringUtils.isNotEmpty(name)) {
                tvPersonName.setVisibility(View.VISIBLE);
                tvPersonName.setText(name);
            } else {
                // INVISIBLE keeps the name's space in the layout, unlike GONE.
                tvPersonName.setVisibility(View.INVISIBLE);
            }

            String imgUrl = profile.getFigure_url();

            if (StringUtils.isNotEmpty(imgUrl)) {
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(imgUrl, dimen, dimen2));
                ivBg.setController(FrescoImageLoader.buildBlurredStringController(imgUrl, new BlurPostprocessor(80)));
            } else {
                ivBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUri(), new BlurPostprocessor(80)));
                ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), dimen, dimen2));
            }
        } else {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), dimen, dimen2));
            tvPersonName.setVisibility(View.INVISIBLE);
            ivBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUri(), new BlurPostprocessor(80)));
        }
        // The info block is shown in every branch, after its views are filled.
        rlPersonInfo.setVisibility(View.VISIBLE);

    }

    private void openLearnMore() {
        Bundle bundle = new Bundle();
        bundle.putInt("html_type", 12);
        startActivity(HtmlActivity.class, bundle);
    }

    /**
     * isOver reaches the instance through getArgs; for example, newInstance(false) keeps the host
     * activity open after a purchase confirmed in showPaymentMember.
     */
    public static KMemberCenterFragment newInstance(boolean flag) {
        Bundle args = new Bundle();
        args.putBoolean("isOver", flag);
        KMemberCenterFragment fragment = new KMemberCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 查询支付结果
     */
    public void queryPayResult() {
        // Counted before the order code is checked, so a call with an empty code still counts.
        // orderData must be non-null here; kgPaySuccess checks that before the first call.
        failCount++;
        String memberOrderCode = orderData.getOrderCode();
        if (StringUtils.isEmpty(memberOrderCode))
            return;
        presenter.showMemberTip(memberOrderCode);
    }

    /**
     * 支付
     */
    public void openPayOrder() {
        // A new payment attempt starts the retry count again.
        failCount = 0;
        Bundle bundle = new Bundle();
        // The whole order object is serialized into the bundle, with the balance and a fixed
        // channel value of 8 beside it.
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", balance);
        bundle.putInt("pay_channal", 8);
        startActivity(PayOrderActivity.class, bundle);
    }

    /**
     * 查询支付结果中
     */
    @Override
    public void showPaymentPending() {
        // Presenter answers can arrive after the host is gone, so each callback returns without
        // touching the views in that case.
        if (!isActivityAlive()) {
            return;
        }
        Logger.logInfo("失败多少次" + failCount);
        // Trace: openPayOrder sets 0, and the pay-success event makes the first query (1). Each
        // pending answer below retries after 1000 ms (2, 3, 4). The fourth pending answer shows
        // the re-pay tip and stops, so at most four queries are made per attempt.
        if (failCount >= 4) {
            onTip(getString(R.string.re_pay));
            return;
        }
        onTip(getString(R.string.pay_verify_ing));
        handler.postDelayed(() -> queryPayResult(), 1000);
    }

    /**
     * 初始化 Injection
     *
     * @param appComponent AppComponent
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a factory module given this fragment, then injects presenter;
        // presenter is null until this runs.
        MemberCenterComponent
                .builder()
                .setAppComponent(appComponent)
                .setComponent(new MemberCenterFactoryModule(this))
                .build()
                .inject(this);
    }

    @Subscribe
    public void clickBuy(ClickBuyEvent clickBuy) {
        if (!isActivityAlive()) {
            return;
        }
        // callOnClick goes through the listener set in setListener, including its 500 ms throttle,
        // so this event takes the same order-or-presenter branch as a real tap.
        btnBuy.callOnClick();
    }

    @Override
    public void setPaymentEnabled(boolean enabled) {
        if (!isActivityAlive()) {
            return;
        }
        // false is ignored. true posts a MemberUpdateEvent and a MemberInfoPair with no info set,
        // opens the success screen without member data, and finishes the activity whatever isOver
        // says.
        if (enabled) {
            OttoManager.getInstance().post(new MemberUpdateEvent());
            MemberInfoPair kgPaySuccess = new MemberInfoPair();
            OttoManager.getInstance().post(kgPaySuccess);
            startActivity(KMemberPaySuccessActivity.class);
            activity.finish();
        }
    }

    /**
     * 获取跳转 {@link BaseFragment} 携带的参数
     *
     * @param bundle 封装 参数的 {@link Bundle}
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (null != bundle) {
            // getBoolean gives false when the key is absent, so a bundle without isOver turns the
            // default true into false; a null bundle keeps true.
            isOver = bundle.getBoolean("isOver");
        }
    }

    /**
     * 设置视图层布局文件
     *
     * @return 视图层布局文件的 id
     */
    @Override
    public int setView() {
        return R.layout.fragment_k_member_centre;
    }

    /**
     * 初始化视图控件
     */
    @Override
    public void initView() {
        // Fills the screen from local data first, then asks the presenter for membership; the
        // first argument is false here and true in showPaymentVerified.
        showPersonInfo();//加载个人信息
        fetchMemberInfo();//加载会员信息
        presenter.showMembership(false, true);
        new FloatView(activity);
    }

    @Subscribe
    public void kgPaySuccess(KindergartenPaySuccessEvent kgPaySuccess) {
        // A pay-success event while no order is held is ignored, which also keeps queryPayResult
        // from reading a null order.
        if (null == orderData) {
            return;
        }
        queryPayResult();
    }

    @Override
    public void onDestroy() {
        // Clearing all callbacks first stops a pending retry from calling into a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 设置监听器
     */
    @Override
    public void setListener() {
        // The 500 ms throttleFirst keeps rapid taps from opening the pay page twice. With an order
        // already held, the pay page reopens for it; otherwise presenter.hideMember is called, and
        // orderData is only set later by showPaymentAmount or showPaymentOrder. Stream errors go
        // to Logger.reportThrowable instead of being thrown.
        RxView.clicks(btnBuy)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (null != orderData) {
                        openPayOrder();
                        return;
                    }
                    presenter.hideMember();
                }, (Action1<Throwable>) Logger::reportThrowable);
        // The learn-more row and the four item rows all open the same page, each throttled to one
        // tap per second.
        RxView.clicks(tvLearnMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openLearnMore();
                }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(llItem1)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openLearnMore();
                }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(llItem2)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openLearnMore();
                }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(llItem3)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openLearnMore();
                }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(llItem5)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    openLearnMore();
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    private void showMemberInfo(MemberInfo m) {
        // A null info leaves the views unchanged.
        if (m == null) {
            return;
        }
        tvMonthPrice.setText(m.getPriceDesc());
        // Paid members see the formatted expiry date and the filled star. Others lose the date
        // line entirely (GONE) and get the default star, so the star is visible in both cases.
        if (KindergartenMemberHelper.hasPaidMembership(m)) {
            tvExpireDate.setText(String.format(getString(R.string.member_expire_date), m.getExpireDateDesc()));
            tvExpireDate.setVisibility(View.VISIBLE);
            ivMemberStars.setVisibility(View.VISIBLE);
            ivMemberStars.setImageResource(R.drawable.icon_k_member_star);
        } else {
            tvExpireDate.setVisibility(View.GONE);
            ivMemberStars.setVisibility(View.VISIBLE);
            ivMemberStars.setImageResource(R.drawable.icon_k_member_star_default);
        }
    }

    @Override
    public void showPaymentMember(boolean buy, MemberInfo m) {
        if (!isActivityAlive()) {
            return;
        }
        showMemberInfo(m);
        // Only a purchase notifies others and navigates: three Otto events carry m, and the
        // success screen receives it as member_info. The host activity then closes only if isOver
        // is true; with buy false the method just refreshes the views.
        if (buy) {
            OttoManager.getInstance().post(new MemberUpdateEvent());
            MemberInfoPair kgPaySuccess = new MemberInfoPair();
            kgPaySuccess.setInfo(m);
            OttoManager.getInstance().post(kgPaySuccess);
            MemberBuySuccessOtto memberBuySuccessOtto = new MemberBuySuccessOtto();
            memberBuySuccessOtto.setMemberInfo(m);
            OttoManager.getInstance().post(memberBuySuccessOtto);
            Bundle bundle = new Bundle();
            bundle.putSerializable("member_info", m);
            startActivity(KMemberPaySuccessActivity.class, bundle);
            if (isOver) {
                activity.finish();
            }
        }
    }

    @Override
    public void showPaymentAmount(final OrderData orderData, double balance) {
        if (!isActivityAlive()) {
            return;
        }
        // Stores both values before openPayOrder reads them.
        this.orderData = orderData;
        this.balance = balance;
        openPayOrder();
    }

    @Override
    public void showPaymentOrder(OrderData orderData) {
        if (!isActivityAlive()) {
            return;
        }
        // Unlike showPaymentAmount, this leaves balance as it was.
        this.orderData = orderData;
        openPayOrder();
    }

    @Override
    public void showPaymentVerified(PayVerifySuccess obj) {
        if (!isActivityAlive()) {
            return;
        }
        // A verified payment asks for membership again, with true as the first argument instead of
        // the false used in initView.
        presenter.showMembership(true, true);
    }
}
