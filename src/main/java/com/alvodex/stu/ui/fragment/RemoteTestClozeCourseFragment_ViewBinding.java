/*
 * Connects the cloze fragment's view fields to the inflated layout. The constructor looks up each
 * required view in source by id, checks its type and assigns it to the target, and unbind sets all
 * six fields back to null.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;

public class RemoteTestClozeCourseFragment_ViewBinding implements Unbinder {
  public RemoteTestClozeCourseFragment target;

  @UiThread
  public RemoteTestClozeCourseFragment_ViewBinding(RemoteTestClozeCourseFragment target,
      View source) {
    this.target = target;

    // The quoted field name appears in the failure message when the view is missing or has another
    // type.
    target.viewpagerQuestion = Utils.findRequiredViewAsType(source, R.id.viewpager_question, "field 'viewpagerQuestion'", NoSlideViewPager.class);
    target.tvClozeTag = Utils.findRequiredViewAsType(source, R.id.tv_cloze_tag, "field 'tvClozeTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scrollviewContent = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'scrollviewContent'", ScrollView.class);
    target.rayRoot = Utils.findRequiredViewAsType(source, R.id.ray_root, "field 'rayRoot'", RelativeLayout.class);
    target.viewpagerindicator = Utils.findRequiredViewAsType(source, R.id.viewpagerindicator, "field 'viewpagerindicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteTestClozeCourseFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerQuestion = null;
    target.tvClozeTag = null;
    target.tvContent = null;
    target.scrollviewContent = null;
    target.rayRoot = null;
    target.viewpagerindicator = null;
  }
}
