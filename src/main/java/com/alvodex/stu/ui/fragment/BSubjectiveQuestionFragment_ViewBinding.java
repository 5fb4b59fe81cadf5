/*
 * Binds the subjective question fragment's three view fields from an inflated layout and clears
 * them on unbind. viewCover is looked up as a plain View, so no type check applies to it, while
 * the other two must match their declared types. A missing id makes ButterKnife's helper throw.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BSubjectiveQuestionFragment_ViewBinding implements Unbinder {
  public BSubjectiveQuestionFragment target;

  @UiThread
  public BSubjectiveQuestionFragment_ViewBinding(BSubjectiveQuestionFragment target, View source) {
    this.target = target;

    target.ervQuestion = Utils.findRequiredViewAsType(source, R.id.ervQuestion, "field 'ervQuestion'", EasyRecyclerView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", SPAnnotationTextView.class);
    target.viewCover = Utils.findRequiredView(source, R.id.viewCover, "field 'viewCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the target is already cleared.
    BSubjectiveQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ervQuestion = null;
    target.tvQuestion = null;
    target.viewCover = null;
  }
}
