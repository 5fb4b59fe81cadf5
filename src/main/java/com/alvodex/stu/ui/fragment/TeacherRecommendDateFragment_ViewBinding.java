/*
 * Connects TeacherRecommendDateFragment to its inflated layout. The constructor looks up each of
 * the seven views by id in source and assigns it to the matching public field, and unbind clears
 * them all again. Lookups go through Butter Knife's Utils, which reports a missing view by the
 * field description passed in.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TeacherRecommendDateFragment_ViewBinding implements Unbinder {
  public TeacherRecommendDateFragment target;

  @UiThread
  public TeacherRecommendDateFragment_ViewBinding(TeacherRecommendDateFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.tvItemOwnerTotalCourse = Utils.findRequiredViewAsType(source, R.id.tv_item_owner_total_course, "field 'tvItemOwnerTotalCourse'", TextView.class);
    target.ivItemOwnerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_owner_avatar, "field 'ivItemOwnerAvatar'", SimpleDraweeView.class);
    target.tvItemOwnerGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_owner_group_name, "field 'tvItemOwnerGroupName'", TextView.class);
    target.rvTeacherRecommendDate = Utils.findRequiredViewAsType(source, R.id.rv_teacher_recommend_date, "field 'rvTeacherRecommendDate'", RecyclerView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detial, "field 'tvLookDetail'", TextView.class);
    // viewline is a plain View, so no type check or cast is needed.
    target.viewline = Utils.findRequiredView(source, R.id.view_line, "field 'viewline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRecommendDateFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees the bindings as already
    // cleared.
    this.target = null;

    target.tvItemOwnerTotalCourse = null;
    target.ivItemOwnerAvatar = null;
    target.tvItemOwnerGroupName = null;
    target.rvTeacherRecommendDate = null;
    target.tvTeacherName = null;
    target.tvLookDetail = null;
    target.viewline = null;
  }
}
