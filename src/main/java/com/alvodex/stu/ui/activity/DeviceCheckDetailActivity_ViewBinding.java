/*
 * Connects the eight view fields of DeviceCheckDetailActivity to their layout ids and later clears
 * them, through ButterKnife's Unbinder contract. The two-argument constructor does every lookup
 * under the given root view. unbind drops the link to the activity and nulls each field, so a view
 * cannot be reached through the activity after unbinding.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DeviceCheckDetailActivity_ViewBinding implements Unbinder {
  public DeviceCheckDetailActivity target;

  /**
   * Searches the activity's whole window by using its decor view as the root.
   */
  @UiThread
  public DeviceCheckDetailActivity_ViewBinding(DeviceCheckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing under source or the view has another type,
   * so a layout change that removes one of these ids fails here.
   */
  @UiThread
  public DeviceCheckDetailActivity_ViewBinding(DeviceCheckDetailActivity target, View source) {
    this.target = target;

    //顶部title binding
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    //标题
    target.tvPermissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_permission_title, "field 'tvPermissionTitle'", TextView.class);
    //权限状态
    target.tvPermissionStatus = Utils.findRequiredViewAsType(source, R.id.tv_permission_status, "field 'tvPermissionStatus'", TextView.class);
    //权限icon
    target.ibPermissionClose = Utils.findRequiredViewAsType(source, R.id.ib_permission_close, "field 'ibPermissionClose'", ImageButton.class);
    //点击事件
    target.rlCameraPermission = Utils.findRequiredViewAsType(source, R.id.rl_camera_permission, "field 'rlCameraPermission'", RelativeLayout.class);
    //展示图片
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", SimpleDraweeView.class);
    //设置权限信息
    target.tvSetInfo = Utils.findRequiredViewAsType(source, R.id.tv_setting_info, "field 'tvSetInfo'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second unbind finds it null and throws instead
   * of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceCheckDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvPermissionTitle = null;
    target.tvPermissionStatus = null;
    target.ibPermissionClose = null;
    target.rlCameraPermission = null;
    target.ivDetail = null;
    target.tvSetInfo = null;
  }
}
