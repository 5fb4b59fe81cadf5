/*
 * Wires the views of a four-cover day cell into the fields of
 * TeacherRecommendDateAdapter.ItemViewHolderFour, and later releases them. The constructor looks
 * up each required view by id inside the inflated item and stores the typed result in the holder.
 * unbind reverses this: it nulls every field it set and drops its own reference to the holder. The
 * binding has to exist before the adapter reads any holder field, and unbind works only once,
 * since a second call throws.
 */
package com.alvodex.stu.adapter;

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
import com.facebook.drawee.view.SimpleDraweeView;

public class TeacherRecommendDateAdapter$ItemViewHolderFour_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  public TeacherRecommendDateAdapter.ItemViewHolderFour target;

  /**
   * Runs on the main thread. source is the root of the inflated item, and each lookup below
   * searches inside it.
   */
  @UiThread
  public TeacherRecommendDateAdapter$ItemViewHolderFour_ViewBinding(TeacherRecommendDateAdapter.ItemViewHolderFour target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field text goes into the error message. A layout that lacks any of these ids therefore
    // cannot produce a holder.
    target.ivItemTeacherRecommendCourseCoverOne = Utils.findRequiredViewAsType(source, R.id.iv_item_teacher_recommend_course_cover_one, "field 'ivItemTeacherRecommendCourseCoverOne'", SimpleDraweeView.class);
    target.ivItemTeacherRecommendCourseCoverTwo = Utils.findRequiredViewAsType(source, R.id.iv_item_teacher_recommend_course_cover_two, "field 'ivItemTeacherRecommendCourseCoverTwo'", SimpleDraweeView.class);
    target.ivItemTeacherRecommendCourseCoverThree = Utils.findRequiredViewAsType(source, R.id.iv_item_teacher_recommend_course_cover_three, "field 'ivItemTeacherRecommendCourseCoverThree'", SimpleDraweeView.class);
    // Only this holder binds a fourth cover, so only the layout inflated for four-course days has
    // to carry this id.
    target.ivItemTeacherRecommendCourseCoverFour = Utils.findRequiredViewAsType(source, R.id.iv_item_teacher_recommend_course_cover_four, "field 'ivItemTeacherRecommendCourseCoverFour'", SimpleDraweeView.class);
    target.llItemTeacherRecommendDateCover = Utils.findRequiredViewAsType(source, R.id.ll_item_teacher_recommend_date_cover, "field 'llItemTeacherRecommendDateCover'", LinearLayout.class);
    target.tvItemTeacherRecommendText = Utils.findRequiredViewAsType(source, R.id.tv_item_teacher_recommend_text, "field 'tvItemTeacherRecommendText'", TextView.class);
    target.rlItemTeacherRecommendDate = Utils.findRequiredViewAsType(source, R.id.rl_item_teacher_recommend_date, "field 'rlItemTeacherRecommendDate'", RelativeLayout.class);
    target.ivItemTeacherRecommendDateFinish = Utils.findRequiredViewAsType(source, R.id.iv_item_teacher_recommend_date_finish, "field 'ivItemTeacherRecommendDateFinish'", ImageView.class);
    target.tvItemTeacherRecommendDateNew = Utils.findRequiredViewAsType(source, R.id.tv_item_teacher_recommend_date_new, "field 'tvItemTeacherRecommendDateNew'", TextView.class);
    target.llHomeworkCount = Utils.findRequiredViewAsType(source, R.id.ll_homework_count, "field 'llHomeworkCount'", LinearLayout.class);
    // The field name and the id differ here. The id alone decides which view is found.
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_item_course_count, "field 'tvCourseCount'", TextView.class);
  }

  /**
   * CallSuper requires any subclass override to call this so the views are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherRecommendDateAdapter.ItemViewHolderFour target = this.target;
    // A second unbind finds target already null and fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the holder even while the holder
    // itself stays alive.
    this.target = null;

    // Nulling each view field lets the inflated views be freed while the holder is still
    // referenced. The list must match the constructor's assignments one for one, so add or remove
    // a view in both places.
    target.ivItemTeacherRecommendCourseCoverOne = null;
    target.ivItemTeacherRecommendCourseCoverTwo = null;
    target.ivItemTeacherRecommendCourseCoverThree = null;
    target.ivItemTeacherRecommendCourseCoverFour = null;
    target.llItemTeacherRecommendDateCover = null;
    target.tvItemTeacherRecommendText = null;
    target.rlItemTeacherRecommendDate = null;
    target.ivItemTeacherRecommendDateFinish = null;
    target.tvItemTeacherRecommendDateNew = null;
    target.llHomeworkCount = null;
    target.tvCourseCount = null;
  }
}
