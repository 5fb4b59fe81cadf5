/*
 * Binds the multiple-choice fragment's four view fields by id from an inflated layout. Each is
 * checked as a TextView or LinearLayout, and ButterKnife's helper throws when an id is absent.
 * unbind clears the target first, so calling it twice throws. It then nulls every field, which is
 * why defaultTextColor checks llKnowledge for null.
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

public class BTestQuestionOfflineReadingFragment_ViewBinding implements Unbinder {
  public BTestQuestionOfflineReadingFragment target;

  @UiThread
  public BTestQuestionOfflineReadingFragment_ViewBinding(BTestQuestionOfflineReadingFragment target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'llKnowledge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BTestQuestionOfflineReadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.llAnswer = null;
    target.llTag = null;
    target.llKnowledge = null;
  }
}
