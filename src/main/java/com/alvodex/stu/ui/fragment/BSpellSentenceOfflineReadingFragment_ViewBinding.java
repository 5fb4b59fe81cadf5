/*
 * Connects the spelling fragment's six view fields to views found by id in an inflated layout, and
 * clears them again on unbind. The constructor looks up each id with ButterKnife's required-view
 * helper. That helper throws an exception naming the field when the layout lacks the id or holds a
 * view of another type.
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

public class BSpellSentenceOfflineReadingFragment_ViewBinding implements Unbinder {
  public BSpellSentenceOfflineReadingFragment target;

  @UiThread
  public BSpellSentenceOfflineReadingFragment_ViewBinding(BSpellSentenceOfflineReadingFragment target,
      View source) {
    this.target = target;

    target.ivFrgSpell = Utils.findRequiredViewAsType(source, R.id.iv_frg_spell, "field 'ivFrgSpell'", SimpleDraweeView.class);
    target.llFrgSpell = Utils.findRequiredViewAsType(source, R.id.ll_frg_spell, "field 'llFrgSpell'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tv_current_sentence, "field 'tvCurrentSentence'", TextView.class);
    target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works only once. The target reference is cleared first, so a second call throws.
    // Every view field is then set to null, so fragment code that touches those fields afterward
    // must check for null.
    BSpellSentenceOfflineReadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFrgSpell = null;
    target.llFrgSpell = null;
    target.llImg = null;
    target.tvLine = null;
    target.tvCurrentSentence = null;
    target.llSplit = null;
  }
}
