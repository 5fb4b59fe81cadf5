/*
 * Binds the three views of an actor list row into its holder by resource id and releases them on
 * unbind. The constructor looks up each view in the row and casts it to the expected widget type.
 * The binding keeps a reference to the holder until unbind runs, and unbind clears the same three
 * fields.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

public class RemoteLongDialogLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RemoteLongDialogLvAdapter.ViewHolder target;

  @UiThread
  public RemoteLongDialogLvAdapter$ViewHolder_ViewBinding(RemoteLongDialogLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivActors = Utils.findRequiredViewAsType(source, R.id.iv_actors, "field 'ivActors'", CircleImageView.class);
    target.tvActorName = Utils.findRequiredViewAsType(source, R.id.tv_actor_name, "field 'tvActorName'", TextView.class);
    target.tvScripts = Utils.findRequiredViewAsType(source, R.id.tv_scripts, "field 'tvScripts'", BFAnnotationTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLongDialogLvAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivActors = null;
    target.tvActorName = null;
    target.tvScripts = null;
  }
}
