/*
 * Connects the spell fragment's six view fields to an inflated layout and later clears them. The
 * constructor looks up each id under source with findRequiredViewAsType, which fails if a view is
 * missing or has the wrong type. unbind nulls the fields and the stored target, so it works once
 * per binding.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningWordActivitySpellFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public RemoteLearningWordActivitySpellFragment target;

  @UiThread
  public RemoteLearningWordActivitySpellFragment_ViewBinding(RemoteLearningWordActivitySpellFragment target, View source) {
    this.target = target;

    target.ivFrgSpell = Utils.findRequiredViewAsType(source, R.id.iv_frg_spell, "field 'ivFrgSpell'", ImageView.class);
    target.llFrgSpell = Utils.findRequiredViewAsType(source, R.id.ll_frg_spell, "field 'llFrgSpell'", LinearLayout.class);
    target.llOriginalWord = Utils.findRequiredViewAsType(source, R.id.ll_original_word, "field 'llOriginalWord'", LinearLayout.class);
    target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvOriginalWord = Utils.findRequiredViewAsType(source, R.id.tv_original_word, "field 'tvOriginalWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningWordActivitySpellFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFrgSpell = null;
    target.llFrgSpell = null;
    target.llOriginalWord = null;
    target.llSplit = null;
    target.tvHint = null;
    target.tvOriginalWord = null;
  }
}
