/*
 * Shows the result of a scanned code passed in as a ScanResult, in one of two modes. If
 * requiredShareFlag is "YES", the screen is in share mode and asks the user to share first.
 * Otherwise it offers the reward for direct use. initView sets the header from the code, and
 * handleOrderType picks the mode, a couponType number and the texts, and may call the presenter.
 * The presenter reports back through showShareInfo, showShareAmount, showShareOrder,
 * showShareMember and the dialog callbacks. Those callbacks fill the share fields and orderData,
 * which the throttled button handlers in setListener later read. Otto pay events are forwarded to
 * the presenter.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ScanResult;
import com.alvodex.stu.model.ShareInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.ShareAndGiveClickListener;
import app.ui.callback.ShareResultListener;
import app.ui.contract.ShareDialogView;
import app.presenter.CourseView2;
import app.util.ShareHelper;
import app.util.FeatureGate;
import app.util.Logger;
import app.util.KindergartenMemberHelper;
import app.util.MemberUtils;
import app.util.ShareSheet;
import app.util.EventTracker;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.di.component.AppComponent;
import app.di.component.ShareAndGiveComponentImpl;
import app.event.MemberOrderInfo;
import app.event.MemberInfoPair;
import app.event.PayFlagEvent;
import app.di.ShareAndGiveModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ShareAndGiveActivity extends BaseActivity implements ShareDialogView {
    /**
     * Scanned code string; the title and the got-it check test it for the substrings "MEM" and
     * "SCANPAY", and a null code matches neither.
     */
    public String code;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.sdv_share_and_giving)
    public SimpleDraweeView sdvShareAndGiving;
    @BindView(R.id.tv_coupon_title)
    public TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_content)
    public TextView tvCouponContent;
    @BindView((R.id.bt_got_it))
    public Button btGotIt;
    @BindView(R.id.tv_coupon_remark)
    public TextView tvCouponRemark;
    @BindView(R.id.bt_sava_wallet)
    public Button btSavaWallet;
    public ScanResult scanResult;
    /**
     * True while in share mode: set only when the flag equals "YES", and cleared by
     * resetActivityOrientation. Both the header share text and got-it share only while it is true.
     */
    public boolean orientation;
    /**
     * Number chosen by handleOrderType from the action key; the got-it handler switches on it, and
     * it stays 0 for keys that are not listed.
     */
    public int couponType;
    @Inject
    public CourseView2 presenter;
    public ShareSheet shareHelper;
    /**
     * shareUrl, shareDescription and shareTitle are filled by showShareInfo; shareGift does
     * nothing while shareUrl is empty.
     */
    public String shareUrl;
    public String shareDescription;
    public String shareTitle;
    public String actionKey;
    /**
     * Stays null until showShareAmount or showShareOrder stores it.
     */
    public OrderData orderData;
    public double balance;
    /**
     * Stays null when no member info is found; it is passed on in the bundles of the member
     * success screens.
     */
    public String memberType;

    /**
     * Reads the member type from the cached kindergarten member info when FeatureGate.isBlocked()
     * is true, and from MemberUtils otherwise.
     */
    private void loadMemberType() {
        MemberInfo memberInfo = null;
        if (FeatureGate.isBlocked()) {
            memberInfo = KindergartenMemberHelper.getCachedMemberInfo();
        } else {
            memberInfo = MemberUtils.loadMemberInfo();
        }
        if (memberInfo != null) {
            memberType = memberInfo.getType();
        }
    }

    private void shareGift() {
        // A new sheet and logo bitmap are made on each call. Nothing is shared until showShareInfo
        // has given a URL, and the outcome is reported to ShareResultListener.
        shareHelper = ShareSheet.create();
        UMImage imgShareLogo = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
        if (shareHelper != null && StringUtils.isNotEmpty(shareUrl)) {
            ShareHelper.shareToCircle(shareHelper, (BaseActivity) activity, shareUrl, shareTitle, shareDescription, imgShareLogo, new ShareResultListener(this));
        }
    }

    public static void launch(ShareAndGiveActivity activity, Class clazz) {
        activity.startActivity(clazz);
    }

    /**
     * @param orderType     区分优惠券类型
     * @param orientation   是否需要分享
     */
    private void handleOrderType(String orderType, String orientation) {
        // StringUtils.equals is null-safe and exact, so a null flag or "yes" both take the
        // direct-use branch.
        if (StringUtils.equals(orientation, "YES")) {
            this.orientation = true;
            btGotIt.setText(R.string.got_when_share);//点击分享
            sdvShareAndGiving.setImageURI(Uri.parse("res://com.alvodex.stu/2131232428"));
            tvCouponTitle.setText(scanResult.getCouponTitle());
            tvCouponContent.setText(scanResult.getCouponContent());
            tvCouponRemark.setText(scanResult.getCouponRemark());
            // A key not listed here sets no couponType and makes no presenter call.
            switch (orderType) {
                case "CREATE_COURSE_ORDER"://优惠码课程
                    EventTracker.reportButtonClick("course_share", "course");

                    // If the coupon content contains the ultimate string, the type is 4 with
                    // caption "foreign"; otherwise it is 3 with "chinese".
                    if (scanResult.getCouponContent().contains(getString(R.string.ultimate))) {
                        couponType = 4;
                        presenter.showCaption("foreign");
                    } else {
                        couponType = 3;
                        presenter.showCaption("chinese");
                    }
                    break;
                case "CREATE_CRITIQUE_ORDER"://点评课
                    couponType = 5;
                    presenter.showCaption("appraise");
                    break;
                case "CREATE_COUPON_ORDER"://优惠券
                    couponType = 16;
                    // INVISIBLE keeps the remark's space in the layout while the save-to-wallet
                    // button appears.
                    tvCouponRemark.setVisibility(View.INVISIBLE);
                    btSavaWallet.setVisibility(View.VISIBLE);
                    presenter.showCaption(scanResult.getActionKey());
                    break;
            }
        } else {//不需要分享
            // In direct-use mode the header share is hidden. Course and critique orders are
            // redeemed at once through showResult, while the other types wait for the got-it tap.
            this.orientation = false;
            tvHeaderRight.setVisibility(View.INVISIBLE);
            tvCouponTitle.setText(scanResult.getCouponTitle());
            tvCouponContent.setText(scanResult.getCouponContent());
            tvCouponRemark.setText(scanResult.getCouponRemark());
            switch (orderType) {
                case "CREATE_COURSE_ORDER"://优惠码课程
                    if (scanResult.getCouponContent().contains(getString(R.string.ultimate))) {
                        couponType = 4;
                    } else {
                        couponType = 3;
                    }
                    btGotIt.setText(R.string.chose_class_time);
                    presenter.showResult(couponType, scanResult.getCouponCode());
                    break;
                case "CREATE_CRITIQUE_ORDER"://点评课
                    couponType = 5;
                    btGotIt.setText(R.string.i_got);
                    presenter.showResult(couponType, scanResult.getCouponCode());
                    break;
                case "CREATE_COUPON_ORDER"://优惠券
                    couponType = 16;
                    btGotIt.setText(R.string.immediately_ues);
                    tvCouponRemark.setVisibility(View.INVISIBLE);
                    btSavaWallet.setVisibility(View.VISIBLE);
                    break;
                case "CREATE_MEMBERSHIP_ORDER"://会员
                    sdvShareAndGiving.setImageURI(Uri.parse("res://com.alvodex.stu/2131232431"));
                    btGotIt.setText(R.string.immediately_ues);
                    couponType = 17;
                    break;

                case "CREATE_SCANPAY_ORDER":
                    sdvShareAndGiving.setImageURI(Uri.parse("res://com.alvodex.stu/2131232431"));
                    btGotIt.setText(R.string.immediately_ues);
                    couponType = 18;
                    break;

                case "CREATE_COURSE_MEMBERSHIP_ORDER":
                    sdvShareAndGiving.setImageURI(Uri.parse("res://com.alvodex.stu/2131232431"));
                    couponType = 19;
                    // Uses the action description as the button label, falling back to
                    // receive_immediately when it is null.
                    btGotIt.setText(scanResult.getActionDescription() == null ? getString(R
                            .string.receive_immediately) : scanResult.getActionDescription());
                    break;
            }
        }
    }

    /**
     * 切换为赠送成功状态
     */
    public void resetActivityOrientation() {
        // Moves from share mode to redeemed: showResult is called now, and clearing orientation
        // makes later got-it taps dispatch on couponType. Only course and critique keys get a new
        // button label.
        tvHeaderRight.setVisibility(View.INVISIBLE);
        presenter.showResult(couponType, scanResult.getCouponCode());
        orientation = false;
        tvCouponTitle.setText(R.string.giving_success);
        sdvShareAndGiving.setImageURI(Uri.parse("res://com.alvodex.stu/2131232430"));
        switch (actionKey) {
            case "CREATE_COURSE_ORDER":
                btGotIt.setText(R.string.chose_class_time);
                break;
            case "CREATE_CRITIQUE_ORDER":
                btGotIt.setText(R.string.i_got);
                break;
        }
    }

    @Override
    public void showShareCancel() {
        // Shows the deposited-in-wallet tip and then closes the screen.
        onTip(getString(R.string.deposited_in_wallet_success));
        finish();
    }

    @Override
    public void setShareEnabled(boolean enable) {
        // Opens the member success screen with the stored member type, posts a MemberInfoPair that
        // carries no info, and closes this screen.
        Bundle bundle = new Bundle();
        bundle.putString("memberType", memberType);
        bundle.putBoolean("is_free_member", enable);
        startActivity(com.alvodex.stu.ui.activity.MemberPaySuccessActivity.class, bundle);
        MemberInfoPair info = new MemberInfoPair();
        OttoManager.getInstance().post(info);
        if (activity != null) activity.finish();
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // The ScanResult is required: initView reads it unconditionally.
            scanResult = (ScanResult) bundle.getSerializable("scanResult");
            code = bundle.getString("code");
        }
    }

    @Override
    public void initView() {
        // "MEM" is tested before "SCANPAY", so a code containing both gets the giving_mem title.
        if (StringUtils.contains(code, "MEM")) {
            tvHeaderTitle.setText(R.string.giving_mem);
        } else if (StringUtils.contains(code, "SCANPAY")) {
            tvHeaderTitle.setText(R.string.alvodex_scholarship);
        } else {
            tvHeaderTitle.setText(R.string.giving_course);
        }

        tvHeaderRight.setText(R.string.share);
        tvHeaderRight.setVisibility(View.VISIBLE);
        String requiredShareFlag = scanResult.getRequiredShareFlag();
        // actionKey is kept in a field because resetActivityOrientation and showShareAmount branch
        // on it later.
        actionKey = scanResult.getActionKey();
        handleOrderType(actionKey, requiredShareFlag);
        loadMemberType();
    }

    @Override
    public void showShareMessage(String msg) {
        if (!isActivityAlive()) {
            return;
        }
        showTip(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so that share callbacks finish after returning from
        // the target app.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void paySuccessReceived(PayFlagEvent flagHolder) {
        // The pay flag from the event goes straight to the presenter; refPaySuccess below always
        // passes false.
        presenter.setEnabled(flagHolder.isEnabled());
    }

    @Override
    public void hideShare() {
        showConfirmDialog(getString(R.string.tip), getString(R.string.failure_get), null);
    }

    @Subscribe
    public void refPaySuccess(MemberOrderInfo info) {
        presenter.setEnabled(false);
    }

    public void showTip(String tip) {

        final SingleButtonDialog singleButtonDialog = new SingleButtonDialog(activity);
        // The dialog ignores outside touches and closes only from its button; it is not shown
        // while the activity is finishing.
        singleButtonDialog.setClickToDismiss(false).setTitleText(getString(R.string.tip)).setMessageText(tip).setDismissOnTouchOutside
                (false).setAnimationOffset(700).setAnimationType(AnimationType.Slidetop).setButtonText(getString(R.string.confirm))
                .setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singleButtonDialog.dismiss();
                    }
                });
        if (!activity.isFinishing())
            singleButtonDialog.show();
    }

    @Override
    public void showShareSuccess() {
        showConfirmDialog(getString(R.string.tip), getString(R.string.success_get), new ShareAndGiveClickListener(this));
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            finish();
        });
        RxView.clicks(tvHeaderRight).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (orientation) {
                shareGift();
            }
        });
        RxView.clicks(btSavaWallet).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Save-to-wallet hands the coupon code to presenter.showLabel.
            presenter.showLabel(scanResult.getCouponCode());
        });
        RxView.clicks(btGotIt).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Only "MEM" codes are checked here. While blocked, only business type "KG"
            // (case-insensitive) may go on, so "kg" passes and an empty type is refused. While not
            // blocked, "KG" is refused with kindergarten_can_use and an empty type passes.
            boolean freeMember = FeatureGate.isBlocked();
            String businessType = scanResult.getBusinessType();
            if (StringUtils.contains(code, "MEM")) {
                if (freeMember) {
                    if (StringUtils.isEmpty(businessType) || !StringUtils.equalsIgnoreCase("KG", businessType)) {
                        showConfirmDialog(getString(R.string.tip), getString(R.string.kindergraden_can_not_use), null);
                        return;
                    }
                } else {
                    if (StringUtils.isNotEmpty(businessType) && StringUtils.equalsIgnoreCase("KG", businessType)) {
                        showConfirmDialog(getString(R.string.tip), getString(R.string.kindergarten_can_use), null);
                        return;
                    }
                }
            }

            // In share mode got-it shares as well; otherwise the action depends on couponType.
            if (orientation) {
                shareGift();
            } else {
                switch (couponType) {
                    case 3:
                    case 4:
                        // Until orderData arrives through showShareAmount or showShareOrder, a tap
                        // does nothing. The saved flag, for example "isScan42" for order 42, is
                        // what SelectTeacherActivity reads as scanned.
                        if (orderData == null) {
                            break;
                        }
                        startActivity(SelectCourseTimeActivity.class, buildOrderBundle(orderData), true);
                        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + orderData.getId(), true);
                        finish();
                        break;
                    case 5:
                        finish();
                        break;
                    case 16:
                        // Type 16 opens AwardCourseCountActivity with the coupon code, marked as
                        // coming from a scan.
                        Bundle bundle = new Bundle();
                        bundle.putString("couponCode", scanResult.getCouponCode());
                        bundle.putBoolean("is_from_scanqr", true);
                        startActivity(AwardCourseCountActivity.class, bundle, true);
                        break;
                    case 17:
                        // Type 17 asks the presenter about the coupon code, and type 18 passes the
                        // whole scanned code.
                        presenter.showQuestion(scanResult.getCouponCode());
                        break;
                    case 18:
                        presenter.showTip(code);
                        break;
                    case 19:
                        // If the combo duration is not shown, type 19 redeems at once. Otherwise
                        // it opens the award screen with the membership-course action key.
                        if (!scanResult.getShowComboDuration()) {
                            presenter.showResult(couponType, scanResult.getCouponCode());
                            break;
                        }
                        bundle = new Bundle();
                        bundle.putString("couponCode", scanResult.getCouponCode());
                        bundle.putBoolean("is_from_scanqr", true);
                        bundle.putString("ACTION_KEY", "CREATE_COURSE_MEMBERSHIP_ORDER");
                        startActivity(AwardCourseCountActivity.class, bundle, true);
                        break;
                }
            }
        }, Logger::reportThrowable);
    }

    public static String getShareUrl(ShareAndGiveActivity activity) {
        return activity.shareUrl;
    }

    @Override
    public void showShareInfo(String url, ShareInfo shareInfo) {
        // Stored for shareGift, which reads all three fields when the user shares.
        this.shareUrl = url;
        this.shareTitle = shareInfo.getTitle();
        this.shareDescription = shareInfo.getDescription();
    }

    @Override
    public void handleResult(AppComponent component) {
        ShareAndGiveComponentImpl.builder().setApplicationComponent(component).setModule(new ShareAndGiveModule(this)).build().inject(this);
    }

    @Override
    public void showShareCount(OrderData orderData, int amount) {
        if (!isActivityAlive()) {
            return;
        }
        // Opens the pay screen with a zero balance, the amount under "pay_channal" and notSave
        // set; this screen stays open.
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", 0.0);
        bundle.putInt("pay_channal", amount);
        bundle.putBoolean("notSave", true);
        startActivity(PayOrderActivity.class, bundle);
    }

    @Override
    public void showShareMember(MemberInfo memberInfo, boolean enable) {
        if (!isActivityAlive()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("member_info", memberInfo);
        bundle.putString("memberType", memberType);
        bundle.putBoolean("is_free_member", enable);
        // FeatureGate picks the success screen. The posted MemberInfoPair carries the member info,
        // and this screen then closes.
        if (FeatureGate.isBlocked()) {
            startActivity(com.alvodex.stu.ui.activity.KMemberPaySuccessActivity.class, bundle);
        } else {
            startActivity(com.alvodex.stu.ui.activity.MemberPaySuccessActivity.class, bundle);
        }
        MemberInfoPair info = new MemberInfoPair();
        info.setInfo(memberInfo);
        OttoManager.getInstance().post(info);
        if (activity != null) activity.finish();
    }

    @Override
    public void showShareAmount(OrderData orderData, double balance) {
        if (!isActivityAlive()) {
            return;
        }
        this.balance = balance;
        this.orderData = orderData;
        // Only the membership-course key acts here. It writes both preference flags keyed by the
        // order id (order 42 gives "is_sacn_and_reward_member_for_free42") and opens the pay
        // screen. For other keys the data is only stored for a later got-it tap.
        if (StringUtils.equals(actionKey, "CREATE_COURSE_MEMBERSHIP_ORDER")) {
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("is_sacn_and_reward_member_for_free" + this
                    .orderData.getId(), true);
            PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + this.orderData.getId(), true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderdata", orderData);
            bundle.putDouble("balance", balance);
            startActivity(PayOrderActivity.class, bundle, true);
        }
    }

    @Override
    public void showShareOrder(OrderData orderData) {
        if (!isActivityAlive()) {
            return;
        }
        // With no balance reported, it is reset to 0; orderData now lets the course case of got-it
        // proceed.
        this.balance = 0.0;
        this.orderData = orderData;
    }

    @Override
    public int setView() {
        return R.layout.aty_share_give;
    }

}
