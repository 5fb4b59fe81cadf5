/*
 * Binds AudioBigImageActivity's single image view by id and clears it on unbind; the lookup throws
 * if the view is absent or not an ImageView.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class AudioBigImageActivity_ViewBinding implements Unbinder {
  public AudioBigImageActivity target;

  @UiThread
  public AudioBigImageActivity_ViewBinding(AudioBigImageActivity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioBigImageActivity_ViewBinding(AudioBigImageActivity target, View source) {
    this.target = target;

    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioBigImageActivity target = this.target;
    // Throws on a second call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudio = null;
  }
}
