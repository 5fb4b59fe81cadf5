/*
 * Connects LearnKindergartenVideoQuestionFragment's view fields to views found in an inflated
 * layout, then clears them again. The constructor looks up each view by resource id under source
 * and stores it on the target. Unbind later sets those same fields to null and drops the target
 * reference, so it must follow a successful construction and can run only once per instance.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.VoiceLineView;

public class LearnKindergartenVideoQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is non-null from construction until unbind, which uses
   * null to mark that the bindings are already cleared.
   */
  public LearnKindergartenVideoQuestionFragment target;

  /**
   * Must run on the UI thread after source's layout is inflated. Butter Knife's
   * findRequiredViewAsType throws if an id is absent or the view has a different class. The quoted
   * field name only appears in that error message, so a layout missing any of these seventeen ids
   * fails here rather than later as a null field.
   */
  @UiThread
  public LearnKindergartenVideoQuestionFragment_ViewBinding(LearnKindergartenVideoQuestionFragment target,
      View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.ibShadeShare = Utils.findRequiredViewAsType(source, R.id.ib_shade_share, "field 'ibShadeShare'", ImageButton.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvShowQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_show_question_text, "field 'tvShowQuestionText'", TextView.class);
    target.tvShowQuestionTextDesc = Utils.findRequiredViewAsType(source, R.id.tv_show_question_text_desc, "field 'tvShowQuestionTextDesc'", TextView.class);
    target.tvOraling = Utils.findRequiredViewAsType(source, R.id.tv_oraling, "field 'tvOraling'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  /**
   * Releases the view references so the fragment no longer holds views once they are torn down. A
   * second call throws IllegalStateException because target was already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnKindergartenVideoQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later call hit the check above instead of
    // nulling a stale target again.
    this.target = null;

    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.btnRecord = null;
    target.tvVoiceRemind = null;
    target.viewVoiceLine = null;
    target.ivNext = null;
    target.rlContainer = null;
    target.rlRoot = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
    target.ibShadeShare = null;
    target.svContent = null;
    target.tvShowQuestionText = null;
    target.tvShowQuestionTextDesc = null;
    target.tvOraling = null;
    target.tvTips = null;
  }
}
