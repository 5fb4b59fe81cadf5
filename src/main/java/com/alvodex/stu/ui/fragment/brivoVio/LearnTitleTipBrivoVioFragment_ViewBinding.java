/*
 * Fills LearnTitleTipBrivoVioFragment's tvTitle from the layout id tv_title and nulls it again on
 * unbind; the lookup throws if the id is missing or not a TextView, and unbind throws if called
 * twice.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LearnTitleTipBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnTitleTipBrivoVioFragment target;

  @UiThread
  public LearnTitleTipBrivoVioFragment_ViewBinding(LearnTitleTipBrivoVioFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnTitleTipBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
