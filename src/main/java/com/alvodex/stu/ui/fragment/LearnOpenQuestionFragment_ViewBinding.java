/*
 * Binds the views of the open-question fragment's layout onto that fragment's public fields, and
 * later releases them. The constructor looks up each view by resource id in the inflated source
 * view, casts it to the given class and stores it on the target. unbind nulls the same fields and
 * drops the target reference. Bind once per inflated view and unbind once before that view goes
 * away, because a second unbind throws.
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
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnOpenQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. It stays set until unbind nulls it, and that null is
   * how a repeated unbind is detected.
   */
  public LearnOpenQuestionFragment target;

  /**
   * Each lookup uses Butter Knife's findRequiredViewAsType. It throws IllegalStateException naming
   * the quoted field if the id is absent from source or the view is not of the given class. A
   * layout change that drops or retypes any of these ids therefore fails here at bind time, not
   * later as a null field.
   */
  @UiThread
  public LearnOpenQuestionFragment_ViewBinding(LearnOpenQuestionFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvOpenQuestionQuestion = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question, "field 'tvOpenQuestionQuestion'", SPAnnotationTextView.class);
    target.tvOpenQuestionQuestionChinese = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question_chinese, "field 'tvOpenQuestionQuestionChinese'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.ivPlayImage = Utils.findRequiredViewAsType(source, R.id.iv_play_image, "field 'ivPlayImage'", ImageView.class);
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
    target.rlAnswerItem = Utils.findRequiredViewAsType(source, R.id.rl_answer_item, "field 'rlAnswerItem'", RelativeLayout.class);
    target.rlOpenQuestionVoice = Utils.findRequiredViewAsType(source, R.id.rl_open_question_voice, "field 'rlOpenQuestionVoice'", RelativeLayout.class);
    target.tvOpenQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_open_question_answer, "field 'tvOpenQuestionAnswer'", TextView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.llContentTitle = Utils.findRequiredViewAsType(source, R.id.ll_content_title, "field 'llContentTitle'", LinearLayout.class);
    // The practice pair mirrors the question pair bound above: the question text again needs an
    // SPAnnotationTextView, while its Chinese line needs only a TextView.
    target.tvOpenQuestionQuestionPractice = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question_practice, "field 'tvOpenQuestionQuestionPractice'", SPAnnotationTextView.class);
    target.tvOpenQuestionQuestionChinesePractice = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question_chinese_practice, "field 'tvOpenQuestionQuestionChinesePractice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // Field names do not always follow the ids. btnRecord comes from cibv_record, ivNext from
    // iv_next2 and flConnectForeign from rl_connect_foreign, so renaming a layout id means editing
    // these lines, not searching by field name.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivShareAudio = Utils.findRequiredViewAsType(source, R.id.iv_share_audio, "field 'ivShareAudio'", ImageView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext'", ImageView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSpeechResultTop = Utils.findRequiredViewAsType(source, R.id.iv_speech_result_top, "field 'ivSpeechResultTop'", ImageView.class);
    target.ivSpeechResult = Utils.findRequiredViewAsType(source, R.id.iv_speech_result, "field 'ivSpeechResult'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The class argument, not the field's prefix, decides the cast. flVideoShade must be a
    // RelativeLayout in the layout, while flConnectForeign just below must be a FrameLayout.
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    // ibShadeReplay is the only field here bound as an ImageButton.
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.flConnectForeign = Utils.findRequiredViewAsType(source, R.id.rl_connect_foreign, "field 'flConnectForeign'", FrameLayout.class);
    target.rlForeign = Utils.findRequiredViewAsType(source, R.id.rl_foreign, "field 'rlForeign'", RelativeLayout.class);
    target.sdvTeacher = Utils.findRequiredViewAsType(source, R.id.sdv_teacher, "field 'sdvTeacher'", SimpleDraweeView.class);
    target.tvStartThrough = Utils.findRequiredViewAsType(source, R.id.tv_start_through, "field 'tvStartThrough'", TextView.class);
    target.tvStartRules = Utils.findRequiredViewAsType(source, R.id.tv_start_rules, "field 'tvStartRules'", TextView.class);
    target.tvSelfPractice = Utils.findRequiredViewAsType(source, R.id.tv_self_practice, "field 'tvSelfPractice'", TextView.class);
    // The id has the same spelling as the field, so the two must be renamed together.
    target.noUserMirco = Utils.findRequiredViewAsType(source, R.id.noUserMirco, "field 'noUserMirco'", TextView.class);
    target.rlConnectTeacher = Utils.findRequiredViewAsType(source, R.id.rl_connect_teacher, "field 'rlConnectTeacher'", RelativeLayout.class);
    target.ivTPWait = Utils.findRequiredViewAsType(source, R.id.iv_tp_wait, "field 'ivTPWait'", ImageView.class);
    target.rlQueue = Utils.findRequiredViewAsType(source, R.id.rl_queue, "field 'rlQueue'", RelativeLayout.class);
    target.ivQueue = Utils.findRequiredViewAsType(source, R.id.iv_queue, "field 'ivQueue'", SimpleDraweeView.class);
    target.tvQueue = Utils.findRequiredViewAsType(source, R.id.tv_queue, "field 'tvQueue'", TextView.class);
    target.tvFreeChanceMicroClass = Utils.findRequiredViewAsType(source, R.id.tv_free_chance_micro_class, "field 'tvFreeChanceMicroClass'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvCancelConnect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_connect, "field 'tvCancelConnect'", TextView.class);
    target.llCancelConnect = Utils.findRequiredViewAsType(source, R.id.ll_cancel_connect, "field 'llCancelConnect'", LinearLayout.class);
    target.ivTpTeacher = Utils.findRequiredViewAsType(source, R.id.iv_tp_teacher, "field 'ivTpTeacher'", SimpleDraweeView.class);
    target.tvTpTeacher = Utils.findRequiredViewAsType(source, R.id.tv_tp_teacher, "field 'tvTpTeacher'", TextView.class);
    target.llTpTeacher = Utils.findRequiredViewAsType(source, R.id.ll_tp_teacher, "field 'llTpTeacher'", LinearLayout.class);
    // Last binding. Every field set in this constructor has a matching null assignment in unbind,
    // so a binding added here needs one there too.
    target.rlMemberCantryDialog = Utils.findRequiredViewAsType(source, R.id.rl_member_can_try_dialog, "field 'rlMemberCantryDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnOpenQuestionFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the local copy is used for the clearing below. The
    // binding object stops pointing at the fragment even if a later line fails.
    this.target = null;

    // Fields are nulled in the order they were bound. Fragment code that touches these views after
    // unbind sees null.
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvOpenQuestionQuestion = null;
    target.tvOpenQuestionQuestionChinese = null;
    target.ivAvatar = null;
    target.ivPlayImage = null;
    target.tvDuring = null;
    target.rlAnswerItem = null;
    target.rlOpenQuestionVoice = null;
    target.tvOpenQuestionAnswer = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.llContentTitle = null;
    target.tvOpenQuestionQuestionPractice = null;
    target.tvOpenQuestionQuestionChinesePractice = null;
    target.llContent = null;
    target.svContent = null;
    target.btnRecord = null;
    target.ivShareAudio = null;
    target.ivQuestion = null;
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
    target.flVideoShade = null;
    target.ibShadeReplay = null;
    target.flConnectForeign = null;
    target.rlForeign = null;
    target.sdvTeacher = null;
    target.tvStartThrough = null;
    target.tvStartRules = null;
    target.tvSelfPractice = null;
    target.noUserMirco = null;
    target.rlConnectTeacher = null;
    target.ivTPWait = null;
    target.rlQueue = null;
    target.ivQueue = null;
    target.tvQueue = null;
    target.tvFreeChanceMicroClass = null;
    target.tvWait = null;
    target.tvCancelConnect = null;
    target.llCancelConnect = null;
    target.ivTpTeacher = null;
    target.tvTpTeacher = null;
    target.llTpTeacher = null;
    target.rlMemberCantryDialog = null;
  }
}
