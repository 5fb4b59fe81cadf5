package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.AdvertisementDetailOpenListener;
import app.ui.callback.AdvertisementFinishListener;

/**
 * 广告弹窗: shows "ad_info"; a tap opens its detail page, close returns RESULT_OK.
 */
public class AdvertisementActivity extends BaseActivity {
    private AdvertisementInfo adInfo;

    @Override
    public void getArgs(Bundle bundle) {
        adInfo = bundle == null ? null : (AdvertisementInfo) bundle.getSerializable("ad_info");
    }

    @Override
    public int setView() {
        return R.layout.aty_advertisement;
    }

    @Override
    public void initView() {
        setResult(RESULT_OK);
        if (adInfo != null) {
            ((TextView) findViewById(R.id.tv_ad_title)).setText(adInfo.getActivity_name());
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_ad_title).setOnClickListener(new AdvertisementDetailOpenListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new AdvertisementFinishListener(this));
    }

    public static AdvertisementInfo getAdInfo(AdvertisementActivity activity) {
        return activity.adInfo;
    }

    public static void launchActivity(AdvertisementActivity activity, Class<?> clazz, Bundle bundle, boolean finish) {
        activity.startActivity(clazz, bundle, finish);
    }
}
