/*
 * Binds the sentence text view of TermCombosDataSentenceAdapter's holder by resource id and clears
 * it on unbind. The lookup is required, so a layout without the id, or with another view type
 * there, fails at construction. A second unbind throws because the target is already null.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosDataSentenceAdapter$AbilityCoverCourseViewHolder_ViewBinding implements Unbinder {
  public TermCombosDataSentenceAdapter.AbilityCoverCourseViewHolder target;

  @UiThread
  public TermCombosDataSentenceAdapter$AbilityCoverCourseViewHolder_ViewBinding(
      TermCombosDataSentenceAdapter.AbilityCoverCourseViewHolder target, View source) {
    this.target = target;

    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosDataSentenceAdapter.AbilityCoverCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSentence = null;
  }
}
