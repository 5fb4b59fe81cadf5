/*
 * Looks up each view field of LearnVideoNoTextBrivoVioFragment by id in the source view when
 * constructed. unbind nulls those fields and the target.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

/**
 * Binds the seven views of LearnVideoNoTextBrivoVioFragment. All of them are required.
 */
public class LearnVideoNoTextBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnVideoNoTextBrivoVioFragment target;

  @UiThread
  public LearnVideoNoTextBrivoVioFragment_ViewBinding(
      LearnVideoNoTextBrivoVioFragment target, View source) {
    this.target = target;

    // Lookups throw when an id is missing or holds a different view class; flVideoShade, for
    // instance, must be a RelativeLayout.
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.ibNext = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ibNext'", ImageButton.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnVideoNoTextBrivoVioFragment target = this.target;
    // A repeated unbind throws, since the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared first, this binding no longer holds the fragment once unbind
    // returns. The fragment's fields are nulled below so it stops holding its views.
    this.target = null;

    target.tvAlert = null;
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.ibNext = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
  }
}
