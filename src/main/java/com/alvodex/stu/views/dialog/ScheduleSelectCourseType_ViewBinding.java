/*
 * Binds the text view, the two choice rows and the group layout of ScheduleSelectCourseType, and
 * nulls them on unbind. The dialog calls ButterKnife.bind(this, contentView), which reaches the
 * two-argument constructor, so the lookups search the inflated content view. unbind is one-shot
 * and throws IllegalStateException if it is repeated.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ScheduleSelectCourseType_ViewBinding implements Unbinder {
  public ScheduleSelectCourseType target;

  @UiThread
  public ScheduleSelectCourseType_ViewBinding(ScheduleSelectCourseType target) {
    // The one-argument form searches the window's decor view instead of a given root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleSelectCourseType_ViewBinding(ScheduleSelectCourseType target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.llSelectForeign = Utils.findRequiredViewAsType(source, R.id.ll_select_foreign, "field 'llSelectForeign'", LinearLayout.class);
    target.llSelectChinese = Utils.findRequiredViewAsType(source, R.id.ll_select_chinese, "field 'llSelectChinese'", LinearLayout.class);
    // rlGroup has to be bound before setGroupClickable runs, which initCourseTypeView ensures by
    // binding first.
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleSelectCourseType target = this.target;
    // target is cleared before the fields, so a second unbind finds null and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.llSelectForeign = null;
    target.llSelectChinese = null;
    target.rlGroup = null;
  }
}
