/*
 * Binds the views of the oral-test composition page layout to the matching fields of an
 * OralTestCompositionFragment, and later clears those fields. The constructor looks up each view
 * by id in the inflated source view, checks its type and stores it on the fragment. unbind() then
 * sets every one of those fields back to null. The fragment may call unbind() once per binding;
 * the target field records whether that call has happened. The binding covers 34 views: the video
 * player and its shade, the audio controller, the question image and text, the answer item, the
 * recording and voice-line controls, and the navigation texts.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Each field written here must exist on OralTestCompositionFragment with a type that the class
 * passed next to it can be assigned to, or this class will not compile.
 */
public class OralTestCompositionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats null as the sign that the
   * bindings are already cleared.
   */
  public OralTestCompositionFragment target;

  /**
   * Runs on the UI thread, after the layout is inflated into source. Utils.findRequiredViewAsType
   * fails with an exception whose message names the field if an id is missing from source or the
   * view is of another type, so a layout edit that drops or retypes any of these ids breaks here.
   */
  @UiThread
  public OralTestCompositionFragment_ViewBinding(OralTestCompositionFragment target, View source) {
    this.target = target;

    // The video view and its controller share the fl_video container, and the shade layout with
    // replay and share buttons is bound as a RelativeLayout even though its field and id start
    // with fl.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.ibShadeShare = Utils.findRequiredViewAsType(source, R.id.ib_shade_share, "field 'ibShadeShare'", ImageButton.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.audioController = Utils.findRequiredViewAsType(source, R.id.audio_controller, "field 'audioController'", IjkAudioController.class);
    // The question image and the answer avatar are Fresco SimpleDraweeViews, and the question text
    // is a JustifyTextView, so these ids must keep those view classes in the layout.
    target.ivOralTestImage = Utils.findRequiredViewAsType(source, R.id.iv_oral_test_image, "field 'ivOralTestImage'", SimpleDraweeView.class);
    target.tvOralTestText = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_text, "field 'tvOralTestText'", JustifyTextView.class);
    target.svOralTestContent = Utils.findRequiredViewAsType(source, R.id.sv_oral_test_content, "field 'svOralTestContent'", ScrollView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.ivPlayImage = Utils.findRequiredViewAsType(source, R.id.iv_play_image, "field 'ivPlayImage'", ImageView.class);
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
    target.rlAnswerItem = Utils.findRequiredViewAsType(source, R.id.rl_answer_item, "field 'rlAnswerItem'", RelativeLayout.class);
    target.rlOralTestRead = Utils.findRequiredViewAsType(source, R.id.rl_oral_test_read, "field 'rlOralTestRead'", RelativeLayout.class);
    target.tvOralTestAnswer = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_answer, "field 'tvOralTestAnswer'", TextView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.llOralTestContent = Utils.findRequiredViewAsType(source, R.id.ll_oral_test_content, "field 'llOralTestContent'", LinearLayout.class);
    // The field name does not follow the id here: btnRecord is read from cibv_record, so renaming
    // the id in the layout means changing this line and not the field.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.btnRecordQuestion = Utils.findRequiredViewAsType(source, R.id.btn_record_question, "field 'btnRecordQuestion'", ImageButton.class);
    // This page stores the iv_next image as vNext, while the dialog page binding stores the same
    // id as ivNext.
    target.vNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'vNext'", ImageView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    // ivReadAll and svOralTestContent are bound on this page only; the dialog page binding has
    // neither of them.
    target.ivReadAll = Utils.findRequiredViewAsType(source, R.id.iv_read_all, "field 'ivReadAll'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvOraling = Utils.findRequiredViewAsType(source, R.id.tv_oraling, "field 'tvOraling'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralTestCompositionFragment target = this.target;
    // A second call fails here with an IllegalStateException and leaves the fragment's fields as
    // the first call left them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the field writes below, so the next call takes
    // the throw above.
    this.target = null;

    // Nulls the same 34 fields the constructor set, so any fragment code that reads one of them
    // after unbinding gets null and must check for it.
    target.videoView = null;
    target.videoController = null;
    target.ibShadeReplay = null;
    target.ibShadeShare = null;
    target.flVideoShade = null;
    target.flVideo = null;
    target.audioController = null;
    target.ivOralTestImage = null;
    target.tvOralTestText = null;
    target.svOralTestContent = null;
    target.ivAvatar = null;
    target.ivPlayImage = null;
    target.tvDuring = null;
    target.rlAnswerItem = null;
    target.rlOralTestRead = null;
    target.tvOralTestAnswer = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.llOralTestContent = null;
    target.btnRecord = null;
    target.btnRecordQuestion = null;
    target.vNext = null;
    target.tvNotes = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvText = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.ivReadAll = null;
    target.rlRecord = null;
    target.rlRoot = null;
    target.tvOraling = null;
  }
}
