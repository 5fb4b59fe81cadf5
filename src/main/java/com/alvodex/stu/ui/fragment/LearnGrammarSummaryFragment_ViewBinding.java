package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import b.b.a.V;
import b.b.a.i_2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds the summary text view. A missing id or wrong type throws.
 */
public class LearnGrammarSummaryFragment_ViewBinding implements Unbinder {
  public LearnGrammarSummaryFragment target;

  @V
  public LearnGrammarSummaryFragment_ViewBinding(LearnGrammarSummaryFragment target,
      View source) {
    this.target = target;

    target.tvGrammarSummary = Utils.findRequiredViewAsType(source, R.id.tv_grammar_summary, "field 'tvGrammarSummary'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    LearnGrammarSummaryFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrammarSummary = null;
  }
}
