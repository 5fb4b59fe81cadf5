/*
 * Binds the four views in the fragment's layout to its public fields by id, and sets them back to
 * null on unbind.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailSentenceBrivoVioFragment_ViewBinding implements Unbinder {
  public DetailSentenceBrivoVioFragment target;

  @UiThread
  public DetailSentenceBrivoVioFragment_ViewBinding(DetailSentenceBrivoVioFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name is used in the error message.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.llSplit = Utils.findRequiredViewAsType(source, R.id.ll_split, "field 'llSplit'", LinearLayout.class);
    target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tv_current_sentence, "field 'tvCurrentSentence'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSentenceBrivoVioFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the view fields are cleared.
    this.target = null;

    target.tvLine = null;
    target.llSplit = null;
    target.tvCurrentSentence = null;
    target.svContent = null;
  }
}
