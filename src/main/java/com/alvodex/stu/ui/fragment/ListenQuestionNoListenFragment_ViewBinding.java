/*
 * Generated Butter Knife binding that fills the fragment's five view fields from the inflated
 * layout by id and clears them again on unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ListenQuestionNoListenFragment_ViewBinding implements Unbinder {
  public ListenQuestionNoListenFragment target;

  @UiThread
  public ListenQuestionNoListenFragment_ViewBinding(ListenQuestionNoListenFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.lvFlaList = Utils.findRequiredViewAsType(source, R.id.lv_fla_list, "field 'lvFlaList'", ListView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenQuestionNoListenFragment target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding keeps no reference to the
    // fragment afterwards.
    this.target = null;

    target.lvFlaList = null;
    target.tvSend = null;
    target.llNext = null;
    target.rlBottom = null;
    target.rlRoot = null;
  }
}
