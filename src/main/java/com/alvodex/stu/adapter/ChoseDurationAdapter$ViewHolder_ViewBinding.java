/*
 * Looks up a row's checkbox, channel-name text and outer LinearLayout for
 * ChoseDurationAdapter.ViewHolder, and releases all three on unbind.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ChoseDurationAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChoseDurationAdapter.ViewHolder target;

  @UiThread
  public ChoseDurationAdapter$ViewHolder_ViewBinding(ChoseDurationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row layout or if the view has another type,
    // so all three views must exist for binding to succeed.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_learn_course_channel_name, "field 'tvChannelName'", TextView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.rl_item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseDurationAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvChannelName = null;
    target.itemView = null;
  }
}
