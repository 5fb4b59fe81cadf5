/*
 * Drives a wallet screen: a refreshable list of wallet entries under a balance header, plus a
 * share overlay for awards. The injected presenter does the loading and calls back through the
 * MemberOrderView methods, which fill the list, split the balance into whole and fractional text,
 * or open the payment, course-time or member screens. Otto event handlers and most navigation
 * paths call presenter.loadTotalBalance() again so the balance stays current. The shared
 * shareOverlay field ties things together: showShareSuccess sets it, and removeShareOverlay, the
 * back key and most callbacks clear it.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.model.WalletModel;
import com.alvodex.stu.ui.activity.AwardCourseCountActivity;
import com.alvodex.stu.ui.activity.DuiBaActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.KMemberPaySuccessActivity;
import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.ui.activity.SelectComboTypeAwardActivity;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.AwardCardView;
import com.alvodex.stu.wxapi.WXPayEntryActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.adapter.WalletAdapter;
import app.util.FeatureGate;
import app.util.MemberUtils;
import app.util.PayChannelHelper;
import app.util.PriceFormatter;
import app.di.component.AppComponent;
import app.di.component.WalletComponent2;
import app.di.PurchaseState;
import app.main.core.di.WalletModule;
import app.client.core.event.AwardRefreshEvent;
import app.event.FreeMemberFlag;
import app.event.MemberInfoPair;
import app.event.OrderCreatedEvent;
import app.event.OrderHolder;
import app.ui.contract.MemberOrderView;
import app.ui.listener.WalletBalanceBinder;
import app.presenter.AwardView;
import app.dialog.SingleButtonDialog;
import app.animation.AnimationType;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Serves as both the view for the injected presenter and the pull-to-refresh listener of the list.
 */
public class WalletFragment extends BaseFragment implements MemberOrderView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_wallet)
    public EasyRecyclerView rvWallet;
    @BindView(R.id.tv_no_card)
    public TextView tvNoCard;
    @Inject
    public AwardView presenter;
    /**
     * Created in initView; its header is a WalletBalanceBinder that holds this fragment.
     */
    public WalletAdapter adapter;
    /**
     * The activity's android.R.id.content container, looked up in initView; the share overlay is
     * added to it and removed from it.
     */
    public ViewGroup contentView;
    /**
     * Non-null only while a share overlay is attached; removeShareOverlay and the back-key handler
     * use null to mean no overlay is shown.
     */
    public View shareOverlay;
    /**
     * Stays null when no member info is stored; it is forwarded unchanged to the member success
     * screen.
     */
    public String memberType;
    /**
     * Set from the last FreeMemberFlag event and passed on in showMemberInfo.
     */
    public boolean isFreeMember;
    /**
     * The last order and prepaid amount sent to PayOrderActivity; they are only written here,
     * never read.
     */
    public OrderData currentOrder;
    public double currentBalance;
    /**
     * Whole and fractional balance labels; showBalance checks them for null but showVipPage does
     * not.
     */
    public TextView integerText,decimalText;
    public Button actionButton;

    @Override
    public void initView() {
        // The adapter takes this fragment, and the balance header added below also gets it.
        adapter = new WalletAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWallet.setAdapter(adapter);
        rvWallet.setLayoutManager(layoutManager);
        rvWallet.setRefreshListener(this);
        adapter.addHeader(new WalletBalanceBinder(this));
        // Needs the fragment to be attached, because activity is used directly here.
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Starts the first balance load; onRefresh and most callbacks below repeat this same call.
        presenter.loadTotalBalance();
        loadMemberType();
    }

    /**
     * Reads stored member info once; if none is stored, memberType keeps its previous value.
     */
    private void loadMemberType() {
        MemberInfo info = MemberUtils.loadMemberInfo();
        if (info != null) {
            memberType = info.getType();
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_wallet;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as the module's view and fills the
        // @Inject presenter, which stays null until this runs.
        WalletComponent2.builder()
                .setDependency(appComponent)
                .setModule(new WalletModule(this))
                .build().inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefresh() {
        presenter.loadTotalBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a focused view receives key events, so the root view is made focusable and focused
        // on each resume before the key listener is attached.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_UP keeps one press from firing twice; the back key is consumed
            // only when an overlay is open, and returning false lets the activity handle back as
            // usual.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (shareOverlay != null) {
                    removeShareOverlay();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void showItem(int type, PurchaseState purchaseState) {
        if (!isActivityAlive()) return;
        removeShareOverlay();
        presenter.loadTotalBalance();

        switch (type) {
            case 3:
            case 4:
                Bundle orderBundle = new Bundle();
                orderBundle.putLong("orderId", purchaseState.getOrder().getId());
                orderBundle.putString("totalAmount", String.valueOf(purchaseState.getOrder().getTotalAmount()));
                OrderData orderData = purchaseState.getOrder();
                // The snapshot keys are added only when the order and its snapshot exist;
                // otherwise the next screen gets no orderTime, comboType, productCode or
                // tutorType.
                if (orderData != null) {
                    ProductSnapshot productSnapshot = orderData.getProductSnapshot();
                    if (productSnapshot != null) {
                        orderBundle.putInt("orderTime", productSnapshot.getPerWeekCourseCount());
                        orderBundle.putString("comboType", productSnapshot.getComboType());
                        orderBundle.putString("productCode", productSnapshot.getProductCode());
                        orderBundle.putString("tutorType", productSnapshot.getTutorType());
                    }
                }

                // StringUtils.equals handles null, so a missing channel gives false; only the
                // exact value "ALLOWANCE" sets isFree.
                orderBundle.putBoolean("isFree", StringUtils.equals(purchaseState.getOrder().getOrderChannel(), "ALLOWANCE"));
                // The flag key is built per order, e.g. order id 42 gives the key "isScan42".
                PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + purchaseState.getOrder().getId(), true);
                startActivity(SelectCourseTimeActivity.class, orderBundle);
                break;
            case 5:
                showOptionDialog(getString(R.string.exchange_success), getString(R.string.exchange_success_detail), null);
                break;
            default:
                break;
        }

    }

    @Override
    public void showOrderPrice(OrderData orderData, double prepaid) {
        if (!isActivityAlive()) return;
        currentOrder = orderData;
        currentBalance = prepaid;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", prepaid);
        bundle.putInt("pay_channal", 4);
        startActivity(PayOrderActivity.class, bundle);
        removeShareOverlay();
        presenter.loadTotalBalance();
    }

    @Override
    public void showOrderPriceDetail(OrderData orderData, double prepaid, int countNum) {
        currentOrder = orderData;
        currentBalance = prepaid;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", prepaid);
        bundle.putBoolean("notSave", true);
        bundle.putInt("pay_channal", countNum);
        startActivity(PayOrderActivity.class, bundle);
        removeShareOverlay();
        presenter.loadTotalBalance();
    }

    @Override
    public void showOrderCount(OrderData orderData, int payChannel) {
        showOrderPriceDetail(orderData, 0.0, payChannel);
    }

    @Override
    public void showOrder(OrderData orderData) {
        if (!isActivityAlive()) return;
        currentOrder = orderData;
        currentBalance = 0;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", currentBalance);
        bundle.putInt("pay_channal", 4);
        startActivity(PayOrderActivity.class, bundle);
        removeShareOverlay();
        presenter.loadTotalBalance();
    }

    @Override
    public void showMemberInfo(MemberInfo info) {
        if (!isActivityAlive()) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("member_info", info);
        bundle.putString("memberType", memberType);
        bundle.putBoolean("is_free_member", isFreeMember);
        if (FeatureGate.isBlocked()) {
            startActivity(KMemberPaySuccessActivity.class, bundle);
        } else {
            startActivity(MemberPaySuccessActivity.class, bundle);
        }
        MemberInfoPair memberInfoPair = new MemberInfoPair();
        memberInfoPair.setInfo(info);
        OttoManager.getInstance().post(memberInfoPair);
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showVipPage() {
        if (!isActivityAlive()) return;
        integerText.setText("0");
        decimalText.setText(".00");
    }

    /**
     * Calling it again has no effect, because the field is cleared after removal; the fade
     * animator also checks this field before each frame.
     */
    private void removeShareOverlay() {
        if (shareOverlay != null) {
            contentView.removeView(shareOverlay);
            shareOverlay = null;
        }
    }


    @Override
    public void showBalance(double balance) {
        if (!isActivityAlive()) return;
        String b = PriceFormatter.formatPrice(balance / 100.00);
        String integerString = "0";
        String decimalString = ".00";
        // A string with no dot, or shorter than three characters, leaves the "0" and ".00"
        // defaults.
        if (b.contains(".") && b.length() >= 3) {
            integerString = b.substring(0, b.length() - 3);
            decimalString = b.substring(b.length() - 3, b.length());
        }
        if (integerText != null) {
            integerText.setText(integerString);
        }
        if (decimalText != null) {
            decimalText.setText(decimalString);
        }
    }

    @Override
    public void showWallets(ArrayList<WalletModel> result) {
        if (!isActivityAlive()) return;
        if (!ListU.isEmpty(result)) {
            // Clearing before addAll keeps entries from a previous load out of the list on
            // refresh.
            adapter.clear();
            adapter.addAll(result);
            tvNoCard.setVisibility(View.GONE);
        } else {
            tvNoCard.setVisibility(View.VISIBLE);
            adapter.clear();
        }
    }

    @Override
    public void showNoWallet() {
        if (!isActivityAlive()) return;
        adapter.clear();
        tvNoCard.setVisibility(View.VISIBLE);
    }


    @Override
    public void showToast(String text) {
        if (!isActivityAlive()) return;
        removeShareOverlay();
        showConfirmDialog(text);
    }


    public void showAdultTipDialog() {
        // One tipDialog instance is created lazily and reused; each call sets all of its
        // properties again, so the last caller's message wins.
        if (tipDialog == null)
            tipDialog = new SingleButtonDialog(activity);

        tipDialog.setDismissable(true)
                .setAnimationOffset(700)
                .setDismissOnTouchOutside(true)
                .setTitleText(getString(R.string.tip))
                .setMessageText(getString(R.string.adult_can_use))
                .setButtonText((CharSequence) getString(R.string.got_it))
                .setAnimationType(AnimationType.Slidetop)
                .setButtonClickListener(v -> tipDialog.dismiss());
        tipDialog.show();
    }

    public void showKTipDialog() {
        // Same dialog setup as showAdultTipDialog; only the message string differs.
        if (tipDialog == null)
            tipDialog = new SingleButtonDialog(activity);

        tipDialog.setDismissable(true)
                .setAnimationOffset(700)
                .setDismissOnTouchOutside(true)
                .setTitleText(getString(R.string.tip))
                .setMessageText(getString(R.string.k_can_use))
                .setButtonText((CharSequence) getString(R.string.got_it))
                .setAnimationType(AnimationType.Slidetop)
                .setButtonClickListener(v -> tipDialog.dismiss());
        tipDialog.show();
    }

    @Subscribe
    public void hasCreateOrder(OrderCreatedEvent event) {
        presenter.loadTotalBalance();
    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag event) {
        if (!isActivityAlive()) return;
        removeShareOverlay();
        presenter.loadTotalBalance();
        presenter.loadMemberInfo();
        isFreeMember = event.isFreeMember;
    }


    @Subscribe
    public void AwardFreshPage(AwardRefreshEvent event) {
        removeShareOverlay();
        presenter.loadTotalBalance();
    }


    @Subscribe
    public void paySuccessReceived(OrderHolder orderObservable) {
        if (!isActivityAlive()) return;

        Bundle bundle = new Bundle();
        if (orderObservable.orderData != null) {
            bundle.putString("orderCode", orderObservable.orderData.getOrderCode());
        }

        if (orderObservable.orderData != null && orderObservable.orderData.getPayFee() == 0.00) {
            removeShareOverlay();
            presenter.loadTotalBalance();
            // The cast means the host activity must be a BaseActivity, because it builds the order
            // bundle.
            activity.startActivity(new Intent(activity, SelectCourseTimeActivity.class)
                    .putExtras(((BaseActivity) activity).buildOrderBundle(orderObservable.orderData)));
        } else {
            PayChannelHelper.resetPayChannel();
            startActivity(WXPayEntryActivity.class, bundle);
            removeShareOverlay();
            presenter.loadTotalBalance();
        }
    }

    public void showConfirmDialog(String content) {
        // A new dialog is made on each call; it cannot be dismissed, so only its button closes it,
        // and it is shown only while the activity is not finishing.
        SingleButtonDialog dialog = new SingleButtonDialog(activity);
        // The title view is hidden even though title text is set below.
        dialog.titleView.setVisibility(View.GONE);
        dialog.setTitleText(getString(R.string.tip))
                .setMessageText(content)
                .setDismissable(false)
                .setAnimationOffset(700)
                .setAnimationType(AnimationType.Slidetop)
                .setButtonText((CharSequence) getString(R.string.confirm))
                .setButtonClickListener(v -> dialog.dismiss());
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing without a live activity or an entity. Otherwise it inflates the share layout
     * over the whole content view, fades it in, binds the award card, and wires the share button
     * according to the award type.
     */
    public void showShareSuccess(final WalletModel.GroupAwardEntity entity) {
        if (!isActivityAlive()) return;
        if (entity == null) return;
        // Inflates with attachToRoot false so the layout gets the container's layout params; the
        // view is added explicitly just below.
        shareOverlay = LayoutInflater.from(context).inflate(R.layout.share_success, contentView, false);
        // swallow clicks on the shadow while the overlay fades in
        shareOverlay.findViewById(R.id.view_shadow).setOnClickListener(v -> {
        });
        contentView.addView(shareOverlay);
        // The overlay starts fully clear, then the animator takes it from 0.3 to 1 over 500 ms, so
        // the first frame jumps straight to 0.3.
        shareOverlay.setAlpha(0f);

        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            // The overlay can be removed while the fade is still running, so each frame checks
            // that the field is still set.
            if (shareOverlay != null) {
                float current = (float) animation.getAnimatedValue();
                shareOverlay.setAlpha(current);
            }
        });
        animator.start();
        // Replaces the no-op listener set above, so from now on a tap on the shadow closes the
        // overlay.
        shareOverlay.findViewById(R.id.view_shadow).setOnClickListener(v -> {
            removeShareOverlay();
        });

        AwardCardView awardCardView = (AwardCardView) shareOverlay
                .findViewById(R.id.award_card_view_center);
        final TextView shareTV = (TextView) shareOverlay
                .findViewById(R.id.tv_bottom_share);
        final TextView descTV = (TextView) shareOverlay
                .findViewById(R.id.tv_bottom_desc);
        awardCardView.setVisibility(View.VISIBLE);
        shareTV.setVisibility(View.VISIBLE);
        descTV.setVisibility(View.VISIBLE);
        awardCardView.bindAward(entity.getAwardType(), entity.getAwardCode(), entity.getExpireDate(), "0");

        // Keeps the overlay above other children that may have been added to the content view.
        shareOverlay.bringToFront();
        // Each award type gets its own action on the share button; types not listed here leave the
        // button without a listener.
        switch (entity.getAwardType()) {
            case 2:
                // Type 2 only shows a tip message and calls no presenter method.
                shareTV.setOnClickListener(v -> onTip(context.getString(R.string.deposited_in_wallet_success)));
                break;
            case 3:
            case 4:
                descTV.setVisibility(View.VISIBLE);
                shareTV.setOnClickListener(v -> {
                    // entity is already non-null at this point, so the check that matters is the
                    // non-empty coupon code; without one, a failure tip is shown.
                    if (entity != null && StringUtils.isNotEmpty(entity.getCouponCode())) {
                        presenter.redeemCoupon(entity.getAwardType(), entity.getCouponCode());
                    } else {
                        onTip(context.getString(R.string.get_failed));
                    }
                });
                break;
            case 5:
                shareTV.setOnClickListener(v -> {
                    if (entity != null && StringUtils.isNotEmpty(entity.getCouponCode())) {
                        presenter.redeemCoupon(entity.getAwardType(), entity.getCouponCode());
                    } else {
                        onTip(context.getString(R.string.get_failed));
                    }
                });
                break;
            case 12:
            case 13:
                shareTV.setOnClickListener(v -> {
                    if (entity != null && StringUtils.isNotEmpty(entity.getCouponCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode", entity.getCouponCode());
                        startActivity(new Intent(activity, AwardCourseCountActivity.class)
                                .putExtras(bundle));

                        removeShareOverlay();
                        presenter.loadTotalBalance();


                    } else {
                        onTip(context.getString(R.string.get_failed));
                    }
                });
                break;
            case 14:
                descTV.setVisibility(View.VISIBLE);
                // This flag is saved as soon as the overlay is shown, not when the button is
                // clicked.
                PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("from_course", true);
                shareTV.setOnClickListener(v -> {
                    if (entity != null) {
                        // Unlike the other coupon branches, an empty coupon code is passed to the
                        // presenter without a check.
                        presenter.verifyCoupon(entity.getCouponCode());
                    }
                });
                break;
            case 15:
                shareTV.setOnClickListener(v -> {
                    if (entity != null && StringUtils.isNotEmpty(entity.getCouponCode())) {
                        //进入兑吧界面
                        openDuiBaPage(entity.getCouponCode());
                    } else {
                        onTip(context.getString(R.string.get_failed));
                    }
                });
                break;
            case 17:
                descTV.setVisibility(View.VISIBLE);
                shareTV.setOnClickListener(v -> {
                    if (entity != null && StringUtils.isNotEmpty(entity.getCouponCode())) {
                        presenter.queryCoupon(entity.getCouponCode());
                    } else {
                        onTip(context.getString(R.string.get_failed));
                    }
                });
                break;
            case 18:
                shareTV.setOnClickListener(v -> {
                    // Type 18 requires only the award code; the coupon code is passed even when it
                    // is empty.
                    if (entity != null && StringUtils.isNotEmpty(entity.getAwardCode())) {
                        // 进入套餐类型选择
                        Bundle bundle = new Bundle();
                        bundle.putString("awardCode", entity.getAwardCode());
                        bundle.putString("couponCode", entity.getCouponCode());
                        startActivity(new Intent(activity, SelectComboTypeAwardActivity.class)
                                .putExtras(bundle));

                        removeShareOverlay();
                        presenter.loadTotalBalance();
                    } else {
                        onTip(context.getString(R.string.get_failed));
                    }

                });
                break;
            case 20:
                shareTV.setOnClickListener(v -> {
                    // Type 20 has no code checks: all three codes go to HtmlActivity with
                    // html_type 32, and the overlay stays open.
                    Intent intent = new Intent(activity, HtmlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("html_type", 32);
                    bundle.putString("html_award_code", entity.getAwardCode());
                    bundle.putString("html_award_productcode", entity.getProductCode());
                    bundle.putString("html_award_couponcode", entity.getCouponCode());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                });
                break;
            default:
                break;
        }
    }

    private void openDuiBaPage(String couponCode) {
        Bundle bundle = new Bundle();
        // The coupon code is sent under the key "tradeNo".
        bundle.putString("tradeNo", couponCode);
        startActivity(new Intent(activity, DuiBaActivity.class)
                .putExtras(bundle));

        removeShareOverlay();
        presenter.loadTotalBalance();
    }

    /**
     * Static helper that starts an activity through the given fragment's startActivity(Class,
     * Bundle).
     */
    public static void launchActivity(WalletFragment wallet, Class clazz, Bundle params) {
        wallet.startActivity(clazz, params);
    }


}
