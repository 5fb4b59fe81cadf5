/*
 * Copies four views from the inflated layout into the fields of a GoalOfStageByPhraseFragment, and
 * clears them on unbind.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class GoalOfStageByPhraseFragment_ViewBinding implements Unbinder {
  public GoalOfStageByPhraseFragment target;

  @UiThread
  public GoalOfStageByPhraseFragment_ViewBinding(GoalOfStageByPhraseFragment target,
      View source) {
    this.target = target;

    // The list must be an EasyRecyclerView with id rv_phrase; a missing or differently typed view
    // throws an error naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_phrase, "field 'recyclerView'", EasyRecyclerView.class);
    target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    // The empty-state container must be a LinearLayout under view_empty.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalOfStageByPhraseFragment target = this.target;
    // Throws if unbind already ran, since the target is nulled just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvFinishCount = null;
    target.tvEmptyText = null;
    target.llEmpty = null;
  }
}
