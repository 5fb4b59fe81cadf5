/*
 * Connects each @BindView field of LearnGrammarKnowledgeFragment to its view in an inflated layout
 * and later clears them. The constructor looks up every id under source, and
 * findRequiredViewAsType throws if a view is absent or has the wrong type, so the layout must
 * contain all ten ids. unbind sets the fields to null and drops target, so the fragment must not
 * touch these views afterwards.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class LearnGrammarKnowledgeFragment_ViewBinding implements Unbinder {
  public LearnGrammarKnowledgeFragment target;

  @UiThread
  public LearnGrammarKnowledgeFragment_ViewBinding(LearnGrammarKnowledgeFragment target,
      View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.rlGrammarRoot = Utils.findRequiredViewAsType(source, R.id.rl_grammar_root, "field 'rlGrammarRoot'", RelativeLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    // The rl_explain view is stored in the field rbgIvRipple, whose name does not follow the id.
    target.rbgIvRipple = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rbgIvRipple'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnGrammarKnowledgeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.rlGrammarRoot = null;
    target.ivQuestion = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
    target.ivExplain = null;
    target.rbgIvRipple = null;
    target.rlContainer = null;
  }
}
