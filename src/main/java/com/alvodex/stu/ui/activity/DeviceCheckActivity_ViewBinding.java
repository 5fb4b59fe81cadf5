/*
 * Binds DeviceCheckActivity's twelve views by looking each one up by id under a root view and
 * assigning it to the matching field. Each of the three permission rows has a status text, a close
 * icon and a clickable layout, and the header back button, title and device row make up the rest.
 * unbind nulls every field once the target reference has been dropped.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DeviceCheckActivity_ViewBinding implements Unbinder {
  private DeviceCheckActivity target;

  @UiThread
  public DeviceCheckActivity_ViewBinding(DeviceCheckActivity target) {
    // When no root is given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceCheckActivity_ViewBinding(DeviceCheckActivity target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has a different type, and the quoted
    // field name is used in the error message. The microphone row is bound from the id
    // rl_mac_permission.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvCameraPermissionStatus = Utils.findRequiredViewAsType(source, R.id.tv_camera_permission_status, "field 'tvCameraPermissionStatus'", TextView.class);
    target.ibCameraPermissionClose = Utils.findRequiredViewAsType(source, R.id.ib_camera_permission_close, "field 'ibCameraPermissionClose'", ImageButton.class);
    target.rlCameraPermission = Utils.findRequiredViewAsType(source, R.id.rl_camera_permission, "field 'rlCameraPermission'", RelativeLayout.class);
    target.tvMicPermissionStatus = Utils.findRequiredViewAsType(source, R.id.tv_mic_permission_status, "field 'tvMicPermissionStatus'", TextView.class);
    target.ibMicPermissionClose = Utils.findRequiredViewAsType(source, R.id.ib_mic_permission_close, "field 'ibMicPermissionClose'", ImageButton.class);
    target.rlMacPermission = Utils.findRequiredViewAsType(source, R.id.rl_mac_permission, "field 'rlMacPermission'", RelativeLayout.class);
    target.tvSdcPermissionStatus = Utils.findRequiredViewAsType(source, R.id.tv_sdc_permission_status, "field 'tvSdcPermissionStatus'", TextView.class);
    target.ibSdcPermissionClose = Utils.findRequiredViewAsType(source, R.id.ib_sdc_permission_close, "field 'ibSdcPermissionClose'", ImageButton.class);
    target.rlSdcPermission = Utils.findRequiredViewAsType(source, R.id.rl_sdc_permission, "field 'rlSdcPermission'", RelativeLayout.class);
    target.rlDevicePermission = Utils.findRequiredViewAsType(source, R.id.rl_device_permission, "field 'rlDevicePermission'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceCheckActivity target = this.target;
    // A second call throws because the target was already cleared. This also means the field
    // nulling below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the twelve bound fields is set back to null, so the activity should not touch
    // these views after unbinding.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvCameraPermissionStatus = null;
    target.ibCameraPermissionClose = null;
    target.rlCameraPermission = null;
    target.tvMicPermissionStatus = null;
    target.ibMicPermissionClose = null;
    target.rlMacPermission = null;
    target.tvSdcPermissionStatus = null;
    target.ibSdcPermissionClose = null;
    target.rlSdcPermission = null;
    target.rlDevicePermission = null;
  }
}
