/*
 * Collects an account holder name and an Alipay account to request a cash refund for a course tied
 * to a scanned QR code. initView shows the amount and refund statement from qrCourseInfo. The
 * confirm button checks the inputs and hands an ExchangeCash to the injected CashListCallback
 * presenter. When the presenter calls showPageEmpty, a dialog confirms completion, and its button
 * posts CloseExchangeCashEvent, which this activity and ApplyExchangeCourseActivity both answer by
 * finishing. A link opens ApplyRefundBankActivity instead.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.animation.AnimationType;
import app.dialog.SingleButtonDialog;
import app.di.RefundModule;
import app.di.component.AppComponent;
import app.di.component.RefundComponentImpl;
import app.event.CloseExchangeCashEvent;
import app.presenter.CashListCallback;
import app.ui.contract.PageView;
import app.util.Logger;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.RegexU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ExchangeCash;
import com.alvodex.stu.model.QRCourseInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 支付宝信息
 */
public class ApplyRefundAlipayActivity extends BaseActivity implements PageView {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.tv_rmb)
    public TextView tvRmb;
    @BindView(R.id.edt_user_name)
    public EditText edtUserName;
    @BindView(R.id.edt_user_alipay)
    public EditText edtUserAlipay;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.tv_no_alipay_account)
    public TextView tvNoAlipayAccount;
    @BindView(R.id.tv_refund_rmb)
    public TextView tvRefundRmb;

    @Inject
    public CashListCallback presenter;
    /**
     * Sent as the request's qrCode and forwarded to the bank screen.
     */
    public String scanQrContent;

    public QRCourseInfo qrCourseInfo;


    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Read only from saved instance state, under the keys ApplyExchangeCourseActivity puts
        // into its arguments.
        if (savedInstanceState != null) {
            scanQrContent = savedInstanceState.getString("SCANQR_CONTENT");
            qrCourseInfo = (QRCourseInfo) savedInstanceState.getSerializable("qr_course_info");
        }

    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the refund component with this activity as the module's view, which lets the
        // presenter call back into showPageEmpty.
        RefundComponentImpl
                .builder().appComponent(appComponent).
                refundModule(new RefundModule(this)).build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(R.string.apply_refund);
        // The cost is divided by 100.0 and printed with one decimal in the default locale: 1999
        // gives 19.99, shown as "20.0". The floating divisor keeps the fraction even for integer
        // input.
        tvRmb.setText(String.format("%.1f", qrCourseInfo.getCostMoney() / 100.0));
        tvRefundRmb.setText(qrCourseInfo.getRefundStatement());
    }

    @Override
    public void setListener() {
        // Only the QR content is passed to the bank screen, not the course info.
        RxView.clicks(tvNoAlipayAccount).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    Bundle args = new Bundle();
                    args.putString("SCANQR_CONTENT", scanQrContent);
                    startActivity(ApplyRefundBankActivity.class, args);
                }, Logger::reportThrowable);
        RxView.clicks(ibHeaderBack).throttleFirst(500L,
                TimeUnit.MILLISECONDS)
                .subscribe(v -> finish(),
                        Logger::reportThrowable);
        // The checks run in order. Both fields must be non-empty by raw length, and then the
        // trimmed account must pass RegexU's email or mobile-number test. A bad format gets a
        // short tip; an empty field gets the shared dialog instead.
        RxView.clicks(btnConfirm).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (edtUserName.getText().length() > 0 && edtUserAlipay.getText().length() > 0) {
                        if (RegexU.isEmail(edtUserAlipay.getText().toString().trim())
                                || RegexU.isMobileNO(edtUserAlipay.getText().toString().trim())) {
                            ExchangeCash exchangeCash = new ExchangeCash();
                            exchangeCash.setQrCode(scanQrContent);
                            exchangeCash.setAccountType(0);
                            exchangeCash.setSource("ANDROID");
                            exchangeCash.setZfb(edtUserAlipay.getText().toString().trim());
                            exchangeCash.setAccountName(edtUserName.getText().toString().trim());
                            presenter.onCashListItem(exchangeCash);
                        } else {
                            onTip(getString(R.string.effective_alipayname));
                        }
                    } else {
                        // kickOutDialog is created once and reused by showPageEmpty, so each
                        // caller resets the message and button listener before showing it. The
                        // listener set here only dismisses; showPageEmpty's listener also posts
                        // the close event.
                        if (kickOutDialog == null)
                            kickOutDialog = new SingleButtonDialog(activity);
                        AnimationType animationType = AnimationType.Slidetop;
                        kickOutDialog.setClickToDismiss(false)
                                .setTitleText(getString(R.string.tip))
                                .setMessageText(getString(R.string.infomation))
                                .setButtonText(getString(R.string.got_it))
                                .setDismissOnTouchOutside(false)
                                .setAnimationOffset(700)
                                .setAnimationType(animationType);
                        kickOutDialog.setButtonClickListener(v1 -> {
                            if (kickOutDialog != null)
                                kickOutDialog.dismiss();
                        });
                        kickOutDialog.show();
                    }
                }, Logger::reportThrowable);
    }

    /**
     * Reuses the shared dialog with the your_infomation_done message; its button both dismisses it
     * and posts CloseExchangeCashEvent, which ends this screen and the exchange screen through
     * their subscribers.
     */
    @Override
    public void showPageEmpty() {
        if (kickOutDialog == null)
            kickOutDialog = new SingleButtonDialog(activity);
        AnimationType animationType = AnimationType.Slidetop;
        kickOutDialog.setClickToDismiss(false)
                .setTitleText(getString(R.string.tip))
                .setMessageText(getString(R.string.your_infomation_done))
                .setButtonText(getString(R.string.got_it))
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(animationType);
        kickOutDialog.setButtonClickListener(v -> {
            if (kickOutDialog != null) {
                kickOutDialog.dismiss();
                OttoManager.getInstance().post(new CloseExchangeCashEvent());
            }
        });
        kickOutDialog.show();
    }

    /**
     * Runs for the event this activity posts itself in showPageEmpty, and for any posted
     * elsewhere, while it is registered on the Otto bus.
     */
    @Subscribe
    public void closeExchangeCashActivity(CloseExchangeCashEvent closeExchangeCashEvent) {
        finish();
    }
}
