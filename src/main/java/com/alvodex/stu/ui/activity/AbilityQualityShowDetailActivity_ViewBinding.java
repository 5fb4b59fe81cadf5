/*
 * Fills and clears the four view fields of AbilityQualityShowDetailActivity, matching the ids used
 * in that class's BindView annotations. The one-argument constructor searches the activity window.
 * unbind nulls the fields, and the activity must not use them afterwards.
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

public class AbilityQualityShowDetailActivity_ViewBinding implements Unbinder {
  public AbilityQualityShowDetailActivity target;

  @UiThread
  public AbilityQualityShowDetailActivity_ViewBinding(AbilityQualityShowDetailActivity target) {
    // This constructor needs an activity whose content is already set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbilityQualityShowDetailActivity_ViewBinding(AbilityQualityShowDetailActivity target,
      View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's declared type, with the field name used
    // in the failure message.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityQualityShowDetailActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.rvShowContent = null;
    target.rlNoData = null;
  }
}
