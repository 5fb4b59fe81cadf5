/*
 * Binds six views of OCRSubmitImageResultActivity from a source view: the image grid, the paper
 * name and page labels, the call and retake rows, and the error-page label. Unbind nulls them
 * again. The one-argument constructor uses the window's decor view as the source. Unbind nulls the
 * target before the fields, so calling it twice throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OCRSubmitImageResultActivity_ViewBinding implements Unbinder {
  public OCRSubmitImageResultActivity target;

  @UiThread
  public OCRSubmitImageResultActivity_ViewBinding(OCRSubmitImageResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRSubmitImageResultActivity_ViewBinding(OCRSubmitImageResultActivity target, View source) {
    this.target = target;


    // Each lookup throws if its id is missing or the view has the wrong type, and the message
    // names the field.
    target.rvAllImg = Utils.findRequiredViewAsType(source, R.id.rv_all_img, "field 'rvAllImg'", EasyRecyclerView.class);
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
    target.tvPaperPage = Utils.findRequiredViewAsType(source, R.id.tv_paper_page, "field 'tvPaperPage'", TextView.class);
    target.llCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
    target.llTakePicture = Utils.findRequiredViewAsType(source, R.id.ll_take_picture, "field 'llTakePicture'", LinearLayout.class);
    target.tvErrorPage = Utils.findRequiredViewAsType(source, R.id.tv_error_page, "field 'tvErrorPage'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    OCRSubmitImageResultActivity target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.rvAllImg = null;
    target.tvPaperName = null;
    target.tvPaperPage = null;
    target.llCallPhone = null;
    target.llTakePicture = null;
    target.tvErrorPage = null;
  }
}
