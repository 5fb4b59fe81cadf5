/*
 * Binds and clears the single text view of a knowledge-point row holder. The constructor finds
 * R.id.tv_content in the row view and stores it in the holder's tvContent, and unbind sets that
 * field back to null.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MainTodayTaskForeignStudyCourseKnowledgeAdapter$MainTodayTaskKnowledgeViewHolder_ViewBinding implements Unbinder {
  public MainTodayTaskForeignStudyCourseKnowledgeAdapter.MainTodayTaskKnowledgeViewHolder target;

  @UiThread
  public MainTodayTaskForeignStudyCourseKnowledgeAdapter$MainTodayTaskKnowledgeViewHolder_ViewBinding(MainTodayTaskForeignStudyCourseKnowledgeAdapter.MainTodayTaskKnowledgeViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTodayTaskForeignStudyCourseKnowledgeAdapter.MainTodayTaskKnowledgeViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
