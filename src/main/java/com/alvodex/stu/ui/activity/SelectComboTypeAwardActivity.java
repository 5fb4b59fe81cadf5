/*
 * Screen that hosts a VipMemberAwardFragment in its rl_combos container under a fixed title.
 * getArgs keeps the awardCode and couponCode passed in, which the public getters return. The back
 * button closes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.VipMemberAwardFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class SelectComboTypeAwardActivity extends BaseActivity {
    /**
     * Both codes default to empty strings, and getArgs keeps "" when the key is absent, so the
     * getters never return null when arguments are missing.
     */
    public String awardCode = "";
    public String couponCode = "";
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.ib_header_back) public ImageButton ibHeaderBack;

    public String getAwardCode() {
        return awardCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    @Override
    public int setView() {
        return R.layout.aty_select_combo_type;
    }

    @Override
    public void handleResult(AppComponent component) {

    }

    @Override
    public void getArgs(Bundle arg) {
        if (arg != null) {
            awardCode = arg.getString("awardCode", "");
            couponCode = arg.getString("couponCode", "");
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.study_plan_);
        VipMemberAwardFragment vipMemberAwardFragment = VipMemberAwardFragment.newInstance();
        // The fragment is added only when the container holds none, so a fragment already placed
        // there, such as one restored after recreation, is not joined by a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_combos) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_combos, vipMemberAwardFragment).commit();
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap calls finish only once.
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> finish());
    }

}
