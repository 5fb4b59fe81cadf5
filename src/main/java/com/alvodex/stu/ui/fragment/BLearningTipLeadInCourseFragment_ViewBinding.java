/*
 * Binds the four views of the tip fragment: it looks each one up by id in the inflated view and
 * assigns it to the fragment's public field, and unbind sets those fields back to null.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class BLearningTipLeadInCourseFragment_ViewBinding implements Unbinder {
  public BLearningTipLeadInCourseFragment target;

  @UiThread
  public BLearningTipLeadInCourseFragment_ViewBinding(BLearningTipLeadInCourseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // or the view has another type.
    target.tvListenTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_listen_tip_title, "field 'tvListenTipTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvListenTipSummary = Utils.findRequiredViewAsType(source, R.id.tv_listen_tip_summary, "field 'tvListenTipSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningTipLeadInCourseFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListenTipTitle = null;
    target.ivIcon = null;
    target.llRoot = null;
    target.tvListenTipSummary = null;
  }
}
