/*
 * Connects OCRResultActivity's eight bound fields to views found in its layout and clears them on
 * unbind. The constructor resolves each id under the given root and assigns the typed view to the
 * activity's public field. unbind sets the same eight fields to null so the activity no longer
 * references them.
 */
package com.alvodex.stu.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.OCRTabLinearLayout;

public class OCRResultActivity_ViewBinding implements Unbinder {
  public OCRResultActivity target;

  @UiThread
  public OCRResultActivity_ViewBinding(OCRResultActivity target) {
    // The decor view is used as the root when none is supplied, so the search covers the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRResultActivity_ViewBinding(OCRResultActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws right away, naming the field in the
    // message, instead of leaving a null field for later code to hit.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvOcrResultRightTip = Utils.findRequiredViewAsType(source, R.id.ocr_tab1, "field 'tvOcrResultRightTip'", OCRTabLinearLayout.class);
    target.tvOcrResultWrongTip = Utils.findRequiredViewAsType(source, R.id.ocr_tab2, "field 'tvOcrResultWrongTip'", OCRTabLinearLayout.class);
    target.tvOcrResultSugTip = Utils.findRequiredViewAsType(source, R.id.ocr_tab3, "field 'tvOcrResultSugTip'", OCRTabLinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_ocr_result, "field 'viewPager'", ViewPager.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRResultActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvOcrResultRightTip = null;
    target.tvOcrResultWrongTip = null;
    target.tvOcrResultSugTip = null;
    target.viewPager = null;
    target.llTab = null;
    target.rlEmpty = null;
  }
}
