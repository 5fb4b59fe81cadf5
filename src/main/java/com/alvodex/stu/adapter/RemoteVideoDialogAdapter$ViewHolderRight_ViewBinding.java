/*
 * Binds the avatar, script and translation views of a right-side dialog row into its holder and
 * clears them on unbind, in the same way as the left-side binding but with the _right ids.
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

public class RemoteVideoDialogAdapter$ViewHolderRight_ViewBinding implements Unbinder {
  public RemoteVideoDialogAdapter.ViewHolderRight target;

  @UiThread
  public RemoteVideoDialogAdapter$ViewHolderRight_ViewBinding(RemoteVideoDialogAdapter.ViewHolderRight target,
      View source) {
    this.target = target;

    target.ivAvatarRight = Utils.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", SimpleDraweeView.class);
    target.tvContentRight = Utils.findRequiredViewAsType(source, R.id.tv_content_right, "field 'tvContentRight'", TextView.class);
    target.tvTranslationRight = Utils.findRequiredViewAsType(source, R.id.tv_translation_right, "field 'tvTranslationRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field is nulled before its views are cleared, so the
    // binding no longer holds the holder once unbind returns; a repeat call throws.
    RemoteVideoDialogAdapter.ViewHolderRight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarRight = null;
    target.tvContentRight = null;
    target.tvTranslationRight = null;
  }
}
