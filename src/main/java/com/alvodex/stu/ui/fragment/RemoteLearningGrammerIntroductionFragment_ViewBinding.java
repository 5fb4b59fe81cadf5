/*
 * Binds the introduction fragment's title view, introduction view and whole-page layout from the
 * inflated source view, and nulls them on unbind so the fragment no longer holds them.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningGrammerIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which marks the binding as released.
   */
  public RemoteLearningGrammerIntroductionFragment target;

  @UiThread
  public RemoteLearningGrammerIntroductionFragment_ViewBinding(
      RemoteLearningGrammerIntroductionFragment target, View source) {
    this.target = target;

    // Throws if a required id is missing or the view found is not of the requested type.
    target.tvLearningGrammerTemplateTitle = Utils.findRequiredViewAsType(source, R.id.tv_learning_grammer_template_title, "field 'tvLearningGrammerTemplateTitle'", TextView.class);
    target.tvFraLearningGrammerTemplateIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_fra_learning_grammer_template_introduction, "field 'tvFraLearningGrammerTemplateIntroduction'", TextView.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningGrammerIntroductionFragment target = this.target;
    // A repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearningGrammerTemplateTitle = null;
    target.tvFraLearningGrammerTemplateIntroduction = null;
    target.llWhole = null;
  }
}
