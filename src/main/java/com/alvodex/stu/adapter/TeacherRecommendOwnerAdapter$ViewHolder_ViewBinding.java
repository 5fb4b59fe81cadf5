/*
 * Wires the views of one owner row into the adapter's row holder and later releases them. The
 * constructor looks up five view ids in the row view and stores each typed view in the matching
 * holder field. Lookup fails if an id is missing or the view has the wrong type. unbind clears
 * those fields and drops its own target reference.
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

public class TeacherRecommendOwnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TeacherRecommendOwnerAdapter.ViewHolder target;

  @UiThread
  public TeacherRecommendOwnerAdapter$ViewHolder_ViewBinding(
      TeacherRecommendOwnerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemOwnerTotalCourse = Utils.findRequiredViewAsType(source, R.id.tv_item_owner_total_course, "field 'tvItemOwnerTotalCourse'", TextView.class);
    target.tvItemOwnerGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_owner_group_name, "field 'tvItemOwnerGroupName'", TextView.class);
    target.ivItemOwnerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_owner_avatar, "field 'ivItemOwnerAvatar'", SimpleDraweeView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecommendOwnerAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the holder's fields are
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemOwnerTotalCourse = null;
    target.tvItemOwnerGroupName = null;
    target.ivItemOwnerAvatar = null;
    target.tvTeacherName = null;
    target.tvNew = null;
  }
}
