/*
 * Finds each view of the photo dialog by id and stores it in the dialog's public fields, and
 * unbind later sets all those fields back to null. findRequiredViewAsType fails when a view with
 * that id is missing or has another type, so every id listed here must exist in the dialog's
 * layout.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRTakePictureDialog_ViewBinding implements Unbinder {
  public OCRTakePictureDialog target;

  @UiThread
  public OCRTakePictureDialog_ViewBinding(OCRTakePictureDialog target) {
    // Uses the dialog window's decor view as the root for the lookups, so every view is searched
    // in the whole dialog window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRTakePictureDialog_ViewBinding(OCRTakePictureDialog target, View source) {
    this.target = target;

    target.btnTakePhoto = Utils.findRequiredViewAsType(source, R.id.btn_take_photo, "field 'btnTakePhoto'", ImageButton.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
    target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llGroupError = Utils.findRequiredViewAsType(source, R.id.ll_group_error, "field 'llGroupError'", LinearLayout.class);
    target.llTitleGroup = Utils.findRequiredViewAsType(source, R.id.ll_title_group, "field 'llTitleGroup'", LinearLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvPaperPage = Utils.findRequiredViewAsType(source, R.id.tv_paper_page, "field 'tvPaperPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRTakePictureDialog target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.btnTakePhoto = null;
    target.imgError = null;
    target.tvPageCount = null;
    target.tvDescription = null;
    target.llGroupError = null;
    target.llTitleGroup = null;
    target.tvDialogTitle = null;
    target.tvPaperPage = null;
  }
}
