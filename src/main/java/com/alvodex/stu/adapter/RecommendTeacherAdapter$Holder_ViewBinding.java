/*
 * Fills the five view fields of a teacher row holder from the inflated row by id, and nulls them
 * again in unbind. The holder's constructor calls ButterKnife.bind, which uses this class. As a
 * result every row view is in the holder before the adapter sets text or images.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RecommendTeacherAdapter$Holder_ViewBinding implements Unbinder {
  public RecommendTeacherAdapter.Holder target;

  @UiThread
  public RecommendTeacherAdapter$Holder_ViewBinding(RecommendTeacherAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws an IllegalStateException naming the quoted field. Row
    // inflation then fails rather than leaving a null field.
    target.ivMyteacherAvatarDefault = Utils.findRequiredViewAsType(source, R.id.iv_myteacher_avatar_default, "field 'ivMyteacherAvatarDefault'", SimpleDraweeView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.ivNewRecommend = Utils.findRequiredViewAsType(source, R.id.iv_new_recommend, "field 'ivNewRecommend'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rayTeacher = Utils.findRequiredViewAsType(source, R.id.ray_teacher, "field 'rayTeacher'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTeacherAdapter.Holder target = this.target;
    // unbind works once; this.target is cleared before the fields, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyteacherAvatarDefault = null;
    target.tvTeacherName = null;
    target.ivNewRecommend = null;
    target.ivArrow = null;
    target.rayTeacher = null;
  }
}
