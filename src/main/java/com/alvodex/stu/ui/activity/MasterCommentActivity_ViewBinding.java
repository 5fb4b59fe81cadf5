/*
 * Binds the views of the teacher-comment screen into fields of MasterCommentActivity, and later
 * clears them. The one-argument constructor uses the window's decor view as the search root and
 * hands off to the two-argument constructor. That constructor looks up each view by id and casts
 * it, and ButterKnife's required lookup throws if a view is missing or has the wrong type. unbind
 * nulls the same nine fields and can succeed only once per binding.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MasterCommentActivity_ViewBinding implements Unbinder {
  public MasterCommentActivity target;

  @UiThread
  public MasterCommentActivity_ViewBinding(MasterCommentActivity target) {
    // The decor view is the root of the whole window, so this works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterCommentActivity_ViewBinding(MasterCommentActivity target, View source) {
    this.target = target;

    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.llCommentTeacher = Utils.findRequiredViewAsType(source, R.id.ll_comment_teacher, "field 'llCommentTeacher'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.sdvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdvTeacherIcon'", SimpleDraweeView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    // btnSend is looked up by R.id.tv_send and cast to Button, so the view with that id in the
    // layout must be a Button or a subclass.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterCommentActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedback = null;
    target.llCommentTeacher = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.ivHeart = null;
    target.ibHeaderBack = null;
    target.sdvTeacherIcon = null;
    target.tvTeacherName = null;
    target.btnSend = null;
  }
}
