/*
 * Butter Knife style binder for the rating activity. The constructor looks up each of the 13 bound
 * views by id in a source view, by default the activity's decor view, and writes them into the
 * activity's public fields. unbind clears those fields and the stored target, and may be called
 * only once.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FinishKnowledgeIntensifhyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards.
   */
  public FinishKnowledgeIntensifhyActivity target;

  @UiThread
  public FinishKnowledgeIntensifhyActivity_ViewBinding(FinishKnowledgeIntensifhyActivity target) {
    // Uses the window's decor view as the source, so all ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishKnowledgeIntensifhyActivity_ViewBinding(FinishKnowledgeIntensifhyActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, and
    // the quoted field name goes into that error message.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", SimpleDraweeView.class);
    target.ivZanHand = Utils.findRequiredViewAsType(source, R.id.iv_zan_hand, "field 'ivZanHand'", ImageView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_tp_teacher, "field 'ivTeacher'", SimpleDraweeView.class);
    target.seeAchievement = Utils.findRequiredViewAsType(source, R.id.tv_see_course_achievement, "field 'seeAchievement'", TextView.class);
    target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvKnowledge'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvReportProblem = Utils.findRequiredViewAsType(source, R.id.tv_report_problem, "field 'tvReportProblem'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPrise = Utils.findRequiredViewAsType(source, R.id.tv_prise, "field 'tvPrise'", TextView.class);
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
    target.ivBannerKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.iv_banner_knowledge_point, "field 'ivBannerKnowledgePoint'", ImageView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvSatisfied = Utils.findRequiredViewAsType(source, R.id.tv_satisfied, "field 'tvSatisfied'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishKnowledgeIntensifhyActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the views once it is
    // unbound.
    target.ivBlur = null;
    target.ivZanHand = null;
    target.ivTeacher = null;
    target.seeAchievement = null;
    target.tvKnowledge = null;
    target.tvCount = null;
    target.tvReportProblem = null;
    target.tvTeacherName = null;
    target.tvPrise = null;
    target.ivPrise = null;
    target.ivBannerKnowledgePoint = null;
    target.ivLight = null;
    target.tvSatisfied = null;
  }
}
