/*
 * Binds the views of the oral-test dialog page layout to the matching fields of an
 * OralTestDialogFragment, and later clears those fields. The constructor looks up 29 views by id
 * in the inflated source view, checks their types and stores them on the fragment; unbind() nulls
 * the same 29 fields. Most ids match the composition page binding, but this page adds a question
 * ViewPager with a circle page indicator in place of that page's scroll view, avatar, answer item
 * and read-all image. The target field marks whether unbind() has already run, and a second call
 * fails.
 */
package com.alvodex.stu.ui.fragment.oral;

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
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.JustifyTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.MultifunctionalInnerViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

public class OralTestDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until the first unbind(); null afterwards, which unbind()
   * uses to detect a repeated call.
   */
  public OralTestDialogFragment target;

  /**
   * Runs on the UI thread after inflation. A missing id, or a view of another class under an id,
   * fails the lookup with an exception that names the field, so each id below must keep its view
   * class in the dialog layout.
   */
  @UiThread
  public OralTestDialogFragment_ViewBinding(OralTestDialogFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.ibShadeShare = Utils.findRequiredViewAsType(source, R.id.ib_shade_share, "field 'ibShadeShare'", ImageButton.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    target.ivOralTestImage = Utils.findRequiredViewAsType(source, R.id.iv_oral_test_image, "field 'ivOralTestImage'", SimpleDraweeView.class);
    target.tvOralTestText = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_text, "field 'tvOralTestText'", JustifyTextView.class);
    // The question pager is a MultifunctionalInnerViewPager, and vpStructureIndicator below is the
    // CirclePageIndicator bound from the same layout.
    target.vpOralTestQuestion = Utils.findRequiredViewAsType(source, R.id.vp_oral_test_question, "field 'vpOralTestQuestion'", MultifunctionalInnerViewPager.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.llOralTestContent = Utils.findRequiredViewAsType(source, R.id.ll_oral_test_content, "field 'llOralTestContent'", LinearLayout.class);
    // The id is cibv_record although the field is btnRecord, so a layout rename changes this line
    // only.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.btnRecordQuestion = Utils.findRequiredViewAsType(source, R.id.btn_record_question, "field 'btnRecordQuestion'", ImageButton.class);
    // Same iv_next id as on the composition page, stored here under the name ivNext.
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
    target.tvOralTestAnswer = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_answer, "field 'tvOralTestAnswer'", TextView.class);
    target.vpStructureIndicator = Utils.findRequiredViewAsType(source, R.id.vp_structure_indicator, "field 'vpStructureIndicator'", CirclePageIndicator.class);
    target.tvOraling = Utils.findRequiredViewAsType(source, R.id.tv_oraling, "field 'tvOraling'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralTestDialogFragment target = this.target;
    // Only the first call gets past this check; a later call throws IllegalStateException and
    // writes no fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that the check above trips on any later call.
    this.target = null;

    // Nulls the 29 fields the constructor set, so fragment code that reads one after unbinding
    // sees null.
    target.videoView = null;
    target.videoController = null;
    target.ibShadeReplay = null;
    target.ibShadeShare = null;
    target.flVideoShade = null;
    target.flVideo = null;
    target.audioController = null;
    target.ivOralTestImage = null;
    target.tvOralTestText = null;
    target.vpOralTestQuestion = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.llOralTestContent = null;
    target.btnRecord = null;
    target.btnRecordQuestion = null;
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
    target.tvOralTestAnswer = null;
    target.vpStructureIndicator = null;
    target.tvOraling = null;
  }
}
