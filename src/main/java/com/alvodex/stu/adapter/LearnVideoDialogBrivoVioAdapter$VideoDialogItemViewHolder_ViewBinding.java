/*
 * Connects the dialog item holder's six view fields to views found in a row layout, and drops
 * those references on unbind. The constructor looks up each required id in source, casts it to the
 * field's type and assigns it straight into the holder. unbind then nulls the same fields and the
 * held target, so a binding can be cleared only once.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnVideoDialogBrivoVioAdapter$VideoDialogItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  public LearnVideoDialogBrivoVioAdapter.VideoDialogItemViewHolder target;

  @UiThread
  public LearnVideoDialogBrivoVioAdapter$VideoDialogItemViewHolder_ViewBinding(LearnVideoDialogBrivoVioAdapter.VideoDialogItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class, naming the
    // field in the message.
    target.tvDialogNext = Utils.findRequiredViewAsType(source, R.id.tv_dialog_next, "field 'tvDialogNext'", TextView.class);
    target.ivDialogAvatar = Utils.findRequiredViewAsType(source, R.id.iv_dialog_avatar, "field 'ivDialogAvatar'", SimpleDraweeView.class);
    target.tvDialogScript = Utils.findRequiredViewAsType(source, R.id.tv_dialog_script, "field 'tvDialogScript'", SPAnnotationTextView.class);
    target.tvDialogTranslation = Utils.findRequiredViewAsType(source, R.id.tv_dialog_translation, "field 'tvDialogTranslation'", TextView.class);
    target.rlItemDialog = Utils.findRequiredViewAsType(source, R.id.rl_item_dialog, "field 'rlItemDialog'", RelativeLayout.class);
    target.rlVideoDialogScript = Utils.findRequiredViewAsType(source, R.id.rl_video_dialog_script, "field 'rlVideoDialogScript'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnVideoDialogBrivoVioAdapter.VideoDialogItemViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogNext = null;
    target.ivDialogAvatar = null;
    target.tvDialogScript = null;
    target.tvDialogTranslation = null;
    target.rlItemDialog = null;
    target.rlVideoDialogScript = null;
  }
}
