/*
 * Fills and clears the four @BindView fields of DragFloatingViewTeacherVoice. The constructor
 * looks each id up in a source view and stores the result on the target, and unbind sets the
 * fields back to null.
 */
package com.alvodex.stu.views.floatButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

public class DragFloatingViewTeacherVoice_ViewBinding implements Unbinder {
  public DragFloatingViewTeacherVoice target;

  @UiThread
  public DragFloatingViewTeacherVoice_ViewBinding(DragFloatingViewTeacherVoice target) {
    // With a single argument, the target view itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public DragFloatingViewTeacherVoice_ViewBinding(DragFloatingViewTeacherVoice target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given type,
    // naming the field in its message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.civTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.civ_teacher_avatar, "field 'civTeacherAvatar'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DragFloatingViewTeacherVoice target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivBg = null;
    target.civTeacherAvatar = null;
    target.tvTeacherName = null;
  }
}
