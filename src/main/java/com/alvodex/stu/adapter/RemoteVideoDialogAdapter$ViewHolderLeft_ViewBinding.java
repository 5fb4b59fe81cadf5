/*
 * Looks up the avatar, script and translation views of a left-side dialog row by id and stores
 * them in the holder it is given. unbind nulls those three fields. A second unbind call throws
 * because the target is already cleared.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RemoteVideoDialogAdapter$ViewHolderLeft_ViewBinding implements Unbinder {
  public RemoteVideoDialogAdapter.ViewHolderLeft target;

  @UiThread
  public RemoteVideoDialogAdapter$ViewHolderLeft_ViewBinding(RemoteVideoDialogAdapter.ViewHolderLeft target,
      View source) {
    this.target = target;

    // The avatar is a Fresco SimpleDraweeView, so the adapter loads it by setting a controller
    // instead of a bitmap.
    target.ivAvatarLeft = Utils.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", SimpleDraweeView.class);
    target.tvContentLeft = Utils.findRequiredViewAsType(source, R.id.tv_content_left, "field 'tvContentLeft'", TextView.class);
    target.tvTranslationLeft = Utils.findRequiredViewAsType(source, R.id.tv_translation_left, "field 'tvTranslationLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteVideoDialogAdapter.ViewHolderLeft target = this.target;
    // Reaching this throw means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarLeft = null;
    target.tvContentLeft = null;
    target.tvTranslationLeft = null;
  }
}
