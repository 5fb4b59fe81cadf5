/*
 * Connects the preference-setting activity's pager, return button, next control and nav strip to
 * its fields, and nulls them on unbind. If any of the four ids is missing or has the wrong class,
 * the constructor throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class PreferenceSettingActivity_ViewBinding implements Unbinder {
  public PreferenceSettingActivity target;

  @UiThread
  public PreferenceSettingActivity_ViewBinding(PreferenceSettingActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferenceSettingActivity_ViewBinding(PreferenceSettingActivity target, View source) {
    this.target = target;

    target.vpPreferenceSetting = Utils.findRequiredViewAsType(source, R.id.vp_preference_setting, "field 'vpPreferenceSetting'", ViewPager.class);
    target.ibPreferenceReturn = Utils.findRequiredViewAsType(source, R.id.ib_preference_return, "field 'ibPreferenceReturn'", ImageButton.class);
    // The field named ivPreferenceSettingNext is bound to the tv_skip view and typed as TextView.
    target.ivPreferenceSettingNext = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'ivPreferenceSettingNext'", TextView.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceSettingActivity target = this.target;
    // Because target is cleared before the fields, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPreferenceSetting = null;
    target.ibPreferenceReturn = null;
    target.ivPreferenceSettingNext = null;
    target.llNav = null;
  }
}
