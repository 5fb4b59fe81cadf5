/*
 * Binds the views of an inflated layout to a fragment's fields and later clears them. The
 * constructor looks up each view by resource id inside the given root view, casts it to the
 * declared type and writes it straight into the matching field on the target. unbind() then sets
 * those same fields to null and drops the reference to the target. The two calls form a pair:
 * construct once after the layout exists, and call unbind() once when the views go away, because a
 * second unbind() throws.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements Unbinder so the owner can hold this object through that interface and release the
 * bindings without knowing the concrete fragment type.
 */
public class LearnAIQuestionKnowledgeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as the sign that the
   * bindings were already cleared.
   */
  public LearnAIQuestionKnowledgeFragment target;

  /**
   * Must run on the main thread because it reads the view hierarchy, and source must already be
   * inflated since every lookup searches inside it. If an id is missing or its view is not of the
   * requested class, the lookup throws IllegalStateException, and fields assigned before that
   * point stay set on the target.
   */
  @UiThread
  public LearnAIQuestionKnowledgeFragment_ViewBinding(LearnAIQuestionKnowledgeFragment target,
                                                      View source) {
    // Stored before the lookups, so the target is recorded even if a later lookup throws.
    this.target = target;

    // The quoted text only names the field in the exception message when the lookup fails; it has
    // no effect on which view is found.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    target.svTalkAvatar = Utils.findRequiredViewAsType(source, R.id.sv_talk_avatar, "field 'svTalkAvatar'", SimpleDraweeView.class);
    target.ivPlayTalkImage = Utils.findRequiredViewAsType(source, R.id.iv_play_talk_image, "field 'ivPlayTalkImage'", ImageView.class);
    target.tvQuestionDuring = Utils.findRequiredViewAsType(source, R.id.tv_question_during, "field 'tvQuestionDuring'", TextView.class);
    target.rlQuestionItem = Utils.findRequiredViewAsType(source, R.id.rl_question_item, "field 'rlQuestionItem'", RelativeLayout.class);
    target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'tvQuestionText'", TextView.class);
    target.tvNoUnderstand = Utils.findRequiredViewAsType(source, R.id.tv_no_understand, "field 'tvNoUnderstand'", TextView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", SimpleDraweeView.class);
    target.ivPlayAnswerImage = Utils.findRequiredViewAsType(source, R.id.iv_play_answer_image, "field 'ivPlayAnswerImage'", ImageView.class);
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
    target.rlAnswerItem = Utils.findRequiredViewAsType(source, R.id.rl_answer_item, "field 'rlAnswerItem'", RelativeLayout.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
    target.tvOpenQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_open_question_answer, "field 'tvOpenQuestionAnswer'", TextView.class);
    target.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    target.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    target.tvOraling = Utils.findRequiredViewAsType(source, R.id.tv_oraling, "field 'tvOraling'", TextView.class);
    // The field and id names differ here (btnRecord comes from cibv_record), so renaming the id in
    // the layout means editing this line.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    // ivNext is bound to iv_next2; the id, not the field name, decides which view is found.
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvSelfPractice = Utils.findRequiredViewAsType(source, R.id.tv_self_practice, "field 'tvSelfPractice'", TextView.class);
    target.noUserMirco = Utils.findRequiredViewAsType(source, R.id.noUserMirco, "field 'noUserMirco'", TextView.class);
    // The id has an rl_ prefix but the view is cast to FrameLayout, so the layout element with
    // this id must be a FrameLayout or a subclass of it, or the lookup throws.
    target.flConnectForeign = Utils.findRequiredViewAsType(source, R.id.rl_connect_foreign, "field 'flConnectForeign'", FrameLayout.class);
    target.rlForeign = Utils.findRequiredViewAsType(source, R.id.rl_foreign, "field 'rlForeign'", RelativeLayout.class);
    target.sdvTeacher = Utils.findRequiredViewAsType(source, R.id.sdv_teacher, "field 'sdvTeacher'", SimpleDraweeView.class);
    target.tvStartThrough = Utils.findRequiredViewAsType(source, R.id.tv_start_through, "field 'tvStartThrough'", TextView.class);
    target.tvStartRules = Utils.findRequiredViewAsType(source, R.id.tv_start_rules, "field 'tvStartRules'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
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
    // The id spelling (rl_member_can_try_dialog) and the field spelling differ here as well.
    target.rlMemberCantryDialog = Utils.findRequiredViewAsType(source, R.id.rl_member_can_try_dialog, "field 'rlMemberCantryDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAIQuestionKnowledgeFragment target = this.target;
    // A second call to unbind() lands here, because the first call already set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared; this is what makes the guard above reject any
    // later call.
    this.target = null;

    // From here on, fragment code that reads any of these fields gets null, so any view access
    // after unbind() must check for null first.
    target.rlRoot = null;
    target.ivIndexImg = null;
    target.svTalkAvatar = null;
    target.ivPlayTalkImage = null;
    target.tvQuestionDuring = null;
    target.rlQuestionItem = null;
    target.tvQuestionText = null;
    target.tvNoUnderstand = null;
    target.rlQuestion = null;
    target.ivUserAvatar = null;
    target.ivPlayAnswerImage = null;
    target.tvDuring = null;
    target.rlAnswerItem = null;
    target.rlAnswer = null;
    target.tvOpenQuestionAnswer = null;
    target.viewVoiceLine = null;
    target.tvVoiceRemind = null;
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
    target.llContainer = null;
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
    // Last field; this list mirrors the constructor one for one, so a field added there needs a
    // matching null here or the fragment keeps that view after unbind().
    target.rlMemberCantryDialog = null;
  }
}
