/*
 * Binds the fragment's recycler view field to the view found by id and nulls it on unbind, which
 * may run only once.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class PracticeUnCompletedFragment_ViewBinding implements Unbinder {
  public PracticeUnCompletedFragment target;

  @UiThread
  public PracticeUnCompletedFragment_ViewBinding(PracticeUnCompletedFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an EasyRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_root_view, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeUnCompletedFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
