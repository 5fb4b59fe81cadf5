/*
 * Butter Knife binding that fills the activity's five view fields by resource id and clears them
 * again in unbind.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;

public class CourseDeterMineToReviewActivity_ViewBinding implements Unbinder {
  public CourseDeterMineToReviewActivity target;

  @UiThread
  public CourseDeterMineToReviewActivity_ViewBinding(CourseDeterMineToReviewActivity target) {
    // With no root view given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDeterMineToReviewActivity_ViewBinding(CourseDeterMineToReviewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.llIncHeader = Utils.findRequiredViewAsType(source, R.id.ll_inc_header, "field 'llIncHeader'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_close, "field 'ivBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    target.npbDeterMineProgress = Utils.findRequiredViewAsType(source, R.id.npb_determine_progress, "field 'npbDeterMineProgress'", PageProgressBar.class);
    target.mvovPager = Utils.findRequiredViewAsType(source, R.id.mvov_pager, "field 'mvovPager'", MultifunctionalOutViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDeterMineToReviewActivity target = this.target;
    // Unbinding twice throws; target is cleared first so later calls fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIncHeader = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.npbDeterMineProgress = null;
    target.mvovPager = null;
  }
}
