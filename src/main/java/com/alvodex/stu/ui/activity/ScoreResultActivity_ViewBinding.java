/*
 * Binds the score-result activity's seven views into its public fields, looking each one up by id
 * under a root view. By default that root is the window's decor view. unbind clears the same
 * fields, and a second unbind throws.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ScoreResultActivity_ViewBinding implements Unbinder {
  public ScoreResultActivity activity;

  @UiThread
  public ScoreResultActivity_ViewBinding(ScoreResultActivity activity) {
    // Without an explicit root, lookups run against the whole window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ScoreResultActivity_ViewBinding(ScoreResultActivity activity, View source) {
    this.activity = activity;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the field
    // name is included in the message.
    activity.tvReuslt = Utils.findRequiredViewAsType(source, R.id.tv_reuslt, "field 'tvReuslt'", TextView.class);
    activity.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", Button.class);
    activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    activity.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    activity.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    activity.sdvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.sdv_teacher_icon, "field 'sdvTeacherIcon'", SimpleDraweeView.class);
    activity.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreResultActivity activity = this.activity;
    // Nulling this.activity before clearing the views makes any later unbind call throw instead of
    // clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvReuslt = null;
    activity.tvShare = null;
    activity.tvHeaderTitle = null;
    activity.tvHeaderRight = null;
    activity.ibHeaderBack = null;
    activity.sdvTeacherIcon = null;
    activity.tvTeacherName = null;
  }
}
