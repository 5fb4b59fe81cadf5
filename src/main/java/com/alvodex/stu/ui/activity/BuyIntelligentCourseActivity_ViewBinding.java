/*
 * Assigns BuyIntelligentCourseActivity's back button, title and WebView from its layout by id, and
 * clears those fields in unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. progressBar is not among these fields; initView looks it
 * up itself.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class BuyIntelligentCourseActivity_ViewBinding implements Unbinder {
  public BuyIntelligentCourseActivity target;

  @UiThread
  public BuyIntelligentCourseActivity_ViewBinding(BuyIntelligentCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyIntelligentCourseActivity_ViewBinding(BuyIntelligentCourseActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the field's name when the id is absent or the view has a different
    // type.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyIntelligentCourseActivity target = this.target;
    // A second unbind throws because target was nulled by the first. Only the fields are cleared
    // here; the WebView object itself is left as it is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.webView = null;
  }
}
