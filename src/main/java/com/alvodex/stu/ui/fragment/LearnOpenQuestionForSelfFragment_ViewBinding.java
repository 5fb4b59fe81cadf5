/*
 * Connects thirty-four view fields of LearnOpenQuestionForSelfFragment to layout views by id with
 * ButterKnife's Utils.findRequiredViewAsType, and releases them in unbind. The constructor fills
 * the fields in one pass, so they hold views only after binding. unbind nulls every field plus the
 * stored target, and calling it twice throws IllegalStateException. Field names and ids mostly
 * match, but not always, so a rename must update the field, the R id and the quoted name together.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnOpenQuestionForSelfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that change is what the guard in unbind
   * checks.
   */
  public LearnOpenQuestionForSelfFragment target;

  @UiThread
  public LearnOpenQuestionForSelfFragment_ViewBinding(LearnOpenQuestionForSelfFragment target,
      View source) {
    this.target = target;

    // Every lookup here is required, so a layout missing any of these ids makes binding fail
    // instead of leaving a null field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    // The view at this id must be an SPAnnotationTextView or the typed lookup fails; the same rule
    // holds for every custom view class below.
    target.tvOpenQuestionQuestion = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question, "field 'tvOpenQuestionQuestion'", SPAnnotationTextView.class);
    target.tvOpenQuestionQuestionChinese = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question_chinese, "field 'tvOpenQuestionQuestionChinese'", TextView.class);
    // A Fresco SimpleDraweeView, so the layout must declare that class at this id.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.ivPlayImage = Utils.findRequiredViewAsType(source, R.id.iv_play_image, "field 'ivPlayImage'", ImageView.class);
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
    target.rlAnswerItem = Utils.findRequiredViewAsType(source, R.id.rl_answer_item, "field 'rlAnswerItem'", RelativeLayout.class);
    target.rlOpenQuestionVoice = Utils.findRequiredViewAsType(source, R.id.rl_open_question_voice, "field 'rlOpenQuestionVoice'", RelativeLayout.class);
    target.tvOpenQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_open_question_answer, "field 'tvOpenQuestionAnswer'", TextView.class);
    // rl_reference and rl_question keep underscores in both the field and the quoted name, which
    // must stay in step with the fragment's declarations.
    target.rl_reference = Utils.findRequiredViewAsType(source, R.id.rl_reference, "field 'rl_reference'", RelativeLayout.class);
    target.tvAnswerText = Utils.findRequiredViewAsType(source, R.id.tvAnswerText, "field 'tvAnswerText'", TextView.class);
    // viewVoiceLine must be a VoiceLineView in the layout.
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // The field name differs from its id here: btnRecord is bound to cibv_record, a
    // CustomImageButtonView.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.tvReRecord = Utils.findRequiredViewAsType(source, R.id.tvReRecord, "field 'tvReRecord'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // A RelativeLayout is expected at fl_video_shade even though the id reads like a frame,
    // matching the LearnLeadInFragment binding.
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    // noUserMirco is used exactly as spelled in both the id and the field.
    target.noUserMirco = Utils.findRequiredViewAsType(source, R.id.noUserMirco, "field 'noUserMirco'", TextView.class);
    target.rl_question = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rl_question'", RelativeLayout.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rlConfirm, "field 'rlConfirm'", RelativeLayout.class);
    target.tvConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tvConfirmTitle, "field 'tvConfirmTitle'", TextView.class);
    target.tvNotConfirm = Utils.findRequiredViewAsType(source, R.id.tvNotConfirm, "field 'tvNotConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnOpenQuestionForSelfFragment target = this.target;
    // Fails fast when bindings are cleared twice, rather than silently nulling an already released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment stops referring to the destroyed view tree; fragment
    // code that runs later sees null.
    target.videoView = null;
    target.flVideo = null;
    target.tvOpenQuestionQuestion = null;
    target.tvOpenQuestionQuestionChinese = null;
    target.ivAvatar = null;
    target.ivPlayImage = null;
    target.tvDuring = null;
    target.rlAnswerItem = null;
    target.rlOpenQuestionVoice = null;
    target.tvOpenQuestionAnswer = null;
    target.rl_reference = null;
    target.tvAnswerText = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.llContent = null;
    target.svContent = null;
    target.btnRecord = null;
    target.tvReRecord = null;
    target.tvAllText = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvText = null;
    target.ivSpeechResultTop = null;
    target.ivSpeechResult = null;
    target.rlRecord = null;
    target.rlRoot = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
    target.noUserMirco = null;
    target.rl_question = null;
    target.rlConfirm = null;
    target.tvConfirmTitle = null;
    // The last field cleared; the list must match the constructor, or a view would stay referenced
    // after unbind.
    target.tvNotConfirm = null;
  }
}
