/*
 * Binds and clears the two views of a task-list dialog row. The constructor stores the text view
 * R.id.tv_content and the image view R.id.iv_finished in the holder, and unbind sets both back to
 * null.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MainTodayTaskListDialogAdapter$MainTodayTaskListViewHolder_ViewBinding implements Unbinder {
  public MainTodayTaskListDialogAdapter.MainTodayTaskListViewHolder target;

  @UiThread
  public MainTodayTaskListDialogAdapter$MainTodayTaskListViewHolder_ViewBinding(MainTodayTaskListDialogAdapter.MainTodayTaskListViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivFinished = Utils.findRequiredViewAsType(source, R.id.iv_finished, "field 'ivFinished'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTodayTaskListDialogAdapter.MainTodayTaskListViewHolder target = this.target;
    // Clearing twice throws because the first unbind already nulled target. Binding the holder
    // again needs a new binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivFinished = null;
  }
}
