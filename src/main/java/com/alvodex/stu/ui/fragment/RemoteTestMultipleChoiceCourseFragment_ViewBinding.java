/*
 * Binds the multiple-choice fragment's eight view fields to views in an inflated layout, and
 * releases them again. The constructor looks up each view by id as a required view of the expected
 * type, and unbind nulls the same eight fields.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteTestMultipleChoiceCourseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  public RemoteTestMultipleChoiceCourseFragment target;

  @UiThread
  public RemoteTestMultipleChoiceCourseFragment_ViewBinding(RemoteTestMultipleChoiceCourseFragment target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present with the given view type; the quoted field name is
    // used to describe a failed lookup.
    target.tvMultipleChoiceTag = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_tag, "field 'tvMultipleChoiceTag'", TextView.class);
    target.tvMultipleChoiceQuestion = Utils.findRequiredViewAsType(source, R.id.tv_multiple_choice_question, "field 'tvMultipleChoiceQuestion'", TextView.class);
    target.tvMultipleChoiceAnswerA = Utils.findRequiredViewAsType(source, R.id.tv_mulitple_choice_answer_a, "field 'tvMultipleChoiceAnswerA'", TextView.class);
    target.tvMultipleChoiceAnswerB = Utils.findRequiredViewAsType(source, R.id.tv_mulitple_choice_answer_b, "field 'tvMultipleChoiceAnswerB'", TextView.class);
    target.tvMultipleChoiceAnswerC = Utils.findRequiredViewAsType(source, R.id.tv_mulitple_choice_answer_c, "field 'tvMultipleChoiceAnswerC'", TextView.class);
    target.tvMultipleChoiceAnswerD = Utils.findRequiredViewAsType(source, R.id.tv_mulitple_choice_answer_d, "field 'tvMultipleChoiceAnswerD'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rlMulitpleChoiceAnswer = Utils.findRequiredViewAsType(source, R.id.rl_mulitple_choice_answer, "field 'rlMulitpleChoiceAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteTestMultipleChoiceCourseFragment target = this.target;
    // A second unbind throws here instead of clearing again, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's row fields are all null, which is the state its
    // executeCommandFromTeacher check on row A detects.
    target.tvMultipleChoiceTag = null;
    target.tvMultipleChoiceQuestion = null;
    target.tvMultipleChoiceAnswerA = null;
    target.tvMultipleChoiceAnswerB = null;
    target.tvMultipleChoiceAnswerC = null;
    target.tvMultipleChoiceAnswerD = null;
    target.llRoot = null;
    target.rlMulitpleChoiceAnswer = null;
  }
}
