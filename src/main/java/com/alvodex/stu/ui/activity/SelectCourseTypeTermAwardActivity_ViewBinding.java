/*
 * Binds the activity's view fields for ButterKnife. The constructor looks up each id under a root
 * view and stores the result in the matching public field of the activity. `unbind` sets all of
 * those fields back to null and drops the activity reference. A lookup fails with an error naming
 * the field when the view is missing or has another type, and a second `unbind` throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AnalyticsView;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectCourseTypeTermAwardActivity_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can reach the activity; null after unbinding, which marks the binding as
   * spent.
   */
  public SelectCourseTypeTermAwardActivity target;

  @UiThread
  public SelectCourseTypeTermAwardActivity_ViewBinding(SelectCourseTypeTermAwardActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseTypeTermAwardActivity_ViewBinding(SelectCourseTypeTermAwardActivity target,
                                                        View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the id is absent or its view is not
    // of the requested class.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.rlCourseTermBg = Utils.findRequiredViewAsType(source, R.id.rl_course_term_bg, "field 'rlCourseTermBg'", RelativeLayout.class);
    target.ivMainBg = Utils.findRequiredViewAsType(source, R.id.iv_main_bg, "field 'ivMainBg'", SimpleDraweeView.class);
    target.tvTargetTitle = Utils.findRequiredViewAsType(source, R.id.tv_target_title, "field 'tvTargetTitle'", TextView.class);
    target.tvTargetDesc = Utils.findRequiredViewAsType(source, R.id.tv_target_desc, "field 'tvTargetDesc'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.rlContainerPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_container_person_info, "field 'rlContainerPersonInfo'", RelativeLayout.class);
    target.tvNowAbility = Utils.findRequiredViewAsType(source, R.id.tv_now_ability, "field 'tvNowAbility'", TextView.class);
    target.tvNowBegin = Utils.findRequiredViewAsType(source, R.id.tv_now_begin, "field 'tvNowBegin'", TextView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", RoundCornerProgressBar.class);
    target.rlSpray = Utils.findRequiredViewAsType(source, R.id.rl_spray, "field 'rlSpray'", RelativeLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.analyticsView = Utils.findRequiredViewAsType(source, R.id.ll_main_analytics, "field 'analyticsView'", AnalyticsView.class);
    target.rvShowContent = Utils.findRequiredViewAsType(source, R.id.rv_show_content, "field 'rvShowContent'", RecyclerView.class);
    target.btnSelectCourseCount = Utils.findRequiredViewAsType(source, R.id.btn_select_course_count, "field 'btnSelectCourseCount'", Button.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseTypeTermAwardActivity target = this.target;
    // A second call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step fails, this binding is
    // already marked as spent.
    this.target = null;

    // Once these are null, the null checks in the activity's progress-animation listener skip view
    // updates for frames that arrive afterwards.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.ivLine = null;
    target.rlCourseTermBg = null;
    target.ivMainBg = null;
    target.tvTargetTitle = null;
    target.tvTargetDesc = null;
    target.tvContentTitle = null;
    target.rlContainerPersonInfo = null;
    target.tvNowAbility = null;
    target.tvNowBegin = null;
    target.tvCurrentLevel = null;
    target.pbProgress = null;
    target.rlSpray = null;
    target.tvProgress = null;
    target.tvGrade = null;
    target.analyticsView = null;
    target.rvShowContent = null;
    target.btnSelectCourseCount = null;
    target.tvTarget = null;
  }
}
