/*
 * Binds the five views of the level-setting preference screen to public fields on
 * PreferenceSettingSetLevelActivity and clears them again on unbind. Each field is assigned once
 * in the constructor and set back to null in unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PreferenceSettingSetLevelActivity_ViewBinding implements Unbinder {
  public PreferenceSettingSetLevelActivity activity;

  @UiThread
  public PreferenceSettingSetLevelActivity_ViewBinding(PreferenceSettingSetLevelActivity activity) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // the required lookups below throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PreferenceSettingSetLevelActivity_ViewBinding(PreferenceSettingSetLevelActivity activity,
      View source) {
    this.activity = activity;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name only appears in that error.
    activity.vpPreferenceSetting = Utils.findRequiredViewAsType(source, R.id.vp_preference_setting, "field 'vpPreferenceSetting'", ViewPager.class);
    activity.ivPreferenceBg = Utils.findRequiredViewAsType(source, R.id.iv_preference_bg, "field 'ivPreferenceBg'", SimpleDraweeView.class);
    activity.ibPreferenceReturn = Utils.findRequiredViewAsType(source, R.id.ib_preference_return, "field 'ibPreferenceReturn'", ImageButton.class);
    activity.ivPreferenceSettingNext = Utils.findRequiredViewAsType(source, R.id.iv_preference_setting_next, "field 'ivPreferenceSettingNext'", ImageView.class);
    activity.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceSettingSetLevelActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes a second unbind call reach the exception
    // above.
    this.activity = null;

    activity.vpPreferenceSetting = null;
    activity.ivPreferenceBg = null;
    activity.ibPreferenceReturn = null;
    activity.ivPreferenceSettingNext = null;
    activity.llNav = null;
  }
}
