/*
 * Looks up three views of a RemoteLearningVideoDialogModelActivity by id, stores them in the
 * activity's public fields, and can later clear them. The one-argument constructor searches the
 * activity's window decor view, and the two-argument constructor searches any given root view.
 * unbind works once per binding: a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class RemoteLearningVideoDialogModelActivity_ViewBinding implements Unbinder {
  public RemoteLearningVideoDialogModelActivity target;

  @UiThread
  public RemoteLearningVideoDialogModelActivity_ViewBinding(
      RemoteLearningVideoDialogModelActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteLearningVideoDialogModelActivity_ViewBinding(
      RemoteLearningVideoDialogModelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only labels that error.
    target.rbCosplayA = Utils.findRequiredViewAsType(source, R.id.rb_cosplay_a, "field 'rbCosplayA'", RadioButton.class);
    target.rbCosplayB = Utils.findRequiredViewAsType(source, R.id.rb_cosplay_b, "field 'rbCosplayB'", RadioButton.class);
    target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningVideoDialogModelActivity target = this.target;
    // The target reference is cleared before the fields are nulled, so a repeated unbind fails at
    // once instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCosplayA = null;
    target.rbCosplayB = null;
    target.vpActivity = null;
  }
}
