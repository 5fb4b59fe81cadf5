/*
 * Butter Knife view binding for the achievements row holder: the constructor finds the two text
 * views in the row and stores them on the holder, and unbind clears them and the target.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class AchievementsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AchievementsAdapter.ViewHolder target;

  @UiThread
  public AchievementsAdapter$ViewHolder_ViewBinding(AchievementsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView; the quoted field name
    // goes into that error message.
    target.tvStudentlearningWords = Utils.findRequiredViewAsType(source, R.id.tv_studentlearning_words, "field 'tvStudentlearningWords'", TextView.class);
    target.tvStudentlearningPhrase = Utils.findRequiredViewAsType(source, R.id.tv_studentlearning_phrase, "field 'tvStudentlearningPhrase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentlearningWords = null;
    target.tvStudentlearningPhrase = null;
  }
}
