/*
 * Butter Knife binding for the result detail row holder: the constructor finds the question text
 * and the answer view by id and stores them on the holder, and unbind nulls both. The answer field
 * is looked up and checked as an ImageView.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRResultDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OCRResultDetailAdapter.ViewHolder target;

  @UiThread
  public OCRResultDetailAdapter$ViewHolder_ViewBinding(OCRResultDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_detail_question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_detail_answer, "field 'answer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRResultDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
  }
}
