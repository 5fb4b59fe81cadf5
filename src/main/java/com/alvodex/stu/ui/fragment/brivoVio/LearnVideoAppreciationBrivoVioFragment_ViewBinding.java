/*
 * Binds the eight views LearnVideoAppreciationBrivoVioFragment uses for its player, controller,
 * titles, next button and replay shade, and nulls them again on unbind. Each lookup throws if its
 * id is missing or the view has another class, so the layout must provide all eight, and unbind
 * throws if called a second time.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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

public class LearnVideoAppreciationBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnVideoAppreciationBrivoVioFragment target;

  @UiThread
  public LearnVideoAppreciationBrivoVioFragment_ViewBinding(
      LearnVideoAppreciationBrivoVioFragment target, View source) {
    this.target = target;

    // The player and its controller are ijkplayer view classes, so the layout must declare these
    // ids with exactly those views or binding fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnVideoAppreciationBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling videoView and videoController matters because the fragment guards its player calls
    // with null checks; after unbind those calls are skipped.
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivNext = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
  }
}
