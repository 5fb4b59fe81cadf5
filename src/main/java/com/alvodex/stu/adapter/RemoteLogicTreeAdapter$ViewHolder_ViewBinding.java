/*
 * Binds the arrow image, the indent spacer view and the annotated text view of one logic tree row
 * into its holder. unbind nulls these fields and detaches the holder, so a second unbind throws.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.ImageView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

public class RemoteLogicTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RemoteLogicTreeAdapter.ViewHolder target;

  @UiThread
  public RemoteLogicTreeAdapter$ViewHolder_ViewBinding(RemoteLogicTreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivNextSentence = Utils.findRequiredViewAsType(source, R.id.iv_next_sentence, "field 'ivNextSentence'", ImageView.class);
    // vStructure is looked up as a plain View, since the adapter only changes its visibility and
    // width. A missing id throws with the quoted field in the message.
    target.vStructure = Utils.findRequiredView(source, R.id.v_structure, "field 'vStructure'");
    target.tvStructure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'tvStructure'", BFAnnotationTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLogicTreeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNextSentence = null;
    target.vStructure = null;
    target.tvStructure = null;
  }
}
