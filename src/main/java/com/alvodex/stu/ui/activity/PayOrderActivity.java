/*
 * Shows a payment-method sheet for the order passed in the launch bundle. The user pays through
 * one of the platform channels or from account balance, and the sheet closes or moves on when the
 * outcome arrives. getArgs reads the order, balance and caller channel, and handleResult injects
 * payPresenter, which initView needs when it requests the platform list and lays out the balance
 * row. showPayPlatforms stores each returned platform and greys out or hides the disabled ones.
 * The click handlers either build a signed Pay request for the presenter or open a separate QR or
 * netcom screen; presenter callbacks and Otto events then decide where to go or simply finish.
 */
package com.alvodex.stu.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Pay;
import com.alvodex.stu.model.PayPlatforms;
import com.alvodex.stu.model.PayPlatformsData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.wxapi.WXPayEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.PayResultHandler;
import app.ui.callback.PayOrderFinishRunnable;
import app.ui.callback.AlipayRunnable;
import app.ui.contract.PayPlatformView;
import app.presenter.PayView;
import app.util.Logger;
import app.util.PayChannelHelper;
import app.util.EventTracker;
import app.util.PriceFormatter;
import app.dialog.CustomDialog;
import app.di.component.PayOrderComponent;
import app.di.component.AppComponent;
import app.event.MemberOrderInfo;
import app.student.core.event.FinishActivityEvent;
import app.event.CodeHolder;
import app.student.core.event.CancelPayEvent;
import app.event.MemberOrder;
import app.event.FreeMemberFlag;
import app.event.PaySuccessEvent;
import app.student.core.event.RefreshCommentEvent;
import app.student.core.event.MemberPaidEvent;
import app.di.TaskModule;
import app.config.StudentConfigStore;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the PayPlatformView for the injected presenter, which reports platform lists, order
 * results and errors back through the overridden callbacks.
 */
public class PayOrderActivity extends BaseActivity implements PayPlatformView {
    @BindView(R.id.sdw_pay_by_ali)
    public SimpleDraweeView sdwPayByAli;
    @BindView(R.id.ll_ali_pay)
    public LinearLayout llAliPay;
    @BindView(R.id.ll_wechat)
    public LinearLayout llWechat;
    @BindView(R.id.ll_netcom)
    public LinearLayout llNetcom;
    @BindView(R.id.ll_paybyQR)
    public LinearLayout llPaybyQR;
    @BindView(R.id.tv_pay_by_ali)
    public TextView tvPayByAli;
    @BindView(R.id.sdw_pay_by_wechat)
    public SimpleDraweeView sdwPayByWechat;
    @BindView(R.id.tv_pay_by_wechat)
    public TextView tvPayByWechat;
    @BindView(R.id.sdw_pay_by_qr)
    public SimpleDraweeView sdwPayByQr;
    @BindView(R.id.tv_pay_by_qr)
    public TextView tvPayByQr;
    @BindView(R.id.tv_pay_balance)
    public TextView tvPayBalance;
    @BindView(R.id.iv_balance)
    public ImageView ivBalance;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_dot)
    public TextView tvDot;
    @BindView(R.id.ll_use_balance)
    public LinearLayout llUseBalance;
    @BindView(R.id.iv_close)
    public SimpleDraweeView ivClose;
    @BindView(R.id.view_netcom)
    public View viewNetcom;
    @BindView(R.id.view_qr)
    public View viewQr;
    @BindView(R.id.view_wechat)
    public View viewWechat;
    @BindView(R.id.ll_dlg)
    public LinearLayout llDlg;
    @BindView(R.id.rl_dlg)
    public LinearLayout rlDlg;
    @BindView(R.id.tv_last_pay_by_netcom)
    public TextView tvLastPayByNetcom;
    /**
     * Filled by showPayPlatforms for pay channels 10, 20, 30 and 40. A field stays null while the
     * list lacks that channel, and the click handlers treat null as "not available". The channel
     * 40 field is filled only when that entry's state is non-zero.
     */
    public PayPlatformsData aliPlatform;
    public PayPlatformsData wechatPlatform;
    public PayPlatformsData qrPlatform;
    public PayPlatformsData netcomPlatform;
    public OrderData orderData;
    /**
     * Caller channel from the bundle key pay_channal. It picks the balance layout in initView, the
     * close and back behaviour, and the branch taken in hidePayPlatforms, and it is forwarded to
     * the QR, netcom and verify screens.
     */
    public int payChannel;
    /**
     * While false, closing asks for confirmation through showExitDialog. QR and netcom taps set it
     * true so a later close just finishes; the platform taps set it false again.
     */
    public boolean notSave;
    public static final int REQUEST_CODE = 1;
    /**
     * Kept in hundredths of the shown unit: setBalanceViews divides it by 100 before formatting.
     */
    public double balance;
    /**
     * When set, several options are hidden in showPayPlatforms and back closes the sheet without
     * the dialog.
     */
    public boolean isWebPage;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new PayResultHandler(this);
    /**
     * Set when showPayPlatforms auto-submits a zero-fee order. It is carried in FreeMemberFlag and
     * MemberPaidEvent so listeners can tell the order cost nothing.
     */
    public boolean freePaid = false;

    @Inject
    public PayView payPresenter;

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            orderData = (OrderData) bundle.getSerializable("orderdata");
            balance = bundle.getDouble("balance");
            notSave = bundle.getBoolean("notSave");
            isWebPage = bundle.getBoolean("is_web_page");
            payChannel = bundle.getInt("pay_channal");
        }
    }

    @Override
    public void initView() {
        // The result comes back through showPayPlatforms, which fills the platform fields the
        // click handlers check.
        payPresenter.loadPayPlatforms();
        // Caller channels 1, 7, 8 and 10 cap the shown balance at the order's maximum usable
        // balance; every other channel shows the full balance. For example, a balance of 5000 with
        // a maximum of 3000 shows 3000.
        switch (payChannel) {
            case 1:
            case 7:
            case 8:
            case 10:
                updateBalanceDisplay(orderData.getPayFee(), balance, orderData.getMaxUsableBalance());
                break;
            default:
                setBalanceViews(orderData.getPayFee(), balance);
                break;
        }
        if (orderData != null) {
            // A zero-fee order needs no method choice, so the option panel is hidden.
            // showPayPlatforms submits it automatically once channel 10 is present.
            if (orderData.getPayFee() == 0) {
                rlDlg.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int setView() {
        return R.layout.dialog_pay_platfrom;
    }

    @Override
    public void setListener() {
        // throttleFirst lets only the first tap in each one-second window through, which keeps a
        // double tap from sending two requests. Any error thrown inside the handler is passed to
        // Logger.reportThrowable.
        RxView.clicks(llAliPay).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (aliPlatform != null) {
                notSave = false;
                Pay pay = new Pay();
                // Source 20 and pay channel 10 match the channel key under which showPayPlatforms
                // stored aliPlatform.
                pay.setUseBalance(isBalanceSelected() ? "Y" : "N");
                pay.setOrderCode(orderData.getOrderCode());
                pay.setPrice(String.valueOf(orderData.getPayFee()));
                pay.setSource("20");
                pay.setPayChannel("10");
                // The sign is the uppercase MD5 of order code, price, source, channel and a fixed
                // suffix, joined in that order. Any field changed after this line no longer agrees
                // with the sign.
                String sign = MD5.GetMD5Code(orderData.getOrderCode() + pay.getPrice() + pay.getSource() + pay.getPayChannel() + "YOUR_SIGN_SALT").toUpperCase();
                pay.setSign(sign);
                if (aliPlatform != null) {
                    if (aliPlatform.getPayRequestUrl() != null) {
                        String payRequestUrl = aliPlatform.getPayRequestUrl();
                        // false marks a platform payment; submitBalancePay sends true with the
                        // same URL.
                        payPresenter.requestPay(orderData, false, payRequestUrl, pay);
                    }
                }
            } else {
                onTip(getString(R.string.alipay_not_used));
            }
            EventTracker.reportButtonClick("pay_method_alipay","combo_list");
        }, Logger::reportThrowable);
        RxView.clicks(llWechat).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (wechatPlatform != null) {
                notSave = false;
                // The order code is stored in StudentConfigStore as well, so code outside this
                // activity can read it after the wechat flow starts.
                StudentConfigStore.getInstance().setOrderCode(orderData.getOrderCode());
                Pay pay = new Pay();
                pay.setUseBalance(isBalanceSelected() ? "Y" : "N");
                pay.setOrderCode(orderData.getOrderCode());
                pay.setPrice(String.valueOf(orderData.getPayFee()));
                pay.setSource("20");
                pay.setPayChannel("20");
                String sign = MD5.GetMD5Code(orderData.getOrderCode() + pay.getPrice() + pay.getSource() + pay.getPayChannel() + "YOUR_SIGN_SALT").toUpperCase();
                pay.setSign(sign);
                if (wechatPlatform != null) {
                    if (wechatPlatform.getPayRequestUrl() != null) {
                        String payRequestUrl = wechatPlatform.getPayRequestUrl();
                        // Unlike requestPay, this call receives the caller's payChannel and not
                        // the whole order.
                        payPresenter.requestWechatPay(payRequestUrl,pay, payChannel);
                    }
                }
            } else {
                onTip(getString(R.string.wechat_not_used));
            }
            EventTracker.reportButtonClick("pay_method_wechat","combo_list");
        }, Logger::reportThrowable);
        RxView.clicks(llPaybyQR).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            Bundle bundle = new Bundle();
            if (qrPlatform != null) {
                // QR and netcom payments continue on their own screens. Setting notSave lets the
                // close button finish without the cancel dialog.
                notSave = true;
                // Caller channels 1 and 7 tag the next screen with QR type 2; all other channels
                // leave pay_qr_type unset.
                if (payChannel == 1 || payChannel == 7) {
                    bundle.putInt("pay_qr_type", 2);
                }
                bundle.putSerializable("pay_by_qr", qrPlatform);
                bundle.putSerializable("pay_by_qr_orderdata", orderData);
                bundle.putString("pay_qr_type_bolance", isBalanceSelected() ? "Y" : "N");
                bundle.putInt("pay_channal", payChannel);
                startActivity(PayByQRActivity.class, bundle);
            } else {
                onTip(getString(R.string.pay_by_qr_not_used));
            }
            EventTracker.reportButtonClick("pay_method_by_others","combo_list");
        }, Logger::reportThrowable);
        RxView.clicks(llNetcom).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            Bundle bundle = new Bundle();
            if (netcomPlatform != null) {
                notSave = true;
                if (payChannel == 1 || payChannel == 7) {
                    bundle.putInt("pay_qr_type", 2);
                }
                bundle.putSerializable("pay_by_qr", netcomPlatform);
                bundle.putSerializable("pay_by_qr_orderdata", orderData);
                bundle.putString("pay_qr_type_bolance", isBalanceSelected() ? "Y" : "N");
                bundle.putInt("pay_channal", payChannel);
                startActivity(PayByNetcomActivity.class, bundle);
            } else {
                onTip(getString(R.string.pay_by_nectom_not_used));
            }
            EventTracker.reportButtonClick("pay_method_CMBC","combo_list");
        }, Logger::reportThrowable);
        RxView.clicks(tvPayBalance).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            submitBalancePay();
            EventTracker.reportButtonClick("pay_method_balance","combo_list");
        }, Logger::reportThrowable);
        RxView.clicks(ivClose).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Channel 8 closes at once. The others go through showExitDialog, which still finishes
            // directly when notSave is true.
            if(payChannel==8){
                finish();
            }else{
                showExitDialog();
            }
        }, Logger::reportThrowable);
        RxView.clicks(llUseBalance).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Toggles balance use; isBalanceSelected reads this state when each request is built.
            ivBalance.setSelected(!ivBalance.isSelected());
        }, Logger::reportThrowable);
    }

    private boolean isBalanceSelected() {
        return ivBalance.isSelected();
    }

    /**
     * 当点击使用余额
     */
    private void submitBalancePay() {
        if (orderData == null) {
            onTip(getString(R.string.deta_error));
            return;
        }
        // Channel 90 with useBalance always Y marks a balance payment. It is signed the same way
        // as the platform taps.
        Pay pay = new Pay();
        pay.setUseBalance("Y");
        pay.setOrderCode(orderData.getOrderCode());
        pay.setPrice(String.valueOf(orderData.getPayFee()));
        pay.setSource("20");
        pay.setPayChannel("90");
        String sigString = MD5.GetMD5Code(orderData.getOrderCode() + pay.getPrice() + pay.getSource() + pay.getPayChannel() + "YOUR_SIGN_SALT")
                .toUpperCase();
        pay.setSign(sigString);
        // The request URL is taken from aliPlatform, so nothing is sent until the platform list
        // has supplied channel 10 with a URL.
        if (aliPlatform != null) {
            if (aliPlatform.getPayRequestUrl() != null) {
                String payRequestUrl = aliPlatform.getPayRequestUrl();
                payPresenter.requestPay(orderData, true, payRequestUrl, pay);
            }
        }
        // The click is reported only when the caller is channel 1.
        if (payChannel == 1) {
            EventTracker.reportButtonClick("mem_balance", "member");
        }
    }

    @Override
    public void handleResult(AppComponent component) {
        // Builds the DI component and injects payPresenter. This has to happen before initView or
        // any click handler uses the presenter.
        PayOrderComponent.builder().appComponent(component)
                .payModule(new TaskModule(this)).build().injectPayOrder(this);
    }

    @Override
    public void showPayPlatforms(PayPlatforms results) {
        // Each entry is routed by its pay channel. Channels 10, 20 and 30 fill the matching field
        // and grey out the row when state is 0; channel 40 is handled after the switch.
        if (ListU.notEmpty(results.getData())) {
            for (int i = 0; i < results.getData().size(); i++) {
                switch ((results.getData().get(i).getPayChannel())) {
                    case 10:
                        aliPlatform = results.getData().get(i);
                        if (aliPlatform.getState() == 0) {
                            llAliPay.setEnabled(false);
                            sdwPayByAli.setBackgroundResource(R.drawable.alipay_not_used);
                            tvPayByAli.setTextColor(context.getResources().getColor(R.color.grey));
                        }
                        //如果是免费订单,直接提交支付标识
                        if(orderData!=null){
                            // This runs after aliPlatform is assigned, which is what lets
                            // submitBalancePay find its request URL.
                            if(orderData.getPayFee()==0){
                                submitBalancePay();
                                freePaid=true;
                            }
                        }
                        break;
                    case 20:
                        wechatPlatform = results.getData().get(i);
                        if (wechatPlatform.getState() == 0) {
                            llWechat.setEnabled(false);
                            sdwPayByWechat.setBackgroundResource(R.drawable.weichat_not_used);
                            tvPayByWechat.setTextColor(context.getResources().getColor(R.color.grey));
                        }
                        break;
                    case 30:
                        qrPlatform = results.getData().get(i);
                        if (qrPlatform.getState() == 0) {
                            llPaybyQR.setEnabled(false);
                            sdwPayByQr.setBackgroundResource(R.drawable.qr_not_used);
                            tvPayByQr.setTextColor(context.getResources().getColor(R.color.grey));
                        }
                        break;
                    default:
                        break;
                }
                // Channel 40 is shown only when its state is non-zero. Its hint text then comes
                // from the cmb_payment_text key in the cached boxconfig JSON and is hidden when
                // that text is empty. Any other entry hides the netcom row only while
                // netcomPlatform is still null, so a channel 40 entry enabled earlier in the list
                // stays visible.
                if (results.getData().get(i).getPayChannel() == 40) {
                    if (results.getData().get(i).getState() == 0) {
                        llNetcom.setVisibility(View.GONE);
                        viewNetcom.setVisibility(View.GONE);
                    } else {
                        netcomPlatform = results.getData().get(i);
                        llNetcom.setVisibility(View.VISIBLE);
                        viewNetcom.setVisibility(View.VISIBLE);
                        String boxconfig = PreferenceU.getInstance(StudentApplication.getInstance()).getString("boxconfig", "");
                        String lastPay = BaseJson.getString(boxconfig,"cmb_payment_text");
                        if (StringUtils.isNoneEmpty(lastPay)) {
                            tvLastPayByNetcom.setVisibility(View.VISIBLE);
                            tvLastPayByNetcom.setText(lastPay);
                        } else {
                            tvLastPayByNetcom.setVisibility(View.GONE);
                        }
                    }
                } else if (netcomPlatform == null) {
                    llNetcom.setVisibility(View.GONE);
                    viewNetcom.setVisibility(View.GONE);
                }
            }
        }
        // This runs after the loop and overrides it: web-page launches hide netcom, QR, balance
        // payment and viewWechat whatever the list said.
        if (isWebPage) {
            llNetcom.setVisibility(View.GONE);
            viewNetcom.setVisibility(View.GONE);
            llPaybyQR.setVisibility(View.GONE);
            viewQr.setVisibility(View.GONE);
            tvPayBalance.setVisibility(View.GONE);
            viewWechat.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPlatformOrder(OrderData orderData) {
        if (orderData.getOrderGift() != null) {
            Bundle b = new Bundle();
            b.putInt("jump_channel", 3);
            b.putSerializable("orderdata", orderData);
            startActivity(MemberPaySuccessActivity.class, b,true);
            return;
        }
        startActivity(SelectCourseTimeActivity.class,buildOrderBundle(orderData),true);
    }

    @Override
    public void showPayPlatformLoading() {
        finish();
    }

    @Override
    public void showPayPlatformError(String error) {
        // The error is handed to AlipayRunnable on a newly started thread; nothing is shown
        // directly here.
        Runnable showResultRunnable = new AlipayRunnable(this, error);
        new Thread(showResultRunnable).start();
    }

    /**
     * 当前Activity的线程是否为主线程
     */
    public boolean resetActivityOrientation() {
        // Only postPayStatusAndFinish uses this, in its log lines.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void onBackPressed() {
        // Channel 8 and web-page launches leave directly; every other case goes through the exit
        // dialog.
        if (payChannel == 8 || isWebPage) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    /**
     * Shows the smaller of the ready balance and the display cap. For example, 5000 with a cap of
     * 3000 shows 3000, while 2000 with the same cap shows 2000; equal values give the same result
     * through the else branch.
     */
    public void updateBalanceDisplay(double payFee, double redayBalance, double displayBalance) {
        if (redayBalance > displayBalance) {
            setBalanceViews(payFee, displayBalance);
        } else {
            setBalanceViews(payFee, redayBalance);
        }
    }

    /**
     * There are three states. A zero balance hides both balance controls. A balance that covers
     * the fee shows the pay-by-balance button. A smaller non-zero balance shows the use-balance
     * row, already selected, with the amount.
     */
    public void setBalanceViews(double payFee, double redayBalance) {
        if (redayBalance == 0) {
            tvPayBalance.setVisibility(View.GONE);
            llUseBalance.setVisibility(View.GONE);
            ivBalance.setSelected(false);
        } else if (payFee <= redayBalance) {
            tvPayBalance.setVisibility(View.VISIBLE);
            llUseBalance.setVisibility(View.GONE);
            ivBalance.setSelected(false);
        } else {
            tvPayBalance.setVisibility(View.GONE);
            llUseBalance.setVisibility(View.VISIBLE);
            ivBalance.setSelected(true);
            // The amount is divided by 100 and split so the last three characters can be shown
            // apart. For example, 12345 becomes 123.45 if formatPrice gives that text, which
            // splits into "123" and ".45". Text with no dot, or shorter than three characters,
            // leaves "0" and ".00".
            double displayBalance = (double) redayBalance / 100;
            String tempBalance = PriceFormatter.formatPrice(displayBalance);
            String dispBadlance = "0", dispDot = ".00";
            if (tempBalance.contains(".") && tempBalance.length() >= 3) {
                dispBadlance = tempBalance.substring(0, tempBalance.length() - 3);
                dispDot = tempBalance.substring(tempBalance.length() - 3, tempBalance.length());
            }
            tvBalance.setText(dispBadlance);
            tvDot.setText(dispDot);
        }
    }

    public void showExitDialog() {
        // The dialog instance is created once and reused. Cancel posts CancelPayEvent and then
        // finishes; continue only dismisses the dialog.
        if (!notSave) {
            if (dialog == null) {
                dialog = new CustomDialog(activity);
            }
            dialog.setTitle(getString(R.string.alrealdy_creare))
                    .setMessage(getString(R.string.alrealdy_creare_des))
                    .setLeftText(getString(R.string.cancel_pay))
                    .setRightText(getString(R.string.continue_pay))
                    .setLeftClickListener(l -> {
                        dialog.dismiss();
                        OttoManager.getInstance().post(new CancelPayEvent());
                        finish();
                    })
                    .setRightClickListener(l -> dialog.dismiss())
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public void hidePayPlatforms() {
        // Routes on the caller channel once the presenter reports the request as done: 9 and 10 go
        // to verification, 1, 6 and 8 post their own events and finish, and 4 runs
        // PayOrderFinishRunnable.
        switch (payChannel) {
            case 9:
            case 10:
                navigateToPayVerify();
                break;
            case 1:
                postPayStatusAndFinish();
                break;
            case 4:
                onTip(getString(R.string.exchange_success));
                runFinishFlow();
                break;
            case 6:
                onTip(getString(R.string.exchange_success));
                finishWithPaySuccess();
                break;
            case 8:
                postPayEventAndFinish();
                break;
            default:
                // A stored flag under this key plus the order id switches to the presenter's
                // free-order request. Without it, WXPayEntryActivity opens with the order code,
                // and pay_channal is added only for channel 7.
                if (PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("is_sacn_and_reward_member_for_free" + orderData.getId(), false)) {
                    payPresenter.requestFreeOrder(String.valueOf(orderData.getId()));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderData.getOrderCode());
                    if(payChannel== 7){
                        bundle.putInt("pay_channal",payChannel);
                    }
                    PayChannelHelper.resetPayChannel();
                    startActivity(WXPayEntryActivity.class, bundle);
                }
                break;
        }
    }

    public void finishWithPaySuccess() {
        // Posting and finishing are wrapped in runOnUiThread, so this may be called from any
        // thread.
        runOnUiThread(() -> {
            OttoManager.getInstance().post(new FreeMemberFlag(freePaid));
            finish();
        });
    }

    public void runFinishFlow() {
        // PayOrderFinishRunnable receives this activity and runs on the UI thread.
        runOnUiThread(new PayOrderFinishRunnable(this));
    }

    public void navigateToPayVerify() {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", String.valueOf(orderData.getOrderCode()));
        bundle.putString("orderID", String.valueOf(orderData.getId()));
        bundle.putInt("pay_channal", payChannel);
        PayChannelHelper.resetPayChannel();
        startActivity(PayVerifyActivity.class, bundle);
        // Finishing after the start keeps back navigation from the verify screen from returning to
        // this sheet.
        finish();
    }

    public void postPayEventAndFinish() {
        runOnUiThread(() -> {
            PaySuccessEvent paySuccessEvent = new PaySuccessEvent();
            OttoManager.getInstance().post(paySuccessEvent);
            finish();
        });
    }

    public void postPayStatusAndFinish() {
        Logger.logInfo("isMain" + resetActivityOrientation());
        // Runs on the UI thread like the other finishing helpers, and reports the thread before
        // and after the hop.
        activity.runOnUiThread(() -> {
            Logger.logInfo("isMain runOnUiThread" + resetActivityOrientation());
            MemberPaidEvent memberPaidEvent = new MemberPaidEvent();
            memberPaidEvent.setFreePaid(freePaid);
            OttoManager.getInstance().post(memberPaidEvent);
            finish();
        });
    }

    @Subscribe
    public void finishPage(CodeHolder codeHolder) {
        finish();
    }

    @Subscribe
    public void finishActivity(FinishActivityEvent finishActivityEvent) {
        finish();
    }

    @Subscribe
    public void refPaySuccess(MemberOrderInfo memberOrderInfo) {
        finish();
    }

    @Subscribe
    public void verifyWXPayOtto(MemberOrder memberOrder) {
        navigateToPayVerify();
    }

    @Subscribe
    public void refreshCommentState(RefreshCommentEvent refreshCommentEvent) {
        finish();
    }
}
