/*
 * Butter Knife binding that assigns the four @BindView fields of ArticleSentenceSpellFragment from
 * the inflated layout and clears them again on unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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

public class ArticleSentenceSpellFragment_ViewBinding implements Unbinder {
  public ArticleSentenceSpellFragment target;

  @UiThread
  public ArticleSentenceSpellFragment_ViewBinding(ArticleSentenceSpellFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type; the quoted
    // field name is used in that error message.
    target.llSplit = Utils.findRequiredViewAsType(source, R.id.llSplit, "field 'llSplit'", LinearLayout.class);
    target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tvCurrentSentence, "field 'tvCurrentSentence'", SPAnnotationTextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    target.rl_item_dialog = Utils.findRequiredViewAsType(source, R.id.rl_item_dialog, "field 'rl_item_dialog'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSentenceSpellFragment target = this.target;
    // The target is nulled first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSplit = null;
    target.tvCurrentSentence = null;
    target.tvLine = null;
    target.rl_item_dialog = null;
  }
}
