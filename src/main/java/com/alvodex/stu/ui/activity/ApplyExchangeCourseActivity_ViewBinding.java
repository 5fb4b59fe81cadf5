/*
 * Binds the six header and content views of ApplyExchangeCourseActivity from a root view and
 * clears them on unbind. Construction must come before any use of the fields, and unbind may be
 * called only once.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class ApplyExchangeCourseActivity_ViewBinding implements Unbinder {
  public ApplyExchangeCourseActivity target;

  /**
   * Defaults the root to the decor view, the top of the activity's window hierarchy.
   */
  @UiThread
  public ApplyExchangeCourseActivity_ViewBinding(ApplyExchangeCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyExchangeCourseActivity_ViewBinding(ApplyExchangeCourseActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class raises an exception naming
    // the field, so a layout change shows up at bind time.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.tvScanQrExchangeCourseDex = Utils.findRequiredViewAsType(source, R.id.tv_scan_qr_exchange_course_dex, "field 'tvScanQrExchangeCourseDex'", TextView.class);
    target.tvExchangeCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_course_count, "field 'tvExchangeCourseCount'", TextView.class);
    target.btAppointmentImmediately = Utils.findRequiredViewAsType(source, R.id.bt_appointment_immediately, "field 'btAppointmentImmediately'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyExchangeCourseActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the activity's hold on its views.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.ibHeaderRight = null;
    target.tvScanQrExchangeCourseDex = null;
    target.tvExchangeCourseCount = null;
    target.btAppointmentImmediately = null;
  }
}
