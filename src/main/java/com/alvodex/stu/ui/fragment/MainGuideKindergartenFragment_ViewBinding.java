/*
 * Connects the view fields of MainGuideKindergartenFragment to the views of an inflated layout,
 * and later disconnects them. The constructor looks up nineteen views by resource id under the
 * given root and writes each one straight into a public field of the fragment. unbind sets those
 * same fields back to null so the fragment no longer holds the views. The two calls are meant to
 * pair: build once, then unbind at most once, because a second unbind throws.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MainGuideKindergartenFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which fragment to clear; a null value here marks the binding as
   * already released.
   */
  public MainGuideKindergartenFragment target;

  /**
   * The annotation requires the UI thread. Each lookup throws if the id is missing under source or
   * the view is not of the stated class, and the quoted text names the field in that error. So a
   * layout without one of these ids fails here rather than later with a null field.
   */
  @UiThread
  public MainGuideKindergartenFragment_ViewBinding(MainGuideKindergartenFragment target,
      View source) {
    this.target = target;

    target.tvAlvoDexLogo = Utils.findRequiredViewAsType(source, R.id.tv_alvoDex_logo, "field 'tvAlvoDexLogo'", TextView.class);
    target.tvAdvertisementCount = Utils.findRequiredViewAsType(source, R.id.tv_advertisement_count, "field 'tvAdvertisementCount'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvTodayPresent = Utils.findRequiredViewAsType(source, R.id.tv_today_present, "field 'tvTodayPresent'", TextView.class);
    target.pbProgressToday = Utils.findRequiredViewAsType(source, R.id.pb_progress_today, "field 'pbProgressToday'", RoundCornerProgressBar.class);
    target.rlLevelStage = Utils.findRequiredViewAsType(source, R.id.rl_level_stage, "field 'rlLevelStage'", RelativeLayout.class);
    target.ivMainLevelStageIntroduction = Utils.findRequiredViewAsType(source, R.id.iv_main_level_stage_introduction, "field 'ivMainLevelStageIntroduction'", ImageView.class);
    target.tvMainAcceptationCount = Utils.findRequiredViewAsType(source, R.id.tv_main_acceptation_count, "field 'tvMainAcceptationCount'", TextView.class);
    target.tvTabDesc = Utils.findRequiredViewAsType(source, R.id.tv_tab_desc, "field 'tvTabDesc'", TextView.class);
    target.tvMainListeningDuration = Utils.findRequiredViewAsType(source, R.id.tv_main_listening_duration, "field 'tvMainListeningDuration'", TextView.class);
    target.tvMainRecordScore = Utils.findRequiredViewAsType(source, R.id.tv_main_record_score, "field 'tvMainRecordScore'", TextView.class);
    target.llKindergartenStudy = Utils.findRequiredViewAsType(source, R.id.ll_kindergarten_study, "field 'llKindergartenStudy'", LinearLayout.class);
    target.tvSelfStudyHeaderKg = Utils.findRequiredViewAsType(source, R.id.tv_self_study_header_kg, "field 'tvSelfStudyHeaderKg'", TextView.class);
    target.vpMoreTodayTaskKg = Utils.findRequiredViewAsType(source, R.id.vp_more_today_task_kg, "field 'vpMoreTodayTaskKg'", ViewPager.class);
    target.rvCatalogKg = Utils.findRequiredViewAsType(source, R.id.rv_catalog_kg, "field 'rvCatalogKg'", RecyclerView.class);
    target.ervList = Utils.findRequiredViewAsType(source, R.id.erv_list, "field 'ervList'", EasyRecyclerView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires, or the fields below stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainGuideKindergartenFragment target = this.target;
    // A repeated unbind ends here with an exception instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a call that gets only this far makes any later call fail
    // fast.
    this.target = null;

    // Dropping every view reference lets the view hierarchy be released while the fragment object
    // itself stays alive.
    target.tvAlvoDexLogo = null;
    target.tvAdvertisementCount = null;
    target.tvTitleRight = null;
    target.ivPersonAvatar = null;
    target.tvPersonName = null;
    target.ivUserVip = null;
    target.tvTodayPresent = null;
    target.pbProgressToday = null;
    target.rlLevelStage = null;
    target.ivMainLevelStageIntroduction = null;
    target.tvMainAcceptationCount = null;
    target.tvTabDesc = null;
    target.tvMainListeningDuration = null;
    target.tvMainRecordScore = null;
    target.llKindergartenStudy = null;
    target.tvSelfStudyHeaderKg = null;
    target.vpMoreTodayTaskKg = null;
    target.rvCatalogKg = null;
    target.ervList = null;
  }
}
