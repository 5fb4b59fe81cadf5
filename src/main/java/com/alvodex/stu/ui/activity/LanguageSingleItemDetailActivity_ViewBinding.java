/*
 * Connects LanguageSingleItemDetailActivity's title, back button and list view to the layout, and
 * clears them again on unbind, which may be called only once.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class LanguageSingleItemDetailActivity_ViewBinding implements Unbinder {
  public LanguageSingleItemDetailActivity target;

  @UiThread
  public LanguageSingleItemDetailActivity_ViewBinding(LanguageSingleItemDetailActivity target) {
    // Searches the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSingleItemDetailActivity_ViewBinding(LanguageSingleItemDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rvShowLearnMore = Utils.findRequiredViewAsType(source, R.id.rv_show_learn_more, "field 'rvShowLearnMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSingleItemDetailActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibBack = null;
    target.rvShowLearnMore = null;
  }
}
