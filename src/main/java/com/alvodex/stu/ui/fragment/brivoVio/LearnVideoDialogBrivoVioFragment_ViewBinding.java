/*
 * Connects the fields of LearnVideoDialogBrivoVioFragment to views looked up by id in a source
 * view, and later clears them. The constructor fills every field at once and keeps the fragment as
 * its target. unbind then nulls the target reference and every view field. It may run only once
 * per binding, because a second call finds the target gone and throws.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;

/**
 * Connects each view field of LearnVideoDialogBrivoVioFragment to its view in the inflated
 * layout, and clears those fields again on unbind. Every field here is required, so the layout
 * must contain each id with a matching view type.
 */
public class LearnVideoDialogBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public LearnVideoDialogBrivoVioFragment target;

  /**
   * Runs on the UI thread. Each lookup throws if its id is absent from source or the view there is
   * not of the named class. A layout change that drops or retypes one of these views therefore
   * fails here at bind time rather than at first use.
   */
  @UiThread
  public LearnVideoDialogBrivoVioFragment_ViewBinding(
      LearnVideoDialogBrivoVioFragment target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception message raised when the lookup
    // fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.rvVideoDialog = Utils.findRequiredViewAsType(source, R.id.rv_video_dialog, "field 'rvVideoDialog'", RecyclerView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    // Field names and ids differ here: btnRecord is bound from cibv_record and ibRecordQuestion
    // from cibv_record_question, so renaming either id must be matched in these lines.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ibRecordQuestion = Utils.findRequiredViewAsType(source, R.id.cibv_record_question, "field 'ibRecordQuestion'", CustomImageButtonView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // flVideoShade is typed as RelativeLayout, so the view with id fl_video_shade must be a
    // RelativeLayout or a subclass of it.
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnVideoDialogBrivoVioFragment target = this.target;
    // A second unbind reaches this line with a null target and fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent. The nulling below then lets the
    // fragment drop its views, and any later use of these fields sees null.
    this.target = null;

    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.rvVideoDialog = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.btnRecord = null;
    target.ivNext = null;
    target.ibRecordQuestion = null;
    target.tvNotes = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvText = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.rlRecord = null;
    target.rlRoot = null;
    target.llContainer = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
  }
}
