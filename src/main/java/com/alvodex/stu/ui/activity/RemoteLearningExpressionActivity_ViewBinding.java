/*
 * Connects the requirement screen's text view and container to their fields, looking them up under
 * the window decor view by default, and nulls them in unbind. Each lookup fails if its id is
 * missing or the view has another type, and unbind throws IllegalStateException when it is called
 * a second time.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningExpressionActivity_ViewBinding implements Unbinder {
  public RemoteLearningExpressionActivity target;

  @UiThread
  public RemoteLearningExpressionActivity_ViewBinding(RemoteLearningExpressionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteLearningExpressionActivity_ViewBinding(RemoteLearningExpressionActivity target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlLearnVideoQuestion = Utils.findRequiredViewAsType(source, R.id.rl_learn_video_question, "field 'rlLearnVideoQuestion'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningExpressionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call hits the check above.
    this.target = null;

    target.tvContent = null;
    target.rlLearnVideoQuestion = null;
  }
}
