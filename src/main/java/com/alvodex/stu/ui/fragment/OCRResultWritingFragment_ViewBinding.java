/*
 * ButterKnife view binding for OCRResultWritingFragment: the constructor looks up two text views,
 * a RecyclerView and two plain views in source by id and stores them in the fragment's fields, and
 * unbind later nulls those same five fields.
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

public class OCRResultWritingFragment_ViewBinding implements Unbinder {
  public OCRResultWritingFragment target;

  @UiThread
  public OCRResultWritingFragment_ViewBinding(OCRResultWritingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from source or the view is of another type.
    target.tvWriting = Utils.findRequiredViewAsType(source, R.id.tv_writing, "field 'tvWriting'", TextView.class);
    target.tvWritingDesc = Utils.findRequiredViewAsType(source, R.id.tv_writing_desc, "field 'tvWritingDesc'", TextView.class);
    target.rcOcrResultWriting = Utils.findRequiredViewAsType(source, R.id.rc_ocr_result_writing, "field 'rcOcrResultWriting'", RecyclerView.class);
    // These two are taken as plain View, so no type check applies to them.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty2 = Utils.findRequiredView(source, R.id.view_empty2, "field 'viewEmpty2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRResultWritingFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the binding from holding the fragment once the views are
    // released.
    this.target = null;

    target.tvWriting = null;
    target.tvWritingDesc = null;
    target.rcOcrResultWriting = null;
    target.viewEmpty = null;
    target.viewEmpty2 = null;
  }
}
