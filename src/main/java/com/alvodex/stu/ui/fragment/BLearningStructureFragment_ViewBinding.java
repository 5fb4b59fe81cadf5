/*
 * Connects the structure fragment to its list, next button and root layout by id. `unbind` clears
 * those fields once; a second call throws.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class BLearningStructureFragment_ViewBinding implements Unbinder {
  public BLearningStructureFragment target;

  @UiThread
  public BLearningStructureFragment_ViewBinding(BLearningStructureFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is missing from `source` or the view has a different type.
    target.lvStructure = Utils.findRequiredViewAsType(source, R.id.lv_structure, "field 'lvStructure'", ListView.class);
    target.tvDisplayNextSentence = Utils.findRequiredViewAsType(source, R.id.tv_display_next_sentenc, "field 'tvDisplayNextSentence'", TextView.class);
    target.rlStructure = Utils.findRequiredViewAsType(source, R.id.rl_structure, "field 'rlStructure'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningStructureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` marks the binder as unbound before the fields are nulled.
    this.target = null;

    target.lvStructure = null;
    target.tvDisplayNextSentence = null;
    target.rlStructure = null;
  }
}
