/*
 * Finds the turn-back text view under a root view and assigns it to
 * DeterMineToReviewResultActivity, and unbind clears it again.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DeterMineToReviewResultActivity_ViewBinding implements Unbinder {
  private DeterMineToReviewResultActivity target;

  @UiThread
  public DeterMineToReviewResultActivity_ViewBinding(DeterMineToReviewResultActivity target) {
    // The decor view is the default root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeterMineToReviewResultActivity_ViewBinding(DeterMineToReviewResultActivity target,
      View source) {
    this.target = target;

    target.tvTurnBack = Utils.findRequiredViewAsType(source, R.id.tv_turn_back, "field 'tvTurnBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeterMineToReviewResultActivity target = this.target;
    // Unbinding twice throws IllegalStateException because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTurnBack = null;
  }
}
