/*
 * Binds the six text views of the oral-test cover layout to an OralTestCoverFragment, and later
 * clears them. The constructor looks up each view by id in the inflated source view and stores it
 * on the fragment. unbind() drops the binding's own reference to the fragment and nulls the same
 * six fields, and it can succeed only once.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OralTestCoverFragment_ViewBinding implements Unbinder {
  public OralTestCoverFragment target;

  /**
   * Each lookup fails with an exception naming the field if its id is missing from source or is
   * not a TextView, so all six ids must stay in the cover layout.
   */
  @UiThread
  public OralTestCoverFragment_ViewBinding(OralTestCoverFragment target, View source) {
    this.target = target;

    target.tvCoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_title, "field 'tvCoverTitle'", TextView.class);
    target.tvCoverSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_subtitle, "field 'tvCoverSubtitle'", TextView.class);
    target.tvCoverSummary = Utils.findRequiredViewAsType(source, R.id.tv_cover_summary, "field 'tvCoverSummary'", TextView.class);
    target.tvCoverScore = Utils.findRequiredViewAsType(source, R.id.tv_cover_score, "field 'tvCoverScore'", TextView.class);
    target.tvCoverScoreNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cover_score_no_title, "field 'tvCoverScoreNoTitle'", TextView.class);
    target.tvCoverStart = Utils.findRequiredViewAsType(source, R.id.tv_cover_start, "field 'tvCoverStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralTestCoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoverTitle = null;
    target.tvCoverSubtitle = null;
    target.tvCoverSummary = null;
    target.tvCoverScore = null;
    target.tvCoverScoreNoTitle = null;
    target.tvCoverStart = null;
  }
}
