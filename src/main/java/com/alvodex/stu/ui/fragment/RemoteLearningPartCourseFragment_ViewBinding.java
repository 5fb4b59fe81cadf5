/*
 * Wires the title text view and the root layout of the course-part page into
 * RemoteLearningPartCourseFragment, and clears them on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningPartCourseFragment_ViewBinding implements Unbinder {
  public RemoteLearningPartCourseFragment target;

  /**
   * Both lookups throw if the id is absent or has the wrong type. Must run on the UI thread.
   */
  @UiThread
  public RemoteLearningPartCourseFragment_ViewBinding(
      RemoteLearningPartCourseFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlWholeLearningpart = Utils.findRequiredViewAsType(source, R.id.rl_whole_learningpart, "field 'rlWholeLearningpart'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled before the view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningPartCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlWholeLearningpart = null;
  }
}
