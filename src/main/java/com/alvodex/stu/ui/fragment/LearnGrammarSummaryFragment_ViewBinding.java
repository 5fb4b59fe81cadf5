/*
 * Binds tvGrammarSummary of LearnGrammarSummaryFragment to tv_grammar_summary in the inflated
 * view, throwing if that view is missing or is not a TextView, and unbind clears the field again.
 * Calling unbind a second time throws IllegalStateException because target is already null.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LearnGrammarSummaryFragment_ViewBinding implements Unbinder {
  public LearnGrammarSummaryFragment target;

  @UiThread
  public LearnGrammarSummaryFragment_ViewBinding(LearnGrammarSummaryFragment target,
      View source) {
    this.target = target;

    target.tvGrammarSummary = Utils.findRequiredViewAsType(source, R.id.tv_grammar_summary, "field 'tvGrammarSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnGrammarSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrammarSummary = null;
  }
}
