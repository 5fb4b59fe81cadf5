/*
 * Binds the question fragment's text view and answer RecyclerView from source by id, and unbind
 * clears them and target. A view that is missing or has the wrong type makes the lookup fail, and
 * a second unbind throws.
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

public class DeterMineToReviewReadingQuestionFragment_ViewBinding implements Unbinder {
  public DeterMineToReviewReadingQuestionFragment target;

  @UiThread
  public DeterMineToReviewReadingQuestionFragment_ViewBinding(
      DeterMineToReviewReadingQuestionFragment target, View source) {
    this.target = target;

    target.tvDeterMineQuestion = Utils.findRequiredViewAsType(source, R.id.tv_determine_question, "field 'tvDeterMineQuestion'", TextView.class);
    target.rvDeterMineAnswer = Utils.findRequiredViewAsType(source, R.id.rv_determine_answer, "field 'rvDeterMineAnswer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeterMineToReviewReadingQuestionFragment target = this.target;
    // target also serves as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeterMineQuestion = null;
    target.rvDeterMineAnswer = null;
  }
}
