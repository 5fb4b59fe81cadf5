/*
 * Binds CourseLearnActivity's thirteen view fields. The constructor finds each view by ID under
 * the root view, casts it to the field's declared type and assigns it, and unbind reverses this by
 * nulling every field and releasing the target. The single-argument constructor uses the window's
 * decor view as root, so the content view must already be inflated.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.PageProgressBar;
import com.alvodex.stu.views.viewpager.MultifunctionalOutViewPager;

public class CourseLearnActivity_ViewBinding implements Unbinder {
  public CourseLearnActivity target;

  @UiThread
  public CourseLearnActivity_ViewBinding(CourseLearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseLearnActivity_ViewBinding(CourseLearnActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
    // The field name differs from its ID, iv_title_btn_close, so searching for one will not find
    // the other.
    target.ivTitleBtnLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_close, "field 'ivTitleBtnLeft'", ImageButton.class);
    target.rayTitle = Utils.findRequiredViewAsType(source, R.id.ray_title, "field 'rayTitle'", RelativeLayout.class);
    target.llIncHeader = Utils.findRequiredViewAsType(source, R.id.ll_inc_header, "field 'llIncHeader'", LinearLayout.class);
    // The cast is to the custom progress bar class, so the layout must declare that type or a
    // subclass at this ID.
    target.npbStudySchedule = Utils.findRequiredViewAsType(source, R.id.npb_study_schedule, "field 'npbStudySchedule'", PageProgressBar.class);
    target.llProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'llProgressbar'", LinearLayout.class);
    // The layout must declare the custom view pager type here, or the required lookup fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultifunctionalOutViewPager.class);
    target.llShowNotice = Utils.findRequiredViewAsType(source, R.id.ll_show_notice, "field 'llShowNotice'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.rlShowTips = Utils.findRequiredViewAsType(source, R.id.rl_showTips, "field 'rlShowTips'", RelativeLayout.class);
    target.tvBecomeMember = Utils.findRequiredViewAsType(source, R.id.tv_become_member, "field 'tvBecomeMember'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLearnActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are released, so any listener or callback that runs after unbind will see null fields.
    target.rlRoot = null;
    target.tvTitleName = null;
    target.ivTitleBtnLeft = null;
    target.rayTitle = null;
    target.llIncHeader = null;
    target.npbStudySchedule = null;
    target.llProgressbar = null;
    target.viewpager = null;
    target.llShowNotice = null;
    target.ivNotice = null;
    target.rlShowTips = null;
    target.tvBecomeMember = null;
    target.tvTips = null;
  }
}
