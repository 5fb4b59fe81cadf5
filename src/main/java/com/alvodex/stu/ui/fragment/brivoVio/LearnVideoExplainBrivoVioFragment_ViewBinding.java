/*
 * Binds and unbinds the video view, controller and container of LearnVideoExplainBrivoVioFragment,
 * using the same ids as that fragment's BindView fields.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.FrameLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

/**
 * Binds the three video views of LearnVideoExplainBrivoVioFragment. The layout must hold each
 * id with a matching view class, or binding throws.
 */
public class LearnVideoExplainBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnVideoExplainBrivoVioFragment target;

  @UiThread
  public LearnVideoExplainBrivoVioFragment_ViewBinding(
      LearnVideoExplainBrivoVioFragment target, View source) {
    this.target = target;

    // Each lookup checks the view's class as well as its presence, so the player and controller
    // ids must hold IjkVideoView and IjkMediaController views.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnVideoExplainBrivoVioFragment target = this.target;
    // unbind may be called once; the null target left by the first call makes a second one throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
  }
}
