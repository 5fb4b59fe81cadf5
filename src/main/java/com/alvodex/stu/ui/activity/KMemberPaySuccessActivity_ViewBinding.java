/*
 * Binds the payment-success screen's views into fields of KMemberPaySuccessActivity and clears
 * them again. The constructor finds each view by its layout ID inside a source view and stores it
 * in the matching activity field. unbind nulls the same fields and may run only once: a second
 * call finds the activity reference already cleared and throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class KMemberPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Target activity, set in the constructor and set back to null by unbind; a null value is how a
   * repeated unbind is detected.
   */
  public KMemberPaySuccessActivity activity;

  @UiThread
  public KMemberPaySuccessActivity_ViewBinding(KMemberPaySuccessActivity activity) {
    // With no source view given, the window's decor view is searched, so the whole content
    // hierarchy is covered.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public KMemberPaySuccessActivity_ViewBinding(KMemberPaySuccessActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws an exception naming the field if the ID is missing or the view has
    // another type, so layout and fields must stay in step.
    activity.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    activity.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    activity.tvIsMember = Utils.findRequiredViewAsType(source, R.id.tv_is_member, "field 'tvIsMember'", TextView.class);
    activity.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    activity.ivMemberStars = Utils.findRequiredViewAsType(source, R.id.iv_member_stars, "field 'ivMemberStars'", ImageView.class);
    activity.ivPersonName = Utils.findRequiredViewAsType(source, R.id.iv_person_name, "field 'ivPersonName'", TextView.class);
    activity.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    activity.btnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KMemberPaySuccessActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding stops holding the activity even though it is still
    // used locally below.
    this.activity = null;

    activity.ivBg = null;
    activity.tvMember = null;
    activity.tvIsMember = null;
    activity.ivPersonAvatar = null;
    activity.ivMemberStars = null;
    activity.ivPersonName = null;
    activity.tvExpireDate = null;
    activity.btnReceive = null;
  }
}
