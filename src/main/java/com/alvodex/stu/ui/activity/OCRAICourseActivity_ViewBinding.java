/*
 * Connects the three annotated view fields of OCRAICourseActivity to views found by id under a
 * root view, and sets them back to null on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OCRAICourseActivity_ViewBinding implements Unbinder {
  public OCRAICourseActivity target;

  @UiThread
  public OCRAICourseActivity_ViewBinding(OCRAICourseActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRAICourseActivity_ViewBinding(OCRAICourseActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type; the quoted field name appears in that message.
    target.rcAtyOcrHistory = Utils.findRequiredViewAsType(source, R.id.rv_aty_ocr_history, "field 'rcAtyOcrHistory'", EasyRecyclerView.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCRAICourseActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcAtyOcrHistory = null;
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
  }
}
