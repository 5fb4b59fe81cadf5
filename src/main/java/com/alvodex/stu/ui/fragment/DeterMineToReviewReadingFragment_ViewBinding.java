/*
 * Binds the reading fragment's outer layout and its pager to views found by id in the given root
 * view, and nulls both on unbind. A missing id or a wrong view type fails in the constructor.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.viewpager.MultifunctionalOutInnerViewPager;

public class DeterMineToReviewReadingFragment_ViewBinding implements Unbinder {
  public DeterMineToReviewReadingFragment target;

  @UiThread
  public DeterMineToReviewReadingFragment_ViewBinding(DeterMineToReviewReadingFragment target,
      View source) {
    this.target = target;

    target.rlReading = Utils.findRequiredViewAsType(source,
        R.id.rl_reading, "field 'rlReading'", RelativeLayout.class);
    target.vpReading = Utils.findRequiredViewAsType(source,
        R.id.vp_reading, "field 'vpReading'", MultifunctionalOutInnerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared first, a second unbind throws IllegalStateException.
    DeterMineToReviewReadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlReading = null;
    target.vpReading = null;
  }
}
