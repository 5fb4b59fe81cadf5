/*
 * Connects FifthImageAdapter.ViewHolder to its layout. The constructor looks up the iv_img view in
 * the item view and stores it in the holder's img field. unbind clears that field and the target,
 * so it can run only once.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FifthImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FifthImageAdapter.ViewHolder target;

  @UiThread
  public FifthImageAdapter$ViewHolder_ViewBinding(FifthImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'img'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthImageAdapter.ViewHolder target = this.target;
    // Clearing the target first means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
