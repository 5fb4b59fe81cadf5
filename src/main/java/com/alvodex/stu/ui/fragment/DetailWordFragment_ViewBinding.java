/*
 * Binds nine view fields of a DetailWordFragment to views looked up by id under a root view, and
 * sets them back to null on unbind. The constructor must be given the inflated layout as source.
 * Once unbind has run, the fields are null and a second unbind throws.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

/**
 * Holds the bound fragment only until unbind; a null target marks the bindings as cleared.
 */
public class DetailWordFragment_ViewBinding implements Unbinder {
  public DetailWordFragment target;

  @UiThread
  public DetailWordFragment_ViewBinding(DetailWordFragment target, View source) {
    this.target = target;

    // Each lookup fails if source has no view with that id or the view has another type; the
    // quoted field name is used in that failure's message.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.hsOriginalWord = Utils.findRequiredViewAsType(source, R.id.hs_original_word, "field 'hsOriginalWord'", HorizontalScrollView.class);
    target.tvOriginalWord = Utils.findRequiredViewAsType(source, R.id.tv_original_word, "field 'tvOriginalWord'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.hsSplit = Utils.findRequiredViewAsType(source, R.id.hs_split, "field 'hsSplit'", HorizontalScrollView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlShowTips = Utils.findRequiredViewAsType(source, R.id.rl_showTips, "field 'rlShowTips'", RelativeLayout.class);
    target.tvBecomeMember = Utils.findRequiredViewAsType(source, R.id.tv_become_member, "field 'tvBecomeMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailWordFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind hits this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object lives on.
    target.tvHint = null;
    target.hsOriginalWord = null;
    target.tvOriginalWord = null;
    target.tvLine = null;
    target.hsSplit = null;
    target.rlRoot = null;
    target.tvDesc = null;
    target.rlShowTips = null;
    target.tvBecomeMember = null;
  }
}
