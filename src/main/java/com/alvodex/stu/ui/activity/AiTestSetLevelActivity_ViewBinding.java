/*
 * Butter Knife binding that fills the four @BindView fields of AiTestSetLevelActivity, covering
 * the pager, background, return button and next button, and clears them on unbind. The
 * one-argument constructor searches the window's decor view; findRequiredViewAsType throws an
 * exception naming the field when an id is missing or its view has the wrong type.
 */
package com.alvodex.stu.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AiTestSetLevelActivity_ViewBinding implements Unbinder {
  public AiTestSetLevelActivity target;

  @UiThread
  public AiTestSetLevelActivity_ViewBinding(AiTestSetLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiTestSetLevelActivity_ViewBinding(AiTestSetLevelActivity target, View source) {
    this.target = target;

    target.vpPreferenceSetting = Utils.findRequiredViewAsType(source, R.id.vp_preference_setting, "field 'vpPreferenceSetting'", ViewPager.class);
    target.ivPreferenceBg = Utils.findRequiredViewAsType(source, R.id.iv_preference_bg, "field 'ivPreferenceBg'", SimpleDraweeView.class);
    target.ibPreferenceReturn = Utils.findRequiredViewAsType(source, R.id.ib_preference_return, "field 'ibPreferenceReturn'", ImageButton.class);
    target.ivPreferenceSettingNext = Utils.findRequiredViewAsType(source, R.id.iv_preference_setting_next, "field 'ivPreferenceSettingNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields, so a second unbind throws instead of clearing twice;
    // after unbind the activity's view fields are null.
    AiTestSetLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPreferenceSetting = null;
    target.ivPreferenceBg = null;
    target.ibPreferenceReturn = null;
    target.ivPreferenceSettingNext = null;
  }
}
