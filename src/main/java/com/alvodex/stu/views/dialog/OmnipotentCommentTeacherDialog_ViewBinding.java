/*
 * Finds each view of the teacher-comment dialog by id and assigns it to the dialog's matching
 * public field; unbind sets every one of those fields back to null. Each lookup goes through
 * findRequiredViewAsType, which fails when the id is missing from the searched views or the view
 * has a different type, so the dialog's layout must contain all twelve ids with these types. The
 * dialog's bindTeacher checks tvSubmit, radioGroup and llCommentTeacher for null before using
 * them, so those parts can run while the fields are unset.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

public class OmnipotentCommentTeacherDialog_ViewBinding implements Unbinder {
  public OmnipotentCommentTeacherDialog target;

  @UiThread
  public OmnipotentCommentTeacherDialog_ViewBinding(OmnipotentCommentTeacherDialog target) {
    // Searches the dialog window's decor view, so views anywhere in the dialog's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmnipotentCommentTeacherDialog_ViewBinding(OmnipotentCommentTeacherDialog target,
      View source) {
    this.target = target;

    // The avatar field needs a CircleImageView, so the layout must use that class for
    // civ_teacher_avatar.
    target.civTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.civ_teacher_avatar, "field 'civTeacherAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvLikeTeacher = Utils.findRequiredViewAsType(source, R.id.tv_like_teacher, "field 'tvLikeTeacher'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The radio buttons are bound to the ids radioButton1 and radioButton2, which the dialog's
    // checked-change listener compares against.
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llCommentTeacher = Utils.findRequiredViewAsType(source, R.id.ll_comment_teacher, "field 'llCommentTeacher'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OmnipotentCommentTeacherDialog target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call fails the check
    // above.
    this.target = null;

    target.civTeacherAvatar = null;
    target.tvName = null;
    target.rlTop = null;
    target.rlBottom = null;
    target.rlRoot = null;
    target.tvLikeTeacher = null;
    target.tvDesc = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioGroup = null;
    target.tvSubmit = null;
    target.llCommentTeacher = null;
  }
}
