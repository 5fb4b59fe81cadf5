package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.SelectAddressDialog;
import com.jakewharton.rxbinding.view.RxView;

import app.contract.AddressContract;
import app.presenter2.AddressPresenter;
import app.ui.callback.AddressPickerAction;
import app.ui.callback.AddressSaveAction;
import app.ui.callback.AddressSelectCallback;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 新增收货地址: name, phone, province/city/district from the picker and the street address.
 */
public class AddressActivity extends BaseActivity implements AddressContract.AddressView {
    private final AddressContract.AddressPresenter presenter = new AddressPresenter(this);
    private String province;
    private String city;
    private String district;

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_header_title)).setText("新增地址");
    }

    @Override
    public void setListener() {
        findViewById(R.id.ib_header_back).setOnClickListener(v -> finish());
        RxView.clicks(findViewById(R.id.tv_select_province)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new AddressPickerAction(this), Logger::reportThrowable);
        RxView.clicks(findViewById(R.id.btn_submit)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new AddressSaveAction(this), Logger::reportThrowable);
    }

    @Override
    public void showEmptyAddress() {
        finish();
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public AddressContract.AddressPresenter getPresenter() {
        return presenter;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public static String getProvince(AddressActivity activity) {
        return activity.province;
    }

    public static void setProvince(AddressActivity activity, String province) {
        activity.province = province;
    }

    public static void showAddressPicker(AddressActivity activity) {
        SelectAddressDialog dialog = new SelectAddressDialog(activity);
        dialog.setDismissListener(new AddressSelectCallback(activity));
        dialog.show();
    }
}
