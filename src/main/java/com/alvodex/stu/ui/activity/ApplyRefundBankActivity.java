/*
 * Collects bank account details for a scanned-QR refund, checks them and passes them as an
 * ExchangeCash to the injected refund presenter. handleResult injects refundPresenter. initView
 * then creates the two pickers and the ExchangeCash being built, and the presenter fills the
 * pickers later through showBands and showProvinces. Picking a bank only writes its name into
 * edtBank. Picking a province and city writes them both into the field and into exchangeCash at
 * once, while the other values are copied from the form on confirm. A CloseExchangeCashEvent, such
 * as the one posted when the completion dialog is dismissed, finishes the activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Band;
import com.alvodex.stu.model.ExchangeCash;
import com.alvodex.stu.model.Province;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.di.component.ApplyRefundBankComponent;
import app.event.CloseExchangeCashEvent;
import app.di.ApplyRefundBankModule;
import app.ui.contract.BandView;
import app.ui.callback.CardNumberWatcher;
import app.presenter.CashCallback;
import app.util.BandSelectDialog;
import app.util.Logger;
import app.util.ProvincePicker;
import app.util.TextFormatter;
import app.dialog.SingleButtonDialog;
import app.animation.AnimationType;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ApplyRefundBankActivity extends BaseActivity implements BandView {
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.edt_cardholder)
    public EditText edtCardholder;
    @BindView(R.id.edt_user_id)
    public EditText edtUserId;
    @BindView(R.id.edt_card_number)
    public EditText edtCardNumber;
    @BindView(R.id.edt_bank)
    public TextView edtBank;
    @BindView(R.id.edt_province_city)
    public TextView edtProvinceCity;
    @BindView(R.id.edt_bank_account)
    public EditText edtBankAccount;
    @BindView(R.id.edt_bank_phone)
    public EditText edtBankPhone;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    public int bankPosition = 0;
    public int provincePosition = 0;
    public BandSelectDialog bankPicker;
    public ProvincePicker provincePicker;
    public ArrayList<Band> bands;
    public ArrayList<Province> provinces;
    public ExchangeCash exchangeCash;
    public boolean submitting = false;
    public int cityPosition = 0;
    public StringBuffer textBuffer=new StringBuffer();
    public char[] textChars;
    public int inputCount=0;
    /**
     * Set from the "SCANQR_CONTENT" extra in getArgs and copied into the request on confirm; it
     * stays null when no bundle arrives.
     */
    public String qrCodeContent;
    /**
     * Injected by handleResult; initView calls it first thing, so injection has to happen before
     * initView.
     */
    @Inject
    public CashCallback refundPresenter;//扫码退款

    /**
     * Also receives the event posted by this activity's own completion dialog, so dismissing that
     * dialog closes this screen as well.
     */
    @Subscribe
    public void closeExchangeCashActivity(CloseExchangeCashEvent m) {
        finish();
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            qrCodeContent = bundle.getString("SCANQR_CONTENT");
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_apply_refund_bank;
    }

    /**
     * Creates the pickers and the ExchangeCash that the picker callbacks and confirm write into;
     * showBands and showProvinces dereference the pickers, so they need this to have run.
     */
    @Override
    public void initView() {
        refundPresenter.onCashHide();
        refundPresenter.onCashShow();
        bankPicker = new BandSelectDialog();
        provincePicker = new ProvincePicker();
        exchangeCash = new ExchangeCash();
    }

    @Override
    public void setListener() {
        // throttleFirst lets through only the first click in each 500 ms window, so a double tap
        // 200 ms apart opens the picker once.
        RxView.clicks(edtBank)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    bankPicker.show();
                    // The listener is set again on every opening, and the position indexes the
                    // list stored by showBands. Only the name goes to the field, so the bank
                    // reaches the request as edtBank's text on confirm.
                    bankPicker.setListener(position -> {
                        edtBank.setText(bands.get(position).getBankName());
                        Logger.logInfo("select Band" + bands.get(position).getBankName());
                    });
                }, Logger::reportThrowable);
        RxView.clicks(edtProvinceCity)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    provincePicker.show();
                    // The two positions pick a province and then a city in that province's city
                    // list, so (1, 2) uses the third city of the second province. Province and
                    // city go into exchangeCash here, not on confirm.
                    provincePicker.setOnSelectListener((position, position1) -> {
                        edtProvinceCity.setText(provinces.get(position).getProvinceName() + " " + provinces.get(position).getCities().get(position1).getCityName());
                        exchangeCash.setProvince(provinces.get(position).getProvinceName());
                        exchangeCash.setCity(provinces.get(position).getCities().get(position1).getCityName());
                        Logger.logInfo("select Province" + provinces.get(position).getProvinceName() + " " + provinces
                                .get(position).getCities().get(position1).getCityName());
                    });
                }, Logger::reportThrowable);

        RxView.clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    finish();
                }, Logger::reportThrowable);
        RxView.clicks(btnConfirm)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                            // All seven fields must be non-empty by untrimmed length, so a lone
                            // space counts. Otherwise the information dialog below is shown and
                            // nothing is sent.
                            if (edtCardholder.getText().length() > 0
                                    && edtUserId.getText().length() > 0
                                    && edtCardNumber.getText().length() > 0
                                    && edtBank.getText().length() > 0
                                    && edtProvinceCity.getText().length() > 0
                                    && edtBankAccount.getText().length() > 0
                                    && edtBankPhone.getText().length() > 0
                                    ) {
                                // Checks run in order (ID card, then bank card, then phone) and
                                // stop at the first failure with a tip.
                                if(!TextFormatter.isValidIdCard(edtUserId.getText().toString())) {
                                    onTip(getString(R.string.effective_id_card));
                                    return;
                                }
                                // Spaces are removed before checking, so "6222 0000 0000 0000"
                                // becomes 16 digits and passes; 16 to 19 digits inclusive are
                                // accepted.
                                String temp = edtCardNumber.getText().toString().replace(" ","").trim();
                                if(!TextFormatter.isNumeric(temp)||temp.length()<16||temp.length() > 19){
                                    onTip(getString(R.string.effective_bank_card));
                                    return;
                                }
                                // The phone must be numeric and exactly 11 characters long; the
                                // length is taken on the untrimmed text, while the stored value is
                                // trimmed.
                                if (!TextFormatter.isNumeric(edtBankPhone.getText().toString()) ||
                                        edtBankPhone.length() != 11) {
                                    onTip(getString(R.string.effective_phone_num));
                                    return;
                                }
                                // The trimmed field values and the cleaned card number are copied
                                // into the shared exchangeCash, which already holds province and
                                // city from the picker.
                                exchangeCash.setQrCode(qrCodeContent);
                                exchangeCash.setAccountType(1);
                                exchangeCash.setSource("ANDROID");
                                exchangeCash.setAccountName(edtCardholder.getText().toString().trim());
                                exchangeCash.setIdNo(edtUserId.getText().toString().trim());
                                exchangeCash.setBankCard(temp);
                                exchangeCash.setAccountBank(edtBank.getText().toString().trim());
                                exchangeCash.setBranchBank(edtBankAccount.getText().toString().trim());
                                exchangeCash.setMobile(edtBankPhone.getText().toString().trim());
                                // A later submit reuses this same exchangeCash object, so each
                                // attempt overwrites the fields set by the previous one.
                                refundPresenter.onCashResult(exchangeCash);
                            }else {
                                // One dialog instance is created and reused; each show sets its
                                // texts and listener again, so it serves both this prompt and
                                // showRegionEmpty.
                                if (kickOutDialog == null) {
                                    kickOutDialog = new SingleButtonDialog(activity);
                                }
                                AnimationType effect = AnimationType.Slidetop;
                                kickOutDialog.setClickToDismiss(false)
                                        .setTitleText(getString(R.string.tip))
                                        .setMessageText(getString(R.string.infomation))
                                        .setButtonText(getString(R.string.got_it))
                                        .setDismissOnTouchOutside(false)
                                        .setAnimationOffset(700)
                                        .setAnimationType(effect)
                                        .setButtonClickListener((view) -> {
                                            if (kickOutDialog != null) {
                                                kickOutDialog.dismiss();
                                            }
                                        });
                                kickOutDialog.show();
                            }
                }, Logger::reportThrowable);
        edtCardNumber.addTextChangedListener(new CardNumberWatcher(this));

    }
    /**
     * Builds the per-screen component from the app component and this activity's module, then
     * injects refundPresenter.
     */
    @Override
    public void handleResult(AppComponent component) {
        ApplyRefundBankComponent.builder()
                .dependencies(component)
                .module(new ApplyRefundBankModule(this))
                .build()
                .inject(this);
    }
    /**
     * Keeps the list for the selection callback and loads it into the province picker;
     * provincePicker must already exist from initView.
     */
    @Override
    public void showProvinces(ArrayList<Province> provinces) {
        this.provinces = provinces;
        provincePicker.attach(this);
        provincePicker.setProvinces(provinces);
    }

    /**
     * Same pattern for banks: the list is kept so the selection callback can read bank names by
     * position.
     */
    @Override
    public void showBands(ArrayList<Band> bands) {
        this.bands = bands;
        bankPicker.attachTo(this);
        bankPicker.showBands(bands);
    }

    /**
     * Shows the "information submitted" dialog; dismissing it closes the exchange pages.
     */
    @Override
    public void showRegionEmpty() {
        if (kickOutDialog == null) {
            kickOutDialog = new SingleButtonDialog(activity);
        }
        AnimationType effect = AnimationType.Slidetop;
        kickOutDialog.setClickToDismiss(false)
                .setTitleText(getString(R.string.tip))
                .setMessageText(getString(R.string.your_infomation_done))
                .setButtonText(getString(R.string.got_it))
                .setDismissOnTouchOutside(false)
                .setAnimationOffset(700)
                .setAnimationType(effect)
                .setButtonClickListener((view) -> {
                    if (kickOutDialog != null) {
                        kickOutDialog.dismiss();
                        // Posting the close event after dismissing ends this activity through
                        // closeExchangeCashActivity.
                        OttoManager.getInstance().post(new CloseExchangeCashEvent());
                    }
                });
        kickOutDialog.show();
    }
}
