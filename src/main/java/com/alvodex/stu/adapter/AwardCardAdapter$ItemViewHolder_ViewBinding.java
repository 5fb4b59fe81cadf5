/*
 * Butter Knife view binding for the award card holder: the constructor finds the AwardCardView in
 * the item view and stores it on the holder, and unbind clears it and the target.
 */
package com.alvodex.stu.adapter;

import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AwardCardView;

public class AwardCardAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public AwardCardAdapter.ItemViewHolder target;

  @UiThread
  public AwardCardAdapter$ItemViewHolder_ViewBinding(AwardCardAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or that view is not an AwardCardView.
    target.awardCardView = Utils.findRequiredViewAsType(source, R.id.ll_card_center, "field 'awardCardView'", AwardCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardCardAdapter.ItemViewHolder target = this.target;
    // Unbinding a second time throws because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awardCardView = null;
  }
}
