/*
 * Connects the views of the DuiBaActivity layout to that activity's public fields and disconnects
 * them again. The constructor taking a source view finds each view by id, checks its type and
 * stores it in the matching field. The one-argument form searches the window's decor view, so the
 * content view must already be set. unbind nulls those fields and may run only once.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class DuiBaActivity_ViewBinding implements Unbinder {
  public DuiBaActivity target;

  @UiThread
  public DuiBaActivity_ViewBinding(DuiBaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiBaActivity_ViewBinding(DuiBaActivity target, View source) {
    this.target = target;

    target.ivTitleBtnLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_btn_left, "field 'ivTitleBtnLeft'", ImageButton.class);
    target.tvBoxFihslogo = Utils.findRequiredViewAsType(source, R.id.tv_alvoDex_logo, "field 'tvBoxFihslogo'", TextView.class);
    target.ivBtnShare = Utils.findRequiredViewAsType(source, R.id.iv_btn_share, "field 'ivBtnShare'", ImageButton.class);
    target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pbProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiBaActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here rather than touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBtnLeft = null;
    target.tvBoxFihslogo = null;
    target.ivBtnShare = null;
    target.pbProgressBar = null;
    target.mWebView = null;
  }
}
