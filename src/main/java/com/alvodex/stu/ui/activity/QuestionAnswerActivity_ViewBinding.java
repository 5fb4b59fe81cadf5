/*
 * Binds the fourteen views of the question-answer layout to their public fields on
 * QuestionAnswerActivity and clears them all again on unbind. The activity's callbacks check some
 * of these fields for null, which is the state unbind leaves them in. Fields are set once in the
 * constructor, in layout order, and never reassigned until unbind.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CustomImageButtonView;
import com.alvodex.stu.views.RippleSpreadView;
import com.alvodex.stu.views.VoiceLineView;
import com.facebook.drawee.view.SimpleDraweeView;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  public QuestionAnswerActivity activity;

  @UiThread
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity activity) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // the required lookups below throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if the id is missing under source or the view has a different class, so
    // the layout and these field types must change together; the quoted name only appears in that
    // error.
    activity.ivQuestionAvatar = Utils.findRequiredViewAsType(source, R.id.iv_question_avatar, "field 'ivQuestionAvatar'", SimpleDraweeView.class);
    activity.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", CustomImageButtonView.class);
    activity.viewVoiceLine = Utils.findRequiredViewAsType(source, R.id.view_voice_line, "field 'viewVoiceLine'", VoiceLineView.class);
    activity.tvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.tv_voice_remind, "field 'tvVoiceRemind'", TextView.class);
    activity.llVoiceLine = Utils.findRequiredViewAsType(source, R.id.ll_voice_line, "field 'llVoiceLine'", LinearLayout.class);
    activity.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    activity.rvView = Utils.findRequiredViewAsType(source, R.id.rs_view, "field 'rvView'", RippleSpreadView.class);
    activity.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    activity.ivHand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'ivHand'", ImageView.class);
    activity.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    activity.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    activity.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    activity.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    activity.tvOraling = Utils.findRequiredViewAsType(source, R.id.tv_oraling, "field 'tvOraling'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes a second unbind call reach the exception
    // above instead of nulling the fields twice.
    this.activity = null;

    activity.ivQuestionAvatar = null;
    activity.btnRecord = null;
    activity.viewVoiceLine = null;
    activity.tvVoiceRemind = null;
    activity.llVoiceLine = null;
    activity.ibClose = null;
    activity.rvView = null;
    activity.rlRecord = null;
    activity.ivHand = null;
    activity.llReward = null;
    activity.rlQuestion = null;
    activity.ratingbar = null;
    activity.rlBg = null;
    activity.tvOraling = null;
  }
}
