/*
 * Looks up the pager, its surrounding RelativeLayout and the page indicator of a
 * RemoteLearningVideoQuestionActivity by id and stores them in its fields. The one-argument
 * constructor searches the window decor view; unbind clears the fields and may run only once.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;

public class RemoteLearningVideoQuestionActivity_ViewBinding implements Unbinder {
  public RemoteLearningVideoQuestionActivity target;

  @UiThread
  public RemoteLearningVideoQuestionActivity_ViewBinding(
      RemoteLearningVideoQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteLearningVideoQuestionActivity_ViewBinding(
      RemoteLearningVideoQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted name only
    // labels that error.
    target.vpLearnVideoQuestion = Utils.findRequiredViewAsType(source, R.id.vp_learn_video_question, "field 'vpLearnVideoQuestion'", ViewPager.class);
    target.rlLearnVideoQuestion = Utils.findRequiredViewAsType(source, R.id.rl_learn_video_question, "field 'rlLearnVideoQuestion'", RelativeLayout.class);
    target.viewpagerindicator = Utils.findRequiredViewAsType(source, R.id.viewpagerindicator, "field 'viewpagerindicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningVideoQuestionActivity target = this.target;
    // Clearing the target first makes any later unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLearnVideoQuestion = null;
    target.rlLearnVideoQuestion = null;
    target.viewpagerindicator = null;
  }
}
