/*
 * Binds the two option rows, the cancel button, both containers and the group layout of
 * SelectBuyDialog, and nulls all six on unbind. Every lookup is required, so a missing id or a
 * view of the wrong class throws during construction. unbind is one-shot: it clears target first,
 * so a second call finds null and throws IllegalStateException.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SelectBuyDialog_ViewBinding implements Unbinder {
  public SelectBuyDialog target;

  @UiThread
  public SelectBuyDialog_ViewBinding(SelectBuyDialog target) {
    // Uses the decor view as root, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBuyDialog_ViewBinding(SelectBuyDialog target, View source) {
    this.target = target;

    // The quoted field name is passed along so that a failed lookup can report which field it was
    // for.
    target.rlBuyAlvodex = Utils.findRequiredViewAsType(source, R.id.rl_buy_alvodex, "field 'rlBuyAlvodex'", RelativeLayout.class);
    target.rlBuyForeignComment = Utils.findRequiredViewAsType(source, R.id.rl_buy_foreign_comment, "field 'rlBuyForeignComment'", RelativeLayout.class);
    target.llContainerBtn = Utils.findRequiredViewAsType(source, R.id.ll_container_btn, "field 'llContainerBtn'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBuyDialog target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBuyAlvodex = null;
    target.rlBuyForeignComment = null;
    target.llContainerBtn = null;
    target.btnCancel = null;
    target.llContainer = null;
    target.rlGroup = null;
  }
}
