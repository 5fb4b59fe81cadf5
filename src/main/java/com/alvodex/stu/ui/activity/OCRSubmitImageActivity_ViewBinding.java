/*
 * Binds five views of OCRSubmitImageActivity from a source view: the image grid, the status
 * button, the paper name and page labels, and the progress bar. Unbind nulls them again. The
 * one-argument constructor binds against the window's decor view. Unbind clears the target first,
 * so a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OCRSubmitImageActivity_ViewBinding implements Unbinder {
  public OCRSubmitImageActivity target;

  @UiThread
  public OCRSubmitImageActivity_ViewBinding(OCRSubmitImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRSubmitImageActivity_ViewBinding(OCRSubmitImageActivity target, View source) {
    this.target = target;


    target.rvAllImg = Utils.findRequiredViewAsType(source, R.id.rv_all_img, "field 'rvAllImg'", EasyRecyclerView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
    target.tvPaperPage = Utils.findRequiredViewAsType(source, R.id.tv_paper_page, "field 'tvPaperPage'", TextView.class);
    // The progressBar field is bound to the preview_view id, not to a progress-named id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'progressBar'", ProgressBar.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    OCRSubmitImageActivity target = this.target;
    // Guards against a second unbind; a repeat call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.rvAllImg = null;
    target.btnStatus = null;
    target.tvPaperName = null;
    target.tvPaperPage = null;
    target.progressBar = null;
  }
}
