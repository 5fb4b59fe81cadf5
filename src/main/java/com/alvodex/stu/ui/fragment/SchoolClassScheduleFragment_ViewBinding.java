/*
 * Connects SchoolClassScheduleFragment's two annotated view fields to views found by id in a
 * source view, and clears them again on unbind. findRequiredViewAsType fails if an id is missing
 * or has the wrong type, using the quoted field name in its message.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SchoolClassScheduleFragment_ViewBinding implements Unbinder {
  public SchoolClassScheduleFragment target;

  @UiThread
  public SchoolClassScheduleFragment_ViewBinding(SchoolClassScheduleFragment target,
      View source) {
    this.target = target;

    target.ervContent = Utils.findRequiredViewAsType(source, R.id.erv_content, "field 'ervContent'", EasyRecyclerView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolClassScheduleFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ervContent = null;
    target.ivHeader = null;
  }
}
