/*
 * Shows an upgrade tip and a square clickable area, both sized from the screen size, for the
 * account whose openid and access_token came in as arguments. A tap is handled by
 * UpgradeWXAccountClickListener, and the injected presenter answers through ChatView callbacks.
 * showChatEmpty returns openid and access_token to the caller with RESULT_OK and closes.
 * showChatMessage opens ChooseAccountActivity for result 2001, and an OK result from it leads to
 * the same return.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.UpgradeWXAccountClickListener;
import app.ui.contract.ChatView;
import app.presenter.PairView;
import app.util.LayoutScaler;
import app.di.component.AppComponent;
import app.di.component.UpgradeWXAccountInjector;
import app.di.UpgradeWxAccountModule;

import javax.inject.Inject;

public class UpgradeWXAccountActivity extends BaseActivity implements ChatView {
    public String openId;
    public String accessToken;
    public String oldOpenId;

    @Inject
    public PairView presenter;

    @BindView(R.id.tv_wx_upgrade_tip)
    public TextView tvWxUpgradeTip;
    @BindView(R.id.rl_wx_account_upgrade)
    public LinearLayout rlWxAccountUpgrade;

    @Override
    public int setView() {
        return R.layout.aty_wx_account_upgrade;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Bundle.getString gives null for a missing key, and that null would be passed back in the
        // result.
        openId = bundle.getString("openid");
        accessToken = bundle.getString("access_token");
    }

    @Override
    public void initView() {
        // The casts need both views to sit in a FrameLayout, otherwise they throw
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvWxUpgradeTip.getLayoutParams();
        // Integer division happens before multiplying: on a 1080x1920 screen, 1080/25=43, times 3
        // gives 129 px side margins, and 1920/10=192, times 3 gives a 576 px top margin.
        layoutParams.setMargins(StudentApplication.getScreenWidth() / 25 * 3, StudentApplication.getScreenHeight() / 10 * 3, StudentApplication.getScreenWidth() / 25 * 3, 0);
        tvWxUpgradeTip.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) rlWxAccountUpgrade.getLayoutParams();
        // Width and height both come from the screen width, so the area is square, e.g. 1080/25*8
        // = 43*8 = 344 px.
        layoutParams1.width = StudentApplication.getScreenWidth() / 25 * 8;
        layoutParams1.height = StudentApplication.getScreenWidth() / 25 * 8;
        // The left and top margins are taken from LayoutScaler rather than straight from the
        // screen size.
        layoutParams1.setMargins(LayoutScaler.scaleByHeight(7, 20), LayoutScaler.scaleByWidth(3, 4) - LayoutScaler.scaleByHeight(3, 20), 0, 0);
        rlWxAccountUpgrade.setLayoutParams(layoutParams1);

        // The tip is set to 16sp in code.
        tvWxUpgradeTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void setListener() {
        rlWxAccountUpgrade.setOnClickListener(new UpgradeWXAccountClickListener(this));
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        UpgradeWXAccountInjector.builder()
                .appComponent(appComponent)
                .module(new UpgradeWxAccountModule(this))
                .build()
                .injectUpgradeWxAccount(this);
    }

    @Override
    public void showChatEmpty() {
        // The caller gets back the same openid and access_token this screen was started with.
        Intent intent = new Intent();
        intent.putExtra("openid", openId);
        intent.putExtra("access_token", accessToken);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void showChatMessage(String openIdOld) {
        // The openid passed to this callback goes under "chooseaccount", separate from the current
        // and old openids.
        Bundle bundle = new Bundle();
        bundle.putString("chooseaccount", openIdOld);
        bundle.putString("openid", openId);
        bundle.putString("openid_old", oldOpenId);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, ChooseAccountActivity.class);
        // Request code 2001 must match the check in onActivityResult.
        startActivityForResult(intent, 2001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 2001 ends the flow; all other results leave this screen
        // open.
        if (resultCode == RESULT_OK && requestCode == 2001) {
            showChatEmpty();
        }
    }
}
