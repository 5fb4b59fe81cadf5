/*
 * Binding for IjkAudioController: it looks up the play/pause ImageButton, the seekbar and both
 * time labels in a view tree, assigns them to the controller's fields, and sets all four back to
 * null on unbind.
 */
package com.alvodex.stu.ijkplayer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class IjkAudioController_ViewBinding implements Unbinder {
  public IjkAudioController target;

  @UiThread
  public IjkAudioController_ViewBinding(IjkAudioController target) {
    // Uses the controller itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public IjkAudioController_ViewBinding(IjkAudioController target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so the controller never gets a
    // partial set of these four views.
    target.mPauseButton = Utils.findRequiredViewAsType(source, R.id.mediacontroller_play_pause, "field 'mPauseButton'", ImageButton.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_current, "field 'mCurrentTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time_total, "field 'mEndTime'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mediacontroller_seekbar, "field 'mProgress'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IjkAudioController target = this.target;
    // target is cleared before the fields are reset, so unbinding a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPauseButton = null;
    target.mCurrentTime = null;
    target.mEndTime = null;
    target.mProgress = null;
  }
}
