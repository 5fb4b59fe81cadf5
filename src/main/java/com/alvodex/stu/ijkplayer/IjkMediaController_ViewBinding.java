/*
 * Binds four views from the controller's layout into its fields, and later clears them. The
 * constructor looks up each required view by id under the source view and casts it to the expected
 * widget type. unbind nulls the same four fields. Both run on the UI thread.
 */
package com.alvodex.stu.ijkplayer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class IjkMediaController_ViewBinding implements Unbinder {
  public IjkMediaController target;

  @UiThread
  public IjkMediaController_ViewBinding(IjkMediaController target) {
    // The controller itself serves as the view root to search.
    this(target, target);
  }

  @UiThread
  public IjkMediaController_ViewBinding(IjkMediaController target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when a required view is missing.
    target.mPauseButton = Utils.findRequiredViewAsType(source, R.id.mediacontroller_play_pause, "field 'mPauseButton'", ImageButton.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mediacontroller_time, "field 'mTime'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mediacontroller_seekbar, "field 'mProgress'", SeekBar.class);
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IjkMediaController target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPauseButton = null;
    target.mTime = null;
    target.mProgress = null;
    target.ivFull = null;
  }
}
