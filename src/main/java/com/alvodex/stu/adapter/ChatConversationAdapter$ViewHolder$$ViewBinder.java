package com.alvodex.stu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvodex.stu.R;

/**
 * Binds each ViewHolder field to its view in the row. findRequiredView fails when an id is
 * missing, and castView fails when the view does not match the field's type. The quoted field name
 * appears in that error.
 */
public class ChatConversationAdapter$ViewHolder$$ViewBinder<T extends ChatConversationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'");
    target.ivItemChatAvatar = finder.castView(view, R.id.iv_item_chat_avatar, "field 'ivItemChatAvatar'");
    view = finder.findRequiredView(source, R.id.tv_item_chat_name, "field 'tvItemChatName'");
    target.tvItemChatName = finder.castView(view, R.id.tv_item_chat_name, "field 'tvItemChatName'");
    view = finder.findRequiredView(source, R.id.tv_item_chat_message, "field 'tvItemChatMessage'");
    target.tvItemChatMessage = finder.castView(view, R.id.tv_item_chat_message, "field 'tvItemChatMessage'");
    view = finder.findRequiredView(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'");
    target.tvItemChatTime = finder.castView(view, R.id.tv_item_chat_time, "field 'tvItemChatTime'");
    view = finder.findRequiredView(source, R.id.tv_item_chat_unread_count, "field 'tvItemChatUnreadCount'");
    target.tvItemChatUnreadCount = finder.castView(view, R.id.tv_item_chat_unread_count, "field 'tvItemChatUnreadCount'");
  }

  /**
   * Clears every bound field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivItemChatAvatar = null;
    target.tvItemChatName = null;
    target.tvItemChatMessage = null;
    target.tvItemChatTime = null;
    target.tvItemChatUnreadCount = null;
  }
}
