/*
 * Connects the question page's five text views to the inflated layout. The constructor finds each
 * required view in source by id, checks that it is a TextView and assigns it, and unbind clears
 * the same fields.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteTestClozeCourseWithQuestionFragment_ViewBinding implements Unbinder {
  public RemoteTestClozeCourseWithQuestionFragment target;

  @UiThread
  public RemoteTestClozeCourseWithQuestionFragment_ViewBinding(
      RemoteTestClozeCourseWithQuestionFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message when the view is missing or is not a
    // TextView.
    target.tvQuestionId = Utils.findRequiredViewAsType(source, R.id.tv_question_id, "field 'tvQuestionId'", TextView.class);
    target.tvClozeAnswerA = Utils.findRequiredViewAsType(source, R.id.tv_cloze_answer_a, "field 'tvClozeAnswerA'", TextView.class);
    target.tvClozeAnswerB = Utils.findRequiredViewAsType(source, R.id.tv_cloze_answer_b, "field 'tvClozeAnswerB'", TextView.class);
    target.tvClozeAnswerC = Utils.findRequiredViewAsType(source, R.id.tv_cloze_answer_c, "field 'tvClozeAnswerC'", TextView.class);
    target.tvClozeAnswerD = Utils.findRequiredViewAsType(source, R.id.tv_cloze_answer_d, "field 'tvClozeAnswerD'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteTestClozeCourseWithQuestionFragment target = this.target;
    // Calling unbind twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionId = null;
    target.tvClozeAnswerA = null;
    target.tvClozeAnswerB = null;
    target.tvClozeAnswerC = null;
    target.tvClozeAnswerD = null;
  }
}
