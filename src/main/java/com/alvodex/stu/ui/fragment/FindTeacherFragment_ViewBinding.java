/*
 * Copies twelve views from an inflated layout into the matching fields of a FindTeacherFragment,
 * and later clears them. The constructor looks up each id under source and stores the typed view
 * on the fragment. unbind nulls those same fields and drops the stored fragment, so each binding
 * can be cleared only once. The fragment must not read these fields after unbind, because they are
 * null from then on.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FindTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here is what marks the binding as
   * already cleared.
   */
  public FindTeacherFragment target;

  @UiThread
  public FindTeacherFragment_ViewBinding(FindTeacherFragment target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent or the view has another type, ButterKnife
    // throws an error that names the field given in quotes.
    target.ivSearchTeacherBg = Utils.findRequiredViewAsType(source, R.id.iv_search_teacher_bg, "field 'ivSearchTeacherBg'", SimpleDraweeView.class);
    target.ivSearchTeacher = Utils.findRequiredViewAsType(source, R.id.iv_search_teacher, "field 'ivSearchTeacher'", ImageView.class);
    target.etInputTeacher = Utils.findRequiredViewAsType(source, R.id.et_input_teacher, "field 'etInputTeacher'", EditText.class);
    target.rlFindTeacherInput = Utils.findRequiredViewAsType(source, R.id.rl_find_teacher_input, "field 'rlFindTeacherInput'", RelativeLayout.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", SimpleDraweeView.class);
    target.ivTeacherApply = Utils.findRequiredViewAsType(source, R.id.iv_teacher_apply, "field 'ivTeacherApply'", SimpleDraweeView.class);
    // The divider field is a plain View, so this lookup takes no type and does no cast check.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherAccount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_account, "field 'tvTeacherAccount'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    target.llTeacherResult = Utils.findRequiredViewAsType(source, R.id.ll_teacher_result, "field 'llTeacherResult'", LinearLayout.class);
    // The field name starts with ll, but the layout must hold a RelativeLayout under this id for
    // the cast to pass.
    target.llFindTeacher = Utils.findRequiredViewAsType(source, R.id.ll_find_teacher, "field 'llFindTeacher'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTeacherFragment target = this.target;
    // The fragment is read into a local and this field is nulled before the views are cleared, so
    // a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchTeacherBg = null;
    target.ivSearchTeacher = null;
    target.etInputTeacher = null;
    target.rlFindTeacherInput = null;
    target.ivTeacherAvatar = null;
    target.ivTeacherApply = null;
    target.viewDivider = null;
    target.tvTeacherName = null;
    target.tvTeacherAccount = null;
    target.rlTeacher = null;
    target.llTeacherResult = null;
    target.llFindTeacher = null;
  }
}
