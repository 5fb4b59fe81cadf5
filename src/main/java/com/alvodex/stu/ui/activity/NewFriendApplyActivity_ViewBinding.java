/*
 * Connects NewFriendApplyActivity's eight view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. unbind nulls each field so the activity no longer keeps the
 * views.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewFriendApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; it is null once unbinding has run.
   */
  public NewFriendApplyActivity boundActivity;

  @UiThread
  public NewFriendApplyActivity_ViewBinding(NewFriendApplyActivity boundActivity) {
    this(boundActivity, boundActivity.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendApplyActivity_ViewBinding(NewFriendApplyActivity boundActivity, View sourceView) {
    this.boundActivity = boundActivity;
    boundActivity.ibHeaderBack = Utils.findRequiredViewAsType(sourceView, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    boundActivity.tvHeaderLeft = Utils.findRequiredViewAsType(sourceView, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    boundActivity.tvHeaderTitle = Utils.findRequiredViewAsType(sourceView, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    boundActivity.btnHeaderRight = Utils.findRequiredViewAsType(sourceView, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    boundActivity.ibHeaderRight = Utils.findRequiredViewAsType(sourceView, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    boundActivity.ivLine = Utils.findRequiredViewAsType(sourceView, R.id.iv_line, "field 'ivLine'", ImageView.class);
    boundActivity.lvNewApplication = Utils.findRequiredViewAsType(sourceView, R.id.lv_new_application, "field 'lvNewApplication'", ListView.class);
    // The SimpleDraweeView comes from id iv_new_application. If that view is not a
    // SimpleDraweeView, the lookup throws IllegalStateException, as it does for any missing id.
    boundActivity.ivNoNewApplication = Utils.findRequiredViewAsType(sourceView, R.id.iv_new_application, "field 'ivNoNewApplication'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are nulled, so a second call
    // throws "Bindings already cleared." instead of running twice.
    NewFriendApplyActivity boundActivity = this.boundActivity;
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    boundActivity.ibHeaderBack = null;
    boundActivity.tvHeaderLeft = null;
    boundActivity.tvHeaderTitle = null;
    boundActivity.btnHeaderRight = null;
    boundActivity.ibHeaderRight = null;
    boundActivity.ivLine = null;
    boundActivity.lvNewApplication = null;
    boundActivity.ivNoNewApplication = null;
  }
}
