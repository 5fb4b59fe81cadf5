/*
 * Connects the person-settings activity's header and settings-row views to its fields by id, and
 * clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * if the id is absent from the layout or the view is not of the stated class. The layout must
 * therefore contain all ten ids. After unbind, the activity holds no references to these views.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class PersonSettingActivity_ViewBinding implements Unbinder {
  public PersonSettingActivity target;

  @UiThread
  public PersonSettingActivity_ViewBinding(PersonSettingActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSettingActivity_ViewBinding(PersonSettingActivity target, View source) {
    this.target = target;

    // The quoted field text appears only in the exception message if this lookup fails.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlPersonSettingClearData = Utils.findRequiredViewAsType(source, R.id.rl_person_setting_clear_data, "field 'rlPersonSettingClearData'", RelativeLayout.class);
    target.tvNewSetting = Utils.findRequiredViewAsType(source, R.id.tv_new_setting, "field 'tvNewSetting'", TextView.class);
    target.rlPersonSettingUpdateVersion = Utils.findRequiredViewAsType(source, R.id.rl_person_setting_update_version, "field 'rlPersonSettingUpdateVersion'", RelativeLayout.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.ibCheckDevice = Utils.findRequiredViewAsType(source, R.id.ib_check_devie, "field 'ibCheckDevice'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSettingActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ivLine = null;
    target.rlPersonSettingClearData = null;
    target.tvNewSetting = null;
    target.rlPersonSettingUpdateVersion = null;
    target.rlAbout = null;
    target.ibCheckDevice = null;
  }
}
