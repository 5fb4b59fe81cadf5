/*
 * Binds the four views of a teacher-history row into MyApplyHistoryAdapter.ViewHolder by id: two
 * image views and two text views. unbind clears those fields and relies on the holder that the
 * constructor stored.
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

public class MyApplyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyApplyHistoryAdapter.ViewHolder holder;

  @UiThread
  public MyApplyHistoryAdapter$ViewHolder_ViewBinding(MyApplyHistoryAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Both avatar and status must be SimpleDraweeView. A missing id or a different view class
    // makes the lookup throw.
    holder.ivMyTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_teacher_avatar, "field 'ivMyTeacherAvatar'", SimpleDraweeView.class);
    holder.ivMyTeacherStatus = Utils.findRequiredViewAsType(source, R.id.iv_my_teacher_status, "field 'ivMyTeacherStatus'", SimpleDraweeView.class);
    holder.tvMyTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_my_teacher_name, "field 'tvMyTeacherName'", TextView.class);
    holder.tvMyTeacherAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_teacher_account, "field 'tvMyTeacherAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyHistoryAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // Calling unbind twice throws, because the first call cleared the holder.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivMyTeacherAvatar = null;
    holder.ivMyTeacherStatus = null;
    holder.tvMyTeacherName = null;
    holder.tvMyTeacherAccount = null;
  }
}
