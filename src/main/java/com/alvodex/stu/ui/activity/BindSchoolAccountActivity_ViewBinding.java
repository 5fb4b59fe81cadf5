/*
 * Fills BindSchoolAccountActivity's six @BindView fields from the activity's decor view or a
 * supplied view. It uses ButterKnife's required lookups, which throw when an id is missing or the
 * view has another type. unbind releases the target first and then nulls each field; a second call
 * finds the target already null and throws IllegalStateException.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class BindSchoolAccountActivity_ViewBinding implements Unbinder {
  public BindSchoolAccountActivity target;

  @UiThread
  public BindSchoolAccountActivity_ViewBinding(BindSchoolAccountActivity target) {
    // The decor view holds the inflated content only after the layout has been set, so this
    // constructor must run after that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSchoolAccountActivity_ViewBinding(BindSchoolAccountActivity target, View source) {
    this.target = target;

    target.etSchoolAccount = Utils.findRequiredViewAsType(source, R.id.et_school_account, "field 'etSchoolAccount'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindSchoolAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSchoolAccount = null;
    target.etUserName = null;
    target.btnConfirm = null;
    target.tvSkip = null;
    target.ibBack = null;
    target.llBottom = null;
  }
}
