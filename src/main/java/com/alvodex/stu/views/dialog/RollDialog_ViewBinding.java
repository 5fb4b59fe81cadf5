/*
 * Looks up RollDialog's avatar, name and background views by id and assigns them to its fields,
 * then nulls them again on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

public class RollDialog_ViewBinding implements Unbinder {
  public RollDialog target;

  @UiThread
  public RollDialog_ViewBinding(RollDialog target) {
    // Searches the dialog's decor view, so the dialog must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollDialog_ViewBinding(RollDialog target, View source) {
    this.target = target;

    // avatar must be a CircleImageView in the layout; a missing id or any other view class throws
    // while the binding is built.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollDialog target = this.target;
    // Clearing target first lets a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.ivBg = null;
  }
}
