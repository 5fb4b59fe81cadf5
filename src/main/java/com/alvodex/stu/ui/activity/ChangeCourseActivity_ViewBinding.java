/*
 * Binds the view fields of ChangeCourseActivity to the views with matching IDs in a layout tree,
 * and nulls them again when unbound. The one-argument constructor uses the window's decor view as
 * the root and passes it to the two-argument constructor, which does every lookup. Each lookup
 * throws at construction time if the ID is missing or the view has a different type, and the error
 * names the quoted field. The activity's click handlers and showComboList use these fields, so
 * they work only between construction and unbind. unbind can succeed only once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChangeCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind treats null here as the sign that the bindings were already
   * cleared.
   */
  public ChangeCourseActivity target;

  @UiThread
  public ChangeCourseActivity_ViewBinding(ChangeCourseActivity target) {
    // Searching from the decor view finds any ID in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCourseActivity_ViewBinding(ChangeCourseActivity target, View source) {
    // Kept so unbind can reach the same activity whose fields it cleared.
    this.target = target;

    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    // Both course cards are SimpleDraweeView, and the activity uses their selected state to track
    // which combos are chosen.
    target.sdmChangeCourseOverall = Utils.findRequiredViewAsType(source, R.id.sdm_change_course_overall, "field 'sdmChangeCourseOverall'", SimpleDraweeView.class);
    // The field name and the ID both use the spelling "foreigh", and the activity refers to the
    // field by that name.
    target.sdmChangeCourseForeigh = Utils.findRequiredViewAsType(source, R.id.sdm_change_course_foreigh, "field 'sdmChangeCourseForeigh'", SimpleDraweeView.class);
    // The activity toggles this button's enabled state and background, so the ID must point to a
    // Button.
    target.btChoseCoinChangeCourse = Utils.findRequiredViewAsType(source, R.id.bt_chose_coin_change_course, "field 'btChoseCoinChangeCourse'", Button.class);
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvChangeCourseOverallTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_course_overall_title, "field 'tvChangeCourseOverallTitle'", TextView.class);
    target.tvChangeCourseOverallDes = Utils.findRequiredViewAsType(source, R.id.tv_change_course_overall_des, "field 'tvChangeCourseOverallDes'", TextView.class);
    target.tvChangeCourseOverallCoin = Utils.findRequiredViewAsType(source, R.id.tv_change_course_overall_coin, "field 'tvChangeCourseOverallCoin'", TextView.class);
    target.tvChangeCourseForeignTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_course_foreign_title, "field 'tvChangeCourseForeignTitle'", TextView.class);
    target.tvChangeCourseForeignDes = Utils.findRequiredViewAsType(source, R.id.tv_change_course_foreign_des, "field 'tvChangeCourseForeignDes'", TextView.class);
    target.tvChangeCourseForeignCoin = Utils.findRequiredViewAsType(source, R.id.tv_change_course_foreign_coin, "field 'tvChangeCourseForeignCoin'", TextView.class);
    target.tvCanChoseMoreOverall = Utils.findRequiredViewAsType(source, R.id.tv_can_chose_more_overall, "field 'tvCanChoseMoreOverall'", TextView.class);
    target.tvCanChoseMoreForeign = Utils.findRequiredViewAsType(source, R.id.tv_can_chose_more_foreign, "field 'tvCanChoseMoreForeign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCourseActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterwards.
    this.target = null;

    // After this, any click handler that still reads a view field would get null.
    target.tvHeaderTitle = null;
    target.sdmChangeCourseOverall = null;
    target.sdmChangeCourseForeigh = null;
    target.btChoseCoinChangeCourse = null;
    target.ibHeaderBack = null;
    target.tvChangeCourseOverallTitle = null;
    target.tvChangeCourseOverallDes = null;
    target.tvChangeCourseOverallCoin = null;
    target.tvChangeCourseForeignTitle = null;
    target.tvChangeCourseForeignDes = null;
    target.tvChangeCourseForeignCoin = null;
    target.tvCanChoseMoreOverall = null;
    target.tvCanChoseMoreForeign = null;
  }
}
