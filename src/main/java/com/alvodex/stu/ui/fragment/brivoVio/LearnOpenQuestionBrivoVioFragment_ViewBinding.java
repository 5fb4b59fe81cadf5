/*
 * Attaches the views of one inflated layout to the fields of a LearnOpenQuestionBrivoVioFragment,
 * and later detaches them. The constructor looks up each id in the source view, checks the view's
 * type and writes it straight into the matching public field of the fragment. unbind() later sets
 * the same fields back to null and drops the fragment. The binding has to be created after the
 * layout exists, and it can be unbound only once.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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

/**
 * Binds every view field of LearnOpenQuestionBrivoVioFragment to its view in the inflated
 * layout and clears them again in unbind(). Each id must exist in the layout the fragment
 * inflates, or binding fails.
 */
public class LearnOpenQuestionBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays set from construction until unbind(), which
   * uses null here to detect a second call.
   */
  public LearnOpenQuestionBrivoVioFragment target;

  /**
   * Must run on the main thread, because it reads the view tree. source is the root of the
   * fragment's inflated layout, and every lookup below searches under it.
   */
  @UiThread
  public LearnOpenQuestionBrivoVioFragment_ViewBinding(
      LearnOpenQuestionBrivoVioFragment target, View source) {
    // Stored before any lookup. If a lookup below throws, the binding already holds the fragment
    // while the remaining fields stay unassigned.
    this.target = target;

    // Each call finds the view by id under source. It throws IllegalStateException naming the
    // quoted field if the id is absent, and it also throws if the view is not of the given class.
    // The lookups run in order, and the first failure stops the rest.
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
    target.tvOpenQuestionQuestionPractice = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question_practice, "field 'tvOpenQuestionQuestionPractice'", SPAnnotationTextView.class);
    target.tvOpenQuestionQuestionChinesePractice = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question_chinese_practice, "field 'tvOpenQuestionQuestionChinesePractice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // Lookups go by resource id, not by field name. btnRecord comes from cibv_record and must be a
    // CustomImageButtonView, so renaming the field does not change which view it gets.
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
    // ivNext is read from the id iv_next2, so changes to the layout must keep that id.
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
    // flVideoShade is checked as a RelativeLayout, so the view with id fl_video_shade must be a
    // RelativeLayout or a subclass of it.
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    // flConnectForeign comes from the id rl_connect_foreign and is checked as a FrameLayout.
    // Changing that view's type in the layout makes this lookup throw.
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
    // This is the last lookup, and the field rlMemberCantryDialog maps to the id
    // rl_member_can_try_dialog. A field added to the fragment needs a line here and a matching
    // null assignment in unbind().
    target.rlMemberCantryDialog = Utils.findRequiredViewAsType(source, R.id.rl_member_can_try_dialog, "field 'rlMemberCantryDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    LearnOpenQuestionBrivoVioFragment target = this.target;
    // A second call, made after target was cleared, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first means the binding no longer keeps the fragment
    // reachable, and it marks the binding as unbound for the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, one for one, so the fragment holds no view
    // of the discarded layout. Fragment code that reads these fields after unbind() gets null.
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
