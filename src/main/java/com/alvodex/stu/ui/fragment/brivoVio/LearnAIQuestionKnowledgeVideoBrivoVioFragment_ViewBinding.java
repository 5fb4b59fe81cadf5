/*
 * Looks up each widget of a fragment's inflated layout by resource id and stores it straight into
 * the matching field of that fragment, then later clears all those fields again. The constructor
 * does every lookup at once, so the layout passed in must already contain every listed id with a
 * compatible view type, or construction stops with an exception. The binding keeps its own
 * reference to the fragment until unbind runs. That reference is the shared state: unbind sets it
 * to null, and then sets to null every field the constructor filled.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements the Butter Knife Unbinder contract, so whoever creates this binding can later release
 * the fragment's view references through the single unbind method without knowing the individual
 * fields.
 */
public class LearnAIQuestionKnowledgeVideoBrivoVioFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind uses a null value here to
     * detect that bindings were already cleared.
     */
    public LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment;

    /**
     * Needs the root view of the fragment's inflated layout as source, and runs on the UI thread
     * because it touches views.
     */
    @UiThread
    public LearnAIQuestionKnowledgeVideoBrivoVioFragment_ViewBinding(LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment, View source) {
        // Stored before any lookup, so the binding holds the fragment even if a later lookup
        // throws partway through.
        this.fragment = fragment;
        // findRequiredViewAsType searches source for the id and casts the result to the given
        // class; a missing view or a view of another type raises an IllegalStateException whose
        // message includes the quoted field description, which names the field that failed to
        // bind.
        fragment.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        fragment.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        fragment.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
        fragment.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
        // The stored type comes from the class argument, not from the field's name prefix, so
        // flVideoShade holds a RelativeLayout, and the view with this id must be a RelativeLayout
        // or a subclass of it.
        fragment.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
        fragment.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        fragment.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
        fragment.svTalkAvatar = Utils.findRequiredViewAsType(source, R.id.sv_talk_avatar, "field 'svTalkAvatar'", SimpleDraweeView.class);
        fragment.ivPlayTalkImage = Utils.findRequiredViewAsType(source, R.id.iv_play_talk_image, "field 'ivPlayTalkImage'", ImageView.class);
        fragment.tvQuestionDuring = Utils.findRequiredViewAsType(source, R.id.tv_question_during, "field 'tvQuestionDuring'", TextView.class);
        fragment.rlQuestionItem = Utils.findRequiredViewAsType(source, R.id.rl_question_item, "field 'rlQuestionItem'", RelativeLayout.class);
        fragment.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'tvQuestionText'", TextView.class);
        fragment.tvNoUnderstand = Utils.findRequiredViewAsType(source, R.id.tv_no_understand, "field 'tvNoUnderstand'", TextView.class);
        fragment.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
        fragment.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        fragment.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", SimpleDraweeView.class);
        fragment.ivPlayAnswerImage = Utils.findRequiredViewAsType(source, R.id.iv_play_answer_image, "field 'ivPlayAnswerImage'", ImageView.class);
        fragment.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
        fragment.rlAnswerItem = Utils.findRequiredViewAsType(source, R.id.rl_answer_item, "field 'rlAnswerItem'", RelativeLayout.class);
        fragment.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
        fragment.tvOpenQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_open_question_answer, "field 'tvOpenQuestionAnswer'", TextView.class);
        fragment.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
        fragment.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
        fragment.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
        fragment.tvOraling = Utils.findRequiredViewAsType(source, R.id.tv_oraling, "field 'tvOraling'", TextView.class);
        // Lookups go by resource id alone, and field names need not match them: btnRecord is
        // filled from cibv_record here, and ivNext from iv_next2 just below.
        fragment.btnRecord = Utils.findRequiredViewAsType(source, R.id.cibv_record, "field 'btnRecord'", CustomImageButtonView.class);
        fragment.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext'", ImageView.class);
        fragment.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
        // The id starts with rl_ but the requested class is FrameLayout, so the cast succeeds only
        // if the view inflated for this id is a FrameLayout or a subclass of it.
        fragment.flConnectForeign = Utils.findRequiredViewAsType(source, R.id.rl_connect_foreign, "field 'flConnectForeign'", FrameLayout.class);
        fragment.rlForeign = Utils.findRequiredViewAsType(source, R.id.rl_foreign, "field 'rlForeign'", RelativeLayout.class);
        fragment.sdvTeacher = Utils.findRequiredViewAsType(source, R.id.sdv_teacher, "field 'sdvTeacher'", SimpleDraweeView.class);
        fragment.tvStartThrough = Utils.findRequiredViewAsType(source, R.id.tv_start_through, "field 'tvStartThrough'", TextView.class);
        fragment.tvStartRules = Utils.findRequiredViewAsType(source, R.id.tv_start_rules, "field 'tvStartRules'", TextView.class);
        fragment.rlConnectTeacher = Utils.findRequiredViewAsType(source, R.id.rl_connect_teacher, "field 'rlConnectTeacher'", RelativeLayout.class);
        fragment.ivTPWait = Utils.findRequiredViewAsType(source, R.id.iv_tp_wait, "field 'ivTPWait'", ImageView.class);
        fragment.rlQueue = Utils.findRequiredViewAsType(source, R.id.rl_queue, "field 'rlQueue'", RelativeLayout.class);
        fragment.ivQueue = Utils.findRequiredViewAsType(source, R.id.iv_queue, "field 'ivQueue'", SimpleDraweeView.class);
        fragment.tvQueue = Utils.findRequiredViewAsType(source, R.id.tv_queue, "field 'tvQueue'", TextView.class);
        fragment.tvFreeChanceMicroClass = Utils.findRequiredViewAsType(source, R.id.tv_free_chance_micro_class, "field 'tvFreeChanceMicroClass'", TextView.class);
        fragment.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        fragment.tvCancelConnect = Utils.findRequiredViewAsType(source, R.id.tv_cancel_connect, "field 'tvCancelConnect'", TextView.class);
        fragment.llCancelConnect = Utils.findRequiredViewAsType(source, R.id.ll_cancel_connect, "field 'llCancelConnect'", LinearLayout.class);
        fragment.ivTpTeacher = Utils.findRequiredViewAsType(source, R.id.iv_tp_teacher, "field 'ivTpTeacher'", SimpleDraweeView.class);
        fragment.tvTpTeacher = Utils.findRequiredViewAsType(source, R.id.tv_tp_teacher, "field 'tvTpTeacher'", TextView.class);
        fragment.llTpTeacher = Utils.findRequiredViewAsType(source, R.id.ll_tp_teacher, "field 'llTpTeacher'", LinearLayout.class);
        // This is the last lookup; once it returns, every field listed in unbind has been assigned
        // a non-null view.
        fragment.rlMemberCantryDialog = Utils.findRequiredViewAsType(source, R.id.rl_member_can_try_dialog, "field 'rlMemberCantryDialog'", RelativeLayout.class);
    }

    /**
     * Callers that extend this binding must call through to this method, because it is what drops
     * the view references the constructor handed to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The fragment reference is first copied into a local, because the field is cleared before
        // the view fields are nulled out.
        LearnAIQuestionKnowledgeVideoBrivoVioFragment target = this.fragment;
        // A second unbind call finds the field already null and throws instead of doing nothing
        // silently, so calling it twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference first lets the binding object no longer keep the
        // fragment reachable.
        this.fragment = null;
        // Each field set in the constructor is nulled here, so after unbind the fragment holds no
        // references into its old view tree; code that reads these fields afterwards gets null and
        // must not call methods on them.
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
        target.ivNext = null;
        target.rlRecord = null;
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
        // Matches the final assignment in the constructor; any field added to the constructor also
        // needs a matching null assignment in this method, or it keeps holding its old view.
        target.rlMemberCantryDialog = null;
    }
}
