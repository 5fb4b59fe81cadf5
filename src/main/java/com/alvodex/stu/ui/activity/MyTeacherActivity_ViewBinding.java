/*
 * Binds MyTeacherActivity's three view fields from the decor view or from a given root, and nulls
 * them again on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MyTeacherActivity_ViewBinding implements Unbinder {
  public MyTeacherActivity boundActivity;

  @UiThread
  public MyTeacherActivity_ViewBinding(MyTeacherActivity boundActivity) {
    this(boundActivity, boundActivity.getWindow().getDecorView());
  }

  @UiThread
  public MyTeacherActivity_ViewBinding(MyTeacherActivity boundActivity, View sourceView) {
    this.boundActivity = boundActivity;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // of another type.
    boundActivity.tvMyTeacherHistory = Utils.findRequiredViewAsType(sourceView, R.id.tv_my_teacher_history, "field 'tvMyTeacherHistory'", TextView.class);
    boundActivity.ibHeaderBack = Utils.findRequiredViewAsType(sourceView, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    boundActivity.flFragment = Utils.findRequiredViewAsType(sourceView, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a second unbind finds null and throws
    // "Bindings already cleared.".
    MyTeacherActivity boundActivity = this.boundActivity;
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    boundActivity.tvMyTeacherHistory = null;
    boundActivity.ibHeaderBack = null;
    boundActivity.flFragment = null;
  }
}
