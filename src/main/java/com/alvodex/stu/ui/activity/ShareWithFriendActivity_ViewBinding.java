/*
 * Binds the draw button and close button of ShareWithFriendActivity by id and clears them again
 * through ButterKnife's Unbinder contract. findRequiredViewAsType throws if an id is missing from
 * the layout or the view has another type.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ShareWithFriendActivity_ViewBinding implements Unbinder {
  public ShareWithFriendActivity target;

  @UiThread
  public ShareWithFriendActivity_ViewBinding(ShareWithFriendActivity target) {
    // Searches the whole window, starting at its decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareWithFriendActivity_ViewBinding(ShareWithFriendActivity target, View source) {
    this.target = target;

    target.btShareWithFriendCanLvcyDraw = Utils.findRequiredViewAsType(source, R.id.bt_share_with_friend_can_lvcy_draw, "field 'btShareWithFriendCanLvcyDraw'", Button.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWithFriendActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btShareWithFriendCanLvcyDraw = null;
    target.ibClose = null;
  }
}
