/*
 * Binds the spelling fragment's seven views from a source view by id, and clears them again. The
 * constructor looks up each required view by id and type. unbind clears target first and then
 * nulls the fields, so a second unbind throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BLearningWordActivitySpellOfflineReadingFragment_ViewBinding implements Unbinder {
  public BLearningWordActivitySpellOfflineReadingFragment target;

  @UiThread
  public BLearningWordActivitySpellOfflineReadingFragment_ViewBinding(
      BLearningWordActivitySpellOfflineReadingFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the message thrown when the lookup fails.
    target.ivFrgSpell = Utils.findRequiredViewAsType(source, R.id.iv_frg_spell, "field 'ivFrgSpell'", SimpleDraweeView.class);
    target.llFrgSpell = Utils.findRequiredViewAsType(source, R.id.ll_frg_spell, "field 'llFrgSpell'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.llOriginalWord = Utils.findRequiredViewAsType(source, R.id.ll_original_word, "field 'llOriginalWord'", LinearLayout.class);
    target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvOriginalWord = Utils.findRequiredViewAsType(source, R.id.tv_original_word, "field 'tvOriginalWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningWordActivitySpellOfflineReadingFragment target = this.target;
    // target serves as the bound flag: it is null only after unbind, which lets this check catch a
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFrgSpell = null;
    target.llFrgSpell = null;
    target.llImg = null;
    target.llOriginalWord = null;
    target.llSplit = null;
    target.tvHint = null;
    target.tvOriginalWord = null;
  }
}
