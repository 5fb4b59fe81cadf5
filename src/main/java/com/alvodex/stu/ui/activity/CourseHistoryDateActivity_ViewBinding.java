package com.alvodex.stu.ui.activity;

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

public class CourseHistoryDateActivity_ViewBinding implements Unbinder {
  private CourseHistoryDateActivity target;

  @UiThread
  public CourseHistoryDateActivity_ViewBinding(CourseHistoryDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseHistoryDateActivity_ViewBinding(final CourseHistoryDateActivity target, View source) {
    this.target = target;
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    target.ivNoHistoryTip = Utils.findRequiredViewAsType(source, R.id.iv_no_history_tip, "field 'ivNoHistoryTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseHistoryDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.lvHistory = null;
    target.ivNoHistoryTip = null;
  }
}
