/*
 * Connects the avatar, name and script views of a LongDialogLvAdapter.ViewHolder to the
 * actors_view row and releases them. The constructor looks up each view by id and expected type in
 * source and stores it in the holder; unbind nulls target and then each field.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LongDialogLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LongDialogLvAdapter.ViewHolder target;

  @UiThread
  public LongDialogLvAdapter$ViewHolder_ViewBinding(LongDialogLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If any of the three ids is missing or has another view type, construction throws with a
    // message naming the field.
    target.ivActors = Utils.findRequiredViewAsType(source, R.id.iv_actors, "field 'ivActors'", SimpleDraweeView.class);
    target.tvActorName = Utils.findRequiredViewAsType(source, R.id.tv_actor_name, "field 'tvActorName'", TextView.class);
    target.tvScripts = Utils.findRequiredViewAsType(source, R.id.tv_scripts, "field 'tvScripts'", BFAnnotationTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongDialogLvAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivActors = null;
    target.tvActorName = null;
    target.tvScripts = null;
  }
}
