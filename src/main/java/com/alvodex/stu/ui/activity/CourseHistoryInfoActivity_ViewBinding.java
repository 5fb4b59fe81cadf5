/*
 * Assigns CourseHistoryInfoActivity's eight view fields by looking up each id under a root view,
 * and nulls them again on unbind. findRequiredViewAsType fails when an id is missing or has
 * another view type, and the quoted field name is used in that error. unbind can be called only
 * once, because it clears target before nulling the fields.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class CourseHistoryInfoActivity_ViewBinding implements Unbinder {
  public CourseHistoryInfoActivity target;

  @UiThread
  public CourseHistoryInfoActivity_ViewBinding(CourseHistoryInfoActivity target) {
    // With no root given, the window's decor view is used, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseHistoryInfoActivity_ViewBinding(CourseHistoryInfoActivity target, View source) {
    this.target = target;

    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lvHistoryInfo = Utils.findRequiredViewAsType(source, R.id.lv_history_info, "field 'lvHistoryInfo'", ListView.class);
    target.ivHistoryInfoTip = Utils.findRequiredViewAsType(source, R.id.iv_history_info_tip, "field 'ivHistoryInfoTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHistoryInfoActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later unbind call fails fast.
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.lvHistoryInfo = null;
    target.ivHistoryInfoTip = null;
  }
}
