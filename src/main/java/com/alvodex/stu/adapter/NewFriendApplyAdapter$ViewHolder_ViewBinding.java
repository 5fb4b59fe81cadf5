package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

/**
 * Looks up the five required views of a friend request row into the holder, and nulls them again
 * on unbind.
 */
public class NewFriendApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewFriendApplyAdapter.ViewHolder holder;

  @UiThread
  public NewFriendApplyAdapter$ViewHolder_ViewBinding(NewFriendApplyAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the layout lacks the id or holds a different view type. The quoted
    // field name identifies which binding failed.
    holder.ivItemNewApplicationIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_new_application_icon, "field 'ivItemNewApplicationIcon'", CircleImageView.class);
    holder.tvItemNewApplicationName = Utils.findRequiredViewAsType(source, R.id.tv_item_new_application_name, "field 'tvItemNewApplicationName'", TextView.class);
    holder.tvItemNewApplicationMessage = Utils.findRequiredViewAsType(source, R.id.tv_item_new_application_message, "field 'tvItemNewApplicationMessage'", TextView.class);
    holder.tvItemNewApplicationAccept = Utils.findRequiredViewAsType(source, R.id.tv_item_new_application_accept, "field 'tvItemNewApplicationAccept'", TextView.class);
    holder.tvItemNewApplicationReject = Utils.findRequiredViewAsType(source, R.id.tv_item_new_application_reject, "field 'tvItemNewApplicationReject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendApplyAdapter.ViewHolder holder = this.holder;
    // A repeated unbind throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means any further unbind call fails at the check above.
    this.holder = null;

    holder.ivItemNewApplicationIcon = null;
    holder.tvItemNewApplicationName = null;
    holder.tvItemNewApplicationMessage = null;
    holder.tvItemNewApplicationAccept = null;
    holder.tvItemNewApplicationReject = null;
  }
}
