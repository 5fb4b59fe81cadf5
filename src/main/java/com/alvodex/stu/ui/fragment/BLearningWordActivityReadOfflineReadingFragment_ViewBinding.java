/*
 * Binds the spelling image, word text, spelling area and image row of the offline reading fragment
 * from its layout, and nulls those four fields in unbind.
 */
package com.alvodex.stu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BLearningWordActivityReadOfflineReadingFragment_ViewBinding implements Unbinder {
  public BLearningWordActivityReadOfflineReadingFragment target;

  @UiThread
  public BLearningWordActivityReadOfflineReadingFragment_ViewBinding(
      BLearningWordActivityReadOfflineReadingFragment target, View source) {
    this.target = target;

    // Throws if an id is missing or the view is of another class, so these four ids must exist in
    // the fragment's layout.
    target.ivFrgSpell = Utils.findRequiredViewAsType(source, R.id.iv_frg_spell, "field 'ivFrgSpell'", SimpleDraweeView.class);
    target.tvFrgSpell = Utils.findRequiredViewAsType(source, R.id.tv_frg_spell, "field 'tvFrgSpell'", TextView.class);
    target.rlFrgSpell = Utils.findRequiredViewAsType(source, R.id.rl_frg_spell, "field 'rlFrgSpell'", RelativeLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLearningWordActivityReadOfflineReadingFragment target = this.target;
    // A second unbind on the same binding fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFrgSpell = null;
    target.tvFrgSpell = null;
    target.rlFrgSpell = null;
    target.llImg = null;
  }
}
