/*
 * Stores the entry screen's skip text and start button in the activity's fields after finding them
 * by layout ID, and nulls them on unbind. A second unbind throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class KnowYourselfStartActivity_ViewBinding implements Unbinder {
  public KnowYourselfStartActivity activity;

  @UiThread
  public KnowYourselfStartActivity_ViewBinding(KnowYourselfStartActivity activity) {
    // With no source view, the window's decor view is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public KnowYourselfStartActivity_ViewBinding(KnowYourselfStartActivity activity, View source) {
    this.activity = activity;

    // Throws if a view is missing or has another type.
    activity.tvKnowYourselfSkip = Utils.findRequiredViewAsType(source, R.id.tv_know_yourself_skip, "field 'tvKnowYourselfSkip'", TextView.class);
    activity.btnStartQuiz = Utils.findRequiredViewAsType(source, R.id.btn_start_quiz, "field 'btnStartQuiz'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowYourselfStartActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvKnowYourselfSkip = null;
    activity.btnStartQuiz = null;
  }
}
