package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds the four views initView uses. A missing id or a view of the wrong class throws
 * IllegalStateException while binding.
 */
public class GoalOfStageByOutlineFragment_ViewBinding implements Unbinder {
  public GoalOfStageByOutlineFragment target;

  @UiThread
  public GoalOfStageByOutlineFragment_ViewBinding(GoalOfStageByOutlineFragment target,
      View source) {
    this.target = target;

    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    // The field llEmpty is bound from the id view_empty.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalOfStageByOutlineFragment target = this.target;
    // A repeated unbind() throws rather than running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroup = null;
    target.tvFinishCount = null;
    target.tvEmptyText = null;
    target.llEmpty = null;
  }
}
