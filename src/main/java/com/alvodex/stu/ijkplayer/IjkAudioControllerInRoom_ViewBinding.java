/*
 * Binding for IjkAudioControllerInRoom: it looks up the play/pause ImageView and the seekbar in a
 * view tree, assigns them to the controller's fields, and clears them on unbind.
 */
package com.alvodex.stu.ijkplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class IjkAudioControllerInRoom_ViewBinding implements Unbinder {
  public IjkAudioControllerInRoom target;

  @UiThread
  public IjkAudioControllerInRoom_ViewBinding(IjkAudioControllerInRoom target) {
    // Uses the controller itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public IjkAudioControllerInRoom_ViewBinding(IjkAudioControllerInRoom target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these views fails at bind time.
    target.mPauseButton = Utils.findRequiredViewAsType(source, R.id.mediacontroller_play_pause, "field 'mPauseButton'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mediacontroller_seekbar, "field 'mProgress'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IjkAudioControllerInRoom target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPauseButton = null;
    target.mProgress = null;
  }
}
