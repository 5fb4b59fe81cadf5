/*
 * Fills the fragment's four bound view fields by looking up their ids under the source view, and
 * clears them again on unbind. Each lookup checks the found view against the field's type, using
 * the field name in its error text.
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
import com.alvodex.stu.views.widgets.DragFramLayout;

public class RemoteLearningVideoLeadInFragment_ViewBinding implements Unbinder {
  public RemoteLearningVideoLeadInFragment target;

  @UiThread
  public RemoteLearningVideoLeadInFragment_ViewBinding(RemoteLearningVideoLeadInFragment target,
      View source) {
    // The target is kept so unbind can null out the same fields later.
    this.target = target;

    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rayBg = Utils.findRequiredViewAsType(source, R.id.ray_bg, "field 'rayBg'", RelativeLayout.class);
    target.tvAppreciateTitle = Utils.findRequiredViewAsType(source, R.id.tv_appreciate_title, "field 'tvAppreciateTitle'", TextView.class);
    target.svLeadin = Utils.findRequiredViewAsType(source, R.id.sv_leadin, "field 'svLeadin'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningVideoLeadInFragment target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVideo = null;
    target.rayBg = null;
    target.tvAppreciateTitle = null;
    target.svLeadin = null;
  }
}
