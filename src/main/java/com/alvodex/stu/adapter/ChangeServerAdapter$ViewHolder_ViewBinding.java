/*
 * Connects a ChangeServerAdapter.ViewHolder to the server-name TextView inside an inflated row,
 * and later detaches it; the constructor does the lookup and unbind undoes it once.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ChangeServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChangeServerAdapter.ViewHolder target;

  @UiThread
  public ChangeServerAdapter$ViewHolder_ViewBinding(ChangeServerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemChangeServerName = Utils.findRequiredViewAsType(source, R.id.tv_item_change_server_name, "field 'tvItemChangeServerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeServerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemChangeServerName = null;
  }
}
