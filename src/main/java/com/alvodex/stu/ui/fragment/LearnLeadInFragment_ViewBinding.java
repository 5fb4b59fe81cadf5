/*
 * Connects the nine view fields of LearnLeadInFragment to layout views by id using ButterKnife's
 * Utils.findRequiredViewAsType, then clears them in unbind. Each lookup is required, so binding
 * fails if the layout lacks one of these ids or has a view of another type there.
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

public class LearnLeadInFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which uses it to tell whether the bindings are already
   * cleared.
   */
  public LearnLeadInFragment target;

  @UiThread
  public LearnLeadInFragment_ViewBinding(LearnLeadInFragment target, View source) {
    this.target = target;

    // The quoted field name is used only to describe the failure when a view is missing or has the
    // wrong type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvLeadInContent = Utils.findRequiredViewAsType(source, R.id.tv_lead_in_content, "field 'tvLeadInContent'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnLeadInFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, which the fragment's null checks on videoView,
    // videoController and ivNext allow for.
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvLeadInContent = null;
    target.ivNext = null;
    target.ivQuestion = null;
    target.rlContainer = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
  }
}
