/*
 * Binds the two views the learn result activity needs and clears them on unbind. Both lookups are
 * required, so a missing view throws during binding rather than leaving a null field.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class KLearnResultActivity_ViewBinding implements Unbinder {
  public KLearnResultActivity target;

  @UiThread
  public KLearnResultActivity_ViewBinding(KLearnResultActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KLearnResultActivity_ViewBinding(KLearnResultActivity target, View source) {
    this.target = target;

    target.btnUpSchool = Utils.findRequiredViewAsType(source, R.id.btn_up_school, "field 'btnUpSchool'", Button.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KLearnResultActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUpSchool = null;
    target.llGroup = null;
  }
}
