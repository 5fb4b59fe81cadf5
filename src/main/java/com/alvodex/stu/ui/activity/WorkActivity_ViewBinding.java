/*
 * Binds four views from a WorkActivity's layout to its public fields and clears them again later.
 * Each findRequiredViewAsType lookup throws IllegalStateException if the id is missing or the view
 * has another type. The one-argument constructor searches from the window decor view.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class WorkActivity_ViewBinding implements Unbinder {
  public WorkActivity target;

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkActivity_ViewBinding(WorkActivity target, View source) {
    this.target = target;

    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.flOcrContent = Utils.findRequiredViewAsType(source, R.id.fl_ocr_content, "field 'flOcrContent'", FrameLayout.class);
    target.rlGroupTitle = Utils.findRequiredViewAsType(source, R.id.rl_group_title, "field 'rlGroupTitle'", RelativeLayout.class);
    target.ibGroupBack = Utils.findRequiredViewAsType(source, R.id.ib_header_group_back, "field 'ibGroupBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call to unbind throws instead of running
    // twice.
    this.target = null;

    target.tvHeaderTitle = null;
    target.flOcrContent = null;
    target.rlGroupTitle = null;
    target.ibGroupBack = null;
  }
}
