/*
 * Shows a fixed "about" screen whose title comes from a string resource, with a back button and
 * two rows that each open HtmlActivity on a web page. The base activity drives the lifecycle:
 * setView supplies the layout, initView sets the title on the bound view, and setListener wires
 * the clicks. getArgs and handleResult do nothing here, so the screen needs no arguments and no
 * injected objects.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

public class AlvodexAboutAty extends BaseActivity {
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.rl_provision_poc)
    public RelativeLayout rlProvisionPoc;
    @BindView(R.id.rl_permit)
    public RelativeLayout rlPermit;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    @Override
    public void getArgs(Bundle arg) {

    }

    @Override
    public int setView() {
        return R.layout.activity_alvodex_about;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.about_alvodex));
    }

    @Override
    public void setListener() {
        // Each click stream uses throttleFirst(500 ms), so a second tap within half a second of
        // the first is dropped instead of acting twice. Errors go to Logger.reportThrowable rather
        // than ending the stream with a crash.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    onBackPressed();
                }, Logger::reportThrowable);

        RxView.clicks(rlProvisionPoc)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // HtmlActivity gets its page under "html_url" and an optional heading under
                    // "html_vip_title". The permit row below passes no title, and the false flag
                    // goes through to the base startActivity overload.
                    Bundle arg = new Bundle();
                    arg.putString("html_url", "http://www.lumen.example/policy.html");
                    arg.putString("html_vip_title", "LUMEN 隐私政策");
                    startActivity(HtmlActivity.class, arg, false);
                }, Logger::reportThrowable);

        RxView.clicks(rlPermit)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    Bundle arg = new Bundle();
                    arg.putString("html_url", "https://www.lumen.example/lumen-class/agreement/index.html");
                    startActivity(HtmlActivity.class, arg, false);
                }, Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }
}
