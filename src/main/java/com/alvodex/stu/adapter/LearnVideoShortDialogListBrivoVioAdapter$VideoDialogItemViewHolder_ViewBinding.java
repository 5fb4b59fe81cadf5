/*
 * Connects the short-list dialog holder's five view fields to views found in a row layout, and
 * drops them on unbind. Each lookup requires the id to exist in source with the given view class.
 * unbind nulls the fields and target, and a second call throws because target is already null.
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

public class LearnVideoShortDialogListBrivoVioAdapter$VideoDialogItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run.
   */
  public LearnVideoShortDialogListBrivoVioAdapter.VideoDialogItemViewHolder target;

  @UiThread
  public LearnVideoShortDialogListBrivoVioAdapter$VideoDialogItemViewHolder_ViewBinding(
      LearnVideoShortDialogListBrivoVioAdapter.VideoDialogItemViewHolder target, View source) {
    this.target = target;

    // Unlike the other dialog holder's binding, this one has no next-button field.
    target.ivDialogAvatar = Utils.findRequiredViewAsType(source, R.id.iv_dialog_avatar, "field 'ivDialogAvatar'", SimpleDraweeView.class);
    target.tvDialogScript = Utils.findRequiredViewAsType(source, R.id.tv_dialog_script, "field 'tvDialogScript'", SPAnnotationTextView.class);
    target.tvDialogTranslation = Utils.findRequiredViewAsType(source, R.id.tv_dialog_translation, "field 'tvDialogTranslation'", TextView.class);
    target.rlItemDialog = Utils.findRequiredViewAsType(source, R.id.rl_item_dialog, "field 'rlItemDialog'", RelativeLayout.class);
    target.rlVideoDialogScript = Utils.findRequiredViewAsType(source, R.id.rl_video_dialog_script, "field 'rlVideoDialogScript'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnVideoShortDialogListBrivoVioAdapter.VideoDialogItemViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogAvatar = null;
    target.tvDialogScript = null;
    target.tvDialogTranslation = null;
    target.rlItemDialog = null;
    target.rlVideoDialogScript = null;
  }
}
