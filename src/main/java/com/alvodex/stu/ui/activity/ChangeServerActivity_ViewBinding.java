/*
 * Binds the views of ChangeServerActivity's layout to its public fields and clears them again. A
 * constructor looks each view up by id under a root view and stores it in the matching field of
 * the target activity. unbind() later nulls those same fields and drops the target reference.
 * Bindings are one-shot: once unbind() has run, a second call throws.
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

public class ChangeServerActivity_ViewBinding implements Unbinder {
  public ChangeServerActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so every id below is searched in the
   * whole window.
   */
  @UiThread
  public ChangeServerActivity_ViewBinding(ChangeServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is absent or the view is not of
   * the requested class.
   */
  @UiThread
  public ChangeServerActivity_ViewBinding(ChangeServerActivity target, View source) {
    this.target = target;

    target.ivTitleBtnLeft = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ivTitleBtnLeft'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibtnHeaderRight = Utils.findRequiredViewAsType(source, R.id.ibtn_header_right, "field 'ibtnHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lvChangeServer = Utils.findRequiredViewAsType(source, R.id.lv_change_server, "field 'lvChangeServer'", ListView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  /**
   * The target is cleared before the fields are, so a repeated call hits the null check and throws
   * rather than unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBtnLeft = null;
    target.tvHeaderLeft = null;
    target.btnHeaderRight = null;
    target.ibtnHeaderRight = null;
    target.ivLine = null;
    target.lvChangeServer = null;
    target.tvHeaderTitle = null;
  }
}
