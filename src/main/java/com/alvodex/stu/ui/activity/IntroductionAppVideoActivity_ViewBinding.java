/*
 * Binds the five views of IntroductionAppVideoActivity's layout (video_view, video_controller,
 * fl_video, btn_start_use and ib_jump) to its fields, and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the search root. Each lookup fails if the id is
 * missing or the view has another type.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class IntroductionAppVideoActivity_ViewBinding implements Unbinder {
  public IntroductionAppVideoActivity target;

  @UiThread
  public IntroductionAppVideoActivity_ViewBinding(IntroductionAppVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionAppVideoActivity_ViewBinding(IntroductionAppVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.btnStartUse = Utils.findRequiredViewAsType(source, R.id.btn_start_use, "field 'btnStartUse'", Button.class);
    target.ibJump = Utils.findRequiredViewAsType(source, R.id.ib_jump, "field 'ibJump'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionAppVideoActivity target = this.target;
    // After a first unbind the stored target is null, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.btnStartUse = null;
    target.ibJump = null;

    this.target = null;
  }
}
