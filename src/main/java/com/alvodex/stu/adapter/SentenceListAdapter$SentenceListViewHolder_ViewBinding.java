/*
 * Looks up the four child views of a sentence row in the inflated item view and stores them in the
 * holder's fields, then clears those fields on unbind. The constructor fails if any id is missing
 * or its view has the wrong type.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

public class SentenceListAdapter$SentenceListViewHolder_ViewBinding implements Unbinder {
  public SentenceListAdapter.SentenceListViewHolder target;

  @UiThread
  public SentenceListAdapter$SentenceListViewHolder_ViewBinding(
      SentenceListAdapter.SentenceListViewHolder target, View source) {
    this.target = target;

    target.tvSentenceNext = Utils.findRequiredViewAsType(source, R.id.tv_sentence_next, "field 'tvSentenceNext'", TextView.class);
    target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
    target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tv_current_sentence, "field 'tvCurrentSentence'", SPAnnotationTextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceListAdapter.SentenceListViewHolder target = this.target;
    // Only one unbind is allowed: target is nulled right after this check, so a second call throws
    // instead of doing nothing, and the binding no longer keeps the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSentenceNext = null;
    target.llSplit = null;
    target.tvCurrentSentence = null;
    target.tvLine = null;
  }
}
