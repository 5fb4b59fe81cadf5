/*
 * Binds the video fragment's DragFramLayout container, background layout and title text to views
 * in an inflated layout, and clears them on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.widgets.DragFramLayout;

public class RemoteLearningVideoAppreciateFragment_ViewBinding implements Unbinder {
  public RemoteLearningVideoAppreciateFragment target;

  @UiThread
  public RemoteLearningVideoAppreciateFragment_ViewBinding(
      RemoteLearningVideoAppreciateFragment target, View source) {
    this.target = target;

    // flVideo must resolve to a DragFramLayout, the view that the fragment resizes and
    // repositions. Each required lookup fails with an exception naming the field if its id is
    // missing or has a different type.
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", DragFramLayout.class);
    target.rayBg = Utils.findRequiredViewAsType(source, R.id.ray_bg, "field 'rayBg'", RelativeLayout.class);
    target.tvAppreciateTitle = Utils.findRequiredViewAsType(source, R.id.tv_appreciate_title, "field 'tvAppreciateTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningVideoAppreciateFragment target = this.target;
    // Only the first unbind succeeds. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVideo = null;
    target.rayBg = null;
    target.tvAppreciateTitle = null;
  }
}
