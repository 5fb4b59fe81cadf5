/*
 * Links each @BindView field of a TeacherGuidanceFragment to the view with the matching id in an
 * inflated layout, and clears those links again. The constructor assigns thirteen view fields, and
 * unbind sets the same thirteen back to null. The injected presenter and preferences are not
 * touched here.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class TeacherGuidanceFragment_ViewBinding implements Unbinder {
  public TeacherGuidanceFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws, naming the field, when an id is
   * missing from source or its view has another type, so an edited layout fails at bind time.
   */
  @UiThread
  public TeacherGuidanceFragment_ViewBinding(TeacherGuidanceFragment target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.ivIsNew = Utils.findRequiredViewAsType(source, R.id.iv_is_new, "field 'ivIsNew'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.llContainerCourse = Utils.findRequiredViewAsType(source, R.id.ll_container_course, "field 'llContainerCourse'", LinearLayout.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rlAnswerQuestionTeaching = Utils.findRequiredViewAsType(source, R.id.rl_answer_questions_teaching, "field 'rlAnswerQuestionTeaching'", RelativeLayout.class);
    target.rvCommentCourse = Utils.findRequiredViewAsType(source, R.id.rv_comment_course, "field 'rvCommentCourse'", EasyRecyclerView.class);
    target.llFroeignComment = Utils.findRequiredViewAsType(source, R.id.ll_foreign_comment, "field 'llFroeignComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherGuidanceFragment target = this.target;
    // Calling unbind a second time throws instead of being ignored, which exposes a double
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds a reference to the fragment.
    this.target = null;

    // After this, the fragment's views are null. Its callbacks would fail on them if
    // isActivityAlive still reported true.
    target.ibHeaderBack = null;
    target.ivIsNew = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.tvHeaderRight = null;
    target.ivLine = null;
    target.llContainerCourse = null;
    target.tvQuestionTime = null;
    target.tvAmount = null;
    target.rlAnswerQuestionTeaching = null;
    target.rvCommentCourse = null;
    target.llFroeignComment = null;
  }
}
