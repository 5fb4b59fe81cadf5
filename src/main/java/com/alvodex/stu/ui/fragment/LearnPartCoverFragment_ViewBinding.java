/*
 * Binds the title, content text and logo of LearnPartCoverFragment from the inflated layout.
 * Binding throws if an id is missing or has another type, and unbind nulls the fields again.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnPartCoverFragment_ViewBinding implements Unbinder {
  public LearnPartCoverFragment target;

  @UiThread
  public LearnPartCoverFragment_ViewBinding(LearnPartCoverFragment target, View source) {
    this.target = target;

    target.tvPartTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_title, "field 'tvPartTitle'", TextView.class);
    target.tvPartContent = Utils.findRequiredViewAsType(source, R.id.tv_part_content, "field 'tvPartContent'", TextView.class);
    target.ivPartLogo = Utils.findRequiredViewAsType(source, R.id.iv_part_logo, "field 'ivPartLogo'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPartCoverFragment target = this.target;
    // Stops a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartTitle = null;
    target.tvPartContent = null;
    target.ivPartLogo = null;
  }
}
