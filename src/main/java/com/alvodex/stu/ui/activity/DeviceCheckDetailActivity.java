/*
 * Shows whether one device permission (camera, microphone or SD card, picked by checkType) is
 * granted, and sends the user to the app settings screen when it is not. getArgs stores the type
 * from the incoming bundle, and initView uses it to fill the title, status, hint and icon.
 * setListener wires the back button and the permission row. onActivityResult re-reads the status
 * for request code 16061 and then broadcasts a DeviceCheckRefreshEvent through Otto. Every step
 * branches on the same checkType, so a value outside 1–3 leaves the layout's own texts and image
 * untouched and makes the row click do nothing.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.PermissionUtils;
import app.util.Logger;
import app.di.component.AppComponent;
import app.core.base.event.DeviceCheckRefreshEvent;

import java.util.concurrent.TimeUnit;

public class DeviceCheckDetailActivity extends BaseActivity {

    //头部标头
    @BindView(R.id.ib_header_back) public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title) public TextView tvHeaderTitle;
    //权限标题
    @BindView(R.id.tv_permission_title) public TextView tvPermissionTitle;
    //权限状态
    @BindView(R.id.tv_permission_status) public TextView tvPermissionStatus;
    //权限的图标
    @BindView(R.id.ib_permission_close) public ImageButton ibPermissionClose;
    //点击事件 摄像头权限
    @BindView(R.id.rl_camera_permission) public RelativeLayout rlCameraPermission;
    //展示的ICON
    @BindView(R.id.iv_detail) public SimpleDraweeView ivDetail;
    //设置权限信息
    @BindView(R.id.tv_setting_info) public TextView tvSetInfo;

    //1 摄像头 2 麦克风 3 SD卡
    public int checkType = 0;

    @Override
    public int setView() {
        return R.layout.activity_device_check_detail;
    }

    /**
     * Bundle.getInt returns 0 when "device_check_type" is absent, and no switch below handles 0,
     * so a caller that omits the key gets an unfilled screen.
     */
    @Override
    public void getArgs(Bundle args) {
        //接收参数
        checkType = args.getInt("device_check_type");
    }

    @Override
    public void initView() {
        // Relies on checkType already being set by getArgs. In every case a granted permission
        // shows already_on in c_928e8e, and a missing one shows to_turn_on in c_f0b801.
        switch (checkType){
            case 1:
                tvHeaderTitle.setText(getString(R.string.camera_permission)); //摄像头权限
                tvPermissionTitle.setText(getString(R.string.camera_permission)); //摄像头权限
                // The permission is queried separately for the text and for the colour, so both
                // calls see the state at this moment and are not cached.
                tvPermissionStatus.setText(PermissionUtils.hasCameraPermission(this)?getString(R.string.already_on):getString(R.string.to_turn_on));//已开启
                tvPermissionStatus.setTextColor(PermissionUtils.hasCameraPermission(this)?getResources().getColor(R.color.c_928e8e):getResources().getColor(R.color.c_f0b801));//已开启
                tvSetInfo.setText(getString(R.string.turn_on_camera_way)); //摄像头权限开启提示
                ivDetail.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.ic_camera_permission));    //icon图片
                break;
            case 2:
                tvHeaderTitle.setText(getString(R.string.mic_permissions));//麦克风权限
                tvPermissionTitle.setText(getString(R.string.mic_permissions));//麦克风权限
                tvPermissionStatus.setText(PermissionUtils.hasMicPermission(this)?getString(R.string.already_on):getString(R.string.to_turn_on));//已开启
                tvPermissionStatus.setTextColor(PermissionUtils.hasMicPermission(this)?getResources().getColor(R.color.c_928e8e):getResources().getColor(R.color.c_f0b801));//已开启
                tvSetInfo.setText(getString(R.string.turn_on_mac_way));//麦克风权限开启提示
                ivDetail.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.ic_mic_permission));    //icon图片
                break;
            case 3:
                tvHeaderTitle.setText(getString(R.string.sdcard_permissions));//SD卡权限
                tvPermissionTitle.setText(getString(R.string.sdcard_permissions));//SD卡权限
                tvPermissionStatus.setText(PermissionUtils.hasStoragePermission(this)?getString(R.string.already_on):getString(R.string.to_turn_on));//已开启
                tvPermissionStatus.setTextColor(PermissionUtils.hasStoragePermission(this)?getResources().getColor(R.color.c_928e8e):getResources().getColor(R.color.c_f0b801));//已开启
                tvSetInfo.setText(getString(R.string.turn_on_sdcard_way));//SD卡权限开启提示
                ivDetail.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.ic_sdcard_permission));    //icon图片
                break;
        }
    }

    /**
     * throttleFirst passes the first click and drops any further clicks in the next 500 ms. Errors
     * in either stream go to Logger.reportThrowable instead of crashing.
     */
    @Override
    public void setListener() {
        //返回按钮
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> onBackPressed(), Logger::reportThrowable);
        //点击事件 权限开启
        RxView.clicks(rlCameraPermission)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // temp becomes true only when the permission for the current type is missing;
                    // for an unknown type it stays false.
                    boolean temp = false;
                    switch (checkType){
                        case 1:
                            temp = !PermissionUtils.hasCameraPermission(this);//true 没有开启

                            break;
                        case 2:
                            temp = !PermissionUtils.hasMicPermission(this);//true 没有开启

                            break;
                        case 3:
                            temp = !PermissionUtils.hasStoragePermission(this);//true 没有开启

                            break;
                    }
                    // Tapping the row when the permission is already granted does nothing; only a
                    // missing permission opens the app settings.
                    if (temp == true){
                        PermissionUtils.openAppSettings(this);
                    }
                }, Logger::reportThrowable);
    }

    /**
     * No injected dependencies are used here, so the hook is left empty.
     */
    @Override
    public void handleResult(AppComponent appComponent) {
    }

    /**
     * Adds nothing to the default behaviour, so the throttled back button and the system back key
     * both just close the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The status is refreshed only for request code 16061. The DeviceCheckRefreshEvent below is
     * posted for every result, whatever its code, so listeners re-check the device state each time
     * this screen gets a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //设置页返回的请求码，刷新权限状态
        if (requestCode == 16061){
            // Uses the same text and colour rule as initView, but changes only the status line.
            // The title, hint and icon stay as they are.
            switch (checkType){
                case 1:
                    tvPermissionStatus.setText(PermissionUtils.hasCameraPermission(this)?getString(R.string.already_on):getString(R.string.to_turn_on));//已开启
                    tvPermissionStatus.setTextColor(PermissionUtils.hasCameraPermission(this)?getResources().getColor(R.color.c_928e8e):getResources().getColor(R.color.c_f0b801));//已开启
                    break;
                case 2:
                    tvPermissionStatus.setText(PermissionUtils.hasMicPermission(this)?getString(R.string.already_on):getString(R.string.to_turn_on));//已开启
                    tvPermissionStatus.setTextColor(PermissionUtils.hasMicPermission(this)?getResources().getColor(R.color.c_928e8e):getResources().getColor(R.color.c_f0b801));//已开启
                    break;
                case 3:
                    tvPermissionStatus.setText(PermissionUtils.hasStoragePermission(this)?getString(R.string.already_on):getString(R.string.to_turn_on));//已开启
                    tvPermissionStatus.setTextColor(PermissionUtils.hasStoragePermission(this)?getResources().getColor(R.color.c_928e8e):getResources().getColor(R.color.c_f0b801));//已开启
                    break;
            }
        }
        //发送通知
        OttoManager.getInstance().post(new DeviceCheckRefreshEvent());
        super.onActivityResult(requestCode, resultCode, data);
    }
}
