/*
 * Binds and releases the single text view of the ability-cover course holder. The constructor
 * looks up the view by id in the inflated row and stores it on the holder, and unbind() clears
 * that reference again. unbind() may run only once per binding, because a second call finds the
 * target already nulled and throws IllegalStateException.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosAbilityCoverCourseAdapter$AbilityCoverCourseViewHolder_ViewBinding implements Unbinder {
  public TermCombosAbilityCoverCourseAdapter.AbilityCoverCourseViewHolder target;

  @UiThread
  public TermCombosAbilityCoverCourseAdapter$AbilityCoverCourseViewHolder_ViewBinding(
      TermCombosAbilityCoverCourseAdapter.AbilityCoverCourseViewHolder target, View source) {
    this.target = target;

    target.tvAbilityCoverCourse = Utils.findRequiredViewAsType(source, R.id.tv_ability_cover_course, "field 'tvAbilityCoverCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosAbilityCoverCourseAdapter.AbilityCoverCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbilityCoverCourse = null;
  }
}
