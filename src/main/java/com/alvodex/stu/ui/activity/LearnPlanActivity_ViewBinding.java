/*
 * Connects the seventeen view fields of LearnPlanActivity to the layout and clears them on unbind.
 * The constructor looks up every field once, in declaration order, and a single missing or
 * mistyped view stops binding with an exception.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.muticheckedbutton.TagListViewLearnPlan;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class LearnPlanActivity_ViewBinding implements Unbinder {
  public LearnPlanActivity target;

  @UiThread
  public LearnPlanActivity_ViewBinding(LearnPlanActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnPlanActivity_ViewBinding(LearnPlanActivity target, View source) {
    // target is kept so that unbind knows which activity to clear.
    this.target = target;

    // All six header views must exist in the layout, even those this activity never touches.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    // sdvBg must be a Fresco SimpleDraweeView or a subclass of it, or the cast check throws.
    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdvBg, "field 'sdvBg'", SimpleDraweeView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    // Both radio buttons and their group are bound separately, although the activity listens only
    // on the group.
    target.rbPlan = Utils.findRequiredViewAsType(source, R.id.rb_plan, "field 'rbPlan'", RadioButton.class);
    target.rbGoal = Utils.findRequiredViewAsType(source, R.id.rb_goal, "field 'rbGoal'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // tlvDate needs the app's own TagListViewLearnPlan class in the layout, not a plain view.
    target.tlvDate = Utils.findRequiredViewAsType(source, R.id.tlvDate, "field 'tlvDate'", TagListViewLearnPlan.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.llPlan, "field 'llPlan'", LinearLayout.class);
    // ervContent likewise must be an EasyRecyclerView.
    target.ervContent = Utils.findRequiredViewAsType(source, R.id.erv_content, "field 'ervContent'", EasyRecyclerView.class);
    target.tvTotalCourse = Utils.findRequiredViewAsType(source, R.id.tvTotalCourse, "field 'tvTotalCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPlanActivity target = this.target;
    // Clearing target first makes a repeat unbind throw above rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding the views after
    // unbind.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ibHeaderRight = null;
    target.btnHeaderRight = null;
    target.tvHeaderRight = null;
    target.sdvBg = null;
    target.tvSection = null;
    target.tvLevel = null;
    target.rbPlan = null;
    target.rbGoal = null;
    target.radioGroup = null;
    target.tlvDate = null;
    target.tvConfirm = null;
    target.llPlan = null;
    target.ervContent = null;
    target.tvTotalCourse = null;
  }
}
