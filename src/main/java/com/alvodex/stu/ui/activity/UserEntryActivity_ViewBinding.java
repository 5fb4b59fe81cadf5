/*
 * Connects UserEntryActivity's four view fields to the views with matching ids under a root view,
 * and unbind clears them again. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. The target reference is dropped before the fields
 * are nulled.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserEntryActivity_ViewBinding implements Unbinder {
  public UserEntryActivity target;

  @UiThread
  public UserEntryActivity_ViewBinding(UserEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEntryActivity_ViewBinding(UserEntryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.ivUserEntryBackground = Utils.findRequiredViewAsType(source, R.id.iv_user_entry_background, "field 'ivUserEntryBackground'", SimpleDraweeView.class);
    target.ivUserEntryBack = Utils.findRequiredViewAsType(source, R.id.iv_user_entry_back, "field 'ivUserEntryBack'", ImageView.class);
    target.flUserEntryContent = Utils.findRequiredViewAsType(source, R.id.fl_user_entry_content, "field 'flUserEntryContent'", FrameLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEntryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserEntryBackground = null;
    target.ivUserEntryBack = null;
    target.flUserEntryContent = null;
    target.tvSkip = null;
  }
}
