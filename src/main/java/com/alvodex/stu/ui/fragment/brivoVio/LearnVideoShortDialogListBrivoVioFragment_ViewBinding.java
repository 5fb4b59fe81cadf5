/*
 * Binds a LearnVideoShortDialogListBrivoVioFragment to twenty-two views of an inflated layout and
 * drops them again on unbind. The constructor resolves each view by id under the given root, casts
 * it and writes it into the matching fragment field. unbind clears those fields and the stored
 * target. Apart from a RecyclerView and the ivVideoFrame image, the ids are ones the other two
 * bindings in this package also look up, so changing a shared id affects all three. The required
 * order is one construction, then one unbind; the target field being null is how a second unbind
 * is detected.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;

public class LearnVideoShortDialogListBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; unbind sets it to null before clearing the fragment's
   * fields.
   */
  public LearnVideoShortDialogListBrivoVioFragment target;

  /**
   * Must run on the main thread. Every id below is required: a layout without one of them, or with
   * a view of another class under it, throws during construction, naming the quoted field, and the
   * fields bound before that point keep their values.
   */
  @UiThread
  public LearnVideoShortDialogListBrivoVioFragment_ViewBinding(
      LearnVideoShortDialogListBrivoVioFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    // The RecyclerView is only looked up here; setting its adapter and layout manager is left to
    // the fragment.
    target.rvVideoDialog = Utils.findRequiredViewAsType(source, R.id.rv_video_dialog, "field 'rvVideoDialog'", RecyclerView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    // btnRecord is read from cibv_record, not an id named after the field.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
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
    // Cast to RelativeLayout, so the view at fl_video_shade must be a RelativeLayout or a subclass
    // of it.
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
  }

  /**
   * Overriders must call super. Because target is nulled below, a repeated call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnVideoShortDialogListBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before the field clearing, so the guard above catches any later call.
    this.target = null;

    // Clearing each of the twenty-two fields releases the view tree. After this the fragment must
    // not touch these views until it is bound again.
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.rvVideoDialog = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.btnRecord = null;
    target.ivNext = null;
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
    target.ivVideoFrame = null;
  }
}
