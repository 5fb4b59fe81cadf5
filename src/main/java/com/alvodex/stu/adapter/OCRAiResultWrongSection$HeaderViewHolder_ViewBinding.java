/*
 * Butter Knife view binding for the section header holder: the constructor looks up three views in
 * the inflated header layout and stores them on the holder, and unbind releases them again. The
 * constructor has to run first, and unbind works only once, because a second call finds the target
 * already cleared and throws.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class OCRAiResultWrongSection$HeaderViewHolder_ViewBinding implements Unbinder {
  public OCRAiResultWrongSection.HeaderViewHolder target;

  @UiThread
  public OCRAiResultWrongSection$HeaderViewHolder_ViewBinding(OCRAiResultWrongSection.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.typeEn = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_type_en, "field 'typeEn'", TextView.class);
    target.typeCh = Utils.findRequiredViewAsType(source, R.id.tv_item_ocr_result_wrong_type_ch, "field 'typeCh'", TextView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRAiResultWrongSection.HeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeEn = null;
    target.typeCh = null;
    target.viewEmpty = null;
  }
}
