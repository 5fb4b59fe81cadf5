/*
 * Binds the phone number text, header title, back button and change-number link of a
 * HaveBindPhoneActivity under the given root, or the window's decor view by default. unbind nulls
 * them and throws if it is called a second time.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class HaveBindPhoneActivity_ViewBinding implements Unbinder {
  public HaveBindPhoneActivity target;

  @UiThread
  public HaveBindPhoneActivity_ViewBinding(HaveBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveBindPhoneActivity_ViewBinding(HaveBindPhoneActivity target, View source) {
    this.target = target;

    target.tvPhoneNum = Utils
        .findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'",
            TextView.class);
    target.tvHeadTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeadTitle'",
            TextView.class);
    // findRequiredView does no type cast, which matches the field's declared View type, so any
    // view class with this id is accepted.
    target.tvHeadBack = Utils.findRequiredView(source, R.id.ib_header_back, "field 'tvHeadBack'");
    target.tvChangePhoneNum = Utils
        .findRequiredViewAsType(source, R.id.tv_change_phone_num, "field 'tvChangePhoneNum'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveBindPhoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields means a later unbind hits the exception above.
    this.target = null;

    target.tvPhoneNum = null;
    target.tvHeadTitle = null;
    target.tvHeadBack = null;
    target.tvChangePhoneNum = null;
  }
}
