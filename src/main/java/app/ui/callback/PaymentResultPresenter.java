/*
 * Turns pay, exchange and coupon results into screen changes for a host activity. The
 * five-argument constructor stores the result, creates an AwardPresenter2 bound to this object,
 * reads the member type, then dispatches on the result type. The PayCallbackView methods open
 * order, course-time or member-success screens, and several of them close a share or score host.
 * Balance and completion notices go to a PaymentCallback set through setCallback.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Bundle;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.ui.activity.AwardCourseCountActivity;
import com.alvodex.stu.ui.activity.DuiBaActivity;
import com.alvodex.stu.ui.activity.KMemberPaySuccessActivity;
import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;
import com.alvodex.stu.ui.activity.ScoreResultActivity;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import com.alvodex.stu.ui.activity.ShareWithFriendActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.wxapi.WXPayEntryActivity;

import app.animation.AnimationType;
import app.di.PurchaseState;
import app.dialog.SingleButtonDialog;
import app.event.FreeMemberFlag;
import app.event.MemberInfoPair;
import app.event.OrderHolder;
import app.presenter.HomeCallback;
import app.presenter2.AwardPresenter2;
import app.ui.contract.PayCallbackView;
import app.util.FeatureGate;
import app.util.KindergartenMemberHelper;
import app.util.MemberUtils;
import app.util.PayChannelHelper;

public class PaymentResultPresenter implements PayCallbackView {
	public final BaseActivity activity;
	public String orderId;
	public String productId;
	public String resultCode;
	/**
	 * Selects the branch in dispatchResultAction and showPayResponse. Values 3, 4, 5, 12, 13, 14,
	 * 15 and 17 have branches; any other value does nothing.
	 */
	public int resultType;
	public HomeCallback presenter;
	public String memberType;
	/**
	 * Stays false until onFreeMemberLoaded sets it; it is passed on as is_free_member.
	 */
	public boolean freeMember;
	/**
	 * May be null; showPayAmount and onPaySuccess then do nothing.
	 */
	public PaymentCallback callback;

	/**
	 * Only creates the presenter. The result fields keep their defaults and nothing is dispatched,
	 * so resultType stays 0.
	 */
	public PaymentResultPresenter (BaseActivity activity) {
		this.activity = activity;

		presenter = new AwardPresenter2(this);
	}

	public PaymentResultPresenter (BaseActivity activity, int type, String orderId, String productId, String
			resultCode) {
		this.activity = activity;
		this.resultType = type;
		this.orderId = orderId;
		this.productId = productId;
		this.resultCode = resultCode;
		init();
	}

	/**
	 * The presenter must exist before dispatch, because most branches call it, and memberType is
	 * read first so later member screens can carry it.
	 */
	public void init() {
		presenter = new AwardPresenter2(this);
		loadMemberType();
		dispatchResultAction();
	}

	/**
	 * Reads cached kindergarten member info when FeatureGate blocks, otherwise the regular member
	 * info. A null result leaves memberType as it was, null by default.
	 */
	private void loadMemberType() {
		MemberInfo memberInfo;
		if (FeatureGate.isBlocked()) {
			memberInfo = KindergartenMemberHelper.getCachedMemberInfo();
		} else {
			memberInfo = MemberUtils.loadMemberInfo();
		}
		if (memberInfo != null) {
			memberType = memberInfo.getType();
		}
	}

	/**
	 * Types 3, 4, 5 and 17 close the share or score host only on failure, leaving the presenter's
	 * work visible. Types 12, 13 and 15 close it in both cases. For example, type 12 with code
	 * "A1" opens AwardCourseCountActivity with couponCode "A1" and then closes the host. With an
	 * empty code, type 12 shows only the get_failed tip before closing.
	 */
	public void dispatchResultAction() {
		switch (resultType) {
			case 3:
			case 4:
				if (resultCode != null && StringUtils.isNotEmpty(resultCode)) {
					presenter.showHomeItem(resultCode);
				} else {
					activity.onTip(activity.getString(R.string.get_failed));
					finishShareOrScore();
				}
				break;
			case 5:
				if (resultCode != null && StringUtils.isNotEmpty(resultCode)) {
					presenter.showHomeItem(resultCode);
				} else {
					activity.onTip(activity.getString(R.string.get_failed));
					finishShareOrScore();
				}
				break;
			case 12:
			case 13:
				if (resultCode != null && StringUtils.isNotEmpty(resultCode)) {
					Bundle bundle = new Bundle();
					bundle.putString("couponCode", resultCode);
					activity.startActivity(new Intent(activity, AwardCourseCountActivity.class).putExtras(bundle));
				} else {
					activity.onTip(activity.getString(R.string.get_failed));
				}
				finishShareOrScore();
				break;
			case 14:
				// The from_course flag is saved even without a code, and an empty code is still
				// passed to showHomeTip.
				PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("from_course",
						true);
				if (resultCode != null) {
					presenter.showHomeTip(resultCode);
				}
				break;
			case 15:
				if (resultCode != null && StringUtils.isNotEmpty(resultCode)) {
					openDuiBa(resultCode);
				} else {
					activity.onTip(activity.getString(R.string.get_failed));
				}
				finishShareOrScore();
				break;
			case 17:
				if (resultCode != null && StringUtils.isNotEmpty(resultCode)) {
					presenter.showHomeError(resultCode);
				} else {
					activity.onTip(activity.getString(R.string.get_failed));
					finishShareOrScore();
				}
				break;
			default:
				break;
		}
	}

	private void openDuiBa(String orderCode) {
		Bundle bundle = new Bundle();
		bundle.putString("tradeNo", orderCode);
		activity.startActivity(new Intent(activity, DuiBaActivity.class).putExtras(bundle));
	}

	@Override
	public void finishShareOrScore() {
		if (activity instanceof ShareWithFriendActivity || activity instanceof ScoreResultActivity) {
			activity.finish();
		}
	}

	public void retryLoad() {
		presenter.onHideHome();
	}

	@Override
	public void showPayMember(MemberInfo memberInfo) {
		if (!activity.isActivityAlive()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("member_info", memberInfo);
		bundle.putString("memberType", memberType);
		bundle.putBoolean("is_free_member", freeMember);
		if (FeatureGate.isBlocked()) {
			activity.startActivity(new Intent(activity, KMemberPaySuccessActivity.class).putExtras(bundle));
		} else {
			activity.startActivity(new Intent(activity, MemberPaySuccessActivity.class).putExtras(bundle));
		}

		MemberInfoPair info = new MemberInfoPair();
		info.setInfo(memberInfo);
		OttoManager.getInstance().post(info);
	}

	@Override
	public void showPayLoading() {
		Bundle bundle = new Bundle();
		bundle.putString("memberType", memberType);
		bundle.putBoolean("is_free_member", freeMember);
		activity.startActivity(new Intent(activity, MemberPaySuccessActivity.class).putExtras(bundle));

		MemberInfoPair info = new MemberInfoPair();
		OttoManager.getInstance().post(info);
	}

	@Override
	public void showPayResponse(final PurchaseState purchaseState) {
		if (!activity.isActivityAlive()) {
			return;
		}
		switch (resultType) {
			case 3:
			case 4:
				Bundle bundle = new Bundle();
				bundle.putLong("orderId", purchaseState.getOrder().getId());
				bundle.putString("totalAmount", purchaseState.getOrder().getTotalAmount() + "");
				OrderData orderDate = purchaseState.getOrder();
				if (orderDate != null) {
					ProductSnapshot snapshot = orderDate.getProductSnapshot();
					if (snapshot != null) {
						bundle.putInt("orderTime", snapshot.getPerWeekCourseCount());
						bundle.putString("comboType", snapshot.getComboType());
						bundle.putString("productCode", snapshot.getProductCode());
						bundle.putString("tutorType", snapshot.getTutorType());
					}
				}
				bundle.putBoolean("isFree", StringUtils.equals(purchaseState.getOrder().getOrderChannel(),
						"ALLOWANCE"));
				PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + purchaseState.getOrder
						().getId(), true);
				activity.startActivity(new Intent(activity, SelectCourseTimeActivity.class).putExtras(bundle));
				finishShareOrScore();
				break;
			case 5:
				activity.showConfirmDialog(activity.getString(R.string.exchange_success),
						activity.getString(R.string.exchange_success_detail), view -> finishShareOrScore());
				break;
			default:
				break;
		}

	}

	@Override
	public void showPayOrder(final OrderData paySuccessDate) {
		if (!activity.isActivityAlive()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderdata", paySuccessDate);
		bundle.putDouble("balance", 0);
		bundle.putInt("pay_channal", 4);
		activity.startActivity(new Intent(activity, PayOrderActivity.class).putExtras(bundle));
		finishShareOrScore();
	}

	@Override
	public void showPayOrderAmount(final OrderData paySuccessDate, double newCount) {
		if (!activity.isActivityAlive()) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderdata", paySuccessDate);
		bundle.putDouble("balance", newCount);
		bundle.putInt("pay_channal", 4);
		activity.startActivity(new Intent(activity, PayOrderActivity.class).putExtras(bundle));
	}

	@Override
	public void showPayOrderCount(final OrderData paySuccessDate, int payChannal) {
		showPayOrderDetail(paySuccessDate, 0, payChannal);
	}

	@Override
	public void showPayOrderDetail(final OrderData paySuccessDate, double newCount, int payChannal) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderdata", paySuccessDate);
		bundle.putDouble("balance", newCount);
		bundle.putBoolean("notSave", true);
		bundle.putInt("pay_channal", payChannal);
		activity.startActivity(new Intent(activity, PayOrderActivity.class).putExtras(bundle));
	}

	@Override
	public void showPayTip(String tip) {
		if (!activity.isActivityAlive()) {
			return;
		}
		showTipDialog(tip);
	}

	@Override
	public void onTip(String tip) {
		activity.onTip(tip);
	}

	/**
	 * Outside touches and clicks on the dialog body do not dismiss it. Only the button dismisses
	 * it, closing a share or score host first. The dialog is not shown while the activity is
	 * finishing.
	 */
	public void showTipDialog(String info) {
		final SingleButtonDialog mSingleButton = new SingleButtonDialog(activity);
		mSingleButton.setClickToDismiss(false)
				.setTitleText(activity.getString(R.string.tip))
				.setMessageText(info).setDismissOnTouchOutside(false).setAnimationOffset(700)
				.setAnimationType(AnimationType.Slidetop)
				.setButtonText(activity.getString(R.string.confirm)).setButtonClickListener(v -> {
			finishShareOrScore();
			mSingleButton.dismiss();
		});
		if (!activity.isFinishing()) {
			mSingleButton.show();
		}
	}

	@Override
	public void showPayAmount(double amount) {
		if (callback != null) {
			callback.onBalanceChanged(amount);
		}
	}

	@Override
	public void showPayNetworkError(final RetrofitError e) {
		activity.onNetworkError(e);
	}

	@Override
	public void hideLoadingDialog() {
		activity.hideLoadingDialog();
	}

	@Override
	public void showLoadingDialog(String message) {
		activity.showLoadingDialog(message);
	}

	/**
	 * A present order with a pay fee of 0 skips payment and opens course-time selection with the
	 * activity's order bundle. Otherwise the pay channel is reset and the WeChat pay-result screen
	 * opens, with orderCode added only when order data exists.
	 */
	public void onPayResult(OrderHolder result) {
		if (!activity.isActivityAlive()) {
			return;
		}
		Bundle bundle = new Bundle();
		if (result.orderData != null) {
			bundle.putString("orderCode", result.orderData.getOrderCode());
		}
		if (result.orderData != null && result.orderData.getPayFee() == 0) {
			activity.startActivity(new Intent(activity, SelectCourseTimeActivity.class).putExtras(activity
					.buildOrderBundle(result.orderData)));
		} else {
			PayChannelHelper.resetPayChannel();
			activity.startActivity(new Intent(activity, WXPayEntryActivity.class).putExtras(bundle));
		}

	}

	@Override
	public void onPaySuccess() {
		if (callback != null) {
			callback.onComplete();
		}
	}

	/**
	 * onShowHome runs before freeMember is updated, so it sees the previous value.
	 */
	public void onFreeMemberLoaded(FreeMemberFlag event) {
		if (!activity.isActivityAlive()) {
			return;
		}
		presenter.onShowHome();
		freeMember = event.isFreeMember;
	}

	public void setCallback(PaymentCallback payCallback) {
		this.callback = payCallback;
	}

	/**
	 * Receives completion and balance notices; the owner registers it through setCallback.
	 */
	public interface PaymentCallback {
		void onComplete();
		void onBalanceChanged(double currentBalance);
	}
}
