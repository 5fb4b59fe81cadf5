/*
 * Binds the seven header and WebView fields of a YcssWebViewActivity from its layout and clears
 * them again later. Each findRequiredViewAsType lookup throws IllegalStateException naming the
 * field if the id is missing or the view has another type. The one-argument constructor searches
 * from the window decor view. unbind nulls target before the fields, so a second call throws.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class YcssWebViewActivity_ViewBinding implements Unbinder {
  public YcssWebViewActivity target;

  @UiThread
  public YcssWebViewActivity_ViewBinding(YcssWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YcssWebViewActivity_ViewBinding(YcssWebViewActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YcssWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ibHeaderRight = null;
    target.btnHeaderRight = null;
    target.ivLine = null;
    // After this line the activity's webView is null, which is why its onDestroy checks for null
    // before calling destroy.
    target.webView = null;
  }
}
