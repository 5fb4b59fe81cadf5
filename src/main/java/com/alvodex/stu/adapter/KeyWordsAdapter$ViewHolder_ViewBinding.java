/*
 * Binds the two text views of a KeyWordsAdapter.ViewHolder row by id and clears them again in
 * unbind. The binding holds its target from construction until the first unbind.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class KeyWordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KeyWordsAdapter.ViewHolder target;

  @UiThread
  public KeyWordsAdapter$ViewHolder_ViewBinding(KeyWordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when source lacks the id or holds a view of
    // another type.
    target.tvKeywordsNum = Utils.findRequiredViewAsType(source, R.id.tv_keywords_num, "field 'tvKeywordsNum'", TextView.class);
    target.tvKeywords = Utils.findRequiredViewAsType(source, R.id.tv_keywords, "field 'tvKeywords'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyWordsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeywordsNum = null;
    target.tvKeywords = null;
  }
}
