/*
 * Binds ivImg and tvContent of LearnPictureExpressionFragment from the inflated layout, throwing
 * if either id is missing or has another type. unbind clears both fields and the target.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LearnPictureExpressionFragment_ViewBinding implements Unbinder {
  public LearnPictureExpressionFragment target;

  @UiThread
  public LearnPictureExpressionFragment_ViewBinding(LearnPictureExpressionFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnPictureExpressionFragment target = this.target;
    // A repeated unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvContent = null;
  }
}
