/*
 * Connects DetailWordBrivoVioFragment's five view fields to the inflated layout by id and clears
 * them again in unbind. findRequiredViewAsType throws when an id is absent or its view has the
 * wrong type, so the layout must contain all five.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DetailWordBrivoVioFragment_ViewBinding implements Unbinder {
  public DetailWordBrivoVioFragment target;

  @UiThread
  public DetailWordBrivoVioFragment_ViewBinding(DetailWordBrivoVioFragment target,
      View source) {
    this.target = target;

    target.tvHint = 
        Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.hsOriginalWord = 
        Utils.findRequiredViewAsType(source, R.id.hs_original_word, "field 'hsOriginalWord'", HorizontalScrollView.class);
    target.tvOriginalWord = 
        Utils.findRequiredViewAsType(source, R.id.tv_original_word, "field 'tvOriginalWord'", TextView.class);
    target.tvLine = 
        Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.hsSplit = 
        Utils.findRequiredViewAsType(source, R.id.hs_split, "field 'hsSplit'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailWordBrivoVioFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment must not touch these views after unbind.
    target.tvHint = null;
    target.hsOriginalWord = null;
    target.tvOriginalWord = null;
    target.tvLine = null;
    target.hsSplit = null;
  }
}
