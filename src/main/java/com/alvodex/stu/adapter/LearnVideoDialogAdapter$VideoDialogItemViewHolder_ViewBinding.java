/*
 * Copies views from an inflated video dialog row into the six public view fields of the adapter's
 * row holder, and unbind clears them again. The holder's constructor calls ButterKnife.bind, which
 * is what runs this constructor, and each binding can be unbound only once.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnVideoDialogAdapter$VideoDialogItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second call is caught.
   */
  public LearnVideoDialogAdapter.VideoDialogItemViewHolder target;

  @UiThread
  public LearnVideoDialogAdapter$VideoDialogItemViewHolder_ViewBinding(
      LearnVideoDialogAdapter.VideoDialogItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type, so both
    // row layouts must carry all six ids.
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
    LearnVideoDialogAdapter.VideoDialogItemViewHolder target = this.target;
    // A repeated unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views.
    target.tvDialogNext = null;
    target.ivDialogAvatar = null;
    target.tvDialogScript = null;
    target.tvDialogTranslation = null;
    target.rlItemDialog = null;
    target.rlVideoDialogScript = null;
  }
}
