/*
 * Binds MyApplyHistoryActivity's seven header and list views by id from the window's decor view
 * and clears them again in unbind. The one-argument constructor hands off with the decor view as
 * root. Each lookup throws an exception naming the field if its id is absent or the view has
 * another type. unbind may run only once and throws when the stored target is already null.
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

public class MyApplyHistoryActivity_ViewBinding implements Unbinder {
  public MyApplyHistoryActivity target;

  @UiThread
  public MyApplyHistoryActivity_ViewBinding(MyApplyHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyHistoryActivity_ViewBinding(MyApplyHistoryActivity target, View source) {
    this.target = target;

    // All seven ids must be present in the layout for binding to succeed; each lookup is
    // independent, so their order does not matter.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ibHeaderBack, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ibHeaderRight, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lvTeacherApplyHistory = Utils.findRequiredViewAsType(source, R.id.lv_teacher_apply_history, "field 'lvTeacherApplyHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind fails at the check above.
    this.target = null;

    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.lvTeacherApplyHistory = null;
  }
}
