/*
 * Finds the finish screen's start button and description text by layout ID in a source view,
 * stores them in the activity's fields, and nulls them again on unbind. A second unbind throws
 * because the activity reference is already cleared.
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

public class KnowYourselfFinishActivity_ViewBinding implements Unbinder {
  public KnowYourselfFinishActivity activity;

  @UiThread
  public KnowYourselfFinishActivity_ViewBinding(KnowYourselfFinishActivity activity) {
    // Without a source view, the decor view is the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public KnowYourselfFinishActivity_ViewBinding(KnowYourselfFinishActivity activity, View source) {
    this.activity = activity;

    // Throws if the ID is absent or the view is not of the stated type.
    activity.btnStartLearn = Utils.findRequiredViewAsType(source, R.id.btn_start_learn, "field 'btnStartLearn'", Button.class);
    activity.tvKnowYourselfFinishDescription = Utils.findRequiredViewAsType(source, R.id.tv_know_yourself_finish_description, "field 'tvKnowYourselfFinishDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowYourselfFinishActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.btnStartLearn = null;
    activity.tvKnowYourselfFinishDescription = null;
  }
}
