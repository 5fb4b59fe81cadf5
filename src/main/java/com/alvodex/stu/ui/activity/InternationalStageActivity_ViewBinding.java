/*
 * Binds the four views of InternationalStageActivity's layout to its fields and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup in the
 * two-argument constructor fails if the id is missing or the view has another type.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class InternationalStageActivity_ViewBinding implements Unbinder {
  public InternationalStageActivity target;

  @UiThread
  public InternationalStageActivity_ViewBinding(InternationalStageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternationalStageActivity_ViewBinding(InternationalStageActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_show_learn_more, "field 'recyclerView'", EasyRecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalStageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ibBack = null;
    target.recyclerView = null;
    target.rlNoData = null;

    this.target = null;
  }
}
