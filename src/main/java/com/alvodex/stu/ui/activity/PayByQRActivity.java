/*
 * Shows a QR code encoding an order's payment URL so another person can scan and pay it, and lets
 * the user share that URL as a link through Alipay or WeChat using the UMeng share SDK. getArgs
 * reads the platform, order, QR type, channel and balance flag. initView chooses the share texts
 * and URL by QR type and channel, renders the QR image, derives isMemberPay and then starts
 * polling or a query through the injected presenter. An order code passed to setDialogTitle opens
 * WXPayEntryActivity, shows a confirmation dialog for member payments, or posts a bus event and
 * closes. onDestroy stops polling however the screen ends.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayPlatformsData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.wxapi.WXPayEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.ui.callback.PayByQRShareListener;
import app.ui.callback.PayByQRShareCallback;
import app.ui.contract.DialogView;
import app.presenter.OrderStatusView;
import app.util.Logger;
import app.util.QrCodeHelper;
import app.util.PayChannelHelper;
import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.common.widget.dialog.QrPayPopup;
import app.di.component.PayComponent;
import app.di.component.AppComponent;
import app.event.CodeHolder;
import app.event.FreeMemberFlag;
import app.event.MemberOrder;
import app.event.MemberOrderInfo;
import app.event.TaStub;
import app.di.LedgerModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 二维码支付,支持分享
 */

public class PayByQRActivity extends BaseActivity implements DialogView {
    @BindView(R.id.sdv_qr)
    public SimpleDraweeView sdvQr;
    @BindView(R.id.ll_share_to_alipay)
    public LinearLayout llShareToAlipay;
    @BindView(R.id.ll_share_to_aliwechat)
    public LinearLayout llShareToAliwechat;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;

    /**
     * Filled in initView and used as the shared link's title and description; they stay empty
     * until then.
     */
    public String shareTitle = "";
    public String shareDescription = "";
    public String shareSummary = "";

    /**
     * True when qrType is 2 or payChannel is 6 or 8; it is set in initView before the presenter
     * call that receives it.
     */
    public boolean isMemberPay;
    public int payChannel;

    public PayPlatformsData payPlatformsData;
    public OrderData orderData;
    public String payUrl;
    public QrPayPopup shareHelper;
    public int qrType = 0;

    public String balanceType = "N";
    /**
     * qrType value for a foreign payment, which adds the foreign_comment text as the showType
     * parameter.
     */
    public static final int FOREIGN_PAY_TYPE = 1;

    /**
     * Created in initView and written by setDialogTitle, so setDialogTitle's non-member path needs
     * initView to have run first.
     */
    public Bundle payArgs;
    @Inject
    public OrderStatusView presenter;

    /**
     * Static accessors that expose the share summary and the popup to callers outside the
     * activity.
     */
    public static String getShareSummary(PayByQRActivity ctx) {
        return ctx.shareSummary;
    }

    public static QrPayPopup getShareHelper(PayByQRActivity ctx) {
        return ctx.shareHelper;
    }


    @Override
    public void setDialogTitle(String orderCode) {
        // Ignores results once the activity is not alive, so no dialog is shown and no screen is
        // started on a dead activity.
        if (!isActivityAlive()) {
            return;
        }
        if (isMemberPay) {
            presenter.stopPolling();
            // Channel 7 goes straight to WXPayEntryActivity; other member channels first show a
            // confirmation dialog and act only when its button is tapped.
            if (payChannel == 7) {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                bundle.putInt("pay_channal", payChannel);
                PayChannelHelper.resetPayChannel();
                startActivity(WXPayEntryActivity.class, bundle, true);
            } else {
                // kickOutDialog is created once and reused; tap-to-dismiss and outside-touch
                // dismissal are off, so the button, which runs the cleanup below, is the only way
                // out.
                if (kickOutDialog == null) {
                    kickOutDialog = new SingleButtonDialog(activity);
                }
                kickOutDialog
                        .setClickToDismiss(false)
                        .setMessageText(getString(R.string.member_pay_by_qr_success))
                        .setDismissOnTouchOutside(false)
                        .setTitleText(getString(R.string.tip))
                        .setAnimationOffset(700)
                        .setAnimationType(AnimationType.Slidetop)
                        .setButtonText(getString(R.string.got_it))
                        .setButtonClickListener(view -> {
                            kickOutDialog.dismiss();
                            // Closes PayOrderActivity instances, then posts FreeMemberFlag(false)
                            // for channel 6, TaStub for channel 8, or otherwise a MemberOrderInfo
                            // with the paid code on the UI thread, before finishing this screen.
                            StudentApplication.getInstance().finishActivitiesByName(".PayOrderActivity");
                            if (payChannel == 6) {
                                // 通知
                                OttoManager.getInstance().post(new FreeMemberFlag(false));
                            } else if (payChannel == 8) {
                                OttoManager.getInstance().post(new TaStub());
                            } else {
                                MemberOrderInfo memberOrderInfo = new MemberOrderInfo();
                                memberOrderInfo.setMemberOrderCode(orderCode);
                                runOnUiThread(() -> OttoManager.getInstance().post(memberOrderInfo));
                            }
                            finish();
                        });
                kickOutDialog.show();
            }
        } else {
            // Channels 9, 10 and 11 post MemberOrder and close without calling stopPolling here;
            // onDestroy stops polling when the activity is destroyed.
            if (payChannel == 9
                    || payChannel == 10
                    || payChannel == 11) {
                OttoManager.getInstance().post(new MemberOrder());
                finish();
            } else {
                presenter.stopPolling();
                // Reuses the payArgs bundle created in initView, adding the order code and
                // channel; a second call overwrites the same keys.
                payArgs.putString("orderCode", orderCode);
                payArgs.putInt("pay_channal", payChannel);
                PayChannelHelper.resetPayChannel();
                startActivity(WXPayEntryActivity.class, payArgs, true);
            }
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_pay;
    }

    /**
     * Closes the screen on any CodeHolder event from the Otto bus while this object is registered
     * there.
     */
    @Subscribe
    public void finishPage(CodeHolder codeHolder) {
        finish();
    }

    /**
     * Does nothing here; this screen closes through setDialogTitle, finishPage or the back button.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void getArgs(Bundle bundle) {
        // The bundle is not null-checked here and must be present. payChannel defaults to 0, and
        // balanceType becomes null when pay_qr_type_bolance is missing.
        payPlatformsData = (PayPlatformsData) bundle.getSerializable("pay_by_qr");
        orderData = (OrderData) bundle.getSerializable("pay_by_qr_orderdata");
        qrType = bundle.getInt("pay_qr_type", 0);
        payChannel = bundle.getInt("pay_channal");
        balanceType = bundle.getString("pay_qr_type_bolance");
    }

    @Override
    public void initView() {

        shareHelper = new QrPayPopup(activity);

        payArgs = new Bundle();
        tvHeaderTitle.setText(R.string.pay_by_family);

        // qrType 1 adds foreign_comment as showType and qrType 2 adds qr_member. For any other
        // qrType, channels 6 and 8 also use the member texts and qr_member, breaking out of the
        // switch early, and everything else gets a URL without showType. For example, qrType 0
        // with channel 8 yields the member description and showType qr_member.
        switch (qrType) {
            case FOREIGN_PAY_TYPE:
                shareTitle = getString(R.string.pay_by_qr);
                shareDescription = getString(R.string.pay_by_qr_des);
                payUrl = payPlatformsData.getPayRequestUrl() + "?orderCode=" + orderData.getOrderCode()
                        + "&showType=" + getString(R.string.foreign_comment)
                        + "&useBalance=" + balanceType + "&agentType=";
                break;
            case 2:
                shareTitle = getString(R.string.pay_by_qr);
                shareDescription = getString(R.string.member_pay_by_qr_des);
                payUrl = payPlatformsData.getPayRequestUrl() + "?orderCode=" + orderData.getOrderCode()
                        + "&showType=" + getString(R.string.qr_member)
                        + "&useBalance=" + balanceType + "&agentType=";
                break;
            default:
                if (payChannel == 6) {
                    shareTitle = getString(R.string.pay_by_qr);
                    shareDescription = getString(R.string.member_pay_by_qr_des);
                    payUrl = payPlatformsData.getPayRequestUrl() + "?orderCode=" + orderData.getOrderCode()
                            + "&showType=" + getString(R.string.qr_member)
                            + "&useBalance=" + balanceType + "&agentType=";
                    break;
                } else if (payChannel == 8) {
                    shareTitle = getString(R.string.pay_by_qr);
                    shareDescription = getString(R.string.member_pay_by_qr_des);
                    payUrl = payPlatformsData.getPayRequestUrl() + "?orderCode=" + orderData.getOrderCode()
                            + "&showType=" + getString(R.string.qr_member)
                            + "&useBalance=" + balanceType + "&agentType=";
                    break;
                }
                payUrl = payPlatformsData.getPayRequestUrl() + "?orderCode=" + orderData.getOrderCode()
                        + "&useBalance=" + balanceType + "&agentType=";
                Logger.logInfo("url :" + payUrl + "QR");
                shareTitle = getString(R.string.pay_by_qr);
                shareDescription = getString(R.string.pay_by_qr_des);
                break;
        }
        shareSummary = getString(R.string.pay_by_share_des);
        Bitmap b = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_login_alvodex);
        // The QR content is payUrl plus the pay_by_qr_qr string, drawn at 400 by 400 with the app
        // icon bitmap passed in; the shared link appends pay_by_qr_link instead.
        Bitmap mBitmap = QrCodeHelper.createQrCode(payUrl + getString(R.string.pay_by_qr_qr), 400, 400, b);
        sdvQr.setImageBitmap(mBitmap);

        // Derived after the switch but before the presenter call below, which receives it; for
        // example, qrType 2 with channel 0 gives true.
        isMemberPay = qrType == 2 || payChannel == 6 || payChannel == 8;

        // Channels 10 and 11 poll by order code; every other channel runs one queryOrder with
        // flags true and false.
        if (payChannel == 10 || payChannel == 11) {
            presenter.startPolling(orderData.getOrderCode());
        } else {
            presenter.queryOrder(true, false, isMemberPay, orderData);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果交给友盟分享处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling on every destruction, which covers paths such as finishPage and the
        // channel 9 to 11 branch, since they finish without stopping it first.
        presenter.stopPolling();
    }

    @Override
    public void setListener() {
        // Both share buttons build a UMWeb link from payUrl plus pay_by_qr_link, with the current
        // title, description and a gift thumbnail. Taps within 1000 ms of the last accepted one
        // are dropped, and Alipay results go to PayByQRShareListener.
        RxView.clicks(llShareToAlipay).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            UMWeb web = new UMWeb(payUrl + getString(R.string.pay_by_qr_link));
            web.setTitle(shareTitle);//标题
            web.setDescription(shareDescription);//描述
            //自定义图标
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
            web.setThumb(image);
            new ShareAction(activity).setPlatform(SHARE_MEDIA.ALIPAY)
                    .setCallback(new PayByQRShareListener(PayByQRActivity.this)).withMedia(web).share();
        }, Logger::reportThrowable);
        RxView.clicks(llShareToAliwechat).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            UMWeb web = new UMWeb(payUrl + getString(R.string.pay_by_qr_link));
            web.setTitle(shareTitle);//标题
            web.setDescription(shareDescription);//描述
            //自定义图标
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift));
            web.setThumb(image);
            // WeChat shares use SHARE_MEDIA.WEIXIN and report to PayByQRShareCallback instead.
            new ShareAction(PayByQRActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(new PayByQRShareCallback(PayByQRActivity.this)).withMedia(web).share();
        }, Logger::reportThrowable);
        // Back here finishes directly, without querying the order; onDestroy then stops polling.
        RxView.clicks(ibHeaderBack).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            finish();
        }, Logger::reportThrowable);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Injects presenter through injectQR, with this activity given to LedgerModule; presenter
        // is null until then, and initView calls it.
        PayComponent.builder()
                .dependencies(appComponent)
                .module(new LedgerModule(this))
                .build()
                .injectQR(this);
    }
}
