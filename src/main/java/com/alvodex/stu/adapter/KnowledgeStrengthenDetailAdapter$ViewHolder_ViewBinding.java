/*
 * Binds the ten views of a KnowledgeStrengthenDetailAdapter.ViewHolder page by id from the
 * inflated page and clears them all in unbind. They are the card, picture, video view and its
 * controller, video cover, play icon, two shade buttons, share text and video frame. The binding
 * keeps its target from construction until the first unbind.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class KnowledgeStrengthenDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KnowledgeStrengthenDetailAdapter.ViewHolder target;

  @UiThread
  public KnowledgeStrengthenDetailAdapter$ViewHolder_ViewBinding(KnowledgeStrengthenDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup must succeed. A missing id or a view of another class makes the constructor
    // fail, so the page layout must hold all ten views with these types.
    target.cvTp = Utils.findRequiredViewAsType(source, R.id.cv_tp, "field 'cvTp'", CardView.class);
    target.sdvTp = Utils.findRequiredViewAsType(source, R.id.sdv_tp, "field 'sdvTp'", SimpleDraweeView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.svVideoCover = Utils.findRequiredViewAsType(source, R.id.sv_video_cover, "field 'svVideoCover'", SimpleDraweeView.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.ibShadeShare = Utils.findRequiredViewAsType(source, R.id.ib_shade_share, "field 'ibShadeShare'", ImageButton.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeStrengthenDetailAdapter.ViewHolder target = this.target;
    // Unbind may run only once; the second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing svVideoCover here is what the adapter's delayed cover-hiding step checks for before
    // it touches the view.
    target.cvTp = null;
    target.sdvTp = null;
    target.videoView = null;
    target.videoController = null;
    target.svVideoCover = null;
    target.ivPlayVideo = null;
    target.ibShadeReplay = null;
    target.ibShadeShare = null;
    target.tvShare = null;
    target.flVideo = null;
  }
}
