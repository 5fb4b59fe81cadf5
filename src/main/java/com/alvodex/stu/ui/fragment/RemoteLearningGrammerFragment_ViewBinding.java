/*
 * Binds the grammar fragment's title text, template frame and two linear layouts from an inflated
 * view into its public fields, and releases them on unbind. The constructor must run on the UI
 * thread after the layout is inflated.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningGrammerFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; the first unbind sets it to null to mark the bindings
   * cleared.
   */
  public RemoteLearningGrammerFragment target;

  @UiThread
  public RemoteLearningGrammerFragment_ViewBinding(RemoteLearningGrammerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears only in that error message.
    target.tvLearningGrammerTemplateTitle = Utils.findRequiredViewAsType(source, R.id.tv_learning_grammer_template_title, "field 'tvLearningGrammerTemplateTitle'", TextView.class);
    target.flLearningGrammerTemplate = Utils.findRequiredViewAsType(source, R.id.fl_learning_grammer_template, "field 'flLearningGrammerTemplate'", FrameLayout.class);
    target.llWholeSituation = Utils.findRequiredViewAsType(source, R.id.ll_whole_situation, "field 'llWholeSituation'", LinearLayout.class);
    target.llLearningGrammerTemplate = Utils.findRequiredViewAsType(source, R.id.ll_learning_grammer_template, "field 'llLearningGrammerTemplate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningGrammerFragment target = this.target;
    // The first call nulls target, so calling unbind again throws here instead of touching the
    // fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearningGrammerTemplateTitle = null;
    target.flLearningGrammerTemplate = null;
    target.llWholeSituation = null;
    target.llLearningGrammerTemplate = null;
  }
}
