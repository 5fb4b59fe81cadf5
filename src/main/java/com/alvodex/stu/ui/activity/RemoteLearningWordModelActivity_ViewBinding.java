/*
 * Looks up the six views of a RemoteLearningWordModelActivity by id and stores them in its public
 * fields: three radio buttons, the pager, a content LinearLayout and a RelativeLayout. The
 * one-argument constructor searches the activity's window decor view, and the other accepts any
 * root view. unbind nulls every field again and throws if called a second time.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class RemoteLearningWordModelActivity_ViewBinding implements Unbinder {
  public RemoteLearningWordModelActivity target;

  @UiThread
  public RemoteLearningWordModelActivity_ViewBinding(RemoteLearningWordModelActivity target) {
    // The decor view is the window's root, so it contains every id set by the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteLearningWordModelActivity_ViewBinding(RemoteLearningWordModelActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // field name appears only in that error.
    target.rbSpell = Utils.findRequiredViewAsType(source, R.id.rb_spell, "field 'rbSpell'", RadioButton.class);
    target.rbRead = Utils.findRequiredViewAsType(source, R.id.rb_read, "field 'rbRead'", RadioButton.class);
    target.rbRecite = Utils.findRequiredViewAsType(source, R.id.rb_recite, "field 'rbRecite'", RadioButton.class);
    target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", NoSlideViewPager.class);
    target.llAcitivtyContent = Utils.findRequiredViewAsType(source, R.id.ll_acitivty_content, "field 'llAcitivtyContent'", LinearLayout.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningWordModelActivity target = this.target;
    // The target is cleared before its fields are nulled, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSpell = null;
    target.rbRead = null;
    target.rbRecite = null;
    target.vpActivity = null;
    target.llAcitivtyContent = null;
    target.rlActivity = null;
  }
}
