/*
 * Binds DetailQuestionBrivoVioFragment's views with Butterknife. The constructor finds the
 * question list, the submit text and the root layout inside the given view and stores them in the
 * fragment's fields. unbind() sets those fields and the target back to null, so the fragment no
 * longer holds the views.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailQuestionBrivoVioFragment_ViewBinding implements Unbinder {
  public DetailQuestionBrivoVioFragment target;

  @UiThread
  public DetailQuestionBrivoVioFragment_ViewBinding(DetailQuestionBrivoVioFragment target,
      View source) {
    this.target = target;

    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rvQuestionList'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailQuestionBrivoVioFragment target = this.target;
    // Only the first unbind() call succeeds, because it clears target; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionList = null;
    target.tvSubmit = null;
    target.rlRoot = null;
  }
}
