/*
 * ButterKnife view binding for OCRResultWrongFragment: it fills the single RecyclerView field from
 * source by id, and unbind clears it again.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRResultWrongFragment_ViewBinding implements Unbinder {
  public OCRResultWrongFragment target;

  @UiThread
  public OCRResultWrongFragment_ViewBinding(OCRResultWrongFragment target, View source) {
    this.target = target;

    target.rcOcrResultWrong = Utils.findRequiredViewAsType(source, R.id.rc_ocr_result_wrong, "field 'rcOcrResultWrong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRResultWrongFragment target = this.target;
    // Calling unbind a second time throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOcrResultWrong = null;
  }
}
