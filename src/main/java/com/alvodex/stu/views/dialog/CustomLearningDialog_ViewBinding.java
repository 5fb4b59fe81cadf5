/*
 * Binds the start button of the learning dialog by id into its public field and clears it on
 * unbind. Binding must run on the UI thread.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.Button;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CustomLearningDialog_ViewBinding implements Unbinder {
  public CustomLearningDialog target;

  @UiThread
  public CustomLearningDialog_ViewBinding(CustomLearningDialog target) {
    // Uses the window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomLearningDialog_ViewBinding(CustomLearningDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Button.
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start_setting, "field 'btnStart'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLearningDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
  }
}
