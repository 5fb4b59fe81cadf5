/*
 * Connects the introduction fragment's @BindView fields to the views of an inflated layout. The
 * constructor looks up each id in source and stores the cast view on target. unbind later clears
 * those fields and the target reference. A view that is missing from the layout or has another
 * type makes the lookup fail, and the quoted field name appears in the message.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class DeterMineToReviewReadingIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  public DeterMineToReviewReadingIntroduceFragment target;

  @UiThread
  public DeterMineToReviewReadingIntroduceFragment_ViewBinding(
      DeterMineToReviewReadingIntroduceFragment target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivDeterMinePartLogo = Utils.findRequiredViewAsType(source, R.id.iv_determine_part_logo, "field 'ivDeterMinePartLogo'", SimpleDraweeView.class);
    target.tvDeterMineQuestion = Utils.findRequiredViewAsType(source, R.id.tv_determine_question, "field 'tvDeterMineQuestion'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.rlPlayVideo = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlayVideo'", RelativeLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeterMineToReviewReadingIntroduceFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree.
    target.llContainer = null;
    target.ivDeterMinePartLogo = null;
    target.tvDeterMineQuestion = null;
    target.videoView = null;
    target.videoController = null;
    target.rlPlayVideo = null;
    target.flVideo = null;
    target.tvTips = null;
  }
}
