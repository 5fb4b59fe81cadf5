/*
 * Binds the spell-sentence fragment's six view fields from its inflated layout and clears them on
 * unbind. It uses ButterKnife's required-view helpers, which throw an IllegalStateException naming
 * the field when an id is missing.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteLearningPicDialogActivitySpellSentenceFirFragment_ViewBinding implements Unbinder {
  public RemoteLearningPicDialogActivitySpellSentenceFirFragment target;

  @UiThread
  public RemoteLearningPicDialogActivitySpellSentenceFirFragment_ViewBinding(
      RemoteLearningPicDialogActivitySpellSentenceFirFragment target, View source) {
    this.target = target;

    target.llRightSentence = Utils.findRequiredViewAsType(source, R.id.ll_right_sentence, "field 'llRightSentence'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // vUnderline and vFrgSentenceSpell are plain View fields, so they need no typed lookup.
    target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    target.tvSplitSentence = Utils.findRequiredViewAsType(source, R.id.tv_split_sentence, "field 'tvSplitSentence'", TextView.class);
    target.vFrgSentenceSpell = Utils.findRequiredView(source, R.id.v_frg_sentence_spell, "field 'vFrgSentenceSpell'");
    target.svFrgSentenceRight = Utils.findRequiredViewAsType(source, R.id.sv_frg_sentence_right, "field 'svFrgSentenceRight'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningPicDialogActivitySpellSentenceFirFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRightSentence = null;
    target.tvHint = null;
    target.vUnderline = null;
    target.tvSplitSentence = null;
    target.vFrgSentenceSpell = null;
    target.svFrgSentenceRight = null;
  }
}
