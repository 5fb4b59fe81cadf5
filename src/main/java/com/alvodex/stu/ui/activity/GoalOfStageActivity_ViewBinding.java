/*
 * Looks up the header, tab bar and content frame of a GoalOfStageActivity by id and stores them in
 * its public fields, then clears them on unbind. Lookups run under the given root, or the window's
 * decor view when only the activity is passed. Any id missing from the layout, or bound to a view
 * of the wrong type, stops the binding with an exception naming the field.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class GoalOfStageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, and unbind then refuses to run.
   */
  public GoalOfStageActivity target;

  @UiThread
  public GoalOfStageActivity_ViewBinding(GoalOfStageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalOfStageActivity_ViewBinding(GoalOfStageActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils
        .findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'",
            ImageButton.class);
    target.tvHeaderLeft = Utils
        .findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'",
            TextView.class);
    target.tvHeaderTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'",
            TextView.class);
    target.ibHeaderRight = Utils
        .findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'",
            ImageButton.class);
    target.btnHeaderRight = Utils
        .findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'",
            Button.class);
    target.tvHeaderRight = Utils
        .findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'",
            TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'",
        ImageView.class);
    target.rlHeader = Utils
        .findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // These three buttons are the tabs. rbPosition1's text is replaced in initView to match the
    // report type.
    target.rbPosition1 = Utils
        .findRequiredViewAsType(source, R.id.rb_position1, "field 'rbPosition1'",
            RadioButton.class);
    target.rbPosition2 = Utils
        .findRequiredViewAsType(source, R.id.rb_position2, "field 'rbPosition2'",
            RadioButton.class);
    target.rbPosition3 = Utils
        .findRequiredViewAsType(source, R.id.rb_position3, "field 'rbPosition3'",
            RadioButton.class);
    // setListener attaches the tab listener to this group, so it must be bound before setListener
    // runs.
    target.rgNav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rgNav'",
        RadioGroup.class);
    // Bound as a field, while showFragmentAt adds fragments into the same fl_content id.
    target.flContent = Utils
        .findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalOfStageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    // The fields are cleared one for one against the assignments in the constructor.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ibHeaderRight = null;
    target.btnHeaderRight = null;
    target.tvHeaderRight = null;
    target.ivLine = null;
    target.rlHeader = null;
    target.rbPosition1 = null;
    target.rbPosition2 = null;
    target.rbPosition3 = null;
    target.rgNav = null;
    target.flContent = null;
  }
}
