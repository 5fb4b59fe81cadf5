/*
 * Attaches the four view fields of TutorNaturalItemAdapter.ViewHolder to the iv_teacher, natural,
 * country and name views of an item, checking each view's class, and clears them in unbind. A
 * missing id or a wrong widget class throws IllegalStateException naming the field. That failure
 * comes during construction rather than at first use.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TutorNaturalItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TutorNaturalItemAdapter.ViewHolder target;

  @UiThread
  public TutorNaturalItemAdapter$ViewHolder_ViewBinding(TutorNaturalItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // iv_teacher must be a SimpleDraweeView, since the adapter sets its image with setImageURI.
    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", SimpleDraweeView.class);
    target.natural = Utils.findRequiredViewAsType(source, R.id.natural, "field 'natural'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorNaturalItemAdapter.ViewHolder target = this.target;
    // Clearing works once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_teacher = null;
    target.natural = null;
    target.country = null;
    target.name = null;
  }
}
