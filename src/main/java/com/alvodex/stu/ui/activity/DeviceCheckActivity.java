/*
 * Shows whether the camera, microphone and storage permissions are granted, with a close icon on
 * each row that lacks its permission. Tapping a row opens DeviceCheckDetailActivity with a type
 * code for that permission, and the device row opens TestRecorderVideoActivity. The statuses are
 * read again whenever a PermissionRefreshEvent arrives on the bus, so the detail screen can update
 * this one.
 */
package com.alvodex.stu.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.util.PermissionUtils;
import app.util.Logger;
import app.di.component.AppComponent;
import app.event.PermissionRefreshEvent;

import java.util.concurrent.TimeUnit;

public class DeviceCheckActivity extends BaseActivity {

    @BindView(R.id.ib_header_back)
    ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_camera_permission_status)
    TextView tvCameraPermissionStatus;
    @BindView(R.id.ib_camera_permission_close)
    ImageButton ibCameraPermissionClose;
    @BindView(R.id.rl_camera_permission)
    RelativeLayout rlCameraPermission;
    @BindView(R.id.tv_mic_permission_status)
    TextView tvMicPermissionStatus;
    @BindView(R.id.ib_mic_permission_close)
    ImageButton ibMicPermissionClose;
    @BindView(R.id.rl_mac_permission)
    RelativeLayout rlMacPermission;
    @BindView(R.id.tv_sdc_permission_status)
    TextView tvSdcPermissionStatus;
    @BindView(R.id.ib_sdc_permission_close)
    ImageButton ibSdcPermissionClose;
    @BindView(R.id.rl_sdc_permission)
    RelativeLayout rlSdcPermission;
    @BindView(R.id.rl_device_permission)
    RelativeLayout rlDevicePermission;

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.activity_device_check;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.device_check));
        // Below Android 6.0 (API 23) the storage row is hidden, though its status is still
        // computed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            rlSdcPermission.setVisibility(View.GONE);
        }
        refreshPermissionStatus();
    }

    private void refreshPermissionStatus() {
        // Each permission is checked twice: once for the on/off text and once for the close icon.
        // The icon is visible only when the permission is missing.
        tvCameraPermissionStatus.setText(PermissionUtils.hasCameraPermission(this) ? getString(R.string.already_on) : getString(R.string.already_off));
        tvMicPermissionStatus.setText(PermissionUtils.hasMicPermission(this) ? getString(R.string.already_on) : getString(R.string.already_off));
        tvSdcPermissionStatus.setText(PermissionUtils.hasStoragePermission(this) ? getString(R.string.already_on) : getString(R.string.already_off));
        ibCameraPermissionClose.setVisibility(PermissionUtils.hasCameraPermission(this) ? View.GONE : View.VISIBLE);
        ibMicPermissionClose.setVisibility(PermissionUtils.hasMicPermission(this) ? View.GONE : View.VISIBLE);
        ibSdcPermissionClose.setVisibility(PermissionUtils.hasStoragePermission(this) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setListener() {
        // All three rows share one listener type, which tells them apart by view id.
        rlCameraPermission.setOnClickListener(new PermissionClickListener());
        rlMacPermission.setOnClickListener(new PermissionClickListener());
        rlSdcPermission.setOnClickListener(new PermissionClickListener());
        // Header back and device-row taps are throttled to one every 500 ms, and errors go to
        // Logger.
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(ignore -> onBackPressed(), Logger::reportThrowable);
        RxView.clicks(rlDevicePermission).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(ignore -> startActivity(TestRecorderVideoActivity.class), Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent component) {

    }

    // Static accessor for starting an activity from the click listener
    public static void startActivityOf(DeviceCheckActivity activity, Class c, Bundle bundle) {
        activity.startActivity(c, bundle);
    }

    /**
     * An inner class, so it reaches the activity through DeviceCheckActivity.this.
     */
    public class PermissionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // Codes 1 to 3 mark camera, microphone and storage. A view with any other id sends a
            // bundle without the key.
            switch (view.getId()) {
                case R.id.rl_camera_permission:
                    bundle.putInt("device_check_type", 1);
                    break;
                case R.id.rl_mac_permission:
                    bundle.putInt("device_check_type", 2);
                    break;
                case R.id.rl_sdc_permission:
                    bundle.putInt("device_check_type", 3);
                    break;
            }
            DeviceCheckActivity.startActivityOf(DeviceCheckActivity.this, DeviceCheckDetailActivity.class, bundle);
        }
    }

    @Subscribe
    public void permissionRefresh(PermissionRefreshEvent event) {
        refreshPermissionStatus();
    }
}
