/*
 * Connects MyPlanActivity's nine header and content view fields to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any root it is given. unbind nulls each field so the activity no longer keeps the
 * views.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; it is null once unbinding has run.
   */
  public MyPlanActivity boundActivity;

  @UiThread
  public MyPlanActivity_ViewBinding(MyPlanActivity boundActivity) {
    this(boundActivity, boundActivity.getWindow().getDecorView());
  }

  @UiThread
  public MyPlanActivity_ViewBinding(MyPlanActivity boundActivity, View sourceView) {
    this.boundActivity = boundActivity;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has another type. The quoted field name appears in that message, so every header id listed
    // here must exist in activity_my_plan.
    boundActivity.ibHeaderBack = Utils.findRequiredViewAsType(sourceView, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    boundActivity.tvHeaderLeft = Utils.findRequiredViewAsType(sourceView, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    boundActivity.tvHeaderTitle = Utils.findRequiredViewAsType(sourceView, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    boundActivity.ibHeaderRight = Utils.findRequiredViewAsType(sourceView, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    boundActivity.btnHeaderRight = Utils.findRequiredViewAsType(sourceView, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    boundActivity.tvHeaderRight = Utils.findRequiredViewAsType(sourceView, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    boundActivity.ivLine = Utils.findRequiredViewAsType(sourceView, R.id.iv_line, "field 'ivLine'", ImageView.class);
    boundActivity.rlHeader = Utils.findRequiredViewAsType(sourceView, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    boundActivity.flContent = Utils.findRequiredViewAsType(sourceView, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are nulled, so a second call
    // throws "Bindings already cleared.".
    MyPlanActivity boundActivity = this.boundActivity;
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    boundActivity.ibHeaderBack = null;
    boundActivity.tvHeaderLeft = null;
    boundActivity.tvHeaderTitle = null;
    boundActivity.ibHeaderRight = null;
    boundActivity.btnHeaderRight = null;
    boundActivity.tvHeaderRight = null;
    boundActivity.ivLine = null;
    boundActivity.rlHeader = null;
    boundActivity.flContent = null;
  }
}
