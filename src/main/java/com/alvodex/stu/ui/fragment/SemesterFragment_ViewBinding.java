/*
 * Connects SemesterFragment's seven view fields to views found by id in a source view, and nulls
 * them on unbind. Each lookup passes a quoted field name, which findRequiredViewAsType uses in its
 * message when the id is absent or the view has the wrong class. The constructor is annotated
 * @UiThread, so it must run on the main thread while the view hierarchy is built. unbind is
 * @CallSuper, so a subclass that overrides it must call this version.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class SemesterFragment_ViewBinding implements Unbinder {
  public SemesterFragment target;

  @UiThread
  public SemesterFragment_ViewBinding(SemesterFragment target, View source) {
    this.target = target;

    // Each assignment fills the matching public field on the fragment, so the fragment can use its
    // views only after this constructor returns.
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.ivIntelligentCoach = Utils.findRequiredViewAsType(source, R.id.iv_intelligent_coach, "field 'ivIntelligentCoach'", ImageView.class);
    target.tvOneCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_one_course_count, "field 'tvOneCourseCount'", TextView.class);
    target.ivOneIntelligentCoach = Utils.findRequiredViewAsType(source, R.id.iv_one_intelligent_coach, "field 'ivOneIntelligentCoach'", ImageView.class);
    target.btnUpPremium = Utils.findRequiredViewAsType(source, R.id.btn_up_premium, "field 'btnUpPremium'", Button.class);
    target.tvOneToOneDetail = Utils.findRequiredViewAsType(source, R.id.tv_one_to_one_detail, "field 'tvOneToOneDetail'", TextView.class);
    target.tvMicroCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_micro_course_detail, "field 'tvMicroCourseDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SemesterFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and a second call
    // throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's references to the destroyed view hierarchy.
    target.tvCourseCount = null;
    target.ivIntelligentCoach = null;
    target.tvOneCourseCount = null;
    target.ivOneIntelligentCoach = null;
    target.btnUpPremium = null;
    target.tvOneToOneDetail = null;
    target.tvMicroCourseDetail = null;
  }
}
