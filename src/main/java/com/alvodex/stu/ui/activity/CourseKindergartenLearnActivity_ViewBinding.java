/*
 * Connects the lesson activity to its layout: the constructor looks up each view by id under a
 * root and stores it in the activity's public field, and unbind sets those fields back to null.
 * The one-argument constructor searches the window's decor view, so the whole content layout is
 * covered.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;

public class CourseKindergartenLearnActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null once unbind has run.
   */
  public CourseKindergartenLearnActivity target;

  @UiThread
  public CourseKindergartenLearnActivity_ViewBinding(CourseKindergartenLearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseKindergartenLearnActivity_ViewBinding(CourseKindergartenLearnActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and checked by type, so a missing id or a view of the wrong class
    // fails, with a message naming the field.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llIncHeader = Utils.findRequiredViewAsType(source, R.id.ll_inc_header, "field 'llIncHeader'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvHeaderTitle'", TextView.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_close, "field 'ibHeaderBack'", ImageButton.class);
    target.npbStudySchedule = Utils.findRequiredViewAsType(source, R.id.npb_study_schedule, "field 'npbStudySchedule'", PageProgressBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultifunctionalOutViewPager.class);
    target.rlShowTips = Utils.findRequiredViewAsType(source, R.id.rl_showTips, "field 'rlShowTips'", RelativeLayout.class);
    target.tvBecomeMember = Utils.findRequiredViewAsType(source, R.id.tv_become_member, "field 'tvBecomeMember'", TextView.class);
    target.rlShowNotice = Utils.findRequiredViewAsType(source, R.id.rl_show_notice, "field 'rlShowNotice'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes unbind single-use: a second call throws
    // IllegalStateException.
    CourseKindergartenLearnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from keeping references to the views after unbind.
    target.rlRoot = null;
    target.llIncHeader = null;
    target.tvHeaderTitle = null;
    target.ibHeaderBack = null;
    target.npbStudySchedule = null;
    target.viewpager = null;
    target.rlShowTips = null;
    target.tvBecomeMember = null;
    target.rlShowNotice = null;
    target.tvNotice = null;
  }
}
