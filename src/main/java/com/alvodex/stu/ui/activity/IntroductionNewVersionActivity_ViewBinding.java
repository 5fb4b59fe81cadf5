/*
 * Binds the guide pager and its page indicator from the activity's layout into its fields, and
 * nulls them on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;

public class IntroductionNewVersionActivity_ViewBinding implements Unbinder {
  public IntroductionNewVersionActivity target;

  @UiThread
  public IntroductionNewVersionActivity_ViewBinding(IntroductionNewVersionActivity target) {
    // The decor view is the search root, covering the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionNewVersionActivity_ViewBinding(IntroductionNewVersionActivity target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type throws at binding time.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionNewVersionActivity target = this.target;
    // unbind works once; target is cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.indicator = null;
  }
}
