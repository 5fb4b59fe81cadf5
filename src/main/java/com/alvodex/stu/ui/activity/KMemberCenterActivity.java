/*
 * Hosts the member center fragment in fl_fragment under a header titled with the buy string. The
 * header's back button closes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.KMemberCenterFragment;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

public class KMemberCenterActivity extends BaseActivity {

    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;

    public KMemberCenterFragment memberFragment;

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold a KMemberCenterFragment in
        // fl_fragment. It is reused so that no second copy is stacked on top.
        if (fragmentManager.findFragmentById(R.id.fl_fragment) instanceof KMemberCenterFragment) {
            memberFragment = (KMemberCenterFragment) fragmentManager.findFragmentById(R.id.fl_fragment);
        } else {
            memberFragment = KMemberCenterFragment.newInstance(true);
            // The fragment is added only when none is already attached.
            fragmentManager.beginTransaction().add(R.id.fl_fragment, memberFragment).commit();
        }
        tvHeaderTitle.setText(R.string.buy);
    }

    @Override
    public int setView() {
        return R.layout.activity_k_member_center;
    }

    @Override
    public void setListener() {
        // Clicks are throttled to one per 500 ms, and errors are reported through Logger.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    finish();
                }, Logger::reportThrowable);
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void handleResult(AppComponent appComponent) {
    }
}
