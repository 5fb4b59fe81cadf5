/*
 * Binds the header title and back button of the member center activity and clears them on unbind.
 * Both lookups are required.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class KMemberCenterActivity_ViewBinding implements Unbinder {
  public KMemberCenterActivity target;

  @UiThread
  public KMemberCenterActivity_ViewBinding(KMemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KMemberCenterActivity_ViewBinding(KMemberCenterActivity target, View source) {
    this.target = target;

    // A missing view throws here rather than leaving a null field.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KMemberCenterActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.ibHeaderBack = null;
  }
}
