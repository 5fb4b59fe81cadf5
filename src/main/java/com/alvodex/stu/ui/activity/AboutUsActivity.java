/*
 * Shows the About Us screen: a localized header title, the app's version text from VersionU and
 * fixed contact text. It reads no Bundle arguments. The only listener is on the back button, which
 * hands closing to AboutUsCloseListener.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.VersionU;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.AboutUsCloseListener;
import app.di.component.AppComponent;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    /**
     * Receives the version text built by VersionU from the context.
     */
    @BindView(R.id.tv_person_about_us_versionName)
    public TextView tvPersonAboutUsVersionName;
    @BindView(R.id.tv_person_about_us_info)
    public TextView tvPersonAboutUsInfo;

    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.about_us));
        tvPersonAboutUsVersionName.setText(VersionU.getVersionInfo(context));
        // The text is hard-coded rather than a string resource, and it is split into three lines
        // with \n.
        tvPersonAboutUsInfo.setText("网址:www.company.example\nEmail:info@company.example\n电话:010-55500000");
    }

    @Override
    public void setListener() {
        // Unlike the ability screens, this button has no throttle; the click goes straight to
        // AboutUsCloseListener, which is given this activity.
        ibHeaderBack.setOnClickListener(new AboutUsCloseListener(this));
    }

    @Override
    public void handleResult(AppComponent component) {

    }

    @Override
    public int setView() {
        return R.layout.aty_about_us;
    }
}
