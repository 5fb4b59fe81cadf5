package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.suke.widget.SwitchButton;

import app.client.core.event.ProtectEyesEvent;
import app.event.ProtectEyesSwitchChangeEvent;
import app.ui.callback.LearnTimeUpdateAction;
import app.ui.callback.ProtectEyesFinishAction;
import app.ui.callback.ProtectEyesSwitchListener;
import app.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 护眼模式: the switch sets the per-student eye-protection flag; the learned time counts on.
 */
public class ProtectEyesActivity extends BaseActivity {
    private ImageButton ibHeaderBack;
    private SwitchButton sbProtectEyes;

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return R.layout.aty_protect_eyes;
    }

    @Override
    public void initView() {
        ibHeaderBack = findViewById(R.id.ib_header_back);
        ((TextView) findViewById(R.id.tv_header_title)).setText("护眼模式");
        sbProtectEyes = findViewById(R.id.sb_protect_eyes);
        sbProtectEyes.setChecked(PreferenceU.getInstance(context).getBoolean("PROTECT_EYE_OPEN_PARAM" + StudentApplication.getStudentId(), false));
        long baseTime = PreferenceU.getInstance(context).getLong("PROTECT_EYE_OPEN_TIME_PARAM" + StudentApplication.getStudentId(), 0L) / 1000;
        subscriptions.add(Observable.interval(0L, 1L, TimeUnit.SECONDS).compose(ioToMainTransformer())
                .subscribe(new LearnTimeUpdateAction(this, baseTime), Logger::reportThrowable));
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ProtectEyesFinishAction(this), Logger::reportThrowable);
        sbProtectEyes.setOnCheckedChangeListener(new ProtectEyesSwitchListener(this));
    }

    public static void setEyeProtect(ProtectEyesActivity activity, boolean open) {
        PreferenceU.getInstance(activity.context).saveBoolean("PROTECT_EYE_OPEN_PARAM" + StudentApplication.getStudentId(), open);
        OttoManager.getInstance().post(new ProtectEyesEvent());
        OttoManager.getInstance().post(new ProtectEyesSwitchChangeEvent());
    }
}
