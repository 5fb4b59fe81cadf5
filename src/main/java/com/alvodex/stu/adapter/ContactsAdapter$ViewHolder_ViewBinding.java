/*
 * Wires the four views of a contact row (section header, avatar SimpleDraweeView, name and
 * new-count badge) into ContactsAdapter.ViewHolder, and sets them back to null on unbind.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ContactsAdapter.ViewHolder target;

  @UiThread
  public ContactsAdapter$ViewHolder_ViewBinding(ContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the row layout or if the view has a different
    // type, so binding succeeds only when all four views are present.
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.ivItemChatContantIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_chat_contant_icon, "field 'ivItemChatContantIcon'", SimpleDraweeView.class);
    target.tvItemChatContantName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_contant_name, "field 'tvItemChatContantName'", TextView.class);
    target.tvItemChatContantNew = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_contant_new, "field 'tvItemChatContantNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.ivItemChatContantIcon = null;
    target.tvItemChatContantName = null;
    target.tvItemChatContantNew = null;
  }
}
