/*
 * Fills the image and text fields of LearnPictureExpressionBrivoVioFragment from its inflated
 * layout and clears them in unbind().
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnPictureExpressionBrivoVioFragment_ViewBinding implements Unbinder {
  public LearnPictureExpressionBrivoVioFragment target;

  @UiThread
  public LearnPictureExpressionBrivoVioFragment_ViewBinding(
      LearnPictureExpressionBrivoVioFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, which leaves the later
    // fields unset.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPictureExpressionBrivoVioFragment target = this.target;
    // A second unbind() call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvContent = null;
  }
}
