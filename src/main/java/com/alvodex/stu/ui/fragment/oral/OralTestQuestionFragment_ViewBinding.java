/*
 * Connects OralTestQuestionFragment to its inflated layout. The constructor looks up the eleven
 * views by id and assigns them to the fragment's public fields, and unbind sets the same fields
 * back to null. The null checks in the fragment's public methods depend on that clearing.
 */
package com.alvodex.stu.ui.fragment.oral;

import android.view.View;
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
import com.alvodex.stu.views.textview.JustifyTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OralTestQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; its being null marks the bindings as cleared.
   */
  public OralTestQuestionFragment target;

  @UiThread
  public OralTestQuestionFragment_ViewBinding(OralTestQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type, so the layout must contain every id listed here.
    target.tvOralTestQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_question_title, "field 'tvOralTestQuestionTitle'", TextView.class);
    target.tvOralTestQuestionScore = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_question_score, "field 'tvOralTestQuestionScore'", TextView.class);
    target.ivOralTestPlayQuestionAudio = Utils.findRequiredViewAsType(source, R.id.iv_oral_test_play_question_audio, "field 'ivOralTestPlayQuestionAudio'", ImageView.class);
    target.llOralTestContent = Utils.findRequiredViewAsType(source, R.id.ll_oral_test_content, "field 'llOralTestContent'", LinearLayout.class);
    target.tvOralTestQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_oral_test_question_content, "field 'tvOralTestQuestionContent'", JustifyTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.ivPlayImage = Utils.findRequiredViewAsType(source, R.id.iv_play_image, "field 'ivPlayImage'", ImageView.class);
    target.tvDuring = Utils.findRequiredViewAsType(source, R.id.tv_during, "field 'tvDuring'", TextView.class);
    target.rlAnswerItem = Utils.findRequiredViewAsType(source, R.id.rl_answer_item, "field 'rlAnswerItem'", RelativeLayout.class);
    target.rlOralTestRead = Utils.findRequiredViewAsType(source, R.id.rl_oral_test_read, "field 'rlOralTestRead'", RelativeLayout.class);
    target.svOralTestQuestion = Utils.findRequiredViewAsType(source, R.id.sv_oral_test_question, "field 'svOralTestQuestion'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields are nulled, so a second call finds null and throws
    // instead of running twice.
    OralTestQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added to one list must be added to
    // the other.
    target.tvOralTestQuestionTitle = null;
    target.tvOralTestQuestionScore = null;
    target.ivOralTestPlayQuestionAudio = null;
    target.llOralTestContent = null;
    target.tvOralTestQuestionContent = null;
    target.ivAvatar = null;
    target.ivPlayImage = null;
    target.tvDuring = null;
    target.rlAnswerItem = null;
    target.rlOralTestRead = null;
    target.svOralTestQuestion = null;
  }
}
