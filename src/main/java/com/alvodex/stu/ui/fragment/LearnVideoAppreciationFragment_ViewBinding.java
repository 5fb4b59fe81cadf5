/*
 * Binds the appreciation fragment's nine views. The constructor looks up each id in the inflated
 * source and stores the view, cast to its type, in the fragment's matching public field. unbind
 * clears those same fields again. It must run on the UI thread after inflation and before the
 * fragment uses its views.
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

public class LearnVideoAppreciationFragment_ViewBinding implements Unbinder {
  public LearnVideoAppreciationFragment target;

  @UiThread
  public LearnVideoAppreciationFragment_ViewBinding(LearnVideoAppreciationFragment target,
                                                    View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so the layout must contain all nine ids.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnVideoAppreciationFragment target = this.target;
    // A second unbind fails fast with IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the fields, so it no longer holds on to
    // the fragment.
    this.target = null;

    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivNext = null;
    target.ivQuestion = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
  }
}
