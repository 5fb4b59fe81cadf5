/*
 * Binds each annotated view field of the result activity by looking up its id under a root view
 * and assigning it with the expected type; unbind later sets them all back to null. The
 * one-argument constructor uses the window's decor view as that root, and findRequiredViewAsType
 * fails with an exception when a view is missing or has the wrong type.
 */
package com.alvodex.stu.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnResultMircoOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null first and uses that as the marker that the fields
   * were cleared.
   */
  public LearnResultMircoOnlineActivity target;

  @UiThread
  public LearnResultMircoOnlineActivity_ViewBinding(LearnResultMircoOnlineActivity target) {
    // Defaults the lookup root to the decor view, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnResultMircoOnlineActivity_ViewBinding(LearnResultMircoOnlineActivity target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the view is missing or
    // of another type.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tbResultReporter = Utils.findRequiredViewAsType(source, R.id.tb_result_reporter, "field 'tbResultReporter'", TabLayout.class);
    target.ivIndexBg = Utils.findRequiredViewAsType(source, R.id.iv_index_bg, "field 'ivIndexBg'", SimpleDraweeView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvWordTip = Utils.findRequiredViewAsType(source, R.id.tv_word_tip, "field 'tvWordTip'", TextView.class);
    target.rlAchievement = Utils.findRequiredViewAsType(source, R.id.rl_achievement, "field 'rlAchievement'", RelativeLayout.class);
    target.vpResult = Utils.findRequiredViewAsType(source, R.id.vp_result, "field 'vpResult'", ViewPager.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.ivResultSubmit = Utils.findRequiredViewAsType(source, R.id.iv_result_submit, "field 'ivResultSubmit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnResultMircoOnlineActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tbResultReporter = null;
    target.ivIndexBg = null;
    target.llContent = null;
    target.tvPlus = null;
    target.tvScore = null;
    target.tvWordTip = null;
    target.rlAchievement = null;
    target.vpResult = null;
    target.rlRoot = null;
    target.llFail = null;
    target.ivResultSubmit = null;
  }
}
