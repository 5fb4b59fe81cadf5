/*
 * Finds the checkbox, channel name and row container of a channel row and stores them in the
 * holder, then clears them on unbind. A missing or mistyped view makes the constructor fail, and a
 * second unbind throws.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SettingOnlineCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SettingOnlineCourseAdapter.ViewHolder target;

  @UiThread
  public SettingOnlineCourseAdapter$ViewHolder_ViewBinding(
      SettingOnlineCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_channel_name, "field 'tvChannelName'", TextView.class);
    // The holder is a plain class, so itemView here is simply its field for the row's
    // RelativeLayout, which takes row clicks.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.rl_item_view, "field 'itemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingOnlineCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvChannelName = null;
    target.itemView = null;
  }
}
