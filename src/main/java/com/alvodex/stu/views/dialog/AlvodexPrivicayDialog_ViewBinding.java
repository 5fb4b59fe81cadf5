/*
 * Looks up the five views of the privacy dialog by id, stores them in the dialog's public fields,
 * and nulls those fields again on unbind. Binding must run on the UI thread after the dialog's
 * content is in its window.
 */
package com.alvodex.stu.views.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class AlvodexPrivicayDialog_ViewBinding implements Unbinder {
  public AlvodexPrivicayDialog target;

  @UiThread
  public AlvodexPrivicayDialog_ViewBinding(AlvodexPrivicayDialog target) {
    // Searches the whole window decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlvodexPrivicayDialog_ViewBinding(AlvodexPrivicayDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has the wrong view type, so a layout
    // change fails here at bind time. The quoted field name goes into that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvCheckPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_check_privacy, "field 'tvCheckPrivacy'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlvodexPrivicayDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvService = null;
    target.tvCheckPrivacy = null;
    target.btnLogin = null;
    target.btnRefuse = null;
  }
}
