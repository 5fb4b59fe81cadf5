/*
 * Butter Knife binding for OCRAiResultActivity: the constructor looks up eleven views by id in the
 * given root and assigns them to the activity's public fields, and unbind clears them again.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRAiResultActivity_ViewBinding implements Unbinder {
  public OCRAiResultActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public OCRAiResultActivity_ViewBinding(OCRAiResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRAiResultActivity_ViewBinding(OCRAiResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so layout mismatches surface here rather than later.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_ocr_result, "field 'viewPager'", ViewPager.class);
    target.rlItem1 = Utils.findRequiredViewAsType(source, R.id.rl_item1, "field 'rlItem1'", RelativeLayout.class);
    target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item1, "field 'ivItem1'", ImageView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item1_count, "field 'tvItemCount'", TextView.class);
    target.rlItem2 = Utils.findRequiredViewAsType(source, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
    target.tvItemCount2 = Utils.findRequiredViewAsType(source, R.id.tv_item2_count, "field 'tvItemCount2'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.iv_well_done = Utils.findRequiredViewAsType(source, R.id.iv_well_done, "field 'iv_well_done'", ImageView.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds null and throws; after unbind
   * the activity holds no references to these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OCRAiResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.viewPager = null;
    target.rlItem1 = null;
    target.ivItem1 = null;
    target.tvItemCount = null;
    target.rlItem2 = null;
    target.ivItem2 = null;
    target.tvItemCount2 = null;
    target.tvRate = null;
    target.iv_well_done = null;
  }
}
