/*
 * Connects the article screen's five view fields to their views and clears them again. The
 * one-argument constructor uses the activity's window decor view as the lookup root. Each lookup
 * fails if its id is missing or the view has another type. unbind nulls the stored target and
 * every field, and it throws IllegalStateException if it is called a second time.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class RemoteLearningArticleModelActivity_ViewBinding implements Unbinder {
  public RemoteLearningArticleModelActivity target;

  @UiThread
  public RemoteLearningArticleModelActivity_ViewBinding(RemoteLearningArticleModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteLearningArticleModelActivity_ViewBinding(RemoteLearningArticleModelActivity target,
      View source) {
    // Kept so unbind can reach the same activity later; unbind clears it to mark the binding as
    // used.
    this.target = target;

    target.rbSpellSentence = Utils.findRequiredViewAsType(source, R.id.rb_spell_sentence, "field 'rbSpellSentence'", RadioButton.class);
    target.rbRead = Utils.findRequiredViewAsType(source, R.id.rb_read, "field 'rbRead'", RadioButton.class);
    target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", NoSlideViewPager.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.llAcitivtyContent = Utils.findRequiredViewAsType(source, R.id.ll_acitivty_content, "field 'llAcitivtyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningArticleModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated call hits the check above.
    this.target = null;

    target.rbSpellSentence = null;
    target.rbRead = null;
    target.vpActivity = null;
    target.rlActivity = null;
    target.llAcitivtyContent = null;
  }
}
