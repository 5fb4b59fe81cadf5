/*
 * Binds the fragment's four annotated views from the inflated layout and clears them on unbind.
 * The constructor looks each view up by id and casts it to its field's type. unbind nulls the
 * fields and works once; a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnWordsExpressionsBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnWordsExpressionsBrivoVioFragment target;

  @UiThread
  public LearnWordsExpressionsBrivoVioFragment_ViewBinding(
      LearnWordsExpressionsBrivoVioFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type.
    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_index_img, "field 'ivIndexImg'", SimpleDraweeView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    target.rbgIvRipple = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rbgIvRipple'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnWordsExpressionsBrivoVioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.ivIndexImg = null;
    target.rlRoot = null;
    target.ivExplain = null;
    target.rbgIvRipple = null;
  }
}
