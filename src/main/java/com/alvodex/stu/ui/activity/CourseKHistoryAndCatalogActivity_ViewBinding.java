/*
 * Assigns CourseHistoryAndCatalog's four view fields (back button, tab strip, title and pager) by
 * id under a root view, and nulls them on unbind. A missing id, or a view of another type, makes
 * findRequiredViewAsType fail and name the field.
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

public class CourseKHistoryAndCatalogActivity_ViewBinding implements Unbinder {
  public CourseKHistoryAndCatalogActivity target;

  @UiThread
  public CourseKHistoryAndCatalogActivity_ViewBinding(CourseKHistoryAndCatalogActivity target) {
    // Defaults the root to the window's decor view, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseKHistoryAndCatalogActivity_ViewBinding(CourseKHistoryAndCatalogActivity target,
      View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tbTab = Utils.findRequiredViewAsType(source, R.id.tb_tab, "field 'tbTab'", TabLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseKHistoryAndCatalogActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tbTab = null;
    target.tvHeaderTitle = null;
    target.vpTab = null;
  }
}
