package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

/**
 * Binds the row views of ChatConversationAdapter into its holder. unbind releases them.
 */
public class ChatConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChatConversationAdapter.ViewHolder target;

  @UiThread
  public ChatConversationAdapter$ViewHolder_ViewBinding(ChatConversationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItemChatAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'", CircleImageView.class);
    target.tvItemChatName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
    target.tvItemChatMessage = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_message, "field 'tvItemChatMessage'", TextView.class);
    target.tvItemChatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
    target.tvItemChatUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_unread_count, "field 'tvItemChatUnreadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatConversationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemChatAvatar = null;
    target.tvItemChatName = null;
    target.tvItemChatMessage = null;
    target.tvItemChatTime = null;
    target.tvItemChatUnreadCount = null;
  }
}
