/*
 * Binds the part-introduce fragment's logo image, question text and answer list to views found by
 * id in the given root view, and clears those fields again on unbind. The constructor needs the
 * inflated layout, and each binding may be unbound only once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DeterMineToReviewPartIntroduceFragment_ViewBinding implements Unbinder {
  public DeterMineToReviewPartIntroduceFragment target;

  @UiThread
  public DeterMineToReviewPartIntroduceFragment_ViewBinding(
      DeterMineToReviewPartIntroduceFragment target, View source) {
    this.target = target;

    target.ivDeterMinePartLogo = Utils.findRequiredViewAsType(source,
        R.id.iv_determine_part_logo,
        "field 'ivDeterMinePartLogo'", SimpleDraweeView.class);
    target.tvDeterMineQuestion = Utils.findRequiredViewAsType(source,
        R.id.tv_determine_question,
        "field 'tvDeterMineQuestion'", TextView.class);
    target.rvDeterMineAnswer = Utils.findRequiredViewAsType(source,
        R.id.rv_determine_answer,
        "field 'rvDeterMineAnswer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before releasing the views, so a second unbind
    // throws IllegalStateException instead of clearing the fragment twice.
    DeterMineToReviewPartIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeterMinePartLogo = null;
    target.tvDeterMineQuestion = null;
    target.rvDeterMineAnswer = null;
  }
}
