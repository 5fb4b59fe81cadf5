/*
 * Fills the four view fields of AbilityQualityShowActivity from a view tree and clears them again.
 * One constructor uses the window's decor view as the root, and the other accepts any root view.
 * unbind clears the target first, so a second call throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class AbilityQualityShowActivity_ViewBinding implements Unbinder {
  public AbilityQualityShowActivity target;

  @UiThread
  public AbilityQualityShowActivity_ViewBinding(AbilityQualityShowActivity target) {
    // The decor view is the window's root, so any id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbilityQualityShowActivity_ViewBinding(AbilityQualityShowActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityQualityShowActivity target = this.target;
    // The target is nulled just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.rvShowContent = null;
    target.rlNoData = null;
  }
}
