/*
 * Binds the nine views of the grammar review layout into the fragment's public fields and clears
 * them on unbind. The constructor must run on the main thread with the inflated root. Each lookup
 * fails with an exception naming the field when its id is missing or its view has another type.
 * unbind drops the target, then nulls the same fields, and throws if called a second time.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class DeterMineToReviewGrammarFragment_ViewBinding implements Unbinder {
  public DeterMineToReviewGrammarFragment target;

  @UiThread
  public DeterMineToReviewGrammarFragment_ViewBinding(DeterMineToReviewGrammarFragment target,
      View source) {
    this.target = target;

    target.ivDeterMinePartLogo = Utils.findRequiredViewAsType(source, R.id.iv_determine_part_logo, "field 'ivDeterMinePartLogo'", SimpleDraweeView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvDeterMineQuestion = Utils.findRequiredViewAsType(source, R.id.tv_determine_question, "field 'tvDeterMineQuestion'", TextView.class);
    target.rvDeterMineAnswer = Utils.findRequiredViewAsType(source, R.id.rv_determine_answer, "field 'rvDeterMineAnswer'", RecyclerView.class);
    // The video view and its controller are bound separately; the fragment attaches the controller
    // to the view when it sets up the player.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeterMineToReviewGrammarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivDeterMinePartLogo = null;
    target.llContainer = null;
    target.tvDeterMineQuestion = null;
    target.rvDeterMineAnswer = null;
    target.videoView = null;
    target.videoController = null;
    target.sdvCover = null;
    target.ivPlayVideo = null;
    target.flVideo = null;
  }
}
