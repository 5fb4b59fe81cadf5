/*
 * Looks up the eight views that LearnLeadInBrivoVioFragment uses: player, controller, video frame,
 * summary text, next button, container, shade and replay button. It stores them in the fragment's
 * fields and nulls the same fields in unbind(). Every lookup is required, so binding fails at once
 * if the inflated layout lacks any of these ids or has a view of another class.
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

public class LearnLeadInBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnLeadInBrivoVioFragment target;

  @UiThread
  public LearnLeadInBrivoVioFragment_ViewBinding(LearnLeadInBrivoVioFragment target,
      View source) {
    this.target = target;

    // Each lookup is cast to the given class. A missing id or a mismatched type throws, naming the
    // field in the message string.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvLeadInContent = Utils.findRequiredViewAsType(source, R.id.tv_lead_in_content, "field 'tvLeadInContent'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnLeadInBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind() throw instead of repeating
    // the work.
    this.target = null;

    target.videoView = null;
    // After unbind, the fragment's null checks on videoView and videoController see null and skip
    // their player calls.
    target.videoController = null;
    target.flVideo = null;
    target.tvLeadInContent = null;
    target.ivNext = null;
    target.rlContainer = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
  }
}
