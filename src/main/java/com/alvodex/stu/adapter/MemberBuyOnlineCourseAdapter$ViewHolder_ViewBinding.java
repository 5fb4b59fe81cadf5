/*
 * Puts the checkbox, channel-name text and row layout of a course-combo row into
 * MemberBuyOnlineCourseAdapter.ViewHolder, and clears them again on unbind. ButterKnife.bind in
 * the holder's constructor finds this class by name. The constructor fills the fields, and unbind
 * may be called at most once after that.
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

public class MemberBuyOnlineCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MemberBuyOnlineCourseAdapter.ViewHolder holder;

  @UiThread
  public MemberBuyOnlineCourseAdapter$ViewHolder_ViewBinding(
      MemberBuyOnlineCourseAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent or its view is of another type, so the row layout
    // must hold all three ids.
    holder.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
    holder.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_channel_name, "field 'tvChannelName'", TextView.class);
    holder.itemView = Utils.findRequiredViewAsType(source, R.id.rl_item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBuyOnlineCourseAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.checkBox = null;
    holder.tvChannelName = null;
    holder.itemView = null;
  }
}
