/*
 * Looks up the checkbox, name text and row layout of a combo-category row and stores them in
 * MemberBuyOnlineCourseAwardAdapter.ViewHolder. unbind nulls them again, so the holder no longer
 * refers to the row.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MemberBuyOnlineCourseAwardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MemberBuyOnlineCourseAwardAdapter.ViewHolder holder;

  @UiThread
  public MemberBuyOnlineCourseAwardAdapter$ViewHolder_ViewBinding(
      MemberBuyOnlineCourseAwardAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if an id is missing from the inflated view or points at
    // another view type, and names the field in the message.
    holder.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
    holder.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_channel_name, "field 'tvChannelName'", TextView.class);
    holder.itemView = Utils.findRequiredViewAsType(source, R.id.rl_item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBuyOnlineCourseAwardAdapter.ViewHolder holder = this.holder;
    // A second unbind fails here, because the first one set holder to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.checkBox = null;
    holder.tvChannelName = null;
    holder.itemView = null;
  }
}
