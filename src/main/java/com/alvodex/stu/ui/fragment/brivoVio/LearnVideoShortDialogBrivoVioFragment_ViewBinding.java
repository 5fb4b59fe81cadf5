/*
 * Attaches a LearnVideoShortDialogBrivoVioFragment to the views of an inflated layout and releases
 * them later. The constructor finds twenty-five views by id under the given root, casts each to
 * its declared class and stores it in a fragment field. unbind nulls those same fields and its own
 * target reference. Besides the video player, recording controls and replay overlay that the other
 * bindings here also use, this layout must hold a NestedScrollView and two mirrored panels, left
 * and right, each with a SimpleDraweeView avatar, an SPAnnotationTextView script and a plain
 * TextView translation. A non-null target marks a live binding, so the order is one construction,
 * then one unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnVideoShortDialogBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null is what makes a repeated
   * unbind fail.
   */
  public LearnVideoShortDialogBrivoVioFragment target;

  /**
   * Main-thread only. Every id below is required under source: a missing id, or a view of an
   * incompatible class, throws during construction. The message names the quoted field, and any
   * fields bound before the failure stay assigned.
   */
  @UiThread
  public LearnVideoShortDialogBrivoVioFragment_ViewBinding(
      LearnVideoShortDialogBrivoVioFragment target, View source) {
    this.target = target;

    // The first fifteen lookups match ids used by the other bindings in this package, so a shared
    // layout change affects all of them. Note that btnRecord reads cibv_record.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // fl_video_shade is cast to RelativeLayout, so that view must be a RelativeLayout or a
    // subclass of it, whatever its id prefix.
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    // From here the ids are camel-case names rather than snake case, and each must match the
    // layout's id exactly.
    target.nsView = Utils.findRequiredViewAsType(source, R.id.nsView, "field 'nsView'", NestedScrollView.class);
    target.rlRightDialog = Utils.findRequiredViewAsType(source, R.id.rlRightDialog, "field 'rlRightDialog'", RelativeLayout.class);
    // The avatar must be a SimpleDraweeView, the Fresco image view, and not a plain ImageView; the
    // left panel follows the same rule.
    target.ivRightDialogAvatar = Utils.findRequiredViewAsType(source, R.id.ivRightDialogAvatar, "field 'ivRightDialogAvatar'", SimpleDraweeView.class);
    // The script views must be SPAnnotationTextView or a subclass, while the translation views
    // only need to be TextView.
    target.tvRightDialogScript = Utils.findRequiredViewAsType(source, R.id.tvRightDialogScript, "field 'tvRightDialogScript'", SPAnnotationTextView.class);
    target.tvRightDialogTranslation = Utils.findRequiredViewAsType(source, R.id.tvRightDialogTranslation, "field 'tvRightDialogTranslation'", TextView.class);
    target.rlLeftDialog = Utils.findRequiredViewAsType(source, R.id.rlLeftDialog, "field 'rlLeftDialog'", RelativeLayout.class);
    target.ivLeftDialogAvatar = Utils.findRequiredViewAsType(source, R.id.ivLeftDialogAvatar, "field 'ivLeftDialogAvatar'", SimpleDraweeView.class);
    target.tvLeftDialogScript = Utils.findRequiredViewAsType(source, R.id.tvLeftDialogScript, "field 'tvLeftDialogScript'", SPAnnotationTextView.class);
    target.tvLeftDialogTranslation = Utils.findRequiredViewAsType(source, R.id.tvLeftDialogTranslation, "field 'tvLeftDialogTranslation'", TextView.class);
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
  }

  /**
   * Overriders must call super. Calling this a second time throws IllegalStateException with
   * "Bindings already cleared.".
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnVideoShortDialogBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the guard trips on every later call even though the fragment still exists.
    this.target = null;

    // Releasing all twenty-five references lets the destroyed view tree be garbage collected.
    // Until a new binding runs, the fragment sees null in each of these fields.
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.btnRecord = null;
    target.ivNext = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.rlRecord = null;
    target.rlRoot = null;
    target.llContainer = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
    target.nsView = null;
    target.rlRightDialog = null;
    target.ivRightDialogAvatar = null;
    target.tvRightDialogScript = null;
    target.tvRightDialogTranslation = null;
    target.rlLeftDialog = null;
    target.ivLeftDialogAvatar = null;
    target.tvLeftDialogScript = null;
    target.tvLeftDialogTranslation = null;
    target.ivVideoFrame = null;
  }
}
