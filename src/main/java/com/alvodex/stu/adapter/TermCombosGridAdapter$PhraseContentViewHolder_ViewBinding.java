/*
 * Binds the single phrase text view of TermCombosGridAdapter's holder by resource id and clears it
 * on unbind.
 */
package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TermCombosGridAdapter$PhraseContentViewHolder_ViewBinding implements Unbinder {
  public TermCombosGridAdapter.PhraseContentViewHolder target;

  @UiThread
  public TermCombosGridAdapter$PhraseContentViewHolder_ViewBinding(
      TermCombosGridAdapter.PhraseContentViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error thrown when the view is missing or has
    // another type.
    target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermCombosGridAdapter.PhraseContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhrase = null;
  }
}
