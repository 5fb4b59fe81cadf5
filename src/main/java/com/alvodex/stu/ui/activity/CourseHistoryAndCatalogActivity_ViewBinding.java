/*
 * Finds the four views that CourseHistoryAndCatalogActivity needs by resource ID, stores them in
 * its public fields and nulls them when unbound.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class CourseHistoryAndCatalogActivity_ViewBinding implements Unbinder {
  public CourseHistoryAndCatalogActivity target;

  @UiThread
  public CourseHistoryAndCatalogActivity_ViewBinding(CourseHistoryAndCatalogActivity target) {
    // Searches the views from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseHistoryAndCatalogActivity_ViewBinding(CourseHistoryAndCatalogActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tbTab = Utils.findRequiredViewAsType(source, R.id.tb_tab, "field 'tbTab'", TabLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHistoryAndCatalogActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.ibHeaderBack = null;
    target.tbTab = null;
    target.tvHeaderTitle = null;
    target.vpTab = null;
  }
}
