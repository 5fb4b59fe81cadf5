/*
 * Wires ChatCommentActivity's view fields to the views of its inflated layout, and later releases
 * them. A constructor looks up each view by resource ID under a root view, checks it against a
 * declared class and stores it directly into the activity's field. unbind then sets the same
 * fields to null, so the activity no longer holds references into the view tree. Binding must run
 * after the layout is set, because every lookup is required and fails if the view is absent.
 * unbind can succeed only once per binding.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the activity only between binding and unbind; a null target marks this binder as already
 * spent.
 */
public class ChatCommentActivity_ViewBinding implements Unbinder {
  public ChatCommentActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy, including the content view, can be found.
   */
  @UiThread
  public ChatCommentActivity_ViewBinding(ChatCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter is the root searched for every ID; passing a narrower view limits the
   * lookups to that subtree.
   */
  @UiThread
  public ChatCommentActivity_ViewBinding(ChatCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class,
    // and the quoted field description goes into that error message to name the failing field. The
    // first failure stops the constructor, leaving the later fields unassigned.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvLeft'", TextView.class);
    // SimpleDraweeView comes from the Fresco library, so the layout must use that widget type at
    // each of these IDs or the type check fails.
    target.ivStudentHead = Utils.findRequiredViewAsType(source, R.id.iv_student_head, "field 'ivStudentHead'", SimpleDraweeView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", SimpleDraweeView.class);
    target.chattingContentIv = Utils.findRequiredViewAsType(source, R.id.chat_content_iv, "field 'chattingContentIv'", ImageView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.containerStatusBtn = Utils.findRequiredViewAsType(source, R.id.container_status_btn, "field 'containerStatusBtn'", RelativeLayout.class);
    target.pbVideo = Utils.findRequiredViewAsType(source, R.id.pb_video, "field 'pbVideo'", ProgressBar.class);
    target.rlContainerVideo = Utils.findRequiredViewAsType(source, R.id.rl_container_video, "field 'rlContainerVideo'", RelativeLayout.class);
    target.tvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'tvTimeReply'", TextView.class);
    target.ivStudentHeadReply = Utils.findRequiredViewAsType(source, R.id.iv_student_head_reply, "field 'ivStudentHeadReply'", SimpleDraweeView.class);
    target.rlContainerText = Utils.findRequiredViewAsType(source, R.id.rl_container_text, "field 'rlContainerText'", RelativeLayout.class);
    target.tvTimeGood = Utils.findRequiredViewAsType(source, R.id.tv_time_good, "field 'tvTimeGood'", TextView.class);
    target.ivStudentHeadGood = Utils.findRequiredViewAsType(source, R.id.iv_student_head_good, "field 'ivStudentHeadGood'", SimpleDraweeView.class);
    target.rlContainerGood = Utils.findRequiredViewAsType(source, R.id.rl_container_good, "field 'rlContainerGood'", RelativeLayout.class);
    // Field names need not echo their ID: the view with ID ll_content is stored in
    // activityCommentCourse, so renaming either side means editing this pairing.
    target.activityCommentCourse = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'activityCommentCourse'", LinearLayout.class);
    target.tvReplyText = Utils.findRequiredViewAsType(source, R.id.tv_reply_text, "field 'tvReplyText'", TextView.class);
    target.ivReplyGood = Utils.findRequiredViewAsType(source, R.id.iv_reply_good, "field 'ivReplyGood'", ImageView.class);
    target.rlContainerBtn = Utils.findRequiredViewAsType(source, R.id.rl_container_btn, "field 'rlContainerBtn'", RelativeLayout.class);
    // The class argument, not the field name, decides the expected widget type: rlContainer is
    // checked as a LinearLayout and llContainerAudio below as a RelativeLayout.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", LinearLayout.class);
    target.rlContainerAudio = Utils.findRequiredViewAsType(source, R.id.rl_container_audio, "field 'rlContainerAudio'", RelativeLayout.class);
    target.ibGood = Utils.findRequiredViewAsType(source, R.id.ib_chat_good, "field 'ibGood'", ImageButton.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    target.llContainerAudio = Utils.findRequiredViewAsType(source, R.id.ll_container_audio, "field 'llContainerAudio'", RelativeLayout.class);
    target.tvTimeGq = Utils.findRequiredViewAsType(source, R.id.tv_time_gq, "field 'tvTimeGq'", TextView.class);
    target.tvHintGq = Utils.findRequiredViewAsType(source, R.id.tv_hint_gq, "field 'tvHintGq'", TextView.class);
    target.llGq = Utils.findRequiredViewAsType(source, R.id.ll_gq, "field 'llGq'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.ivStudentHeadTitle = Utils.findRequiredViewAsType(source, R.id.iv_student_head_title, "field 'ivStudentHeadTitle'", SimpleDraweeView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.rlContainerTitle = Utils.findRequiredViewAsType(source, R.id.rl_container_title, "field 'rlContainerTitle'", RelativeLayout.class);
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
    target.ibVideoCancle = Utils.findRequiredViewAsType(source, R.id.ib_video_cancle, "field 'ibVideoCancle'", ImageButton.class);
    target.svGroup = Utils.findRequiredViewAsType(source, R.id.sv_group, "field 'svGroup'", ScrollView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
    target.tvVideoTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_video_time_length, "field 'tvVideoTimeLength'", TextView.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.ivStudentQuestionHead = Utils.findRequiredViewAsType(source, R.id.iv_student_question_head, "field 'ivStudentQuestionHead'", SimpleDraweeView.class);
    target.tvAudioQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_question_time, "field 'tvAudioQuestionTime'", TextView.class);
    target.ivQuestionVoice = Utils.findRequiredViewAsType(source, R.id.iv_question_voice, "field 'ivQuestionVoice'", ImageView.class);
    target.llContainerQuestionAudio = Utils.findRequiredViewAsType(source, R.id.ll_container_question_audio, "field 'llContainerQuestionAudio'", RelativeLayout.class);
    // This is the last assignment; a new bound field on the activity needs a matching line here
    // and one in unbind.
    target.rlContainerQuestionAudio = Utils.findRequiredViewAsType(source, R.id.rl_container_question_audio, "field 'rlContainerQuestionAudio'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The member is copied to a local and cleared before any field is nulled, so a repeated call
    // finds null and throws instead of running twice.
    ChatCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; touching any of them
    // afterwards throws a NullPointerException.
    target.tvHeaderTitle = null;
    target.ivLine = null;
    target.tvLeft = null;
    target.ivStudentHead = null;
    target.tvMyAnswer = null;
    target.ivVoice = null;
    target.tvHint = null;
    target.tvVideoTime = null;
    target.ivTeacherHead = null;
    target.chattingContentIv = null;
    target.ivVideoPlay = null;
    target.containerStatusBtn = null;
    target.pbVideo = null;
    target.rlContainerVideo = null;
    target.tvTimeReply = null;
    target.ivStudentHeadReply = null;
    target.rlContainerText = null;
    target.tvTimeGood = null;
    target.ivStudentHeadGood = null;
    target.rlContainerGood = null;
    target.activityCommentCourse = null;
    target.tvReplyText = null;
    target.ivReplyGood = null;
    target.rlContainerBtn = null;
    target.rlContainer = null;
    target.rlContainerAudio = null;
    target.ibGood = null;
    target.ibMore = null;
    target.llContainerAudio = null;
    target.tvTimeGq = null;
    target.tvHintGq = null;
    target.llGq = null;
    target.tvTimeTitle = null;
    target.ivStudentHeadTitle = null;
    target.tvCourseTitle = null;
    target.rlContainerTitle = null;
    target.tvAudioTime = null;
    target.ibVideoCancle = null;
    target.svGroup = null;
    target.tvVideoSize = null;
    target.tvVideoTimeLength = null;
    target.ibHeaderBack = null;
    target.ivStudentQuestionHead = null;
    target.tvAudioQuestionTime = null;
    target.ivQuestionVoice = null;
    target.llContainerQuestionAudio = null;
    target.rlContainerQuestionAudio = null;
  }
}
