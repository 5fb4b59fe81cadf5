/*
 * Binds MyCourseScoreFragment's WebView and ProgressBar from the inflated layout, throwing if
 * either is missing or of another type. unbind() nulls both and may be called only once per
 * binding.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MyCourseScoreFragment_ViewBinding implements Unbinder {
  public MyCourseScoreFragment target;

  @UiThread
  public MyCourseScoreFragment_ViewBinding(MyCourseScoreFragment target, View source) {
    this.target = target;

    target.wvQueryCollect = Utils.findRequiredViewAsType(source, R.id.wv_query_collect, "field 'wvQueryCollect'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseScoreFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvQueryCollect = null;
    target.progressBar = null;
  }
}
