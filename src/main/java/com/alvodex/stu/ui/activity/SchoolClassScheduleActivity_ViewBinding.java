/*
 * Assigns SchoolClassScheduleActivity's four view fields by looking up each id under a root view
 * and checking its type, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.alvodex.stu.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SchoolClassScheduleActivity_ViewBinding implements Unbinder {
  public SchoolClassScheduleActivity activity;

  @UiThread
  public SchoolClassScheduleActivity_ViewBinding(SchoolClassScheduleActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SchoolClassScheduleActivity_ViewBinding(SchoolClassScheduleActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    activity.ibHeaderBack = Utils.findRequiredViewAsType(view, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    activity.tvHeaderRight = Utils.findRequiredViewAsType(view, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    activity.tbHeader = Utils.findRequiredViewAsType(view, R.id.tb_header, "field 'tbHeader'", TabLayout.class);
    activity.vpContent = Utils.findRequiredViewAsType(view, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SchoolClassScheduleActivity activity = this.activity;
    // unbind works once: the first call nulls the activity reference, so a second call throws
    // here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ibHeaderBack = null;
    activity.tvHeaderRight = null;
    activity.tbHeader = null;
    activity.vpContent = null;
  }
}
