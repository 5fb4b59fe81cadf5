/*
 * Butter Knife binding that fills the three @BindView fields of AdvertisementDetailActivity from
 * its view tree and clears them on unbind. The one-argument constructor searches the window's
 * decor view, and findRequiredViewAsType throws, naming the field, if an id is missing or has the
 * wrong type.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class AdvertisementDetailActivity_ViewBinding implements Unbinder {
  public AdvertisementDetailActivity target;

  @UiThread
  public AdvertisementDetailActivity_ViewBinding(AdvertisementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementDetailActivity_ViewBinding(AdvertisementDetailActivity target, View source) {
    this.target = target;

    target.wvAdvertisement = Utils.findRequiredViewAsType(source, R.id.wv_advertisement, "field 'wvAdvertisement'", WebView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first so a second unbind throws; afterwards the activity's view fields are
    // null.
    AdvertisementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvAdvertisement = null;
    target.ivFinish = null;
    target.tvShare = null;
  }
}
