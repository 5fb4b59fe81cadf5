/*
 * Binds the views of an inflated layout to a second fragment's fields and releases them again,
 * using the same construct-then-unbind pairing as the binding above. Its field set also includes
 * an IjkVideoView, an IjkMediaController, an ImageButton, two more frame views, a ScrollView and
 * an extra LinearLayout, and it has no ivIndexImg field. The constructor does every lookup eagerly
 * in one pass, and unbind() sets to null exactly the fields the constructor set.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Held by the owner as an Unbinder; one instance covers one lifetime of the fragment's views,
 * because unbind() refuses a second call.
 */
public class LearnAIQuestionKnowledgeVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(); null marks the cleared state.
   */
  public LearnAIQuestionKnowledgeVideoFragment target;

  /**
   * Runs on the main thread against an already inflated root. Each lookup searches source by id
   * and casts to the given class; a missing id or a wrong view class throws IllegalStateException,
   * and earlier assignments stay in place on the fragment.
   */
  @UiThread
  public LearnAIQuestionKnowledgeVideoFragment_ViewBinding(
      LearnAIQuestionKnowledgeVideoFragment target, View source) {
    this.target = target;

    // The description string only labels the field in the failure message.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The layout must supply the project's IjkVideoView, or a subclass of it, at this id, or the
    // cast fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    // flVideoShade is cast to RelativeLayout despite its fl_ id, so the element in the layout has
    // to be a RelativeLayout or a subclass.
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    // svContent is a ScrollView, while svTalkAvatar below shares the sv_ prefix but is a
    // SimpleDraweeView, so the prefix does not tell the type.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.svTalkAvatar = Utils.findRequiredViewAsType(source, R.id.sv_talk_avatar, "field 'svTalkAvatar'", SimpleDraweeView.class);
    target.ivPlayTalkImage = Utils.findRequiredViewAsType(source, R.id.iv_play_talk_image, "field 'ivPlayTalkImage'", ImageView.class);
    target.tvQuestionDuring = Utils.findRequiredViewAsType(source, R.id.tv_question_during, "field 'tvQuestionDuring'", TextView.class);
    target.rlQuestionItem = Utils.findRequiredViewAsType(source, R.id.rl_question_item, "field 'rlQuestionItem'", RelativeLayout.class);
    target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'tvQuestionText'", TextView.class);
    target.tvNoUnderstand = Utils.findRequiredViewAsType(source, R.id.tv_no_understand, "field 'tvNoUnderstand'", TextView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", SimpleDraweeView.class);
    target.ivPlayAnswerImage = Utils.findRequiredViewAsType(source, R.id.iv_play_answer_image, "field 'ivPlayAnswerImage'", ImageView.class);
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
    target.rlAnswerItem = Utils.findRequiredViewAsType(source, R.id.rl_answer_item, "field 'rlAnswerItem'", RelativeLayout.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
    target.tvOpenQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_open_question_answer, "field 'tvOpenQuestionAnswer'", TextView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    // llVoiceLine has no counterpart in the binding above; it is cleared in unbind() like the
    // rest.
    target.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    target.tvOraling = Utils.findRequiredViewAsType(source, R.id.tv_oraling, "field 'tvOraling'", TextView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    // The id iv_next2 decides which view lands in ivNext; the field name plays no part in the
    // lookup.
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvSelfPractice = Utils.findRequiredViewAsType(source, R.id.tv_self_practice, "field 'tvSelfPractice'", TextView.class);
    target.noUserMirco = Utils.findRequiredViewAsType(source, R.id.noUserMirco, "field 'noUserMirco'", TextView.class);
    // Bound by rl_connect_foreign but typed FrameLayout; the cast follows the field's type, not
    // the id prefix.
    target.flConnectForeign = Utils.findRequiredViewAsType(source, R.id.rl_connect_foreign, "field 'flConnectForeign'", FrameLayout.class);
    target.rlForeign = Utils.findRequiredViewAsType(source, R.id.rl_foreign, "field 'rlForeign'", RelativeLayout.class);
    target.sdvTeacher = Utils.findRequiredViewAsType(source, R.id.sdv_teacher, "field 'sdvTeacher'", SimpleDraweeView.class);
    target.tvStartThrough = Utils.findRequiredViewAsType(source, R.id.tv_start_through, "field 'tvStartThrough'", TextView.class);
    target.tvStartRules = Utils.findRequiredViewAsType(source, R.id.tv_start_rules, "field 'tvStartRules'", TextView.class);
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
    // Last lookup; adding a field means adding a line here and a matching null in unbind().
    target.rlMemberCantryDialog = Utils.findRequiredViewAsType(source, R.id.rl_member_can_try_dialog, "field 'rlMemberCantryDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAIQuestionKnowledgeVideoFragment target = this.target;
    // Second and later calls throw, since the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above sees the cleared state from now on.
    this.target = null;

    // After these assignments, any fragment code that still runs and reads a view field, the video
    // view included, gets null and must check first.
    target.rlRoot = null;
    target.videoView = null;
    target.videoController = null;
    target.ibShadeReplay = null;
    target.flVideoShade = null;
    target.flVideo = null;
    target.svContent = null;
    target.svTalkAvatar = null;
    target.ivPlayTalkImage = null;
    target.tvQuestionDuring = null;
    target.rlQuestionItem = null;
    target.tvQuestionText = null;
    target.tvNoUnderstand = null;
    target.rlQuestion = null;
    target.llContainer = null;
    target.ivUserAvatar = null;
    target.ivPlayAnswerImage = null;
    target.tvDuring = null;
    target.rlAnswerItem = null;
    target.rlAnswer = null;
    target.tvOpenQuestionAnswer = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
    target.llVoiceLine = null;
    target.tvOraling = null;
    target.btnRecord = null;
    target.ivQuestion = null;
    target.ivNext = null;
    target.rlRecord = null;
    target.tvSelfPractice = null;
    target.noUserMirco = null;
    target.flConnectForeign = null;
    target.rlForeign = null;
    target.sdvTeacher = null;
    target.tvStartThrough = null;
    target.tvStartRules = null;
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
    // Ends the mirror of the constructor's list; a field left out here would keep its view
    // reachable from the fragment after unbind().
    target.rlMemberCantryDialog = null;
  }
}
