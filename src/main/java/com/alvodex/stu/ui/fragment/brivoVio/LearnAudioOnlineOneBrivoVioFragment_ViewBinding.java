/*
 * Binds the audio controller and background image of LearnAudioOnlineOneBrivoVioFragment from the
 * inflated layout, and unbind nulls both fields once.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnAudioOnlineOneBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  public LearnAudioOnlineOneBrivoVioFragment target;

  @UiThread
  public LearnAudioOnlineOneBrivoVioFragment_ViewBinding(LearnAudioOnlineOneBrivoVioFragment target,
      View source) {
    this.target = target;

    // Both ids must exist in the layout passed as source, because a missing or mistyped view makes
    // findRequiredViewAsType throw.
    target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAudioOnlineOneBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioController = null;
    target.ivBg = null;
  }
}
