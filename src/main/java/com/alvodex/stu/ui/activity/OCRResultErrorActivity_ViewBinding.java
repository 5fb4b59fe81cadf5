/*
 * Binds the answer image view of OCRResultErrorActivity from a source view, and clears it again on
 * unbind. The one-argument constructor uses the activity window's decor view as that source.
 * Because unbind nulls the target, a second unbind call throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OCRResultErrorActivity_ViewBinding implements Unbinder {
  public OCRResultErrorActivity target;

  @UiThread
  public OCRResultErrorActivity_ViewBinding(OCRResultErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRResultErrorActivity_ViewBinding(OCRResultErrorActivity target, View source) {
    this.target = target;


    // ButterKnife's findRequiredViewAsType throws if the id is not found or the view is not a
    // SimpleDraweeView, and the message names the field.
    target.myAnswerImg = Utils.findRequiredViewAsType(source, R.id.iv_item_ocr_error_my_answer, "field 'myAnswerImg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRResultErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.myAnswerImg = null;
  }
}
