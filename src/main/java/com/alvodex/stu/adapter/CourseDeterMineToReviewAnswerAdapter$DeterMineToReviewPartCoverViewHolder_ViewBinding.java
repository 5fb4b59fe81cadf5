/*
 * Butter Knife binding for the answer row holder: the constructor finds the row container and its
 * text view by id in the item view and stores them on the holder, and unbind clears them so the
 * holder no longer keeps the views.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CourseDeterMineToReviewAnswerAdapter$DeterMineToReviewPartCoverViewHolder_ViewBinding implements Unbinder {
  public CourseDeterMineToReviewAnswerAdapter.DeterMineToReviewPartCoverViewHolder target;

  @UiThread
  public CourseDeterMineToReviewAnswerAdapter$DeterMineToReviewPartCoverViewHolder_ViewBinding(CourseDeterMineToReviewAnswerAdapter.DeterMineToReviewPartCoverViewHolder target,
      View source) {
    this.target = target;

    // If the layout lacks this id, or the view has another type, the lookup fails with an error
    // naming the field.
    target.rlDetarmineAnswer = Utils.findRequiredViewAsType(source, R.id.rl_determine_answer, "field 'rlDetarmineAnswer'", RelativeLayout.class);
    target.tvDeterMineAnswer = Utils.findRequiredViewAsType(source, R.id.tv_determine_answer, "field 'tvDeterMineAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDeterMineToReviewAnswerAdapter.DeterMineToReviewPartCoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.rlDetarmineAnswer = null;
    target.tvDeterMineAnswer = null;
  }
}
