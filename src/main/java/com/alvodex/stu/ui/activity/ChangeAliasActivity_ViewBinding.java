/*
 * Binds the view fields of ChangeAliasActivity to the views with matching IDs in a layout tree,
 * and clears them again when unbound. The one-argument constructor searches the window's decor
 * view and hands off to the two-argument constructor, which does each lookup. Each lookup throws
 * if the ID is absent or the view has a different type, and the quoted field name is used in that
 * error. unbind nulls every bound field and works only once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChangeAliasActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  public ChangeAliasActivity target;

  @UiThread
  public ChangeAliasActivity_ViewBinding(ChangeAliasActivity target) {
    // The decor view is the root of the whole window, so every ID in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAliasActivity_ViewBinding(ChangeAliasActivity target, View source) {
    this.target = target;

    // Fails during construction, not at first use, when the layout lacks this ID or the view is
    // not an ImageButton.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.etChangeAlias = Utils.findRequiredViewAsType(source, R.id.et_change_alias, "field 'etChangeAlias'", EditText.class);
    target.rlChangeAlias = Utils.findRequiredViewAsType(source, R.id.rl_change_alias, "field 'rlChangeAlias'", RelativeLayout.class);
    target.ivChangeAliasAvatar = Utils.findRequiredViewAsType(source, R.id.iv_change_alias_avatar, "field 'ivChangeAliasAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAliasActivity target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the activity is released even if it is never unbound again.
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.etChangeAlias = null;
    target.rlChangeAlias = null;
    target.ivChangeAliasAvatar = null;
  }
}
