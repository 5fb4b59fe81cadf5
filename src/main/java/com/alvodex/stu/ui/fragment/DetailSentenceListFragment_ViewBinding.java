/*
 * Binds the RecyclerView field of a DetailSentenceListFragment through ButterKnife and nulls it
 * once on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailSentenceListFragment_ViewBinding implements Unbinder {
  public DetailSentenceListFragment target;

  @UiThread
  public DetailSentenceListFragment_ViewBinding(DetailSentenceListFragment target, View source) {
    this.target = target;

    target.rvDetailSentenceList = Utils.findRequiredViewAsType(source, R.id.rv_detail_sentence_list, "field 'rvDetailSentenceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSentenceListFragment target = this.target;
    // A second unbind() throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetailSentenceList = null;
  }
}
