/*
 * Butter Knife view binding for the open-question fragment. The constructor finds each bound view
 * by id under the source view and stores it in the matching public field of the fragment, and
 * unbind later clears those fields. All eighteen views are required, so a layout missing any one
 * of these ids, or holding a view of the wrong type, fails at bind time instead of leaving a null
 * field.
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
import com.alvodex.stu.views.textview.SPAnnotationTextView;

public class LearnOpenQuestionOnlineBrivoVioFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used up.
   */
  public LearnOpenQuestionOnlineBrivoVioFragment target;

  @UiThread
  public LearnOpenQuestionOnlineBrivoVioFragment_ViewBinding(
      LearnOpenQuestionOnlineBrivoVioFragment target, View source) {
    // Kept so that unbind can reach the same fragment and clear its fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is only used in that error message.
    target.rlLetTalk = Utils.findRequiredViewAsType(source, R.id.rlLetTalk, "field 'rlLetTalk'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvOpenQuestionQuestion = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question, "field 'tvOpenQuestionQuestion'", SPAnnotationTextView.class);
    target.tvOpenQuestionQuestionChinese = Utils.findRequiredViewAsType(source, R.id.tv_open_question_question_chinese, "field 'tvOpenQuestionQuestionChinese'", TextView.class);
    target.flVideoShade = Utils.findRequiredViewAsType(source, R.id.fl_video_shade, "field 'flVideoShade'", RelativeLayout.class);
    target.ibShadeReplay = Utils.findRequiredViewAsType(source, R.id.ib_shade_replay, "field 'ibShadeReplay'", ImageButton.class);
    target.llContentTitle = Utils.findRequiredViewAsType(source, R.id.ll_content_title, "field 'llContentTitle'", LinearLayout.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rlAnswer, "field 'rlAnswer'", RelativeLayout.class);
    target.videoViewAnswer = Utils.findRequiredViewAsType(source, R.id.video_view_answer, "field 'videoViewAnswer'", IjkVideoView.class);
    target.videoControllerAnswer = Utils.findRequiredViewAsType(source, R.id.video_controller_answer, "field 'videoControllerAnswer'", IjkMediaController.class);
    target.flVideoAnswer = Utils.findRequiredViewAsType(source, R.id.fl_video_answer, "field 'flVideoAnswer'", FrameLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerChinese = Utils.findRequiredViewAsType(source, R.id.tv_answer_chinese, "field 'tvAnswerChinese'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.ivVideoFrame, "field 'ivVideoFrame'", ImageView.class);
    target.ivVideoFrameAnswer = Utils.findRequiredViewAsType(source, R.id.ivVideoFrameAnswer, "field 'ivVideoFrameAnswer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnOpenQuestionOnlineBrivoVioFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the fragment
    // afterwards.
    this.target = null;

    // Nulling the fields lets the view hierarchy be collected while the fragment instance lives
    // on. The fragment's own code must therefore null-check these fields after its view is
    // destroyed.
    target.rlLetTalk = null;
    target.videoView = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvOpenQuestionQuestion = null;
    target.tvOpenQuestionQuestionChinese = null;
    target.flVideoShade = null;
    target.ibShadeReplay = null;
    target.llContentTitle = null;
    target.rlAnswer = null;
    target.videoViewAnswer = null;
    target.videoControllerAnswer = null;
    target.flVideoAnswer = null;
    target.tvAnswer = null;
    target.tvAnswerChinese = null;
    target.svContent = null;
    target.ivVideoFrame = null;
    target.ivVideoFrameAnswer = null;
  }
}
