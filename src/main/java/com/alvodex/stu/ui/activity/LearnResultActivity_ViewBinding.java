/*
 * Binds the views of the learn result screen to fields of LearnResultActivity and later releases
 * them. These views cover the header, the tab strip, the score and achievement area, the pager,
 * and the prepare and fail sections. A binding is made once per activity from either its window's
 * root view or a given view, and each field is looked up by resource id and cast to its declared
 * type. Unbind then nulls every field and may be called only once.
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

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding that is already cleared.
   */
  public LearnResultActivity target;

  @UiThread
  public LearnResultActivity_ViewBinding(LearnResultActivity target) {
    // Searches the whole window from its decor view, so content must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnResultActivity_ViewBinding(LearnResultActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message, so every view bound below must exist in the layout.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    // The btnNext field is filled from the tv_next view and typed as a TextView, not a Button.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'btnNext'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tbResultReporter = Utils.findRequiredViewAsType(source, R.id.tb_result_reporter, "field 'tbResultReporter'", TabLayout.class);
    // Bound as the Fresco SimpleDraweeView type rather than a plain ImageView.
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
    target.rlPrepare = Utils.findRequiredViewAsType(source, R.id.rl_prepare, "field 'rlPrepare'", RelativeLayout.class);
    target.tvPrePare = Utils.findRequiredViewAsType(source, R.id.tv_prepare, "field 'tvPrePare'", TextView.class);
    target.tvPrePareDesc = Utils.findRequiredViewAsType(source, R.id.tv_prepare_desc, "field 'tvPrePareDesc'", TextView.class);
    target.llHeaderNoFinish = Utils.findRequiredViewAsType(source, R.id.ll_header_no_finish, "field 'llHeaderNoFinish'", LinearLayout.class);
    target.ivResultTeacher = Utils.findRequiredViewAsType(source, R.id.iv_result_teacher, "field 'ivResultTeacher'", ImageView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind throws at the check above.
    this.target = null;

    // Clears all twenty-one view references, in the same order they were bound.
    target.ibHeaderBack = null;
    target.btnNext = null;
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
    target.rlPrepare = null;
    target.tvPrePare = null;
    target.tvPrePareDesc = null;
    target.llHeaderNoFinish = null;
    target.ivResultTeacher = null;
    target.tvPractice = null;
    target.tvTimeRange = null;
  }
}
