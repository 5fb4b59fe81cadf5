/*
 * Attaches a LearnWordsExpressionsSpellFragment to its six layout views. The constructor finds
 * each view by id under source and assigns it to the fragment. unbind() nulls those fields and
 * clears target, and it fails if called twice.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnWordsExpressionsSpellFragment_ViewBinding implements Unbinder {
  public LearnWordsExpressionsSpellFragment target;

  /**
   * All fields that initView and buildSplitViews use here are bound in this constructor. A missing
   * or mistyped view throws IllegalStateException quoting the field string.
   */
  @UiThread
  public LearnWordsExpressionsSpellFragment_ViewBinding(LearnWordsExpressionsSpellFragment target,
      View source) {
    this.target = target;

    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // hsOriginalWord and hsSplit receive the two inflated rows in the fragment's initView.
    target.hsOriginalWord = Utils.findRequiredViewAsType(source, R.id.hs_original_word, "field 'hsOriginalWord'", HorizontalScrollView.class);
    target.tvOriginalWord = Utils.findRequiredViewAsType(source, R.id.tv_original_word, "field 'tvOriginalWord'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.hsSplit = Utils.findRequiredViewAsType(source, R.id.hs_split, "field 'hsSplit'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnWordsExpressionsSpellFragment target = this.target;
    // The first unbind() leaves target null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexImg = null;
    target.rlRoot = null;
    target.hsOriginalWord = null;
    target.tvOriginalWord = null;
    target.tvLine = null;
    target.hsSplit = null;
  }
}
