/*
 * Copies views from an inflated dialog row into the public view fields of the adapter's shared row
 * holder, and unbind clears them again. The holder's own constructor calls ButterKnife.bind, which
 * is what runs this constructor. Each binding can be unbound only once.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnShortDialogBrivoVioAdapter$ItemViewHolderCommon_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call is detected.
   */
  public LearnShortDialogBrivoVioAdapter.ItemViewHolderCommon target;

  @UiThread
  public LearnShortDialogBrivoVioAdapter$ItemViewHolderCommon_ViewBinding(LearnShortDialogBrivoVioAdapter.ItemViewHolderCommon target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row or its view has another
    // type, so every layout inflated for this holder must contain all seven ids.
    target.tvDialogNext = Utils.findRequiredViewAsType(source, R.id.tv_dialog_next, "field 'tvDialogNext'", TextView.class);
    target.ivDialogAvatar = Utils.findRequiredViewAsType(source, R.id.iv_dialog_avatar, "field 'ivDialogAvatar'", SimpleDraweeView.class);
    target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tv_current_sentence, "field 'tvCurrentSentence'", SPAnnotationTextView.class);
    target.tvDialogTranslation = Utils.findRequiredViewAsType(source, R.id.tv_dialog_translation, "field 'tvDialogTranslation'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
    target.rlItemDialog = Utils.findRequiredViewAsType(source, R.id.rl_item_dialog, "field 'rlItemDialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnShortDialogBrivoVioAdapter.ItemViewHolderCommon target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views.
    target.tvDialogNext = null;
    target.ivDialogAvatar = null;
    target.tvCurrentSentence = null;
    target.tvDialogTranslation = null;
    target.tvLine = null;
    target.llSplit = null;
    target.rlItemDialog = null;
  }
}
