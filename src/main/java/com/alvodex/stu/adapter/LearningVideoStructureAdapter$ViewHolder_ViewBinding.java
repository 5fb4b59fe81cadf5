/*
 * Connects the structure row holder's three view fields to views in a row layout, and drops them
 * on unbind. vStructure is fetched as a plain View and the other two are cast to their declared
 * classes. Each lookup requires the id to exist, and a second unbind throws because target is
 * already null.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

public class LearningVideoStructureAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LearningVideoStructureAdapter.ViewHolder target;

  @UiThread
  public LearningVideoStructureAdapter$ViewHolder_ViewBinding(LearningVideoStructureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivNextSentence = Utils.findRequiredViewAsType(source, R.id.iv_next_sentence, "field 'ivNextSentence'", ImageView.class);
    // No type check here, because the field is a plain View.
    target.vStructure = Utils.findRequiredView(source, R.id.v_structure, "field 'vStructure'");
    target.tvStructure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'tvStructure'", BFAnnotationTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningVideoStructureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNextSentence = null;
    target.vStructure = null;
    target.tvStructure = null;
  }
}
