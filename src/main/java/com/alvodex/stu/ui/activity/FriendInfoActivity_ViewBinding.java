/*
 * Wires the views of a FriendInfoActivity layout into that activity's public fields, and later
 * clears them again. The constructor looks up each id under a root view and stores the typed view
 * on the target. unbind sets every one of those fields back to null, so the activity stops holding
 * its views. The binding keeps the target in its own field between these two calls, and unbind
 * works only once for each binding.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings were already
   * released, and unbind uses that to spot a second call.
   */
  public FriendInfoActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * each lookup below fails.
   */
  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id. A lookup whose id is absent, or whose view
   * has another type, stops the binding with an exception that quotes the field description
   * string.
   */
  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils
        .findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'",
            ImageButton.class);
    target.tvHeaderLeft = Utils
        .findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'",
            TextView.class);
    target.tvHeaderTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'",
            TextView.class);
    target.ibHeaderRight = Utils
        .findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'",
            ImageButton.class);
    target.btnHeaderRight = Utils
        .findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'",
            Button.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'",
        ImageView.class);
    // The layout view for this id must be a Fresco SimpleDraweeView, not a plain ImageView, or the
    // typed lookup fails.
    target.ivFriendInfoAvatar = Utils
        .findRequiredViewAsType(source, R.id.iv_friend_info_avatar, "field 'ivFriendInfoAvatar'",
            SimpleDraweeView.class);
    target.tvFriendInfoName = Utils
        .findRequiredViewAsType(source, R.id.tv_friend_info_name, "field 'tvFriendInfoName'",
            TextView.class);
    target.tvFriendInfoUsername = Utils
        .findRequiredViewAsType(source, R.id.tv_friend_info_username, "field 'tvFriendInfoUsername'",
            TextView.class);
    target.tvFriendInfoNickname = Utils
        .findRequiredViewAsType(source, R.id.tv_friend_info_nickname, "field 'tvFriendInfoNickname'",
            TextView.class);
    target.rlFriendInfoDetail = Utils
        .findRequiredViewAsType(source, R.id.rl_friend_info_detail, "field 'rlFriendInfoDetail'",
            RelativeLayout.class);
    target.rlFriendInfoSetAlias = Utils
        .findRequiredViewAsType(source, R.id.rl_friend_info_set_alias, "field 'rlFriendInfoSetAlias'",
            RelativeLayout.class);
    target.btnFriendInfoSendMessage = Utils
        .findRequiredViewAsType(source, R.id.btn_friend_info_send_message, "field 'btnFriendInfoSendMessage'",
            Button.class);
    target.btnFriendInfoDeleteFriend = Utils
        .findRequiredViewAsType(source, R.id.btn_friend_info_delete_friend, "field 'btnFriendInfoDeleteFriend'",
            Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // repeat call then finds null and throws, instead of running twice.
    FriendInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each field assigned in the constructor is cleared here. A field added there must also be
    // added here, or the activity keeps a reference to its old view.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ibHeaderRight = null;
    target.btnHeaderRight = null;
    target.ivLine = null;
    target.ivFriendInfoAvatar = null;
    target.tvFriendInfoName = null;
    target.tvFriendInfoUsername = null;
    target.tvFriendInfoNickname = null;
    target.rlFriendInfoDetail = null;
    target.rlFriendInfoSetAlias = null;
    target.btnFriendInfoSendMessage = null;
    target.btnFriendInfoDeleteFriend = null;
  }
}
