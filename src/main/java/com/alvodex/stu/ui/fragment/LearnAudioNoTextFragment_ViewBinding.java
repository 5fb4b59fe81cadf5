/*
 * Wires the four views of a LearnAudioNoTextFragment layout into the fragment's public fields and
 * releases them again. The constructor finds each required view id under the root and casts it to
 * its declared class, and unbind() nulls the same fields once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Each instance serves a single bind and unbind cycle for one fragment.
 */
public class LearnAudioNoTextFragment_ViewBinding implements Unbinder {
  public LearnAudioNoTextFragment target;

  @UiThread
  public LearnAudioNoTextFragment_ViewBinding(LearnAudioNoTextFragment target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks one of these ids or if a view has another class.
    target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAudioNoTextFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here match the ones assigned in the constructor; a new field needs a line
    // in both places.
    target.audioController = null;
    target.ivBg = null;
    target.tvAlert = null;
    target.ivQuestion = null;
  }
}
