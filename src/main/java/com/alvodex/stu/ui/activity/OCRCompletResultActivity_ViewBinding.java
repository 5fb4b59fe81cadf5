/*
 * Butter Knife binding for OCRCompletResultActivity: the constructor assigns twelve views found by
 * id in the given root to the activity's fields, and unbind nulls them again.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.CircleProgress;

public class OCRCompletResultActivity_ViewBinding implements Unbinder {
  public OCRCompletResultActivity target;

  /**
   * Uses the window's decor view, so the content view must be set before this constructor runs.
   */
  @UiThread
  public OCRCompletResultActivity_ViewBinding(OCRCompletResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCRCompletResultActivity_ViewBinding(OCRCompletResultActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type; both
    // progress ids must be CircleProgress views in the layout.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgress.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvType1WrongNum = Utils.findRequiredViewAsType(source, R.id.tv_type1_wrong_num, "field 'tvType1WrongNum'", TextView.class);
    target.cvSubjective = Utils.findRequiredViewAsType(source, R.id.cv_subjective, "field 'cvSubjective'", CardView.class);
    target.cvObjective = Utils.findRequiredViewAsType(source, R.id.cv_objective, "field 'cvObjective'", CardView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", CircleProgress.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tvProgress2'", TextView.class);
    target.tvType2WrongNum = Utils.findRequiredViewAsType(source, R.id.tv_type2_wrong_num, "field 'tvType2WrongNum'", TextView.class);
    target.tvSugNum = Utils.findRequiredViewAsType(source, R.id.tv_sug_num, "field 'tvSugNum'", TextView.class);
    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
  }

  /**
   * Clearing target first makes a repeated unbind throw; nulling the fields drops the activity's
   * view references, while the injected presenter and the handler are left untouched.
   */
  @Override
  @CallSuper
  public void unbind() {
    OCRCompletResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.progress = null;
    target.tvProgress = null;
    target.tvType1WrongNum = null;
    target.cvSubjective = null;
    target.cvObjective = null;
    target.progress2 = null;
    target.tvProgress2 = null;
    target.tvType2WrongNum = null;
    target.tvSugNum = null;
    target.tvPaperName = null;
  }
}
