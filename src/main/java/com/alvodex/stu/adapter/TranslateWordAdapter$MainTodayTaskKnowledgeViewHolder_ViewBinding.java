/*
 * Attaches the tvContent field of TranslateWordAdapter.MainTodayTaskKnowledgeViewHolder to the
 * tv_content view of an item and nulls it again in unbind. The constructor throws
 * IllegalStateException if that id is absent or is not a TextView.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TranslateWordAdapter$MainTodayTaskKnowledgeViewHolder_ViewBinding implements Unbinder {
  public TranslateWordAdapter.MainTodayTaskKnowledgeViewHolder target;

  @UiThread
  public TranslateWordAdapter$MainTodayTaskKnowledgeViewHolder_ViewBinding(TranslateWordAdapter.MainTodayTaskKnowledgeViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateWordAdapter.MainTodayTaskKnowledgeViewHolder target = this.target;
    // unbind works once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
