/*
 * Binds MicroClazzLogAty's back button, tab strip and pager from the window's decor view. Each
 * lookup throws an exception naming the field if the id is missing or the view has the wrong type.
 * unbind clears those three fields once and throws on a repeat call.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class MicroClazzLogAty_ViewBinding implements Unbinder {
  public MicroClazzLogAty target;

  @UiThread
  public MicroClazzLogAty_ViewBinding(MicroClazzLogAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroClazzLogAty_ViewBinding(MicroClazzLogAty target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ibHeaderBack, "field 'ibHeaderBack'", ImageButton.class);
    target.tbKnowledge = Utils.findRequiredViewAsType(source, R.id.tbKnowledge, "field 'tbKnowledge'", TabLayout.class);
    target.vpKnowledge = Utils.findRequiredViewAsType(source, R.id.vpKnowledge, "field 'vpKnowledge'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroClazzLogAty target = this.target;
    // The target is nulled right after this check, which is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tbKnowledge = null;
    target.vpKnowledge = null;
  }
}
