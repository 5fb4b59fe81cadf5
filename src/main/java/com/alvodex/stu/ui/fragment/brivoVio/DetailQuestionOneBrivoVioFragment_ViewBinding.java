/*
 * Binds the three views of DetailQuestionOneBrivoVioFragment by id from the given view: the
 * question list, the submit text and the root layout. It clears all three again on unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailQuestionOneBrivoVioFragment_ViewBinding implements Unbinder {
  public DetailQuestionOneBrivoVioFragment target;

  @UiThread
  public DetailQuestionOneBrivoVioFragment_ViewBinding(
      DetailQuestionOneBrivoVioFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with that id is missing, so the layout must contain
    // all three ids.
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rvQuestionList'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DetailQuestionOneBrivoVioFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionList = null;
    target.tvSubmit = null;
    target.rlRoot = null;
  }
}
