/*
 * Binds the three views of the stage-item holder by id from the item layout: the cover image, the
 * name text and the clickable row. unbind releases them again. unbind clears its holder reference
 * first, so a second call throws IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InternationalCourseStageItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InternationalCourseStageItemAdapter.ViewHolder target;

  @UiThread
  public InternationalCourseStageItemAdapter$ViewHolder_ViewBinding(
      InternationalCourseStageItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist under source with the given type, else the lookup fails with a message
    // naming the field.
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.tvInternationalContent = Utils.findRequiredViewAsType(source, R.id.tv_international_content, "field 'tvInternationalContent'", TextView.class);
    target.llInternational = Utils.findRequiredViewAsType(source, R.id.ll_international, "field 'llInternational'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalCourseStageItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.sdvCover = null;
    target.tvInternationalContent = null;
    target.llInternational = null;
  }
}
