package com.alvodex.stu.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Binds TitleViewHolder fields to the title and count views of the inflated title layout.
 */
public class TermCombosPhraseComplexAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  public TermCombosPhraseComplexAdapter.TitleViewHolder target;

  @UiThread
  public TermCombosPhraseComplexAdapter$TitleViewHolder_ViewBinding(
      TermCombosPhraseComplexAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type. The quoted field name
    // appears in that message.
    target.tvTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_term_title, "field 'tvTermTitle'", TextView.class);
    target.tvTermCount = Utils.findRequiredViewAsType(source, R.id.tv_term_count, "field 'tvTermCount'", TextView.class);
  }

  /**
   * Drops the held view references. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TermCombosPhraseComplexAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermTitle = null;
    target.tvTermCount = null;
  }
}
