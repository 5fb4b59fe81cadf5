/*
 * Butter Knife binding that fills the activity's single PhotoView field from the given root view
 * and nulls it again on unbind.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

import uk.co.senab.photoview.PhotoView;

public class PersonInfoAvatarActivity_ViewBinding implements Unbinder {
  public PersonInfoAvatarActivity target;

  @UiThread
  public PersonInfoAvatarActivity_ViewBinding(PersonInfoAvatarActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoAvatarActivity_ViewBinding(PersonInfoAvatarActivity target, View source) {
    this.target = target;

    target.ivPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_photo_view, "field 'ivPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoAvatarActivity target = this.target;
    // unbind may run only once. A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoView = null;
  }
}
