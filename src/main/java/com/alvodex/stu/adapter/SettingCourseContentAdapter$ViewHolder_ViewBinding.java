/*
 * Finds the icon, name, description and divider views of a course row and stores them in the
 * holder, then nulls them on unbind. A missing id or wrong view type makes the constructor fail,
 * and a second unbind throws because target is already cleared.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SettingCourseContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SettingCourseContentAdapter.ViewHolder target;

  @UiThread
  public SettingCourseContentAdapter$ViewHolder_ViewBinding(
      SettingCourseContentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'tvTypeInfo'", TextView.class);
    // viewLine is looked up as a plain View, so any view type with that id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCourseContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTypeName = null;
    target.tvTypeInfo = null;
    target.viewLine = null;
  }
}
