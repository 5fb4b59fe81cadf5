/*
 * Binds the single tag TextView of a comment-teacher row to its ViewHolder and clears it on
 * unbind.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CommentTeacherDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommentTeacherDialogAdapter.ViewHolder target;

  @UiThread
  public CommentTeacherDialogAdapter$ViewHolder_ViewBinding(
      CommentTeacherDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks tv_item or if that view is not a TextView.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTeacherDialogAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
