/*
 * Looks up the back button, title text and content list of ShowCourseFinishActivity by id, assigns
 * them to its fields, and nulls them again on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ShowCourseFinishActivity_ViewBinding implements Unbinder {
  public ShowCourseFinishActivity target;

  @UiThread
  public ShowCourseFinishActivity_ViewBinding(ShowCourseFinishActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCourseFinishActivity_ViewBinding(ShowCourseFinishActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCourseFinishActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.rvShowContent = null;
  }
}
