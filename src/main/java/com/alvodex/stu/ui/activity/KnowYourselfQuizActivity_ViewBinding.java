/*
 * Finds eight views of the quiz screen by layout ID in a source view: a frame for the web content,
 * plus the header's buttons, texts and line image. Each view is stored in the matching activity
 * field. unbind nulls those fields and throws if called a second time, which it detects through
 * the cleared activity reference.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class KnowYourselfQuizActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; it is null once unbind has run.
   */
  public KnowYourselfQuizActivity activity;

  @UiThread
  public KnowYourselfQuizActivity_ViewBinding(KnowYourselfQuizActivity activity) {
    // Without a source view, the decor view is the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public KnowYourselfQuizActivity_ViewBinding(KnowYourselfQuizActivity activity, View source) {
    this.activity = activity;

    // A missing ID or a view of another type raises an exception naming the field, so the layout
    // must provide all eight views.
    activity.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_web_view, "field 'flWebView'", FrameLayout.class);
    activity.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    activity.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    activity.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    activity.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    activity.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    activity.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowYourselfQuizActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind fails at the check above.
    this.activity = null;

    activity.flWebView = null;
    activity.ibHeaderBack = null;
    activity.tvHeaderLeft = null;
    activity.tvHeaderTitle = null;
    activity.ibHeaderRight = null;
    activity.btnHeaderRight = null;
    activity.tvHeaderRight = null;
    activity.ivLine = null;
  }
}
