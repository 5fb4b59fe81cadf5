/*
 * Binds the spell-sentence fragment's six views to its fields and later clears them. The
 * constructor looks up each view by id in the given root and stores it on the target. unbind()
 * then detaches the target and nulls every field.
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

public class RemoteLearningArticleActivitySpellSentenceFragment_ViewBinding implements Unbinder {
  public RemoteLearningArticleActivitySpellSentenceFragment target;

  @UiThread
  public RemoteLearningArticleActivitySpellSentenceFragment_ViewBinding(RemoteLearningArticleActivitySpellSentenceFragment target,
      View source) {
    this.target = target;

    target.llRightSentence = Utils.findRequiredViewAsType(source, R.id.ll_right_sentence, "field 'llRightSentence'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // This field is a plain View, so no type check is made; the view only has to exist.
    target.vUnderline = Utils.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    target.tvSplitSentence = Utils.findRequiredViewAsType(source, R.id.tv_split_sentence, "field 'tvSplitSentence'", TextView.class);
    target.vFrgSentenceSpell = Utils.findRequiredView(source, R.id.v_frg_sentence_spell, "field 'vFrgSentenceSpell'");
    target.svFrgSentenceRight = Utils.findRequiredViewAsType(source, R.id.sv_frg_sentence_right, "field 'svFrgSentenceRight'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteLearningArticleActivitySpellSentenceFragment target = this.target;
    // A second unbind() call fails here; otherwise the target is dropped before its fields are
    // nulled.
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
