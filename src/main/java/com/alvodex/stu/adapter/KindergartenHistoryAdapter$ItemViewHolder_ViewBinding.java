/*
 * Binds the five views of a KindergartenHistoryAdapter.ItemViewHolder row by id from the inflated
 * item: cover image, title, level, date and the tappable container. unbind clears them again. The
 * binding holds its target from construction until the first unbind.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class KindergartenHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public KindergartenHistoryAdapter.ItemViewHolder target;

  @UiThread
  public KindergartenHistoryAdapter$ItemViewHolder_ViewBinding(KindergartenHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails in the constructor if source lacks the id or holds a view of another
    // class, so the item layout must contain all five views with these types.
    target.sdvKindergartenHistoryCover = Utils.findRequiredViewAsType(source, R.id.sdv_kindergarten_history_cover, "field 'sdvKindergartenHistoryCover'", SimpleDraweeView.class);
    target.tvKindergartenHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_history_title, "field 'tvKindergartenHistoryTitle'", TextView.class);
    target.tvKindergartenHistoryLevel = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_history_level, "field 'tvKindergartenHistoryLevel'", TextView.class);
    target.tvKindergartenHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_history_date, "field 'tvKindergartenHistoryDate'", TextView.class);
    target.rlKindergartenHistoryItem = Utils.findRequiredViewAsType(source, R.id.rl_kindergarten_history_item, "field 'rlKindergartenHistoryItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KindergartenHistoryAdapter.ItemViewHolder target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the holder keeps no reference to the row's views.
    target.sdvKindergartenHistoryCover = null;
    target.tvKindergartenHistoryTitle = null;
    target.tvKindergartenHistoryLevel = null;
    target.tvKindergartenHistoryDate = null;
    target.rlKindergartenHistoryItem = null;
  }
}
