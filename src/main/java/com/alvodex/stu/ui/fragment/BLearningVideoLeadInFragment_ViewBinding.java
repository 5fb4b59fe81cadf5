/*
 * Binds the six views the lead-in fragment reads (video host, background, title text, scroll view,
 * still frame and question container) from its layout into public fields, and nulls them again in
 * unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.widgets.DragFramLayout;

public class BLearningVideoLeadInFragment_ViewBinding implements Unbinder {
  public BLearningVideoLeadInFragment target;

  @UiThread
  public BLearningVideoLeadInFragment_ViewBinding(BLearningVideoLeadInFragment target, View source) {
    this.target = target;

    // A missing id or wrong view class throws at once, so the layout and these field types must
    // stay in step.
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rayBg = Utils.findRequiredViewAsType(source, R.id.ray_bg, "field 'rayBg'", RelativeLayout.class);
    target.tvAppreciateTitle = Utils.findRequiredViewAsType(source, R.id.tv_appreciate_title, "field 'tvAppreciateTitle'", TextView.class);
    target.svLeadin = Utils.findRequiredViewAsType(source, R.id.sv_leadin, "field 'svLeadin'", ScrollView.class);
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningVideoLeadInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeat call hits the check above instead of
    // clearing twice.
    this.target = null;

    target.flVideo = null;
    target.rayBg = null;
    target.tvAppreciateTitle = null;
    target.svLeadin = null;
    target.ivVideoFrame = null;
    target.container = null;
  }
}
