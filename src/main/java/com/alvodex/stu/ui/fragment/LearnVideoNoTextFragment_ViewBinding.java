/*
 * Fills the eight view fields of a LearnVideoNoTextFragment from its inflated layout by resource
 * id, and unbind clears them again. Each lookup throws if its view is missing or of another class,
 * and a second unbind throws because the target is already null.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

/**
 * @see LearnVideoNoTextFragment
 */
public class LearnVideoNoTextFragment_ViewBinding implements Unbinder {
  public LearnVideoNoTextFragment target;

  @UiThread
  public LearnVideoNoTextFragment_ViewBinding(LearnVideoNoTextFragment target, View source) {
    this.target = target;

    // Ids and types here must match the @BindView declarations in the fragment, whose null checks
    // on tvAlert, ibNext and videoView come into play once unbind has cleared them.
    target.tvAlert = Utils.findRequiredViewAsType(source,
            R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source,
            R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source,
            R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source,
        R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.ibNext = Utils.findRequiredViewAsType(source,
        R.id.ib_next, "field 'ibNext'", ImageButton.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source,
            R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source,
            R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source,
            R.id.ivQuestion,"field 'ivQuestion'",ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields so a repeated call fails at once instead of nulling
    // an already released fragment.
    LearnVideoNoTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlert = null;
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.ibNext = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
    target.ivQuestion = null;
  }
}
