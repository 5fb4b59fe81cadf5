/*
 * Binds the five view fields of OCRAiResultWritingFragment to views found by resource id under the
 * given root, and sets them back to null when unbound.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRAiResultWritingFragment_ViewBinding implements Unbinder {
  public OCRAiResultWritingFragment target;

  @UiThread
  public OCRAiResultWritingFragment_ViewBinding(OCRAiResultWritingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.tvWriting = Utils.findRequiredViewAsType(source, R.id.tv_writing, "field 'tvWriting'", TextView.class);
    target.tvWritingDesc = Utils.findRequiredViewAsType(source, R.id.tv_writing_desc, "field 'tvWritingDesc'", TextView.class);
    target.rcOcrResultWriting = Utils.findRequiredViewAsType(source, R.id.rc_ocr_result_writing, "field 'rcOcrResultWriting'", RecyclerView.class);
    target.tvWritingDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_writing_desc2, "field 'tvWritingDesc2'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRAiResultWritingFragment target = this.target;
    // unbind works once: it nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWriting = null;
    target.tvWritingDesc = null;
    target.rcOcrResultWriting = null;
    target.tvWritingDesc2 = null;
    target.imgArrow = null;
  }
}
