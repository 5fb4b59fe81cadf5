/*
 * Butter Knife view binding for CommentTeacherActivity. It looks up nine required views by id
 * under a root view and stores them in the activity's public fields, and unbind sets those fields
 * back to null. The binding holds the activity only until unbind, and a second unbind fails.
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

public class CommentTeacherActivity_ViewBinding implements Unbinder {
    public CommentTeacherActivity target;

    @UiThread
    public CommentTeacherActivity_ViewBinding(CommentTeacherActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentTeacherActivity_ViewBinding(CommentTeacherActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field when the id is absent or the view has
        // another type, so a layout missing any of these ids breaks binding.
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.llCommentTeacher = Utils.findRequiredViewAsType(source, R.id.ll_comment_teacher, "field 'llCommentTeacher'", LinearLayout.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
        target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
        target.sdvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdvTeacherIcon'", SimpleDraweeView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'btnSend'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentTeacherActivity target = this.target;
        // target is cleared before the fields are, so a repeated unbind throws instead of touching
        // the activity again.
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
