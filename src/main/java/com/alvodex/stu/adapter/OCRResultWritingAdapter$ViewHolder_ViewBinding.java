/*
 * Binds the five text views of an OCR writing-result row to the holder's fields and clears them
 * again on unbind. The constructor keeps the holder in target so that unbind can reach it later.
 * Unbind must run at most once per binding.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRResultWritingAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OCRResultWritingAdapter.ViewHolder target;

  @UiThread
  public OCRResultWritingAdapter$ViewHolder_ViewBinding(OCRResultWritingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes by layout id and is checked against TextView. The quoted field name only
    // labels the error ButterKnife raises when the id is missing or belongs to another view type.
    target.tvWritingTitle = Utils.findRequiredViewAsType(source, R.id.tv_writing_title, "field 'tvWritingTitle'", TextView.class);
    target.tvWritingOriginalText = Utils.findRequiredViewAsType(source, R.id.tv_writing_original_text, "field 'tvWritingOriginalText'", TextView.class);
    target.tvWritingRecommendText = Utils.findRequiredViewAsType(source, R.id.tv_writing_recommend_text, "field 'tvWritingRecommendText'", TextView.class);
    target.tvWritingRecommend = Utils.findRequiredViewAsType(source, R.id.tv_writing_recommend, "field 'tvWritingRecommend'", TextView.class);
    target.tvWritingOriginal = Utils.findRequiredViewAsType(source, R.id.tv_writing_original, "field 'tvWritingOriginal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRResultWritingAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it before
    // nulling the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWritingTitle = null;
    target.tvWritingOriginalText = null;
    target.tvWritingRecommendText = null;
    target.tvWritingRecommend = null;
    target.tvWritingOriginal = null;
  }
}
