/*
 * Binds the five views of LearnWordsExpressionsFragment by ID from its inflated layout and clears
 * them again on unbind. Each lookup is required, so a missing view or one of another type fails
 * when binding rather than later.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnWordsExpressionsFragment_ViewBinding implements Unbinder {
  public LearnWordsExpressionsFragment target;

  @UiThread
  public LearnWordsExpressionsFragment_ViewBinding(LearnWordsExpressionsFragment target,
      View source) {
    this.target = target;

    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    target.rbgIvRipple = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rbgIvRipple'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnWordsExpressionsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so they no longer hold the destroyed layout.
    target.ivIndexImg = null;
    target.rlRoot = null;
    target.ivQuestion = null;
    target.ivExplain = null;
    target.rbgIvRipple = null;
  }
}
