/*
 * Binds the key words fragment's count text, grid and outer layout from the inflated view into its
 * fields, and nulls them again on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningKeyWordsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a second call then throws.
   */
  public RemoteLearningKeyWordsFragment target;

  @UiThread
  public RemoteLearningKeyWordsFragment_ViewBinding(RemoteLearningKeyWordsFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type.
    target.tvKeywordsNum = Utils.findRequiredViewAsType(source, R.id.tv_keywords_num, "field 'tvKeywordsNum'", TextView.class);
    target.gvKeywords = Utils.findRequiredViewAsType(source, R.id.gv_keywords, "field 'gvKeywords'", GridView.class);
    target.llLearningKeyWords = Utils.findRequiredViewAsType(source, R.id.ll_learning_key_words, "field 'llLearningKeyWords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningKeyWordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that uses them must not run after
    // unbind.
    target.tvKeywordsNum = null;
    target.gvKeywords = null;
    target.llLearningKeyWords = null;
  }
}
